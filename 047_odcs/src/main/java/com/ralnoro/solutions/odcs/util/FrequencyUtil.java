/*
 * Caches the id of the dimension type found for role 18 and maps frequency member codes to period
 * types. Both values are set once, in static initializers, when the class is first used, so a
 * failing factory lookup leaves the class unusable.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

public final class FrequencyUtil {
  private static final DimensionTypeID dimTypeId;

  static {
    final Timestamp now = Now.getTimestamp();

    // 18 is the frequency dimension type role
    final ArrayList dts =
        DimensionTypeFactory.getInstance().find(
            new Integer(18), now);
    // The assert runs only with assertions enabled. Otherwise more than one match silently takes
    // the first, and an empty list fails at get(0) inside the initializer.
    assert (dts.size() == 1);

    final DimensionType dt = (DimensionType) dts.get(0);
    dimTypeId = new DimensionTypeID(dt.getId());
  }

  private final static HashMap freqPeriods;
  static {
    final HashMap<String, PeriodTypeName> map =
        new HashMap<String, PeriodTypeName>();

    // Each code ending in TD and the code with the same first letter ending in A map to the same
    // period type, e.g. YTD and YA both give YEAR.
    map.put("LTD", PeriodTypeName.ALL_YEARS);
    map.put("YTD", PeriodTypeName.YEAR);
    map.put("HTD", PeriodTypeName.HALF_YEAR);
    map.put("QTD", PeriodTypeName.QUARTER_YEAR);
    map.put("MTD", PeriodTypeName.MONTH);
    map.put("WTD", PeriodTypeName.WEEK);
    map.put("DTD", PeriodTypeName.DAY);

    map.put("LA",  PeriodTypeName.ALL_YEARS);
    map.put("YA",  PeriodTypeName.YEAR);
    map.put("HA",  PeriodTypeName.HALF_YEAR);
    map.put("QA",  PeriodTypeName.QUARTER_YEAR);
    map.put("MA",  PeriodTypeName.MONTH);
    map.put("WA",  PeriodTypeName.WEEK);
    map.put("DA",  PeriodTypeName.DAY);

    freqPeriods = new HashMap<String, PeriodTypeName>(map);
  }

  private FrequencyUtil() {
  }

  public static DimensionTypeID getDimTypeId() {
    return dimTypeId;
  }

  /**
   * The lookup is exact and case-sensitive; an unknown code, including lower-case "ytd", returns
   * null.
   */
  public static PeriodTypeName getPeriodTypeName(final String mbr) {
    return (PeriodTypeName) freqPeriods.get(mbr);
  }
}
