// Stand-in for the platform's legal notices: a one-line copyright from the first year to this one.
package com.ralnoro.framework.commons.util;

import java.util.Calendar;
import java.util.Locale;

public final class SASLegalNotices {

	private SASLegalNotices() {
	}

	public static String getSingleLineCopyright(String firstYear, Locale locale) {
		return "Copyright (c) " + firstYear + "-" + Calendar.getInstance().get(Calendar.YEAR) + ". All rights reserved.";
	}
}
