// Stand-in for the platform's halves of a year.
package com.ralnoro.framework.commons.time;

import java.util.Locale;

public final class HalfYear implements PeriodType {

	public static final HalfYear[] HALVES = { new HalfYear(1), new HalfYear(2) };

	private final int half;

	private HalfYear(int half) {
		this.half = half;
	}

	public PeriodTypeName getName() {
		return PeriodTypeName.HALF_YEAR;
	}

	public String getLabel(Locale locale) {
		return "Half " + half;
	}

	public String getAbbreviation(Locale locale) {
		return "H" + half;
	}
}
