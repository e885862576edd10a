/*
 * Rate set form of SetDimType, a row pairing a set with a dimension type at an ordinal, built
 * empty or from the three ids.
 */
package com.ralnoro.solutions.odcs.data;

public final class PRateSetDimType
extends SetDimType
{
	/*********************************************************
	 * Constructor
	 */
	protected PRateSetDimType()
	{
		super();
	}
	
	/*********************************************************
	 * @param setId
	 * @param ordinal
	 * @param dimTypeId
	 */
	public PRateSetDimType(int setId, int ordinal, int dimTypeId)
	{
		super(setId, ordinal, dimTypeId);
	}
}
