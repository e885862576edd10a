// Stand-in for the platform's configuration of one application: its properties, default locale, key, build, name and
// session lock.
package com.ralnoro.framework.config;

import java.util.Locale;
import java.util.Properties;

public interface ApplicationConfiguration {

	Properties getProperties();

	String getProperty(String name);

	Locale getDefaultLocale();

	String getApplicationKey();

	String getBuildVersion();

	String getBuildDate();

	/** The application's display name ("applicationName"); its key when none is set. */
	default String getApplicationName(Locale locale, Object caller) {
		String name = getProperty("applicationName");
		return name != null ? name : getApplicationKey();
	}

	/** The name of the platform session lock that the application takes ("sessionLockName"); its key when none is set. */
	default String getSessionLockName() {
		String name = getProperty("sessionLockName");
		return name != null ? name : getApplicationKey();
	}
}
