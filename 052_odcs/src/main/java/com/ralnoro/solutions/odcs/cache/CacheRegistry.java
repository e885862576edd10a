/*
 * Keeps one process-wide table of statistics providers keyed by name, so every registered cache
 * can be reported on, reset or emptied in one call by walking the table in its iteration order.
 */
package com.ralnoro.solutions.odcs.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A cache registry.
 * 
 */
public final class CacheRegistry {
   
   /**
    * Built eagerly when the class loads, so getInstance needs no locking.
    */
   private static final CacheRegistry singleton = new CacheRegistry();
   private final Map providers;
   
   
   public static CacheRegistry getInstance() {
      return singleton;
   }


   private CacheRegistry() {
      providers = Collections.synchronizedMap(new HashMap());
   }
   
   
   public void register(CacheStatsProvider provider) {
      // The put happens before the check, so on a duplicate name the new provider has already
      // replaced the old one when the exception is thrown.
      if (providers.put(provider.getName(), provider) != null) {
         throw new IllegalStateException(provider.getName() + " is already registered");
      }
   } 
   
   
   public CacheStats[] getStats() {
      final ArrayList stats = new ArrayList(providers.size());
      for (Iterator it = providers.values().iterator(); it.hasNext(); ) {
         CacheStatsProvider provider = (CacheStatsProvider)it.next();
         stats.add(provider.getStats());
      }
      return (CacheStats[])stats.toArray(new CacheStats[stats.size()]);
   }
   
   
   public void clearStats() {
      for (Iterator it = providers.values().iterator(); it.hasNext(); ) {
         CacheStatsProvider provider = (CacheStatsProvider)it.next();
         provider.getStats().clear();
      }      
   }
   
   
   public void clearCaches() {
      for (Iterator it = providers.values().iterator(); it.hasNext(); ) {
         CacheStatsProvider provider = (CacheStatsProvider)it.next();
         provider.clear();
      }      
   }
}
