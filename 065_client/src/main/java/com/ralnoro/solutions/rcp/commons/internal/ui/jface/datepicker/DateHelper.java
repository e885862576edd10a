/*
 * Truncates a calendar to midnight of its day for date-only comparisons.
 */
package com.ralnoro.solutions.rcp.commons.internal.ui.jface.datepicker;

import java.util.Calendar;

/** Date arithmetic for the date picker. */
public final class DateHelper {

	private DateHelper() {
	}

	/** A copy of the calendar at the start of its day (hours, minutes, seconds and milliseconds cleared). */
	public static Calendar convertToDateOnly(Calendar calendar) {
		// The calendar is cloned so that the caller's instance keeps its time.
		Calendar dateOnly = (Calendar) calendar.clone();
		dateOnly.set(Calendar.HOUR_OF_DAY, 0);
		dateOnly.set(Calendar.MINUTE, 0);
		dateOnly.set(Calendar.SECOND, 0);
		dateOnly.set(Calendar.MILLISECOND, 0);
		return dateOnly;
	}
}
