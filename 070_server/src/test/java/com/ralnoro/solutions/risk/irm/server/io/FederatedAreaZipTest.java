/*
 * Tests zip export and import of a federated area folder, setting a file's modification time, and
 * symbolic-link pooling, all with local Java I/O forced for the class. area() builds a small area,
 * and the tests compare the counts and codes that FileUtils and RemoteFileUtils return with the
 * files expected afterwards.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteFileUtils;
import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteSymbolicLink;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FederatedAreaZipTest {

	/**
	 * A per-test rule, so each test gets a fresh root and two tests can both create fa1.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void localIO() {
		System.setProperty("com.ralnoro.solutions.risk.irm.server.io.forcejavaio", "true");
	}

	private static void write(File root, String path, String text) throws Exception {
		File f = new File(root, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(File root, String path) throws Exception {
		return new String(Files.readAllBytes(new File(root, path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Four files: libnames.txt, flow.bpmn, landing_area/rates.sas7bdat, and a marker file named by
	 * the caller that holds the area's name.
	 */
	private File area(String name, String marker) throws Exception {
		File fa = tmp.newFolder(name);
		write(fa, "config/libnames.txt", "ceg=%fa/landing_area");
		write(fa, "jobflow/risk/flow.bpmn", "<definitions/>");
		write(fa, "landing_area/rates.sas7bdat", "data");
		write(fa, marker, name);
		return fa;
	}

	@Test
	public void exportsAndImportsAnArea() throws Exception {
		File fa = area("fa1", "fa.guid.txt");
		String zip = new File(tmp.getRoot(), "fa1.zip").getPath();

		// Three of the four files are counted. The import below finds no
		// landing_area/rates.sas7bdat, while the same export with the third argument true counts
		// all four.
		assertEquals(3, FileUtils.createZipFileFromFolder(fa.getPath(), zip, false, 6));

		File dest = tmp.newFolder("imported");
		write(dest, "old.txt", "stale");
		// Importing with the third argument true leaves old.txt gone, so the folder's earlier
		// content does not survive.
		assertEquals(3, FileUtils.createFolderFromZipFile(zip, dest.getPath(), true, false));
		assertEquals("<definitions/>", read(dest, "jobflow/risk/flow.bpmn"));
		assertEquals("fa1", read(dest, "fa.guid.txt"));
		assertFalse(new File(dest, "landing_area/rates.sas7bdat").exists());
		assertFalse(new File(dest, "old.txt").exists());
	}

	@Test
	public void setsTheLastModifiedTimeOfALocalFile() throws Exception {
		String path = tmp.newFile("touched.txt").getPath();
		// The io package's own File class, fully qualified to avoid java.io.File, sets the time,
		// which java.io.File reads back in milliseconds.
		assertTrue(new com.ralnoro.solutions.risk.irm.server.io.File(path).setLastModified(1000000000000L));
		assertEquals(1000000000000L, new File(path).lastModified());
	}

	@Test
	public void refusesAnExistingOrInvalidArea() throws Exception {
		File fa = area("fa1", "fa.guid.txt");
		String zip = new File(tmp.getRoot(), "fa1.zip").getPath();
		assertEquals(4, FileUtils.createZipFileFromFolder(fa.getPath(), zip, true, 0));
		String dest = tmp.newFolder("dest").getPath();
		// With fa1 and its source folder listed in the two arrays, the import returns -6.
		assertEquals(-6, RemoteFileUtils.createFolderFromZipFile(zip, dest, 0, 0, new String[] { "fa1" }, new String[] { fa.getPath() }));

		File bad = area("bad", "fa.invalid.txt");
		String badZip = new File(tmp.getRoot(), "bad.zip").getPath();
		FileUtils.createZipFileFromFolder(bad.getPath(), badZip, false, 6);
		// With the second int argument 0, the area whose marker is fa.invalid.txt is refused with
		// -6; with 1, it is imported and 3 files are counted. A zip path that does not exist gives
		// -3.
		assertEquals(-6, RemoteFileUtils.createFolderFromZipFile(badZip, dest, 0, 0, new String[0], new String[0]));
		assertEquals(3, RemoteFileUtils.createFolderFromZipFile(badZip, dest, 0, 1, new String[0], new String[0]));
		assertEquals(-3, RemoteFileUtils.createFolderFromZipFile(badZip + ".missing", dest, 0, 1, new String[0], new String[0]));
	}

	@Test
	public void poolsAGenericLibraryWhoseMarkerLiesBesideTheData() throws Exception {
		File folder = tmp.newFolder("instance");
		write(folder, "rates.sas7bdat", "data");
		write(folder, "lib.mkr", "");
		write(folder, "lib.url", "http://localhost/lib");
		String pool = new File(tmp.getRoot(), "pool").getPath();

		RemoteSymbolicLink.clearExceptions();
		// Moving rates.sas7bdat into the pool must succeed. Afterwards lib.url in the instance
		// folder is a symbolic link, and its text lives under genericlibs in the pool.
		assertTrue(RemoteSymbolicLink.moveAndLink(new String[] { new File(folder, "rates.sas7bdat").getPath() }, pool, 0));
		assertTrue(Files.isSymbolicLink(new File(folder, "lib.url").toPath()));
		assertEquals("http://localhost/lib", read(new File(pool), "genericlibs/lib.url"));
	}
}
