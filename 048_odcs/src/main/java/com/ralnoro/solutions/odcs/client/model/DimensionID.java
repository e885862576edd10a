/*
 * Typed integer identifier for a dimension; both constructors leave storage of the value to
 * BaseEntityID.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * The identifier for a dimension.
 *
 * 
 */
public final class DimensionID extends BaseEntityID {

	private static final long serialVersionUID = 6953053110782881912L;

	public DimensionID() {
	}

	public DimensionID(int id) {
		super(id);
	}

}
