package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.Map;

/**
 * 
 * Publishes a file to a DAV repository thru a Content Server.
 * 
 */
public interface DavPublisher {
	
	/**
	 * 
	 * Put a file to the DAV server and returns a map with the DAV Path URL, 
	 * DAV Location, and the SourceURI.
	 * 
	 * @param rs the session
	 * @param sasPubSource the (usually Work) location of the file to be DAV published
	 * @param sasPubTarget the DAV path to put the object in (as in, "/myfolder", where
	 *        the file will be put into "/myfolder")
	 * @return a map containing the DAV Path URL, DAV Location, and the SourceURI
	 * @throws Exception upon error
	 * 
	 */
	public Map<String, Object> publishToDav(RiskSession rs, String sasPubSource, String sasPubTarget) throws Exception;

}
