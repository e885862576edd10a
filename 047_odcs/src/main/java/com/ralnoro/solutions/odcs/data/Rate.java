/*
 * Holds one rate keyed by an array of member ids, with index as its identity within a set.
 * Equality and hash use index alone, while ordering compares the member-id arrays. Both the
 * comparator and compareTo also accept a bare int[], so an array can be matched against rates.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Comparator;

public class Rate extends Entity implements HasId, Comparable {

	public static final Comparator comparator = new Comparator() {
		public int compare(Object o1, Object o2) {
			int[] x1 = o1 instanceof Rate ? ((Rate)o1).mbrIds : (int[])o1;
			int[] x2 = o2 instanceof Rate ? ((Rate)o2).mbrIds : (int[])o2;
			return ArrayUtil.compare(x1, x2);
		}
	};

	int index;
	int mbrIds[];
	double rate;

	public void setRate(double rate) {
		this.rate = rate;
	}
	
	protected Rate() {}

	/**
	 * Leaves index at 0, which RateFactory.set treats as a new rate to create.
	 */
	public Rate(int[] mbrIds, double rate) {
		this.mbrIds = mbrIds;
		this.rate = rate;
	}

	public final int getId() { return index; }

	public final int getIndex() { return index; }

	public final int[] getMbrIds() {
		return mbrIds;
	}

	public final double getRate() {
		return rate;
	}

	public final boolean equals(Object o) {
		return index==((Rate)o).index;
	}

	public final int hashCode() {
		return index;
	}

	public final int compareTo(Object o) {
		int[] that = o instanceof Rate ? ((Rate)o).mbrIds : (int[])o;
		return ArrayUtil.compare(mbrIds, that);
	}

}
