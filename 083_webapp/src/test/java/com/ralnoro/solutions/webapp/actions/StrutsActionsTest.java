/*
 * Runs the Struts actions in a Jetty server on a loopback port and checks what they do over HTTP.
 * The server has two contexts, and each one sends every request through ContainerLogon, which runs
 * it as the JAAS subject "alice", and then through the server authentication filter. Setup first
 * registers a stub user service in the discovery service, which answers repository searches by
 * matching text in each filter's string form. It also attaches a log4j appender to the broker
 * logger, so the events can be counted. Each test opens connections without following redirects
 * and asserts on the status, the Location header, the text from /page, or the shared granted and
 * events lists. Tests that span two requests copy the first response's Set-Cookie into the second,
 * so both requests share one HTTP session.
 */
package com.ralnoro.solutions.webapp.actions;

import static com.ralnoro.solutions.webapp.TestMetadata.list;
import static com.ralnoro.solutions.webapp.TestMetadata.metadata;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import javax.security.auth.Subject;
import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.TableModel;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import org.apache.struts.action.ActionServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.metadata.remote.AccessControlEntry;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.RoleInterface;
import com.ralnoro.services.ServiceAttributeInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.MetadataAttribute;
import com.ralnoro.services.security.Permission;
import com.ralnoro.services.security.PermissionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.webapp.TestDirectives;
import com.ralnoro.solutions.webapp.TestDirectives.Directive;
import com.ralnoro.solutions.webapp.servlet.weblogic.ServerAuthenticationFilter;

/**
 * The framework's Struts actions served by Jetty behind the server authentication filter, as a solutions web
 * application joins them: the user logged on to the container (a JAAS subject) gets a platform session.
 */
public class StrutsActionsTest {

	/** The permissions set on the object OBJ1, and its updates. */
	private static final List<String> granted = Collections.synchronizedList(new ArrayList<String>());

	/** The events that the event broker was handed. */
	private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Created and started once in startServer and stopped in stopServer, so every test talks to
	 * the same running server.
	 */
	private static Server server;

	/**
	 * The scheme, host and port the connector actually bound; open prepends it to each path, so
	 * the tests never hard-code a port.
	 */
	private static String base;

	/**
	 * Held only so that stopServer can stop the directives after the server.
	 */
	private static TestDirectives directives;

	/**
	 * Collects the broker's log messages as the event record; requiresLayout returns false because
	 * append reads the raw message object, not formatted text.
	 */
	private static final AppenderSkeleton eventLog = new AppenderSkeleton() {
		protected void append(LoggingEvent event) {
			// String.valueOf turns a null message into "null" rather than throwing, so append
			// never fails.
			events.add(String.valueOf(event.getMessage()));
		}

		public void close() {
		}

		public boolean requiresLayout() {
			return false;
		}
	};

	/**
	 * The order matters: the broker service and logger are set up, the stub services and
	 * directives are registered, and only then does Jetty start, so the contexts and the
	 * ActionServlet, which loads at startup, never run without them.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		// the event broker deployed by config/remoteservices.properties, which logs the events
		SASServicesFactory.getEventBrokerService();
		Logger broker = Logger.getLogger("com.ralnoro.services.events.broker");
		// An explicit INFO level lets messages at INFO and above reach eventLog whatever the root
		// logger is set to.
		broker.setLevel(Level.INFO);
		broker.addAppender(eventLog);
		// the user service of the deployment of config/remoteservices.properties; its users see the identities of the
		// "Foundation" repository, and the object OBJ1, on which bob holds a permission
		final List<IdentityInterface> persons = Arrays.asList(identity("alice", Person.class),
				identity("bob", Person.class));
		// Admins is built as a Role, and Role extends Group, so an "IdentityGroup " search returns
		// it next to Sales; the search test expects only Sales in the table.
		final List<IdentityInterface> groups = Arrays.asList(identity("Sales", Group.class),
				identity("Admins", Role.class));
		// One access control entry whose identities hold only bob's repository entity, reached
		// through the object's repository entity.
		final AssociationList bobsEntry = list();
		bobsEntry.add(metadata(AccessControlEntry.class, "getIdentities", list(persons.get(1).getRepositoryEntity())));
		// The object OBJ1: both of its views of access controls name bob alone (persons.subList(1,
		// 2) is just bob), and setPermission and update append to granted in call order, so a test
		// can assert the exact sequence.
		final MetadataInterface object = new MetadataInterface() {
			public Object getRepositoryEntity() {
				return metadata(Root.class, "getAccessControls", bobsEntry);
			}

			public List getAccessControls() {
				return Arrays.asList(metadata(AccessControlEntryInterface.class, "getIdentities", persons.subList(1, 2)));
			}

			// Each permission is recorded as type, name and identity name, for example "GRANT Read
			// bob"; the cast assumes the caller passes a Permission.
			public void setPermission(IdentityInterface identity, PermissionInterface permission) throws RemoteException {
				granted.add(((Permission) permission).getType() + " " + ((Permission) permission).getName() + " "
						+ identity.getName());
			}

			public void update() {
				granted.add("update");
			}
		};
		// The permission definitions returned for a GRANT permission search, in this fixed order,
		// which is the order the add test expects.
		final List<MetadataInterface> permissions = Arrays.asList(metadata(MetadataInterface.class, "getName",
				"ReadMetadata"), metadata(MetadataInterface.class, "getName", "Read"), metadata(MetadataInterface.class,
				"getName", "WriteMetadata"));
		final RepositoryInterface identities = new RepositoryInterface() {
			public String getName() {
				return "Foundation";
			}

			// Decides everything from filter.toString(). An OBJ1 id match returns the object, a
			// GRANT permission-type query returns the permissions, and otherwise the leading kind
			// word chooses persons, groups or an empty list. Within that list, a " Name 0 <name> "
			// substring narrows the result to that single identity. For example, text starting
			// "Person " and containing " Name 0 bob " yields [bob], while a name matching no one
			// returns every person of the kind.
			public List search(com.ralnoro.services.information.Filter filter) throws RemoteException {
				String search = filter.toString();
				if (search.contains(" Id 0 OBJ1 ")) {
					return Collections.singletonList(object);
				}
				if (search.startsWith("Permission Type 0 GRANT ")) {
					return permissions;
				}
				List<IdentityInterface> found = search.startsWith("Person ") ? persons
						: search.startsWith("IdentityGroup ") ? groups : Collections.<IdentityInterface> emptyList();
				for (IdentityInterface identity : found) {
					if (search.contains(" Name 0 " + identity.getName() + " ")) {
						return Collections.singletonList(identity);
					}
				}
				return found;
			}
		};
		// Every user id gets a context named after that id, whose only repository is the stub, so
		// the logged-on alice sees Foundation's identities and the object OBJ1.
		DiscoveryService.defaultInstance().addService(new UserServiceInterface() {
			public UserContextInterface getUser(final String userId) {
				return new UserContextInterface() {
					public String getName() {
						return userId;
					}

					public List getRepositories() {
						return Collections.singletonList(identities);
					}
				};
			}
		}, new ServiceAttributeInterface[] { new MetadataAttribute(null, "Solutions", "SoftwareComponent", null) });

		// the directives of the application "WebFW Test": "Next" (a page of the application) and "Go", that refers to it
		directives = new TestDirectives(new Directive("WebFW Test", "Next", "", "visible", new String[] { "Directive.type",
				"url", "Directive.uri", "/next.jsp" }), new Directive("WebFW Test", "Go", "", "visible", new String[] {
				"Directive.type", "ref", "Directive.actual", "Next" }), new Directive("WebFW Test", "Notify", "", "visible",
				new String[] { "Directive.type", "event", "Directive.event", "SAS.Solutions.Refresh", "Directive.event-type",
						"async" }));

		// The connector has no port set, so Jetty binds a free one when it starts, and
		// getLocalPort is read only after server.start().
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		// Both contexts serve the same classpath resources; only their path and Struts
		// configuration differ.
		org.eclipse.jetty.server.handler.HandlerCollection contexts = new org.eclipse.jetty.server.handler.HandlerCollection();
		contexts.addHandler(application("/app", "/WEB-INF/struts-config.xml"));
		// The second context loads a separate Struts configuration; the last test expects this
		// context to refuse requests with 403.
		contexts.addHandler(application("/licensed", "/WEB-INF/struts-config-licensed.xml"));
		server.setHandler(contexts);
		server.start();
		base = "http://127.0.0.1:" + connector.getLocalPort();
	}

	/**
	 * Builds one web application at the given path: the two filters, the ActionServlet for *.do,
	 * and three helper servlets that the tests and the action forwards use.
	 */
	private static ServletContextHandler application(String path, String strutsConfig) {
		// Sessions are enabled so the cookie a response sets can carry state into a later request.
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath(path);
		context.setBaseResource(Resource.newClassPathResource("/webfw"));
		// The application name must equal the one in the directives ("WebFW Test") for Director to
		// find Next, Go and Notify.
		context.setInitParameter("application-name", "WebFW Test");
		// Filters with the same mapping run in the order they are added, so ContainerLogon wraps
		// the authentication filter, which then runs inside alice's subject.
		context.addFilter(ContainerLogon.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		context.addFilter(ServerAuthenticationFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		ServletHolder struts = new ServletHolder("action", ActionServlet.class);
		struts.setInitParameter("config", strutsConfig);
		// A positive init order loads the ActionServlet at startup, so a bad Struts configuration
		// surfaces when the server starts.
		struts.setInitOrder(1);
		context.addServlet(struts, "*.do");
		// Renders whichever result the request holds: table rows when a table model is set,
		// otherwise error message keys, otherwise the dialog attributes. Each item ends with a
		// space.
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
				TableModel found = (TableModel) request.getAttribute(ProcessUsersAndGroupsAction.TABLE_MODEL);
				ActionMessages errors = (ActionMessages) request.getAttribute(Globals.ERROR_KEY);
				if (found != null) {
					// Each row prints columns 0, 3, 4 and 5 joined by colons, for example
					// "bob:checked:disabled:person_bob ".
					for (int row = 0; row < found.getRowCount(); row++) {
						response.getWriter().print(found.getValueAt(row, 0) + ":" + found.getValueAt(row, 3) + ":"
								+ found.getValueAt(row, 4) + ":" + found.getValueAt(row, 5) + " ");
					}
				} else if (errors != null) {
					for (Iterator i = errors.get(); i.hasNext();) {
						response.getWriter().print(((ActionMessage) i.next()).getKey() + " ");
					}
				} else {
					response.getWriter().print("title=" + request.getAttribute(VisualsHelper.PAGE_TITLE) + " addAction="
							+ request.getAttribute("addAction") + " searchAction=" + request.getAttribute("searchAction"));
				}
			}
		}), "/page");
		// a page that keeps a map of fields in the session, for the event directives
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest request, HttpServletResponse response) {
				// Leaves an empty map in the session under "fields", the key the Notify test
				// passes as _mapKey.
				request.getSession().setAttribute("fields", new HashMap<String, String>());
			}
		}), "/fields");
		// a page that fails with an error, not an exception
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
					IOException {
				// The attribute holds an Error rather than an Exception; the test checks that its
				// message still reaches the error page and the broker.
				request.setAttribute("com.ralnoro.web.EXCEPTION", new StackOverflowError("Nested too deep."));
				request.getRequestDispatcher("/Error.do").forward(request, response);
			}
		}), "/deep");
		return context;
	}

	@AfterClass
	public static void stopServer() throws Exception {
		// The appender is removed last, so no later use of the broker logger in this JVM keeps
		// adding to events.
		server.stop();
		directives.stop();
		Logger.getLogger("com.ralnoro.services.events.broker").removeAppender(eventLog);
	}

	/** An identity of the metadata server, of its own repository entity. */
	private static IdentityInterface identity(String name, Class<? extends IdentityInterface> kind) {
		// Passes method-name and value pairs to metadata, deriving the description and entity from
		// the name; for "bob" these are "bob's description" and "bob entity".
		return metadata(kind, "getName", name, "getDescription", name + "'s description", "getRepositoryEntity",
				name + " entity");
	}

	private interface Person extends IdentityInterface, PersonInterface {
		/**
		 * Redeclared with a typed list in place of the inherited declaration.
		 */
		List<IdentityGroupInterface> getIdentityGroups() throws RemoteException, ServiceException;
	}

	private interface Group extends IdentityGroupInterface {
	}

	/**
	 * Because a role is also a Group, it answers group searches too.
	 */
	private interface Role extends Group, RoleInterface {
	}

	@Test
	public void dialogActionPreparesThePage() throws IOException {
		// Director-style actions forward to /page, so the body is the three dialog attributes
		// printed there.
		HttpURLConnection connection = open("/app/PrepareAddUsersAndGroups.do");
		assertEquals(200, connection.getResponseCode());
		assertEquals("title=Add Users and Groups addAction=/ProcessAddUsersAndGroups searchAction=/FindThem",
				read(connection));
	}

	@Test
	public void userAndGroupSearchListsTheIdentitiesWithTheirPermissions() throws IOException {
		// A search of "*" for both users and groups, with Sales already checked, against the
		// object OBJ1.
		HttpURLConnection connection = open("/app/ProcessSearchUsersAndGroups.do?command=find&search=*&users=true"
				+ "&groups=true&objectId=OBJ1&checkedItems=group_Sales");
		assertEquals(200, connection.getResponseCode());
		// the logged-on user and the roles are left out; bob holds a permission on the object, Sales is checked
		assertEquals("bob:checked:disabled:person_bob Sales:checked::group_Sales ", read(connection));
	}

	@Test
	public void personAddedToTheObjectGetsReadAndIsDeniedTheOtherPermissions() throws IOException {
		// The search is only there to open the session that the add request reuses through its
		// cookie.
		HttpURLConnection search = open("/app/ProcessSearchUsersAndGroups.do?command=find&search=b&users=true&objectId=OBJ1");
		assertEquals(200, search.getResponseCode());
		// Cleared after the search, so granted holds only the calls the add makes.
		granted.clear();
		HttpURLConnection add = open("/app/ProcessAddUsersAndGroups.do?command=add&objectId=OBJ1&checkedItems=person_bob");
		add.setRequestProperty("Cookie", search.getHeaderField("Set-Cookie"));
		assertEquals(200, add.getResponseCode());
		// Bob gets the two read permissions, WriteMetadata is denied, and the object is updated
		// once at the end.
		assertEquals(Arrays.asList("GRANT ReadMetadata bob", "GRANT Read bob", "DENY WriteMetadata bob", "update"), granted);
	}

	@Test
	public void cancelledChoiceGrantsNothing() throws IOException {
		HttpURLConnection search = open("/app/ProcessSearchUsersAndGroups.do?command=find&search=b&users=true&objectId=OBJ1");
		assertEquals(200, search.getResponseCode());
		granted.clear();
		// The choice comes in as a radio button, and the command is cancel, so no permission or
		// update call is expected.
		HttpURLConnection cancel = open("/app/ProcessAddUsersAndGroups.do?command=cancel&useRadioBoxes=true&objectId=OBJ1"
				+ "&userRadioButtons=person_bob");
		cancel.setRequestProperty("Cookie", search.getHeaderField("Set-Cookie"));
		assertEquals(200, cancel.getResponseCode());
		assertEquals(Collections.emptyList(), granted);
	}

	@Test
	public void searchWithoutTextOrKindIsRefusedByTheForm() throws IOException {
		// In a query string "+" decodes to a space, so the search text is blank and neither users
		// nor groups is set; both required-field keys are printed.
		HttpURLConnection connection = open("/app/ProcessSearchUsersAndGroups.do?command=find&search=+&objectId=OBJ1");
		assertEquals(200, connection.getResponseCode());
		assertEquals("AddUsersAndGroupsForm.search.required.txt AddUsersAndGroupsForm.users.or.groups.required.txt ",
				read(connection));
	}

	@Test
	public void directorForwardsToTheUrlWithThePlatformSession() throws IOException {
		HttpURLConnection connection = open("/app/Director.do?_url=/next.jsp&x=1");
		assertEquals(302, connection.getResponseCode());
		String location = connection.getHeaderField("Location");
		// The pattern allows an optional jsessionid path parameter, then requires a 36-character
		// session id of hex digits and hyphens, then keeps the caller's x=1.
		assertTrue(location, location.matches(".*/app/next\\.jsp(;jsessionid=[^?]*)?\\?saspfs_sessionid=[0-9a-f-]{36}&x=1"));
	}

	@Test
	public void directorFollowsTheDirectiveOfTheApplication() throws IOException {
		// Go is a ref directive pointing to Next, whose uri is /next.jsp, so the redirect matches
		// the one for _url.
		HttpURLConnection connection = open("/app/Director.do?_directive=Go&x=1");
		assertEquals(302, connection.getResponseCode());
		String location = connection.getHeaderField("Location");
		assertTrue(location, location.matches(".*/app/next\\.jsp(;jsessionid=[^?]*)?\\?saspfs_sessionid=[0-9a-f-]{36}&x=1"));
	}

	@Test
	public void failedDirectorRequestIsReportedToTheEventBroker() throws IOException {
		events.clear();
		// Both _url and _href are given, which Director refuses. The error page comes back with
		// 200, and exactly one error event is logged.
		HttpURLConnection connection = open("/app/Director.do?_url=/next.jsp&_href=http://elsewhere/");
		assertEquals(200, connection.getResponseCode());
		assertTrue(read(connection).startsWith("title=Error "));
		assertEquals(1, events.size());
		String event = events.get(0);
		assertTrue(event, event.startsWith("event: <Event name=\"SAS.Solutions.ErrorOccurred\" "));
		assertTrue(event, event.contains("Give only one of _url, _directive and _href."));
		assertTrue(event, event.contains("<Property name=\"Email.DefaultFrom\" value=\"Solutions Error Reporter@webhost.example.com\"/>"));
		assertTrue(event, event.contains("Type: Web Framework Test"));
		assertTrue(event, event.contains("User: alice"));
	}

	@Test
	public void eventDirectiveForwardedToAnotherSiteTakesNoPlatformSession() throws IOException {
		events.clear();
		// This request creates the session holding the "fields" map; its cookie carries that
		// session into the Director call.
		HttpURLConnection fields = open("/app/fields");
		assertEquals(200, fields.getResponseCode());
		HttpURLConnection connection = open("/app/Director.do?_directive=Notify&_mapKey=fields"
				+ "&_fwd=http://www.example.org/next.jsp");
		connection.setRequestProperty("Cookie", fields.getHeaderField("Set-Cookie"));
		assertEquals(302, connection.getResponseCode());
		// The target on another site is used unchanged, with no session id parameter appended.
		assertEquals("http://www.example.org/next.jsp", connection.getHeaderField("Location"));
		// Only the Notify directive's event is logged.
		assertEquals(1, events.size());
	}

	@Test
	public void eventDirectiveWithoutAMapKeySendsItsEvent() throws IOException {
		events.clear();
		// Without _mapKey the event is still sent, and the local target gets the session id
		// parameter and nothing else.
		HttpURLConnection connection = open("/app/Director.do?_directive=Notify&_fwd=/next.jsp");
		assertEquals(302, connection.getResponseCode());
		String location = connection.getHeaderField("Location");
		assertTrue(location, location.matches(".*/app/next\\.jsp(;jsessionid=[^?]*)?\\?saspfs_sessionid=[0-9a-f-]{36}"));
		assertEquals(1, events.size());
	}

	@Test
	public void directorLeadsOnlyToThisServer() throws IOException {
		// A path on this server redirects, while an absolute link to another host, whether given
		// as _href or _url, ends on the error page.
		assertEquals(302, open("/app/Director.do?_href=/app/next.jsp").getResponseCode());
		assertTrue(read(open("/app/Director.do?_href=http://www.example.org/")).startsWith("title=Error "));
		assertTrue(read(open("/app/Director.do?_url=http://www.example.org/next.jsp")).startsWith("title=Error "));
	}

	@Test
	public void urlRedirectLeadsOnlyToThisServer() throws IOException {
		HttpURLConnection connection = open("/app/URLRedirect.do?url=/app/next.jsp");
		assertEquals(302, connection.getResponseCode());
		assertTrue(connection.getHeaderField("Location"), connection.getHeaderField("Location").endsWith("/app/next.jsp"));
		// URLRedirect answers a target on another host with 500, not the error page.
		assertEquals(500, open("/app/URLRedirect.do?url=http://www.example.org/").getResponseCode());
	}

	@Test
	public void errorThatIsNoExceptionIsReportedOnTheErrorPage() throws IOException {
		events.clear();
		// The error is thrown in /deep and forwarded to Error.do; exactly one event must carry its
		// message.
		HttpURLConnection connection = open("/app/deep");
		assertEquals(200, connection.getResponseCode());
		assertTrue(read(connection).startsWith("title=Error "));
		assertEquals(1, events.size());
		assertTrue(events.get(0), events.get(0).contains("Nested too deep."));
	}

	@Test
	public void solutionsRequestProcessorRefusesAnUnlicensedApplication() throws IOException {
		// The licensed context's configuration makes the request processor reject the application
		// before the action runs.
		assertEquals(403, open("/licensed/PrepareAddUsersAndGroups.do").getResponseCode());
	}

	/**
	 * Redirects are not followed, so tests see 302 and the Location header. Nothing is sent until
	 * the response is read, so callers can still add a Cookie header after open.
	 */
	private static HttpURLConnection open(String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
		connection.setInstanceFollowRedirects(false);
		return connection;
	}

	private static String read(HttpURLConnection connection) throws IOException {
		try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body; an empty body yields "".
			return in.useDelimiter("\\A").hasNext() ? in.next() : "";
		}
	}

	/** The container's part: the request runs as the logged-on user "alice". */
	public static class ContainerLogon implements Filter {

		public void init(FilterConfig filterConfig) {
		}

		/**
		 * Subject.doAs is deprecated for removal on newer JDKs; the annotation keeps the build
		 * free of that warning.
		 */
		@SuppressWarnings("removal")
		public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain)
				throws IOException {
			// A fresh subject for each request, with one principal named "alice", the user that
			// the error event reports.
			Subject subject = new Subject();
			subject.getPrincipals().add(new Principal() {
				public String getName() {
					return "alice";
				}
			});
			try {
				// The rest of the chain, including the authentication filter and Struts, runs
				// inside doAs with this subject.
				Subject.doAs(subject, new PrivilegedExceptionAction<Object>() {
					public Object run() throws Exception {
						chain.doFilter(request, response);
						return null;
					}
				});
			} catch (java.security.PrivilegedActionException e) {
				// doAs wraps checked exceptions such as ServletException, and this doFilter
				// declares only IOException, so the cause is rethrown inside an IOException.
				throw new IOException(e.getException());
			}
		}

		public void destroy() {
		}
	}
}
