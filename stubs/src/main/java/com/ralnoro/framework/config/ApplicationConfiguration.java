// Stand-in for the platform's configuration of one application: its properties and default locale.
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
}
