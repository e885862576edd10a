/*
 * Represents an index set that is one inclusive run of non-negative ints, storing only its two
 * ends instead of a member per index. Membership, containment and size are computed from those
 * ends. Intersection with another set, which may have gaps, is done by walking the range and
 * asking that set about each index.
 */
package com.ralnoro.solutions.odcs.collections;

class ContiguousRangeIndexSet extends ImmutableIndexSet {
	private static final long serialVersionUID = 1L;

	private final int first;

	private final int lastInclusive;

	/**
	 * The two checks guarantee first >= 0 and at least one member; (3, 3) is the single index 3,
	 * while (5, 4) throws.
	 */
	ContiguousRangeIndexSet(final int first, final int lastInclusive) {
		if (first < 0) {
			throw new IllegalArgumentException(first + " < 0");
		}
		if (lastInclusive < first) {
			throw new IllegalArgumentException(lastInclusive + " < " + first);
		}

		this.first = first;
		this.lastInclusive = lastInclusive;
	}

	public boolean contains(final int idx) {
		return first <= idx && idx <= lastInclusive;
	}

	public int getHighValue() {
		return lastInclusive;
	}

	public int getLowValue() {
		return first;
	}

	/**
	 * Compares only the other set's bounds, so any set whose low and high values lie inside
	 * qualifies; [2,5] contains {2,5}.
	 */
	public boolean contains(final IndexSet set) {
		return (set.getLowValue() >= first
				&& set.getHighValue() <= lastInclusive);
	}

	public boolean equals(final ContiguousRangeIndexSet o) {
		return (o != null && (first == o.first & lastInclusive == o.lastInclusive));
	}

	public boolean equals(final Object o) {
		if (o instanceof ContiguousRangeIndexSet) {
			return equals((ContiguousRangeIndexSet) o);
		} else {
			return super.equals(o);
		}
	}

	/**
	 * Visits every index of this range, so the work grows with size(); matches are added to cross.
	 */
	public void intersect(final IndexSet that, final BitSetIndexSet cross) {
		for (int i = first; i <= lastInclusive; ++i) {
			if (that.contains(i)) {
				cross.add(i);
			}
		}
	}

	/**
	 * Rejects quickly when that is empty or the bounds do not overlap, then scans only the overlap
	 * [max(first, low), min(last, high)] because that may have gaps; [0,9] against {12} fails the
	 * bound test.
	 */
	public boolean intersects(final IndexSet that) {
		if (!((that.size() > 0) & first <= that.getHighValue()
				& lastInclusive >= that.getLowValue())) {
			return false;
		}
		final int hi = Math.min(lastInclusive, that.getHighValue());
		for (int i = Math.max(first, that.getLowValue()); i <= hi; ++i) {
			if (that.contains(i)) {
				return true;
			}
		}
		return false;
	}

	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public IndexIterator iterator() {
		return new RangeIndexIterator(first, lastInclusive);
	}

	public IndexIterator reverseIterator() {
		return new ReverseRangeIndexIterator(lastInclusive, first);
	}

	public int size() {
		return lastInclusive - first + 1;
	}
}
