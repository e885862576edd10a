/*
 * Static access to localised messages through one shared instance for the bundle named
 * "Resources". formatString looks up a pattern for the locale and fills its placeholders with
 * MessageFormat: a pattern "{0} rows" with 3 gives "3 rows".
 */
package com.ralnoro.solutions.status.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * The messages of the site status tool, from the "Resources" bundle.
 */
public final class RB extends RBBase {

	private static RB rb = new RB("Resources");

	private RB(String res) {
		super(res);
	}

	public static String getString(String key) {
		return rb._getStringResource(key);
	}

	public static String getString(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	public static String get(String key, Locale locale) {
		return getString(key, locale);
	}

	public static String formatString(String key, Locale locale, Object... arguments) {
		return new MessageFormat(getString(key, locale), locale).format(arguments);
	}
}
