package com.ralnoro.webapp.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.webapp.servlet.util.ServletUtil;
import com.ralnoro.webapp.themes.util.ThemesDescriptorFetcher;
import com.ralnoro.webapp.themes.util.ThemesRegistryInfo;

/**
 * Themes read from a themes server on localhost, and a banner rendered from one.
 */
public class BannerGeneratorTest {

	private static final Map<String, String> FILES = new HashMap<String, String>();

	private static Server server;

	private static String base;

	@BeforeClass
	public static void startServer() throws Exception {
		FILES.put("/themes/ThemeXMLFiles.config", "Plain.xml\n");
		FILES.put("/themes/Plain.xml", "<Theme name=\"Plain\"><Template name=\"banner\" file=\"banner.html\"/>"
				+ "<Image name=\"logo\" file=\"logo.gif\" width=\"20\" height=\"10\"/></Theme>");
		FILES.put("/themes/banner.html", "<div>%LOGO% %BANNER_TITLE%%BREADCRUMB1%</div>");
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
				String file = FILES.get(request.getRequestURI());
				if (file == null) {
					response.sendError(404);
				} else {
					response.getWriter().print(file);
				}
			}
		}), "/*");
		server.setHandler(context);
		server.start();
		base = "http://127.0.0.1:" + connector.getLocalPort();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void bannerIsRenderedFromAThemeReadFromTheThemesServer() throws Exception {
		final ThemesFactory factory = new ThemesFactory();
		ThemesRegistryInfo info = new ThemesRegistryInfo();
		info.setURI(base);
		final boolean[] complete = new boolean[1];
		new ThemesDescriptorFetcher(new ThemesFactoryInitializer() {
			public ThemesFactory getThemesFactory() {
				return factory;
			}

			public void initTaskComplete() {
				complete[0] = true;
			}
		}, info, 1, 0).run();
		assertTrue(complete[0]);
		assertTrue(factory.isValidTheme("Plain"));

		BannerGenerator banner = new BannerGenerator(factory.getTheme("Plain"));
		banner.setBannerTitle("Reports");
		assertEquals("<div><img src=\"" + base + "/themes/logo.gif\" width=\"20\" height=\"10\" border=\"0\"/> Reports</div>",
				banner.toString());
	}

	@Test
	public void missingThemeFileReadsAsNothing() throws IOException {
		assertEquals(null, ServletUtil.readUrl(new java.net.URL(base + "/themes/none.html"), 2, 0, false));
	}
}
