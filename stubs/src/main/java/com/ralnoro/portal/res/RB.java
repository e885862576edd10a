// Stand-in for the portal's resource bundle (com/ralnoro/portal/res/Resources): the key itself where it has no text.
package com.ralnoro.portal.res;

import java.util.Locale;

import com.ralnoro.util.RBBase;

public final class RB extends RBBase {

	private static final RB rb = new RB();

	public static String getStringResource(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}
}
