// Stand-in for the platform's locale resolver: the locale of the current thread's user (LocaleHolder), the JVM default
// when none is set.
package com.ralnoro.framework.commons.resolvers;

import com.ralnoro.framework.commons.holders.LocaleHolder;

import java.util.Locale;

public class ThreadLocaleResolver implements LocaleResolverInterface {

	public Locale getUserLocale() {
		return LocaleHolder.getLocale();
	}
}
