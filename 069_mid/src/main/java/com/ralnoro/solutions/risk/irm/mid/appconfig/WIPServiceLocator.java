/*
 * Gets the configuration, DAV content and user session services by looking up a named Spring bean
 * on every call and casting it to the expected type. Nothing is cached here.
 */
package com.ralnoro.solutions.risk.irm.mid.appconfig;

import com.ralnoro.solutions.risk.irm.mid.spring.Spring;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import org.apache.log4j.Logger;

/**
 * This class is the service locator inside the web application. It looks up SAS Application Server services from the Spring context.
 * 
 */

public class WIPServiceLocator {
    private static final Logger logger = Logger.getLogger(WIPServiceLocator.class);

    public static ConfigurationServiceInterface getWIPConfigurationService() {
    	// The cast throws ClassCastException if the bean under this name has another type.
    	return (ConfigurationServiceInterface) Spring.lookup("svcs.configurationService");
    }

    public static DAVContentServiceInterface getWIPDavContentService() {
    	return (DAVContentServiceInterface) Spring.lookup("davContentService");
    }

    public static UserSessionFactory getWIPUserSessionFactory() {
    	return (UserSessionFactory) Spring.lookup("userSessionFactory");
    }

    /**
     * The static lookups do not need an instance; creating one only writes a debug log line.
     */
    public WIPServiceLocator() {
        logger.debug("WIPServiceLocator created.");
    }
}
