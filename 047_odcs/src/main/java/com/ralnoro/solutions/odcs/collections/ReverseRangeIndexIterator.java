package com.ralnoro.solutions.odcs.collections;

/**
 * A specialized descending iterator for a range of integers with some optimizations for such over a more 
 * generic implementation.
 * @see IndexSet#reverseIterator()
 * 
 *
 */
 final class ReverseRangeIndexIterator extends IndexIterator {
	private final int firstVal;
	private final int lastVal;
	private int nextVal;
	
	
	ReverseRangeIndexIterator( int start, int end ) {
		this.firstVal = start;
		this.nextVal = start;
		this.lastVal = end;
	}

	
	public void reset() {
		nextVal = firstVal;
	}

	
	/**
	 * This counts down from start to end inclusive. (5,3) yields 5, 4, 3, then -1.
	 */
	public int next() {
		if (this.nextVal < this.lastVal) {
			return -1;
		}
		return this.nextVal--;
	}
}
