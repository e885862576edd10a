package com.ralnoro.solutions.risk.rmx.datamart;

import java.util.List;
import java.util.Map;

/**
 * Handles the private dataset (Private Solution Data Mart).
 */
public interface PrivateSolutionDataMart {

    /**
     * Gets the configuration entries of the PSDM
     * 
     * @return table of configuration entries
     * @throws Exception if an error occurs.
     */
    List<Map<String, Object>> getConfiguration(com.ralnoro.risk.common.RiskSession session)
            throws Exception;

    /**
	 * Promotes the current data playpen data set to the private dataset.
	 * 
	 * @param session a valid session.
	 * @param configurationId the configuration id to promote from.
	 * @param configDescription the description of the configuration. If
	 * <code>null</code> the current description for the configuration is used.
	 * @param configSetId the configuration set id to promote from. If <code>null</code>
	 * the identifier currently associated with the configuration is used.
	 * @param configSetDescription the description of the configuration set. If <code>null</code>
	 * the configuration set id is used.
	 * 
	 * @return map of values.
	 * @throws Exception if an error occurs.
	 */
	public Map<String, Object> promote(com.ralnoro.risk.common.RiskSession session,
			String configurationId, String configDescription, String configSetId,
			String configSetDescription) throws Exception;
    
    /**
     * Purges all data related to a user's requested configuration versions IDs from the PSDM.
     * @param configurationVersionIds A space delimited list of version ids
     * @throws Exception if an error occurs.
     */
    public void purge(com.ralnoro.risk.common.RiskSession session, String configurationVersionIds) throws Exception;
}
