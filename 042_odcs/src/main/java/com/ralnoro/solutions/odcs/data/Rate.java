/*
 * A rate value keyed by an array of member ids, where index is its row within its set. Ordering
 * goes by mbrIds through ArrayUtil.compare, and both the comparator and compareTo accept a Rate or
 * a bare int[] on either side, so a sorted rate list can be searched with an int[] key; equality
 * and hashing go by index alone.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Comparator;

public class Rate extends Entity implements HasId, Comparable {

	public static final Comparator comparator = new Comparator() {
		public int compare(Object o1, Object o2) {
			int[] mbrIds1 = o1 instanceof Rate ? ((Rate)o1).mbrIds : (int[])o1;
			int[] mbrIds2 = o2 instanceof Rate ? ((Rate)o2).mbrIds : (int[])o2;
			return ArrayUtil.compare(mbrIds1, mbrIds2);
		}};
		
	int index; // row in DB table
	int[] mbrIds;
	double rate;
	
	protected Rate() {}
	
	public Rate(int[] mbrIds, double rate) {
		// The array is stored by reference, so later changes to the caller's array change this
		// rate's key.
		this.mbrIds = mbrIds;
		this.rate = rate;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.HasId#getId()
	 */
	public final int getId() {
		return index;
	}
	
	public final int getIndex() {
		return index;
	}
	
	public final int[] getMbrIds() {
		return mbrIds;
	}
	
	public final double getRate() {
		return rate;
	}
	
	public final boolean equals(Object o) {
		return index == ((Rate)o).index;
	}
	
	public final int hashCode() {
		return index;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public final int compareTo(Object o) {
		int[] that = o instanceof Rate ? ((Rate)o).mbrIds : (int[])o;
		return ArrayUtil.compare(mbrIds, that);
	}
}
