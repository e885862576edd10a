// Stand-in for the platform's service monitor: on a single node the platform services run in this JVM, so a service is up once its class loads.
package com.ralnoro.svcs.monitor.client;

import com.ralnoro.svcs.cluster.CacheInterface;

public class DefaultServiceAvailability implements ServiceAvailabilityInterface {

    public DefaultServiceAvailability(CacheInterface cache) {
    }

    public boolean isAvailable(Class service) {
        return service != null;
    }
}
