// Stand-in for the platform framework's helpers: a locale from its text form ("en", "en_US", "en-US").
package com.ralnoro.framework.commons.util;

import java.util.Locale;

public final class Utils {

	private Utils() {
	}

	public static Locale getLocaleFromString(String text) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		String[] parts = text.trim().split("[_-]");
		return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
	}
}
