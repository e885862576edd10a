// Stand-in for the platform's numbered months (1 to 12).
package com.ralnoro.framework.commons.time;

public final class MonthN extends PeriodTypeN {

	private static final MonthN[] MONTHS = new MonthN[12];

	static {
		for (int i = 0; i < MONTHS.length; i++) {
			MONTHS[i] = new MonthN(i + 1);
		}
	}

	private MonthN(int value) {
		super(value);
	}

	public PeriodTypeName getName() {
		return PeriodTypeName.MONTH;
	}

	/** The month of the given number, 1 to 12. */
	public static MonthN getMonth(int value) {
		return MONTHS[value - 1];
	}
}
