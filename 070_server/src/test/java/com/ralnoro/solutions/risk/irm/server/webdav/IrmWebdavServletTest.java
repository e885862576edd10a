/*
 * Tests the WebDAV servlet inside a real embedded Tomcat. serve() copies the mid-tier Tomcat
 * folder, starts the mid-tier app server on a free port, and builds a federated area with one
 * landing-area folder and a libname file. It then starts the server setup and file version
 * service, and mounts IrmWebdavServlet under /SASIRMServer/irmwebdav. A servlet container
 * initializer supplies a user session factory whose local user is "irmuser". request() speaks raw
 * HTTP over a socket, and the single test walks the PROPFIND listing from the root to the user and
 * then into the landing-area folder. stop() shuts down Tomcat and then the app server.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import static org.junit.Assert.assertTrue;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.LocalUserContext;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.server.IrmServerSetup;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.GenericWebApplicationContext;

public class IrmWebdavServletTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static Tomcat tomcat;
	private static com.ralnoro.solutions.risk.irm.mid.AppServer appServer;

	@BeforeClass
	public static void serve() throws Exception {
		// the mid-tier host that the server runs in
		Path home = tmp.newFolder("mid").toPath();
		// Files.walk visits a directory before its contents, so each target directory exists
		// before files are copied into it. The first entry is the root itself, which resolves to
		// home, and creating it again is harmless.
		try (Stream<Path> paths = Files.walk(Paths.get("../069_mid/src/main/tomcat"))) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				// The relative path is turned into a string before resolving, so it is joined onto
				// the new home folder.
				Path target = home.resolve(Paths.get("../069_mid/src/main/tomcat").relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target); else Files.copy(p, target);
			}
		}
		// Port 0 makes the system choose a free port, and the socket is closed at once so the app
		// server can bind the recorded port.
		try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
			System.setProperty("com.ralnoro.solutions.risk.irm.mid.port", String.valueOf(socket.getLocalPort()));
		}
		System.setProperty("com.ralnoro.solutions.risk.irm.mid.noWIP", "true");
		System.setProperty("com.ralnoro.solutions.risk.irm.mid.soap.catalina.home", home.toString());
		appServer = new com.ralnoro.solutions.risk.irm.mid.AppServer();
		appServer.start();
		File pa = tmp.newFolder("pa"), fa = tmp.newFolder("fa.base");
		// The folder name under landing_area reappears below as a child of the user's folder in
		// the listing.
		new File(fa, "landing_area/12312026").mkdirs();
		new File(fa, "config").mkdirs();
		Files.write(new File(fa, "config/libnames.txt").toPath(), "ceg=%fa/landing_area\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty("com.ralnoro.solutions.risk.irm.server.pa", pa.getPath());
		System.setProperty("com.ralnoro.solutions.risk.irm.fa.base", fa.getPath());
		IrmServerSetup.start();
		ComputationServerEngine.getInstance().getFileVersionService().start();
		tomcat = new Tomcat();
		tomcat.setBaseDir(tmp.newFolder("tomcat").getPath());
		// Port 0 lets Tomcat choose a free port, which request() reads back from the connector.
		tomcat.setPort(0);
		Context ctx = tomcat.addContext("/SASIRMServer", tmp.newFolder("docs").getPath());
		// the platform's sign-in hands the web app its user session factory
		ctx.addServletContainerInitializer((classes, sc) -> {
			GenericWebApplicationContext wac = new GenericWebApplicationContext(sc);
			wac.getBeanFactory().registerSingleton("userSessionFactory", new UserSessionFactory() {
				public SessionContextInterface getLocalSession(SecurityContext securityContext) {
					// Only the local user is needed here, so no session is returned.
					return null;
				}

				public UserContextInterface getLocalUser() {
					LocalUserContext user = new LocalUserContext();
					// This name becomes the top-level folder that the first PROPFIND lists.
					user.setUserName("irmuser");
					return user;
				}
			});
			wac.refresh();
			// Stored under the root context attribute of the servlet context, where the web app's
			// root application context is kept.
			sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, wac);
		}, null);
		Tomcat.addServlet(ctx, "irmwebdav", new IrmWebdavServlet()).addInitParameter("listings", "true");
		ctx.addServletMappingDecoded("/irmwebdav/*", "irmwebdav");
		tomcat.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
		appServer.stop();
	}

	private static String request(String method, String path) throws Exception {
		try (Socket s = new Socket("localhost", tomcat.getConnector().getLocalPort())) {
			OutputStream out = s.getOutputStream();
			// HTTP/1.0 makes the server close the connection after answering, so transferTo below
			// ends at end of stream. Depth 1 asks PROPFIND for the resource and its direct
			// children, and Content-Length 0 says there is no body.
			out.write((method + " " + path + " HTTP/1.0\r\nHost: localhost\r\nDepth: 1\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.flush();
			InputStream in = s.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			in.transferTo(buf);
			// The returned text holds the status line, the headers and the body.
			return buf.toString("UTF-8");
		}
	}

	@Test
	public void browsesTheUsersBaseDates() throws Exception {
		String answer = request("PROPFIND", "/SASIRMServer/irmwebdav/");
		// 207 is the multi-status answer of PROPFIND, and Tomcat reports HTTP/1.1 although the
		// request used 1.0. The message argument prints the whole answer when the check fails.
		assertTrue(answer, answer.startsWith("HTTP/1.1 207"));
		assertTrue(answer, answer.contains("<D:href>/SASIRMServer/irmwebdav/irmuser/</D:href>"));

		answer = request("PROPFIND", "/SASIRMServer/irmwebdav/irmuser/");
		assertTrue(answer, answer.contains("/irmuser/12312026/</D:href>"));

		answer = request("PROPFIND", "/SASIRMServer/irmwebdav/irmuser/12312026/");
		assertTrue(answer, answer.startsWith("HTTP/1.1 207"));

		// A GET for a name that does not exist in the user's folder must answer 404.
		assertTrue(request("GET", "/SASIRMServer/irmwebdav/irmuser/nothing").startsWith("HTTP/1.1 404"));
	}
}
