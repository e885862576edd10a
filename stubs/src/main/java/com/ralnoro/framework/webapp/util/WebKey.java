// Stand-in for the platform web framework's attribute keys.
package com.ralnoro.framework.webapp.util;

public class WebKey {

	/** Request attribute of the page's messages. */
	public static final String MESSAGES = "com.ralnoro.framework.webapp.util.MESSAGES";

	/** Request attribute of the exception that the error page reports. */
	public static final String EXCEPTION = "com.ralnoro.web.EXCEPTION";
}
