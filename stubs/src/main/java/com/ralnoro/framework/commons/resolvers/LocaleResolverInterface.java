// Stand-in for the platform's resolver of the current user's locale.
package com.ralnoro.framework.commons.resolvers;

import java.util.Locale;

public interface LocaleResolverInterface {

	Locale getUserLocale();
}
