/*
 * Set of non-negative ints backed by a BitSet, where bit i set means i is in the set. Memory grows
 * with the highest value, not with the count.
 */
package com.ralnoro.solutions.collections;

import java.io.Serializable;
import java.util.BitSet;

/**
 * A set of non-negative ints.
 */
public class IntSet implements Serializable {
	private static final long serialVersionUID = 1L;

	private final BitSet bits;

	public IntSet() {
		bits = new BitSet();
	}

	public IntSet(int capacity) {
		bits = new BitSet(capacity);
	}

	/**
	 * A null array gives an empty set.
	 */
	public IntSet(int[] ints) {
		this();
		add(ints);
	}

	public IntSet(IntSet set) {
		bits = (BitSet) set.bits.clone();
	}

	public void add(int value) {
		// BitSet.set throws IndexOutOfBoundsException for a negative value.
		bits.set(value);
	}

	public void add(int[] ints) {
		if (ints != null) {
			for (int i = 0; i < ints.length; i++) {
				bits.set(ints[i]);
			}
		}
	}

	public void add(IntSet set) {
		bits.or(set.bits);
	}

	public boolean contains(int value) {
		// The guard is needed because BitSet.get throws on negatives; here a negative value just
		// answers false.
		return value >= 0 && bits.get(value);
	}

	public int size() {
		return bits.cardinality();
	}

	public boolean isMutable() {
		return true;
	}

	/**
	 * The lowest value, or -1 when the set is empty.
	 */
	public int getLowValue() {
		return bits.nextSetBit(0);
	}

	/**
	 * The highest value, or -1 when the set is empty.
	 */
	public int getHighValue() {
		// length() is the highest set bit plus one, or 0 when empty, which gives -1.
		return bits.length() - 1;
	}

	/**
	 * The values in ascending order.
	 */
	public int[] toArray() {
		return bits.stream().toArray();
	}

	public void clear() {
		bits.clear();
	}

	/**
	 * Takes the values of the given set out of this one.
	 */
	public void remove(IntSet set) {
		// Values only in the argument are ignored; nothing is added.
		bits.andNot(set.bits);
	}
}
