// Stand-in for the platform's configuration service: the settings it is given (e.g. in a Spring context), the same for every application; each caller gets its own copy.
package com.ralnoro.framework.config;

import java.util.Properties;

public class ConfigurationService implements ConfigurationServiceInterface {

    private Properties settings = new Properties();

    public void setSettings(Properties settings) {
        this.settings = settings;
    }

    public void reload() {
    }

    /** The application registered at the URL of the setting "&lt;name&gt;.url". */
    public Application getApplication(String name) {
        return new Application(new ApplicationRegistration(settings.getProperty(name + ".url")));
    }

    /** The registration of the software component of that name: its application's (a null URL where none is set). */
    public ApplicationRegistration getRegistration(String name) {
        return getApplication(name).getRegistration();
    }

    public Properties getSettings(String application) {
        Properties copy = new Properties();
        copy.putAll(settings);
        return copy;
    }
}
