/*
 * Loads rows into one of two SQL Server tables by first writing them to a pipe-delimited staging
 * file in the user's home directory and then loading that file in one step. beforeImport opens a
 * pooled connection, picks the target table from a type code and opens the file writer.
 * addRowToDatabase appends one line per row. finishImport closes the writer and loads the file
 * with a BULK INSERT statement when the database host name matches this machine's COMPUTERNAME, or
 * by running the bcp utility from BCP_HOME otherwise. The two lookup loaders read existing rules
 * and assignments for the current model over the same connection, so they also need beforeImport
 * to have run first; finishImport commits, closes that connection and deletes the staging file.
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

public class SQLSERVERImporter implements IDbBulkImporter {

    /**
     * Leaves server and model null, and beforeImport and both loaders dereference them, so a
     * working importer needs the two-argument constructor.
     */
    public SQLSERVERImporter() {
    }

    /**
     * Constructor
     * @param server IServer for the current server
     * @param model Model used to restrict imported data.
     */
    public SQLSERVERImporter(IServer server, Model model) {
        this.server = server;
        this.model = model;
    }

    /**
     * Gets the import type value.
     * Before finishing the import and committing the data to the database, the importer needs to perform
     * specific actions based on the table to be imported into.
     * 
     * @return int representing the type of table to import into (e.g., AssignmentRule or BehaviorAssignment table)
     */
    @Override
    public int getImportIntoTableType () {
    	// Returns the code stored by beforeImport, or 0 if beforeImport has not run.
    	return type;
    }
    /**
     * Set by beforeImport, shared by the loaders, and committed and closed in finishImport.
     */
    private Connection conn = null;
    /**
     * Opened by beforeImport and closed at the start of finishImport; addRowToDatabase needs it
     * open.
     */
    private PrintWriter out = null;
    private String fileName = "";
    private String outFile = "";
    /**
     * Stays "" or keeps its earlier value when the type code is neither 1 nor 2.
     */
    private String tableName = "";
    private int type = 0;
    private Model model;
    private IServer server;
    /**
     * Both file names are fixed under user.home, so each import writes over the previous staging
     * file.
     */
    private static final String bcpFileName = "BCP_FILE.bcp";
    private static final String outFileName = "BCP_LOGFILE.log";

    @Override
    public void beforeImport(int type) throws ProfitabilityManagementException {
        try {
            // Any failure is logged and rethrown before the type, table or file are touched.
            IPooledConnection iPoolConn = server.getConnection(server.getServerConfiguration().getDBHibernateConfiguration(), server.getServerConfiguration().getDatabaseInfo().getDatabaseType());
            conn = iPoolConn.getConnection();
        }
        catch (ProfitabilityManagementException e) {
            log.error(e);
            throw e;
        }

         this.type = type;
         // Code 1 targets AssignmentRule and 2 targets BehaviorAssignment; no other code changes
         // tableName.
         switch (type) {
         case 1: // rule table
             tableName = "AssignmentRule";
             break;
         case 2: // behavior assignment table
             tableName = "BehaviorAssignment";
             break;
         }

        /*
         * open streams
         */
        String sasCodeFolder = System.getProperty("user.home");

        // For example, a home of /home/u with separator / gives /home/u/BCP_FILE.bcp and
        // /home/u/BCP_LOGFILE.log.
        fileName = sasCodeFolder + System.getProperty("file.separator") + bcpFileName;
        outFile  = sasCodeFolder + System.getProperty("file.separator") + outFileName;

        try {
            // FileWriter truncates an existing file; if it cannot be opened, the error message
            // names the target table.
            out = new PrintWriter(new FileWriter(fileName));
        }
        catch (IOException e) {
            log.error(e);
            String message = MessageFormat.format(Resources.getString("Importer.BCP.File.Not.Found.fmt"), tableName);
            throw new ProfitabilityManagementException(message, e);
        }

    }

    @Override
    public void finishImport() throws ProfitabilityManagementException {
        log.debug("finishImport()");

        Statement stmt = null;

        // Closing first flushes all rows and releases the file before the database or bcp reads
        // it; a null writer here means beforeImport was skipped.
        out.close();

        try {
            ModelDatabaseInfo dbInfo = server.getServerConfiguration().getDatabaseInfo();
            boolean isDBServerLocal = isDBServerLocal(dbInfo);
            if (isDBServerLocal) { // Db server is on the same host
            	                   // use BULK INSERT sql insert statement
            	final String bulkInsert = "bulk insert {0}..{1} FROM " +
                                          "''{2}'' WITH " +
                                          "(BATCHSIZE=10000, FIELDTERMINATOR = ''|'', TABLOCK, " +
                                          "ERRORFILE = ''{3}'' )";

            	String bulkString =
            			MessageFormat.format(bulkInsert,
                        		             dbInfo.getDatabaseSchemaName(),
                        		             tableName,
                        		             fileName,
                        		             outFile);

                // The error file and its .Error.Txt control file left by an earlier load are
                // removed first, since BULK INSERT will not write to existing ones.
                new File(outFile).delete();
                new File(outFile + ".Error.Txt").delete();
                stmt = conn.createStatement();
                stmt.execute(bulkString);
            }
            else { // Db server is on a different host

            	// Construct SQL Server command to add the specified text file as a data file
        		String bcpHome = System.getenv("BCP_HOME");

        		// Checks if "BCP_HOME" is set - if not, report an error
        		if (bcpHome == null) {
            		// This exception is caught by the outer ProfitabilityManagementException
            		// handler and rethrown unchanged.
            		final String error = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.HOME.Not.Defined.ERROR.fmt"), "BCP_HOME");
            		throw new ProfitabilityManagementException(error);
    		    }

                StringBuilder bcpCommand = new StringBuilder();
                bcpCommand.append("\"");
                bcpCommand.append(bcpHome);
                bcpCommand.append(System.getProperty("file.separator"));
                bcpCommand.append("bcp");
                bcpCommand.append("\"");
                bcpCommand.append(" ");
                bcpCommand.append(dbInfo.getDatabaseSchemaName());
                bcpCommand.append(".dbo.");
                bcpCommand.append(tableName);
                bcpCommand.append(" in ");
                bcpCommand.append("\"");
                bcpCommand.append(fileName);
                bcpCommand.append("\"");
                bcpCommand.append(" -S");
                bcpCommand.append(dbInfo.getHostName());
                bcpCommand.append(" -b64");
                // SQL logins pass the user and password with -U and -P; SSPI instead uses a
                // trusted connection with -T.
                if (dbInfo.getUseSSPI() == false) {
                    bcpCommand.append(" -U");
                    bcpCommand.append(dbInfo.getUsername());
                    bcpCommand.append(" -P");
                    bcpCommand.append(dbInfo.getPassword());
                }
                else {
                    bcpCommand.append(" -T");
                }
                bcpCommand.append(" -c -t\"|\"");

                BulkInsertExecutant executant = new BulkInsertExecutant();

                String[] envArr = null;
                int bulkInsertExecutantReturnValue = 0;

                try {
                	// Only a return value above zero counts as failure; the executant's collected
                	// output becomes the message of a plain Exception, which the catch below
                	// wraps.
                	bulkInsertExecutantReturnValue =  executant.execute(bcpCommand, envArr, true);
                	if (bulkInsertExecutantReturnValue > 0) {

                		StringBuilder errors = executant.getInformation();
                		throw new Exception(errors.toString());
                	}
                }
                catch (ProfitabilityManagementException e) {
                	log.error(e);

                    StringBuilder errorBuilder = new StringBuilder();
                    // Preparing the error message
                    errorBuilder.append(Resources.getString("BulkInsertExecutant.Error.txt"));
                    errorBuilder.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
                    errorBuilder.append(LINE_SEPARATOR);

           		    String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.SQLSERVER.fmt"), "BCP_HOME");
                    errorBuilder.append(inValidPath);
                    errorBuilder.append(LINE_SEPARATOR);
                    errorBuilder.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));

                    e.setMessage(errorBuilder.toString());
                    throw e;
                }
                catch(Exception e) {
                	log.error(e);

                    StringBuilder errorBuilder = new StringBuilder();
                    // Preparing the error message
                    errorBuilder.append(Resources.getString("BulkInsertExecutant.Error.txt"));
                    errorBuilder.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
                    errorBuilder.append(LINE_SEPARATOR);

             	    String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.SQLSERVER.fmt"), "BCP_HOME");
                    errorBuilder.append(inValidPath);
                    errorBuilder.append(LINE_SEPARATOR);
                    errorBuilder.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));

                    throw new ProfitabilityManagementException(errorBuilder.toString(), e);
                }
            }
        }
        catch (SQLException e) {
        	log.error(e);

            StringBuilder errorBuilder = new StringBuilder();
            // Preparing the error message
            errorBuilder.append(Resources.getString("BulkInsertExecutant.Error.txt"));
            errorBuilder.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
            errorBuilder.append(LINE_SEPARATOR);

    	    String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.SQLSERVER.fmt"), "BCP_HOME");
            errorBuilder.append(inValidPath);
            errorBuilder.append(LINE_SEPARATOR);
            errorBuilder.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));

            throw new ProfitabilityManagementException(errorBuilder.toString(), e);
        }
        catch (ProfitabilityManagementException e) {
        	log.error(e);
        	throw e;
        }
        catch (Exception e) {
            log.error(e);
            StringBuilder errorBuilder = new StringBuilder();
            // Preparing the error message
            errorBuilder.append(Resources.getString("BulkInsertExecutant.Error.txt"));
            errorBuilder.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
            errorBuilder.append(LINE_SEPARATOR);

    	    String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.SQLSERVER.fmt"), "BCP_HOME");
            errorBuilder.append(inValidPath);
            errorBuilder.append(LINE_SEPARATOR);
            errorBuilder.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));

            throw new ProfitabilityManagementException(errorBuilder.toString(), e);
        }
        finally {
            // This commit runs on both success and failure, and any SQLException here replaces the
            // exception the try block was already throwing.
            if (conn != null) {
                try {
                    
                	conn.commit();
                	
                    conn.close();


                    if (stmt != null) {
                        stmt.close();                      
                    }

                } catch (SQLException e) {
                    log.error(e);
                    throw new ProfitabilityManagementException(Resources.getString("Importer.BULK.LOAD.Failure.Reason.txt"), e);
                }
            }

            // delete bcp file
            File file = new File(fileName);
            // The staging file is deleted whatever the outcome, so a retry must start again at
            // beforeImport.
            file.delete();

        }
    }

    /**
     * Matches case-insensitively, so "DBHOST" and "dbhost" count as local; if COMPUTERNAME is
     * unset, equalsIgnoreCase(null) is false and the remote bcp path is used. An IP address or
     * "localhost" never matches a machine name.
     */
    private boolean isDBServerLocal(ModelDatabaseInfo dbInfo) {
        String computerName = System.getenv("COMPUTERNAME");
        String dbHostName = dbInfo.getHostName();
        if (dbHostName.equalsIgnoreCase(computerName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bracket-quoted dbo names used only in the loader queries, not in the load commands.
     */
    public String getAssociationTableFullName() {
        return "[dbo].[BehaviorAssignment]";
    }

    public String getRuleTableFullName() {
        return "[dbo].[AssignmentRule]";
    }

    /**
     * Returns the live builder rather than a copy, so the caller shares it with this importer.
     */
    public StringBuilder getSuccessMessage() {
        return status;
    }

    /**
     * Joins the values with "|" on one line and flushes after each row; values that are neither
     * String nor Integer, null included, print nothing but keep their separator, so ["a", 5, null]
     * writes "a|5|".
     */
    public void addRowToDatabase(ArrayList values) throws ProfitabilityManagementException {
        int index = 1;
        for (Iterator iter = values.iterator(); iter.hasNext();) {
            Object element = iter.next();
            if (element instanceof String) {
                out.print((String) element);
            }
            else if (element instanceof Integer) {
                out.print((Integer) element);

            }

            if (index++ < values.size()) {
                out.print("|");
            }
        }
        out.println();
        out.flush();

    }

    public HashMap loadBehaviorAssignmentMap() throws ProfitabilityManagementException {
        // The model id is concatenated into the SQL text, and the query runs on the connection
        // opened by beforeImport.
        final String sql = "SELECT [BehaviorId], [RuleId] FROM " + getAssociationTableFullName() + " WHERE [ModelId]=" + model.getId().toString();
        Statement stmt = null;
        ResultSet rs = null;
        HashMap behaviorAssignmentMap = new HashMap();
        
        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            while (rs.next()) {
                Object objBehaviorId = rs.getObject("BehaviorId");
                Object objRuleId = rs.getObject("RuleId");
                
                // Rows with a null id or a non-Integer RuleId are skipped; for example, BehaviorId
                // "B7 " with RuleId 12 maps "B7" to "12", and a later row for the same behavior
                // replaces an earlier one.
                if (objBehaviorId != null && objRuleId != null && objRuleId instanceof Integer){
                    Integer ruleID = (Integer)objRuleId;
                    behaviorAssignmentMap.put(objBehaviorId.toString().trim(), ruleID.toString());
                }
          
            }
        } catch (SQLException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt") , e);
        }
        finally{
            // close resultset and statement
            try { 
                // The ResultSet is closed before its Statement; a failure while closing is wrapped
                // in the same error text as a failed query.
                if (null != rs )   {
                    rs.close();
                }
                if (null != stmt )  {
                    stmt.close();
                }  
            } catch (SQLException e1) {
                log.error(e1);
                throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt") , e1);
            }
        }

        return behaviorAssignmentMap;
    }

    public HashMap loadRuleKeyMap() throws ProfitabilityManagementException {
        StringBuffer groupIds = new StringBuffer();
        ResultSet rs = null;
        Statement stmt = null;
        Iterator iGroup = null;
        HashMap ruleKeyMap = new HashMap();

        try {
            stmt = conn.createStatement();

            // Collects the model's group ids as a comma list, so groups 3 and 5 give "3,5" for the
            // IN clause.
            for (iGroup = model.getTransactionTableGroups().iterator(); iGroup.hasNext();) {
 
                TransactionTableGroup group = (TransactionTableGroup) iGroup.next();
                if (groupIds.length() > 0) {
                    groupIds.append(",");
                }

                groupIds.append(group.getId());
                
            }
            
            final String sql = "SELECT [Id], [Name] FROM " + getRuleTableFullName() + " WHERE " + " [TableGroupId] IN (" + groupIds.toString() + ")";

            rs = stmt.executeQuery(sql);
 
            while (rs.next()) {
            	
            	// getInt returns 0 for a SQL NULL, so the id is never null here.
            	Integer Id        = new Integer(rs.getInt("Id"));
            	String sName     = rs.getString("Name");

                // Keys are names lowercased with the default locale and trimmed, so " Rule A" with
                // id 42 maps "rule a" to "42"; a name already present as a key is not stored
                // again.
                if (Id != null && sName != null && !ruleKeyMap.containsKey(sName.toLowerCase(Locale.getDefault())) ) {
                	log.debug("Loaded Rule name: " + sName.toString());
                	ruleKeyMap.put(sName.toLowerCase(Locale.getDefault()).trim(), Id.toString());
                }
          
            }
        } catch (SQLException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Importer.Load.RuleKey.Map.ERROR.txt") , e);
        }
        finally{
            // close resultset and statement
            try { 
                if (null != rs )   {
                    rs.close();
                }
                if (null != stmt )  {
                    stmt.close();
                }  
            } catch (SQLException e1) {
                log.error(e1);
                throw new ProfitabilityManagementException(Resources.getString("Importer.Load.RuleKey.Map.ERROR.txt") , e1);
            }
        }

        return ruleKeyMap;
    }

    private static final Log log = LogFactory.getLog(SQLSERVERImporter.class);
    private StringBuilder status = new StringBuilder();
    /**
     * Separates the reason lines in the error messages built by finishImport.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
