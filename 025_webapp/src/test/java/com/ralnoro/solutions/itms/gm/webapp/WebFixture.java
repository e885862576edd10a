/*
 * Builds three sample report packages in the shared content tree in a static initializer that runs
 * once. It then starts the web application in process on that tree and waits for the gallery
 * context to report it is initialized. pkg writes one package folder with the attributes and two
 * content items a report is made of. call binds a mock request and session carrying a user context
 * to the current thread for the Flex proxies. The static block runs on first use of CONTEXT or any
 * method here.
 */
package com.ralnoro.solutions.itms.gm.webapp;

import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.dav.DAVFolder;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.solutions.itms.gm.GalleryFixture;
import com.ralnoro.solutions.itms.gm.webapp.actions.WebDavUpload;
import com.ralnoro.solutions.itms.gm.webapp.util.GMWebContext;

import flex.messaging.FlexContext;
import flex.messaging.HttpFlexSession;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletContext;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;

/**
 * The web application as web.xml starts it, on a content-server tree of report packages: the
 * Spring context, then the WebDavUpload servlet, which builds the report cache. Once per JVM.
 */
public final class WebFixture {

	/**
	 * Namespace prefix for the content server's own properties; pkg and the purge test set
	 * creation and expiry times with it.
	 */
	public static final String DAV = "{http://www.ralnoro.com/rnd/itech/WebDAV}";
	public static final ServletContext CONTEXT;

	static {
		try {
			File dav = new File(GalleryFixture.ROOT, "dav");
			GalleryFixture.write(new File(dav, ".users"), "gmadmin=gmadmin\n");
			new File(dav, "sasdav/Users").mkdirs();
			GalleryFixture.write(new File(dav, "sasdav/Reports/styles/itrm.css"), "body {}");
			DAVRepository reports = new DAVRepository();
			reports.connect("localhost", 8080, "gmadmin", "gmadmin", "/sasdav/Reports");
			// Two Web packages that differ by host and one Mail package; the report tests count on
			// this mix.
			pkg(reports, "Proj/Flow", "pkg00001", "Web", "Web hits::HOST=web01;;DATE=12/1/26", 0);
			pkg(reports, "Proj/Flow", "pkg00002", "Web", "Web errors::HOST=web02;;DATE=12/2/26", 0);
			pkg(reports, "Proj/Flow", "pkg00003", "Mail", "Mail queue::HOST=mail01", 0);

			// Finds the web root whether tests run in a module directory or in the project root.
			File web = new File("../025_webapp/src/main/webapp");
			MockServletContext context = new MockServletContext(
					(web.isDirectory() ? web : new File("025_webapp/src/main/webapp")).getPath(), new FileSystemResourceLoader());
			context.addInitParameter("application-name", "GalleryManager");
			context.addInitParameter("contextConfigLocation", "/WEB-INF/applicationContext.xml");
			new ContextLoader().initWebApplicationContext(context);
			// Assigned only after the Spring context has loaded, so a failure leaves the class
			// unusable instead of half set up.
			CONTEXT = context;
			new WebDavUpload().init(new MockServletConfig(context, "WebDavUpload"));
			// At most 200 checks 50 ms apart, about ten seconds; the loop ends silently if
			// initialization never completes.
			for (int i = 0; i < 200 && !GMWebContext.getInstance().isGMinitialized(); i++) {
				Thread.sleep(50);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private WebFixture() {
	}

	/** A report package with one report and its files, created daysOld days ago. */
	public static FolderInterface pkg(DAVRepository repository, String folder, String name, String category, String report, int daysOld)
			throws Exception {
		// Creating the parent folder first lets the package be made as a subfolder even in a fresh
		// tree.
		repository.file(folder).mkdirs();
		FolderInterface pkg = new DAVFolder(repository, folder).makeSubfolder(name);
		SimpleDateFormat format = new SimpleDateFormat("ddMMMyyyy:hh:mm:ss");
		// Plain attribute values are stored in single quotes; the report attribute joins the two
		// file names and the report text with "::".
		pkg.setAttribute("{}DomainCategory", "'" + category + "'");
		pkg.setAttribute("{}PXLocale", "'en_US'");
		pkg.setAttribute("{}Rpt1", "'" + name + ".htm::" + name + ".png::" + report + "'");
		// The long literal keeps the product out of int range: 40 days is 3,456,000,000 ms, past
		// the int maximum of 2,147,483,647.
		pkg.setAttribute(DAV + "creationDatetime", format.format(new Date(System.currentTimeMillis() - daysOld * 86400000L)));
		pkg.setAttribute(DAV + "expirationDatetime", "01Jan2099:00:00:00");
		pkg.update();
		// Each item's content is the report text wrapped in a paragraph element.
		for (String file : new String[] { name + ".htm", name + ".png" }) {
			MetadataInterface item = pkg.addNewItem(file, "binfile");
			((com.ralnoro.services.information.metadata.ContentInterface) item).setContent("<p>" + report + "</p>");
		}
		return pkg;
	}

	/** A Flex call of the user, with the groups the metadata server gives it. */
	public static MockHttpServletRequest call(String user, String... groups) {
		MockHttpServletRequest request = new MockHttpServletRequest(CONTEXT);
		MockHttpSession session = new MockHttpSession(CONTEXT);
		// The user name fills both name arguments; the groups are passed through as given,
		// possibly none.
		session.setAttribute("sas.framework.UserContext", new UserContext(user, user, groups));
		request.setSession(session);
		// Both thread locals are set, so later Flex calls on this thread see this request and its
		// session; other threads do not.
		FlexContext.setThreadLocalHttpRequest(request);
		FlexContext.setThreadLocalSession(HttpFlexSession.getFlexSession(request));
		return request;
	}
}
