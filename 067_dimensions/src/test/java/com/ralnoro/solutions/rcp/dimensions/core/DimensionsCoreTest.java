/*
 * Checks the dimensions core against FinanceStore. It covers listing the dimension types and the
 * starting ACCOUNTS dimension, adding a data locale once only, reloading locales after a failed
 * load, and the retained earnings exchange rate type default. All tests share the store state that
 * signOn sets up once for the class.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataInterface;

import java.util.Arrays;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dimensions core over the ODCS client, with the finance services in memory.
 */
public class DimensionsCoreTest {

	@BeforeClass
	public static void signOn() throws Exception {
		// Resets the in-memory store and logs on with a single role before any test runs.
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
	}

	@Test
	public void currentMetadataListsTheDimensionTypesAndDimensions() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();

		assertNotNull(metadata);
		DimensionType[] types = OLAPUtilities.getDimensionTypes(metadata);
		// FinanceStore serves eleven dimension types.
		assertEquals(11, types.length);
		assertEquals("ACCOUNT", DimensionType.getAccount(metadata).getName());
		DimensionInterface[] dims = metadata.getDimensions(null);
		// start clears every dimension but ACCOUNTS, so it is the only one.
		assertEquals(1, dims.length);
		assertEquals("ACCOUNTS", dims[0].getName());
		assertEquals(FinanceStore.EN, DimensionsCore.getDefaultDataLocaleId());
	}

	@Test
	public void aDataLocaleIsAddedOnceOnly() {
		DataLocalesCore core = DataLocalesCore.getInstance();
		// The count is read first because another test in the class may already have added
		// locales.
		int before = core.getDataLocales().length;

		DataLocale added = core.createDataLocale(new DataLocale(Locale.FRANCE));

		assertNotNull(added.getLocaleId());
		assertEquals(before + 1, core.getDataLocales().length);
		assertTrue(FinanceStore.LOCALES.contains(added));
		try {
			// The store refuses a Locale it already holds, and the IllegalArgumentException
			// reaches the caller unchanged.
			core.createDataLocale(new DataLocale(Locale.FRANCE));
			fail("the server refuses a second French data locale");
		} catch (IllegalArgumentException expected) {
		}
		// The refused create leaves the count where the first create put it.
		assertEquals(before + 1, core.getDataLocales().length);
	}

	@Test
	public void dataLocalesThatFailToLoadAreLoadedAgainOnTheNextCall() {
		DataLocalesCore core = DataLocalesCore.getInstance();
		// The flag is cleared in finally, so a failing reload cannot leave the locale service down
		// for the other tests.
		FinanceStore.localesDown = true;
		try {
			core.reload(true);
		} finally {
			FinanceStore.localesDown = false;
		}
		// After the failed load, getDataLocales is expected to load every stored locale.
		assertEquals(FinanceStore.LOCALES.size(), core.getDataLocales().length);
	}

	@Test
	public void aRetainedEarningsAccountDefaultsToTheOnlyExchangeRateTypeItAllows() {
		AccountType retainedEarnings = AccountType.RETAINED_EARNINGS;
		// The potential types must be exactly a one-element list holding the default.
		assertEquals(retainedEarnings.getPotentialExchangeRateTypes(), Arrays.asList(retainedEarnings.getDefaultExchangeRateType()));
	}
}
