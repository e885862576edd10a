// Stand-in for the platform web framework's theme helper: files of the "default" theme under the web app's /themes.
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

public class ThemeHelper {

	/** The folder of the theme's files of a kind ("IMAGE", ...), with the context path when absolute, ending in "/". */
	public static String getThemePath(String kind, boolean absolute, HttpServletRequest request) {
		return (absolute ? request.getContextPath() : "") + "/themes/default/" + kind.toLowerCase() + "s/";
	}

	public static String getThemeImageFile(HttpServletRequest request, String name) {
		return getThemePath("IMAGE", true, request) + name + ".gif";
	}
}
