package com.ralnoro.solutions.odcs.cache;

/**
 * An object that maintains statistics.
 * 
 */
public interface CacheStatsProvider {
   /**
    * Returns the provider's current statistics.
    */
   CacheStats getStats();
   String getName();
   void clear();
}
