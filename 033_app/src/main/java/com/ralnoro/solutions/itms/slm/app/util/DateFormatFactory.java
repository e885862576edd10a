/*
 * Builds non-lenient time and date formats, creating a new instance on every call so callers never
 * share one.
 */
package com.ralnoro.solutions.itms.slm.app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateFormatFactory {

	public static DateFormat getTimeFormat() {
		DateFormat df = new SimpleDateFormat("HH:mm");
		// Non-lenient parsing rejects out-of-range fields such as "25:70" instead of rolling them
		// over.
		df.setLenient(false);
		return df;
	}
	
	public static DateFormat getDateFormat() {
		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
		df.setLenient(false);
		return df;
	}
	public static DateFormat getDateFormat(int opt) {
		DateFormat df = DateFormat.getDateInstance(opt);
		df.setLenient(false);
		return df;
	}
	
}
