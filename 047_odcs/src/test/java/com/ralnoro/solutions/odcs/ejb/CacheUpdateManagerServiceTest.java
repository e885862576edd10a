/*
 * Shows that a cached locale list changes only when a clearing event for its factory arrives. A
 * row is inserted straight into the database, the delegate fires events as the master would, and
 * the count is compared after each step. The finally block deletes the row and clears the cache
 * again, so later tests see the original locales.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.odcs.client.CacheUpdateDelegate;
import com.ralnoro.solutions.odcs.client.LocaleDelegate;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.DataLocaleFactory;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's cache-update service (CacheUpdateManagerBean, Spring bean
 * odcs.cacheUpdateManagerService) as a read-only engine serves it to the master: the master's
 * events, handed to the CacheUpdateDelegate it makes for the read-only server, reach the named
 * entity factory (this engine's service in this JVM, as the rich client's config serves it), on the
 * engine that MetadataServicesTest starts.
 */
public class CacheUpdateManagerServiceTest {
	@BeforeClass
	public static void startEngine() throws Exception {
		MetadataServicesTest.startEngine();
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "LocaleFinder" });
	}

	private static int locales() {
		return new LocaleDelegate(MetadataServicesTest.ADMIN).getAllLocales().length;
	}

	private static void sql(String statement) throws Exception {
		// A fresh JDBC connection on the jdbc.url system property, closed after the one statement.
		// It bypasses the engine and its caches.
		try (Connection c = DriverManager.getConnection(System.getProperty("jdbc.url"))) {
			c.createStatement().executeUpdate(statement);
		}
	}

	@Test
	public void theMastersEventReloadsTheNamedCache() throws Exception {
		CacheUpdateDelegate master = new CacheUpdateDelegate(SolutionsKey.ODCS_WEBSERVICES_COMPONENT, "http://localhost/odcs");
		// One CLEAR event stamped with the current time, reused for every firing.
		List<DBEvent> cleared = Collections.singletonList(new DBEvent(DBEvent.CLEAR, System.currentTimeMillis()));
		int before = locales();
		// the master engine adds a locale to the database both engines read; this one has its locales cached
		sql("INSERT INTO SAS_DATA_LOCALE VALUES (90, 'de', 'DE', '', FALSE)");
		try {
			// The insert is not yet visible, because the locales are still served from the cache.
			assertEquals(before, locales());
			// an event for a factory this engine does not hold is dropped, not thrown back at the master
			master.fireEvents("com.ralnoro.solutions.odcs.data.NoSuchFactory", cleared);
			assertEquals(before, locales());

			master.fireEvents(DataLocaleFactory.getInstance().getName(), cleared);
			// After the clear the factory reloads, so the new row is counted.
			assertEquals(before + 1, locales());
		} finally {
			sql("DELETE FROM SAS_DATA_LOCALE WHERE LOCALE_ID = 90");
			master.fireEvents(DataLocaleFactory.getInstance().getName(), cleared);
		}
		assertEquals(before, locales());
	}
}
