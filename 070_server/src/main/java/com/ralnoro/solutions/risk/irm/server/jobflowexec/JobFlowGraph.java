package com.ralnoro.solutions.risk.irm.server.jobflowexec;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.spring.Spring;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.CredentialHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.ExternalLibnameHelper;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * A directed acyclic graph of Job Flow Task.
 */
public class JobFlowGraph extends DefaultDirectedGraph<TaskExecution, DefaultEdge> implements Serializable {

	private static final long serialVersionUID = 1L;

	private JobFlowInstance flowInstance;
	private Set<TaskExecution> startingTaskExecSet;
	private Set<TaskExecution> endTaskExecSet;
	// Map of a flow instance key and its (all) ancestor flow instances.
	private HashMap<Long, JobFlowInstance> flowInstMap;

	// For master flow instance and every subflow instance, this map obtains
	// the total of tasks of this flow instance.
	private HashMap<Long, int[]> flowTaskCountMap;
	public final HashMap<Long, AtomicInteger> tasksToRunCounterMap;
	public final AtomicInteger runningTaskCounter;
	public final JobFlowInstExecution flowExec;
	private Set<String> minimalInputNames;
	private boolean debugging = false;
  private long lastExecutionStartTime;
  private Map<String, SortedSet<String>> partialMatchedLibMap = new HashMap<String, SortedSet<String>>();
  private Map<String, String> partialMatchedFileMap = new HashMap<String, String>();
  private boolean alwaysRun = false;
  
	private ConcurrentMap<String, NonPersistentDataInfo> nonPersistentDataMap;
	private boolean nonPersistentDataFlow = false;

	private static final Logger logger = LogManager.getLogger(JobFlowGraph.class);

	private SessionContextInterface sessionContext = null;
	private Object sessionLockObject = null;
	
	/**
	 * Holds the graph structure of a job flow instance. The
	 * nodes (vertexes) in the graph are the task executions
	 * 
	 * @param flowInst    The job flow instance to be executed.
	 */
	public JobFlowGraph(JobFlowInstance flowInst) {
		super(DefaultEdge.class);
		this.flowInstance = flowInst;
		this.tasksToRunCounterMap = new HashMap<Long, AtomicInteger>();
		this.runningTaskCounter = new AtomicInteger(0);
		this.flowTaskCountMap = new HashMap<Long, int[]>();
		this.flowExec = new JobFlowInstExecution(flowInst);
	}
	
	public boolean isNonPersistentDataFlow() {
		return nonPersistentDataFlow;
	}

	public void setNonPersistentDataFlow(boolean nonPersistentDataFlow) {
		this.nonPersistentDataFlow = nonPersistentDataFlow;
	}

	public boolean isAlwaysRun() {
		return alwaysRun;
	}

	public void setAlwaysRun(boolean alwaysRun) {
		this.alwaysRun = alwaysRun;
	}

	public boolean isDebug() {
		return debugging;
	}

	public void setDebug(boolean debugging) {
		this.debugging = debugging;
	}

	public long getLastExecutionStartTime() {
    return lastExecutionStartTime;
  }

  public JobFlowInstance getFlowInstance() {
		return flowInstance;
	}
	
	public HashMap<Long, JobFlowInstance> getFlowInstMap() {
		return flowInstMap;
	}

	public void setFlowInstMap( HashMap<Long, JobFlowInstance> flowInstMap ) {
		this.flowInstMap = flowInstMap;
		// Refresh tasksToRunCounterMap.
		for ( Long flowInstKey : flowInstMap.keySet() ) {
			tasksToRunCounterMap.put( flowInstKey, new AtomicInteger(0) );
		}

		// This must run after tasks are added as vertices, since the counts are built from the
		// current vertex set.
		initFlowTaskCounts();
	}
	
	public Set<String> getMinimalInputNames() {
		return minimalInputNames;
	}

	public void setMinimalInputNames(Set<String> minimalInputNames) {
		this.minimalInputNames = minimalInputNames;
	}

	public ConcurrentMap<String, NonPersistentDataInfo> getNonpersistentDataMap() {
		return nonPersistentDataMap;
	}

	public void setNonpersistentDataMap(
			ConcurrentMap<String, NonPersistentDataInfo> tmpDataMap) {
		this.nonPersistentDataMap = tmpDataMap;
	}

	// Count the tasks of every flow instance, including the tasks of nested subflows.
	// Results are stored in flowTaskCountMap.
	private void initFlowTaskCounts() {
		// Refresh flowTaskCountMap.
		for ( JobFlowInstance flowInst : flowInstMap.values() ) {
			// A one-element array is used so the count can be raised in place without replacing
			// the map entry.
			flowTaskCountMap.put(flowInst.getKey(), new int[1]);
		}

		// Add 1 to each ancestor flow instances.
		for ( TaskExecution taskExec : this.vertexSet() ) {
			// Each task adds one to its own flow and to every ancestor, so a flow's count covers
			// all tasks of its nested subflows.
			incFlowTaskCountRecursive( taskExec.parentFlowInst );
		}
	}

	private void incFlowTaskCountRecursive( JobFlowInstance flowInst ) {
		int[] cnt = flowTaskCountMap.get( flowInst.getKey() );
		cnt[0]++;
		long parentKey = flowInst.getProcessKey();
		// The walk stops at the first process key missing from flowInstMap, which is where the top
		// level flow is.
		JobFlowInstance parentFlow = flowInstMap.get(parentKey);
		if ( parentFlow != null )
			incFlowTaskCountRecursive( parentFlow );
	}

	public void resetTasksToRunCountOfAllParentFlows() {
		for ( Long flowInstKey : flowInstMap.keySet() ) {
			tasksToRunCounterMap.get(flowInstKey).set( flowTaskCountMap.get(flowInstKey)[0] );
		}
	}
	
	public Set<TaskExecution> getStartingTaskExecSet() {
		// The set is built once and cached, so vertices added later are not included.
		if ( startingTaskExecSet == null ) {
			startingTaskExecSet = new HashSet<TaskExecution>();
			for ( TaskExecution taskExec : this.vertexSet() ) {
				if ( this.inDegreeOf(taskExec) == 0 )
			startingTaskExecSet.add( taskExec );
			}
		}
		return startingTaskExecSet;
	}

	public Set<TaskExecution> getEndTaskExecSet() {
		// The set is built once and cached, like the starting set.
		if ( endTaskExecSet == null ) {
			endTaskExecSet = new HashSet<TaskExecution>();
			for ( TaskExecution taskExec : this.vertexSet() ) {
				if ( this.outDegreeOf(taskExec) == 0 )
					endTaskExecSet.add( taskExec );
			}
		}
		return endTaskExecSet;
	}

	public int getRunningTaskCount() {
		return runningTaskCounter.get();
	}
	
	public int getToRunTaskCount() {
		return tasksToRunCounterMap.get(flowInstance.getKey()).get();
	}

	public void unLockUserSession() {
		// The lock is released at most once; after a successful unlock both fields are cleared, so
		// later calls do nothing.
		if ( sessionContext != null && sessionLockObject != null ) {
			try {
				logger.debug("Unlocking SessionContext after executing JobFlowInstance " + flowInstance.getName());
				sessionContext.unlock(sessionLockObject);
				sessionContext = null;
				sessionLockObject = null;
			} catch (Exception e) {
				logger.error("Caught exception when unlocking SessionContext after executing JobFlowInstance " + flowInstance.getName(), e);
			}
		}
	}

	/**
	 * All sub flows and tasks are considered part of the entire flow. When executing a 
	 * job flow, first all sub flows and tasks status are set to UNKNOWN and this flow is set to RUNNING.
	 * This status will be aggregated in {@link #onTaskStatusChange(JobFlowInstance, ExecutionStatus)} and hence propagate to the top level flow.
	 */
	public void beforeExecution() {
	  // The counters are reset here, before any task starts, so the status callbacks count down
	  // from full totals.
	  this.lastExecutionStartTime = System.currentTimeMillis();
		runningTaskCounter.set(0);
		// Reset all flow and task status.
		for ( JobFlowInstance flowInst : flowInstMap.values() ) {
			if ( flowInst == flowInstance )
				flowInstance.setStatus( JobFlowStatus.RUNNING );
			else
				flowInst.setStatus( JobFlowStatus.UNKNOWN );
			tasksToRunCounterMap.get( flowInst.getKey() ).set( flowTaskCountMap.get(flowInst.getKey())[0] );
		}

		// Generate one-time password for tasks to access external library data.
	    UserSessionFactory _userSessionFactory = null;
		UserContextInterface ui = null;

		try {
	        _userSessionFactory = (UserSessionFactory)Spring.lookup("userSessionFactory");
            ui = _userSessionFactory.getLocalUser();
            sessionContext = null;
            sessionLockObject = null;
		} catch ( Exception e ) {
			// If the lookup fails, a user context set for unit tests is used when there is one.
			if ( CredentialHelper.getUserContextForUnitTest() != null )
				ui = CredentialHelper.getUserContextForUnitTest();
			logger.error("Failed to retrieve UserContext for generating one-time password.", e);
		}

		for ( TaskExecution taskExec : this.vertexSet() ) {
			taskExec.task.setExecutionStatus(ExecutionStatus.UNKNOWN);

			int numCredentials = JobFlowExecutor.parseNumCredentialsProperty(taskExec.task);
			// Only tasks that need credentials or a one-time password for generic library data go
			// on to the steps below.
			if ( numCredentials <= 0 && !ExternalLibnameHelper.requireOnetimepwInGenericLibdata(taskExec.task) )
				continue;

			if ( taskExec.task instanceof MvaTask ) {
				if ( numCredentials > 0 )
					taskExec.task.addTaskProperty("num_credentials", numCredentials);
				
				if ( ui == null ) {
					logger.error("Unexpected null UserContext for task " + taskExec.task.getName() + " which requires one-time password.");
				} else {
					// One session lock is taken for the whole flow and is released by
					// unLockUserSession.
					if ( sessionLockObject == null ) {
						try {
							sessionContext = ui.getSessionContext();
				            sessionLockObject = sessionContext.lock("SASIRMServer");
						} catch (Exception e) {
							logger.error("Caught exception when lock SessionContext for generating one-time password.", e);
						}
					}
					logger.debug("Setting UserContext for task " + taskExec.task.getName() + " which requires one-time password.");
					taskExec.task.addTaskProperty("IrmRunningUserContext", ui);
				}
			}
		}

		// This sets the counters to the same values as the loop above.
		resetTasksToRunCountOfAllParentFlows();
	}

	/**
	 * This is called each time the execution status of a task changes.
	 * 
	 * @param parentFlowInst
	 *            the immediate parent flow instance for a task or a child job
	 *            flow
	 * 
	 * @param newTaskStatus
	 *            the new execution status of the task
	 */
	public synchronized JobFlowStatus onTaskStatusChange( JobFlowInstance parentFlowInst, ExecutionStatus newTaskStatus ) {
		// Every flow key in flowInstMap gets a counter in setFlowInstMap, so a null here means the
		// flow is not part of this graph.
		AtomicInteger toRunCounter = tasksToRunCounterMap.get(parentFlowInst.getKey() );
		if ( toRunCounter == null )
			throw new IllegalArgumentException( "Unexpected null running task counter for job flow instance " + parentFlowInst + ".");

		JobFlowStatus newParentFlowStatus = parentFlowInst.getStatus();
		switch (newTaskStatus) {
		case RUNNING:
	    // A RUNNING report only moves a flow out of UNKNOWN, and not while the whole flow is being
	    // cancelled.
	    if ( parentFlowInst.getStatus().equals(JobFlowStatus.UNKNOWN) && !getFlowInstance().getStatus().equals(JobFlowStatus.CANCELING) )
	      newParentFlowStatus = JobFlowStatus.RUNNING;
	    break;
	    
		case COMPLETED_ERROR:
			// If any of the tasks in current flow failed, the current flow is
			// set as ERROR and the other tasks of the same flow are not started.
			if ( getFlowInstance().getStatus().equals(JobFlowStatus.CANCELING) || getFlowInstance().getStatus().equals(JobFlowStatus.CANCELLED) ) {
				// Check whether all running tasks are finished. If yes, set current job flow to cancelled.
				if (getRunningTaskCount() <= 0 )
					newParentFlowStatus = JobFlowStatus.CANCELLED;
			} else {
				// The error is passed up unchanged by the recursion below, so every ancestor up to
				// the top is also marked as an error and has its counter cleared.
				newParentFlowStatus = JobFlowStatus.COMPLETED_ERROR;
				// Mark toRunCounter as 0, so that other tasks are not started.
				toRunCounter.set(0);
			}
      
			break;
			
		case COMPLETED_SUCCESS:
			// All on-going tasks must finish successfully to report a
			// SUCCESS state for the current job flow.
			if ( toRunCounter.decrementAndGet() <= 0 && parentFlowInst.getStatus().equals(JobFlowStatus.RUNNING) ) {
				newParentFlowStatus = JobFlowStatus.COMPLETED_SUCCESS;
			} else if ( getFlowInstance().getStatus().equals(JobFlowStatus.CANCELING) || getFlowInstance().getStatus().equals(JobFlowStatus.CANCELLED) ) {
				// Check whether all running tasks are finished. If yes, set current job flow to cancelled.
				if (getRunningTaskCount() <= 0 )
					newParentFlowStatus = JobFlowStatus.CANCELLED;
			}
			break;

		case OUT_OF_DATE:
			newParentFlowStatus = JobFlowStatus.OUT_OF_DATE;
			break;

		default:
			logger.warn("Unexcepted status " + newTaskStatus);
			break;
		}

		// A process key of -1 marks the top level flow; its status is returned to the caller, not
		// set here.
		long grandParentKey = parentFlowInst.getProcessKey();
		if ( grandParentKey == -1 ) {
			if ( parentFlowInst.isSubFlow() )
				logger.error("Execution status change failed to reach the top level parent flow instance. flow " + parentFlowInst.getName()
						+ "(" + parentFlowInst.getKey() + ") 's getProcessKey()==-1.");

			logger.debug("JobFlowGraph.onTaskStatusChange: The status of top level flow instance " + parentFlowInst + " will be set to " + newParentFlowStatus
					+ " when post processes are finished.");

			// The top level flow instance status is not set here; the new
			// status is returned to the caller.
			return newParentFlowStatus;
		}

		parentFlowInst.setStatus(newParentFlowStatus);
		logger.debug("JobFlowGraph.onTaskStatusChange: The status of subflow instance "
				+ parentFlowInst
				+ " is set to "
				+ newParentFlowStatus);

		JobFlowInstance grandParentFlow = flowInstMap.get(grandParentKey);
		if ( grandParentFlow == null )
			throw new IllegalArgumentException( "Failed to find parent flow instance for key " + grandParentKey + "." );

		// Each level sees the same task status, so the change goes up one ancestor at a time until
		// the top level flow.
		return onTaskStatusChange( grandParentFlow, newTaskStatus );

	}

	/**
	 * Setting execution depth for all tasks using recursion method, the execution depth is calculated by the following rules:
	 * 1) set 0 as default value for all tasks;
	 * 2) set depth of starting points in graph to 1;
	 * 3) from starting points, drill down recursive in graph. If depth of child tasks stored is smaller, then overwrite the old one.
	 * 4) make sure all tasks has been set not equal to 0.
	 */
	public void calculateExecDepth() {
		// Initialize all depths as 0
		for ( TaskExecution taskExec : this.vertexSet() ) {
			taskExec.setExecDepth( 0 );
		}

		// set depth of starting point
		for ( TaskExecution taskExec : this.getStartingTaskExecSet() ) {
			calculateExecDepth( taskExec, 1 );
		}

		// Validate all tasks have been assigned with a valid depth value
		for ( TaskExecution taskExec : this.vertexSet() ) {
			// A depth still at 0 means the task could not be reached from a starting task, which
			// happens only when it sits on a cycle.
			if ( taskExec.getExecDepth() == 0 )
				throw new IllegalArgumentException("Unexpected depth of node " + taskExec + ", depth: " + taskExec.getExecDepth());
		}
	}

	private void calculateExecDepth(TaskExecution taskExec, int newDepth) {
		if ( newDepth > taskExec.getExecDepth() )
			taskExec.setExecDepth( newDepth );
				
		// Successors are only walked once every predecessor has visited this task, so each task
		// receives its longest path depth before passing it on. Example: with paths A-B-D and A-D,
		// D ends at depth 3.
		if ( taskExec.incrementAndGetVisitCountByParent() >= taskExec.getPredecessors().size() )
			for ( TaskExecution succeosor : taskExec.getSuccessors() ) {
				calculateExecDepth(succeosor, taskExec.getExecDepth() + 1);
			}
	}

	/**
	 * The set passed in also serves as the visited set, so a shared successor is walked only once.
	 */
	public static void findAndAppendAllSuccessors(TaskExecution taskExec,
			Set<TaskExecution> set) {
		for (TaskExecution s : taskExec.getSuccessors()) {
			if (set.contains(s)) {
				continue;
			}

			set.add(s);
			findAndAppendAllSuccessors(s, set);
		}
	}

	public static Set<TaskExecution> getAllSuccessors(TaskExecution taskExec) {
	    Set<TaskExecution> set = new HashSet<TaskExecution>();
	    getSuccessorsRecursive(taskExec, set);
	    
	    return set;
	}
	
    private static void getSuccessorsRecursive(TaskExecution taskExec, Set<TaskExecution> set) {
		for (TaskExecution s : taskExec.getSuccessors()) {
			if (set.contains(s)) {
				continue;
			}

			set.add(s);
			getSuccessorsRecursive(s, set);
		}
	}

	public Map<String, SortedSet<String>> getPartialMatchedLibMap() {
	  return partialMatchedLibMap;
	}

	public Map<String, String> getPartialMatchedFileMap() {
    return partialMatchedFileMap;
  }

  public SortedSet<TaskExecution> getSortedTaskSetByExecDepth() {
	    // Tasks the comparator treats as equal collapse into one entry in a TreeSet, so the
	    // comparator has to tell tasks of the same depth apart.
	    SortedSet<TaskExecution> ss = new TreeSet<TaskExecution>(TaskExecution.taskExecComparatorByDepth);
	    ss.addAll(this.vertexSet());
	    return ss;
	}

  public boolean containsDynamicAlwaysExecuteTask() {
    for (TaskExecution taskExec : this.vertexSet()) {
      if (taskExec.task.isAlwaysExecute()) {
        return true;
      }
    }
    
    return false;
  }
}
