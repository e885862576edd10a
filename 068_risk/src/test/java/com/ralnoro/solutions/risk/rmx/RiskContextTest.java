/*
 * Loads the web application's applicationContext.xml from the source tree and drives its beans the
 * way the client services would. It covers entities, playpens, result trees, analysis jobs, saved
 * options, reports, table editing and error translation. Sessions come from
 * RiskSessionFilter.newSession for the user tester. Services that read RiskSessionHolder get the
 * session set on the current thread and cleared in a finally block, so no test leaves its session
 * for the next. Test rows go straight into the in-memory H2 database through sql. The context is
 * shared by all tests, so playpens and tables made in one stay for the others.
 */
package com.ralnoro.solutions.risk.rmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.web.RiskSessionFilter;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.services.information.RepositoryInterface;

import flex.messaging.io.ArrayCollection;
import flex.messaging.io.amf.ASObject;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/** The web application's Spring context, run against the in-memory analytics server. */
public class RiskContextTest {
    /**
     * One context for the whole class, built before the first test and closed after the last; all
     * tests share its beans and their state.
     */
    private static FileSystemXmlApplicationContext context;

    @BeforeClass
    public static void start() {
        // The path goes through ../068_risk from the working directory, so tests must start in
        // 068_risk or a sibling of it. Run from 068_risk, it resolves to
        // 068_risk/../068_risk/src/main/webapp/WEB-INF/applicationContext.xml.
        File webInf = new File(System.getProperty("user.dir"), "../068_risk/src/main/webapp/WEB-INF/applicationContext.xml");
        // The file: prefix makes Spring read the absolute path as a file location.
        context = new FileSystemXmlApplicationContext("file:" + webInf.getAbsolutePath());
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    static RiskSession session() {
        // Each call makes a new session for the same user tester, so two calls give two sessions
        // of one user, as the forced-open test needs.
        return RiskSessionFilter.newSession("tester", context.getBean(RepositoryInterface.class), Locale.US);
    }

    static void sql(String sql) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection closes, so
        // the rows written here stay for the beans to read. The name must match the one the
        // context uses exactly, spaces included, or H2 opens a separate empty database.
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:RiskApp - Logical Workspace Server;DB_CLOSE_DELAY=-1");
             Statement st = c.createStatement()) {
            st.execute(sql);
        }
    }

    @Test
    public void entitiesListedAndPlaypenOpenedWithItsResults() throws Exception {
        RiskSession s = session();
        EntityContextRetriever retriever = context.getBean(EntityContextRetriever.class);
        List<UserEntityContext> entities = retriever.getEntitiesForUser(s);
        // The entities come back in order, Bank A then Bank B, with five capabilities for Bank A
        // and one for Bank B.
        assertEquals(2, entities.size());
        assertEquals("Bank A", entities.get(0).getName());
        assertEquals("Bank B", entities.get(1).getName());
        assertEquals(5, entities.get(0).getCapabilities().size());
        assertEquals(1, entities.get(1).getCapabilities().size());

        // Lookup by name ignores case: "bank a" finds Bank A.
        UserEntityContext bankA = retriever.getEntityByName(s, "bank a");
        // Setting the entity on the session state is what lets PlaypenService later work within
        // Bank A for this session.
        context.getBean(SessionStateManager.class).setEntityContext(s, bankA);
        try {
            // The fourth argument XX is refused with an IllegalArgumentException whose message
            // names it; MR is accepted below.
            bankA.createPlaypen(s, "PP1", "first", "XX", null, 0);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("XX"));
        }
        bankA.createPlaypen(s, "PP1", "it's mine", "MR", null, 0);
        try {
            // Playpen names are matched without case: pp1 collides with PP1 and is refused with
            // the key rmx.playpen.already.exists.
            bankA.createPlaypen(s, "pp1", "again", "MR", null, 0);
            fail();
        } catch (RmxException e) {
            assertEquals("rmx.playpen.already.exists", e.getMessage());
        }

        com.ralnoro.solutions.risk.rmx.flex.PlaypenService service = context.getBean(com.ralnoro.solutions.risk.rmx.flex.PlaypenService.class);
        // PlaypenService reads the session from RiskSessionHolder, so it is set here and cleared
        // in the finally block.
        RiskSessionHolder.setSession(s);
        try {
            try {
                service.getResults();
                fail();
            } catch (RmxException e) {
                assertEquals("rmx.no.playpen.open", e.getMessage());
            }
            // false is the force flag, so this is a normal open; the playpen-taking test passes
            // true.
            Map<String, Object> attrs = service.openPlaypen("PP1", false);
            assertEquals("it's mine", attrs.get("description"));
            assertEquals("PP1", context.getBean(SessionStateManager.class).getPlaypenContext(s).getName());
            assertTrue(service.getResults().isEmpty());
            // The row puts a TABLE named VAR_RESULTS under path /var of PP1, labelled Value at
            // risk. Merge on the three key columns lets the test run twice against the same
            // database without making a duplicate.
            sql("merge into RMX_RESULTS key(PLAYPEN, PATH, NAME) values ('PP1', '/var', 'TABLE', 'VAR_RESULTS', 'Value at risk')");
            List<Map<String, Object>> results = service.getResults();
            assertEquals(1, results.size());
            Map<String, Object> folder = results.get(0);
            // The path /var becomes a folder named var and labelled VAR, with the table as its
            // first child, and the table also carries VAR as analysisName.
            assertEquals("var", folder.get("name"));
            assertEquals("VAR", folder.get("label"));
            Map<?, ?> table = (Map<?, ?>) ((List<?>) folder.get("children")).get(0);
            assertEquals("VAR_RESULTS", table.get("name"));
            assertEquals("VAR", table.get("analysisName"));
            // closePlaypen clears the playpen from this session's state, so reading it back gives
            // null.
            service.closePlaypen();
            assertEquals(null, context.getBean(SessionStateManager.class).getPlaypenContext(s));
        } finally {
            RiskSessionHolder.setSession(null);
        }
    }

    @Test
    public void analysisTaskRunsAndGivesItsResultDescriptors() throws Exception {
        RiskSession s = session();
        UserEntityContext bankB = context.getBean(EntityContextRetriever.class).getEntityByName(s, "Bank B");
        context.getBean(SessionStateManager.class).setEntityContext(s, bankB);
        // Bank B's playpen RUNS is made directly on the entity, then opened through the service
        // below.
        bankB.createPlaypen(s, "RUNS", "analysis runs", "MR", null, 0);
        com.ralnoro.solutions.risk.rmx.flex.PlaypenService playpens = context.getBean(com.ralnoro.solutions.risk.rmx.flex.PlaypenService.class);
        com.ralnoro.solutions.risk.rmx.flex.TaskExecutionService tasks = context.getBean(com.ralnoro.solutions.risk.rmx.flex.TaskExecutionService.class);
        // The stored-process path of the VAR analysis; the CVAR form made from it below is not
        // found.
        String var = "SBIP://METASERVER/System/Applications/Risk/Market Risk/Analysis/VAR(StoredProcess)";
        RiskSessionHolder.setSession(s);
        try {
            playpens.openPlaypen("RUNS", false);
            Map<String, String> parms = new HashMap<String, String>();
            parms.put("ANALYSIS_JOB", "Y");
            parms.put("JOB_NAME", "nightly var");
            try {
                // An analysis path that is not found is refused with an IllegalArgumentException
                // whose message says not found.
                tasks.execute(new String[] {var.replace("VAR(", "CVAR(")}, parms);
                fail();
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().contains("not found"));
            }
            Map<String, Object> options = new HashMap<String, Object>();
            options.put("JOB_NAME", "nightly var");
            // An option the service does not know is passed in and is accepted without error.
            options.put("UNKNOWN_OPTION", "ignored");
            Map<String, Object> job = tasks.executeAnalysisTasks(new String[] {var}, options);
            // The job map gives JOB_NAME back as name, marks itself as an analysis job, and
            // records the entity and playpen of this session.
            assertEquals("nightly var", job.get("name"));
            assertEquals(Boolean.TRUE, job.get("isAnalysisJob"));
            assertEquals("Bank B", job.get("entity"));
            assertEquals("RUNS", job.get("playpen"));
            com.ralnoro.risk.common.exec.RiskJobQueue queue = context.getBean(com.ralnoro.risk.common.exec.RiskJobExecutor.class).getUserQueue("tester");
            // The job runs apart from this thread, so the test polls the user's queue up to 100
            // times at 50 ms, about five seconds, until it is empty.
            for (int i = 0; i < 100 && queue.getJobCount() > 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(0, queue.getJobCount());
            // The run leaves one result folder. Its first child is VAR_RESULTS, labelled Value at
            // risk, and its second is a folder holding VAR.log.
            List<Map<String, Object>> results = playpens.getResults();
            assertEquals(1, results.size());
            List<?> children = (List<?>) results.get(0).get("children");
            Map<?, ?> table = (Map<?, ?>) children.get(0);
            assertEquals("VAR_RESULTS", table.get("name"));
            assertEquals("Value at risk", table.get("label"));
            assertEquals("VAR", table.get("analysisName"));
            Map<?, ?> logs = (Map<?, ?>) children.get(1);
            assertEquals("folder", logs.get("type"));
            assertEquals("VAR.log", ((Map<?, ?>) ((List<?>) logs.get("children")).get(0)).get("name"));
        } finally {
            RiskSessionHolder.setSession(null);
        }
    }

    @Test
    public void optionsSavedAreLoadedBackWithUpperCaseNames() throws Exception {
        RmxOptionsStore store = context.getBean(RmxOptionsStore.class);
        RiskSession s = session();
        Map<String, String> options = new HashMap<String, String>();
        options.put("horizon", "10");
        options.put("label", "it's");
        // Option names saved in lower case come back upper-cased, while values, even with an
        // apostrophe, come back unchanged.
        store.save(s, options);
        Map<String, String> loaded = store.load(s);
        assertEquals("10", loaded.get("HORIZON"));
        assertEquals("it's", loaded.get("LABEL"));
    }

    @Test
    public void reportIsRetrievedAndUnknownOneIsNotFound() throws Exception {
        ReportRegistry registry = context.getBean(ReportRegistry.class);
        RiskSession s = session();
        context.getBean(SessionStateManager.class).setEntityContext(s, context.getBean(EntityContextRetriever.class).getEntityByName(s, "Bank A"));
        registry.getReports(s);
        // R1 is merged in unpublished (N) for Bank A, the entity set on this session just above;
        // markPublished then turns it to Y.
        sql("merge into RMX_REPORTS (REPORT_ID, REPORT_NAME, PLAYPEN, PUBLISHED, ENTITY) key(REPORT_ID) values ('R1', 'Liquidity', 'pp1', 'N', 'Bank A')");
        registry.markPublished(s, "R1");
        Map<String, Object> report = registry.getReport(s, "R1");
        // The report map is keyed by lower-case column names, such as report_name and published.
        assertEquals("Liquidity", report.get("report_name"));
        assertEquals("Y", report.get("published"));
        try {
            // An unknown id fails with rmx.report.not.found and carries that id under ID in the
            // extended data.
            registry.getReport(s, "nope");
            fail();
        } catch (RmxException e) {
            assertEquals("rmx.report.not.found", e.getMessage());
            assertEquals("nope", e.getExtendedData().get("ID"));
        }
        // After deleteReports, no listed report has the id R1.
        registry.deleteReports(s, "R1");
        for (Map<String, Object> r : registry.getReports(s)) {
            assertTrue(!"R1".equals(r.get("report_id")));
        }
    }

    @Test
    public void tableEditedAndSavedIsReadBack() throws Exception {
        com.ralnoro.solutions.risk.rmx.flex.TableEditingService service = context.getBean(com.ralnoro.solutions.risk.rmx.flex.TableEditingService.class);
        RiskSession s = session();
        // The master table is dropped and made again with two rows, EUR 1.5 and USD 2.0, so every
        // run starts from the same data.
        sql("create schema if not exists RD; drop table if exists RD.RATES;"
            + "create table RD.RATES (CURRENCY varchar(3), RATE double); insert into RD.RATES values ('EUR', 1.5), ('USD', 2.0)");
        RiskSessionHolder.setSession(s);
        try {
            // Opening RD.RATES gives the working table WORK.RATES and reports the master's name
            // and its two columns.
            Map<String, Object> opened = service.openTableForEditing("RD.RATES");
            String working = (String) opened.get("workingTable");
            assertEquals("WORK.RATES", working);
            assertEquals("RD.RATES", opened.get("masterTable"));
            assertEquals(2, ((java.util.List<?>) opened.get("columns")).size());
            // Row key 1 gets RATE 1.25 and, through the same values map, CURRENCY E'U; the quote
            // checks that the value is written and read back as it is.
            ArrayCollection update = rows("1", "RATE", "1.25");
            ((Map<String, Object>) ((ASObject) update.get(0)).get("values")).put("CURRENCY", "E'U");
            service.setValues(working, update);
            // A row keyed new is inserted with only CURRENCY set, so its RATE is read back as
            // null.
            service.insert(working, rows("new", "CURRENCY", "GBP"));
            // Key 2 is the USD row, which is why only E'U and GBP remain in the master afterwards.
            service.delete(working, new ArrayCollection(java.util.Arrays.asList("2")));
            // With true, close writes the edits back to RD.RATES, as the read of the master below
            // shows.
            service.close(working, true, "t1");
            try {
                // After close the working table no longer takes edits, so save on it fails with a
                // message naming it.
                service.save(working, "t2");
                fail();
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().contains(working));
            }
        } finally {
            RiskSessionHolder.setSession(null);
        }
        com.ralnoro.risk.common.data.DataConnection master = context.getBean(com.ralnoro.risk.common.data.DataConnectionFactory.class).open(s, "RD.RATES", 10);
        java.util.List<Object[]> read = master.readPage(0, false);
        master.close();
        // The first page of the master shows two rows: E'U with 1.25 from the update, and GBP with
        // null from the insert. The USD row is gone.
        assertEquals(2, read.size());
        assertEquals("E'U", read.get(0)[0]);
        assertEquals(1.25, read.get(0)[1]);
        assertEquals("GBP", read.get(1)[0]);
        assertEquals(null, read.get(1)[1]);
    }

    @Test
    public void clearedTextCellIsSavedBlank() throws Exception {
        com.ralnoro.solutions.risk.rmx.flex.TableEditingService service = context.getBean(com.ralnoro.solutions.risk.rmx.flex.TableEditingService.class);
        RiskSession s = session();
        sql("create schema if not exists RD; drop table if exists RD.DESKS; create table RD.DESKS (DESK varchar(20), LIMIT_AMT double); insert into RD.DESKS values ('FX', 1)");
        RiskSessionHolder.setSession(s);
        try {
            String working = (String) service.openTableForEditing("RD.DESKS").get("workingTable");
            // Setting DESK to null in row 1 is how the client sends a cleared cell.
            service.setValues(working, rows("1", "DESK", null));
            service.close(working, true, "t1");
        } finally {
            RiskSessionHolder.setSession(null);
        }
        com.ralnoro.risk.common.data.DataConnection master = context.getBean(com.ralnoro.risk.common.data.DataConnectionFactory.class).open(s, "RD.DESKS", 10);
        java.util.List<Object[]> read = master.readPage(0, false);
        master.close();
        // The cleared text cell comes back as an empty string, not null.
        assertEquals("", read.get(0)[0]);
    }

    @Test
    public void playpenTakenByAForcedOpenIsOpenedAgainByItsFirstSession() throws Exception {
        // Two sessions of the same user, tester, both set to Bank A below.
        RiskSession first = session();
        RiskSession second = session();
        EntityContextRetriever retriever = context.getBean(EntityContextRetriever.class);
        SessionStateManager states = context.getBean(SessionStateManager.class);
        states.setEntityContext(first, retriever.getEntityByName(first, "Bank A"));
        states.setEntityContext(second, retriever.getEntityByName(second, "Bank A"));
        retriever.getEntityByName(first, "Bank A").createPlaypen(first, "TAKEN", "shared", "MR", null, 0);
        com.ralnoro.solutions.risk.rmx.flex.PlaypenService service = context.getBean(com.ralnoro.solutions.risk.rmx.flex.PlaypenService.class);
        try {
            RiskSessionHolder.setSession(first);
            // The first session opens TAKEN normally, the second opens it with force true, and the
            // first then forces it back.
            service.openPlaypen("TAKEN", false);
            RiskSessionHolder.setSession(second);
            service.openPlaypen("TAKEN", true);
            RiskSessionHolder.setSession(first);
            service.openPlaypen("TAKEN", true);
            // After that only the first session has TAKEN as its playpen, and the second has none,
            // so a forced open moves the playpen away from its holder.
            assertEquals("TAKEN", states.getPlaypenContext(first).getName());
            assertEquals(null, states.getPlaypenContext(second));
            // closePlaypen acts for the first session, the one last set on the holder.
            service.closePlaypen();
        } finally {
            RiskSessionHolder.setSession(null);
        }
    }

    /**
     * Builds a one-row collection in the shape the table editing service takes: an ASObject with
     * the row key under key and a map of column to value under values. The map is a mutable
     * HashMap, so callers can add more columns to it, as the rates test does.
     */
    private static ArrayCollection rows(String key, String column, Object value) {
        ASObject row = new ASObject();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put(column, value);
        row.put("key", key);
        row.put("values", values);
        return new ArrayCollection(java.util.Arrays.asList(row));
    }

    @Test
    public void errorKeyLeftByServerCodeFailsTheRunTranslated() throws Exception {
        com.ralnoro.risk.common.mva.SasCodeExecutor executor = context.getBean(com.ralnoro.risk.common.mva.SasCodeExecutor.class);
        com.ralnoro.solutions.risk.DefaultSasCodeBundle bundle = new com.ralnoro.solutions.risk.DefaultSasCodeBundle();
        // $issue is filled from args, so the run sets rsk_no_datamart_lib as its message text.
        bundle.setRunCode("%rsk_set_rtmsg_ds(i_msgtxt=$issue);");
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("issue", "rsk_no_datamart_lib");
        try {
            // The executor turns the key the run left into an RmxMvaException with the general key
            // rmx.system.resource.error and keeps the original under sas.error.
            executor.execute(session(), bundle, args);
            fail();
        } catch (RmxMvaException e) {
            assertEquals("rmx.system.resource.error", e.getMessage());
            assertEquals("rsk_no_datamart_lib", e.getExtendedData().get("sas.error"));
        }
    }
}
