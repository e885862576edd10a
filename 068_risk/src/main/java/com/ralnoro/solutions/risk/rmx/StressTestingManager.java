package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;

/**
 * VAR Report manager to perform business operations related to Stress testing and scenarios.
 */
public interface StressTestingManager
{
	/**
	 * Represents a non associated portfolio group as part of a saved stress test.
	 */
    int NO_PORTFOLIO_GROUP = -1;

	/**
	 * Returns the stress test details specified.
	 * @param session
	 * @param entity
	 * @param name  Stress test name
	 * @return The stress test definition as a map.
	 * @throws Exception
	 */
	public Map<String, Object> getStressTest(RiskSession session, String entity, String name) throws Exception;

    /**
     * Set the stress test in the database.
     * @param session risk session
	 * @param name      Stress test name.
	 * @param portfolioGroupId  Portfolio group, or {@link #NO_PORTFOLIO_GROUP} for none
	 * @param scenarios         List of scenario IDs.
	 * @param allowableLOB      List of lines of business allowed in the test.
	 * @param description       Description.
     * @return Stress test information {key:values} including the Stress test ID.
     * @throws Exception
     */
    public Map<String, Object> setStressTest(RiskSession session, String name, int portfolioGroupId, List<Integer> scenarios,
                               List<String> allowableLOB, String description) throws Exception;

    /**
     * Deletes the specified stress test.
     * @param session risk session
     * @param name StressTest name.
     * @throws Exception
     */
    public void deleteStressTest(RiskSession session, String name) throws Exception;

    /**
     * Return the scenarios that are not allowed for the portfolio group(s) and/or volatility factors defined.
     * @param session    The risk session.
     * @param name      The stress test being used for evaluation.
     * @return  List of scenarios excluded, as map.
     */
    public List<Map<String, Object>> getDisallowedScenarios(RiskSession session, String name) throws Exception;

    /**
     * <p>Reads the entire contents of the specified ScenarioDataSet</p>
     * <p>The ScenarioDataSet is accessed by following the logic below:</p>
     * <ol>
     * <li>Attempt to find the relation by matching the Dataset Name</li>
     * <li>If the ScenarioDataSet cannot be found, access the ScenarioDataSet by library reference</li>
     * </ol>
     * @param session the session
     * @param dataSetName the dataset name
     * @return the contents of the ScenarioDataSet
     * @throws Exception in error
     */
    List<Map<String, Object>> readScenarioDataSet(RiskSession session, String dataSetName) throws Exception;

    /**
     * Closes the specified ScenarioDataSet.
     */
    void closeScenarioDataSet(RiskSession session, String dataset) throws Exception;

	/**
	 * Returns the given filters for the given cx. Depending on the restrictVAR the return will have different information.
	 *    
	 * @param session The risk session.
	 * @param cx the computational context.
	 * @param portfolioGroup the portfolioGroup, can be null for none.
	 * @param pool the pool.   
	 * @param restrictVAR the VAR restriction type that defines what the result will be. 
	 * @return A string representing the filters available.
	 * @throws Exception In error.
	 */
	public String getPortfolioFilters(RiskSession session, String cx, String portfolioGroup, String pool, String restrictVAR) throws Exception;
}
