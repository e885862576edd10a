/*
 * Memoizes two lookups per period type. getPeriods keeps each type's period list, keyed by the
 * type's id. getPeriodLabel builds an id-to-label map from that list, keyed by the type id plus a
 * short or name suffix. The timePeriods field is only stored and returned; both lookups use the
 * TimePeriods passed in.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.period;

import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The periods of one batch run, kept per period type, so that a data file's rows do not fetch
 * the period list and search it again for each period id or label.
 */
public class BatchPeriodData {

    private TimePeriods timePeriods;
    private final Map<String, List> periods = new HashMap<String, List>();
    private final Map<String, Map<String, String>> labels = new HashMap<String, Map<String, String>>();

    public TimePeriods getTimePeriods() {
        return timePeriods;
    }

    public void setTimePeriods(TimePeriods timePeriods) {
        this.timePeriods = timePeriods;
    }

    /**
     * The periods of the given type, fetched from the time services on first use.
     */
    public List getPeriods(TimePeriods tps, PeriodType periodType) {
        // The cache key is the type id alone, so the tps of the first call decides the list; a
        // null result is not cached and is fetched again on the next call.
        List list = periods.get(periodType.getId());
        if (list == null) {
            list = tps.getTimePeriods(periodType);
            periods.put(periodType.getId(), list);
        }
        return list;
    }

    /**
     * The label of the period with the given id: its code when displayShort and a code is set,
     * else its name; null when the type holds no such period.
     */
    public String getPeriodLabel(String periodId, TimePeriods tps, PeriodType periodType, boolean displayShort) {
        // Short and full labels are cached apart: type id M with displayShort true uses the key
        // M:short.
        String key = periodType.getId() + (displayShort ? ":short" : ":name");
        Map<String, String> map = labels.get(key);
        if (map == null) {
            map = new HashMap<String, String>();
            for (Iterator i = getPeriods(tps, periodType).iterator(); i.hasNext();) {
                TimePeriod period = (TimePeriod) i.next();
                // When two periods share an id, the later one's label is kept.
                map.put(period.getId(), displayShort && !Utility.isBlank(period.getCode()) ? period.getCode() : period.getName());
            }
            labels.put(key, map);
        }
        return map.get(periodId);
    }
}
