/*
 * Provides a read-only BitSetIndexSet. Each constructor fills the bits through the parent's
 * mutators, then stores the low and high values in final fields that the getters return. The
 * getInstance methods choose by input: a BitSetIndexSet goes to the parent's copy constructor, any
 * other IndexSet is added member by member, and a short array is added value by value. Every
 * mutator is overridden to throw UnsupportedOperationException, so contents cannot change once
 * built.
 */
package com.ralnoro.solutions.odcs.collections;

public final class ImmutableBitSetIndexSet extends BitSetIndexSet {
	private static final long serialVersionUID = 4680767566633329311L;

	final int highValue;

	final int lowValue;

	static BitSetIndexSet getInstance(final IndexSet set) {
		return getInstance(set, true);
	}

	/**
	 * The assert requires that the argument is not already an ImmutableBitSetIndexSet; cloneUnits
	 * is passed on to the parent copy constructor.
	 */
	static BitSetIndexSet getInstance(final IndexSet set,
			final boolean cloneUnits) {
		if (set instanceof BitSetIndexSet) {
			assert !(set instanceof ImmutableBitSetIndexSet) ; 
			return new ImmutableBitSetIndexSet((BitSetIndexSet) set, cloneUnits);
		} else {
			return new ImmutableBitSetIndexSet(set);
		}
	}

	static BitSetIndexSet getInstance(final int maxVal, final short[] shorts) {
		return new ImmutableBitSetIndexSet(maxVal, shorts);
	}

	private ImmutableBitSetIndexSet(final int maxVal, final short[] shorts) {
		super(maxVal);
		// super.add is called because this class's own add throws; each short is widened to int
		// before it is added.
		for (int i = shorts.length - 1; i >= 0; --i) {
			super.add(shorts[i]);
		}
		highValue = super.getHighValue();
		lowValue = super.getLowValue();
	}

	private ImmutableBitSetIndexSet(final BitSetIndexSet that,
			final boolean cloneUnits) {
		super(that, true, cloneUnits);
		highValue = super.getHighValue();
		lowValue = super.getLowValue();
	}

	/**
	 * The parent is sized from that set's high value before all of its members are added through
	 * super.add.
	 */
	private ImmutableBitSetIndexSet(final IndexSet that) {
		super(that.getHighValue());
		super.add(that);
		highValue = super.getHighValue();
		lowValue = super.getLowValue();
	}

	public final int getHighValue() {
		return highValue;
	}

	public final int getLowValue() {
		return lowValue;
	}

	public final boolean isMutable() {
		return false;
	}

	public final boolean add(final int idx) {
		throw new UnsupportedOperationException("immutable");
	}

	public final boolean remove(final int idx) {
		throw new UnsupportedOperationException("immutable");
	}

	public final void add(final IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}

	public final void remove(final IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}

	public void clear() {
		throw new UnsupportedOperationException("immutable");
	}

	public final void retain(final IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}

	public void add(BitSetIndexSet set, int start, int end) {
		throw new UnsupportedOperationException("immutable");
	}

	public void add(BitSetIndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}

	public void add(int start, int end) {
		throw new UnsupportedOperationException("immutable");
	}

	public void remove(BitSetIndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}

	public void retain(BitSetIndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}

	public void set(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
}
