/*
 * Runs the web application inside an embedded Jetty server on a free port and drives its pages,
 * actions and servlets over HTTP with Basic authentication, checking the HTML, PDF, spreadsheet,
 * XML and SOAP answers. start deploys an event broker on an RMI registry, starts the server once
 * for the whole class, waits for the start servlet's cache fill, and then keeps the Spring context
 * and base URL in static fields that all tests share. The helpers open, get and post build
 * requests; session installs a fresh default cookie handler, calls the start page and hands back
 * the server-side HttpSession, so a test can read or seed attributes before its next requests.
 * Tests also write straight to the application's database through database() and many undo their
 * changes in finally blocks, because the server, its caches and its database outlive each test.
 */
package com.ralnoro.solutions.hcm.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.ralnoro.services.deployment.ServiceLoader;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.events.broker.EventBrokerService;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.information.LocalRepository;
import com.ralnoro.services.information.metadata.OMRRole;
import com.ralnoro.services.information.metadata.Person;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.user.LocalUserContext;
import com.ralnoro.services.user.UserService;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.solutions.diagnostics.test.BaseDiagnostic;
import com.ralnoro.solutions.hcm.core.caching.common.HCMCache;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.XMLService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.diagnostics.test.HCMCustomDiagnostics;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.SecurityHelper;

import org.apache.jasper.servlet.JasperInitializer;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.util.security.Password;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/** The HCM web application in Jetty (as -Phcm-webapp jetty:run serves it), used over HTTP. */
public class HcmWebAppTest {

	/**
	 * Started once in start and stopped in stop; it is built with port 0, so the operating system
	 * picks a free port, and the real port is read back from its first connector afterwards.
	 */
	private static Server server;

	/**
	 * The scheme, host, actual port and the "/hcm/" context path; open appends each request path
	 * to it, so paths passed to the helpers must not start with a slash.
	 */
	private static String base;

	/**
	 * The root Spring context of the deployed webapp, taken after the server has started; tests
	 * pull the data source, session service, security helper and content service beans from it.
	 */
	private static WebApplicationContext context;

	/**
	 * Kept so that session() can reach the webapp's session handler and turn a cookie value into
	 * the server-side HttpSession.
	 */
	private static WebAppContext webapp;

	/** The port of the RMI registry where the services deployer of this JVM serves its event broker. */
	private static int brokerPort;

	/** The mails of the platform's mail service (the stand-in logs them): kept while the logger is held. */
	private static final java.util.logging.Logger MAIL_LOG = java.util.logging.Logger.getLogger("com.ralnoro.svcs.mail.client.MailService");

	/**
	 * A Vector, because the log handler adds to it on the server's threads while the test thread
	 * reads it; each entry holds the message text of one record of the mail logger.
	 */
	private static final List<String> mails = new Vector<String>();

	/**
	 * The steps run in a fixed order: the mail handler and the event broker must be in place
	 * before server.start, because the start servlet mails and registers its listener while the
	 * webapp deploys, and context and base can only be read once the server is up.
	 */
	@BeforeClass
	public static void start() throws Exception {
		// Attached before the server starts, because the start servlet's cache refresh mails
		// during startup; a handler attached later would never see that record.
		MAIL_LOG.addHandler(new java.util.logging.Handler() {
			public void publish(java.util.logging.LogRecord record) {
				// getMessage gives the raw message of the record, without formatting of any
				// parameters, so the test sees exactly the text the mail logger was handed.
				mails.add(record.getMessage());
			}

			// Nothing is buffered in this handler, so flush and close have no work to do.
			public void flush() {
			}

			public void close() {
			}
		});
		// the services deployer's event broker, on a registry of its own port, where the start servlet registers its listener
		try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
			// Binding a ServerSocket to port 0 asks the operating system for a free port; the
			// socket is closed when the try block ends, which frees the port again for the
			// registry the deployer opens on it.
			brokerPort = free.getLocalPort();
		}
		// The deployment named after this class holds the event broker service alone, on the port
		// just found; later tests look the broker up on that same port through an RMI registry.
		java.util.Properties deployer = new java.util.Properties();
		deployer.setProperty("deployment", "HcmWebAppTest");
		deployer.setProperty("services", EventBrokerService.class.getName());
		deployer.setProperty("port", String.valueOf(brokerPort));
		ServiceLoader.deployServices(ServiceLoader.newMetadataSource(deployer), DiscoveryService.defaultInstance());
		server = new Server(0);
		// Places the env and plus configurations after the fragment configuration, so the webapp's
		// JNDI environment entries and resource injections are processed during deployment, as
		// they would be on a full Jetty install.
		Configuration.ClassList.setServerDefault(server).addAfter("org.eclipse.jetty.webapp.FragmentConfiguration",
				"org.eclipse.jetty.plus.webapp.EnvConfiguration", "org.eclipse.jetty.plus.webapp.PlusConfiguration");
		// The webapp directory is found from the JVM's working directory, so the tests must be run
		// from a directory for which "../005_ralnoro/src/main/webapp" exists; getCanonicalPath
		// removes the ".." before Jetty sees the path.
		webapp = new WebAppContext(new File(System.getProperty("user.dir"), "../005_ralnoro/src/main/webapp").getCanonicalPath(), "/hcm");
		// With parent loader priority the webapp takes classes from the test's class path first,
		// so static singletons such as HCMCache and ConfigurationUtility are the same instances
		// the tests read and change; without it the webapp could load its own copies, and the
		// cache poll below would never see them filled.
		webapp.setParentLoaderPriority(true);
		// A failure while the webapp starts then makes server.start throw, so the whole class
		// fails at once instead of running every test against an unavailable context.
		webapp.setThrowUnavailableOnStartupException(true);
		// Registers Jasper's container initializer and the bean that runs the initializers when
		// the context starts; this is what sets up JSP support in an embedded Jetty.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JasperInitializer(), null)));
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		// Both users get the same container role; whatever sets them apart (the administration
		// pages, row filters) comes from the application's own security. Each password equals the
		// user name, which open relies on when it builds the Basic header.
		UserStore users = new UserStore();
		users.addUser("analyst", new Password("analyst"), new String[] { "user" });
		users.addUser("hradmin", new Password("hradmin"), new String[] { "user" });
		// The realm is attached to the webapp's security handler, whose constraints decide which
		// paths need a login; the start page answers 401 to an anonymous request, as
		// startPageStaysBehindTheProductLicence checks.
		HashLoginService login = new HashLoginService("HCM");
		login.setUserStore(users);
		webapp.getSecurityHandler().setLoginService(login);
		server.setHandler(webapp);
		server.start();
		// the start servlet fills the caches on a thread of its own; the home page templates are among them
		for (int i = 0; i < 100 && HCMCache.getInstance().getCache("HCM_HOME_TEMPLATES").isEmpty(); i++) {
			Thread.sleep(100);
		}
		// Read after the cache wait; WebApplicationContextUtils returns the root context that the
		// webapp's Spring listener stored in the servlet context.
		context = WebApplicationContextUtils.getWebApplicationContext(webapp.getServletContext());
		// Server(0) creates exactly one ServerConnector, so index 0 is that connector, and
		// getLocalPort gives the port it was bound to during start.
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/hcm/";
	}

	@AfterClass
	public static void stop() throws Exception {
		// Stops the server and its webapp; the mail handler, the system-wide cookie handler and
		// the deployed broker are left in place.
		server.stop();
	}

	/**
	 * Only builds the connection and sets the header; nothing is sent until a caller asks for the
	 * response code or a stream, so callers can still set the method, body or redirect handling. A
	 * null user sends no Authorization header, which makes the request anonymous; otherwise the
	 * credentials are the user name twice, encoded as UTF-8 and then Base64.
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
	 * Any status other than 200 becomes an AssertionError that carries the status and the error
	 * body. Redirects are followed by default, so a 302 to a page counts as that page's 200; the
	 * cookies of the current default CookieHandler go with each request.
	 */
	private static String get(String user, String path) throws Exception {
		HttpURLConnection connection = open(user, path);
		if (connection.getResponseCode() != 200)
			throw new AssertionError(connection.getResponseCode() + " " + new String(connection.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
		// The body is decoded as UTF-8 whatever charset the response declares.
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * A new HCM session of the user as the start page leaves it: the page is refused by the product
	 * licence check after it has set up the user's security; each page then computes the actions the
	 * user may take from the action-level security tables. The session's cookie goes with the
	 * requests that follow.
	 */
	private static HttpSession session(String user) throws Exception {
		// A new CookieManager installed as the JVM-wide default forgets the previous session's
		// cookie, so the start page below opens a new server session; each later request of any
		// user carries that cookie until the next call, which is why tests call session again when
		// they switch users.
		CookieManager cookies = new CookieManager();
		CookieHandler.setDefault(cookies);
		get(user, "HCMInit.do");
		SessionHandler sessions = webapp.getSessionHandler();
		// Takes the first stored cookie as the session cookie, so the start page must set at least
		// one cookie, or get(0) throws IndexOutOfBoundsException. getId turns the cookie value,
		// which may carry a node suffix, into the cluster id that getSession looks up.
		HttpSession session = sessions.getSession(sessions.getSessionIdManager().getId(cookies.getCookieStore().getCookies().get(0).getValue()));
		return session;
	}

	/**
	 * A new template on each call over the webapp's own "hcmDataSource" bean, so rows the tests
	 * write are seen by the application at once, and rows the application writes are seen by the
	 * tests.
	 */
	private static JdbcTemplate database() {
		return new JdbcTemplate(context.getBean("hcmDataSource", DataSource.class));
	}

	/**
	 * Plan 7 gets its own value table and a row in each of three child tables; deleting it from
	 * the list must remove every row and drop that value table too. The zero counts afterwards
	 * hold only if no other plan rows exist at that point.
	 */
	@Test
	public void anAdministratorDeletesAPlanWithWhatHangsOnIt() throws Exception {
		JdbcTemplate db = database();
		db.execute("CREATE TABLE SAS_HCM_PLAN_VALUES_7 (FACT_ID INT, EMPLOYEE_ID VARCHAR(32))");
		db.update("INSERT INTO SAS_HCM_PLAN (PLAN_ID, PLAN_STATUS, FM_FORMSET_NM, FM_MODEL_CD, VALUE_TABLE_NM) "
				+ "VALUES (7, 1, 'Budget 2027', 'HCMPLAN', 'SAS_HCM_PLAN_VALUES_7')");
		db.update("INSERT INTO SAS_HCM_PLAN_USED_MEASURE (PLAN_ID, MEASURE_NM) VALUES (7, 'Salary')");
		db.update("INSERT INTO SAS_HCM_PLAN_SUPPLEMENTAL (PLAN_ID) VALUES (7)");
		db.update("INSERT INTO sas_hcm_plan_new_employee VALUES (7, 'N1', 'SALES', 'New hire')");
		session("hradmin");
		// This listing has to come first: selectedRow=0 on the next request refers to row 0 of the
		// list that this page leaves in the session, which here is plan 7.
		String page = get("hradmin", "HCMDataPlans.do");
		assertTrue(page, page.contains("Budget 2027"));
		page = get("hradmin", "HCMDataPlans.do?command=deletePlan&selectedRow=0");
		assertTrue(page, page.contains("The plan was deleted.") && !page.contains("Budget 2027"));
		for (String table : new String[] { "SAS_HCM_PLAN", "SAS_HCM_PLAN_USED_MEASURE", "SAS_HCM_PLAN_SUPPLEMENTAL", "sas_hcm_plan_new_employee" }) {
			assertEquals(table, 0, db.queryForInt("SELECT COUNT(*) FROM " + table));
		}
		// The value table was created under this upper-case name, so the information schema lists
		// it under the same name until the delete drops it.
		assertEquals(0, db.queryForInt("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'SAS_HCM_PLAN_VALUES_7'"));
	}

	/**
	 * Plan 8 is deleted straight from the database after the administrator's listing shows it, so
	 * the delete of row 0 refers to a plan the list still holds but the database no longer has;
	 * the action must report a failure and the page still shows the stale name.
	 */
	@Test
	public void planCommandsNeedTheAdministrationPermissionAndAPlanThatStillExists() throws Exception {
		JdbcTemplate db = database();
		db.update("INSERT INTO SAS_HCM_PLAN (PLAN_ID, PLAN_STATUS, FM_FORMSET_NM, FM_MODEL_CD) VALUES (8, 1, 'Forecast', 'HCMPLAN')");
		// The analyst lacks the administration permission, so the same page answers with the
		// permission message instead of the plan list.
		session("analyst");
		String page = get("analyst", "HCMDataPlans.do");
		assertTrue(page, page.contains("You do not have permission to perform this action."));
		session("hradmin");
		assertTrue(get("hradmin", "HCMDataPlans.do").contains("Forecast"));
		// the plan goes while the page shows it
		db.update("DELETE FROM SAS_HCM_PLAN WHERE PLAN_ID = 8");
		page = get("hradmin", "HCMDataPlans.do?command=deletePlan&selectedRow=0");
		assertTrue(page, page.contains("The plan could not be deleted.") && page.contains("Forecast"));
	}

	/**
	 * A metadata table row that names a table the database does not have; the measures page must
	 * leave it out of its source options while it keeps EMPLOYEE and its SALARY column. The
	 * finally block removes the row even when an assertion fails, since other tests read the same
	 * metadata table.
	 */
	@Test
	public void thePlanningMeasuresOfferOnlyTheTablesThatAreValidSources() throws Exception {
		JdbcTemplate db = database();
		db.update("INSERT INTO SAS_HCMMETATABLE (ID, TABLE_NM, TABLE_DESC) VALUES (99, 'NO_SUCH_TABLE', 'Gone')");
		try {
			session("hradmin");
			String page = get("hradmin", "HCMDataPlanningMetrics.do");
			assertTrue(page, page.contains("<option value=\"EMPLOYEE\">") && page.contains("<option value=\"EMPLOYEE:SALARY\">"));
			assertTrue(page, !page.contains("NO_SUCH_TABLE"));
		} finally {
			db.update("DELETE FROM SAS_HCMMETATABLE WHERE ID = 99");
		}
	}

	/**
	 * The command value "savaChanges" is spelled as the action expects it. The details page is
	 * fetched before the actions are made, so that the new_action and saveActionChanges requests
	 * find the profile's details state in the session; each pair makes one external action named
	 * after the loop value, with parameter "id" bound to EMPLOYEE_ID.
	 */
	@Test
	public void theAdministratorsCustomizingIsKeptAndItsNewExternalActionsGetKeysOfTheirOwn() throws Exception {
		session("hradmin");
		String search = "HcmAdminCustomizeEmployeeProfileSearch.do?selectedprofilenode=EMP";
		String details = "HcmAdminCustomizeEmployeeProfileDetails.do?selectedprofilenode=EMP&selectedmodule=1";
		try {
			get("hradmin", search + "&command=savaChanges&searchablecolumnschangedflag=true&selectedsearchablecolumns=EMPLOYEE_NAME,JOB_TITLE");
			// two actions of the profile's pages, each passing a column of the employee
			get("hradmin", details);
			// Each pass first asks for a new action and then saves it; a save without the
			// preceding new_action would have no new action in the session to fill.
			for (String name : new String[] { "Payslip", "Timesheet" }) {
				get("hradmin", "HcmAdminCustomizeActionsManage.do?command=new_action");
				get("hradmin", "HcmAdminCustomizeActionsManage.do?command=saveActionChanges&selectedActionType=0&tableName=EMPLOYEE&actionName="
						+ name + "&hyperlink=http://example.com/" + name + "&txt1_1=id&select_1=EMPLOYEE_ID");
			}
			// A new session, so the searchable columns and action names below are read back from
			// what was stored and not from the previous session's state.
			session("hradmin");
			assertTrue(get("hradmin", search).contains("[EMPLOYEE_NAME, JOB_TITLE]</dd>"));
			String page = get("hradmin", details);
			assertTrue(page, page.contains("<dd>[Payslip, Timesheet] []</dd>"));
			// Two distinct action ids joined to a parameter on EMPLOYEE.EMPLOYEE_ID show that each
			// saved action got a key of its own; had the second save reused the first key, the
			// count would be 1.
			assertEquals(2, database().queryForInt("SELECT COUNT(DISTINCT A.ACTION_ID) FROM SAS_XACTIONS A JOIN SAS_XACTIONPARAMS P "
					+ "ON P.ACTION_ID = A.ACTION_ID WHERE P.COLUMN_NM = 'EMPLOYEE.EMPLOYEE_ID'"));
		} finally {
			get("hradmin", search + "&command=savaChanges&searchablecolumnschangedflag=true&selectedsearchablecolumns=EMPLOYEE_NAME");
		}
	}

	/**
	 * The plain listing is requested first so that the session holds the measures model the update
	 * works on; the update's fields all end in "_0", the index of the row they belong to.
	 */
	@Test
	public void aPlanningMeasureIsSavedAndListed() throws Exception {
		session("hradmin");
		get("hradmin", "HCMDataPlanningMetrics.do");
		String page = get("hradmin", "HCMDataPlanningMetrics.do?command=update&name_0=Headcount&src_table_0=EMPLOYEE&src_col_0=SALARY&sas_var_0=HC"
				+ "&enabled_0=on&edit_rule_0=1&field_type_0=0&col_oper_0=0&data_type_0=0&metric_id_0=-1");
		// The new measure shows up as a row with its name and variable, and the page must hold no
		// element with the error class.
		assertTrue(page, page.contains("<td>Headcount</td><td>HC</td>") && !page.contains("class=\"error\""));
	}

	/**
	 * Two saves in a row, then one row in the code table: the second save replaces the first
	 * rather than adding to it. The analyst's request afterwards must get the permission message
	 * and none of the stored code.
	 */
	@Test
	public void theAdministratorSavesThePlanningSasCodeAndASecondSaveReplacesIt() throws Exception {
		session("hradmin");
		get("hradmin", "HcmAdminPlanningSasCode.do?command=save&sascode=" + URLEncoder.encode("data t; x = 1; run;", "UTF-8"));
		assertTrue(get("hradmin", "HcmAdminPlanningSasCode.do").contains("<dd>data t; x = 1; run;</dd>"));
		get("hradmin", "HcmAdminPlanningSasCode.do?command=save&sascode=" + URLEncoder.encode("proc print; run;", "UTF-8"));
		String page = get("hradmin", "HcmAdminPlanningSasCode.do");
		assertTrue(page, page.contains("<dd>proc print; run;</dd>") && !page.contains("x = 1"));
		assertEquals(1, database().queryForInt("SELECT COUNT(*) FROM SAS_HCM_PLAN_SAS_CODE"));
		session("analyst");
		page = get("analyst", "HcmAdminPlanningSasCode.do");
		assertTrue(page, page.contains("You do not have permission to perform this action.") && !page.contains("proc print"));
	}

	/** The text of the PDF the response holds. */
	private static String pdf(HttpURLConnection connection) throws Exception {
		// Asserts status 200 and a content type that starts with the PDF type, which allows a
		// charset parameter after it; only the text of page 1 is returned, so text on later pages
		// is never seen by callers.
		assertEquals(200, connection.getResponseCode());
		assertTrue(connection.getContentType().startsWith("application/pdf"));
		try (InputStream in = connection.getInputStream()) {
			PdfReader pdf = new PdfReader(in.readAllBytes());
			return new PdfTextExtractor(pdf).getTextFromPage(1);
		}
	}

	/**
	 * The search keeps its result in the session, and the export request that follows reads it
	 * from there; the analyst's row filter has to drop the HR recruiter that the OR query would
	 * otherwise match.
	 */
	@Test
	public void theEmployeesFoundAreExportedToPdfWithinTheRowFilter() throws Exception {
		session("analyst");
		get("analyst", "HCMSearch.do?searchText=" + URLEncoder.encode("JOB_TITLE = Clerk OR JOB_TITLE = Recruiter", "UTF-8"));
		String text = pdf(open("analyst", "HCMSearchExportPDF.do"));
		// the columns the search shows; Cid, the HR recruiter, is outside the analyst's row filter
		assertTrue(text, text.contains("Name") && text.contains("Bob") && !text.contains("Cid"));
	}

	/**
	 * The employees of a department as the profile browse leaves them in the session: the org chart
	 * of the user, the department chosen in it, and the listing, whose name column holds links to
	 * the profile viewer while the list of link values holds the names.
	 */
	private static ProfileSummaryTableModel browse(HttpSession session, String department) throws Exception {
		// The org model is built through the broker with the session's security DTO, just as the
		// webapp builds it, so the tree holds only nodes the user may see; department nodes are
		// switched on so that department names appear as node texts.
		OrgProperty property = OrgChartBroker.getDefaultOrgProperty("INTORG", "EMPLOYEE");
		property.setDepartmentNodeChecked(true);
		OrgModel org = OrgChartBroker.getOrgModel(property, Locale.US, (SecurityDTO) session.getAttribute("HCMSecurityDTO"));
		TreeNode root = (TreeNode) org.getRoot();
		TreeNode node = null;
		// A breadth-first walk that stops at the first node whose text equals the department. If
		// no node matches, node stays null and the call on node.getName() below throws
		// NullPointerException, so the department must be part of the user's chart.
		for (Enumeration<?> nodes = root.breadthFirstEnumeration(); node == null && nodes.hasMoreElements();) {
			TreeNode each = (TreeNode) nodes.nextElement();
			node = department.equals(each.getNodeText()) ? each : null;
		}
		// The webapp's own node search must find the same node by its name, as the export will
		// when it reads browseSelectedNodeId from the session.
		assertEquals(node, HcmWebUtil.searchNode(org, root, node.getName()));
		Vector<Vector<String>> rows = new Vector<Vector<String>>();
		List<String> names = new ArrayList<String>();
		// The listing is read straight from the database, without the user's row filter: every
		// employee whose org code belongs to the department's group, ordered by employee id so
		// that the PDF order can be checked.
		for (Map<String, Object> row : database().queryForList("SELECT EMPLOYEE_NAME, JOB_TITLE FROM EMPLOYEE WHERE INTORG = "
				+ "(SELECT INTORG FROM CWRKGRP WHERE GRPDESC = ?) ORDER BY EMPLOYEE_ID", department)) {
			names.add((String) row.get("EMPLOYEE_NAME"));
			// Each row holds the name wrapped in a link to the profile viewer, as the page shows
			// it, plus the job title; names keeps the plain names in the same order, and the
			// export prints those instead of the links.
			rows.add(new Vector<String>(Arrays.asList("<a href=\"ProfileViewer.do\">" + row.get("EMPLOYEE_NAME") + "</a>", (String) row.get("JOB_TITLE"))));
		}
		// The column names of the data and the names of the attribute models match, while the
		// labels "Name" and "Job title" are what the PDF export prints as column headings.
		HcmDefaultTableModel table = new HcmDefaultTableModel(rows, new Vector<String>(Arrays.asList("EMPLOYEE_NAME", "JOB_TITLE")), null);
		table.setColumnAttrModel(new AttributeModel[] { new AttributeModel("EMPLOYEE_NAME", "Name", 0), new AttributeModel("JOB_TITLE", "Job title", 0) });
		ProfileSummaryTableModel listing = new ProfileSummaryTableModel(table, null, null, null, 0, 0, names);
		// The export reads these four attributes: the org model and selected node id give the
		// department path, "browse" tells it where the listing came from, and SUMMARY_TABLE_MODEL
		// holds the listing.
		session.setAttribute("employeeBrowseOrgModel", org);
		session.setAttribute("browseSelectedNodeId", node.getName());
		session.setAttribute("profilePrintReturnTo", "browse");
		session.setAttribute("SUMMARY_TABLE_MODEL", listing);
		return listing;
	}

	@Test
	public void aProfileListingIsExportedToPdf() throws Exception {
		// Within the department's text, the names must be in employee-id order: each indexOf must
		// exceed the one before it, and 0 <= indexOf asserts that the first name is present at
		// all.
		ProfileSummaryTableModel listing = browse(session("analyst"), "Sales");
		String text = pdf(open("analyst", "ProfileExportToPDF.do"));
		// under the department's path, the names (not the links of the page) with their job titles
		assertTrue(text, text.contains("Sales") && text.contains("Name") && text.contains("Job title"));
		assertTrue(text, 0 <= text.indexOf("Ann") && text.indexOf("Ann") < text.indexOf("Manager") && text.indexOf("Manager") < text.indexOf("Bob")
				&& text.contains("Clerk") && !text.contains("Cid") && !text.contains("href"));
		// the page's listing gets its links back (the action restores them after it has sent the document)
		for (int i = 0; i < 50 && !String.valueOf(listing.getTableModel().getValueAt(0, 0)).contains("href"); i++)
			Thread.sleep(100);
		assertEquals("<a href=\"ProfileViewer.do\">Ann</a>", listing.getTableModel().getValueAt(0, 0));
	}

	@Test
	public void theListerExportsTheListingOfItsPrefixWithoutThePath() throws Exception {
		// The lister's export reads the listing under MODEL_PREFIX plus
		// "profileSearchSummaryTableModel", here "P1profileSearchSummaryTableModel"; removing
		// SUMMARY_TABLE_MODEL leaves that prefixed model as the only one it can find. The
		// department heading is the only place the capitalised "Sales" could appear, since the
		// employee's org code is SALES, so its absence shows that no path was printed.
		HttpSession session = session("analyst");
		session.setAttribute("P1profileSearchSummaryTableModel", browse(session, "Sales"));
		session.removeAttribute("SUMMARY_TABLE_MODEL");
		session.setAttribute("profilePrintReturnTo", "profileLister");
		String text = pdf(open("analyst", "ProfileExportToPDF.do?MODEL_PREFIX=P1"));
		assertTrue(text, text.contains("Ann") && text.contains("Clerk") && !text.contains("Sales"));
	}

	@Test
	public void theListerExportsItsListingInASessionThatNeverBrowsed() throws Exception {
		// Removing the browse's org model and node id copies a session that never browsed; the
		// export must still work from the prefixed listing alone.
		HttpSession session = session("analyst");
		session.setAttribute("P1profileSearchSummaryTableModel", browse(session, "Sales"));
		session.removeAttribute("employeeBrowseOrgModel");
		session.removeAttribute("browseSelectedNodeId");
		session.setAttribute("profilePrintReturnTo", "profileLister");
		String text = pdf(open("analyst", "ProfileExportToPDF.do?MODEL_PREFIX=P1"));
		assertTrue(text, text.contains("Ann") && text.contains("Clerk"));
	}

	@Test
	public void theProfilePageNeedsAProfileChosen() throws Exception {
		// A fresh session without DOCUMENT_ID, so no profile is chosen and the page must show none
		// of the employee's data even though VIEWKEY names one.
		session("analyst");
		String page = get("analyst", "ProfileViewerSetup.do?VIEWKEY=2");
		assertTrue(page, page.contains("No employee profile is chosen.") && !page.contains("employee 2"));
	}

	/** The profile a listing chose (DOCUMENT_ID) and the org chart it browsed, as the listing leaves them in the session. */
	private static HttpSession profileChosen() throws Exception {
		// Adds to the browse state the profile document id and the one-entry hierarchy attributes
		// that a listing leaves; each call opens a new session through session().
		HttpSession session = session("analyst");
		browse(session, "Sales");
		session.setAttribute("DOCUMENT_ID", "EMP");
		session.setAttribute("DOCUMENT_DESCRIPTION", "Employee profile");
		session.setAttribute("browseHierarchyKeyModel", new javax.swing.DefaultComboBoxModel<String>(new String[] { "INTORG" }));
		session.setAttribute("browseHierarchyDesc", new String[] { "Organization" });
		session.setAttribute("browseHierCode", "INTORG");
		return session;
	}

	@Test
	public void theProfilePageShowsTheEmployee() throws Exception {
		profileChosen();
		// the page's tags: the menu of the profile's categories (its commands to ProfileViewerMenu.do) and the header attributes, the name first
		String page = get("analyst", "ProfileViewerSetup.do?VIEWKEY=2").replaceAll("\\s+", " ");
		assertTrue(page, page.contains("employee 2") && page.contains("action=\"ProfileViewerMenu.do\"") && page.contains("<td class=\"wizardStepCurrent\">Contact</td>"));
		assertTrue(page, page.contains("<td colspan=\"3\" class=\"profileViewerDataStyle\" > Bob </td>") && page.contains("Job title :</td>")
				&& page.contains("> Clerk </td>") && page.contains("> SALES </td>"));
	}

	@Test
	public void theListerFindsTheEmployeesOfTheUsersSearchAndOpensTheProfileOfOneFound() throws Exception {
		// The lister hands out a SEARCH_KEY in a hidden input; the regex captures its value so
		// that the find request can send it back.
		session("analyst");
		// the lister chooses the user's profile (the default, EMP) and offers the search on its attributes
		String page = get("analyst", "ProfileLister.do");
		java.util.regex.Matcher key = java.util.regex.Pattern.compile("name=\"SEARCH_KEY\" value=\"([^\"]+)\"").matcher(page);
		assertTrue(page, key.find() && page.contains("Name <input name=\"EMPLOYEE_NAME\""));
		String search = "ProfileLister.do?command=FND&SEARCH_KEY=" + key.group(1) + "&EMPLOYEE_NAME=";
		// all the employees within the analyst's rows (Cid works in HR)
		page = get("analyst", search + "%25");
		assertTrue(page, page.contains(">Ann</a>") && page.contains(">Bob</a>") && !page.contains("Cid"));
		page = get("analyst", search + "Bo");
		// The viewer link is captured from the href; its "&amp;" entities are HTML escapes of "&"
		// and are turned back before the link is requested.
		java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"(ProfileViewer.do[^\"]+)\">Bob<").matcher(page);
		assertTrue(page, link.find() && !page.contains("Ann"));
		// the profile page of the employee found: the header attributes
		page = get("analyst", link.group(1).replace("&amp;", "&")).replaceAll("\\s+", " ");
		assertTrue(page, page.contains("Profile EMP, employee 2") && page.contains("> Bob </td>") && page.contains("> Clerk </td>"));
	}

	@Test
	public void theProfilePageShowsNoDetailsOfAnEmployeeItCannotFindOrTheUserMayNotSee() throws Exception {
		// Employee 99 has no row at all, and employee 3 is outside the analyst's rows; in both
		// cases the page names the employee number but leaves the job title cell empty.
		profileChosen();
		// no employee 99; employee 3 is in HR, out of the analyst's rows
		for (String employee : new String[] { "99", "3" }) {
			String page = get("analyst", "ProfileViewerSetup.do?VIEWKEY=" + employee).replaceAll("\\s+", " ");
			assertTrue(page, page.contains("employee " + employee) && page.contains("Job title :</td> <td>&nbsp;&nbsp;</td> <td class=\"profileViewerDataStyle\" > </td>") && !page.contains("Cid"));
		}
		// without an employee the page says so
		profileChosen();
		String page = get("analyst", "ProfileViewerSetup.do");
		assertTrue(page, page.contains("No employee is chosen.") && !page.contains("profileViewerDataStyle"));
	}

	/** A pseudo-SOAP call of the org chart's presentation; the response. */
	private static String orgChartCall(String method, String... args) throws Exception {
		// Each argument is wrapped as arg1, arg2 and so on inside an element named after the
		// method; for example ("m", "a", "b") gives "<m><arg1>a</arg1><arg2>b</arg2></m>".
		// Arguments go in unescaped, so they must already be valid XML text. The status must be
		// 200 even for a SOAP fault, as the unknown-method call below shows.
		HttpURLConnection connection = open("analyst", "OrgChartServlet");
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		StringBuilder call = new StringBuilder("<" + method + ">");
		for (int i = 0; i < args.length; i++)
			call.append("<arg" + (i + 1) + ">" + args[i] + "</arg" + (i + 1) + ">");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + call + "</" + method
					+ "></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void theOrgChartDiagramGetsTheNodesOfTheSessionsOrgChart() throws Exception {
		// The test builds the session's org chart state itself: the property with its view and
		// data XML paths, the model, and the XML prepared through the content service bean, stored
		// under the attribute names the servlet reads.
		HttpSession session = session("analyst");
		OrgProperty property = OrgChartBroker.getDefaultOrgProperty("INTORG", "EMPLOYEE");
		property.setViewXML("/Users/analyst/HCM/org_view.xml");
		property.setDataXML("/Users/analyst/HCM/org_nodes.xml");
		OrgModel org = OrgChartBroker.getOrgModel(property, Locale.US, (SecurityDTO) session.getAttribute("HCMSecurityDTO"));
		// the view and data XML of the presentation, as the diagram view writes them to the content server
		XMLService.prepareXMLFromTreeModel(property, org, context.getBean(DAVContentServiceInterface.class));
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty", property);
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel", org);
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel", org.getRoot());
		String info = orgChartCall("getOrgChartInfo");
		assertTrue(info, info.contains("<HierarchyCode>INTORG</HierarchyCode>"));
		// the top levels (three deep) with their variables, in a whole data document
		String nodes = orgChartCall("getChildren");
		assertTrue(nodes, nodes.contains("<getChildrenResponse>") && nodes.contains("<IQData") && nodes.contains("Sales")
				&& nodes.contains("</SASReport>"));
		// A method the servlet does not offer comes back as a fault with the code noSuchMethod.
		String fault = orgChartCall("deleteOrgChart");
		assertTrue(fault, fault.contains("<faultcode>noSuchMethod</faultcode>"));
	}

	@Test
	public void aNewOrgChartIsSavedAsADocumentOfTheMetadataServerAndOpenedFromIt() throws Exception {
		// The session's cache DTO is replaced by one whose authorized tables are EMPLOYEE alone,
		// since the new-chart page builds its table choices from the session.
		com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO cache = new com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO();
		cache.setAuthorizedTablesList(Arrays.asList("EMPLOYEE"));
		session("analyst").setAttribute("HCMSessionCacheDTO", cache);
		// the page of a new org chart, in the user's own folder
		String page = get("analyst", "OrgChartNew.do");
		// Captures the treePath and tree hidden values, in that order; "[^$]*" matches any run of
		// characters without a dollar sign, line breaks included, so the two inputs may sit on
		// different lines.
		java.util.regex.Matcher folder = java.util.regex.Pattern.compile("name=\"treePath\" value=\"([^\"]+)\"[^$]*name=\"tree\" value=\"([^\"]+)\"").matcher(page);
		assertTrue(page, folder.find());
		// One save URL serves three requests that differ only in folder and name: a successful
		// save, a save into a folder the user may not write to, and a save without a name.
		String save = "OrgChartNew.do?command=save&description=All&hierarchy=INTORG&infoTable=EMPLOYEE&employeeNodeChecked=on&tree="
				+ URLEncoder.encode(folder.group(2), "UTF-8") + "&treePath=";
		// saved (OrgChartSave.do) as an org analysis document of the folder, then shown
		page = get("analyst", save + URLEncoder.encode(folder.group(1), "UTF-8") + "&name=Sales+chart+2");
		assertTrue(page, page.contains("The org chart Sales chart 2 was saved.") && page.contains("Org chart Sales chart 2 (INTORG)") && page.contains(">Company"));
		// a folder where the user may not write: the new page again, with the error
		page = get("analyst", save + URLEncoder.encode("SBIP://METASERVER/Shared Data", "UTF-8") + "&name=Sales+chart+3");
		assertTrue(page, page.contains("<p class=\"error\">You may not save content in this folder.</p>") && page.contains("value=\"Sales chart 3\""));
		// no name: the new page again, with the text that asks for one
		page = get("analyst", save + URLEncoder.encode(folder.group(1), "UTF-8") + "&name=");
		assertTrue(page, page.contains("<p class=\"error\">Enter the name of the org chart.</p>"));
		// opened again from its document
		String docid = database().queryForObject("SELECT DOC_ID FROM SAS_DOC_PROPERTIES WHERE DOC_NM = 'Sales chart 2'", String.class);
		// A new session, so that OrgChart.do must open the chart from its document rather than
		// from what the save left in the session; the cache DTO is set again because the new
		// session lacks it.
		session("analyst").setAttribute("HCMSessionCacheDTO", cache);
		page = get("analyst", "OrgChart.do?docid=" + docid);
		assertTrue(page, page.contains("Org chart Sales chart 2 (INTORG)") && page.contains(">Company"));
	}

	@Test
	public void theAdministratorPrintsTheOrgChartSaved() throws Exception {
		// the tables the administrator may read, found by the cache refresh
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		get("hradmin", "OrgChartNew.do?command=save&description=All&hierarchy=INTORG&infoTable=EMPLOYEE&departmentNodeChecked=on&employeeNodeChecked=on&tree="
				+ URLEncoder.encode("/Users/hradmin/My Folder", "UTF-8") + "&treePath=" + URLEncoder.encode("SBIP://METASERVER/Users/hradmin/My Folder", "UTF-8")
				+ "&name=Departments");
		// the org chart shown, as a PDF table: its nodes with their managers
		String text = pdf(open("hradmin", "OrgChartPrint.do"));
		// The print request reads the org chart that the save just opened in the session;
		// department and employee nodes were both switched on, so the department name and an HR
		// employee both appear.
		assertTrue(text, text.contains("Org chart - Departments") && text.contains("Manager") && text.contains("Sales") && text.contains("Cid"));
	}

	@Test
	public void theHrAdministratorFindsTheEmployeesOfEveryDepartment() throws Exception {
		// a member of the HR group: after the cache refresh its rows are those of the whole hierarchy
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		// After the cache refresh the administrator's rows span every department, so both the HR
		// employee and a sales employee are found; the feed servlet takes its credentials from the
		// query string instead.
		assertTrue(get("hradmin", "HCMSearch.do?searchText=Cid").contains("<td>Cid</td>"));
		assertTrue(get("hradmin", "HCMSearch.do?searchText=Bob").contains("<td>Bob</td>"));
		String feed = get("hradmin", "HCMGoogleServlet?username=hradmin&password=hradmin&query=Cid");
		assertTrue(feed, feed.contains("<Field name=\"EMPLOYEE_NAME\">Cid</Field>"));
	}

	@Test
	public void theHrAdministratorBrowsesTheHierarchyToADepartmentsListingAndAnEmployeesProfile() throws Exception {
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		// the tree of the sample hierarchy: its departments and their employees
		String page = get("hradmin", "Browse.do");
		// The node ids in the links are URL-encoded, "%23" being "#"; the D and E ids are used
		// again below to select a department node and an employee node.
		assertTrue(page, page.contains("selectNodeId=D%23%23HR\">Human resources</a>") && page.contains("selectNodeId=E%23%233\">Cid</a>"));
		// a department node: its employees, which the listing's print and PDF export answer
		page = get("hradmin", "Browse.do?selectNodeId=D%23%23HR");
		assertTrue(page, page.contains(">Cid</a></td><td>Recruiter</td>") && !page.contains(">Bob</a></td>"));
		// Both exports read the department listing that the previous Browse.do request left in the
		// session, so each must hold the HR recruiter's job title but not the sales employee.
		for (String export : new String[] { "ProfileListingPrint.do", "ProfileExportToPDF.do" }) {
			String text = pdf(open("hradmin", export));
			assertTrue(text, text.contains("Human resources") && text.contains("Recruiter") && !text.contains("Bob"));
		}
		// an employee node: the employee's profile page
		page = get("hradmin", "Browse.do?selectNodeId=E%23%233").replaceAll("\\s+", " ");
		assertTrue(page, page.contains("Profile EMP, employee 3") && page.contains("> Cid </td>"));
	}

	@Test
	public void aChartGrantedOnTheSecurityPageGoesWithThePdfExportOfTheEmployeesFound() throws Exception {
		// the analyst's charts are refused, as are the administration pages
		session("analyst");
		assertTrue(get("analyst", "AdminSecurity.do").contains("You do not have permission to perform this action."));
		get("analyst", "HCMSearch.do?searchText=" + URLEncoder.encode("JOB_TITLE = Clerk", "UTF-8"));
		assertTrue(get("analyst", "BIPGraphInit.do?graphType=bip.bar.type").contains("You do not have permission to perform this action."));
		// the administrator grants the bar chart to the analyst on its security page (the identities stored under the
		// action), then refreshes the caches
		session("hradmin");
		// The security page of the bar chart action lists the analyst as an identity; the POST
		// that follows sends "analyst=on" to check that identity and save the permission.
		String page = get("hradmin", "AdminSecurity.do?moduleid=2&actionid=GSBarChart&rightContent=actionlist");
		assertTrue(page, page.contains("<td>analyst</td><td></td><td></td></tr>") && page.contains("<th>Name</th><th>Description</th><th>Permitted</th>"));
		page = post("hradmin", "AdminSecurityUpdatePermission.do", "analyst=on", "application/x-www-form-urlencoded");
		assertTrue(page, page.contains("The permissions were saved."));
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		// the analyst's next session
		session("analyst");
		get("analyst", "HCMSearch.do?searchText=" + URLEncoder.encode("JOB_TITLE = Clerk OR JOB_TITLE = Manager", "UTF-8"));
		// the default variables of the sample company: the count of employees by job title
		page = get("analyst", "BIPGraphInit.do?graphType=bip.bar.type");
		// The chart page reports its category, response and row count; the OR search returns two
		// employees, hence "2 rows".
		assertTrue(page, page.contains("Category Job title") && page.contains("response Count") && page.contains("2 rows"));
		HttpURLConnection connection = open("analyst", "HCMSearchExportPDF.do");
		assertEquals(200, connection.getResponseCode());
		// Read here instead of through pdf(), because pdf() only gives page 1 text and this test
		// also needs the page count.
		PdfReader pdf = new PdfReader(connection.getInputStream().readAllBytes());
		// the employees found, then the chart on a page of its own
		assertTrue(new PdfTextExtractor(pdf).getTextFromPage(1).contains("Ann"));
		assertEquals(2, pdf.getNumberOfPages());
	}

	@Test
	public void theChartOptionsOpenBeforeAnyChartWasMadeInTheSession() throws Exception {
		// A fresh session in which no chart was made; the option page must still open and leave a
		// tree model whose root has no children.
		HttpSession session = session("analyst");
		get("analyst", "BIPGraphOption.do?graphType=bip.barline.type");
		// no chart variables yet: the option tree is its root alone
		javax.swing.tree.TreeModel options = (javax.swing.tree.TreeModel) session.getAttribute("BIPTreeModel");
		assertEquals(0, options.getChildCount(options.getRoot()));
	}

	/** A POST of the body of the content type (the diagnostics page sends its choice as plain text); the response. */
	private static String post(String user, String path, String body, String type) throws Exception {
		// Asserts status 200 and reads the body as UTF-8; unlike get, a failing status shows up
		// only as a failed assertion, without the error body.
		HttpURLConnection connection = open(user, path);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", type);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, connection.getResponseCode());
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void theAdministratorRunsTheChosenDiagnosticsFromTheirPage() throws Exception {
		// the diagnostics home, copied where the runs may write
		Path shipped = new File(System.getProperty("user.dir"), "../005_ralnoro/src/main/diagnostics").toPath();
		Path home = Files.createTempDirectory("diagnostics");
		try (java.util.stream.Stream<Path> files = Files.walk(shipped)) {
			for (Path file : (Iterable<Path>) files::iterator)
				Files.copy(file, home.resolve(shipped.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
		// Setting the property in the shared configuration points the running webapp's diagnostics
		// at the copy; the value is not set back afterwards.
		ConfigurationUtility.getGroupProperties("Diagnostics").get("diagnosticHome").setValue(home.toString());
		session("analyst");
		assertTrue(get("analyst", "LaunchDiagnostics.do").contains("You do not have permission to perform this action."));
		session("hradmin");
		String page = get("hradmin", "LaunchDiagnostics.do");
		assertTrue(page, page.contains("HCM installation") && page.contains("Event listener"));
		// The timestamp of the launch page, digits and underscores, is sent back with the save so
		// that the save belongs to this run.
		java.util.regex.Matcher stamp = java.util.regex.Pattern.compile("currentTimeStamp=([0-9_]+)").matcher(page);
		assertTrue(page, stamp.find());
		// the metadata server check alone
		post("hradmin", "SaveDiagnostics.do?action=save", "currentTimeStamp=" + stamp.group(1) + "&formattedTimeStamp=now&emailReortFlag=false"
				+ "&emailPDFReortFlag=false&emailZipReortFlag=false&solutions=HCM&solutionList[0].isVerifyOn=true&HCM.modules=HCMCustomTest"
				+ "&solutionList[0].moduleList[0].isVerifyOn=true&HCM.HCMCustomTest.tests=verifyMetadataServer"
				+ "&solutionList[0].moduleList[0].testList[0].isVerifyOn=true&HCM.HCMCustomTest.tests=EmployeeMapping"
				+ "&solutionList[0].moduleList[0].testList[1].isVerifyOn=false&HCM.HCMCustomTest.tests=EventListner"
				+ "&solutionList[0].moduleList[0].testList[2].isVerifyOn=false", "text/plain");
		post("hradmin", "RunDiagnostics.do", "", "text/plain");
		page = get("hradmin", "ShowResults.do");
		// no metadata server answers here
		assertTrue(page, page.contains("Tests run: 1") && page.contains("<td>verifyMetadataServer</td><td>failed</td>")
				&& page.contains("No connection to the metadata server could be made with the settings given."));
		assertTrue(get("hradmin", "ShowDiagnosticsHistory.do").contains("<td>1</td><td>1</td>"));
	}

	@Test
	public void aProfileListingIsExportedToExcel() throws Exception {
		// The listing is built directly with plain names, without links; ProfileExportToExcel.do
		// reads it from SUMMARY_TABLE_MODEL.
		HttpSession session = session("analyst");
		// the listing as the browse leaves it: its columns under their names and labels
		Vector<Vector<String>> rows = new Vector<Vector<String>>();
		rows.add(new Vector<String>(Arrays.asList("Ann", "Manager")));
		rows.add(new Vector<String>(Arrays.asList("Bob", "Clerk")));
		HcmDefaultTableModel table = new HcmDefaultTableModel(rows, new Vector<String>(Arrays.asList("EMPLOYEE_NAME", "JOB_TITLE")), null, null);
		table.setColumnAttrModel(new AttributeModel[] { new AttributeModel("EMPLOYEE_NAME", "Name", 0), new AttributeModel("JOB_TITLE", "Job title", 0) });
		session.setAttribute("SUMMARY_TABLE_MODEL", new ProfileSummaryTableModel(table, null, null, null, 0, 0, Arrays.asList("Ann", "Bob")));
		HttpURLConnection connection = open("analyst", "ProfileExportToExcel.do");
		assertEquals(200, connection.getResponseCode());
		// The sheet is decoded as UTF-16; text in any other encoding would not contain the
		// expected words and the assertion would fail.
		String sheet = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_16);
		assertTrue(sheet, sheet.contains(">Bob<") && sheet.contains(">Clerk<") && sheet.contains(">Job title<"));
	}

	@Test
	public void aGeographicAnalysisIsSavedAndItsMapDrawnBehindTheMapPermission() throws Exception {
		com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO cache = new com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO();
		cache.setAuthorizedTablesList(Arrays.asList("EMPLOYEE"));
		// The geographic analysis reads the authorized tables from the session, so the cache DTO
		// is replaced as in the org chart test, and a search is run before the page is opened.
		session("analyst").setAttribute("HCMSessionCacheDTO", cache);
		get("analyst", "HCMSearch.do?searchText=" + URLEncoder.encode("JOB_TITLE = Clerk", "UTF-8"));
		String page = get("analyst", "GeoAnalysisInit.do");
		assertTrue(page, page.contains("<title>HCM geographic analysis</title>") && !page.contains("You do not have permission"));
		// saved as a document of the user's folder, then its map of the sites drawn over the employees the analyst may see
		String save = "GeoAnalysisInit.do?geo_command=SAVE&start_level=1&end_level=1&ResponseTableName=EMPLOYEE&ResponseTableDesc=Employees&treePath="
				+ URLEncoder.encode("SBIP://METASERVER/Users/analyst/My Folder", "UTF-8") + "&documentName=";
		page = get("analyst", save + "Sites");
		assertTrue(page, page.contains("Level 1 of MAP_SITES, data EMPLOYEE") && page.contains("Map: 2 rows; legend Employees") && page.contains("The geographic analysis Sites was saved."));
		// the same name again in that folder
		page = get("analyst", save + "Sites");
		assertTrue(page, page.contains("The folder already holds a document of this name.") && !page.contains("Map:"));
	}

	@Test
	public void theAlertsOfAWorkspaceItemAreSetAndTheItemDeleted() throws Exception {
		com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO cache = new com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO();
		cache.setAuthorizedTablesList(Arrays.asList("EMPLOYEE"));
		session("analyst").setAttribute("HCMSessionCacheDTO", cache);
		// an item of the user's folder: a geographic analysis saved there
		get("analyst", "GeoAnalysisInit.do?geo_command=SAVE&start_level=1&end_level=1&ResponseTableName=EMPLOYEE&documentName=Workspace+sites&treePath="
				+ URLEncoder.encode("SBIP://METASERVER/Users/analyst/My Folder", "UTF-8"));
		// An item's path ends in the item's name with its type in parentheses; it is URL-encoded
		// because it goes into the query string.
		String item = URLEncoder.encode("SBIP://METASERVER/Users/analyst/My Folder/Workspace sites(GeographicAnalysis)", "UTF-8");
		String page = get("analyst", "OpenWorkspaceAlerts.do?command=&sbipurl=" + item);
		assertTrue(page, page.contains("value=\"Workspace sites\"") && page.contains("0 alerts"));
		// The save carries the alert's name, delivery choice, active flag and the refresh trigger;
		// the next open of the item must list one alert with "Refreshed" checked.
		page = get("analyst", "OpenWorkspaceAlerts.do?command=save&alertName=Workspace+sites&updateOrRefresh=true&selectedDelivery=4&active=true&sbipurl=" + item);
		assertTrue(page, page.contains("The alerts were saved."));
		// the alert the user set, when the item is refreshed
		page = get("analyst", "OpenWorkspaceAlerts.do?command=&sbipurl=" + item);
		assertTrue(page, page.contains("1 alerts") && page.contains("value=\"true\" checked/> Refreshed"));
		page = get("analyst", "DeleteWorkspaceItem.do?sbipurl=" + item);
		assertTrue(page, page.contains("The item was deleted.") && !page.contains("class=\"error\""));
		// it is gone
		page = get("analyst", "DeleteWorkspaceItem.do?sbipurl=" + item);
		assertTrue(page, page.contains("The item could not be deleted."));
	}

	@Test
	public void theWorkspaceManagerListsTheUsersItemWhichIsEditedMadeAShortcutAndMoved() throws Exception {
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		get("hradmin", "OrgChartNew.do?command=save&description=Managed+here&hierarchy=INTORG&infoTable=EMPLOYEE&employeeNodeChecked=on&tree="
				+ URLEncoder.encode("/Users/hradmin/My Folder", "UTF-8") + "&treePath=" + URLEncoder.encode("SBIP://METASERVER/Users/hradmin/My Folder", "UTF-8") + "&name=Managed");
		String item = "SBIP://METASERVER/Users/hradmin/My Folder/Managed(OrganizationAnalysis)", sbip = URLEncoder.encode(item, "UTF-8");
		String page = get("hradmin", "ManageWorkspace.do?refreshModel=true&location=" + URLEncoder.encode("SBIP://METASERVER/Users/hradmin/My Folder(Folder)", "UTF-8"));
		assertTrue(page, page.contains("openSelectedItem('" + item + "')\">Managed</a></td><td>OrganizationAnalysis</td>") && page.contains(">Managed here</td>")
				&& page.contains("javascript:moveNode('" + item + "')\">Move</a>"));
		// edited on the org chart page of this application, whose URL the configuration service registers
		HttpURLConnection edit = open("hradmin", "EditWorkspaceItem.do?sbipurl=" + sbip);
		// Redirects are not followed, so the Location header can be read; the expected host and
		// port come from the configuration the application reads and not from this server's own
		// port.
		edit.setInstanceFollowRedirects(false);
		String docid = database().queryForObject("SELECT DOC_ID FROM SAS_DOC_PROPERTIES WHERE DOC_NM = 'Managed'", String.class);
		assertEquals("http://localhost:8080/hcm/OrgChart.do?docid=" + docid, edit.getHeaderField("Location"));
		page = get("hradmin", "OpenWorkspaceProperties.do?sbipurl=" + sbip);
		assertTrue(page, page.contains("name=\"type\" value=\"OrganizationAnalysis\"") && page.contains("name=\"usageVersion\" value=\"1\""));
		// a shortcut of the user's (a shortcut names the item's path)
		java.util.regex.Matcher id = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote("moveNode('" + item + "')") + ".*?addShortcutNode\\('([^']+)'\\)").matcher(page = get("hradmin", "ManageWorkspace.do"));
		assertTrue(page, id.find());
		assertTrue(get("hradmin", "WorkspaceItemAsShortcut.do?metaid=" + id.group(1)).contains("The shortcut was added."));
		// The stored shortcut names the item's path without its type suffix.
		assertEquals(1, database().queryForInt("SELECT COUNT(*) FROM SAS_PORTAL_CONTENT WHERE USER_ID = 'hradmin' AND ENTRY_TYPE = 1 AND SBIP_URL = ?",
				"SBIP://METASERVER/Users/hradmin/My Folder/Managed"));
		// moved to the shared folder
		assertTrue(get("hradmin", "OpenWorkspaceMove.do?sbipurl=" + sbip).contains("setTreeSelectionPath('SBIP://METASERVER/Shared Data/HCM')"));
		page = get("hradmin", "SaveWorkspaceMove.do?command=save&sbip=" + sbip + "&folderSbip=" + URLEncoder.encode("SBIP://METASERVER/Shared Data/HCM", "UTF-8"));
		assertTrue(page, page.contains("The item was moved."));
		page = get("hradmin", "ManageWorkspace.do?refreshModel=true&location=" + URLEncoder.encode("SBIP://METASERVER/Shared Data/HCM(Folder)", "UTF-8"));
		assertTrue(page, page.contains("openSelectedItem('SBIP://METASERVER/Shared Data/HCM/Managed(OrganizationAnalysis)')"));
	}

	/** A new org chart of the administrator's own folder, saved and so opened in the session; the item's path URL. */
	private static String orgChartSaved(String name) throws Exception {
		// Opens a new administrator session, refreshes the caches, saves the chart in the user's
		// folder (which leaves it open in the session) and returns the path URL of the saved item,
		// type suffix included.
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		get("hradmin", "OrgChartNew.do?command=save&description=Before&hierarchy=INTORG&infoTable=EMPLOYEE&employeeNodeChecked=on&tree="
				+ URLEncoder.encode("/Users/hradmin/My Folder", "UTF-8") + "&treePath=" + URLEncoder.encode("SBIP://METASERVER/Users/hradmin/My Folder", "UTF-8")
				+ "&name=" + URLEncoder.encode(name, "UTF-8"));
		return "SBIP://METASERVER/Users/hradmin/My Folder/" + name + "(OrganizationAnalysis)";
	}

	@Test
	public void theWorkspacePropertiesSaveRenamesTheItemAndRefusesAnEmptyName() throws Exception {
		String sbip = URLEncoder.encode(orgChartSaved("Plover chart"), "UTF-8");
		get("hradmin", "OpenWorkspaceProperties.do?sbipurl=" + sbip);
		// The rename changes the item's path, so the old encoded path is replaced below by one
		// built from the new name before the item is opened again.
		String page = get("hradmin", "UpdateWorkspaceProperties.do?command=save&sbip=" + sbip + "&name=Sandpiper+chart&description=Renamed+here");
		assertTrue(page, page.contains("The properties were saved for Sandpiper chart"));
		page = get("hradmin", "ManageWorkspace.do?refreshModel=true&location=" + URLEncoder.encode("SBIP://METASERVER/Users/hradmin/My Folder(Folder)", "UTF-8"));
		assertTrue(page, page.contains("Sandpiper chart(OrganizationAnalysis)')\">Sandpiper chart</a>") && page.contains(">Renamed here</td>") && !page.contains("Plover chart"));
		sbip = URLEncoder.encode("SBIP://METASERVER/Users/hradmin/My Folder/Sandpiper chart(OrganizationAnalysis)", "UTF-8");
		get("hradmin", "OpenWorkspaceProperties.do?sbipurl=" + sbip);
		page = get("hradmin", "UpdateWorkspaceProperties.do?command=save&sbip=" + sbip + "&name=&description=None");
		// An empty name is refused and the stored name stays unchanged, as the reopened properties
		// page shows.
		assertTrue(page, page.contains("Enter the name of the employee profile.") && get("hradmin", "OpenWorkspaceProperties.do?sbipurl=" + sbip).contains("value=\"Sandpiper chart\""));
	}

	@Test
	public void theOrgChartOptionsDialogShowsTheTablesOfTheOpenOrgChartAndItsSaveShowsTheChart() throws Exception {
		orgChartSaved("Curlew chart");
		// The options dialog reads the org chart that orgChartSaved left open in the session, so
		// its heading shows that chart's name.
		String page = get("hradmin", "OrgChartProperties.do");
		assertTrue(page, page.contains("Curlew chart</h1>") && page.contains("<table id=\"treeDisplayColumnModel\">") && page.contains("<td>EMPLOYEE_NAME</td>"));
		// Every display drop-down is set to NONE; saving must still show the chart with its name
		// and hierarchy.
		page = get("hradmin", "OrgChartProperties.do?command=save&employeeNodeChecked=on&treeDisplayRadioModel=1&displayDropDown_1=NONE&displayDropDown_2=NONE"
				+ "&displayDropDown_3=NONE&displayDropDown_4=NONE&displayDropDown_5=NONE&displayDropDown_6=NONE");
		assertTrue(page, page.contains("Org chart Curlew chart (INTORG)"));
	}

	@Test
	public void aDashboardItemOpensTheDashboardApplicationWithTheSessionsContextForAnAdministrator() throws Exception {
		HttpSession session = session("hradmin");
		// the link the customize actions page makes of a dashboard (action type 5) chosen as key=name
		String page = get("hradmin", "HcmAdminCustomizeActionsManage.do?command=set_item&selectedActionType=5&selectedObjectPath="
				+ URLEncoder.encode("hc2027=Headcount 2027", "UTF-8"));
		// The chosen "key=name" object path becomes a value holding the dashboard id and name as
		// two query parameters, with "&" escaped inside the attribute.
		assertTrue(page, page.contains("value=\"dashboardId=hc2027&amp;dashboardname=Headcount 2027\""));
		page = get("hradmin", "OpenWorkspaceItem.do?from=action&sbipurl=dashboardId=hc2027&dashboardname=Headcount%202027");
		// The session's security DTO holds the entity key that the page must pass on in the
		// dashboard URL.
		String key = ((SecurityDTO) session.getAttribute("HCMSecurityDTO")).getSci().getEntityKey();
		assertTrue(page, page.contains("<dt>BID_URL</dt><dd>http://localhost:8080/BIDashboard/dashboardFrame.do?saspfs_sessionid=" + key + "&amp;")
				&& page.contains("&amp;dashboard=hc2027</dd>"));
		session("analyst");
		// The analyst's new session must be refused and must not see the dashboard URL.
		page = get("analyst", "OpenWorkspaceItem.do?sbipurl=dashboardId=hc2027");
		assertTrue(page, page.contains("You do not have permission to perform this action.") && !page.contains("BID_URL"));
	}

	@Test
	public void theInstallationChecksEventListenerIsAnsweredByTheTableInformationListenerOfTheStart() throws Exception {
		// The diagnostics read these system properties, which point the event listener check at
		// this JVM's broker port; the finally block clears them even when an assertion fails.
		String settings = "Configuration.ConnectionSettings.Container.", event = "Configuration.Connection.Properties.Container.EventListener.";
		String[][] values = { { settings + "serverHost", "localhost" }, { settings + "remoteServicesPort", String.valueOf(brokerPort) },
				{ event + "EventName", "SAS.Solutions.Hcm.Requested" }, { event + "Action", "CheckListener" }, { event + "EventHandler", "HCMListenerDelegate" } };
		for (String[] value : values) {
			System.setProperty(value[0], value[1]);
		}
		try {
			// Runs the diagnostics class in-process with JUnit; three tests must run, and any
			// failure may come only from tests other than EventListner, whose check also leaves no
			// messages behind.
			org.junit.runner.Result result = org.junit.runner.JUnitCore.runClasses(HCMCustomDiagnostics.class);
			assertEquals(3, result.getRunCount());
			for (org.junit.runner.notification.Failure failure : result.getFailures()) {
				assertTrue(failure.toString(), !"EventListner".equals(failure.getDescription().getMethodName()));
			}
			assertEquals(0, BaseDiagnostic.getMessages(HCMCustomDiagnostics.class.getName(), "verifyEventListener").size());
		} finally {
			for (String[] value : values) {
				System.clearProperty(value[0]);
			}
		}
		// a user's request for the columns of a table of the metadata, and for a table the metadata does not hold
		EventBrokerServiceInterface broker = (EventBrokerServiceInterface) java.rmi.registry.LocateRegistry.getRegistry("localhost", brokerPort)
				.lookup(EventBrokerService.class.getName());
		String[] answers = new String[2];
		// Two requests that differ only in table name: pass 0 asks for EMPLOYEE, which the
		// metadata holds, and pass 1 for PAYROLL, which it does not.
		for (int i = 0; i < 2; i++) {
			com.ralnoro.services.events.EventInterface request = new com.ralnoro.services.events.EventFactory().newEvent("SAS.Solutions.Hcm.Requested");
			request.setBody("<TableInfoServiceRequest><Userid>analyst</Userid><Password>analyst</Password><Domain>DefaultAuth</Domain><TableName>"
					+ (i == 0 ? "EMPLOYEE" : "PAYROLL") + "</TableName><Actions><GetColumnNames/></Actions></TableInfoServiceRequest>");
			answers[i] = broker.sendSyncEvent((String) request.serialize(0));
		}
		// The answer for EMPLOYEE lists the name column but not SALARY, and carries no error
		// element.
		assertTrue(answers[0], answers[0].contains(">EMPLOYEE_NAME</Column>") && !answers[0].contains("SALARY") && !answers[0].contains("<Error>"));
		assertTrue(answers[1], answers[1].contains("<Error>\nResponse cannot be completed due to error obtaining table metadata.</Error>"));
	}

	@Test
	public void startPageStaysBehindTheProductLicence() throws Exception {
		// No session() call here: the request carries only the Basic header and any cookie the
		// current default handler holds; the anonymous request gets 401 from the container.
		String page = get("analyst", "HCMInit.do");
		assertTrue(page, page.contains("is not licensed"));
		assertEquals(401, open(null, "HCMInit.do").getResponseCode());
	}

	/** A SOAP 1.1 request to the FM-integration service; the response's status and body. */
	private static String soap(String payload, int status) throws Exception {
		// The SOAPAction header holds a quoted empty string, and the payload is placed in the Body
		// with the "fm" prefix bound to the service's namespace. The body is read from the input
		// stream for 200 and from the error stream otherwise, after the status has been asserted.
		HttpURLConnection connection = open("analyst", "services/fminteg");
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
					+ "xmlns:fm=\"http://www.ralnoro.com/schema/solutions/hcm/FMIntegration\"><soapenv:Body>" + payload
					+ "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(status, connection.getResponseCode());
		try (InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void fmIntegrationServiceAnswersItsStatus() throws Exception {
		// the README's request: its payload in the default namespace
		String response = soap("<getStatusRequest xmlns=\"http://www.ralnoro.com/schema/solutions/hcm/FMIntegration\"><locale>en</locale></getStatusRequest>", 200);
		assertTrue(response, response.contains("Provider=HCM") && response.contains("Version=5.1"));
	}

	@Test
	public void validDimensionsStayBehindTheProductLicence() throws Exception {
		// the analyst holds the HCM analyst role as an identity group of its person in the repository it sees
		Person person = new Person("analyst");
		// An anonymous OMRRole that has a name and a type and no groups of its own, added as the
		// person's identity group.
		person.getIdentityGroups().add(new OMRRole() {
			public String getName() {
				return "HCM Analyst";
			}

			public String getType() {
				return "ROLE";
			}

			public List getIdentityGroups() {
				return Collections.emptyList();
			}
		});
		LocalRepository repository = new LocalRepository();
		repository.setObjects(Collections.<Object>singletonList(person));
		// The analyst's user context is pointed at the repository holding that person, and the
		// session service issues a token for it; the security helper then sees the analyst role
		// behind that token.
		LocalUserContext user = (LocalUserContext) new UserService().getUser("analyst");
		user.setRepository(repository);
		String token = context.getBean(SessionService.class).newSessionContext(user).getEntityKey();
		assertTrue(Arrays.asList(context.getBean(SecurityHelper.class).getSecurityDTO(token).getRoles()).contains("HCM Analyst"));
		// Even with the role, the service answers with status 500 and a fault saying that the user
		// is not authorized.
		String response = soap("<fm:getValidDimensionsRequest><fm:modelEnv/><fm:userEnv><fm:userToken>" + token
				+ "</fm:userToken><fm:locale>en</fm:locale></fm:userEnv></fm:getValidDimensionsRequest>", 500);
		assertTrue(response, response.contains("user not authorized for this service"));
	}

	// the search provider's feed and the notification of the cache refresh at the start

	@Test
	public void theSearchProvidersFeedAnswersTheEmployeesOfItsQueryThatTheUserMaySee() throws Exception {
		// The feed takes its credentials from the query string; its answer must carry the name
		// field of the match but neither the other employee nor the SALARY column.
		String feed = get("analyst", "HCMGoogleServlet?username=analyst&password=analyst&query=Ann");
		assertTrue(feed, feed.contains("<resultCode>success</resultCode>") && feed.contains("<Field name=\"EMPLOYEE_NAME\">Ann</Field>")
				&& !feed.contains("Bob") && !feed.contains("SALARY"));
		// within the user's row filter: the recruiter works in HR, which the analyst may not see
		feed = get("analyst", "HCMGoogleServlet?username=analyst&password=analyst&query="
				+ URLEncoder.encode("JOB_TITLE = Clerk OR JOB_TITLE = Recruiter", "UTF-8"));
		assertTrue(feed, feed.contains("<Field name=\"EMPLOYEE_NAME\">Bob</Field>") && !feed.contains("Cid"));
		// a wrong password is refused: no feed
		assertEquals("", get("analyst", "HCMGoogleServlet?username=analyst&password=analyst2&query=Ann"));
	}

	@Test
	public void theStartMailsTheNotificationOfTheCacheRefresh() throws Exception {
		// Polls up to 100 times at 100 ms for the first mail; only that first message is checked.
		for (int i = 0; i < 100 && mails.isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(mails.toString(), mails.get(0).contains("to hcmadmin@localhost") && mails.get(0).contains("<h3>HCM: cache refresh</h3>")
				&& mails.get(0).contains("The caches were refreshed on ") && !mails.get(0).contains("with errors"));
	}

	// the admin pages, the search export and the workspace, behind the same permission checks

	@Test
	public void theAdministratorSeesTheTablesOfTheDataDictionary() throws Exception {
		// the tables the start action finds the user may read
		com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO cache = new com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO();
		cache.setAuthorizedTablesList(Arrays.asList("EMPLOYEE"));
		// Sets the session's authorized tables to EMPLOYEE, as in the other tests, before the data
		// dictionary page is opened.
		session("hradmin").setAttribute("HCMSessionCacheDTO", cache);
		// the page of the data tree's table node
		String page = get("hradmin", "HCMAdminDataTables.do");
		assertTrue(page, page.contains("<td>EMPLOYEE</td>") && page.contains("<td>Employees</td>"));
		session("analyst");
		page = get("analyst", "HCMAdminDataTables.do");
		assertTrue(page, page.contains("You do not have permission to perform this action.") && !page.contains("<td>EMPLOYEE</td>"));
	}

	@Test
	public void theEmployeesFoundAreExportedToASpreadsheetWithinTheRowFilter() throws Exception {
		session("analyst");
		get("analyst", "HCMSearch.do?searchText=" + URLEncoder.encode("JOB_TITLE = Clerk OR JOB_TITLE = Recruiter", "UTF-8"));
		// the spreadsheet parses as XML (in the charset its byte order mark names)
		String sheet = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(open("analyst", "HCMSearchExport.do").getInputStream()).getDocumentElement().getTextContent();
		assertTrue(sheet, sheet.contains("Bob") && !sheet.contains("Cid"));
		// the employees found again, where the search's paging links lead
		String found = get("analyst", "HCMDummy.do?searchType=general");
		assertTrue(found, found.contains("<td>Bob</td>") && !found.contains("Cid"));
	}

	@Test
	public void theNewCubeWizardTakesADimensionAndAMeasureToTheCubesSasCode() throws Exception {
		// The wizard keeps its state in the session, so its steps must run in order: data source,
		// name and description, the dimension dialog, the hierarchy, the measures, and the finish
		// that submits the generated code.
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		assertTrue(get("hradmin", "HCMNewDataCubes.do").contains("<option value=\"1\" selected>Employees</option>"));
		// Next goes on to the dimensions page, whose dialog adds a dimension of the table's visible columns
		String page = get("hradmin", "HCMNewDataCubes.do?next=&ADMIN_NEWCUBE_DATASOURCE=1&ADMIN_NEWCUBE_NAME=Heads&ADMIN_NEWCUBE_DESCRIPTION=Headcount");
		assertTrue(page, page.contains("<b>Dimensions</b>"));
		page = get("hradmin", "HCMAdminNewCubeAddDimension.do");
		assertTrue(page, page.contains("<li>INTORG: Organization ( INTORG ) </li>") && !page.contains("SALARY"));
		get("hradmin", "HCMAdminNewCubeAddDimension.do?command=OKAddDimension&dimname=Org&dimlabel=Organization&ADMIN_NEWCUBE_SELECTED_MEASURES=INTORG");
		assertEquals(1, database().queryForInt("SELECT COUNT(*) FROM SAS_DIMENSIONS WHERE DIMENSION_NM = 'Org' AND LEVEL_NM = 'INTORG'"));
		// the analysis column is the measure offered
		page = get("hradmin", "HCMNewDataCubeHierarchy.do?next=&ADMIN_NEWCUBE_SELECTED_DIMENSION=Org");
		assertTrue(page, page.contains("<input type=\"hidden\" name=\"hiddenColumnId_1\" value=\"5\"/></td><td>Salary</td>"));
		page = get("hradmin", "HCMNewDataCubeMeasures.do?next=&includeTextBox1=on&hiddenColumnId_1=5&sumTextBox1=on");
		// The generated code names the cube, its one hierarchy and the summed column chosen as the
		// measure.
		assertTrue(page, page.contains("cubename=Heads,") && page.contains("hier1=INTORG,hiernm1=Org,") && page.contains("measures_cols_GB=SALARY,"));
		// the workspace server stand-in takes the code: the cube is kept
		page = get("hradmin", "HCMNewDataCubeEditCode.do?finish=");
		assertTrue(page, page.contains("The cube Heads was built."));
		assertEquals(1, database().queryForInt("SELECT COUNT(*) FROM SAS_CUBES WHERE CUBE_NM = 'Heads'"));
	}

	@Test
	public void aNewCubeStoresItsNumericMeasuresAlone() throws Exception {
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		JdbcTemplate db = database();
		// a percent analysis column: a measure of the wizard, not one of the cube's analysis variables
		db.update("INSERT INTO SAS_HCMMETACOLUMN (ID, TABLE_ID, HCM_COLUMN_NM, COLUMN_LABEL, DATA_TYPE, IS_HIDDEN, IS_ANALYSIS) VALUES (95, 1, 'RAISE', 'Raise', 'PERCENT', 0, 1)");
		try {
			get("hradmin", "HCMNewDataCubes.do");
			get("hradmin", "HCMNewDataCubes.do?next=&ADMIN_NEWCUBE_DATASOURCE=1&ADMIN_NEWCUBE_NAME=Raises&ADMIN_NEWCUBE_DESCRIPTION=Raises");
			get("hradmin", "HCMAdminNewCubeAddDimension.do");
			get("hradmin", "HCMAdminNewCubeAddDimension.do?command=OKAddDimension&dimname=Unit&dimlabel=Unit&ADMIN_NEWCUBE_SELECTED_MEASURES=INTORG");
			get("hradmin", "HCMNewDataCubeHierarchy.do?next=&ADMIN_NEWCUBE_SELECTED_DIMENSION=Unit");
			get("hradmin", "HCMNewDataCubeMeasures.do?next=&includeTextBox1=on&hiddenColumnId_1=5&sumTextBox1=on&includeTextBox2=on&hiddenColumnId_2=95&sumTextBox2=on");
			assertTrue(get("hradmin", "HCMNewDataCubeEditCode.do?finish=").contains("The cube Raises was built."));
			assertEquals("SALARY", db.queryForObject("SELECT MEAS_STATS FROM SAS_CUBES WHERE CUBE_NM = 'Raises'", String.class));
		} finally {
			db.update("DELETE FROM SAS_HCMMETACOLUMN WHERE ID = 95");
		}
	}

	@Test
	public void theTableExportFormatsEachColumnWithItsOwnFormatPastAHiddenColumn() throws Exception {
		HttpSession session = session("hradmin");
		JdbcTemplate db = database();
		// Switches formatting on for table 1 and, through the CASE expressions, hides column 1 and
		// gives column 7 a dollar format, then refreshes the caches so that the model below sees
		// it; finally sets everything back and refreshes again in a new session.
		db.update("UPDATE SAS_HCMMETATABLE SET USE_FMT = 1 WHERE ID = 1");
		// EMPLOYEE_ID hidden, the row number HCM_UNIQ_ID formatted in dollars
		db.update("UPDATE SAS_HCMMETACOLUMN SET IS_HIDDEN = CASE ID WHEN 1 THEN 1 ELSE 0 END, COLUMN_FMT = CASE ID WHEN 7 THEN 'DOLLAR10.2' END, "
				+ "USE_FMT = CASE ID WHEN 7 THEN 1 END WHERE ID IN (1, 7)");
		try {
			get("hradmin", "HCMAdminRefreshCacheAjax.do");
			// the model of the table's export (HCMAdminTableExportToExcel.do): every column of the data dictionary, the hidden one too
			javax.swing.table.TableModel table = com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil.getGenericTableModel("EMPLOYEE",
					Arrays.asList("EMPLOYEE_ID", "EMPLOYEE_NAME", "HCM_UNIQ_ID"), (SecurityDTO) session.getAttribute("HCMSecurityDTO"), Locale.US);
			assertEquals("Ann", table.getValueAt(0, 0));
			// The expected value is ten characters wide, five spaces followed by "$1.00", matching
			// the width 10 and the two decimals of the format name.
			assertEquals("     $1.00", table.getValueAt(0, 1));
		} finally {
			db.update("UPDATE SAS_HCMMETATABLE SET USE_FMT = NULL WHERE ID = 1");
			db.update("UPDATE SAS_HCMMETACOLUMN SET IS_HIDDEN = 0, COLUMN_FMT = NULL, USE_FMT = NULL WHERE ID IN (1, 7)");
			session("hradmin");
			get("hradmin", "HCMAdminRefreshCacheAjax.do");
		}
	}

	@Test
	public void theAdministratorDeletesATableWithItsMetadataAndItsDataDictionaryRows() throws Exception {
		JdbcTemplate db = database();
		// Rows for the table with id 96 in the metadata table, the column table and the row-level
		// security table, all of which the delete must remove.
		db.update("INSERT INTO SAS_HCMMETATABLE (ID, TABLE_NM, TABLE_DESC) VALUES (96, 'STAFF_COPY', 'Staff copy')");
		db.update("INSERT INTO SAS_HCMMETACOLUMN (ID, TABLE_ID, HCM_COLUMN_NM) VALUES (96, 96, 'EMPLOYEE_ID')");
		db.update("INSERT INTO SAS_ROWLEVELSECURITY (RLS_ID, TABLE_NM) VALUES ('96', 'STAFF_COPY')");
		// the user and the table as the metadata server of the user's session describes them
		com.ralnoro.services.information.metadata.LocalObject table = new com.ralnoro.services.information.metadata.LocalObject();
		table.setType("PhysicalTable");
		table.setName("STAFF_COPY");
		LocalRepository server = new LocalRepository();
		server.setObjects(new ArrayList<Object>(Arrays.asList(new Person("hradmin"), table)));
		HttpSession session = session("hradmin");
		((LocalUserContext) ((SecurityDTO) session.getAttribute("HCMSecurityDTO")).getSci().getUserContext()).setRepository(server);
		com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO cache = new com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO();
		cache.setAuthorizedTablesList(Arrays.asList("EMPLOYEE"));
		session.setAttribute("HCMSessionCacheDTO", cache);
		assertTrue(get("hradmin", "HCMAdminDataTables.do").contains("<td>STAFF_COPY</td>"));
		String page = get("hradmin", "HCMAdminDataTableDelete.do?tableid=96&tablename=STAFF_COPY");
		assertTrue(page, page.contains("The table STAFF_COPY was deleted."));
		com.ralnoro.services.information.Filter named = new com.ralnoro.services.information.Filter("Name", 0, "STAFF_COPY");
		named.setType("PhysicalTable");
		// After the delete, the repository holds no object of type PhysicalTable named STAFF_COPY.
		assertEquals(0, server.getCountNoSecurity(named, null));
		// The three sub-selects are added together, so a single zero shows that all three kinds of
		// row are gone.
		assertEquals(0, db.queryForInt("SELECT (SELECT COUNT(*) FROM SAS_HCMMETATABLE WHERE ID = 96) + (SELECT COUNT(*) FROM SAS_HCMMETACOLUMN"
				+ " WHERE TABLE_ID = 96) + (SELECT COUNT(*) FROM SAS_ROWLEVELSECURITY WHERE TABLE_NM = 'STAFF_COPY')"));
		page = get("hradmin", "HCMAdminDataTables.do");
		assertTrue(page, page.contains("<td>EMPLOYEE</td>") && !page.contains("STAFF_COPY"));
	}

	@Test
	public void submittedSasCodeRunsToItsEndOnTheWorkspaceServerStandInWhichLogsIt() throws Exception {
		session("hradmin");
		// The code is posted as a form, so the container decodes the sascode field; the log page
		// must show it again.
		String page = post("hradmin", "HCMAdminDataSubmitSASCode.do", "sascode=" + URLEncoder.encode("data staff; set hcm.employee; run;", "UTF-8"),
				"application/x-www-form-urlencoded");
		assertTrue(page, page.contains("The SAS code was submitted."));
		String log = get("hradmin", "SASLog.do?newRequest=true");
		assertTrue(log, log.contains("<font color='BLUE'>NOTE: This workspace server is a stand-in: the code below is logged, not run.")
				&& log.contains("data staff; set hcm.employee; run;<br>"));
	}

	@Test
	public void aMailFromTheSearchPageReachesTheSmtpServerAndOneWithoutRecipientsFails() throws Exception {
		// the SMTP server of the admin configuration (SMTP_HOST localhost, on the standard port), as the README starts it
		File out = new File("target/aiosmtpd.out");
		Process smtp = new ProcessBuilder("/usr/bin/python3", "-u", "-m", "aiosmtpd", "-n", "-l", "localhost:25").redirectErrorStream(true)
				.redirectOutput(out).start();
		try {
			// Tries to connect up to 100 times at 100 ms; the break ends the loop on the first
			// connection that succeeds, and if none ever does, the test carries on anyway.
			for (int i = 0; i < 100; i++) {
				try (java.net.Socket probe = new java.net.Socket("localhost", 25)) {
					break;
				} catch (java.io.IOException e) {
					Thread.sleep(100);
				}
			}
			session("hradmin");
			get("hradmin", "HCMSearch.do?searchText=Ann");
			// Shared fields of both mails; the first request adds two recipients, the second sends
			// none and must fail.
			String mail = "command=OK&returnTo=generalsearch&cc=&bcc=&body=" + URLEncoder.encode("<p>At ten.</p>", "UTF-8") + "&subject=Staff+meeting&to=";
			String page = post("hradmin", "EMailSend.do", mail + URLEncoder.encode("ann@example.com;bob@example.com", "UTF-8"), "application/x-www-form-urlencoded");
			assertTrue(page, page.contains("The mail was sent."));
			page = post("hradmin", "EMailSend.do", mail, "application/x-www-form-urlencoded");
			assertTrue(page, page.contains("The mail could not be sent."));
		} finally {
			smtp.destroy();
		}
		String received = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
		// Splitting on "MESSAGE FOLLOWS" gives two parts only if the server received exactly one
		// message, so the mail without recipients never reached it.
		assertTrue(received, received.contains("From: \"cid@example.com\" <cid@example.com>") && received.contains("To: ann@example.com, bob@example.com")
				&& received.contains("Subject: Staff meeting") && received.split("MESSAGE FOLLOWS").length == 2);
	}

	/**
	 * The form content type used by the tests below; earlier tests spell the same string out.
	 */
	private static final String FORM = "application/x-www-form-urlencoded";

	@Test
	public void aMailIsSentOnlyWithTheEMailAllPermissionOfItsPage() throws Exception {
		// a session whose actions leave out the search's e-mail all
		session("analyst").setAttribute("SECURED_ACTION_LIST", new ArrayList<String>(Arrays.asList("GSSEARCH")));
		String page = post("analyst", "EMailSend.do", "command=OK&returnTo=generalsearch&cc=&bcc=&body=Hi&subject=Hi&to=ann@example.com", FORM);
		assertTrue(page, page.contains("You do not have permission to perform this action."));
	}

	@Test
	public void aFixedCategoriesRequestOfMoreRowsThanAFormCarriesIsRefused() throws Exception {
		session("hradmin");
		// A level count far beyond any form is refused with status 500; only the status is
		// checked.
		HttpURLConnection connection = open("hradmin", "HcmAdminCustomizeFixedCategories.do?selectedprofilenode=EMP&totallevel=1000000");
		assertEquals(500, connection.getResponseCode());
	}

	@Test
	public void anAdministratorMakesAnEmployeeProfileThroughItsDialogAndCopiesIt() throws Exception {
		session("hradmin");
		// Fields shared by both add requests; the first one has an empty name and must be refused
		// with the name prompt.
		String fields = "&employeeprofiledescriptiontextarea=Staff&employeeprofileadddatasourcecombobox=EMPLOYEE"
				+ "&employeeprofilekeyattributecombobox=EMPLOYEE_ID&employeeprofilelinkattributecombobox=EMPLOYEE_NAME"
				+ "&employeeprofileaddhierarchycombobox=INTORG&employeeprofilefolderpath=" + URLEncoder.encode("SBIP://METASERVER/Users/hradmin/My Folder", "UTF-8");
		String page = post("hradmin", "HcmAdminCustomizeEmployeeProfileAdd.do", "command=OK&employeeprofilenametextbox=" + fields, FORM);
		assertTrue(page, page.contains("Enter the name of the employee profile."));
		// saved, the customize page lists it
		page = post("hradmin", "HcmAdminCustomizeEmployeeProfileAdd.do", "command=OK&employeeprofilenametextbox=Staff_View" + fields, FORM);
		assertTrue(page, page.contains("<td>Staff_View</td>"));
		// The copy reuses only the folder path part of the shared fields, taken from where
		// "&employeeprofilefolderpath" starts.
		page = post("hradmin", "HCMAdminCustomizeEmployeeProfileCopy.do", "command=Copy&currentEmployeeProfile=Staff_View&newprofilename=Staff_Copy"
				+ "&employeeprofilecopydescriptiontextarea=Copy" + fields.substring(fields.indexOf("&employeeprofilefolderpath")), FORM);
		assertTrue(page, page.contains("<td>Staff_View</td>") && page.contains("<td>Staff_Copy</td>"));
	}

	@Test
	public void theFixedCategoriesOfAProfileAreChangedAndKept() throws Exception {
		session("hradmin");
		try {
			// Saves two categories, then reads them back in a new session; the finally block
			// restores the profile to its single Contact category.
			post("hradmin", "HcmAdminCustomizeFixedCategories.do", "command=saveChanges&selectedprofilenode=EMP&fixedCategory[0].categoryName=Contact"
					+ "&fixedCategory[0].sourceTable=EMPLOYEE&fixedCategory[1].categoryName=Job_Facts&fixedCategory[1].sourceTable=EMPLOYEE", FORM);
			session("hradmin");
			String page = get("hradmin", "HcmAdminCustomizeFixedCategories.do?selectedprofilenode=EMP");
			assertTrue(page, page.contains("name=\"fixedCategory[1].categoryName\" value=\"Job_Facts\""));
			// a profile keeps at least one category
			page = post("hradmin", "HcmAdminCustomizeFixedCategories.do", "command=saveChanges&selectedprofilenode=EMP&fixedCategory[0].categoryName=", FORM);
			assertTrue(page, page.contains("Enter at least one category.") && page.contains("value=\"Job_Facts\""));
		} finally {
			post("hradmin", "HcmAdminCustomizeFixedCategories.do", "command=saveChanges&selectedprofilenode=EMP&fixedCategory[0].categoryName=Contact"
					+ "&fixedCategory[0].sourceTable=EMPLOYEE", FORM);
		}
	}

	/** A new session of the administrator on the profile page of the profile its browse chose (the tables it reads found by the cache refresh). */
	private static String profilePage() throws Exception {
		// Opens a new administrator session, refreshes the caches and browses once, so that the
		// profile page of employee 2 is shown for the profile the browse chose.
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		get("hradmin", "Browse.do");
		return get("hradmin", "ProfileViewerSetup.do?VIEWKEY=2");
	}

	@Test
	public void theModifyCategoriesDialogKeepsTheTablesChosenOnOkAndNotOnCancel() throws Exception {
		// The selected categories come last in the body, so a table name can be appended to it;
		// the same body with nothing appended clears the choice again in finally.
		String ok = "command=OKMC&DOCUMENT_ID=EMP&categoriesChanged=true&employeeProfileSelectedCategoriesDescription=Employees&employeeProfileSelectedCategories=";
		// the menu's link to the table
		String table = "\">Employees</a>";
		profilePage();
		try {
			assertTrue(get("hradmin", "CustomizeProfile.do").contains("Available: EMPLOYEE (Employees)"));
			String page = post("hradmin", "SaveCategorySelection.do", ok + "EMPLOYEE", FORM);
			assertTrue(page, page.contains(table));
			// Cancel must keep the earlier choice and say that nothing changed.
			page = post("hradmin", "SaveCategorySelection.do", ok.replace("OKMC", "CANCELMC"), FORM);
			assertTrue(page, page.contains("The categories were not changed.") && page.contains(table));
			// kept for the user
			page = profilePage();
			assertTrue(page, page.contains(table));
		} finally {
			post("hradmin", "SaveCategorySelection.do", ok, FORM);
		}
	}

	@Test
	public void theProfilesHeaderSaveSendsItsUpdateAlertToTheEventBroker() throws Exception {
		List<String> events = new Vector<String>();
		// Collects the message of each log4j event of the broker's logger, so that the test can
		// see which events were sent.
		org.apache.log4j.AppenderSkeleton appender = new org.apache.log4j.AppenderSkeleton() {
			protected void append(org.apache.log4j.spi.LoggingEvent event) {
				events.add(String.valueOf(event.getMessage()));
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		org.apache.log4j.Logger broker = org.apache.log4j.Logger.getLogger("com.ralnoro.services.events.broker");
		broker.addAppender(appender);
		session("hradmin");
		try {
			get("hradmin", "HcmAdminCustomizeEmployeeProfileHeader.do?selectedprofilenode=EMP&command=savaChanges"
					+ "&searchablecolumnschangedflag=true&selectedsearchablecolumns=EMPLOYEE_NAME,JOB_TITLE,INTORG");
			// The header save must log a "Refreshed" event; the finally block removes the appender
			// and sets the header's data source back to EMPLOYEE in the database.
			assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("event: <Event name=\"SAS.Solutions.HCM.Refreshed\"")));
		} finally {
			broker.removeAppender(appender);
			database().update("UPDATE SAS_PROFILE_HEADERATTR SET DATASOURCE = 'EMPLOYEE' WHERE PROFILE_ID = 'EMP'");
		}
	}

	@Test
	public void theSearchCustomizePageIsShownAndKeepsItsChange() throws Exception {
		session("hradmin");
		// The searchable columns field comes last, so a column name can be appended; the finally
		// block saves it empty again.
		String columns = "command=savaChanges&tablename=EMPLOYEE&searchablecolumnschangedflag=true&selectedsearchablecolumns=";
		try {
			assertTrue(post("hradmin", "HcmAdminCustomizeSearch.do", columns + "JOB_TITLE", FORM).contains("The search columns were saved."));
			String page = get("hradmin", "HcmAdminCustomizeSearch.do");
			// The saved column must be the only option of the page's target list, with its label.
			assertTrue(page, page.contains("_TARGET\" size=\"10\" multiple=\"multiple\">\n<option value=\"JOB_TITLE\">Job title</option>\n</select>"));
		} finally {
			post("hradmin", "HcmAdminCustomizeSearch.do", columns, FORM);
		}
	}

	@Test
	public void theSearchOptionsChooseTheColumnsOfTheEmployeesFound() throws Exception {
		session("hradmin");
		get("hradmin", "HCMSearch.do?searchText=Bob");
		assertTrue(get("hradmin", "HCMSearchOption.do").contains("JOB_TITLE"));
		try {
			// A row count that is not a number is refused; 20 is accepted and the result shows the
			// chosen columns. The user's module settings are deleted afterwards, since the options
			// are stored per user.
			String page = post("hradmin", "HCMSearchOption.do", "command=OKMC&employeeProfileSelectedCategories=EMPLOYEE_NAME,JOB_TITLE&noOfRows=many", FORM);
			assertTrue(page, page.contains("Enter the number of rows to show."));
			page = post("hradmin", "HCMSearchOption.do", "command=OKMC&employeeProfileSelectedCategories=EMPLOYEE_NAME,JOB_TITLE&noOfRows=20", FORM);
			assertTrue(page, page.contains("<td>Bob</td><td>Clerk</td>"));
		} finally {
			database().update("DELETE FROM SAS_USER_MODULE_SETTINGS WHERE USERID = 'hradmin'");
		}
	}

	@Test
	public void theSearchShowsAPageOfTheOptionsNumberOfRowsAndLinksToTheNextAndPreviousPages() throws Exception {
		session("hradmin");
		get("hradmin", "HCMSearch.do?searchText=" + URLEncoder.encode("INTORG = SALES OR INTORG = HR", "UTF-8"));
		try {
			// With two rows a page, the first page holds the two sales employees, no Previous link
			// and a Next link.
			String page = post("hradmin", "HCMSearchOption.do", "command=OKMC&employeeProfileSelectedCategories=EMPLOYEE_NAME&noOfRows=2", FORM);
			assertTrue(page, page.contains("<td>Ann</td>") && page.contains("<td>Bob</td>") && !page.contains("Cid") && !page.contains(">Previous<"));
			// The paging links start with "/hcm/", which is captured away because base already
			// ends in that context path.
			java.util.regex.Matcher next = java.util.regex.Pattern.compile("href=\"/hcm/([^\"]+)\">Next<").matcher(page);
			assertTrue(page, next.find() && next.group(1).startsWith("HCMDummy.do?"));
			page = get("hradmin", next.group(1).replace("&amp;", "&"));
			assertTrue(page, page.contains("<td>Cid</td>") && !page.contains("Bob") && !page.contains(">Next<"));
			java.util.regex.Matcher previous = java.util.regex.Pattern.compile("href=\"/hcm/([^\"]+)\">Previous<").matcher(page);
			assertTrue(page, previous.find());
			page = get("hradmin", previous.group(1).replace("&amp;", "&"));
			assertTrue(page, page.contains("<td>Ann</td>") && page.contains("<td>Bob</td>") && !page.contains("Cid"));
		} finally {
			database().update("DELETE FROM SAS_USER_MODULE_SETTINGS WHERE USERID = 'hradmin'");
		}
	}

	@Test
	public void theGeographicAnalysisCustomizePageListsTheMasterTableAndItsMapLevelsAndKeepsALevelChosen() throws Exception {
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		String page = get("hradmin", "HcmAdminCustomizeGeographicAnalysis.do");
		// The page shows its combo models as maps: the master table with id 1 and the map level
		// table with id 2.
		assertTrue(page, page.contains("<dt>datasourcecomboboxmodel</dt><dd>{1=EMPLOYEE}</dd>") && page.contains("<dt>maplevelcomboboxmodel</dt><dd>{2=MAP_SITES}</dd>"));
		try {
			// Saves one level linked through INTORG and reads it back in a new session; the
			// finally block replaces the mapping table's rows with the single row listed there.
			post("hradmin", "HcmAdminCustomizeGeographicAnalysis.do", "command=saveChanges&totallevel=1&datasourcecombo=1&levelnametext_1=Offices"
					+ "&maplevelcombo_1=2&maplinkcolumncombo_1=INTORG&mapdefaultvaluecombo_1=SALES&tablelinkcombo_1=INTORG", FORM);
			session("hradmin");
			page = get("hradmin", "HcmAdminCustomizeGeographicAnalysis.do");
			assertTrue(page, page.contains("<dt>levelname_1</dt><dd>Offices</dd>") && page.contains("<dt>selectedmaplevel_1</dt><dd>2</dd>"));
		} finally {
			database().update("DELETE FROM SAS_GEOMAPPING");
			database().update("INSERT INTO SAS_GEOMAPPING VALUES (1, 'Sites', 'MAP_SITES', 'INTORG', NULL, 'INTORG')");
		}
	}

	@Test
	public void theDetailsOfAnOrgChartNodeListTheEmployeesOfItsDepartmentsBelowIt() throws Exception {
		HttpSession session = session("hradmin");
		OrgProperty property = OrgChartBroker.getDefaultOrgProperty("INTORG", "EMPLOYEE");
		property.setDepartmentNodeChecked(true);
		OrgModel org = OrgChartBroker.getOrgModel(property, Locale.US, (SecurityDTO) session.getAttribute("HCMSecurityDTO"));
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty", property);
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel", org);
		// The details of the HR department node list only its employees, while those of the ALL
		// node list employees from both departments.
		String page = get("hradmin", "OrgChartDetails.do?selectNodeId=D%23%23HR");
		assertTrue(page, page.contains("Cid") && !page.contains("Bob"));
		page = get("hradmin", "OrgChartDetails.do?selectNodeId=D%23%23ALL");
		assertTrue(page, page.contains("Cid") && page.contains("Bob"));
	}

	@Test
	public void theDiagnosticsChoiceIsReadFromAFormPostAsTheBrowserEncodesIt() throws Exception {
		HttpSession session = session("analyst");
		// the container reads a form body for the action parameter; the keys' brackets come percent-encoded (the log
		// reader shares the session's diagnostics form, whose reset reads the save)
		String page = post("analyst", "ReadLog.do?action=save", "currentTimeStamp=20300102_100000000000&formattedTimeStamp=01-02-2030+10%3A00%3A00"
				+ "&emailReortFlag=false&emailPDFReortFlag=false&emailZipReortFlag=false&solutions=HCM&solutionList%5B0%5D.isVerifyOn=true",
				"application/x-www-form-urlencoded");
		assertTrue(page, page.contains("You do not have permission to perform this action."));
		com.ralnoro.solutions.diagnostics.webapp.form.DiagnosticForm form = (com.ralnoro.solutions.diagnostics.webapp.form.DiagnosticForm) session
				.getAttribute("diagnosticForm");
		assertEquals("01-02-2030 10:00:00", form.getFormattedTimeStamp());
		assertTrue(form.getSolutionList().get(0).isVerifyOn());
	}

	@Test
	public void symbolsAreMadeForEveryColumnOfATableWhenALabelStartsWithASign() throws Exception {
		List<com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn> columns = new ArrayList<com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn>();
		// Three columns, two of whose labels start with a sign; a symbol must be made for each of
		// the three, and the plain label "Base Salary" gives "BS".
		for (String[] nameAndLabel : new String[][] { { "BASE_SALARY", "Base Salary" }, { "PCT_CHANGE", "% Change" }, { "HIRES", "# of Hires" } }) {
			com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn column = new com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn();
			column.setHcmColumnName(nameAndLabel[0]);
			column.setColumnLabel(nameAndLabel[1]);
			columns.add(column);
		}
		Map<String, String> symbols = new com.ralnoro.solutions.hcm.core.admin.helper.MetaColumnSymbolGenerationHelper().generateMetaColumnSymbols(columns);
		assertEquals(3, symbols.size());
		assertEquals("BS", symbols.get("BASE_SALARY"));
	}

	@Test
	public void theStartPageRunsWithNoHomeTemplateMarkedAsTheDefault() throws Exception {
		List<com.ralnoro.solutions.hcm.core.common.domain.SASTemplate> defaults = new ArrayList<com.ralnoro.solutions.hcm.core.common.domain.SASTemplate>();
		// Clears the default flag of the cached templates in place, so the start page sees no
		// default; the finally block sets the flag back on those same objects.
		for (Object cached : HCMCache.getInstance().getCache("HCM_HOME_TEMPLATES").values()) {
			com.ralnoro.solutions.hcm.core.common.domain.SASTemplate template = (com.ralnoro.solutions.hcm.core.common.domain.SASTemplate) cached;
			if (template.getIsDefault() == 1) {
				template.setIsDefault(0);
				defaults.add(template);
			}
		}
		try {
			// The test is only meaningful if at least one cached template was marked as the
			// default.
			assertTrue(defaults.toString(), !defaults.isEmpty());
			String page = get("analyst", "HCMInit.do");
			assertTrue(page, page.contains("is not licensed"));
		} finally {
			for (com.ralnoro.solutions.hcm.core.common.domain.SASTemplate template : defaults) {
				template.setIsDefault(1);
			}
		}
	}

	@Test
	public void theGeographicAnalysisCustomizePageOffersTheDefaultValuesOfAMapLevelWhole() throws Exception {
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		// the default values of the map level MAP_SITES: its organizations, each as value|label
		String values = get("hradmin", "HcmAdminCustomizeGeograhpicAnalysisAjax.do?o=2&l=2&c=INTORG&q=&d=");
		// The answer is split on "&" into value|label pairs; comparing TreeSets ignores their
		// order, and trim removes whitespace around the whole answer.
		assertEquals(new java.util.TreeSet<String>(Arrays.asList("HR|HR", "SALES|SALES")), new java.util.TreeSet<String>(Arrays.asList(values.trim().split("&"))));
	}

	@Test
	public void theGeographicAnalysisCustomizeSaveShowsALevelLeftWithoutAMapLevel() throws Exception {
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		// the second level row was added and left blank, its map level not chosen
		String page = post("hradmin", "HcmAdminCustomizeGeographicAnalysis.do", "command=saveChanges&totallevel=2&datasourcecombo=1&levelnametext_1=Offices"
				+ "&maplevelcombo_1=2&maplinkcolumncombo_1=INTORG&mapdefaultvaluecombo_1=SALES&tablelinkcombo_1=INTORG"
				+ "&levelnametext_2=&maplevelcombo_2=undefined&maplinkcolumncombo_2=&mapdefaultvaluecombo_2=&tablelinkcombo_2=", FORM);
		assertTrue(page, page.contains("<dt>levelname_1</dt><dd>Offices</dd>") && page.contains("<dt>selectedmaplevel_2</dt><dd>0</dd>"));
		assertEquals(1, database().queryForInt("SELECT COUNT(*) FROM SAS_GEOMAPPING WHERE LEVEL_NM = 'Sites'"));
	}

	@Test
	public void aNewPlanningMeasureDeletedBeforeItWasSavedIsNotKept() throws Exception {
		session("hradmin");
		get("hradmin", "HCMDataPlanningMetrics.do");
		get("hradmin", "HCMDataPlanningMetrics.do?command=delete&selectedRow=0&name_0=Overtime&src_table_0=EMPLOYEE&src_col_0=SALARY&sas_var_0=OT"
				+ "&enabled_0=on&edit_rule_0=1&field_type_0=0&col_oper_0=0&data_type_0=0&metric_id_0=-1");
		assertEquals(0, database().queryForInt("SELECT COUNT(*) FROM SAS_HCM_PLAN_MEASURE WHERE MEASURE_NM = 'Overtime'"));
	}

	@Test
	public void theColumnsOfAProfileTableAreKeptWhenItsModelIsSavedAndRead() {
		// Writes the model to a map under the key "TABLE_0" and builds a second model from that
		// map; the attribute's name must survive the round trip.
		com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel table = new com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel(
				"1", "EMPLOYEE", new AttributeModel[] { new AttributeModel("JOB_TITLE", "Job title", 0) });
		com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel read = new com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel(
				table.getModelMap(null, "TABLE_0"), "TABLE_0");
		assertEquals("JOB_TITLE", read.getAttributes()[0].getName());
	}

	@Test
	public void theDiagramViewOfAnotherOrgChartThanTheSessionsShowsThatChart() throws Exception {
		session("hradmin");
		get("hradmin", "HCMAdminRefreshCacheAjax.do");
		// Two charts are saved, so the session ends up holding the second; the diagram view asked
		// for the first by its document id must show that chart only.
		String save = "OrgChartNew.do?command=save&description=D&hierarchy=INTORG&infoTable=EMPLOYEE&employeeNodeChecked=on&tree="
				+ URLEncoder.encode("/Users/hradmin/My Folder", "UTF-8") + "&treePath=" + URLEncoder.encode("SBIP://METASERVER/Users/hradmin/My Folder", "UTF-8");
		get("hradmin", save + "&name=Diagram+A");
		get("hradmin", save + "&name=Diagram+B");
		String docid = database().queryForObject("SELECT DOC_ID FROM SAS_DOC_PROPERTIES WHERE DOC_NM = 'Diagram A'", String.class);
		String page = get("hradmin", "OrgDiagramView.do?docid=" + docid);
		assertTrue(page, page.contains("Org chart Diagram A:") && !page.contains("Diagram B"));
	}

	@Test
	public void aLargeSearchExportedToPdfKeepsItsTypeAndAttachmentHeaders() throws Exception {
		// Adds 2000 employees with ids from 101 to 2100 (X + 100 over the range 1 to 2000), all
		// with the job title Temp, so that the search returns a large result; the finally block
		// deletes them by job title.
		database().update("INSERT INTO EMPLOYEE (HCM_UNIQ_ID, EMPLOYEE_ID, EMPLOYEE_NAME, INTORG, JOB_TITLE, SALARY, EMPLOYEE_STATUS_CD) "
				+ "SELECT X + 100, CAST(X + 100 AS VARCHAR), 'Temp ' || X, 'SALES', 'Temp', 1000, 'A' FROM SYSTEM_RANGE(1, 2000)");
		try {
			session("analyst");
			get("analyst", "HCMSearch.do?searchText=" + URLEncoder.encode("JOB_TITLE = Temp", "UTF-8"));
			HttpURLConnection connection = open("analyst", "HCMSearchExportPDF.do");
			assertEquals(200, connection.getResponseCode());
			// Besides the PDF type, the Content-disposition header must start with "attachment"
			// even for this large export.
			assertTrue(connection.getHeaderField("Content-disposition"), connection.getContentType().startsWith("application/pdf")
					&& connection.getHeaderField("Content-disposition").startsWith("attachment"));
		} finally {
			database().update("DELETE FROM EMPLOYEE WHERE JOB_TITLE = 'Temp'");
		}
	}

	@Test
	public void aFailedDiagnosticOfAModuleMissingFromTheDetailedResultsIsReportedUnderItsJunitName() throws Exception {
		// The detailed report holds only another module, while the JUnit results hold one failing
		// and one passing test; the loader must report the failure alone, under its JUnit name and
		// with its message.
		Path custom = Files.createTempFile("diagnostics-results", ".xml"), junit = Files.createTempFile("junit-results", ".xml");
		Files.write(custom, "<Report><Module systemName=\"Other\"><Name>Other</Name></Module></Report>".getBytes(StandardCharsets.UTF_8));
		Files.write(junit, ("<testsuite><testcase classname=\"HCMCustomTest\" name=\"verifyMetadataServer\"><failure message=\"No connection\"/></testcase>"
				+ "<testcase classname=\"HCMCustomTest\" name=\"EmployeeMapping\"/></testsuite>").getBytes(StandardCharsets.UTF_8));
		List<com.ralnoro.solutions.hcm.webapp.diagnostics.dto.DiagnosticsTestDTO> report = com.ralnoro.solutions.hcm.webapp.diagnostics.DiagnosticsReportLoader
				.getDiagnosticsReport(custom.toString(), junit.toString());
		assertEquals(1, report.size());
		assertEquals("verifyMetadataServer", report.get(0).getTest());
		assertEquals("No connection", report.get(0).getMessageDTOList().get(0).getFreeFormText());
	}

	@Test
	public void aDashboardOpenedWithTheSessionsContextGetsTheLogoffLink() throws Exception {
		session("hradmin");
		String page = get("hradmin", "OpenWorkspaceItem.do?from=action&sbipurl=dashboardId=hc2027&dashboardname=Headcount%202027");
		// The logoff URL is compared in its URL-encoded form, after an escaped "&".
		assertTrue(page, page.contains("&amp;saspfs_request_logoffurl=" + URLEncoder.encode("http://localhost:8080/BIDashboard/logoff.do", "UTF-8")));
	}

	@Test
	public void eachHierarchyMappingOfSourceType1ShowsTheDefaultSourceTypeLabel() throws Exception {
		session("hradmin");
		// Adds a mapping row of source type 1; the page must show its source type as the label
		// from the resource bundle, while the existing row still shows 0. The finally block
		// deletes the added row.
		database().update("INSERT INTO SAS_HIERARCHY_MAPPING VALUES ('INTORG', 1, 'POSITIONS', 'INTORG', 'no')");
		try {
			String page = get("hradmin", "HCMAdminDataHirerachiesDetails.do?selectedhierarchysnode=INTORG");
			String label = com.ralnoro.solutions.hcm.webapp.i18n.RB.getString("Admin.Data.hierarchy.source.type.txt", Locale.US);
			assertTrue(page, page.contains("<tr><td>0</td><td>EMPLOYEE</td>") && page.contains("<tr><td>" + label + "</td><td>POSITIONS</td>"));
		} finally {
			database().update("DELETE FROM SAS_HIERARCHY_MAPPING WHERE TABLE_NM = 'POSITIONS'");
		}
	}
}
