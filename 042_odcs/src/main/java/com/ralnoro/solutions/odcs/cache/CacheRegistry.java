/*
 * Keeps one process-wide registry of cache stats providers keyed by name, so statistics and
 * flushes can be applied to every registered cache at once. The entity caches register themselves
 * when built, and the map is wrapped for synchronized access.
 */
package com.ralnoro.solutions.odcs.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Registry of all cache stats providers, keyed by name.
 * 
 */
public final class CacheRegistry {

    private static final CacheRegistry singleton = new CacheRegistry();

    private final Map providers;

    public static CacheRegistry getInstance() {
        return singleton;
    }

    private CacheRegistry() {
        providers = Collections.synchronizedMap(new HashMap());
    }

    public void register(final CacheStatsProvider provider) {
        // Names must be unique: put returns the provider already held under the name, which makes
        // the call throw.
        if (providers.put(provider.getName(), provider) != null)
            throw new IllegalStateException(provider.getName()
                    + " is already registered");
    }

    public CacheStats[] getStats() {
        final ArrayList list = new ArrayList(providers.size());
        // Collects one stats object per provider, in the map's iteration order.
        for (Iterator itr = providers.values().iterator(); itr.hasNext();) {
            final CacheStatsProvider p = (CacheStatsProvider) itr.next();
            list.add(p.getStats());
        }
        return (CacheStats[]) list.toArray(new CacheStats[list.size()]);
    }

    public void clearStats() {
        for (Iterator itr = providers.values().iterator(); itr.hasNext();) {
            final CacheStatsProvider p = (CacheStatsProvider) itr.next();
            // Clears whatever object each provider returns, which for the entity caches is their
            // own stats field.
            p.getStats().clear();
        }
    }

    public void clearCaches() {
        for (Iterator itr = providers.values().iterator(); itr.hasNext();) {
            final CacheStatsProvider p = (CacheStatsProvider) itr.next();
            p.clear();
        }
    }
}
