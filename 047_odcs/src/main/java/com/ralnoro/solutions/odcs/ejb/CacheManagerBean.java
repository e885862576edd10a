/*
 * Exposes administrative operations on the cache registry: reading per-cache statistics as
 * transfer objects, resetting statistics, emptying caches, and forcing garbage collection or
 * memory exhaustion. Each of the five operations first runs the DimensionAdmin authorization check
 * before doing its work.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.cache.CacheRegistry;
import com.ralnoro.solutions.odcs.cache.CacheStats;
import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerInterface;
import com.ralnoro.solutions.security.client.CapabilityUtil;

import java.util.ArrayList;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * An EJB for managing the cache system.
 */

@Scope("singleton")
@Service("odcs.cacheManagerService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = { java.lang.Exception.class })
public class CacheManagerBean 
        extends ODCSBaseBean 
        implements CacheManagerInterface {

    private static final long serialVersionUID = 1L;
    
    /**
     * Constructs an instance.
     *
     */
    public CacheManagerBean() {

		super();
        
    }
    
    public CacheStatsDTO[] getStats() {
    	
    	throwIfNotAuthorized(CapabilityUtil.FMCapability.DimensionAdmin);
    	
    	CacheStats[] stats = CacheRegistry.getInstance().getStats();
    	// The result array matches the registry's array one to one and in the same order, so an
    	// empty registry yields an empty array, not null.
    	CacheStatsDTO[] dtos = new CacheStatsDTO[stats.length];
    	
    	for (int i=0; i<stats.length; i++) {
    		
    		dtos[i] = new CacheStatsDTO(
    				stats[i].getName(), 
    				stats[i].getHits(),
    				stats[i].getLoads(), 
    				stats[i].getBypasses(), 
    				stats[i].getBlockedHits(),
    				stats[i].getFlushes(),
    				stats[i].getCurrentSize(), 
    				stats[i].getConfiguredMinSize(), 
    				stats[i].getConfiguredMaxSize());
    		
    	}

		return dtos;
		
	}
    
    public void gc() {
    	
    	throwIfNotAuthorized(CapabilityUtil.FMCapability.DimensionAdmin);
    	
		// This only requests a collection; the JVM may ignore it.
		System.gc();
		
	}
    
    public void oom() {
    	throwIfNotAuthorized(CapabilityUtil.FMCapability.DimensionAdmin);
    	try {
    		
    		// Keeping every buffer in this list keeps it reachable so the collector cannot reclaim
    		// it; 1000 buffers of 10,000,000 bytes ask for about 10 GB in total.
    		ArrayList buffers = new ArrayList(1000);
    		
    		for(int i=0; i<1000; i++) {
    			
    			byte[] buffer = new byte[10000000];
    			
    			buffers.add(buffer);
    			
    		}
    		
    		System.out.println("xxx");
    		
    	} catch (OutOfMemoryError x) {
    		// Catching the error lets the call return normally instead of propagating it, with
    		// this marker showing the heap ran out.
    		System.out.println("yyy");
    	}
	}
    
	public void clearStats() {
		throwIfNotAuthorized(CapabilityUtil.FMCapability.DimensionAdmin);
		CacheRegistry.getInstance().clearStats();
	}
	
	public void clearCaches() {
		throwIfNotAuthorized(CapabilityUtil.FMCapability.DimensionAdmin);
		CacheRegistry.getInstance().clearCaches();
	}
	
}
