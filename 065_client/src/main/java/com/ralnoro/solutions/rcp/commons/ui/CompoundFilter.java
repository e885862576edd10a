/*
 * Combines filters by AND and stops at the first one that rejects the item; with no filters every
 * item passes.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import org.eclipse.jface.viewers.IFilter;

/**
 * A filter made of other filters: it selects an item that every one of them selects.
 */
public final class CompoundFilter implements IFilter {

	private final IFilter[] _filters;

	public CompoundFilter(IFilter... filters) {
		// The array is kept as given, so a caller that passes an array and changes it later
		// changes the filter.
		_filters = filters;
	}

	/** Selects an item that every one of the filters selects. */
	public static IFilter createANDFilter(final IFilter... filters) {
		return new CompoundFilter(filters);
	}

	public boolean select(Object item) {
		for (IFilter filter : _filters) {
			if (!filter.select(item)) {
				return false;
			}
		}
		return true;
	}
}
