package com.ralnoro.solutions.risk.irm.server.pooling;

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

import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

//--------------------------------------------------------------------------------------------------------
/**
 * The OutputPool is responsible for maintaining a list of outputs and assisting in
 * the use of this cache to prevent unnecessary task execution.
 *
 *
 */
public class OutputPool {

	// Logger for the OutputPool
	private static final Logger logger = LogManager.getLogger(OutputPool.class);

	/** Each Output is mapped by the string form of its graph path hash. */
	private ConcurrentMap<String, Output> mapOfGraphPathToOutput;

	/** Each exclusively locked Output is mapped to UUID object. */
	private ConcurrentMap<String, UUID> mapOfOutputLock;

	/** Reference count of each Output, keyed by the output key. */
	private Region<Long, Integer> mapOfOutputRefCount;

	/** Each flow execution instance has been mapped to the Outputs used in this instance. */
	private ConcurrentMap<Long, ConcurrentMap<Long, Output>> mapOfJobFlowInstanceKeyToOutputs;

	private OutputPool() {
		initializeOutputPoolCache();
		loadOutputs();
	}

	/**
	 * Look up the cache sub-regions used by the pool in the IRM parent region.
	 * Fails if any of them cannot be accessed.
	 */
	private void initializeOutputPoolCache() {
		mapOfGraphPathToOutput = ExecutionCacheLockService.getIrmCacheSubRegion("dop_outputmap_region");
		if ( mapOfGraphPathToOutput == null ) {
			String msg = "Failed to access gemfire cache for" + "dop_outputmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}

		mapOfOutputLock = ExecutionCacheLockService.getIrmCacheSubRegion("dop_outputlockmap_region");
		if ( mapOfOutputLock == null ) {
			String msg = "Failed to access gemfire cache for" + "dop_outputlockmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}

		mapOfOutputRefCount = ExecutionCacheLockService.getIrmCacheSubRegion("dop_outputrefcountmap_region");
		if ( mapOfOutputRefCount == null ) {
			String msg = "Failed to access gemfire cache for" + "dop_outputrefcountmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}

		mapOfJobFlowInstanceKeyToOutputs = ExecutionCacheLockService.getIrmCacheSubRegion("dop_flowinstancetooutputmap_region");
		if ( mapOfJobFlowInstanceKeyToOutputs == null ) {
			String msg = "Failed to access gemfire cache for " + "dop_flowinstancetooutputmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
	}

	private void loadOutputs() {
		debugCache("loadOutputs");
		// The size check outside the lock skips locking once outputs are loaded; it is repeated
		// under the distributed lock so that only one member loads from the database.
		if ( mapOfGraphPathToOutput.size() == 0 ) {
			// The concurrent map is the cache region itself, so the cast gives access to its
			// distributed lock.
			Region region = (Region) mapOfGraphPathToOutput;
			Lock lock = region.getRegionDistributedLock();
			lock.lock();
			try {
				// If outputs have already been loaded, return early.
				if ( mapOfGraphPathToOutput.size() > 0 )
					return;
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().loadOutputs(mapOfGraphPathToOutput, mapOfJobFlowInstanceKeyToOutputs);
			} finally {
				lock.unlock();
			}
		}
	}


	/**
	 * The OutputPool is implemented as a singleton. This implementation uses the
	 * standard Java singleton approach of:
	 * - having a private contructor to prevent instantiation of the class
	 *   outside of the class
	 * - having a synchronized getInstance method to get access to the single
	 *   instance of the class
	 */

	private static OutputPool thePool = null;

	/**
	 * Synchronized so that only one OutputPool is built per JVM; the shared state lives in the
	 * cache regions, not in this object.
	 */
	public synchronized static OutputPool getInstance() {

		if (null==thePool) {
			thePool = new OutputPool();
		}
		return thePool;
	}


	// Invalidates in memory version,
	// so next getInstance() call will refresh data in memory with what is in the cache.
	static void resetInstance() {
		// Dropping the instance makes the next getInstance() rebuild it from the cache regions,
		// and reload from the database only if the output map is empty.
		thePool = null;
	}

	/**
	 * Return an output for the specified task and flow instance.
	 *
	 * @param instance	The job flow instance.
	 * @param task		The task for which to get an output.
	 * @return			The output of the task for the given flow instance.
	 */
	public Output getOutput(JobFlowInstance instance, JobFlowTask task) {
		return getOutput(instance.getKey(), task.getKey());
	}

	/**
	 * Return an output for the specified task and flow instance.
	 *
	 * @param instanceKey	The key of the job flow instance.
	 * @param taskKey		The key of the task for which to get an output.
	 * @return				The output of the task for the given flow instance.
	 */
	public Output getOutput(long instanceKey, long taskKey) {
		debugCache("getOutput1");
		Map<Long, Output> mapOfTaskdefidToOutput = mapOfJobFlowInstanceKeyToOutputs.get(instanceKey);
		if ( null==mapOfTaskdefidToOutput )
			return null;
		return mapOfTaskdefidToOutput.get(taskKey);
	}

	/**
	 * Returns only an existing Output; unlike the graph path string overload it never creates one.
	 * A null hash value gives null without taking any lock.
	 */
	public Output getOutput(TaskExecution taskExec, GraphPathHash graphPathHash, boolean isDebugging, boolean incRefCount) {
		if ( graphPathHash.getHashValue() == null )
			return null;

		String taskdefid = taskExec.getTaskDefId(isDebugging);
		Output foundOutput;

		// The per-graph-path lock serializes lookup, wait and reference count increment, so two
		// callers cannot both see no Output and each create one for the same hash.
		UUID lockKey = getInstance().lockOutputGlobally(graphPathHash);
		try {
			foundOutput = mapOfGraphPathToOutput.get(graphPathHash.toString());
			// If the output waiting to be removed from cache since it reached
			// zero referenced, then we need to wait. A count to be raised is checked and raised in
			// one step, so it cannot drop to 0 between.
			while ( foundOutput != null && (incRefCount ? incrementAndGetOutputRefCountIfReferenced(foundOutput.getKey()) : getOutputRefCount(foundOutput.getKey())) == 0 ) {
				try {
					Thread.sleep(150);
					foundOutput = mapOfGraphPathToOutput.get(graphPathHash.toString());
				} catch ( InterruptedException e ) {
					logger.error("Caught InterruptedException while waiting for zero referenced output being removed from the gloal cache. ouptut: " + foundOutput, e);
				}
			}

			logger.debug("We found the graph path for " + taskdefid + ": " + graphPathHash);
		} finally {
			if ( lockKey != null ) {
				try {
					getInstance().unlockOutputGlobally(graphPathHash, lockKey);
				} catch (Exception e) {
					logger.error("Caught exceptin in Output.releaseExclusiveLock(). Output: " + toString(), e);
				}
			}
		}
		return foundOutput;
	}

	/**
	 * Return an output for the specified graph path.
	 *
	 * @param graphPath		The graph path for which to get an output.
	 * @return				The output for the given graph path.
	 */
	public Output getOutput(TaskExecution taskExec, String graphPath, boolean isDebugging, boolean incRefCount) {

		if ( ( graphPath == null ) || ( graphPath.trim().length() == 0 ) )
			return null;

		debugCache("getOutput2");

		GraphPathHash gpHash = new GraphPathHash(graphPath);

		Output foundOutput;
		String taskdefid = taskExec.getTaskDefId(isDebugging);

		// A null lock key means the wait was interrupted; the body still runs unlocked, and the
		// finally block skips the unlock so another holder's lock is not removed.
		UUID lockKey = getInstance().lockOutputGlobally(gpHash);
		try {
			foundOutput = mapOfGraphPathToOutput.get(gpHash.toString());
			// If the output waiting to be removed from cache since it reached
			// zero referenced, then we need to wait. A count to be raised is checked and raised in
			// one step, so it cannot drop to 0 between.
			while ( foundOutput != null && (incRefCount ? incrementAndGetOutputRefCountIfReferenced(foundOutput.getKey()) : getOutputRefCount(foundOutput.getKey())) == 0 ) {
				try {
					Thread.sleep(150);
					foundOutput = mapOfGraphPathToOutput.get(gpHash.toString());
				} catch ( InterruptedException e ) {
					logger.error("Caught InterruptedException while waiting for zero referenced output being removed from the gloal cache. ouptut: " + foundOutput, e);
				}
			}

			if ( null == foundOutput ) {
				logger.debug("We add a graph path for " + taskdefid + ": " + graphPath);
				foundOutput = new Output(taskdefid, graphPath, gpHash,
					ComputationServerEngine.getInstance().getDataObjectPoolingService().getNewPooledFolderName(),
					taskExec.task);

				// The Output is saved before it is put in the map, so the key used for the
				// reference count and later lookups has been assigned by the save.
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().save(foundOutput);
				if ( incRefCount )
					incrementAndGetOutputRefCount(foundOutput.getKey());
				GraphPath gp = foundOutput.getGraphPath();
				String gpString = null;
				if ( gp != null )
					gpString = gp.getGraphPathString();
				if ( gpString != null ) {
					// The cached Output keeps only the hash; its graph path string is cleared
					// after the hash is taken, so later lookups fall back to the hash branch.
					GraphPathHash gph = new GraphPathHash(gpString);
					foundOutput.setGraphPathHash(gph);
					foundOutput.getGraphPath().setGraphPathString(null);
					// The map key is the hash of the requested graph path, not of the stored
					// string; both are built from the same text here, so they match.
					Output previous = mapOfGraphPathToOutput.put(gpHash.toString(), foundOutput);
					if ( previous != null ) {
						logger.error("Unexpected condition: Output already exist in the cache. graph path: " + graphPath + ", existing Output: " + previous);
					}
				} else {
					logger.trace("GraphPathString is null for Output: " + foundOutput);
				}

			} else {
				logger.debug("We found the graph path for " + taskdefid + ": " + graphPath);
			}
		} finally {
			if ( lockKey != null ) {
				try {
					getInstance().unlockOutputGlobally(gpHash, lockKey);
				} catch (Exception e) {
					logger.error("Caught exceptin in Output.releaseExclusiveLock(). Output: " + toString(), e);
				}
			}
		}
		return foundOutput;
	}

	/**
	 * Return an output for the specified graph path.
	 *
	 * @param graphPath		The graph path for which to get an output.
	 * @return				The output for the given graph path.
	 */
	public Output findOutputByGraphPath(String graphPath, boolean isHash) {

		if ( ( graphPath == null ) || ( graphPath.trim().length() == 0 ) )
			return null;

		debugCache("findOutputByGraphPath");

		String graphPathHash = graphPath;

		if ( ! isHash ) {
			GraphPathHash gpHash = new GraphPathHash(graphPath);
			graphPathHash = gpHash.toString();
		}

		Output foundOutput = mapOfGraphPathToOutput.get(graphPathHash);

		return foundOutput;
	}

	/**
	 * Return an output for the specified graph path hash.
	 *
	 * @param graphPathHash	The graph path hash for which to get an output.
	 * @return				The output for the given graph path hash.
	 */
	public Output findOutputByGraphPath(GraphPathHash graphPathHash) {
		if ( graphPathHash.getHashValue() == null )
			return null;

		debugCache("findOutputByGraphPathHash");

		Output foundOutput = mapOfGraphPathToOutput.get(graphPathHash.toString());

		return foundOutput;
	}

	/**
	 *  Returns the outputs of the flow instance, adding an empty map to the cache if none exists.
	 */
	public final ConcurrentMap<Long, Output> getFlowOutputs(final Long instanceKey) {
		debugCache("getFlowOutputs");
		ConcurrentMap<Long, Output> outputsForInstance = mapOfJobFlowInstanceKeyToOutputs.get(instanceKey);
		// Check then put is not atomic; two callers can each install a new map, and the later one
		// replaces the earlier.
		if(null == outputsForInstance){	
			mapOfJobFlowInstanceKeyToOutputs.put(instanceKey, outputsForInstance = new ConcurrentHashMap<Long, Output>());
		}
		return outputsForInstance;
	}

	/**
	 * This method checks if there is an entry for the instanceKey in the OutputPool Cache. 
	 *
	 * @param instanceKey 
	 * @return		returns true if instance is in pool, false otherwise.
	 */
	public final boolean isFlowInstanceInPool(final Long instanceKey) {
		return mapOfJobFlowInstanceKeyToOutputs.containsKey(instanceKey);
	}

	/**
	 * Decrement reference counts of outputs associated with the instance.
	 *
	 * @param instance
	 */
	public void decrementRefCountForFlowInstance(JobFlowInstance instance){
		logger.debug("OutputPool decrementRefCountForFlowInstance... instance: " + instance.getName());
		ConcurrentMap<Long, Output> outputsForInstance = mapOfJobFlowInstanceKeyToOutputs.get(instance.getKey());

		if( null != outputsForInstance) {
			for( Output o : outputsForInstance.values() ) {
				int cnt = getInstance().decrementAndGetOutputRefCount(o.getKey());
				logger.debug("Reduced the output reference counts for instance: " + instance.getName() + ", output: " + o.getKey() + ", refCount: " + cnt);
			}
		}
	}

	// Method for cleanup Output pool tracking and Output pool.
	public void removePooledInfoForFlowInstance(JobFlowInstance instance, boolean removePoolFolder){
	debugCache("removePooledInfoForFlowInstance");
		// getExclusiveLock returns null if this thread already holds the lock, so only the
		// outermost caller releases it; nested calls from removeOutputs reuse it.
		Lock gLock = getExclusiveLock();

		try{
			ConcurrentMap<Long, Output> outputsForInstance = mapOfJobFlowInstanceKeyToOutputs.remove(instance.getKey());
			if (logger.isDebugEnabled())
				logger.debug("removePooledInfoForFlowInstance... instance: " + instance.getName() + ", number of outputs: " + (outputsForInstance == null ? "null" : outputsForInstance.size()));
			if( null != outputsForInstance) {
				Set<Output> outputSetToRemove = new HashSet<Output>();
				for( Output o : outputsForInstance.values() ) {
					if(getOutputRefCount(o.getKey()) == 0) {
						outputSetToRemove.add(o);
					}
				}
				
				removeOutputs(outputSetToRemove, removePoolFolder);
			}
		} catch(Exception e){
			logger.error("Caught exception in OutputPool.removePooledInfoForFlowInstance()", e);
		} finally{
			if ( gLock != null ) {
				releaseExclusiveLock(gLock);
			}
		}
	}

	// Comparator for sorting task output data by normalized name.
	private static Comparator<TaskData> _OutputDataComparator = new Comparator<TaskData>() {
		public int compare(TaskData td1, TaskData td2) {
			String macroVar1 = td1.getMacroVar();
			String name1;
			if (macroVar1 != null && macroVar1.length() > 0){
				name1 = '%' + macroVar1 + '%' + DataObjectPoolingService.getNormalizedName(td1);
			} else
				name1 = DataObjectPoolingService.getNormalizedName(td1).toUpperCase();
			String macroVar2 = td2.getMacroVar();
			String name2;
			if (macroVar2 != null && macroVar2.length() > 0){
				name2 = '%' + macroVar2 + '%' + DataObjectPoolingService.getNormalizedName(td2);
			} else
				name2 = DataObjectPoolingService.getNormalizedName(td2);
			return name1.compareTo(name2);
		}
	};

	/**
	 * Log file first, then output data in comparator order, skipping entries with a valid libref
	 * and duplicate paths; a null or empty path throws IllegalArgumentException.
	 */
	public static List<String> getSortedOutputFiles(JobFlowTask jobFlowTask) {
		List<String> outputFilePathes = new ArrayList<String>();

		String logFile = jobFlowTask.getLogFile();
		if ( logFile != null )
			outputFilePathes.add(jobFlowTask.getLogFile());
		else
			logger.warn("Unexpected null log file for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getLogFile().");

		SortedSet<TaskData> ss = new TreeSet<TaskData>(_OutputDataComparator);
		for (TaskData taskOutput: jobFlowTask.getOutputData() ){
			if ( taskOutput != null )
				ss.add(taskOutput);
			else
				logger.warn("Unexpected null output data for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getOutputData().");
		}

		for (  TaskData taskOuput: ss )
		{
			if ( taskOuput.isLibrefValid() )
				continue;

			String path = getEffectiveTaskDataPath(taskOuput);
			if ( (path == null) || path.isEmpty() ) {
				String msg = "Unexpected null or empty path of task data. Task: " + jobFlowTask.getName()
						+ ", data: " + taskOuput;
				throw new IllegalArgumentException(msg);
			}

			if ( !outputFilePathes.contains(path) )
				outputFilePathes.add(path);
		}

		return outputFilePathes;
	}

	/** Find the names under which the given data file is stored in the pooled folder.
	 *  Each output file of the task (log file first, then sorted output data) gets
	 *  the name "_" + its position, keeping the file extension for non-partitioned,
	 *  non-collection data.
	 * @param jobFlowTask jobflow task in execution.
	 * @param dataPath    file being pooled.
	 */

	public static List<String> getNonPersistentDataNamesInPool(JobFlowTask jobFlowTask, String dataPath) {
		List<String> outputFilePathes = new ArrayList<String>();
		List<String> pooledFileNames = new ArrayList<String>();
		// Positions count from 1 and the log file takes the first one. Example: with a log file
		// and sorted outputs a.csv and b.csv, b.csv is stored as "_3.csv".
		int idx = 1;  //position of the next output file in the pooled folder.
		String logFile = jobFlowTask.getLogFile();
		if ( logFile != null ) {
			outputFilePathes.add(jobFlowTask.getLogFile());
			idx += 1;  //the log file of this task takes a position.
		} else
			logger.warn("Unexpected null log file for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getLogFile().");

		SortedSet<TaskData> ss = new TreeSet<TaskData>(_OutputDataComparator);
		for (TaskData taskOutput: jobFlowTask.getOutputData() ){
			if ( taskOutput != null )
				ss.add(taskOutput);
			else
				logger.warn("Unexpected null output data for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getOutputData().");
		}

		for (  TaskData taskOuput: ss )
		{
			if ( taskOuput.isLibrefValid() )
				continue;

			String path = getEffectiveTaskDataPath(taskOuput);
			if ( (path == null) || path.isEmpty() ) {
				String msg = "Unexpected null or empty path of task data. Task: " + jobFlowTask.getName()
						+ ", data: " + taskOuput;
				throw new IllegalArgumentException(msg);
			}

			if ( !outputFilePathes.contains(path) ) {
				outputFilePathes.add(path);
				if ( path.equals(dataPath) ) {
					// Partitioned and collection data are folders, so their pooled name carries no
					// extension.
					String ext = (taskOuput.isPartition() || taskOuput.isCollection()) ? null :
							IOUtils.getStringAfterLastDot(path);
					ext = (ext == null ? "" : '.' + ext);
					String pooledName = "_" + idx  + ext;
					pooledFileNames.add(pooledName);
				}
				// The position advances for every distinct path, matched or not, so the numbering
				// stays in step with getSortedOutputFiles.
				idx += 1;
			}
		}

		return pooledFileNames;
	}

	/** Get the sorted task data normalized names as a comma separated String.
	 * @param jobFlowTask
	 * @return getOutputDataNames
	 */
	public static String getSortedOutputDataNames(JobFlowTask jobFlowTask){

		// Example: normalized names A and B give "A,B"; no output data gives "". This string is
		// compared with Output.getSortedDataNames() when linking.
		StringBuffer sb = new StringBuffer();

		SortedSet<TaskData> ss = new TreeSet<TaskData>(_OutputDataComparator);
		for( TaskData taskOutput: jobFlowTask.getOutputData() ){
			if(taskOutput != null)
				ss.add(taskOutput);
			else
				logger.warn("Unexpected null output data for task task " + jobFlowTask.getName() + " returned by jobFlowTask.getOutputData().");
		}

		for(TaskData data: ss){
			sb.append(DataObjectPoolingService.getNormalizedName(data)).append(',');
		}

		// Drops the trailing comma; skipped when there are no names, so an empty list does not
		// fail.
		if ( sb.length() > 0 )
			sb.setLength(sb.length() - 1);

		return sb.toString();
	}

	public static String getEffectiveTaskDataPath(TaskData taskData){
		if ( taskData.isPartition() ) {
			logger.debug("Calling NameHelper.getPartitionedDirectoryPath() for taskData " + taskData.getName() + ", taskData.getPath(): " + taskData.getPath());
			// Partitioned data uses the directory of partition index 0 as its path.
			return NameHelper.getPartitionedDirectoryPath("a partition node", taskData, 0);
		}

		return taskData.getPath();
	}

	void saveOutputsForInstance(Long instanceKey,
		ConcurrentMap<Long, Output> outputsForInstance,
		Map<JobFlowTask,Output> jobFlowTaskToOutput )
	{
		debugCache("saveOutputsForInstance");
		Lock gLock = getExclusiveLock();

		try {
			if ( outputsForInstance.size() > 0 )
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().saveOutputsForFlowInstance(instanceKey, outputsForInstance);
		} finally{
			if ( gLock != null ) {
				releaseExclusiveLock(gLock);
			}
		}
	}

	/**
	   Setup symbolic links for outputs of all available tasks.

	   Note: We do not setup symbolic links for tasks with
	   DUPLICATED_NOT_EXECUTE flag.

	*/

	public void setupLinksForAvailableOutputs(JobFlowGraph jobFlowGraph)
	{
		debugCache("setupLinksForAvailableOutputs");
		Map<Long, Output> outputsForInstance = getFlowOutputs(jobFlowGraph.getFlowInstance().getKey());
		Map<String, List<String>> pooledFolderToFileSetMap = new HashMap<>();

		Set<TaskExecution> taskExecSet = jobFlowGraph.vertexSet();
		Set<TaskExecution> linkAlreadySet  = new HashSet<TaskExecution>();

		for(TaskExecution taskExec : taskExecSet){
			// Reset the link flag before looking up the pooled output.
			taskExec.setOutputLinkSet(false);
			Output output = outputsForInstance.get(taskExec.task.getKey());

			// Look up the pooled output by graph path string if present, otherwise by graph path hash.
			String graphPathString = output.getGraphPath().getGraphPathString();
			if ( graphPathString != null )
				output = getOutput(taskExec, output.getGraphPath().getGraphPathString(), jobFlowGraph.isDebug(), false);
			else {
				GraphPathHash graphPathHash = output.getGraphPathHash();
				if ( graphPathHash != null )
					output = getOutput(taskExec, graphPathHash, jobFlowGraph.isDebug(), false);
				else
					logger.debug("Graph path not found");
			}

			if ( ( output != null ) && output.isOutputAvailable() ) {
				// We flag a possible problem in the job flow definition
				// if the output data lists of this task and its pooled Output are different.
				String outputNames =  getSortedOutputDataNames(taskExec.task);
				String pooledOutputDataList = output.getSortedDataNames();
				if ( ! pooledOutputDataList.equals(outputNames) ) {
					// An empty pooled list only warns; a differing non-empty list is logged as an
					// error. Neither stops the linking.
					boolean warn = pooledOutputDataList.isEmpty();
					StringBuffer sb = new StringBuffer();
					if ( warn )
						sb.append("Detected possible job flow definition error: \n" + "  DataObjectPooling found an output in the pool by graphpath ");
					else
						sb.append("Detected job flow definition error: \n" + "  DataObjectPooling found an output in the pool by graphpath ");

					sb.append(taskExec.getGraphPathHash()).append(" for task ").append(JobFlowExecutor.getJobFlowTaskDispName(jobFlowGraph.getFlowInstance(), taskExec)).
						  append(".\n  However; their outputs were different. ").
						  append("\n  This task's output data list: ").append(outputNames).
						  append(", \n  the pooled output's data list: ").append(pooledOutputDataList);

					if ( warn )
						logger.warn(sb.toString());
					else
						logger.error(sb.toString());
				}

				List<String> outputFiles = OutputPool.getSortedOutputFiles(taskExec.task);
				String pooledFolderName = output.getPooledFolder();

				if (logger.isDebugEnabled()) {
					JobFlowTask jobFlowTask = taskExec.task;
					logger.debug("Job flow task ID='" + jobFlowTask.getId() + "' ('" + jobFlowTask.getName() + "') has pooled folder '" + pooledFolderName + "'.");
					for (String curOutputFile : outputFiles) {
						logger.debug("Job flow task ID='" + jobFlowTask.getId() + "' ('" + jobFlowTask.getName() + "') has output file '" + curOutputFile + "'.");
					}
				}

				// Duplicated tasks which are not executed get no symbolic links.
				if ( taskExec.getOutputDupFlag() != TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE )	{
					// Keyed by pooled folder, so two tasks sharing one pooled Output keep only the
					// last task's file list.
					pooledFolderToFileSetMap.put(pooledFolderName, outputFiles);
					linkAlreadySet.add(taskExec);
				} else {
					logger.warn("We do not setup symbolic links for duplicated task " + taskExec.getDisplayName() + " since it has flag of " + TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE);
				}

				taskExec.setOutputLinkSet(true);
			} else
				taskExec.setOutputLinkSet(false);
		}
		if ( pooledFolderToFileSetMap.size() > 0 ) {
			if (logger.isDebugEnabled()) {
				logger.debug("Calling SymbolicLink.setupSymbolicLinks(). " + pooledFolderToFileSetMap);
			}
			// Set up symbolic links from instance folders to the pooled folders.
			SymbolicLink.setupSymbolicLinks(pooledFolderToFileSetMap, true);
			for(TaskExecution taskExec : linkAlreadySet)
				taskExec.setOutputLinkSet(true);
		}
	}

	/** Remove a list of output objects from the cache and from database. Also, remove pooled folder names.
	 *
	 *  @param toBeRemoved the outputs to remove.
	 *  @param removePoolFolder indicates whether the pooled folders should be removed.
	 */
	public void removeOutputs(Set<Output> toBeRemoved, boolean removePoolFolder) {
		debugCache("removeOutputs");

		// An empty set returns before taking the exclusive lock.
		if ( toBeRemoved.size() == 0 )
			return;

		List<String> poolFoldersToDelete = new ArrayList<String>();

		Lock gLock = getExclusiveLock();
		try{
			if ( toBeRemoved.size() > 0 ) {
				// Database rows are deleted first; folder deletion failures are logged and the map
				// entries are still removed.
				ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().deleteOutputs(toBeRemoved);
			}

			try{
				for(Output output: toBeRemoved){
					poolFoldersToDelete.add(output.getPooledFolder());
				}
				if(poolFoldersToDelete.size() > 0){
					logger.info("Deleting " + poolFoldersToDelete.size() + " unreferenced outputs. " + poolFoldersToDelete);
					ComputationServerEngine.getInstance().getDataObjectPoolingService().removePooledFolders(poolFoldersToDelete, removePoolFolder);	
				}
			} catch(Throwable t){
				logger.error("Caught throwable in deleting " + poolFoldersToDelete.size() + " unreferenced pool folders." + poolFoldersToDelete);
			}

			for( Output output : toBeRemoved) {
				mapOfGraphPathToOutput.remove(output.getGraphPathHash().toString());
			}
		} finally{
			if ( gLock != null ) {
				releaseExclusiveLock(gLock);
			}
		}
	}

	/**
	 * Marks per thread that the distributed lock is held, making getExclusiveLock reentrant in
	 * effect.
	 */
	ThreadLocal<Lock> outputPoolLock = new ThreadLocal<Lock>();

	public Lock getExclusiveLock() {
		try {
			// Returning null tells the caller it must not release the lock; the outermost holder
			// does.
			if ( outputPoolLock.get() != null )  {
				logger.debug("OutputPool was already locked by this thread.");
				return null;
			}
			Lock gLock = ((Region) mapOfGraphPathToOutput).getRegionDistributedLock();
			logger.debug("Locking OutputPool ... acquired lock: " + gLock + ", ThreadLocal: " + outputPoolLock.get());
			gLock.lock();
			outputPoolLock.set(gLock);
			return gLock;
		} catch (Exception e) {
			logger.warn("Caught exceptin in OutputPool.getExclusiveLock().", e);
		}
		return null;
	}

	public void releaseExclusiveLock(Lock gLock) {
		if ( gLock != null ) {
			try {
				gLock.unlock();
			} catch (Exception e) {
				logger.error("Caught exceptin in Outputpool.releaseExclusiveLock().", e);
			} finally {
				outputPoolLock.remove();
			}
		} else
			logger.error("Unexpected null global lock object in OutputPool.releaseExclusiveLock().");
	}

	// Waits until the graph path can be locked in the cache with a new random UUID.
	// Returns the UUID used as the lock key, or null if interrupted while waiting.
	public UUID lockOutputGlobally(GraphPathHash graphPathHash) {

		// A fresh random key per call lets unlock verify that the caller owns the entry.
		UUID uuid = UUID.randomUUID();

		while ( true ) {
			// putIfAbsent on the shared region acts as a cluster-wide try-lock; polling every 150
			// ms until the holder removes the entry.
			UUID ret = mapOfOutputLock.putIfAbsent(graphPathHash.toString(), uuid);
			if ( ret == null ) {
				logger.debug("We locked the Output globally. graph_path:, " +  graphPathHash + ", lock key:  " + uuid);
				return uuid;
			}
			try {
				Thread.sleep(150);
			} catch ( InterruptedException e ) {
				logger.error("Caught InterruptedException while waiting to lock Ouput object, graph_path:  " + graphPathHash + ", lock key:  " + uuid, e);
				return null;
			}
		}
	}

	public void unlockOutputGlobally(GraphPathHash graphPathHash, UUID lockKey) {
		if ( graphPathHash.getHashValue() == null )
			return;

		UUID locked = mapOfOutputLock.get(graphPathHash.toString());
		// Removes the entry only when the key matches, so a stale caller cannot release another
		// holder's lock.
		if ( lockKey.equals(locked) ) {
			mapOfOutputLock.remove(graphPathHash.toString());
			logger.debug("We unlocked the Output globally. graph_path: " + graphPathHash +", lock key:  " + locked);
			return;
		} else if ( locked == null )
			logger.error("We are trying to unlock Output by graph_path: " + graphPathHash + " and lock key:  " + lockKey + "; but it was not locked.");
		else
			logger.error("We are trying to unlock Output by graph_path: " + graphPathHash + " and lock key:  " + lockKey + "; but it was locked by a different lock key: " + locked);
	}

	public static List<String> getPreExecutionCleanupFileList(JobFlowTask jobFlowTask)
	{
		if ( ( jobFlowTask == null ) || jobFlowTask.isSkipPreExecutionCleanup() )
			return null;

		List<String> listOfFilesTobeRemoved = getSortedOutputFiles(jobFlowTask);

		// The pooled folder property is added after the output files, so the returned list ends
		// with it when set.
		Object poolFolder = jobFlowTask.getTaskProperty("pooled_folder");
		if ( poolFolder != null )
			listOfFilesTobeRemoved.add((String)poolFolder);

		return listOfFilesTobeRemoved;
	}

	public void refreshOutputInCache(Output o) {
		debugCache("refreshOutputInCache");

		GraphPathHash gpHash = o.getGraphPathHash();
		if ( gpHash.getHashValue() == null )
			return;

		// Only Outputs already in the map are replaced; an unknown Output is ignored and instance
		// maps are left untouched.
		Output oldOutput = mapOfGraphPathToOutput.get(gpHash.toString());
		if ( oldOutput != null ) {
			mapOfGraphPathToOutput.put(gpHash.toString(), o);
			logger.debug("Updated mapOfGraphPathToOutput for output: " + o.getKey());
		} else
			return;

		refreshOutputInInstanceTaskOutputMap(o);
	}

	public void refreshOutputInCache(long instKey, Output o) {
		debugCache("refreshOutputInCache2");

		GraphPathHash gpHash = o.getGraphPathHash();
		if ( gpHash.getHashValue() == null )
			return;

		Output oldOutput = mapOfGraphPathToOutput.get(gpHash.toString());
		if ( oldOutput != null ) {
			mapOfGraphPathToOutput.put(gpHash.toString(), o);
			logger.debug("Updated mapOfGraphPathToOutput for output: " + o.getKey());
		} else
			return;

		refreshOutputInInstanceTaskOutputMap(instKey, o);
	}

	private void refreshOutputInInstanceTaskOutputMap(Output output) {
		refreshOutputInInstanceTaskOutputMap(null, output);
	}

	// Replaces every reference to the output (matched by key) in the instance-to-task-output map
	// with the given output, limited to instance instKeyIn when it is not null.
	// This is a linear search over all instances and tasks.
	private void refreshOutputInInstanceTaskOutputMap(Long instKeyIn, Output output) {
		// Changes are collected first and applied afterwards, so the maps are not written while
		// their key sets are being iterated.
		HashMap<Long, HashMap<Long, Output>> modifiedMapOfJobFlowInstanceKeyToOutputs = new HashMap<Long, HashMap<Long, Output>>();
		for ( Long instKey : mapOfJobFlowInstanceKeyToOutputs.keySet() ) {
			if ( instKeyIn != null && ! instKeyIn.equals(instKey) )
				continue;
			ConcurrentMap<Long, Output> taskToOutputMap = mapOfJobFlowInstanceKeyToOutputs.get(instKey);
			boolean found = false;
			HashMap<Long, Output> modifiedTaskToOutputMap = new HashMap<Long, Output>();
			for ( Long taskKey : taskToOutputMap.keySet() ) {
				Output o = taskToOutputMap.get(taskKey);
				// We do not break out here, so every reference to the output is replaced.
				if ( (o != null) && (o.getKey() == output.getKey()) ) {
					modifiedTaskToOutputMap.put(taskKey, output);
					found = true;
				}
			}
			if ( found ) {
				modifiedMapOfJobFlowInstanceKeyToOutputs.put(instKey, modifiedTaskToOutputMap);
				logger.debug("Updated mapOfJobFlowInstanceKeyToOutputs for instance " + instKey + ", output: " + output.getKey());
			}
		}

		for ( Long instKey : modifiedMapOfJobFlowInstanceKeyToOutputs.keySet() ) {
			ConcurrentMap<Long, Output> taskToOutputMap = mapOfJobFlowInstanceKeyToOutputs.get(instKey);
			HashMap<Long, Output> modifiedTaskToOutputMap = modifiedMapOfJobFlowInstanceKeyToOutputs.get(instKey);
			for ( Long taskKey : modifiedTaskToOutputMap.keySet() )
				taskToOutputMap.put(taskKey, modifiedTaskToOutputMap.get(taskKey));
			// The put writes the changed nested map back, since changes to a value taken from a
			// cache region may not be stored until it is put again.
			mapOfJobFlowInstanceKeyToOutputs.put(instKey, taskToOutputMap);
			if (logger.isDebugEnabled())
				logger.debug("Updated mapOfJobFlowInstanceKeyToOutputs for instance " + instKey + ", output: " + output.getKey());
		}
	}

	public void refreshFlowInstanceToOutputMapInCache(Long flowInstKey, ConcurrentMap<Long, Output> OutputMapOfInst)
	{
		mapOfJobFlowInstanceKeyToOutputs.put(flowInstKey, OutputMapOfInst);
	}

	public Long[] findInstanceTaskKeyOfOutput(Output output) {
		Set<Long> ks = new HashSet<>();
		for ( Long instKey : mapOfJobFlowInstanceKeyToOutputs.keySet() ) {
			Map<Long, Output> outputsForInstance = mapOfJobFlowInstanceKeyToOutputs.get(instKey);
			for ( Long taskKey : outputsForInstance.keySet() ) {
				Output output2 = outputsForInstance.get(taskKey);
				if ( output2 == null ) {
					logger.error("Unexpected null output in InstanceTaskOutput map. instance key: " + instKey + ", taskKey: " + taskKey, new RuntimeException("Unexpected null output in Instance Task Output map."));
					continue;
				}
				// Matches with equals and returns the first hit; outputs shared by several tasks
				// report only one instance and task pair.
				if ( output2.equals(output) ) {
					logger.debug("Found task of Output object. instance key: " + instKey + ", taskKey: " + taskKey +  ", Output: " + output2);
					return new Long[] {instKey, taskKey};
				}
			}
		}

		logger.error("No task found for Output object " + output + " in InstanceTaskOutput map. ", new RuntimeException("No task found for Output object in InstanceTaskOutput map"));
		return null;
	}

	public int getOutputRefCount(Long outputKey) {
		// Each count is read and written under a distributed lock keyed by the output key, so
		// increments from different members are not lost.
		Lock lock = mapOfOutputRefCount.getDistributedLock(outputKey);
		lock.lock();
		try {
			Integer refCnt = mapOfOutputRefCount.get(outputKey);
			// A missing count is stored as 0, so the output is treated as unreferenced and
			// getOutput waits for it to be removed.
			if ( refCnt == null ) {
				refCnt = 0;
				mapOfOutputRefCount.put(outputKey, refCnt);
				if ( logger.isTraceEnabled() )
					logger.trace("The RefCount of output " + outputKey + " was not in the cache when getOutputRefCount is called. Added it to cache.");
			}
			if ( logger.isTraceEnabled() )
				logger.trace("getOutputRefCount of output " + outputKey + " returns " + refCnt);
			return refCnt;
		} finally {
			lock.unlock();
		}
	}

	public int incrementAndGetOutputRefCount(Long outputKey) {
		Lock lock = mapOfOutputRefCount.getDistributedLock(outputKey);
		lock.lock();
		try {
			Integer refCnt = mapOfOutputRefCount.get(outputKey);
			if ( refCnt == null ) {
				refCnt = 0;
				if ( logger.isTraceEnabled() )
					logger.trace("The RefCount of output " + outputKey + " was not in the cache when incrementAndGetOutputRefCount is called. Added it to cache.");
			}
			refCnt += 1;
			mapOfOutputRefCount.put(outputKey, refCnt);
			if ( logger.isTraceEnabled() )
				logger.trace("Incremented the RefCount of output " + outputKey + " to " + refCnt);
			return refCnt;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Raises the reference count only while the output is referenced.
	 *
	 * @return the new count, or 0 if the count was 0 and is left as it is.
	 */
	public int incrementAndGetOutputRefCountIfReferenced(Long outputKey) {
		Lock lock = mapOfOutputRefCount.getDistributedLock(outputKey);
		lock.lock();
		try {
			Integer refCnt = mapOfOutputRefCount.get(outputKey);
			if ( refCnt == null || refCnt == 0 )
				return 0;
			refCnt += 1;
			mapOfOutputRefCount.put(outputKey, refCnt);
			return refCnt;
		} finally {
			lock.unlock();
		}
	}

	public int decrementAndGetOutputRefCount(Long outputKey) {
		debugCache("decrementAndGetOutputRefCount");
		Lock lock = mapOfOutputRefCount.getDistributedLock(outputKey);
		lock.lock();
		try {
			Integer refCnt = mapOfOutputRefCount.get(outputKey);
			if ( refCnt == null ) {
				refCnt = 0;
				logger.warn("The RefCount of output " + outputKey + " was not in the cache when decrementAndGetOutputRefCount is called. Added it to cache.");
			}
			// The count never goes below 0; an extra decrement is logged and kept at 0.
			if ( refCnt > 0 )
				refCnt -= 1;
			else {
				logger.warn("The RefCount of output " + outputKey + " was " + refCnt + " and we got the request to decrement it. Setting the count to 0.");
				refCnt = 0;
			}
			mapOfOutputRefCount.put(outputKey, refCnt);
			if ( logger.isTraceEnabled() )
				logger.trace("Decremented the RefCount of output " + outputKey + " to " + refCnt);
			return refCnt;
		} finally {
			lock.unlock();
		}
	}

	private void debugCache(String txt) {
		if(logger.isTraceEnabled())
			logger.trace("CB: debugCache (" + txt + "): " + mapOfGraphPathToOutput.size() + " " + mapOfGraphPathToOutput.keySet());
	}


}
//--------------------------------------------------------------------------------------------------------
