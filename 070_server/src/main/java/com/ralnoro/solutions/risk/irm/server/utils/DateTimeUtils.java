/*
 * Holder of static helpers that cannot be instantiated.
 */
package com.ralnoro.solutions.risk.irm.server.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date and time text of the server's REST and model objects.
 */
public final class DateTimeUtils {

	private DateTimeUtils() {
	}

	/**
	 * @return the date in ISO 8601 form, in UTC (for example 2017-03-01T12:30:00.000Z); null for
	 *         null
	 */
	public static String toStringISO8601(Date date) {
		if (date == null) {
			return null;
		}
		// A new SimpleDateFormat is made per call because that class is not thread-safe. The zone
		// must be UTC because 'Z' is a literal here, not a zone field.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}
}
