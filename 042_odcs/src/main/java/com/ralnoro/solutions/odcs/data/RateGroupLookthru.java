/*
 * One lookthru step of a rate group: position ordinal within groupId points at the rate set setId.
 * compareTo orders by group then ordinal, which is how the factory's update pairs old and new
 * rows, and hasChanged then tells whether a pair points at a different set. getId, equals and
 * hashCode all use setId.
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
	
	public String getPropertyName() { return "Lookthru"; }
	
	public int getGroupId() { return groupId; }
	
	public int getOrdinal() { return ordinal; }
	
	public int getSetId() { return setId; }
	
	public int getId() { return setId; }
	
	public final boolean hasChanged(RateGroupLookthru that) {
		// The asserts run only with assertions enabled; callers must pass the row at the same
		// group and ordinal.
		assert this.groupId == that.groupId;
		assert this.ordinal == that.ordinal;
		if (this.setId == that.setId)
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public final int compareTo(Object o) {
		return compareTo((RateGroupLookthru)o);
	}
	
	public final int compareTo(RateGroupLookthru that) {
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
	
	public final int hashCode() {
		return setId;
	}
	
	public final boolean equals(Object o) {
		return setId == ((RateGroupLookthru)o).setId;
	}
}
