/*
 * Creates a publish stored-process runner from a secured session and a job id.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.StoredProcessRunner;

public interface PublishTaskFactory {

	StoredProcessRunner newPublishTask(RiskSession securedRiskSession, String jobId);
}
