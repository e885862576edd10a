/*
 * Runs one-time data migrations when the server starts. One pass converts stored job flow
 * instances into the 3.3 format: it rewrites the paths and URLs of their inputs, saves each
 * instance, records overridden inputs in the override table and then deletes the instance's key
 * from NODE_DATA. The other pass re-imports override rows still at version 0 and copies their
 * modification timestamps. Both passes use the data access service that start() looks up or that
 * setDataAccessService() supplies, and both run inside one synchronized start() call. The
 * _initialized flag keeps them from running again until stop() clears it.
 */
package com.ralnoro.solutions.risk.irm.server.migration;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServiceBase;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfoVersion;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.persistence.MigrationDataAccessService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Gets the application context from ComputationServiceBase and implements the Startup hooks start,
 * stop and isStarted.
 */
public class MigrationService extends ComputationServiceBase implements Startup {

	public Logger logger = LogManager.getLogger(MigrationService.class);
	/**
	 * Holds the data access service, either looked up from the bean in start() or injected
	 * beforehand; when already set, start() skips the bean lookup.
	 */
	private MigrationDataAccessService _dataService = null;
	/**
	 * Is set only after a start() in which a data access service was available, whether or not the
	 * migrations themselves succeeded.
	 */
	private boolean _initialized = false;
			
	public void start() {	
		// Locking on this means concurrent start() calls run the migrations once; stop() clears
		// the flag, so a later start() runs both passes again.
		synchronized (this) {
			boolean execute = true;
			if (!_initialized) {
				logger.info("Starting MigrationService...");

				if (_dataService == null) {
					// With neither an injected service nor a context, execute becomes false:
					// nothing is migrated and the service stays unstarted, so a later start()
					// tries again.
					if (getApplicationContext() != null) {
						try {
							_dataService = (MigrationDataAccessService) getApplicationContext().getBean("migrationDataAccessService");
							MigrationDataAccessService.resetLogger();
						}
						catch(Exception e) {
							logger.error("Cannot load migration data access service!", e);
							// A failed bean lookup leaves _initialized false, so both migrations
							// are skipped and the service reports itself as not started.
							execute = false;
						}
					}
					else {
						execute = false;
						logger.warn("Started migration service without data access!");
					}
				}
				if(execute) {			

					// Each pass has its own try block, so an exception in the instance migration
					// is logged and the override version migration still runs.
					try {	
						logger.debug("***** STARTING MIGRATION TO 3.3 OR HIGHER VERSION *****");
						migrate32to33instances();
						logger.debug("***** COMPLETED MIGRATION TO 3.3 OR HIGHER VERSION *****\n");

					} catch (Exception m) {
						logger.error("ERROR MIGRATING TO 3.3 OR HIGHER VERSION");
						logger.error(m.getMessage(), m);
						
					}
					
					try {	
						logger.debug("***** STARTING MIGRATION OF OVERRIDDEN DATA OBJECTS *****");
						migrateDataOverrideVersions();
						logger.debug("***** COMPLETED MIGRATION OF OVERRIDDEN DATA OBJECTS *****\n");

					} catch (Exception m) {
						logger.error("ERROR MIGRATING OVERRIDDEN DATA OBJECTS");
						logger.error(m.getMessage(), m);
						
					}
				}

											
				// execute reflects only whether data access was available; migration errors above
				// do not stop the service from being marked started.
				if (execute) {					 
					_initialized = true;
					logger.debug("Started MigrationService.");

				}
			}
		}		
	}
	
	public void stop() {
		synchronized (this) {
			// Stopping only clears the flag; nothing done by the migrations is undone.
			if (_initialized) {				
				_initialized = false;
				logger.info("Stopped MigrationService...");
			}
		}
	}

	public boolean isStarted() {
		// Read without the lock, so a caller may see the old value while start() is still running.
		return _initialized;
	}	
	
	/**
	 * Takes effect only when called before start(), because start() does the bean lookup only
	 * while the field is still null.
	 */
	public void setDataAccessService(MigrationDataAccessService value) {
		logger.debug("Using external data access service !");
		_dataService = value;
	}

	private List<JobFlowTask> getAllTasks(JobFlowInstance inst) {
		
		List<JobFlowTask> tasks = inst.getAllTasks();
		return tasks;	
	}
	
	/**
	 * Walks every task's input set and keeps the inputs flagged as modified, in task order; the
	 * result is empty, not null, when no input is modified.
	 */
	private List<NodeData> getModifiedInputs(FileVersionService fs,JobFlowInstance inst,List<JobFlowTask> instTasks){
		List<NodeData> modifiedInputs = new ArrayList<NodeData>();
		
		Set<TaskData> inputs = null;
		for (JobFlowTask task : instTasks) {
			
			inputs = task.getInputData();
			for (TaskData input : inputs) {			
				
				if (input.isModified()) {
					modifiedInputs.add(input);
				}
				
			}
		}
				
		return modifiedInputs;
	}

	
	/**
	 * For published instances, relocates each task input whose raw path starts with %la or %fa (in
	 * any case) and whose current path lies inside the instance's own folder. Example: raw path
	 * "%la/loads", landing area root "/fa1/la", file "x.csv" gives path "/fa1/la/loads/x.csv" and
	 * URL prefix + "/" + landing URL base + "/loads/x.csv".
	 */
	private void processPublishedInstance(JobFlowInstance inst, List<JobFlowTask> tasks, FileVersionService fs)  {
				
		Set<TaskData> inputs = null;
		List<SubFlowInstance> items = null;
		JobFlowInstance subFlow = null;
				
		items = inst.getAllSubFlowInstances();
		
		for (JobFlowTask task : tasks) {
			
			inputs = task.getInputData();
			for (TaskData input : inputs) {			
				String rawPath = fs.normalizePath(input.getRawPath());
				// substring(0, 3) requires a raw path of at least three characters; a shorter one
				// throws, and the caller then logs the error and skips the whole instance.
				if (!rawPath.substring(0, 3).equalsIgnoreCase("%la") && !rawPath.substring(0, 3).equalsIgnoreCase("%fa")) {
					continue;
				}
		
				String oldPath = fs.normalizePath(input.getPath());
				String instancePath = fs.normalizePath(fs.getJobFlowInstancePath(inst));
				// Inputs whose current path is outside the instance folder keep their path and URL
				// unchanged.
				if (!StringUtils.containsIgnoreCase(oldPath, instancePath)) {
					continue;
				}
				
				String path = null;
				String url = null;
				FederatedArea fa = null;
				
				// When the input has no federated area id, it is taken from the sub flow whose
				// instance key equals the input's process key, and it is stored on the input.
				if (StringUtils.isEmpty(input.getFederatedAreaId())){
					for (SubFlowInstance item : items) {
						if (item.getInstanceKey() == input.getProcessKey()) {
							subFlow = item.getInstance();
							fa = fs.getFederatedArea(subFlow.getFederatedAreaId());
							input.setFederatedAreaId(fa.getId());
							break;
						}
					}					
				} else {
					fa = fs.getFederatedArea(input.getFederatedAreaId());
				}
				
				if(StringUtils.isEmpty(fa.toString())) {

					logger.info("No Federated Area ID for the input " + 
								input.getFileName() + 
								" in instance " + inst);
					// The return ends the whole method, so the remaining inputs of this task and
					// of every later task keep their old paths.
					return;
				}
			
				if( rawPath.substring(0, 3).equalsIgnoreCase("%la")) {
							
							String laPath = fa.getLandingArea().getRootPath();
							// String.replace swaps every occurrence of the token in the raw path,
							// not just the leading one.
							path = rawPath.replace("%la", laPath);
							path = path + '/' + input.getFileName();
					
							// The URL uses the landing area URL base of the federated area in
							// place of %la, then gets the global URL prefix.
							url = rawPath.replace("%la", fs.getFederatedAreaUrlBase(fa.getId(), "landing_area")) + '/' + input.getFileName();
							url =  fs.getUrlPrefix() + '/' + url;				
				}
				else {
														
							// The %fa branch resolves against the federated area root, and its URL
							// base is requested with a null area type.
							String faPath = fa.getRootPath();
							path = rawPath.replace("%fa", faPath);
							path = path + '/' + input.getFileName();
							url = rawPath.replace("%fa", fs.getFederatedAreaUrlBase(fa.getId(), null)) + '/' + input.getFileName();
							url =  fs.getUrlPrefix() + '/' + url;
							
				}
				input.setPath(path);
				input.setUrl(url);				 
			}
		}		
	}	
	
	/**
	 * Copies category, federated area, definition file, base date, entity, entity role, config set
	 * and creator from the given instance into a new instance registered through the job flow
	 * service. The name is the definition file's base name followed by a unique key. The
	 * definition id is "area::category::basename" with the last two in lower case, e.g. area
	 * "FA1", category "Risk", file "/x/Calc.xml" gives "FA1::risk::calc". A GenericServerException
	 * is rethrown unchecked, and the caller catches it.
	 */
	private JobFlowInstance createDummyInstance(JobFlowInstance ovrdInstance) {
		
		JobFlowInstanceInfo instanceInfo = new JobFlowInstanceInfo();
				
		String name = FilenameUtils.getBaseName(ovrdInstance.getJobFlowDefinitionFile()) + instanceInfo.createUniqueKey();		
		
		instanceInfo.setName(name);
		instanceInfo.setDescription(ovrdInstance.getCategoryId() + ":" + FilenameUtils.getBaseName(ovrdInstance.getJobFlowDefinitionFile()) + " instance");
		instanceInfo.setCategoryId(ovrdInstance.getCategoryId());
		instanceInfo.setFederatedAreaId(ovrdInstance.getFederatedAreaId());
		instanceInfo.setJobFlowDefinitionFile(ovrdInstance.getJobFlowDefinitionFile());
		instanceInfo.setJobFlowDefinitionId(ovrdInstance.getFederatedAreaId() + "::" +  ovrdInstance.getCategoryId().toLowerCase() + "::" + FilenameUtils.getBaseName(ovrdInstance.getJobFlowDefinitionFile()).toLowerCase());
		instanceInfo.setBaseDate(ovrdInstance.getBaseDate());
		instanceInfo.setEntityId(ovrdInstance.getEntityId());
		instanceInfo.setEntityRoleId(ovrdInstance.getEntityRoleId());
		instanceInfo.setEntityRoleKey(ovrdInstance.getEntityRoleKey());
		instanceInfo.setConfigSetId(ovrdInstance.getConfigSetId());
		instanceInfo.setCreatedBy(ovrdInstance.getCreatedBy());

		JobFlowInstance instance =  null;
		try {
			instance = ComputationServerEngine.getInstance().getJobFlowService().addJobFlowInstance(instanceInfo);
			
		} catch (GenericServerException e) {
			logger.error("Exception in creating dummy instance for instance " + ovrdInstance.getName() + " with key = " + ovrdInstance.getKey());
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);

		}
		
		return instance;

	}
	
	private void removeDummyInstance(JobFlowInstance dummyInstance) {
		
		// Deletes by key only; nothing else about the instance is checked.
		ComputationServerEngine.getInstance().getJobFlowService().deleteJobFlowInstance(dummyInstance.getKey());
		
	}
	
	
	/**
	 * Rewrites the raw path, path and URL of each overridden input so that they point
	 * into the landing area of the federated area of the input's sub flow.
	 */
	private void processOverriddenInstance(JobFlowInstance inst, JobFlowService js, FileVersionService fs, List<NodeData> overriddenInputs) {
						
		List<SubFlowInstance> items = null;
		JobFlowInstance subFlow = null;
				
		items =  inst.getAllSubFlowInstances();
					
			for (NodeData input : overriddenInputs) {
				
				for (SubFlowInstance item : items) {
					if (item.getInstanceKey() == input.getProcessKey()) {
						subFlow = item.getInstance();
						break;
					}
				}

				FederatedArea fa = fs.getFederatedArea(subFlow.getFederatedAreaId());
				input.setFederatedAreaId(fa.getId());

				String rawPath = fs.normalizePath(input.getRawPath());
							
				// Keeps only the part of the raw path after "landing_area/" and prefixes it with
				// %la. Example: "/root/landing_area/loads" has index 6, n = 6 + 12 + 1 = 19, and
				// gives "%la/loads".
				int i = rawPath.indexOf("landing_area");
					
				int n = i + "landing_area".length() + 1;
				rawPath = "%la" + "/" + rawPath.substring(n, rawPath.length());
					
				String laPath = fa.getLandingArea().getRootPath();
				String path = rawPath.replace("%la", laPath);
				path = path + '/' + input.getFileName();
					
				String url = rawPath.replace("%la", fs.getFederatedAreaUrlBase(fa.getId(), "landing_area")) + '/' + input.getFileName();
				url =  fs.getUrlPrefix() + '/' + url;
	
				// Unlike the published pass, the raw path itself is also rewritten, so it now uses
				// the %la token form.
				input.setRawPath(rawPath);
				input.setPath(path);
				input.setUrl(url);
							
			}		
	}
	
	/**
	 * Returns task inputs first, then sub flow inputs, with no de-duplication. It is
	 * package-private rather than private.
	 */
	List<NodeData> getAllInputs(JobFlowInstance instance) {
		List<NodeData> allData = new ArrayList<NodeData>();
		
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {

			Set<TaskData> inputs = task.getInputData();
			for (TaskData input : inputs) {
				
				allData.add(input);		
			}
		}
		
		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (SubFlowInstance subFlow : subFlows) {

			Set<SubProcessData> inputs = subFlow.getInputData();
				for (SubProcessData input : inputs) {

					allData.add(input);
							
				}	
 		}
		return allData;
	}
	
	/**
	 * Matches each overridden input, captured before the save, against the inputs of the reloaded
	 * instance. Name, id and data object id are compared ignoring case (null-tolerant via
	 * StringUtils), the definition file exactly, and the definition level by value. Every match,
	 * not only the first, gets an override record.
	 */
	private void updateOvrdTable(JobFlowInstance savedInst, JobFlowService js, FileVersionService fs,  List<NodeData> overriddenInputs) {
		
		List<NodeData> allData = getAllInputs(savedInst);
		
		for (NodeData ovrdInput : overriddenInputs ) {
			for (NodeData savedInput : allData) {
				if (ovrdInput.getName().equalsIgnoreCase(savedInput.getName()) 
						&& ovrdInput.getJobFlowDefinitionFile().equals(savedInput.getJobFlowDefinitionFile())
						&& ovrdInput.getJobFlowDefinitionLevel() == savedInput.getJobFlowDefinitionLevel()
						&& StringUtils.equalsIgnoreCase(ovrdInput.getId(), savedInput.getId())
						&& StringUtils.equalsIgnoreCase(ovrdInput.getDataObjId(), savedInput.getDataObjId())) {
					String ovrdPath = ovrdInput.getPath();
					int j = ovrdPath.indexOf("landing_area");
					
					String instancePath = fs.getJobFlowInstancePath(savedInst);
					// Rebases the override path onto the saved instance folder from "landing_area"
					// onward. Example: "/r/fa1/landing_area/loads/x.csv" with instance path
					// "/inst/42" gives "/inst/42/landing_area/loads/x.csv".
					String newPath  = instancePath + '/' + ovrdPath.substring(j, ovrdPath.length());
					String userId = ovrdInput.getModifiedInfo().getModifiedBy();
					
					userId = ovrdInput.getModifiedInfo().getModifiedBy();
					// Falls back to the creator when no modifying user is recorded.
					if (StringUtils.isEmpty(userId )) {
						userId = ovrdInput.getModifiedInfo().getCreatedBy();
					}
					fs.overrideNodeData(savedInst.getKey(), ovrdInput.getKey(), newPath, userId,  ovrdInput.getModifiedInfo().getNotes());
				}
			}
		}
	}
	
	/**
	 * For each stored instance key, this method loads the instance in its old format. It rewrites
	 * overridden inputs first and published inputs second, then saves the instance. For instances
	 * with overrides it reloads the instance and fills the override table, and finally it removes
	 * the key. Placeholder instances created along the way are deleted at the end.
	 */
	private void migrate32to33instances() {
 		
		FileVersionService fileVerService =  ComputationServerEngine.getInstance().getFileVersionService();
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		
		Integer faIdCount = 0;
	    try{
	   		faIdCount = _dataService.getNullFaIdCount();
	   		logger.debug("NULL FA ID COUNT = " + faIdCount);
	   	    }
	   	      catch (Exception e) {
	   	    	logger.error("Cannot obtain count of rows with no FA ID from JOBFLOW_INSTANCE!");
	   	    	logger.error(e.getMessage(), e);
	   	    	// A failed count is rethrown unchecked; start() catches it and still runs the
	   	    	// override version pass.
	   	    	throw new RuntimeException(e);		
	   	   }
		    
	    // Any instance row without a federated area id stops the whole pass before any instance is
	    // loaded, since path rewriting resolves federated areas by id.
	    if (faIdCount != 0) {
	    	logger.info(faIdCount + " rows in JOBFLOW_INSTANCE may not have FEDERATED_AREA_ID populated. Check your data.");
	    	return;
		
	    }
 		
		List<Long> instanceKeys = null;
    	long totalInstances = 0;
        
   	    try{
   		instanceKeys = _dataService.loadInstanceKeys();
   		if (instanceKeys != null) {
            totalInstances = instanceKeys.size();
        }
   	    }
   	      catch (Throwable t) {
   	    	logger.error("Cannot load keys from NODE_DATA!", t);
   	    	logger.error(t.getMessage(), t);
   				
   	   }
    	
		// countInstance is incremented only after a successful save, so the progress message
		// counts saved instances plus one rather than keys visited.
		long countInstance = 1;		
		logger.info("Number of instance keys to migrate = " + totalInstances);
			
		if (totalInstances > 0) {
									
			// ovrdInstMap is keyed by definition file, so at most one placeholder instance is
			// created per file during the pass; dummyInst collects them for deletion after the
			// loop.
			HashMap<String, Long> ovrdInstMap = new HashMap<String, Long>();
			List<JobFlowInstance> dummyInst = new ArrayList<JobFlowInstance>();

			for (Long l : instanceKeys) {
				
				long key = l.longValue();
				logger.info("Processing "+ countInstance + " of "+ totalInstances);									

				JobFlowInstance instance = null;
		
				try {
					instance = ComputationServerEngine.getInstance().getJobFlowService().loadJobFlowInstance_v32(key);
					logger.debug("Loaded instance = " + key);
					
				} catch (Exception e) {
					logger.error("Exception loading instance " + key + " for migration: " + e.getMessage() );
					logger.warn("Skipping to the next instance key.");
					continue;
				}
				
				List<JobFlowTask> tasks = getAllTasks(instance);
				
				List<NodeData> overriddenInputs = new ArrayList<NodeData>();
				overriddenInputs = null;
				
				//Get the overridden inputs
 				overriddenInputs = getModifiedInputs(fileVerService, instance,tasks);
				
				//compute and save path(s) for inputs for overridden instances
				if (overriddenInputs.size()>0) {
					
					// The map entry is written before the placeholder is created, so if creation
					// fails this instance is skipped and later instances with the same definition
					// file do not try again.
					try {				
						logger.debug("Processing Overridden instance " + key);
						if (ovrdInstMap.get(instance.getJobFlowDefinitionFile()) == null) {
							ovrdInstMap.put(instance.getJobFlowDefinitionFile(), key);
							logger.debug("Job flow definition file for " + key + " is " + instance.getJobFlowDefinitionFile());

							//create one dummy instance per job flow definition file
							JobFlowInstance dummy = createDummyInstance(instance);
							dummyInst.add(dummy);							
						}						

					} catch (Exception d) {
						logger.debug("Exception creating dummy instance " + d.getMessage());
						logger.warn("Skipping to the next instance key.");
						continue;
					}
					
					
					 try {
					            	 
						// Overridden inputs are rewritten before the published pass below, and
						// both passes change the same input objects.
						processOverriddenInstance(instance, jobFlowService, fileVerService, overriddenInputs);
						logger.debug("Completed proccessing overridden instance " + key);
						 }
					            	
					 catch (Exception e1) {
						logger.error("Exception processing overridden instance " + key);
						logger.error(e1.getMessage(), e1);
						logger.warn("Skipping to the next instance key.");
						continue;
					 }
				}

				//Process Published instances
				if ((instance.getStatus() ) == JobFlowStatus.PUBLISHED) {
					 try {
						logger.debug("Processing Published instance " + key);
						processPublishedInstance(instance,tasks, fileVerService);
						logger.debug("Completed Processing Published instance " + key);
                    }
                    catch (Exception e2) {
                        logger.error("Exception processing PUBLISHED instance " + key);
                        logger.error(e2.getMessage(), e2);
                        logger.warn("Skipping to the next instance key.");
                        continue;
                   }
				}
				
                //Convert instance into DB version 3.3
                boolean saved = false;
                
				try {
				                	    
					logger.debug("Converting instance " + key + " into migrated instance format. ");
					// A failed save skips everything after it for this key, so the key is not
					// deleted from NODE_DATA.
					ComputationServerEngine.getInstance().getJobFlowService().saveJobFlowInstance(instance, false, false, false, true);
				    logger.info("Saved instance " + key + " in migrated instance format. ");
				    
				    countInstance++;
                    saved = true;
				}
				    
				catch (Exception e3) {
					logger.error("Exception saving instance " + key + " in migrated DB.");
			        logger.error(e3.getMessage(), e3);
				    logger.warn("Skipping to the next instance key.");
				    continue;
				}

				//finally populate the DATA_OBJ_OVRD table for the saved instances
				if (overriddenInputs.size()>0) {
				     try{
				    	logger.debug("Populate DATA_OBJ_OVRD for overridden instance " + key);
				    	
						// Re-caches the saved instance and reads it back by key, so
						// updateOvrdTable matches against the saved instance's data.
						instance.setJobFlowDefinitionLoaded(false);
						jobFlowService.addJobFlowInstanceToCache(instance);
						instance =jobFlowService.getJobFlowInstance(key);
						logger.debug("Added jobflow instance " + instance + " to cache. ");
					
				        updateOvrdTable(instance,jobFlowService, fileVerService,overriddenInputs );
				        logger.debug("Completed populating DATA_OBJ_OVRD for overridden instance " + key);
				        
				     }
				       catch (Exception e3) {
							logger.error("Exception populating DATA_OBJ_OVRD for overridden instance " + key);
							logger.error(e3.getMessage(), e3);
							logger.warn("Skipping to the next instance key.");
							// This continue also skips the key deletion below, even though the
							// instance was already saved.
							continue;
						}			
				}
				
				// Finally delete the instance key from NODE_DATA table.
                if (saved) {
                    try {
                    	_dataService.deleteInstanceKey(key);
                    }
                    catch (Exception e) {
                        logger.error("Exception deleting instance key: " + key + " from NODE_DATA " + e.getMessage());
                    }
                }
			}
			
			//Remove dummy instances
			for (JobFlowInstance delInst : dummyInst) {
				 try {
					 removeDummyInstance(delInst);
				 }
                 catch (Exception d) {
                        logger.error("Exception deleting dummy instance: " + "Key: " + delInst.getKey() +  "Message: " + d.getMessage());
               }


			}
		}
			else {				
				
				logger.info("No instance to migrate.");
			}

}
	
	private void migrateDataOverrideVersions() {
		// Only override rows whose version equals currVer are migrated.
		Integer currVer = 0; //version of the DATA_OBJ_OVRD rows to migrate
		Integer currVerCount = 0;

		JobFlowService js = ComputationServerEngine.getInstance().getJobFlowService();
		DataImportExportService ds =  ComputationServerEngine.getInstance().getImportExportService();
		
		//check to see how many rows need to be updated
	    try{
	    	currVerCount = _dataService.getOvrdVerCount(currVer);
		   	logger.debug("NUMBER OF OVERRIDDEN DATA OBJECT ROWS TO MIGRATE = " +currVerCount + "\n");
	   		}
		    catch (Exception e1) {
		    	logger.error("ERROR fetching count of rows with DATA_OBJ_OVRD_VER="+ currVer + " from DATA_OBJ_OVRD!");
		   	    logger.error(e1.getMessage(), e1);
		   	    // Count and load failures are rethrown unchecked and end this pass; start() logs
		   	    // them.
		   	    throw new RuntimeException(e1);
		   	   }
				    
		//if there are rows then get the list
		if (currVerCount > 0) {
			
			//get a list of current data in DATA_OBJOVRD table where we need to update
			List<Object> dataOvrdList;
			try {
				dataOvrdList  = _dataService.loadOvrdInfo(currVer);
			}catch (Exception e2) {
				logger.error("ERROR fetching values from DATA_OBJ_OVRD where DATA_OBJ_OVRD_VER="+ currVer + "!");
		   	    logger.error(e2.getMessage(), e2);
			    throw new RuntimeException(e2);
		    }
			
			Long ovrdKey = null;
			Long objKey = null;
			Long rootProcessKey = null;
			Long nodeKey = null;
			String ovrdPath = null; 
			String sourcePath = null;
			Date ovrdTimestamp = null;
			Integer rowCount = 0;
			
			//migrate  DATA_OBJ_OVRD table- OBJ by OBJ
			for (Object row : dataOvrdList) {
				// Each row is an Object array: override key, override path, data object key, root
				// process key and node key, at indices 0 to 4.
				Object[] ovrdDataRow = (Object[]) row;
				//for a unique row in DATA_OBJ_OVRD , get values for metadata that is intersting
				ovrdKey = (Long) ovrdDataRow[0];
				ovrdPath =  (String) ovrdDataRow[1];
				objKey = (Long) ovrdDataRow[2];
				rootProcessKey = (Long) ovrdDataRow[3];
				nodeKey =(Long) ovrdDataRow[4];
				NodeData data = js.getNodeData(rootProcessKey, nodeKey);
				if(data != null){
					sourcePath = data.getSourcePath();
					AuditInfoVersion info = data.getModifiedInfo();
					// The node data's modification date is the timestamp written to both the
					// override row and the version row below.
					ovrdTimestamp = info.getModifiedDate();

					try {	
					//import the data to the new table version
					ds.importJobFlowDataByFileWithVersion(rootProcessKey, nodeKey, ovrdPath, info.getNotes(), info.getCreatedBy(), false);
					logger.debug("Successfully imported data with DATA_OBJ_KEY=" + objKey +  ", Root Process Key=" + rootProcessKey +
							", DATA_OBJ_OVRD_KEY="+ ovrdKey + ", and Source Path = " + ovrdPath);	
					} catch (Exception e3) {
						logger.error("ERROR importing data with DATA_OBJ_KEY=" + objKey +  ", Root Process Key=" + rootProcessKey +
							", DATA_OBJ_OVRD_KEY="+ ovrdKey + ", and Source Path = " + ovrdPath);	
					logger.error(e3.getMessage(), e3);
					continue;
					}
								
					//make updates to DATA_OBJ_OVRD_TABLE for this individual row that was imported.	
					try {
						// A failure here skips the version timestamp update, and the row is not
						// counted.
						_dataService.updateOvrdTimestamp(ovrdKey,ovrdTimestamp);
						logger.debug("Successfully updated MODIFIED_DTTM in DATA_OBJ_OVRD for DATA_OBJ_OVRD_KEY = " + ovrdKey );
						} catch (Exception e4) {
							logger.error("ERROR making updates to DATA_OBJ_OVRD.MODIFIED_DTTM FOR DATA_OBJ_OVRD_KEY = " + ovrdKey);
						logger.error(e4.getMessage(), e4);
						continue;
						}
					
					//update the DATA_OBJ_OVRD_VER table for this root process key and source path
					if (sourcePath != null) {
						try {	
							_dataService.updateOvrdVerTimestamp(rootProcessKey, sourcePath, ovrdTimestamp);
							} catch (Exception e5) {
								logger.error("ERROR making updates to DATA_OBJ_OVRD_VER.MODIFIED_DTTM for "
									+ "ROOT_PROCESS_KEY = " + rootProcessKey + 	" and " + "SOURCE_PATH = " + sourcePath);
							logger.error(e5.getMessage(), e5);
							} 
					}
					else {
						logger.info("Could not update DATA_OBJ_OVRD_VER as SOURCE_PATH is empty for ROOT_PROCESS_KEY = " + 
								rootProcessKey + " and DATA_OBJ_OVRD_KEY = " + ovrdKey );
					}	
					
					}
				else {						
					logger.warn("Node Data is NULL. Could not process row with DATA_OBJ_KEY=" + objKey +  ", Root Process Key=" + rootProcessKey +
							", DATA_OBJ_OVRD_KEY="+ ovrdKey + ", and Source Path = " + ovrdPath);
					logger.warn("Skipping to next row.");	
					}
				// Counts rows that had no node data and rows that were fully processed; rows that
				// failed the import or the first timestamp update are not counted.
				rowCount++;
			}
			// The total comes from the earlier count query, so it can differ from the number of
			// rows loaded.
			logger.info("MIGRATED [" + rowCount + "] ROWS FROM DATA_OBJ_OVRD OUT OF A TOTAL OF ["+ currVerCount +"] ROWS");
		}
		else {
			logger.info("NO OVERRIDDEN DATA OBJECTS TO MIGRATE. EXITING MIGRATION SERVICE.");
	}
	}

}
