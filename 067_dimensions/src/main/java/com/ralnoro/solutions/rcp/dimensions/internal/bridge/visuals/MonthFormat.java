/*
 * Defines five fixed month display formats, each built once from a key constant inherited from
 * TimePeriodFormat. They are exposed through two arrays and a key lookup, and getLabel maps each
 * instance to its resource text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.Locale;

public final class MonthFormat extends TimePeriodFormat {

	private static MonthFormat LONG_NAME = new MonthFormat(KEY_LONG_NAME);
	private static MonthFormat SHORT_NAME = new MonthFormat(KEY_SHORT_NAME);
	private static MonthFormat LONG_COUNT = new MonthFormat(KEY_LONG_COUNT);
	private static MonthFormat MEDIUM_COUNT = new MonthFormat(KEY_MEDIUM_COUNT);
	private static MonthFormat SHORT_COUNT = new MonthFormat(KEY_SHORT_COUNT);

	/**
	 * FORMATS holds all five formats and is the set that getFormat searches; COUNT_FORMATS holds
	 * only the three count variants.
	 */
	public static final MonthFormat[] FORMATS = new MonthFormat[] { LONG_NAME, SHORT_NAME, LONG_COUNT, MEDIUM_COUNT, SHORT_COUNT };
	public static final MonthFormat[] COUNT_FORMATS = new MonthFormat[] { LONG_COUNT, MEDIUM_COUNT, SHORT_COUNT };

	public static final MonthFormat getFormat(String key) {
		// Delegates to the inherited getInstance with FORMATS as the candidates; the cast holds
		// because every element is a MonthFormat.
		return (MonthFormat)getInstance(key, FORMATS);
	}

	private MonthFormat(String key) {
		super(key);
	}

	public String getLabel(Locale locale) {

		// Identity checks work because the private constructor allows only the five static
		// instances, and SHORT_COUNT reaches the final branch.
		if(this == LONG_NAME) {
			return Resources.getPanePeriodFormatsMonthLongNameTxt();
		} else if(this == SHORT_NAME) {
			return Resources.getPanePeriodFormatsMonthShortNameTxt();
		} else if(this == LONG_COUNT) {
			return Resources.getPanePeriodFormatsMonthLongCountTxt();
		} else if(this == MEDIUM_COUNT) {
			return Resources.getPanePeriodFormatsMonthMediumCountTxt();
		} else {
			return Resources.getPanePeriodFormatsMonthShortCountTxt();
		}
	}
}
