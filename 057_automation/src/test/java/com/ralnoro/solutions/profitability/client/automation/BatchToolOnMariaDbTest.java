/*
 * Sets everything up once for the class, unless the MariaDB server cannot be reached, in which
 * case the whole class is skipped. Setup rebuilds the model database and copies the SAS code
 * templates into a temporary workspace. It writes two equal copies of the installation metadata
 * with the quoted "pm" changed to "pmtest", plus an H2 script of source rules. It then points the
 * system properties at these files, connects a client and adds model "Retail". Each test runs
 * Application in a child JVM with the same class path and workspace properties, then compares its
 * exit code and output. The metadata copy the child JVM reads is passed in each time.
 */
package com.ralnoro.solutions.profitability.client.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.MySQLModelDBService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

/**
 * The batch tool as it is run, in a JVM of its own, on a MariaDB model database (database pmtest on
 * localhost, user pmuser/pmpass, as .ci/run sets it up) and a copy of the shipped metadata, after the
 * client made the model "Retail" in this JVM. Skipped when no MariaDB listens on localhost:3306.
 */
public class BatchToolOnMariaDbTest {

    /**
     * Dropping "/pmtest" from this URL connects to the server without a database, and that
     * connection drops and recreates pmtest.
     */
    private static final String DATABASE = "jdbc:mysql://localhost:3306/pmtest?user=pmuser&password=pmpass";

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /** The installation as shipped, and as the client leaves it. */
    private static File shipped, metadata;

    @BeforeClass
    public static void installAndMakeTheModelInTheClient() throws Exception {
        // The empty try only opens the socket and closes it again. If nothing listens there,
        // assumeNoException marks the class as skipped rather than failed.
        try (Socket mariaDb = new Socket("localhost", 3306)) {
        } catch (IOException e) {
            Assume.assumeNoException("no MariaDB on localhost:3306", e);
        }
        try (Connection c = DriverManager.getConnection(DATABASE.replace("/pmtest", "/"))) {
            c.createStatement().execute("drop database if exists pmtest");
            c.createStatement().execute("create database pmtest");
        }
        File root = folder.getRoot();
        File code = new File(root, "pm/code");
        code.mkdirs();
        // Files.copy does not overwrite existing files, which works here because the class folder
        // is new for every run.
        for (File template : new File(TestInstallation.PART, "src/main/sascode").listFiles())
            Files.copy(template.toPath(), new File(code, template.getName()).toPath());
        // Every exact occurrence of the quoted string "pm" becomes "pmtest"; other text is left
        // unchanged.
        String xml = new String(Files.readAllBytes(new File(TestInstallation.PART, "src/main/resources/metadata.xml").toPath()),
                StandardCharsets.UTF_8).replace("\"pm\"", "\"pmtest\"");
        shipped = write("shipped.xml", xml);
        metadata = write("metadata.xml", xml);
        // Three source rules: Rent and Power in group Costs, Bonus in group Payroll.
        File data = write("data.sql", "CREATE SCHEMA IF NOT EXISTS PMDATA;"
                + "CREATE TABLE IF NOT EXISTS PMDATA.RULES(RULE_NAME VARCHAR(64), CRITERIA VARCHAR(256), FORMULA VARCHAR(256), GRP VARCHAR(64))"
                + " AS SELECT * FROM (VALUES ('Rent', 'ACCOUNT = ''RENT''', 'AMOUNT', 'Costs'),"
                + " ('Power', 'ACCOUNT = ''POWER''', 'AMOUNT', 'Costs'), ('Bonus', 'ACCOUNT = ''BONUS''', 'AMOUNT', 'Payroll'));");
        // The client in this JVM uses the metadata copy, so only that copy gets what the client
        // adds; the shipped copy stays as installed.
        System.setProperty("metadata.repository", metadata.getPath());
        System.setProperty("pm.workspace.root", root.getPath());
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs. INIT runs the
        // script on every connection, and IF NOT EXISTS keeps it from failing or adding the rows
        // again.
        System.setProperty("pm.workspace.jdbc", "jdbc:h2:mem:pmdata;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM '" + data.getPath() + "'");

        ClientServerConnection server = new ClientServerConnection();
        ClientServerConnection.ConnectionInfo info = new ClientServerConnection.ConnectionInfo();
        info.setHost("localhost");
        info.setPort("8561");
        info.setUsername("pmadmin");
        info.setPassword("secret");
        // The steps run in order: connect, then the workspace server, then create the model
        // database from the server configuration, then Hibernate, and last add the model.
        server.connect(info);
        server.connectWorkspaceServer();
        new MySQLModelDBService(server).createDatabase(server.getServerConfiguration());
        server.connectHibernate();
        new ModelService(server).addModel(TestInstallation.newModel("Retail"));
    }

    /**
     * Files.write replaces any existing file, so each batch run rewrites operation.xml.
     */
    private static File write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Runs the batch tool on the operation with the installation's metadata; its exit code, then its output. */
    private static List<String> batchTool(File installation, String operation) throws Exception {
        // The class path from surefire is preferred, with the JVM's own class path as the
        // fallback, so the child can load Application and its dependencies.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dmetadata.repository=" + installation, "-Dpm.workspace.root=" + System.getProperty("pm.workspace.root"),
                "-Dpm.workspace.jdbc=" + System.getProperty("pm.workspace.jdbc"), "-cp", classPath, Application.class.getName(),
                "-server", "localhost", "-port", "8561", "-user", "pmadmin", "-password", "secret",
                "-config", write("operation.xml", operation).getPath()).redirectErrorStream(true).start();
        // stderr is merged into stdout, and all output is read before waitFor, so a full pipe
        // cannot stall the child. A clean run gives ["0", its output text].
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        List<String> result = new ArrayList<String>();
        result.add(String.valueOf(p.waitFor()));
        result.add(output);
        return result;
    }

    @Test
    public void modelMadeInTheClientIsSeenByTheBatchToolAndNotWithoutTheFolderTheClientAdded() throws Exception {
        File export = new File(folder.getRoot(), "Retail.xml");
        String operation = "<Operation Model=\"Retail\"><Task Type=\"Export\"><Destination FilePath=\"" + export + "\"/></Task></Operation>";

        List<String> run = batchTool(metadata, operation);
        // The output is the failure message; the first element must be "0".
        assertEquals(run.get(1), "0", run.get(0));
        assertTrue(new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8).contains("<TransactionTableGroup Name=\"Costs\""));

        // The same operation run on the untouched shipped metadata must exit with 1 and report the
        // model as not accessible.
        run = batchTool(shipped, operation);
        assertEquals(run.get(1), "1", run.get(0));
        assertTrue(run.get(1), run.get(1).contains("Model not accessible"));
    }

    @Test
    public void rulesAreLoadedIntoMariaDbAndARuleOfAnUnknownGroupIsRefused() throws Exception {
        // The path is relative to the working directory and is made absolute, so the child JVM
        // reads the same file.
        File rules = new File("../057_automation/example/rules.xml").getAbsoluteFile();

        List<String> run = batchTool(metadata, "<Operation Model=\"Retail\"><Task Type=\"Import\" Action=\"AddOnly\">"
                + "<Source Type=\"XML\" FilePath=\"" + rules + "\"/></Task></Operation>");

        // The import exits with 1 and names Payroll as not found, yet the rules of the known group
        // are still stored.
        assertEquals(run.get(1), "1", run.get(0));
        assertTrue(run.get(1), run.get(1).contains("not found: Payroll"));
        List<String> added = new ArrayList<String>();
        try (Connection c = DriverManager.getConnection(DATABASE)) {
            // The rules are read straight from the database, ordered by name, so the expected list
            // does not depend on the order of insertion.
            ResultSet rs = c.createStatement().executeQuery("select name, selectionCriteria from AssignmentRule order by name");
            while (rs.next())
                added.add(rs.getString(1) + ": " + rs.getString(2));
        }
        assertEquals("[Power: ACCOUNT = 'POWER', Rent: ACCOUNT = 'RENT']", added.toString());
    }
}
