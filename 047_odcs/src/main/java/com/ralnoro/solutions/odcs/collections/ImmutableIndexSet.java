package com.ralnoro.solutions.odcs.collections;

/**
 * Represents an immutable implementation of an index set.
 */
abstract class ImmutableIndexSet extends IndexSet {


	private static final long serialVersionUID = -431128181180723883L;

	/**
	 * Guaranteed to return false.
	 * @return false
	 */
	@Override
	public final boolean isMutable() {
		// Factories check this flag to return immutable sets unchanged rather than copying them.
		return false;
	}

	/**
	 * @see IndexSet#add(int)
	 */
	@Override
	public final boolean add(int idx) {
		// Every mutator is final and throws, so subclasses cannot make the set mutable again.
		throw new UnsupportedOperationException("immutable");
	}
	
	/**
	 * @see IndexSet#remove(int)
	 */
	@Override
	public final boolean remove(int idx) {
		throw new UnsupportedOperationException("immutable");
	}

	/**
	 * @see IndexSet#add(IndexSet)
	 */
	@Override
	public final void add(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	
	/**
	 * @see IndexSet#remove(IndexSet)
	 */
	@Override
	public final void remove(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}

	/**
	 * @see IndexSet#clear()
	 */
	@Override
	public final void clear() {
		throw new UnsupportedOperationException("immutable");
	}

	/**
	 * @see IndexSet#retain(IndexSet)
	 */
	@Override
	public final void retain(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	
	/**
	 * @see IndexSet#set(IndexSet)
	 */
	@Override
	public final void set(IndexSet set) {
		throw new UnsupportedOperationException("immutable");
	}
	
	/**
	 * @return the highest value in the index set.
	 */
	@Override
	public int getMaxValue() {
		// An immutable set's maximum value is simply its highest member.
		return getHighValue();
	}
}
