// Stand-in for the maker's web framework: builds the URL of an action of a web application.
package com.ralnoro.framework.config;

import java.rmi.RemoteException;
import java.util.Properties;

public interface UrlGeneratorInterface {
    String generateUrl(String application, String actionPath, Properties parameters) throws RemoteException;
}
