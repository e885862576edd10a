/*
 * Selects viewer items by asking the subclass's doSelect, either about the item itself or about
 * what the transform makes of it.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.core.ITransform;

import org.eclipse.jface.viewers.IFilter;

/**
 * Base of the solutions filters: an item is selected when doSelect says so of it, or of what the
 * filter's transform makes of it.
 */
public abstract class AbstractFilter implements IFilter {

	/**
	 * While null (at the start, or after setTransform(null)), select hands doSelect the item
	 * itself.
	 */
	private ITransform _transform;

	public abstract boolean doSelect(Object item);

	public void setTransform(ITransform transform) {
		_transform = transform;
	}

	public boolean select(Object item) {
		return doSelect(_transform == null ? item : _transform.transform(item));
	}
}
