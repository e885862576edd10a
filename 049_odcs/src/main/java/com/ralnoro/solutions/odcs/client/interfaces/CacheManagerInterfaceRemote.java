package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;

public interface CacheManagerInterfaceRemote {
    /**
     * Key under which the client looks up this remote service.
     */
    String SPRING_SERVICE_KEY = "odcs.cacheManagerHttpService";

    /**
     * Returns the cache statistics from the backend.
     * 
     */  
    CacheStatsDTO[] getStats();
    /**
     * Garbage collects the backend machine.
     * 
     */  
    void gc();
    /**
     * Throws an out-of-memory error in the backend machine.
     * 
     */  
    void oom();
    /**
     * Clears the cache statistics in the backend machine.
     * 
     */  
    void clearStats();
    /**
     * Clears the caches in the backend machine.
     * 
     */  
    void clearCaches();
    /**
     * Clears the caches with the specified names in the backend machine.
     * 
     * @param cacheNames the cache names
     */  
    void clearCaches(String[] cacheNames);
}
