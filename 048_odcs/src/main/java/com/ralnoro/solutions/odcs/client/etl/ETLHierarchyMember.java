/*
 * Records one parent-child link in a hierarchy along with the child's ordinal. Equality and
 * hashing use only the child code, while sorting groups links by parent and then orders them by
 * ordinal, so a sorted array lists each parent's children in sequence.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.util.ObjectUtil;

public class ETLHierarchyMember extends ETLDTO implements Comparable {
	private static final long serialVersionUID = 1L;
	private String child;
	private String parent;
	private int ordinal;

	public ETLHierarchyMember() {
	}
	public ETLHierarchyMember(String child, String parent, int ordinal) {
		this.child = child;
		this.parent = parent;
		this.ordinal = ordinal;
	}
	public String getChild() {
		return child;
	}
	public String getParent() {
		return parent;
	}
	public int getOrdinal() {
		return ordinal;
	}
	public void affirmValid() {
	}
	public int hashCode() {
		return child.hashCode();
	}
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ETLHierarchyMember))
			return false;
		return child.equals(((ETLHierarchyMember)obj).child);
	}
	public int compareTo(Object obj) {
		ETLHierarchyMember that = (ETLHierarchyMember)obj;
		int x = ObjectUtil.compareTo(parent, that.parent);
		if (x != 0)
			return x;
		// For ordinals 2 and 5 under the same parent this returns -3, so ordinal 2 sorts first.
		return ordinal - that.ordinal;
	}
}
