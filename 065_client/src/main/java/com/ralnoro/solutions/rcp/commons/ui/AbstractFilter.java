package com.ralnoro.solutions.rcp.commons.ui;

import org.eclipse.jface.viewers.IFilter;

/**
 * Base of the solutions filters: an item is selected when doSelect says so.
 */
public abstract class AbstractFilter implements IFilter {

	public abstract boolean doSelect(Object item);

	public boolean select(Object item) {
		return doSelect(item);
	}
}
