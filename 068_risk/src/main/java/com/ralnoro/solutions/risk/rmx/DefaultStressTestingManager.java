/*
 * Reads, writes and deletes stress-test analysis configurations and scenario data sets through MVA
 * actions. Each configuration method first calls getPlaypen, which fails unless the session state
 * manager reports an open playpen. Those methods also escape their string arguments with
 * SubmitUtils.escapeForMacroArgument. Lists travel to the actions as space-separated strings:
 * setStressTest joins its portfolio keys and scenarios with single spaces, and the normalise
 * helpers split the returned portfolio_rks, selected_scenarios and filter_ids strings back into
 * lists. The scenario data-set methods skip the playpen check and require only a non-empty
 * data-set name.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* Default implementation of the StressTestingManager interface.
*
*/
public class DefaultStressTestingManager extends MvaBridge implements StressTestingManager
{
    private static final String ANALYSIS_CONFIG_GETTER = "analysis_config/configGetter";
    private static final String ANALYSIS_CONFIG_SETTER = "analysis_config/configSetter";
    private static final String ANALYSIS_CONFIG_DELETER = "analysis_config/configDeleter";
    private static final String DISALLOWED_SCENARIOS_RETRIEVER = "analysis_config/disallowedScenariosRetriever";
    private static final String SCENARIOS_RETRIEVER = "analysis_config/scenariosRetriever";
    private static final String SCENARIOS_DISMISSER = "analysis_config/scenariosDismisser";
    private static final String PORTFOLIO_FILTERS_RETRIEVER = "analysis_config/portfolioFiltersRetriever";

    /**
     * Consulted only by getPlaypen and supplied through setSessionStateManager; it must be set
     * before any configuration method runs.
     */
    private SessionStateManager _sessionStateManager;
    
    /**
     * Throws IllegalStateException with the message key rmx.no.playpen.open when no playpen is
     * open. Callers discard the returned playpen and use the call only as this guard.
     */
    private Playpen getPlaypen(RiskSession session)
        throws Exception
    {
        Playpen playpen = _sessionStateManager.getPlaypenContext(session);

        if (playpen == null)
            throw new IllegalStateException("rmx.no.playpen.open");

        return playpen;
    }

    /**
     * Rewrites the three list columns in place and returns the same map, so the caller's row is
     * modified.
     */
    private Map<String, Object> normalizeOutputLists(Map<String, Object> output)
    {
        addNormalizedOutputIntegerList(output, "portfolio_rks");
        addNormalizedOutputStringList(output, "selected_scenarios");
        addNormalizedOutputStringList(output, "filter_ids");

        return output;
    }

    private void addNormalizedOutputIntegerList(Map<String, Object> output, String key)
    {
        String value = (String)output.get(key);

        // A missing or null column is left untouched rather than replaced by an empty list.
        if (value != null)
        {
            List<Integer> useValues = new ArrayList<Integer>();

            // Splitting on a single space leaves empty strings wherever spaces repeat or lead, and
            // the length check drops them. For example, "12  7" splits into "12", "", "7" and
            // becomes [12, 7]. new Integer throws NumberFormatException on a non-numeric token, so
            // this column must hold only integers and spaces.
            String[] values = value.split(" ");

            for (int i = 0; i < values.length; ++i)
            {
                if (values[i].length() > 0)
                   useValues.add(new Integer(values[i]));
            }

            output.put(key, useValues);
        }
    }

    /**
     * Uses the same splitting rule as the integer version but keeps the tokens as strings, so "a
     * b" becomes ["a", "b"].
     */
    private void addNormalizedOutputStringList(Map<String, Object> output, String key)
    {
        String value = (String)output.get(key);

        if (value != null)
        {
            List<String> useValues = new ArrayList<String>();

            String[] values = value.split(" ");

            for (int i = 0; i < values.length; ++i)
            {
                if (values[i].length() > 0)
                    useValues.add(values[i]);
            }

            output.put(key, useValues);
        }
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.StressTestingManager#getStressTest(com.ralnoro.risk.common.RiskSession, java.lang.String, java.lang.String)
    */
    public Map<String, Object> getStressTest(RiskSession session, String configurationTypeCode,
        String outputScenarioAnalysisDataset)
        throws Exception
    {
        getPlaypen(session);

        Map<String, Object> args = new HashMap<String, Object>();

        args.put("CONFIGURATION_TYPE_CD", SubmitUtils.escapeForMacroArgument(configurationTypeCode));

        // A null output data-set name is replaced by an empty string before it is escaped.
        if (outputScenarioAnalysisDataset == null)
            outputScenarioAnalysisDataset = "";

        args.put("OUT_SCENARIOS_DATASET", SubmitUtils.escapeForMacroArgument(outputScenarioAnalysisDataset));

        List<Map<String, Object>> results =
            executeWithTableResult(session, ANALYSIS_CONFIG_GETTER, args);

        // Returns null when the getter yields no rows; otherwise only the first row is used, after
        // its list columns are normalised.
        if (results == null || results.size() == 0)
            return null;
        
        return normalizeOutputLists(results.get(0));
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.StressTestingManager#setStressTest(com.ralnoro.risk.common.RiskSession, java.lang.String, int, java.util.List, java.util.List, java.lang.String)
    */
    public Map<String, Object> setStressTest(RiskSession session, String configurationTypeCode,
        int portfolioGroupRK, List<Integer> portfolioRKs,
        List<String> selectedScenarios, String scenariosDataset)
        throws Exception
    {
        getPlaypen(session);

        Map<String, Object> args = new HashMap<String, Object>();

        args.put("CONFIGURATION_TYPE_CD", SubmitUtils.escapeForMacroArgument(configurationTypeCode));
        // The group key is sent as an Integer and is not escaped.
        args.put("PORTFOLIO_GROUP", portfolioGroupRK);

        // Joins the keys with single spaces, the inverse of addNormalizedOutputIntegerList: [3, 5]
        // becomes "3 5", and an empty list becomes an empty string. The 1000 is only the builder's
        // initial capacity.
        StringBuilder combinedRKsBuffer = new StringBuilder(1000);

        for (Integer rk : portfolioRKs)
        {
            if (combinedRKsBuffer.length() != 0)
                combinedRKsBuffer.append(' ');

            combinedRKsBuffer.append(rk.toString());
        }

        String combinedRKs = combinedRKsBuffer.toString();

        // The joined keys are sent unescaped, unlike the scenario string below.
        args.put("PORTFOLIO_RKS", combinedRKs);

        // Scenarios are joined the same way, and the whole string is then escaped as one argument.
        StringBuilder combinedScenariosBuffer = new StringBuilder(1000);

        for (String scen : selectedScenarios)
        {
            if (combinedScenariosBuffer.length() != 0)
                combinedScenariosBuffer.append(' ');

            combinedScenariosBuffer.append(scen);
        }

        String combinedScenarios = combinedScenariosBuffer.toString();

        args.put("SELECTED_SCENARIOS", SubmitUtils.escapeForMacroArgument(combinedScenarios));
        args.put("IN_SCENARIOS_DATASET", SubmitUtils.escapeForMacroArgument(scenariosDataset));

        // The setter's single result map gets its list columns normalised the same way as in
        // getStressTest.
        Map<String, Object> results =
            executeWithMapResult(session, ANALYSIS_CONFIG_SETTER, args);

        return normalizeOutputLists(results);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.StressTestingManager#deleteStressTest(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */
    public void deleteStressTest(RiskSession session, String configurationTypeCode)
        throws Exception
    {
        getPlaypen(session);

        Map<String, Object> args = new HashMap<String, Object>();

        args.put("CONFIGURATION_TYPE_CD", SubmitUtils.escapeForMacroArgument(configurationTypeCode));

        execute(session, ANALYSIS_CONFIG_DELETER, args);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.StressTestingManager#getDisallowedScenarios(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */
    public List<Map<String, Object>> getDisallowedScenarios(RiskSession session, String configurationTypeCode)
        throws Exception
    {
        getPlaypen(session);

        Map<String, Object> args = new HashMap<String, Object>();

        args.put("CONFIGURATION_TYPE_CD", SubmitUtils.escapeForMacroArgument(configurationTypeCode));

        return executeWithTableResult(session, DISALLOWED_SCENARIOS_RETRIEVER, args);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.StressTestingManager#getPortfolioFilters(com.ralnoro.risk.common.RiskSession, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
    */
    public String getPortfolioFilters(RiskSession session, String configurationTypeCode,
        String mainGroupPortFilterGroupRK, String portfolioFilterIDs, String
        liqReservePortFilterGroupRK)
        throws Exception
    {
        getPlaypen(session);

        Map<String, Object> args = new HashMap<String, Object>();

        args.put("CONFIGURATION_TYPE_CD", SubmitUtils.escapeForMacroArgument(configurationTypeCode));
        args.put("MAIN_GROUP_PF_RK", SubmitUtils.escapeForMacroArgument(mainGroupPortFilterGroupRK));
        args.put("PF_FILTER_IDS", SubmitUtils.escapeForMacroArgument(portfolioFilterIDs));
        args.put("LIQ_RESERVE_GROUP_RK", SubmitUtils.escapeForMacroArgument(liqReservePortFilterGroupRK));

        // Returns the "value" column of the portfolio-filter action's single result, cast to
        // String.
        String results = (String)executeWithSingleResult(session,
            PORTFOLIO_FILTERS_RETRIEVER, args, "value");

        return results;
    }

    public void setSessionStateManager(SessionStateManager manager)
    {
        _sessionStateManager = manager;
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.StressTestingManager#readScenarioDataSet(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */
    public List<Map<String, Object>> readScenarioDataSet(RiskSession session, String dataSet)
            throws Exception
    {
        // A null or empty name is rejected with RmxException before any action runs; no open
        // playpen is required here.
        if (dataSet != null && dataSet.length()>0)
        {
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("TABLE", SubmitUtils.escapeForMacroArgument(dataSet));
            return executeWithTableResult(session, SCENARIOS_RETRIEVER, args);
        }
        else
            throw new RmxException("Scenario data set does not exist:- " + dataSet);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.StressTestingManager#closeScenarioDataSet(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */
    public void closeScenarioDataSet(RiskSession session, String dataSet)
            throws Exception
    {
        // Uses the same name check as readScenarioDataSet before the data set is dismissed.
        if (dataSet != null && dataSet.length()>0)
        {
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("TABLE", SubmitUtils.escapeForMacroArgument(dataSet));
            execute(session, SCENARIOS_DISMISSER, args);
        }
        else
            throw new RmxException("Scenario data set does not exist:- " + dataSet);
    }
}
