package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

/**
 * Event for a fact change, identified only by its fact set id.
 */
public class FactChangeEvent extends ODCSChangeEvent {

	private FactSetID setId;

	public FactChangeEvent(int type, FactSetID setId) {
		super(type);
		this.setId = setId;
	}

	/**
	 * Gets the id of the changed FactSet, which
	 * may be null
	 * 
	 * @return
	 */
	public FactSetID getFactSetId() {
		return setId;
	}

	/**
	 * A null set id prints as "null".
	 */
	public String toString() {
		return "Fact{setId=" + setId + "}";
	}
}
