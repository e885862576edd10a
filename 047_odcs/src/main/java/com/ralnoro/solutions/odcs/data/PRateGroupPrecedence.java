/*
 * Row giving a rate group's dimension type at an ordinal, created empty for reading or from group,
 * ordinal and dimension type ids.
 */
package com.ralnoro.solutions.odcs.data;

public final class PRateGroupPrecedence
extends RateGroupPrecedence
{
	/***************************************************
	 * Constructor
	 */
	PRateGroupPrecedence()
	{
	}
	
	/***************************************************
	 * Constructor
	 * @param groupId
	 * @param ordinal
	 * @param dimTypeId
	 */
	public PRateGroupPrecedence(int groupId, int ordinal, int dimTypeId)
	{
		super(groupId, ordinal, dimTypeId);
	}
}
