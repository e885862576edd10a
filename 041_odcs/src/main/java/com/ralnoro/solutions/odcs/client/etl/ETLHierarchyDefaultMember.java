/*
 * Names the default member code for one dimension code inside a hierarchy.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLHierarchyDefaultMember extends ETLDTO implements Comparable {
	private String dim;
	private String mbr;

	public ETLHierarchyDefaultMember() {
	}

	public ETLHierarchyDefaultMember(final String dimCode, final String mbrCode) {
		this.dim = dimCode;
		this.mbr = mbrCode;
	}

	public void affirmValid() {
	}

	public String getDimension() {
		return this.dim;
	}

	public String getMember() {
		return this.mbr;
	}

	/**
	 * hashCode, equals and compareTo all use only the dimension code, so a set keeps one default
	 * per dimension: (A, x) and (A, y) are equal. A null dimension code makes these three methods
	 * throw.
	 */
	public int hashCode() {
		return this.dim.hashCode();
	}

	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		if (obj instanceof ETLHierarchyDefaultMember)
			return this.dim.equals(((ETLHierarchyDefaultMember) obj).dim);

		return false;
	}

	/**
	 * Orders the default members by dimension code.
	 *
	 * @param obj {@inheritDoc}
	 * @return {@inheritDoc}
	 */
	public int compareTo(final Object obj) {
		// The cast throws ClassCastException for an object of any other type.
		return this.dim.compareTo(((ETLHierarchyDefaultMember) obj).dim);
	}
}
