/*
 * Abstract integer iterator for index sets: next returns the following value, or -1 once the
 * values run out, so callers loop while the result is at least 0. Static factories wrap int, char,
 * short or byte arrays in array iterators that share one cursor and reset.
 */
package com.ralnoro.solutions.odcs.collections;

/**
 * The IndexIterator interface is utilized by the IndexSet class
 * to iterate over the set.
 */
public abstract class IndexIterator {

	/**
	 * Each factory keeps the given array itself, not a copy, so later writes to it show in
	 * iteration.
	 */
	public static IndexIterator getInstance(int[] idxs) {
		return new IntsIterator(idxs);
	}

	public static IndexIterator getInstance(char[] idxs) {
		return new CharsIterator(idxs);
	}

	public static IndexIterator getInstance(short[] idxs) {
		return new ShortsIterator(idxs);
	}

	public static IndexIterator getInstance(byte[] idxs) {
		return new BytesIterator(idxs);
	}

	protected IndexIterator() {}

	
	/**
	 * @return the next number in the set, or -1 if there are no more
	 * numbers available.
	 */
	public abstract int next();
	

	/**
	 * Reset the iterator to its starting position.
	 */
	public abstract void reset();
	

	static abstract class IndexArrayIterator extends IndexIterator {

		/**
		 * Starts at -1 and is pre-incremented in next. For {3, 7}, calls return 3, then 7, then
		 * -1, and reset puts it back to -1 so iteration restarts at 3.
		 */
		protected int curIdx = -1;

		protected IndexArrayIterator() {
		}

	    public void reset() {
	    	curIdx = -1;
	    }
	}

	
	private static final class IntsIterator extends IndexArrayIterator {
		
		private final int[] idxs;

		IntsIterator(int[] idxs) {
			this.idxs = idxs;
		}
		
		@Override
		public int next() {
			return (++curIdx < idxs.length ? idxs[curIdx] : -1);
		}
		
	}
	private final static class CharsIterator extends IndexArrayIterator {
		
		private final char[] idxs;

		CharsIterator(char[] idxs) {
			this.idxs = idxs;
		}
		
		@Override
		public int next() {
			// The char widens to int without sign, giving values from 0 to 65535.
			return (++curIdx < idxs.length ? (int)idxs[curIdx] : -1);
		}
		
	}

	private final static class ShortsIterator extends IndexArrayIterator {
		
		private final short[] idxs;

		ShortsIterator(short[] idxs) {
			this.idxs = idxs;
		}
		
		@Override
		public int next() {
			return (++curIdx < idxs.length ? (int)idxs[curIdx] : -1);
		}
		
	}

	private final static class BytesIterator extends IndexArrayIterator {
		
		private final byte[] idxs;

		BytesIterator(byte[] idxs) {
			this.idxs = idxs;
		}
		
		@Override
		public int next() {
			return (++curIdx < idxs.length ? (int)idxs[curIdx] : -1);
		}
		
	}
	
}
