package com.ralnoro.solutions.odcs.metadata;

/**
 * An interface for use by caches for making information about themselves
 * available to others.
 */
public interface CacheStatisticsProvider {
    /**
     * May return null or contain null entries; the requestor skips both.
     */
    public CacheStatistics[] getCacheStatistics();
} // end of CacheStatisticsProvider
