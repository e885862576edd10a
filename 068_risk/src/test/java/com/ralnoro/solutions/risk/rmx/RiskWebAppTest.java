/*
 * Runs the risk web application once in an embedded Jetty server and drives it as its Flex client
 * does: over AMF remoting calls, and through plain HTTP requests to its file endpoints for CSV
 * export, result and report download, and matrix upload. The server and its remoting URL are
 * static state that start sets up before every test and stop ends after all of them. Helpers open
 * an HTTP session, bind a remoting connection to its cookie, set the entity, and create and open a
 * playpen, so plain requests and remoting calls share one session. Test rows go straight into the
 * app's in-memory database. Asynchronous jobs and reports are awaited by polling every 50 ms, at
 * most 100 times.
 */
package com.ralnoro.solutions.risk.rmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The web application in Jetty, called over Flex remoting as its client does. */
public class RiskWebAppTest {
    /**
     * Metadata path of the value-at-risk analysis task. runVar and the configuration test submit
     * it, in a one-element String array, to taskExecutionService.executeAnalysisTasks.
     */
    private static final String VAR = "SBIP://METASERVER/System/Applications/Risk/Market Risk/Analysis/VAR(StoredProcess)";
    /**
     * Path of the results report task, submitted the same way to executeReportsTasks. The report
     * it makes lists the playpen's result files, as the download tests check.
     */
    private static final String RESULTS_REPORT = "SBIP://METASERVER/System/Applications/Risk/Market Risk/Reports/RESULTS_REPORT(StoredProcess)";
    /**
     * Shared by all tests: started once in start and stopped in stop, so every test talks to the
     * same app and the same database.
     */
    private static Server server;
    /**
     * AMF endpoint of the running app. Every other endpoint is derived by replacing its
     * /messagebroker/amf suffix, so that suffix must stay at the end of the string.
     */
    private static String url;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port. The real port is only known after
        // server.start(), which is why url is built last.
        server = new Server(0);
        // The webapp directory is found from the working directory by going up one level and back
        // into 068_risk, so the path resolves whether the tests run from that module or from a
        // sibling one. getCanonicalPath folds the '..' away. The app is served under /risk, which
        // url and every derived endpoint include.
        WebAppContext webapp = new WebAppContext(new File(System.getProperty("user.dir"), "../068_risk/src/main/webapp").getCanonicalPath(), "/risk");
        // Classes are looked up in the test's class path before the webapp's own, so the app and
        // the test share one copy of library classes such as the H2 driver. The in-memory database
        // that value opens by name is then the one the app uses.
        webapp.setParentLoaderPriority(true);
        // A failure while the webapp starts makes server.start() throw, which fails the whole
        // class at once instead of leaving each test to meet an unavailable app.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        // Server(int) creates a single connector, so index 0 is that connector. getLocalPort gives
        // the port actually bound, not the 0 that was asked for.
        url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/risk/messagebroker/amf";
    }

    @AfterClass
    public static void stop() throws Exception {
        // Stops the server that start began, once all tests have run. The rows the tests left in
        // the database are not removed.
        server.stop();
    }

    @Test
    public void tableIsExportedAsCsvWithItsLabelAsFileName() throws Exception {
        // The table is dropped and made again, so the test never depends on rows left by an
        // earlier run in the same JVM. The table comment becomes the download's file name. 'FX,
        // spot' holds a comma, so the CSV must quote it.
        RiskContextTest.sql("create schema if not exists RD; drop table if exists RD.LIMITS;"
            + "create table RD.LIMITS (DESK varchar(20), LIMIT_AMT double); comment on table RD.LIMITS is 'Desk limits';"
            + "insert into RD.LIMITS values ('FX, spot', 10), ('Rates', 20)");
        // The export endpoint sits beside the AMF one. The table name is given in lower case,
        // excludeColumns drops LIMIT_AMT and order sorts by DESK, so the reply has one column,
        // with FX before Rates.
        java.net.HttpURLConnection csv = (java.net.HttpURLConnection) new java.net.URL(
            url.replace("/messagebroker/amf", "/files/tableExport") + "?table=rd.limits&excludeColumns=LIMIT_AMT&order=DESK").openConnection();
        // Rows end in CRLF. Only the value holding a comma is quoted; Rates is left bare. The
        // header names just the kept column.
        assertEquals("DESK\r\n\"FX, spot\"\r\nRates\r\n", new String(csv.getInputStream().readAllBytes(), "UTF-8"));
        // The file name comes from the table comment, Desk limits, not from the table name
        // RD.LIMITS.
        assertTrue(csv.getHeaderField("Content-Disposition").contains("Desk limits.csv"));
    }

    @Test
    public void sessionListsEntitiesAndPlaypenIsCreatedAndOpenedOverRemoting() throws Exception {
        // Made without the client helper, so no cookie header is added and the entity is set by
        // hand below.
        AMFConnection amf = new AMFConnection();
        amf.connect(url);
        try {
            // The session info carries the entities the user may work in, and the app version.
            Map<?, ?> info = (Map<?, ?>) amf.call("sessionService.getSessionInfo");
            Object entities = info.get("entities");
            // AMF may deliver the entity list as an Object[] or as a List, so both are turned into
            // a List before comparing. The list helper further down does the same.
            assertEquals(Arrays.asList("Bank A", "Bank B"), Arrays.asList(entities instanceof Object[] ? (Object[]) entities : ((java.util.List<?>) entities).toArray()));
            assertEquals("1.0", info.get("version"));
            // Bank B is chosen first. In that entity, creating a shared playpen must fail with a
            // fault naming rmx.manage.playpens.
            amf.call("sessionService.setEntityContext", "Bank B");
            try {
                amf.call("playpenManagementService.createSharedPlaypen", "WEB", "over remoting", "MR");
                // fail() is reached only if the call returned, so the test demands the refusal.
                // The same pattern guards every expected fault below.
                fail();
            } catch (ServerStatusException e) {
                // The fault data is turned into text for the search and is also given as the
                // assertion message, so a wrong fault shows in full when the check fails.
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.manage.playpens"));
            }
            // Switching the same session to Bank A makes the very same call succeed, so the
            // refusal depends on the entity in the session.
            amf.call("sessionService.setEntityContext", "Bank A");
            amf.call("playpenManagementService.createSharedPlaypen", "WEB", "over remoting", "MR");
            // Opening the playpen just made returns its attributes, among them the description
            // given when it was created.
            Map<?, ?> opened = (Map<?, ?>) amf.call("playpenService.openPlaypen", "WEB", false);
            assertEquals("over remoting", opened.get("description"));
            try {
                // An unknown playpen name is refused with a fault naming rmx.playpen.not.found,
                // not answered with null or an empty reply.
                amf.call("playpenService.openPlaypen", "NOPE", false);
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.playpen.not.found"));
            }
            amf.call("playpenService.closePlaypen");
        } finally {
            // Closed in finally, so a failed assertion still releases the connection.
            amf.close();
        }
    }

    /** A new HTTP session of the app: the cookie that its remoting calls and plain requests send. */
    private static String newSession() throws Exception {
        // A GET on the context root is enough to get a session. getResponseCode sends the request,
        // and the cookie is then read from the reply headers.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url.replace("/messagebroker/amf", "/")).openConnection();
        c.getResponseCode();
        // Only the name=value part before the first ';' is kept, which drops attributes such as
        // Path, so the value can be sent back as a Cookie header. A reply with no Set-Cookie
        // header gives null here, and the split then throws a NullPointerException.
        return c.getHeaderField("Set-Cookie").split(";")[0];
    }

    /** A remoting client in the session, with the entity set and (unless null) a private playpen of that name created and opened. */
    private static AMFConnection client(String cookie, String entity, String playpen) throws Exception {
        AMFConnection amf = new AMFConnection();
        amf.connect(url);
        // The cookie header ties these remoting calls to the same HTTP session as the plain
        // requests that get and uploadMatrix send with it. Those requests therefore see the entity
        // and the open playpen set here.
        amf.addHttpRequestHeader("Cookie", cookie);
        // The entity is set before the playpen calls, so the playpen is created and opened in that
        // entity.
        amf.call("sessionService.setEntityContext", entity);
        if (playpen != null) {
            // Private playpen with the description 'tests'. It is opened at once, so every later
            // call in the test works in it.
            amf.call("playpenManagementService.createPrivatePlaypen", playpen, "tests", "MR", "CS1", 0.0);
            amf.call("playpenService.openPlaypen", playpen, false);
        }
        // The caller owns the connection and closes it in its own finally block.
        return amf;
    }

    /** A list that the remoting reply gives as an array or a collection. */
    private static java.util.List<?> list(Object value) {
        // Arrays.asList gives a fixed-size view over the array. A null value comes back null, and
        // any other type fails with a ClassCastException.
        return value instanceof Object[] ? Arrays.asList((Object[]) value) : (java.util.List<?>) value;
    }

    /**
     * Reads a plain GET reply as UTF-8 text, in the session named by the cookie. path replaces the
     * AMF suffix, so it must start with '/'. HttpURLConnection throws an IOException for an error
     * status, so any reply this returns came with a success status, including replies saying a
     * file could not be read.
     */
    private static String get(String path, String cookie) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url.replace("/messagebroker/amf", path)).openConnection();
        c.setRequestProperty("Cookie", cookie);
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /**
     * Posts a multipart form built by hand with the fixed boundary XyZ: a matrixName field, and a
     * file part named m.csv holding the CSV. setDoOutput turns the request into a POST. The
     * content must not itself hold a boundary line. The reply is the XML text the endpoint
     * returns, whether the matrix was stored or refused.
     */
    private static String uploadMatrix(String cookie, String name, String csv) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url.replace("/messagebroker/amf", "/files/matrixUpload")).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", cookie);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        // Each part ends with CRLF before the next boundary. The last boundary carries the
        // trailing '--' that ends the form.
        c.getOutputStream().write(("--XyZ\r\nContent-Disposition: form-data; name=\"matrixName\"\r\n\r\n" + name
            + "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"m.csv\"\r\nContent-Type: text/csv\r\n\r\n" + csv
            + "\r\n--XyZ--\r\n").getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Submits a value-at-risk analysis job of that name in the open playpen; gives the job's id. */
    private static String runVar(AMFConnection amf, String jobName) throws Exception {
        // Only JOB_NAME is set. It comes back as the job's name in the stored job list and in the
        // log text.
        Map<String, Object> options = new java.util.HashMap<String, Object>();
        options.put("JOB_NAME", jobName);
        // The tasks and options are wrapped in an Object[], so call's varargs take that array as
        // the full argument list. The service gets two arguments, the task array and the map, not
        // one array. The reply is a map whose id is the job's id.
        return (String) ((Map<?, ?>) amf.call("taskExecutionService.executeAnalysisTasks", new Object[] {new String[] {VAR}, options})).get("id");
    }

    /** Waits until the playpen's results list the given file (the analysis job has run). */
    private static void awaitResult(AMFConnection amf, String file) throws Exception {
        // Searches the text of the whole results reply for the file name, every 50 ms, at most 100
        // times: about five seconds of sleep. It returns quietly on timeout, and the caller's next
        // assertions then fail instead.
        for (int i = 0; i < 100 && !String.valueOf(amf.call("playpenService.getResults")).contains(file); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void matrixIsUploadedAndReadBackAndAnAsymmetricOneIsRefused() throws Exception {
        String cookie = newSession();
        // Remoting calls and uploads share the cookie, so the uploads below land in the MATRICES
        // playpen that this client opened.
        AMFConnection amf = client(cookie, "Bank A", "MATRICES");
        try {
            // A correlation matrix whose CORR rows come in USD, EUR order and whose STD row gives
            // the deviations. The name holds a comma to check that the form value is kept whole.
            String xml = uploadMatrix(cookie, "Rates, EUR", "_TYPE_,_NAME_,EUR,USD\r\nCORR,USD,0.25,1\r\nCORR,EUR,1,0.25\r\nSTD,,0.1,0.2\r\n");
            // The reply is XML describing the stored matrix: its label, the type CORRELATION, and
            // dimension 2 for the two variables.
            assertTrue(xml, xml.contains("label=\"Rates, EUR\"") && xml.contains("type=\"CORRELATION\"") && xml.contains("dim=\"2\""));
            // (?s) lets '.' cross line breaks. The greedy '.*' before ' id="' makes the match take
            // the last id attribute in the reply, and the whole reply is replaced by that id.
            String id = xml.replaceFirst("(?s).* id=\"([^\"]+)\".*", "$1");
            Map<?, ?> matrix = (Map<?, ?>) amf.call("matrixEditingService.getMatrix", id);
            // Variables come back in lower case and sorted, eur before usd, whatever order the CSV
            // rows had.
            assertEquals(Arrays.asList("eur", "usd"), list(matrix.get("vars")));
            // The stored matrix holds the STD values on its diagonal and the 0.25 correlation off
            // it: row eur is [0.1, 0.25] and row usd is [0.25, 0.2].
            assertEquals("[[0.1, 0.25], [0.25, 0.2]]", String.valueOf(list(matrix.get("data"))));
            // A covariance matrix whose off-diagonal cells disagree, 0.3 above and 0.1 below, sent
            // with plain LF line ends.
            String refused = uploadMatrix(cookie, "Skewed", "_TYPE_,_NAME_,EUR,USD\nCOV,EUR,0.5,0.3\nCOV,USD,0.1,0.5\n");
            // The refusal comes back in the reply body as an error element with the message key.
            // It does not arrive as a failed request, since uploadMatrix would then throw.
            assertTrue(refused, refused.contains("<error message=\"rsk.matrix.not.symmetrical\""));
            // Only the first matrix is listed, so the refused one left nothing behind.
            assertEquals(1, list(amf.call("matrixEditingService.getMatrices")).size());
        } finally {
            amf.close();
        }
    }

    @Test
    public void resultFileAndReportOfJobsThatRanAreDownloadedAndAFileOrReportNotAmongThemIsNot() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "RESULTS");
        try {
            // Submits the analysis, then waits until the playpen's results list its log file.
            runVar(amf, "eod var");
            awaitResult(amf, "VAR.log");
            // The log is fetched by its folder and file name, in the session's open playpen.
            String log = get("/files/resultFile?path=/var/logs&name=VAR.log", cookie);
            for (int i = 0; i < 100 && !log.startsWith("NOTE:"); i++) { // the results are listed before the log is written
                Thread.sleep(50);
                log = get("/files/resultFile?path=/var/logs&name=VAR.log", cookie);
            }
            // The log text names the playpen and the job name given to runVar.
            assertTrue(log, log.startsWith("NOTE: Value at risk for playpen RESULTS, job eod var, task "));
            // Naming the playpen explicitly yields the same file as relying on the open one.
            assertEquals(log, get("/files/resultFile?path=/var/logs&name=VAR.log&playpen=RESULTS", cookie));
            // A file that is not among the playpen's results is not served. The reply, still sent
            // with a success status, says it could not be read.
            assertTrue(get("/files/resultFile?path=/var/logs&name=OTHER.log", cookie).contains("could not be read"));
            Map<String, Object> options = new java.util.HashMap<String, Object>();
            options.put("JOB_NAME", "weekly");
            // Runs the results report with the job name weekly, in the same argument shape as
            // runVar.
            amf.call("taskExecutionService.executeReportsTasks", new Object[] {new String[] {RESULTS_REPORT}, options});
            Map<?, ?> report = null;
            // Polls the report list until a report for this playpen appears, sleeping before each
            // look. The inner loop keeps the last match. If 100 tries find nothing, report stays
            // null and the next line throws.
            for (int i = 0; i < 100 && report == null; i++) {
                Thread.sleep(50);
                for (Object r : list(amf.call("reportService.getReports"))) {
                    report = "RESULTS".equals(((Map<?, ?>) r).get("playpen")) ? (Map<?, ?>) r : report;
                }
            }
            assertEquals("weekly", report.get("report_name"));
            // A report is downloaded by its id. Its HTML is headed with the playpen and lists the
            // VAR.log result written by the earlier job.
            String html = get("/files/resultFile?id=" + report.get("report_id"), cookie);
            assertTrue(html, html.startsWith("<h1>Results of playpen RESULTS</h1>") && html.contains("/var/logs/VAR.log"));
            // type=LOG returns the report job's log instead of its content.
            assertEquals("NOTE: Job weekly reported 2 results of playpen RESULTS", get("/files/resultFile?id=" + report.get("report_id") + "&type=LOG", cookie));
            // An id that matches no report gets the same 'could not be read' answer as an unknown
            // file.
            assertTrue(get("/files/resultFile?id=NONE", cookie).contains("could not be read"));
            // The playpen's first task is the VAR analysis run above, finished by now.
            Map<?, ?> task = (Map<?, ?>) list(amf.call("playpenService.getTasks")).get(0);
            assertEquals(Arrays.asList("VAR", "COMPLETED"), Arrays.asList(task.get("code"), task.get("status")));
            // A second session in Bank B, with no playpen, must see none of Bank A's reports.
            AMFConnection bankB = client(newSession(), "Bank B", null);
            try {
                assertTrue(list(bankB.call("reportService.getReports")).isEmpty());
                // Both the content and the log of Bank A's report are refused to Bank B.
                for (String call : new String[] {"reportService.getReportContent", "reportService.getReportLog"}) {
                    try {
                        bankB.call(call, report.get("report_id"));
                        fail(call);
                    } catch (ServerStatusException e) {
                        // Either fault key is accepted: report not found, or a resource error.
                        // (?s) lets the match span line breaks in the fault text.
                        assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).matches("(?s).*rmx\\.(report\\.not\\.found|system\\.resource\\.error).*"));
                    }
                }
            } finally {
                bankB.close();
            }
        } finally {
            amf.close();
        }
    }

    @Test
    public void storedJobListShowsAJobThatRanAndNotOnceDeleted() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "HISTORY");
        try {
            // The job id from runVar is the key used to find the job in the stored list.
            String id = runVar(amf, "history run");
            Map<?, ?> job = null;
            // Polls the stored job list every 50 ms, at most 100 times. On timeout job stays null,
            // and the next line throws.
            for (int i = 0; i < 100 && job == null; i++) {
                Thread.sleep(50);
                // getstoredJobList is the service's method name as it stands, lower-case s
                // included.
                for (Object j : list(amf.call("taskExecutionService.getstoredJobList"))) {
                    job = id.equals(((Map<?, ?>) j).get("id")) ? (Map<?, ?>) j : job;
                }
            }
            assertEquals("history run", job.get("name"));
            assertEquals("HISTORY", job.get("playpen"));
            assertEquals("COMPLETED", job.get("status"));
            // The job has one task, whose properties hold the options the job was submitted with.
            Map<?, ?> task = (Map<?, ?>) list(job.get("tasks")).get(0);
            assertEquals("COMPLETED", task.get("status"));
            Map<?, ?> properties = (Map<?, ?>) task.get("properties");
            assertEquals("history run", properties.get("JOB_NAME"));
            // The job name reaches the task properties, but no RSK_USER key does.
            assertTrue(String.valueOf(properties), !properties.containsKey("RSK_USER"));
            // deleteJob takes a list of ids. Afterwards the id occurs nowhere in the text of the
            // stored list.
            amf.call("taskExecutionService.deleteJob", Arrays.asList(id));
            assertTrue(!String.valueOf(amf.call("taskExecutionService.getstoredJobList")).contains(id));
        } finally {
            amf.close();
        }
    }

    @Test
    public void portfoliosAreListedWithTheirFiltersAndASubPortfolioNameIsTakenOnce() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "PORTFOLIOS");
        try {
            // A new playpen starts with no portfolios.
            assertTrue(list(amf.call("portfolioManagementService.getPortfolios")).isEmpty());
            // Rows go straight into the app's tables. One is a filter named TRADING with the
            // condition BOOK = 'T', the quote doubled for SQL. The other is portfolio 1 of this
            // playpen, which uses that filter and has book type TRD.
            RiskContextTest.sql("insert into RD_PORTFOLIO_FILTERS values ('Market Risk', 'TRADING', 'Trading book', null, 'BOOK = ''T''', current_timestamp);"
                + "insert into RMX_PORTFOLIOS values ('Bank A', 'PORTFOLIOS', 1, 'TRADING', null, 'N', 'TRD')");
            // The sub-portfolio's own condition is bracketed and ANDed to its source's bracketed
            // condition.
            Map<?, ?> bonds = (Map<?, ?>) amf.call("portfolioManagementService.createSubPortfolio", 1, "Bonds", "bond positions", "INSTTYPE = 'BOND'");
            assertEquals("(BOOK = 'T') AND (INSTTYPE = 'BOND')", bonds.get("filter"));
            java.util.List<?> portfolios = list(amf.call("portfolioManagementService.getPortfolios"));
            // The source portfolio is listed first, then its sub-portfolio.
            assertEquals(2, portfolios.size());
            Map<?, ?> trading = (Map<?, ?>) portfolios.get(0);
            // The source portfolio takes its name from the filter's description, Trading book. It
            // is marked as a source and opens the full portfolio cube.
            assertEquals("Trading book", trading.get("name"));
            assertEquals("Y", trading.get("is_source"));
            assertEquals("mr_full_portfolio.rskcdesc", trading.get("portfolio_cube"));
            Map<?, ?> sub = (Map<?, ?>) portfolios.get(1);
            // The sub-portfolio keeps its own name and description and is not a source. It names
            // the source filter TRADING and takes the source's book type TRD.
            assertEquals(Arrays.asList("Bonds", "bond positions", "N", "TRADING", "TRD"),
                Arrays.asList(sub.get("name"), sub.get("description"), sub.get("is_source"), sub.get("source"), sub.get("financial_book_type_cd")));
            assertEquals(bonds.get("filter"), sub.get("filter"));
            try {
                // A second sub-portfolio named Bonds under the same source is refused, even with
                // another description.
                amf.call("portfolioManagementService.createSubPortfolio", 1, "Bonds", "again", "INSTTYPE = 'BOND'");
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.portfolio.already.exists"));
            }
        } finally {
            amf.close();
        }
    }

    /** Adds rows to a table through the table editor, as the client does: working copy, insert, close with save. */
    private static void insertRows(AMFConnection amf, String table, Map<?, ?>... rows) throws Exception {
        // The table is edited through a working copy whose name openTableForEditing returns.
        // insert and close both act on that name, and only close with save writes the rows back.
        String working = (String) ((Map<?, ?>) amf.call("tableEditingService.openTableForEditing", table)).get("workingTable");
        java.util.List<Object> values = new java.util.ArrayList<Object>();
        for (Map<?, ?> row : rows) {
            flex.messaging.io.amf.ASObject o = new flex.messaging.io.amf.ASObject();
            // Keys are each row's 1-based position as text, '1', '2' and so on, so each new row
            // gets a distinct key within one call.
            o.put("key", String.valueOf(values.size() + 1));
            // Each row's values are copied into a HashMap inside an ASObject, the shape the client
            // sends.
            o.put("values", new java.util.HashMap<Object, Object>(row));
            values.add(o);
        }
        // The rows go as one ArrayCollection, the collection type that Flex clients send.
        amf.call("tableEditingService.insert", working, new flex.messaging.io.ArrayCollection(values));
        // true with 'save' ends the edit by saving. Without this call the rows would stay in the
        // working copy.
        amf.call("tableEditingService.close", working, true, "save");
    }

    @Test
    public void subPortfolioOfASourcePortfolioMadeByTableEditingIsUpdatedAndDeleted() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "SUBS");
        try {
            // The reply is ignored. Only the call matters, and it comes before rows are added to
            // the portfolio tables.
            amf.call("portfolioManagementService.getPortfolios");
            // The filter and the source portfolio 4 are added through the table editor rather than
            // by SQL, as a user would add them.
            insertRows(amf, "PUBLIC.RD_PORTFOLIO_FILTERS", Map.of("ENVIRONMENT", "Market Risk", "NAME", "FX", "DESCRIPTION", "FX desk", "FILTER", "DESK = 'FX'"));
            insertRows(amf, "PUBLIC.RMX_PORTFOLIOS", Map.of("ENTITY", "Bank A", "PLAYPEN", "SUBS", "ID", 4, "FILTER_NAME", "FX", "COLLATERAL_FLG", "N", "FINANCIAL_BOOK_TYPE_CD", "TRD"));
            // Sub-portfolio of portfolio 4. Its own id is kept for the update and delete calls.
            int id = (Integer) ((Map<?, ?>) amf.call("portfolioManagementService.createSubPortfolio", 4, "Spot", "spot deals", "TYPE = 'SPOT'")).get("id");
            // The source's book type is changed straight in SQL to BNK, after the sub-portfolio
            // exists.
            RiskContextTest.sql("update RMX_PORTFOLIOS set FINANCIAL_BOOK_TYPE_CD = 'BNK' where PLAYPEN = 'SUBS' and ID = 4");
            // Only the description is sent. The other fields of the sub-portfolio stay as they
            // were.
            Map<?, ?> updated = (Map<?, ?>) amf.call("portfolioManagementService.updateSubPortfolio", id, new java.util.HashMap<String, Object>(Map.of("description", "spot FX")));
            assertEquals("spot FX", updated.get("description"));
            Map<?, ?> sub = (Map<?, ?>) list(amf.call("portfolioManagementService.getPortfolios")).get(1);
            // The listed sub-portfolio shows the new description, the combined filter and BNK. Its
            // book type follows the source's current value, not the value it had when the
            // sub-portfolio was created.
            assertEquals(Arrays.asList("spot FX", "(DESK = 'FX') AND (TYPE = 'SPOT')", "BNK"), Arrays.asList(sub.get("description"), sub.get("filter"), sub.get("financial_book_type_cd")));
            try {
                // Portfolio 4 is the source, not a sub-portfolio, so deleteSubPortfolio must
                // refuse it.
                amf.call("portfolioManagementService.deleteSubPortfolio", 4);
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.not.subportfolio"));
            }
            // The reply echoes the id that was deleted. Afterwards only the source portfolio is
            // listed.
            assertEquals(id, ((Map<?, ?>) amf.call("portfolioManagementService.deleteSubPortfolio", id)).get("deletedPortfolioId"));
            assertEquals(1, list(amf.call("portfolioManagementService.getPortfolios")).size());
        } finally {
            amf.close();
        }
    }

    @Test
    public void savedTableEditKeepsTheTableKeysAndDefaults() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "EDITED");
        try {
            // A row for another entity, Bank C, with ENTITY and NAME as its key and type S,
            // written through the table editor.
            insertRows(amf, "PUBLIC.RMX_PLAYPENS", Map.of("ENTITY", "Bank C", "NAME", "OLD", "TYPE", "S"));
            // Creating a playpen after the edit still works, and the new playpen is not opened.
            Map<?, ?> created = (Map<?, ?>) amf.call("playpenManagementService.createPrivatePlaypen", "AFTER", "after the edit", "MR", "CS1", 0.0);
            assertEquals("N", created.get("opened"));
            // The same ENTITY and NAME again, with type P. The saved edit must neither add this
            // row nor overwrite the first one.
            insertRows(amf, "PUBLIC.RMX_PLAYPENS", Map.of("ENTITY", "Bank C", "NAME", "OLD", "TYPE", "P"));
            // The app's in-memory database is opened by its name. DB_CLOSE_DELAY=-1 keeps it alive
            // between connections, so this connection sees the app's rows.
            try (java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:h2:mem:RiskApp - Logical Workspace Server;DB_CLOSE_DELAY=-1");
                    java.sql.ResultSet r = c.createStatement().executeQuery("select listagg(TYPE) from RMX_PLAYPENS where ENTITY = 'Bank C'")) {
                // listagg over all Bank C rows gives S alone, so exactly one row, with the first
                // type, exists.
                r.next();
                assertEquals("the second row repeats the key", "S", r.getString(1));
            }
        } finally {
            amf.close();
        }
    }

    @Test
    public void portfolioGroupsAreCreatedAndListedByType() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "GROUPS");
        try {
            // The ad hoc group's reply carries its key, which the listing must repeat.
            Map<?, ?> desks = (Map<?, ?>) amf.call("portfolioManagementService.createAdHocPortfolioGroup", "Desks", "by desk");
            // A balance sheet group is created too, to show that each listing returns only its own
            // type.
            amf.call("portfolioManagementService.createBalanceSheetPortfolioGroup", "Sheet", "balance");
            java.util.List<?> adHoc = list(amf.call("portfolioManagementService.getAdHocPortfolioGroups"));
            // getAdHocPortfolioGroups lists only the ad hoc group, with the subtype 'Ad hoc'.
            assertEquals(1, adHoc.size());
            assertEquals(Arrays.asList(desks.get("key"), "Desks", "by desk", "Ad hoc"),
                Arrays.asList(((Map<?, ?>) adHoc.get(0)).get("key"), ((Map<?, ?>) adHoc.get(0)).get("name"), ((Map<?, ?>) adHoc.get(0)).get("description"), ((Map<?, ?>) adHoc.get(0)).get("subtype")));
            assertEquals("Sheet", ((Map<?, ?>) list(amf.call("portfolioManagementService.getBalanceSheetPortfolioGroups")).get(0)).get("name"));
        } finally {
            amf.close();
        }
    }

    /** A node of a portfolio group tree as the client sends it: a group node, or a portfolio (its id as node_rk) in node parent. */
    private static Map<String, Object> node(String type, int rk, Integer parent, String name, Object group) {
        // For a Group node, rk is the node's own number. For a Portfolio node it is the portfolio
        // id. parent is the node it hangs under, null for a root.
        Map<String, Object> node = new java.util.HashMap<String, Object>();
        node.put("type", type);
        node.put("node_rk", rk);
        node.put("parent_node_rk", parent);
        node.put("group_rk", group);
        node.put("name", name);
        // Each node carries an empty ArrayCollection of parameters, as the client sends.
        node.put("parameters", new flex.messaging.io.ArrayCollection());
        if (type.equals("Portfolio")) {
            // Only portfolio nodes are flagged modified.
            node.put("modified", true);
        }
        return node;
    }

    /** The paths of the group nodes that a portfolio of the answer's associatedPortfolios is in. */
    private static String paths(Map<?, ?> answer, int portfolio) {
        // Finds the portfolio by id and returns its group node paths as list text, such as
        // [Desks/Markets/Europe], or null if the portfolio is absent. The id is compared with
        // equals against a boxed int, so the reply must hold it as an Integer.
        for (Object p : list(answer.get("associatedPortfolios"))) {
            if (((Map<?, ?>) p).get("id").equals(portfolio)) {
                return String.valueOf(list(((Map<?, ?>) p).get("group_nodes")).stream().map(m -> ((Map<?, ?>) m).get("path")).collect(java.util.stream.Collectors.toList()));
            }
        }
        return null;
    }

    @Test
    public void portfolioGroupTreeIsBuiltRenamedChangedSavedAsCopiedAndDeleted() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "TREES");
        try {
            // The reply is ignored. The call comes before the two portfolios, FX as 1 and RATES as
            // 2, are inserted straight into the table.
            amf.call("portfolioManagementService.getPortfolios");
            RiskContextTest.sql("insert into RMX_PORTFOLIOS values ('Bank A', 'TREES', 1, 'FX', null, 'N', 'TRD'), ('Bank A', 'TREES', 2, 'RATES', null, 'N', 'TRD')");
            Object key = ((Map<?, ?>) amf.call("portfolioManagementService.createAdHocPortfolioGroup", "Desks", "by desk")).get("key");
            // The tree has four nodes: group Markets (node 1) at the root, group Europe (node 2)
            // under it, portfolio 1 under Europe and portfolio 2 under Markets.
            Map<?, ?> built = (Map<?, ?>) amf.call("portfolioManagementService.updatePortfolioGroupTree", key, Arrays.asList(node("Group", 1, null, "Markets", key),
                node("Group", 2, 1, "Europe", key), node("Portfolio", 1, 2, null, key), node("Portfolio", 2, 1, null, key)));
            assertEquals(4, list(built.get("groupTree")).size());
            // Paths start with the group's name, Desks, so portfolio 1 sits at
            // Desks/Markets/Europe.
            assertEquals("[Desks/Markets/Europe]", paths(built, 1));
            // Renaming the group to Books changes the first part of every path, so portfolio 2 is
            // now at Books/Markets.
            Map<?, ?> renamed = (Map<?, ?>) amf.call("portfolioManagementService.updatePortfolioGroup", key, new java.util.HashMap<String, Object>(Map.of("name", "Books")));
            assertEquals("[Books/Markets]", paths(renamed, 2));
            // The rename leaves the description as it was.
            assertEquals("by desk", ((Map<?, ?>) amf.call("portfolioManagementService.getPortfolioGroupInfo", key)).get("description"));
            java.util.List<Object> nodes = new java.util.ArrayList<Object>();
            // The saved tree is read back and edited as the client would do it. Each node is
            // copied and its parameters are reset to an empty collection.
            for (Object n : list(amf.call("portfolioManagementService.getPortfolioGroupTree", key))) {
                Map<String, Object> m = new java.util.HashMap<String, Object>((Map<String, Object>) n);
                m.put("parameters", new flex.messaging.io.ArrayCollection());
                // Drops portfolio node 1 and keeps everything else. Group node 1, Markets, stays,
                // because only a Portfolio with node_rk 1 is left out.
                if (!Integer.valueOf(1).equals(m.get("node_rk")) || "Group".equals(m.get("type"))) {
                    // The node named RATES, portfolio 2, is moved under node 2, Europe, and
                    // flagged modified.
                    if ("RATES".equals(m.get("name"))) {
                        m.put("parent_node_rk", 2);
                        m.put("modified", true);
                    }
                    nodes.add(m);
                }
            }
            Map<?, ?> changed = (Map<?, ?>) amf.call("portfolioManagementService.updatePortfolioGroupTree", key, nodes);
            // Portfolio 1, left out of the tree, now has no paths, and portfolio 2 is under
            // Europe.
            assertEquals(Arrays.asList("[]", "[Books/Markets/Europe]"), Arrays.asList(paths(changed, 1), paths(changed, 2)));
            // Save-as makes a new ad hoc group, Saved, from the same nodes: two groups plus
            // portfolio 2, three nodes in all.
            Map<?, ?> savedAs = (Map<?, ?>) amf.call("portfolioManagementService.saveAsAdHocPortfolioGroupTree", key, "Saved", "saved as", nodes);
            assertEquals(Arrays.asList("Saved", "Ad hoc", 3), Arrays.asList(((Map<?, ?>) savedAs.get("groupInfo")).get("name"), ((Map<?, ?>) savedAs.get("groupInfo")).get("subtype"), list(savedAs.get("groupTree")).size()));
            // Copying makes a third group, Copy. Portfolio 2 now has one path in each of Books,
            // Copy and Saved.
            Map<?, ?> copy = (Map<?, ?>) amf.call("portfolioManagementService.copyAdHocPortfolioGroup", key, "Copy", "copied");
            assertEquals("[Books/Markets/Europe, Copy/Markets/Europe, Saved/Markets/Europe]", paths(copy, 2));
            // The first node is replaced by a new root group 9 carrying one parameter, with
            // parameter_rk -1 and LIMIT 5. The server answers this tree with a general system
            // error fault.
            nodes.set(0, node("Group", 9, null, "With parameter", key));
            ((java.util.List<Object>) ((Map<String, Object>) nodes.get(0)).get("parameters")).add(new java.util.HashMap<String, Object>(Map.of("parameter_rk", -1, "LIMIT", "5")));
            try {
                amf.call("portfolioManagementService.updatePortfolioGroupTree", key, nodes);
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.system.error"));
            }
            // Deleting the tree returns its key. The Saved and Copy groups made from it remain;
            // they are sorted by name here.
            assertEquals(key, ((Map<?, ?>) amf.call("portfolioManagementService.deletePortfolioGroupTree", key)).get("deletedGroupId"));
            assertEquals(Arrays.asList("Copy", "Saved"), list(amf.call("portfolioManagementService.getAdHocPortfolioGroups")).stream().map(g -> ((Map<?, ?>) g).get("name")).sorted().collect(java.util.stream.Collectors.toList()));
        } finally {
            amf.close();
        }
    }

    @Test
    public void portfolioCubeIsOpenedWithThePortfolioFilterOnlyInAnOpenPlaypen() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "CUBES");
        try {
            amf.call("portfolioManagementService.getPortfolios");
            RiskContextTest.sql("insert into RD_PORTFOLIO_FILTERS values ('Market Risk', 'BANKING', 'Banking book', null, 'BOOK = ''B''', current_timestamp);"
                + "insert into RMX_PORTFOLIOS values ('Bank A', 'CUBES', 1, 'BANKING', null, 'N', 'BNK')");
            // In an open playpen the portfolio's cube comes back together with the name of its
            // filter, BANKING.
            Map<?, ?> cube = (Map<?, ?>) amf.call("portfolioService.openPortfolioCube", 1);
            assertEquals("mr_full_portfolio.rskcdesc", cube.get("cube"));
            assertEquals("BANKING", cube.get("portfolioFilter"));
            // After the playpen is closed the same call faults, with the general fault code
            // Server.Processing rather than a message key.
            amf.call("playpenService.closePlaypen");
            try {
                amf.call("portfolioService.openPortfolioCube", 1);
                fail();
            } catch (ServerStatusException e) {
                assertEquals("Server.Processing", ((Map<?, ?>) e.getData()).get("code"));
            }
        } finally {
            amf.close();
        }
    }

    @Test
    public void stressTestDisallowsTheScenariosOfTheOtherStressTestsAndNeedsAnOpenPlaypen() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "STRESS");
        try {
            // setStressTest takes the configuration type, -1, the portfolio ids, the chosen
            // scenarios and a scenario data set name. The reply repeats the scenarios in the order
            // given.
            Map<?, ?> market = (Map<?, ?>) amf.call("stressTestingService.setStressTest", "ST_MKT", -1, Arrays.asList(3, 15), Arrays.asList("UP", "DOWN"), "WORK.SCENARIOS");
            assertEquals(Arrays.asList("UP", "DOWN"), list(market.get("selected_scenarios")));
            // A second stress test, of another type, selects FLAT.
            amf.call("stressTestingService.setStressTest", "ST_CRD", -1, Arrays.asList(3), Arrays.asList("FLAT"), "WORK.SCENARIOS");
            // For ST_CRD the disallowed scenarios are the two chosen by the other stress test,
            // ST_MKT, with DOWN listed first. ST_CRD's own FLAT is not among them.
            java.util.List<?> disallowed = list(amf.call("stressTestingService.getDisallowedScenarios", "ST_CRD"));
            assertEquals(2, disallowed.size());
            assertEquals("DOWN", ((Map<?, ?>) disallowed.get(0)).get("scenario_name"));
            assertEquals("ST_MKT", ((Map<?, ?>) disallowed.get(1)).get("configuration_type_cd"));
            // Closing the playpen makes the same query fail with a fault naming
            // rmx.no.playpen.open.
            amf.call("playpenService.closePlaypen");
            try {
                amf.call("stressTestingService.getDisallowedScenarios", "ST_CRD");
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.no.playpen.open"));
            }
        } finally {
            amf.close();
        }
    }

    @Test
    public void riskViewerInputReadsTheStressTestScenariosAndTheFiltersOfItsPortfolios() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "VIEWER");
        try {
            // Before any stress test or portfolio exists, the filter ids come back as an empty
            // string, not null.
            assertEquals("", amf.call("stressTestingService.getPortfolioFilterIDs", "ST_FX", "-1", "1", "-1"));
            // Portfolios 1, 2 and 3 with the filters FX, RATES and EQ, plus a group-node row
            // numbered 5, a number the call below passes.
            RiskContextTest.sql("insert into RMX_PORTFOLIOS values ('Bank A', 'VIEWER', 1, 'FX', null, 'N', 'TRD'), ('Bank A', 'VIEWER', 2, 'RATES', null, 'N', 'TRD'), ('Bank A', 'VIEWER', 3, 'EQ', null, 'N', 'TRD');"
                + "insert into RMX_PORTFOLIO_GROUP_NODES values ('Bank A', 'VIEWER', 5, 3, 'Group', 'Ad hoc', 'Desks/Equity')");
            amf.call("stressTestingService.setStressTest", "ST_FX", -1, Arrays.asList(1), Arrays.asList("SHOCK", "CALM"), "WORK.SCENARIOS");
            amf.call("stressTestingService.setStressTest", "ST_RT", -1, Arrays.asList(2), Arrays.asList("FLAT"), "WORK.SCENARIOS");
            // Asks for the risk viewer input of ST_FX, naming the scenario table
            // WORK.ST_FX_SCENARIOS and passing '5', '1 2' and '-1' as text.
            Map<?, ?> input = (Map<?, ?>) amf.call("stressTestingService.getHPRiskViewerInputOpenTask", "ST_FX", "WORK.ST_FX_SCENARIOS", false, "5", "1 2", "-1");
            java.util.List<?> scenarios = list(input.get("scenarios_dataset"));
            assertEquals(Arrays.asList("SHOCK", "CALM"), Arrays.asList(((Map<?, ?>) scenarios.get(0)).get("scenario_name"), ((Map<?, ?>) scenarios.get(1)).get("scenario_name")));
            assertEquals("FLAT", ((Map<?, ?>) list(input.get("disallowed_scenarios")).get(0)).get("scenario_name"));
            // The filter names of all three inserted portfolios come back joined by spaces, though
            // the call passes only 1 and 2 in its portfolio text.
            assertEquals("FX RATES EQ", input.get("portfolio_ids"));
            // The scenario table named in the call holds the two scenarios of ST_FX and stays
            // readable until it is closed.
            assertEquals(2, list(amf.call("stressTestingService.readScenarioDataSet", "WORK.ST_FX_SCENARIOS")).size());
            amf.call("stressTestingService.closeScenarioDataSet", "WORK.ST_FX_SCENARIOS");
            try {
                // After closeScenarioDataSet the table can no longer be read, and the fault
                // mentions SCENARIOS_READ.
                amf.call("stressTestingService.readScenarioDataSet", "WORK.ST_FX_SCENARIOS");
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("SCENARIOS_READ"));
            }
            // ST_RT's portfolio 2 maps to the single filter RATES.
            assertEquals("RATES", amf.call("stressTestingService.getPortfolioFilterIDs", "ST_RT", "-1", "2", "-1"));
        } finally {
            amf.close();
        }
    }

    @Test
    public void sharedDataMartIsCreatedForTheEntityByWhoMayManageIt() throws Exception {
        String cookie = newSession();
        // A Bank B session with no playpen, in which creating the shared data mart is refused.
        AMFConnection amf = client(cookie, "Bank B", null);
        try {
            try {
                amf.call("dataMartService.createSharedDataMart");
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.manage.shared.datamart"));
            }
            // In Bank A the same session may create the mart. It is named after the entity and has
            // type S.
            amf.call("sessionService.setEntityContext", "Bank A");
            Map<?, ?> mart = (Map<?, ?>) amf.call("dataMartService.createSharedDataMart");
            assertEquals("Bank A", mart.get("name"));
            assertEquals("S", mart.get("type"));
            assertEquals("Bank A", ((Map<?, ?>) list(amf.call("dataMartService.getSharedDataMart")).get(0)).get("name"));
            // A shared playpen made after the mart uses it: getDataMart for the playpen shows the
            // same mart, down to its creation time.
            amf.call("playpenManagementService.createSharedPlaypen", "ON MART", "shared", "MR");
            Map<?, ?> used = (Map<?, ?>) amf.call("dataMartService.getDataMart", "ON MART");
            assertEquals(Arrays.asList("Bank A", "S", mart.get("created")), Arrays.asList(used.get("name"), used.get("type"), used.get("created")));
        } finally {
            amf.close();
        }
    }

    /** The row of the listed table (configuration or mapping table, entry, ...) whose key has that value. */
    private static Map<?, ?> row(Object rows, String key, Object value) {
        // Returns the first row whose key equals value, or null when none does. value.equals is
        // called, so value must not be null, and its type must match the reply's: an Integer 2
        // never equals a Double 2.0.
        for (Object r : list(rows)) {
            if (value.equals(((Map<?, ?>) r).get(key))) {
                return (Map<?, ?>) r;
            }
        }
        return null;
    }

    /** Whether the column of that name is editable in the answer of openTableForEditing. */
    private static Object editable(Map<?, ?> opened, String column) {
        // Looks the column up by name among the opened table's columns and returns its editable
        // flag, Y or N in these tests. An unknown column makes row return null, and this line then
        // throws.
        return row(opened.get("columns"), "name", column).get("editable");
    }

    @Test
    public void mappingTableEditNeedsReEnrichmentUntilEnrichedAndIsNoChangeOncePurged() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "MAPPING");
        try {
            // Both replies are ignored. The calls come before the edits below.
            amf.call("playpenService.getMappingTables");
            amf.call("playpenService.getConfigurationTables");
            // Taken before the save, so the table's recorded modification time can be bounded on
            // both sides.
            long before = System.currentTimeMillis();
            // Two rows go into the editability table. The MR row marks COMPONENT_CD of
            // CONF_EDITABILITY as not editable; the ALM row marks MEMNAME.
            insertRows(amf, "RD_CONF.CONF_EDITABILITY", Map.of("COMPONENT_CD", "MR", "MEMNAME", "CONF_EDITABILITY", "NAME", "COMPONENT_CD", "EDITABLE_FLG", "N"),
                Map.of("COMPONENT_CD", "ALM", "MEMNAME", "CONF_EDITABILITY", "NAME", "MEMNAME", "EDITABLE_FLG", "N"));
            Map<?, ?> conf = row(amf.call("playpenService.getConfigurationTables"), "name", "CONF_EDITABILITY");
            // The configuration table is listed with its full data set name and its two rows.
            assertEquals(Arrays.asList("RD_CONF.CONF_EDITABILITY", 2), Arrays.asList(conf.get("datasetName"), conf.get("nobs")));
            long saved = ((java.util.Date) conf.get("modificationDate")).getTime();
            assertTrue(saved + " after " + before, saved >= before && saved <= System.currentTimeMillis());
            Map<?, ?> opened = (Map<?, ?>) amf.call("tableEditingService.openTableForEditing", "RD_CONF.CONF_EDITABILITY");
            // Only the MR row takes effect: COMPONENT_CD is N, while MEMNAME, marked only for ALM,
            // stays editable.
            assertEquals(Arrays.asList("N", "Y"), Arrays.asList(editable(opened, "COMPONENT_CD"), editable(opened, "MEMNAME")));
            // Editing a configuration table does not call for re-enrichment.
            assertEquals(false, amf.call("playpenService.isReEnrichmentRequired"));
            // A mapping editability row, which has no component column, marks NAME of
            // MAPPING_EDITABILITY as not editable.
            insertRows(amf, "RD_MAP.MAPPING_EDITABILITY", Map.of("MEMNAME", "MAPPING_EDITABILITY", "NAME", "NAME", "EDITABLE_FLG", "N"));
            Map<?, ?> mapping = row(amf.call("playpenService.getMappingTables"), "name", "MAPPING_EDITABILITY");
            // The mapping table now has one row and is flagged modified, as 1.0.
            assertEquals(Arrays.asList(1, 1.0), Arrays.asList(mapping.get("nobs"), mapping.get("modified")));
            assertEquals("N", editable((Map<?, ?>) amf.call("tableEditingService.openTableForEditing", "RD_MAP.MAPPING_EDITABILITY"), "NAME"));
            // A changed mapping table calls for re-enrichment until reEnrichPlaypen runs.
            assertEquals(true, ((Map<?, ?>) amf.call("taskExecutionService.getPlaypenReEnrichmentStatus")).get("reEnrichmentRequired"));
            amf.call("taskExecutionService.reEnrichPlaypen");
            assertEquals(false, amf.call("playpenService.isReEnrichmentRequired"));
            // Purging the mapping changes sets the modified flag back to 0.0.
            amf.call("playpenService.purgeAllMappingChanges");
            assertEquals(0.0, row(amf.call("playpenService.getMappingTables"), "name", "MAPPING_EDITABILITY").get("modified"));
            // A work table made straight in SQL, with no editability rows. Its text column DESK
            // comes out read-only and its number column PNL editable.
            RiskContextTest.sql("create table _RMXWORK.PNL_FACT (DESK varchar(20), PNL double)");
            Map<?, ?> fact = (Map<?, ?>) amf.call("tableEditingService.openTableForEditing", "_RMXWORK.PNL_FACT");
            assertEquals(Arrays.asList("N", "Y"), Arrays.asList(editable(fact, "DESK"), editable(fact, "PNL")));
        } finally {
            amf.close();
        }
    }

    @Test
    public void savedConfigurationIsAPrivateEntryUntilPromotedIntoAConfigurationSetOrPurged() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "CONFIGS");
        try {
            // Made only if absent, so the test also works when the table is left from earlier in
            // the same JVM.
            RiskContextTest.sql("create schema if not exists RD_CONF; create table if not exists RD_CONF.DESK_LIMITS (DESK varchar(20), LIMIT_AMT double)");
            // No configuration table has been edited in this playpen yet.
            assertEquals(false, amf.call("playpenService.isConfigurationSnapshotSavePending"));
            insertRows(amf, "RD_CONF.DESK_LIMITS", Map.of("DESK", "FX", "LIMIT_AMT", 10));
            // Saving an edit of a configuration table leaves a configuration snapshot waiting to
            // be saved.
            assertEquals(true, amf.call("playpenService.isConfigurationSnapshotSavePending"));
            // CONFIG_DESCRIPTION, set beside the job name, gives the run's saved snapshot this
            // description.
            Map<String, Object> options = new java.util.HashMap<String, Object>(Map.of("JOB_NAME", "limits", "CONFIG_DESCRIPTION", "new limits"));
            amf.call("taskExecutionService.executeAnalysisTasks", new Object[] {new String[] {VAR}, options});
            // The private entry with the description is listed straight after the submit returns,
            // before the job has finished.
            assertTrue(String.valueOf(amf.call("dataMartService.getPrivateSolutionDataMartEntries")).contains("new limits"));
            Object configDesc = null;
            // The update part sleeps 50 ms after every check, including the one that succeeds, at
            // most 100 times. A VAR task row must exist at every check, since row returning null
            // would make the get throw.
            for (int i = 0; i < 100 && configDesc == null; i++, Thread.sleep(50)) {
                configDesc = row(amf.call("playpenService.getTasks"), "code", "VAR").get("configDesc");
            }
            assertEquals("new limits", configDesc);
            // Once the run has saved the snapshot, no save is pending.
            assertEquals(false, amf.call("playpenService.isConfigurationSnapshotSavePending"));
            // Saving by hand returns the new version's id. The description holds quotes to show
            // that they are kept.
            String id = (String) amf.call("playpenService.saveConfiguration", "month 'end'");
            Map<?, ?> entry = row(amf.call("dataMartService.getPrivateSolutionDataMartEntries"), "configuration_version_id", id);
            assertEquals(Arrays.asList("month 'end'", "MR", "CONFIGS"), Arrays.asList(entry.get("description"), entry.get("component_cd"), entry.get("playpen")));
            // Promotes the version into the new configuration set CS_EOM with that description.
            // The null second argument is passed as it stands.
            Map<?, ?> promoted = (Map<?, ?>) amf.call("dataMartService.promote", id, null, "CS_EOM", "End of month");
            assertEquals(Arrays.asList("CS_EOM", "month 'end'"), Arrays.asList(promoted.get("config_set_id"), promoted.get("description")));
            // The component code is given here in lower case, mr, and still finds the set.
            assertEquals("End of month", row(amf.call("dataMartService.getAvailableConfigurationVersions", "mr"), "config_set_id", "CS_EOM").get("config_set_desc"));
            assertEquals(id, ((Map<?, ?>) list(amf.call("dataMartService.getConfigVersionsForConfigSetAndComponent", "CS_EOM", "mr")).get(0)).get("configuration_version_id"));
            // Purging removes the private entry, so row finds nothing.
            amf.call("dataMartService.purgePrivateSolutionDataMartEntries", id);
            assertEquals(null, row(amf.call("dataMartService.getPrivateSolutionDataMartEntries"), "configuration_version_id", id));
            // The reply is ignored. The call comes before the run rows are written through the
            // editor.
            amf.call("dataMartService.getSolutionDataMartRunDate");
            insertRows(amf, "PUBLIC.RMX_SDM_RUNS", Map.of("ENTITY", "Bank A", "RUN_DT", "2026-11-30"), Map.of("ENTITY", "Bank A", "RUN_DT", "2026-12-31"));
            // Of the two run rows, the later date is returned.
            assertEquals("2026-12-31", new java.text.SimpleDateFormat("yyyy-MM-dd").format(((Map<?, ?>) amf.call("dataMartService.getSolutionDataMartRunDate")).get("run_dt")));
            AMFConnection bankB = client(newSession(), "Bank B", null);
            try {
                // Bank B may not promote. The fault names rmx.promote.solution.datamart.
                bankB.call("dataMartService.promote", id, null, "CS_EOM", null);
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.promote.solution.datamart"));
            } finally {
                bankB.close();
            }
        } finally {
            amf.close();
        }
    }

    @Test
    public void analysisTasksNameTheirProjectAndReportInputsWithThePlaypenValues() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "INPUTS");
        try {
            // Both replies are ignored. The calls come before the rows below are inserted.
            amf.call("playpenService.getRrInputValues", "RRR", "PRJ_VAR", "var");
            amf.call("playpenService.getAnalysisTasks");
            // VAR is tied to project PRJ_VAR, and RRR gets two VAR tabs: CASHFLOWS of kind RINPUTS
            // and RATES of kind TSKREQ. Input values for CASHFLOWS exist in this playpen (run 7)
            // and in the playpen OTHER (run 8).
            RiskContextTest.sql("insert into RMX_ANALYSIS_TYPES values ('MR', 'VAR', 'PRJ_VAR');"
                + "insert into RMX_RR_TASK_TABS values ('RRR', 'VAR', 'RINPUTS', 'CASHFLOWS', 'Cash flows', 'VAR'), ('RRR', 'VAR', 'TSKREQ', 'RATES', 'Rates', null);"
                + "insert into RMX_RR_INPUT_VALUES values ('Bank A', 'INPUTS', 'PRJ_VAR', 'VAR', 'CASHFLOWS', 'run 7'), ('Bank A', 'OTHER', 'PRJ_VAR', 'VAR', 'CASHFLOWS', 'run 8')");
            Map<?, ?> var = row(amf.call("playpenService.getAnalysisTasksWithDefaultRRInputs", "RRR"), "code", "VAR");
            assertEquals("PRJ_VAR", var.get("project"));
            Map<?, ?> input = (Map<?, ?>) list(var.get("rrInputs")).get(0);
            // Only the RINPUTS tab counts as an input, so VAR has one, CASHFLOWS, shown against
            // the task label Value at risk.
            assertEquals(Arrays.asList(1, "CASHFLOWS", "Value at risk"), Arrays.asList(list(var.get("rrInputs")).size(), input.get("name"), input.get("analysis_task")));
            Map<?, ?> value = (Map<?, ?>) list(amf.call("playpenService.getRrInputValues", "RRR", "PRJ_VAR", "var")).get(0);
            // Only this playpen's value, run 7, is returned, although the task code is given in
            // lower case. The value of playpen OTHER is left out.
            assertEquals(Arrays.asList("CASHFLOWS", "run 7"), Arrays.asList(value.get("name"), value.get("value")));
        } finally {
            amf.close();
        }
    }

    @Test
    public void privateDataMartIsMadeAgainAndASharedOneIsNotReEnrichedFromAPlaypen() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "OWN MART");
        try {
            // Making the private data mart again names it after the open playpen, with type P.
            Map<?, ?> mart = (Map<?, ?>) amf.call("dataMartService.updatePrivateDataMart");
            assertEquals(Arrays.asList("OWN MART", "P"), Arrays.asList(mart.get("name"), mart.get("type")));
            // getDataMart for the playpen returns the same mart with the same creation time.
            assertEquals(mart.get("created"), ((Map<?, ?>) amf.call("dataMartService.getDataMart", "OWN MART")).get("created"));
            amf.call("playpenManagementService.createSharedPlaypen", "SHARED MART", "shared", "MR");
            amf.call("playpenService.openPlaypen", "SHARED MART", false);
            try {
                // While a shared playpen is open, the entity data mart may not be re-enriched.
                amf.call("playpenService.reEnrichEntityDataMart");
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.cannot.enrich.shared.datamart"));
            }
            amf.call("playpenService.closePlaypen");
        } finally {
            amf.close();
        }
    }

    /** The rows of a reply, each with its keys in order. */
    private static String rows(Object value) {
        java.util.List<Object> rows = new java.util.ArrayList<Object>();
        for (Object row : list(value)) {
            // Each row is copied into a TreeMap, so its keys print sorted and the text is stable,
            // such as {import_line=3, instid=null, message=...}. The order of the rows is kept.
            rows.add(new java.util.TreeMap<Object, Object>((Map<?, ?>) row));
        }
        return rows.toString();
    }

    @Test
    public void positionTemplateTakesTheImportedPositionsWithAnIdOnceAndTheyNeedACommit() throws Exception {
        AMFConnection amf = client(newSession(), "Bank A", "POSITIONS");
        try {
            // A template of instrument type BOND. Its id is used by every later call.
            Map<?, ?> template = (Map<?, ?>) amf.call("positionService.createPositionTemplate", new java.util.HashMap<String, Object>(Map.of("name", "Bonds", "instrumentType", "BOND")));
            int id = (Integer) template.get("id");
            assertEquals("govt bonds", ((Map<?, ?>) amf.call("positionService.updatePositionTemplate", new java.util.HashMap<String, Object>(Map.of("id", id, "description", "govt bonds")))).get("description"));
            Map<?, ?> imported = (Map<?, ?>) amf.call("positionService.importPositions", id, "INSTID,AMOUNT\nB1,100\n,5\nB2,200\nB1,7\n".getBytes("UTF-8"), "csv");
            assertEquals("[{import_line=3, instid=null, message=The position has no instrument id.}, {import_line=5, instid=B1, message=The instrument id is taken by an earlier line.}]",
                rows(imported.get("errors")));
            // The template now counts 2 positions and is marked as needing a commit.
            assertEquals(Arrays.asList(2, "Y"), Arrays.asList(((Map<?, ?>) imported.get("positionTemplate")).get("position_cnt"), ((Map<?, ?>) imported.get("positionTemplate")).get("needs_commit_flg")));
            Map<?, ?> positions = (Map<?, ?>) amf.call("positionService.getPositions", id);
            assertEquals(100.0, ((Map<?, ?>) list(positions.get("positions")).get(0)).get("amount"));
            // import_line is kept with the positions but excluded from export.
            assertEquals(Arrays.asList("import_line"), list(positions.get("columnsToExcludeFromExport")));
            // Deleting B1 leaves one position, B2.
            assertEquals(1, ((Map<?, ?>) amf.call("positionService.deletePositions", id, Arrays.asList("B1"))).get("position_cnt"));
            assertEquals(true, amf.call("positionService.needsCommitPositions"));
            amf.call("positionService.commitImportedPositions");
            assertEquals(false, amf.call("positionService.needsCommitPositions"));
            try {
                // A file without an INSTID column fails as a whole, with a system error fault.
                amf.call("positionService.importPositions", id, "AMOUNT\n1\n".getBytes("UTF-8"), "csv");
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.system.error"));
            }
            // The failed import leaves the remaining position, B2, in place.
            assertEquals("B2", ((Map<?, ?>) list(((Map<?, ?>) amf.call("positionService.getPositions", id)).get("positions")).get(0)).get("instid"));
            amf.call("positionService.deletePositionTemplate", id);
            assertTrue(list(amf.call("positionService.getPositionTemplates")).isEmpty());
        } finally {
            amf.close();
        }
    }

    @Test
    public void liquidationStrategiesOrderTheLeavesOfAReserveGroupOverATimeGridAndAreChosenForScenarios() throws Exception {
        AMFConnection amf = client(newSession(), "Bank A", "LIQUIDITY");
        try {
            // With no time grid yet, there are no bucket specifications.
            assertTrue(list(amf.call("liquidityHedgingService.getCashFlowBucketSpecifications")).isEmpty());
            // A liquidity reserves group. Its key serves as the group id in the node rows and
            // strategy calls below.
            int group = (Integer) ((Map<?, ?>) amf.call("portfolioManagementService.createLiquidityReservesPortfolioGroup", "Reserves", "liquid assets")).get("key");
            amf.call("liquidityHedgingService.getLiquidityStrategies");
            // Time grid QUARTERS has three steps, with the unit given in mixed case. The group
            // gets a root Reserves (node 1) with the leaves Cash (node 2) and Bonds (node 3).
            RiskContextTest.sql("insert into RD_TIME_GRIDS values ('Market Risk', 'QUARTERS', null, '3 MONTH, 6 month, 1 YEAR');"
                + "insert into RD_CONF.PORTFOLIO_GROUP_NODE (ENTITY, PLAYPEN, GROUP_RK, NODE_RK, PARENT_NODE_RK, NODE_NM) values ('Bank A', 'LIQUIDITY', " + group + ", 1, null, 'Reserves'),"
                + " ('Bank A', 'LIQUIDITY', " + group + ", 2, 1, 'Cash'), ('Bank A', 'LIQUIDITY', " + group + ", 3, 1, 'Bonds')");
            Map<?, ?> grid = (Map<?, ?>) list(amf.call("liquidityHedgingService.getCashFlowBucketSpecifications")).get(0);
            // Each grid step is split into a number and an upper-cased unit: '6 month' becomes
            // number 6.0 with unit MONTH.
            assertEquals("[{number=3.0, unit=MONTH}, {number=6.0, unit=MONTH}, {number=1.0, unit=YEAR}]", rows(grid.get("values")));
            // The default strategy holds the leaves only, Cash then Bonds, each with one limit per
            // grid step. Bonds' third limit, the 1 YEAR step, is then set to 40 percent
            // liquidatable.
            java.util.List<?> leaves = list(amf.call("liquidityHedgingService.createDefaultStrategy", group, grid));
            assertEquals(Arrays.asList("Cash", "Bonds"), Arrays.asList(((Map<?, ?>) leaves.get(0)).get("node_name"), ((Map<?, ?>) leaves.get(1)).get("node_name")));
            ((Map<String, Object>) list(((Map<?, ?>) leaves.get(1)).get("limits_list")).get(2)).put("liquidatable_pct", 40);
            int base = (Integer) ((Map<?, ?>) amf.call("liquidityHedgingService.createStrategy", "Base", "base case", group, "QUARTERS", leaves)).get("liquidation_strategy_rk");
            // Two strategies made from the same leaves: Base and Stress.
            int stress = (Integer) ((Map<?, ?>) amf.call("liquidityHedgingService.createStrategy", "Stress", "", group, "QUARTERS", leaves)).get("liquidation_strategy_rk");
            try {
                // 'base' differs from 'Base' only in case and is still refused as a duplicate. The
                // fault text is matched exactly as the server spells it.
                amf.call("liquidityHedgingService.createStrategy", "base", "again", group, "QUARTERS", leaves);
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("Liqudation Strategy base already exist"));
            }
            java.util.List<?> profile = list(amf.call("liquidityHedgingService.getStrategyProfile", base));
            // Bonds' third limit is read back with node_rk 3, step index 3 counted from 1, 1 YEAR
            // and 40.0.
            assertEquals("[{liquidatable_pct=40.0, node_rk=3, time_amt=1.0, time_index_no=3, time_uom_cd=YEAR}]", rows(Arrays.asList(list(((Map<?, ?>) profile.get(1)).get("limits_list")).get(2))));
            ((Map<String, Object>) profile.get(0)).put("precedence_no", 2);
            ((Map<String, Object>) profile.get(1)).put("precedence_no", 1);
            // Precedence is swapped so that Bonds comes first. The description is changed too,
            // while the name stays Base.
            Map<String, Object> changes = new java.util.HashMap<String, Object>(Map.of("strategy_desc", "bonds first", "liquidity_strategy_profiles", profile));
            assertEquals("Base", ((Map<?, ?>) amf.call("liquidityHedgingService.updateStrategy", base, changes)).get("strategy_nm"));
            assertEquals("bonds first", ((Map<?, ?>) list(amf.call("liquidityHedgingService.getLiquidityStrategies")).get(0)).get("strategy_desc"));
            int copy = (Integer) ((Map<?, ?>) amf.call("liquidityHedgingService.duplicateLiquidityStrategy", base, "Base copy", "copied")).get("liquidation_strategy_rk");
            // The copy keeps the new precedence: its first profile node is Bonds.
            assertEquals("Bonds", ((Map<?, ?>) list(amf.call("liquidityHedgingService.getStrategyProfile", copy)).get(0)).get("node_name"));
            amf.call("liquidityHedgingService.deleteStrategies", Arrays.asList(copy));
            // After the copy is deleted, the group is associated with strategies over QUARTERS,
            // and two of those strategies, Base and Stress, remain.
            assertEquals(Arrays.asList(group), list(amf.call("liquidityHedgingService.getAssociatedLiquidityReserveGroups")));
            assertEquals(Arrays.asList("QUARTERS"), list(amf.call("liquidityHedgingService.getAssociatedCashFlowBuckets", group)));
            assertEquals(2, list(amf.call("liquidityHedgingService.getAssociatedLiquidityStrategies", group, "QUARTERS")).size());
            // Under configuration type LHA_TEST, scenario UP is tied to Base and DOWN to Stress.
            amf.call("liquidityHedgingService.saveScenariosStrategyAssociation", "LHA_TEST", Arrays.asList(Map.of("scenario_id", "UP", "liquidation_strategy_rk", base), Map.of("scenario_id", "DOWN", "liquidation_strategy_rk", stress)));
            // The associations come back tagged with LHA_TEST, DOWN before UP.
            assertEquals("[{configuration_type_cd=LHA_TEST, liquidation_strategy_rk=" + stress + ", scenario_id=DOWN}, {configuration_type_cd=LHA_TEST, liquidation_strategy_rk=" + base + ", scenario_id=UP}]",
                rows(amf.call("liquidityHedgingService.getScenariosStrategyAssociation", "LHA_TEST")));
            // Base is associated with UP alone.
            assertEquals(Arrays.asList("UP"), list(amf.call("liquidityHedgingService.getAssociatedScenarios", base)));
        } finally {
            amf.close();
        }
    }

    /** The first column of the first row of a query on the in-memory analytics server. */
    private static String value(String sql) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database open after its last connection
        // closes, so each call reaches the data the app holds. Returns null when the query yields
        // no row.
        try (java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:h2:mem:RiskApp - Logical Workspace Server;DB_CLOSE_DELAY=-1");
                java.sql.ResultSet r = c.createStatement().executeQuery(sql)) {
            return r.next() ? r.getString(1) : null;
        }
    }

    /**
     * Overload for a reply already turned into a List. Java picks it over row(Object, ...) when
     * the first argument's static type is a List. It behaves the same way: first match, or null.
     */
    private static Map<?, ?> row(java.util.List<?> rows, String key, Object value) {
        for (Object r : rows) {
            if (value.equals(((Map<?, ?>) r).get(key))) {
                return (Map<?, ?>) r;
            }
        }
        return null;
    }

    @Test
    public void repositoryListsReportsWithTheirInputsAndPromotesOnlyWithTheCapability() throws Exception {
        // Two sessions at once: Bank A does the work, and Bank B tries to promote.
        AMFConnection amf = client(newSession(), "Bank A", null);
        AMFConnection bankB = client(newSession(), "Bank B", null);
        try {
            // The reply is ignored. The call comes before the project rows are inserted.
            amf.call("reportService.getProjects");
            // Projects Q1 and Q2 of scope P, with base times 1.5E9 and 1.6E9 and set CS9. Q1 gets
            // two VAR analyses, and RESULTS_REPORT is registered for VAR.
            RiskContextTest.sql("insert into RR_PROJECTS (ENTITY, PROJECT_SK, PROJECT_ID, SCOPE, BASE_DATETIME, CONFIG_SET_ID) values ('Bank A', 101, 'Q1', 'P', 1.5E9, 'CS9'), ('Bank A', 102, 'Q2', 'P', 1.6E9, 'CS9');"
                + "insert into RR_ANALYSES (PROJECT_SK, ANALYSIS_SK, CONFIGURATION_TYPE_CD) values (101, 1, 'VAR'), (101, 2, 'VAR'); insert into RR_REPORTS values ('RESULTS_REPORT', 'VAR', 'N')");
            // Base times come back newest first: 1.6E9, then 1.5E9.
            assertEquals(Arrays.asList(1.6E9, 1.5E9), Arrays.asList(((Map<?, ?>) list(amf.call("reportService.getBaseDatesConfigSets", "P")).get(0)).get("base_datetime"),
                ((Map<?, ?>) list(amf.call("reportService.getBaseDatesConfigSets", "P")).get(1)).get("base_datetime")));
            // For base time 1.5E9 and set CS9, the results report is available with its label and
            // two inputs.
            Map<?, ?> report = (Map<?, ?>) list(amf.call("reportService.getAvailableReports", "P", 1.5E9, "CS9")).get(0);
            assertEquals(Arrays.asList("RESULTS_REPORT", "Results of the playpen", 2), Arrays.asList(report.get("report_cd"), report.get("report_label"), list(report.get("rrInputs")).size()));
            // no_of_vals of the first input comes back as the double 2.0.
            assertEquals(2.0, ((Map<?, ?>) list(amf.call("reportService.getRrInputs", "P", 1.5E9, "CS9", "RESULTS_REPORT")).get(0)).get("no_of_vals"));
            // Project Q1 has two values, and the second names the task label Value at risk.
            java.util.List<?> values = list(amf.call("reportService.getRrInputValues", "P", 1.5E9, "CS9", "Q1", "RESULTS_REPORT"));
            assertEquals(Arrays.asList(2, "Value at risk"), Arrays.asList(values.size(), ((Map<?, ?>) values.get(1)).get("analysis_task")));
            // Project 101 is passed as text and has the two analyses inserted for it.
            assertEquals(2, list(amf.call("reportService.getAnalysesForProject", "101")).size());
            try {
                bankB.call("reportService.promoteRrrProject", 101);
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.promote.solution.datamart"));
            }
            // Bank A promotes project 101 and purges 102, whose id goes as text.
            amf.call("reportService.promoteRrrProject", 101);
            amf.call("reportService.purgeRrrProjects", "102");
            java.util.List<?> projects = list(amf.call("reportService.getRrrProjectsWithPromotionStatus"));
            // 101 shows as promoted, and 102 is gone, so row finds nothing for it. The ids are
            // compared as Integer 101 through the List overload of row.
            assertEquals("Y", row(projects, "project_sk", 101).get("promoted"));
            assertEquals(null, row(projects, "project_sk", 102));
            // The promoted project now appears under scope S, with its base time 1.5E9.
            assertEquals(1.5E9, ((Map<?, ?>) list(amf.call("reportService.getBaseDatesConfigSets", "S")).get(0)).get("base_datetime"));
        } finally {
            amf.close();
            bankB.close();
        }
    }

    @Test
    public void factTableSubsetChosenByClassificationValuesIsEditedAndCommitted() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", null);
        try {
            // The reply is ignored. The call comes before the fact table is registered.
            amf.call("reportService.getProjects");
            // LIMIT_FACT is registered for scope S, with the classification variables 'desk book'
            // and the measure 'amount'.
            RiskContextTest.sql("insert into RR_FACT_TABLES values ('LIMIT_FACT', 'S', 'Limits', 'desk book', 'amount')");
            assertEquals("Limits", row(list(amf.call("reportService.getFactTables", "S")), "name", "LIMIT_FACT").get("description"));
            // The classification variables come back upper-cased, DESK then BOOK. replaceAll
            // strips the ASObject(n) prefix from each row's text, so the check does not depend on
            // object numbers.
            assertEquals("[{name=DESK}, {name=BOOK}]", String.valueOf(list(amf.call("reportService.getClassificationVariables", "7", "1", "LIMIT_FACT"))).replaceAll("ASObject\\(\\d+\\)", ""));
            // Project 7, analysis 1, has FX/T 10, FX/B 20 and EQ/T 5. Project 8 has FX/T 1,
            // outside the subset.
            RiskContextTest.sql("insert into RR.LIMIT_FACT values (7, 1, 'FX', 'T', 10), (7, 1, 'FX', 'B', 20), (7, 1, 'EQ', 'T', 5), (8, 1, 'FX', 'T', 1)");
            flex.messaging.io.amf.ASObject fx = new flex.messaging.io.amf.ASObject();
            // Selection DESK in {FX}: each variable maps to an array of its chosen values.
            fx.put("DESK", new Object[] {"FX"});
            Map<?, ?> books = (Map<?, ?>) amf.call("reportService.getClassificationValuesForVariable", "7", "1", "LIMIT_FACT", "BOOK", fx);
            // With DESK FX in project 7, the BOOK values are B and T, sorted, and the count is 2.
            // '.0' is stripped because the count may come back as a double.
            assertEquals("[{value=B}, {value=T}] 2", String.valueOf(list(books.get("values"))).replaceAll("ASObject\\(\\d+\\)", "") + " " + books.get("count").toString().replace(".0", ""));
            // The chosen rows are copied into the work table _RMXWORK.LIMIT_FACT for editing.
            Map<?, ?> slice = (Map<?, ?>) amf.call("reportService.copySubsetForEditing", "7", "1", "LIMIT_FACT", fx);
            assertEquals("_RMXWORK.LIMIT_FACT", slice.get("table"));
            // Of PROJECT_SK, ANALYSIS_SK, DESK, BOOK and AMOUNT, only the last is editable. This
            // holds both in the copy's reply and when the work table is opened in the editor.
            assertEquals("NNNNY", list(slice.get("columns")).stream().map(c -> String.valueOf(((Map<?, ?>) c).get("editable"))).collect(java.util.stream.Collectors.joining()));
            assertEquals("NNNNY", list(((Map<?, ?>) amf.call("tableEditingService.openTableForEditing", "_RMXWORK.LIMIT_FACT")).get("columns")).stream().map(c -> String.valueOf(((Map<?, ?>) c).get("editable"))).collect(java.util.stream.Collectors.joining()));
            // Doubles every copied amount straight in SQL: FX/T 10 becomes 20, and FX/B 20 becomes
            // 40.
            RiskContextTest.sql("update _RMXWORK.LIMIT_FACT set AMOUNT = AMOUNT * 2");
            // Committing writes the work copy back into RR.LIMIT_FACT.
            amf.call("reportService.commitPendingSubsetChanges", "LIMIT_FACT");
            // Sorted by project, then amount: EQ's 5.0 untouched, the doubled 20.0 and 40.0, then
            // project 8's untouched 1.0. Only the copied rows changed.
            assertEquals("PROJECT_SK,AMOUNT\r\n7,5.0\r\n7,20.0\r\n7,40.0\r\n8,1.0\r\n",
                get("/files/tableExport?table=RR.LIMIT_FACT&excludeColumns=ANALYSIS_SK&excludeColumns=DESK&excludeColumns=BOOK&order=PROJECT_SK&order=AMOUNT", cookie));
        } finally {
            amf.close();
        }
    }

    /** Runs the results report in the open playpen; gives the report's id once the registry lists it. */
    private static String runReport(AMFConnection amf, String playpen) throws Exception {
        Map<String, Object> options = new java.util.HashMap<String, Object>();
        options.put("JOB_NAME", "for " + playpen);
        // Same argument shape as runVar. The job is named 'for ' plus the playpen.
        amf.call("taskExecutionService.executeReportsTasks", new Object[] {new String[] {RESULTS_REPORT}, options});
        // Polls every 50 ms, at most 100 times, for a report of this playpen, and returns null on
        // timeout.
        for (int i = 0; i < 100; i++) {
            Map<?, ?> report = row(list(amf.call("reportService.getReports")), "playpen", playpen);
            if (report != null) {
                return (String) report.get("report_id");
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void taskResultsArePublishedAsAnalysisOfThePlaypenProject() throws Exception {
        AMFConnection amf = client(newSession(), "Bank A", "PUBLISHED");
        try {
            // The returned job id is later expected as the published analysis id.
            String job = runVar(amf, "to publish");
            for (int i = 0; i < 100; i++) {
                try {
                    // Publishing may be refused with rmx.jobs.in.queue while the VAR job is still
                    // queued. The loop then waits and retries until a project named after the
                    // playpen appears. Any other fault fails the test.
                    amf.call("reportService.publishResults", "VAR", "");
                    if (String.valueOf(amf.call("reportService.getProjects")).contains("PUBLISHED")) {
                        break;
                    }
                } catch (ServerStatusException e) {
                    assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.jobs.in.queue"));
                }
                Thread.sleep(50);
            }
            // The project id equals the playpen name. Its surrogate key is passed on as text.
            Object sk = row(list(amf.call("reportService.getProjects")), "project_id", "PUBLISHED").get("project_sk");
            Map<?, ?> analysis = (Map<?, ?>) list(amf.call("reportService.getAnalysesForProject", String.valueOf(sk))).get(0);
            // The published analysis carries the task code VAR and the job id from runVar.
            assertEquals(Arrays.asList("VAR", job), Arrays.asList(analysis.get("configuration_type_cd"), analysis.get("analysis_id")));
            assertEquals("RESULTS_REPORT", ((Map<?, ?>) list(amf.call("reportService.getReportingTasks")).get(0)).get("code"));
        } finally {
            amf.close();
        }
    }

    @Test
    public void vaReportIsLoadedUnloadedAndItsContentDeletedWithTheReport() throws Exception {
        String cookie = newSession();
        AMFConnection amf = client(cookie, "Bank A", "VA");
        try {
            runVar(amf, "for va");
            awaitResult(amf, "VAR.log");
            // The report runs only after the VAR log is listed, so its content has a result to
            // show.
            String id = runReport(amf, "VA");
            // Preparing the report loads its data into a table whose name comes back as va_table.
            amf.call("reportService.prepareVAReport", id);
            String va = (String) row(list(amf.call("reportService.getReports")), "report_id", id).get("va_table");
            // The loaded table, exported without TYPE and LABEL, lists the results folder and the
            // log file.
            assertEquals("PATH,NAME\r\n/var,VAR_RESULTS\r\n/var/logs,VAR.log\r\n", get("/files/tableExport?table=LASR." + va + "&excludeColumns=TYPE&excludeColumns=LABEL", cookie));
            // Counts the objects stored under the report's path in the content table. The query is
            // reused after the report is deleted.
            String objects = "select count(*) from CONTENT_OBJECTS where PATH = '/Users/Risk Management For Banking/Reports/" + va + "'";
            // Two objects exist for the loaded report.
            assertEquals("2", value(objects));
            amf.call("reportService.closeVAReport", id);
            // Closing the report drops its table from schema LASR, but its content objects stay
            // until the report is deleted.
            assertEquals("0", value("select count(*) from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = 'LASR' and TABLE_NAME = '" + va + "'"));
            amf.call("reportService.deleteReports", id);
            // Deleting the report also removes its two content objects.
            assertEquals("0", value(objects));
        } finally {
            amf.close();
        }
    }

    @Test
    public void cubeIsDeletedWithItsInformationMapAndAReportIsPublishedToTheContentServer() throws Exception {
        AMFConnection amf = client(newSession(), "Bank A", "DAV");
        try {
            // The reply is ignored. The call comes before the content table is filled.
            amf.call("reportService.getReports");
            // Made only if absent. A Cube and an InformationMap share the path Rates, and Rates2
            // holds another Cube.
            RiskContextTest.sql("create table if not exists CONTENT_OBJECTS (PATH varchar(1000), TYPE varchar(32), primary key (PATH, TYPE));"
                + "insert into CONTENT_OBJECTS values ('/Shared Data/Risk/Rates', 'Cube'), ('/Shared Data/Risk/Rates', 'InformationMap'), ('/Shared Data/Risk/Rates2', 'Cube');");
            // Deleting by the information map's path removes both objects at Rates and leaves
            // Rates2, although it shares the prefix.
            amf.call("reportService.deleteCube", "SBIP://METASERVER/Shared Data/Risk/Rates(InformationMap)");
            assertEquals("/Shared Data/Risk/Rates2", value("select listagg(PATH) from CONTENT_OBJECTS where PATH like '/Shared Data/Risk/Rates%'"));
            try {
                // A path ending in (Table) is neither kind, and it is refused with a message
                // fault.
                amf.call("reportService.deleteCube", "SBIP://METASERVER/Shared Data/Risk/Rates2(Table)");
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("Not a path to an information map or a cube"));
            }
            String id = runReport(amf, "DAV");
            // Two ids are sent: the real report and 99999, which matches no report. Publishing
            // goes on past the bad id and lists it in errors as text.
            Map<?, ?> published = (Map<?, ?>) amf.call("reportService.publishToDav", Arrays.asList(Integer.valueOf(id), 99999), "/Shared Data/Reports");
            assertEquals(Arrays.asList("99999"), list(published.get("errors")));
            assertEquals("Y", row(list(published.get("reports")), "report_id", id).get("published"));
            // The published report lands as one File object named results.html in the target
            // folder.
            assertEquals("1", value("select count(*) from CONTENT_OBJECTS where PATH = '/Shared Data/Reports/results.html' and TYPE = 'File'"));
        } finally {
            amf.close();
        }
    }

    @Test
    public void dataServicePagesATableNarrowsItAndGivesACellRawAndFormatted() throws Exception {
        // DESK holds at most six characters, which the formatValue check below depends on. Rows:
        // FX 12.5, RATES -3, EQUITY 7.25.
        RiskContextTest.sql("create schema if not exists RD; drop table if exists RD.DESK_PNL; create table RD.DESK_PNL (DESK varchar(6), PNL double);"
            + "insert into RD.DESK_PNL values ('FX', 12.5), ('RATES', -3), ('EQUITY', 7.25)");
        AMFConnection amf = client(newSession(), "Bank A", null);
        try {
            // Opens the table with pages of two rows. The reply's data holds the connection id,
            // the row count and the first page.
            Map<?, ?> opened = (Map<?, ?>) ((Map<?, ?>) amf.call("dataService.openDataConnection", "RD.DESK_PNL", 2)).get("data");
            Object id = opened.get("id");
            // Three rows: page 0 holds two and page 1 holds the remaining one, so pages count from
            // 0.
            assertEquals(Arrays.asList(3, 2, 1), Arrays.asList(opened.get("rowCount"), list(opened.get("data")).size(), list(((Map<?, ?>) amf.call("dataService.readPage", id, 1)).get("data")).size()));
            // The null is passed as it stands. The where clause keeps FX and EQUITY, and the order
            // puts FX (12.5) before EQUITY (7.25), so row 1 of the data is EQUITY.
            Map<?, ?> narrowed = (Map<?, ?>) amf.call("dataService.applyViewCriteria", id, null, "PNL > 0", "PNL desc");
            assertEquals("2 [EQUITY, 7.25]", narrowed.get("nrows") + " " + list(list(narrowed.get("data")).get(1)));
            // Row 2 gives -3.0, which is RATES, the second row inserted, although the narrowed
            // view excludes it. The row number counts from 1 in table order and ignores the
            // narrowing.
            assertEquals(-3.0, ((Map<?, ?>) amf.call("dataService.getRawValue", 2, "PNL", id)).get("value"));
            // PNL 7.25 prints as '7.25'. The DESK value O'NEIL'S is cut to O'NEIL, the column's
            // six characters, with its quote kept.
            assertEquals(Arrays.asList("7.25", "O'NEIL"), Arrays.asList(((Map<?, ?>) amf.call("dataService.formatValue", "PNL", 7.25, id)).get("value"),
                ((Map<?, ?>) amf.call("dataService.formatValue", "DESK", "O'NEIL'S", id)).get("value")));
            // Closing ends this connection id. query then reads an SQL statement afresh, at most
            // 10 rows.
            amf.call("dataService.close", id);
            Map<?, ?> queried = (Map<?, ?>) ((Map<?, ?>) amf.call("dataService.query", "select DESK from RD.DESK_PNL where PNL < 0", 10)).get("data");
            // Only RATES has a negative PNL, so it is the first cell of the first row.
            assertEquals("RATES", list(list(queried.get("data")).get(0)).get(0));
        } finally {
            amf.close();
        }
    }
}
