/*
 * Checks that transaction properties set through the client delegate last only as long as the
 * caller's JTA transaction. The test begins a transaction, sets a property, reads it back and sees
 * a second set of the same name refused. It then rolls back and finds an empty map in a fresh
 * transaction.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.TransactionPropertiesDelegate;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;

import java.util.Collections;

import javax.transaction.TransactionManager;

import bitronix.tm.TransactionManagerServices;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's transaction-properties service (TransactionPropertiesBean) behind the client's
 * TransactionPropertiesDelegate, in the caller's JTA transaction, on the engine that
 * MetadataServicesTest starts.
 */
public class TransactionPropertiesServiceTest {
	@BeforeClass
	public static void startEngine() throws Exception {
		MetadataServicesTest.startEngine();
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "TransactionProperties" });
	}

	@Test
	public void aPropertySetInATransactionIsSeenInItOnly() throws Exception {
		TransactionManager tm = TransactionManagerServices.getTransactionManager();
		// One delegate serves both transactions, so the empty map at the end comes from the new
		// transaction, not from a new delegate.
		TransactionPropertiesDelegate properties = new TransactionPropertiesDelegate();
		tm.begin();
		try {
			properties.setProperty("cycle", "2024");
			assertEquals(Collections.singletonMap("cycle", "2024"), properties.getPropertiesMap());
			// a property is set once a transaction
			try {
				properties.setProperty("cycle", "2025");
				fail("a transaction property was set twice");
			} catch (RuntimeException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().contains("Can't reset property: cycle"));
			}
		} finally {
			// Rolling back in finally ends the transaction even when an assertion fails, so the
			// next begin does not find one still open on this thread.
			tm.rollback();
		}
		// the next transaction starts without them
		tm.begin();
		try {
			assertTrue(properties.getPropertiesMap().isEmpty());
		} finally {
			tm.rollback();
		}
	}
}
