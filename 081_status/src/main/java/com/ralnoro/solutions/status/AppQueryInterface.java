package com.ralnoro.solutions.status;

import java.util.Hashtable;

/**
 * Implementations return server or group names mapped to lists of application names.
 */
public interface AppQueryInterface
{
	/**
	 * Each of the application server implementations that are
	 * supported will convert it's list of applications state to
	 * a standardized format, the table/list format.
	 *
	 * @return Hashtable
	 */
	public Hashtable getTable();
}
