/*
 * A Jetty servlet on loopback serves the texts in FILES by request URI and answers 404 for any
 * other path. ThemesDescriptorFetcher reads the theme list and theme XML from it into a
 * ThemesFactory, and BannerGenerator renders a banner from the theme it finds there. The other
 * tests call ServletUtil directly: a missing file reads as null, a file URL fails on every
 * attempt, and an https theme URL goes through a proxy given by system properties, here a one-shot
 * socket that records the first line it receives.
 */
package com.ralnoro.webapp.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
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

	/**
	 * Keyed by request URI; filled before the server starts and only read by the servlet after
	 * that.
	 */
	private static final Map<String, String> FILES = new HashMap<String, String>();

	private static Server server;

	private static String base;

	@BeforeClass
	public static void startServer() throws Exception {
		// The config lists Plain.xml, which names the banner template and a logo image with its
		// width and height.
		FILES.put("/themes/ThemeXMLFiles.config", "Plain.xml\n");
		FILES.put("/themes/Plain.xml", "<Theme name=\"Plain\"><Template name=\"banner\" file=\"banner.html\"/>"
				+ "<Image name=\"logo\" file=\"logo.gif\" width=\"20\" height=\"10\"/></Theme>");
		// The template has the placeholders %LOGO%, %BANNER_TITLE% and %BREADCRUMB1%, which the
		// banner test expects to be filled.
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
		// A one-element array lets the anonymous initializer record completion, since it can only
		// capture final locals.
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
		// %LOGO% becomes an img tag whose URL is under base/themes/ with width 20 and height 10
		// from the XML; the unset %BREADCRUMB1% renders as nothing.
		assertEquals("<div><img src=\"" + base + "/themes/logo.gif\" width=\"20\" height=\"10\" border=\"0\"/> Reports</div>",
				banner.toString());
	}

	@Test
	public void missingThemeFileReadsAsNothing() throws IOException {
		// The servlet's 404 makes readUrl return null.
		assertEquals(null, ServletUtil.readUrl(new java.net.URL(base + "/themes/none.html"), 2, 0, false));
	}

	@Test(timeout = 20000)
	public void aThemeFileWhoseReadFailedCanBeAskedForAgain() throws IOException {
		URL url = new URL("file:/themes/banner.html");
		// The second attempt must throw again, so a failed read is not kept as a result for the
		// same URL; the timeout fails the test if a call hangs.
		for (int i = 0; i < 2; i++) {
			try {
				ServletUtil.getThemeFileAsString(url);
				fail("a file URL names no themes server");
			} catch (RuntimeException expected) {
			}
		}
	}

	@Test(timeout = 20000)
	public void aSecureThemeFileIsAskedOfTheThemeProxyThroughATunnel() throws Exception {
		// Port 0 on loopback with a backlog of 1; the thread below accepts a single connection.
		final ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		final String[] requestLine = new String[1];
		Thread proxyThread = new Thread() {
			@Override
			public void run() {
				try {
					Socket socket = proxy.accept();
					// Records the first line the client sends, then answers 403 so the tunnel is
					// never opened.
					requestLine[0] = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII")).readLine();
					socket.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes("US-ASCII"));
					socket.close();
				} catch (IOException e) {
					// An I/O error is stored in place of the line, so the final assertion shows
					// it.
					requestLine[0] = e.toString();
				}
			}
		};
		proxyThread.start();
		// These properties send readUrl's theme requests to the fake proxy; they are cleared in
		// the finally block so later tests don't use it.
		System.setProperty("sas.theme.http.proxyHost", "127.0.0.1");
		System.setProperty("sas.theme.http.proxyPort", String.valueOf(proxy.getLocalPort()));
		try {
			// The proxy's 403 makes the read fail, and readUrl returns null.
			assertEquals(null, ServletUtil.readUrl(new URL("https://themes.example/themes/banner.html"), 1, 0, true));
		} finally {
			System.clearProperty("sas.theme.http.proxyHost");
			System.clearProperty("sas.theme.http.proxyPort");
			proxy.close();
		}
		// join makes the proxy thread's write to requestLine visible before the assertion.
		proxyThread.join();
		// An https request through a proxy opens with a CONNECT to the host at port 443.
		assertEquals("CONNECT themes.example:443 HTTP/1.1", requestLine[0]);
	}
}
