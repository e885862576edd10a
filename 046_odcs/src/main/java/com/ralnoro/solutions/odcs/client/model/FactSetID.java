package com.ralnoro.solutions.odcs.client.model;

/**
 * 
 * Data transfer object representing the ID of a fact set.
 */
public final class FactSetID extends BaseEntityID {

	public FactSetID() {
	    //empty
	}
	/**
	 * Wraps the stored integer id of a fact set.
	 */
	public FactSetID(final int id) {
		super(id);
	}
}
