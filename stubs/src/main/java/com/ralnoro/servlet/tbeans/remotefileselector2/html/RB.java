// Stand-in for the platform's com.ralnoro.servlet.tbeans.remotefileselector2.html.RB: strings of the HTML remote file selector, from the "Resources" bundle of its package (the key itself when the bundle lacks it).
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import java.util.Locale;

import com.ralnoro.util.RBBase;

public final class RB extends RBBase {

	private static final RB rb = new RB();

	public static String getStringResource(String contextPrefix, String contextSuffix, Locale locale) {
		return rb._getStringResource(contextPrefix + contextSuffix, locale);
	}
}
