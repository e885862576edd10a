/*
 * Runs an ordered list of stored-process tasks one after another on the calling thread, sharing
 * one lazily created execution context and a copy of the job parameters among them. run moves a
 * WAITING job through preRun, one runTask per task and postRun, then destroys the context. Each
 * task outcome increments one of four counters, and postRun turns those counters into the job's
 * final status. cancel and run both read the status under the job's monitor, so a job cancelled
 * before it starts is finished by cancel itself and then skipped by run.
 */
package com.ralnoro.solutions.risk.exec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoredProcessJob extends AbstractRiskJob {


	/**
	 * Tasks in run order; addTask points each task back at this job before adding it.
	 */
	private List<StoredProcessJobTask> _tasks = new ArrayList<StoredProcessJobTask>();
	/**
	 * Index of the running task; getProgress treats it as the number of tasks already done, and
	 * after run it equals the task count.
	 */
	private int _currentTask;
	private ExecutionContext _executionContext;
	private ExecutionContextFactory _executionContextFactory;
	/**
	 * Copied into every task before it runs; seeded with JOB_ID at construction, though
	 * setJobParameter or setJobParameters can overwrite that entry.
	 */
	private Map<String,String> _jobParms = new HashMap<String,String>();	
	private static final String JOB_ID_KEY = "JOB_ID";
	private Object _userData;
	/**
	 * Once set, run returns immediately, and postRun treats it as cancellation only if no task
	 * completed normally.
	 */
	boolean _cancelPending=false;
	/**
	 * Tasks ending COMPLETED_WITH_ERRORS; postRun then adds the failure count, so after the job
	 * ends this holds errors and failures together.
	 */
	private int _errorCount=0;
	/**
	 * Tasks ending FAILED, including tasks whose setup or run threw.
	 */
	private int _failureCount=0;
	/**
	 * Tasks ending in any status other than FAILED, COMPLETED_WITH_ERRORS or CANCELED.
	 */
	private int _runCount=0;
	/**
	 * Job parameter key: absent enables cancel, y in any case enables it, and any other value
	 * disables it.
	 */
	public static final String CANCEL_SUPPORTED = "CANCEL_SUPPORTED";
	/**
	 * Tasks that reported CANCELED; even one makes the whole job CANCELED.
	 */
	private int _cancelCount;
	
	public StoredProcessJob() {
		super();
		_jobParms.put(JOB_ID_KEY, getId());
	}
	
	public void addTask(StoredProcessJobTask task) {
		task.setJob(this);
		_tasks.add(task);
	}
	
	public List<StoredProcessJobTask> getTasks() {
		// Returns a copy, so changes to the result do not alter the list run iterates.
		List<StoredProcessJobTask> tasks = new ArrayList<StoredProcessJobTask>(_tasks.size());
		tasks.addAll(_tasks);
		return tasks;
	}
	
	public void setUserData(Object data) {
		_userData = data;
	}
	
	public Object getUserData() {
		return _userData;
	}
	
	public int getErrorCount() {
		return _errorCount;
	}

	public void setJobParameter(String name, String value) {
		_jobParms.put(name, value);
	}
	
	public void setJobParameters(Map<String,String> jobParms) {
		_jobParms.putAll(jobParms);
	}
	
	public Map<String,String> getJobParameters() {
		Map<String, String> jobParms = new HashMap<String,String>();
		jobParms.putAll(_jobParms);
		return jobParms;
	}
	
	private boolean isCancelSupported() {
		if (_jobParms.containsKey(CANCEL_SUPPORTED)) {
			return _jobParms.get(CANCEL_SUPPORTED).equalsIgnoreCase("y") ? true : false;
		}
		// By default, allow cancels.
		return true;
	}
	
	/**
	 * Cancels tasks from last to first while holding the monitor; a job still WAITING is finished
	 * here through postRun as CANCELED, because run will return early and never reach postRun.
	 */
	public void cancel() throws Exception {
		if (!isCancelSupported()) {
			return;
		} 
		_cancelPending=true;
		synchronized(this) {
			log.debug("cancelling job " + this);
			for (int i=_tasks.size()-1;i>=0;i--) {
				_tasks.get(i).cancel();			
			}
			if (getStatus()==ExecutionStatus.WAITING) {
				postRun();
			}
		}

	}
	
	/**
	 * With 4 tasks and the third running (_currentTask 2), this returns 0.5; a finished status
	 * forces 1.0, and a job with no tasks reports 0.
	 */
	public float getProgress() {
        if (_tasks.size() < 1) return (float)0.0;
		float current = _currentTask;
		if (ExecutionStatus.isFinished(getStatus())) current=_tasks.size();
        return current / _tasks.size();
	}

	/**
	 * The factory must be set before the first call; the context is then reused for every task
	 * until cleanup destroys it.
	 */
	public ExecutionContext getExecutionContext() throws Exception {
		if (_executionContext==null) {
			_executionContext = _executionContextFactory.newExecutionContext();
		}
		return _executionContext;
	}
	
	public void setExecutionContextFactory(ExecutionContextFactory factory) {
		_executionContextFactory = factory;
	}

	
	protected void preRun() {
		setStartTime(System.currentTimeMillis());
		setStatus(ExecutionStatus.RUNNING);		
	}
	
	/**
	 * Checks run in priority order. Any canceled task, or a cancel before any normal completion,
	 * gives CANCELED. Failures at least equal to the task count give FAILED. Any error or failure
	 * gives COMPLETED_WITH_ERRORS. Otherwise the status is COMPLETED. Example: 3 tasks with 1
	 * failed and 2 normal give COMPLETED_WITH_ERRORS and an error count of 1.
	 */
	protected void postRun() {
		setEndTime(System.currentTimeMillis());
		ExecutionStatus status = ExecutionStatus.COMPLETED;		
		if (_cancelCount>0 || (_cancelPending && _runCount==0)) {
			status = ExecutionStatus.CANCELED;
		} else if (_failureCount > 0 && _failureCount >= _tasks.size()) {
			status = ExecutionStatus.FAILED;
		} else if (_errorCount > 0 || _failureCount > 0) {
			status = ExecutionStatus.COMPLETED_WITH_ERRORS;
		} 
		_errorCount += _failureCount;
		setStatus(status);		
	}
	
	private void cleanup() {
		if (_executionContext!=null) {
			_executionContext.destroy();
			_executionContext=null;
		}		
	}
	
	
	/**
	 * Hook for subclasses to choose how a finished task's status is read; the default asks the
	 * task itself.
	 */
	protected ExecutionStatus getTaskStatus(StoredProcessRunner task) {
		return task.getStatus();
	}
	
	protected void runTask(StoredProcessRunner task) {
		// Starts as FAILED, so a throw anywhere in setup or run counts as a failure; the throwable
		// is only logged, so later tasks still run.
		ExecutionStatus status = ExecutionStatus.FAILED;
		try {
			fireProgressChanged(_currentTask+1, _tasks.size());
			
			task.setExecutionContext(getExecutionContext());			
			// Each task gets its own copy of the job parameters before its index and count are
			// added on top.
			task.setParameters(getJobParameters());
			// Index is 1-based, matching the progress event: the first of three tasks gets
			// TASK_INDEX 1 and JOB_TASK_COUNT 3.
			task.setParameter("TASK_INDEX", Integer.toString(_currentTask+1));
			task.setParameter("JOB_TASK_COUNT", Integer.toString(_tasks.size()));
			task.run();
			status = getTaskStatus(task);
		} catch (Throwable t) {
			log.error(t,t);
		}
		if (status==ExecutionStatus.FAILED) _failureCount++;
		else if (status==ExecutionStatus.COMPLETED_WITH_ERRORS) _errorCount++;
		else if (status==ExecutionStatus.CANCELED) {_cancelCount++;}
		else _runCount++;
	}

	public void run() {
		if (_cancelPending) {
			return;
		}
		if (_tasks.size() < 1) {
			// An empty job is rejected rather than reported as completed.
			throw new IllegalArgumentException("No tasks defined");
		}
		synchronized (this) {
			// A job already finished by cancel is no longer WAITING and is not run.
			if (getStatus() != ExecutionStatus.WAITING) return;
		}
		preRun();
		for (_currentTask=0;_currentTask< _tasks.size(); _currentTask++) {
			runTask(_tasks.get(_currentTask));
		}
		postRun();
		cleanup();
	}

}
