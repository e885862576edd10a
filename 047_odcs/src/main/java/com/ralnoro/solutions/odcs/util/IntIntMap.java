package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.util.Arrays;

/**
 * <p>
 * Very simple immutable int -> int map.
 * </p>
 *
 */
public abstract class IntIntMap implements Serializable, Cloneable {
	
	/** value returned for keys that are not in the map */
	protected final int missing;
    
	/**
	 * Maps each element of the given array to its original index in that array.
	 * @param values the elements to use as keys
	 */
	public static IntIntMap getInverseIndexMap(int[] values) {
		// After sorting, vals[i] holds the original index of the i-th smallest key. Example:
		// {30,10,20} gives keys {10,20,30} and vals {1,2,0}. The caller's array is sorted in
		// place.
		int[] vals = newIntIndexArray(values.length);
		ArrayUtils.sort(values, vals);
		// With duplicate keys, lookup returns the index of only one of them.
		return getMap(values, vals, values.length, 0, vals.length - 1, -1);
	}
	
	/**
	 * Maps each int of the set to its position among the set's ints; getKey maps back.
	 * The set should not be modified while this map is in use, externally unchecked.
	 */
	public static IntIntMap getInverseIndexMap(IndexSet set) {
		// The value of a key is its position in the sorted ints, and contains relies on
		// binarySearch returning a negative number for absent keys.
		return new SortedIntIndexMap(ArrayUtils.toInts(set));
	}
    
	/**
	 * given two arrays and len, determine the best implementation for them
	 * and construct it, and return it.
	 */
    static IntIntMap getMap(int[] keys, int[] vals, int len, int minVal, int maxVal, int missing) {
    	
    	// keys must be sorted ascending in the first len slots. minVal and maxVal are not used in
    	// choosing the implementation.
    	if(len==0) {
    		return new DirectIntMap(ArrayUtil.EMPTY_INT_ARRAY, missing);
    	}
    	
    	int minKey = keys[0];
    	int maxKey = keys[len-1];
    	// Example: keys {3,5,6} give a spread of 4, and 3/4 >= 0.5 selects the offset table. Keys
    	// {0,1,2} give a spread equal to len with min 0, so a plain array is used.
    	int keySpread = maxKey - minKey + 1;
    	if(keySpread == len && minKey == 0) {
			return new DirectIntMap(ArrayUtils.trim(vals, len), missing);
    	}

    	// use the offset table when at least half of the key range is filled
    	if((float)len / (float)keySpread >= 0.5f) {
    		return new OffsetSparseDirectIntMap(keySpread, keys, vals, len, missing);
    	}
    	
    	keys = ArrayUtils.trim(keys, len);
    	return new IndirectIntIntMap(keys, ArrayUtils.trim(vals, len), missing);
    	
    }

	private static int[] newIntIndexArray(int size) {
		int[] rv = new int[size];
		for(int i=0; i<size; i++) {
			rv[i] = i;
		}
		return rv;
	}

	public abstract int get(int id);
	
	protected IntIntMap(int missing) {
		this.missing = missing;
	}

	public boolean contains(int id) {
		// A key whose stored value equals missing reports as not contained.
		return get(id)!=missing;
	}
	
	/**
	 * Only the sorted index map supports the reverse lookup.
	 */
	public int getKey(int value) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * <p>
	 * Return the number of keys in this map.
	 * </p>
	 */
	public abstract int size();
    
	/**
	 * <p>
	 * Int->Int lookup that works if we can handle a direct map from the
	 * key to the index in the array. Lookup very fast.
	 * </p>
	 *
	 */
	private final static class DirectIntMap extends IntIntMap {

		/** the map containing the association from the key (the array index) to the value */
		private final int[] vals;

		DirectIntMap(int[] vals, int missing) {
			super(missing);
			this.vals = vals;
		}

		@Override
		public int size() {
			return vals.length;
		}

		@Override
		public int get(int key) {
			if(key >= 0 && key < vals.length) {
				return vals[key];
			}
			return missing;
		}

	}

	/**
	 * <p>
	 * Base for a map that indirects via binary lookup of keys.
	 * </p>
	 *
	 */
	private static abstract class IndirectIntMap extends IntIntMap {

		/** contains the keys we will search */
		final int[] keys;
		
		IndirectIntMap(int[] keys, int missing) {
			super(missing);
			this.keys = keys;
		}

		@Override
		public final int size() {
			return keys.length;
		}
		
	}
	
	/**
	 * <p>
	 * Binary searches the sorted keys and returns the value
	 * at the same position.
	 * </p>
	 *
	 */
    private final static class IndirectIntIntMap extends IndirectIntMap {
    	
    	/** VL == KL and they're sorted. */
    	private final int[] vals;

    	IndirectIntIntMap(int[] keys, int[] vals, int missing) {
    		super(keys, missing);
    		this.vals = vals;
    	}
    	
    	@Override
    	public int get(int key) {
    		int x = Arrays.binarySearch(keys, key);
    		if(x < 0) {
    			return missing;
    		}
    		return vals[x];
    	}
    	
    }    	

    /**
     * Base for maps that store values at key + offset.
     */
    private abstract static class OffsetSparseDirectMap extends IntIntMap {
    	
    	/** added to a key to get its index in the table */
    	protected final int offset;
    	
    	/**
    	 * The expected number of keys, which can't be determined
    	 * from the packed array.
    	 */
    	private final int size;
    	
    	OffsetSparseDirectMap(int offset, int size, int missing) {
    		super(missing);
    		this.offset = offset;
    		this.size = size;
    	}
    	
  		@Override
  		public final int size() {
  			return size;
  		}
  		
    }
  		  
	/**
	 * <p>
	 * Keys lie in the range starting at keys[0]; each value is stored
	 * at key - keys[0] and the gaps hold the missing value.
	 * </p>
	 *
	 */
    private final static class OffsetSparseDirectIntMap extends OffsetSparseDirectMap {
    	
    	private final int[] vals;

    	OffsetSparseDirectIntMap(int spread, int[] keys, int[] vals, int len, int missing) {
    		// The offset is -keys[0], so the smallest key lands at index 0. size is len, not
    		// spread.
    		super(-keys[0], len, missing);
    			this.vals = new int[spread];
    			for( int i = 0; i < spread; i++ ) {
    				// Fill the gaps first; the keys then overwrite their own slots.
    				this.vals[i] = this.missing;
    			}
    			for( int i = 0; i < len; i++ ) {
    				int key = keys[i] + offset, val = vals[i];
    				this.vals[key] = val;
    			}
    	}

		@Override
		public int get(int key) {
			int index = key + offset;
			if(index >= 0 && index < vals.length) {
				return vals[index];
			}
			return missing;
		}


    }

    /**
	 * <p>
	 * Keys lie in the range starting at keys[0]; each value is stored
	 * at key - keys[0] and the gaps hold the missing value.
	 * </p>
     */
    private final static class BrokenOffsetSparseDirectIntMap extends OffsetSparseDirectMap {
    	
    	private final int[] vals;
    	
    	BrokenOffsetSparseDirectIntMap(int spread, int[] keys, int[] vals, int len, int missing) {
    		super(-keys[0], len, missing);
    			this.vals = new int[spread];
    			int offsetKey = keys[0] + offset;
    			int j=0;
    			for(int i=0; i<this.vals.length; i++) {
    				if(i==offsetKey) {
    					this.vals[i] = vals[j++];
    					offsetKey = j < len ? keys[j] + offset : -1;
    				}
    				else {
    					this.vals[i] = missing;
    				}
    			}
    	}

		@Override
		public int get(int key) {
			int index = key + offset;
			if(index >= 0 && index < vals.length) {
				return vals[index];
			}
			return missing;
		}

    }
    

    /** Maps each sorted int to its position. */
	private final static class SortedIntIndexMap extends IntIntMap {

		/** key is index. value is element */
		private final int[] keys;

		SortedIntIndexMap(int[] keys) {
			super(-1);
			this.keys = keys;
		}
		
		@Override
		public int getKey(int value) {
			// Throws ArrayIndexOutOfBoundsException when value is not a position between 0 and
			// size-1.
			return keys[value];
		}

		@Override
		public int get(int key) {
			// Returns the position for a present key and missing (-1) otherwise.
			int x = Arrays.binarySearch(keys, key);
			return x < 0 ? missing : x;
		}

		// binarySearch gives any negative number for absent keys, not just -1
		@Override
		public boolean contains(int id) {
			return get(id) >= 0;
		}

		@Override
		public int size() {
			return keys.length;
		}
		
	}

	/** {@inheritDoc} */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
