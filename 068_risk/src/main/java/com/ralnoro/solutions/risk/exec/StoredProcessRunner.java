/*
 * Declares a runnable stored-process execution that takes an execution context and string
 * parameters before running, then reports status, exceptions, timings and prompts, with status
 * listeners and cancellation.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.prompts.PromptValuesInterface;

import java.util.Map;

public interface StoredProcessRunner extends Runnable {
	public void cancel();
	public void setExecutionContext(ExecutionContext context);
	public ExecutionStatus getStatus();
	public String getId();
	public Exception[] getExceptions();
	public long getStartTime();
	public long getEndTime();
	public void setParameters(Map<String,String> parms);
	public void setParameter(String name, String value);
	public PromptValuesInterface getPrompts();
	public void addStatusListener(ExecutionStatusListener l);
	public void removeStatusListener(ExecutionStatusListener l);
}
