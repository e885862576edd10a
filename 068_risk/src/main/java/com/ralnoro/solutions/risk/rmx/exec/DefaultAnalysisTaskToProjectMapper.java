/*
 * Maps analysis task codes to project identifiers by running a named code bundle with the
 * component as its APPLICATION argument. Both setters must be called before use. If the bundle
 * fails to load, is null, or has a blank result query, it returns an empty map instead of an
 * error.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.BundleLoader;
import com.ralnoro.risk.common.mva.SasCodeBundle;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultAnalysisTaskToProjectMapper implements AnalysisTaskToProjectMapper, SasCodeExecutorAware {

    private static final String PROJECT_ID_BY_ANALYSIS_TYPE_RETRIEVER = "projectIdByAnalysisTypeRetriever";

    private SasCodeExecutor _executor;

    private BundleLoader _bundleLoader;

    /**
     * @see com.ralnoro.solutions.risk.rmx.exec.AnalysisTaskToProjectMapper#getProjectIdentifiersByAnalysisTask(com.ralnoro.risk.common.RiskSession,
     *      java.lang.String)
     */
    public Map<String, String> getProjectIdentifiersByAnalysisTask( RiskSession s, String component ) throws Exception {
        Map<String, String> result = new HashMap<String, String>();

        SasCodeBundle projectIdRetriever = null;

        try {
            projectIdRetriever = _bundleLoader.loadBundle(PROJECT_ID_BY_ANALYSIS_TYPE_RETRIEVER);
        } catch (Exception e) {
            return result;
        }

        if (projectIdRetriever == null) {
            return result;
        }

        String query = projectIdRetriever.getResultQuery();
        // A result query of only whitespace counts as absent.
        if (query == null || query.trim().length() < 1) {
            return result;
        }

        Map<String, Object> args = new HashMap<String, Object>();
        args.put("APPLICATION", component);

        // Execution errors are not caught here and pass to the caller.
        List<Map<String, Object>> resultRows = _executor.executeWithTableResult(s, PROJECT_ID_BY_ANALYSIS_TYPE_RETRIEVER, args);
        for (Map<String, Object> resultRow : resultRows) {
            String projectId = (String) resultRow.get("rd_project_id");
            String analysisTaskCode = (String) resultRow.get("configuration_type_cd");
            // Keyed by configuration type code; if two rows share a code, the later row's project
            // id replaces the earlier one.
            result.put(analysisTaskCode, projectId);
        }

        return result;
    }

    public void setBundleLoader( BundleLoader bundleLoader ) {
        _bundleLoader = bundleLoader;
    }

    /**
     * @see com.ralnoro.risk.common.mva.SasCodeExecutorAware#setSasCodeExecutor(com.ralnoro.risk.common.mva.SasCodeExecutor)
     */
    public void setSasCodeExecutor( SasCodeExecutor executor ) {
        _executor = executor;
    }

}
