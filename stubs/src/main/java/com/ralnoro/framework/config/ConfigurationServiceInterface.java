// Stand-in for the maker's web framework: the configuration service.
package com.ralnoro.framework.config;

import java.rmi.RemoteException;
import java.util.List;

public interface ConfigurationServiceInterface {
    List getApplicationNames() throws RemoteException;
}
