/*
 * Links one fact set to one dimension type at an ordinal; getId returns the fact set id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;

public final class FactSetDimType extends SetDimType implements HasId
{
	FactSetDimType()
	{
	}

	public FactSetDimType(int setId, int ordinal, int dimTypeId)
	{
		super(setId,ordinal,dimTypeId);
	}
	
	public int getId()
	{
		return setId;
	}
}
