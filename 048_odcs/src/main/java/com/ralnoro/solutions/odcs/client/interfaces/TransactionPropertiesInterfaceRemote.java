package com.ralnoro.solutions.odcs.client.interfaces;

import java.io.Serializable;
import java.util.Map;

/**
 * Interface related to the transaction 
 * properties
 * Class is used for passing arbitrary value to callback sessions.
 */
public interface TransactionPropertiesInterfaceRemote {

	/**
	 * Bean name for the transaction properties service.
	 */
	public final static String SPRING_SERVICE_KEY = "odcs.transactionPropertiesHttpService";

	/**
	 * Add given name with value, returning previous value for name
	 * as well as map of name -> value if it is an update.
	 */
	public Map setProperty(String name, Serializable value);
	/**
	 * Returns the name-to-value map of the current transaction's properties.
	 */
	public Map getPropertiesMap();
}
