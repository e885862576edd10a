// Stand-in for the platform's com.ralnoro.svcs.monitor.client.ServiceAvailabilityInterface: tells whether a platform service is up.
package com.ralnoro.svcs.monitor.client;

public interface ServiceAvailabilityInterface {

    boolean isAvailable(Class service);
}
