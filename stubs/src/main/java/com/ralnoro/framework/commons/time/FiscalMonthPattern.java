// Stand-in for the platform's fiscal month patterns: calendar months, or quarters of 13 weeks split into months of 4 and 5 weeks.
package com.ralnoro.framework.commons.time;

import com.ralnoro.framework.commons.AbstractEnum;

import java.util.Locale;

public final class FiscalMonthPattern extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final FiscalMonthPattern CALENDAR = new FiscalMonthPattern("CALENDAR", "Calendar months");

	public static final FiscalMonthPattern WEEKS_445 = new FiscalMonthPattern("WEEKS_4_4_5", "4-4-5 weeks");

	public static final FiscalMonthPattern WEEKS_454 = new FiscalMonthPattern("WEEKS_4_5_4", "4-5-4 weeks");

	public static final FiscalMonthPattern WEEKS_544 = new FiscalMonthPattern("WEEKS_5_4_4", "5-4-4 weeks");

	public static final FiscalMonthPattern[] PATTERNS = { WEEKS_445, WEEKS_454, WEEKS_544, CALENDAR };

	private final String label;

	private FiscalMonthPattern(String key, String label) {
		super(key);
		this.label = label;
	}

	/** The pattern of the given key, or null. */
	public static FiscalMonthPattern getPattern(String key) {
		return (FiscalMonthPattern) getInstance(key, PATTERNS);
	}

	/** The label; only one language is held here. */
	@Override
	public String getLabel(Locale locale) {
		return label;
	}
}
