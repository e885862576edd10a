package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

/**
 * A <code>CellTypeOverride</code> holds all information required to override
 * cell type for a cell, that contains a query base member. 
 */
public class CellTypeOverride implements 	
	Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * the dimension type id of the dimension that has the old member. 
	 */
	private final int dimensionTypeId;
	/**
	 * All three fields are final and only set in the constructor, so an instance never changes
	 * after construction.
	 */
	private final int oldMemberId;
	private final int newMemberId;
	
	/**
	 * Constructs a CellTypeOverride using the given type id of the
	 * logical dimension, the old member id and the new member id.
	 * Make sure the new member is a plan base member of the dimension.
	 * 
	 * @param dimensionTypeId
	 * @param oldMemberId
	 * @param newMemberId 
	 */
	public CellTypeOverride(final int dimensionTypeId, final int oldMemberId, final int newMemberId) {
		this.dimensionTypeId = dimensionTypeId;
		this.oldMemberId = oldMemberId;
		this.newMemberId = newMemberId;
	}

	/**
	 * @return the dimensionTypeId
	 */
	public int getDimensionTypeId() {
		return dimensionTypeId;
	}

	/**
	 * @return the newMemberId
	 */
	public int getNewMemberId() {
		return newMemberId;
	}

	/**
	 * @return the oldMemberId
	 */
	public int getOldMemberId() {
		return oldMemberId;
	}
}
