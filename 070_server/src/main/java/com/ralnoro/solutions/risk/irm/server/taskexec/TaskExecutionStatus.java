/*
 * Holds the outcome of one JobFlowTask run: a success or failure code, plus the server index the
 * task was meant for and the one that actually ran it. All four values are set once in the
 * constructor and read through getters.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

public class TaskExecutionStatus {
	/**
	 * The constructor does not check that a status is one of these two codes.
	 */
	public static final int TASK_EXECUTION_SUCCESS = 0;
	public static final int TASK_EXECUTION_FAILED = 1;
	
	private JobFlowTask _theTask;
	private int _execStatus;
	private int _intendedServerIndex;
	/**
	 * May differ from _intendedServerIndex when the task ran on another server.
	 */
	private int _serverIndex;
	
	public TaskExecutionStatus(JobFlowTask theTaskIn, int executionStatus, int intendedServerIdxIn, int actualServerIdxIn) {
		_theTask = theTaskIn;
		_execStatus = executionStatus;
		_intendedServerIndex = intendedServerIdxIn;
		_serverIndex = actualServerIdxIn;
	}

	public JobFlowTask getTask() {
		return _theTask;
	}

	public int getExecutionStatus() {
		return _execStatus;
	}
	
	public int getIntendedServerIndex() {
		return _intendedServerIndex;
	}

	public int getActualServerIndex() {
		return _serverIndex;
	}
}
