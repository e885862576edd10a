/*
 * Change event for a collection of vcube ids, carrying only the change type besides them.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;

public final class VCubeChangeEvent extends ODCSChangeEvent {

	public VCubeChangeEvent(int type, Collection ids) {
		super(type);
		this.ids = ids;
	}

	public Collection getVCubeIDs() {
		return ids;
	}

	private final Collection ids;

}
