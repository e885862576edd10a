/*
 * Provides three fixed quarter-year period formats, found by key among FORMATS, each giving a
 * label from the resources.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.Locale;

public final class QuarterYearFormat extends TimePeriodFormat {

    private static QuarterYearFormat LONG_COUNT = new QuarterYearFormat(KEY_LONG_COUNT);
    private static QuarterYearFormat MEDIUM_COUNT = new QuarterYearFormat(KEY_MEDIUM_COUNT);
    private static QuarterYearFormat SHORT_COUNT = new QuarterYearFormat(KEY_SHORT_COUNT);

    public static final QuarterYearFormat[] FORMATS = { LONG_COUNT, MEDIUM_COUNT, SHORT_COUNT };

    public static final QuarterYearFormat getFormat(String key) {
        return (QuarterYearFormat) getInstance(key, FORMATS);
    }

    private QuarterYearFormat(String key) {
        super(key);
    }

    public String getLabel(Locale locale) {
        // Picks the label by identity against the constants and ignores the locale argument; any
        // instance other than the long and medium formats gets the short-count text.
        if (this == LONG_COUNT)
            return Resources.getPanePeriodFormatsQuarterYearLongCountTxt();
        else if (this == MEDIUM_COUNT)
            return Resources.getPanePeriodFormatsQuarterYearMediumCountTxt();
        else
            return Resources.getPanePeriodFormatsQuarterYearShortCountTxt();
    }
}
