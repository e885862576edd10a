// Stand-in for the platform's com.ralnoro.framework.config.ConfigurationServiceInterface: the applications' settings.
package com.ralnoro.framework.config;

import java.util.Properties;

public interface ConfigurationServiceInterface {

    void reload();

    Properties getSettings(String application);

    /** The registered application of that name. */
    default Application getApplication(String name) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getApplication");
    }
}
