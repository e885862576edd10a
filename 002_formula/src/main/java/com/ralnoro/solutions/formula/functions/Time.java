/*
 * Returns the seconds elapsed since midnight of the current day in the default time zone, by
 * subtracting a calendar set to today at 00:00:00 from a calendar set to now.
 */
package com.ralnoro.solutions.formula.functions;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Implementation of the TIME SAS function.
 */
public final class Time {

	/**
	 * This function is on par with the SAS TIME function. It returns the number
	 * of seconds that have elapsed within the current day. The time zone is
	 * based on the default time zone.
	 * 
	 * @return the number of elapsed seconds within today's date.
	 */
	public static long time() {
		GregorianCalendar current_date = new GregorianCalendar();
		int year = current_date.get(Calendar.YEAR);
		int month = current_date.get(Calendar.MONTH);
		int mday = current_date.get(Calendar.DAY_OF_MONTH);
		GregorianCalendar begin_date = new GregorianCalendar(year, month, mday,
				0, 0, 0);
		// Integer division drops the milliseconds, so 13:45:30.750 gives 49530. On a day when
		// clocks shift, the difference counts real elapsed time, not clock-face time.
		long elapsed_seconds = (current_date.getTimeInMillis() - begin_date
				.getTimeInMillis()) / 1000;
		return elapsed_seconds;
	}
}
