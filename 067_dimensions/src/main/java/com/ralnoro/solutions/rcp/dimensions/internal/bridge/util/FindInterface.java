package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

/**
 * This interface defines the methods for finding an entity based on a given FindInfo.
 * 
 */
public interface FindInterface {

	/**
	 * Finds the next object for the find info.
	 *
	 * @param info The find info for the search.
	 * @param reference The reference or starting point entity.  Exclusive.
	 *
	 * @return the found object, null otherwise.
	 */
	public Object find(FindInfo info, Object reference);

}
