package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;

/**
 * Implementers supply and accept the FilterInterface used when matching or listing members.
 */
public interface FilterProducer {
	/**
	 * Gets the filter.
	 * @return the FilterInterface for the FilterProducer object.
	 */
	public FilterInterface getFilter();
	/**
	 * Sets the filter that this FilterProducer should use to create the filter interface.
	 * @param filter FilterInterface
	 */
	public void setFilter(FilterInterface filter);
}
