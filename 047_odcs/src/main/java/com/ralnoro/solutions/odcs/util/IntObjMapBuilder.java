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
public final class IntObjMapBuilder {
	
	private int[] indexes;
	
	private Object[] vals;
	
	/** number of entries put so far */
	private int index = 0;
	
	/** how much to grow the arrays when full; 0 means never grow */
	private final int growby;
	
	public IntObjMapBuilder(int size) {
		this(size, 0);
	}
	
	public IntObjMapBuilder(int size, int growby) {
		indexes = new int[size];
		vals = new Object[size];
		this.growby = growby;
	}
	
	/**
	 * With growby 0, a put past the initial size throws ArrayIndexOutOfBoundsException.
	 */
	public void put(int id, Object val) {
		if(growby > 0 && index == indexes.length) {
			indexes = ArrayUtils.grow(indexes, growby);
			vals = ArrayUtils.grow(vals, growby);
		}
		indexes[index] = id;
		vals[index] = val;
		++index;
	}

	/**
	 * <p>
	 * Evaluate this map, determine the best implementation and 
	 * construct an IntObjMap for it.
	 * </p>
	 */
	public IntObjMap getMap(Object missing) {
		// getMap needs the keys ascending with their values kept in step, so both arrays are
		// sorted over the first index entries.
		ArrayUtils.sort(indexes, vals, index);
		return IntObjMap.getMap(indexes, vals, index, missing);
	}
	
}
