/*
 * Declares a risk job queue that accepts jobs (failing when no executor is available), tracks
 * listeners and the current execution, and can be suspended or resumed.
 */
package com.ralnoro.solutions.risk.exec;

import java.util.List;

public interface RiskJobQueue {
	public List<RiskJob> getJobs();
	public void addQueueListener(JobQueueListener listener);
	public void removeQueueListener(JobQueueListener listener);
	public void addJob(RiskJob job) throws ExecutorNotAvailableException;
	public RiskJob getCurrentExecution();
	public int getJobCount();
	public void suspend();
	public void resume();
	public boolean isSuspended();
}
