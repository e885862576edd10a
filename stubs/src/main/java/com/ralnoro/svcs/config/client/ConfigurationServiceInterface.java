// Stand-in for the platform's configuration service: settings by software component name.
package com.ralnoro.svcs.config.client;

import java.util.Properties;

public interface ConfigurationServiceInterface {
    Properties getSettings(String softwareComponentName) throws Exception;
}
