/*
 * Prepares, once per JVM, everything the tests connect to, and builds the model they store. The
 * start method makes MySqlOnH2 the only driver for jdbc:mysql: URLs. It also copies the code
 * templates into a new temporary workspace, publishes the workspace root and the H2 URL as system
 * properties, and loads metadata.xml into MdServer. The connect method calls start first, so tests
 * never call it themselves. The newModel method and its helpers build an unsaved Model whose
 * tables all sit in the pmdata library of one repository, and addModel stores it through
 * ModelService. Every model database connection and every execute call then reaches the same
 * in-memory H2 database.
 */
package com.ralnoro.solutions.profitability.common.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.Statement;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;
import java.util.logging.Logger;

import com.ralnoro.metadata.remote.MdServer;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

/**
 * The installation the tests run against: the metadata server stand-in holding the shipped
 * metadata.xml, workspace files in a temporary folder (with the code folder's templates), and the model database that the metadata
 * names (MySQL on localhost) served by an in-memory H2 database in MySQL mode.
 */
public final class TestInstallation {

    /**
     * Every repository and library built here uses this id, with the display name Foundation.
     */
    public static final String REPOSITORY = MdServer.FOUNDATION_ID;
    /**
     * The libref of every table's library, including the analysis table's. The generated code
     * refers to tables as pmdata.NAME, for example pmdata.ANALYSIS.
     */
    public static final String DATA_LIBREF = "pmdata";
    /**
     * The H2 database that serves the model database (schema PMMODEL, as the web app's model library
     * names its tables) and, behind the workspace's data service, the data tables (schema PMDATA).
     */
    public static final String DATA_URL = "jdbc:h2:mem:pm;MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=CREATE SCHEMA IF NOT EXISTS PMMODEL\\;"
            + "SET SCHEMA PMMODEL\\;RUNSCRIPT FROM 'classpath:ModelDatabase.h2.sql'";

    /** The part's folder, seen from the module that runs the tests. */
    public static final File PART = new File("../058_profitability");

    /**
     * Guards start so that the driver swap, workspace creation and metadata load happen only once.
     * Because start is synchronized, concurrent callers see the flag consistently.
     */
    private static boolean started;

    private TestInstallation() {
    }

    public static synchronized void start() throws Exception {
        if (started)
            return;
        // The flag is set before the work, so if a step below throws, later calls return at once
        // with the setup left partly done.
        started = true;
        // the shim alone serves jdbc:mysql:, even while a MySQL server listens on localhost
        for (Driver driver : Collections.list(DriverManager.getDrivers()))
            if (driver.acceptsURL("jdbc:mysql:"))
                DriverManager.deregisterDriver(driver);
        DriverManager.registerDriver(new MySqlOnH2());
        // A new directory is created on each run, so every JVM starts with an empty workspace
        // whose code folder holds only the copied templates.
        File root = Files.createTempDirectory("pm-workspace").toFile();
        File code = new File(root, "pm/code");
        code.mkdirs();
        // The template folder is resolved through PART against the working directory, whose parent
        // must hold 058_profitability. Otherwise listFiles returns null and start fails.
        for (File template : new File(PART, "src/main/sascode").listFiles())
            Files.copy(template.toPath(), new File(code, template.getName()).toPath());
        // Published as system properties. ModelPersistenceTest, for example, reads
        // pm.workspace.root to place an update script in pm/code.
        System.setProperty("pm.workspace.root", root.getPath());
        System.setProperty("pm.workspace.jdbc", DATA_URL);
        // The resource must be a plain file on the test classpath. getResource returns null if it
        // is absent, and new File rejects a URI that is not a file URI, such as one inside a jar.
        String xml = new String(Files.readAllBytes(new File(TestInstallation.class.getResource("/metadata.xml").toURI()).toPath()), "UTF-8");
        MdServer.get().load(xml, REPOSITORY);
    }

    /**
     * A client connected to the metadata server, a workspace server and the model database. It stays
     * open: the audit trail keeps writing through the first connection of the process.
     */
    public static ClientServerConnection connect() throws Exception {
        start();
        // Each call builds and opens a new client, so a test that calls connect several times
        // holds several open connections.
        ClientServerConnection server = new ClientServerConnection();
        ClientServerConnection.ConnectionInfo info = new ClientServerConnection.ConnectionInfo();
        info.setHost("localhost");
        info.setPort("8561");
        info.setUsername("pmadmin");
        info.setPassword("secret");
        server.connect(info);
        server.connectWorkspaceServer();
        server.connectHibernate();
        return server;
    }

    /**
     * Adds a model with a time dimension, an accounts dimension, an analysis table, a behavior
     * table and a transaction table group whose columns are bound to the dimensions, with one table.
     */
    public static Model addModel(ClientServerConnection server, String name) throws Exception {
        // Returns the same object it stores, and tests later read its groups and ids.
        Model model = newModel(name);
        new ModelService(server).addModel(model);
        return model;
    }

    /** The model that addModel stores. */
    public static Model newModel(String name) throws Exception {
        Model model = new Model();
        model.setName(name);
        model.setDescription("Test model");
        // Both folders are derived from the name. For example, Retail gives /pm/models/Retail and
        // /Shared Data/Profitability/Retail.
        model.setServerFolder("/pm/models/" + name);
        model.setMetadataFolder("/Shared Data/Profitability/" + name);
        // The dimension helper also appends each dimension to the model's dimension tables, which
        // is why ModelPersistenceTest expects 2.
        DimensionTable time = dimension(model, "PERIODS");
        DimensionTable accounts = dimension(model, "ACCOUNTS");
        model.setTimeDimension(time);
        // The analysis table is named ANALYSIS and its library's libref is pmdata, which matches
        // the pmdata.ANALYSIS view that CalculateCodeTest looks for.
        model.setAnalysisTable(new AnalysisTable(model, REPOSITORY, DATA_LIBREF, "ANALYSIS", DATA_LIBREF));
        BehaviorTable behaviors = new BehaviorTable(model, table("BEHAVIORS"));
        behaviors.setColId("ID");
        behaviors.setColName("NAME");
        behaviors.setColPeriod("PERIOD");
        behaviors.setColTotalValue("TOTAL");
        behaviors.setColUnitValue("UNIT");
        model.setBehaviorTable(behaviors);
        TransactionTableGroup group = new TransactionTableGroup();
        group.setName("Costs");
        group.setDescription("Cost transactions");
        // The three columns are, in order: PERIOD bound to the time dimension, ACCOUNT bound to
        // accounts, and AMOUNT as a numeric column with no dimension.
        group.addColumn("PERIOD", "Period", TransactionTableColumn.ColumnType_Text, time);
        group.addColumn("ACCOUNT", "Account", TransactionTableColumn.ColumnType_Text, accounts);
        group.addColumn("AMOUNT", "Amount", TransactionTableColumn.ColumnType_Numeric, null);
        TransactionTable costs = new TransactionTable(group, table("COSTS"));
        costs.setPeriodMemberId("2024");
        group.addTable(costs);
        model.addTransactionTableGroup(group);
        return model;
    }

    /**
     * Builds a table whose physical name, display name and table name are all the given name, in a
     * library with libref pmdata. Each call creates new Repository and library objects rather than
     * sharing them.
     */
    public static PhysicalTable table(String name) {
        Repository repository = new Repository(REPOSITORY, "Foundation");
        PhysicalTable table = new PhysicalTable(repository, name, name);
        table.setSasTableName(name);
        SASLibrary library = new SASLibrary(repository, "A5000001.PM000004", "PM Data", new ArrayList());
        library.setLibref(DATA_LIBREF);
        table.setSasLibrary(library);
        return table;
    }

    /**
     * Creates the dimension and registers it on the model in one step, so callers must not add it
     * to the model again.
     */
    private static DimensionTable dimension(Model model, String name) {
        DimensionTable dimension = new DimensionTable(model, table(name));
        model.getDimensionTables().add(dimension);
        return dimension;
    }

    /** Test data in the workspace's database. */
    public static void execute(String... sql) throws SQLException {
        // Each call opens its own connection to the shared database. DB_CLOSE_DELAY=-1 keeps the
        // in-memory data after that connection closes, so the seeded tables outlive this method.
        // The statements run in the given order.
        try (Connection c = DriverManager.getConnection(DATA_URL)) {
            for (String s : sql)
                c.createStatement().execute(s);
        }
    }

    /**
     * Hands the connections that the code opens to the MySQL model database to H2, and reads the
     * files of MySQL's bulk load (LOAD DATA ... INTO TABLE t FIELDS TERMINATED BY '|') with H2's
     * CSVREAD into the table's columns in order.
     */
    private static final class MySqlOnH2 implements Driver {
        /**
         * Captures the file path, the table name between backquotes, and the one-character field
         * separator. DOTALL lets any trailing clauses span several lines. For example, INFILE
         * '/t/a.txt' INTO TABLE `Rule` FIELDS TERMINATED BY '|' yields /t/a.txt, Rule and |.
         */
        private static final Pattern LOAD = Pattern.compile(
                "LOAD DATA CONCURRENT LOCAL INFILE '(.*)' INTO TABLE `(\\w+)` FIELDS TERMINATED BY '(.)'.*", Pattern.DOTALL);

        public Connection connect(String url, Properties info) throws SQLException {
            // Returning null for a URL it does not accept lets DriverManager try its other
            // drivers, as the Driver contract requires.
            if (!acceptsURL(url))
                return null;
            // Every accepted URL opens a new connection to the same H2 database, whatever host,
            // database or credentials it names. Neither url nor info is used beyond this check.
            final Connection connection = DriverManager.getConnection(DATA_URL);
            return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class },
                    (proxy, method, args) -> {
                        Object result = invoke(connection, method, args);
                        if (!method.getName().equals("createStatement"))
                            return result;
                        Statement statement = (Statement) result;
                        // Only the one-argument executeUpdate is routed through bulkLoad, and any
                        // SQL that is not a bulk load comes back from it unchanged.
                        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Statement.class },
                                (p, m, a) -> m.getName().equals("executeUpdate") && a.length == 1
                                        ? statement.executeUpdate(bulkLoad(connection, (String) a[0]))
                                        : invoke(statement, m, a));
                    });
        }

        /**
         * Method.invoke wraps the target's exceptions in InvocationTargetException. Rethrowing the
         * cause lets callers of the proxy see the original SQLException rather than an
         * UndeclaredThrowableException.
         */
        private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        /**
         * For a table with columns ID and NAME, LOAD DATA CONCURRENT LOCAL INFILE '/t/a.txt' INTO
         * TABLE `rules` FIELDS TERMINATED BY '|' becomes INSERT INTO rules SELECT * FROM
         * CSVREAD('/t/a.txt', 'ID|NAME', 'fieldSeparator=| fieldDelimiter=').
         */
        private static String bulkLoad(Connection connection, String sql) throws SQLException {
            Matcher m = LOAD.matcher(sql);
            if (!m.matches())
                return sql;
            StringBuilder columns = new StringBuilder();
            // The name is upper-cased because H2 stores unquoted names that way. JDBC orders these
            // rows by ordinal position, so the names come in the table's column order. With null
            // catalog and schema, a table of the same name in another schema would add its columns
            // too.
            ResultSet rs = connection.getMetaData().getColumns(null, null, m.group(2).toUpperCase(), null);
            while (rs.next())
                columns.append(columns.length() > 0 ? m.group(3) : "").append(rs.getString("COLUMN_NAME"));
            // The empty fieldDelimiter turns off quote handling, so quote characters in the file
            // stay part of the values.
            return "INSERT INTO " + m.group(2) + " SELECT * FROM CSVREAD('" + m.group(1) + "', '" + columns
                    + "', 'fieldSeparator=" + m.group(3) + " fieldDelimiter=')";
        }

        /**
         * Accepts any jdbc:mysql: URL, whatever its host, port or database, which is what routes
         * the model database here.
         */
        public boolean acceptsURL(String url) { return url.startsWith("jdbc:mysql:"); }
        /**
         * The remaining Driver methods return fixed values and take no part in routing
         * connections.
         */
        public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
        public int getMajorVersion() { return 1; }
        public int getMinorVersion() { return 0; }
        public boolean jdbcCompliant() { return false; }
        public Logger getParentLogger() { return Logger.getGlobal(); }
    }
}
