package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

/**
 * Event for a change to a fact set as a whole.
 */
public class FactSetChangeEvent extends ODCSChangeEvent {

	private FactSetID id;

	public FactSetChangeEvent(int type, FactSetID id) {
		super(type);
		this.id = id;
	}

	/**
	 * Gets the id of the changed FactSet, which
	 * may be null
	 * 
	 * @return
	 */
	public FactSetID getFactSetId() {
		return id;
	}

	/**
	 * A null id prints as "null".
	 */
	public String toString() {
		return "FactSet{id=" + id + "}";
	}
}
