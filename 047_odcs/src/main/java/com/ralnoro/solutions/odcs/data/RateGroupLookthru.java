/*
 * Links a rate group position, made of groupId and ordinal, to a rate set id. Ordering uses group
 * then ordinal, so a sorted set pairs old and new entries by position. Equality, hash and getId
 * all use setId.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;

public abstract class RateGroupLookthru extends Entity implements Comparable, HasId {

	int groupId;
	int ordinal;
	int setId;
	
	RateGroupLookthru() {}
	
	protected RateGroupLookthru(int groupId, int ordinal, int setId) {
		this.groupId = groupId;
		this.ordinal = ordinal;
		this.setId = setId;
	}
	
	public String getPropertyName() {
		return "Lookthru";
	}
	
	public int getGroupId() { return groupId; }
	public int getOrdinal() { return ordinal; }
	public int getSetId() { return setId; }

	public int getId() { return setId; }

	/**
	 * The caller must pass an entry at the same group and ordinal; only a different setId counts
	 * as a change.
	 */
	public final boolean hasChanged(RateGroupLookthru that) {
		assert this.groupId == that.groupId;
		assert this.ordinal == that.ordinal;
		if(this.setId!=that.setId) return true;
		return false;
	}

	public final int compareTo(Object o) { return compareTo((RateGroupLookthru)o); }
	
	public final int compareTo(RateGroupLookthru that) {
		if(this.groupId < that.groupId) return -1;
		if(this.groupId > that.groupId) return 1;
		if(this.ordinal < that.ordinal) return -1;
		if(this.ordinal > that.ordinal) return 1;
		return 0;
	}
	
	public final int hashCode() { return setId; }
	public final boolean equals(Object o) { return setId==((RateGroupLookthru)o).setId; }
}
