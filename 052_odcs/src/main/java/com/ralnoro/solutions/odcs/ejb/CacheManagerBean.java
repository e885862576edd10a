/*
 * Administrative operations exposed through a session bean: reading and resetting statistics for
 * every cache in the CacheRegistry singleton, clearing those caches, requesting garbage collection
 * and filling the heap on purpose. Each method first calls throwIfNotAuthorized with the
 * adminRoles codes, so its action runs only if that check returns normally.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.cache.CacheRegistry;
import com.ralnoro.solutions.odcs.cache.CacheStats;
import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;

public class CacheManagerBean extends AbstractStatelessSessionBean {

    /**
     * Role codes handed to every authorization check in this bean; one list gates all five
     * operations.
     */
    private static final int[] adminRoles =
        { 2,
          0 };

    public CacheManagerBean() {}

    public CacheStatsDTO[] getStats(SecurityDTO sec) {
        // throw if not authorized
        throwIfNotAuthorized(sec, null, null, 0, adminRoles);
        CacheStats[] stats = CacheRegistry.getInstance().getStats();
        // One DTO per registry entry, in registry order; an empty registry yields an empty array
        // rather than null.
        CacheStatsDTO[] result = new CacheStatsDTO[stats.length];
        for (int i = 0; i < stats.length; i++) {
            result[i] =
                new CacheStatsDTO(stats[i].getName(), stats[i].getHits(),
                                  stats[i].getLoads(), stats[i].getBypasses(),
                                  stats[i].getBlockedHits(),
                                  stats[i].getFlushes(),
                                  stats[i].getCurrentSize(),
                                  stats[i].getConfiguredMinSize(),
                                  stats[i].getConfiguredMaxSize());
        }
        return result;
    }


    public void gc(SecurityDTO sec) {
        // throw if not authorized
        throwIfNotAuthorized(sec, null, null, 0, adminRoles);
        // Only a request to the JVM, which may return without collecting anything.
        System.gc();
    }

    public void oom(SecurityDTO sec) {
        // throw if not authorized
        throwIfNotAuthorized(sec, null, null, 0, adminRoles);
        try {
            // Tries to hold 1000 arrays of 10,000,000 bytes, 10^10 bytes in all; prints "xxx" only
            // if every allocation succeeds, and "yyy" when OutOfMemoryError is caught.
            int i = 1000;
            ArrayList malloc100m = new ArrayList(i);
            for (; i > 0; i--) {
                malloc100m.add(new byte[10000000]);
            }
            System.out.println("xxx");
        } catch (OutOfMemoryError e) {
            System.out.println("yyy");
        }
    }

    public void clearStats(SecurityDTO sec) {
        // throw if not authorized
        throwIfNotAuthorized(sec, null, null, 0, adminRoles);
        CacheRegistry.getInstance().clearStats();
    }

    public void clearCaches(SecurityDTO sec) {
        // throw if not authorized
        throwIfNotAuthorized(sec, null, null, 0, adminRoles);
        CacheRegistry.getInstance().clearCaches();
    }


}
