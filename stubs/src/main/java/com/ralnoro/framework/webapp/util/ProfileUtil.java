// Stand-in for the platform web framework's profile access: the user's date-and-time format (the session's "sas.framework.TimeDateFormat", else medium).
package com.ralnoro.framework.webapp.util;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.personalization.TimeDateFormat;

public class ProfileUtil {

	public static TimeDateFormat getTimeDateFormat(HttpServletRequest request) {
		TimeDateFormat format = (TimeDateFormat) request.getSession().getAttribute("sas.framework.TimeDateFormat");
		return format == null ? TimeDateFormat.MEDIUM : format;
	}
}
