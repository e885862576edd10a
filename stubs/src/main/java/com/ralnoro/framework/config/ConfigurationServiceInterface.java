// Stand-in for the platform's com.ralnoro.framework.config.ConfigurationServiceInterface: the applications' settings.
package com.ralnoro.framework.config;

import java.util.Properties;

public interface ConfigurationServiceInterface {

    void reload();

    Properties getSettings(String application);
}
