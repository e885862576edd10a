/*
 * A runnable unit of work that a queue submits to an executor; it reports status and progress to
 * listeners and offers cancellation, timing, progress and its execution context.
 */
package com.ralnoro.solutions.risk.exec;

public interface RiskJob extends Runnable {

	void addProgressListener(ProgressListener<RiskJob> listener);
	
	void addStatusListener(ExecutionStatusListener listener);
	
	void cancel() throws Exception;

	long getEndTime();

	long getStartTime();

	String getId();

	String getName();
	
	ExecutionStatus getStatus();

	float getProgress();

	void removeProgressListener(ProgressListener<RiskJob> listener);
	
	void removeStatusListener(ExecutionStatusListener listener);
	
	ExecutionContext getExecutionContext() throws Exception;
}
