package com.ralnoro.solutions.odcs.client.olap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ejb.AdminHome;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderHome;
import com.ralnoro.solutions.object.client.ejb.ObjectIdentifierServiceHome;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The OLAP metadata view over the ODCS client: the ODCS services behind the client's delegates are
 * a small store of one dimension type with one dimension, hierarchy and three members (and a vcube
 * SALES over them), whose
 * default member the store keeps.
 */
public class OLAPUtilitiesTest {

	private static final LocaleID EN = new LocaleID(1);
	private static MemberID defaultMember = new MemberID(102);

	@BeforeClass
	public static void bindStore() throws Exception {
		Class[] homes = { AdminHome.class, DimensionFinderHome.class, DimensionTypeFinderHome.class, HierarchyFinderHome.class,
				HierarchyManagerHome.class, MemberFinderHome.class, PropertyFinderHome.class, VCubeFinderHome.class,
				ObjectIdentifierServiceHome.class };
		for (Class home : homes) {
			String name = home.getSimpleName();
			ServiceHomes.bind(home, (proxy, method, args) -> {
				switch (method.getName()) {
				case "getObjectTypes":
					Map<String, Integer> types = new HashMap<String, Integer>();
					for (String type : new String[] { "dimension_type", "dimension", "hierarchy", "member", "vcube", "formula_target", "property" }) {
						types.put("odcs/" + type, types.size() + 1);
					}
					return types;
				case "getTimestamp":
					return new Timestamp(System.currentTimeMillis());
				case "findDimensionTypes":
				case "getDimensionTypes":
					DimensionTypeDTO type = new DimensionTypeDTO("GEO", "Geography", "", 2, EN);
					type.setID(new DimensionTypeID(3));
					return new DimensionTypeDTO[] { type };
				case "getDimensions":
					return new DimensionDTO[] { region() };
				case "getHierarchies":
					return new HierarchyDTO[] { new HierarchyDTO(new HierarchyID(12), "REGION_H", "Region tree", "", EN) };
				case "findVCubes":
					VCubeDTO cube = new VCubeDTO("SALES", "Sales", "", EN,
							new VCubeHierarchyDTO[] { new VCubeHierarchyDTO(new DimensionID(5), new HierarchyID(12), null) }, new FactSetID[] { new FactSetID(1) });
					cube.setID(new VCubeID(7));
					return new VCubeDTO[] { cube };
				case "findVCubeComponentHolders":
					VCubeComponentDTOHolder holder = new VCubeComponentDTOHolder();
					holder.setDimensionDTOs(new DimensionDTO[] { region() });
					holder.setHierarchyDTOs(new HierarchyDTO[] { new HierarchyDTO(new HierarchyID(12), "REGION_H", "Region tree", "", EN) });
					return new VCubeComponentDTOHolder[] { holder };
				case "getMembers":
					return new MemberDTO[] { member(101, "WORLD", "World"), member(102, "EU", "Europe"), member(103, "US", "United States") };
				case "getHierarchyMembers":
					return new ChildParentDTO[] { new ChildParentDTO(new MemberID(103), new MemberID(101), 1),
							new ChildParentDTO(new MemberID(101), new MemberID(101), 0), new ChildParentDTO(new MemberID(102), new MemberID(101), 0) };
				case "getDefaultMember":
					return defaultMember;
				case "setDefaultMember":
					defaultMember = (MemberID) args[2];
					return null;
				default:
					throw new UnsupportedOperationException(name + "." + method.getName() + (args == null ? "" : Arrays.deepToString(args)));
				}
			});
		}
	}

	static DimensionDTO region() {
		DimensionDTO dim = new DimensionDTO(new DimensionID(5), "REGION", "Regions", "", EN);
		dim.setDimensionTypeId(new DimensionTypeID(3));
		dim.setDimInternalId(5);
		return dim;
	}

	static MemberDTO member(int id, String code, String name) {
		MemberDTO dto = new MemberDTO(code, name, "", EN);
		dto.setID(new MemberID(id));
		return dto;
	}

	@Test
	public void metadataListsTheStoresDimensionsHierarchiesAndMembers() throws Exception {
		MetadataInterface metadata = OLAPUtilities.createMetadata(new SecurityContext("planner", "t"), new Locator());

		DimensionInterface[] dims = metadata.getDimensions(null);
		assertEquals(1, dims.length);
		assertEquals("REGION", dims[0].getName());
		HierarchyInterface[] hiers = dims[0].getHierarchies();
		assertEquals(1, hiers.length);
		assertEquals("REGION_H", hiers[0].getName());
		MemberInterface[] top = hiers[0].getTopMembers();
		assertEquals(1, top.length);
		assertEquals("WORLD", top[0].getName());
		assertEquals(3, hiers[0].getMembers().length);
		assertEquals("EU", hiers[0].getDefaultMember().getName());
	}

	@Test
	public void settingTheDefaultMemberIsUndoneOnTheServerToo() throws Exception {
		MetadataInterface metadata = OLAPUtilities.createMetadata(new SecurityContext("planner", "t"), new Locator());
		HierarchyInterface hier = metadata.getDimensions(null)[0].getHierarchies()[0];
		MemberInterface europe = hier.getDefaultMember();
		MemberInterface us = hier.getMembers()[2];
		OLAPAction action = new SetDefaultMemberAction(hier, europe, us);

		action.commit();
		assertEquals("US", hier.getDefaultMember().getName());
		assertEquals(new MemberID(103), defaultMember);

		action.rollback();
		assertSame(europe, hier.getDefaultMember());
		assertEquals(new MemberID(102), defaultMember);
	}
}
