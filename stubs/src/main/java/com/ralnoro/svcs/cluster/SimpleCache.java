// Stand-in for the platform's multicast cluster cache: this node alone, so the cache joins no group.
package com.ralnoro.svcs.cluster;

public class SimpleCache implements CacheInterface {

    private final String group;

    public SimpleCache(String multicastAddress, String multicastPort) {
        group = multicastAddress + ":" + multicastPort;
    }

    public String toString() {
        return group;
    }
}
