/*
 * Bulk-loads rule or behavior-assignment rows into Oracle through the external sqlldr tool, and
 * reads existing rules and assignments back through a pooled JDBC connection. beforeImport picks
 * the target table from the type code and opens a data file in the user's home folder.
 * addRowToDatabase then appends one pipe-separated line per row. finishImport closes that file,
 * writes a control file and a parameter file beside it, runs sqlldr on the three files, and
 * deletes them afterwards. The static bStart flag decides whether a newline goes before the next
 * row, and every instance shares it.
 */
package com.ralnoro.solutions.profitability.common.core.dbimport;

import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides functionality to insert Assignment rows from a flat file into the database table using the Oracle Bulk Loader Utility
 *
 */
public class ORACLEImporter
    implements
        IDbBulkImporter
{
    /**
     * Default Constructor.  Provides an instance of the class.
     */
    public ORACLEImporter()
    {
        super();
    }
    /**
     * Standard constructor.
     * @param server Server is passed-in, so its connections can be configured and retrieved properly
     */
    public ORACLEImporter(IServer server, Model model)
    {
        super();
        // Without this constructor, server and model stay null, yet finishImport and both load
        // methods dereference them.
        this.server = server;
        this.model = model;
    }

    // ==============================================================================================================
    // IMPORT API Implementation
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.dbimport.IDbBulkImporter#beforeImport()
     */
    @Override
    public void beforeImport(int type)
        throws ProfitabilityManagementException
    {
        // The type is stored because finishImport picks the control file's column list from it. A
        // type other than 1 or 2 leaves tableName unchanged, and finishImport then writes no
        // into-table clause.
        this.type = type;
        switch (type)
        {
            case 1 :
                {
                    tableName = getRuleTableFullName();
                    break;
                }
            case 2 :
                
                {
                    tableName = getAssociationTableFullName();
                    break;
                }
        }

        String sasCodeFolder = System.getProperty("user.home");

        // Every import uses the same fixed file name in the home folder, and FileWriter truncates
        // an existing file, so a second beforeImport reopens the file and empties it.
        fileName = sasCodeFolder + FILE_SEPARATOR + bcpFileName;

        try
        {
            out = new PrintWriter(new FileWriter(fileName));
        }
        catch (IOException e)
        {
            throw new ProfitabilityManagementException(e);
        }

        // This makes the first row written by addRowToDatabase start without a leading newline.
        bStart = true;
    }

    /**
     * Calls the Oracle Bulk Loader (sql loader) SQLLDR utility to insert into a table from a pipe delimited file.
     * 
     * @throws ProfitabilityManagementException If the bulk load fails.
     */
    @Override
    public void finishImport()
        throws ProfitabilityManagementException
    {
        log.debug("ORACLEImporter::finishImport()");

        // close the bulk import file
        out.close();

        // create control file to insert into actual table from the data file
        StringBuilder loadBuffer = new StringBuilder();

        // The control file appends to the table, so existing rows are kept, and it reads
        // pipe-separated fields. The column list gives the load order for each type, and the
        // values on each data line must follow that order.
        loadBuffer.append("load data ");
        loadBuffer.append(LINE_SEPARATOR);
        loadBuffer.append("APPEND");
        loadBuffer.append(LINE_SEPARATOR);

        if (type == 1)
        {
            loadBuffer.append(" into table ");
            loadBuffer.append(tableName);
            loadBuffer.append(LINE_SEPARATOR);
            loadBuffer.append("fields terminated by \"|\" optionally enclosed by \"'\"");
            loadBuffer.append(LINE_SEPARATOR);
            loadBuffer.append("(Id, Name, SelectionCriteria CHAR(1024), DriverFormula CHAR(1024), TableGroupId)");
        }
        else if (type == 2)
        {
            loadBuffer.append(" into table ");
            loadBuffer.append(tableName);
            loadBuffer.append(LINE_SEPARATOR);
            loadBuffer.append("fields terminated by \"|\" optionally enclosed by \"'\"");
            loadBuffer.append(LINE_SEPARATOR);
            loadBuffer.append("  (Id, BehaviorId, BehaviorName, RuleId, ModelId)");
        }


        String sasCodeFolder = System.getProperty("user.home");

        String controlFile = sasCodeFolder + FILE_SEPARATOR + "control.ctl";

        String parFile = sasCodeFolder + FILE_SEPARATOR + "sqlldr.par";

        // ORACLE_HOME locates the sqlldr executable under its bin folder. When it is unset, the
        // method stops before it writes the control file.
        String oracleHome = System.getenv("ORACLE_HOME");

        if (oracleHome == null)
        {
            String error = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.HOME.Not.Defined.ERROR.fmt"), "ORACLE_HOME");
            throw new ProfitabilityManagementException(error);
        }

        try
        {
            PrintWriter control = new PrintWriter(new FileWriter(controlFile));
            control.write(loadBuffer.toString());
            control.flush();
            control.close();

            // create the sqlldr string with connection and file information and fire it off
            ModelDatabaseInfo dbInfo = server.getServerConfiguration().getDatabaseInfo();

            // the connection credentials go into a parameter file readable only by the owner
            File parFileObj = new File(parFile);
            parFileObj.createNewFile();
            parFileObj.setReadable(false, false);
            parFileObj.setReadable(true, true);
            PrintWriter par = new PrintWriter(new FileWriter(parFile));
            // The single userid line combines the configured user name, password and alias or
            // instance as user/password@alias.
            par.write("userid=" + dbInfo.getUsername() + "/" + dbInfo.getPassword() + "@" + dbInfo.getAliasOrInstance());
            par.flush();
            par.close();
            
            
            StringBuilder sqlLDRStr = new StringBuilder();
            // The executable path is wrapped in double quotes so that an ORACLE_HOME containing
            // spaces stays one token, and each file path is wrapped in single quotes. For example,
            // with ORACLE_HOME /opt/ora and home /home/u this builds "/opt/ora/bin/sqlldr"
            // parfile='/home/u/sqlldr.par' control='/home/u/control.ctl'
            // data='/home/u/BCP_FILE.bcp'.
            sqlLDRStr.append("\"");
            sqlLDRStr.append(oracleHome);
            sqlLDRStr.append(FILE_SEPARATOR);
            sqlLDRStr.append("bin");
            sqlLDRStr.append(FILE_SEPARATOR);
            sqlLDRStr.append("sqlldr");
            sqlLDRStr.append("\"");
            sqlLDRStr.append(" parfile='");
            sqlLDRStr.append(parFile);
            sqlLDRStr.append("'");
            sqlLDRStr.append(" control='");
            sqlLDRStr.append(controlFile);
            sqlLDRStr.append("'");
            sqlLDRStr.append(" data='");
            sqlLDRStr.append(fileName);
            sqlLDRStr.append("'");

            // the credentials are read from the parameter file, so the statement holds no password
            log.debug("SQL LOADER statement: " + sqlLDRStr.toString());

            BulkInsertExecutant executant = new BulkInsertExecutant();
            String[] envArr = null; // use the default environment
            // The returned int is treated as a possible failure only when it is above zero.
            int bulkInsertExecutantReturnValue = executant.execute(sqlLDRStr, envArr, true);

            // A positive return does not fail the import on its own. The executant's collected
            // output is raised only when didErrorsOccur reports errors for the bad file in the
            // home folder.
            if (bulkInsertExecutantReturnValue > 0)
            {
                // check the bad file for potential issues
                String badFile = System.getProperty("user.home") + FILE_SEPARATOR + badBCPFileName;
                boolean bErrorsOccurred = executant.didErrorsOccur(badFile);

                if (bErrorsOccurred)
                {
                    StringBuilder errors = executant.getInformation();
                    throw new ProfitabilityManagementException(errors.toString());
                }

            }
        }
        catch ( ProfitabilityManagementException e )
        {
            // An error that is already a ProfitabilityManagementException, including the one
            // thrown just above, keeps its object. The possible-reason text is put in front of its
            // message before it is rethrown.
            log.error("ORACLEImporter.finishImport()", e); // log the exception
            StringBuilder builder = new StringBuilder();
            builder.append(Resources.getString("BulkInsertExecutant.Error.txt"));
            builder.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
            builder.append(LINE_SEPARATOR);
            String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.ORACLE.fmt"), "ORACLE_HOME");
            builder.append(inValidPath);
            builder.append(LINE_SEPARATOR);
            builder.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));
            builder.append(LINE_SEPARATOR);
            builder.append("\t\t");
            builder.append(e.getMessage());
            e.setMessage(builder.toString());

            throw e;
        }
        catch ( Exception e )
        {
            // Any other failure is wrapped with the same reason text, but its message is not
            // appended. An IOException while writing the control or parameter file is one example.
            log.error("ORACLEImporter.finishImport()", e);  // log the exception
            StringBuilder builder = new StringBuilder();
            builder.append(Resources.getString("BulkInsertExecutant.Error.txt"));
            builder.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
            builder.append(LINE_SEPARATOR);
            String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.ORACLE.fmt"), "ORACLE_HOME");
            builder.append(inValidPath);
            builder.append(LINE_SEPARATOR);
            builder.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));

            throw new ProfitabilityManagementException(builder.toString(), e);
        }
        finally
        {
            try
            {
                // The data, control and parameter files are deleted whatever the outcome, so the
                // parameter file holding the credentials is removed after each run. File.delete
                // reports failure by returning false, and that result is not checked.
                File file = new File(fileName);
                file.delete();

                file = null;
                file = new File(controlFile);
                file.delete();
                file = new File(parFile);
                file.delete();
                // bStart is set back so that the first row of the next import again starts without
                // a leading newline.
                bStart = true;
            }
            catch (Exception e1)
            {
                log.error(e1);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.dbimport.IDbBulkImporter#getAssociationTableFullName()
     */
    @Override
    public String getAssociationTableFullName()
    {
        // Double quotes make Oracle treat the name as a case-sensitive identifier, both in the
        // control file and in the queries.
        return "\"BEHAVIORASSIGNMENT\"";
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.dbimport.IDbBulkImporter#getImportIntoTableType()
     */
    @Override
    public int getImportIntoTableType()
    {
        // Returns the last type passed to beforeImport, or 0 if no import has started.
        return type;
    }

    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.dbimport.IDbBulkImporter#getRuleTableFullName()
     */
    @Override
    public String getRuleTableFullName()
    {
        return "\"ASSIGNMENTRULE\"";
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.dbimport.IDbBulkImporter#addRowToDatabase(ArrayList)
     */
    @Override
    public void addRowToDatabase(ArrayList values)
        throws ProfitabilityManagementException
    {
        // index is never changed inside the loop, so the check below is true for every element and
        // each value, the last included, is followed by a pipe. For example, a row of 7 and "abc"
        // is written as 7|abc|.
        int index = 1;
        // A newline is written before every row except the first one after beforeImport or
        // finishImport, so the data file ends without a trailing newline.
        if (!bStart)
        {
            out.println();
            bStart = false;
        }
        for (Iterator iter = values.iterator(); iter.hasNext();)
        {
            Object element = iter.next();

            // Only String and Integer values are printed. Any other element, null included, gives
            // an empty field that still gets its pipe.
            if (element instanceof String)
            {
                out.print((String) element);
            }

            else if(element instanceof Integer)
            {
                out.print((Integer) element);
            }
            if (index <= values.size())
            {
                out.print("|");
            }
            bStart = false;
        }
        // Flushing after each row keeps the file on disk current up to the last row written before
        // finishImport closes it.
        out.flush();

    }
    /**
     * Loads all the Assignments for a Model and creates a Map.
     * the methods returns a Map with BehaviorId as key and RuledId as value.
     * Please note: the AssignmentId is not loaded. In order to load the AssignmentId, the code needs to be changed.
     * @return A map of behavior id and rule id key value pairs
     * @throws ProfitabilityManagementException If SQL statement fails, throw this exception.
     */

    @Override
    public HashMap loadBehaviorAssignmentMap()
        throws ProfitabilityManagementException
    {
        // The model id is joined directly into the statement text. The quoted upper-case column
        // names match the quoted table name.
        String sql =
            "SELECT \"BEHAVIORID\", \"RULEID\" FROM " + this.getAssociationTableFullName() + " WHERE \"MODELID\"=" + model.getId().toString();

        Statement stmt = null;
        ResultSet rs = null;
        HashMap behaviorAssignmentMap = new HashMap();
        Connection conn = null;
        try
        {
            // The connection is taken from the server pool for the configured Hibernate
            // configuration and database type.
            IPooledConnection iPoolConn =
                server.getConnection(
                    server.getServerConfiguration().getDBHibernateConfiguration(),
                    server.getServerConfiguration().getDatabaseInfo().getDatabaseType());
            conn = iPoolConn.getConnection();

            stmt = conn.createStatement();

            rs = stmt.executeQuery(sql);

            while (rs.next())
            {
                // JDBC matches column labels without regard to case, so BehaviorId finds the
                // BEHAVIORID column selected above.
                Object objBehaviorId = rs.getObject("BehaviorId");
                Object objRuleId = rs.getObject("RuleId");

                // Rows with a null in either column are skipped. A later row with the same
                // behavior id replaces the rule id stored for it earlier.
                if (objBehaviorId != null && objRuleId != null)
                {
                    // Rule ids of any type other than Integer or BigDecimal are skipped without
                    // notice.
                    if (objRuleId instanceof Integer)
                    {
                        Integer ruleID = (Integer)objRuleId;

                        behaviorAssignmentMap.put(objBehaviorId.toString().trim(), ruleID.toString());
                    }
                    else if (objRuleId instanceof BigDecimal)
                    {
                        // the rule id may come back as a BigDecimal; convert it to an Integer value
                        Integer ruleID = new Integer(((BigDecimal)objRuleId).intValueExact());
                        // intValueExact throws ArithmeticException for a fraction or for a value
                        // outside int range, and that exception is caught below. For example, 42
                        // becomes "42", while 42.5 ends the whole load with an error.
                        behaviorAssignmentMap.put(objBehaviorId.toString().trim(), ruleID.toString());
                    }
                }
            }
        }
        catch (SQLException e)
        {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e);
        }
        catch ( ArithmeticException e )
        {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e);
        }
        finally
        {
            try
            {
                // The result set is closed before its statement. A failure while closing is
                // rethrown with the same error text.
                if (rs != null)
                {
                    rs.close();
                }
                if ( stmt != null )
                {
                    stmt.close();
                }
            }
            catch (SQLException e)
            {
                throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e);
            }
        }
        return behaviorAssignmentMap;
    }

    /**
     * Creates a HashMap based on Rule Name, RuleId.
     * Rule name is in lowercase - for the lookup during import.
     * @return Map of Rule Name to RuleId.
     * @throws ProfitabilityManagementException if sql fails throw this exception.
     */
    @Override
    public HashMap loadRuleKeyMap()
        throws ProfitabilityManagementException
    {
        // Group ids are joined with commas to form the IN list, so groups 3 and 7 give IN (3,7).
        StringBuffer groupIds = new StringBuffer();
        ResultSet rs = null;
        Statement stmt = null;
        HashMap ruleKeyMap = new HashMap();
        Connection conn = null;
        try
        {
            IPooledConnection iPoolConn =
                server.getConnection(
                    server.getServerConfiguration().getDBHibernateConfiguration(),
                    server.getServerConfiguration().getDatabaseInfo().getDatabaseType());
            conn = iPoolConn.getConnection();

            stmt = conn.createStatement();
            for (Iterator iGroup = model.getTransactionTableGroups().iterator(); iGroup.hasNext();)
            {
                TransactionTableGroup group = (TransactionTableGroup) iGroup.next();
                if (groupIds.length() > 0)
                {
                    groupIds.append(",");
                }
                groupIds.append(group.getId());
            }
            String sql =
                "SELECT \"ID\", \"NAME\" FROM " + this.getRuleTableFullName() + " WHERE \"TABLEGROUPID\" IN (" + groupIds.toString() + ")";

            rs = stmt.executeQuery(sql);
            while (rs.next())
            {
                // getInt returns 0 for a SQL NULL, so the null test on Id never removes a row.
                // Only a null name skips one.
                Integer Id = new Integer( rs.getInt("Id"));
                String sName = rs.getString("Name");
                // The first rule for each lower-cased name is kept. The duplicate test uses the
                // name before trimming, but the stored key is trimmed. So "rent" then "Rent " are
                // tested as different names, yet both are stored under "rent", and the later one
                // overwrites the earlier.
                if (Id != null && sName != null && !ruleKeyMap.containsKey(sName.toLowerCase(Locale.getDefault())))
                {
                    log.debug("Loaded Rule name: " + sName.toString());
                    ruleKeyMap.put(sName.toLowerCase(Locale.getDefault()).trim(), Id.toString());
                }
            }

        }
        catch (SQLException e)
        {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Importer.Load.RuleKey.Map.ERROR.txt"), e);
        }
        finally
        {
            try
            {
                if (rs != null)
                {
                    rs.close();
                }
                if ( stmt != null )
                {
                    stmt.close();
                }
            }
            catch (SQLException e)
            {
                log.error(e);
                throw new ProfitabilityManagementException(Resources.getString("Importer.Load.RuleKey.Map.ERROR.txt"), e);
            }
        }
        return ruleKeyMap;
    }

    @Override
    public StringBuilder getSuccessMessage()
    {
        // A new empty builder is returned on each call.
        return new StringBuilder(); // we don't need to provide any information
    }

    private Model model = null;
    private IServer server = null;

    
    /**
     * Opened in beforeImport, written by addRowToDatabase and closed in finishImport. It is null
     * until beforeImport runs.
     */
    private PrintWriter out = null; // the output stream to the file
    private String fileName = "";
    private String tableName = "";
    private int type = 0;

    /**
     * Fixed names in the user's home folder: the data file written during the import, and the bad
     * file that is checked after a positive return code.
     */
    private static final String bcpFileName = "BCP_FILE.bcp";
    private static final String badBCPFileName = "BCP_FILE.bad";


    /**
     * This field is static, so every ORACLEImporter instance shares the newline state. Rows added
     * through two instances in turn affect each other's line breaks.
     */
    private static boolean bStart = true;

    // log
    private static final Log log = LogFactory.getLog(ORACLEImporter.class);
    /**
     * These separators, read from system properties, are used to build the file paths and the
     * lines of the control file.
     */
    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
