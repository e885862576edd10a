// Stand-in for the platform's numbered days of a month.
package com.ralnoro.framework.commons.time;

public final class DayN extends PeriodTypeN {

	public DayN(int value) {
		super(value);
	}

	public PeriodTypeName getName() {
		return PeriodTypeName.DAY;
	}
}
