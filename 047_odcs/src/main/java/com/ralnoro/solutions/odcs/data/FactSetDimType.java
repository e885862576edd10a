/*
 * Links a fact set to one dimension type at an ordinal position. Its HasId id is the set id, which
 * every link of the same set shares.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;

public final class FactSetDimType extends com.ralnoro.solutions.odcs.data.SetDimType
	implements HasId
{

	FactSetDimType() {}

	public FactSetDimType(int setId, int ordinal, int dimTypeId) {
		super (setId, ordinal, dimTypeId);
	}

	public int getId() {
		return setId;
	}



}
