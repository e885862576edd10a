/*
 * Exercises the ownership service end to end. The engine is started, the CPO home is bound and a
 * one-fact vcube is created once. Each test then passes holding facts through CPODelegate and
 * reads either the computed factors or the refusal.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.CPODelegate;
import com.ralnoro.solutions.odcs.client.InvalidPOCModelException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.util.ObjectTypeUtil;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's ownership service (CPOBean, Spring bean odcs.cpoService) behind the client's
 * CPODelegate, through the CPO home that ServiceHomeBinder binds, on the engine that
 * MetadataServicesTest starts.
 */
public class CPOServiceTest {
	/** the seeded organization, trader and time dimensions, in the order the service requires */
	private static final DimensionID[] ORG_TRADER_TIME = { new DimensionID(4), new DimensionID(6), new DimensionID(5) };
	/** the seeded time dimension's ALL member */
	private static final int ALL_TIME = 5;

	/**
	 * Created once in startEngine and shared by both tests.
	 */
	private static VCubeID cube;

	@BeforeClass
	public static void startEngine() throws Exception {
		MetadataServicesTest.startEngine();
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "CPO" });
		// a vcube with a time dimension: its time hierarchy orders the ownership periods
		cube = MetadataServicesTest.cubeWithOneFact("HOLDCO", 1.0, new Selector[7]).getID();
	}

	/** holder owns the share of held over all time */
	private static FactDTO holding(int holder, int held, double share) {
		// Members follow ORG_TRADER_TIME: holder on the organization dimension, held on the trader
		// dimension, and ALL_TIME on time.
		return new FactDTO(new int[] { holder, held, ALL_TIME }, share, ObjectTypeUtil.getHoldingObjectTypeId());
	}

	@Test
	public void anIndirectHoldingIsTheProductOfTheShares() {
		// entity 101 holds 60% of 102, which holds 50% of 103; the factors are read by time, holder, held
		POCFactors factors = new CPODelegate(MetadataServicesTest.ADMIN).getAssociations(cube, ORG_TRADER_TIME,
				new FactDTO[] { holding(101, 102, 0.6), holding(102, 103, 0.5) });

		assertEquals(0.6, factors.getFactorById(ALL_TIME, 101, 102), 1e-9);
		// The indirect factor multiplies along the chain: 0.6 × 0.5 = 0.3.
		assertEquals(0.3, factors.getFactorById(ALL_TIME, 101, 103), 1e-9);
		// Nothing holds 101, so the reverse direction has no factor.
		assertEquals(0.0, factors.getFactorById(ALL_TIME, 103, 101), 1e-9);
	}

	@Test
	public void entitiesWhollyHoldingEachOtherAreRefused() {
		try {
			// Each entity holds all of the other. The service must answer this loop with
			// InvalidPOCModelException instead of factors.
			new CPODelegate(MetadataServicesTest.ADMIN).getAssociations(cube, ORG_TRADER_TIME,
					new FactDTO[] { holding(201, 202, 1.0), holding(202, 201, 1.0) });
			fail("a singular ownership model was answered");
		} catch (InvalidPOCModelException expected) {
			assertEquals("Invalid POC data model", expected.getMessage());
		}
	}
}
