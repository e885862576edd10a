/*
 * Gives this package static access to its resource bundle through one shared instance, whose
 * inherited RBBase methods do the loading. The second overload picks the bundle for a given
 * locale.
 */
package com.ralnoro.solutions.formula.compiler;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource bundle of package com.ralnoro.solutions.formula.compiler.
 */
public final class RB extends RBBase
{
	private static RB rb = new RB();

	/**
	 * Gets the resource bundle.
	 */
	public static ResourceBundle getResources() {
		return rb._getResources();
	}

	/**
	 * Gets the resource bundle for a locale.
	 */
	public static ResourceBundle getResources(Locale locale) {
		return rb._getResources(locale);
	}
}
