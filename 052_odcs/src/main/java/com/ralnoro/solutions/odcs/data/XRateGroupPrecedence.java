/*
 * Precedence row tying a group id and an ordinal to a dimension type id.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateGroupPrecedence extends RateGroupPrecedence
	{
	XRateGroupPrecedence()
		{}

	public XRateGroupPrecedence(int groupId, int ordinal, int dimTypeId)
		{ super(groupId, ordinal, dimTypeId); }
	}
