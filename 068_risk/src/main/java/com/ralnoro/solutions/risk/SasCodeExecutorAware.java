package com.ralnoro.solutions.risk;

/**
 * interface to allow injection of the SasCodeExecutor implementation for the underlying
 * SAS backend technology.
 */
public interface SasCodeExecutorAware {
	/**
	 * Called to inject the executor; implementations hold it for their SAS backend calls.
	 */
	public void setSasCodeExecutor(SasCodeExecutor executor);
}
