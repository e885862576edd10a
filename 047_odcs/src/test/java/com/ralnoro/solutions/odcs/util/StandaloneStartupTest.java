/*
 * Builds a file H2 database from the schema and seed scripts, starts StandaloneStartup on it in a
 * child JVM, and waits for the HTTP port to accept connections before pointing this JVM's client
 * services at it. Each test then defines a three-member dimension, writes two facts, creates a
 * vcube over that dimension and the seeded ones, and queries it as the administrator. Both tests
 * share one database and one engine, so each uses its own dimension code.
 */
package com.ralnoro.solutions.odcs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.QueryDelegate;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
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
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.solutions.keys.SolutionsKey;

import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;

import org.h2.tools.RunScript;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine started from its own start class in a JVM of its own, reached by the ODCS client of
 * this JVM through its HTTP services.
 */
public class StandaloneStartupTest {
	/** the role user of the common configuration (073's config/common.properties): the engine's administrator */
	private static final SecurityContext ADMIN = new SecurityContext("solutionsadmin", "t1");

	/**
	 * Every lookup and DTO here uses locale 1.
	 */
	private static final Locator LOCATOR = new Locator(new LocaleID[] { new LocaleID(1) }, null);

	/** the seeded dimensions of a financial vcube and the leaf of each the facts are written on (odcs-data.sql) */
	private static final int[] FIXED_DIMS = { 3, 5, 4, 7, 1, 2 }, LEAVES = { 24, 5, 13, 12, 1, 2 };

	private static Process engine;

	@BeforeClass
	public static void startEngine() throws Exception {
		// An absolute path, because H2 rejects file paths that are implicitly relative to the
		// working directory; the child opens this same URL.
		String db = "jdbc:h2:" + new File("target/standalone-odcs/odcsdb").getAbsolutePath();
		// Removes the file from an earlier run so the scripts start from empty; if the file is
		// missing, nothing is deleted.
		new File("target/standalone-odcs/odcsdb.mv.db").delete();
		// The scripts run in order (formula schema, engine schema, seed data), and the connection
		// closes before the child opens the file.
		try (Connection c = DriverManager.getConnection(db)) {
			for (String script : new String[] { "formula/persistence/formula.sql", "odcs/odcs.sql", "odcs/odcs-data.sql" })
				RunScript.execute(c, new InputStreamReader(StandaloneStartupTest.class.getResourceAsStream("/com/ralnoro/solutions/" + script)));
		}
		int http = freePort();
		// Uses the same java and class path as this JVM; the properties turn off the database
		// check and remote events, give the dispatcher a second free port and tell the engine its
		// web-services URL. The database URL is the start class's only argument, and output and
		// errors go to engine.log.
		engine = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"--add-opens", "java.base/java.lang=ALL-UNNAMED", "-Dodcs.db.check=false", "-Dodcs.sendRemoteDBEvents=false", "-Dodcs.data.dir=target/standalone-odcs/data",
				"-Dodcs.dispatcher.port=" + freePort(), "-D" + SolutionsKey.FMS_WEBSERVICES_COMPONENT + "=http://localhost:" + http + "/odcs",
				"-Dlog4j.configuration=com/ralnoro/solutions/odcs/log4j.properties", StandaloneStartup.class.getName(), db)
				.redirectErrorStream(true).redirectOutput(new File("target/standalone-odcs/engine.log")).start();
		// Polls every 100 ms, up to 600 times (about a minute), for the child to start serving.
		for (int i = 0; i < 600 && !listening(http); i++)
			Thread.sleep(100);
		assertTrue("the engine does not serve at port " + http, listening(http));
		// the client's HTTP services post to the URL of this property
		System.setProperty(SolutionsKey.FMS_WEBSERVICES_COMPONENT, "http://localhost:" + http + "/odcs");
	}

	@AfterClass
	public static void stopEngine() {
		engine.destroy();
	}

	@Test
	public void aClientDefinesMembersWritesFactsAndReadsTheirSum() {
		// One selector per seeded dimension plus one for the new dimension, all filled in by cube.
		Selector[] total = new Selector[FIXED_DIMS.length + 1];
		VCubeID cube = cube("REGION", 40.0, 2.5, total);
		// NORTH's 40.0 and SOUTH's 2.5 roll up to 42.5 at ALL, read from the first solution cell.
		assertEquals(42.5, new QueryDelegate(ADMIN).query(cube, total, new QueryOptions()).getSolution().get(0), 0.0);
	}

	@Test
	public void aQueryNamingAnUnknownMemberIsRefused() {
		Selector[] total = new Selector[FIXED_DIMS.length + 1];
		// ZONE rather than REGION, because the dimension codes must not clash in the shared
		// database.
		VCubeID cube = cube("ZONE", 1.0, 2.0, total);
		// Swaps the ALL selector for one naming member id 99999, which this test never defined;
		// the engine's refusal must name that id.
		total[0] = new Selector(total[0].getDimensionID(), total[0].getHierarchyID(), new MemberID[] { new MemberID(99999) });
		try {
			new QueryDelegate(ADMIN).query(cube, total, new QueryOptions());
			fail("a query naming an unknown member was answered");
		} catch (RuntimeException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("member id 99999"));
		}
	}

	/**
	 * A vcube over a new dimension (ALL over NORTH and SOUTH) and the seeded fixed dimensions, with
	 * the two values written on NORTH and SOUTH; the selectors of ALL are put in {@code total}.
	 */
	private static VCubeID cube(String code, double north, double south, Selector[] total) {
		// Positions in the first int array give each member's parent: -1 for ALL, and 0 (ALL) for
		// NORTH and SOUTH.
		DimensionTypeDelegate types = new DimensionTypeDelegate(LOCATOR, ADMIN);
		types.defineDimensionType(named(new DimensionTypeDTO(), code, code), named(new DimensionDTO(), code + "S", code),
				new MemberDTO[] { named(new MemberDTO(), "ALL", "All"), named(new MemberDTO(), "NORTH", "North"),
						named(new MemberDTO(), "SOUTH", "South") },
				null, named(new HierarchyDTO(), code + "S_H", code), new int[] { -1, 0, 0 }, new int[] { 0, 0, 1 }, null);
		// the engine's ids, read back by code: the client's objects crossed to the engine as copies
		DimensionID dim = new DimensionDelegate(LOCATOR, ADMIN).getDimension(code + "S").getID();
		HierarchyID tree = new HierarchyDelegate(LOCATOR, ADMIN).getHierarchy(dim, code + "S_H").getID();
		// Relies on the members coming back in the order of the codes asked for: ALL, NORTH,
		// SOUTH.
		MemberDTO[] members = new MemberDelegate(LOCATOR, ADMIN).findMembers(dim, new String[] { "ALL", "NORTH", "SOUTH" });
		// Column 0 is the new dimension and columns 1 to 6 are the seeded ones; fact row 0 is
		// NORTH and row 1 is SOUTH.
		int n = FIXED_DIMS.length + 1;
		DimensionTypeID[] typeIds = new DimensionTypeID[n];
		VCubeHierarchyDTO[] hiers = new VCubeHierarchyDTO[n];
		MemberID[][] cells = new MemberID[2][n];
		typeIds[0] = types.findDimensionType(code).getID();
		hiers[0] = new VCubeHierarchyDTO(dim, tree, null);
		cells[0][0] = members[1].getID();
		cells[1][0] = members[2].getID();
		total[0] = new Selector(dim, tree, new MemberID[] { members[0].getID() });
		for (int i = 1; i < n; i++) {
			typeIds[i] = new DimensionTypeID(FIXED_DIMS[i - 1]);
			hiers[i] = new VCubeHierarchyDTO(new DimensionID(FIXED_DIMS[i - 1]), new HierarchyID(FIXED_DIMS[i - 1]), null);
			// Both facts share each seeded leaf, so the total at ALL sums exactly the two written
			// values.
			cells[0][i] = cells[1][i] = new MemberID(LEAVES[i - 1]);
			total[i] = new Selector(hiers[i].getDimensionID(), hiers[i].getHierarchyID(), new MemberID[] { cells[0][i] });
		}
		FactDelegate facts = new FactDelegate(LOCATOR, ADMIN);
		// The fact set's dimension types follow the same column order as the fact cells.
		FactSetDTO set = facts.createFactSet(new FactSetDTO(code + "_FACTS", code, null, new LocaleID(1), typeIds), null);
		facts.createFacts(set.getID(), new FactDTO[] { new FactDTO(cells[0], north), new FactDTO(cells[1], south) }, null);
		return new VCubeDelegate(LOCATOR, ADMIN).createVCube(new VCubeDTO(code + "_CUBE", code, null, new LocaleID(1), hiers,
				new FactSetID[] { set.getID() }), null).getID();
	}

	/**
	 * Sets code, locale 1 and name, and returns the same DTO so that calls can be nested.
	 */
	private static <T extends BaseEntityDTO> T named(T dto, String code, String name) {
		dto.setCode(code);
		dto.setLocaleID(new LocaleID(1));
		dto.setName(name);
		return dto;
	}

	/**
	 * Binds port 0 to get a free port number, then closes the socket so the caller can use that
	 * port.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket free = new ServerSocket(0)) {
			return free.getLocalPort();
		}
	}

	/**
	 * True once a TCP connection to localhost succeeds; any failure counts as not yet listening.
	 */
	private static boolean listening(int port) {
		try (Socket s = new Socket("localhost", port)) {
			return true;
		} catch (Exception x) {
			return false;
		}
	}
}
