/*
 * Wraps a BitSetIndexSet as a read-only set. The static getInstance methods build one from another
 * bit set, from any IndexSet, or from a sorted int array. Each constructor fills the bits through
 * super calls and then caches the high and low values. Every mutator is overridden to throw, so
 * the contents stay as built.
 */
package com.ralnoro.solutions.odcs.collections;

/**
 * Represents an immutable bit set index set, which is an immutable version
 * of the BitSetIndexSet class.
 */
public final class ImmutableBitSetIndexSet extends BitSetIndexSet {

	private static final long serialVersionUID = 4680767566633329311L;

	/**
	 * Set once at the end of construction, after the bits are filled; the getters return these
	 * cached values instead of asking the parent.
	 */
	final int highValue;
	final int lowValue;

	static BitSetIndexSet getInstance(IndexSet set) {
		return getInstance(set, true);
	}

	
	/**
	 * A bit set source goes to the copying constructor with cloneUnits passed through, while any
	 * other set is copied member by member. The assert rejects wrapping a set that is already an
	 * ImmutableBitSetIndexSet.
	 */
	static BitSetIndexSet getInstance(IndexSet set, boolean cloneUnits) {
		if(set instanceof BitSetIndexSet) {
			assert(!(set instanceof ImmutableBitSetIndexSet));
			return new ImmutableBitSetIndexSet((BitSetIndexSet)set, cloneUnits);
		} else {
			return new ImmutableBitSetIndexSet(set);
		}
	}

	static BitSetIndexSet getInstance(int maxVal, int[] ints) {
		return new ImmutableBitSetIndexSet(maxVal, ints);
	}
	

	private ImmutableBitSetIndexSet(int maxVal, int[] ints) {
		super(maxVal);
		// Adds go through super.add because this class's add throws. The factory sizes the parent
		// with maxVal set to the array's last, largest element.
		for(int i=ints.length-1; i>=0; --i) {
			super.add(ints[i]);
		}
		this.highValue = super.getHighValue();
		this.lowValue = super.getLowValue();
	}

	private ImmutableBitSetIndexSet(BitSetIndexSet that, boolean cloneUnits) {
		super(that, true, cloneUnits);
		this.highValue = super.getHighValue();
		this.lowValue = super.getLowValue();
	}

	private ImmutableBitSetIndexSet(IndexSet that) {
		// Bit storage is sized to the source's high value, and the members are then copied through
		// the parent's add(IndexSet), since the override here throws.
		super(that.getHighValue());
		super.add(that);
		this.highValue = super.getHighValue();
		this.lowValue = super.getLowValue();
	}

	/**
	 * @return cached highest value
	 * @see IndexSet#getHighValue()
	 */
	@Override
	public final int getHighValue() {
		return highValue;
	}

	/**
	 * @return cached lowest value
	 * @see IndexSet#getLowValue()
	 */
	@Override
	public final int getLowValue() {
		return lowValue;
	}

	/**
	 * Guaranteed to return false.
	 * @return false
	 */
	@Override
	public final boolean isMutable() {
		return false;
	}

	/**
	 * This method and each mutator below throw UnsupportedOperationException with the message
	 * immutable.
	 */
	@Override
	public final boolean add(int idx) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public final boolean remove(int idx) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public final void add(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public final void remove(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public void clear() {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public final void retain(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public void add(BitSetIndexSet set, int start, int end) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public void add(BitSetIndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public void add(int start, int end) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public void remove(BitSetIndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public void retain(BitSetIndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	@Override
	public void set(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
}
