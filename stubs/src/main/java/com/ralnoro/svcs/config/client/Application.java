// Stand-in for the platform's registered application of the configuration service.
package com.ralnoro.svcs.config.client;

import java.util.Properties;

public interface Application
{
    Registration getRegistration();

    Properties getSettings();

    default ApplicationConfiguration getConfiguration() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getConfiguration");
	}
}
