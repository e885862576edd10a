/*
 * Creates, deletes, upgrades and registers the SAS model database by running SAS programs through
 * SasWorkspaceService. It also writes the database version number through a pooled JDBC
 * connection. Each of the three database programs is read from the configured code folder and
 * prefixed with the model library's LIBNAME statement and a %let that sets _pmmodel to its libref.
 * Every literal &_Repository in the program is then replaced by the repository name before it
 * runs. Version changes go through updateDB, which shares one piece of state, previousVersion:
 * updateDataVersion records the stored version before overwriting it, and rollBackDataVersion
 * writes that recorded value back. A rollback therefore restores a real value only after an update
 * on the same instance; before that it writes -1.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SAS9xModelDBService implements IModelDatabaseService
{
	/**
     * The logger for this class
     */
	private static final Log log = LogFactory.getLog(SAS9xModelDBService.class);
		
	/**
	 * Supplies the workspace for SasWorkspaceService, the connection info for table registration
	 * and the JDBC connections used for version updates.
	 */
	private IServer server = null;
	/**
	 * Holds the version read from the table before the last update; -1 until then, and
	 * rollBackDataVersion writes this value.
	 */
	private Integer previousVersion = new Integer(-1);

	private static final String codeFileExtn = ".sas";
	/**
	 * Libref placed in the version SQL text when the configuration has no model library.
	 */
	private static final String DEFAULT_LIBREF = "PMMODEL";
	/**
	 * SAS9xModelDBService Constructor
	 * @param server
	 */
	public SAS9xModelDBService(IServer server)
	{
		super();
		this.server = server;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#createDatabase()
	 */
	@Override
	public ArrayList createDatabase(IServerConfiguration config) throws CodeExecutionException 
	{
		// A new workspace service is made on each call; it reads the program file and runs the
		// assembled code.
		SasWorkspaceService service = new SasWorkspaceService(server);
		
		try 
		{
			String codeFileName = "CreateDatabase.sas";
			StringBuffer codeBuffer = service.readTextFile(config.getSasCodeFolder(), codeFileName);
	        
	        // Inserting at offset 0 puts the LIBNAME statement and the _pmmodel macro variable
	        // ahead of the file's code, so both are defined before any of it runs.
	        codeBuffer.insert(0, config.getModelLibrary().getLibnameStatement() 
	        		+ LINE_SEPARATOR + "%let _pmmodel=" + config.getModelLibrary().getLibref() + ";" + LINE_SEPARATOR);
	        
	        String code = codeBuffer.toString();
	        // This is a plain Java string replace done before SAS sees the code. Every occurrence
	        // of &_Repository becomes the repository name, and SAS macro resolution never handles
	        // it.
	        code = code.replace("&_Repository", config.getRepository().getName());
	        
	        
			// The list returned by executeCode is passed back to the caller unchanged.
			return service.executeCode(code);
		} 
		catch (CodeExecutionException e) 
		{
			// Execution failures are logged and rethrown as they are. Any other
			// ProfitabilityManagementException from reading or running the code is wrapped in a
			// CodeExecutionException with the cannot-load message.
			log.error(e);
			throw e;
		} 
		catch (ProfitabilityManagementException e) 
		{
			log.error(e);
			throw new CodeExecutionException(Resources.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"), e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#deleteDatabase()
	 */
	@Override
	public ArrayList deleteDatabase(IServerConfiguration config) throws CodeExecutionException 
	{
		// Follows the same steps as createDatabase, using DeleteDatabase.sas as the program.
		SasWorkspaceService service = new SasWorkspaceService(server);
		
		try 
		{
			String codeFileName = "DeleteDatabase.sas";
			StringBuffer codeBuffer = service.readTextFile(config.getSasCodeFolder(), codeFileName);
	        
	        codeBuffer.insert(0, config.getModelLibrary().getLibnameStatement() 
	        		+ LINE_SEPARATOR + "%let _pmmodel=" + config.getModelLibrary().getLibref() + ";" + LINE_SEPARATOR);
	        
	        String code = codeBuffer.toString();
	        code = code.replace("&_Repository", config.getRepository().getName());
	        
	        
			return service.executeCode(code);
		} 
		catch (CodeExecutionException e) 
		{
			log.error(e);
			throw e;
		} 
		catch (ProfitabilityManagementException e) 
		{
			log.error(e);
			throw new CodeExecutionException(Resources.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"), e);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#updateDatabase()
	 */
	@Override
	public ArrayList updateDatabase(IServerConfiguration config, int version) throws CodeExecutionException 
	{
		SasWorkspaceService service = new SasWorkspaceService(server);
		
		try 
		{
			// The version number selects the program: version 3 reads UpdateDatabase_3.sas from
			// the code folder.
			String codeFileName = "UpdateDatabase_" + version + ".sas";
			StringBuffer codeBuffer = service.readTextFile(config.getSasCodeFolder(), codeFileName);
	        
	        codeBuffer.insert(0, config.getModelLibrary().getLibnameStatement() 
	        		+ LINE_SEPARATOR + "%let _pmmodel=" + config.getModelLibrary().getLibref() + ";" + LINE_SEPARATOR);
	        
	        String code = codeBuffer.toString();
	        code = code.replace("&_Repository", config.getRepository().getName());
	        
	        
			return service.executeCode(code);
		} 
		catch (CodeExecutionException e) 
		{
			log.error(e);
			throw e;
		} 
		catch (ProfitabilityManagementException e) 
		{
			log.error(e);
			throw new CodeExecutionException(Resources.getString("ModelDatabaseService.Error.CannotLoadDatabaseCode.txt"), e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#databaseExists()
	 */
	@Override
	public boolean databaseExists(IServerConfiguration config)
	{
		// Returns false when the model library lists no tables and true when it lists at least
		// one.
		if (config.getModelLibrary().getTables().size() == 0)
			return false;
		
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService#registerTables()
	 */
	@Override
	public ArrayList registerTables(SASLibrary library) throws CodeExecutionException 
	{
		StringBuffer code = new StringBuffer();
		// The library writes its table registration code into the buffer using the server's
		// connection info, and the resulting SAS code runs in one execution.
		library.writeCreateTableRegistrationCode(code, null, server.getConnectionInfo());
		
		SasWorkspaceService service = new SasWorkspaceService(server);
		
		return service.executeCode(code.toString());
	}
	
	/**
	 * Roll the database version back to the version recorded by the last update.
	 * 
	 * @param configuration
	 * @param version
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public void rollBackDataVersion(IServerConfiguration configuration, Integer version) throws ProfitabilityManagementException
	{
		// The version argument is ignored; the rollback writes previousVersion, the version that
		// the last updateDataVersion in this instance replaced.
		updateDB(configuration, version, true);
		return;
	}
	
	/**
	 * Update the database version.
	 * 
	 * @param configuration
	 * @param currentVersion
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public void updateDataVersion(IServerConfiguration configuration, Integer currentVersion) throws ProfitabilityManagementException
	{ 
				
		// The version it replaces is read in updateDB before the update runs, so the next
		// rollback restores that value.
		updateDB(configuration, currentVersion, false);
	}
	
	/**
	 * Writes one version number to the DatabaseVersion table: the given version for an update,
	 * previousVersion for a rollback. With repository name R, libref L and version 5, the
	 * statement is UPDATE R.L.DatabaseVersion SET Version = 5; and after it runs, the
	 * configuration's DB version is set to 5.
	 */
	private void updateDB(IServerConfiguration configuration, Integer version, boolean rollBack) throws ProfitabilityManagementException
	{
		Repository repository = configuration.getRepository();
		SASLibrary library = configuration.getModelLibrary();
		// MessageFormat formats the Integer in {3} with the default locale's number format. Only
		// values below 1000 come out as plain digits; 1234 would become 1,234 in an English
		// locale.
		String sql = "UPDATE {0}.{1}.{2} SET Version = {3}; ";
		String reposName ="";
		String libName = DEFAULT_LIBREF;
		
		if (repository != null)
			reposName = repository.getName();
		
		if (library != null)
			libName = library.getLibref();
		
		String finalSQL = "";
		Integer version2Use = new Integer(-1);
		// A rollback ignores the version argument and uses the value recorded by the last update
		// on this instance.
		if (!rollBack) //apply version id 
			version2Use = version; 
		else
			version2Use = previousVersion;
			
		finalSQL = MessageFormat.format(sql, reposName, libName , "DatabaseVersion", version2Use);

		IPooledConnection connection = null;
	    	ResultSet rs = null;
	    	Statement stmt = null;
	    	
	    	try
	    	{
	    		// If there is no model library, or the server returns no connection, no SQL runs.
	    		// The configuration is left unchanged and no error is raised.
	    		if (library!= null)
	    			connection = server.getConnection(library);
	    		if (connection != null)
	    		{
	    			stmt = connection.getConnection().createStatement();
	    			// Only an update reads the stored version first. A rollback leaves
	    			// previousVersion as it is, so repeated rollbacks write the same value.
	    			if (!rollBack)
	    			{
	    				rs = stmt.executeQuery(MessageFormat.format("SELECT Version FROM {0}.{1}.{2}; ", reposName, libName, "DatabaseVersion"));
	    				// Only the first row is read; if the table has no rows, previousVersion
	    				// keeps its earlier value.
	    				if (rs.next())
	    					previousVersion = new Integer(rs.getInt(1));
	    			}
	    			// The UPDATE has no WHERE clause, so it sets Version on every row of the
	    			// table.
	    			stmt.executeUpdate(finalSQL);
	    			// Reached only after the UPDATE succeeded, since an SQLException skips this
	    			// line and leaves the configuration's version untouched.
	    			configuration.setDBVersion(version2Use);		                    
	    		}
	    	}
	    	catch (SQLException e)
	    	{
	    		// SQL failures from the read or the update are wrapped with the update error
	    		// message. If the read succeeded first, previousVersion already holds the newly
	    		// read value at this point.
	    		log.error(e);
	    		throw new ProfitabilityManagementException(Resources.getString("SAS9xModelDBService.Update.DB.ERROR.txt"), e);
	    	}
	    	finally
	    	{
	    		try 
	    		{
	    			if (rs != null)
	    				rs.close();
	    			if (stmt != null)
	    				stmt.close();
	    			if (connection != null)
	    				connection.close();
			} 
	    		catch (Exception e) 
			{
				// log any sql close errors. nothing we can do anyway...
				log.error(e);
			}
	    	}
	}

}
