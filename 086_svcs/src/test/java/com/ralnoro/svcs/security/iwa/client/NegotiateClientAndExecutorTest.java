package com.ralnoro.svcs.security.iwa.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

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
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;

import com.ralnoro.svcs.security.authentication.client.LogonFailureException;
import com.ralnoro.svcs.springframework.remoting.httpinvoker.Commons40HttpInvokerRequestExecutor;

/**
 * The HttpClient 4 transport against a local authentication endpoint and a local HTTP-invoker exporter.
 */
public class NegotiateClientAndExecutorTest {

	public interface Echo {
		String echo(String text);
	}

	private static Server server;

	private static String baseUrl;

	@BeforeClass
	public static void startServer() throws Exception {
		final HttpInvokerServiceExporter exporter = new HttpInvokerServiceExporter();
		exporter.setServiceInterface(Echo.class);
		exporter.setService(new Echo() {
			public String echo(String text) {
				return "echo " + text;
			}
		});
		exporter.afterPropertiesSet();
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
				String path = request.getServletPath() + (request.getPathInfo() == null ? "" : request.getPathInfo());
				// Both /cas/login and /nocas/login receive the cookie. Only /cas/retrieveTGT
				// returns a ticket, because /nocas/retrieveTGT falls through to 404.
				if (path.endsWith("/login")) {
					response.addHeader("Set-Cookie", "TGC=cookie; Path=/");
				} else if (path.equals("/cas/retrieveTGT")) {
					// The body is the ticket wrapped in double quotes; the logon test expects the
					// client to return TGT-7 without the quotes.
					response.getWriter().print("\"TGT-7\"");
				} else if (path.equals("/echo")) {
					try {
						exporter.handleRequest(request, response);
					} catch (javax.servlet.ServletException e) {
						throw new IOException(e);
					}
				} else {
					// Any other path gets a 404, including /missing, which the invoker test uses.
					response.sendError(404);
				}
			}
		}), "/*");
		server.setHandler(context);
		server.start();
		baseUrl = "http://127.0.0.1:" + connector.getLocalPort();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void logonReadsTheTicketGrantingTicket() {
		// The client is given the /cas base, so its requests reach the login and ticket paths
		// handled above.
		NegotiateAuthenticationClient client = new NegotiateAuthenticationClient(baseUrl + "/cas");
		client.logon();
		assertEquals("TGT-7", client.getTicketGrantingTicket());
	}

	@Test
	public void logonFailsWhenTheServerRefuses() {
		// Under /nocas, the ticket path gets a 404, and logon must throw LogonFailureException
		// with exactly this message.
		NegotiateAuthenticationClient client = new NegotiateAuthenticationClient(baseUrl + "/nocas");
		try {
			client.logon();
			fail("the server has no ticket-granting ticket to give");
		} catch (LogonFailureException expected) {
			assertEquals("Did not receive TGT cookie", expected.getMessage());
		}
	}

	/**
	 * Three refused logons on the same client must each finish with the expected failure. If one
	 * of them blocks, the timeout fails the test after 20 seconds instead of letting it hang.
	 */
	@Test(timeout = 20000)
	public void refusedLogonsLeaveConnectionsForTheNextLogon() {
		NegotiateAuthenticationClient client = new NegotiateAuthenticationClient(baseUrl + "/nocas");
		for (int i = 0; i < 3; i++) {
			try {
				client.logon();
				fail("the server has no ticket-granting ticket to give");
			} catch (LogonFailureException expected) {
				assertEquals("Did not receive TGT cookie", expected.getMessage());
			}
		}
	}

	/**
	 * One executor serves three calls that each get a 404 and then a successful call, all within
	 * 20 seconds, so the error responses must not stop later calls on that executor.
	 */
	@Test(timeout = 20000)
	public void invokerCallsAnswerAfterErrorStatuses() {
		Commons40HttpInvokerRequestExecutor executor = new Commons40HttpInvokerRequestExecutor();
		HttpInvokerProxyFactoryBean missing = new HttpInvokerProxyFactoryBean();
		missing.setServiceUrl(baseUrl + "/missing");
		missing.setServiceInterface(Echo.class);
		missing.setHttpInvokerRequestExecutor(executor);
		missing.afterPropertiesSet();
		for (int i = 0; i < 3; i++) {
			try {
				((Echo) missing.getObject()).echo("hi");
				fail("the server has no service at /missing");
			} catch (RemoteAccessException expected) {
			}
		}
		HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
		proxy.setServiceUrl(baseUrl + "/echo");
		proxy.setServiceInterface(Echo.class);
		proxy.setHttpInvokerRequestExecutor(executor);
		proxy.afterPropertiesSet();
		assertEquals("echo hi", ((Echo) proxy.getObject()).echo("hi"));
	}

	/**
	 * A new executor with nothing called before it, for comparison with the reused executor above.
	 */
	@Test
	public void invokerCallGoesThroughHttpClient4() {
		HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
		proxy.setServiceUrl(baseUrl + "/echo");
		proxy.setServiceInterface(Echo.class);
		proxy.setHttpInvokerRequestExecutor(new Commons40HttpInvokerRequestExecutor());
		proxy.afterPropertiesSet();
		assertEquals("echo hi", ((Echo) proxy.getObject()).echo("hi"));
	}
}
