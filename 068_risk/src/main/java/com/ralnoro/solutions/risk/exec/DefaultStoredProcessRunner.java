/*
 * Runs one stored process to an ExecutionStatus and tells listeners of each change. run gets the
 * executable object from the factory and sets prompts, a TASK_ID and parameters. It then executes
 * the object, waits, maps its state and condition code to a status, and destroys the execution.
 * cancel may be called from another thread at any time: it flags the run and aborts a started
 * execution. run then reports CANCELED unless a finished status was already reached. Status only
 * moves forward, and once finished it never changes.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;

import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultStoredProcessRunner implements StoredProcessRunner {

	private PathUrl _path;
	/**
	 * Generated from a VMID, so ids are unique across JVMs as well as within this one.
	 */
	private String _id;
	private PromptValuesInterface _prompts;
	/**
	 * Runs start as WAITING; the start and end times stay -1 until RUNNING and a finished status
	 * are set.
	 */
	ExecutionStatus _status = ExecutionStatus.WAITING;
	private boolean _cancelPending;
	private Execution2Interface _execution;
	private static Logger log = Logger
			.getLogger(DefaultStoredProcessRunner.class);
	private Exception[] _exceptions;
	private long _startTime = -1, _endTime = -1;
	private Map<String, String> _parameters = new java.util.concurrent.ConcurrentHashMap<String, String>();
	private ExecutionContext _executionContext;
	private List<ExecutionStatusListener> _taskListeners = new ArrayList<ExecutionStatusListener>();
	/**
	 * Must be set before run; without it getStoredProcess throws and run ends FAILED.
	 */
	private StoredProcessExecutorFactory _storedProcessExecutionFactory;

	public DefaultStoredProcessRunner(PathUrl path, PromptValuesInterface prompts) {
		if (path == null)
			throw new IllegalArgumentException("Path cannot be null");
		_path = path;
		_prompts = prompts;
		_id = new VMID().toString();
	}

	public void setExecutionContext(ExecutionContext context) {
		_executionContext = context;
	}

	public ExecutionContext getExecutionContext() {
		return _executionContext;
	}

	/**
	 * Goes through setParameter, so entries with null values are dropped rather than failing.
	 */
	public void setParameters(Map<String, String> parameters) {
		for (Map.Entry<String, String> entry : parameters.entrySet())
			setParameter(entry.getKey(), entry.getValue());
	}

	public Map<String, String> getParameters() {
		return _parameters;
	}

	public PromptValuesInterface getPrompts() {
		return _prompts;
	}

	public void setParameter(String name, String value) {
		// Null values are skipped because ConcurrentHashMap rejects them.
		if (value != null)
			_parameters.put(name, value);
	}

	public String getId() {
		return _id;
	}

	public void addStatusListener(ExecutionStatusListener listener) {
		if (listener == null)
			return;

		// Duplicates are ignored, so each registered listener hears of each change once.
		if (!_taskListeners.contains(listener))
			_taskListeners.add(listener);
	}

	public void removeStatusListener(ExecutionStatusListener listener) {
		if (listener == null)
			return;

		if (_taskListeners.contains(listener))
			_taskListeners.remove(listener);
	}

	protected void fireStatusChanged(ExecutionStatus status) {
		// Copied first so listeners may unregister during the callback, as DefaultRiskJobQueue
		// does on completion; an exception from one listener is logged and the rest are still
		// called.
		List<ExecutionStatusListener> listeners = new ArrayList<ExecutionStatusListener>(
				_taskListeners);
		for (ExecutionStatusListener listener : listeners) {
			try {
				listener.statusChanged(this, status);
			} catch (Exception e) {
				log.error(e, e);
			}
		}

	}

	protected void setStatus(ExecutionStatus status) {
		// Ignores repeats and every change once finished, so the first finished status wins and
		// later ones are dropped.
		if (_status != status && !ExecutionStatus.isFinished(_status)) {
			if (ExecutionStatus.RUNNING == status) {
				_startTime = System.currentTimeMillis();
			} else if (ExecutionStatus.isFinished(status))
				_endTime = System.currentTimeMillis();
			_status = status;
			fireStatusChanged(_status);
		}

	}

	public void run() {
		// Reported before the cancel check, so even a run cancelled in advance passes through
		// RUNNING before CANCELED.
		setStatus(ExecutionStatus.RUNNING);
		ExecutionStatus status = null;
		if (!_cancelPending) {
			try {
				StoredProcess2Interface storedProcessExec = getStoredProcess(_executionContext, _path);
				configureStoredProcessExecution(storedProcessExec);
				// The second check means a cancel that arrives during lookup and configuration
				// still keeps the execution from starting.
				if (!_cancelPending) {
					// Assigned under the same lock that cancel takes before reading it.
					synchronized (this) {
						log.debug("Running " + _path);
						_execution = storedProcessExec.execute(false, null,
								false, null);
					}

					// Blocks this pool thread until the stored process execution completes.
					_execution.waitForCompletion();
					if (log.isDebugEnabled()) {
						log.debug(_execution.readSASLog(1, -1));
					}

					log.debug("Execution of " + _path + " finished.");

					// Kept for getExceptions, and logged only when debug is on.
					_exceptions = (Exception[]) (Object) _execution.getExceptions();

					if (log.isDebugEnabled() && _exceptions != null) {
						for (Exception e : _exceptions) {
							log.error(e, e);
						}
					}

					// Also destroys and clears _execution, so the destroy below is skipped on this
					// path.
					status = getStatus(_execution);
					setStatus(status);
				}

			} catch (Throwable t) {
				log.error(t, t);
				status = ExecutionStatus.FAILED;
			}
		}

		// Applies when no finished status was reached: a cancel before execution leaves status
		// null, which becomes CANCELED, while a FAILED from an exception stays FAILED.
		if (_cancelPending && !ExecutionStatus.isFinished(status))
			status = ExecutionStatus.CANCELED;
		try {
			if (_execution != null)
				_execution.destroy();
		} catch (Throwable t) {
			log.error(t, t);
		}
		// A no-op when run already set this status after execution; otherwise it reports FAILED or
		// CANCELED.
		setStatus(status);
		log.debug("Status is " + _status);
	}

	public synchronized void cancel() {
		log.debug("Cancelling " + _path);
		// run checks this flag before lookup and again before execution, so a cancel that arrives
		// first keeps the stored process from starting.
		_cancelPending = true;
		if (_execution != null)
			try {
				_execution.abort();
			} catch (Throwable t) {
				log.error(t, t);
				// Set through setStatus, so listeners are notified and an outcome already reported
				// stays; once FAILED is set, the next setStatus call in run does nothing.
				setStatus(ExecutionStatus.FAILED);
			}
	}

	public ExecutionStatus getStatus() {
		return _status;
	}

	public void setStoredProcessExecutionFactory(
			StoredProcessExecutorFactory factory) {
		_storedProcessExecutionFactory = factory;
	}

	public StoredProcess2Interface getStoredProcess(ExecutionContext context,
			PathUrl pathUrl) throws Exception {
		return _storedProcessExecutionFactory.getStoredProcess(context, pathUrl);
	}

	protected void setParameter(StoredProcess2Interface storedProcessExec,
			String parmName, String parmValue) throws Exception {
		storedProcessExec.setParameterValue(parmName, parmValue);
	}
	
	protected void configureStoredProcessExecution(StoredProcess2Interface storedProcessExec) throws Exception {
		// set prompt values
		if (_prompts != null) {
			storedProcessExec.setPromptValues(_prompts);
		}
		// Passes the runner's id to the stored process as TASK_ID.
		setParameter(storedProcessExec, "TASK_ID", this.getId());
		// set other parameters
		if (_parameters != null) {
			Iterator<Map.Entry<String, String>> iter = _parameters.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = iter.next();
				String key = entry.getKey();
				String value = entry.getValue();
				setParameter(storedProcessExec, key, value);
			}
		}
	}
	

	// maps the stored process execution state codes to an ExecutionStatus
	protected ExecutionStatus convertStatus(int status) {
		// Traced: code 2 or 4 gives FAILED, 1 gives RUNNING, and any code not listed, such as 3,
		// gives COMPLETED, which getStatus then checks against the condition code.
		switch (status) {
		case 2:
		case 4:
			return ExecutionStatus.FAILED;
		case 6:
			return ExecutionStatus.CANCELED;
		case 7:
			return ExecutionStatus.WAITING;
		case 1:
			return ExecutionStatus.RUNNING;
		default:
			return ExecutionStatus.COMPLETED;
		}

	}

	protected ExecutionStatus getStatus(Execution2Interface execution)
			throws Exception {
		int stpStatus = execution.getStatus();
		ExecutionStatus status = convertStatus(stpStatus);
		// Only COMPLETED is refined: condition code 9999 gives FAILED, 0, 1 or 4 keep COMPLETED,
		// and any other, such as 8, gives COMPLETED_WITH_ERRORS.
		if (status == ExecutionStatus.COMPLETED) {
			int sascc = execution.getSASConditionCode();
			log.debug("sascc is " + sascc);
			if (sascc == 9999)
				status = ExecutionStatus.FAILED;
			else if (sascc != 0 && sascc != 1 && sascc != 4) {
				status = ExecutionStatus.COMPLETED_WITH_ERRORS;
			}
		}

		if (_execution != null){
			_execution.destroy();
			_execution = null;
		}

		return postProcess(status);
	}

	/**
	 * Hook for subclasses to adjust the final status; the default returns it unchanged.
	 */
	protected ExecutionStatus postProcess(ExecutionStatus status) {
		return status;
	}

	public Exception[] getExceptions() {
		return _exceptions;
	}

	public long getStartTime() {
		return _startTime;
	}

	public long getEndTime() {
		return _endTime;
	}

}
