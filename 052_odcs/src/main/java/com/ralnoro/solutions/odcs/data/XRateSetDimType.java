/*
 * Dimension type at an ordinal position within a set.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateSetDimType extends SetDimType
	{
	public XRateSetDimType()
		{ }

	public XRateSetDimType(int setId, int ordinal, int dimTypeId)
		{ super(setId, ordinal, dimTypeId); }
	}
