package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import java.util.Collection;

/**
 * Implementations fill a search panel; SEARCH_CONTEXT is the property name that links a panel to
 * its search.
 */
public interface SearchResultsInterface {
	/**
	 * Search panel object property name that
	 * is associated with this search panel.
	 */
	public static final String SEARCH_CONTEXT = "search.context";

	/**
	 * Populates the search panel with the specified collection of search results.
	 * @param searchResults
	 */
	public void setSearchResults(Collection searchResults);
}
