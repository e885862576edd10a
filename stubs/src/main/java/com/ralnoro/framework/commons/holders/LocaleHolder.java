// Stand-in for the platform's holder of the current thread's user locale (the JVM default when none is set).
package com.ralnoro.framework.commons.holders;

import java.util.Locale;

public final class LocaleHolder {

	private static final ThreadLocal<Locale> LOCALE = new ThreadLocal<Locale>();

	private LocaleHolder() {
	}

	public static Locale getLocale() {
		Locale locale = LOCALE.get();
		return locale == null ? Locale.getDefault() : locale;
	}

	public static void setLocale(Locale locale) {
		LOCALE.set(locale);
	}

	public static void clear() {
		LOCALE.remove();
	}
}
