package com.ralnoro.solutions.rcp.commons.ui;

import org.eclipse.jface.viewers.IFilter;

/**
 * Filters made of other filters.
 */
public final class CompoundFilter {

	private CompoundFilter() {
	}

	/** Selects an item that every one of the filters selects. */
	public static IFilter createANDFilter(final IFilter... filters) {
		return new IFilter() {
			public boolean select(Object item) {
				for (IFilter filter : filters) {
					if (!filter.select(item)) {
						return false;
					}
				}
				return true;
			}
		};
	}
}
