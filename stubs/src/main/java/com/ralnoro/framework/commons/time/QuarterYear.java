// Stand-in for the platform's quarters of a year.
package com.ralnoro.framework.commons.time;

import java.util.Locale;

public final class QuarterYear implements PeriodType {

	public static final QuarterYear[] QUARTERS = { new QuarterYear(1), new QuarterYear(2), new QuarterYear(3), new QuarterYear(4) };

	private final int quarter;

	private QuarterYear(int quarter) {
		this.quarter = quarter;
	}

	public PeriodTypeName getName() {
		return PeriodTypeName.QUARTER_YEAR;
	}

	public String getLabel(Locale locale) {
		return "Quarter " + quarter;
	}

	public String getAbbreviation(Locale locale) {
		return "Q" + quarter;
	}
}
