/*
 * One option row: its labels, its filters in display order, and whether an extra "all" entry comes
 * before them.
 */
package com.ralnoro.solutions.rcp.commons.ui.search;

import java.util.List;

/**
 * A search option: a row of choices (its filters), of which the user picks some, or all.
 */
public interface ISearchOption {

	String getId();

	/** How many of the filters may be picked at once. */
	int getSelectionLimit();

	String getControlLabel();

	String getOptionLabel();

	boolean isIncludeAllOption();

	String getAllLabel();

	List<ISearchFilter> getOptionFilters();
}
