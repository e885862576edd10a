/*
 * Immutable IndexSet holding exactly one index, so its bounds both equal that index and its
 * iterators yield it once. contains(IndexSet) accepts only a set of at most one member whose high
 * value is that index.
 */
package com.ralnoro.solutions.odcs.collections;

/**
 * An immutable IndexSet that holds a single index.
 * 
 *
 */
public final class SingletonIndexSet extends ImmutableIndexSet {
	private static final long serialVersionUID = -5989616787476057507L;
	private final int idx;

	SingletonIndexSet( int idx ) {
		this.idx = idx;
	}

	
	public boolean contains( IndexSet set ) {
		if (set.size() > 1) {
			return false;
		}
		return idx == set.getHighValue();
	}
	

	public boolean intersects( IndexSet that ) {
		return that.contains( idx );
	}


	/**
	 * Adds the index to cross only when that set holds it; otherwise cross is unchanged.
	 */
	public void intersect( IndexSet that, BitSetIndexSet cross ) {
			if (that.contains( idx )) {
				cross.add( idx );
			}
	}

	
	public boolean contains( int key ) {
		return this.idx == key;
	}


	public int getHighValue() {
		return idx;
	}


	public int getLowValue() {
		return idx;
	}


	public IndexIterator iterator() {
		return new RangeIndexIterator( idx, idx );
	}

	
	public IndexIterator reverseIterator() {
		return new ReverseRangeIndexIterator( idx, idx );
	}

	
	public String toString() {
		return "["+ idx +"]";
	}


	public int size() {
		return 1;
	}

}
