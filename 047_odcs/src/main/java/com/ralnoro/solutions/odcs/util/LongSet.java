/*
 * Stores a set of longs in a hash table whose chains are growable long arrays, with usedSlots
 * counting the filled entries of each chain. Values can be added and looked up but not removed one
 * by one, and the table doubles its width once entries average averageDepth per slot.
 */
package com.ralnoro.solutions.odcs.util;

public final class LongSet extends LongBitArray {
    private long[][]lvv;
    private int[]usedSlots;
    private int initialWidth;
    private int initialDepth;
    private int averageDepth;
    private int size;

    public LongSet() { this(211, 8, 4); }

    public LongSet(int initialw, int initiald, int averaged) {
	this.initialWidth= initialw;
	this.initialDepth= initiald;
	this.averageDepth= averaged;
	lvv= new long[initialw][];
	usedSlots= new int[initialw];
    }

    public void clear() {
	initialWidth= 211;
	initialDepth= 8;
	averageDepth= 4;
	lvv= new long[initialWidth][];
	usedSlots= new int[initialWidth];
    }

    public boolean get(long l) {
	// Math.abs turns negative remainders into valid indexes: -5 with 211 slots lands in slot 5.
	int slot= (int) Math.abs(l % lvv.length);
	long[]bucket= lvv[slot];
	if (null == bucket) {
	    return false;
	}
	for (int i= 0; i < usedSlots[slot]; ++i) {
	    if (l == bucket[i])
		return true;
	}
	return false;
    }

    public void set(long l) {
	int slot= (int) Math.abs(l % lvv.length);
	long[]bucket= lvv[slot];
	if (null == bucket) {
	    lvv[slot]= bucket= new long[initialDepth];
	}
	for (int i= 0; i < usedSlots[slot]; ++i) {
	    if (l == bucket[i])
		return;
	}
	if (usedSlots[slot] >= bucket.length) {
	    // A full chain triples, so the default depth of 8 grows to 24.
	    bucket= new long[bucket.length * 3];
	    System.arraycopy(lvv[slot], 0, bucket, 0, lvv[slot].length);
	    lvv[slot]= bucket;
	}
	bucket[usedSlots[slot]++]= l;
	++size;
	// With the defaults this fires at 4 * 211 = 844 entries; re-adding them into 422 slots cannot
	// reach the new threshold of 1688, so the rehash does not recurse.
	if (size >= averageDepth * lvv.length) {
		final int newLength = lvv.length * 2;
		final long[][] lvv = this.lvv;
		final int[] usedSlots = this.usedSlots;

		// make the new arrays
		this.lvv = new long[newLength][];
		this.usedSlots = new int[newLength];

		// set counts each re-added value again, so the count starts over from zero.
		size = 0;

		// map the values into the new hash table
		for (int i = 0; i < lvv.length; ++i) {
			for (int j = 0; j < usedSlots[i]; ++j) {
				set(lvv[i][j]);
			}
		}
	}
    }

    public void clear(long l) {
	throw new UnsupportedOperationException("Can't delete individual items");
    }
}
