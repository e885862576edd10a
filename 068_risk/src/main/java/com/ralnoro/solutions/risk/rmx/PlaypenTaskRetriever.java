package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.meta.MetaDescriptor;

import java.util.List;
import java.util.Map;

public interface PlaypenTaskRetriever {
    /**
     * Retrieve all of the analysis tasks as meta descriptors for use in a
     * playpen's analyze tree.
     * 
     * @param session
     * @param playpen
     */
    List<MetaDescriptor> getAnalysisTasks(RiskSession session, Playpen playpen)
            throws Exception;

    /**
     * Retrieve all of the configuration tasks as meta descriptors for use in a
     * playpen's configure tree.
     * 
     * @param session
     * @param playpen
     */
    List<MetaDescriptor> getConfigurationTasks(RiskSession session, Playpen playpen)
            throws Exception;

    /**
     * Retrieve all reporting tasks as meta descriptors for use in a playpen's
     * report tree.
     * 
     * @param session
     * @param playpen
     */
    List<MetaDescriptor> getReportTasks(RiskSession session, Playpen playpen)
            throws Exception;

    /**
     * Retrieve a list of the macro variables contained within report/analysis
     * templates, filtered by the type of job being executed.
     * 
     * @param userSession
     * @param playpen
     * @param taskId
     * @param type:
     *            specify ANALYSIS, REPORT or DEFAULT
     */
    List<Map<String, Object>> getAnalysisTaskRequirements(
            RiskSession userSession, Playpen playpen, String taskId, String type)
            throws Exception;

    /**
     * Retrieve the list of RiskReporter inputs for this task. If none, it will
     * be an empty list.
     * 
     * @param session
     * @param playpen
     * @param taskId
     * @param type:
     *            specify ANALYSIS, REPORT or DEFAULT
     */
    List<Map<String, Object>> getRrInputs(RiskSession session,
            Playpen playpen, String taskId, String type) throws Exception;

    /**
     * Values for one RiskReporter input, named by rrInput, filtered by the same job type as
     * getRrInputs.
     */
    List<Map<String, Object>> getRrInputValues(RiskSession session,
            Playpen playpen, String taskId, String type, String rrInput)
            throws Exception;
}
