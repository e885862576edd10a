/*
 * Exposes cache statistics and maintenance operations. Every method calls throwIfNotAuthorized
 * with adminRoles first, so an unauthorized caller is stopped before any work is done, and
 * statistics and clearing go through the CacheRegistry singleton.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.cache.CacheRegistry;
import com.ralnoro.solutions.odcs.cache.CacheStats;
import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;

public class CacheManagerBean extends AbstractStatelessSessionBean {

	private static final int[] adminRoles =
	{
		2,
		0
	};

	public CacheStatsDTO[] getStats(
		SecurityContext sec)
	{
		throwIfNotAuthorized(sec, null, null, 0, adminRoles);

		CacheStats[] stats = CacheRegistry.getInstance().getStats();

		CacheStatsDTO[] dtos = new CacheStatsDTO[stats.length];

		// The DTOs keep the registry's order, one per CacheStats entry.
		for (int i = 0; i < stats.length; ++i) {

			dtos[i] =
				new CacheStatsDTO(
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

	public void gc(SecurityContext sec) {
		
		throwIfNotAuthorized(sec, null, null, 0, adminRoles);
		
		System.gc();
		
	}
	
	public void oom(SecurityContext sec) {
		
		// Deliberately exhausts the heap to exercise out-of-memory handling
		
		throwIfNotAuthorized(sec, null, null, 0, adminRoles);

		try {
			// Up to 1000 buffers of 10,000,000 bytes each, about 10 GB, are requested, and the
			// list keeps them reachable until the call ends. Because the error is caught, the call
			// returns normally.
			ArrayList buffers = new ArrayList(1000);
			for (int i = 0; i < 1000; ++i) {
				buffers.add(new byte[10000000]);
			}
			System.out.println("xxx");
		}
		catch (OutOfMemoryError x) {
			System.out.println("yyy");
		}

	}
	
	public void clearStats(SecurityContext sec) {
		
		throwIfNotAuthorized(sec, null, null, 0, adminRoles);
		
		CacheRegistry.getInstance().clearStats();
		
	}
	
	public void clearCaches(SecurityContext sec) {

		throwIfNotAuthorized(sec, null, null, 0, adminRoles);

		CacheRegistry.getInstance().clearCaches();

	}

}
