// Stand-in for the platform service registry client that finds a service by its interface.
package com.ralnoro.svcs.registry.client;

public interface ServiceRegistryInterface {

	RegisteredService getServiceByInterface(String interfaceName);
}
