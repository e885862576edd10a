/*
 * Names the default member for one dimension within a hierarchy. Equality, hashing and ordering
 * use only the dimension, so two entries for the same dimension with different members count as
 * equal.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLHierarchyDefaultMember extends ETLDTO implements Comparable {
	private static final long serialVersionUID = 1L;
	
	private String dim;
	private String mbr;
	public ETLHierarchyDefaultMember() {
	}
	public ETLHierarchyDefaultMember(String dim,String mbr){
		this.dim = dim;
		this.mbr = mbr;
	}
	public void affirmValid() {
	}
	public String getDimension() {
		return dim;
	}
	public String getMember() {
		return mbr;
	}
	public int hashCode() {
		return dim.hashCode();
	}
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ETLHierarchyDefaultMember))
			return false;
		return dim.equals(((ETLHierarchyDefaultMember)obj).dim);
	}
	/**
	 * Throws ClassCastException for an argument of another type and NullPointerException when
	 * either dimension is null.
	 */
	public int compareTo(Object obj) {
		return dim.compareTo(((ETLHierarchyDefaultMember)obj).dim);
	}
}
