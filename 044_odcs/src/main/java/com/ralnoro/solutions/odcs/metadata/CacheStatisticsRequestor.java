/*
 * Process-wide registry of cache statistics providers, reached through a single shared instance.
 * Caches add themselves, and getCacheStatistics asks each registered provider in turn and flattens
 * the results into one array.
 */
package com.ralnoro.solutions.odcs.metadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A registry with which caches make themselves known, or unknown.
 */
public class CacheStatisticsRequestor {
    private static final CacheStatisticsRequestor SINGLETON = new CacheStatisticsRequestor();
    private List providers = new ArrayList();
    public static CacheStatisticsRequestor getInstance() {
        return SINGLETON;
    }
    public void addProvider(CacheStatisticsProvider provider) {
        // contains uses equals, so a provider equal to one already registered is not added twice.
        if (!providers.contains(provider)) {
            providers.add(provider);
        }
    }
    public void removeProvider(CacheStatisticsProvider provider) {
        providers.remove(provider);
    }
    public void clear() {
        providers.clear();
    }
    public CacheStatistics[] getCacheStatistics() {
        List stats = new ArrayList();
        // Iterating a copy means a provider added or removed during the loop does not disturb the
        // iteration.
        List pList = new ArrayList(providers);
        for (Iterator iter=pList.iterator(); iter.hasNext(); ) {
            CacheStatisticsProvider provider = (CacheStatisticsProvider)iter.next();
            CacheStatistics[] s = provider.getCacheStatistics();
            // A provider may return null or an array with null slots; these are skipped rather
            // than added.
            if (s != null) {
                for (int i=0; i<s.length; i++) {
                    if (s[i] != null) {
                        stats.add(s[i]);
                    }
                }
            }
        }
        return (CacheStatistics[])stats.toArray(new CacheStatistics[stats.size()]);
    }
} // end of CacheStatisticsRequestor
