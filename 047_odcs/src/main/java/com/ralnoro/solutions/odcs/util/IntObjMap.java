package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.util.StringUtil;

import java.io.Serializable;
import java.util.Arrays;

/**
 * <p>
 * Very simple immutable int -> Object map with a direct, an offset
 * and a binary-search implementation.
 * </p>
 *
 */
public abstract class IntObjMap implements Serializable {

	/** value returned for keys that are not in the map */
	protected final Object missing;
	
	/** The values */
	protected final Object[] vals;
	
	/**
	 * given two arrays and len, determine the best implementation for them
	 * and construct it, and return it.
	 */
    static IntObjMap getMap(int[] keys, Object[] vals, int len, Object missing) {
    	
    	// keys must be sorted ascending in the first len slots.
    	if(len==0) {
    		return new DirectMap(StringUtil.EMPTY_ARRAY, missing);
    	}
    	
    	int minKey = keys[0];
    	int maxKey = keys[len-1];
    	int keySpread = maxKey - minKey + 1;
    	if(keySpread == len && minKey == 0) {
			return new DirectMap(ArrayUtils.trim(vals, len), missing);
    	}

    	// Chosen when at least half of the key range is filled. Example: keys {10,11,13} give
    	// spread 4 and a density of 0.75.
    	if(((float)len)/((float)keySpread) >= 0.5f) {
    		return new OffsetSparseDirectMap(keySpread, keys, ArrayUtils.trim(vals,len), len, missing);
    	}
    	
    	return new IndirectIntMap(ArrayUtils.trim(keys, len), ArrayUtils.trim(vals, len), missing);
    	
    }
	
	protected IntObjMap(Object[] vals, Object missing) {
		this.vals = vals;
		this.missing = missing;
	}

	public boolean contains(int id) {
		return get(id)!=missing;
	}
	
	public abstract Object get(int id);

	/**
	 * Return the number of entries in this map
	 */
	public abstract int size();
	
	/**
	 * <p>
	 * Base class for the 2 implementations whose size is the number of values.
	 * Will never change size.
	 * </p>
	 *
	 */
	private static abstract class PackedMap extends IntObjMap {
		
		/**
		 * Initialize the packed arrays.
		 */
		protected PackedMap(Object[] vals, Object missing) {
			super(vals, missing);
		}
		
		public final int size() {
			return vals.length;
		}
		
	}
	
	/**
	 * <p>
	 * The simplest possible idea. When x has a value for every int from [0..n]
	 * for some n then we can just keep a table the size of those values.
	 * </p>
	 *
	 */
	private final static class DirectMap extends PackedMap {
		
		DirectMap(Object[] vals, Object missing) {
			super(vals, missing);
		}
		
		@Override
		public Object get(int key) {
			if(key >= 0 && key < vals.length) {
				return vals[key];
			}
			return missing;
		}
		
	}

	/**
	 * <p>
	 * Int->Object lookup that binary searches the sorted keys and
	 * returns the value at the same position.
	 * </p>
	 *
	 */
	private final static class IndirectIntMap extends PackedMap {

		/** contains the keys we will binary search */
		private final int[] keys;
		
		IndirectIntMap(int[] keys, Object[] vals, Object missing) {
			super(vals, missing);
			this.keys = keys;
		}

		/** binary search for the key match, then return the object */
		@Override
		public Object get(int key) {
			int x = Arrays.binarySearch(keys, key);
			if(x < 0) {
				return missing;
			}
			return vals[x];
		}

	}

    /**
	 * <p>
	 * Keys lie in the range starting at keys[0]; each value is stored
	 * at key - keys[0] and the gaps hold the missing value.
	 * </p>
	 *
	 */
	private final static class OffsetSparseDirectMap extends IntObjMap {

		/** determine the new vals that will be needed */
        private static Object[] getOffsetVals(int spread, int[] keys, Object[] vals, int len, Object missing) {

            // Walks the table and the sorted keys together. Each slot takes the next value when it
            // matches the next key and missing otherwise; -1 ends matching once the keys are used
            // up.
            final int offset = -keys[0];
            Object[] rv = new Object[spread];
            int offsetKey = keys[0] + offset;
            int j=0;
            for(int i=0; i<rv.length; i++) {
                if(i==offsetKey) {
                    rv[i] = vals[j++];
                    offsetKey = j < len ? keys[j] + offset : -1;
                }
                else {
                    rv[i] = missing;
                }
            }
            return rv;
        }

        private static Object[] getOffsetVals(int spread, short[] keys, Object[] vals, int len, Object missing) {

            final int offset = -keys[0];
            Object[] rv = new Object[spread];
            int offsetKey = keys[0] + offset;
            int j=0;
            for(int i=0; i<rv.length; i++) {
                if(i==offsetKey) {
                    rv[i] = vals[j++];
                    offsetKey = j < len ? keys[j] + offset : -1;
                }
                else {
                    rv[i] = missing;
                }
            }
            return rv;
        }

		/** added to a key to get its index in the table */
		private final int offset;

        /**
		 * The expected number of keys, which can't be determined
		 * from the packed array.
		 */
		private final int size;

		OffsetSparseDirectMap(int spread, int[] keys, Object[] vals, int len, Object missing) {
            super(getOffsetVals(spread, keys, vals, len, missing), missing);
            this.offset = -keys[0];
			// vals here is the trimmed input of length len, so size counts keys, not table slots.
			this.size = vals.length;
		}

        OffsetSparseDirectMap(int spread, short[] keys, Object[] vals, int len, Object missing) {
            super(getOffsetVals(spread, keys, vals, len, missing), missing);
            this.offset = -keys[0];
                this.size = vals.length;
        }

		@Override
		public Object get(int key) {
			int index = key + offset;
			if(index >= 0 && index < vals.length) {
				return vals[index];
			}
			return missing;
		}

		@Override
		public int size() {
			return size;
		}

	}

}
