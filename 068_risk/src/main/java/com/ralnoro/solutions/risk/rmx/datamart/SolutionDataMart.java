package com.ralnoro.solutions.risk.rmx.datamart;

import java.util.List;
import java.util.Map;

/**
 * Handles the solution enrichment data mart (SEDM).
 */
public interface SolutionDataMart {
	
	/**
	 * Gets all configuration sets associated to config versions for a particular 
	 * component.
	 * 
	 * @param session a valid <code>RiskSession</code>.
	 * @param component the component; may be <code>null</code>.
	 * @return the possible configuration sets for a component.
	 * @throws Exception if an error occurs.
	 */
	public List<Map<String,Object>> getConfigurationSetsForComponent(com.ralnoro.risk.common.RiskSession session,
			String component)
			throws Exception;
    
    /**
     * Get configurations for a config set and component
     * @param session a valid <code>RiskSession</code>.
     * @param configSet The config set.
     * @param component The component.
     * @return the possible configurations for the configuration set and component
     * @throws Exception if an error occurs.
     */
    public List<Map<String,Object>> getConfigurationForConfigSetAndComponent(com.ralnoro.risk.common.RiskSession session,
            String configSet, String component)
            throws Exception;

	/**
	 * Gets the run date of the solution data mart
	 * 
	 * @param session a valid session.
	 * @return map with the run date
	 * @throws Exception if an error occurs.
	 */
	public Map<String, Object> getRunDate(com.ralnoro.risk.common.RiskSession session) throws Exception;
}
