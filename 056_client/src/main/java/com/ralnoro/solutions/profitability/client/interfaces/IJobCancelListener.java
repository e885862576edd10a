package com.ralnoro.solutions.profitability.client.interfaces;

import org.eclipse.core.runtime.IStatus;

/**
 * IStatus listener to handle features relate to cancellation of a job.
 *
 */
public interface IJobCancelListener {
	/**
	 * Receives the status of the job whose cancellation was requested.
	 */
	void jobCancelled(IStatus status);
}
