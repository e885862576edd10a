package com.ralnoro.solutions.profitability.client.interfaces;

import org.eclipse.core.runtime.IStatus;

/**
 * IStatus listener to handle features relate to the completion of a job.
 *
 */
public interface IJobCompletionListener {
	/**
	 * Receives the final status of the job once it has completed.
	 */
	void jobCompleted(IStatus status);	
}
