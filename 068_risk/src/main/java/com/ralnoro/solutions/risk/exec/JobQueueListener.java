/*
 * Receives each JobQueueEvent fired by a DefaultRiskJobQueue it is registered with.
 */
package com.ralnoro.solutions.risk.exec;

public interface JobQueueListener {

	void queueStatusChanged(JobQueueEvent event);

}
