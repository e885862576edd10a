/*
 * Change event for an untyped collection of property ids. EventManager finds its manager under the
 * simple name "PropertyChangeEvent".
 */
package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;

public final class PropertyChangeEvent extends ODCSChangeEvent {

	public PropertyChangeEvent(int type, Collection propIds) {
		super(type);
		this.propIds = propIds;
	}

	public Collection getPropertyIds() {
		return propIds;
	}

	private Collection propIds;

}
