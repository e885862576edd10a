package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * This is the interface for the callback when an object is done running.
 */
public interface ScheduledTaskExecutionStatusInterface {
	
	/**
	 * Called once a task finishes, with its success flag and server indexes.
	 */
	public void taskExecutionStatus(TaskExecutionStatus status);
}
