// Stand-in for the platform's configuration service: settings per software component, given in the application context.
package com.ralnoro.svcs.config.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class LocalConfigurationService implements ConfigurationServiceInterface {
    private Map<String, Properties> settings = new HashMap<String, Properties>();

    public void setSettings(Map<String, Properties> settings) {
        this.settings = settings;
    }

    public Properties getSettings(String softwareComponentName) {
        Properties p = settings.get(softwareComponentName);
        return p == null ? new Properties() : p;
    }

    /** Where the component is served: its settings "host" (this machine when unset) and "port". */
    public ApplicationRegistration getRegistration(String softwareComponentName) {
        final Properties p = getSettings(softwareComponentName);
        return new ApplicationRegistration() {
            public String getHost() {
                return p.getProperty("host", "localhost");
            }

            public int getPort() {
                return Integer.parseInt(p.getProperty("port", "0"));
            }
        };
    }

    /** No application is registered with this machine's configuration, so none has a product key. */
    public Application getApplication(String name) {
        return null;
    }
}
