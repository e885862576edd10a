package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.Locale;

/**
 * Enumeration of possible formats for half year time periods.
 */
public final class HalfYearFormat extends TimePeriodFormat
{
	/** Define the required formats. */
	private static HalfYearFormat LONG_COUNT   = new HalfYearFormat(KEY_LONG_COUNT);
	private static HalfYearFormat MEDIUM_COUNT = new HalfYearFormat(KEY_MEDIUM_COUNT);
	private static HalfYearFormat SHORT_COUNT  = new HalfYearFormat(KEY_SHORT_COUNT);
	
	/** Defines the formats for <code>HalfYearFormat</code>. */
	public static final HalfYearFormat[] FORMATS = new HalfYearFormat[]
	{
        LONG_COUNT,
        MEDIUM_COUNT,
        SHORT_COUNT
	};
	
	/** 
	 * Returns the format for <code>key</code>.
	 * 
	 * @param key	the format key
	 */
	public static final HalfYearFormat getFormat(String key)
	{
		// Looks up by key among FORMATS only, so a new constant must also be added to that array.
		return (HalfYearFormat)getInstance(key, FORMATS);
	}

	/**
	 * Constructs a HalfYearFormat for <code>key</code>.
	 * 
	 * @param key The format key.
	 */
	private HalfYearFormat(String key)
	{
		super(key);
	}
	
	/** 
	 * Returns the display label of this format.
	 * 
	 * @return The label of this format.
	 */
	public String getLabel(Locale locale)
	{
	    // Formats are singletons compared by identity; any format other than the first two gets
	    // the short-count label.
	    if (this == LONG_COUNT)
	        return Resources.getPanePeriodFormatsHalfYearLongCountTxt();
	    if (this == MEDIUM_COUNT)
	        return Resources.getPanePeriodFormatsHalfYearMediumCountTxt();
	    else
	        return Resources.getPanePeriodFormatsHalfYearShortCountTxt();
	}
}
