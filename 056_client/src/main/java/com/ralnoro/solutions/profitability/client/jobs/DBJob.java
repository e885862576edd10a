package com.ralnoro.solutions.profitability.client.jobs;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.factory.ModelDBServiceFactory;
import com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Job for handling DB version updates.
 * 
 */
public class DBJob extends AbstractJob {
	

	/**
	 * Creates a DBJob that optionally creates a new database.
	 * 
	 * @param Title	job title
	 * @param metadataServer	Metadata server information
	 * @param serverConfig Database information
	 * @param isNew  "true" if creating a new database, "false" if updating an existing database
	 */
	
	public DBJob(String Title, IServer metadataServer, IServerConfiguration serverConfig, boolean isNew)
	{
	    super(Title);
	    this.metadataServer = metadataServer;
	    this.serverConfig = serverConfig;
	    this.isNew = isNew;
	    this.isUpgradeRequired = false;
	}
	
    /**
     * Creates a DBJob that upgrades an existing database.
     * 
     * @param Title	job title
     * @param metadataServer	Metadata server information
     * @param serverConfig Database information
     * @param currentVersion	Current database version
     */
    
    public DBJob(String Title, IServer metadataServer, IServerConfiguration serverConfig, int currentVersion)
    {
        super(Title);
        this.metadataServer = metadataServer;
        this.serverConfig = serverConfig;
        this.isNew = false;
        this.isUpgradeRequired = true;
        this.currentDBVersion = currentVersion;
    }
    
    
    /*
     * 
     * @see com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob#execute()
     */
    protected void execute() throws CodeExecutionException, ProfitabilityManagementException  {    	
		beginTask(Resources.getString("DatabaseJob.StatusMessage.Start.txt"), TOTAL_TASK_PROGRESS_VALUE);
		
		ModelDatabaseInfo dbInfo = serverConfig.getDatabaseInfo();

		// The dialect defaults to 1 when the configuration has no database info.
		int dialectType = 1;
		if (dbInfo != null)
		    dialectType = dbInfo.getDatabaseType();
		
		IModelDatabaseService dbService = ModelDBServiceFactory.getModelDBServiceInstance(metadataServer, dialectType);
		Application application = Application.getInstance();

	    try {			
			// Database changes cannot be interrupted once this step begins.
			super.setCancelable(false);
			
			if (!_cancelled){
			    if (isNew) {
			        subTask(Resources.getString("DatabaseJob.StatusMessage.CreateDB.txt"));
			        ArrayList list = dbService.createDatabase(serverConfig);
			        sasLogList = list;
			        worked(SUB_TASK_PROGRESS_VALUE);
			    }
			}
			
	        if (!_cancelled){
	            if (isUpgradeRequired) {
	                int defaultVersion = application.getDefaultDatabaseVersion();
        
	                if (defaultVersion > 0) {
	                    // The 2000-unit budget is split across versions; for example, with a
	                    // default version of 4, each update step adds 500.
	                    short UPDATE_PROGRESS_VALUE = (short) (SUB_TASK_PROGRESS_VALUE / defaultVersion);
		                // Updates are applied one at a time from the version after the current one
		                // up to the default; when the current version is unset (-1) the loop
		                // starts at 0.
		                for (int version = currentDBVersion+1; version <= defaultVersion; version++ ) {
		                    String subMessage = MessageFormat.format(Resources.getString("DatabaseJob.StatusMessage.ApplyingUpdate.fmt"), new Integer(version), new Integer(defaultVersion));
		                    subTask(subMessage);
		                    // Only the log of the last update is kept, since each call replaces
		                    // the previous list.
		                    sasLogList = dbService.updateDatabase(serverConfig, version);
		                    
		                    worked(UPDATE_PROGRESS_VALUE);
	                    }
	                }
	            }
	        }
				
		    if (!_cancelled){
		        subTask(Resources.getString("DatabaseJob.StatusMessage.UpdateDataVersion.txt"));
                // The data version is stamped even when no upgrade ran, for example after a plain
                // creation.
                dbService.updateDataVersion(serverConfig, application.getDefaultDatabaseVersion());
                worked(SUB_TASK_PROGRESS_VALUE);		        
		    }
	    } catch (CodeExecutionException cE) {
		    // Any failure rolls the data version back to the default version before the original
		    // exception is rethrown.
		    try {
		        dbService.rollBackDataVersion(serverConfig, application.getDefaultDatabaseVersion());
		    } catch (Exception e) {
		        // Ignore this exception as it is cleanup code.
		    }
		    
		    throw cE;		    
	    } catch (ProfitabilityManagementException cE) {
		     try {
		         dbService.rollBackDataVersion(serverConfig, application.getDefaultDatabaseVersion());
		     } catch (Exception e) {
			        // Ignore this exception as it is cleanup code.
			}
		     throw cE;		    
	    } catch (Exception e) {
		    // For other exceptions the data version is rolled back and the original error is
		    // then rethrown wrapped; a failing rollback is reported instead.
		    try {
		        dbService.rollBackDataVersion(serverConfig, application.getDefaultDatabaseVersion());
		    } catch (Exception eX) {
			    _log.error(eX);
                throw new ProfitabilityManagementException(Resources.getString("DatabaseJob.StatusMessage.Start.txt"), eX);
		    }
		    throw new ProfitabilityManagementException(Resources.getString("DatabaseJob.StatusMessage.Start.txt"), e);
	    } finally {
	    	// The progress is reported as the full total even when the job fails.
	    	worked(TOTAL_TASK_PROGRESS_VALUE);
	    }
    }    
    
    private IServer metadataServer;
    private IServerConfiguration serverConfig;

    private int currentDBVersion = -1;
    private boolean isNew;
    private boolean isUpgradeRequired;
    private short TOTAL_TASK_PROGRESS_VALUE = 6000;
    private short SUB_TASK_PROGRESS_VALUE = 2000;  
	private static Log _log = LogFactory.getLog(DBJob.class); 	
}
