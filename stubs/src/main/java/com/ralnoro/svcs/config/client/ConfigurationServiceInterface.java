// Stand-in for the platform's configuration service: settings by software component name.
package com.ralnoro.svcs.config.client;

import java.util.Properties;

/**
 * Every method throws UnsupportedOperationException unless an implementing class overrides it.
 */
public interface ConfigurationServiceInterface {
    default Properties getSettings(String softwareComponentName) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSettings");
	}
    default Application getApplication(String name) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getApplication");
	}

    default ApplicationRegistration getRegistration(String softwareComponentName) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getRegistration");
	}

    default ApplicationConfiguration getConfiguration(String name) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getConfiguration");
	}
}
