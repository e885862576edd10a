package com.ralnoro.solutions.risk.rmx.datamart;

import com.ralnoro.solutions.risk.rmx.Playpen;

import java.util.List;
import java.util.Map;

/**
 * Handles operations on the Solution Enrichment Data Mart (SEDM) and
 * the Playpen Data Mart (PDM). 
 */
public interface DataMartManager {
	
	/**
	 * The ID of the capability that allows management of the
	 * Shared Data Mart
	 */
	String MANAGE_SHARED_DATA_MART_CAPABILITY = "rmx.manage.shared.datamart";
	
	/**
	 * Creates the shared data mart and returns a map with the result.
	 * The map's <code>type</code> entry is set to <code>S</code>.
	 *  
	 * @param session a valid <code>RiskSession</code>. 
	 * @return for status
	 * @throws Exception if an error occurs.
	 */
	public Map<String,Object> createSharedDataMart(com.ralnoro.risk.common.RiskSession session) throws Exception;
	
	/**
	 * Gets the details about the shared data mart.
	 * 
	 * @param session a valid <code>RiskSession</code>.
	 * @return the details about the shared data mart.
	 * @throws Exception if an error occurs.
	 */
	public List<Map<String,Object>> getSharedDataMart(com.ralnoro.risk.common.RiskSession session) throws Exception;

	/**
	 * Deletes the shared data mart (cancels any underlying jobs first).
	 * 
	 * @param session a valid <code>RiskSession</code>.
	 * @throws Exception if an error occurs.
	 */
	public void deleteSharedDataMart(com.ralnoro.risk.common.RiskSession session) throws Exception;

	/**
	 * Re-enriches the current data playpen's data mart (must not have a running
	 * or queued job).
	 * 
	 * @param session a valid <code>RiskSession</code>.
	 * @throws Exception if an error occurs.
	 */
	public void reEnrichPrivateDataMart(com.ralnoro.risk.common.RiskSession session) throws Exception;

	
	/**
	 * Updates all resources connected to the shared data mart. This method deletes underlying
	 * resources and re-creates the data mart.
	 * <p>
	 * The contents for the result map are the same as <code>createSharedDataMart</code>
	 * @param session a valid <code>RiskSession</code>.
	 * @return the map with the creation result.
	 * @throws Exception if an error occurs
	 */
	public Map<String,Object> updateSharedDataMart(com.ralnoro.risk.common.RiskSession session) throws Exception;
	
	/**
	 * Updates the private user data mart.
	 * <p>
	 * Errors are produced with <code>RmxException</code> having messages below for
	 * handing client-side.
	 * <dl><dt><code>rmx.jobs.in.queue</code></dt><dd>Emitted when another job
	 * related to the playpen's private data mart is queued or running</dd></dl>
	 * @param session a valid <code>RiskSession</code>.
	 * @return the map with the update result.
	 * @throws Exception if an error occurs
	 */
	public Map<String,Object> updatePrivateDataMart(com.ralnoro.risk.common.RiskSession session) throws Exception;
	
	/**
	 * Gets data mart information for a particular playpen (or the current playpen
	 * if none is supplied).
	 * @param session a valid <code>RiskSession</code>.
	 * @param playpen the playpen in question.
	 * @return the result.
	 * @throws Exception if an error occurs.
	 */
	public Map<String,Object> getDataMart(com.ralnoro.risk.common.RiskSession session, Playpen playpen) throws Exception;
}
