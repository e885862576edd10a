/*
 * Exercises the XML-backed DAOs against the shared fixture store. Each test creates groups and
 * galleries for its own user through the factory's group and gallery DAOs. It then checks the
 * result either in the XML files under the fixture root or by reading objects back through the
 * DAOs. The private helpers turn DAO results into name lists and reach into the user's top group
 * or another user's shared entry. The store and the ID generator persist across tests in one JVM,
 * so the ID assertions depend on each user starting with no objects.
 */
package com.ralnoro.solutions.itms.gm.dao;

import static com.ralnoro.solutions.itms.gm.GalleryFixture.XML_ROOT;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.filter;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.gallery;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.group;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.read;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryFilter;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.util.Constants;
import com.ralnoro.solutions.itms.gm.util.IDGenerator;
import com.ralnoro.solutions.itms.gm.util.JAXBConnectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class XMLGalleryStoreTest {

	private final DAOFactory factory = DAOFactory.getFactory(Constants.XML_DAO);

	/**
	 * Assumes every element is a GalleryObject; any other type fails with ClassCastException.
	 */
	private static List<String> names(List<?> objects) {
		List<String> names = new ArrayList<String>();
		for (Object object : objects) {
			names.add(((GalleryObject) object).getName());
		}
		return names;
	}

	/** The child list of a group of the user's tree "My galleries". */
	private List<?> children(String user, String groupName) throws GMException {
		// A stub for the user's top group: its own ID is set to the fixed constant, since the
		// lookup goes by ID, not by name.
		GalleryGroup my = group("my", Constants.MY_GALLERY_GROUPS_ID, "PRIVATE");
		my.setID(Constants.MY_GALLERY_GROUPS_ID);
		// Returns the first top-level entry whose name matches, so with duplicate names the
		// earlier one wins.
		for (Object object : factory.getGroupDAO().getGalleryObjects(my, user, true)) {
			if (groupName.equals(((GalleryObject) object).getName())) {
				return ((GalleryGroup) object).getGalleryObjects();
			}
		}
		throw new AssertionError("no group " + groupName);
	}

	@Test
	public void groupAndGalleryAreSavedToThePrivateFileAndReadBack() throws Exception {
		// The returned group carries its generated ID, which the gallery built next needs for its
		// parent.
		GalleryGroup sales = (GalleryGroup) factory.getGroupDAO().createObject(group("Sales", "MY_GALLERY_GROUPS_ID", "PRIVATE"), "ann");
		Gallery gallery = gallery("Web servers", sales, filter("DomainCategory", false, "Web", "Mail"), filter("HOST", true, "web01"));
		factory.getGalleryDAO().createObject(gallery, "ann");

		// Private objects land in a per-user file whose name is built from the user name.
		File file = new File(XML_ROOT, "gm-private-ann.xml");
		assertTrue(read(file).contains("<Name>Web servers</Name>"));
		// A fresh JAXB context reads the file independently of the DAO, showing the nesting user,
		// then group, then gallery.
		com.ralnoro.solutions.itms.gm.jaxb.GalleryManager reloaded = (com.ralnoro.solutions.itms.gm.jaxb.GalleryManager) JAXBContext
				.newInstance(com.ralnoro.solutions.itms.gm.jaxb.GalleryManager.class).createUnmarshaller().unmarshal(file);
		assertEquals("Web servers", reloaded.getUser().get(0).getGroup().get(0).getGallery().get(0).getName());

		// Filters come back keyed by filter key, with all values and the dynamic flag preserved.
		HashMap<?, ?> filters = factory.getGalleryDAO().getFilters(gallery, "ann");
		GalleryFilter category = (GalleryFilter) filters.get("DomainCategory");
		assertEquals(2, category.getValues().size());
		assertFalse(category.isDynamic());
		assertTrue(((GalleryFilter) filters.get("HOST")).isDynamic());
	}

	@Test
	public void userMissingFromThePrivateFileIsAddedThere_andThePublicFileIsKept() throws Exception {
		// A public group must go to the public file; this is checked below by its name there.
		factory.getGroupDAO().createObject(group("Board", "MY_GALLERY_GROUPS_ID", "PUBLIC"), "jo");
		// The private file exists but lacks the user, so the DAO must add a user element instead
		// of creating the file.
		write(new File(XML_ROOT, "gm-private-ivy.xml"), "<GalleryManager/>");
		factory.getGroupDAO().createObject(group("Notes", "MY_GALLERY_GROUPS_ID", "PRIVATE"), "ivy");

		assertTrue(read(new File(XML_ROOT, "gm-private-ivy.xml")).contains("<Name>Notes</Name>"));
		assertTrue(read(new File(XML_ROOT, "gm-public.xml")).contains("<Name>Board</Name>"));
	}

	@Test
	public void ids_followTheHighestIdOfTheUserAcrossGroupsAndGalleries() throws Exception {
		// The group gets counter 0 and the gallery 1, so one counter is shared across types;
		// asking for GR next gives 2, one past the user's highest ID.
		GalleryGroup first = (GalleryGroup) factory.getGroupDAO().createObject(group("First", "MY_GALLERY_GROUPS_ID", "PRIVATE"), "dee");
		Gallery gallery = (Gallery) factory.getGalleryDAO().createObject(gallery("G", first), "dee");
		assertEquals("dee_GR_0", first.getID());
		assertEquals("dee_GL_1", gallery.getID());
		assertEquals("dee_GR_2", IDGenerator.getInstance("dee").generateNextID("GR"));
		try {
			// An unknown type prefix is refused with a GMException whose message names the prefix.
			IDGenerator.getInstance("dee").generateNextID("XX");
			fail();
		} catch (GMException expected) {
			assertTrue(expected.getMessage().contains("XX"));
		}
	}

	@Test
	public void movedGalleryLeavesItsOldGroup() throws Exception {
		GalleryGroup from = (GalleryGroup) factory.getGroupDAO().createObject(group("From", "MY_GALLERY_GROUPS_ID", "PRIVATE"), "cy");
		GalleryGroup to = (GalleryGroup) factory.getGroupDAO().createObject(group("To", "MY_GALLERY_GROUPS_ID", "PRIVATE"), "cy");
		Gallery gallery = (Gallery) factory.getGalleryDAO().createObject(gallery("Moving", from), "cy");

		// The new parent is set on the object, while the old parent ID and access type are passed
		// separately so the old entry can be found.
		gallery.setParent(to);
		factory.getGalleryDAO().updateObject(gallery, "cy", from.getID(), "PRIVATE");

		// Read back through the DAO: the gallery sits only in the new group, and the old group
		// stays but is empty.
		assertEquals(Collections.singletonList("Moving"), names(children("cy", "To")));
		assertTrue(children("cy", "From").isEmpty());
	}

	@Test
	public void groupMadePublicShowsInAnotherUsersTree_andPrivateOnlyToAdmins() throws Exception {
		GroupDAO groups = factory.getGroupDAO();
		GalleryGroup shared = (GalleryGroup) groups.createObject(group("Shared", "MY_GALLERY_GROUPS_ID", "PRIVATE"), "fay");
		groups.createObject(group("Secret", "MY_GALLERY_GROUPS_ID", "PRIVATE"), "fay");
		// changeAccess takes the objects with their new access type already set on them.
		shared.setAccessType("PUBLIC");
		groups.changeAccess(Collections.singletonList(shared), "fay");

		assertTrue(read(new File(XML_ROOT, "gm-public.xml")).contains("<Name>Shared</Name>"));
		// At level 1 another user sees only the group made public, found under its owner's entry.
		assertEquals(Collections.singletonList("Shared"), names(fayObjects(groups.getUserGalleryObjects("gus", 1, Locale.US))));
		// level 0 gets no "My galleries", level 2 (portal admin) sees private groups too
		assertEquals("USER_GROUPS_ID", ((GalleryGroup) groups.getUserGalleryObjects("gus", 0, Locale.US).get(0)).getID());
		assertTrue(names(fayObjects(groups.getUserGalleryObjects("gus", 2, Locale.US))).containsAll(java.util.Arrays.asList("Shared", "Secret")));
	}

	/**
	 * Assumes the shared group is the last entry of the tree and that each of its children is a
	 * group whose ID is the owner's user name.
	 */
	private static List<?> fayObjects(List<?> tree) {
		GalleryGroup shared = (GalleryGroup) tree.get(tree.size() - 1);
		for (Object user : shared.getGalleryObjects()) {
			if ("fay".equals(((GalleryGroup) user).getID())) {
				return ((GalleryGroup) user).getGalleryObjects();
			}
		}
		throw new AssertionError("fay not shared");
	}

	@Test
	public void errors_unknownGalleryNoObjectsAndCopyNameClash() throws Exception {
		GalleryGroup parent = (GalleryGroup) factory.getGroupDAO().createObject(group("Parent", "MY_GALLERY_GROUPS_ID", "PRIVATE"), "eve");
		Gallery ghost = gallery("Ghost", parent);
		// This ID was never generated for this user, so the update finds nothing and the error
		// carries the gallery name in Data1.
		ghost.setID("eve_GL_99");
		try {
			factory.getGalleryDAO().updateObject(ghost, "eve", parent.getID(), "PRIVATE");
			fail();
		} catch (GMException expected) {
			assertEquals("GalleryObjectsNotExists", expected.getCode());
			assertEquals("Ghost", expected.getExtendedData().get("Data1"));
		}
		try {
			// An empty list is refused with an error rather than treated as a no-op.
			factory.getGroupDAO().deleteObjects(new ArrayList<Object>(), "eve");
			fail();
		} catch (GMException expected) {
			assertEquals("No gallery objects to delete.", expected.getMessage());
		}
		factory.getGalleryDAO().createObject(gallery("Servers", parent), "eve");
		// The gallery candidate differs from the stored "Servers" only in case, yet it is
		// returned, so the clash check ignores case.
		GalleryObject clash = JAXBConnectionManager.getInstance().containsObject(parent, "eve",
				java.util.Arrays.asList(gallery("SERVERS", parent), group("Servers", parent.getID(), "PRIVATE")));
		assertEquals("SERVERS", clash.getName());
	}

	@Test
	public void aTopLevelGalleryIsListedOnceUnderMyGalleries() throws Exception {
		GalleryGroup my = group("my", Constants.MY_GALLERY_GROUPS_ID, "PRIVATE");
		my.setID(Constants.MY_GALLERY_GROUPS_ID);
		// The gallery sits directly under the user's top group, with no group in between.
		factory.getGalleryDAO().createObject(gallery("Top", my), "una");

		List<String> names = new ArrayList<String>();
		// Each entry is a list whose first element is the gallery; a single name shows the gallery
		// is not listed twice.
		for (Object entry : factory.getGroupDAO().getGalleries(my, "una")) {
			names.add(((GalleryObject) ((List<?>) entry).get(0)).getName());
		}
		assertEquals(Collections.singletonList("Top"), names);
	}
}
