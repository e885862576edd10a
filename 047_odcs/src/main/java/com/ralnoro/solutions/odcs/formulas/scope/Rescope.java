/*
 * Migrates stored formula target scopes to MDX: rows of SAS_FORMULA_TARGET are read, each LHS
 * scope that begins with "[" is rewritten as MDX text, and the changed rows are written back. main
 * first sets up log4j and the jdbc.url and jdbc.drivers system properties, then rescope runs
 * readScope, convertToMDX and updateScope in that order and logs how many rows were updated.
 * DummyTarget carries each row's id, revision, scopes, formula type and chosen update pattern from
 * one step to the next. Every database step gets its connection from getConnection: the connection
 * opened at class load, a new one for the current jdbc.url, or a container data source.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.data.client.PersistentConnection;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.formula.FormulaConfig;
import com.ralnoro.solutions.odcs.client.FormulaScopeMDXParser;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * translate stored non-MDX LHS scopes into MDX syntax
 */
public final class Rescope {

    private static final Logger logger = Logger.getLogger(Rescope.class);
    /**
     * Used by initJDBC as jdbc.url when main gets no argument and no jdbc.url property is set.
     */
    private static final String dfltURL = "jdbc:mysql://localhost:3306/SASSDM?user=sqladmin&password=PASSWORD_PLACEHOLDER";
    private static final String TABLE_NAME = "SAS_FORMULA_TARGET";
    private static final String NOTNULL = " IS NOT NULL ";
    private static final String FORMULA_LHS_SCOPE_COLUMN_NAME = "FORMULA_LHS_SCOPE";
    private static final String FORMULA_RHS_SCOPE_COLUMN_NAME = "FORMULA_RHS_SCOPE";
    /**
     * Selects every column, so read can look each one up by name with findColumn regardless of
     * column order.
     */
    private static final String READ_SCOPE_SQL = "SELECT * FROM " + TABLE_NAME + " WHERE " + FORMULA_LHS_SCOPE_COLUMN_NAME + NOTNULL + " OR " + FORMULA_LHS_SCOPE_COLUMN_NAME + NOTNULL;
    private static final String ID_COLUMN_NAME = "FORMULA_TARGET_ID";
    private static final String FORMULATYPE_COLUMN_NAME="FORMULA_TYPE";
    private static final String WHERE_ID_COLUMN_SQL = " WHERE " + ID_COLUMN_NAME + " =? ";
    private static final String REVISION_COLUMN_NAME = "REVISION";
    private static final String REVISION_COLUMN_SQL = REVISION_COLUMN_NAME + " =? ";
    private static final String AND = " AND ";
    private static final String COMMA = ", ";
    private static final String SET_LHS_SQL = " SET " + FORMULA_LHS_SCOPE_COLUMN_NAME + " =? ";
    private static final String SET_RHS_SQL = FORMULA_RHS_SCOPE_COLUMN_NAME + " =? ";
    /**
     * Every update statement ends with this clause, so the id and revision placeholders always
     * come last; a row whose revision differs from the one read matches nothing, and updateScope
     * then throws on the row count.
     */
    private static final String WHERE_ID_AND_VERSION_SQL = WHERE_ID_COLUMN_SQL + AND + REVISION_COLUMN_SQL;
    /**
     * Parameters: 1 is the LHS scope, 2 the id, 3 the revision.
     */
    private static final String UPDATE_LHS_SCOPE_SQL = "UPDATE " + TABLE_NAME + SET_LHS_SQL + WHERE_ID_AND_VERSION_SQL;
    private static final String UPDATE_RHS_SCOPE_SQL = "UPDATE " + TABLE_NAME + " SET " + SET_RHS_SQL + WHERE_ID_AND_VERSION_SQL;
    /**
     * Four parameters in order: LHS scope, RHS scope, id, revision.
     */
    private static final String UPDATE_LHSandRHS_SCOPE_SQL = "UPDATE " + TABLE_NAME + SET_LHS_SQL + COMMA + SET_RHS_SQL + WHERE_ID_AND_VERSION_SQL;
    /**
     * Stays null when jdbc.url was not set at class initialization.
     */
    private static final Connection pcon;
    /**
     * Captured at class initialization; getConnection compares it with the current jdbc.url to
     * decide whether pcon may still be handed out.
     */
    private static final String pconURL = System.getProperty("jdbc.url");

    static {
        // Runs when the class is initialized, before main, so only a jdbc.url given on the JVM
        // command line is seen here.
        PersistentConnection connection = null;
        String jdbcUrl = System.getProperty("jdbc.url");
        if (jdbcUrl != null) {
            try {
                connection = new PersistentConnection(DriverManager.getConnection(jdbcUrl));
            } catch (SQLException x) {
                // A failed connect here aborts class initialization, so the class cannot be used
                // at all.
                throw new RuntimeException(x);
            }
        }
        pcon = (Connection) connection;
    }

    /**
     *
     * @param args optional single arg: target jdbc url (defaults to dfltURL)
     * @throws ClassNotFoundException
     */
    public static void main(String[] args) throws ClassNotFoundException {

        // Runs first so log output from the rest of the run goes to the configured appenders.
        initLog4j();
        // initJDBC sets jdbc.url before rescope() first touches the connection, so getConnection
        // reads the URL chosen here.
        initJDBC(args);

        // clear the JNDI initial context factory
        System.setProperty("java.naming.factory.initial", "");
        // Any SQLException in the steps reaches the caller wrapped in ODCSRuntimeException, which
        // main does not catch.
        rescope();
    }

    /**
     * override default log4j settings
     */
    private static void initLog4j() {

        // An external log4j configuration is left in charge, and none of the settings below are
        // applied.
        if (System.getProperty("log4j.properties") != null) {
            return;
        }

        if (System.getProperty("log4j.xml") != null) {
            return;
        }

        // Keeps log4j from running its own default initialization over the properties configured
        // below.
        System.setProperty("log4j.defaultInitOverride", "true");

        Properties props = new Properties();

        // define root appender STDOUT
        props.put("log4j.appender.STDOUT", "org.apache.log4j.ConsoleAppender");
        props.put("log4j.appender.STDOUT.layout", "org.apache.log4j.SimpleLayout");

        String value = System.getProperty("use.stderr");
        if (value == null) {
            // With the root logger OFF, only this class's logger, set to ALL below, writes
            // anything; its info messages go to STDOUT.
            props.put("log4j.rootLogger", "OFF,STDOUT");
        } else {
            props.put("log4j.appender.STDERR", "org.apache.log4j.ConsoleAppender");
            props.put("log4j.appender.STDERR.layout", "org.apache.log4j.SimpleLayout");
            props.put("log4j.appender.STDERR.target", "System.err");
            props.put("log4j.appender.STDERR.threshold", "WARN");
            // When use.stderr is set, this class's WARN and ERROR messages also go to System.err
            // through the STDERR threshold.
            props.put("log4j.rootLogger", "OFF,STDOUT,STDERR");
        }
        props.put("log4j.logger." + Rescope.class.getName(), "ALL");

        PropertyConfigurator.configure(props);
    }

    private static void initJDBC(String[] args) throws ClassNotFoundException {

        // One argument overrides jdbc.url. No arguments and no existing property selects dfltURL.
        // Any other case prints the hint and keeps jdbc.url unchanged, including zero arguments
        // with jdbc.url already set.
        if (args.length == 1) {
            System.setProperty("jdbc.url", args[0]);
        } else if ((args.length == 0) && (System.getProperty("jdbc.url") == null)) {
            System.setProperty("jdbc.url", dfltURL);
        } else {
            System.out.println("only one arg is supported, e.g. " + dfltURL);
        }

        // The MySQL driver is registered only when jdbc.drivers is unset; if it is not on the
        // classpath, ClassNotFoundException propagates out of main.
        if (System.getProperty("jdbc.drivers") == null) {
            System.setProperty("jdbc.drivers", "com.mysql.jdbc.Driver");
            Class.forName("com.mysql.jdbc.Driver");
        }
    }

    /**
     * Get formula rows from scope, where scopes are not null. For each of these
     * rows compute left and/or right scope in mdx
     *
     */
    public static void rescope() {
        ArrayList originalTargetList = getFormulaTargets();
        int originalSize = originalTargetList.size();
        ArrayList convertTargetList = convertToMDX(originalTargetList);
        int totalRows = updateScope(convertTargetList);
        // The first number counts only updated rows and the second counts rows read, so 10 rows
        // read with 4 converted logs "4/10".
        logger.info(totalRows + "/" + originalSize + " formula LHS scopes have been migrated.");
    }

    private static ArrayList getFormulaTargets() {

        ArrayList originalTargetList = readScope();
        return originalTargetList;
    }

    /**
     * Read all formula target rows whose LHS scope is not null.
     */
    public static ArrayList readScope() {
        Connection con = null;
        PreparedStatement stmtScope = null;
        ResultSet rs = null;

        boolean committed = false;
        ArrayList oringialTargetList = new ArrayList();

        try {
            // May be the shared pcon, which the close in the finally block leaves open.
            con = getConnection();
            StringBuffer sb = new StringBuffer(READ_SCOPE_SQL);
            stmtScope = con.prepareStatement(sb.toString());
            rs = stmtScope.executeQuery();

            while (rs.next()) {
                // One DummyTarget per row, kept in result-set order.
                DummyTarget myTarget = read(rs);
                oringialTargetList.add(myTarget);

            }
        } catch (SQLException x) {
            // Wrapped in an unchecked exception because readScope declares no checked exceptions.
            throw new ODCSRuntimeException(x);
        } finally {
            DataHelper.close(stmtScope);
            DataHelper.close(con);
        }

        return oringialTargetList;
    }

    /**
     * Get columns from ResultSet
     *
     * @param rs The ResultSet from which the columns are retrieved
     * @return the dummy target constructed from column selection
     * @throws SQLException
     */
    private static DummyTarget read(ResultSet rs) throws SQLException {
        DummyTarget dummyTarget = new DummyTarget();


        // Each column is found by name; findColumn throws SQLException if the table lacks it, and
        // getInt returns 0 for SQL NULL.
        dummyTarget.setId(rs.getInt(rs.findColumn(ID_COLUMN_NAME)));
        dummyTarget.setRevision(rs.getInt(rs.findColumn(REVISION_COLUMN_NAME)));
        dummyTarget.setLHSScope(rs.getString(rs.findColumn(FORMULA_LHS_SCOPE_COLUMN_NAME)));
        dummyTarget.setRHSScope(rs.getString(rs.findColumn(FORMULA_RHS_SCOPE_COLUMN_NAME)));
        dummyTarget.setFormulaType(rs.getInt(rs.findColumn(REVISION_COLUMN_NAME)));
        dummyTarget.setFormulaType(rs.getInt(rs.findColumn(FORMULATYPE_COLUMN_NAME)));
        return dummyTarget;
    }

    /**
     * Convert all non-mdx LHS scopes to mdx scopes
     *
     * @param originalTargetList List containing original target information
     */
    private static ArrayList convertToMDX(ArrayList originalTargetList) {
        ArrayList convertTargetList = new ArrayList();
        int size = originalTargetList.size();

        for (int i = 0; i < size; i++) {
            DummyTarget formulaTarget = (DummyTarget) originalTargetList.get(i);
            String lhsScope = formulaTarget.getLHSScope();
            int formulaType = formulaTarget.getFormulaType();
            boolean hasConvert = false;
            String mdxLhsScope = null;
            boolean left = false;
            boolean right = false;

            // Only a non-empty LHS scope starting with "[" is converted; a row with a null, empty
            // or other scope is left out of the returned list and never updated.
            if ((lhsScope != null) && (lhsScope.length() > 0) && lhsScope.startsWith("[")) {
                mdxLhsScope = scopeToMDX(lhsScope, formulaType);
                // The target is changed in place, so the same object sits in both the input and
                // output lists.
                formulaTarget.setLHSScope(mdxLhsScope);
                hasConvert = true;
                left = true;
            }


            // The pattern tells updateScope which statement to run: 1 writes the LHS only, 2 the
            // RHS only, 3 both.
            if (hasConvert) {
                if (left && !right) {
                    formulaTarget.setPattern(1);
                } else if (!left && right) {
                    formulaTarget.setPattern(2);
                } else {
                    formulaTarget.setPattern(3);
                }
                convertTargetList.add(formulaTarget);
            }
        }

        return convertTargetList;
    }

    private static String scopeToMDX(String scope, int formulaType) {
        // Parses the scope text into a map from dimension type to members, converts that map, then
        // renders it back as formula scope text.
        FormulaScopeParser scopeParser = new FormulaScopeParser(scope);
        HashMap map = scopeParser.getDimTypeToMembersMap();
        // The boolean flag is true only when the formula type is 0.
        Map newMap = FormulaScopeMDXParser.convertMap(map, (formulaType == 0));
        String mdxText = FormulaScopeMDXParser.toFormulaScopeText(newMap);
        return mdxText;

    }

    /**
     * Update columns for all rows converted to mdx scopes
     *
     * @param convertTargetList List containing converted target information
     */
    public static int updateScope(ArrayList convertTargetList) {

        Connection con = null;
        PreparedStatement stmtLHSScope = null;
        PreparedStatement stmtRHSScope = null;
        PreparedStatement stmtScope = null;
        boolean committed = false;
        int totalRows = 0;
        try {
            con = getConnection();
            // All three statements are prepared once and reused for every row, with
            // clearParameters before each use.
            stmtLHSScope = con.prepareStatement(UPDATE_LHS_SCOPE_SQL);
            stmtRHSScope = con.prepareStatement(UPDATE_RHS_SCOPE_SQL);
            stmtScope = con.prepareStatement(UPDATE_LHSandRHS_SCOPE_SQL);
            int size = convertTargetList.size();
            int i = 0;
            while (i < size) {
                DummyTarget target = (DummyTarget) convertTargetList.get(i++);
                int pattern = target.getPattern();
                String lhsScope = target.getLHSScope();
                String rhsScope = target.getRHSScope();
                int id = target.getId();
                int revision = target.getRevision();
                int rc = 0;
                switch (pattern) {
                    case 1:
                        stmtLHSScope.clearParameters();
                        stmtLHSScope.setString(1, lhsScope);
                        stmtLHSScope.setInt(2, id);
                        stmtLHSScope.setInt(3, revision);
                        rc = stmtLHSScope.executeUpdate();
                        break;
                    case 2:
                        stmtRHSScope.clearParameters();
                        stmtRHSScope.setString(1, rhsScope);
                        stmtRHSScope.setInt(2, id);
                        stmtRHSScope.setInt(3, revision);
                        rc = stmtRHSScope.executeUpdate();
                        break;
                    case 3:
                        stmtScope.clearParameters();
                        stmtScope.setString(1, lhsScope);
                        stmtScope.setString(2, rhsScope);
                        stmtScope.setInt(3, id);
                        stmtScope.setInt(4, revision);
                        rc = stmtScope.executeUpdate();
                        break;
                    default:
                        logger.error("Unexpected target pattern " + pattern);
                        break;
                }
                // Each update must touch exactly one row. A row whose revision no longer matches
                // gives 0, and so does an unknown pattern after it is logged; either way the loop
                // stops with this exception.
                if (rc != 1) {
                    throw new IllegalStateException("rowcount=" + rc);
                }

                // Counts only successful updates; rescope logs this count.
                totalRows++;



            }



        } catch (SQLException x) {
            throw new ODCSRuntimeException(x);
        } finally {
            DataHelper.close(stmtScope);
            DataHelper.close(stmtLHSScope);
            DataHelper.close(stmtRHSScope);
            DataHelper.close(con);
        }

        return totalRows;

    }

    /**
     * Get connection
     *
     * @return Connection
     * @throws SQLException
     */
    private static Connection getConnection() throws SQLException {

        // The connection from the static block is returned to every caller while jdbc.url still
        // names its database; it stays open, as its close() does nothing.
        if ((pcon != null) && pconURL.equals(System.getProperty("jdbc.url"))) {
            return pcon;
        }
        // main sets jdbc.url from its argument after the static block has run
        if (System.getProperty("jdbc.url") != null) {
            // Each call on this path opens a new physical connection, wrapped the same way as
            // pcon.
            return new PersistentConnection(DriverManager.getConnection(System.getProperty("jdbc.url")));
        }
        try {
            // Reached only when no jdbc.url property is set; the data source named by
            // FormulaConfig is looked up through the container.
            ConnectionLocator cl = ConnectionLocator.getInstance();
            return cl.getConnectionFromContainerByDataSource(FormulaConfig.getDataSourceName());
        } catch (SASSolutionsException x) {
            // The cast is needed because initCause returns Throwable; the original exception is
            // kept as the cause.
            throw (IllegalStateException) new IllegalStateException(x.getMessage()).initCause(x);
        }
    }

    /**
     * Wrapper class just used for carrying FORMULA_TARGET fields.
     */
    static class DummyTarget {

        /**
         * Set by convertToMDX to 1, 2 or 3 and read by the switch in updateScope.
         */
        int pattern;
        int id;
        /**
         * Written back unchanged as the WHERE condition, so an update only hits the row as it was
         * when read.
         */
        int revision;
        String lhsScope;
        String rhsScope;
        int formulaType;

        void setPattern(int pattern) {
            this.pattern = pattern;
        }

        void setId(int id) {
            this.id = id;
        }

        void setRevision(int revision) {
            this.revision = revision;
        }

        void setLHSScope(String lhsScope) {
            this.lhsScope = lhsScope;
        }

        void setRHSScope(String rhsScope) {
            this.rhsScope = rhsScope;
        }

        void setFormulaType(int formulaType) {
            this.formulaType = formulaType;
        }

        int getPattern() {
            return this.pattern;
        }

        int getId() {
            return this.id;
        }

        int getRevision() {
            return this.revision;
        }

        String getLHSScope() {
            return this.lhsScope;
        }

        String getRHSScope() {
            return this.rhsScope;
        }

        int getFormulaType() {
            return this.formulaType;
        }
    }
}
