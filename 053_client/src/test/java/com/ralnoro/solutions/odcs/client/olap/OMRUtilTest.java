/*
 * bindStore binds nine service homes to the same switch handler, which answers by method name
 * alone, whichever home is called. repository then registers a repository and creates one
 * OLAPSchema in it. The first test builds the client's metadata, takes vcube 7, and exports it
 * with OMRUtil. It then checks the stored cube, its dimensions and measures, and that get returns
 * what add wrote. The settings use lower-case names for a repository and a schema created as
 * OLAPExport and ODCSSchema, and both tests expect those names to be found. A schema name that
 * does not exist is refused when OMRUtil is constructed.
 */
package com.ralnoro.solutions.odcs.client.olap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MetadataServer;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.OLAPSchema;
import com.ralnoro.solutions.object.client.ejb.ObjectIdentifierServiceHome;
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
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Export of a cube of the ODCS client's metadata to the in-memory metadata repository, in a
 * repository that holds one OLAP schema. The ODCS services behind the client's delegates are a
 * small store of one dimension type with one dimension, hierarchy and three members, and a vcube
 * SALES over them.
 */
public class OMRUtilTest {

	/**
	 * LocaleID(1), which is set on every DTO the store returns.
	 */
	private static final LocaleID EN = new LocaleID(1);

	private static void bindStore() throws Exception {
		Class[] homes = { AdminHome.class, DimensionFinderHome.class, DimensionTypeFinderHome.class, HierarchyFinderHome.class,
				HierarchyManagerHome.class, MemberFinderHome.class, PropertyFinderHome.class, VCubeFinderHome.class,
				ObjectIdentifierServiceHome.class };
		// Every home gets its own handler, but all handlers answer the same way; name only labels
		// the error for a method the store does not know.
		for (Class home : homes) {
			String name = home.getSimpleName();
			ServiceHomes.bind(home, (proxy, method, args) -> {
				switch (method.getName()) {
				case "getObjectTypes":
					Map<String, Integer> types = new HashMap<String, Integer>();
					for (String type : new String[] { "dimension_type", "dimension", "hierarchy", "member", "vcube", "formula_target", "property" }) {
						// Ids follow the order of the array because the map grows with each put:
						// "odcs/dimension_type" gets 1, "odcs/dimension" gets 2, and
						// "odcs/property" gets 7.
						types.put("odcs/" + type, types.size() + 1);
					}
					return types;
				case "getTimestamp":
					return new Timestamp(System.currentTimeMillis());
				// Both finder names answer the single type GEO with id 3, the type that region()
				// refers to.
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
					// SALES has id 7 and spans dimension 5 through hierarchy 12, with fact set 1;
					// the first test looks it up as VCubeID(7).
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
					return new MemberID(102);
				default:
					// Any call the store does not expect fails with the home, the method and the
					// arguments in the message, so a new call made by the code under test shows up
					// plainly.
					throw new UnsupportedOperationException(name + "." + method.getName() + (args == null ? "" : Arrays.deepToString(args)));
				}
			});
		}
	}

	/**
	 * Builds a new DTO on each call; getDimensions and findVCubeComponentHolders therefore answer
	 * equal dimensions 5 of type 3, but not the same object.
	 */
	private static DimensionDTO region() {
		DimensionDTO dim = new DimensionDTO(new DimensionID(5), "REGION", "Regions", "", EN);
		dim.setDimensionTypeId(new DimensionTypeID(3));
		dim.setDimInternalId(5);
		return dim;
	}

	private static MemberDTO member(int id, String code, String name) {
		MemberDTO dto = new MemberDTO(code, name, "", EN);
		dto.setID(new MemberID(id));
		return dto;
	}

	/**
	 * The repository handle returned by addRepository, used to list the Cube and Dimension objects
	 * after the export.
	 */
	private static String repos;
	/**
	 * Kept so the exported cube's associated schema can be compared by identity.
	 */
	private static OLAPSchema schema;

	@BeforeClass
	public static void repository() throws Exception {
		bindStore();
		repos = MetadataServer.addRepository("OLAPExport");
		schema = (OLAPSchema) MdObjectFactory.createComplexMetadataObject(MdObjectFactory.createObjectStore(), "ODCSSchema", "OLAPSchema", repos);
		// Runs once before any test, so the schema is in place when the OMRUtil constructor looks
		// it up.
		schema.updateMetadataAll();
	}

	/**
	 * Builds OMRUtil's settings with only the schema name varying. CUBE_DIR_PROP ends in a slash,
	 * and the first test expects the cube's path to be this directory followed directly by the
	 * cube name, "/cubes/SALES".
	 */
	static Properties settings(String schemaName) {
		Properties p = new Properties();
		p.setProperty(OMRUtil.OMR_HOST_PROP, "localhost");
		p.setProperty(OMRUtil.OMR_PORT_PROP, "8561");
		p.setProperty(OMRUtil.OMR_REPOSITORY_PROP, "olapexport");
		p.setProperty(OMRUtil.OMR_SCHEMA_PROP, schemaName);
		p.setProperty(OMRUtil.CUBE_DIR_PROP, "/cubes/");
		return p;
	}

	@Test
	public void addWritesTheCubeItsDimensionsAndMeasuresToTheSchema() throws Exception {
		// The store ignores the security context and the locator, so any values do here.
		Metadata metadata = (Metadata) OLAPUtilities.createMetadata(new SecurityContext("planner", "t"), new Locator());
		Cube cube = metadata.getCube(new VCubeID(7));
		OMRUtil util = new OMRUtil(settings("odcsschema"));

		util.add(cube);

		assertEquals("/cubes/SALES", cube.getPath());
		List<CMetadata> cubes = MetadataUtil.getMetadataObjects(repos, "Cube");
		assertEquals(1, cubes.size());
		com.ralnoro.metadata.Cube cubeMd = (com.ralnoro.metadata.Cube) cubes.get(0);
		assertEquals("SALES", cubeMd.getName());
		assertEquals("ODCS", cubeMd.getCubeType());
		assertSame(schema, cubeMd.getAssociatedOLAPSchema());
		assertEquals("SALES", cubeMd.getAssociatedFile().getFileName());
		// REGION is the vcube's only dimension; the second dimension is the MEASURES one that the
		// export adds.
		assertEquals(2, cubeMd.getDimensions().size());
		com.ralnoro.metadata.Dimension region = (com.ralnoro.metadata.Dimension) cubeMd.getDimensions().get(0);
		assertEquals("REGION", region.getName());
		assertEquals("STANDARD", region.getDimensionType());
		assertEquals(1, region.getHierarchies().size());
		assertEquals("MEASURES", ((com.ralnoro.metadata.Dimension) cubeMd.getDimensions().get(1)).getDimensionType());
		assertEquals(cube.getMeasures().length, cubeMd.getMeasures().size());
		// Two Dimension objects in the whole repository means the export wrote each dimension
		// once.
		assertEquals(2, MetadataUtil.getMetadataObjects(repos, "Dimension").size());
		// get must find the very object that add wrote, not a second copy.
		assertSame(cubeMd, util.get(cube));
	}

	@Test
	public void anUnknownSchemaIsRefused() throws Exception {
		try {
			// The constructor itself refuses the unknown schema, and the OLAPException message
			// quotes the name it could not find.
			new OMRUtil(settings("nosuchschema"));
			fail();
		} catch (OLAPException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("can't find schema \"nosuchschema\""));
		}
	}
}
