/*
 * Starts an embedded Jetty server whose three servlets write the same body in different ways, all
 * behind GZIPFilter, then fetches each path with HttpURLConnection. A client asking for gzip must
 * get a gzip body that inflates to exactly BODY; a client asking for identity must get the plain
 * bytes and no Content-Encoding header.
 */
package com.ralnoro.solutions.odcs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumSet;
import java.util.zip.GZIPInputStream;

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
 * The engine's web layer compresses a response for a client that accepts gzip, and leaves it alone
 * for one that does not.
 */
public class GZIPFilterTest {

	/**
	 * 7 + 4800 + 8 = 4815 characters of repetitive ASCII text, so also 4815 UTF-8 bytes.
	 */
	static final String BODY = "<cells>" + "1.5,2.5,".repeat(600) + "</cells>";
	static Server server;
	static int port;

	@BeforeClass
	public static void serve() throws Exception {
		// Port 0 lets the server bind any free port; the real port is read from the connector only
		// after start.
		server = new Server(0);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				resp.getOutputStream().write(BODY.getBytes("UTF-8"));
			}
		}), "/query");
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				// One write call per byte and then an explicit close: the filter must pass every
				// single-byte write through and finish the gzip stream on close.
				OutputStream out = resp.getOutputStream();
				for (byte b : BODY.getBytes("UTF-8")) {
					out.write(b);
				}
				out.close();
			}
		}), "/bytes");
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				OutputStream out = resp.getOutputStream();
				// The short draft stays in the uncommitted buffer, so resetBuffer can discard it;
				// through the filter, the client must receive only BODY.
				out.write("draft".getBytes("UTF-8"));
				resp.resetBuffer();
				out.write(BODY.getBytes("UTF-8"));
			}
		}), "/reset");
		// Mapped on every path for plain request dispatch, so all three servlets are wrapped.
		context.addFilter(GZIPFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		server.setHandler(context);
		server.start();
		port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/**
	 * Reads the stream to its end, closes it and returns the bytes.
	 */
	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return out.toByteArray();
	}

	@Test
	public void aGzipClientGetsTheBodyCompressed() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/query").openConnection();
		c.setRequestProperty("Accept-Encoding", "gzip");
		// Reading a header sends the request; HttpURLConnection does not inflate gzip itself,
		// hence the explicit GZIPInputStream.
		assertEquals("gzip", c.getHeaderField("Content-Encoding"));
		assertEquals(BODY, new String(read(new GZIPInputStream(c.getInputStream())), "UTF-8"));
	}

	String gunzip(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		c.setRequestProperty("Accept-Encoding", "gzip");
		return new String(read(new GZIPInputStream(c.getInputStream())), "UTF-8");
	}

	@Test
	public void singleByteWritesThenCloseKeepTheWholeBody() throws Exception {
		assertEquals(BODY, gunzip("/bytes"));
	}

	@Test
	public void aResetBufferStartsTheBodyOver() throws Exception {
		assertEquals(BODY, gunzip("/reset"));
	}

	@Test
	public void aPlainClientGetsThePlainBody() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/query").openConnection();
		c.setRequestProperty("Accept-Encoding", "identity");
		assertNull(c.getHeaderField("Content-Encoding"));
		assertEquals(BODY, new String(read(c.getInputStream()), "UTF-8"));
	}
}
