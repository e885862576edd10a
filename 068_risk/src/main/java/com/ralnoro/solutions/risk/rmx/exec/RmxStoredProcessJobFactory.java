/*
 * Builds an RmxStoredProcessJob for a session from task paths, a list of per-task parameter maps
 * and job-level parameters.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.List;
import java.util.Map;

public interface RmxStoredProcessJobFactory {

    RmxStoredProcessJob createJob(RiskSession session, List<PathUrl> tasks, List<Map<String, String>> taskParamsList, Map<String, String> jobParams) throws Exception;
}
