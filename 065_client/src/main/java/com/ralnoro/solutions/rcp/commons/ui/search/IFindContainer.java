/*
 * A search container that also exposes its option choices; ColumnViewerSearchTarget reads the
 * selections only while isOptionsActive is true.
 */
package com.ralnoro.solutions.rcp.commons.ui.search;

import java.util.List;

/**
 * A search that offers its target's options: whether they are shown, what is picked in each, and the
 * scope searched.
 */
public interface IFindContainer extends ISearchContainer {

	boolean isOptionsActive();

	/** What the search looks through, or null when none is set. */
	Object getScope();

	List<SearchSelection> getSelectedOptions();
}
