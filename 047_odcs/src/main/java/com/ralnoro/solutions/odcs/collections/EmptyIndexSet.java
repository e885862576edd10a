package com.ralnoro.solutions.odcs.collections;

/**
 * Represents a singleton empty index set. The implementation of the class
 * indicates that it is immutable though this should be considered a singleton.
 */
public final class EmptyIndexSet extends ImmutableIndexSet {

	/**
	 * One stateless iterator is shared by all callers, and reset has nothing to do.
	 */
	private static final IndexIterator iterator = new IndexIterator() {
		@Override
		public int next() {
			return -1;
		}
		@Override
		public void reset() {
		}
	};

	/**
	 * getInstance is the only way to obtain the instance, because the constructor is private.
	 */
	private static final EmptyIndexSet singleton = new EmptyIndexSet();
	
	/**
	 * @return instance of the singleton empty index set
	 */
	public static EmptyIndexSet getInstance() {
		return singleton;
	}

	private EmptyIndexSet() {}

	
	/**
	 * @see IndexSet#intersect(IndexSet,BitSetIndexSet)
	 */
	@Override
	public void intersect(IndexSet that, BitSetIndexSet cross) {
	}


	/**
	 * @return false.
	 * @see IndexSet#intersects(IndexSet)
	 */
	@Override
	public boolean intersects(IndexSet that) {
		return false;
	}

	
	/**
	 * @return false.
	 * @see IndexSet#contains(IndexSet)
	 */
	@Override
	public boolean contains(IndexSet set) {
		// This returns false even when the argument is itself empty.
		return false;
	}

	
	/**
	 * @return false.
	 * @see IndexSet#contains(int)
	 */
	@Override
	public boolean contains(int idx) {
		return false;
	}

	
	/**
	 * @return -1.
	 * @see IndexSet#getHighValue()
	 */
	@Override
	public int getHighValue() {
		// The value -1 matches the iterator end marker, so callers can see the set is empty.
		return -1;
	}

	
	/**
	 * @return -1.
	 * @see IndexSet#getLowValue()
	 */
	@Override
	public int getLowValue() {
		return -1;
	}

	
	/**
	 * @return an index iterator that always returns -1.
	 * @see IndexSet#iterator()
	 */
	@Override
	public IndexIterator iterator() {
		return iterator;
	}

	
	/**
	 * @return an index iterator that always returns -1.
	 * @see IndexSet#reverseIterator()
	 */
	@Override
	public IndexIterator reverseIterator() {
		return iterator;
	}

	
	/**
	 * @return 0.
	 * @see IndexSet#size()
	 */
	@Override
	public int size() {
		return 0;
	}


	/**
	 * @return string representation in array notation: [].
	 */
	@Override
	public String toString() {
		// This prints the same bracket notation that FullIndexSet uses.
		return "[]";
	}
}
