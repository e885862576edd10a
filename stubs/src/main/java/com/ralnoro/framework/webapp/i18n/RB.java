// Stand-in for the platform web framework's strings: the "Resources" bundle of its package (the key itself when the bundle lacks it).
package com.ralnoro.framework.webapp.i18n;

import java.text.MessageFormat;
import java.util.Locale;

import com.ralnoro.util.RBBase;

public final class RB extends RBBase {

	private static final RB rb = new RB();

	/** The string of the key with its {0}... filled from the arguments. */
	public static String formatString(String key, Locale locale, Object... arguments) {
		return new MessageFormat(rb._getStringResource(key, locale), locale).format(arguments);
	}
}
