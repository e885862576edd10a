/*
 * Decides whether a date may be picked by comparing its day with today's, both truncated to
 * midnight in the default time zone.
 */
package com.ralnoro.solutions.rcp.commons.internal.ui.jface.datepicker;

import java.util.Calendar;
import java.util.Date;

/** Which days the date picker lets the user choose: days before today and days after today each allowed or not; today always is. */
public class DefaultSelectionPolicy {

	private final boolean _pastAllowed;
	private final boolean _futureAllowed;

	public DefaultSelectionPolicy(boolean pastAllowed, boolean futureAllowed) {
		_pastAllowed = pastAllowed;
		_futureAllowed = futureAllowed;
	}

	public boolean isSelectable(Date date) {
		Date today = DateHelper.convertToDateOnly(Calendar.getInstance()).getTime();
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		Date dateOnly = DateHelper.convertToDateOnly(day).getTime();
		int cmp = dateOnly.compareTo(today);
		// Example: with pastAllowed false and futureAllowed true, yesterday gives cmp < 0 and is
		// refused, while tomorrow is allowed; the time of day never matters.
		return cmp == 0 || (cmp < 0 ? _pastAllowed : _futureAllowed);
	}
}
