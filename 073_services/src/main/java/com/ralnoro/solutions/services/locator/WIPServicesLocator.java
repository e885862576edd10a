/*
 * Keeps one shared configuration service that the start can replace; both accessors lock the
 * class.
 */
package com.ralnoro.solutions.services.locator;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.LocalConfigurationService;

/**
 * Finds the platform's services for the solutions' servers: the configuration service that the
 * start registers, else one holding no settings.
 */
public final class WIPServicesLocator {
	/**
	 * Starts as a LocalConfigurationService, so the getter returns a usable service until a setter
	 * call replaces it, including with null.
	 */
	private static ConfigurationServiceInterface configurationService = new LocalConfigurationService();

	private WIPServicesLocator() {
	}

	public static synchronized void setConfigurationService(ConfigurationServiceInterface service) {
		configurationService = service;
	}

	public static synchronized ConfigurationServiceInterface getConfigurationService() {
		return configurationService;
	}
}
