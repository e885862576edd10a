/*
 * A fixed set of week display formats for time periods: three count styles plus a separate none
 * style, each a singleton built on a TimePeriodFormat key. getFormat resolves a name against the
 * count styles first and then against the none style. getLabel maps each singleton to its
 * localized resource text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.Locale;

public final class WeekFormat extends TimePeriodFormat
{
  private static WeekFormat LONG_COUNT = new WeekFormat(KEY_LONG_COUNT);
  private static WeekFormat MEDIUM_COUNT = new WeekFormat(KEY_MEDIUM_COUNT);
  private static WeekFormat SHORT_COUNT = new WeekFormat(KEY_SHORT_COUNT);
  private static WeekFormat NONE = new WeekFormat(KEY_NONE);
  /**
   * Static fields initialize in textual order, so these arrays must stay below the instances they
   * list or they would hold nulls. NONE is kept out of FORMATS.
   */
  public static final WeekFormat[] FORMATS = {LONG_COUNT, MEDIUM_COUNT, SHORT_COUNT};
  public static final WeekFormat[] FORMATS_NONE = {NONE};

  public static final WeekFormat getFormat(String name)
  {
    WeekFormat weekFormat = (WeekFormat)getInstance(name, FORMATS);
    if (weekFormat == null)
    {
      weekFormat = (WeekFormat)getInstance(name, FORMATS_NONE);
    }
    return weekFormat;
  }

  private WeekFormat(String type)
  {
    super(type);
  }

  public String getLabel(Locale locale)
  {
    if (this == LONG_COUNT)
    {
      return Resources.getPanePeriodFormatsWeekLongCountTxt();
    }
    else if (this == MEDIUM_COUNT)
    {
      return Resources.getPanePeriodFormatsWeekMediumCountTxt();
    }
    else if (this == SHORT_COUNT)
    {
      return Resources.getPanePeriodFormatsWeekShortCountTxt();
    }
    else
    {
      // The private constructor leaves NONE as the only instance that reaches this branch.
      return Resources.getPanePeriodFormatsWeekNoneTxt();
    }
  }
}
