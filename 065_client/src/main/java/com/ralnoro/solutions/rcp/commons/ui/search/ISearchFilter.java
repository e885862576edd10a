/*
 * A single filter choice within an option; isMatch decides per element and may consult the
 * container running the search.
 */
package com.ralnoro.solutions.rcp.commons.ui.search;

/**
 * One choice of a search option: the elements it lets through, with its id and its label.
 */
public interface ISearchFilter {

	String getId();

	String getLabel();

	/** How many elements match, or -1 when it is not counted. */
	int getMatchingElementCount();

	boolean isMatch(Object element, ISearchContainer container);
}
