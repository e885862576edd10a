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

	/** The theme of the request's user: the "default" theme. */
	public static Theme getTheme(HttpServletRequest request) {
		return new Theme(request.getContextPath() + "/themes/default");
	}

	/** The theme's image of that name (a GIF under its images). */
	public static com.ralnoro.framework.themes.client.Image getImageFile(com.ralnoro.framework.themes.client.Theme theme, String name) {
		return new com.ralnoro.framework.themes.client.Image(getImagePath(theme, name));
	}

	public static String getImagePath(com.ralnoro.framework.themes.client.Theme theme, String name) {
		return theme.getURIPath() + "/images/" + name + ".gif";
	}

	/** A theme: the URI path of its files. */
	public static class Theme {
		private final String uriPath;

		Theme(String uriPath) {
			this.uriPath = uriPath;
		}

		public String getURIPath() {
			return uriPath;
		}
	}
}
