/*
 * Static registry of the web application's service references, filled through setters and read
 * through getters, with a private constructor so it is never instantiated. The fields are static,
 * so every caller in the class loader sees the last value set. The user and session context come
 * from the stored UserSessionFactory, so setUserSessionFactory must run before getUserContext or
 * getSessionContext; otherwise those calls fail with a NullPointerException.
 */
package com.ralnoro.solutions.profitability.webapp.services;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.config.UrlGeneratorInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;

public class PMServices {
	
	private static ConfigurationServiceInterface configurationService;
    private static WebappServicesFacadeInterface servicesDelegate;
    private static InformationServiceInterface informationService;
    private static UrlGeneratorInterface urlGenerator;
    private static DirectiveServiceInterface directiveService;
    private static UserSessionFactory userSessionFactory;
    
	private PMServices() {
		// prevent instantiation
	}
	public static void setConfigurationService(ConfigurationServiceInterface c) {
		configurationService = c;
	}

	public static ConfigurationServiceInterface getConfigurationService() {
		return configurationService;
	}
	public static void setServicesDelegate(WebappServicesFacadeInterface s) {
		servicesDelegate = s;
	}

	public static WebappServicesFacadeInterface getServicesDelegate() {
		return servicesDelegate;
	}	
	public static void setInformationService(InformationServiceInterface i) {
		informationService = i;
	}

	public static InformationServiceInterface getInformationService() {
		return informationService;
	}

	public static void setUrlGenerator(UrlGeneratorInterface u) {
		urlGenerator = u;
	}

	public static UrlGeneratorInterface getUrlGenerator() {
		return urlGenerator;
	}

	public static void setDirectiveService(DirectiveServiceInterface d) {
		directiveService = d;
	}
	/**
	 * The result comes from the user session factory's local user; the request argument plays no
	 * part in it.
	 */
	public static UserContextInterface getUserContext(HttpServletRequest request) 
	  throws IllegalStateException, RemoteException, SASServicesException {
	  return userSessionFactory.getLocalUser();
	}
	/**
	 * Like getUserContext, this reads from the stored user session factory and fails if none has
	 * been set.
	 */
	public static SessionContextInterface getSessionContext() {
		return userSessionFactory.getLocalSession();
	}
	public static void setUserSessionFactory(UserSessionFactory s) {
		userSessionFactory = s;
	}

	public static UserSessionFactory getUserSessionFactory() {
		return userSessionFactory;
	}
}
