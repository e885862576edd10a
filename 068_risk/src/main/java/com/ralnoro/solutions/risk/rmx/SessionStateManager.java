package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

/**
 * Manages the active Entity and Playpen in a RiskSession 
 * On the setting of the entity or playpen, the SessionStateManager
 * should:
 * <ul>
 * <li>close the existing playpen, if applicable
 * <li>close the existing workspace session, if the entity changes
 * </ul>
 */

public interface SessionStateManager {

	/**
	 * Gets the UserEntityContext for the session
	 * @param session the RiskSession
	 * @return the UserEntityContext
	 */
	public UserEntityContext getEntityContext(RiskSession session) ;
	
	/**
     * Sets the UserEntityContext for the session
     * @param session the RiskSession
     * @param entityInfoContext the UserEntityContext 
     * @throws Exception when error occurs changing the context or talking with workspace server
     */
	public void setEntityContext(RiskSession session, UserEntityContext entityInfoContext) throws Exception;
	
	/**
	 * Sets the Playpen context for the session
     * @param session the RiskSession
     * @param playpen the Playpen 
     * @throws Exception when error occurs changing the context or talking with workspace server
	 *  
	 */
	public void setPlaypenContext(RiskSession session, Playpen playpen) throws Exception;

	
	/**
	 * Returns the open playpen for the session, or null when none is set.
	 */
	public Playpen getPlaypenContext(RiskSession session);
	
	
}
