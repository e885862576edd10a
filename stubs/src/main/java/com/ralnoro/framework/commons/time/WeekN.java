// Stand-in for the platform's numbered weeks of a fiscal year (1 to 53).
package com.ralnoro.framework.commons.time;

public final class WeekN extends PeriodTypeN {

	public WeekN(int value) {
		super(value);
	}

	public PeriodTypeName getName() {
		return PeriodTypeName.WEEK;
	}
}
