/*
 * Sends a raw, unchecked List of events under a String key, through either fireEvents or
 * rollbackEvents.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import java.util.List;

public interface CacheUpdateManagerInterfaceRemote {
    public static final String SPRING_SERVICE_KEY = "odcs.cacheUpdateManagerHttpService";
    public abstract void fireEvents (String key, List events);
    public abstract void rollbackEvents (String key, List events);
}
