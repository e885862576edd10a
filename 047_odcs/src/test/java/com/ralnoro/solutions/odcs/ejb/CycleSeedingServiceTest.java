/*
 * Seeds fact sets through CycleSeedingDelegate and checks the facts written. Each test builds a
 * one-fact vcube, creates an empty plan fact set with matching dimension types, and seeds into it
 * with a factor of 2.0. The first test maps the fact's first member onto ALL. The second adds a
 * dimension the source lacks, and shows that seeding fails until a default member is supplied for
 * it, then succeeds.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.CycleSeedingDelegate;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's cycle-seeding service (CycleSeedingBean) behind the client's CycleSeedingDelegate
 * (the engine's own service in this JVM, as the rich client's config serves it), on the engine that
 * MetadataServicesTest starts.
 */
public class CycleSeedingServiceTest {
	@BeforeClass
	public static void startEngine() throws Exception {
		MetadataServicesTest.startEngine();
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "DimensionFinder" });
	}

	/**
	 * Built when the class initializes, and shared by the helpers and both tests.
	 */
	private static final FactDelegate FACTS = new FactDelegate(MetadataServicesTest.LOCATOR, MetadataServicesTest.ADMIN);

	/** the dimension types of the cube's fact set, in its order */
	private static DimensionTypeID[] types(VCubeDTO cube) {
		// Read from the cube's first fact set. The plan fact sets reuse these types, so source and
		// target line up dimension by dimension.
		return FACTS.getFactSet(cube.getFactSetIDs()[0]).getDimensionTypeIDs();
	}

	/**
	 * Returns the delegate's count array unchanged, for the tests to assert against.
	 */
	private static int[] seed(VCubeDTO cube, FactSetID target, Map<DimensionTypeID, Map<MemberID, MemberID>> map,
			Map<DimensionTypeID, MemberID> defaults) {
		// no fact set filtered by object type (-1: no fact set has that id), none by object id; values doubled
		return MetadataServicesTest.withWritebackDelegate(() -> new CycleSeedingDelegate().seedCycle(cube,
				cube.getFactSetIDs(), target, -1, null, false, 0, map, defaults, 0, 0, 2.0, false, null,
				new MemberDimensionTypeIdSet[0], false));
	}

	@Test
	public void theSourceFactsAreSeededOntoTheMappedTargetMembers() throws Exception {
		VCubeDTO cube = MetadataServicesTest.cubeWithOneFact("SEED", 7.5, new Selector[7]);
		DimensionTypeID[] types = types(cube);
		// The plan is created empty with the source's types, so every source dimension has a place
		// in the target.
		FactSetDTO plan = FACTS.createFactSet(new FactSetDTO("SEED_PLAN", "Seeded plan", null, new LocaleID(1), types), null);
		// The fact's member on the first dimension type, which the mapping below replaces.
		MemberID north = FACTS.getFacts(cube.getFactSetIDs()[0])[0].getMemberIDs()[0];
		MemberID all = new MemberDelegate(MetadataServicesTest.LOCATOR, MetadataServicesTest.ADMIN)
				.findMember(new DimensionDelegate(MetadataServicesTest.LOCATOR, MetadataServicesTest.ADMIN).findDimension("SEEDS").getID(), "ALL").getID();

		// the outlet NORTH is seeded onto ALL, the other dimensions keep their members; the value is doubled
		int[] counts = seed(cube, plan.getID(), Collections.singletonMap(types[0], Collections.singletonMap(north, all)),
				Collections.emptyMap());

		// One fact is seeded: 7.5 doubled by the factor gives the 15.0 checked below.
		assertArrayEquals(new int[] { 1, 0 }, counts);
		FactDTO[] seeded = FACTS.getFacts(plan.getID());
		assertEquals(1, seeded.length);
		assertEquals(all, seeded[0].getMemberIDs()[0]);
		assertEquals(15.0, seeded[0].getValue(), 0.0);
	}

	@Test
	public void aTargetDimensionTheSourceLacksNeedsADefaultMember() throws Exception {
		VCubeDTO cube = MetadataServicesTest.cubeWithOneFact("BARE", 4.0, new Selector[7]);
		DimensionTypeID[] source = types(cube);
		// the target also has the seeded trader dimension, which no source fact has
		DimensionTypeID[] types = new DimensionTypeID[source.length + 1];
		System.arraycopy(source, 0, types, 0, source.length);
		// Dimension type 6 is appended last, so its member appears at index source.length in each
		// seeded fact.
		types[source.length] = new DimensionTypeID(6);
		FactSetDTO plan = FACTS.createFactSet(new FactSetDTO("BARE_PLAN", "Plan by trader", null, new LocaleID(1), types), null);
		try {
			// Empty mappings and no defaults leave the added dimension with no member to seed
			// onto.
			seed(cube, plan.getID(), new HashMap<>(), new HashMap<>());
			fail("seeded without a member of the trader dimension");
		} catch (ODCSRuntimeException x) {
			assertTrue(x.getMessage(), x.getMessage().contains("Missing default member for dim type"));
		}
		// The failed seeding wrote nothing to the plan.
		assertEquals(0, FACTS.getFacts(plan.getID()).length);

		// with the trader's ALL as its default member the fact is seeded there
		assertArrayEquals(new int[] { 1, 0 }, seed(cube, plan.getID(), new HashMap<>(),
				Collections.singletonMap(types[source.length], new MemberID(6))));
		FactDTO[] seeded = FACTS.getFacts(plan.getID());
		assertEquals(1, seeded.length);
		assertEquals(new MemberID(6), seeded[0].getMemberIDs()[source.length]);
		// 4.0 doubled by the factor gives 8.0.
		assertEquals(8.0, seeded[0].getValue(), 0.0);
	}
}
