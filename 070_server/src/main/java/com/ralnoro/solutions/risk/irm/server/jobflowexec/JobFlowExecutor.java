/*
 * Runs job flow instances as graphs of task executions. doExecute fetches or builds a JobFlowGraph
 * in a shared cache map, takes exclusive cache locks and dispatches the starting tasks. Each
 * finished task calls back into update, which decrements the running counter, derives the flow
 * status, deletes non-persistent data that no task still needs, and dispatches ready successors on
 * new threads. When the flow reaches a final status, locks are released and the listeners
 * registered for that instance are notified and dropped. Per-instance state is kept in three maps
 * keyed by instance key: listeners, JobFlowInstExecution entries holding the blockExecutionLock
 * monitor and executionLock, and cached graphs. start must be called to subscribe to the deletion,
 * eviction and debug-change events, which drop cached graphs.
 */
package com.ralnoro.solutions.risk.irm.server.jobflowexec;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowStatusSubscriber;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.liveetl.LiveEtlService;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.pooling.ExecutionCacheLockService;
import com.ralnoro.solutions.risk.irm.server.pooling.Output;
import com.ralnoro.solutions.risk.irm.server.pooling.OutputPool;
import com.ralnoro.solutions.risk.irm.server.scheduler.Block;
import com.ralnoro.solutions.risk.irm.server.scheduler.BlockParser;
import com.ralnoro.solutions.risk.irm.server.scheduler.BlockPool;
import com.ralnoro.solutions.risk.irm.server.task.CASTask;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.OnDeleteCallBackTaskExecutor;
import com.ralnoro.solutions.risk.irm.server.taskexec.ParallelExecTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskRunnable;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/*
 *  JobFlowExecutor
 *  JobFlowExecutor controls and executes the tasks of a job flow.
 * It manages the execution locks of job flow instances and notifies the registered listeners when a flow execution finishes.
 */
public class JobFlowExecutor implements Startup, Observer, Subscriber {
	private static final Logger logger = LogManager.getLogger(JobFlowExecutor.class);
	
	/**
	 * Keys used by this class as task-property keys for addTaskProperty/getTaskProperty.
	 * CARDINALITY is also matched as the property-name prefix "cardinality=" in
	 * detectPartitionedNode.
	 */
	public static final String CARDINALITY = "cardinality";
	public static final String NUM_CREDENTIALS = "num_credentials";
	public static final String ORIGINAL_TASK = "original_task";
	public static final String PARENT_JOBFLOWGRAPH = "parent_jobflowgraph";
	public static final String TASK_EXECUTION = "task_exec";
	public static final String CARDINALITY_TABLE = "cardinality_table";
	public static final String RANK = "rank";
	public static final String POOLED_FOLDER = "pooled_folder";
	public static final String CASONLYDATA_POOLFOLDER = "casonlydata_poolfolder_map";
	public static final String SKIP_PREEXECUTION_CLEANUP = "skip_remove_ouputs_before_execution";
	/**
	 * System property that overrides the value returned by getMaxBlockingExecSeconds.
	 */
	private static final String MAX_BLOCKING_EXECUTE_SECONDS_PROP = "com.ralnoro.solutions.risk.irm.server.jobexec.maxblockingexecuteseconds";
	
	public static final String NONPERSISTENT_DATA_TO_DELETE_POST_EXEC = "nonpersistent_data_to_delete_post_execution";
	
	/**
	 * Read once at class initialization and defaults to 300. A non-integer property value makes
	 * Integer.valueOf throw, which fails class initialization.
	 */
	private static int maxBlockingExecSeconds = Integer.valueOf(System.getProperty(MAX_BLOCKING_EXECUTE_SECONDS_PROP, "300"));
	
	
	/*
	 *  Map from job flow instance to job flow status listener. A job flow instance may have more than one listeners.
	 */
	private ConcurrentMap<Long, Set<JobFlowStatusSubscriber>> jobFlowStatusListenerMap;
	
	/*
	 * Map from job flow instance to a JobFlowExecution instance. It is updated during the execution starts and removed when the execution completes.
	 */
	private ConcurrentMap<Long, JobFlowInstExecution> runningFlowExecMap;
	
	/**
	 * Bound lazily to a cache sub-region by initializeJobFlowGraphCache. Read it only through
	 * getJobFlowGraphMap, because the field stays null until that first call.
	 */
	private ConcurrentMap<Long, JobFlowGraph> jobFlowGraphMap;
	
	/**
	 * Cached by getDataPoolingService on its first call. Use that getter rather than the field.
	 */
	private DataObjectPoolingService dpService;
	
	/**
	 * Non-null only when more than one logical workspace server is configured. doExecute parses
	 * each graph into blocks only in that case.
	 */
	private BlockPool				blockPool = null;
	
	/**
	 * Set by start after the event subscriptions are in place. stop does not reset it.
	 */
	private boolean started = false;
	// the ids of the federated areas which are always executed
	public	 static final Set<String>  alwaysRunFAIdSet = new HashSet<String>();
	
	/**
	 * Listeners registered with a null instance. doExecute copies each of them into the instance's
	 * own listener set on every run, so they are notified for every flow.
	 */
	Set< JobFlowStatusSubscriber > setOfListenersForAllFlowInstances = new HashSet<JobFlowStatusSubscriber>();
	
	static { 
		// Collects federated-area ids from system properties of the form prefix + id whose value
		// is "true", ignoring case. For example, the key "...alwaysexecute.fa.A1" with value
		// "TRUE" adds "A1". A key that is exactly the prefix leaves an empty id, which is skipped.
		Properties props = System.getProperties();
		for (Object key : props.keySet()) {
			String kStr = (String)key;
			String kVal = props.getProperty(kStr);
			if(key != null &&  kStr.startsWith("com.ralnoro.solutions.risk.irm.alwaysexecute.fa.")
					&& kVal != null && kVal.equalsIgnoreCase("true")) {
				// The id is the remainder of the key after the fixed prefix.
				String faId = kStr.substring("com.ralnoro.solutions.risk.irm.alwaysexecute.fa.".length());
				if(faId != null && faId.length() > 0) {
					alwaysRunFAIdSet.add(faId);
				}
			}
		}
		if(alwaysRunFAIdSet.size() > 0) {
			logger.info("The following are always-run Federated Areas: " +  alwaysRunFAIdSet);
		}
	}
	
	
	public static int getMaxBlockingExecSeconds() {
		return maxBlockingExecSeconds;
	}
	
	/**
	 * Creates the listener and execution maps eagerly. The graph map is left for lazy binding.
	 * With more than one server, the BlockPool singleton is registered as a listener for all
	 * instances.
	 */
	public JobFlowExecutor() {
		jobFlowStatusListenerMap = new ConcurrentHashMap<Long, Set<JobFlowStatusSubscriber>>();
		runningFlowExecMap = new ConcurrentHashMap<Long, JobFlowInstExecution>();
		int numServers = ApplicationConfig.getNumberOfLogicalWorkspaceServers();
		
		if(numServers > 1) {
			logger.info(numServers + " workspace servers are registered in the grid. Enable grid scheduling algorithm.");
			blockPool = BlockPool.getInstance();
			// Passing a null instance puts blockPool in setOfListenersForAllFlowInstances, so it
			// is notified when any flow finishes.
			addJobFlowExecutionCompletionListener(null, blockPool);
		} else {
			logger.info(numServers + " workspace servers are registered in the grid. Disable grid scheduling algorithm.");
		}
	}
	
	/**
	 * Subscribes to publisher events before marking the executor started. onNotify can only
	 * receive events after this call.
	 */
	public void start() {
		registerListener();
		started = true;
	}
	public void stop() {
	}
	
	public boolean isStarted() {
		return started;
	}
	
	/**
	 * Subscribes this object to the three event ids that onNotify dispatches on. Any other id
	 * reaching onNotify raises a RuntimeException.
	 */
	private void registerListener() {
		logger.info("JobFlowExecutor registered itself as the event handler for JOBFLOW_DELETING, JOBFLOW_EVICTED, JOBFLOW_DEBUG_CHANGED");
		ComputationServerEngine.getInstance().getPublisher().addSubscriber(this, "JOBFLOW_DELETING");
		ComputationServerEngine.getInstance().getPublisher().addSubscriber(this, "JOBFLOW_DEBUG_CHANGED");
		ComputationServerEngine.getInstance().getPublisher().addSubscriber(this, "JOBFLOW_EVICTED");
	}
	
	/**
	 * Fetches the service from the engine on the first call and reuses it afterwards.
	 */
	private DataObjectPoolingService getDataPoolingService() {
		if(dpService == null) {
			dpService = ComputationServerEngine.getInstance().getDataObjectPoolingService();
		}
		return dpService;
	}
	
	/**
	 * Initializes the map from the cache sub-region on first use. If the region is unavailable,
	 * initializeJobFlowGraphCache throws a RuntimeException, so every caller that touches graphs
	 * can fail the same way.
	 */
	public ConcurrentMap<Long, JobFlowGraph> getJobFlowGraphMap() { 
		if(jobFlowGraphMap == null) {
			initializeJobFlowGraphCache();
		}
		return jobFlowGraphMap;
	}
	
	private void initializeJobFlowGraphCache() {
		// The region is cast unchecked to a ConcurrentMap keyed by instance key. A null region is
		// handled just below.
		jobFlowGraphMap = (ConcurrentMap<Long, JobFlowGraph>)ExecutionCacheLockService.getIrmCacheSubRegion("jobflowgraphmap_region");
		
		if (jobFlowGraphMap == null) {
			String msg = "Failed to access gemfire cache for " + "jobflowgraphmap_region";
			logger.fatal(msg);
			throw new RuntimeException(msg);
		}
	}
	
	/**
	 * Synchronized on this executor so that concurrent callers for the same key always receive the
	 * same JobFlowInstExecution and its locks. An entry is created on demand, including by cancel
	 * and update. notifyListener, eviction handling and the doExecute completion paths remove it,
	 * and isSafeToEvictJobFlowInstance tests for its presence.
	 */
	public synchronized JobFlowInstExecution getFlowExec(final JobFlowInstance flowInst) {
		final long key = flowInst.getKey();
		JobFlowInstExecution flowExec = runningFlowExecMap.get(key);
		if (flowExec == null) {
			flowExec = new JobFlowInstExecution(flowInst);
			runningFlowExecMap.put(key, flowExec);
		}
		return flowExec;
	}
	
	public JobFlowGraph getJobFlowGraph(final JobFlowInstance jobFlowInst) {
		return getJobFlowGraph(jobFlowInst, true/*createIfNotExist*/);
	}
	
	/**
	 * Returns the cached graph. When none is cached and createIfNotExist is true, it builds one
	 * through buildJobFlowGraph and stores it under the instance key. With createIfNotExist false,
	 * a cache miss returns null.
	 */
	public JobFlowGraph getJobFlowGraph(final JobFlowInstance jobFlowInst, final boolean createIfNotExist) {
		JobFlowGraph jobFlowGraph = getJobFlowGraphMap().get(jobFlowInst.getKey());
		if(jobFlowGraph == null && createIfNotExist) {
			jobFlowGraph = buildJobFlowGraph(jobFlowInst);
			getJobFlowGraphMap().put(jobFlowInst.getKey(), jobFlowGraph);
		}
		return jobFlowGraph;
	}
	
	// Replaces the cached job flow graph only if a graph is already cached for the flow instance.
	public void refreshJobFlowGraphInCache(final JobFlowGraph jGraph) {
		// Keyed by the graph's own flow instance key. A graph whose key is absent from the cache
		// is not added.
		final Long key = jGraph.getFlowInstance().getKey();
		final JobFlowGraph old = getJobFlowGraphMap().get(key);
		if(old != null) {
			getJobFlowGraphMap().put(key, jGraph);
		}
	}
	
	/**
	 * A null instance registers a global listener. Otherwise a per-instance HashSet is created on
	 * first use, even when the listener is null, so notifyListener will then find a set, possibly
	 * an empty one. Duplicate listeners collapse in the set.
	 */
	public void addJobFlowExecutionCompletionListener(final JobFlowInstance jobFlowInst, 
			final JobFlowStatusSubscriber flowStatusListener) {
		
		if (jobFlowInst == null) {
			setOfListenersForAllFlowInstances.add(flowStatusListener);
			
		} else {
			Set<JobFlowStatusSubscriber> listenerList = jobFlowStatusListenerMap.get(jobFlowInst.getKey());
			if (listenerList == null) {
				listenerList = new HashSet<JobFlowStatusSubscriber>();
				jobFlowStatusListenerMap.put(jobFlowInst.getKey(), listenerList);
			}
			if (flowStatusListener != null) {
				logger.debug("Registering JobFlowExecutionComplete listeners. JobFlowInstance: " + jobFlowInst 
						+ "(" + jobFlowInst.getKey() + "), flowStatus: " + jobFlowInst.getStatus() 
						+ ", listener: " + flowStatusListener);
				listenerList.add(flowStatusListener);
			}
		}
	}
	
	/**
	 * Asynchronously executes the execution of job flow instance.
	 * @param jobFlowInst The job flow instance to execute
	 * @param flowStatusListener The listener which is notified when the flow instance execution is finished (normally or abnormally).
	 */
	public void execute(final JobFlowInstance jobFlowInst, final JobFlowStatusSubscriber flowStatusListener) {
		
		// The status is set before the thread starts, so the caller observes RUNNING as soon as
		// execute returns. Each call starts a new thread that runs doExecute.
		jobFlowInst.setStatus(JobFlowStatus.RUNNING);
		
		new Thread() {
			@Override
			public void run() {
				doExecute(jobFlowInst, flowStatusListener);
			}			
		}.start();
	}
	
	/**
	 * Synchronously executes the execution of job flow instance.
	 * @param jobFlowInst The job flow instance to execute
	 * @param flowStatusListener The listener which is notified when the flow instance execution is finished (normally or abnormally).
	 */
	public void executeSync(final JobFlowInstance jobFlowInst, final JobFlowStatusSubscriber flowStatusListener) {
		
		// The work runs on the calling thread. The listener may already have been notified when
		// this returns, for example when the flow has no starting task or fails during
		// preparation.
		jobFlowInst.setStatus(JobFlowStatus.RUNNING);
		
		doExecute(jobFlowInst, flowStatusListener);
	}
	
	/**
	 * Must be entered with the instance status already RUNNING, as execute and executeSync
	 * guarantee. The status check before a possible cancel depends on it.
	 */
	private void doExecute(final JobFlowInstance jobFlowInst, final JobFlowStatusSubscriber flowStatusListener) {
		// Registered first so that even the earliest completion path finds this listener.
		addJobFlowExecutionCompletionListener(jobFlowInst, flowStatusListener);
		
		final String flowInstDspName = getJobFlowInstanceDispName(jobFlowInst);
		
		// Polls every 2000 ms while a LiveETL run is in progress. An interrupt ends the wait with
		// a RuntimeException before any execution state has been touched.
		while (LiveEtlService.getInstance().isLiveETLInProgress()) {
			try {
				logger.debug("Delaying the execution of job flow instance " + flowInstDspName + " for 200ms while LiveETL is in progress.");
				Thread.sleep(2000/*milli seconds*/);
			} catch (InterruptedException e) {
				logger.error("Caught exception while waiting for LiveETL to finish before executing flow instance " + flowInstDspName);
				throw new RuntimeException(e);
			}
		}
		
		// Clears the locked-entry record left by an earlier run, so the release checks on the
		// completion and error paths see only locks taken by this run.
		JobFlowInstExecution flowExec = getFlowExec(jobFlowInst);
		flowExec.setLockedEntryMap(null);
		// Looks up the cached graph without building one. The result decides whether a
		// still-running previous execution must be cancelled, and whether the cache entry must be
		// dropped for rebuilding.
		JobFlowGraph jobFlowGraph = getJobFlowGraph(jobFlowInst, false);
		boolean jobFlowGraphFromCache = (jobFlowGraph != null);
		
		// The per-instance monitor serializes doExecute, cancel and executeBlocking for one
		// instance. cancel and executeBlocking take the same monitor again on this thread, which
		// works because Java monitors are reentrant.
		synchronized(getFlowExec(jobFlowInst).blockExecutionLock){
			try {
				// If the cached graph still has running tasks from an earlier execution, it is
				// cancelled first. cancel waits until those tasks are finished or killed.
				if (jobFlowInst.getStatus().equals(JobFlowStatus.RUNNING) && jobFlowGraph != null
						&& jobFlowGraph.getRunningTaskCount() > 0) {
					cancel(jobFlowInst);
				}
				
				// Set the flow status to running under the execution lock.
				try {
					// The status is reset to RUNNING under executionLock, the lock update uses
					// when it reads and writes the flow status. cancel may have left the status as
					// CANCELING or CANCELLED.
					flowExec.executionLock.lock();
					jobFlowInst.setStatus(JobFlowStatus.RUNNING);
				} finally {
					flowExec.executionLock.unlock();
				}
				
				// A cached graph with dynamic always-execute tasks is dropped so that the
				// getJobFlowGraph call below rebuilds it for this run.
				if(jobFlowGraphFromCache && jobFlowGraph.containsDynamicAlwaysExecuteTask()) {
					getJobFlowGraphMap().remove(jobFlowInst.getKey());
					logger.debug(String.format("Remvoed the JobFlowGraph of %s from the cache to enforce rebuilding it since it contains dynamic Always-Execute tasks.", jobFlowInst.getName()));
				}
				jobFlowGraph = getJobFlowGraph(jobFlowInst);
				
				logger.debug("Locking entries before executing job flow instance " + flowInstDspName);
				// The locks taken are recorded on flowExec. update, the empty-start path and the
				// catch block release them only when this record is non-empty. A null record is
				// counted as zero entries.
				flowExec.setLockedEntryMap(ExecutionCacheLockService.getInstance().getExclusiveLockExecutingFlow(jobFlowGraph));
				final int numEntriesLocked = (null == flowExec.getLockedEntryMap()) ? 0 : flowExec.getLockedEntryMap().size();
				logger.debug("Locked " + numEntriesLocked + " entries before executing job flow instance " + flowInstDspName);
				logger.info("The execution of job flow instance " + flowInstDspName + " is started. " + numEntriesLocked + " entries are locked for its execution.");
				
				
				
				
				// Adding the caller's listener again has no effect because the set ignores
				// duplicates. Each global listener is then copied into this instance's set, so
				// notifyListener reaches all of them.
				addJobFlowExecutionCompletionListener(jobFlowInst, flowStatusListener);
				for( final JobFlowStatusSubscriber scriber : setOfListenersForAllFlowInstances ) {
					addJobFlowExecutionCompletionListener(jobFlowInst, scriber);
				}
				
				// Grid scheduling runs only when more than one workspace server was configured in
				// the constructor.
				if (null != blockPool ){
					BlockParser		parser = BlockParser.getInstance();
					Block  superBlock = parser.parseIntoBlocks( jobFlowGraph );
					blockPool.addSuperBlockToBlockPool(superBlock);
				}
				
				// When data pooling service is enabled, set up links to the outputs already available before the tasks are executed.
				if(getDataPoolingService().isEnabled()) {
					OutputPool.getInstance().setupLinksForAvailableOutputs(jobFlowGraph);
				}
				
				
				
				
				
				// Runs after the graph, locks, block pool and output links are in place, and
				// before any task is dispatched.
				jobFlowGraph.beforeExecution();
				
				// Dispatch all the starting tasks of the job flow
				Set<TaskExecution> startingTasks = jobFlowGraph.getStartingTaskExecSet();
				// With no starting task, the flow is finished immediately. It is set to
				// COMPLETED_SUCCESS, its execution entry is removed, listeners are notified and
				// dropped, and any entries locked above are released.
				if (startingTasks.size() == 0) {
					jobFlowInst.setStatus(JobFlowStatus.COMPLETED_SUCCESS);
					logger.info("No task to start with executing flow instance " + jobFlowInst.getName() 
							+ "! The flow instance's status was set to COMPLETED_SUCCESS. The whole vertestSet: " + jobFlowGraph.vertexSet());
					
					runningFlowExecMap.remove(jobFlowInst.getKey());
					notifyListener(jobFlowInst, JobFlowStatus.COMPLETED_SUCCESS, true/*removeListener*/);
					if(null != flowExec.getLockedEntryMap() && flowExec.getLockedEntryMap().size() > 0) {
						ExecutionCacheLockService.getInstance().releaseAllLockedEntriesForExecutingFlow(jobFlowInst);
						logger.debug("No starting tasks found in executing job flow instance " + flowInstDspName + ". Locked entries are released.");
					}
				} else {
					logger.info("Entering execution of flow " + jobFlowInst.getName() + " starting with " + startingTasks);
					
					// Starting tasks are dispatched on this thread. If a dispatch throws, the
					// remaining starting tasks are not dispatched, and control reaches the catch
					// below.
					for (TaskExecution taskExec : startingTasks) {
						dispatch(taskExec);
					}
				} 
			} catch (Throwable t) {
				// Any failure while preparing or dispatching marks the graph and the instance
				// COMPLETED_ERROR, removes the execution entry, notifies and drops the listeners,
				// and releases the locked entries recorded on flowExec.
				logger.error("Caught exception in preparing the execution of flow instance " + getJobFlowInstanceDispName(jobFlowInst), t);
				if(jobFlowGraph != null) {
					jobFlowGraph.onTaskStatusChange(jobFlowInst, ExecutionStatus.COMPLETED_ERROR);
				}
				jobFlowInst.setStatus(JobFlowStatus.COMPLETED_ERROR);
				runningFlowExecMap.remove(jobFlowInst.getKey());
				notifyListener(jobFlowInst, JobFlowStatus.COMPLETED_ERROR, true/*removeListener*/);
				if(null != flowExec.getLockedEntryMap() && flowExec.getLockedEntryMap().size() > 0) {
					ExecutionCacheLockService.getInstance().releaseAllLockedEntriesForExecutingFlow(jobFlowInst);
					logger.debug("Caught exception in executing job flow instance " + flowInstDspName + ". Locked entries are released.");
				}
			}
		}
		
	}
	
	/**
	 * Execute the job flow nodes and wait for it finished
	 * @param jobFlowInst
	 * @throws InterruptedException 
	 */
	public void executeBlocking(final JobFlowInstance jobFlowInst) throws InterruptedException {
		
		// Holds the instance monitor for the whole run, including the wait. doExecute re-enters
		// the same monitor on this thread, and update never takes it, so completion can still be
		// signalled.
		synchronized(getFlowExec(jobFlowInst).blockExecutionLock){
			
			// The latch is counted down once by the anonymous listener when the flow reaches a
			// final status. That happens either inside doExecute or later on a task-completion
			// thread through update.
			final CountDownLatch countDownLatch = new CountDownLatch(1);
			
			executeSync(jobFlowInst, new JobFlowStatusSubscriber() {
				
				@Override
				public void onExecutionComplete(long instanceKey, JobFlowStatus status) {
					logger.debug("JobFlowStatusSubscriber received event. ");
					countDownLatch.countDown();
				} 
			});
			
			// The wait has no timeout. It returns only after the listener fires, while another
			// thread calling cancel or doExecute for this instance blocks on the monitor.
			countDownLatch.await();
		}
	}
	
	/**
	 * Cancel the execution of the job flow and wait until its running tasks are finished or killed.
	 * @param jobFlowInst
	 */
	public void cancel(final JobFlowInstance jobFlowInst) {
		
		// Resolves the execution entry before taking its monitor, so cancel coordinates with
		// doExecute and executeBlocking on the same object. Calling cancel creates an entry if
		// none exists.
		final String flowInstDspName = getJobFlowInstanceDispName(jobFlowInst);
		JobFlowInstExecution flowExec = getFlowExec(jobFlowInst);
		JobFlowGraph jobFlowGraph = null;
		
		synchronized(flowExec.blockExecutionLock){
			
			// Without a cached graph, nothing of this instance can be running. Only a RUNNING
			// status is changed, to CANCELLED.
			jobFlowGraph = getJobFlowGraphMap().get(jobFlowInst.getKey());
			if (jobFlowGraph == null) {
				logger.debug("The cancellation of flow instance " + flowInstDspName + " is skipped because it was not running.");
				if(jobFlowInst.getStatus().equals(JobFlowStatus.RUNNING)) {
					jobFlowInst.setStatus(JobFlowStatus.CANCELLED);
				}
				return;
			}
	
			try {
				// executionLock is held while the status and counters are changed, so an update
				// running concurrently for this instance sees a consistent status.
				flowExec.executionLock.lock();
				
				// With no running tasks, both RUNNING and CANCELING become CANCELLED directly.
				// With running tasks, the status becomes CANCELING, and update sets CANCELLED when
				// the last running task reports back.
				if (jobFlowGraph.getRunningTaskCount() <= 0) {
					logger.info("The execution of job flow instance " + flowInstDspName + " is to be cancelled. However; it is not currently running so no action is taken.");
					if(jobFlowInst.getStatus().equals(JobFlowStatus.RUNNING) || jobFlowInst.getStatus().equals(JobFlowStatus.CANCELING)) {
						jobFlowInst.setStatus(JobFlowStatus.CANCELLED);
					}
				} else {
					// The cancelling flag prevents further task execution and the cancelled status will be set when all running tasks have been finished.
					jobFlowInst.setStatus(JobFlowStatus.CANCELING);
					// Zeroes the to-run counter kept in the graph for this instance key. update
					// dispatches successors only while getToRunTaskCount() is positive.
					jobFlowGraph.tasksToRunCounterMap.get(jobFlowInst.getKey()).set(0);
					logger.info("The execution of job flow instance " + flowInstDspName + " is being cancelled and no more tasks of this flow instance will be dispatched.");
				}
			} catch(Throwable t) {
				String msg = "JobFlowExecutor received Throwable while canceling job flow execution for " + jobFlowInst.getName();
				logger.error(msg, t);
				throw new RuntimeException(msg, t);
			} finally {
				flowExec.executionLock.unlock();
			}
			
			try {
				// Kills the running tasks and polls every 100 ms until the running count reaches
				// zero. The count drops as update processes each killed task. A failed kill is
				// logged and retried on the next pass, and there is no timeout.
				while (jobFlowGraph.getRunningTaskCount() > 0) {
					try {
						logger.debug("Killing ruinning tasks of job flow instance " + flowInstDspName + ".");
						// executionLock is not held here, so update can take it and decrement the
						// counter that this loop is waiting on.
						SASHelper.killRunningTasks(jobFlowInst.getKey());
						logger.info("Waiting for running tasks to be killed. Running task count: " + jobFlowGraph.getRunningTaskCount() + ".");
					} catch (MvaExecutionException e) {
						logger.error("Caught exception in killing running tasks of job flow instance " + flowInstDspName + ".");
					}
					Thread.sleep(100/*milliseconds*/);				
				}
				logger.info("The execution of job flow instance " + flowInstDspName + " has been cancelled. All submitted tasks have been finished or killed.");
				
				if(logger.isTraceEnabled()) {
					traceJobFlowStatus(jobFlowGraph);
				}
			} catch (InterruptedException e) {
				String msg = "JobFlowExecutor received InterruptedException while canceling job flow execution for " + jobFlowInst.getName();
				logger.error(msg, e);
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Logs the status of the top-level instance, each sub-flow instance and each task of the
	 * graph. Sub-flows are told apart from the top-level instance by comparing keys.
	 */
	private void traceJobFlowStatus(final JobFlowGraph jGraph) {
		if(!logger.isTraceEnabled()) {
			return;
		}
		
		final HashMap<Long, JobFlowInstance> instMap = jGraph.getFlowInstMap();
		
		final JobFlowInstance topFlowInst = jGraph.getFlowInstance();
		logger.trace("Flow instance " + topFlowInst.getName() + " : " + topFlowInst.getStatus());
		
		for(JobFlowInstance inst : instMap.values()) {
			if(inst.getKey() != topFlowInst.getKey()) {
				logger.trace("Sub flow instance " + inst.getName() + " : " + inst.getStatus());
			}
		}
		
		for(TaskExecution taskExec : jGraph.vertexSet()) {
			logger.trace("Task " + taskExec.task.getName() + " : " +  taskExec.task.getExecutionStatus());
		}
	}
	
	/**
	 * Walks the sub-flow tree depth-first and puts each instance into the map under its key. A
	 * sub-flow entry that points back to the same instance, or has no instance, is skipped. A
	 * repeated key overwrites the earlier value.
	 */
	public void addAllFlowInstances(JobFlowInstance flowInst, HashMap<Long, JobFlowInstance> map) {
		map.put(flowInst.getKey(), flowInst);
		logger.info("JobFlowExecutor: added job flow " + getJobFlowInstanceDispName(flowInst) + " into Job flow instance map before execution.");
		
		List<SubFlowInstance> subFlows = flowInst.getSubFlowInstances();
		for (SubFlowInstance item : subFlows) {
			JobFlowInstance instance = item.getInstance();
			if (instance != null && instance != flowInst) {
				addAllFlowInstances(instance, map);
			}
		}
	}
	
	/**
	 * Mirror of addAllFlowInstances. It removes the instance and, recursively, every sub-flow
	 * instance it reaches from the map.
	 */
	public void removeAllFlowInstances(JobFlowInstance flowInst, ConcurrentHashMap<Long, JobFlowInstance> map) {
		map.remove(flowInst.getKey());
		logger.info("JobFlowExecutor: removed job flow " + getJobFlowInstanceDispName(flowInst) + " from Job flow instance map after execution.");
		
		List<SubFlowInstance> subFlows = flowInst.getSubFlowInstances();
		for (SubFlowInstance item : subFlows) {
			JobFlowInstance instance = item.getInstance();
			if (instance != null && instance != flowInst) {
				removeAllFlowInstances(instance, map);
			}
		}
	}
	
	/**
	 * Build a JobFlowGraph instance, which is an internal used data structure for task execution.
	 * 
	 * @param jobFlowInst The job flow instance to be executed.
	 * @return A JobFlowGraph instance which structure defines the order of the tasks to be executed.
	 */
	private JobFlowGraph buildJobFlowGraph(final JobFlowInstance jobFlowInst) {
		// Builds a TaskExecution for every task, links each task back to its execution, and checks
		// that every task resolves to this instance as its top-level parent. The data pooling
		// service then builds the graph, and the instance map is attached to it.
		final String uniqueInstName = getJobFlowInstanceDispName(jobFlowInst);
		logger.info("Entering JobFlowExecutor.buildJobFlowGraph for instance " + uniqueInstName);
		
		HashMap<Long, JobFlowInstance> flowInstMap = new HashMap<Long, JobFlowInstance>();
		// The map is filled before the loop because the parent and top-level lookups below read
		// it.
		addAllFlowInstances(jobFlowInst, flowInstMap);
		
		List<JobFlowTask> taskList = jobFlowInst.getAllTasks();
		
		HashSet<TaskExecution> taskExecSet = new HashSet<TaskExecution>();
		
		// An empty task list is only logged. Building continues with an empty execution set.
		if (taskList.size() == 0) {
			logger.error("Unexpected condition during building JobFlowGraph: empty task set was returned by JobFlowInst.getAllTasks() for flow instance " + getJobFlowInstanceDispName(jobFlowInst));
		}
		if (logger.isDebugEnabled() ) {
			logger.debug("Job flow instance " + getJobFlowInstanceDispName(jobFlowInst) + " contains " + taskList.size() + " tasks.");
			StringBuffer sb = new StringBuffer(1024);
			sb.append("Job flow instance ").append(getJobFlowInstanceDispName(jobFlowInst)).append(" contains ").append(taskList.size()).append(" tasks:");
			for (JobFlowTask task : taskList) {
				sb.append("\n").append(task.toString());
			}
			logger.debug(sb.toString());
		}
		
		for (JobFlowTask task : taskList) {
			// Only JavaTask instances receive the creator's user name as a task property.
			if (task instanceof JavaTask) {
				task.addTaskProperty("IrmInstanceCreatedbyUserName",
						jobFlowInst.getCreatedBy());
			}
			// The parent flow is the map entry for the task's process key, which is the key of the
			// flow or sub-flow that directly holds the task.
			JobFlowInstance parentFlow = flowInstMap.get(task.getProcessKey());
			TaskExecution taskExec = new TaskExecution(task, parentFlow, jobFlowInst);
			// This back-link is how update, and the ORIGINAL_TASK lookup for internal JavaTasks,
			// recover the TaskExecution from a finished task.
			task.addTaskProperty(TASK_EXECUTION, taskExec);
			taskExecSet.add(taskExec);
			logger.debug("JobFlowExecutor added task " + getJobFlowTaskDispName(parentFlow, taskExec) + ".");

			// Every task must lead up to this instance. Otherwise the IllegalArgumentException
			// aborts the build, and doExecute's catch marks the flow COMPLETED_ERROR.
			JobFlowInstance topParentInst= findTopLevelParentFlowInstance(taskExec, flowInstMap);
			if(topParentInst != null && topParentInst == jobFlowInst) {
				continue;
			}
			
			String msg = "Unexcepted super parent flow instance was found for task " +  taskExec.task.getName() + "_" + taskExec.task.getKey()
					+ ", Super parent flow found: " + (topParentInst == null ? "null" : topParentInst.getName());
			logger.error(msg);
			throw new IllegalArgumentException(msg);
		}
		
		// Disconnect the current session of the data access service before the job flow graph is built.
		ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().disconnectCurrentSession();
		
		// The pooling service builds the graph from the executions. The instance map is attached
		// afterwards so that other code can read every flow of the graph through getFlowInstMap.
		JobFlowGraph jobFlowGraph = getDataPoolingService().buildJobFlowGraph(jobFlowInst, taskExecSet);
		jobFlowGraph.setFlowInstMap(flowInstMap);
		
		logger.info("Leaving JobFlowExecutor.buildJobFlowGraph for instance " + uniqueInstName);
		return jobFlowGraph;
	}
	
	/**
	 * Follows process keys upward until an instance with process key -1 is reached. For example,
	 * for a task whose parent is sub-flow S with S.processKey = T.key and T.processKey = -1, it
	 * returns T. It returns null as soon as a key in the chain is not in the map.
	 */
	private JobFlowInstance findTopLevelParentFlowInstance(TaskExecution taskExec, HashMap<Long, JobFlowInstance> flowInstMap) {
		JobFlowInstance parentInst = taskExec.parentFlowInst;
		// A process key of -1 marks the top level flow instance.
		for(long grandParentKey = parentInst.getProcessKey(); grandParentKey != -1L; 
				grandParentKey = parentInst.getProcessKey()) {
			parentInst = flowInstMap.get(grandParentKey);
			if(parentInst == null /*flowInstMap does not contain the detected top level instance*/) {
				return null;
			}
		}
		return parentInst;
	}
	
	/**
	 * Returns the count from the first matching property, after removing spaces and lowercasing
	 * its name. "Credentials" gives 1, and "credentials = 3" becomes "credentials=3", which gives
	 * 3. A non-numeric suffix is logged and scanning continues. With no match, the result is 0.
	 * When several properties match, the map's iteration order decides which one wins.
	 */
	public static int parseNumCredentialsProperty(final JobFlowTask task) {
		int num = 0;
		for (DataProperty dp : task.getProperties().values()) {
			if(dp == null) {
				logger.error("Unexpected null property name of task " + task);
				continue;
			}
			
			String name = dp.getName();
			String name2 = name.replaceAll(" ", "").toLowerCase();
			
			if (name2.compareTo("credentials") == 0) { //$NON-NLS-1$
				num = 1;
				break;
			}
			if (name2.startsWith("credentials=") == false) { //$NON-NLS-1$
				continue;
			}
			// Offset 12 is the length of "credentials=", so only the text after the equals sign is
			// parsed.
			String numStr = name2.substring(12);
			try {
				num = Integer.valueOf(numStr);
			} catch (NumberFormatException e ) {
				logger.error("Caught exception in converting num of credentials property to integer, property name: " + "\"" + name + "\".", e);
				continue;
			}
			break;
		}
		return num;
	}
	
	/**
	 * Any positive count means true. Zero, or a negative number parsed from the property, means
	 * false.
	 */
	public static boolean isTaskUsingOnetimePassword(final JobFlowTask task) { 
		return parseNumCredentialsProperty(task) > 0;
	}
	
	/**
	 * Matches output data names ignoring case and returns the first producing task in the vertex
	 * set's iteration order, or null when no task produces the name.
	 */
	private JobFlowTask findTaskByOuputDataName(final JobFlowGraph jobFlowGraph, final String dataName) {
		for (TaskExecution taskExec : jobFlowGraph.vertexSet()) {
			for (TaskData data : taskExec.task.getOutputData()) {
				if(data.getName().equalsIgnoreCase(dataName)) { 
					return taskExec.task;
				}
			}
		}
		return null;
	}
	
	/**
	 * For each input of the task, finds the producing task and its pooled Output, and records
	 * dataName to pooled folder in a map stored as the CASONLYDATA_POOLFOLDER property. Inputs
	 * with no producer or no Output are skipped. The property is attached as soon as any producer
	 * is found, so it can be present while the returned count is 0.
	 */
	public int addCasOnlyDataProperty(final JobFlowGraph jobFlowGraph, final CASTask task) {
		Map<String, String> map = null;
		for (TaskData data : task.getInputData()) {
			final String dataName = data.getName();
			JobFlowTask outputTask = findTaskByOuputDataName(jobFlowGraph, dataName);
			if (outputTask == null) {
				logger.error("We did not find the task which generates " + dataName + ". The data is an input data of CAS task " + task.getName() + ". No CAS-only data pooling property is set.");
				continue;
			}
			
			if(map == null) {
				map = new HashMap<String, String>();
				task.addTaskProperty(CASONLYDATA_POOLFOLDER, map);
			}
			
			final JobFlowInstance inst = jobFlowGraph.getFlowInstance();
			// The pooled Output is looked up by the top-level instance and the producing task.
			final Output poolOutput = OutputPool.getInstance().getOutput(inst, outputTask);
			if(null == poolOutput) {
				logger.error("Failed to find the Output for task " + outputTask.getName() + " in flow " + inst.getName());
				continue;
			}
			
			final String poolFolder = poolOutput.getPooledFolder();
			map.put(dataName, poolFolder);
			logger.debug("Set CAS-only input data property (" + dataName + ", " + poolFolder + ") for task " + task.getName() + " in flow " + inst.getName());
		}
		return (map == null) ? 0 : map.size();
	}
	
	/**
	 * Dispatch a task execution, which is either running explicitly or skipping if data pooling (i.e. data reusing) functionality is enabled.
	 * 
	 * @param taskExec
	 */
	private void dispatch(final TaskExecution taskExec) {
		// Every dispatch increments the running counter first and must be balanced by exactly one
		// update call, either from the TaskExecutor callback, from a direct update on a skip, or
		// from the catch below. Without that balance the flow never finishes or cancel never
		// returns.
		logger.debug("Dispatching " + taskExec);
		
		// The graph is found through the top-level instance key, so it must still be in the cache
		// when a task is dispatched.
		JobFlowGraph jfGraph = getJobFlowGraphMap().get(taskExec.topLevelParentFlowInst.getKey());
	
		taskExec.setStatus(ExecutionStatus.RUNNING);
		// The flow status returned by onTaskStatusChange is written to the graph's top-level
		// instance.
		jfGraph.getFlowInstance().setStatus(jfGraph.onTaskStatusChange(taskExec.parentFlowInst, ExecutionStatus.RUNNING));
		jfGraph.runningTaskCounter.incrementAndGet();
		logger.debug("Incrementing running counter. Job flow instance: " + jfGraph.getFlowInstance().getName() +
				" when task is dispatched.");
		
		try {
			// If data pooling service is enabled, it decides whether the task actually needs to be executed
			// or whether its outputs are available from the pool.
			boolean shouldExecute = true;
			// With pooling disabled, shouldExecute stays true and every task runs. With pooling
			// enabled, the service decides from the outputs already pooled for the top-level
			// instance.
			if(getDataPoolingService().isEnabled()) {
				final ConcurrentMap<Long, Output> outputsForInstance = OutputPool.getInstance().getFlowOutputs(taskExec
						.getTopLevelParentFlowInst().getKey());
				shouldExecute = getDataPoolingService().shouldExecute(taskExec, outputsForInstance, false);
			}
			
			if(shouldExecute) {
				// The task is always executed if data pooling is disabled.
				taskExec.task.setLastSubmittedTimestamp(System.currentTimeMillis());
				final Output output = taskExec.getOutput();
				taskExec.task.setSkipPreExecutionCleanup(true);
				taskExec.task.setPoolable(true);
				
				if(taskExec.task instanceof CASTask) {
					addCasOnlyDataProperty(jfGraph, (CASTask)taskExec.task);
				}
				
				// A null or empty pooled folder leaves any existing POOLED_FOLDER property
				// unchanged.
				String poolFolder = (output == null) ? null : output.getPooledFolder();
				if(poolFolder == null || poolFolder.isEmpty()) {
					// No pooled folder is known for the task, so no pooled folder property is set.
				} else {
					// The previous value of the property is returned, and it is used only to log
					// whether the folder was set or changed.
					String oldFolder = (String)taskExec.task.addTaskProperty(POOLED_FOLDER, poolFolder);
					if(oldFolder == null) {
						logger.debug("The output pool folder is set to " + poolFolder + " for task " + taskExec.task);
					} else if(!oldFolder.equals(poolFolder)) {
						logger.debug("The output pool folder is changed from " + oldFolder + " to " + poolFolder + " for task " + taskExec.task);
					}
				}
				// Check for parallel nodes's input data (containing cardinality info) 
				// or partitioned output data.
				// If such data detected, it indicates the node to be executed in multithreading.
				logger.debug("Detecting partitioned node for task " + taskExec.task + ", classname: " + taskExec.task.getClass().getCanonicalName());
				// May return an internal JavaTask that wraps the original task. All later steps,
				// including submit, use the returned task.
				JobFlowTask task = detectPartitionedNode(taskExec.task, jfGraph);
				logger.debug("Done detecting partitioned node; new task is " + task + ", classname: " + task.getClass().getCanonicalName());
				
				// Pass debug mode to worker nodes
				task.setDebug(taskExec.getTopLevelParentFlowInst().isDebug());
				logger.debug("Debug mode: get debug flag (" + task.isDebug() + ") for JobFlowTask " + task + 
						" from JobFlowInstance " + taskExec.getTopLevelParentFlowInst());
				
				// Execute the task. If any exception occurs while dispatching, the running task counter has already been incremented,
				//  so the exception is handled by calling this.update so that 
				//  1. we don't miss tasks which becomes executable after the predecessor task is finished (whether success or error),
				//  2. the error handling logic in the update function is triggered.
				if (logger.isDebugEnabled()) {
					logger.debug("NonpersistentDataMap before dispatching task " + task.getName() + ": " 
							+ jfGraph.getNonpersistentDataMap());
				}
				// Registering this executor as the Observer makes TaskExecutor call update when
				// the task finishes.
				TaskExecutor.getInstance().submit(task, new Observer[] {this/*register this listener which responds to task execution update*/});
			} else {
				// Skipped executing the task; the output URLs of the task are still set.
				taskExec.task.setLastSubmittedTimestamp(0/*set 0 to indicate task execution was skipped*/);
				
				// Skipped tasks still get their output URLs from the pooled Output, so downstream
				// consumers see where the data lives.
				setTaskOutputUrls(taskExec.task, taskExec.getOutput()); 
				// Calling update directly with the TaskExecution balances the counter increment
				// above and dispatches successors as if the task had run.
				if(taskExec.getOutput().isOutputAvailable()) {
					logger.debug("Skipped execution of task " + taskExec + " because the output data is available in the data pool.");
					update(taskExec, null);
				} else if (taskExec.getOutputDupFlag().equals(TaskExecution.OutputDupFlag.DUPLICATED_NOT_EXECUTE)) {
					// For a duplicated task, no update call is made on this path.
					logger.debug("Skipped execution of task " + taskExec + " because it is a duplicated task depending on another task generating the same ouptput.");
					// Do not call jfGraph.onTaskStatusChange
				} else {
					// Any other skip reason is logged as unexpected but still goes through update,
					// so the counter and the successors are handled.
					logger.error("Unexpected state for task: " + getJobFlowTaskDispName(taskExec.parentFlowInst, taskExec) 
							+ "We only skip the execution of tasks if their outputs are already available or the same outputs are to be generated by other tasks.");
					update(taskExec, null);
				}
			}
		} catch (Throwable t) {
			// A failed dispatch is reported to update through a TaskRunnable carrying the
			// exception. update marks the task and flow as errors and decrements the counter. The
			// rethrow then reaches doExecute's catch for starting tasks, or ends the dispatch
			// thread for successors.
			logger.error("Caught exception in dispatching task " + taskExec.task.getName() + ". Running task counter was decremented by one.", t);
			TaskRunnable taskRunable = new TaskRunnable(taskExec.task, new Observer[] {this/*register this listener which responds to task execution update*/});
			taskRunable.setException(new RuntimeException("Failed to dispatch task " + taskExec.task, t));
			update(taskRunable, null);
			throw new RuntimeException(t);
		}
	}
	
	/**
	 * For each partitioned output, its max rank is recomputed, then copied to every other TaskData
	 * of the same name in the instance. For example, if output P resets to rank 7, all data named
	 * P get maxRank 7.
	 */
	private void updateMaxRankOfPartitionDataAfterExecution(final JobFlowInstance inst, final TaskExecution taskExec) {
		// After task execution, reset the maxRank value of partitioned output data
		// and set it on all task data of the same name.
		for (TaskData data : taskExec.task.getOutputData()) {
			if (data.isPartition()) {
				data.resetMaxRank();
				final int maxRank = data.getMaxRank();
				logger.debug("Reset  maxRank to " + maxRank + " on TaskData " + data.getName() + ", key: " + data.getKey());
				
				// Holds all TaskData in the instance whose name matches this output, including
				// this data object itself, which is skipped when setting.
				final Set<TaskData> set = inst.getAllTaskDataByName(data.getName());
				for(TaskData pData : set) {
					if(data != pData) {
						pData.setMaxRank(maxRank);
					}
					logger.debug("Set maxRank " + maxRank + " on TaskData (of the same name)  " + pData.getName() + ", key: " + pData.getKey());
				}
			}
		}
	}
	
	/**
	 * The URL map is keyed by the normalized data name. Each value array holds the URL at index 0
	 * and a description at index 1. Outputs with no entry are left untouched.
	 */
	private void setTaskOutputUrls(final JobFlowTask task, final Output outputForThisTask) {
		final Map<String, String[]> map = outputForThisTask.getOutputUrlMap();
		if(map == null) {
			return;
		}
		for (TaskData data : task.getOutputData()) {
			final String dataName = DataObjectPoolingService.getNormalizedName(data);
			final String[] urlInfo = map.get(dataName);
			if(urlInfo == null) {
				continue;
			}
			data.setExtUrl(urlInfo[0], null, urlInfo[1]);
			logger.debug("Set task output URL. task: " + task.getName() + ", data: " + dataName + ", url: " + urlInfo[0] 
					+ ", description: " + urlInfo[1]);
		}
	}
	
	/*
	 * This method detects that a node is a partitioned node and decide if there is need to run it on multiple threads. 
	 */
	private JobFlowTask detectPartitionedNode(final JobFlowTask taskIn, final JobFlowGraph joFlowGraph) {
		// Has three outcomes. A "cardinality=TABLE" property wraps the task in a ParallelExecTask
		// JavaTask fed by that input. Partitioned inputs with partitioned outputs wrap it in a
		// JavaTask carrying the cardinality. Partitioned inputs with unpartitioned outputs
		// annotate the inputs in place and return the original task.
		JavaTask javaTask = null;
		
		String cardinalityTable = null;
		for (DataProperty dp : taskIn.getProperties().values()) {
			// Offset 12 is the length of "cardinality=". For example, the property
			// "cardinality=PART_TBL" yields "PART_TBL". The first matching property wins.
			if (dp.getName().startsWith(CARDINALITY + '=')) {
				cardinalityTable = dp.getName().substring(12);
				break;
			}
		}

		if (cardinalityTable != null) {
			// "cardinality=" with nothing after it is rejected.
			if (cardinalityTable.length() <= 0) {
				String msg = "Unexpected empty cardinality table name property of node " + taskIn.getName();
				logger.error(msg);
				throw new IllegalArgumentException(msg);
			}
			
			// Create a JavaTask
			javaTask = new JavaTask();
			// The id is the default toString of a fresh Object, meaning its class name and hash
			// code.
			javaTask.setId((new Object()).toString());
			javaTask.setName("Internal Java task for executing partitioning node '" + taskIn.getName() + "'.");
			
			// update follows this property back to the original task's TaskExecution, because the
			// internal JavaTask has no TASK_EXECUTION property of its own.
			javaTask.addTaskProperty(ORIGINAL_TASK, taskIn); // the ORIGINAL_TASK property is used to find the original JobFlowTask


			javaTask.setJavaClassName(ParallelExecTask.class.getName());
			javaTask.addTaskProperty(CARDINALITY_TABLE, cardinalityTable);
			javaTask.addTaskProperty(PARENT_JOBFLOWGRAPH, joFlowGraph);
			
			logger.debug("In detectPartitionedNode, we have created a new task: " + javaTask + ", original task: " + taskIn);
			
			/* Set the input data needed by this internal java task: the input data named by the cardinality table property. */
			for (TaskData data : taskIn.getInputData()) {
				String table = data.getName();
				// Only the first input whose name equals the table, ignoring case, is cloned onto
				// the internal task.
				if (cardinalityTable.equalsIgnoreCase(table)) {
					// Input data on the original JobFlowTask.
					javaTask.addInputData(data.clone());
					break;
				}
			}

			// A cardinality property that names no input of the task is rejected.
			if (javaTask.getInputData().isEmpty()) {
				throw new IllegalArgumentException("The " + CARDINALITY_TABLE + " property is found on the node but no input data found for " + cardinalityTable);
			}
		} else {
			/*
			 * Load the cardinality of the partitioned inputs (it must be the same for all of them)
			 * and check whether any output data is partitioned.
			 */
			int inputCardinality = -1;
			boolean outputPartitioned = false;

			try {
				// loadCadinality may block for up to five minutes per partitioned input while
				// waiting for its cardinality file. It returns -1 when the task has no partitioned
				// input.
				inputCardinality = loadCadinality(taskIn, true/* isInput */);
				outputPartitioned = this.isOutputDataPartitioned(taskIn);
			} catch (Exception e) {
				String errMsg = "Caught exception when detectPartitionedNode tries to load Cadinality from file cardinality.txt";
				logger.error(errMsg, e);
				throw new RuntimeException(errMsg, e);
			}
			/* if the inputCardinality is -1 and output is not partitioned, it is not a multi-threaded node.
			 * if both input and output are partitioned, an internal node executes the node based on the cardinality.
			 * if output is not partitioned and input is partitioned - inner node processing.
			 * any other combination is invalid.
			*/
			if (inputCardinality != -1 || outputPartitioned) { // node is partition
				// inputCardinality cannot be 0 here, because loadCadinality rejects values of zero
				// or below.
				if (inputCardinality > 0 && outputPartitioned) {

					// Create a JavaTask
					javaTask = new JavaTask();
					javaTask.setId(taskIn.getId() + "_partition_exec");
					javaTask.setName("Internal Java task for executing partitioned node " + taskIn.getName());
					javaTask.addTaskProperty(ORIGINAL_TASK, taskIn);// the ORIGINAL_TASK property is used to
																			// find the original JobFlowTask.

					javaTask.setJavaClassName(ParallelExecTask.class.getName());
					javaTask.addTaskProperty(CARDINALITY, inputCardinality);
					javaTask.addTaskProperty(PARENT_JOBFLOWGRAPH,
							joFlowGraph);

					logger.debug("In detectPartitionedNode, for internal partitioned task we have created a new task: "
							+ javaTask + ", original task: " + taskIn);

				} else if (inputCardinality > 0 && !outputPartitioned) { // inner node
																		// processing
																		// is needed.

					for (TaskData data : taskIn.getInputData()) {
						// Each partitioned input receives the common cardinality as a string
						// property, so the task processes its partitions itself.
						if (data.isPartition() == true) {
							data.addProperty(CARDINALITY, String.valueOf(inputCardinality));
							data.setPartition(true);
						}
					}

				} else { // not valid combination
					// This branch is reached when outputs are partitioned but no input is, that
					// is, when inputCardinality is -1.
					throw new IllegalArgumentException(
							"Unexpected cardinality values between input tables and output tables. Task: input data cardinality: "
									+ inputCardinality + ", isOutputPartitioned: " + outputPartitioned + ", Task: "
									+ taskIn.getName());
				}
			}

		}
		return (javaTask != null) ? javaTask : taskIn;

	}

	/**
	 * Load cadinality information from the cardinality.txt files of the partitioned data.
	 */
	private int loadCadinality(JobFlowTask task, final boolean input) throws Exception {

		// -1 is returned when the selected data set contains no partitioned data.
		int cardinality = -1;
		Set<TaskData> set = (input) ? task.getInputData() : task.getOutputData();
		for (TaskData data : set) {
			if (data.isPartition() == true) {
				// Each partitioned data item must have a cardinality.txt file inside its
				// partitioned directory.
				String path = NameHelper.getPartitionedDirectoryPath(task.getName(), data, -1);// tablePath;

				path += "/" + "cardinality.txt";

				File file = new File(path);
				// Retries every 200 ms for at most 5 minutes, which is up to 1500 checks, before
				// giving up with an IllegalArgumentException.
				final long WAIT_MILLIS_ON_RETRY = 200/*milliseconds*/; 
				final long MAX_WAIT_MILLIS = 5/*minutes*/ * 60 * 1000/*Milliseconds*/;
				final long WAIT_MILLIS_BEFORE_EXCEPTION = MAX_WAIT_MILLIS;
				long waited = 0L;
				while(file.canRead() == false) {
					// The file may not be readable yet; retry until the maximum wait time is reached.
					if(waited < WAIT_MILLIS_BEFORE_EXCEPTION) {
						logger.debug("Waiting " + WAIT_MILLIS_ON_RETRY + " milli seconds for cardinality.txt be ready to read, path: " + path);
						Thread.sleep(WAIT_MILLIS_ON_RETRY);						
						waited += WAIT_MILLIS_ON_RETRY;
					} else {
						throw new IllegalArgumentException("File " + path + " does not exist or cannot be read. Task: " + task.getName() 
								+ ", Data:" + data.getName() + ", Path: " + data.getPath());	
					}
				} 
				
				try {
					// Integer.valueOf accepts only an optional sign and digits, so the text read
					// must contain nothing else.
					String strVal = FileUtils.readFileToString(file);
					int c = Integer.valueOf(strVal);
					logger.debug("Read cardinality value of " + c + " from cadinality.txt. Task: " + task.getName() 
							+ ", Data:" + data.getName() + ", Path: " + path);
					
					
					// Zero and negative values are rejected.
					if (c <= 0) {
						throw new IllegalArgumentException("Unexpected zero or null cardinality value read from file cadinality.txt. Task: " + task.getName() 
								+ ", Data:" + data.getName() + ", Path: " + path);
					}
					
					// if the cardinality is not set, set the cardinality for the first time;
					// otherwise make sure it is the same as the previously stored one.
					if (cardinality == -1) {
						// The first value read sets the cardinality, and every later partitioned
						// data item must match it. For example, inputs with 4 and 4 give 4, while
						// 4 and 5 throw an exception.
						cardinality = c;
					} else if(c != cardinality) {
						throw new IllegalArgumentException("Cadinality value " + c + "read from file cadinality.txt does not match the value of other node." + " Task: " + task.getName() 
								+ ", Data:" + data.getName() + ", Path: " + path);
					}
				} catch (Exception e) {
					// Every failure in reading, parsing or validating is wrapped in a new
					// IllegalArgumentException, including the two thrown just above.
					throw new IllegalArgumentException("Caught exception when read cardinality from file cadinality.txt does not contain expected cardinality value." + " Task: " + task.getName() 
							+ ", Data:" + data.getName() + ", Path: " + path, e);
				}
			}
		}

		return cardinality;
	}

	/**
	 * Returns true as soon as any output data is partitioned.
	 */
	private boolean isOutputDataPartitioned(JobFlowTask task) throws Exception {

		Set<TaskData> set = task.getOutputData();
		for (TaskData data : set) {
			if (data.isPartition() == true) {
				return true;
			}
			// for all the output data, check if any one is partitioned.
		}
		return false;

	}
	
	/*
	 * If DataPoolingService is enabled, there will be three cases: 1 the task is
	 * skipped due to it has the output available, 2 The task is skipped due to
	 * duplicated task consuming the same output. 3 the task has actually been
	 * executed and run the following code.
	 * (non-Javadoc)
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable observable, Object arg) {
		
		// Called once per dispatched task. It balances the counter increment from dispatch,
		// derives the new flow status under executionLock, cleans non-persistent data, dispatches
		// ready successors, and finishes the flow when its status is final.
		TaskRunnable taskRunnable = null;
		JobFlowTask task = null;
		TaskExecution taskExec = null;
		JobFlowGraph jobFlowGraph = null;
		JobFlowInstance jobFlowInst = null;
		// Records whether this call has already decremented runningTaskCounter, so that the outer
		// catch decrements it only if it has not.
		boolean taskCounted = false;
		
		try {
			// A TaskRunnable arrives from TaskExecutor or from dispatch's failure path. A
			// TaskExecution arrives from dispatch's skip path. Any other type raises an
			// IllegalArgumentException, which the outer catch only logs because taskExec is still
			// null.
			if (observable instanceof TaskRunnable) {
				taskRunnable = (TaskRunnable) observable;
				task = taskRunnable.getTask();
				taskExec = (TaskExecution)task.getTaskProperty(TASK_EXECUTION);
				
				// Handles the callback from JavaTask instance used for parallel node execution.
				if(taskExec == null && task instanceof JavaTask) {
					// Internal JavaTasks created by detectPartitionedNode carry no TASK_EXECUTION
					// property, so the execution is read from the original task instead.
					JavaTask jTask = (JavaTask)task;
					JobFlowTask originalTask = (JobFlowTask)jTask.getTaskProperty(ORIGINAL_TASK);
					taskExec = (TaskExecution)originalTask.getTaskProperty(TASK_EXECUTION);
				}
			} else if (observable instanceof TaskExecution) {
				taskExec = (TaskExecution) observable;
				task = taskExec.task;
			} else {
				throw new IllegalArgumentException("Unexpected type of Observable: " + observable.getClass());
			}
			
			JobFlowInstance parentFlow = taskExec.parentFlowInst;
			JobFlowInstance topParentFlow = taskExec.topLevelParentFlowInst;
			
			jobFlowGraph = getJobFlowGraphMap().get(topParentFlow.getKey());
			// Starts as the current top-level status and is replaced by the value returned by
			// onTaskStatusChange in the branches below.
			JobFlowStatus newFlowStatus = topParentFlow.getStatus();
			
			// A graph that is already gone cannot be updated, and the outer catch turns this into
			// an error completion.
			if (jobFlowGraph == null) {
				throw new IllegalStateException("JobFlowGraph was unexpectedly evicted from the cache when JobFlowExecutor received task execution update. Task name: " + taskExec.task.getName() + ", job flow instance: " + topParentFlow.getName());
			}
			
			jobFlowInst = jobFlowGraph.getFlowInstance();
			if(jobFlowInst == null) {
				throw new IllegalStateException("Unexpected null JobFowInstance when updating execution of task " + task.getName());
			}
			
			// Lock the job flow instance in JobFlowService while the execution status update of a task is being processed.
			// The lock is released at the end of this method.
			logger.info("lockJobFlowInstance " + jobFlowInst.getName() + "(" + jobFlowInst.getKey() + " before task execution update.");
			// The instance lock in JobFlowService is held for the rest of this call and released
			// in the outermost finally.
			ComputationServerEngine.getInstance().getJobFlowService().lockJobFlowInstance(jobFlowInst.getKey());
			
			JobFlowInstExecution flowExec = getFlowExec(topParentFlow);
			// executionLock is held across the status update, the cleanup, the successor scan and
			// the completion handling, and released in the inner finally.
			flowExec.executionLock.lock();
			try {
				logger.debug("JobFlowExecutor received update on task execution. Task name: " + taskExec.task.getName()
						+ ", id: " + taskExec.task.getId() + ", key: " + taskExec.task.getKey());
				// Task is done; Decrement the running task counter and
				// retrieve the status of the parent flow instance.
				int cnt = jobFlowGraph.runningTaskCounter.decrementAndGet();
				taskCounted = true;
				logger.debug("Decremented running task count to " + cnt + ". Job flow instance: " + topParentFlow 
						+ " when the execution of task " + taskExec.task.getName() + " was finished.");
				
				if (taskRunnable != null && taskRunnable.getException() != null) {
					taskExec.setStatus(ExecutionStatus.COMPLETED_ERROR);
					
					// Failures during a cancel are expected from killed tasks, so they are logged
					// at debug level instead of error.
					boolean wasCanceled = (topParentFlow.getStatus() == JobFlowStatus.CANCELLED ||
							topParentFlow.getStatus() == JobFlowStatus.CANCELING);
					
					if(wasCanceled) {
						logger.debug("JobFlowExecutor: The execution of Task " + getJobFlowTaskDispName(topParentFlow, taskExec) + " failed with exception " + taskRunnable.getException(), taskRunnable.getException());
					} else {
						logger.error("JobFlowExecutor: The execution of Task " + getJobFlowTaskDispName(topParentFlow, taskExec) + " failed with exception " + taskRunnable.getException(), taskRunnable.getException());
					}
					newFlowStatus = jobFlowGraph.onTaskStatusChange(parentFlow, ExecutionStatus.COMPLETED_ERROR);
					
				} else {
					taskExec.setStatus(ExecutionStatus.COMPLETED_SUCCESS);
					newFlowStatus = jobFlowGraph.onTaskStatusChange(parentFlow, ExecutionStatus.COMPLETED_SUCCESS);
					
					// Partition ranks are refreshed only after a successful run.
					updateMaxRankOfPartitionDataAfterExecution(jobFlowInst, taskExec);
				}
			
				try {
					// Notifies the TaskExecution's own observers. If one of them throws, the flow
					// status is recomputed as an error, but the finally block still runs.
					taskExec.setChanged();
					taskExec.notifyObservers();
				} catch (Throwable t) { // Throwable also covers errors thrown by the observers.
					String msg = "Caught exception in post task execution process of " + task.getName();
					logger.error(msg, t);
					newFlowStatus = jobFlowGraph.onTaskStatusChange(parentFlow, ExecutionStatus.COMPLETED_ERROR);
				}
			} catch(Throwable t) {
				throw t;
			} finally {
				
				// Properly handles throwable (i.e. Error) thrown from the code below
				// so that we don't leave a flow instance in running state (but not actually running).
				boolean flowFinished = false;
					
				try {
					// Run times are logged only for executed tasks, because skipped tasks carry a
					// timestamp of 0.
					if(taskExec.task.getLastSubmittedTimestamp() > 0) {
						logger.info("The execution of task " + getJobFlowTaskDispName(topParentFlow, taskExec) + " has completed in "
							+ (System.currentTimeMillis() - taskExec.task.getLastSubmittedTimestamp())
							+ " ms with status of " + taskExec.task.getExecutionStatus());
					}
					
					if (jobFlowGraph != null) {
						logger.debug("JobFlowExecutor reports the number of running tasks: " + jobFlowGraph.getRunningTaskCount());
					} 
					
					// Every status other than RUNNING or CANCELING ends the flow. CANCELING ends
					// it only once no task is still running, and the final status then becomes
					// CANCELLED.
					if (newFlowStatus != JobFlowStatus.RUNNING && newFlowStatus != JobFlowStatus.CANCELING) {
						flowFinished = true;
					} else if (newFlowStatus == JobFlowStatus.CANCELING && jobFlowGraph.getRunningTaskCount() <= 0) {
						flowFinished = true;
						// newFlowStatus becomes CANCELLED, and it is written to topParentFlow and
						// passed to the listeners further down.
						newFlowStatus = JobFlowStatus.CANCELLED;
						topParentFlow.setStatus(newFlowStatus);
						logger.info("JobFlowExecutor has cancelled the execution of job flow " + topParentFlow.getName() + ". All already submitted tasks has finished.");
					}
					
					// Maps each effective data path to its producer and to the set of tasks that
					// still read it.
					ConcurrentMap<String, NonPersistentDataInfo> map = jobFlowGraph 
							.getNonpersistentDataMap();
					if (map == null) {
						logger.error("Unexpected null NonpersistentDataNameToTaskExecSetMap for " + jobFlowGraph
								.getFlowInstance().getName());
						
					} else {				
						List<String> list = new ArrayList<String>();
						Set<Output> changedOutputs = new HashSet<Output>();
						// Removes this task from the dependent set of each non-persistent input.
						// When the last dependent is gone, the entry is dropped, the producer's
						// Output is marked unavailable, and the producer's files are queued for
						// deletion.
						for (TaskData data : taskExec.task.getInputData()) {
							if (isNonPersistentData(data) == false) {
								continue;
							}

							String dPath = OutputPool.getEffectiveTaskDataPath(data);
							NonPersistentDataInfo info = map.get(dPath);

							if (info == null) {
								continue;
							}

							if (info.getDependingTaskSet() == null) {
								continue;
							}

							// Synchronizes on the dependent set because updates for different
							// tasks can change the same set concurrently.
							synchronized (info.getDependingTaskSet()) {
								info.getDependingTaskSet().remove(taskExec);
								logger.debug("Removed task " + taskExec.task.getName() + " from the depending task set of non-persistent data "
										+ dPath);
								
								if (info.getDependingTaskSet().size() == 0) {
									NonPersistentDataInfo removed = map.remove(dPath);
									if(null != removed) {
										logger.debug("Removed NonPersistentDataInfo from the map. data: " + dPath + ", info: " + removed);

										// Mark the output of the task which generated the non-persistent data to be deleted as unavailable.
										removed.taskExec.getOutput().setOutputAvailable(false, true);
										logger.debug("Marked the output of task " + removed.taskExec.task.getName() + " which generated non-persistent data "
												+ dPath + " unavailable when the data is deleted.");
										changedOutputs.add(removed.taskExec.getOutput());
										
										// The producer's execution, not this task's, decides which
										// pooled copies are deleted along with the data.
										List<String> dataPathsToDelete = getNonPersistentDataPathsToDeleteForPaData(dPath, info.taskExec);
										list.addAll(dataPathsToDelete);
										logger.debug("Added the following unused non-persistent data into the to-be-deleted list: " + dataPathsToDelete + ". task: " + taskExec.task.getName());
									}
								}
							}
						}

						// Execution cleanup
						StringBuffer sb = new StringBuffer("The following output data of task " + taskExec.getDisplayName() 
								+ " are under non-persistent libraries and not used by any other task in the flow; " 
								+ "they will be deleted after the task is finished:");
								
						boolean unusedNonpersistentData = false;
						// Non-persistent output data which no other task depends on is deleted.
						for (TaskData data : taskExec.task.getOutputData()) {
							if (isNonPersistentData(data) == false) {
								continue;
							}

							String path = OutputPool.getEffectiveTaskDataPath(data);
							
							if(path == null) {
								continue;
							}
							NonPersistentDataInfo info = map.get(path);
							// The empty branch falls through to deletion. The else branch skips
							// outputs that other tasks still read.
							if(info == null || info.getDependingTaskSet() == null || info.getDependingTaskSet().size() == 0) {
							} else {
								// Other tasks still depend on the data.
								continue;
							}

							List<String> dataPathsToDelete = getNonPersistentDataPathsToDeleteForPaData(path, taskExec);
							list.addAll(dataPathsToDelete);
							logger.debug("Added the following unused non-persistent data into the to-be-deleted list: " + dataPathsToDelete + ". task: " + taskExec.task.getName());
							
							sb.append("\n  ").append(dataPathsToDelete);
							unusedNonpersistentData = true;
							
							// Mark the output which will be deleted as unavailable.
							Output output = taskExec.getOutput();
							if(output != null) {
								output.setOutputAvailable(false, true);
								logger.debug("Marked the output of task " + taskExec.task.getName() + " which generated non-persistent data "
										+ path + " unavailable when the task execution finished as no other task uses this data as input.");
								changedOutputs.add(output);
							}
						}
						
						if(unusedNonpersistentData) {
							logger.warn(sb.toString());
						}
						
						if(list.size() > 0) {
							logger.debug("Deleting the following non-persistent data after task " 
								+ taskExec.getDisplayName() + " is executed. Files to delete: " + list);
							// Deletion errors are not reported, so a file that cannot be deleted
							// is left in place silently.
							FileUtils.deleteQuietly(list); //Silently delete all given files
						}
						
						if(changedOutputs.size() > 0) {
							logger.debug("Saving " + changedOutputs + " Output to database.");
							// Only the Outputs whose availability changed above are saved.
							getDataPoolingService().getDataAccessService().saveOutputs(changedOutputs);
						}
					} // map != null
					// Successors are launched only from the update of a successful task, and only
					// while the to-run count is positive. Each successor must still be UNKNOWN,
					// and all of its predecessors must be finished.
					if(taskExec.getStatus().equals(ExecutionStatus.COMPLETED_SUCCESS) 
							&& jobFlowGraph.getToRunTaskCount() > 0) {
						for (TaskExecution taskExecNext : taskExec.getSuccessors()) {
							if (taskExecNext.getStatus() == ExecutionStatus.UNKNOWN
									&& areAllPredecessorsFinished(taskExecNext)) {
        		
								// A new thread runs dispatch, so this call does not perform the
								// dispatch, or any nested update that the dispatch triggers, while
								// holding the locks taken here.
								new Thread() {
									@Override
									public void run() {
										dispatch(taskExecNext);
									}
								}.start();
							}
						}
					} 
					
					// The completion work runs once per execution, in the update call that makes
					// the status final.
					if (flowFinished) {
						// Release the lock of the user session.
						jobFlowGraph.unLockUserSession();
						
						final String flowInstDspName = getJobFlowInstanceDispName(topParentFlow);
						// The elapsed time is measured from the graph's recorded start of the last
						// execution.
						long elapsedTime = System.currentTimeMillis() - jobFlowGraph.getLastExecutionStartTime();
						// Only direct sub-flow entries that are still RUNNING are set to
						// CANCELLED.
						resetSubFlowsRunningStatus(topParentFlow);
						
						// Release exclusive lock
						if(null != flowExec.getLockedEntryMap() && flowExec.getLockedEntryMap().size() > 0) {
							// Releases the exclusive entries taken in doExecute for this
							// execution.
							ExecutionCacheLockService.getInstance().releaseAllLockedEntriesForExecutingFlow(flowExec.jobFlowInstance);
							logger.debug("All locked entries for executing job flow instance " + flowInstDspName + " are released.");
						}
						
						// Drains every non-persistent data entry still in the map. Each producer's
						// Output is marked unavailable and saved, the files are deleted, and the
						// map is cleared for the next run.
						synchronized(map) {
							// Delete all remaining non-persistent data which has not been deleted yet
							// and mark the outputs which generated it as unavailable.
							Set<String> set = map.keySet();
							if(set != null && set.size() > 0) {
								List<String> list = new ArrayList<String>();
								Set<Output> changedOutputs = new HashSet<Output>();
								for(String path : set) {
									NonPersistentDataInfo info = map.get(path);
									if(info == null) {
										logger.error("Unexpected null NonPersistentDataInfo for " + path + " in NonpersistentDataMap.");
										continue;
									}
									Output output = info.taskExec.getOutput();
									if(output != null) {
										
										output.setOutputAvailable(false, true);
										logger.debug("Marked the output of task " + taskExec.task.getName() + " which generated non-persistent data "
												+ path + " unavailable when the flow instance execution finished.");
										changedOutputs.add(output);
									}
									List<String> dataPathsToDelete = getNonPersistentDataPathsToDeleteForPaData(path, info.taskExec);
									list.addAll(dataPathsToDelete);
								}
								logger.debug("Deleting the following remaining non-persistent data after jobflow instance " 
										+ flowInstDspName + " is executed. Files to delete: " + list);
								FileUtils.deleteQuietly(list); //Silently delete all given files
								logger.debug("Deleted " + list.size() + " remaining non-persistent data after jobflow instance " + flowInstDspName + " was executed.");
								
								if(changedOutputs.size() > 0) {
									logger.debug("Saving " + changedOutputs + " Output to database.");
									getDataPoolingService().getDataAccessService().saveOutputs(changedOutputs);
								}
								map.clear();
							}
						}
						
						// Graphs of always-run flows, and of flows with non-persistent data, are
						// dropped so that the next execution rebuilds them.
						if((jobFlowGraph.isAlwaysRun() || jobFlowGraph.isNonPersistentDataFlow()) 
								&& jobFlowGraph.getRunningTaskCount() <= 0) {
							// Remove the JobFlowGraph from cache so that it is rebuilt for the next execution.
							logger.info("Removed JobFlowGraph from cache for Always-Run flow instance " + topParentFlow.getName());
							getJobFlowGraphMap().remove(jobFlowGraph.getFlowInstance().getKey());
						}
						
						// Removes the listener set and the execution entry for the instance before
						// calling the listeners.
						notifyListener(topParentFlow, newFlowStatus, true/*removeListener*/);
						logger.info("The execution of job flow instance " + flowInstDspName 
								+ " has completed in " + elapsedTime + " ms with status " + newFlowStatus + ".");
					}
					
					// The top-level status is written on every update, not only when the flow
					// finishes.
					topParentFlow.setStatus(newFlowStatus);
					logger.info("All locked entries for executing job flow instance " + flowExec.jobFlowInstance.getName() + " are released.");
					
					logger.debug("The status of top level flow instance " + flowExec.jobFlowInstance.getName() + " is set to " + newFlowStatus + ".");
				} finally {
					if(flowExec != null) {
						// executionLock is released here on every path. The locked entries are
						// released again only if the flow finished and the record is still
						// non-empty.
						flowExec.executionLock.unlock();
						if (flowFinished && null != flowExec.getLockedEntryMap() && flowExec.getLockedEntryMap()
								.size() > 0) {
							ExecutionCacheLockService.getInstance().releaseAllLockedEntriesForExecutingFlow(flowExec.jobFlowInstance);
							logger.debug("All locked entries for executing job flow instance " + flowExec.jobFlowInstance
									.getName() + " are released.");
						}

					}
				}
			}
		} catch (Throwable t) {
			// Any unhandled failure marks the task's flow COMPLETED_ERROR. It decrements the
			// counter if this call had not done so, releases the instance's locked entries, and
			// notifies and drops the listeners.
			logger.error("Caught exception in JobFlowExecutor.update.", t);
			// Task execution exception is handled above
			if(taskExec != null && jobFlowGraph != null) {
				jobFlowGraph.onTaskStatusChange(taskExec.parentFlowInst, ExecutionStatus.COMPLETED_ERROR);
			}
			if(jobFlowGraph != null && !taskCounted) {
				jobFlowGraph.runningTaskCounter.decrementAndGet();
			}
			if(taskExec != null) {
				taskExec.topLevelParentFlowInst.setStatus(JobFlowStatus.COMPLETED_ERROR);
				JobFlowInstExecution failedExec = runningFlowExecMap.get(taskExec.topLevelParentFlowInst.getKey());
				if(null != failedExec && null != failedExec.getLockedEntryMap() && failedExec.getLockedEntryMap().size() > 0) {
					ExecutionCacheLockService.getInstance().releaseAllLockedEntriesForExecutingFlow(taskExec.topLevelParentFlowInst);
				}
				notifyListener(taskExec.topLevelParentFlowInst, JobFlowStatus.COMPLETED_ERROR, true/*removeListener*/);
			}
		} finally {
			// Set before the JobFlowService lock was requested, so the unlock is attempted
			// whenever the lock may have been taken.
			if(jobFlowInst != null) {
				ComputationServerEngine.getInstance().getJobFlowService().unlockJobFlowInstance(jobFlowInst.getKey());
				logger.info("unlockJobFlowInstance " + jobFlowInst.getName() + "(" + jobFlowInst.getKey() 
						+ " after task execution update.");
			}
		}

	}
	
	/**
	 * Returns the path itself, its .sas7bndx companion when the path ends in .sas7bdat, and the
	 * same pair for each pooled copy in the producer's pooled folder. For example,
	 * "/lib/t.sas7bdat" with pool "/p" and pooled name "t.sas7bdat" gives four paths.
	 */
	private List<String> getNonPersistentDataPathsToDeleteForPaData(String path, final TaskExecution taskExec) {
		List<String> list = new ArrayList<String>();
		list.add(path);
		if (path.endsWith(".sas7bdat")) {
			list.add(path.replace(".sas7bdat", ".sas7bndx"));
		}
		Output	output = taskExec.getOutput();
		if(output != null) {
			String poolFolder = output.getPooledFolder();
			if(poolFolder != null && poolFolder.length() > 0) {
				List<String> pooledNames = OutputPool.getNonPersistentDataNamesInPool(taskExec.task, path);
				for(String pooledName : pooledNames) {
					String pooledFilePath = poolFolder + '/' + pooledName;
					list.add(pooledFilePath);
					if (pooledFilePath.endsWith(".sas7bdat")) {
						list.add(pooledFilePath.replace(".sas7bdat", ".sas7bndx"));
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Runs under the listener map's monitor. With removeListener set, the listener set and the
	 * execution entry are dropped before the callbacks, so each listener hears about the final
	 * status once. A listener that throws is logged and the others are still called.
	 */
	private void notifyListener(JobFlowInstance flowInst, JobFlowStatus status, boolean removeListener) {
		synchronized (jobFlowStatusListenerMap) {
			Set<JobFlowStatusSubscriber> listenerList = jobFlowStatusListenerMap.get(flowInst.getKey());
			if (listenerList == null) {
				return;
			}
			if (removeListener) {
				jobFlowStatusListenerMap.remove(flowInst.getKey());
				runningFlowExecMap.remove(flowInst.getKey());
			}
			for (JobFlowStatusSubscriber listener : listenerList) {
				if (listener != null) {
					try {
						logger.debug("Notifying JobFlowExecutionComplete listeners. JobFlowInstance: " + flowInst 
								+ ", flowStatus: " + status + ", listener: " + listener + ", removeListener: " + removeListener);
						listener.onExecutionComplete(flowInst.getKey(), status);
					} catch (Exception e) {
						logger.error("Caught Exception in notifying JobFlowExecutionComplete listener " + listener);
					}
				}
			}
		}
	}

	/**
	 * Treats COMPLETED_SUCCESS, COMPLETED_ERROR and CANCELLED as finished. A task with no
	 * predecessors counts as ready.
	 */
	private boolean areAllPredecessorsFinished(TaskExecution taskExec) {
		for(TaskExecution pred : taskExec.getPredecessors()) {
			ExecutionStatus status = pred.getStatus();
			if(!(status == ExecutionStatus.COMPLETED_SUCCESS 
					|| status == ExecutionStatus.COMPLETED_ERROR
					|| status == ExecutionStatus.CANCELLED)) {
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Any failure while shutting down the task executor is rethrown as a RuntimeException.
	 */
	public void destroy() {
		try {
			TaskExecutor.getInstance().destroy();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Accepts null and returns a fixed text instead of throwing.
	 */
	public static String getJobFlowInstanceDispName(final JobFlowInstance jobFlowInst) {
		return (jobFlowInst == null) ? "Unexpected Null instance" : jobFlowInst.getName() + " (key: " + jobFlowInst.getKey() + ")";
	}
	
	/**
	 * The instance argument is not used. The name comes from the task's name and key only.
	 */
	public static String getJobFlowTaskDispName(final JobFlowInstance jobFlowInst, final TaskExecution taskExec) {
		return taskExec.task.getName() + "(key: " + taskExec.task.getKey() + ")";
	}

	/**
	 * Handles the JOBFLOW_DELETING event synchronously: runs the on-delete callback tasks of the instance,
	 * notifies the data pooling service and removes the JobFlowGraph of the instance from the cache.
	 * @param instance
	 */
	public void onJobFlowInstancePreDelete(final JobFlowInstance instance) {
		// Runs the on-delete callbacks and waits for them to finish before the graph is looked up
		// and the pooling service is told about the deletion.
		final OnDeleteCallBackTaskExecutor callBackExecutor = OnDeleteCallBackTaskExecutor.getInstance();
		callBackExecutor.executeOnDeleteCallBackTaskBlocking(instance);
		
		JobFlowGraph toBeRemovedGraph = getJobFlowGraphMap().get((instance.getKey()));
		
		getDataPoolingService().jobFlowInstanceDeleted(instance);
		
		// The graph may already be absent after an eviction. In that case only the pooling service
		// is notified.
		if(toBeRemovedGraph != null) {// the flow was possibly evicted
			getJobFlowGraphMap().remove(instance.getKey());
			logger.info("Removed JobFlowGraph of deleted job flow instance " + instance + " from JobFlowGraphMap.");
		}
	}
	
	@Override
	public boolean onNotify(SubscriberEvent event) {
		// The event's object id must parse as a long instance key. A parse failure is wrapped in a
		// RuntimeException below. The method returns false on every path that returns.
		final String flowInstKeyStr = event.getObjectId();
		logger.info("JobFlowExecutor received event " + event.getID() + " for JobFlowInstance " + flowInstKeyStr);
		long flowInstanceKey = 0;
		
		final JobFlowService  jSrv = ComputationServerEngine.getInstance().getJobFlowService();
		JobFlowInstance inst = null;
		
		try {
			flowInstanceKey = Long.valueOf(flowInstKeyStr);
			
			// Eviction events are handled from the key alone, without looking the instance up.
			// Events flagged as sub-flow are ignored.
			if("JOBFLOW_EVICTED".equals(event.getID())) {
				final String isSubFlowStr = event.getProperty("isSubFlow");
				if ("true".equalsIgnoreCase(isSubFlowStr)) {
					logger.debug("Skipped processing event " + event + " for subflow key: " + flowInstanceKey);
					return false;
				}
				
				onJobFlowInstanceEvictedFromCache(flowInstanceKey);
				return false;
			}
			
			inst = jSrv.getJobFlowInstance(flowInstanceKey);
			if(inst == null) {
				logger.error("Unexpected null JobFlowInstance by key " + flowInstanceKey + " in processing event " + event);
				return false;
			}
			
			// Deleting and debug-change events for sub-flows are ignored. Only top-level instances
			// own a cached graph.
			if(inst.isSubFlow()) {
				logger.debug("Skipped processing event " + event + " for subflow " + inst.getName());
				return false;
			}
			
			// The deleting event id is compared ignoring case, while the debug event id must match
			// exactly.
			if(event.getID().equalsIgnoreCase("JOBFLOW_DELETING")) {
				onJobFlowInstancePreDelete(inst);
			} else if("JOBFLOW_DEBUG_CHANGED".equals(event.getID())) {
				onJobFlowInstanceDebugModeChanged(flowInstanceKey);
			} else {
				throw new RuntimeException("Received unhandled event " + event);
			}
		} catch(Exception e) {
			String msg = "Caught exception in processing Job Flow Event " + event + ",  flowInstKeyStr: " + flowInstKeyStr;
			logger.error(msg, e);
			throw new RuntimeException(msg, e);
		}
		
		return false;
	}
	
	/**
	 * Only the direct sub-flow list of the instance is visited, and nested sub-flows are not
	 * reset.
	 */
	private void resetSubFlowsRunningStatus(final JobFlowInstance flowInst) {
		List<SubFlowInstance> subFlows = flowInst.getSubFlowInstances();
		for(SubFlowInstance item : subFlows) {
			JobFlowInstance instance = item.getInstance();
			if(instance != null) {
				if(instance.getStatus().equals(JobFlowStatus.RUNNING)) {
					instance.setStatus(JobFlowStatus.CANCELLED);
				}
			}
		}
	}
	
	/**
	 * Drops the cached graph, the listeners and the execution entry for an evicted instance,
	 * unless tasks are still running. Listeners are dropped without being notified.
	 */
	private void onJobFlowInstanceEvictedFromCache(long flowInstKey) {
		logger.info("OnJobFlowInstanceEvictedFromCache: Received JOBFLOW_EVICTED event for instance " + flowInstKey + ".");
		
		JobFlowGraph jfg = getJobFlowGraphMap().get(flowInstKey);
		if(jfg != null && jfg.getRunningTaskCount() > 0) {
			logger.warn("Received unexpected JOBFLOW_EVICTED event while instance " 
						+ flowInstKey + " was running. Event was ignored.");
			return;
		}
		
		JobFlowGraph jfgRemoved = getJobFlowGraphMap().remove(flowInstKey);
		if (jfgRemoved != null) {
			logger.info("OnJobFlowInstanceEvictedFromCache: Removed JobFlowGraph for instance " 
					+ getJobFlowInstanceDispName(jfgRemoved.flowExec.jobFlowInstance) + " from JobFlowGraphMap.");
		}

		jobFlowStatusListenerMap.remove(flowInstKey);
		runningFlowExecMap.remove(flowInstKey);
	}
	
	/**
	 * Handles a debug mode change by removing the JobFlowGraph of the instance from the cache.
	 * @param flowInstKey
	 */
	public void onJobFlowInstanceDebugModeChanged(long flowInstKey) {
		
		// The instance is fetched again by key. The graph is removed unconditionally, so the next
		// run rebuilds it with the new debug flag.
		final JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(flowInstKey);
		getDataPoolingService().jobFlowInstanceDebugModeChanged(instance);
		
		getJobFlowGraphMap().remove((instance.getKey()));
		logger.info("Removed JobFlowGraph as the debug mode of flow instance " + instance + " has been changed to " + instance.isDebug() + ".");
	}
	
	/**
	 * Non-persistent data is data whose isTemporary() returns true.
	 */
	public static boolean isNonPersistentData(final NodeData data) {
		final boolean np = data.isTemporary();
		if(logger.isDebugEnabled()) {
			logger.debug("Data " + data.getName() + "(" + data.getPath() + ") isTemporary(): " + np);
		}
		return np;
	}
	
	/**
	 * Counts temporary outputs over every task returned by getAllTasks. Inputs are not counted.
	 */
	public static int getNumOfNonPersistentDataInFlowInstance(final JobFlowInstance inst) {
		int num = 0;
		for (JobFlowTask task : inst.getAllTasks()) {
			for(NodeData data : task.getOutputData()) {
				if(JobFlowExecutor.isNonPersistentData(data)) {
					num++;
				}
			}
		}
		return num;
	}
	
	/**
	 * True only when no JobFlowInstExecution entry exists for the key. getFlowExec creates such
	 * entries, including from cancel and update, and the completion, eviction and error paths
	 * remove them.
	 */
	public boolean isSafeToEvictJobFlowInstance(Long instKey) {
		return (runningFlowExecMap.get(instKey) == null);
	}
}
