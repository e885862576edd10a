/*
 * Change event for a single fact set, identified by FactSetID, with only the change type besides
 * it.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

public final class FactChangeEvent extends ODCSChangeEvent {

	public FactChangeEvent(int type, FactSetID setId) {
		super(type);
		this.setId = setId;
	}

	public FactSetID getFactSetId() {
		return setId;
	}

	private FactSetID setId;

}
