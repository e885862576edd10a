/*
 * Looks up the dimension type for a fixed key once, as of the time the class is loaded, and keeps
 * its id. It also builds a lookup from frequency member codes to period type names, and both are
 * read through static getters.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

public final class FrequencyUtil {
    private static final DimensionTypeID dimTypeId;

    private static final HashMap freqPeriods;

    static {
        // The lookup runs once, when the class loads, so the stored id is the one valid at that
        // moment and does not change for the life of the class.
        Timestamp now = Now.getTimestamp();
        ArrayList dts = DimensionTypeFactory.getInstance().find(
                new Integer(18), now);
        // Exactly one match is expected; only the first element is read.
        assert dts.size() == 1;
        DimensionType dt = (DimensionType) dts.get(0);
        dimTypeId = new DimensionTypeID(dt.getId());
        // Several codes share a period type, e.g. "YTD", "YA" and "YTBOP" all map to YEAR, and
        // "LTD", "LA", "LTBOP" and "LTBOY" all map to ALL_YEARS.
        HashMap map = new HashMap();
        map.put("LTD", PeriodTypeName.ALL_YEARS);
        map.put("YTD", PeriodTypeName.YEAR);
        map.put("HTD", PeriodTypeName.HALF_YEAR);
        map.put("QTD", PeriodTypeName.QUARTER_YEAR);
        map.put("MTD", PeriodTypeName.MONTH);
        map.put("WTD", PeriodTypeName.WEEK);
        map.put("DTD", PeriodTypeName.DAY);
        map.put("LA", PeriodTypeName.ALL_YEARS);
        map.put("YA", PeriodTypeName.YEAR);
        map.put("HA", PeriodTypeName.HALF_YEAR);
        map.put("QA", PeriodTypeName.QUARTER_YEAR);
        map.put("MA", PeriodTypeName.MONTH);
        map.put("WA", PeriodTypeName.WEEK);
        map.put("DA", PeriodTypeName.DAY);
        map.put("LTBOP", PeriodTypeName.ALL_YEARS);
        map.put("LTBOY", PeriodTypeName.ALL_YEARS);
        map.put("YTBOP", PeriodTypeName.YEAR);
        freqPeriods = new HashMap(map);
    }

    /**
     * @return the dimTypeId
     */
    public static DimensionTypeID getDimTypeId() {
        return dimTypeId;
    }

    /**
     * @param mbr
     * @return the periodtypeName
     */
    public static PeriodTypeName getPeriodTypeName(String mbr) {
        // Keys are matched case-sensitively, and any code not in the map, null included, gives
        // null.
        return (PeriodTypeName) freqPeriods.get(mbr);
    }

    private FrequencyUtil() {
    }

}
