/*
 * Static access to the messages of the "AppResources" bundle, through one shared RB instance, with
 * lookups optionally by locale and MessageFormat formatting.
 */
package com.ralnoro.solutions.webapp.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * The messages of the solutions web-app framework, from the "AppResources" bundle.
 */
public final class RB extends RBBase {

	/**
	 * Created once when the class loads; every static method reads through it.
	 */
	private static RB rb = new RB("AppResources");

	private RB(String res) {
		super(res);
	}

	public static String getString(String key) {
		return rb._getStringResource(key);
	}

	public static String getString(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}

	public static String formatString(String key, Object... arguments) {
		// MessageFormat.format formats numbers and dates in the default locale; a single quote in
		// the pattern starts quoted text.
		return MessageFormat.format(rb._getStringResource(key), arguments);
	}

	public static String formatString(String key, Locale locale, Object... arguments) {
		// The locale picks both the message and the formatting of numbers and dates in it.
		return new MessageFormat(rb._getStringResource(key, locale), locale).format(arguments);
	}
}
