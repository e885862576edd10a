/*
 * Places a dimension type at an ordinal within a rate group, ordered by group then ordinal.
 * hasChanged reports a change only when the dimension type differs at the same position.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.util.transforms.TransformInterface;

public class RateGroupPrecedence extends Entity implements Comparable {
	
	/**
	 * Maps a precedence entry to a DimensionTypeID built from its dimension type id, for use with
	 * transform utilities.
	 */
	public static final TransformInterface dimTypeIdTransform = new TransformInterface() {
		public Object transform(Object o) {
			return new DimensionTypeID(((RateGroupPrecedence)o).dimTypeId);
		}
	};

	int groupId;
	int ordinal;
	int dimTypeId;
	
	protected RateGroupPrecedence() {}
	
	public RateGroupPrecedence(int groupId, int ordinal, int dimTypeId) {
		this.groupId = groupId;
		this.ordinal = ordinal;
		this.dimTypeId = dimTypeId;
	}
	
	public int getGroupId() { return groupId; }
	public int getOrdinal() { return ordinal; }
	public int getDimTypeId() { return dimTypeId; }

	public String getPropertyName() {
		return "Precedence";
	}

	/**
	 * Both entries must share group and ordinal; the asserts check this only when assertions are
	 * enabled.
	 */
	public final boolean hasChanged(RateGroupPrecedence that) {
		assert this.groupId == that.groupId;
		assert this.ordinal == that.ordinal;
		if(this.dimTypeId!=that.dimTypeId) return true;
		return false;
	}
	
	public final int compareTo(Object o) { return compareTo((RateGroupPrecedence)o); }
	
	public final int compareTo(RateGroupPrecedence that) {
		if(this.groupId < that.groupId) return -1;
		if(this.groupId > that.groupId) return 1;
		if(this.ordinal < that.ordinal) return -1;
		if(this.ordinal > that.ordinal) return 1;
		return 0;
	}
	
}
