// Stand-in for the platform's fiscal year-end patterns: the year ends with a month, or on a week day (the last one of the month, or the one nearest its end).
package com.ralnoro.framework.commons.time;

import java.util.Locale;

public final class FiscalYearPattern {

	public static final FiscalYearPattern MONTHLY = new FiscalYearPattern("MONTHLY", "Last day of the month");

	public static final FiscalYearPattern WEEKLY_LAST_DAY = new FiscalYearPattern("WEEKLY_LAST_DAY", "Last {0} of the month");

	public static final FiscalYearPattern WEEKLY_NEAREST_DAY = new FiscalYearPattern("WEEKLY_NEAREST_DAY", "{0} nearest the end of the month");

	private static final FiscalYearPattern[] ALL = { MONTHLY, WEEKLY_LAST_DAY, WEEKLY_NEAREST_DAY };

	private final String key;

	private final String label;

	private FiscalYearPattern(String key, String label) {
		this.key = key;
		this.label = label;
	}

	public String getKey() {
		return key;
	}

	/** The label; a weekly pattern's holds {0} for the day. Only one language is held here. */
	public String getLabel(Locale locale) {
		return label;
	}

	/** The pattern of the given key, or null. */
	public static FiscalYearPattern getType(String key) {
		for (FiscalYearPattern pattern : ALL) {
			if (pattern.key.equals(key)) {
				return pattern;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return key;
	}
}
