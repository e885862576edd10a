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
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Export of a cube of the ODCS client's metadata (the store of OLAPUtilitiesTest) to the in-memory
 * metadata repository, in a repository that holds one OLAP schema.
 */
public class OMRUtilTest {

	private static String repos;
	private static OLAPSchema schema;

	@BeforeClass
	public static void repository() throws Exception {
		OLAPUtilitiesTest.bindStore();
		repos = MetadataServer.addRepository("OLAPExport");
		schema = (OLAPSchema) MdObjectFactory.createComplexMetadataObject(MdObjectFactory.createObjectStore(), "ODCSSchema", "OLAPSchema", repos);
		schema.updateMetadataAll();
	}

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
		assertEquals(2, cubeMd.getDimensions().size());
		com.ralnoro.metadata.Dimension region = (com.ralnoro.metadata.Dimension) cubeMd.getDimensions().get(0);
		assertEquals("REGION", region.getName());
		assertEquals("STANDARD", region.getDimensionType());
		assertEquals(1, region.getHierarchies().size());
		assertEquals("MEASURES", ((com.ralnoro.metadata.Dimension) cubeMd.getDimensions().get(1)).getDimensionType());
		assertEquals(cube.getMeasures().length, cubeMd.getMeasures().size());
		assertEquals(2, MetadataUtil.getMetadataObjects(repos, "Dimension").size());
		assertSame(cubeMd, util.get(cube));
	}

	@Test
	public void anUnknownSchemaIsRefused() throws Exception {
		try {
			new OMRUtil(settings("nosuchschema"));
			fail();
		} catch (OLAPException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("can't find schema \"nosuchschema\""));
		}
	}
}
