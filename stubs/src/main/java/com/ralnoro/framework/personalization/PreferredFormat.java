// Stand-in for the platform's formatting of dates and times in the user's preferred format.
package com.ralnoro.framework.personalization;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class PreferredFormat {

	public static String getTimeDate(TimeDateFormat format, Date date, Locale locale) {
		if (date == null) {
			return "";
		}
		int style = format == TimeDateFormat.SHORT ? DateFormat.SHORT : format == TimeDateFormat.LONG ? DateFormat.LONG : DateFormat.MEDIUM;
		return DateFormat.getDateTimeInstance(style, style, locale).format(date);
	}
}
