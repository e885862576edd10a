/*
 * Year display formats for time periods, limited to three singleton count styles with no none
 * style. getFormat looks a name up only in FORMATS, and getLabel returns the localized text for
 * the matching singleton.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.Locale;

public final class YearFormat extends TimePeriodFormat
{
  private static YearFormat LONG_COUNT = new YearFormat(KEY_LONG_COUNT);
  private static YearFormat MEDIUM_COUNT = new YearFormat(KEY_MEDIUM_COUNT);
  private static YearFormat SHORT_COUNT = new YearFormat(KEY_SHORT_COUNT);
  public static final YearFormat[] FORMATS = {LONG_COUNT, MEDIUM_COUNT, SHORT_COUNT};

  public static final YearFormat getFormat(String name)
  {
    return (YearFormat)getInstance(name, FORMATS);
  }

  private YearFormat(String type)
  {
    super(type);
  }

  public String getLabel(Locale locale)
  {
    if (this == LONG_COUNT)
    {
      return Resources.getPanePeriodFormatsYearLongCountTxt();
    }
    else if (this == MEDIUM_COUNT)
    {
      return Resources.getPanePeriodFormatsYearMediumCountTxt();
    }
    else
    {
      // The private constructor leaves SHORT_COUNT as the only instance that reaches this branch.
      return Resources.getPanePeriodFormatsYearShortCountTxt();
    }
  }
}
