package com.ralnoro.solutions.odcs.client.model;

/**
 * This is the unique identifier for a dimension type.
 *
 * 
 */
public final class DimensionTypeID extends BaseEntityID {

	private static final long serialVersionUID = 7608588754201952506L;
	
	/**
	 * Shared zero-length array, safe to reuse because an empty array cannot be changed.
	 */
	public static final DimensionTypeID[] EMPTY_ARRAY = new DimensionTypeID[0];

	public DimensionTypeID() {
	}
	
	public DimensionTypeID(int id) {
		super(id);
	}

}
