package com.ralnoro.solutions.odcs.collections;

/**
 * Represents an immutable contiguous range index set. We can test for an index value
 * in the set or an index within a chunklet bound in O(1).
 */
class ContiguousRangeIndexSet extends ImmutableIndexSet {


	private static final long serialVersionUID = 1L;
	
	private final int first;
	private final int lastInclusive;

	/**
	 * New instance of ranged index set with inclusive min/max bounds.
	 * @param first first value.
	 * @param lastInclusive last value.
	 */
	ContiguousRangeIndexSet(int first, int lastInclusive) {
		// Negative values would clash with the -1 end marker that iterators return.
		if(first < 0) {
			throw new IllegalArgumentException(first + " < 0");
		}
		// Empty ranges are rejected, so every instance has size of at least 1.
		if(lastInclusive < first) {
			throw new IllegalArgumentException(lastInclusive + " < " + first);
		}
		this.first = first;
		this.lastInclusive = lastInclusive;
	}
	
	/**
	 * @see IndexSet#contains(int)
	 */
	@Override
	public boolean contains(int idx) {
		// The bounds are inclusive at both ends.
		return (first <= idx & idx <= lastInclusive);
	}

	/**
	 * @see IndexSet#getHighValue()
	 */
	@Override
	public int getHighValue() {
		return lastInclusive;
	}

	/**
	 * @see IndexSet#getLowValue()
	 */
	@Override
	public int getLowValue() {
		return first;
	}

	/**
	 * @see IndexSet#contains(IndexSet)
	 */
	@Override
	public boolean contains(IndexSet set) {
		// Only the low and high values of the other set are checked; any gaps inside it do not
		// matter.
		return (set.getLowValue() >= first & set.getHighValue() <= lastInclusive);
	}

	/**
	 * @return true if the caller has a matching min/max inclusive bound.
	 */
	public boolean equals(ContiguousRangeIndexSet o) {
		// Both bounds must match, and a null argument gives false.
		return ((o != null ) && ((first == o.first) & (lastInclusive == o.lastInclusive)));
	}
	
	/**
	 * Checks for equality with another object. If the object is a ContiguousRangeIndexSet, then
	 * we utilize the subordinate equals method, which is an O(1) operation. Otherwise,
	 * will utilize super.equals method.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof ContiguousRangeIndexSet) {
			return this.equals((ContiguousRangeIndexSet)o);
		}
		
		return super.equals(o);
	}


	/**
	 * @see IndexSet#intersect(IndexSet,BitSetIndexSet)
	 */
	@Override
	public void intersect(IndexSet that, BitSetIndexSet cross) {
		// note, cross will be set not equal to this object.
		for(int i = first; i <= lastInclusive; i++) {
			if(that.contains(i)) {
				cross.add(i);
			}
		}
	}

	/**
	 * @see IndexSet#intersects(IndexSet)
	 */
	@Override
	public boolean intersects(IndexSet that) {
		// The two ranges overlap when each one starts no later than the other ends. An empty that
		// is rejected first because its bounds are -1. A set that may have gaps is then checked
		// for a member inside the overlap.
		if(!(that.size() > 0 & first <= that.getHighValue() & lastInclusive >= that.getLowValue())) {
			return false;
		}
		if(that instanceof ContiguousRangeIndexSet) {
			return true;
		}
		int hi = Math.min(lastInclusive, that.getHighValue());
		for(int i = Math.max(first, that.getLowValue()); i <= hi; i++) {
			if(that.contains(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return an identical clone of this ranged index set.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * @see IndexSet#iterator()
	 */
	@Override
	public IndexIterator iterator() {
		return new RangeIndexIterator(first,lastInclusive);
	}

	/**
	 * @see IndexSet#reverseIterator()
	 */
	@Override
	public IndexIterator reverseIterator() {
		return new ReverseRangeIndexIterator(lastInclusive,first);
	}

	/**
	 * @see IndexSet#size()
	 */
	@Override
	public int size() {
		// Since the bounds are inclusive, 3..7 gives 5.
		return 1+lastInclusive-first;
	}

}
