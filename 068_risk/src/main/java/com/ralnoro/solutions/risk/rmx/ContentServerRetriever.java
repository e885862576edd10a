package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.services.information.metadata.HttpServerInterface;
import com.ralnoro.services.user.UserContextInterface;

/**
 * 
 * This class retrieves a handle to the HTTP Content Server object, which
 * represents the DAV server.
 * 
 */
public interface ContentServerRetriever {
	
	/**
	 * 
	 * Retrieve the HTTP content server object for the given name.
	 * 
	 * @param uci the user context
	 * @param davServerName the server name
	 * @return the server
	 * 
	 * @throws Exception upon error
	 * 
	 */
	public HttpServerInterface getContentServer(UserContextInterface uci, String davServerName) throws Exception;

}
