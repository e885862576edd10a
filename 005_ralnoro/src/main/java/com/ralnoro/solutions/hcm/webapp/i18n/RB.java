/*
 * Wraps a single RBBase instance bound to the AppResources bundle behind static methods, so
 * callers never construct it. The get, getString and getStringResource overloads all delegate to
 * the same two lookups, with and without a locale. formatString passes the text it looks up
 * through MessageFormat.
 */
package com.ralnoro.solutions.hcm.webapp.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * Static access to the web application's AppResources bundle. Like hcm.core.i18n.RB; the web
 * callers also put the locale after the message arguments of formatString, or leave it out.
 */
public final class RB extends RBBase {

	private static final RB rb = new RB("AppResources");

	private RB(String res) {
		super(res);
	}

	public static String getStringResource(String classKey, String subKey, Locale locale) {
		// The two key parts are concatenated with no separator, so ("Login.", "title") looks up
		// "Login.title".
		return rb._getStringResource(classKey + subKey, locale);
	}

	public static String getStringResource(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}

	public static String getString(String key) {
		return rb._getStringResource(key);
	}

	public static String getString(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	public static String get(String key) {
		return rb._getStringResource(key);
	}

	public static String get(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	/** The bundle text of the key as a MessageFormat pattern, with the locale first. */
	public static String formatString(String key, Locale locale, Object... args) {
		return MessageFormat.format(rb._getStringResource(key, locale), args);
	}

	/** The same, the locale (if any) given after the arguments. */
	public static String formatString(String key, Object... args) {
		// A trailing Locale is taken as the locale and removed from the arguments:
		// formatString("k", 3, Locale.FRENCH) formats {3} in French. A Locale meant as the last
		// placeholder value therefore cannot be passed through this overload.
		if (args.length > 0 && args[args.length - 1] instanceof Locale) {
			return formatString(key, (Locale) args[args.length - 1], Arrays.copyOf(args, args.length - 1));
		}
		return MessageFormat.format(rb._getStringResource(key), args);
	}
}
