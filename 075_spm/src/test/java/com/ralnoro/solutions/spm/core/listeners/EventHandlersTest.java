/*
 * Starts the mid tier once from its Spring context, signs on, and drives each event handler end to
 * end. A test sets up projects, KPIs, cells or files through the core's brokers and operations,
 * then fires an event through send and the context's event broker. It then reads back stored
 * projects, scorecards, cell values, files or the handler's log. The static context, session key
 * and alert list are shared, so startMidTier must run first, and find looks projects up by name,
 * so names differ between tests. logOf captures a handler class's log4j output while a Runnable
 * from sending fires the events.
 */
package com.ralnoro.solutions.spm.core.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.MdServer;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerService;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.Person;
import com.ralnoro.services.security.Permission;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.data.DTOCell;
import com.ralnoro.solutions.spm.core.data.SpmDAOFactory;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.EnumResultType;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.UserCellThresholdOperation;
import com.ralnoro.solutions.spm.core.scorecard.ElementColumnRequest;
import com.ralnoro.solutions.spm.core.scorecard.SpmBusinessDelegate;
import com.ralnoro.solutions.spm.core.security.PermissionItem;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;
import com.ralnoro.svcs.events.client.adapters.EventDelegateListener;

import com.ralnoro.solutions.spm.core.listeners.batch.BaseEventMessageDelegate;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The event handlers as the mid tier registers them at its start (spm-context.xml): events handed to the context's
 * event broker reach their handler, which changes what the core stores. The shipped context names the formula
 * engine's database (jdbc.url), whose formulas each JVM numbers from 99999, so this runs in a JVM of its own.
 */
public class EventHandlersTest {

    /** The template's columns Actual and Target (spm.sql), and the period the cells are for. */
    private static final String ACTUAL = "00000000-0000-0000-0000-0000000000a1";
    private static final String TARGET = "00000000-0000-0000-0000-0000000000a2";
    private static final String PERIOD = "5a1e5000-2024-0000-0000-000000000001";

    /**
     * Created once for the class and removed after all tests; it holds the batch log file and each
     * test's output folder.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Source of the authentication and event broker beans that startMidTier, send and the tests
     * fetch by type.
     */
    private static ClassPathXmlApplicationContext context;

    /**
     * Session key of the one admin logon; every broker and operation gets it, and events carry it
     * as the entity key the handlers act under.
     */
    private static String key;

    /** The alerts that reach the threshold events' receivers. */
    private static final List alerts = new ArrayList();

    @BeforeClass
    public static void startMidTier() throws Exception {
        // Loading the shipped context registers the handlers under test along with the beans
        // fetched by type below.
        context = new ClassPathXmlApplicationContext("com/ralnoro/solutions/spm/core/spm-context.xml");
        key = context.getBean(AuthenticationService.class).logon("spmadmin", "spmadmin").getKey();
        // The receiver is subscribed to the personal threshold event type, so alerts raised by the
        // calculate handler land in alerts.
        context.getBean(EventBrokerService.class).addEventListener("SAS.Solutions.SpmPersonalThreshold", 0,
                new EventDelegateListener(new AlertReceiver()));
        // the host's logging: the batch log folder is that of the "BMF" file appender
        FileAppender bmf = new FileAppender(new SimpleLayout(), new File(folder.getRoot(), "bmf.log").getPath());
        bmf.setName("BMF");
        Logger.getLogger("com.ralnoro.solutions.spm.core.persistence.batch").addAppender(bmf);
    }

    /** Receives the alerts that the threshold handler raises. */
    public static class AlertReceiver {
        /**
         * Adds each delivered alert to the shared list, which the calculate test clears before
         * sending.
         */
        public void handleEvent(SimpleAlertableEvent alert) {
            alerts.add(alert);
        }
    }

    /**
     * Builds an event of the given type, sets its properties from name/value pairs and its body,
     * and hands the serialized form to the broker. The pairs must be complete: an odd count, e.g.
     * ("guid", id, "type"), makes properties[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static void send(String name, String body, String... properties) throws Exception {
        EventInterface event = new EventFactory().newEvent(name);
        Map map = new HashMap();
        // Steps by two: properties[0] is a name and properties[1] its value, and so on.
        for (int i = 0; i < properties.length; i += 2) {
            map.put(properties[i], properties[i + 1]);
        }
        event.setProperties(map);
        event.setBody(body);
        context.getBean(EventBrokerService.class).sendAsyncEvent((String) event.serialize(0), null);
    }

    /**
     * Creates a project of type SPMProject from template tmpl1 under the shared session, in no
     * folder, with the remaining arguments null or zero.
     */
    private static Project project(String name) throws Exception {
        return new ProjectBroker(key).createProject(CoreHelper.getRemoteSessionService().getSessionContext(key), name, "",
                "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);
    }

    /** A KPI of the project's scorecard. */
    private static Element kpi(Project project, String name) throws Exception {
        Element kpi = new Element();
        kpi.setName(name, "en");
        // The KPI goes into the project's first scorecard; get(0) throws if the project has none.
        kpi.setContainerId(((Scorecard) project.getScorecards().get(0)).getId());
        kpi.setElementTypeId("kpi");
        new ElementOperation(key).store(kpi);
        return kpi;
    }

    /**
     * Scans every project and returns the first whose name matches, or null; null is how the tests
     * see a deleted or never-stored project.
     */
    private static Project find(String name) throws Exception {
        ProjectOperationLite projects = new ProjectOperationLite(key);
        projects.setReturnLabels(true);
        for (Iterator i = projects.getAllProjects().iterator(); i.hasNext();) {
            Project project = (Project) i.next();
            if (name.equals(project.getName())) {
                return project;
            }
        }
        return null;
    }

    @Test
    public void contentDeletedEventDeletesTheProjectOfThatTypeOnly() throws Exception {
        Project project = project("Retired");
        // The first event names the project but with type Report, so the project must stay; only
        // the second, with type SPMProject, deletes it.
        send("SAS.Solutions.ContentDeleted", "", "guid", project.getId(), "type", "Report",
                "sas_solutions_LocalAppProperties", key);
        assertNotNull(find("Retired"));

        send("SAS.Solutions.ContentDeleted", "", "guid", project.getId(), "type", "SPMProject",
                "sas_solutions_LocalAppProperties", key);
        assertNull(find("Retired"));
    }

    @Test
    public void cacheReloadedEventMakesTheDataCacheReadTheProjectWrittenSince() throws Exception {
        // Counts the projects the data cache holds before creating one; the new project is stored
        // without passing through the cache, so the count is unchanged until the reload event.
        int cached = SpmDAOFactory.getDAO(null, "project").size();
        Project project = project("Cached");
        assertEquals("written behind the cache", cached, SpmDAOFactory.getDAO(null, "project").size());

        // The reload event has an empty body and no properties; afterwards the cache holds one
        // project more.
        send("SAS.Solutions.SpmCacheReloaded", "");
        assertEquals(cached + 1, SpmDAOFactory.getDAO(null, "project").size());
        // Labels are found by the list of project id and language code, here giving back the
        // project's name.
        assertEquals("Cached", SpmDAOFactory.getDAO(null, "label").find(Arrays.asList(project.getId(), "en")).getString("label"));
    }

    @Test
    public void projectCopyEventStoresTheCopyWithItsScorecard() throws Exception {
        Project source = project("Source");
        // Property pairs of the copy operation; IncludeScorecards is 1 so the source's scorecard
        // is copied along.
        String[] copy = { "OperationType", "ProjectCopyOperation", "ProjectObject", source.getId(), "ProjectType",
                "SPMProject", "projectname", "Copy", "userid", "spmadmin", "languageid", "en", "scientitykey", key,
                "IncludeScorecards", "1" };
        send("SAS.Solutions.SpmValueChanged", "", copy);
        assertNull("a copy without a target folder is refused", find("Copy"));

        // The same pairs plus a ProjectFolder pair, in an array two longer: 16 entries become 18,
        // the last pair being the folder.
        String[] withFolder = new String[copy.length + 2];
        System.arraycopy(copy, 0, withFolder, 0, copy.length);
        withFolder[copy.length] = "ProjectFolder";
        withFolder[copy.length + 1] = "/Projects";
        send("SAS.Solutions.SpmValueChanged", "", withFolder);
        // find returns null if no copy was stored, failing here with a NullPointerException;
        // getProjectForId loads the copy in full so its template and scorecards can be checked.
        Project copied = new ProjectBroker(key).getProjectForId(find("Copy").getId());
        assertEquals("tmpl1", copied.getTemplateId());
        assertEquals(1, copied.getScorecards().size());
    }

    @Test
    public void calculateRequestSendsTheThresholdEventOfAValueOverAPersonalThreshold() throws Exception {
        Project project = project("Alerts");
        Element kpi = kpi(project, "Revenue");
        ElementColumnRequest value = new ElementColumnRequest();
        // Stores 45 in the KPI's Target cell for the period before the threshold exists.
        value.setValue(kpi.getId(), TARGET, PERIOD, 45.0);
        new SpmBusinessDelegate(key).handleRequest(value);
        UserCellThreshold threshold = new UserCellThreshold();
        threshold.setUserId("spmadmin");
        threshold.setElementId(kpi.getId());
        threshold.setColumnId(TARGET);
        threshold.setPeriodId(PERIOD);
        // A personal value threshold of 40, operator 3, on the same cell; the test expects the
        // stored 45 to trigger it.
        threshold.setThresholdIntervalType("value");
        threshold.setThresholdOperator(3);
        threshold.setThreshold(40);
        new UserCellThresholdOperation(key).store(threshold);

        // Cleared so only alerts from the two requests below are counted.
        alerts.clear();
        // Calculate request for the project and period; %s is the sentby value, the only part that
        // differs between the two sends.
        String request = "<Event><Properties><action>calculate</action><projectid>" + project.getId()
                + "</projectid><languageid>en</languageid><user>spmadmin</user><bobdomain>DefaultAuth</bobdomain>"
                + "<periodid>" + PERIOD + "</periodid><startdate>01012024</startdate><enddate>12312024</enddate><sentby>%s</sentby></Properties><ResponseType>result</ResponseType></Event>";
        send("SAS.Solutions.SpmCalculateRequest", String.format(request, "anyone"));
        assertEquals("a caller that is not trusted signs on without a password: refused", 0, alerts.size());
        // Only with this sentby value does the calculation run, raising exactly one alert of the
        // personal threshold type.
        send("SAS.Solutions.SpmCalculateRequest", String.format(request, "CalculateRequest.sas"));
        assertEquals(1, alerts.size());
        assertEquals("SAS.Solutions.SpmPersonalThreshold", ((SimpleAlertableEvent) alerts.get(0)).getType());
    }

    @Test
    public void batchCreateRequestSignsOnAndStopsAtTheLicenceCheck() throws Exception {
        // A fresh, empty folder, so the file count starts at 0.
        File output = folder.newFolder();
        // %s is the template name; outputdir is where the handler writes its log.
        String request = "<Event><Properties><action>create</action><bobuser>spmadmin</bobuser><pw>spmadmin</pw>"
                + "<templatename>%s</templatename><projectname>Batch</projectname><outputdir>" + output
                + "</outputdir></Properties><ResponseType>result</ResponseType></Event>";
        // The action goes both into the body and into the event's properties.
        send("SAS.Solutions.SpmBOBInterface", String.format(request, ""), "action", "create");
        // With an empty template name nothing is written, not even a log.
        assertEquals("a request without a template runs nothing", 0, output.list().length);

        send("SAS.Solutions.SpmBOBInterface", String.format(request, "tmpl1"), "action", "create");
        // With tmpl1 the log lands in a folder named after the template; readAllBytes throws if it
        // is missing.
        String log = new String(Files.readAllBytes(new File(output, "tmpl1/tmpl1_Log.txt").toPath()), "UTF-8");
        assertTrue(log, log.contains("not licensed"));
        // The licence check stops the run before any project named Batch is stored.
        assertNull(find("Batch"));
    }

    /** What the handler class logs while the events are sent. */
    private static String logOf(Class handler, Runnable sending) {
        // Captures into memory only while the Runnable runs.
        StringWriter log = new StringWriter();
        WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
        Logger logger = Logger.getLogger(handler);
        // DEBUG so messages at every level from DEBUG up reach the writer.
        logger.setLevel(Level.DEBUG);
        logger.addAppender(appender);
        // finally removes the appender even if sending throws, so output from later tests does not
        // reach this writer.
        try {
            sending.run();
        } finally {
            logger.removeAppender(appender);
        }
        return log.toString();
    }

    /**
     * Wraps send for logOf: Runnable.run cannot throw checked exceptions, so a failure is rethrown
     * as a RuntimeException and fails the test.
     */
    private static Runnable sending(String name, String body, String... properties) {
        return () -> {
            try {
                send(name, body, properties);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
    }

    @Test
    public void scorecardCopyEventStoresTheCopyInTheDestinationProject() throws Exception {
        Project source = project("Scorecards");
        Project destination = project("Destination");
        // Id of the source's first scorecard, the one to copy.
        String scorecard = ((Scorecard) source.getScorecards().get(0)).getId();
        // The scorecard id sits at index 3, which the second send overwrites.
        String[] copy = { "OperationType", "ScorecardCopyOperation", "ScorecardObject", scorecard,
                "ScorecardObjectName", "Copied", "DestinationId", destination.getId(), "userid", "spmadmin",
                "languageid", "en", "scientitykey", key, "IncludeElements", "1" };
        send("SAS.Solutions.SpmValueChanged", "", copy);
        // The destination's own scorecard plus the copy make 2.
        List scorecards = new ScorecardOperationLite(key).getScorecardsForProjectId(destination.getId(), true);
        assertEquals(2, scorecards.size());

        // Same event with an unknown scorecard id; the count must stay at 2.
        copy[3] = "no-such-scorecard";
        send("SAS.Solutions.SpmValueChanged", "", copy);
        assertEquals("an unknown scorecard copies nothing", 2,
                new ScorecardOperationLite(key).getScorecardsForProjectId(destination.getId()).size());
    }

    @Test
    public void projectUpdateEventSynchronizesAnSpmProjectOnly() throws Exception {
        Project project = project("Updated");
        // An update whose type is Report must not reach synchronization, so nothing about it is
        // logged.
        String log = logOf(ProjectUpdateEventMessageDelegate.class, sending("SAS.Solutions.SpmProjectUpdate", "",
                "projectid", project.getId(), "projectType", "Report", "scientitykey", key));
        assertTrue(log, !log.contains("synchronization"));

        // the project's permissions come from its document on the metadata server, which a project made in no folder has not;
        // the event's session is ended all the same
        String own = context.getBean(AuthenticationService.class).logon("spmadmin", "spmadmin").getKey();
        log = logOf(ProjectUpdateEventMessageDelegate.class, sending("SAS.Solutions.SpmProjectUpdate", "",
                "projectid", project.getId(), "projectType", "SPMProject", "scientitykey", own));
        assertTrue(log, log.contains("The SPM Project " + project.getId() + " permission synchronization failed."));
        assertNull(CoreHelper.getRemoteSessionService().getSessionContext(own));

        // a project made in the projects' folder is registered there; a person granted Read on its document there gets it
        SessionContextInterface session = CoreHelper.getRemoteSessionService().getSessionContext(key);
        // Created in the default projects' folder, so a document for it exists on the metadata
        // server.
        Project registered = new ProjectBroker(key).createProject(session, "Registered", "", "SPMProject",
                "/" + MetadataWrapper.DEFAULT_PROJECT_FOLDER, "tmpl1", null, null, null, null, null, 0, Locale.US);
        // Looks up the project's Document object by the project's id and takes the first match.
        MetadataInterface document = (MetadataInterface) MetadataWrapper.getObjectByGUID(session, registered.getId(), "Document", null).get(0);
        // Grants the person analyst both ReadMetadata and Read on that document.
        document.addPermissions(Collections.singletonList(new Person("analyst")), Arrays.asList(
                new Permission("GRANT", "ReadMetadata", document), new Permission("GRANT", "Read", document)));
        // the handler ends the session of the event once the permissions are synchronized: one of its own
        send("SAS.Solutions.SpmProjectUpdate", "", "projectid", registered.getId(), "projectType", "SPMProject",
                "scientitykey", context.getBean(AuthenticationService.class).logon("spmadmin", "spmadmin").getKey());
        // Stays null if the security list has no entry for analyst, which the final assert then
        // reports.
        String granted = null;
        // Reads the project's user permissions back through the security manager; if analyst
        // appears more than once, the last entry wins.
        for (Object item : SecurityMgr.getSecurity(session, registered.getId(), "SPMProject", null, SecurityMgr.USER_PERMISSIONS)) {
            if ("analyst".equals(((PermissionItem) item).getUID())) {
                granted = ((PermissionItem) item).getPermissions();
            }
        }
        assertEquals("rR", granted);
    }

    @Test
    public void measureValueChangedEventReadsTheMetricTableOfTheEvent() throws Exception {
        // An event carrying neither lib nor dataset.
        String log = logOf(MeasureValueChangedEventMessageDelegate.class,
                sending("SAS.Solutions.Data.MetricDataChanged", "", "nothing", "named"));
        assertTrue("an event without a table reaches no handler: " + log, log.isEmpty());

        // the metadata describes no metric table of that name, so no changed measure is found
        log = logOf(MeasureValueChangedEventMessageDelegate.class,
                sending("SAS.Solutions.Data.MetricDataChanged", "", "lib", "SPMDATA", "dataset", "METRICS"));
        assertTrue(log, log.contains("Could not get metric table information"));

        // the metric table as its registration leaves it: described on the metadata server (its measure key, its time
        // key on the engine's seeded time dimension 5, odcs-data.sql, and its value), its rows in the formula database
        PhysicalTable table = (PhysicalTable) MdMemory.create("METRICS", "PhysicalTable", MdServer.FOUNDATION_ID);
        table.getColumns().add(column("MEASURE_RK", "ID"));
        // The time key gets one external identity: context DIMENSION_RK, identifier 5.
        table.getColumns().add(column("TIME_STD", "ID", "DIMENSION_RK", "5"));
        table.getColumns().add(column("AMOUNT", "STATISTIC"));
        // The rows go into the database named by the jdbc.url system property; try-with-resources
        // closes the connection.
        try (Connection c = DriverManager.getConnection(System.getProperty("jdbc.url"))) {
            c.createStatement().execute("CREATE TABLE METRICS (MEASURE_RK VARCHAR(32), TIME_STD INT, AMOUNT DOUBLE, MODIFIED_DT TIMESTAMP)");
            // One row: measure M1, time key 5, amount 7, modified now.
            c.createStatement().execute("INSERT INTO METRICS VALUES ('M1', 5, 7, CURRENT_TIMESTAMP)");
        }
        Element kpi = kpi(project("Measures"), "Sales");
        DTOCell cell = new DTOCell();
        cell.setElementId(kpi.getId());
        cell.setColumnId(ACTUAL);
        cell.setPeriodId(PERIOD);
        ElementColumnRequest formula = new ElementColumnRequest();
        // A formula reading AMOUNT from METRICS where MEASURE_RK is M1, validated as numeric for
        // the Actual cell; handling the request computes 7 into that cell.
        formula.setFormula(kpi.getId(), ACTUAL, PERIOD, new DelegateFormula(key).validate(cell,
                "tablen('METRICS', [MEASURE_RK='M1'], 'AMOUNT', '')", EnumResultType.NUMERIC));
        new SpmBusinessDelegate(key).handleRequest(formula);
        assertEquals(7.0, new ElementColumnOperation(key).getElementColumnFor(kpi.getId(), ACTUAL, PERIOD).getValue().doubleValue(), 0.0);

        try (Connection c = DriverManager.getConnection(System.getProperty("jdbc.url"))) {
            // Changes every row's amount to 9 and its modified time.
            c.createStatement().execute("UPDATE METRICS SET AMOUNT = 9, MODIFIED_DT = CURRENT_TIMESTAMP");
        }
        // The event naming library SPMDATA and dataset METRICS must make the handler recompute the
        // cell to 9; the log serves as the assert's message.
        log = logOf(MeasureValueChangedEventMessageDelegate.class,
                sending("SAS.Solutions.Data.MetricDataChanged", "", "lib", "SPMDATA", "dataset", "METRICS"));
        assertEquals(log, 9.0, new ElementColumnOperation(key).getElementColumnFor(kpi.getId(), ACTUAL, PERIOD).getValue().doubleValue(), 0.0);
    }

    /**
     * Creates a metadata column with a summary role; identities come as context/identifier pairs,
     * each an ExternalIdentity named after its identifier, e.g. ("DIMENSION_RK", "5") gives one
     * identity named 5.
     */
    private static Column column(String name, String role, String... identities) throws Exception {
        Column column = (Column) MdMemory.create(name, "Column", MdServer.FOUNDATION_ID);
        column.setSummaryRole(role);
        for (int i = 0; i < identities.length; i += 2) {
            Object identity = MdMemory.create(identities[i + 1], "ExternalIdentity", MdServer.FOUNDATION_ID);
            MdMemory.attr(identity, "Context", identities[i]);
            MdMemory.attr(identity, "Identifier", identities[i + 1]);
            column.getExternalIdentities().add(identity);
        }
        return column;
    }

    @Test
    public void batchTableViewRequestSignsOnAndReadsTheProjectsTimePeriods() throws Exception {
        Project project = project("Table");
        // %s is the password sent to sign on; the project id in the body picks the project to
        // read.
        String request = "<Event><Properties><action>gettableview</action><bobuser>spmadmin</bobuser><pw>%s</pw>"
                + "<projectid>" + project.getId() + "</projectid><projectname>Table</projectname><date>current</date>"
                + "<offset>0</offset><outputtype>RESPONSE</outputtype></Properties><ResponseType>result</ResponseType></Event>";
        String log = logOf(BaseEventMessageDelegate.class, sending("SAS.Solutions.SpmBOBInterface",
                String.format(request, "wrong"), "action", "gettableview"));
        // With the wrong password the handler never reaches the time period check, so that name is
        // absent from the log.
        assertTrue("a wrong password reads no project: " + log, !log.contains("TimeDimensionId"));

        // the table's periods are those of the project's time dimension, which a project from the template has not
        log = logOf(BaseEventMessageDelegate.class, sending("SAS.Solutions.SpmBOBInterface",
                String.format(request, "spmadmin"), "action", "gettableview"));
        // The log must name both the failed time dimension check and this project's id.
        assertTrue(log, log.contains("Invalid TimeDimensionId or TimeHierarchyId") && log.contains(project.getId()));
    }

    @Test
    public void batchCleanTableViewRequestDeletesThatProjectsExportOnly() throws Exception {
        File output = folder.newFolder();
        // Two exports share the folder; only the one whose name starts with the request's project
        // name, Table, may be deleted.
        assertTrue(new File(output, "Table_Exported.csv").createNewFile());
        assertTrue(new File(output, "Other_Exported.csv").createNewFile());
        send("SAS.Solutions.SpmBOBInterface", "<Event><Properties><action>cleanuptableview</action><bobuser>spmadmin</bobuser>"
                + "<pw>spmadmin</pw><projectname>Table</projectname><outputdir>" + output
                + "</outputdir></Properties><ResponseType>result</ResponseType></Event>", "action", "cleanuptableview");
        assertEquals(java.util.Arrays.asList("Other_Exported.csv"), java.util.Arrays.asList(output.list()));
    }

    @Test
    public void batchCleanTableViewRequestWithWrongCredentialsDeletesNothing() throws Exception {
        File output = folder.newFolder();
        assertTrue(new File(output, "Table_Exported.csv").createNewFile());
        // With a wrong password the export stays.
        send("SAS.Solutions.SpmBOBInterface", "<Event><Properties><action>cleanuptableview</action><bobuser>spmadmin</bobuser>"
                + "<pw>wrong</pw><projectname>Table</projectname><outputdir>" + output
                + "</outputdir></Properties><ResponseType>result</ResponseType></Event>", "action", "cleanuptableview");
        assertTrue(new File(output, "Table_Exported.csv").exists());
        // An entity key matching no session, given instead of user and password, also deletes
        // nothing.
        send("SAS.Solutions.SpmBOBInterface", "<Event><Properties><action>cleanuptableview</action><entitykey>no-such-session</entitykey>"
                + "<projectname>Table</projectname><outputdir>" + output
                + "</outputdir></Properties><ResponseType>result</ResponseType></Event>", "action", "cleanuptableview");
        assertTrue(new File(output, "Table_Exported.csv").exists());
    }
}
