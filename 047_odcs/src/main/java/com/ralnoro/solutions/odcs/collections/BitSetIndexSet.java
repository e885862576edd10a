/*
 * Mutable index set backed by a java.util.BitSet in which a set bit i means index i is present;
 * maxValue is a separate bound that only grows on add. Bulk operations take a fast BitSet path
 * when the other set is also a BitSetIndexSet, and otherwise walk its IndexIterator until it
 * returns a negative value.
 */
package com.ralnoro.solutions.odcs.collections;

import java.util.BitSet;

/**
 * A mutable index set held as one bit per possible index, from 0 to its maximum value.
 */
public class BitSetIndexSet extends IndexSet {

	private static final long serialVersionUID = 1L;

	private BitSet units;
	private int maxValue;

	/**
	 * A mutable copy of the given set.
	 */
	static BitSetIndexSet getInstance(IndexSet src) {
		// A BitSetIndexSet is copied by cloning its bits, so the copy never shares them.
		if (src instanceof BitSetIndexSet) {
			return new BitSetIndexSet((BitSetIndexSet) src, false, true);
		}
		// Sized to the source's highest value, or 0 for an empty source whose high value is -1.
		BitSetIndexSet set = new BitSetIndexSet(Math.max(src.getHighValue(), 0));
		set.add(src);
		return set;
	}

	public BitSetIndexSet(int maxValue) {
		this.maxValue = maxValue;
		// BitSet grows past this size on demand, so maxValue + 1 is only an initial capacity.
		this.units = new BitSet(maxValue + 1);
	}

	/**
	 * Takes that set's values; with cloneUnits false both sets share them. frozen tells only that
	 * the new set is an immutable subclass, which holds the values as given.
	 */
	protected BitSetIndexSet(BitSetIndexSet that, boolean frozen, boolean cloneUnits) {
		this.maxValue = that.maxValue;
		this.units = cloneUnits ? (BitSet) that.units.clone() : that.units;
	}

	@Override
	public boolean add(int idx) {
		// Returns false for a duplicate; a negative idx throws IndexOutOfBoundsException from
		// BitSet.get.
		if (units.get(idx)) {
			return false;
		}
		units.set(idx);
		maxValue = Math.max(maxValue, idx);
		return true;
	}

	/**
	 * Adds the values from start up to end, end excluded.
	 */
	public void add(int start, int end) {
		units.set(start, end);
		maxValue = Math.max(maxValue, end - 1);
	}

	public void add(BitSetIndexSet set) {
		units.or(set.units);
		maxValue = Math.max(maxValue, set.maxValue);
	}

	/**
	 * Adds the values of set from start up to end, end excluded.
	 */
	public void add(BitSetIndexSet set, int start, int end) {
		// Walks the set bits of set from start; with set {1, 3, 7}, start 2 and end 7, only 3 is
		// added.
		for (int i = set.units.nextSetBit(start); i >= 0 && i < end; i = set.units.nextSetBit(i + 1)) {
			add(i);
		}
	}

	@Override
	public void add(IndexSet set) {
		if (set instanceof BitSetIndexSet) {
			add((BitSetIndexSet) set);
			return;
		}
		IndexIterator itr = set.iterator();
		for (int x = itr.next(); x >= 0; x = itr.next()) {
			add(x);
		}
	}

	@Override
	public boolean contains(int idx) {
		// The guard makes negative indexes report false where BitSet.get would throw.
		return idx >= 0 && units.get(idx);
	}

	@Override
	public boolean contains(IndexSet set) {
		IndexIterator itr = set.iterator();
		for (int x = itr.next(); x >= 0; x = itr.next()) {
			if (!contains(x))
				return false;
		}
		return true;
	}

	@Override
	public boolean intersects(IndexSet set) {
		if (set instanceof BitSetIndexSet) {
			return units.intersects(((BitSetIndexSet) set).units);
		}
		IndexIterator itr = set.iterator();
		for (int x = itr.next(); x >= 0; x = itr.next()) {
			if (contains(x))
				return true;
		}
		return false;
	}

	@Override
	public boolean remove(int idx) {
		if (!contains(idx)) {
			return false;
		}
		units.clear(idx);
		return true;
	}

	public void remove(BitSetIndexSet set) {
		units.andNot(set.units);
	}

	@Override
	public void remove(IndexSet set) {
		if (set instanceof BitSetIndexSet) {
			remove((BitSetIndexSet) set);
			return;
		}
		IndexIterator itr = set.iterator();
		for (int x = itr.next(); x >= 0; x = itr.next()) {
			remove(x);
		}
	}

	public void retain(BitSetIndexSet set) {
		units.and(set.units);
	}

	@Override
	public void retain(IndexSet set) {
		if (set instanceof BitSetIndexSet) {
			retain((BitSetIndexSet) set);
			return;
		}
		// Clears in place while iterating; nextSetBit(i + 1) still finds the next bit after bit i
		// has been cleared.
		for (int i = units.nextSetBit(0); i >= 0; i = units.nextSetBit(i + 1)) {
			if (!set.contains(i)) {
				units.clear(i);
			}
		}
	}

	@Override
	public IndexIterator iterator() {
		return IndexIterator.getInstance(units.stream().toArray());
	}

	@Override
	public IndexIterator reverseIterator() {
		int[] idxs = units.stream().toArray();
		// Swaps the ends toward the middle: {1, 4, 9} comes out as 9, 4, 1.
		for (int i = 0, j = idxs.length - 1; i < j; i++, j--) {
			int x = idxs[i];
			idxs[i] = idxs[j];
			idxs[j] = x;
		}
		return IndexIterator.getInstance(idxs);
	}

	@Override
	public int size() {
		return units.cardinality();
	}

	@Override
	public boolean isMutable() {
		return true;
	}

	/**
	 * The lowest value, or -1 when the set is empty.
	 */
	@Override
	public int getLowValue() {
		return units.nextSetBit(0);
	}

	/**
	 * The highest value, or -1 when the set is empty.
	 */
	@Override
	public int getHighValue() {
		// BitSet.length is one past the highest set bit: {2, 5} gives 6, hence 5; an empty set
		// gives 0, hence -1.
		return units.length() - 1;
	}

	@Override
	public int getMaxValue() {
		// Unlike getHighValue this is a bound: removal and clear leave it unchanged.
		return maxValue;
	}

	@Override
	public void clear() {
		units.clear();
	}
}
