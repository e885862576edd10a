package com.ralnoro.solutions.odcs.util;

/**
 * <p>
 * Given some basics about how the map will look,
 * construct a map of the appropriate type. About the
 * only thing we can count on is that one can add
 * values to it.
 * </p>
 *
 */
public final class IntIntMapBuilder {
	
	private int[] keys, vals;
	
	/** number of entries put so far */
	private int index = 0;
	
	private int minVal = Integer.MAX_VALUE;
	
	private int maxVal = Integer.MIN_VALUE;
	
	/** how much to grow the arrays when full; 0 means never grow */
	private final int growby;
	
	public IntIntMapBuilder(int size) {
		this(size, 0);
	}
	
	public IntIntMapBuilder(int size, int growby) {
		keys = new int[size];
		vals = new int[size];
		this.growby = growby;
	}
	
	/**
	 * With growby 0, a put past the initial size throws ArrayIndexOutOfBoundsException.
	 */
	public void put(int key, int val) {
		if(growby > 0 && index == keys.length) {
			keys = ArrayUtils.grow(keys, growby);
			vals = ArrayUtils.grow(vals, growby);
		}
		keys[index] = key;
		vals[index] = val;
		++index;
		// minVal and maxVal track values, not keys.
		if(val < minVal) { minVal = val; }
		if(val > maxVal) { maxVal = val; }
	}

	/**
	 * <p>
	 * Evaluate this map, determine the best implementation and 
	 * construct an IntIntMap for it.
	 * </p>
	 */
	public IntIntMap getMap(int missing) {
		// Sorts only the first index entries, keeping each value with its key, because getMap
		// requires keys in ascending order.
		ArrayUtils.sort(keys, vals, index);
		return IntIntMap.getMap(keys, vals, index, minVal, maxVal, missing);
	}
	
}
