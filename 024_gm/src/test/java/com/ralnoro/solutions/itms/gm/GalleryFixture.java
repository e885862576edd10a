/*
 * Creates one temporary directory per JVM, in a static block that runs before any field or helper
 * is used. The directory holds an XML gallery store and a content-server tree, and the block
 * points system properties and the JAXB connection manager at it. Helpers write and read UTF-8
 * files and build unsaved groups, galleries and filters for the tests. Every test class that loads
 * this fixture shares the same store files.
 */
package com.ralnoro.solutions.itms.gm;

import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryFilter;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.util.JAXBConnectionManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * One gallery store (XML files) and one content-server tree for all tests of the JVM, since the
 * connection manager caches its root nodes for good; each test uses its own user names.
 */
public final class GalleryFixture {

	public static final File ROOT;
	public static final File XML_ROOT;

	static {
		try {
			ROOT = Files.createTempDirectory("gm-test").toFile();
			XML_ROOT = new File(ROOT, "gm-data");
			XML_ROOT.mkdirs();
			// The public store starts as an empty root and the supplied store with one user, so
			// both files exist and parse before the manager is initialized below.
			write(new File(XML_ROOT, "gm-public.xml"), "<GalleryManager/>");
			write(new File(XML_ROOT, "gm-supplied.xml"), "<GalleryManager><User name=\"supplied\"/></GalleryManager>");
			System.setProperty("gm.xml.root", XML_ROOT.getPath());
			System.setProperty("ralnoro.dav.root", new File(ROOT, "dav").getPath());
			Properties props = new Properties();
			props.setProperty("itrmgm.XMLRoot", XML_ROOT.getPath());
			props.setProperty("itrmgm.PublicXML", "gm-public.xml");
			props.setProperty("itrmgm.SuppliedXML", "gm-supplied.xml");
			JAXBConnectionManager.getInstance().initialize(props);
		} catch (IOException e) {
			// Thrown from class initialization, so every test touching the fixture errors out
			// rather than running on a half-built store.
			throw new IllegalStateException(e);
		}
	}

	private GalleryFixture() {
	}

	public static void write(File file, String text) throws IOException {
		// Missing parent directories are created first, so callers can write deep paths in one
		// call; an existing file is overwritten.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * The parent is a stub carrying only the given ID and access type, and the group gets the same
	 * access type; tests pass "MY_GALLERY_GROUPS_ID" to place a group at the top of the user's own
	 * tree.
	 */
	public static GalleryGroup group(String name, String parentID, String accessType) {
		GalleryGroup group = new GalleryGroup(name);
		GalleryGroup parent = new GalleryGroup();
		parent.setID(parentID);
		parent.setAccessType(accessType);
		group.setParent(parent);
		group.setAccessType(accessType);
		return group;
	}

	/**
	 * The gallery takes the parent's access type; filters are added in argument order, and with
	 * none it has no filters.
	 */
	public static Gallery gallery(String name, GalleryGroup parent, GalleryFilter... filters) {
		Gallery gallery = new Gallery(name);
		gallery.setParent(parent);
		gallery.setAccessType(parent.getAccessType());
		for (GalleryFilter filter : filters) {
			gallery.addFilter(filter);
		}
		return gallery;
	}

	public static GalleryFilter filter(String key, boolean dynamic, String... values) {
		GalleryFilter filter = new GalleryFilter(key, values);
		filter.setDynamic(dynamic);
		return filter;
	}
}
