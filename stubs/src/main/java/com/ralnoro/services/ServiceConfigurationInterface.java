// Stand-in for the platform's com.ralnoro.services.ServiceConfigurationInterface (a service's configuration).
package com.ralnoro.services;

/**
 * The configuration the host hands a service.
 */
public interface ServiceConfigurationInterface {
}
