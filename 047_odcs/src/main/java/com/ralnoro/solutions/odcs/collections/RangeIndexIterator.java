package com.ralnoro.solutions.odcs.collections;

/**
 * A specialized iterator for a range of integers with some optimizations for such over a more 
 * generic implementation.
 * @see IndexSet#iterator()
 * 
 *
 */
 final class RangeIndexIterator extends IndexIterator {
	private final int firstVal;
	private final int lastVal;
	private int nextVal;
	
	
	RangeIndexIterator( int start, int end ) {
		this.firstVal = start;
		this.nextVal = start;
		this.lastVal = end;
	}

	
	public void reset() {
		nextVal = firstVal;
	}

	
	/**
	 * This returns -1 once past end. The range is inclusive, so (3,5) yields 3, 4, 5, then -1.
	 */
	public int next() {
		if (this.nextVal > this.lastVal) {
			return -1;
		}
		return this.nextVal++;
	}
}
