/*
 * Starts Jetty on the loopback address with the replay filter in front of a servlet at /report
 * that prints "report". The status helper sends one GET and returns only the response code. The
 * server, and whatever requests the filter has seen, are shared by both tests, which therefore use
 * different session ids, s1 and s2, so their order doesn't change the results.
 */
package com.ralnoro.webapp.servlet.filters;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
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

/**
 * The replay blocker in front of a servlet in Jetty: a private URL from the portal opens once.
 */
public class UrlReplayBlockerFilterTest {

	private static Server server;

	private static String page;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new Server();
		// No port is set, so Jetty binds a free port chosen at start.
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		// With only REQUEST dispatch, the filter sees client requests and not forwards or
		// includes.
		context.addFilter(UrlReplayBlockerFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
				response.getWriter().print("report");
			}
		}), "/report");
		server.setHandler(context);
		server.start();
		// Built after start, because the real port is known only then.
		page = "http://127.0.0.1:" + connector.getLocalPort() + "/report";
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	private static int status(String query) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(page + query).openConnection();
		// getResponseCode sends the request and returns the status, 403 included, without
		// throwing; only reading the body would throw.
		return connection.getResponseCode();
	}

	@Test
	public void portalRequestPassesOnceAndItsReplayIsRefused() throws IOException {
		assertEquals(200, status("?saspfs_sessionid=s1&saspfs_sessionrequest=r1"));
		// The same session and request ids a second time are refused.
		assertEquals(403, status("?saspfs_sessionid=s1&saspfs_sessionrequest=r1"));
		// A new request id in the same session passes.
		assertEquals(200, status("?saspfs_sessionid=s1&saspfs_sessionrequest=r2"));
	}

	@Test
	public void requestWithoutPortalSessionPassesAndOneWithoutRequestIdIsRefused() throws IOException {
		assertEquals(200, status(""));
		// A session id with no request id is refused.
		assertEquals(403, status("?saspfs_sessionid=s2"));
	}
}
