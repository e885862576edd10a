// Stand-in for the platform's configuration service.
package com.ralnoro.svcs.config.client;

public interface ConfigurationServiceInterface
{
    Application getApplication(String name);

    ApplicationConfiguration getConfiguration(String name);
}
