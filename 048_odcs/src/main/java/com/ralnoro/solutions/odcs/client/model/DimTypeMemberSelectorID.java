package com.ralnoro.solutions.odcs.client.model;

/**
 * This is the unique identifier for a dimension type member selector.
 *
 * 
 */
public final class DimTypeMemberSelectorID extends BaseEntityID {

	private static final long serialVersionUID = 1L;

	public DimTypeMemberSelectorID() {
	}
	
	/**
	 * Wraps the given integer as a selector id.
	 */
	public DimTypeMemberSelectorID(int id) {
		super(id);
	}

}
