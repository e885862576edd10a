// Stand-in for the platform's fiscal calendar definition: the month the fiscal year ends with, how it ends (the month's last day, or a week day), the week day, and how its months are made.
package com.ralnoro.framework.commons.time;

public class FiscalCalendarDefinition {

	private Day day;

	private Month month;

	private FiscalMonthPattern monthPattern;

	private FiscalYearPattern yearPattern;

	/** The week day a weekly fiscal year ends on. */
	public Day getDay() {
		return day;
	}

	public void setDay(Day day) {
		this.day = day;
	}

	/** The month the fiscal year ends with. */
	public Month getMonth() {
		return month;
	}

	public void setMonth(Month month) {
		this.month = month;
	}

	public FiscalMonthPattern getMonthPattern() {
		return monthPattern;
	}

	public void setMonthPattern(FiscalMonthPattern monthPattern) {
		this.monthPattern = monthPattern;
	}

	public FiscalYearPattern getYearPattern() {
		return yearPattern;
	}

	public void setYearPattern(FiscalYearPattern yearPattern) {
		this.yearPattern = yearPattern;
	}
}
