package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;

import java.util.Map;

/**
 * Looks up the project identifiers for an analysis task.
 */
public interface AnalysisTaskToProjectMapper {
    
    /**
     * Returns project identifiers keyed by name for the given analysis task id.
     */
    Map<String, String> getProjectIdentifiersByAnalysisTask(RiskSession session, String taskId) throws Exception;

}
