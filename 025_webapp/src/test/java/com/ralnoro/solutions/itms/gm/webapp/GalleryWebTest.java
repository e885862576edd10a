/*
 * Drives the gallery web layer in process. Each test binds a Flex request and session for its own
 * user through WebFixture.call and then calls the Flex proxy classes directly. It checks results
 * through the proxies or in the XML store files. WebFixture's setup has already loaded the Spring
 * context and built the report cache from three sample packages, which the report and favourites
 * tests read. The purge test adds packages of its own in a separate folder and calls the purge
 * servlet with a mock request.
 */
package com.ralnoro.solutions.itms.gm.webapp;

import static com.ralnoro.solutions.itms.gm.GalleryFixture.XML_ROOT;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.filter;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.gallery;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.group;
import static com.ralnoro.solutions.itms.gm.GalleryFixture.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.solutions.itms.gm.core.FavoriteFolder;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.Report;
import com.ralnoro.solutions.itms.gm.core.ReportGallery;
import com.ralnoro.solutions.itms.gm.webapp.actions.PurgeServlet;
import com.ralnoro.solutions.itms.gm.webapp.flex.GalleryObjectsActionProxy;
import com.ralnoro.solutions.itms.gm.webapp.flex.ITMSCoreFlexProxy;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class GalleryWebTest {

	/**
	 * The group handed to WebFixture.call; with it the proxy reports access level 1.
	 */
	private static final String PERF = "ITMS Performance Managers";

	/**
	 * The gallery is unsaved and has a static category filter and a dynamic host filter; the
	 * report tests match it against the sample packages.
	 */
	private static Gallery webHosts(GalleryGroup parent) {
		return gallery("Web", parent, filter("DomainCategory", false, "Web"), filter("HOST", true, "web01"));
	}

	@Test
	public void clientInfoTreeAndSaveThroughTheGalleryProxy() throws Exception {
		// The proxies get their user from the Flex request this call binds to the current thread,
		// so it must come before them.
		WebFixture.call("hal", PERF);
		ITMSCoreFlexProxy proxy = new ITMSCoreFlexProxy();
		assertEquals(1, proxy.getClientInfo().get("accessLevel"));

		GalleryGroup group = proxy.saveGalleryGroup(group("Ops", "MY_GALLERY_GROUPS_ID", "PRIVATE"), null, null);
		GalleryGroup other = proxy.saveGalleryGroup(group("Other", "MY_GALLERY_GROUPS_ID", "PRIVATE"), null, null);
		Gallery gallery = proxy.saveGallery(webHosts(group));
		gallery.setParent(other);
		// Moves the gallery: its parent is now Other, and the old parent ID and access type go
		// alongside.
		proxy.updateGallery(gallery, group.getID(), "PRIVATE");
		gallery.setDesc("renamed in place"); // same parent, as a new string: no clash with itself
		proxy.updateGallery(gallery, new String(other.getID()), "PRIVATE");

		GalleryGroup my = (GalleryGroup) proxy.getUserGalleryObjects().get(0);
		assertEquals("MY_GALLERY_GROUPS_ID", my.getID());
		// Index 1 relies on the user's groups listing in creation order, Ops then Other.
		GalleryGroup otherRead = (GalleryGroup) my.getGalleryObjects().get(1);
		assertEquals("Web", ((Gallery) otherRead.getGalleryObjects().get(0)).getName());
		try {
			// A second gallery named Web in Other clashes with the moved one and is refused.
			proxy.saveGallery(webHosts(other));
			fail();
		} catch (GMException expected) {
			assertEquals("GalleryObjectsExists", expected.getCode());
		}
	}

	@Test
	public void bulkChangeAccessCopyAndDelete() throws Exception {
		WebFixture.call("ida");
		ITMSCoreFlexProxy proxy = new ITMSCoreFlexProxy();
		GalleryObjectsActionProxy actions = new GalleryObjectsActionProxy();
		GalleryGroup group = proxy.saveGalleryGroup(group("Team", "MY_GALLERY_GROUPS_ID", "PRIVATE"), null, null);
		GalleryGroup target = proxy.saveGalleryGroup(group("Target", "MY_GALLERY_GROUPS_ID", "PRIVATE"), null, null);
		Gallery gallery = proxy.saveGallery(webHosts(group));

		// The new access type is passed as an argument; the local group object still says PRIVATE
		// until it is set below.
		actions.changeAccess(Arrays.asList(group), "PUBLIC");
		assertTrue(read(new File(XML_ROOT, "gm-public.xml")).contains("<Name>Team</Name>"));

		// The copy is stored under the new name given; a later copy whose name differs only in
		// case is refused and carries that name in Data1.
		assertTrue(actions.copyObjects(Arrays.asList(webHosts(group)), target, "Web copy", "copied"));
		try {
			actions.copyObjects(Arrays.asList(webHosts(group)), target, "web COPY", "again");
			fail();
		} catch (GMException expected) {
			assertEquals("GalleryObjectsExists", expected.getCode());
			assertEquals("web COPY", ((Map<?, ?>) expected.getExtendedData()).get("Data1"));
		}

		// Brings the local object in line with the stored group, which is now public, before
		// deleting it.
		group.setAccessType("PUBLIC");
		actions.deleteObjects(Arrays.asList(group, target));
		assertFalse(read(new File(XML_ROOT, "gm-public.xml")).contains("<Name>Team</Name>"));
		assertFalse(read(new File(XML_ROOT, "gm-private-ida.xml")).contains("<Name>Target</Name>"));
	}

	@Test
	public void reportGalleryFromStaticAndDynamicFilter() throws Exception {
		WebFixture.call("jo");
		ITMSCoreFlexProxy proxy = new ITMSCoreFlexProxy();
		Gallery gallery = webHosts(group("x", "MY_GALLERY_GROUPS_ID", "PRIVATE"));

		// Static reading matches both Web packages by category; dynamic reading also applies the
		// host filter web01, leaving only the "Web hits" package.
		assertEquals(2, proxy.getReportGallery(gallery, true).getReports().size());
		ReportGallery dynamic = proxy.getReportGallery(gallery, false);
		assertEquals(1, dynamic.getReports().size());
		assertEquals("Web hits", ((Report) dynamic.getReports().get(0)).getProperty("descr"));
		// The report's properties include the gallery's category filter value.
		assertTrue(proxy.getReportProperties((Report) dynamic.getReports().get(0)).toString().contains("DomainCategory=Web"));
	}

	@Test
	public void favouriteFolderGetsAndLosesAReport() throws Exception {
		WebFixture.call("kim");
		ITMSCoreFlexProxy proxy = new ITMSCoreFlexProxy();
		proxy.getClientInfo(); // connects the user's favourites repository and makes its folder
		Report report = (Report) proxy.getReportGallery(webHosts(group("x", "MY_GALLERY_GROUPS_ID", "PRIVATE")), false).getReports().get(0);
		FavoriteFolder folder = new FavoriteFolder();
		folder.setName("Mine");
		// The returned folder is kept, since it is the stored one that the later calls work on.
		folder = proxy.createFavoriteFolder(folder);

		// The returned list, not the report passed in, is what deleteReports takes later.
		List<?> added = proxy.addReports(Collections.singletonList(report), folder);
		FavoriteFolder read = (FavoriteFolder) proxy.getAllFavoriteFolders().get(0);
		assertEquals("Mine", read.getName());
		assertEquals("Web hits", ((Report) read.getChildren().get(0)).getProperty("descr"));

		proxy.deleteReports(added);
		assertTrue(((FavoriteFolder) proxy.getAllFavoriteFolders().get(0)).getChildren().isEmpty());
		// Deleting the folder read back leaves the user with no folders at all.
		proxy.deleteFavoriteObjects(Collections.<Object> singletonList(read));
		assertTrue(proxy.getAllFavoriteFolders().isEmpty());
	}

	@Test
	public void purgeDeletesExpiredAndOlderThanNDays_andRefusesWrongPassword() throws Exception {
		DAVRepository reports = new DAVRepository();
		// Connects as the admin account written into the content tree's user file.
		reports.connect("localhost", 8080, "gmadmin", "gmadmin", "/sasdav/Reports");
		// Three packages in their own folder: one 40 days old, one new, and one new whose expiry
		// is set to a past time below.
		WebFixture.pkg(reports, "Old/Flow", "pkg00010", "Mail", "Old mail::NONE", 40);
		WebFixture.pkg(reports, "Old/Flow", "pkg00011", "Mail", "New mail::NONE", 0);
		com.ralnoro.services.information.metadata.FolderInterface expired = WebFixture.pkg(reports, "Old/Flow", "pkg00012", "Mail", "Expired::NONE", 0);
		expired.setAttribute(WebFixture.DAV + "expirationDatetime", "01Jan2020:00:00:00");
		expired.update();

		// A wrong password gets 401 and must leave the old package in place.
		MockHttpServletResponse refused = purge("wrong");
		assertEquals(401, refused.getStatus());
		assertTrue(reports.file("Old/Flow/pkg00010").isDirectory());

		// With noDaysOld 30, the 40-day package and the expired one are deleted and the new one
		// stays.
		MockHttpServletResponse done = purge("gmadmin");
		assertEquals(200, done.getStatus());
		assertFalse(reports.file("Old/Flow/pkg00010").exists());
		assertTrue(reports.file("Old/Flow/pkg00011").isDirectory());
		assertFalse(reports.file("Old/Flow/pkg00012").exists());
	}

	/**
	 * A GET to the purge servlet for the Old folder as the admin user with a 30-day cut-off; only
	 * the password varies between calls.
	 */
	private static MockHttpServletResponse purge(String password) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(WebFixture.CONTEXT, "GET", "/purge");
		request.addParameter("url", "/sasdav/Reports/Old");
		request.addParameter("user", "gmadmin");
		request.addParameter("password", password);
		request.addParameter("noDaysOld", "30");
		MockHttpServletResponse response = new MockHttpServletResponse();
		new PurgeServlet().service(request, response);
		return response;
	}
}
