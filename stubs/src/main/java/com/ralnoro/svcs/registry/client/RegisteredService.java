// Stand-in for the platform service registry's entry for one registered service.
package com.ralnoro.svcs.registry.client;

public interface RegisteredService {

	String getUrl();
}
