// Stand-in for the platform web-app messages (bundle com.ralnoro.webapp.i18n.Resources).
package com.ralnoro.webapp.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB {

	private RB() {
	}

	public static String getStringResource(String key) {
		return getStringResource(key, Locale.getDefault());
	}

	public static String getStringResource(String key, Locale locale) {
		return ResourceBundle.getBundle("com.ralnoro.webapp.i18n.Resources", locale).getString(key);
	}
}
