/*
 * Exercises the batch layer's readers, importers and exporters one call at a time. The class-level
 * set-up signs up two users, wires them and the configuration and validation services into
 * CoreHelper's static setters, and hangs a log file appender on the batch package logger. Helpers
 * make a temporary data file, a data bean for a new project of template tmpl1, and an operations
 * broker whose output broker writes to fresh folders. Most tests hand a data file to one util with
 * a new BatchOperationsErrorBroker, then check the data bean's RC and the log or output files. The
 * output broker's files are always closed before any of them is read.
 */
package com.ralnoro.solutions.spm.core.persistence.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchBrokerUtilAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBrokerOptionsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCachePeriodBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchImporterException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectBuildException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.DoOutputUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.OutputRangeData;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.measures.BatchImportMeasuresUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.measures.BatchImportMeasuresValidate;
import com.ralnoro.solutions.spm.core.persistence.batch.project.v54.BatchBrokerUtilProject;
import com.ralnoro.solutions.spm.core.persistence.batch.range.v54.BatchBrokerUtilRange;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchBrokerUtilScorecard;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchTemplateBuilder;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOperationsBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperationLite;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.CheckMessage;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.config.client.LocalConfigurationService;
import com.ralnoro.svcs.validation.client.SystemValidationService;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A 5.4 batch run as the batch broker starts it stops at the licence check. Behind the check, as
 * a licensed run goes on: the project file reader refuses an empty file and a malformed row, a
 * scorecard file is imported with its hierarchy, a range file is imported, exported and modified,
 * a refused special interval row is the one written to the range errors file, and a 5.3 attribute
 * delete row of seven columns is refused alone; a template delete is refused whole while one of its
 * projects may not be deleted. Exported scorecard rows keep their own columns; a
 * measures import without a periodicity source is refused, and a missing measure value is not
 * taken from the row before. The diagram file of an export keeps its text, and a dated period
 * after a Float one is not floating.
 */
public class BatchImportTest {

    /**
     * Static and class-scoped, so the appender's log file from setUp and every test's files share
     * one root, which lives until the class ends.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared by every test: each test logs on for a key, and brokers take the context that this
     * service holds for that key.
     */
    private static SessionService sessions;
    private static AuthenticationService auth;

    /**
     * Runs once before any test; the CoreHelper and CheckMessage setters are static, so what is
     * set here holds for the whole class.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        sessions = new SessionService();
        // The authentication service is built on the session service, so the keys it hands out at
        // logon are ones the session service can resolve.
        auth = new AuthenticationService(sessions);
        auth.addUser("admin", "secret", "Strategy Management Administrator");
        // Only the template delete test signs on as this second user, to act without delete rights
        // on the admin's project.
        auth.addUser("modeler", "secret", "Strategy Management Modeler");
        CoreHelper.setAuthenticationService(auth);
        CoreHelper.setRemoteSessionService(sessions);
        CoreHelper.setConfigurationService(new LocalConfigurationService());
        CheckMessage.setSystemValidationService(new SystemValidationService());
        // the host's logging: the batch log folder is that of the "BMF" file appender
        FileAppender bmf = new FileAppender(new SimpleLayout(), new File(folder.getRoot(), "bmf.log").getPath());
        bmf.setName("BMF");
        // Added to the batch package logger, so loggers of its subpackages reach it too through
        // log4j's logger hierarchy.
        Logger.getLogger("com.ralnoro.solutions.spm.core.persistence.batch").addAppender(bmf);
    }

    /**
     * Each call makes a new uniquely named file in the class folder; an empty string gives an
     * empty file, which the project reader test relies on.
     */
    private static File dataFile(String content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Closes the broker's files before reading, so the log holds all the run wrote; the broker is
     * done with after this call.
     */
    private static String read(BatchOutputFileBroker outputBroker) throws Exception {
        outputBroker.closeFiles();
        return new String(Files.readAllBytes(new File(outputBroker.getLogFileName()).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void createRunIsRefusedByTheLicenceCheck() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        File output = folder.newFolder();
        BatchBrokerOptionsBean options = new BatchBrokerOptionsBean();
        options.setAction(1);
        options.setOutputDirectory(output.getPath());
        // A seven-column GENERAL row, the column count the project reader asks for, so the refusal
        // cannot come from the file.
        options.setDataFiles(new File[] { dataFile("GENERAL,Imported,Imported targets,,,,\n") });

        // Run through the broker's entry point with template tmpl1 and project Imported; the
        // return value is the run's RC.
        int rc = new BatchOperationsBroker(key, Locale.US, sessions.getSessionContext(key)).invokeBMF("tmpl1", "Imported", options);

        assertEquals(1, rc);
        StringBuilder logs = new StringBuilder();
        // The log file's name is not set by the test, so every regular file under the output
        // folder is read; the try-with-resources closes the walk's stream.
        try (Stream<Path> files = Files.walk(output.toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                logs.append(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        }
        // The whole text is the failure message, so a failing run shows what it logged.
        assertTrue(logs.toString(), logs.toString().contains("not licensed"));
    }

    @Test
    public void createOrGetRunWithoutATemplateFails() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        BatchBrokerOptionsBean options = new BatchBrokerOptionsBean();
        options.setAction(1);
        options.setOutputDirectory(folder.newFolder().getPath());
        options.setDataFiles(new File[] { dataFile("GENERAL,Imported,Imported targets,,,,\n") });
        BatchOperationsBroker broker = new BatchOperationsBroker(key, Locale.US, sessions.getSessionContext(key));

        // The same broker and options serve both calls; only the action changes between them, and
        // both runs return 1 with an empty template id.
        assertEquals(1, broker.invokeBMF("", "Imported", options));
        options.setAction(2);
        assertEquals(1, broker.invokeBMF("", "Imported", options));
    }

    /** The output log and the operations broker of a run that has passed the licence check, as its set-up makes them. */
    private static OperationsObjectBroker operationsBroker(BatchDataBean dataBean, boolean isError) throws Exception {
        // The broker acts for the user whose key the data bean holds.
        String key = dataBean.getEntityKey();
        // The isError flag is true for the import helpers and false for the exports and the
        // diagram writer.
        BatchOutputFileBroker outputBroker = new BatchOutputFileBroker("tmpl1", "Imported", isError,
                dataBean.getInvalidFolderCharacters(), dataBean.isLocalLogAppend(), Locale.US);
        // A new folder per broker keeps one run's outputs apart from another's, so walking it
        // finds only that run's files.
        outputBroker.setOutputLocation(folder.newFolder().getPath());
        // The log is placed under the class root, not in the output folder, which is why read()
        // uses getLogFileName and why walking the output folder finds only output files.
        outputBroker.setLogFileName(false, false, null, folder.getRoot().getPath(), "tmpl1");
        OperationsObjectBroker operationsBroker = new OperationsObjectBroker(key, Locale.US, sessions.getSessionContext(key));
        // The utils reach the log and the errors file through this link.
        operationsBroker.setOutputFileBroker(outputBroker);
        return operationsBroker;
    }

    /** Reads a project file as the create run does; returns the run's log. */
    private static String readProjectFile(String content, BatchDataBean dataBean) throws Exception {
        OperationsObjectBroker operationsBroker = operationsBroker(dataBean, true);
        BatchProjectBean projectArg = new BatchProjectBean();
        projectArg.setProjectName("Imported");
        // Only a name is set and no Project object, as before the project exists.
        dataBean.setProjectArg(projectArg);
        try {
            // Each file passed here is expected to be refused with an SPMException; fail() catches
            // a file that gets through.
            BatchBrokerUtilProject.readloopProjectCreate(dataFile(content), dataBean, operationsBroker,
                    new BatchOperationsErrorBroker(operationsBroker.getOutputFileBroker(), 1, Locale.US, dataBean.getInputEncoding()));
            fail();
        } catch (SPMException expected) {
        }
        // Read after the exception, so the caller can check the refusal message.
        return read(operationsBroker.getOutputFileBroker());
    }

    @Test
    public void emptyOrMalformedProjectFileIsRefused() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        BatchDataBean empty = new BatchDataBean(key, Locale.US);
        // An empty file is refused with RC 3.
        assertTrue(readProjectFile("", empty).contains("no GENERAL row"));
        assertEquals(3, empty.getRC());

        BatchDataBean malformed = new BatchDataBean(key, Locale.US);
        // The unclosed quote runs to the end of the line, so the row splits as GENERAL, Imported
        // and one quoted field: 3 columns where 7 are needed.
        String log = readProjectFile("GENERAL,Imported,\"Imported targets\n", malformed);
        assertTrue(log, log.contains("line 1 has 3 columns, 7 are needed"));
        assertEquals(3, malformed.getRC());
    }

    /** The data bean of a run on a new project of the template tmpl1, as the set-up fills it for the signed-on admin. */
    private static BatchDataBean projectDataBean(String key, String projectName) throws Exception {
        // A real project is created with the admin's key and context, so the imports below have a
        // project of tmpl1 to write into.
        Project project = new ProjectBroker(key).createProject(sessions.getSessionContext(key), projectName,
                projectName, "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);
        BatchDataBean dataBean = new BatchDataBean(key, Locale.US);
        // Version 1 here; the attribute test raises it to 2 on its own bean.
        dataBean.setVersionIn(1);
        // The scorecard rows name admin as owner; this map holds that user.
        dataBean.setSpmUsers(Collections.singletonMap("admin", "admin"));
        BatchTemplateBean templateArg = new BatchTemplateBean();
        // The template is read with the same key as the project was created with.
        templateArg.setTemplate(new TemplateOperationLite(key).getTemplateForId("tmpl1"));
        dataBean.setTemplateArg(templateArg);
        BatchProjectBean projectArg = new BatchProjectBean();
        projectArg.setProject(project);
        dataBean.setProjectArg(projectArg);
        return dataBean;
    }

    @Test
    public void scorecardFileIsImportedWithItsHierarchy() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        BatchDataBean dataBean = projectDataBean(key, "Regions");
        Project project = dataBean.getProjectArg().getProject();
        OperationsObjectBroker importer = operationsBroker(dataBean, true);
        // The header row is followed by two rows: North has parent 0, and North East has parent 1,
        // the Scorecard number of the North row.
        BatchBrokerUtilScorecard.processScorecards(4,
                dataFile("Scorecard,Name,Parent,Owner,Order,Description,Code\n1,North,0,admin,1,North region,N\n"
                        + "2,North East,1,admin,2,,NE\n"),
                "admin", dataBean, importer,
                new BatchOperationsErrorBroker(importer.getOutputFileBroker(), 1, Locale.US, dataBean.getInputEncoding()), false);
        // The log is the failure message; RC 0 means no row was refused.
        assertEquals(read(importer.getOutputFileBroker()), 0, dataBean.getRC());

        Map<String, Scorecard> byName = new HashMap<String, Scorecard>();
        // Names are read in English, the language the import wrote them in.
        for (Object o : importer.getScorecardLiteOperation().getAllScorecardsForProjectId(project.getId(), true)) {
            byName.put(((Scorecard) o).getName("en"), (Scorecard) o);
        }
        // Parent 0 in the file gives an empty parent id, a top-level scorecard.
        assertEquals("", byName.get("North").getParentScorecardId());
        // Parent 1 is resolved to the id the store gave North, so the numbers in the file only
        // link rows within that file.
        assertEquals(byName.get("North").getId(), byName.get("North East").getParentScorecardId());
    }

    /** Exports the project's ranges as the get run does; returns the range file. */
    private static String exportRanges(BatchDataBean dataBean) throws Exception {
        // An export run, so the output broker is made with isError false.
        OperationsObjectBroker exporter = operationsBroker(dataBean, false);
        BatchOutputFileBroker outputBroker = exporter.getOutputFileBroker();
        BatchOutputSPMDataBean outputBean = new BatchOutputSPMDataBean();
        outputBean.setDataBean(dataBean);
        outputBean.setProject(dataBean.getProjectArg().getProject());
        outputBean.setTemplate(dataBean.getTemplateArg().getTemplate());
        outputBean.setOperationsBroker(exporter);
        outputBean.setOutputBroker(outputBroker);
        // The headers buffer comes from DoOutputUtil as the get run makes it.
        outputBean.setHeaders(DoOutputUtil.getDataBuffer());
        OutputRangeData.doRanges(outputBean, exporter, outputBroker);
        outputBroker.closeFiles();
        // The range file is the one ending in _Ranges.csv; get() fails the test if none was
        // written.
        Path rangeFile = Files.walk(new File(outputBroker.getOutputFolder()).toPath())
                .filter(path -> path.toString().endsWith("_Ranges.csv")).findFirst().get();
        return new String(Files.readAllBytes(rangeFile), StandardCharsets.UTF_8);
    }

    @Test
    public void rangeFileIsImportedExportedAndModified() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        BatchDataBean dataBean = projectDataBean(key, "Ranges");
        // Range 1 with three intervals at sequence 1 to 3: no threshold for Poor, then >= 50 for
        // Fair and >= 100 for Good.
        String ranges = "GENERAL,1,Revenue bands,Revenue\n"
                + "INTERVAL,1,1,,,Poor,C,0,#ff0000,,\n"
                + "INTERVAL,1,2,50,>=,Fair,B,50,#ffff00,,\n"
                + "INTERVAL,1,3,100,>=,Good,A,100,#00ff00,,\n";
        OperationsObjectBroker importer = operationsBroker(dataBean, true);
        BatchBrokerUtilRange.readLoopRangeCreate(dataFile(ranges), dataBean, importer,
                new BatchOperationsErrorBroker(importer.getOutputFileBroker(), 1, Locale.US, dataBean.getInputEncoding()));
        assertEquals(read(importer.getOutputFileBroker()), 0, dataBean.getRC());

        String exported = exportRanges(dataBean);
        // Exported fields are quoted, and thresholds come back as doubles: 50 becomes "50.0".
        assertTrue(exported, exported.contains("\"Revenue bands\""));
        assertTrue(exported, exported.contains("\"2\",\"50.0\",\">=\",\"Fair\",\"B\",\"50.0\",\"#ffff00\""));

        // the exported file, with operation code 1 (modify) and one interval renamed, modifies the range
        OperationsObjectBroker modifier = operationsBroker(dataBean, true);
        // String.replace changes every match; the GENERAL row's operation and the single Fair
        // label each occur once.
        BatchBrokerUtilRange.readLoopRangeModify(dataFile(exported.replace("\"GENERAL\",\" \"", "\"GENERAL\",\"1\"")
                .replace("\"Fair\"", "\"Average\"")), dataBean, modifier,
                new BatchOperationsErrorBroker(modifier.getOutputFileBroker(), 1, Locale.US, dataBean.getInputEncoding()));
        // The data bean is shared with the import above, so RC 0 here means neither run refused a
        // row.
        assertEquals(read(modifier.getOutputFileBroker()), 0, dataBean.getRC());
        String modified = exportRanges(dataBean);
        // Interval 2 keeps its threshold, operator and letter; only its label changed.
        assertTrue(modified, modified.contains("\"2\",\"50.0\",\">=\",\"Average\",\"B\""));
        // The interval not named in the edit survives the modify run.
        assertTrue(modified, modified.contains("\"Good\""));
    }

    @Test
    public void refusedSpecialIntervalRowIsWrittenToTheErrorsFile() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        BatchDataBean dataBean = projectDataBean(key, "Special");
        // A SPECIAL row sits between two INTERVAL rows, so the test shows which rows around it
        // still go through.
        String ranges = "GENERAL,1,Score bands,Score\n"
                + "INTERVAL,1,1,,,Poor,C,0,#ff0000,,\n"
                + "SPECIAL,1,Unknown,,,,X,0,#cccccc,\n"
                + "INTERVAL,1,2,50,>=,Fair,B,50,#ffff00,,\n";
        OperationsObjectBroker importer = operationsBroker(dataBean, true);
        BatchBrokerUtilRange.readLoopRangeCreate(dataFile(ranges), dataBean, importer,
                new BatchOperationsErrorBroker(importer.getOutputFileBroker(), 1, Locale.US, dataBean.getInputEncoding()));
        String log = read(importer.getOutputFileBroker());
        // RC 1, where the clean runs above end with 0.
        assertEquals(log, 1, dataBean.getRC());
        StringBuilder errors = new StringBuilder();
        // Every regular file of the output folder is read, the errors file among them.
        try (Stream<Path> files = Files.walk(new File(importer.getOutputFileBroker().getOutputFolder()).toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                errors.append(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        }
        assertTrue(errors.toString(), errors.toString().contains("Unknown"));
        // The valid row after the refused one is not written to the errors file.
        assertFalse(errors.toString(), errors.toString().contains("Fair"));
    }

    @Test
    public void templateDeleteIsRefusedWhenAProjectOfItMayNotBeDeleted() throws Exception {
        String adminKey = auth.logon("admin", "secret").getKey();
        Project kept = projectDataBean(adminKey, "Kept").getProjectArg().getProject();
        // the modeler may read the admin's project, not delete it (the permission calls look it up in a metadata server)
        InformationServiceInterface before = CoreHelper.getInformationService();
        CoreHelper.setInformationService(new InformationService());
        try {
            SecurityMgr.setSecurity(sessions.getSessionContext(adminKey), kept.getId(), "SPMProject", "modeler",
                    SecurityMgr.USER_PERMISSIONS, "Rr");
        } finally {
            CoreHelper.setInformationService(before);
        }
        // From here on the run acts as the modeler, who owns project Own but holds only the
        // permissions set above on Kept.
        String key = auth.logon("modeler", "secret").getKey();
        Project own = projectDataBean(key, "Own").getProjectArg().getProject();
        BatchDataBean dataBean = new BatchDataBean(key, Locale.US);
        BatchTemplateBean templateArg = new BatchTemplateBean();
        // The template is read with the admin's key; the delete runs with the modeler's key from
        // the data bean.
        templateArg.setTemplate(new TemplateOperationLite(adminKey).getTemplateForId("tmpl1"));
        OperationsObjectBroker deleter = operationsBroker(dataBean, true);
        try {
            // A BatchObjectBuildException is expected; fail() catches a delete that goes through.
            BatchTemplateBuilder.deleteTemplate(templateArg, dataBean, deleter,
                    new BatchOperationsErrorBroker(deleter.getOutputFileBroker(), 1, Locale.US, dataBean.getInputEncoding()));
            fail();
        } catch (BatchObjectBuildException expected) {
        }
        // refused as a whole, as an error of the run
        assertEquals(read(deleter.getOutputFileBroker()), 1, dataBean.getRC());
        // Looked up with the admin's key: the modeler's own project still exists, so nothing of
        // the template was deleted.
        assertNotNull(new ProjectBroker(adminKey).getProjectForId(own.getId()));
    }

    @Test
    public void sevenColumnLinkedElementAttributeDeleteRowIsRefusedAlone() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        BatchDataBean dataBean = projectDataBean(key, "Attributes");
        // Version 2 on this bean only.
        dataBean.setVersionIn(2);
        OperationsObjectBroker modifier = operationsBroker(dataBean, true);
        // The header row and one delete row of seven columns, operation 2, naming element North
        // and attribute Linked.
        BatchBrokerUtilAttribute.processAttributes(1,
                dataFile("Operation,Element,Name,Attribute,Category,Label,Value\n2,North,North,Linked,5,Linked,x\n"),
                "admin", dataBean, modifier,
                new BatchOperationsErrorBroker(modifier.getOutputFileBroker(), 1, Locale.US, dataBean.getInputEncoding()));
        String log = read(modifier.getOutputFileBroker());
        // RC 1, the one row refused.
        assertEquals(log, 1, dataBean.getRC());
    }

    @Test
    public void exportedRowsKeepTheirOwnColumns() throws Exception {
        // A LinkedHashMap keeps the header entry first and the rows in the order put; the header
        // lists four columns and each row three values.
        HashMap<String, List<String>> table = new LinkedHashMap<String, List<String>>();
        table.put("BatchOperationsBrokerHeader", Arrays.asList("periodname", "periodid", "sc_path", "Element_Type"));
        // Keys split on ":_:" into element parts: four here, three in the next row; the first part
        // holds a comma.
        table.put("North, East:_:Sales:_:Metric:_:p1", Arrays.asList("Jan", "p1", "/North"));
        table.put("North:_:Costs:_:p1", Arrays.asList("Jan", "p1", "/North"));

        String dav = BatchExportIOUtil.createExportedResultsFile(table, "Name", "Scorecard").toString();
        // The Costs row is written with its own values and an empty Element_Type column at the
        // end.
        assertTrue(dav, dav.endsWith("\nNorth,Costs,Jan,p1,/North,"));

        File out = folder.newFolder();
        BatchExportFileIO.createExportedScorecardDataFile("Sales", out.getPath(), table, "Name", "Scorecard");
        String file = new String(Files.readAllBytes(new File(out, "Sales_Exported.csv").toPath()), StandardCharsets.UTF_8);
        // In the file the comma-holding name is quoted, and the row ends after its own values.
        assertTrue(file, file.contains("\n\"North, East\",Sales,Jan,p1,/North\n"));
    }

    @Test(expected = BatchImporterException.class)
    public void measuresImportWithoutPeriodicityIsRefused() throws Exception {
        // Element and period columns are marked present, but no periodicity source is set; the
        // annotation expects a BatchImporterException.
        BatchImporterBean iBean = new BatchImporterBean();
        iBean.setElementColumnExists(true);
        iBean.setPeriodColumnExists(true);
        BatchImportMeasuresValidate.validateMappedTableItemsForMeasures(iBean,
                new BatchDataBean(auth.logon("admin", "secret").getKey(), Locale.US));
    }

    @Test
    public void missingMeasureValueIsNotTakenFromThePreviousRow() throws Exception {
        BatchImporterMetricAttributeBean mBean = new BatchImporterMetricAttributeBean();
        // One metric attribute that reads values from the data.
        mBean.setValuesColumnExists(true);
        BatchImporterBean iBean = new BatchImporterBean();
        iBean.setMetricAttributes(new ArrayList<BatchImporterMetricAttributeBean>(Collections.singletonList(mBean)));
        // An in-memory H2 table of one DOUBLE column, with rows 5 and NaN.
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:measures");
             ResultSet rs = c.createStatement().executeQuery(
                     "SELECT * FROM (VALUES (CAST(5 AS DOUBLE)), (CAST('NaN' AS DOUBLE)))")) {
            rs.next();
            BatchImportMeasuresUtil.getMetricAttributeValues(iBean, rs, rs.getMetaData(), 1, 1, "measures");
            // The first row gives 5.0.
            assertEquals(Double.valueOf(5), mBean.getValue());
            rs.next();
            BatchImportMeasuresUtil.getMetricAttributeValues(iBean, rs, rs.getMetaData(), 1, 2, "measures");
            // The NaN row leaves the value null instead of keeping the 5.0 read from the row
            // before.
            assertNull(mBean.getValue());
        }
    }

    @Test
    public void exportedDiagramFileKeepsItsText() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        // An export broker, so the diagram file goes to its output folder.
        BatchOutputFileBroker outputBroker = operationsBroker(new BatchDataBean(key, Locale.US), false).getOutputFileBroker();
        outputBroker.getDiagramWriter("UTF-8").write("<Diagrams/>");
        outputBroker.closeFiles();
        // The diagram file is the only file written to this output folder, so the first regular
        // file found is it.
        Path diagramFile = Files.walk(new File(outputBroker.getOutputFolder()).toPath())
                .filter(Files::isRegularFile).findFirst().get();
        assertEquals("<Diagrams/>", new String(Files.readAllBytes(diagramFile), StandardCharsets.UTF_8));
    }

    @Test
    public void datedPeriodAfterAFloatRowIsNotFloating() throws Exception {
        // One Month period type serves every period here.
        PeriodType month = new PeriodType("Month", "Month");
        // One cached period is both the current start and the current end.
        BatchCachePeriodBean january = new BatchCachePeriodBean("2020-01-01", month, null);
        BatchCacheBean cacheBean = new BatchCacheBean();
        cacheBean.setCurrentDateStartPeriod(january);
        cacheBean.setCurrentDateEndPeriod(january);
        // The same cache bean takes "Float" and then a dated value, each through both the start
        // and the end caching.
        for (String date : new String[] { "Float", "2020-01-01" }) {
            BatchCacheManager.cacheDateTimeStartPeriod(date, null, null, cacheBean, month,
                    "bmf.object.input.file.import.txt", "bmf.header.period.start.txt", null);
            BatchCacheManager.cacheDateTimeEndPeriod(date, null, null, cacheBean, month,
                    "bmf.object.input.file.import.txt", "bmf.header.period.end.txt", null);
        }
        // After the dated value, neither period is floating any more.
        assertFalse(cacheBean.isPeriod1Float());
        assertFalse(cacheBean.isPeriod2Float());
    }
}
