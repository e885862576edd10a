/*
 * Records one parent/child link in a hierarchy, with an ordinal that places the child among its
 * siblings. Identity rests on the child code alone, while sorting groups the links by parent and
 * then by ordinal.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.util.ObjectUtil;

public class ETLHierarchyMember extends ETLDTO implements Comparable {
	private String child;
	private String parent;
	private int ordinal;

	public ETLHierarchyMember() {
	}

	public ETLHierarchyMember(String mbrCode, String parentMbrCode, int ordinal) {
		this.child = mbrCode;
		this.parent = parentMbrCode;
		this.ordinal = ordinal;
	}

	public String getChild() {
		return this.child;
	}

	public String getParent() {
		return this.parent;
	}

	public int getOrdinal() {
		return this.ordinal;
	}

	public void affirmValid() {
	}

	/**
	 * hashCode and equals use only the child code, so one member can appear once whatever its
	 * parent; the child code must be non-null.
	 */
	public int hashCode() {
		return this.child.hashCode();
	}

	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		if (obj instanceof ETLHierarchyMember)
			return this.child.equals(((ETLHierarchyMember) obj).child);

		return false;
	}

	/**
	 * Orders the hierarchy members by parent, then by ordinal.
	 *
	 * @param obj {@inheritDoc}
	 * @return {@inheritDoc}
	 */
	public int compareTo(final Object obj) {
		ETLHierarchyMember rhs = (ETLHierarchyMember) obj;
		// Parent codes are compared through ObjectUtil.compareTo, which settles the order before
		// ordinals are looked at.
		int ret = ObjectUtil.compareTo(this.parent, rhs.parent);
		if (ret != 0)
			return ret;
		// Within one parent, ordinals 3 and 5 give -2, so 3 comes first.
		return this.ordinal - rhs.ordinal;
	}
}
