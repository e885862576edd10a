// Stand-in for the platform's years: a calendar year as a kind of time period.
package com.ralnoro.framework.commons.time;

import java.util.Locale;

public final class Year extends PeriodTypeN {

	private final int year;

	private Year(int year) {
		super(year);
		this.year = year;
	}

	/** The year of the given number. */
	public static Year getYear(int year) {
		return new Year(year);
	}

	/** The year's number (2010). */
	public int getCalendarValue() {
		return year;
	}

	public PeriodTypeName getName() {
		return PeriodTypeName.YEAR;
	}

	public String getLabel(Locale locale) {
		return String.valueOf(year);
	}

	public String getAbbreviation(Locale locale) {
		return String.valueOf(year);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Year && ((Year) o).year == year;
	}

	@Override
	public int hashCode() {
		return year;
	}

	@Override
	public String toString() {
		return String.valueOf(year);
	}
}
