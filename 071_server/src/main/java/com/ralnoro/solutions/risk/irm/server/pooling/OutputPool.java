package com.ralnoro.solutions.risk.irm.server.pooling;

import com.gemstone.gemfire.cache.Region;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.SymbolicLink;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.TaskExecution;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;

import org.apache.log4j.Logger;

/**
 * Class <code>OutputPool</code> represents a cache of the output pool.
 * It consists the mapping of task outputs and graph paths and the reference counts of outputs. 
 */
public class OutputPool {

	private final static Logger logger = Logger.getLogger(OutputPool.class);

	/**
	 * The graph path string to Output object mapping
	 */
	private ConcurrentMap<String, Output> mapOfGraphPathToOutput;
	
	/**
	 * The output lock map.
	 * This allows us to lock an output object while we consume it.
	 * This is also used for persisting an output object and adding it in the cache while no one reads the same graph path.
	 */	
	private ConcurrentMap<String, UUID> mapOfOutputLock  ;
	/**
	 * The reference counts of outputs
	 * This map is used to keep track of how many instances are using each output in the pool so that we do not clean an output that is
	 * referenced by available job flow instances.  <outputKey, number of references>
	 */
	private Region<Long, Integer> mapOfOutputRefCount;

	/**
	 * This map contains the available job flow instances and the output data available for them.
	 */
	private ConcurrentMap<Long, ConcurrentMap<Long, Output>> mapOfJobFlowInstanceKeyToOutputs ;
	
	private OutputPool() {
		try {
			initializeOutputPoolCache();
			loadOutputs();
		} catch (Throwable e){
			throw e;
		}

	}
	
	/**
	 * Just gets the Gemfire cache instances. 
	 */
	private void initializeOutputPoolCache() {
		mapOfGraphPathToOutput = ExecutionCacheLockService.getIrmCacheSubRegion("dop_outputmap_region");
		if(mapOfGraphPathToOutput==null){
			String msg="Failed to access gemfire cache fordop_outputmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
		
		mapOfOutputLock = ExecutionCacheLockService.getIrmCacheSubRegion("dop_outputlockmap_region");
		if(mapOfOutputLock==null){
			String msg="Failed to access gemfire cache fordop_outputlockmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
		
		mapOfOutputRefCount = ExecutionCacheLockService.getIrmCacheSubRegion("dop_outputrefcountmap_region");
		if(mapOfOutputRefCount==null){
			String msg="Failed to access gemfire cache fordop_outputrefcountmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
		
		mapOfJobFlowInstanceKeyToOutputs = ExecutionCacheLockService.getIrmCacheSubRegion("dop_flowinstancetooutputmap_region");
		if(mapOfJobFlowInstanceKeyToOutputs==null){
			String msg="Failed to access gemfire cache for dop_flowinstancetooutputmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
	}
	
	/**
	 *  Loads the outputs into the cache if the cache is empty.
	 *  Called only from the constructor, which runs inside the synchronized getInstance().
	 */
	private void loadOutputs() {
		// This first size check avoids taking the region lock in the common case where the cache
		// is already loaded. The check is repeated after locking because another node may fill the
		// cache while this one waits.
		if (mapOfGraphPathToOutput.size() == 0) {
			Region r = (Region)mapOfGraphPathToOutput;
			Lock reg_lock = r.getRegionDistributedLock();
			reg_lock.lock(); 
			try{
				// It might be loaded by another node while waiting for the lock.
				if(mapOfGraphPathToOutput.size()>0)						
					return; // no need to load anymore
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().loadOutputs(mapOfGraphPathToOutput, mapOfJobFlowInstanceKeyToOutputs);				
			}finally{
				reg_lock.unlock();
			}
		}

	}

	private static OutputPool thePool = null;

	/**
	 * The static getInstance() method makes OutputPool a Singleton.
	 */
	public synchronized 	static OutputPool getInstance() {
		if (null == thePool) {
			thePool = new OutputPool();
		}
		return thePool;
	}
	
	/**
	 * Resets the singleton
	 */
	static void resetInstance() {
		// After a reset, the next getInstance call builds a new pool and reattaches to the same
		// cache regions.
		thePool = null;
	}
	
	/**
	 * Returns the Output of the given task in the given flow instance.
	 * @param instance
	 * @param task
	 * @return
	 */
	public Output getOutput(JobFlowInstance instance, JobFlowTask task) {
		return getOutput(instance.getKey(), task.getKey());		
	}

	public Output getOutput(long instanceKey, long taskKey) {
		Map<Long, Output> mapOfTaskdefidToOutput = mapOfJobFlowInstanceKeyToOutputs.get(instanceKey);
		if (null == mapOfTaskdefidToOutput)
			return null;
		else
			return mapOfTaskdefidToOutput.get(taskKey);
	}

	/**
	 * Locks output in the cache and finds or creates an Ouput object in database.
	 * We create it in the database only when we are allowed to lock the output in the cache
	 * So that we would have token before we attempt to insert the object to database.
	 * Having the lock we make sure that any other servers cannot insert the object to the database and we will
	 * insert it in the cache once we are successful in creating the object in the database.
	 * @param taskExec
	 * @param graphPath
	 * @param isDebugging
	 * @param incRefCount
	 * @return
	 */
	public Output getOutput(TaskExecution taskExec, String graphPath, boolean isDebugging, boolean incRefCount) {
		String taskdefid = taskExec.getTaskDefId(isDebugging);
		// The per-graph-path lock must be held before the database save, so that only one server
		// at a time can create the Output for a graph path. The lock key is null if the wait was
		// interrupted; the body then runs without the lock and the finally block skips the unlock.
		UUID lockKey = getInstance().lockOutputGlobally(graphPath);
		try {
			Output foundOutput = mapOfGraphPathToOutput.get(graphPath);
			// An Output whose ref count is 0 is treated as being removed by another holder of the
			// pool lock, so we poll every 150 ms until its graph path entry disappears instead of
			// reusing it. Calling getOutputRefCount here also inserts a 0 entry for an unseen key.
			// A count to be raised is checked and raised in one step, so it cannot drop to 0 between.
			while (foundOutput != null && (incRefCount ? incrementAndGetOutputRefCountIfReferenced(foundOutput.getKey()) : getOutputRefCount(foundOutput.getKey()))==0){
			// the Output is there but does not have a reference
			// This means the output is going to be removed from cache.
			// we will need to wait until it get removed and then we will insert another 
				try {
					Thread.sleep(150);
					foundOutput = mapOfGraphPathToOutput.get(graphPath);
				} catch (InterruptedException e) {
					logger.error("Caught InterruptedException while waiting for zero referenced output being removed from the gloal cache. ouptut: "+foundOutput,e);
				}				
			}
			if (null == foundOutput) {

				logger.debug("We add a graph path for " + taskdefid+ ": " + graphPath);

				// create a new one in the database, optionally increment the 
				// refcount and then insert it to the output cache.
				foundOutput = new Output(
							taskdefid
							, graphPath
							, ComputationServerEngine.getInstance().getDataObjectPoolingService().getNewPooledFolderName()
							, taskExec.task
							);

				// The save comes before the cache put, so the graph path only maps to an Output
				// that already exists in the database.
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().save(foundOutput);
				// The ref count is raised before the graph path lock is released, so a concurrent
				// removePooledInfoForFlowInstance cannot see a count of 0 and delete this Output.
				if(incRefCount==true)
					incrementAndGetOutputRefCount(foundOutput.getKey());
				Output previous = mapOfGraphPathToOutput.put(graphPath, foundOutput);
				if (previous != null){
					logger.error("Unexpected condition: Output already exist in the cache. graph path: "+graphPath+", existing Output: "+previous);
				}
				

			} else {
				// we found the output and added a refcount before
				// releasing the lock. So no one can remove this Output after lock
				logger.debug("We found the graph path for " + taskdefid + ": " + graphPath);
			}
			return foundOutput;
		} finally {
			if(lockKey!=null){
				try{
					getInstance().unlockOutputGlobally(graphPath, lockKey);
				}catch(Exception de){
					logger.error("Caught exceptin in Output.releaseExclusiveLock(). Output: "+this.toString(),de);
				}
			}	
		}
	}

	
	/**
	 * This does find Output by graph path without checking if we create it in database or not. 
	 * No locking is done for concurrency either.
	 * @param graphPath
	 * @return
	 */
	public Output findOutputByGraphPath(String graphPath) {
		return mapOfGraphPathToOutput.get(graphPath);
	}
	
	
	/**
	 * Gets the outputs for the given flow instance from the cache.
	 * If null returned, it create a map for the given instance key 
	 * and adds it to the cache and return it.
	 * @param instanceKey
	 * @return A map of task key to output object. 
	 */
	public final ConcurrentMap<Long, Output> getFlowOutputs(Long instanceKey) {
		ConcurrentMap<Long, Output> outputsForInstance = mapOfJobFlowInstanceKeyToOutputs.get(instanceKey);
		
		// This check followed by put is not atomic, so two callers can each create a map, and the
		// later put wins.
		if(null == outputsForInstance) {
			// add an empty map for this instance to the cache
			outputsForInstance = new ConcurrentHashMap<Long, Output>();
			mapOfJobFlowInstanceKeyToOutputs.put(instanceKey,outputsForInstance);						
		}
		return outputsForInstance;
	}
	/**
	 * Decrements the reference count of Outputs that are used by the given flow instance.
	 * @param instance
	 */
	public void decrementRefCountForFlowInstance(JobFlowInstance instance) {
		logger.debug("OutputPool decrementRefCountForFlowInstance... instance: "+instance.getName());
		ConcurrentMap<Long, Output>  outputsForInstance = mapOfJobFlowInstanceKeyToOutputs.get(instance.getKey());
		if(null != outputsForInstance){ // null means no outputs for this flow instance
						
			for (Output o : outputsForInstance.values()) {
				// A count that reaches 0 here makes the output eligible for removal in
				// removePooledInfoForFlowInstance.
				int cnt = getInstance().decrementAndGetOutputRefCount(o.getKey());
				logger.debug("Reduced the output reference counts for instance: " + instance.getName()+", output: "+o.getKey()+", refCount: "+cnt);
			}			
		}
	}

	/**
	 * Removes the cached parts of the OutputPool for a given instance.
	 * Outputs that are no longer referenced are removed from the pool.
	 * @param instance
	 * @param removePoolFolder set to true if the pool folder should be removed or set to false if the folder should be kept.
	 */
	public void removePooledInfoForFlowInstance(JobFlowInstance instance,boolean removePoolFolder) {
		// Reading the ref counts and deleting the outputs both happen under the pool lock, so no
		// other caller of getExclusiveLock can remove outputs at the same time. getOutput raises
		// a count only while it is above 0, so it never takes back an output counted 0 here.
		Lock gLock = getExclusiveLock();							
		try {			
			ConcurrentMap<Long, Output> outputsForInstance = mapOfJobFlowInstanceKeyToOutputs.remove(instance.getKey());
			if(logger.isDebugEnabled()){
				logger.debug("removePooledInfoForFlowInstance... instance: "+instance.getName()+", number of outputs: "+(outputsForInstance==null? "null" : outputsForInstance.size()));
			}
			

			if(null != outputsForInstance) {				
				
				Set<Output> outputSetToRemove = new HashSet<Output>();
				for(Output o: outputsForInstance.values()) {
					// Only outputs that no running instance references are deleted. Outputs this
					// instance shared with others stay in the pool.
					if(getOutputRefCount(o.getKey())==0)
						outputSetToRemove.add(o);
				}
				
				removeOutputs(outputSetToRemove,removePoolFolder);
			}		
		}catch (Exception e) {
			logger.error("Caught exception in OutputPool.removePooledInfoForFlowInstance()",e);
		}
		finally {
			if(gLock!=null)
				releaseExclusiveLock(gLock);
		}
	}

	/**
	 * The macro-variable prefix, for example "%M%" followed by the name, makes those entries sort
	 * apart from plain names. Only the first operand's plain name is upper-cased, so the ordering
	 * depends on the argument order. The TreeSet also drops any data whose keys compare equal.
	 */
	private static Comparator<TaskData> _OutputDataComparator = new Comparator<TaskData>() {
		@Override
		public int compare(TaskData td1, TaskData td2) {
			String name1 = null;
			String macroVar1 = td1.getMacroVar();
			if(macroVar1!=null && macroVar1.length()>0) {
				name1 = '%' + macroVar1 + '%' + DataObjectPoolingService.getNormalizedName(td1);
			} else {
				name1 = DataObjectPoolingService.getNormalizedName(td1).toUpperCase();
			}
			
			String name2 = null;
			String macroVar2 = td2.getMacroVar();
			if(macroVar2!=null && macroVar2.length()>0) {
				name2 = '%' + macroVar2 + '%' + DataObjectPoolingService.getNormalizedName(td2);
			} else {
				name2 = DataObjectPoolingService.getNormalizedName(td2);
			}
			
			return name1.compareTo(name2);
		}
	};
	
	/**
	 * Returns the log file of the given task followed by the effective paths of its output data, in sorted order.
	 * Output data with a valid libref are skipped.
	 * @param jobFlowTask
	 * @return a list of files produced by the given JobFlowTask. 
	 * @throws IllegalArgumentException if an output data has a null or empty path.
	 */
	public static List<String> getSortedOutputFiles(JobFlowTask jobFlowTask){
		List<String> outputFilePathes = new ArrayList<String>();
		
		String logFile = jobFlowTask.getLogFile();
		
		if(logFile != null) {
			outputFilePathes.add(jobFlowTask.getLogFile());
		} else {
			logger.warn("Unexpected null log file for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getLogFile().");
		}
		
		SortedSet<TaskData> ss = new TreeSet<TaskData>(_OutputDataComparator);	
		for(TaskData taskOutput : jobFlowTask.getOutputData()) {
			if(taskOutput != null) {
				ss.add(taskOutput);
			} else {
				logger.warn("Unexpected null output data for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getOutputData().");
			}
		}
		
		// The output files follow the log file in comparator order. A path that is already listed
		// is skipped, so the list holds no duplicates.
		for(TaskData taskOuput : ss) {
			if(taskOuput.isLibrefValid())
				continue; // no need to store them.
			
			String path = getEffectiveTaskDataPath(taskOuput);
			if(path ==null || path.isEmpty())
				throw new IllegalArgumentException("Unexpected null or empty path of task data. Task: "+jobFlowTask.getName()+", data: "+taskOuput);
			
			if(!outputFilePathes.contains(path))
				outputFilePathes.add(path);
			
		}
		
		return outputFilePathes;
	}
	
	/**
	 * This is used while transferring non panda files stored in the pool spaces to the target task spaces.
	 * 
	 * This method returns pooled file names of these non panda files for this task.
	 * 
	 * Names are numbered in order of <log_file>, <non panada file output data1>, <non panda file output data 2>...
	 * 
	 * @param jobFlowTask
	 * @param dataPath
	 * @return
	 */
	public static List<String> getNonPersistentDataNamesInPool(JobFlowTask jobFlowTask, String dataPath){
		List<String> outputFilePathes = new ArrayList<String>();
		List<String> pooledFileNames = new ArrayList<String>();
		
		// The index numbers the log file as 1 and then each distinct non-libref path in sorted
		// order. For example, with a log file and outputs whose paths are a.txt and b.sas7bdat, a
		// dataPath of b.sas7bdat gets "_3.sas7bdat". Partitions and collections get no extension,
		// as in "_3".
		int idx=1;
		String logFile = jobFlowTask.getLogFile();
		
		if(logFile != null) {
			outputFilePathes.add(jobFlowTask.getLogFile());
			idx++;
		} else {
			logger.warn("Unexpected null log file for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getLogFile().");
		}
		
		SortedSet<TaskData> ss = new TreeSet<TaskData>(_OutputDataComparator);	
		for(TaskData taskOutput : jobFlowTask.getOutputData()) {
			if(taskOutput != null) {
				ss.add(taskOutput);
			} else {
				logger.warn("Unexpected null output data for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getOutputData().");
			}
		}
		
		for(TaskData taskOuput : ss) {
			if(taskOuput.isLibrefValid())
				continue; // no need to store them.
			
			String path = getEffectiveTaskDataPath(taskOuput);
			if(path ==null || path.isEmpty())
				throw new IllegalArgumentException("Unexpected null or empty path of task data. Task: "+jobFlowTask.getName()+", data: "+taskOuput);
			
			if(!outputFilePathes.contains(path)){
				outputFilePathes.add(path);
				if(path.equals(dataPath)){
					String ext = (taskOuput.isPartition() || taskOuput.isCollection()) ? 
							null : IOUtils.getStringAfterLastDot(path);
					ext = ext==null ? "" :  "."+ext;
					String pooledName = "_"+idx+ext;
					pooledFileNames.add(pooledName);
				}
				// Every distinct path advances the index, not just the matching one, so the names
				// stay aligned with the order of getSortedOutputFiles.
				idx++;
			}
		}
		return pooledFileNames;
	}
	
	/**
	 * This method takes the given JobFlowTask and returns a string representation of the task output. 
	 * The string contains the normalized names of the sorted output data, separated by commas. 
	 * 
	 * @param jobFlowTask
	 * @return The String representation of outputs. 
	 */
	public static String getSortedOutputDataNames(JobFlowTask jobFlowTask){
		StringBuffer sb = new StringBuffer();
		SortedSet<TaskData> ss = new TreeSet<TaskData>(_OutputDataComparator);	
		for(TaskData taskOutput : jobFlowTask.getOutputData()) {
			if(taskOutput != null) {
				ss.add(taskOutput);
			} else {
				logger.warn("Unexpected null output data for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getOutputData().");
			}
		}
		
		for(TaskData data : ss){
			sb.append(DataObjectPoolingService.getNormalizedName(data)).append(',');			
		}
		
		// trim last character
		if(sb.length()>0)
			sb.setLength(sb.length() - 1);

		return sb.toString();
	}
	
	/**
	 * Calculates the effective path of the given task's data
	 * @param taskData
	 * @return
	 */
	public static String getEffectiveTaskDataPath(TaskData taskData){
		if (taskData.isPartition()) {
			logger.debug("Calling NameHelper.getPartitionedDirectoryPath() for taskData " + taskData.getName() + ", taskData.getPath(): " + taskData.getPath());
			// The partition directory path comes from a fixed node label and index 0.
			return NameHelper.getPartitionedDirectoryPath("a partition node", taskData, 0);
		}
		else
			return taskData.getPath();
	}
	
	/**
	 * Saves the Output objects of the given flow instance.
	 * 
	 * @param instanceKey
	 * @param outputsForInstance
	 * @param jobFlowTaskToOutput
	 */
	void saveOutputsForInstance(Long instanceKey, ConcurrentMap<Long, Output> outputsForInstance, Map<JobFlowTask, Output> jobFlowTaskToOutput) {
		Lock gLock = getExclusiveLock();							
		try {
			// Nothing is written to the database when the map is empty.
			if (outputsForInstance.size() > 0) {
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().saveOutputsForFlowInstance(instanceKey,outputsForInstance);					
			}		

		} finally {
			if(gLock!=null)
				releaseExclusiveLock(gLock);
		}
	}

	
	/** 
	 * Sets up the symbolic links for the pooled outputs that are available for the tasks of the given graph.
	 * @param jobFlowGraph
	 */
	public void setupLinksForAvailableOutputs(JobFlowGraph jobFlowGraph)
	{		
		Output output = null;
		try {
			Map<Long, Output> outputsForInstance = getFlowOutputs(jobFlowGraph.getFlowInstance().getKey());
			Map<String, List<String>>  pooledFolderToFileSetMap = new HashMap<String, List<String>>();
			Set<TaskExecution> taskExecSet = jobFlowGraph.vertexSet();
			Set<TaskExecution> linkAlreadySet = new HashSet<TaskExecution>();
			for (TaskExecution taskExec : taskExecSet) {
				taskExec.setOutputLinkSet(false);
				output = outputsForInstance.get(taskExec.task.getKey());
				// This relies on an Output already existing for every task of the instance. A
				// missing entry makes output null and the dereference throws. Passing false means
				// the ref count is not changed here.
				output = getOutput(taskExec, output.getGraphPath().getGraphPathString(), jobFlowGraph.isDebug(), false);
				
				if (null != output && output.isOutputAvailable() == true) {
					// check if the output is properly defined
					String outputNames = getSortedOutputDataNames(taskExec.task);
					String pooledOutputDataList = output.getSortedDataNames();
					
					if(pooledOutputDataList.equals(outputNames)==false)
					{
						// An empty pooled data list is only logged as a warning. Any other
						// mismatch is logged as an error.
						boolean warn = pooledOutputDataList.isEmpty();
						StringBuffer sb = new StringBuffer();
						if(warn)
							sb.append("Detected possible job flow definition error: \n");
						else
							sb.append("Detected job flow definition error: \n");
						
						sb.append("  DataObjectPooling found an output in the pool by graphpath ")
						.append(taskExec.getGraphPath())
						.append(" for task ")
						.append(JobFlowExecutor.getJobFlowTaskDispName(jobFlowGraph.getFlowInstance(), taskExec))
						.append(".\n")
						.append("  However; their outputs were different. ")
						.append("\n  This task's output data list: ")
						.append(outputNames)
						.append(", \n  the pooled output's data list: ")
						.append(pooledOutputDataList);
						
						if(warn)
							logger.warn(sb.toString());
						else
							logger.error(sb.toString());
					}
										
					List<String> outputFiles = getSortedOutputFiles(taskExec.task);
					String pooledFolderName = output.getPooledFolder();
					
					if (logger.isDebugEnabled()) {
						JobFlowTask jobFlowTask = taskExec.task;
						logger.debug("Job flow task ID='" + jobFlowTask.getId() + "' ('" + jobFlowTask.getName() + "') has pooled folder '" + pooledFolderName + "'.");
						for (String curOutputFile : outputFiles) {
							logger.debug("Job flow task ID='" + jobFlowTask.getId() + "' ('" + jobFlowTask.getName() + "') has output file '" + curOutputFile + "'.");
						}
					}

					// we do not create symbolic links for duplicated not executed tasks
					if(taskExec.getOutputDupFlag() != TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE) {
						pooledFolderToFileSetMap.put(pooledFolderName, outputFiles);
						linkAlreadySet.add(taskExec);
					}
					else
						logger.warn("We do not setup symbolic links for duplicated task "+taskExec.getDisplayName()+" since it has flag of "+TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE);
										
					taskExec.setOutputLinkSet(true);
				} else {
					taskExec.setOutputLinkSet(false);
				}

			} // end of looping on the task set

			if (pooledFolderToFileSetMap.size() > 0) {
				if (logger.isDebugEnabled()) {
					logger.debug("Calling SymbolicLink.setupSymbolicLinks(). " + pooledFolderToFileSetMap);
				}
				// replace existing links
				SymbolicLink.setupSymbolicLinks(pooledFolderToFileSetMap, true);
				for(TaskExecution taskExec:linkAlreadySet){
					taskExec.setOutputLinkSet(true);
				}
			}
		}catch(Throwable t){
			throw t;
		}

	}

	
	/**
	 * Removes the specified object list from the cache and from the DB and deletes the out data from the POOL.
	 * @param toBeRemoved
	 * @param remove_pooled_folder Set to true if the folder should be removed or set to false of the folder shall be saved.
	 */
	
	public void removeOutputs(Set<Output> toBeRemoved, boolean remove_pooled_folder){
		if(toBeRemoved.size()==0)
			return;
		
		List<String> poolFoldersToDelete = new ArrayList<String>();
		Lock gLock = getExclusiveLock();							
		try {
			if (toBeRemoved.size() > 0) {
				// Database rows are deleted first, then the pool folders, and only then the graph
				// path entries. A graph path that is still cached with a 0 ref count makes
				// getOutput wait until this step finishes.
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().deleteOutputs(toBeRemoved);

				try {
					for(Output output: toBeRemoved)
						poolFoldersToDelete.add(output.getPooledFolder());
					if(poolFoldersToDelete.size()>0){
						logger.info("Deleting " + poolFoldersToDelete.size() + " unreferenced outputs. "+poolFoldersToDelete);
						ComputationServerEngine.getInstance().getDataObjectPoolingService().removePooledFolders(poolFoldersToDelete, remove_pooled_folder);
					}

				} catch (Throwable t) {
					// A failure while deleting folders is logged without the throwable, and the
					// cache entries are still removed afterwards.
					logger.error("Caught throwable in deleting "+poolFoldersToDelete.size()+" unreferenced pool folders."+poolFoldersToDelete);
				}
				for(Output output: toBeRemoved){
					mapOfGraphPathToOutput.remove(output.getGraphPath().getGraphPathString());					
				}
			}
		} finally {
			if(gLock!=null)
				releaseExclusiveLock(gLock);
		}

	}

	/**
	 * This is in memoty lock object.
	 * We use this to determine if the current thread already locked the output pool. 
	 */
	ThreadLocal<Lock> outputPoolLock = new ThreadLocal<Lock>();

	/**
	 * Locks the output pool using the distributed lock of the graph path region.
	 * Returns null if the current thread already holds the lock or if locking failed.
	 * @return
	 */
	public Lock getExclusiveLock() {
		try{
			// The ThreadLocal marks re-entry on the same thread. A nested call gets null and must
			// not unlock, so only the outermost caller, which holds the real Lock, releases it.
			// For example, removePooledInfoForFlowInstance gets the lock and then calls
			// removeOutputs, whose getExclusiveLock returns null.
			if(outputPoolLock.get()!=null){
				logger.debug("OutputPool was already locked by this thread.");
				return null;
			}

			Lock gLock = ((Region)mapOfGraphPathToOutput).getRegionDistributedLock();
			logger.debug("Locking OutputPool ... acquired lock: "+gLock + ", ThreadLocal: "+outputPoolLock.get());
			gLock.lock();
			outputPoolLock.set(gLock);
			return gLock;

		}catch(Exception de){
			logger.warn("Caught exceptin in OutputPool.getExclusiveLock().",de);
			return null;
		}
	}

	/**
	 * Unlocks the given lock and clears the thread's lock marker.
	 */
	public void releaseExclusiveLock(Lock gLock) {
		if (gLock != null) {
			try {
				gLock.unlock();
			}catch(Exception de){
				logger.error("Caught exceptin in Outputpool.releaseExclusiveLock().",de);
			}finally{
				// The marker is cleared even when unlock throws, so this thread can lock the pool
				// again later.
				outputPoolLock.remove();
			}
		}else{
			logger.error("Unexpected null global lock object in OutputPool.releaseExclusiveLock().");
		}

	}

	/**
	 * Locks the output object globally.
	 * put the UUID as lockvalue for the key graph_path  
	 * @param graphPath
	 */
	public UUID lockOutputGlobally(String graphPath) {
		UUID uuid = UUID.randomUUID();
		while(true){
			// putIfAbsent on the shared region acts as a try-lock. Only the caller whose UUID went
			// in owns the graph path, and everyone else polls every 150 ms. An interrupt gives up
			// and returns null instead of the UUID.
			UUID ret = mapOfOutputLock.putIfAbsent(graphPath, uuid);
			if(ret==null){
				logger.debug("We locked the Output globally. graph_path:, " + graphPath + ", lock key:  " + uuid);
				return uuid;
			}else{
				// the graph path is locked by someone else; wait and retry.
				try {
					Thread.sleep(150);
				} catch (InterruptedException e) {
					logger.error("Caught InterruptedException while waiting to lock Ouput object, graph_path:  " + graphPath + ", lock key:  " + uuid,e);
					return null;
				}
			}
		}


	}
	
	/**
	 * Unlock the output object globally.
	 * @param graphPath
	 * @param lockKey
	 */
	public void unlockOutputGlobally(String graphPath, UUID lockKey) {
		// The lock is released only when the stored UUID matches the caller's key, so a stale or
		// foreign key never frees another holder's lock. The get and remove are two separate
		// steps, not one atomic operation.
		UUID locked = mapOfOutputLock.get(graphPath);
		if(lockKey.equals(locked)){
			mapOfOutputLock.remove(graphPath);
			logger.debug("We unlocked the Output globally. graph_path: " + graphPath + ", lock key:  " + locked);
		}
		else {
			if(locked==null)
				logger.error("We are trying to unlock Output by graph_path: " + graphPath + " and lock key:  " + lockKey + "; but it was not locked.");
			else
				logger.error("We are trying to unlock Output by graph_path: " + graphPath + " and lock key:  " + lockKey + "; but it was locked by a different lock key: " + locked);
		}
	}

	/**
	 * Generates the list of files to be removed before executing the given task:
	 * the task's output files and its pooled folder, if any.
	 * @param jobFlowTask
	 * @return the list of files, or null if the task is null or skips the pre-execution cleanup.
	 */
	public static List<String> getPreExecutionCleanupFileList(JobFlowTask jobFlowTask){
		if(jobFlowTask == null || jobFlowTask.isSkipPreExecutionCleanup())
			return null;
		
		List<String> listOfFilesTobeRemoved = OutputPool.getSortedOutputFiles(jobFlowTask);
		// The task's pooled folder, if it has one, is also added to the removal list.
		Object poolFolder = jobFlowTask.getTaskProperty("pooled_folder");		
		if(poolFolder!=null)
					listOfFilesTobeRemoved.add((String)poolFolder);
		
		return listOfFilesTobeRemoved;

	}
	
			
	public void refreshOutputInCache(Output o){
		String gp = o.getGraphPath().getGraphPathString();
		// Only a graph path that is already cached is replaced. An unknown Output is ignored.
		Output oldOutput = mapOfGraphPathToOutput.get(gp);
		if(oldOutput!=null){
			this.mapOfGraphPathToOutput.put(gp, o);
			logger.debug("Updated mapOfGraphPathToOutput for output: "+o.getKey());
			refreshOutputInInstanceTaskOutputMap(o);
		}
		
	}

	private void refreshOutputInInstanceTaskOutputMap(Output output){
		// The changes are collected first and applied afterwards, so the cached maps are not
		// modified while their key sets are being iterated. Writing back through put stores the
		// updated map in the distributed region.
		HashMap<Long, HashMap<Long, Output>> modifiedMapOfJobFlowInstanceKeyToOutputs = new HashMap<Long, HashMap<Long, Output>>();
		for(Long instKey : mapOfJobFlowInstanceKeyToOutputs.keySet()){
			ConcurrentMap<Long, Output> taskToOutputMap = mapOfJobFlowInstanceKeyToOutputs.get(instKey);
			boolean found = false;
			HashMap<Long, Output> modifiedTaskToOutputMap = new HashMap<Long, Output>();
			for(Long taskKey:taskToOutputMap.keySet()){
				Output o = taskToOutputMap.get(taskKey);
				// Output keys are compared as primitives through getKey(), not by Output equality.
				if(o!=null && o.getKey()==output.getKey())				
				{
					modifiedTaskToOutputMap.put(taskKey, output);
					found = true;
				}
			}
			if(found){
				modifiedMapOfJobFlowInstanceKeyToOutputs.put(instKey, modifiedTaskToOutputMap);
				logger.debug("Updated mapOfJobFlowInstanceKeyToOutputs for instance "+instKey+", output: "+output.getKey());
			}
		}
		for(Long instKey : modifiedMapOfJobFlowInstanceKeyToOutputs.keySet()){
			ConcurrentMap<Long, Output> taskToOutputMap = mapOfJobFlowInstanceKeyToOutputs.get(instKey);
			HashMap<Long, Output> modifiedTaskToOutputMap = modifiedMapOfJobFlowInstanceKeyToOutputs.get(instKey);
			for(Long taskKey:modifiedTaskToOutputMap.keySet()){
				taskToOutputMap.put(taskKey, modifiedTaskToOutputMap.get(taskKey));
			}
			mapOfJobFlowInstanceKeyToOutputs.put(instKey, taskToOutputMap);
			if(logger.isDebugEnabled())
				logger.debug("Updated mapOfJobFlowInstanceKeyToOutputs for instance "+instKey+", output: "+output.getKey());
		}
		
	}
	
	
	public void refreshFlowInstanceToOutputMapInCache(Long flowInstKey, ConcurrentMap<Long, Output> OutputMapOfInst){
		this.mapOfJobFlowInstanceKeyToOutputs.put(flowInstKey, OutputMapOfInst);
	}


	/**
	 * Finds the first instance key and task key whose TaskKey->Output mapping in InstanceTaskOutput map contains the given output.
	 * @param output 
	 * @return a Long array of size 2, with first element contains the instanceKey and the second element contains the taskKey,
	 * or null if no task is found in the map.
	 */
	public Long[] findInstanceTaskKeyOfOutput(Output output){
		HashSet<Long[]>keySet = new HashSet<Long[]>();
		
		for(Long instKey : mapOfJobFlowInstanceKeyToOutputs.keySet()){
			Map<Long, Output> map = mapOfJobFlowInstanceKeyToOutputs.get(instKey);
			
			for(Long taskKey : map.keySet()){
				Output output1 = map.get(taskKey);
				if(output1== null){
					logger.error("Unexpected null output in InstanceTaskOutput map. instance key: "+instKey+", taskKey: "+taskKey, new RuntimeException("Unexpected null output in Instance Task Output map."));
					continue;
				}
				// This returns the first match only. Outputs shared by several tasks or instances
				// report whichever match the map iteration reaches first.
				if(output1.equals(output)){
					Long[] key = new Long[2];
					key[0] = instKey;
					key[1] = taskKey;
					logger.debug("Found task of Output object. instance key: "+instKey+", taskKey: "+taskKey+", Output: "+output);
					return key;
				}
			}
		}
		logger.error("No task found for Output object "+output+" in InstanceTaskOutput map. " , new RuntimeException("No task found for Output object in InstanceTaskOutput map"));
		return null;
	}
	
	
	/**
	 * Returns the value of reference counter on the object.
	 * If the counter is not in the cache, it is added with the value 0.
	 * @param outputKey
	 * @return
	 */
	public int getOutputRefCount(Long outputKey){
		// Each ref-count key has its own distributed lock, so the read and the write of a count
		// happen as one step across nodes.
		Lock lock = mapOfOutputRefCount.getDistributedLock(outputKey);
		lock.lock();
		try {
			Integer refCnt = mapOfOutputRefCount.get(outputKey);
			
			if(refCnt==null){
				refCnt = 0;
				// A missing count is stored as 0, so even a plain read creates the entry.
				mapOfOutputRefCount.put(outputKey, refCnt);
				if(logger.isTraceEnabled())
					logger.trace("The RefCount of output " + outputKey+ " was not in the cache when getOutputRefCount is called. Added it to cache.");
			}
			if(logger.isTraceEnabled())
				logger.trace("getOutputRefCount of output " + outputKey+ " returns "+ refCnt);
			return refCnt.intValue();
		} finally {
			lock.unlock();
		}		
	}
	

	public int incrementAndGetOutputRefCount(Long outputKey){
		Lock lock = mapOfOutputRefCount.getDistributedLock(outputKey);
		lock.lock();
		try {
			Integer refCnt = mapOfOutputRefCount.get(outputKey);

			if(refCnt==null){
				refCnt = 0;
				if(logger.isTraceEnabled())
					logger.trace("The RefCount of output " + outputKey+ " was not in the cache when incrementAndGetOutputRefCount is called. Added it to cache.");
			}

			refCnt = refCnt.intValue() + 1;
			mapOfOutputRefCount.put(outputKey, refCnt);
			if(logger.isTraceEnabled())
				logger.trace("Incremented the RefCount of output " + outputKey+ " to "+ refCnt);
			return refCnt;
		} finally {
			lock.unlock();
		}
	
	}
	
	/**
	 * Raises the reference counter only while the object is referenced.
	 * @param outputKey
	 * @return the new count, or 0 if the count was 0 and is left as it is.
	 */
	public int incrementAndGetOutputRefCountIfReferenced(Long outputKey){
		Lock lock = mapOfOutputRefCount.getDistributedLock(outputKey);
		lock.lock();
		try {
			Integer refCnt = mapOfOutputRefCount.get(outputKey);
			if(refCnt==null || refCnt.intValue()==0)
				return 0;
			refCnt = refCnt.intValue() + 1;
			mapOfOutputRefCount.put(outputKey, refCnt);
			return refCnt;
		} finally {
			lock.unlock();
		}
	}

	public int decrementAndGetOutputRefCount(Long outputKey){
		Lock lock = mapOfOutputRefCount.getDistributedLock(outputKey);
		lock.lock();
		try {
			Integer refCnt = mapOfOutputRefCount.get(outputKey);

			if(refCnt==null){
				refCnt = 0;
				logger.warn("The RefCount of output " + outputKey+ " was not in the cache when decrementAndGetOutputRefCount is called. Added it to cache.");
			}

			// The count never goes below 0. Decrementing a count that is missing or already 0
			// stores 0 and logs a warning.
			if(refCnt.intValue()>0){
				refCnt = refCnt.intValue() - 1;
			}
			else{
				logger.warn("The RefCount of output " + outputKey+ " was "+refCnt+" and we got the request to decrement it. Setting the count to 0.");
				refCnt = 0;
			}
			mapOfOutputRefCount.put(outputKey, refCnt);
			if(logger.isTraceEnabled())
				logger.trace("Decremented the RefCount of output " + outputKey+ " to "+ refCnt);
			return refCnt;
		} finally {
			lock.unlock();
		}

	}	
}
