/*
 * A rate value keyed by an array of member ids, with an index used as its identity. Equality and
 * hash use the index, while ordering compares member id arrays. Because the comparator and
 * compareTo also accept a raw int[], sorted rates can be searched with a plain int[] key.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Comparator;

public class Rate extends Entity implements HasId, Comparable {

    // Compares Rates or raw member id arrays by member ids
    public static final Comparator comparator = new Comparator() {
        public int compare(Object o1, Object o2) {
            int[] o1r = o1 instanceof Rate ? ((Rate)o1).mbrIds : (int[])o1;
            int[] o2r = o2 instanceof Rate ? ((Rate)o2).mbrIds : (int[])o2;
            return ArrayUtil.compare(o1r, o2r);
        }
    };

    int index;
    int[] mbrIds;
    double rate;

    protected Rate() {}

    public Rate(final int[] mbrIds, final double rate) {
        // The given array is stored as is, and index keeps its default of 0 in this constructor.
        this.mbrIds = mbrIds;
        this.rate = rate;
    }

    public final int getId() { return index; }

    public final int getIndex() { return index; }

    public final int[] getMbrIds() { return mbrIds; }

    public final double getRate() { return rate; }

    public final boolean equals(Object that) {
        return index == ((Rate)that).index; }

    public final int hashCode() { return index; }

    public final int compareTo(Object that) {
        int[] mr = that instanceof Rate ? ((Rate)that).mbrIds : (int[])that;
        return ArrayUtil.compare(mbrIds, mr);
    }
}
