/*
 * Checks the p-rate manager and finder through the client delegate, on the shared test engine.
 * Class setup starts that engine, binds only the two p-rate service names, and creates one p-rate
 * set keyed by two dimension types. All the tests share that set as static state. One test writes
 * a rate and reads it back. One creates a group together with a new set while asking for no DTOs
 * back. One expects a rate whose member belongs to the wrong dimension type to be refused.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.PRateDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's p-rate services (PRateManagerBean, PRateFinderBean) behind the client's
 * PRateDelegate, on the engine that MetadataServicesTest starts.
 */
public class PRateServicesTest {
	/** the seeded p-rate type's ALL, and the organization's EXT (odcs-data.sql) */
	private static final MemberID PRATE_TYPE_ALL = new MemberID(8), EXT = new MemberID(13);

	/**
	 * Built once in setup with the engine's locator and admin context, and every test calls
	 * through this one delegate.
	 */
	private static PRateDelegate prates;

	/**
	 * The set that createPRateSet returns, so it carries the engine's ID. The read-back test
	 * expects exactly one rate in it, so the refused write in the other test must leave nothing
	 * behind.
	 */
	private static PRateSetDTO set;

	@BeforeClass
	public static void startEngine() throws Exception {
		MetadataServicesTest.startEngine();
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "PRateManager", "PRateFinder" });
		prates = new PRateDelegate(MetadataServicesTest.LOCATOR, MetadataServicesTest.ADMIN);
		// rates by p-rate type and organization
		set = prates.createPRateSet(new PRateSetDTO("OWNERSHIP", "Ownership", null, new LocaleID(1),
				new DimensionTypeID[] { new DimensionTypeID(8), new DimensionTypeID(4) }), null);
	}

	@Test
	public void aPRateWrittenThroughTheClientIsReadBack() {
		prates.createPRates(set.getID(), new PRateDTO[] { new PRateDTO(new MemberID[] { PRATE_TYPE_ALL, EXT }, 0.25) }, null);

		PRateDTO[] read = prates.getPRates(set.getID());
		assertEquals(1, read.length);
		assertArrayEquals(new MemberID[] { PRATE_TYPE_ALL, EXT }, read[0].getMemberIds());
		assertEquals(0.25, read[0].getRate(), 0.0);
	}

	@Test
	public void aPRateGroupIsCreatedWithItsSetWhenNoDTOsAreAskedBack() {
		CreateOptions noDTOs = new CreateOptions();
		// With DTOs turned off, the create call's result goes unused. The group is looked up
		// afterwards by its code to check that the nested set was attached.
		noDTOs.returnDTOs(false);
		DimensionTypeID[] dimTypes = { new DimensionTypeID(8), new DimensionTypeID(4) };
		prates.createPRateGroup(new PRateGroupDTO("OWNERSHIP_GROUP", "Ownership group", null, new LocaleID(1), dimTypes, null),
				new PRateSetDTO[] { new PRateSetDTO("GROUPED", "Grouped", null, new LocaleID(1), dimTypes) }, null, noDTOs,
				MetadataServicesTest.ADMIN);

		assertEquals(1, prates.findPRateGroup("OWNERSHIP_GROUP").getPrateSetIds().length);
	}

	@Test
	public void aPRateOnAMemberOfAnotherDimensionTypeIsRefused() {
		// the currency NONE is no organization
		try {
			prates.createPRates(set.getID(), new PRateDTO[] { new PRateDTO(new MemberID[] { PRATE_TYPE_ALL, new MemberID(24) }, 0.5) }, null);
			fail("a p-rate on a currency was written for an organization");
		} catch (IllegalArgumentException expected) {
			// The second member is checked against the set's second dimension type, 4, so the
			// message names that type and member 24.
			assertEquals("the Member 24 is invalid for DimType 4", expected.getMessage());
		}
	}
}
