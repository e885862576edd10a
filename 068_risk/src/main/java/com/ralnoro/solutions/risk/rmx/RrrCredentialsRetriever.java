package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.Map;

/**
 * Implementers of this interface attempt to locate RRR Library Allocation Credentials in the context of a users Risk Session
 * @see ShareServerCredentialsRetriever   
 */
public interface RrrCredentialsRetriever {
	/**
	 * retrieves the RRR Library Allocation credentials from the user context attributes
  	 * If the credentials are not provided, and can't be retrieved, an empty
  	 * set of credentials is returned
  	 * If credentials are retrieved, a map of two keys are available
  	 * <ul>
  	 * <li>userid - the userid</li>
  	 * <li>password - the shared credentials password <b>always encoded</b></li>
  	 * </ul>
	 * @param session The user session
	 * @return the rrr credentials
	 * @throws Exception the exception
	 */
	public Map<String, String> getRrrCredentials(RiskSession session) throws Exception;
	
}
