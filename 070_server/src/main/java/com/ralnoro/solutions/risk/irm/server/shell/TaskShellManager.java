package com.ralnoro.solutions.risk.irm.server.shell;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.persistence.ShellDataAccessService;
import com.ralnoro.solutions.risk.irm.server.shell.api.DoxygenXmlParser;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskInfo;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.shell.task.AbstractDoxygenConfigurator;
import com.ralnoro.solutions.risk.irm.server.shell.task.ApiGenerationTaskExecutor;
import com.ralnoro.solutions.risk.irm.server.shell.task.DoxygenHtmlTaskExecutor;
import com.ralnoro.solutions.risk.irm.server.shell.task.DoxygenXmlConfigurator;
import com.ralnoro.solutions.risk.irm.server.shell.task.DoxygenXmlTaskExecutor;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.StringUtils;

public class TaskShellManager {
	public static Logger logger = LogManager.getLogger(TaskShellManager.class);

	private static TaskShellManager instance = new TaskShellManager();

	
    protected ConcurrentHashMap<String, TaskInfo> taskInfoCache = null;
    protected ConcurrentHashMap<String, ConcurrentHashMap<Long, TaskNode>> taskNodeCache = new ConcurrentHashMap<String, ConcurrentHashMap<Long, TaskNode>>();

    protected ConcurrentHashMap<String, Object> taskInfoLockPool = new ConcurrentHashMap<String, Object>();
    protected ConcurrentHashMap<String, Object> hasRanDoxygenPFaPool = new ConcurrentHashMap<String, Object>();
    
    private static final String MSG_DOC_CREATED = "Executed Doxygen to generate HTML document.";

     
	public static TaskShellManager getInstance() {
		return instance;
	}

	private TaskShellManager() {
	}


    /**
     * Initializes method taskInfoCache at start up time
     * 
     */
    public synchronized void initializeAtStartUp(){
    	ShellService sSrv= ComputationServerEngine.getInstance().getShellService();
        ShellDataAccessService sdaSrv = sSrv.getDataAccessService();
        
        // Replaces the whole cache; the loop below dereferences it, so the loader must return a
        // non-null map.
        this.taskInfoCache =sdaSrv.loadTaskInfo();
        logger.debug("ShellService: Is this.taskInfoCache null? " + Boolean.toString(taskInfoCache==null));
        this.taskNodeCache.clear();
        
        // For personal areas that have taskInfo record in database,
        // load task nodes from the task json stored there
        for (String faId : taskInfoCache.keySet()) {
        	// The cache was cleared just above, so this remove only matters if start up is re-run
        	// concurrently with readers.
        	this.taskNodeCache.remove(faId);
        	
			// held by personal fa
			String taskNodeJson = this.taskInfoCache.get(faId).getTaskJson();
			if (null != taskNodeJson) {
				ArrayList<TaskNode> taskNodeArray = DoxygenXmlParser.generateTaskNodeArrayFromJsonString(taskNodeJson);

				ConcurrentHashMap<Long, TaskNode> taskNodeMap = new ConcurrentHashMap<Long, TaskNode>();
				for (TaskNode node : taskNodeArray) {
					taskNodeMap.put(node.getKey(), node);
				}
				this.taskNodeCache.put(faId, taskNodeMap);
				logger.debug("ShellService: Load " + taskNodeMap.size() + " task API from personal FA - " + faId);
			}
		}
    	
    	// populate task node cache from client_packages/json/task.json if the file exists in a read-only FA
    	FileService fSrv= ComputationServerEngine.getInstance().getFileVersionService();
    	Collection<FederatedArea> faFamilyTree = fSrv.getFederatedAreas();
    	for (FederatedArea fa : faFamilyTree) {
    		// read-only FAs are not covered by the database records
    		if (!fa.isWritable()) {
    			String faId = fa.getId();
    			logger.debug("ShellService: Check client_packages/json/task.json file in read-only FA " + faId);
    			
                String taskJsonFilePath = DoxygenXmlConfigurator.getInstance().getTaskJsonFilePath(fa);
    	        File taskJsonFile = new File(taskJsonFilePath);
    			// A missing task.json in a read-only area is skipped silently, while
    			// readTaskJsonFileByRemoteIO would throw for it.
    			if (taskJsonFile.exists()) {
           			String taskJsonString = readTaskJsonFileByRemoteIO(taskJsonFilePath);
           			logger.debug("ShellService: Get task json string in FA (" + faId + "): " + taskJsonString);
           			if (!StringUtils.isEmpty(taskJsonString)) {
           				ArrayList<TaskNode> taskNodeArray = DoxygenXmlParser.generateTaskNodeArrayFromJsonString(taskJsonString);
           				
           				// add faid to each task node's private field
           				ConcurrentHashMap<Long, TaskNode> taskNodeMap = new ConcurrentHashMap<Long, TaskNode>();
           				for (TaskNode taskNode : taskNodeArray) {
           					taskNode.setFederatedAreaId(faId);
           					taskNodeMap.put(taskNode.getKey(), taskNode);
           				}
           				this.taskNodeCache.put(faId, taskNodeMap);
           			}
    			}
    		}
    	}    	
    }

	/**
	 * Execute Doxygen to generate documentation, and return execution information.
	 * 
	 * @param personalFederatedId The id of the FederatedArea representing the personal area of a user.
	 * @return The Doxygen HTML Document Data Genearate Information.
	 */
	public String generateTaskDocument(String personalFederatedId) {
		logger.debug("ShellService: Entering generateTaskDocument for personal federated area: " + personalFederatedId);
		
		FileService fSrv= ComputationServerEngine.getInstance().getFileVersionService();
		
		FederatedArea personalFa = fSrv.getFederatedArea(personalFederatedId);

		// Only a writable area is accepted as a personal area; an unknown id or a read-only area
		// is rejected with a localized message.
		if (personalFa == null || !personalFa.isWritable()){
			String msg = ServerLocaleHelper.getFormattedMessage(
                    "irm.server.error.illegalPersonalFaId.fmt.txt", 
                    new Object[] { personalFederatedId });
			throw new IllegalArgumentException(msg);
		}
		
		DoxygenHtmlTaskExecutor e = new DoxygenHtmlTaskExecutor();
		e.execute(personalFa);
		
		logger.debug("ShellService: Leaving generateTaskDocument for personal federated area: " + personalFederatedId);
		
		return MSG_DOC_CREATED;
	}
 
	/**
	 * Get a list of TaskNodes 
	 * 
	 * Side effect: it may trigger Doxygen XML task data and API C++ project regeneration 
	 * 		if there is invalid cache of task data or it has not been initialized during server start up 
	 * 
	 * @param personalFederatedId The id of the FederatedArea representing the personal area of a user.
	 * @return The TaskNode data.
	 */
	public List<TaskNode> getTaskInfo(String personalFederatedId) {
		logger.debug("ShellService: Entering getTaskInfo for personal federated area: " + personalFederatedId);
		
		FileService fSrv= ComputationServerEngine.getInstance().getFileVersionService();
    	Collection<FederatedArea> faFamilyTree = fSrv.getFederatedAreas();
		FederatedArea  personalFa = fSrv.getFederatedArea(personalFederatedId);

		if (personalFa == null || 
				!personalFa.isWritable()) {			
			String msg = ServerLocaleHelper.getFormattedMessage(
                    "irm.server.error.illegalPersonalFaId.fmt.txt", 
                    new Object[] { personalFederatedId });
			throw new IllegalArgumentException(msg);

		}
		// blocking call if any lock for the same faId has not been released
		// if none, create a new object and put it into the lock pool
		Object newLock = new Object();
		// putIfAbsent hands every caller for the same personal area one shared monitor, so a
		// scan-and-regenerate for that area runs one at a time while other areas proceed in
		// parallel. Lock objects are never removed, so the pool keeps one entry per area ever
		// requested.
		Object lockForPersonalFaId = taskInfoLockPool.putIfAbsent(personalFederatedId, newLock);
		if (null == lockForPersonalFaId) {
			lockForPersonalFaId = newLock;
		}
		synchronized (lockForPersonalFaId) {

			boolean shouldGenerateApi = this.scanAndUpdateTaskNodesInFederatedArea(personalFa);
	 		logger.debug("ShellService: shouldGerateApi is " + shouldGenerateApi);

	 		List<TaskNode> taskNodeList = null;
	 		// A failure while collecting nodes or generating the API re-enables the forced Doxygen
	 		// run, so the next call rebuilds task.json and the API instead of reusing possibly
	 		// broken data. The exception is still rethrown.
	 		try {
		  		taskNodeList = this.getTaskNodeListFromFederatedAreaAncestorPath(faFamilyTree, personalFa);
		  		// The API is regenerated only when the scan rebuilt the task nodes; cached data is
		  		// assumed to match the existing API.
		  		if (shouldGenerateApi) {
		  			ApiGenerationTaskExecutor apiGenExecutor = new ApiGenerationTaskExecutor();
		  			apiGenExecutor.execute(faFamilyTree, personalFa);
		  		}
			} catch (Exception e) {
				// turn on flag to force re-run Doxygen at next try
				// to repair broken data by recreating task.json and API doc
				enableForceRunDoxygen(personalFederatedId);
				throw e;
			}
			
       	 	logger.debug("ShellService: Leaving getTaskInfo for personal federated area: " + personalFederatedId);
			
       	 	return taskNodeList;
		}
	}

	/**
	 * An area counts as needing a forced run until it has an entry in the pool, so the first call
	 * for each area after start up always reruns Doxygen.
	 */
	private boolean shouldForceRunDoxygen(String personalFaId) {
		return !(this.hasRanDoxygenPFaPool.containsKey(personalFaId));
	}
	
	private void disableForceRunDoxygen(String personalFaId) {
		this.hasRanDoxygenPFaPool.put(personalFaId, new Object());
	}
	
	private void enableForceRunDoxygen(String personalFaId) {
		this.hasRanDoxygenPFaPool.remove(personalFaId);
	}
	/**
	 * Keyed by node path; because the list already holds one node per path, no entry is
	 * overwritten here.
	 */
	public Map<String, TaskNode> getTaskNodeMap(FederatedArea personalFa) {
		FileService fSrv= ComputationServerEngine.getInstance().getFileVersionService();
    	Collection<FederatedArea> faFamilyTree = fSrv.getFederatedAreas();
  		List<TaskNode> taskNodeList = this.getTaskNodeListFromFederatedAreaAncestorPath(faFamilyTree, personalFa);
  		
  		Map<String, TaskNode> taskNodeMap = new HashMap<String, TaskNode>();
  		for (TaskNode taskNode : taskNodeList) { 			
  			taskNodeMap.put(taskNode.getNodePath(), taskNode);
  		}
  		
		return taskNodeMap;
	}
	private List<TaskNode> getTaskNodeListFromFederatedAreaAncestorPath(Collection<FederatedArea> faFamilyTree,  FederatedArea personalFa) {
		List<TaskNode> retList = new ArrayList<TaskNode>();
		
		Set<String> nodePathSet = new HashSet<String>();		
		boolean shouldStartNow = false;
    	// Order matters: areas before the personal area in the family tree are skipped, and from
    	// the personal area onward each node path is kept from the first area that has it. With
    	// the tree [p, a, b], a path defined in both p and b comes from p.
    	for (FederatedArea fa : faFamilyTree)     	{
    		if (fa.getId().equals(personalFa.getId())) {
    			shouldStartNow = true;
    		}
    		if (shouldStartNow && (null!=this.taskNodeCache.get(fa.getId()))){
    			for (TaskNode taskNode : this.taskNodeCache.get(fa.getId()).values()) {
    				// starting at the personal FA, the first node found for a node path wins
    				if (!nodePathSet.contains(taskNode.getNodePath())) {
    					nodePathSet.add(taskNode.getNodePath());

    					retList.add(taskNode);
    				}
    			}
    		}
    	}
    	
    	return retList;
	}

    /**
     * Scan all source files that are used in Doxygen process. Extract information data and put in a 
     * TaskInfo instance.
     * 
     * @param personalFederatedArea The FederatedArea representing the personal area of a user.
     * @return true if the task nodes were regenerated, false if the cached data was used. 
     * 
     */
	private boolean scanAndUpdateTaskNodesInFederatedArea(FederatedArea personalFederatedArea) {
		logger.debug("ShellService: Started to scan and update task node in federated area: " + personalFederatedArea);
			
		String personalFaId = personalFederatedArea.getId();
		// Walks all node directories on every call, so each getTaskInfo costs a full file tree
		// scan of the personal area.
		long lastModTimeStampInFS = this.sortLatestLastModifiedTimeStampInNodes(personalFaId);
		
	    // determine if we need to re-generate task nodes
		//   1) a forced re-run is pending
		//   2) no cache record loaded at server start time
		//   3) a source file is newer than the record
		//   4) task.json file does not exist
		// If no re-generation is needed, just get from cache
		// else, re-run Doxygen and update cache
		if (this.shouldForceRunDoxygen(personalFaId)
				|| (null == taskInfoCache.get(personalFaId)) 
				|| lastModTimeStampInFS > taskInfoCache.get(personalFaId).getLastModified()
				|| !this.hasTaskJsonFile(personalFederatedArea)) {
		 	
			// The flag is cleared before Doxygen runs, so if Doxygen or parsing throws here, the
			// next call uses the cached record unless the caller re-enables the flag; getTaskInfo
			// does that only for failures after this scan returns.
			this.disableForceRunDoxygen(personalFaId);
			
			String taskJsonFilePath = this.executeDoxygenRemoteTask(personalFederatedArea);

	    	// read the task json produced by Doxygen
		 	String taskNodeJson = this.readTaskJsonFileByRemoteIO(taskJsonFilePath);
	     	logger.debug("ShellService: In federated area " + personalFederatedArea + ", get task json: " + taskNodeJson);
	
	     	ArrayList<TaskNode> taskNodeArray = DoxygenXmlParser.generateTaskNodeArrayFromJsonString(taskNodeJson);
	     	logger.debug("ShellService: In federated area " + personalFederatedArea + ", converted task json string into array");
	
	     	TaskInfo taskInfo = null;
			if (null == taskInfoCache.get(personalFaId)) {
		     	taskInfo = new TaskInfo();
		        taskInfo.setFaId(personalFaId);	
			} else {
		 		taskInfo = taskInfoCache.get(personalFaId);
			}
			        
         	// update cache of task node map and persist it
	     	taskInfo.setLastModified(lastModTimeStampInFS);
	        taskInfo.setTaskJson(taskNodeJson);
	        
	        // persist before putting into the cache
	        ShellService sSrv= ComputationServerEngine.getInstance().getShellService();
	        ShellDataAccessService sdaSrv = sSrv.getDataAccessService();
	        // The record is saved to the database first, so a failing save leaves the in-memory
	        // caches on the previous data rather than holding data that was never persisted.
	        sdaSrv.saveOrUpdate(taskInfo);
	        taskInfoCache.put(personalFaId, taskInfo);
	        
	        // The whole node map for the area is replaced, not merged, so nodes removed from the
	        // sources disappear from the cache.
	        taskNodeCache.remove(personalFaId);
	        ConcurrentHashMap<Long, TaskNode> taskNodeMap = new ConcurrentHashMap<Long, TaskNode>();
	        for (TaskNode node : taskNodeArray) {
	        	taskNodeMap.put(node.getKey(), node);
	        }
	        this.taskNodeCache.put(personalFaId, taskNodeMap);
	        
	     	logger.debug("ShellService: Finished scanning and updating task node in federated area: " + personalFederatedArea);
	     	
	     	return true;
		}
		else { // no update, return existing data in task info from cache 
		 	logger.debug("ShellService: Get task node from taskInfoCache for " + personalFederatedArea);
		 	// A record can exist without a node map, for example when its task json was null at
		 	// start up; the map is rebuilt from the stored json, and an empty or null json yields
		 	// an empty map.
		 	if (null == taskNodeCache.get(personalFaId)) { // rebuild a missing taskNodeCache entry from taskInfoCache
     			String jsonString = this.taskInfoCache.get(personalFaId).getTaskJson();			 		
		 		ConcurrentHashMap<Long, TaskNode> taskNodeMap = new ConcurrentHashMap<Long, TaskNode>();
		        if (!StringUtils.isEmpty(jsonString)) {
		     		// Create a new Object mapper
		     		ObjectMapper mapper = new ObjectMapper();
		
		     		try {
								// now retrieve the items.
					    TaskNode[] taskNodeArray = mapper.readValue(jsonString, TaskNode[].class);
					    for (TaskNode taskNode : taskNodeArray) {
					    	taskNodeMap.put(taskNode.getKey(), taskNode);
					    }
		     		}
		     		catch(Exception e) {
		     			logger.error(e.getMessage(), e);
		     			
		     			throw new RuntimeException(e);
		     		}
		        }		
		        this.taskNodeCache.put(personalFaId, taskNodeMap);
		 	}
         	logger.debug("ShellService: Finished scanning and updating task node in federated area: " + personalFederatedArea);


	     	return false;
		}
	}

	private boolean hasTaskJsonFile(FederatedArea personalFederatedArea) {

		DoxygenXmlConfigurator	conf = DoxygenXmlConfigurator.getInstance();
        String taskJosnFilePath = conf.getTaskJsonFilePath(personalFederatedArea);
        
        File taskJsonFile = new File(taskJosnFilePath);
        
		return taskJsonFile.exists();
	}
	
	/**
	 * Throws a RuntimeException with a localized message both when the file is missing and when it
	 * cannot be read; never returns null for a missing file.
	 */
	private String readTaskJsonFileByRemoteIO(String taskJsonFilePath) {
		String taskJsonString = null;
      	File taskJsonFile = new File(taskJsonFilePath);
      	if (!taskJsonFile.exists()) {
      		String msg = ServerLocaleHelper.getFormattedMessage(
                    "irm.server.error.taskJsonNotExist.fmt.txt",
                    new Object[]{taskJsonFilePath});
    		throw new RuntimeException(msg);
      	}
      	try {
     		taskJsonString = FileUtils.readFileToString(taskJsonFile);
      	}
     	catch(Exception e) {
     		String msg = ServerLocaleHelper.getFormattedMessage(
                    "irm.server.error.failedToReadTaskJson.fmt.txt",
                    new Object[]{taskJsonFilePath});
    		throw new RuntimeException(msg, e);
     	}

      	return taskJsonString;
	}
	
	
	private String executeDoxygenRemoteTask(FederatedArea personalFa) {
     	logger.debug("ShellService: Started to execute Doxygen parsing in federated area: " + personalFa);

     	DoxygenXmlTaskExecutor e = new DoxygenXmlTaskExecutor();
		e.execute(personalFa);
		
     	logger.debug("ShellService: Finished executing Doxygen parsing in federated area: " + personalFa);
     	
     	// The path is recomputed from the configurator, so the caller reads whatever file exists
     	// there after Doxygen finishes.
     	return DoxygenXmlConfigurator.getInstance().getTaskJsonFilePath(personalFa);
	}
    
    
    /**
     * Scans the node directories of the federated area recursively and returns the latest
     * lastModified time of the directories and files found there.
     * 
     * @param federatedId The federated Id.
     * @return The long value of latest lastModifiedTime.
     */
    private long sortLatestLastModifiedTimeStampInNodes(String federatedId) {
		FileService fSrv= ComputationServerEngine.getInstance().getFileVersionService();
    	FederatedArea fa = fSrv.getFederatedArea(federatedId);

    	String faPath = fa.getRootPath();
      	return scanLatestLastModifiedTimeStampInNode(faPath);    	
    }
    public static long scanLatestLastModifiedTimeStampInNode(String faRootPath) {
    	// Starts at Long.MIN_VALUE so any real timestamp wins; if no node directory exists,
    	// MIN_VALUE is returned, which never exceeds a stored lastModified and so never forces a
    	// rerun by itself.
    	long latestTimeStamp = Long.MIN_VALUE;
    	List<String> relPaths = AbstractDoxygenConfigurator.getRelativeNodeFilePaths();
    	for (String relPath : relPaths)
    	{
        	// Relative node paths that do not exist are skipped, so a missing directory is not an
        	// error.
        	String nodeFilePath = faRootPath + '/' + relPath;
        	File nodeDir = new File(nodeFilePath);
        	// this is not mandatory to exist like the workarea
        	if (!nodeDir.exists()) {
        		continue;
        	}
    		
        	// Breadth-first walk; both directory and file timestamps count, so adding or deleting
        	// a file also raises the latest time through its directory.
        	List<File> walkingDirList = new LinkedList<File>();
        	walkingDirList.add(nodeDir);
        	
        	while (!walkingDirList.isEmpty())
        	{
        		File firstDir = walkingDirList.remove(0);
        		if (latestTimeStamp < firstDir.lastModified()) {
        			latestTimeStamp = firstDir.lastModified();
        		}
            	for (File fileInFirstDir : firstDir.listFiles()) {
            		if (fileInFirstDir.isDirectory()) {
            			walkingDirList.add(fileInFirstDir);           			
            		}
            		else {
            			if (latestTimeStamp < fileInFirstDir.lastModified()) {
            				latestTimeStamp = fileInFirstDir.lastModified();
               			}
            		}
            	}
        	}
    	}
    	
    	 return latestTimeStamp;
    }

}
