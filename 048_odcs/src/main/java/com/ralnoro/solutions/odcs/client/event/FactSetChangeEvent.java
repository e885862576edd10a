/*
 * Change event for several fact sets at once, holding their ids in an untyped collection.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;

public final class FactSetChangeEvent extends ODCSChangeEvent {

	public FactSetChangeEvent(int type, Collection setIds) {
		super(type);
		this.setIds = setIds;
	}

	public Collection getFactSetIds() {
		return setIds;
	}

	private Collection setIds;

}
