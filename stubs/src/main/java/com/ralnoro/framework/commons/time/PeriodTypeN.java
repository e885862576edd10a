// Stand-in for the platform's numbered period kinds (the n-th month, the n-th day), named by their number.
package com.ralnoro.framework.commons.time;

import java.util.Locale;

public abstract class PeriodTypeN implements PeriodType {

	private final int value;

	protected PeriodTypeN(int value) {
		this.value = value;
	}

	public String getCalendarValueAsString() {
		return String.valueOf(value);
	}

	public String getLabel(Locale locale) {
		return getCalendarValueAsString();
	}

	public String getAbbreviation(Locale locale) {
		return getCalendarValueAsString();
	}
}
