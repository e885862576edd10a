package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

/**
 * Defines a mechanism for retrieving messages for a given message id.
 */
public interface MessageInterface {
	
	/**
	 * Retrieves the String message for the given resource id.
	 * 
	 * @param resourceID - the resource to lookup
	 * @return the String message for the given resource id
	 */
	public String getMessage(Object resourceID);
}
