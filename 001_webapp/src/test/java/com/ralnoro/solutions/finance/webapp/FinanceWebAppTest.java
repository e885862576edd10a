/*
 * Starts the web application from its source folder in an embedded Jetty server on a free port,
 * with Basic authentication for four users. It also binds proxy handlers for the locale,
 * hierarchy, member and dimension-type homes. Each test calls the application over HTTP and checks
 * the HTML, the redirects, or the form state read back through FormManagerDelegate. Server,
 * database and handlers are shared by every test in the class, so changes one test makes to a form
 * are still present in tests that run later.
 */
package com.ralnoro.solutions.finance.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import org.apache.jasper.servlet.JasperInitializer;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.security.Password;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.client.FormManagerDelegate;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/** The finance planning forms web application in Jetty, used over HTTP by its users. */
public class FinanceWebAppTest {

	/**
	 * Started once in start, stopped in stop, and shared by all tests.
	 */
	private static Server server;

	/**
	 * Root URL ending in /finance/, built once the real port is known; open appends relative paths
	 * to it.
	 */
	private static String base;

	/**
	 * Kept so that a test can reach the application's session handler and read a session attribute
	 * directly.
	 */
	private static WebAppContext webapp;

	/** The languages the ODCS server was asked the locales of. */
	private static final java.util.List<String> localesAsked = new java.util.ArrayList<String>();

	@BeforeClass
	public static void start() throws Exception {
		// In-memory H2 database; DB_CLOSE_DELAY=-1 keeps its contents while no connection is open,
		// so data survives between requests. The property is set before the server starts so that
		// the application's start already sees it.
		System.setProperty("finance.jdbc.url", "jdbc:h2:mem:financeWebAppTest;DB_CLOSE_DELAY=-1");
		// Port 0 lets the system pick a free port, which is read back at the end of start.
		server = new Server(0);
		// Serves the webapp folder straight from the sources, found relative to the working
		// directory, under the context path /finance.
		webapp = new WebAppContext(new File(System.getProperty("user.dir"), "../001_webapp/src/main/webapp").getCanonicalPath(), "/finance");
		// Parent-first class loading makes the application and this test share the classes already
		// loaded, ServiceHomes among them, so the bindings made below are the ones the application
		// sees.
		webapp.setParentLoaderPriority(true);
		// If the application fails to start, server.start throws and start fails, rather than the
		// tests running against a context that is not available.
		webapp.setThrowUnavailableOnStartupException(true);
		// Registers the JSP initializer and the starter that runs it, so the embedded server can
		// compile the application's JSP pages.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JasperInitializer(), null)));
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		UserStore users = new UserStore();
		// Each password equals the user name, which is the pair open sends; all four users hold
		// the role user.
		for (String user : new String[] { "author", "reviewer", "planner", "admin" }) {
			users.addUser(user, new Password(user), new String[] { "user" });
		}
		HashLoginService login = new HashLoginService("Finance");
		login.setUserStore(users);
		webapp.getSecurityHandler().setLoginService(login);
		server.setHandler(webapp);
		server.start();
		// the ODCS server's locale service, bound once the web app's start has done its own naming look-ups
		ServiceHomes.bind(LocaleFinderHome.class, (proxy, method, args) -> {
			// Records the language passed first in each locale request, for the form list test,
			// and answers every request with the single locale 1.
			localesAsked.add((String) args[0]);
			return new LocaleID[] { new LocaleID(1) };
		});
		// the ODCS server's target hierarchy of the form set: Company over Sales (over Sales East), Marketing, Administration, Research
		String[] codes = { "CO", "SALES", "SALES_E", "MKT", "ADM", "RES" };
		// One handler serves the hierarchy, member and dimension-type homes and chooses its answer
		// from the called method's name.
		for (Class home : new Class[] { HierarchyFinderHome.class, MemberFinderHome.class, DimensionTypeFinderHome.class }) {
			ServiceHomes.bind(home, (proxy, method, args) -> {
				switch (method.getName()) {
				case "getHierarchyMembers":
					// Parents listed by position: members 100 to 105 are CO, SALES, SALES_E, MKT,
					// ADM and RES. CO names itself (100) as parent, SALES_E hangs under 101
					// (SALES), and every other member hangs under CO.
					int[] parents = { 100, 100, 101, 100, 100, 100 };
					ChildParentDTO[] links = new ChildParentDTO[codes.length];
					for (int i = 0; i < codes.length; i++) {
						// Child 100 + i is linked to parents[i]; for example, i = 2 links 102 to
						// 101.
						links[i] = new ChildParentDTO(new MemberID(100 + i), new MemberID(parents[i]), i);
					}
					return links;
				case "getMembers":
					MemberDTO[] members = new MemberDTO[codes.length];
					for (int i = 0; i < codes.length; i++) {
						// The member code fills both of the first two fields, and the id 100 + i
						// matches the ids used in the hierarchy links.
						members[i] = new MemberDTO(codes[i], codes[i], "", new LocaleID(1));
						members[i].setID(new MemberID(100 + i));
					}
					return members;
				case "findDimensionTypesByDimension":
					return new DimensionTypeDTO[] { new DimensionTypeDTO("UNIT", "Units", "", 2, new LocaleID(1)) };
				default:
					// Any other call throws, so a request that needs more of these services shows
					// up as an error instead of an empty answer.
					throw new UnsupportedOperationException(method.getName());
				}
			});
		}
		// Reads the port the connector actually bound.
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/finance/";
	}

	/**
	 * Clears the property so that later test classes in the same JVM do not pick up this in-memory
	 * URL.
	 */
	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		System.clearProperty("finance.jdbc.url");
	}

	/**
	 * With a user, sends Basic credentials with the user name as the password, matching the store
	 * built in start. With null, no header is sent, and the security handler answers with 401.
	 */
	private static HttpURLConnection open(String user, String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
		if (user != null) {
			connection.setRequestProperty("Authorization",
					"Basic " + Base64.getEncoder().encodeToString((user + ":" + user).getBytes(StandardCharsets.UTF_8)));
		}
		return connection;
	}

	/**
	 * Asserts 200 before reading, so a failed request stops the test here with the status shown
	 * rather than later with an IOException.
	 */
	private static String get(String user, String path) throws Exception {
		HttpURLConnection connection = open(user, path);
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * The body must already be URL-encoded by the caller, as the history test does for its
	 * comment.
	 */
	private static String post(String user, String path, String form) throws Exception {
		HttpURLConnection connection = open(user, path);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A GET in the session of the cookie held in session[0] (a new session, whose cookie it then holds, when null). */
	private static String get(String user, String path, String[] session) throws Exception {
		HttpURLConnection connection = open(user, path);
		// Sends the held cookie, if any, so the request joins that session.
		if (session[0] != null) {
			connection.setRequestProperty("Cookie", session[0]);
		}
		assertEquals(200, connection.getResponseCode());
		// Keeps only the name=value part before the first ';'. For example, 'X=abc; Path=/finance'
		// becomes 'X=abc'. A new session from the server replaces the held cookie.
		if (connection.getHeaderField("Set-Cookie") != null) {
			session[0] = connection.getHeaderField("Set-Cookie").split(";")[0];
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Reads the stored state through the model layer rather than over HTTP, so it shows what the
	 * request actually saved.
	 */
	private static String state(int form) throws Exception {
		return new FormManagerDelegate().getForm(new FormID(form), null).getState();
	}

	/**
	 * Form 1 becomes SUBMITTED after the author's submit and APPROVED after the reviewer's
	 * approve; command=ok confirms each action.
	 */
	@Test
	public void formIsSubmittedByItsAuthorAndApprovedByItsReviewer() throws Exception {
		assertTrue(get("author", "InvokeAction.do?FORM_ACTION=SUBMIT&FormID=1&command=ok").contains("The form Sales East: Submit done."));
		assertEquals("SUBMITTED", state(1));
		assertTrue(get("reviewer", "InvokeAction.do?FORM_ACTION=APPROVE&FormID=1&command=ok").contains("Approve done."));
		assertEquals("APPROVED", state(1));
	}

	/**
	 * Form 4 stays READY for three reasons: the reviewer may not submit it, the planner's request
	 * is cancelled, and a request without credentials gets 401.
	 */
	@Test
	public void actionOfAnotherRoleIsRefusedAndCancelledActionIsNotTaken() throws Exception {
		assertTrue(get("reviewer", "InvokeAction.do?FORM_ACTION=SUBMIT&FormID=4&command=ok")
				.contains("The action Submit cannot be taken on the form Research."));
		assertTrue(get("planner", "InvokeAction.do?FORM_ACTION=SUBMIT&FormID=4&command=cancel").contains("The action Submit was cancelled."));
		assertEquals("READY", state(4));
		assertEquals(401, open(null, "InvokeAction.do?FORM_ACTION=SUBMIT&FormID=4&command=ok").getResponseCode());
	}

	@Test
	public void formLockedByAnotherUserIsNotUpdated() throws Exception {
		SecurityDTO planner = new SecurityDTO();
		planner.setUserName("planner");
		planner.setEntityKey("planner-session");
		// The planner's lock is taken directly through WebHelper under its own entity key, and the
		// test requires lockForm to return null before going on.
		assertEquals(null, WebHelper.lockForm(new FormID(2), planner));
		// The state is read first because other tests may already have moved form 2; the check is
		// only that the refused submit leaves it unchanged.
		String before = state(2);
		try {
			assertTrue(get("author", "InvokeAction.do?FORM_ACTION=SUBMIT&FormID=2&command=ok").contains("The form Marketing is being updated by planner."));
			assertEquals(before, state(2));
		} finally {
			// Unlocking in finally keeps a failed assertion from leaving form 2 locked for the
			// other tests that use it.
			WebHelper.unLockForm(new FormID(2), planner);
		}
	}

	@Test
	public void missingRequiredParametersAreReported() throws Exception {
		// Without FormID, the message prints the missing form as (null).
		assertTrue(get("author", "InvokeAction.do?FORM_ACTION=SUBMIT&command=ok").contains("The action (SUBMIT) and the form (null) must both be given."));
		assertTrue(get("author", "AddComment.do?FormID=2").contains("must both be given"));
		assertTrue(get("author", "FormHistory.do").contains("The form to show the history of must be given."));
	}

	@Test
	public void failingRequestIsSentToTheErrorPage() throws Exception {
		// This history request leaves out formName and formDesc, which the passing history
		// requests supply, and it gets a redirect to the error page. Redirects are not followed,
		// so the 302 itself can be checked.
		HttpURLConnection connection = open("author", "FormHistory.do?FormID=1");
		connection.setInstanceFollowRedirects(false);
		assertEquals(302, connection.getResponseCode());
		assertTrue(connection.getHeaderField("Location").endsWith("/finance/error.jsp"));
	}

	@Test
	public void commentAddedWithAnActionIsListedInTheHistory() throws Exception {
		String dialog = get("author", "AddComment.do?FormID=2&FORM_ACTION=SUBMIT&formName=Marketing");
		// The dialog must carry named fields FormID=2 and FORM_ACTION=SUBMIT for InvokeAction to
		// receive.
		assertTrue(dialog.contains("name=\"FormID\" value=\"2\"") && dialog.contains("name=\"FORM_ACTION\" value=\"SUBMIT\""));
		// The comment is URL-encoded so that its '&' does not split the body; the history shows it
		// HTML-escaped as &amp;.
		post("author", "InvokeAction.do", "FormID=2&FORM_ACTION=SUBMIT&command=ok&comment=" + URLEncoder.encode("Travel & fees checked", "UTF-8"));
		String history = get("author", "FormHistory.do?FormID=2&formName=Marketing&formDesc=Budget");
		assertTrue(history, history.contains("<td>Submitted</td><td>author</td>") && history.contains("<td>Travel &amp; fees checked</td>"));
		// the form's comments from the form list, shown by the comments application that the Director sends the ViewComments directive to
		String[] session = new String[1];
		get("author", "ListView.do", session);
		// Runs in the session that ListView.do opened just before. The heading pairs Budget 2027
		// with the form name Marketing.
		String comments = get("author", "Comments.do?method=viewComments&FormID=2&formType=Finance", session);
		assertTrue(comments, comments.contains("<h1>Budget 2027 - Marketing</h1>") && comments.contains("<td>author</td>") && comments.contains("<td>Travel &amp; fees checked</td>"));
	}

	/**
	 * The reviewer rejects form 3 with a comment and the author then resubmits it. The history
	 * must list the rejection before the submission, and the final state must be SUBMITTED.
	 */
	@Test
	public void historyShowsTheWorkflowStepsInOrder() throws Exception {
		get("reviewer", "InvokeAction.do?FORM_ACTION=REJECT&FormID=3&command=ok&comment=Too%20high");
		get("author", "InvokeAction.do?FORM_ACTION=SUBMIT&FormID=3&command=ok");
		String history = get("reviewer", "FormHistory.do?FormID=3&formName=Administration&formDesc=Forecast");
		// indexOf returns -1 for a missing row, so rejected > 0 proves the row exists and
		// submitted > rejected proves the order.
		int rejected = history.indexOf("<td>Rejected</td><td>reviewer</td>");
		int submitted = history.indexOf("<td>Submitted</td><td>author</td>");
		assertTrue(history, rejected > 0 && submitted > rejected && history.contains("Too high"));
		assertEquals("SUBMITTED", state(3));
	}

	@Test
	public void formListShowsTheUsersFormsAndASortRequestReversesThem() throws Exception {
		String list = get("author", "ListView.do");
		int administration = list.indexOf("<td>Administration</td>");
		int sales = list.indexOf("<td>Sales East</td>");
		// The author's list has Administration before Sales East and no Research row; a non-empty
		// localesAsked shows that the list requested locales.
		assertTrue(list, administration > 0 && sales > administration && !list.contains("<td>Research</td>"));
		assertTrue(!localesAsked.isEmpty());
		// With sort=target, the same two rows come out in the opposite order.
		String reversed = get("author", "ListView.do?sort=target");
		assertTrue(reversed, reversed.indexOf("<td>Sales East</td>") < reversed.indexOf("<td>Administration</td>"));
	}

	@Test
	public void nodeOfTheHierarchyViewIsExpandedToShowTheFormsBelowIt() throws Exception {
		// The hierarchy view is opened in the session that ListView.do starts first.
		String[] session = new String[1];
		get("admin", "ListView.do", session);
		String tree = get("admin", "HierarchyView.do?method=showHierarchy", session);
		// Collapsed, the tree shows Company at depth 0 with a + link. Its nodeName, 5Finance,
		// pairs form 5 (whose target is Company) with the type Finance, and Sales East is hidden.
		assertTrue(tree, tree.contains("<td style=\"padding-left:0em\"><a href=\"HierarchyView.do?method=expandOrCollapseAllForNode&amp;nodeName=5Finance\">+</a> Company</td>")
				&& !tree.contains("Sales East") && tree.contains("><u>E</u>xpand all</a>")
				&& tree.contains("<tr><th>Target member</th><th>Form</th><th>Status</th></tr>"));
		// Expanding the node shows Sales East at 1em directly under Company with Budget 2027, with
		// no SALES row between them, even though SALES is its parent in the bound hierarchy.
		String expanded = get("admin", "HierarchyView.do?method=expandOrCollapseAllForNode&nodeName=5Finance", session);
		assertTrue(expanded, expanded.contains("<td style=\"padding-left:1em\">Sales East</td><td>Budget 2027</td>")
				&& expanded.contains("padding-left:1em\">Research</td>") && !expanded.contains(">SALES<"));
	}

	@Test
	public void formSummaryShowsTheFormsPeopleHistoryAndAttachments() throws Exception {
		get("planner", "InvokeAction.do?FORM_ACTION=SUBMIT&FormID=5&command=ok&comment=Ready");
		// After the planner submits form 5 with the comment Ready, the summary must show its
		// people, the history row with the comment, status Submitted, a Recall link and no Submit
		// link, and its attachment.
		String summary = get("planner", "FormSummary.do?FormID=5&formType=Finance");
		assertTrue(summary, summary.contains("<h1>Company</h1>") && summary.contains("<th>Authors</th><td>planner</td>")
				&& summary.contains("<th>Reviewers</th><td>admin</td>") && summary.contains("<td>Submitted</td><td>planner</td>") && summary.contains("<td>Ready</td>")
				&& summary.contains("<th>Status</th><td>Submitted</td>") && summary.contains(">Recall</a>") && !summary.contains(">Submit</a>")
				&& summary.contains("<td>Budget guidelines</td><td>Instructions</td>"));
	}

	@Test
	public void formOpenedInExcelIsTheWorkbookOfItsFormSetAndARequestWithoutAFormIsRefused() throws Exception {
		HttpURLConnection connection = open("author", "LaunchExcel.do?FormID=1&formType=Finance");
		assertEquals(200, connection.getResponseCode());
		// Only the media type before any ';' parameters is compared.
		assertEquals("application/vnd.ms-excel", connection.getContentType().split(";")[0]);
		String workbook;
		try (InputStream in = connection.getInputStream()) {
			workbook = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The embedded documents are escaped. Form 1's target list holds member 102, which is
		// SALES_E (Sales East) in the hierarchy bound in start.
		assertTrue(workbook, workbook.contains("file=&quot;Budget 2027.xls&quot;") && workbook.contains("name=&quot;Budget 2027&quot;")
				&& workbook.contains("&lt;TargetMembers&gt;&lt;Member id=&quot;102&quot;/&gt;&lt;/TargetMembers&gt;"));
		// Without FormID, the answer is a message page rather than a workbook.
		assertTrue(get("author", "LaunchExcel.do?formType=Finance").contains("The form cannot be opened: the request does not name the form (FormID)."));
	}

	@Test
	public void formOpenedToEditInExcelIsEditedAndWebDataEntryWithoutItsServerIsReported() throws Exception {
		String[] session = new String[1];
		get("planner", "ListView.do", session);
		// Opening form 6 to edit returns a writable workbook (readOnly false) and moves the form
		// to EDITED.
		String workbook = get("planner", "OpenFormAction.do?method=openFormInExcel&FormID=6&formType=Finance", session);
		assertTrue(workbook, workbook.contains("&lt;Form id=&quot;6&quot; template=&quot;1&quot; readOnly=&quot;false&quot;"));
		assertEquals("EDITED", state(6));
		// Opening the same form in web data entry, with no data-entry server running, returns a
		// page saying it cannot be opened there now.
		String unavailable = get("planner", "OpenFormAction.do?method=openFormInWebDataEntry&FormID=6&formType=Finance", session);
		assertTrue(unavailable, unavailable.contains("The form Budget 2027 - Operations cannot be opened in web data entry now."));
	}

	@Test
	public void returnWithoutAnotherApplicationGoesToTheFormOfTheListAndLogoffEndsTheSession() throws Exception {
		String[] session = new String[1];
		get("author", "FormSummary.do?FormID=1&formType=Finance", session);
		// Return, sent in the session of the form summary, redirects to the list for that form's
		// id and type. The expected Location is the absolute URL with port 8080, not base.
		HttpURLConnection back = open("author", "Return");
		back.setRequestProperty("Cookie", session[0]);
		back.setInstanceFollowRedirects(false);
		assertEquals(302, back.getResponseCode());
		assertEquals("http://localhost:8080/finance/ListView.do?FormID=1&formType=Finance", back.getHeaderField("Location"));
		HttpURLConnection logoff = open("author", "Logoff");
		logoff.setRequestProperty("Cookie", session[0]);
		logoff.setInstanceFollowRedirects(false);
		assertEquals(302, logoff.getResponseCode());
		assertTrue(logoff.getHeaderField("Location").endsWith("/finance/loggedOff.jsp"));
		// The old cookie is saved so the test can show that the list request after Logoff starts a
		// new session.
		String ended = session[0];
		get("author", "ListView.do", session);
		assertTrue(!ended.equals(session[0]));
	}

	@Test
	public void portalLogoffSendsThePlatformSessionToTheLogoffServletAfterWhichTheNextPageAsksToSignOnAgain() throws Exception {
		String[] session = new String[1];
		get("author", "FormSummary.do?FormID=1&formType=Finance", session);
		// Takes the session id from the cookie value after '=', asks Jetty's session handler for
		// that session, and reads its entity key attribute, which PortalLogoff must pass on.
		String key = (String) webapp.getSessionHandler().getSession(webapp.getSessionHandler().getSessionIdManager()
				.getId(session[0].substring(session[0].indexOf('=') + 1))).getAttribute("sas.framework.SessionEntityKey");
		HttpURLConnection logoff = open("author", "PortalLogoff.do");
		logoff.setRequestProperty("Cookie", session[0]);
		// The language fr-CA must come back in _locale as fr_CA.
		logoff.setRequestProperty("Accept-Language", "fr-CA");
		logoff.setInstanceFollowRedirects(false);
		assertEquals(302, logoff.getResponseCode());
		assertEquals(base + "Logoff?saspfs_sessionid=" + key + "&_locale=fr_CA", logoff.getHeaderField("Location"));
		// Follows the redirect by hand, using the path relative to base, so the log-off servlet's
		// own 302 and cookies can be read.
		HttpURLConnection servlet = open("author", logoff.getHeaderField("Location").substring(base.length()));
		servlet.setRequestProperty("Cookie", session[0]);
		servlet.setInstanceFollowRedirects(false);
		assertEquals(302, servlet.getResponseCode());
		// Keeps the signedOff cookie's name=value from the Set-Cookie headers; calling get on the
		// Optional fails the test if the cookie is missing.
		String signedOff = servlet.getHeaderFields().get("Set-Cookie").stream().filter(c -> c.startsWith("signedOff=")).findFirst().get().split(";")[0];
		HttpURLConnection page = open("author", "loggedOff.jsp");
		page.setRequestProperty("Cookie", signedOff);
		assertEquals(200, page.getResponseCode());
		// With only that cookie, valid credentials still get 401 and a Basic challenge, so the
		// user must sign on again.
		HttpURLConnection next = open("author", "ListView.do");
		next.setRequestProperty("Cookie", signedOff);
		assertEquals(401, next.getResponseCode());
		assertTrue(next.getHeaderField("WWW-Authenticate"), next.getHeaderField("WWW-Authenticate").startsWith("Basic realm="));
	}

	@Test
	public void checkOutOfAFormOfTheListIsReadAndUndone() throws Exception {
		String[] session = new String[1];
		get("planner", "ListView.do", session);
		// Reading form 7 in the list session returns its check-out XML, with planner as the user
		// and a check-out date.
		String checkout = get("planner", "ReadFormAJAX.do?FormID=7&formType=Finance", session);
		assertTrue(checkout, checkout.startsWith("<form name=\"Facilities\" description=\"Budget 2027\"><checkout user=\"planner\" date=\"")
				&& checkout.contains("2027"));
		// Undoing the check-out returns a status whose text and image ids join 7 and Finance,
		// shows In progress, and includes a message; the stored check-out state drops to 0.
		String answer = get("planner", "UndoCheckOut.do?FORM_ACTION=UNDOCHECKOUT&FormID=7&formType=Finance", session);
		assertTrue(answer, answer.contains("<status textId=\"formStatusTextId7Finance\" imageId=\"formStatusImageId7Finance\"")
				&& answer.contains(">In progress</status>") && answer.contains("The check-out of the form Budget 2027 - Facilities is undone."));
		assertEquals(Integer.valueOf(0), new FormManagerDelegate().getForm(new FormID(7), null).getCheckOutState());
		// Reading the form now that it is not checked out gives 500; open is used because get
		// would assert 200.
		HttpURLConnection notCheckedOut = open("planner", "ReadFormAJAX.do?FormID=7&formType=Finance");
		notCheckedOut.setRequestProperty("Cookie", session[0]);
		assertEquals(500, notCheckedOut.getResponseCode());
	}

	@Test
	public void attachmentsOfTheFormSetAreListedWithLinksToTheirFiles() throws Exception {
		String[] session = new String[1];
		get("author", "ListView.do", session);
		// Form 1's Guidelines.pdf is linked by FILE_NAME and shown with the pdf icon and its
		// description.
		String list = get("author", "AttachmentList.do?FormID=1&formType=Finance", session);
		assertTrue(list, list.contains("FILE_NAME=Guidelines.pdf") && list.contains(">Guidelines.pdf</a>") && list.contains("pdf.gif\">")
				&& list.contains("<td>Budget guidelines</td>"));
	}

	@Test
	public void actionOnAFormThatIsNotThereIsReportedAsFailed() throws Exception {
		// FormID 99 names no form, so the failed Submit is reported on a page, not as an HTTP
		// error.
		assertTrue(get("author", "InvokeAction.do?FORM_ACTION=SUBMIT&FormID=99&command=ok").contains("The action Submit on the form 99 failed."));
	}

	@Test
	public void attachmentsOfAFormNotInTheUsersListAreNotListed() throws Exception {
		String[] session = new String[1];
		get("author", "ListView.do", session);
		// Form 4 (Research) is not in the author's list, so listing its attachments is refused
		// with a message.
		assertTrue(get("author", "AttachmentList.do?FormID=4&formType=Finance", session).contains("The attachments of the form 4 cannot be listed."));
	}

	@Test
	public void formListSortedByDueDateListsTheFormWithoutOneLast() throws Exception {
		// Writes directly to the same database the application reads, through FinanceDatabase.
		try (java.sql.Connection connection = com.ralnoro.solutions.finance.models.util.server.FinanceDatabase.getConnection();
				java.sql.Statement statement = connection.createStatement()) {
			// Clears form 2's due date; sorted by date, Marketing must then come after
			// Administration and Sales East.
			statement.executeUpdate("UPDATE FORM SET DUE_DATE = NULL WHERE ID = 2");
			try {
				String list = get("author", "ListView.do?sort=date");
				int administration = list.indexOf("<td>Administration</td>");
				int sales = list.indexOf("<td>Sales East</td>");
				assertTrue(list, administration > 0 && sales > administration && list.indexOf("<td>Marketing</td>") > sales);
			} finally {
				// Restores form 2's due date in finally so that later tests see the usual data.
				statement.executeUpdate("UPDATE FORM SET DUE_DATE = DATE '2027-02-28' WHERE ID = 2");
			}
		}
	}
}
