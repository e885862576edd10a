/*
 * Declares registering a job under a user key and deregistering it by id.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.exec.RiskJob;

public interface JobRegistry {
	public void registerJob(String userKey, RiskJob job) throws Exception;
	public void deregisterJob(String jobId) throws Exception;
}
