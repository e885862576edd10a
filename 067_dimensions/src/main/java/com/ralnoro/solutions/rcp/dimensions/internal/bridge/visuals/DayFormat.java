package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.Locale;

/**
 * An enumeration of time period formats.<br />
 * <br />
 * A {@link TimePeriodFormat} defines the manner in which a time period's label is formatted.  For example, a time
 * period may be displayed using a long name in all caps, such as this:<br />
 * <br />
 * <code>NOVEMBER 15, 2004</code><br />
 * <br />
 * or, it may be shown using a short name, such as this:<br />
 * <br />
 * <code>15 NOV 04</code><br />
 * <br />
 * Instances of this type also provide default formats for the label if needed.<br />
 * <br />
 * @see TimePeriodFormat
 */
public final class DayFormat
    extends TimePeriodFormat
{
    //
    //  Private fields.
    //
    private static DayFormat LONG_NAME    = new DayFormat(TimePeriodFormat.KEY_LONG_NAME);
    /**
     * These instances are compared by identity in getLabel, so they must stay singletons; the
     * private constructor keeps any others from being created.
     */
    private static DayFormat SHORT_NAME   = new DayFormat(TimePeriodFormat.KEY_SHORT_NAME);
    /**
     * FORMATS lists the count formats first; getFormat searches this array, so its order may
     * matter to lookups and lists.
     */
    private static DayFormat LONG_COUNT   = new DayFormat(TimePeriodFormat.KEY_LONG_COUNT);
    private static DayFormat MEDIUM_COUNT = new DayFormat(TimePeriodFormat.KEY_MEDIUM_COUNT);
    private static DayFormat SHORT_COUNT  = new DayFormat(TimePeriodFormat.KEY_SHORT_COUNT);

    /** The array of <code>DayFormat</code> instances. */
    public static final DayFormat[] FORMATS =
        new DayFormat[] { LONG_COUNT,
                          MEDIUM_COUNT,
                          SHORT_COUNT,
                          LONG_NAME,
                          SHORT_NAME };


    /**
     * Convenience method returning the {@link DayFormat} instance associated with the given
     * format key.
     *
     * @param key The {@link String} containing the format key.
     * @return The {@link DayFormat} instance identified by the given key.
     */
    public static final DayFormat getFormat(String key)
    {
        // The cast holds because FORMATS holds only DayFormat instances.
        return (DayFormat)getInstance(key, FORMATS);
    }


    /**
     * Creates a new <code>DayFormat</code> instance.
     *
     * @param key The format key.
     */
    private DayFormat(String key)
    {
        // The key is what getFormat matches on, so each constant needs its own key.
        super(key);
    }


    /**
     * Returns the user-readable label for this format.
     *
     * @return The user-readable label for this format.
     * @see TimePeriodFormat#getLabel(java.util.Locale)
     */
    public String getLabel(Locale locale)
    {
        // Identity checks work because the constructor is private and every instance is one of the
        // five constants.
        if (this == LONG_NAME)
            return Resources.getPanePeriodFormatsDayLongNameTxt();

        if (this == SHORT_NAME)
            return Resources.getPanePeriodFormatsDayShortNameTxt();

        if (this == LONG_COUNT)
            return Resources.getPanePeriodFormatsDayLongCountTxt();

        if (this == MEDIUM_COUNT)
            return Resources.getPanePeriodFormatsDayMediumCountTxt();

        // SHORT_COUNT is the fallthrough, so any unmatched instance gets its label.
        return Resources.getPanePeriodFormatsDayShortCountTxt();
    }

}
