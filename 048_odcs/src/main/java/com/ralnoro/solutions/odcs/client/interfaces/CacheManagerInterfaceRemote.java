/*
 * Exposes cache statistics as CacheStatsDTO arrays, plus the gc and oom calls and operations to
 * clear statistics and caches, none of which take arguments or return results.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;

public interface CacheManagerInterfaceRemote {
    public static final String SPRING_SERVICE_KEY = "odcs.cacheManagerHttpService";
    public abstract CacheStatsDTO[] getStats ();
    public abstract void gc ();
    public abstract void oom ();
    public abstract void clearStats ();
    public abstract void clearCaches ();
}
