/*
 * Keeps pooled, shareable task outputs and inputs for job flow instances, so a task whose result
 * already exists for the same graph path is linked instead of rerun. buildJobFlowGraph wires tasks
 * into a dependency graph by matching data names. normalizeInputsOutputs then builds a graph path
 * string per task from ancestor task ids and data path keys, and looks up the pooled Output for
 * it. shouldExecute checks that Output before a task runs, and pools the results afterwards
 * through an observer. The high water mark and the data path keys live in Geode regions guarded by
 * distributed locks, and start must run before data path keys are resolved.
 */
package com.ralnoro.solutions.risk.irm.server.pooling;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServiceBase;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.SymbolicLink;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.NonPersistentDataInfo;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.TaskExecution;
import com.ralnoro.solutions.risk.irm.server.liveetl.InputStatusMarker;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.persistence.PoolingDataAccessService;
import com.ralnoro.solutions.risk.irm.server.spring.ApplicationContextProvider;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaFindJavaClass;
import com.ralnoro.solutions.risk.irm.server.task.PythonTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.ParallelExecTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;

import org.apache.commons.io.FilenameUtils;
import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jgrapht.alg.CycleDetector;
import org.jgrapht.graph.DefaultEdge;
import org.springframework.context.ApplicationContext;

/**
 * Registers itself in start as the subscriber for JOBFLOW_PRE_PUBLISHED, the only event onNotify
 * acts on. Several public entry points return at once when isEnabled is false.
 */
public class DataObjectPoolingService extends ComputationServiceBase implements Startup, Subscriber {
	private static final Logger logger = LogManager.getLogger(DataObjectPoolingService.class);

	/**
	 * When this system property is "true", buildJobFlowGraph logs invalid inputs and still returns
	 * the graph instead of throwing.
	 */
	public static final String IGNORE_INVALIDINPUT_PROPERTY = "com.ralnoro.solutions.risk.irm.server.flowexec.ignoreinvalidinput";

	/**
	 * Master switch for the three startup DB cleanups. An explicit true skips all of them,
	 * whatever the individual properties say.
	 */
	public static final String DISABLE_CLEANUP_DOP_ONSERVERSTART_PROPERTY = "com.ralnoro.solutions.risk.irm.server.dop.cleanuppoolingonserverstartdisabled";
	public static final String DISABLE_CLEANUP_DOP_INPUTOUTPUT_ONSERVERSTART_PROPERTY = "com.ralnoro.solutions.risk.irm.server.dop.cleanupinputoutputonserverstartdisabled";
	public static final String DISABLE_CLEANUP_DOP_DATAPATH_ONSERVERSTART_PROPERTY = "com.ralnoro.solutions.risk.irm.server.dop.cleanupdatapathonserverstartdisabled";
	public static final String DISABLE_CLEANUP_DOP_SYSTEMOPTION_ONSERVERSTART_PROPERTY = "com.ralnoro.solutions.risk.irm.server.dop.cleanupsystemoptionmaponserverstartdisabled";

	/**
	 * Static, so one started flag is shared by every instance in the JVM. start sets it even when
	 * pooling is disabled, and stop clears it.
	 */
	private static boolean started = false;
	private final boolean isEnabled;
	/**
	 * Tri-state: null means the property was absent or not exactly true/false in any case. A
	 * cleanup is skipped only when the value is Boolean true.
	 */
	private final Boolean disableCleanupPooling;
	private final Boolean disableCleanupInputOutput;
	private final Boolean disableCleanupDatapath;
	private final Boolean disableCleanupSystemOption;

	@SuppressWarnings("unchecked")
	public boolean isEnabled() {
		return isEnabled;
	}

	/*
	 * Maps a data path to its key, which is the primary key of the saved
	 * data path row.
	 */
	private Region<String, Long> dataPathMap = null;
	/**
	 * Single key of the high water mark region. Its value is the largest pool folder number handed
	 * out, and getNewPooledFolderName builds folder names from it.
	 */
	private final String HWM_KEY = "HightWaterMark";

	/**
	 * Bound lazily by getHighWaterMarkHolderMap and reused after the first successful lookup.
	 */
	private Region<String, Long> highWaterMarkHolderMap = null;

	@SuppressWarnings("unchecked")
	public Region<String, Long> getHighWaterMarkHolderMap() {
		if(highWaterMarkHolderMap != null) return highWaterMarkHolderMap;
		highWaterMarkHolderMap = ExecutionCacheLockService.getIrmCacheSubRegion("dop_highwatermarkholder_region");

		if(highWaterMarkHolderMap == null) {
			String msg = "Failed to access gemfire cache for dop_highwatermarkholder_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}

		// Seeds the mark with 0 when it is absent, so the getters and the increment read a number
		// rather than null on a fresh region.
		if(null == highWaterMarkHolderMap.get(HWM_KEY)) {
		    highWaterMarkHolderMap.put(HWM_KEY, 0L);
		}
		
		return highWaterMarkHolderMap;
	}

	@SuppressWarnings("unchecked")
	public Region<String, Long> getDataPathMap() {
		// Unlike the high water mark getter, this looks up the region on every call and overwrites
		// the dataPathMap field. getKeyForDataPath reads that field directly, so this getter must
		// have run at least once, as start ensures.
		dataPathMap = ExecutionCacheLockService.getIrmCacheSubRegion("dop_datapathmap_region");        

		if(dataPathMap == null) {
			String msg = "Failed to access gemfire cache for dop_datapathmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}

		return dataPathMap;
	}

	public DataObjectPoolingService() {
		// Pooling is on unless the dataobjectpoolingdisabled property parses as true.
		// Boolean.valueOf treats any other text as false, so a malformed value leaves pooling
		// enabled.
		isEnabled = !(Boolean.valueOf(System.getProperty("com.ralnoro.solutions.risk.irm.server.dataobjectpoolingdisabled", "false")));

		String strVal = System.getProperty(DISABLE_CLEANUP_DOP_ONSERVERSTART_PROPERTY);
		// Only literal true or false, in any case, is accepted. For example "yes" yields null,
		// which cleanupPoolingInfoOnServerStart treats like false.
		if("true".equalsIgnoreCase(strVal) || "false".equalsIgnoreCase(strVal))
			disableCleanupPooling = Boolean.valueOf(strVal);
		else disableCleanupPooling = null;

		strVal = System.getProperty(DISABLE_CLEANUP_DOP_INPUTOUTPUT_ONSERVERSTART_PROPERTY);
		if("true".equalsIgnoreCase(strVal) || "false".equalsIgnoreCase(strVal))
			disableCleanupInputOutput = Boolean.valueOf(strVal);
		else disableCleanupInputOutput = null;

		strVal = System.getProperty(DISABLE_CLEANUP_DOP_DATAPATH_ONSERVERSTART_PROPERTY);
		if("true".equalsIgnoreCase(strVal) || "false".equalsIgnoreCase(strVal))
			disableCleanupDatapath = Boolean.valueOf(strVal);
		else disableCleanupDatapath = null;

		strVal = System.getProperty(DISABLE_CLEANUP_DOP_SYSTEMOPTION_ONSERVERSTART_PROPERTY);
		if("true".equalsIgnoreCase(strVal) || "false".equalsIgnoreCase(strVal))
			disableCleanupSystemOption = Boolean.valueOf(strVal);
		else disableCleanupSystemOption = null;

		if(!isEnabled)
			logger.warn("DataObjectPoolingService is disabled!");
	}


	private PoolingDataAccessService _poolingDataAccessService = null;
	/**
	 * Written before each task id segment of the graph path string in normalizeInputsOutputs,
	 * giving paths such as "/12:5,7/15:9".
	 */
	private static final String graphPathSeparator = "/"; 
	public PoolingDataAccessService getDataAccessService()
	{
		// Resolved lazily and then reused. The first call already happens while the marker field
		// is initialized, that is, during construction.
		if(_poolingDataAccessService == null)
		{
			ApplicationContext applicationContext = ApplicationContextProvider.getContext();

			// With a Spring context the named bean is used, and a failed lookup is logged and
			// rethrown unchecked. Without a context, a standalone service is configured from test
			// Hibernate resources and started in place.
			if(null != applicationContext)
			{
				try {
					_poolingDataAccessService = (PoolingDataAccessService) applicationContext.getBean("poolingDataAccessService");
				} catch (Exception e) {
					logger.error("Cannot load pooling data access service !", e);
					throw new RuntimeException(e);
				}
			}
			else
			{
				logger.warn("Started pooling service with data access for JUnit tests !");
				_poolingDataAccessService = new PoolingDataAccessService();
				_poolingDataAccessService.setConfigurationResource("com/ralnoro/solutions/risk/irm/server/persistence/junit/hibernate.cfg.xml");
				_poolingDataAccessService.setHibernatePropertiesResource("UnitTest/cfg/hibernate.properties");
				_poolingDataAccessService.start();
			}
		}

		return _poolingDataAccessService;
	}

	@SuppressWarnings("unchecked")
	public void start() {
		// Locks on this instance although started is static. The pool resets and the subscriber
		// registration run only while started is false.
		synchronized(DataObjectPoolingService.this) {
			if(!started) {
				logger.info("Starting " + DataObjectPoolingService.class + "...");

                                // Both pool singletons are reset before the enabled branch below
                                // calls getInstance on them.
                                OutputPool.resetInstance();
                                InputPool.resetInstance();
                                
                                // Subscribes to JOBFLOW_PRE_PUBLISHED, which onNotify routes to
                                // onJobFlowPrePublish.
                                ComputationServerEngine.getInstance().getPublisher().
                                addSubscriber(this, "JOBFLOW_PRE_PUBLISHED");
				
				logger.info("Done starting " + DataObjectPoolingService.class + ".");

			}
		}
		
		if(isEnabled) {
			try {
			        // Holds the cluster-wide exclusive lock across all startup cleanup and
			        // loading. The finally releases it even when a step throws. Exceptions are
			        // only logged, so start itself does not fail.
			        ExecutionCacheLockService.getInstance().getExclusiveLock();
				cleanupPoolingInfoOnServerStart();
				removeUnusedPoolFolderAboveHighWaterMarkOnStartup();
				InputPool.getInstance();
				OutputPool.getInstance();

				// Loads data path keys from the DB only when the region is empty. The size is
				// checked again under the region's distributed lock, because another member may
				// have filled it meanwhile. On that path the return leaves start at once, so the
				// remaining steps below do not run, while both finally blocks still release their
				// locks.
				if(getDataPathMap().size() == 0) {
					Region<String, Long> dataPathMap = this.dataPathMap;
					Lock lock = dataPathMap.getRegionDistributedLock();
					lock.lock();
					try {
						if(getDataPathMap().size() > 0) return;
						getDataAccessService().loadDataPathesMap(dataPathMap); 
					} finally {
						lock.unlock();
					}
				}
				// Marks outputs of instances whose inputs changed while the server was down. It
				// runs only after cleanup and data path loading have finished.
				detectOutOfDateFlowInstancesOnServerStartup();
			}
			catch(Exception e) {
				logger.error("Caught exception in starting DataObjectPoolingService.", e);
			}
			finally {
			    ExecutionCacheLockService.getInstance().releaseExclusiveLock();
			}
		}
		started = true;
	}

	private void cleanupPoolingInfoOnServerStart() {

		// Each cleanup runs unless the master property or its own property is exactly true. For
		// example, master null and datapath true skips only the data_path cleanup.
		if(!Boolean.valueOf(true).equals(disableCleanupPooling) && !Boolean.valueOf(true).equals(disableCleanupInputOutput)) {
			logger.info("Removing unreferenced input and output entries from DB on server startup.");
			getDataAccessService().removeUnreferencedInputOutput();
		}

		if(!Boolean.valueOf(true).equals(disableCleanupPooling) && !Boolean.valueOf(true).equals(disableCleanupDatapath)) {
			logger.info("Removing unreferenced data_path from DB on server startup.");
			getDataAccessService().removeUnreferencedDatapath();
		}

		if(!Boolean.valueOf(true).equals(disableCleanupPooling) && !Boolean.valueOf(true).equals(disableCleanupSystemOption)) {
			logger.info("Removing unreferenced system_option_map from DB on server startup.");
			getDataAccessService().removeUnreferencedSystemOption();
		}
	}

	private void removeUnusedPoolFolderAboveHighWaterMarkOnStartup() {        
		// Both pools are touched first. The DB then raises the mark from the system option map
		// before any folder above the mark is deleted.
		InputPool.getInstance();
		OutputPool.getInstance();

		getDataAccessService().updatePoolHighwatermarkBySystemOptionMap();

		long maxId = getPoolFolderHighWaterMark();
		logger.info("Removing pool folder above the high water mark " + maxId);
		// Removes pool folders above the mark under the pooled root, and returns how many were
		// removed so they can be logged.
		int cnt = FileUtils.deleteFoldersAboveQuietly(FileAccess.pooledFolderRootName, maxId);
		logger.info("Removed " + cnt + " pool folder above the high water mark " + maxId);		
	}

	public void stop() {
		synchronized(DataObjectPoolingService.this) {
			// Only clears the flag and logs. Pools, the subscription and the cluster regions are
			// left as they are.
			if(started) {
				started = false;
				
				logger.info("Stoping " + DataObjectPoolingService.class + "...");
				logger.info("Done stoping " + DataObjectPoolingService.class + ".");
			}
		}
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * In this case the uploaded file could be a new instance of an existing
	 * input pointing to a different pooled folder, or belong to a new instance
	 */
	public void fileUploaded(JobFlowInstance instance, NodeData inputTaskData) {
		if(!isEnabled) return;

		// Uploads for instances that have no pooled outputs are ignored here.
		if(!OutputPool.getInstance().isFlowInstanceInPool(instance.getKey())) {
		    logger.debug("Skipping processing DOP on file upload for instance " + instance.getKey() +
		            " since it is not in the pool.");
		    return;
		}
		
		JobFlowGraph jobFlowGraph = ComputationServerEngine.getInstance()
				.getJobFlowService().getJobFlowExecutor()
				.getJobFlowGraph(instance);

		// A valid libref marks generic library data. Such uploads skip the Input bookkeeping below
		// and only renormalize the affected tasks of the existing graph.
		if (jobFlowGraph != null && inputTaskData.isLibrefValid()) {
			// Implicit input and output handling for generic library files
			genericLibDataUploaded(jobFlowGraph, inputTaskData);
			return;
		}
		
		logger.debug("Updating pooled info after input file was uploaded, Flow Instance: "
				+ instance.getName() + ", NodeData: " + inputTaskData);
		Map<String, Input> minimumInputForFlowInstance = InputPool
				.getInstance().getFlowInstanceMinimumInputs(instance);
		
		// A null map means no minimum inputs are recorded for the instance, so nothing is updated.
		if(null == minimumInputForFlowInstance) return;

		// A 2 part name (one '.') that is not a library member is assumed to be XXX.SAS7BDAT
		String key = getNormalizedName(inputTaskData);
		Input existingInput = minimumInputForFlowInstance.get(getNormalizedName(inputTaskData));

		// Registers the upload as an Input and overwrites the entry under its uppercased name.
		// Comparing it with the previous entry decides whether any pooling state changed.
		Input input = InputPool.getInstance().add(inputTaskData, instance.getKey());
		minimumInputForFlowInstance.put(input.getName().toUpperCase(), input);
		// If the input is equal to the previous entry, the graph paths are unchanged too, so ref
		// counts and outputs are left alone.
		if (!input.equals(existingInput)) {

			// save the flow instance with the changed input info

			InputPool.getInstance().saveInputsForFlowInstance(
					instance.getKey(), minimumInputForFlowInstance);

			// The new input gains a reference before the old one loses its own. The old one is
			// cleaned up only when its count reaches zero, so an input shared with another
			// instance survives.
			InputPool.getInstance().incrementAndGetInputRefCount(input);

			// cleanup unused existing input
			if (existingInput != null) {
				int refcount = InputPool.getInstance()
						.decrementAndGetInputRefCount(existingInput);
				if (refcount == 0) {
					HashSet<Input> tobeCleanedUp = new HashSet<Input>();
					tobeCleanedUp.add(existingInput);
					InputPool.getInstance().cleanupUnusedInputs(tobeCleanedUp,
							true);
				}
			}

			if (jobFlowGraph != null) {

				Set<TaskExecution>  impactedNodeSet = new HashSet<TaskExecution>();
				// Impacted tasks are every always-run task with its successors, plus every task
				// that reads the uploaded input with its successors. The break stops at the first
				// matching input of a task.
				findAndAppendAlwaysRunTaskAndSuccessors(jobFlowGraph, impactedNodeSet);

				for(TaskExecution taskExec : jobFlowGraph.vertexSet()) {
					for(TaskData data : taskExec.task.getInputData()) {
						key = getNormalizedName(data);
						if(input.getName().compareToIgnoreCase(key) == 0) {
							if(! impactedNodeSet.contains(taskExec)) {
								JobFlowGraph.findAndAppendAllSuccessors(taskExec, impactedNodeSet);
								impactedNodeSet.add(taskExec);
							}
							break;
						}
					}
				}

				// Only impacted tasks get new graph paths. Ancestors outside the set contribute
				// their existing pooled output paths inside normalizeInputsOutputs.
				normalizeInputsOutputs(jobFlowGraph, impactedNodeSet);
		
			}
		}
	}

	// Update the graph with changes from the added/changed input
	public void genericLibDataUploaded(JobFlowGraph jobFlowGraph, NodeData inputTaskData) {
		if(!isEnabled) return;
		logger.debug("Updating job flow graph after generic library data was uploaded, Flow Instance: "
				+ jobFlowGraph.getFlowInstance().getName() + ", NodeData: " + inputTaskData);

		Set<TaskExecution>  impactedNodeSet = new HashSet<TaskExecution>();
		// Same impact search as in fileUploaded, keyed on the normalized upload name and compared
		// case-insensitively, but without any Input pool changes.
		String inputName = getNormalizedName(inputTaskData);

		findAndAppendAlwaysRunTaskAndSuccessors(jobFlowGraph, impactedNodeSet);

		for(TaskExecution taskExec : jobFlowGraph.vertexSet()) {
			for(TaskData data : taskExec.task.getInputData()) {
				String key = getNormalizedName(data);
				if(inputName.compareToIgnoreCase(key) == 0) {
					if(! impactedNodeSet.contains(taskExec)) {
						JobFlowGraph.findAndAppendAllSuccessors(taskExec, impactedNodeSet);
						impactedNodeSet.add(taskExec);
					}
					break;
				}
			}
		}

		normalizeInputsOutputs(jobFlowGraph, impactedNodeSet);
	}


	/**
	 * Uppercases the name. For a non-collection without a valid libref, it appends .SAS7BDAT to a
	 * two-part name with exactly one inner dot. For example "lib.tab" becomes "LIB.TAB.SAS7BDAT",
	 * while "A.B.C", ".X", "AB." and "T.SAS7BDAT" are only uppercased. Collections are only
	 * uppercased. Graph wiring, input matching and path lookups in this class compare names in
	 * this form.
	 */
	public static String getNormalizedName(NodeData data) {
		String name = data.getName().toUpperCase();

		if (!data.isCollection()) {
		    
			int len = name.length();
			int dotIndex = name.indexOf('.');
			
			int dotIndex2 = name.lastIndexOf('.');
			boolean isExternal = data.isLibrefValid();
			// Equal first and last dot index means exactly one dot. The bounds on dotIndex rule
			// out a leading or trailing dot, and len > 2 rules out names too short to have two
			// parts.
			if (!isExternal && (len > 2) && dotIndex == dotIndex2 &&  
					(dotIndex > 0 && dotIndex < (len - 1)) &&
					(!name.toUpperCase().endsWith(".SAS7BDAT"))) {
				name = name + ".SAS7BDAT";
				logger.warn("Added .SAS7BDAT to 2 part name " + data.getName() + ", isCollection: " + data.isCollection());
			}
		}

		return name;

	}

	private void removePoolingInfoForFlowInstance(JobFlowInstance instance,
			boolean removePoolFolder) {
		if (!isEnabled)
			return;

		// The input and output pools drop their entries, with pool folders when requested. Then
		// the task input/output reference rows of the instance are deleted from the DB.
		InputPool.getInstance().removePooledInfoForFlowInstance(instance,
				removePoolFolder);
		OutputPool.getInstance().removePooledInfoForFlowInstance(instance,
				removePoolFolder);
		PoolingDataAccessService databaseService = ComputationServerEngine
				.getInstance().getDataObjectPoolingService().getDataAccessService();

		databaseService.deleteTaskInputOutputReferenceForFlowInstance(instance); 
	}

	/*
	 * Remove all pooling related information for all the inputs and outputs of
	 * this flow instance, delete input and output file links if they are not
	 * used by other instances any more
	 */
	public void jobFlowInstanceDeleted(JobFlowInstance instance) {
		// Reference counts of this instance are released before the removal step. Removal is a
		// no-op when pooling is disabled, but these decrements still run.
		OutputPool.getInstance().decrementRefCountForFlowInstance(instance);
		InputPool.getInstance().decrementRefCountForFlowInstance(instance);
		removePoolingInfoForFlowInstance(instance, true);
	}

	/*
	 * Remove all pooling related information for all the outputs of this flow
	 * instance, delete output file links without delete input file links if
	 * they are not used by other instances any more
	 */
	public void jobFlowInstanceDebugModeChanged(JobFlowInstance instance) {
		if (!isEnabled)
			return;

		// Only output references are released; the instance's inputs stay pooled.
		OutputPool.getInstance().decrementRefCountForFlowInstance(instance);

		PoolingDataAccessService databaseService = ComputationServerEngine
				.getInstance().getDataObjectPoolingService().getDataAccessService();
		databaseService.deleteTaskOutputReferenceForFlowInstance(instance);

		// delete output file links because this flow instance is in debug mode.
		Set<JobFlowTask> taskSet = new HashSet<JobFlowTask>();
		// Output links of every task in the instance are deleted before the output pool info is
		// removed with its folders.
		taskSet.addAll(instance.getAllTasks());
		deleteOutputsOfTasks(taskSet);
		OutputPool.getInstance().removePooledInfoForFlowInstance(instance, true);
	}

	/**
	 * Looks up the pooled output of the task. The task is executed unless its
	 * output is available and not out of date; otherwise the symbolic links to
	 * the pooled output are set up.
	 */
	public boolean shouldExecute(final TaskExecution taskExecution, Map<Long, Output> outputsMap, final boolean releaseOutputLock) { 

		// With pooling disabled every task runs.
		if(!isEnabled) return true;

		boolean shouldExecute = false;


		JobFlowTask jobFlowTask = taskExecution.task;

		JobFlowInstance instance = taskExecution.getTopLevelParentFlowInst();
		
		String taskDispName =  JobFlowExecutor.getJobFlowTaskDispName(instance, taskExecution);
		// outputsMap must hold an Output for this task's key, because its lock is taken below
		// without a check.
		Output outputForThisTask = outputsMap.get(jobFlowTask.getKey());
		String outputFolder = getOutputFolder(jobFlowTask);
		
		// Tasks flagged DUPLICATED_NOT_EXECUTE by detectDuplicatedTasks are never run. The
		// executing twin fills their output in poolOutputs.
		if(taskExecution.getOutputDupFlag().equals(TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE)) {
			logger.info("The execution of task " + taskDispName + " is skipped because it is a duplicated task of another task generating the same output.");
		    return false;
		}

		// The output stays locked for this entire function.
		// If we execute, the lock is held until the Observer releases it, otherwise it is released here
		UUID lockKey = outputForThisTask.getExclusiveLock();
		try {
		    String graphPathStr = outputForThisTask.getGraphPath().getGraphPathString();

		    Output output;
		    // The pooled Output is looked up by the graph path string when the task's Output
		    // carries one, otherwise by its hash. If neither finds an Output, shouldExecute keeps
		    // its initial false.
		    if(graphPathStr !=  null)
		    {
		        output = OutputPool.getInstance().findOutputByGraphPath(
		                graphPathStr, false);
		    }
		    else
		    {
		    

		        GraphPathHash graphPathHash = outputForThisTask.getGraphPathHash();
		        if(graphPathHash != null)
		        {
		            output = OutputPool.getInstance().findOutputByGraphPath(
		                    graphPathHash);
		        } else {
		            output = null;
		            logger.trace("Graph path not found");
		        }
		    }

		    // Example: an output that is available and current gives false, and links are set up
		    // below. An unavailable output, or one that is available but out of date, gives true.
		    if (output != null) {
		        taskExecution.setOutput(output);
		        // Skip the execution only if the output exists and is not out of date.
		        shouldExecute = !output.isOutputAvailable() || output.isOutOfDate();
		    }

		    // The observer runs when the task execution notifies. It first marks the output
		    // unavailable, so a failed run is redone later, and pools outputs only on
		    // COMPLETED_SUCCESS.
		    if(shouldExecute && !releaseOutputLock)
		    {
		        // Once the task is done, pool its outputs and release the output lock
		        TaskExecution localTaskExecution = taskExecution;

		        taskExecution.addObserver(new Observer() {
		            public void update(Observable o, Object arg) {
		                output.setOutputAvailable(false, true);//in case of failure we need to redo this if rerunning   
		                try {
		                    if (ExecutionStatus.COMPLETED_SUCCESS == jobFlowTask
		                            .getExecutionStatus()) 
		                    { 
		                        // only if we succeeded we move outputs to pool
		                        output.setTaskOutputUrls(localTaskExecution.task);
		                        poolOutputs(instance, localTaskExecution, output, outputFolder);
		                    }                      

		                } catch (Exception e) {
		                    // A pooling failure sets the task to COMPLETED_ERROR and reports that
		                    // status to the top-level graph, even though the task body itself
		                    // succeeded.
		                    logger.error("Caught exception in pooling output of task " + jobFlowTask.getName(), e);
		                    localTaskExecution.setStatus(ExecutionStatus.COMPLETED_ERROR);

		                    ComputationServerEngine inst = ComputationServerEngine.getInstance();
		                    JobFlowGraph jfGraph = 
		                        inst.getJobFlowService().getJobFlowExecutor().getJobFlowGraphMap().
		                        get(localTaskExecution.getTopLevelParentFlowInst().getKey());

		                    // set status to error
		                    jfGraph.onTaskStatusChange(taskExecution.parentFlowInst, ExecutionStatus.COMPLETED_ERROR);

		                    return;
		                } finally {
		                    // release the output lock held since shouldExecute
		                    if (lockKey != null)
		                    {
		                        outputForThisTask.releaseExclusiveLock(lockKey);
		                    }
		                    logger.debug("Releasing locked entry for executing task: " + taskDispName);
		                    // Also releases the per-instance locked entry keyed by the graph path
		                    // hash. The observer then removes itself, so a later notification does
		                    // not pool again.
		                    ExecutionCacheLockService.getInstance().releaseLockedEntry(instance, output.getGraphPathHash().toString());
		                    localTaskExecution.deleteObserver(this);
		                }
		            }

		        });
		    } else if (releaseOutputLock) { // unit test
		        // releaseOutputLock true is the unit-test mode: no observer is added and no links
		        // are made, and the finally releases the lock.
		        logger.debug("In unit test, we don't  set up the symbolic links for the task: " + taskDispName);
		    } else if(output != null && !taskExecution.isOutputLinkSet() &&
		            taskExecution.getOutputDupFlag() != TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE) {
		     // For a skipped task, links the task's expected output files to the pooled folder,
		     // unless links were already set for this execution.
		     logger.debug("We are setting up the symbolic links for the task: " + taskDispName);
		     Map<String, List<String>> pooledFolderToFileSetMap = new HashMap<String, List< String>>();
		     List<String> outputFiles = OutputPool.getSortedOutputFiles(taskExecution.task);
		     String pooledFolderName = output.getPooledFolder();
		     pooledFolderToFileSetMap.put(pooledFolderName, outputFiles);
		     SymbolicLink.setupSymbolicLinks(pooledFolderToFileSetMap, true);
		    }
		    if (shouldExecute) {
		        logger.info("The execution of task " + taskDispName + " is not skipped because DataObjectPoolingService did not find its output in the pool.");
		    } else {
		        logger.info("The execution of task " + taskDispName + " is skipped because DataObjectPoolingService found its output in the pool.");
		    }
		    return shouldExecute;

		}
		finally
		{
		    // IN case of: shouldExecute && !releaseOutputLock we will release lock
		    // in an Observer notified at succeeded execution notice.
		    if((!shouldExecute || releaseOutputLock) && lockKey != null) {

		        outputForThisTask.releaseExclusiveLock(lockKey);}
		}
	}
	
	
	/**
	 * Moves the task's produced files into the pooled folder, linking them at their original
	 * locations. Nothing happens when the task declares no output files.
	 */
	private void moveAndLink(JobFlowTask jobFlowTask, Output output){
		List<String> fileList = OutputPool
				.getSortedOutputFiles(jobFlowTask);
		if(fileList.size() > 0){
			SymbolicLink.moveAndLink(fileList, output.getPooledFolder(), true);
		}
		
	}

	private void poolOutputs(JobFlowInstance instance, TaskExecution taskExec, Output output, String outputFolder) {
		JobFlowTask jobFlowTask = taskExec.task;
		// An output that is already available means the task was skipped, so nothing is moved or
		// saved.
		if(output.isOutputAvailable()) {
			logger.debug("We have skipped the execution of the following task: " + jobFlowTask.getName());
		} else {	
			
			// Only outputs of partitioned, Java and Python tasks are moved here, and only when a
			// pooled folder is assigned.
			if ((jobFlowTask.isOutputDataPartitioned() || jobFlowTask instanceof JavaTask
					|| jobFlowTask instanceof PythonTask)
					&& output.getPooledFolder() != null
					&& !output.getPooledFolder().isEmpty()) {
				// move output from job execution dir to pool
				int numOutputData = jobFlowTask.getOutputData().size();
	
				logger.debug("Moving " + numOutputData
						+ " outputs of java task or partitioned task " + jobFlowTask.getName() + 
						" from " + outputFolder + " to " + output.getPooledFolder());

				moveAndLink(jobFlowTask, output);
				
			}
			
		    // Marks the output current, then shares it with the duplicated twins. Each twin gets
		    // the same pooled folder, becomes available and is passed to the executor's update as
		    // if it had finished.
		    output.setOutputAvailable(true, false);
		    output.setOutOfDate(false, true);

		        Set<Output> set = new HashSet<Output>();
		        set.add(output);

		        Set<TaskExecution> dupTaskSet = taskExec.getDuplicatedDependentTaskSet();
		        if(dupTaskSet != null && dupTaskSet.size() > 0) {
		            JobFlowExecutor jobExecutor = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowExecutor();
		            
		            for(TaskExecution dupTaskExec : dupTaskSet) {
		                dupTaskExec.getOutput().setPooledFolder(taskExec.getOutput().getPooledFolder(), false);
		                dupTaskExec.getOutput().setOutputAvailable(true, true);
		                set.add(dupTaskExec.getOutput());
		               jobExecutor.update(dupTaskExec, null);
		            }
		        }

		        // Saves the executed output and every twin output in one call.
		        getDataAccessService().saveOutputs(set);
		}
	}
	/**
	 * Reads the mark under the key's distributed lock. The return unboxes the stored Long, which
	 * getHighWaterMarkHolderMap seeds with 0.
	 */
	public long getPoolFolderHighWaterMark()
	{
	    Lock gLock = getHighWaterMarkHolderMap().getDistributedLock(HWM_KEY);
	    try {
	    gLock.lock();
	    Long value = getHighWaterMarkHolderMap().get(HWM_KEY);
	    	return value;
	    }
	    finally
	    {
	        gLock.unlock();
	    }
	}
	/**
	 * Reads, increments and stores the mark under the distributed lock, so members taking the lock
	 * in turn receive distinct numbers. A missing value restarts at 1.
	 */
	public long incrementAndGetPoolFolderHighWaterMark()
	{
	    Lock gLock = getHighWaterMarkHolderMap().getDistributedLock(HWM_KEY);
	    try {
	    gLock.lock();
	    Long value = getHighWaterMarkHolderMap().get(HWM_KEY);
	    long newValue;
	    if(value != null)
	        newValue = value + 1;
	    else newValue = 1;
	    getHighWaterMarkHolderMap().put(HWM_KEY, newValue );
	    return newValue;
	    }
	    finally
	    {
	        gLock.unlock();
	    }
	}
	/**
	 * Stores newMark only when it is larger, and returns the previous value either way. With a
	 * mark of 10, newMark 7 returns 10 and keeps 10, while newMark 15 returns 10 and stores 15.
	 */
	public long setPoolFolderHighWaterMarkIfGreater(long newMark)
	{
	    Lock gLock = getHighWaterMarkHolderMap().getDistributedLock(HWM_KEY);
	    try {
	    gLock.lock();
	    Long value = getHighWaterMarkHolderMap().get(HWM_KEY);
	    if (newMark > value) {
	        getHighWaterMarkHolderMap().put(HWM_KEY, newMark );
	    }
	    return value;
	    }
	    finally {
	        gLock.unlock();
	    }
	}

	/**
	 * Joins the pooled root, the separator, an underscore and a freshly incremented mark, so a
	 * mark of 41 yields folder "_42". Each call uses up a number.
	 */
	public String getNewPooledFolderName() {
	    
	    return FileAccess.pooledFolderRootName + FileAccess.separator + "_" +
	    incrementAndGetPoolFolderHighWaterMark();
	}

	/**
	 * Returns the folder of the task's log file.
	 */
	private String getOutputFolder(JobFlowTask jobFlowTask) {
		// The directory part of the log file path. In poolOutputs it is used only in a log
		// message.
		String outputFolder = FilenameUtils.getPath(jobFlowTask.getLogFile());
        return outputFolder;
	}


	public String getJavaTaskFaId(JavaTask javaTask, String limitFedId) {
		// An FA id already cached on the task is returned as is. For ParallelExecTask the method
		// returns null at this point, since faId is still null.
		String faId = javaTask.getFederatedAreaId();
		if(faId != null)
		    return faId;

		String implementation = javaTask.getJavaClassName();
		if(implementation.equals(ParallelExecTask.class.getName())) {
			return faId;
		}

		// The search needs the instance creator's user name, stored as a task property. Without it
		// the search is skipped and null is returned after logging.
		String userName = (String) javaTask.getTaskProperty("IrmInstanceCreatedbyUserName");
		logger.debug("Searching the FA id of java task " + javaTask.getName() + "... Instance created_by user name: " + userName);

		if(userName == null) {
			logger.error("Unexpected null user name property found in the java task: " + 
					javaTask.getName());
		} else {
			faId = findFaIdOfJavaNode(implementation, limitFedId, userName);
		}		

		// A found id is cached on the task, persisted, and used to set the task's doc URL, so
		// later calls return from the first check.
		if(faId != null) {
			javaTask.setFederatedAreaId(faId);
			getDataAccessService().saveFaIdOnJavaTaskToDB(javaTask, faId);
			logger.debug("Set the FA ID for java task " + javaTask.getName() + " to " + 
					faId + ", java task class: " + implementation);

			FileVersionService fvService = ComputationServerEngine.getInstance().getFileVersionService();
			fvService.setDocUrl(javaTask);
		} else {
			logger.error("Found unexpected null FA ID for java task " +	
					javaTask.getName() + ", java task class: " + implementation);
		}

		return faId;
	}

	private boolean addToNonpersistentDataMap(String path, TaskExecution fromTaskExec,  
			TaskExecution toTaskExec, ConcurrentMap<String, NonPersistentDataInfo> tmpDataMap) {

		if (path == null) return false;

		boolean ret = false;

		// The first call for a path creates its entry with fromTaskExec as producer. Later calls
		// for the same path keep that producer and only add consumers.
		NonPersistentDataInfo info = tmpDataMap.get(path);
		if(info == null) {
			info = new NonPersistentDataInfo(fromTaskExec, new HashSet<TaskExecution>());
			tmpDataMap.put(path, info);
		}
		ret = !toTaskExec.equals(info.getDependingTaskSet().add(toTaskExec));
		return ret;
	}


	public JobFlowGraph buildJobFlowGraph(JobFlowInstance instance,
			Set<TaskExecution> taskExecSet) {

		logger.info("Entering JobFlowGraph.buildJobFlowGraph for instance "
				+ instance.getName());

		// Any task execution with a non-null uuid makes the whole graph always-run.
		JobFlowGraph jobFlowGraph = new JobFlowGraph(instance);
		jobFlowGraph.setDebug(instance.isDebug());
		for (TaskExecution taskExec : taskExecSet) {
			jobFlowGraph.addVertex(taskExec);
			if(taskExec.uuid != null) {
				jobFlowGraph.setAlwaysRun(true);
			}
		}

		// Maps each non-persistent data path to its producer and consuming tasks. It is filled
		// while edges are added, and tasks that will not run are removed from it at the end.
		ConcurrentMap<String, NonPersistentDataInfo> tmpDataNameToTaskExecSet = new ConcurrentHashMap<String, NonPersistentDataInfo>();
		jobFlowGraph.setNonpersistentDataMap(tmpDataNameToTaskExecSet);

		// inputSet maps each normalized input name to the tasks reading it, and outputSet maps
		// each task to its normalized output names. The TreeSet values give a fixed order per name
		// and per task.
		Map<String, TreeSet<TaskExecution>> inputSet = new HashMap<String, TreeSet<TaskExecution>>();
		Map<TaskExecution, TreeSet<String>> outputSet = new HashMap<TaskExecution, TreeSet<String>>();
		for (TaskExecution taskExec : taskExecSet) {

			JobFlowTask jobFlowTask = taskExec.task;
			String inputName;
			Set<TaskData> inputs = jobFlowTask.getInputData();
			for (TaskData taskData : inputs) {
				inputName = getNormalizedName(taskData).toUpperCase();
				TreeSet<TaskExecution> inputsSoFar = inputSet.get(inputName);
				if (null == inputsSoFar) {
					inputsSoFar = new TreeSet<TaskExecution>();
					inputSet.put(inputName, inputsSoFar);
				}
				inputsSoFar.add(taskExec);
			}

			String outputName;
			Set<TaskData> outputs = jobFlowTask.getOutputData();
			for (TaskData taskData : outputs) {
				outputName = getNormalizedName(taskData).toUpperCase();
				TreeSet<String> outputsSoFar = outputSet.get(taskExec);
				if (null == outputsSoFar) {
					outputsSoFar = new TreeSet<String>();
					outputSet.put(taskExec, outputsSoFar);
				}
				outputsSoFar.add(outputName);
			}
		}

		// Invalid inputs are names no task produces whose data lies in a persistent area data
		// folder outside the landing area. The partial matching below may still resolve them.
		Map<String, TreeSet<TaskExecution>> invalidInputs = findInvalidInputs(
				instance, inputSet, outputSet);

		Set<String> fixedInputs = new HashSet<String>();
		// for each "output file", find successors which depend on the output
		// file
		// through
		// 1. name match.
		// 2. name partial match.
		for (TaskExecution taskExec : outputSet.keySet()) {
			SortedSet<String> outputs = outputSet.get(taskExec);
			for (String outputName : outputs) {
				// Exact consumers come from inputSet. Partial matches are searched only among the
				// invalid inputs.
				SortedSet<TaskExecution> successors = inputSet.get(outputName);

				Set<String> matchedInputNameSet = findPartialMatchedSuccessors(
						invalidInputs, outputName);
				SortedSet<TaskExecution> successors2 = null;
				for (String matchedInputName : matchedInputNameSet) {
					successors2 = invalidInputs.get(matchedInputName);
					
				    // A shorter output name means the input is a file inside the output library,
				    // recorded one to one. For example, output LIB and input LIB.MEM.SAS7BDAT go
				    // to the file map. Otherwise the input is a library whose members are outputs,
				    // recorded as a sorted set so that graph paths list the members in a stable
				    // order.
				    if (outputName.length() < matchedInputName.length()) {
				        jobFlowGraph.getPartialMatchedFileMap().put(matchedInputName, outputName);
				    } else {
				        SortedSet<String> nameSet = jobFlowGraph.getPartialMatchedLibMap().get(matchedInputName);
				        if(nameSet == null) {
				            jobFlowGraph.getPartialMatchedLibMap().put(matchedInputName,
				                    nameSet = new TreeSet<String>());
				        }
				        nameSet.add(outputName);
				    }
				    
					fixedInputs.add(matchedInputName);
					if (null != successors2) {
						for (TaskExecution successor : successors2) {
							jobFlowGraph.addEdge(taskExec, successor);
							taskExec.addSuccseeors(successor);
							successor.addPredecessor(taskExec);
							String npDataPath = taskExec
									.getNonPersistentOutputDataPathByName(outputName);
							if (npDataPath != null) {
								addToNonpersistentDataMap(npDataPath,
										taskExec, successor,
										tmpDataNameToTaskExecSet);
							}
						}
					}
				}

				if (null != successors) {
					for (TaskExecution successor : successors) {
						jobFlowGraph.addEdge(taskExec, successor);
						taskExec.addSuccseeors(successor);
						successor.addPredecessor(taskExec);
						String npDataPath = taskExec
								.getNonPersistentOutputDataPathByName(outputName);

						if (npDataPath != null) {
							addToNonpersistentDataMap(npDataPath, taskExec,
									successor, tmpDataNameToTaskExecSet);
						}
					}
				}
			}
		}

		// The flag is set only when at least one produced path is non-persistent.
		jobFlowGraph.setNonPersistentDataFlow(jobFlowGraph
				.getNonpersistentDataMap().size() > 0);

		// we need to do the detectCycle here
		CycleDetector<TaskExecution, DefaultEdge> cycleDector = new CycleDetector<TaskExecution, DefaultEdge>(
				jobFlowGraph);
		// Rejects a graph that contains any cycle, listing the tasks of the cycles, before invalid
		// inputs are reported or exec depths computed.
		if (cycleDector.detectCycles()) {
			throw new IllegalArgumentException(
					"Found cyclic dependency. Tasks involved in the cycle: "
							+ cycleDector.findCycles());
		}

		// Inputs resolved by partial matching are dropped, so only inputs that are still
		// unsatisfied are reported.
		for (String fixedInput : fixedInputs) {
			invalidInputs.remove(fixedInput);
		}

		if (invalidInputs.size() > 0) {
		    StringBuffer sb = new StringBuffer("Detected flow definition errors. " + 
				"The following inputs are invalid because they are not the outputs of other tasks, " +
				"not uploaded files and are not from the federated areas:");
			for (String inputName : invalidInputs.keySet()) {
			    TreeSet<TaskExecution> teSet = invalidInputs.get(inputName);
			    for(TaskExecution taskExec : teSet) {
		                NodeData data = getInputDataByName(taskExec.task, inputName);
		                
		                if(data != null) {
		                    sb.append("\n    ").append("InputName: ").append(inputName)
		                    .append(", Path: ").append(data.getPath())
		                    	.append(", task: ").append(taskExec.getDisplayName());
		                } else {
		                    logger.error("Unexpected null data found when report invalid inputs. "+
		                          "InputName: " + inputName + ", task: " + taskExec.getDisplayName());
		                }
			    }
			}
			logger.error(sb.toString() + '\n');
			
			// The invalid inputs are always logged. The exception is suppressed only by
			// IGNORE_INVALIDINPUT_PROPERTY.
			boolean ignoreInvalidProperty = Boolean.valueOf(System.getProperty(IGNORE_INVALIDINPUT_PROPERTY, "false"));
			if(!ignoreInvalidProperty) {
				throw new RuntimeException("Could not execute flow instance " +
						JobFlowExecutor.getJobFlowInstanceDispName(instance) + " because invalid inputs were found.");
			}
			
		}

		// Exec depths are set before normalizeInputsOutputs, which orders tasks by depth, and
		// before duplicate detection, whose comparator ranks tasks by depth.
		jobFlowGraph.calculateExecDepth();
		
		// Minimal inputs are the instance's task inputs that no task outputs and that no partial
		// match satisfied. For example, inputs {A, B, LIB.M.SAS7BDAT} with outputs {B, LIB} leave
		// {A}, when LIB.M.SAS7BDAT was partially matched to LIB.
		Set<String> minimalInputNames = new HashSet<String>();
		for (TaskData taskdata :  instance.getAllTaskInputs().values()) {
		    String name = getNormalizedName(taskdata).toUpperCase();
		    minimalInputNames.add(name);
		}

		for(Set<String> outputPerTask : outputSet.values()) {
		    for(String output: outputPerTask) {
		        minimalInputNames.remove(output.toUpperCase());
		    }
		}
		//Remove all the potentially partially matched data
		minimalInputNames.removeAll(jobFlowGraph.getPartialMatchedFileMap().keySet());
		minimalInputNames.removeAll(jobFlowGraph.getPartialMatchedLibMap().keySet());
		jobFlowGraph.setMinimalInputNames(minimalInputNames);

		if(isEnabled) {
			/* First find the outputs of this graph if it is already under pooling */
			Map<Long, Output> outputsForInstance = OutputPool.getInstance()
					.getFlowOutputs(instance.getKey());

			// With no pooled outputs yet, every task is normalized. Otherwise the cached outputs
			// are reattached by task key, after the always-run parts are renormalized.
			if(null == outputsForInstance || outputsForInstance.isEmpty()) {
				normalizeInputsOutputs(jobFlowGraph, taskExecSet); // update input/output pool and set the outputs on the task executions
			}
			else { // these need to be set on task executions from graph-specific outputs
			    if(jobFlowGraph.isAlwaysRun() || containAlwaysRunTaskOrCachedOutputAlwaysRun(jobFlowGraph))
			        normalizeInputOutputOfAlwaysFlow(jobFlowGraph);
			    
				for (TaskExecution taskExec : jobFlowGraph.vertexSet()) {
					if(null != taskExec.task) {
						Output output = outputsForInstance.get(taskExec.task.getKey());
						if (null != output) {
							taskExec.setOutput(output);
							taskExec.setGraphPathHash(output.getGraphPathHash());
						}
					}
				}
			}
			
			// Runs after outputs and graph path hashes are set, because the duplicate comparator
			// groups tasks by graph path hash.
			detectDuplicatedTasks(instance, outputSet);
			
			// finish setting up data structures for nonpersistent data flow depending on output above
			for (String path : tmpDataNameToTaskExecSet.keySet()) {
				NonPersistentDataInfo info = tmpDataNameToTaskExecSet.get(path);
				if(info.getDependingTaskSet() != null &&info.getDependingTaskSet().size() > 0) {
				    Iterator<TaskExecution> dependingIterator = info.getDependingTaskSet().iterator();
				    while(dependingIterator.hasNext()) {
				        TaskExecution taskExec = dependingIterator.next();
				        if(taskExec.getOutputDupFlag().equals(TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE)) {
				            dependingIterator.remove();
				            logger.debug("Removed DUPLICATED_NOT_EXECUTE task " + taskExec.task.getName() + 
				                    " from the non-persistent data depending task set. data: " + path);
				            if(info.getDependingTaskSet().size() == 0) {
				                tmpDataNameToTaskExecSet.remove(path);
				                logger.warn("Unexpected empty depending task set on non-persistent data " + path +
				                ". Entry for this data was removed.");
				            }
				        }
				    }
				}
				
			}
		}

		logger.info("Leaving JobFlowGraph.buildJobFlowGraph for instance "
				+ instance.getName());
		return jobFlowGraph;
	}
	
	 /**
	  * Orders tasks for duplicate grouping. Equal graph path hashes compare as 0, so they collapse
	  * into one TreeSet element, and two null hashes also compare equal. A first task without a
	  * hash sorts after one with a hash. Otherwise the higher exec depth comes first, then the
	  * lower task key. For example, depths 3 and 1 put the depth-3 task first.
	  */
	 private Comparator<TaskExecution> comparatorFindDups = new Comparator<TaskExecution>(){

	        @Override
	        public int compare(TaskExecution te1, TaskExecution te2) {
	           
	            if(te1.getGraphPathHash() == null) {
	                if(te2.getGraphPathHash() == null)
	                    return 0;
	                else
	                    return 1;
	            }
	            else if(te1.getGraphPathHash().equals(te2.getGraphPathHash()))
	            {
	                return 0;
	            }
	            else { 
	                if(te1.getExecDepth() != te2.getExecDepth())
	                    return te2.getExecDepth() - te1.getExecDepth(); // put bigger up in the list
	                
	                return (int)(te1.task.getKey() - te2.task.getKey());
	            }

	        }
	     
	    };
	     
	
    /**
	 * Detects duplicated tasks.
	 * 
	 * @param flowInst
	 * @param outputSet
	 */
	private void detectDuplicatedTasks(JobFlowInstance flowInst, Map<TaskExecution, TreeSet<String>> outputSet) {

	    // Tasks that generate an identical set of outputs are treated as duplicates:
	    // only one of them is executed.

	    ///  dataName --- task;
	    Map<String, SortedSet<TaskExecution>> outputDataToTaskMap = new HashMap<String, SortedSet<TaskExecution>>();

	    // populate the mapping dataname (as key point to a SortedSet of tasks that generate it)
	    boolean foundDups = false;
	    // Groups tasks by each output name they produce; a name with two or more producers flags
	    // possible duplicates. Because the set uses comparatorFindDups, producers sharing a graph
	    // path hash count only once.
	    for(TaskExecution taskExec : outputSet.keySet()) {
	        SortedSet<String> outputs = outputSet.get(taskExec);
	        for(String output:outputs) {
	        	SortedSet<TaskExecution> taskSet = outputDataToTaskMap.get(output);
	        	if(taskSet == null) {
	        		outputDataToTaskMap.put(output, taskSet = new TreeSet<TaskExecution>(comparatorFindDups));
	        	}
	        	taskSet.add(taskExec);
	        	if(taskSet.size() > 1)
	        		foundDups = true;
	        }
	    }

	    StringBuffer sb = new StringBuffer(1024);
	    if(foundDups)
	    {
	        sb.append("Detected flow definition errors.");
	    }

	    StringBuffer dupSB = new StringBuffer();
	    StringBuffer warnSB = new StringBuffer();

	    for(String dataName : outputDataToTaskMap.keySet()) {
	        SortedSet<TaskExecution> taskSet = outputDataToTaskMap.get(dataName);
	        if(taskSet.size() < 2)
	            continue;

	        HashSet<TaskExecution> alreadyReportedSet = new HashSet<TaskExecution>();
	        for(TaskExecution taskExec : taskSet) {

	            if(alreadyReportedSet.contains(taskExec))
	                continue;

	            // Tasks in the group whose full sorted output name list equals taskExec's are
	            // duplicates. The first in comparator order (deepest, then lowest key) becomes
	            // DUPLICATED_EXECUTE. The rest become DUPLICATED_NOT_EXECUTE and are attached to
	            // it, so poolOutputs can hand them its result.
	            SortedSet<TaskExecution> dupSet = findDuplicatedTaskForSameOutput(taskExec, taskSet);

	            if(!dupSet.isEmpty()) {
	                Iterator<TaskExecution> iterator = dupSet.iterator();
	                TaskExecution taskExecToRun = iterator.next();
	                taskExecToRun.setOutputDupFlag(TaskExecution.OutputDupFlag.DUPLICATED_EXECUTE);
	                if(dupSB.length() == 0) {
	                    dupSB.append("\nThe following tasks are duplicated tasks because they " + 
	                              "generate the same set of outputs as other tasks. Only " + 
	                              "the last task in each duplicate group is executed:");
	                }

	                dupSB.append("\n    ").append(dataName).append(",    ").
	                    append(JobFlowExecutor.getJobFlowTaskDispName(flowInst, taskExecToRun))
	                    .append("  ").append("  ExecDepth: ").append(taskExecToRun.getExecDepth())
	                    .append("  ").append(taskExecToRun.getOutputDupFlag());

	                alreadyReportedSet.add(taskExecToRun);
	                while(iterator.hasNext()) {
	                    TaskExecution taskExecNotToRun = iterator.next();
	                    taskExecNotToRun.setOutputDupFlag(TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE);
	                    dupSB.append("\n    ").append(dataName).append("  ").
	                          append(JobFlowExecutor.getJobFlowTaskDispName(flowInst, taskExecNotToRun))
	                          .append("  ").append("  ExecDepth: ").append(taskExecNotToRun.getExecDepth())
	                          .append("  ").append(taskExecNotToRun.getOutputDupFlag());

	                    taskExecToRun.addDuplicatedDependentTask(taskExecNotToRun);
	                    alreadyReportedSet.add(taskExecNotToRun);
	                }
	            }
	            else
	            {
	                // Producers that share one name but not the whole output list are not
	                // deduplicated: all of them run, and they are only reported.
	                if(warnSB.length() == 0) {
	                    warnSB.append("\nThe following tasks broke the " +
	                            "inmutable rule because the same data are generated by different tasks:");
	                }
	                warnSB.append("\n    Output: ").append(dataName).append(", Task: ").
	                	append(JobFlowExecutor.getJobFlowTaskDispName(flowInst, taskExec));
	            }
	        }
	    }

	    if(dupSB.length() > 0 || warnSB.length() > 0) {
	        // These definition errors are only logged and do not stop graph building.
	        logger.error("DataObjectPooling service detected flow definition errors." + 
	                (dupSB.length() > 0 ? dupSB.toString() : "") + 
	                (warnSB.length() > 0 ? warnSB.toString() : ""));
	    }
    }

    private SortedSet<TaskExecution> 
         findDuplicatedTaskForSameOutput(TaskExecution taskExec, Set<TaskExecution> taskSet) {
	    
	    // dup if we have same output data
	    SortedSet<TaskExecution> dupTaskSet = new TreeSet<TaskExecution>(comparatorFindDups);
	    // The identity check skips taskExec itself. taskExec is added only together with a match,
	    // so an empty result means it has no duplicate.
	    for(TaskExecution t : taskSet) {
	        if((taskExec != t) && 
	                t.getSortedOutputDataNameUppercaseList().
	                equals(taskExec.getSortedOutputDataNameUppercaseList()))
	        {
	            dupTaskSet.add(taskExec);
	            dupTaskSet.add(t);
	        }
	    }

	    return dupTaskSet;
	}
    

	/**
	 * Recomputes graph paths and pooled Outputs for the given tasks of a graph. The input phase
	 * registers each minimal input not yet recorded for the instance. The output phase walks tasks
	 * by depth: it builds each graph path from ancestor task ids and data path keys, fetches the
	 * matching pooled Output, and replaces the instance's old Output, releasing the old reference.
	 * Results go to cache and DB before the Hibernate session is disconnected.
	 */
	private void normalizeInputsOutputs(JobFlowGraph jobFlowGraph, Set<TaskExecution> taskExecSetIn) {

		logger.info("Starting normalizeInputsOutputs for job flow " + jobFlowGraph.getFlowInstance().getName());
	
		long start = System.currentTimeMillis();
		JobFlowInstance instance = jobFlowGraph.getFlowInstance();

		// we need to get a collection of all minimum inputs.
		// (all inputs not in outputs)
Set<String> minimalInputNames = jobFlowGraph.getMinimalInputNames();

Map<String, Input> inputNamesToInputs = InputPool.getInstance().getFlowInstanceMinimumInputs(instance);

FileVersionService fvService = ComputationServerEngine.getInstance().getFileVersionService();

if(null==inputNamesToInputs) {
	inputNamesToInputs = new HashMap<String, Input>();
}

// Only minimal inputs become Inputs, since produced data gets its path from outputs. Names already
// recorded are skipped, so an unchanged input keeps its pooled entry and reference count.
for(TaskData taskdata: getInputDataOfTasks(taskExecSetIn)) 
{
	String inputName = getNormalizedName(taskdata);
	if(inputNamesToInputs.containsKey(inputName)) continue;

	if(minimalInputNames.contains(inputName)) {
		List<String> pathArray = new ArrayList<String>();
		String path = taskdata.getPath();
		// A path gives the input its file modification time. An input with neither a path nor a
		// valid libref fails with API error 124.
		if (path != null) {
			pathArray.add(path);
			long timestamp = FileUtils.getModifiedTime(pathArray, true);
			taskdata.setTimeStamp(timestamp);
		} else if(!taskdata.isLibrefValid()){
			Message message = getApiErrorMessage(124, taskdata);
			logger.error(message);
			throw new GenericServerException(message.getKey(),
					message.getValue());
		}
		Input input = InputPool.getInstance().add(taskdata, instance.getKey());
		InputPool.getInstance().incrementAndGetInputRefCount(input);
		inputNamesToInputs.put(inputName, input);
	}
}

// Stored only when non-empty, both in the pool's instance map and in the DB.
if(inputNamesToInputs.size() > 0) { 
	// save instance input set only if we have something
	InputPool.getInstance()
	.addFlowInstanceMinimumInputs(instance, inputNamesToInputs);
	
	InputPool.getInstance().saveInputsForFlowInstance(instance.getKey(), inputNamesToInputs);
}

		ConcurrentMap<Long, Output> outputsForInstance = OutputPool
				.getInstance().getFlowOutputs(instance.getKey());

		Map<JobFlowTask, Output> jobFlowTaskToOutput = new HashMap<JobFlowTask, Output>();
		Output outputForCurrentTask = null;

		boolean isDebug = jobFlowGraph.isDebug();

		TreeSet<TaskExecution> orderedNodeSetByDepth = new TreeSet<TaskExecution>(
				TaskExecution.taskExecComparatorByDepthAndGraphpathSegment);
		orderedNodeSetByDepth.addAll(taskExecSetIn);

		// we loop through all nodes in the tree (right up to branches)
		// successively and choose outputs.
		HashMap<String, String> normalizedOutputFilesSofar = new HashMap<String, String>();

		// add the output paths of all parent nodes which are NOT in the set of nodes
		if (taskExecSetIn.size() < jobFlowGraph.vertexSet().size()) {

			// Used when only part of the graph is renormalized. Every ancestor outside the set
			// must already have a pooled Output, and its output file paths seed the name-to-path
			// map so that descendants resolve their inputs as before.
			Set<TaskExecution> pSet = new HashSet<TaskExecution>(taskExecSetIn);
			for (TaskExecution taskExec : taskExecSetIn) {
				getAllParentNodes(taskExec, pSet);
			}

			// remove whatever is already in set
			pSet.removeAll(taskExecSetIn);

			for (TaskExecution pNode : pSet) {

				Output parentOutput = outputsForInstance.get(pNode.task
						.getKey());
				if (parentOutput == null) {
					throw new RuntimeException(
							"Unexpected null Output for parent node " + pNode);
				}
				addOuptFilePath(normalizedOutputFilesSofar, pNode, parentOutput);
			}
		}

		SortedSet<TaskExecution> sortedPathNodes = new TreeSet<TaskExecution>(
				TaskExecution.taskExecComparatorByDepthAndGraphpathSegment);
		HashSet<TaskExecution> processedNodes = new HashSet<TaskExecution>();
		StringBuilder sb = new StringBuilder(1024);
	
		Set<Output> outputToCleanup = new HashSet<Output>();
		Set<JobFlowTask> tasksToCleanup  = new HashSet<JobFlowTask>();
		// Processing in depth order lets each task's predecessors inside the set record their new
		// pooled paths before the task's own graph path is built.
		for (TaskExecution taskExec : orderedNodeSetByDepth) {
			sortedPathNodes.clear(); 
			processedNodes.clear(); 
			getOrderedPathToMe(taskExec, sortedPathNodes, processedNodes);

			sb.setLength(0);
			// Each path node adds "/", its task definition id and ":", then comma-separated data
			// path keys of its inputs, and the last character is dropped. For example, node 12
			// with input keys 5 and 7, then node 15 with key 9, gives "/12:5,7/15:9". A node
			// without inputs loses its ':' and gives just "/12".
			for (TaskExecution pathNode : sortedPathNodes) {
				sb.append(graphPathSeparator).append(pathNode.getTaskDefId(instance.isDebug())).append(':');

				for (String inputName : pathNode.getSortedInputDataNameUppercaseList()) {
					// Each input is resolved in this order: exact output path, then a library
					// whose members were outputs, then a file inside an output library, then a
					// minimal Input's effective path. If none is found, an exception is thrown.
					String dataPath = normalizedOutputFilesSofar.get(inputName);
					if (dataPath != null) { // input matches an output
						sb.append(getKeyForDataPath(dataPath)).append(
								',');
						continue;
					}
					
					SortedSet<String> libMemberSet = jobFlowGraph.getPartialMatchedLibMap().get(inputName);
					if(libMemberSet != null) {
					    for(String dataName : libMemberSet) {
					        dataPath = normalizedOutputFilesSofar.get(dataName);
					        if (dataPath != null) { // sort order is by name for partial-matched outputs to ensure same graph path
					            sb.append(getKeyForDataPath(dataPath)).append(',');
					        }
					        else { // can't happen
					            logger.error("We should found output path for name " + dataName + 
					                    " as one of the partial matches for input " + inputName);
     
					        }
					    }
					    continue;
					}
					String matchLibName = jobFlowGraph.getPartialMatchedFileMap().get(inputName);
					if(matchLibName != null) { // match actual file name
						dataPath = normalizedOutputFilesSofar.get(matchLibName);
						if (dataPath != null) {
							// A file inside an output library is keyed by the library path, '/',
							// and the input name. For example, library path P and input
							// LIB.MEM.SAS7BDAT give P/LIB.MEM.SAS7BDAT.
							dataPath = dataPath + '/' + inputName;
							sb.append(getKeyForDataPath(dataPath)).append(',');
						}
						else { // can't happen
							logger.error("We should found output path for name " + matchLibName + 
									" as the partial matches for input " + inputName);
							
						}
						continue;
					}
					
					Input input = inputNamesToInputs.get(inputName);
					if(input != null)
						dataPath = input.getEffectivePath();
					
					if(dataPath != null) {
						sb.append(getKeyForDataPath(dataPath)).append(',');
						continue;
					}
					throw new IllegalArgumentException("Unexcepted null data path found from minimum input set or normalized output set for input name " + inputName);
				}

				// drop the trailing separator
				if(sb.length() > 0) 
					sb.setLength(sb.length() - 1);
			}

			String graphPath = sb.toString();
			// The hash is stored on the task and later serves lookups, duplicate grouping and the
			// locked-entry key in shouldExecute.
			GraphPathHash graphPathHash = new GraphPathHash(graphPath);

			taskExec.setGraphPathHash(graphPathHash);

			logger.debug("We made a graph path hash for "
					 + taskExec.getDisplayName() + ": " + graphPath);
			
			             outputForCurrentTask =
			        OutputPool.getInstance().getOutput(taskExec, graphPath, isDebug, true);
			taskExec.setOutput(outputForCurrentTask);

			// When no pooled Output exists for this path, the task keeps a null Output and all
			// bookkeeping below is skipped for it.
			if (null == outputForCurrentTask) {
				continue;
			}

			taskExec.setOutput(outputForCurrentTask);

			addOuptFilePath(normalizedOutputFilesSofar, taskExec, outputForCurrentTask);

			
			// Replaces the instance's Output for this task. If it changed and the new one is not
			// yet available, the task's output links are deleted. The old Output is scheduled for
			// removal once its reference count reaches zero.
			Output oldOutput = outputsForInstance.put(taskExec.task.getKey(),
					outputForCurrentTask);
			if (oldOutput != null && !oldOutput.equals(outputForCurrentTask)) {
			    if(!outputForCurrentTask.isOutputAvailable())
			        tasksToCleanup.add(taskExec.task);
			    
				
				if (OutputPool.getInstance().decrementAndGetOutputRefCount(
						oldOutput.getKey()) == 0) {
					outputToCleanup.add(oldOutput);
				}

				
			}

			jobFlowTaskToOutput.put(taskExec.task, outputForCurrentTask);

				
		}

		if(tasksToCleanup.size() > 0) {
		    logger.info("Deleting output links for " + tasksToCleanup.size() + 
		            " tasks of flow instance " + instance);
		    deleteOutputsOfTasks(tasksToCleanup);
		}
		
		// Order matters: links are deleted, the cache is refreshed, the mapping is saved, and only
		// then are unreferenced outputs removed.
		OutputPool.getInstance().refreshFlowInstanceToOutputMapInCache(
				instance.getKey(), outputsForInstance);
		
		OutputPool.getInstance().saveOutputsForInstance(instance.getKey(),
				outputsForInstance, jobFlowTaskToOutput);


		if(outputToCleanup.size() > 0) {
				OutputPool.getInstance().removeOutputs(outputToCleanup, true);
		}

		// Disconnects the current Hibernate session after the batch of pool updates.
		ComputationServerEngine.getInstance()
				.getDataObjectPoolingService().getDataAccessService()
				.disconnectCurrentSession(); // clear the current hibernate session

		logger.info("Done normalizeInputsOutputs for job flow "
				+ jobFlowGraph.getFlowInstance().getName() + " in "
				+ (System.currentTimeMillis() - start) + "ms.");
	}

	/**
	 * Maps each normalized output name to the pooled folder, '/', and the file name, falling back
	 * to the normalized name when no file name is set. For example, folder P and data "t.x"
	 * without a file name map "T.X.SAS7BDAT" to "P/T.X.SAS7BDAT".
	 */
	private void addOuptFilePath(
			HashMap<String, String> normalizedOutputFilesSofar,
			TaskExecution taskExec, Output output) {
		for (TaskData data : taskExec.task.getOutputData()) {
			String dataName = getNormalizedName(data).toUpperCase();

			String fileName = data.getFileName();
			if (fileName == null || fileName.length() == 0) {
				fileName = getNormalizedName(data);
			}

			normalizedOutputFilesSofar.put(dataName, output.getPooledFolder()
					+ '/' + fileName);
		}
	}

	/**
	 * Collects all ancestors depth-first into the set. The contains check keeps ancestors shared
	 * through several paths from being walked again.
	 */
	private void getAllParentNodes(TaskExecution taskExec,
			Set<TaskExecution> set) {
		for (TaskExecution p : taskExec.getPredecessors()) {
			if (set.contains(p))
				continue;

			set.add(p);
			getAllParentNodes(p, set);
		}
	}

	/*
	 * ordered by TaskExecution depth in the ascending order, for the same
	 * depth, order by graph path segment which is the task definition id that
	 * contributes to the uniqueness of the graph path.
	 */
	private void getOrderedPathToMe(TaskExecution taskExec,
			SortedSet<TaskExecution> set, HashSet<TaskExecution> processedNodes) {

		// processedNodes stops re-walking a node reached through several predecessors. The sorted
		// set removes repeats and fixes the order, whatever order the walk takes.
		if (processedNodes.contains(taskExec))
			return;

		for (TaskExecution p : taskExec.getPredecessors()) {
			set.add(p);

			getOrderedPathToMe(p, set, processedNodes);
		}

		set.add(taskExec);

		processedNodes.add(taskExec);
	}

	/**
	 * Returns the DB primary key for a data path, creating the DataPath row on first use. The
	 * region's distributed lock plus the second lookup keep two members from saving the same path
	 * twice. dataPathMap must already be set, which start ensures through getDataPathMap.
	 */
	public long getKeyForDataPath(String path) {
		Long key = dataPathMap.get(path);
		if(key == null) { // save a new data path under the region's distributed lock
                        Lock lock = dataPathMap.getRegionDistributedLock();
                        lock.lock();
                        try {
                            key = dataPathMap.get(path);
                            if(key != null) return key;
                            DataPath dataPath = new DataPath(path);
                            getDataAccessService().save(dataPath);

                            key = dataPath.getKey();
                            dataPathMap.put(dataPath.getPath(), key);
                        } finally {
                            lock.unlock();
                        }
		}
		
		return key;
	}

	/**
	 * Union of input data across the tasks; TaskData objects that are equal appear once.
	 */
	private Set<TaskData> getInputDataOfTasks(
			Set<TaskExecution> taskExecSetIn) {
		Set<TaskData> set = new HashSet<TaskData>();

		for (TaskExecution taskExec : taskExecSetIn) {
			set.addAll(taskExec.task.getInputData());
		}

		return set;
	}
	/**
	 * Deletion failures are logged, not thrown, so callers continue with their pool updates.
	 */
	private void deleteOutputsOfTasks(Set<JobFlowTask> taskSet) {
	    Set<String> pathsToDelete = new HashSet<String>();


	    for(JobFlowTask taskIn : taskSet) {
	        List<String> outputPaths = OutputPool.getSortedOutputFiles(taskIn);
	        pathsToDelete.addAll(outputPaths);
	    }

	    if(pathsToDelete.size() > 0) {
	        if(logger.isDebugEnabled())
	        logger.debug("Deleting " + pathsToDelete.size() + 
	                " output file or directory links." + pathsToDelete);

	        try {
	            FileUtils.deleteOutputs(pathsToDelete, true);
	        } catch (Exception e) {
	            logger.error("Caught exception in deleting output file or directory links.", e);
	        }
	    }
	    else
	    {
	        logger.warn("Unexpected 0 output files or directoy links to be deleted.");
	    }
	}
	
	/**
	 * Synchronized on this instance. Deleting the folders is optional, but the DB cleanup for them
	 * always runs. Any exception is logged.
	 */
	public synchronized void removePooledFolders(List<String> poolFoldersToDelete,
			boolean removeFolder) {
		try {
			if(removeFolder) {
				if(logger.isDebugEnabled()) {
					logger.debug("Removing pool folders " + poolFoldersToDelete);
				}
				FileUtils.deleteQuietly(poolFoldersToDelete);
			}
			getDataAccessService().cleanupDBOnRemovedPoolFolders(poolFoldersToDelete);
		} catch (Exception e) {
			logger.error("Caught exception when removing unused pool folders.", e);
		}
	}

	/**
	 * Finds the input data of the task whose normalized name matches the given name.
	 * 
	 * @param task
	 * @param inputName
	 * @return the matching input data, or null
	 */
	static NodeData getInputDataByName(JobFlowTask task, String inputName) {
		// Returns the first input whose normalized name matches case-insensitively, or null.
		NodeData data = null;
		String normalizedName = null;
		for (NodeData inputData : task.getInputData()) {
			normalizedName = getNormalizedName(inputData);
			if (normalizedName.equalsIgnoreCase(inputName)) {
				data = inputData;
				break;
			}
		}
		return data;
	}

	/**
	 * Takes the NodeData of only the first task reading each name, so the path check uses that
	 * task's data.
	 */
	private static Map<String, TreeSet<TaskExecution>> findInvalidInputs(JobFlowInstance flowInst,
			Map<String, TreeSet<TaskExecution>> inputSet,
			Map<TaskExecution, TreeSet<String>> outputSet) {

		Set<String> allOutputNameSet = new HashSet<String>();
		for (Set<String> nameSetOfOneTask : outputSet.values()) {
			allOutputNameSet.addAll(nameSetOfOneTask);
		}

		FileVersionService fvService = ComputationServerEngine.getInstance()
				.getFileVersionService();

		Map<String, TreeSet<TaskExecution>> inputSet2 = new HashMap<String, TreeSet<TaskExecution>>();
		for (String inputName : inputSet.keySet()) {
			NodeData data = getInputDataByName(inputSet.get(inputName).first().task, inputName);
			if(data == null)
			{
				logger.error("Unexpected null TaskData by input name " + inputName + " was found in findInvalidInputs.");
				continue;
			}
			if (!(allOutputNameSet.contains(inputName))) {

				if (fvService.isInPersistentAreaDataFolder(data.getPath())
						&& (!isInPersistentDataLandingArea(
								data.getPath(), true))) {
					inputSet2.put(inputName, inputSet.get(inputName));
				}
			}
		}

		return inputSet2;
	}

	/**
	 * True when the path is in a persistent area data folder and contains "/landing_area/" in any
	 * case.
	 */
	private static boolean isInPersistentDataLandingArea(String path,
			boolean isFullPath) {
		FileVersionService fvService = ComputationServerEngine.getInstance()
				.getFileVersionService();
		if (fvService.isInPersistentAreaDataFolder(path)
				&& path.toLowerCase().contains("/landing_area/")) {
			return true;
		}

		return false;
	}

	private static Set<String> findPartialMatchedSuccessors(
			Map<String, TreeSet<TaskExecution>> candidates, String outputName) {
		// Collects every candidate input name that partially matches the output, and logs each
		// match that has tasks.
		Set<String> set = new HashSet<String>();
		for (String inputName : candidates.keySet()) {
			if (findPartialMatch(inputName, outputName)) {
				TreeSet<TaskExecution> matched = candidates.get(inputName);
				if (null != matched) {
					StringBuffer sb = new StringBuffer(
							"Found partial-matched input data: Output: ")
							.append(outputName).append(", Input: ")
							.append(inputName).append(", tasks: ")
							.append(matched.toString());
					logger.info(sb.toString());
				}
				set.add(inputName);
			}
		}

		return set;
	}

	/**
	 * True for equal names. Otherwise it strips one trailing extension from both, cuts the dotted
	 * side to its first part when only one side has a dot, and then compares library and member,
	 * or the plain names. For example, input LIB.MEM.SAS7BDAT against output LIB becomes LIB.MEM
	 * against LIB, then LIB against LIB: true. Input A.B.C.SAS7BDAT against output A.X.C becomes
	 * A.B.C against A.X; member C differs from X: false.
	 */
	private static boolean findPartialMatch(String inputName, String outputName) {
		// is like if one is sub name of the other after removing sas7bdat
		if (null == inputName || null == outputName) {
			return false;
		}

		if (inputName.equalsIgnoreCase(outputName)) {
			return true;
		}

		int lastIndex = inputName.lastIndexOf(".");

		if (lastIndex != -1) {
			inputName = inputName.substring(0, lastIndex);
		}

		lastIndex = outputName.lastIndexOf(".");
		if (lastIndex != -1) {
			outputName = outputName.substring(0, lastIndex);
		}

		if (inputName.contains(".") && !outputName.contains(".")) {
			inputName = inputName.substring(0, inputName.indexOf("."));
		}

		if (!inputName.contains(".") && outputName.contains(".")) {
			outputName = outputName.substring(0, outputName.indexOf("."));
		}

		/*
		 * We are comparing libname and lib member here (from left to
		 * right).
		 */
		if (inputName.contains(".") && outputName.contains(".")) {
			lastIndex = inputName.lastIndexOf(".");
			String inputStart = "", outputStart = "";

			if (lastIndex != -1) {
				inputStart = inputName.substring(0, lastIndex);
				inputName = inputName.substring(lastIndex + 1,
						inputName.length());
			}

			lastIndex = outputName.lastIndexOf(".");
			if (lastIndex != -1) {
				outputStart = outputName.substring(0, lastIndex);
				outputName = outputName.substring(lastIndex + 1,
						outputName.length());
			}

			if (null != inputName && inputName.equalsIgnoreCase(outputName)) {
				if (null != inputStart
						&& inputStart.equalsIgnoreCase(outputStart)) {
					return true;
				}
			}
		} else {
			if (inputName.equalsIgnoreCase(outputName)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Uses a newly numbered pool folder for a new input, otherwise the text of pathInPool before
	 * its last separator. It registers the system option Input with one added reference and
	 * returns its pooled folder with "_1.sas7bdat" appended.
	 */
	public String normalizeSystemOptionInput(long instanceKey, String dataName,
	        String pathInPaData, String pathInPool, String fileName, boolean isNew) {
	    
	    String poolFolder;
	    if(isNew)
                     poolFolder = getNewPooledFolderName();
                    else {
                        int inx = pathInPool.lastIndexOf(FileAccess.separator);
                        poolFolder = pathInPool.substring(0, inx );
                    }

		Input input = InputPool.getInstance().addSystemOptionInput(instanceKey, dataName, pathInPaData, poolFolder, isNew);
		InputPool.getInstance().incrementAndGetInputRefCount(input);

		ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService()
		.disconnectCurrentSession(); // clear the current hibernate session

		return input.getPooledFolder() + FileAccess.separator + "_1.sas7bdat";
	}

	/**
	 * False when the instance has no cached Output for the task, or when that Output has no graph
	 * path.
	 */
	private boolean isCachedOutputAlwaysRun(long instKey, long taskKey) {
	    ConcurrentMap<Long, Output> outputsForInstance = OutputPool
                    .getInstance().getFlowOutputs(instKey);

	    Output o = outputsForInstance.get(taskKey);
	    if(null != o) {
	        GraphPath graphPath = o.getGraphPath();
	        if(graphPath != null)
	            return graphPath.isAlwaysRun();
	    }
	    return false;
	}
	
	/**
	 * Stops at the first vertex that is always-run itself or whose cached graph path is.
	 */
	private boolean containAlwaysRunTaskOrCachedOutputAlwaysRun(
            JobFlowGraph jobFlowGraph) {
        for(TaskExecution taskExec : jobFlowGraph.vertexSet()) {
            if(taskExec.isAlwaysRun() || isCachedOutputAlwaysRun(
                    jobFlowGraph.getFlowInstance().getKey(), taskExec.task.getKey()))
            return true;
        }
        return false;
    }

    /*
     * In the case of "always-run" flows, we will recalculate outputs for all "always-run" tasks,
     * and of their successors as well as if they all have been outdated.
     */
    public void normalizeInputOutputOfAlwaysFlow(JobFlowGraph jobFlowGraph) {
        Set<TaskExecution> taskExecSet = new HashSet<TaskExecution>();
        for(TaskExecution taskExec : jobFlowGraph.vertexSet()) {
            if(taskExec.isAlwaysRun() ||  isCachedOutputAlwaysRun(
                    jobFlowGraph.getFlowInstance().getKey(), taskExec.task.getKey())) {
                // Tasks already added as successors of an earlier always-run task are not walked
                // again.
                if(taskExecSet.contains(taskExec))
                    continue;
                
                JobFlowGraph.findAndAppendAllSuccessors(taskExec, taskExecSet);
                taskExecSet.add(taskExec);
            }
        }
        
        logger.debug("Normalizing " + taskExecSet.size() + 
                " output objects of always-run tasks and their successors in JobFlowInstance " + 
                JobFlowExecutor.getJobFlowInstanceDispName(jobFlowGraph.getFlowInstance()));

        normalizeInputsOutputs(jobFlowGraph, taskExecSet);
    }

    
    /**
     * A lookup failure is logged and the method returns. Otherwise the outputs of tasks reading
     * changed inputs, and of their successors, are marked out of date for this instance key and
     * saved. Always-run tasks are reset, and the graph is written back to the cache.
     */
    public void updateTaskOutputOutOfDateStatus(Long flowInstKey,  Set<String> changedInputNameSet,
            List<String> outOfDateFlowInstNames, List<String> outOfDateTaskNames) {
        
        JobFlowInstance flowInst = null;
        try {
            flowInst = ComputationServerEngine.getInstance().getJobFlowService().
                                getJobFlowInstance(flowInstKey);   
        } catch(Exception e) {
            logger.error(String.format("updateTaskOutputOutOfDateStatus caught exception when get " +
            		"job flow instance by key %d.", flowInstKey), e);
        }
        
        if(flowInst == null) {
            logger.warn(String.format("updateTaskOutputOutOfDateStatus skipped processing instance key %d because no instance was found by this key."
            		, flowInstKey));
            
            return;
        }
        
        // The instance name is recorded even if no task turns out to be affected.
        outOfDateFlowInstNames.add(flowInst.getName());
        
        JobFlowGraph jobFlowGraph = ComputationServerEngine.getInstance().getJobFlowService().
                                        getJobFlowExecutor().getJobFlowGraph(flowInst);
        
        Set<TaskExecution> outOfDateTasks = getTasksRelyOnInputs(jobFlowGraph, changedInputNameSet);
        
        Set<Output> outputSet = new HashSet<Output>();
        for(TaskExecution taskExec : outOfDateTasks) {
        	outOfDateTaskNames.add(taskExec.task.getName());
            if(taskExec.getOutput() != null && flowInstKey != null){
                taskExec.getOutput().setOutOfDate(flowInstKey, true, true);
                outputSet.add(taskExec.getOutput());
            }
        }

        getDataAccessService().saveOutputs(outputSet);
        
        updateAlwaysRunTaskStatusAfterEtlOrSrcChange(jobFlowGraph);
        ComputationServerEngine.getInstance().getJobFlowService().
        getJobFlowExecutor().refreshJobFlowGraphInCache(jobFlowGraph);
    }



    /**
     * Names are compared by exact set membership, so inputNameSet must hold names in
     * getNormalizedName form (uppercase, with SAS7BDAT appended where that applies).
     */
    private Set<TaskExecution> getTasksRelyOnInputs(JobFlowGraph jobFlowGraph,
            Set<String> inputNameSet) {
        
        Set<TaskExecution>  impactedNodeSet = new HashSet<TaskExecution>();
        SortedSet<TaskExecution> allTaskSet = jobFlowGraph.getSortedTaskSetByExecDepth();

        for(TaskExecution taskExec : allTaskSet) {
            if(impactedNodeSet.contains(taskExec))
                continue;

            for(TaskData data : taskExec.task.getInputData()) {
                String dataName = getNormalizedName(data);
                if(inputNameSet.contains(dataName)) {
                    if(! impactedNodeSet.contains(taskExec)) {
                        JobFlowGraph.findAndAppendAllSuccessors(taskExec, impactedNodeSet);
                        impactedNodeSet.add(taskExec);
                    }   
                    break;
                }
            }
        }
        
        return impactedNodeSet;
    }



    /**
     * Walks processKey links upward from the task's parent instance until a non-positive key. It
     * stops with an error when an ancestor key is unknown.
     */
    private Set<JobFlowInstance> getParentFlowInstSet(TaskExecution taskExec) {
        Set<JobFlowInstance> set = new HashSet<JobFlowInstance>();
        
        set.add(taskExec.parentFlowInst);
        
        JobFlowService jSrv = ComputationServerEngine.getInstance().getJobFlowService();
        
        long grandParentKey = taskExec.parentFlowInst.getProcessKey();
        while(grandParentKey > 0) {
            JobFlowInstance gParentInst = jSrv.getJobFlowInstance(grandParentKey);
            if(gParentInst!= null) {
                set.add(gParentInst);
                grandParentKey = gParentInst.getProcessKey();
            }
            else
            {
                logger.error("JobFlowService failed to find JobFlowInstance for key " + 
                        grandParentKey + ".");
                break;
            }
            
        }
        return set;
    }


    /**
     * Starts from every vertex whose task is in changedTaskSet, and adds all its successors.
     */
    private Set<TaskExecution> findImpactedTaskExecSetOfChangedTaskSet(JobFlowGraph jobFlowGraph,
            Set<JobFlowTask> changedTaskSet) {
        
        Set<TaskExecution>  impactedTaskSet = new HashSet<TaskExecution>();
        SortedSet<TaskExecution> allTaskSet = jobFlowGraph.getSortedTaskSetByExecDepth();

        for(TaskExecution taskExec : allTaskSet) {
            if(changedTaskSet.contains(taskExec.task) && (!impactedTaskSet.contains(taskExec))) {
                JobFlowGraph.findAndAppendAllSuccessors(taskExec, impactedTaskSet);
                impactedTaskSet.add(taskExec);
            }
        }
        
        return impactedTaskSet;
        
    }

    public void updatePoolingOnForcedTasks(
            Map<Long, Set<JobFlowTask>> changedInstanceToTaskSetMap) {
    	// Defaults to also resetting the always-run tasks and the instance status.
    	updatePoolingOnForcedTasks(changedInstanceToTaskSetMap, true);
    }
    /**
     * Only instances that are finished, cancelled, cancelling, running or out of date are
     * processed; others are skipped. With setStatus false, outputs are marked out of date without
     * resetting always-run tasks or the instance status. Outputs of all instances are saved in one
     * call at the end.
     */
    public void updatePoolingOnForcedTasks(
            Map<Long, Set<JobFlowTask>> changedInstanceToTaskSetMap, boolean setStatus) {
        
        Set<Output> outputSet = new HashSet<Output>();
        
        JobFlowService jSrv = ComputationServerEngine.getInstance().getJobFlowService();
        JobFlowExecutor jobExecutor = ComputationServerEngine.getInstance().getJobFlowService().
                                        getJobFlowExecutor();
        
        // Collects debug text per instance and is cleared after each debug log.
        StringBuffer sb = new StringBuffer("The following instances and tasks are detected as out-of-date:\n");
        for(Long instKey : changedInstanceToTaskSetMap.keySet()) {
            JobFlowInstance inst = jSrv.getJobFlowInstance(instKey);
            JobFlowStatus instStatus = inst.getStatus();
            if(instStatus.equals(JobFlowStatus.COMPLETED_ERROR) ||
                    instStatus.equals(JobFlowStatus.COMPLETED_SUCCESS) || 
                    instStatus.equals(JobFlowStatus.CANCELLED) ||
                    instStatus.equals(JobFlowStatus.CANCELING) ||
                    instStatus.equals(JobFlowStatus.RUNNING) ||
                    instStatus.equals(JobFlowStatus.OUT_OF_DATE)) {
                logger.debug("Updating the pooling information after task changes. Instance: " + inst);
            }
            else
            {
                logger.debug("Skipped updating the pooling information after task changes. Instance: " + inst);
                continue;
            }
            
            JobFlowGraph jGraph = jobExecutor.getJobFlowGraph(inst);
            Set<JobFlowTask> changedTaskSet = changedInstanceToTaskSetMap.get(instKey);
            Set<TaskExecution> impactedTaskSet = findImpactedTaskExecSetOfChangedTaskSet(jGraph, changedTaskSet);

            if (logger.isDebugEnabled()) {
                sb.append("  JobFlowInstance: " + inst.getName()).append("\n  tasks: ");
            }

            for(TaskExecution taskExec : impactedTaskSet) {
                Output output = taskExec.getOutput();
                if(output == null)
                    continue;

                output.setOutOfDate(true, true);
                outputSet.add(output);

                if (logger.isDebugEnabled()) {
                    sb.append(taskExec.task.getName() + "(" + taskExec.task.getKey() + "), ");
                }
            }

            if (logger.isDebugEnabled()) {
                if (sb.length() > 2) {
                    sb.setLength(sb.length() - 2);
                }
                logger.debug(sb.toString());
                logger.debug("Resetting the status of always-run tasks to UNKNOWN and " + 
                        "also set the instance to OUT_OF_DATE.");
                sb.setLength(0);
            }

            if (setStatus) {
            updateAlwaysRunTaskStatusAfterEtlOrSrcChange(jGraph);
            }
        }
        
        if(logger.isDebugEnabled()) {
            logger.debug("Saving the out-of-date task outputs to DB.");
        }
        
        getDataAccessService().saveOutputs(outputSet);
    }




    /**
     * Sets always-run tasks and their successors to UNKNOWN in memory, and persists the instance
     * as OUT_OF_DATE. Outputs are not changed here.
     */
    public void updateAlwaysRunTaskStatusAfterEtlOrSrcChange(
            JobFlowGraph jobFlowGraph) {
        Set<TaskExecution>  impactedTaskSet = new HashSet<TaskExecution>();

        findAndAppendAlwaysRunTaskAndSuccessors(jobFlowGraph, impactedTaskSet);

        for(TaskExecution taskExec : impactedTaskSet) {
            taskExec.task.setExecutionStatus(ExecutionStatus.UNKNOWN);
        }

        // update the DB
        ComputationServerEngine.getInstance().getJobFlowService().updateJobFlowInstanceStatus(
                jobFlowGraph.getFlowInstance(), JobFlowStatus.OUT_OF_DATE);
    }

    /**
     * 
     * @param jobFlowGraph
     * @param set  output param
     */
    public static void findAndAppendAlwaysRunTaskAndSuccessors(JobFlowGraph jobFlowGraph, Set<TaskExecution> set) {
    	// Always-run tasks are collected first. Each one not yet covered adds itself and all its
    	// successors to the caller's set, which may already hold entries.
    	Set<TaskExecution> alwaysRunTaskSet = new HashSet<TaskExecution>();
        for(TaskExecution taskExec : jobFlowGraph.vertexSet()) {
            if(taskExec.isAlwaysRun()) {
            	alwaysRunTaskSet.add(taskExec);
            }
        }
        
        for(TaskExecution taskExec : alwaysRunTaskSet) {
        	if(!set.contains(taskExec)) {
        		JobFlowGraph.findAndAppendAllSuccessors(taskExec, set);
            	set.add(taskExec);
        	}
        }
    }
    
    /**
     * Every task using a one-time password, plus its successors.
     */
    private static HashSet<TaskExecution> findTasksUsingOnetimepasswordAndSuccessors(JobFlowGraph jobFlowGraph) {
        HashSet<TaskExecution>  impactedSet = new HashSet<TaskExecution>();
        
        for(TaskExecution taskExec : jobFlowGraph.vertexSet()) {
            if(JobFlowExecutor.isTaskUsingOnetimePassword(taskExec.task)) {
                JobFlowGraph.findAndAppendAllSuccessors(taskExec, impactedSet);
                impactedSet.add(taskExec);
            }
        }
        
        return impactedSet;
    }
    
    public void jobflowInstanceOwnerChanged(JobFlowInstance inst) {
        // The system property makes owner changes a no-op. Otherwise outputs of one-time-password
        // tasks and their successors become out of date, and the instance becomes OUT_OF_DATE.
        boolean alwaysUpToDate = "true".equalsIgnoreCase(System.getProperty("com.ralnoro.solutions.risk.irm.change.owner.always.uptodate", "false"));
        if(alwaysUpToDate) return; // nothing to mark out-of-date on owner changes

        JobFlowGraph jobFlowGraph = ComputationServerEngine.getInstance().getJobFlowService().
                                        getJobFlowExecutor().getJobFlowGraph(inst);
        HashSet<TaskExecution>  impactedSet = findTasksUsingOnetimepasswordAndSuccessors(jobFlowGraph);

        if(impactedSet.size() <= 0) return;

        HashSet<Output> outputSet = new HashSet<Output>();
        for(TaskExecution taskExec : impactedSet) {
            if(taskExec.getOutput() == null) continue;
            taskExec.getOutput().setOutOfDate(true, true);
            outputSet.add(taskExec.getOutput());
        }
        if(outputSet.size() > 0) {
            getDataAccessService().saveOutputs(outputSet);
        }

        // Always-run tasks are added after the outputs were saved, so they only get their status
        // reset and their outputs are left unchanged.
        findAndAppendAlwaysRunTaskAndSuccessors(jobFlowGraph, impactedSet);
        for(TaskExecution taskExec : impactedSet) {
            taskExec.task.setExecutionStatus(ExecutionStatus.UNKNOWN);
        }

        ComputationServerEngine.getInstance().getJobFlowService().
        updateJobFlowInstanceStatus(inst, JobFlowStatus.OUT_OF_DATE);
    }

   
    /**
     * Initialized with the other fields during construction, so getDataAccessService runs at that
     * point. Field initializers run in textual order. Placing this field above
     * _poolingDataAccessService would let that field's null initializer wipe the service just
     * created.
     */
    private InputStatusMarker marker = new InputStatusMarker(
                    getDataAccessService().getSessionFactory());
    
    private void detectOutOfDateFlowInstancesOnServerStartup() {
        logger.info("Start detecting out-of-date job flow instances on server start...");
        
        // Maps instance keys to the names of inputs found changed. Each instance then gets its
        // outputs marked out of date; the collected name lists are not used further here.
        Map<Long, Set<String>> outOfDateInputMap = marker.updateOutOfDateInputStatusDuringStartUp();
        
        for(Long instKey : outOfDateInputMap.keySet()) {
        	List<String> flowNames = new ArrayList<String>();
        	List<String> taskNames = new ArrayList<String>();
            updateTaskOutputOutOfDateStatus(instKey, outOfDateInputMap.get(instKey), 
            		flowNames, taskNames);
        }
        
        logger.info("Done detecting out-of-date job flow instances on server start...");
    }


    public void updateInputTimestamps(Long flowInstKey, Set<String> changedInputNameSet) {
        JobFlowInstance flowInst = ComputationServerEngine.getInstance().getJobFlowService().
        getJobFlowInstance(flowInstKey);
        
        // Only inputs named in changedInputNameSet get their current file modification time. Keys
        // and times are saved as two lists kept at the same index per input.
        Map<String, Input> inputMap = InputPool.getInstance().getFlowInstanceMinimumInputs(flowInst);
        
        ArrayList<Long> changedInputKeyList = new ArrayList<Long>();
        ArrayList<Long> changedInputTimestampList = new ArrayList<Long>();
        
        for(String inputName : inputMap.keySet()) {
            Input input = inputMap.get(inputName);
            
            if(changedInputNameSet.contains(inputName)) {
                changedInputKeyList.add(input.getKey());
                File file = new File(input.getPath());
                changedInputTimestampList.add(file.lastModified());
            }
        }
        
        getDataAccessService().saveInputTimeStampTaskOutOfDateStatus(changedInputKeyList,
                                            changedInputTimestampList);
    }

    private static String findFaIdOfJavaNode(String javaClassName, String limitFedId, String userName) {
        FederatedContent helper = new FederatedContentHelper();
        helper.init();
        
        // Runs a helper task synchronously and reads the FA id from its CLS_FA_ID macro variable.
        // Any throwable from the execution, or a missing variable, yields null.
        MvaFindJavaClass theTask = SASHelper.buildFindJavaClassTask(helper, limitFedId, 
        		javaClassName, userName);
        if (null == theTask) {
            logger.error("Could not create internal task to find java classes " + javaClassName);
        }

        TaskExecutor taskExecutor = TaskExecutor.getInstance();
        try {
            // blocking - we want to just return the result
            taskExecutor.executeBlocking(theTask);
        } catch (Throwable t) {
            logger.error("Caught exception in finding the FA ID of a jave task class remotely. java class: "+ 
                    javaClassName);
            
            return null;
        }
        String faId = theTask.getMacroVariableValue("CLS_FA_ID");
        if (null == faId) {
            logger.error("Unexpected null FA ID for java class " + javaClassName);
            return null;
        }
        
        return faId;
    }
    
	@Override
	 public boolean onNotify(SubscriberEvent event) {
	   
	               
	    // Event ids are compared case-insensitively, and other events are logged. The method
	    // returns false for every event.
	    if(event.getID().equalsIgnoreCase("JOBFLOW_PRE_PUBLISHED")) {
	        onJobFlowPrePublish(event);
	    } else {    
	        logger.warn("Unexpected event " + event);    
	        }   
	              
	        return false;   
	 }
	         
	 @SuppressWarnings("unused")    
	 private void onJobFlowPrePublish(SubscriberEvent event) {
	     logger.info("Entering DataObjectPoolingService.onJobFlowPrePublish. event: " + event);
	            
	     try {
	         Long instKey = Long.valueOf(event.getObjectId());
	         
	         JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().
	                                             getRootJobFlowInstance(instKey);
	         
	         if(instance == null) {
	            throw new RuntimeException("Unexpected null flow instance when handling JOBFLOW_PRE_PUBLISHED event. instance key: " + instKey);
	         }

	         // Reference counts are lowered first, so the checks below see whether any other
	         // instance still uses each pooled file. A zero count moves the file out of the pool,
	         // and any other count copies it.
	         OutputPool.getInstance().decrementRefCountForFlowInstance(instance);
	         InputPool.getInstance().decrementRefCountForFlowInstance(instance);
	         
	         Map<String, Input> inputsForInstance = InputPool.getInstance()
	                 .getFlowInstanceMinimumInputs(instance);
	         Map<Long, Output> outputsForInstance = OutputPool.getInstance()
	                 .getFlowOutputs(instance.getKey());
	         if(inputsForInstance == null) inputsForInstance = new HashMap<String, Input>();
	         
             List<JobFlowTask> tasks = instance.getAllTasks();
             Set<String> toBeCopiedSet = new HashSet<String>();
             Set<String> toBeMovedSet = new HashSet<String>();

             Map<String, String> inputNameToPathMap = new HashMap<String, String>();
             for(JobFlowTask task : tasks)
             {
                 // A task with no Output is treated as still referenced, so its files are copied.
                 Output outputObject = outputsForInstance.get(task.getKey());
                 
                 boolean zeroRef = false;
                 
                 if(outputObject != null) {
                     if(OutputPool.getInstance().getOutputRefCount(outputObject.getKey()) == 0) {
                         zeroRef = true;
                     }
                 }
                 else
                 {    
                     logger.warn("Unexpected null Output object by task "
                             + task.getName() + "(" + task.getKey() + ")"
                             + ", instance: " + instance.getName());
                 }

                 // log file given output pooled folder
                 if(zeroRef) {
                     if(logger.isTraceEnabled()) {
                         logger.trace("Adding log file " + task.getLogFile()
                                 + " into the list of files to be moved from pool to persistent area in the process "
                                 + "of publishing flow instance " + instance.getName()
                                 + ". pooled folder: " + outputObject.getPooledFolder());
                     }
                     toBeMovedSet.add(task.getLogFile());
                 }
                 else
                 {
                     if(logger.isTraceEnabled()) {
                         logger.trace("Adding log file " + task.getLogFile()
                             + " into the list of files to be copied from pool to persistent area in the process "
                             + "of publishing flow instance " + instance.getName()
                             + ". pooled folder: " + (outputObject != null ? outputObject.getPooledFolder() : null));
                     }
                     toBeCopiedSet.add(task.getLogFile());
                 }

                 Set<TaskData> outputDataSet = task.getOutputData();
                 for(TaskData data : outputDataSet)
                 {
                     // Output files are listed by their effective path as OutputPool computes it.
                     String normalizedPath = OutputPool.getEffectiveTaskDataPath(data);

                     if(zeroRef) {
                         if(logger.isTraceEnabled()) {
                             logger.trace("Adding output file " + data.getPath()
                                     + " into the list of files to be moved from pool to persistent area in the process "
                                     + "of publishing flow instance " + instance.getName()
                                     + ". pooled folder: " + outputObject.getPooledFolder()); 
                         }
                         toBeMovedSet.add(normalizedPath);
                     }
                     else
                     {
                         if(logger.isTraceEnabled()) {
                             logger.trace("Adding output file " + data.getPath()
                                     + " into the list of files to be copied from pool to persistent area in the process "
                                     + "of publishing flow instance " + instance.getName()
                                     + ". pooled folder: " + (outputObject != null ? outputObject.getPooledFolder() : null));
                         }
                         toBeCopiedSet.add(normalizedPath);
                     }
                 }

                 // The first task declaring an input name supplies its path; later tasks with the
                 // same name are ignored.
                 for (TaskData inputData : task.getInputData()) {
                     String name = getNormalizedName(inputData);
                     String path = inputData.getPath();
                     if (!inputNameToPathMap.containsKey(name)) {
                         inputNameToPathMap.put(name, path);
                     }
                 }
             }

	         for(Input input : inputsForInstance.values())
	         {
                 // Only pooled inputs are handled. Each is found by name among the task inputs,
                 // and a name with no task input is warned about and skipped.
                 if(input.getPooledFolder() != null) {
                     String path = inputNameToPathMap.get(input.getName());
                     if(path == null) {
                         logger.warn("Failed to find input data to be copied or moved to persistent area. input: " + input);
                         continue;
                     }
                     if(InputPool.getInstance().getInputRefCount(input) == 0){
                         if(logger.isTraceEnabled()) {
                             logger.trace("Adding input file " + path
                                     + " into the list of files to be moved from pool to persistent area in the process "
                                     + "of publishing flow instance " + instance.getName()
                                     + ". pooled folder: " + input.getPooledFolder()); 
                         }
                         toBeMovedSet.add(path);
                     }
                     else{
                         if(logger.isTraceEnabled()) {
                             logger.trace("Adding input file " + path
                                     + " into the list of files to be copied from pool to persistent area in the process "
                                     + "of publishing flow instance " + instance.getName()
                                     + ". pooled folder: " + input.getPooledFolder());
                         }
                         toBeCopiedSet.add(path);
                     }
                 }
	         }

	         ArrayList<String> tobeMovedList = new ArrayList<String>(toBeMovedSet);
	         ArrayList<String> tobeCopiedList = new ArrayList<String>(toBeCopiedSet);

	         if(logger.isDebugEnabled()) {
	               logger.debug("Calling SymbolicLink.unlinkFiles(), tobeMovedList: " 
	                       + tobeMovedList + ", + tobeCopiedList: " + tobeCopiedList);
	         }
	        
	            // Moves or copies the listed files out of the pool, as the trace messages
	            // describe, before the instance's pooling info and folders are removed. Any
	            // failure is rethrown, wrapped together with the event.
	            SymbolicLink.unlinkFiles(tobeMovedList, tobeCopiedList);
	             
		         removePoolingInfoForFlowInstance(instance, true);
	        
	     } catch (Exception e) {
	         throw new RuntimeException("Caught exception when handling JOBFLOW_PRE_PUBLISHED event. event: " + event, e);
	     }
	     
	     logger.info("Leaving DataObjectPoolingService.onJobFlowPrePublish. event: " + event);
	 }

	 }
