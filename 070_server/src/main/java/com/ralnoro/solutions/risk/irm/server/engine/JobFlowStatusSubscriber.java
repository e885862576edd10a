/*
 * Callback contract that is passed a job flow instance's key and status when its execution
 * completes.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;

public interface JobFlowStatusSubscriber {

	void onExecutionComplete(long instanceKey, JobFlowStatus status);
}
