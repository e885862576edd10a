/*
 * Holds one process-wide set of stats providers keyed by name, and applies stats collection, stats
 * clearing or cache clearing to every one of them.
 */
package com.ralnoro.solutions.odcs.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A registry for a collection of caches.
 */
public final class CacheRegistry {

  private static final CacheRegistry singleton  = new CacheRegistry();

  private final Map providers = new ConcurrentHashMap();

  public static CacheRegistry getInstance()   {
    return singleton;
  }

  private CacheRegistry() {
  }

  public void register(CacheStatsProvider provider) {
    // ConcurrentHashMap rejects a null name. With a duplicate name, the new provider has already
    // replaced the earlier one when the exception is thrown.
    if (providers.put(provider.getName(), provider) != null) {
            throw new IllegalStateException(provider.getName()
          + " is already registered");
    }
  }

  public CacheStats[] getStats() {
    ArrayList list = new ArrayList(providers.size());
    Iterator itr = providers.values().iterator();
    while (itr.hasNext()) {
            CacheStatsProvider p = (CacheStatsProvider) itr.next();
        list.add(p.getStats());
    }
    return (CacheStats[]) list.toArray(new CacheStats[list.size()]);
  }

  public void clearStats() {
    Iterator itr = providers.values().iterator();
    while (itr.hasNext()) {
            CacheStatsProvider p = (CacheStatsProvider) itr.next();
        // Clears whatever getStats returns; EntityCache returns its own retained stats, while
        // Cache builds a fresh object on each call.
        p.getStats().clear();
    }
  }

  public void clearCaches() {
    Iterator itr = providers.values().iterator();
    while (itr.hasNext()) {
            CacheStatsProvider p = (CacheStatsProvider) itr.next();
        p.clear();
    }
  }
}
