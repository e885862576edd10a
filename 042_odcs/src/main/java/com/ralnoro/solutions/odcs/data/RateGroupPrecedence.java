/*
 * One precedence step of a rate group: position ordinal within groupId names the dimension type
 * dimTypeId. compareTo orders by group then ordinal so the factory can pair stored and new rows,
 * and hasChanged reports whether a pair names a different dimension type. dimTypeIdTransform turns
 * an entry into a DimensionTypeID.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.util.transforms.TransformInterface;

public class RateGroupPrecedence extends Entity implements Comparable {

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
	
	public String getPropertyName() { return "Precedence"; }
	
	public final boolean hasChanged(RateGroupPrecedence that) {
		assert this.groupId == that.groupId;
		assert this.ordinal == that.ordinal;
		if (this.dimTypeId == that.dimTypeId)
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public final int compareTo(Object o) {
		return compareTo((RateGroupPrecedence)o);
	}
	
	public final int compareTo(RateGroupPrecedence that) {
		// For example (2,1) sorts before (2,3), which sorts before (3,0); the dimension type plays
		// no part.
		if (this.groupId < that.groupId)
			return -1;
		else if (this.groupId > that.groupId)
			return 1;
		else if (this.ordinal < that.ordinal)
			return -1;
		else if (this.ordinal > that.ordinal)
			return 1;
		else 
			return 0;
	}
}
