/*
 * Gives static access to the texts through one shared instance. formatString applies MessageFormat
 * to the text found for the key.
 */
package com.ralnoro.solutions.diagnostics.test.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * The texts of the diagnostic checks (bundle Resources of this package); a key missing there is
 * shown as itself.
 */
public final class RB extends RBBase {

	private static final RB rb = new RB();

	public static String getString(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	/** The text as a MessageFormat pattern over the arguments. */
	public static String formatString(String key, Locale locale, Object... args) {
		// The locale picks only the text; MessageFormat.format formats the arguments in the
		// default locale, and single quotes in a text act as MessageFormat quoting.
		return MessageFormat.format(rb._getStringResource(key, locale), args);
	}
}
