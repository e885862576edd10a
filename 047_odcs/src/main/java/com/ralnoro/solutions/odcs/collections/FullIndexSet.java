package com.ralnoro.solutions.odcs.collections;

/**
 * The FullIndexSet represents an immutable index set where a number is contained in the
 * set if and only if it is explicitly allowed:
 * <pre class="code">
 * // creates a full index set bounding values between 0..5 inclusive.
 * IndexSet set = new FullIndexSet(5);
 * // set.contains(x) for 0 <= x <= 5; however, set.contains(6) == false;
 * </pre>
 */
public final class FullIndexSet extends ImmutableIndexSet {

	private static final long serialVersionUID = 1751101946063181395L;

	private final int maxVal;
	

	/**
	 * Constructs a new full index set with the given maximum value inclusive.
	 * @param maxVal maximum value inclusive.
	 */
	FullIndexSet(int maxVal) {
		// maxVal is not checked here; the factory asserts that it is not negative.
		this.maxVal = maxVal;
	}
	
	/**
	 * @see IndexSet#intersect(IndexSet,BitSetIndexSet)
	 */
	@Override
	public void intersect(IndexSet that, BitSetIndexSet cross) {
		// note, cross will not equal this object.
		if(that.size() == 1) {
			int val = that.getHighValue();
			if(val <= maxVal) {
				cross.add(val);
			}
		} else if(that instanceof BitSetIndexSet) {
			((BitSetIndexSet)that).intersect(this, cross);
		} else if(that instanceof FullIndexSet) {
			// Two full sets overlap in 0..min of their maxima. add uses an exclusive end, hence
			// max+1.
			int max = Math.min(maxVal, that.getHighValue());
			cross.add(0,max+1);
		} else {
			super.intersect(that, cross);
		}
	}

	/**
	 * sets intersects with this if and only if the lower bound of the 
	 * supplied set is less than or equal to the maximum value.
	 * @see IndexSet#intersects(IndexSet)
	 */
	@Override
	public boolean intersects(IndexSet that) {
		// An empty that has low value -1, so this gives true for it.
		return (maxVal >= that.getLowValue());
	}

	/**
	 * sets contains the supplied set if and only if the maximum value is equal to
	 * or in excess of the supplied set's maximum value.
	 * @see IndexSet#contains(IndexSet)
	 */
	@Override
	public boolean contains(IndexSet set) {
		// Because this set holds every value from 0 up to maxVal, comparing the high value is
		// enough.
		return (maxVal >= set.getHighValue());
	}

	
	/**
	 * @see IndexSet#contains(int)
	 */
	@Override
	public boolean contains(int idx) {
		return (idx <= maxVal && idx >= 0);
	}

	
	/**
	 * @see IndexSet#getHighValue()
	 */
	@Override
	public int getHighValue() {
		return maxVal;
	}

	
	/**
	 * @return 0
	 * @see IndexSet#getLowValue()
	 */
	@Override
	public int getLowValue() {
		return 0;
	}

	
	/**
	 * @see IndexSet#iterator()
	 */
	@Override
	public IndexIterator iterator() {
		return new RangeIndexIterator(0,maxVal);
	}

	
	/**
	 * @see IndexSet#reverseIterator()
	 */
	@Override
	public IndexIterator reverseIterator() {
		return new ReverseRangeIndexIterator(maxVal,0);
	}

	
	/**
	 * @see IndexSet#size()
	 */
	@Override
	public int size() {
		// This set holds the values 0..maxVal, so maxVal 5 gives size 6.
		return 1+maxVal;
	}


	/**
	 * @see Object#toString()
	 * @return string representation with left and right inclusive brackets
	 * encapsulating the minimum and maximum values.
	 */
	@Override
	public String toString() {
		return maxVal == 0 ? "[0]" : "[0-" + maxVal + ']';
	}
}
