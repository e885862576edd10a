/*
 * One static instance is bound to the "AppResources" bundle. getString returns a text by key, and
 * formatString fills its {0}-style placeholders with MessageFormat, where a single quote starts
 * literal text and so must be doubled in the bundle.
 */
package com.ralnoro.solutions.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;

/**
 * The messages of the solutions services, from the "AppResources" bundle.
 */
public final class RB extends RBBase {

	private static RB rb = new RB("AppResources");

	private RB(String res) {
		super(res);
	}

	public static String getString(String key) {
		return rb._getStringResource(key);
	}

	public static String formatString(String key, Object... arguments) {
		return MessageFormat.format(rb._getStringResource(key), arguments);
	}
}
