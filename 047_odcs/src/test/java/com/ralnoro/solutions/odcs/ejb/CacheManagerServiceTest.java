/*
 * Drives CacheManagerDelegate against the running engine. Lookups through DimensionTypeDelegate
 * make the caches count, then the counters are read and cleared. A caller lacking the capability
 * is refused with a message naming them.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.CacheManagerDelegate;
import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's cache service (CacheManagerBean) behind the client's CacheManagerDelegate, on the
 * engine that MetadataServicesTest starts.
 */
public class CacheManagerServiceTest {
	@BeforeClass
	public static void startEngine() throws Exception {
		MetadataServicesTest.startEngine();
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "CacheManager" });
	}

	/** the look-ups the caches have counted */
	private static int loads(CacheStatsDTO[] stats) {
		int loads = 0;
		for (CacheStatsDTO s : stats)
			loads += s.getLoads() + s.getHits() + s.getBypasses();
		return loads;
	}

	@Test
	public void theEnginesCacheCountersAreReadAndCleared() {
		CacheManagerDelegate caches = new CacheManagerDelegate(MetadataServicesTest.ADMIN);
		// look-ups through the engine's entity caches
		DimensionTypeDelegate types = new DimensionTypeDelegate(MetadataServicesTest.LOCATOR, MetadataServicesTest.ADMIN);
		types.getDimensionType(new DimensionTypeID(1));
		// Read twice so that the counters move whether or not the type was already cached.
		types.getDimensionType(new DimensionTypeID(1));
		CacheStatsDTO[] stats = caches.getStats();
		assertTrue(stats.length > 0);
		assertTrue(loads(stats) > 0);

		caches.clearStats();
		// After clearStats, every cache reports zero for all three counters.
		assertEquals(0, loads(caches.getStats()));
	}

	@Test
	public void aCallerWithoutTheCapabilityIsRefused() {
		try {
			// The refusal must name the user, which the assertion below checks.
			new CacheManagerDelegate(new SecurityContext("viewer", "t2")).getStats();
			fail("a caller without DimensionAdmin read the cache statistics");
		} catch (ODCSRuntimeException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("viewer"));
		}
	}
}
