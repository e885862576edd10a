/*
 * Pairs one search option with the filters picked in it and tests elements against them. An empty
 * filter list counts as "all", so every element matches.
 */
package com.ralnoro.solutions.rcp.commons.ui.search;

import java.util.Collections;
import java.util.List;

/**
 * What is picked in one search option: all, or some of its filters. An element passes when all is
 * picked or when one of the picked filters matches it.
 */
public class SearchSelection {

	private final ISearchOption _option;
	private final List<ISearchFilter> _selectedFilters;

	/** All picked: no filters given. */
	public SearchSelection(ISearchOption option) {
		this(option, Collections.<ISearchFilter>emptyList());
	}

	public SearchSelection(ISearchOption option, List<ISearchFilter> selectedFilters) {
		_option = option;
		_selectedFilters = selectedFilters;
	}

	public ISearchOption getOption() {
		return _option;
	}

	public List<ISearchFilter> getSelectedFilters() {
		return _selectedFilters;
	}

	/**
	 * All is selected exactly when the list is empty. Passing an empty list to the two-argument
	 * constructor therefore means the same as the one-argument constructor.
	 */
	public boolean isAllSelected() {
		return _selectedFilters.isEmpty();
	}

	public boolean isMatch(Object element, ISearchContainer container) {
		if (isAllSelected()) {
			return true;
		}
		for (ISearchFilter filter : _selectedFilters) {
			if (filter.isMatch(element, container)) {
				return true;
			}
		}
		return false;
	}
}
