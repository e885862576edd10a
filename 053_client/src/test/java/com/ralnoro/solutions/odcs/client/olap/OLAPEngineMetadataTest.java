/*
 * Starts the engine of MetadataServicesTest, binds the service homes the client needs, then
 * defines a territory dimension type with a three-member tree, a fact set over it and six seeded
 * dimensions, and a vcube over them. The tests read that back through OLAPUtilities' metadata
 * objects, change the default member with an undoable action, and check a local hierarchy tree.
 * The static dim and vcube are read by other test classes, which call startEngine themselves; the
 * null check on vcube makes the setup run at most once per JVM.
 */
package com.ralnoro.solutions.odcs.client.olap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.object.client.ObjectIdentifier;
import com.ralnoro.solutions.object.client.ejb.ObjectIdentifierServiceHome;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.ejb.MetadataServicesTest;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The OLAP metadata view over the ODCS client, read from the in-process engine of
 * MetadataServicesTest: a vcube over a dimension of three members and the seeded fixed dimensions,
 * and the undoable edit of the dimension's default member.
 */
public class OLAPEngineMetadataTest {
	private static final SecurityContext ADMIN = new SecurityContext("odcsadmin", "t1");

	/**
	 * One locale, ID 1, which every DTO named below also carries.
	 */
	private static final Locator LOCATOR = new Locator(new LocaleID[] { new LocaleID(1) }, null);

	public static DimensionDTO dim;

	public static VCubeDTO vcube;

	@BeforeClass
	public static void startEngine() throws Exception {
		// once a JVM: the report formatters' test writes this cube too
		if (vcube != null)
			return;
		MetadataServicesTest.startEngine();
		// Only these services are bound here; LocaleFinder is bound later, by the one test that
		// makes metadata with two locales.
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "Admin", "DimensionTypeFinder", "DimensionFinder",
				"HierarchyFinder", "HierarchyManager", "MemberFinder", "PropertyFinder", "VCubeFinder" });
		ServiceHomeBinder.bind(ObjectIdentifierServiceHome.class, new ObjectIdentifier());
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "TERRITORY", "Territories");
		dim = named(new DimensionDTO(), "TERRITORIES", "Territories");
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All territories"), named(new MemberDTO(), "NORTH", "North"),
				named(new MemberDTO(), "SOUTH", "South") };
		HierarchyDTO tree = named(new HierarchyDTO(), "TERRITORIES_H", "Territory tree");
		// The first int array places ALL at the root with -1 and NORTH and SOUTH under index 0,
		// ALL, which gives the single top member the first test expects.
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null, tree,
				new int[] { -1, 0, 0 }, new int[] { 0, 0, 1 }, null);
		// the seeded currency, time, organization, source, account and analysis dimensions
		int[] fixed = { 3, 5, 4, 7, 1, 2 };
		// One slot more than fixed, for the territory type at index 0: seven entries in each
		// array.
		DimensionTypeID[] types = new DimensionTypeID[fixed.length + 1];
		VCubeHierarchyDTO[] hiers = new VCubeHierarchyDTO[fixed.length + 1];
		types[0] = type.getID();
		hiers[0] = new VCubeHierarchyDTO(dim.getID(), tree.getID(), null);
		// Types and hierarchies fill in the same order, so position i of the fact set's types
		// matches position i of the vcube's hierarchies.
		for (int i = 0; i < fixed.length; i++) {
			types[i + 1] = new DimensionTypeID(fixed[i]);
			hiers[i + 1] = new VCubeHierarchyDTO(new DimensionID(fixed[i]), new HierarchyID(fixed[i]), null);
		}
		FactSetDTO set = new FactDelegate(LOCATOR, ADMIN).createFactSet(new FactSetDTO("TERRITORY_SALES", "Sales by territory", null,
				new LocaleID(1), types), null);
		vcube = new VCubeDelegate(LOCATOR, ADMIN).createVCube(new VCubeDTO("TERRITORY_CUBE", "Territory sales", null,
				new LocaleID(1), hiers, new FactSetID[] { set.getID() }), null);
	}

	/**
	 * Sets code, locale 1 and name and returns the same object, so a DTO can be made and named in
	 * one expression.
	 */
	private static <T extends BaseEntityDTO> T named(T dto, String code, String name) {
		dto.setCode(code);
		dto.setLocaleID(new LocaleID(1));
		dto.setName(name);
		return dto;
	}

	private static HierarchyInterface territories(DimensionInterface[] dims) throws Exception {
		return hierarchy(dims, "TERRITORIES");
	}

	/**
	 * Returns the first hierarchy of the first dimension with that name; a missing name ends the
	 * test through AssertionError.
	 */
	private static HierarchyInterface hierarchy(DimensionInterface[] dims, String name) throws Exception {
		for (DimensionInterface d : dims)
			if (name.equals(d.getName()))
				return d.getHierarchies()[0];
		throw new AssertionError("no dimension " + name);
	}

	@Test
	public void aVCubeOfTheEngineIsAnsweredAsOLAPMetadata() throws Exception {
		MetadataInterface metadata = OLAPUtilities.createMetadata(ADMIN, LOCATOR);

		CubeInterface cube = OLAPUtilities.getCube(metadata, vcube.getID());
		assertEquals("TERRITORY_CUBE", cube.getName());
		// The same checks run on the tree reached through the cube and through the metadata's own
		// dimension list.
		for (HierarchyInterface tree : new HierarchyInterface[] { territories(cube.getDimensions()), territories(metadata.getDimensions(null)) }) {
			assertEquals("TERRITORIES_H", tree.getName());
			assertEquals(1, tree.getTopMembers().length);
			assertEquals("ALL", tree.getTopMembers()[0].getName());
			assertEquals(3, tree.getMembers().length);
		}
	}

	@Test
	public void settingTheDefaultMemberIsUndoneOnTheEngineToo() throws Exception {
		Hierarchy tree = (Hierarchy) territories(OLAPUtilities.createMetadata(ADMIN, LOCATOR).getDimensions(null));
		MemberInterface north = tree.getMembers()[1];
		MemberInterface south = tree.getMembers()[2];
		// north is made the default first; the action is built with north as the member to return
		// to and south as the one to set.
		tree.setDefaultMember(north);
		HierarchyDelegate engine = new HierarchyDelegate(LOCATOR, ADMIN);
		HierarchyID treeID = tree.getHierarchyId();
		OLAPAction action = new SetDefaultMemberAction(tree, north, south);

		action.commit();
		assertEquals("SOUTH", tree.getDefaultMember().getName());
		// The engine's stored default, read through HierarchyDelegate, must now be south's ID as
		// OLAPUtilities derives it.
		assertEquals(OLAPUtilities.getId(south), engine.getDefaultMember(dim.getID(), treeID));

		action.rollback();
		// assertSame: rollback restores the very member object north, not just an equal one.
		assertSame(north, tree.getDefaultMember());
		assertEquals(OLAPUtilities.getId(north), engine.getDefaultMember(dim.getID(), treeID));
	}

	@Test
	public void theMeasuresOfACubeAreReadBeforeItsDimensions() throws Exception {
		// The vcube has one fact set, and one measure named Value is expected for it.
		MeasureInterface[] measures = OLAPUtilities.getCube(OLAPUtilities.createMetadata(ADMIN, LOCATOR), vcube.getID()).getMeasures();
		assertEquals(1, measures.length);
		assertEquals("Value", measures[0].getName());
	}

	@Test
	public void theSchemaIsPrinted() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		((Schema) OLAPUtilities.createMetadata(ADMIN, LOCATOR).getSchemas()[0]).deepPrint(new PrintStream(out), "", "  ");
		// The printed text is the assertion's message, so a failure shows the whole print.
		assertTrue(out.toString(), out.toString().startsWith("FMS"));
	}

	@Test
	public void aHierarchyWithoutADefaultMemberIsRefreshedWithoutOne() throws Exception {
		// ACCOUNT is one of the seeded dimensions; refreshing its hierarchy must leave the default
		// member null rather than choose one.
		Hierarchy accounts = (Hierarchy) hierarchy(OLAPUtilities.createMetadata(ADMIN, LOCATOR).getDimensions(null), "ACCOUNT");
		accounts.refreshDefaultMember();
		assertNull(accounts.getDefaultMember());
	}

	@Test
	public void aHistoricalViewKeepsTheLocalesOfItsSource() throws Exception {
		// LocaleFinder is bound only here, before the metadata is made with two locales.
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "LocaleFinder" });
		LocaleID[] german = { new LocaleID(2), new LocaleID(1) };
		MetadataInterface metadata = OLAPUtilities.createMetadata(ADMIN, new Locator(german, null));

		// The view made from the first metadata at the current time must report the same locale
		// IDs in the same order, 2 before 1.
		MetadataInterface past = OLAPUtilities.createMetadata(metadata, new Date());
		assertArrayEquals(german, OLAPUtilities.getLocator(past).getLocaleIds());
	}

	@Test
	public void aMemberAddedUnderAnotherParentIsListedOnce() {
		OLAPHierarchyTree tree = new OLAPHierarchyTree();
		MemberID all = new MemberID(1);
		MemberID north = new MemberID(2);
		tree.addChild(-1, all);
		tree.addChild(-1, north);
		// north is added a second time, now with all; getAllMembers still lists it once, the top
		// children hold only all, and level 1 holds north.
		tree.addChild(-1, north, all);
		assertEquals(Arrays.asList(all, north), tree.getAllMembers());
		assertEquals(Arrays.asList(all), tree.getChildren());
		assertEquals(Arrays.asList(north), tree.getChildrenInLevel(1));
	}
}
