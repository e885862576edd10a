/*
 * Loads rows into a SQL Server table in bulk by writing them to a pipe-delimited staging file and
 * then loading that file in one step. beforeImport must run first: it takes a pooled connection,
 * picks the target table from the type code and opens the staging file in the user's home folder.
 * addRowToDatabase then appends one line per call. finishImport closes the file, runs either a
 * BULK INSERT statement over the shared connection or the external bcp tool, commits, closes the
 * connection and deletes the staging file. The two load*Map methods query existing rows through
 * the same connection, so they also depend on beforeImport having run.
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

public class SQLSERVERImporter implements IDbBulkImporter 
{
    		
	/**
	 * Set only by the two-argument constructor; beforeImport dereferences server, so an instance
	 * built with the default constructor needs both fields before use.
	 */
	private Model model;
	private IServer server;
	
	/**
	 * Obtained in beforeImport, shared by finishImport and both load*Map methods, and committed
	 * and closed at the end of finishImport.
	 */
	private Connection conn = null;
    /**
     * Writer over the staging file: opened in beforeImport, written by addRowToDatabase, closed at
     * the start of finishImport.
     */
    private PrintWriter  out = null;
	private String fileName = "";
	private String outFile = "";
	/**
	 * Stays empty for a type code other than 1 or 2 on a fresh instance.
	 */
	private String tableName = "";
    private int type = 0;
    
    private static final String bcpFileName = "BCP_FILE.bcp";
  	private static final String outFileName = "BCP_LOGFILE.log";
  	
	private static final Log log = LogFactory.getLog(SQLSERVERImporter.class);
	
	private StringBuilder status = new StringBuilder();

	/** 
     * Default constructor
     */
	public SQLSERVERImporter()
	{
		
	}
	
	public SQLSERVERImporter(IServer  server, Model model)
	{
		this.server = server;
		this.model = model;
	}

	/**
	 * The connection is taken before the table is chosen and the file opened, so a connection
	 * failure leaves type, tableName and the writer untouched.
	 */
	public void beforeImport(int type)
			throws ProfitabilityManagementException 
	{
		try
		{
			IPooledConnection iPoolConn = server.getConnection(server.getServerConfiguration().getDBHibernateConfiguration(), server.getServerConfiguration().getDatabaseInfo().getDatabaseType());
			conn = iPoolConn.getConnection();
		}
		catch (ProfitabilityManagementException e)
		{
			log.error(e);
			throw e; 
		}

	    this.type = type;
	    
        // Any other code leaves tableName as it was: empty on a new instance, or the previous
        // table when the instance is reused.
        switch(type)
        {
           case 1:
	       		tableName = "AssignmentRule";
	       		break;
           case 2:
           		tableName = "BehaviorAssignment";
           		break;
        }

   		// With user.home "/home/u" and separator "/", the staging file is "/home/u/BCP_FILE.bcp"
   		// and the error file "/home/u/BCP_LOGFILE.log".
   		String userHome = System.getProperty("user.home");
		fileName = userHome + System.getProperty("file.separator") + bcpFileName;
		outFile = userHome + System.getProperty("file.separator") + outFileName;
		
        try
        {
        	// FileWriter truncates an existing file, so rows left from an earlier run are
        	// discarded.
        	out = new PrintWriter(new FileWriter(fileName));
        }
        catch(IOException e)
        {
        	log.error(e);
        	String message = MessageFormat.format(Resources.getString("Importer.BCP.File.Not.Found.fmt"), tableName);
         	throw new ProfitabilityManagementException(message, e);
        }
        
	}



	public void finishImport() throws ProfitabilityManagementException 
	{
		log.debug("finishImport()");
		Statement stmt = null;
		// Closing flushes and releases the staging file before the server or bcp reads it.
		out.close();
		
		try 
		{   
			ModelDatabaseInfo dbInfo = server.getServerConfiguration().getDatabaseInfo();
	    	boolean isDBServerLocal = isDBServerLocal(dbInfo);
	    	
	        if(isDBServerLocal)
	        {
	    		// MessageFormat turns each doubled quote into one quote. With database "Prof" and
	    		// table AssignmentRule this gives bulk insert Prof..AssignmentRule FROM
	    		// '/home/u/BCP_FILE.bcp' WITH (...), where the path is opened by the database
	    		// server itself.
	    		String bulkInsert = "bulk insert {0}..{1} FROM ''{2}'' WITH (BATCHSIZE=10000, FIELDTERMINATOR = ''|'', TABLOCK, ERRORFILE = ''{3}'' )";

	    		String bulkString = MessageFormat.format(bulkInsert, dbInfo.getDatabaseSchemaName(), tableName, fileName, outFile);
	    		// The error file and its .Error.Txt control file left by an earlier load are
	    		// removed first, since BULK INSERT will not write to existing ones.
	    		new File(outFile).delete();
	    		new File(outFile + ".Error.Txt").delete();
	            stmt = conn.createStatement(); 
	            stmt.execute(bulkString);
	        }
	        else
	        {
	            // The remote path needs the bcp tool's folder; without BCP_HOME the load stops
	            // before any command is built.
	            String bcpHome = System.getenv("BCP_HOME");
	            if (bcpHome == null)
	            {
	            	
	            	String error = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.HOME.Not.Defined.ERROR.fmt"), 
	            														"BCP_HOME");
	            	
	            	throw new ProfitabilityManagementException(error);
	            }
	            // Builds a command such as "<BCP_HOME>/bcp" Prof.dbo.AssignmentRule in
	            // "/home/u/BCP_FILE.bcp" -Shost,1433 -b64 -U<user> -P<password> -c -t"|".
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
	           	String sPort = dbInfo.getPort();
	        	// The port is added after a comma only when non-empty, so -Shost alone uses the
	        	// server's default.
	        	if ( sPort.length() > 0)
	        	{
	        		bcpCommand.append("," + sPort);
	           	}
	           	// -b64 makes bcp commit every 64 rows.
	           	bcpCommand.append(" -b64");
	        	//If using SSPI, then no need to use -U and -P
	    		if (!dbInfo.getUseSSPI())
	    		{
	        		bcpCommand.append(" -U");
	           		bcpCommand.append(dbInfo.getUsername());
	        		bcpCommand.append(" -P");
	        		bcpCommand.append(dbInfo.getPassword());
	    		}
	    		else
	    		{
	        		// -T asks bcp for a trusted connection in place of a user name and password.
	        		bcpCommand.append(" -T");
	    		}
	        	// -c loads in character mode and -t sets the pipe as field terminator, matching
	        	// the separator written by addRowToDatabase.
	        	bcpCommand.append(" -c -t\"|\""); 
	        	
	            BulkInsertExecutant executant = new BulkInsertExecutant();
	            String[] envArr = null;
	            int bulkInsertExecutantReturnValue;
	            
	    		try
	    		{
	    			// A positive return value counts as failure; the executant's collected output
	    			// becomes the message of a plain Exception, which the generic catch below
	    			// wraps.
	    			bulkInsertExecutantReturnValue = executant.execute(bcpCommand, envArr, true);
	    			if (bulkInsertExecutantReturnValue > 0)
	    			{
	    				StringBuilder errors = executant.getInformation();
	    				throw new Exception(errors.toString());
	    			}
	    		}
	    		
	    		catch(ProfitabilityManagementException e)
	    		{
	    			log.error(e);
	    			StringBuilder errorMessage = new StringBuilder();
	    			errorMessage.append(Resources.getString("BulkInsertExecutant.Error.txt"));
	    			errorMessage.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
	    			errorMessage.append(LINE_SEPARATOR);
					String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.SQLSERVER.fmt"), "BCP_HOME");
					errorMessage.append(inValidPath);
					errorMessage.append(LINE_SEPARATOR);
					errorMessage.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));
	    			e.setMessage(errorMessage.toString());
	    			throw e;
	    		}
	    		catch(Exception e)
	    		{
	    			log.error(e);
	    			StringBuilder errorMessage = new StringBuilder();
	    			errorMessage.append(Resources.getString("BulkInsertExecutant.Error.txt"));
	    			errorMessage.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
	    			errorMessage.append(LINE_SEPARATOR);
					String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.SQLSERVER.fmt"), "BCP_HOME");
					errorMessage.append(inValidPath);
					errorMessage.append(LINE_SEPARATOR);
					errorMessage.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));
	    			throw new ProfitabilityManagementException(errorMessage.toString(), e);
	    		}
	        }
		} 
		catch (SQLException e) 
		{
			log.error(e);
			StringBuilder builder = new StringBuilder();
			builder.append(Resources.getString("BulkInsertExecutant.Error.txt"));
			builder.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
			builder.append(LINE_SEPARATOR);
			String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.SQLSERVER.fmt"), "BCP_HOME");
			builder.append(inValidPath);
			builder.append(LINE_SEPARATOR);
			builder.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));
			throw new ProfitabilityManagementException(builder.toString(), e);
		}
		catch(ProfitabilityManagementException e)
		{
			log.error(e);
			throw e;
		}
		catch(Exception e)
		{
			log.error(e);
			StringBuilder builder = new StringBuilder();
			builder.append(Resources.getString("BulkInsertExecutant.Error.txt"));
			builder.append(Resources.getString("Importer.BULK.LOAD.Failure.Possible.Reason.txt"));
			builder.append(LINE_SEPARATOR);
			String inValidPath = MessageFormat.format(Resources.getString("Importer.BULK.LOAD.Failure.Reason.One.SQLSERVER.fmt"), "BCP_HOME");
			builder.append(inValidPath);
			builder.append(LINE_SEPARATOR);
			builder.append(Resources.getString("Importer.BULK.LOAD.Failure.Reason.Two.txt"));
			throw new ProfitabilityManagementException(builder.toString(), e);
		}
		finally
		{
			// Commit and close run after success and failure alike; an exception thrown here
			// replaces whatever the try block threw.
			if (conn != null)
			{
				try
				{
					conn.commit();
					conn.close();
					if (stmt != null)
					{
						stmt.close();
					}
				}
				catch (SQLException  e)
				{
					log.error(e);
					throw new ProfitabilityManagementException(Resources.getString("Importer.BULK.LOAD.Failure.Reason.txt"), e);
				}
			}

			// Remove the file
            File file = new File(fileName);
            file.delete();
		}
	}

	/**
	 * Compares the configured host with the COMPUTERNAME variable, ignoring case. When the
	 * variable is unset, equalsIgnoreCase gets null and returns false, and a host given as
	 * "localhost" or an address also fails to match, so those cases take the bcp path.
	 */
	private boolean isDBServerLocal(ModelDatabaseInfo dbInfo)
	{
    	String computerName = System.getenv("COMPUTERNAME");
    	String dbHostName = dbInfo.getHostName();
    	if(dbHostName.equalsIgnoreCase(computerName))
    	{
    		return true;	
    	}
    	
    	return false;
	}
	/**
	 * Fixed name used by loadBehaviorAssignmentMap; it carries no database name, so it resolves
	 * against the connection's current database.
	 */
	public String getAssociationTableFullName() 
	{
		return "[dbo].[BehaviorAssignment]";
	}


	public String getRuleTableFullName() 
	{
		return "[dbo].[AssignmentRule]";
	}
	
	public StringBuilder getSuccessMessage() 
	{
		return status;
	}

	/**
	 * Joins the values with "|" on one line: Strings and Integers are printed, while other types
	 * and null print nothing but still get their separator. For ["R1", 5, null] the line is
	 * "R1|5|"; an empty list writes an empty line.
	 */
	public void addRowToDatabase(ArrayList values)
			throws ProfitabilityManagementException 
	{
        int index = 1;
       
        Iterator iter = values.iterator();
        
        while ( iter.hasNext())
        {
            Object element = iter.next();
            if (element instanceof String)
            {
              out.print((String)element);
            }
            else if (element instanceof Integer)
            {
                out.print((Integer) element);
            }

            // The post-increment compares the position before counting, so no separator follows
            // the last value.
            if( index++ < values.size())
            {
            	out.print("|");
            }
        }
        out.println();
        // Each row is flushed at once, so lines written before a failure are already in the file.
        out.flush();
	}
	
    /**
     * Maps trimmed BehaviorId text to RuleId text for the current model. Rows with a null id, or a
     * RuleId that is not an Integer, are skipped; a repeated BehaviorId keeps the later row's
     * RuleId.
     */
    public HashMap loadBehaviorAssignmentMap()
    							throws ProfitabilityManagementException
	{
		String sql = "SELECT [BehaviorId], [RuleId] FROM "+ getAssociationTableFullName() + " WHERE [ModelId]=" + model.getId().toString();
		Statement stmt = null;
		ResultSet rs = null;
		
		HashMap behaviorAssignmentMap = new HashMap();
		
		try
		{
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);
	       
			while (rs.next()) 
	       	{
				Object objBehaviorId = rs.getObject("BehaviorId"); 
			    Object objRuleId = rs.getObject("RuleId"); 
			    
			   
			    if(objBehaviorId != null && objRuleId != null && (objRuleId instanceof Integer))
			    {
			    	Integer ruleID = (Integer) objRuleId;
			        behaviorAssignmentMap.put(objBehaviorId.toString().trim(), ruleID.toString());
			    }
	       	}
		}
		catch (SQLException e)
		{
			log.error(e);
			throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e);	
		}
		finally
		{
			try
			{
				if (rs != null)
				{
					rs.close();
				}
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException e)
			{
				log.error(e);
				throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e);	
			}
		}
		return behaviorAssignmentMap;
	}
	

	/**
	 * Joins the model's table group ids with commas, e.g. groups 3 and 7 give "3,7", and maps each
	 * rule name in those groups, lowercased with the default locale and trimmed, to its Id as
	 * text.
	 */
	public HashMap loadRuleKeyMap()
    							throws ProfitabilityManagementException
	{
		StringBuffer groupIds = new StringBuffer();
	    ResultSet rs = null;
	    Statement stmt = null;
		HashMap ruleKeyMap = new HashMap();
	
		
		try
		{
			stmt = conn.createStatement();
			
			Iterator iGroup = model.getTransactionTableGroups().iterator();
			while(iGroup.hasNext())
			{
				TransactionTableGroup group = (TransactionTableGroup) iGroup.next();
				if(groupIds.length() > 0)
				{
					groupIds.append(",");
				}
				groupIds.append(group.getId());
			}
	
			String sql = "SELECT [Id], [Name] FROM "+ getRuleTableFullName() +
							" WHERE  [TableGroupId] IN (" + groupIds.toString() + ")";
			rs = stmt.executeQuery(sql);
		  
			while (rs.next())
			{
	           
		        // getInt yields 0 for a SQL NULL, so Id is never null here and rows are filtered
		        // on Name alone.
		        Integer Id =  new Integer(rs.getInt("Id"));
		        String sName = rs.getString("Name");
	            // Names equal apart from case keep the first row's Id; the check uses the
	            // untrimmed lowercased name while the stored key is trimmed.
	            if(Id != null && sName != null && 
	               !ruleKeyMap.containsKey(sName.toLowerCase(Locale.getDefault())))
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
				if (stmt != null)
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




	/**
	 * Returns the code passed to the last beforeImport, or 0 before any call.
	 */
	public int getImportIntoTableType() 
	{
		return type;
	}

    /**
     * Puts each hint in the failure messages on its own line.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
