package com.ralnoro.solutions.odcs.fact;

import java.util.BitSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Instances of this class represent the index on a dimension (by member)
 * 
 * Underlying implementation just tracks ranges of facts within the (sorted)
 * fact list which apply to the member. To resolve a set of members it is
 * expected that once these ranges are collected you waken your proverbial
 * slice of the facts using ranges and apply member filtering after that.
 * Therefore the order of retrieval needs to be from the smallest (and
 * most selective set) to as broad as you like, the latter just plays with
 * multiplications of booleans.
 * 
 */
class DimensionIndex {
	/**
	 * Initial slot count for both per-member arrays, and the headroom added beyond mid whenever
	 * they grow.
	 */
	private static final int INDEX_SIZE_INCREMENT = 1024;

	private MemberIndex[] perMemberIndex;
	private int[] perMemberCount;
	private int members;
	private int immutableSize;

	public DimensionIndex(int immutableSize) {
		this.immutableSize = immutableSize;
		perMemberIndex = new MemberIndex[INDEX_SIZE_INCREMENT];
		perMemberCount = new int[INDEX_SIZE_INCREMENT];
	}

	/**
	 * Records that fact position idx holds member mid; positions must arrive in ascending order
	 * for the runs to form.
	 */
	public void set(int mid, int idx) {
		if (mid >= perMemberIndex.length) {
			// MemberIndex bags arrays will need to be expanded
			MemberIndex[] temp1 = new MemberIndex[mid + INDEX_SIZE_INCREMENT];
			System.arraycopy(perMemberIndex, 0, temp1, 0, perMemberIndex.length);
			perMemberIndex = temp1;

			int[] temp2 = new int[mid + INDEX_SIZE_INCREMENT];
			System.arraycopy(perMemberCount, 0, temp2, 0, perMemberCount.length);
			perMemberCount = temp2;
		}

		if (perMemberIndex[mid] == null) {
			perMemberIndex[mid] = new FactRunMemberIndex();
			members++;
		}

		// The member index may return a different object, so the slot is reassigned.
		MemberIndex index = perMemberIndex[mid].set(idx);
		perMemberIndex[mid] = index;
		perMemberCount[mid]++;
	}

	/**
	 * Fraction of the immutable facts matching any of the members, e.g. counts 30 and 20 over 1000
	 * facts give 0.05; ids outside the array add nothing.
	 */
	public float coverage(Set<Integer> members) {
		Iterator<Integer> iter = members.iterator();

		int total = 0;
		while (iter.hasNext()) {
			int mid = iter.next();
			if (mid < perMemberCount.length)
				total += perMemberCount[mid];
		}
		return ((float) total) / immutableSize;
	}

	private WeakHashMap<Integer, BitSet> cache = new WeakHashMap<Integer, BitSet>();

	/**
	 * Results are cached per member id, so callers share the returned BitSet and must not modify
	 * it.
	 */
	public BitSet get(int mid, int length) {
		synchronized (cache) {
			BitSet retval = cache.get(mid);
			if (retval != null) {
				return retval;
			}
			// bitset is populated fact to fact, not in semantically compressed
			// chunks so it needs to cover the
			// whole fact set not just the size and number of bits actually set
			// (nor the chunk list...)
			BitSet b = new BitSet(length);

			if (mid >= perMemberIndex.length) {
				// no mapping to determine overlapping facts
				return b;
			}

			MemberIndex index = this.perMemberIndex[mid];
			if (index == null) {
				// no facts for this member
				return b;
			}
			// roll the bag into the bitset
			index.get(b);
			cache.put(mid, b);
			return b;
		}
	}

	/**
	 * Retrieve the number of members which are indexable
	 */
	public int members() {
		return members;
	}

	/**
	 * Clear all member indices and the cached bitsets
	 */
	public void clear() {
		for (int i = 0; i < perMemberIndex.length; i++) {
			if (this.perMemberIndex[i] != null) {
				this.perMemberIndex[i].clear();
			}
		}
		// Replacing the arrays also shrinks them back to the initial size; the members counter is
		// not reset.
		perMemberIndex = new MemberIndex[INDEX_SIZE_INCREMENT];
		perMemberCount = new int[INDEX_SIZE_INCREMENT];
		synchronized (cache) {
			cache.clear();
		}
	}

	/**
	 * Mark as completed before retrieval; completes each member index
	 * 
	 */
	public void complete() {
		for (int i = 0; i < perMemberIndex.length; i++) {
			if (this.perMemberIndex[i] != null) {
				this.perMemberIndex[i].complete();
			}
		}
	}

	/**
	 * Approximate size of index
	 * 
	 */
	public long size() {
		long size = 0;
		for (int i = 0; i < perMemberIndex.length; i++) {
			if (this.perMemberIndex[i] != null) {
				size += this.perMemberIndex[i].size();
			}
		}
		return size;
	}
}
