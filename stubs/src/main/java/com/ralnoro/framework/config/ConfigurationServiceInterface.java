// Stand-in for the platform's com.ralnoro.framework.config.ConfigurationServiceInterface: the applications' settings.
package com.ralnoro.framework.config;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;

public interface ConfigurationServiceInterface {

    void reload();

    Properties getSettings(String application);

    /** The names of the configured applications. */
    default List getApplicationNames() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getApplicationNames");
    }

    /** The registered application of that name. */
    default Application getApplication(String name) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getApplication");
    }

    /** The registration (URL) of the software component of that name. */
    default ApplicationRegistration getRegistration(String name) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getRegistration");
    }
}
