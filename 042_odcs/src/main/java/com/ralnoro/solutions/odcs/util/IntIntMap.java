/*
 * Builds read-only int-to-int maps from sorted, parallel key and value arrays. At build time one
 * of three layouts is chosen. Direct arrays index by key when the keys are exactly 0..n-1. Offset
 * arrays cover minKey..maxKey and fill the gaps with the missing value when at least half that
 * range is used. Otherwise keys are binary searched. Each layout stores keys and values in the
 * narrowest of byte, short, char or int that holds their range. getInverseIndexMap pairs keys with
 * their positions and sends them through getMap, or builds a sorted index map that can also answer
 * getKey.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.util.Arrays;

/** 
 * A map for fast, space-efficient lookups of integers. The specific
 * implementation of the map type is chosen at runtime, depending
 * on the range and density of the keys.
 */
public abstract class IntIntMap implements Serializable {
	
	/** Construct a mapping from each key to its index in the given array.
	 * The keys array is sorted in place; missing keys map to -1.
	 */
	public static IntIntMap getInverseIndexMap(int[] keys) {
		// Values are the original positions 0..n-1. For keys {30,10,20} the values start as
		// {0,1,2}; after keys sort to {10,20,30} with vals carried along as {1,2,0}, get(30)
		// returns 0.
		int[] vals = newIntIndexArray(keys.length);
		ArrayUtils.sort(keys, vals);
		// minVal 0 and maxVal length-1 hold because the values are exactly the indices. The
		// missing value -1 can never equal a real index. An empty array gives maxVal -1, but
		// getMap returns the empty map before that value is used.
		return getMap(keys, vals, keys.length, 0, vals.length - 1, -1);
	}
	
	/** Construct a mapping from each key to its index in the given array.
	 * The keys array is sorted in place; missing keys map to -1.
	 */
	public static IntIntMap getInverseIndexMap(short[] keys) {
		// Same as the int version, but the positions are stored as shorts and the short overload
		// of getMap is used.
		short[] vals = newShortIndexArray(keys.length);
		ArrayUtils.sort(keys, vals);
		return getMap(keys, vals, keys.length, 0, vals.length - 1, -1);
	}
	
	/** Construct a mapping from each value of the index set to its
	 * position within the set.
	 */
	public static IntIntMap getInverseIndexMap(IndexSet set) {
		// Only the set's high value is checked, against a lower bound of 0. The map stores no
		// values: each lookup's result is the key's position found by binary search.
		int high = set.getHighValue();
		if(ArrayUtils.fitsInByte(0, high))
			return new SortedByteIndexMap(ArrayUtils.toBytes(set));
		else if(ArrayUtils.fitsInChar(0, high))
			return new SortedCharIndexMap(ArrayUtils.toChars(set));
		else
			return new SortedIntIndexMap(ArrayUtils.toInts(set));
	}
	
	/** Construct a map given a set of keys and values and missing value.
	 * Efficiency stems from keeping the keys and values stored in the
	 * smallest possible integer types.
	 * @param keys a set of keys, sorted in ascending order and indexed
	 * 	by the maps values
	 * @param vals a set of values associated with the set of keys
	 * @param len a length value listing the number of keys and vals to use.
	 * Note that on successful return, the keys and vals arrays may be
	 * larger than len and thus may hold unused data.
	 * @param minVal the smallest value in vals
	 * @param maxVal the largest value in vals
	 * @param missingVal the value to return for missing keys
	 */
	static IntIntMap getMap(int[] keys, int[] vals, int len, int minVal, int maxVal, int missingVal) {
		// Empty input gives a direct map over an empty array, so size is 0 and every get returns
		// missingVal.
		if(len == 0) {
			return new DirectIntMap(ArrayUtil.EMPTY_INT_ARRAY, missingVal);	
		}
		// Keys are sorted, so the first and last used entries are the extremes. Only the first len
		// entries count, because the arrays may be longer.
		int minKey = keys[0], maxKey = keys[len - 1];
		// Counts the integers in the closed key range; keys 5..9 give 5.
		int keySpread = maxKey - minKey + 1;
		// For sorted keys, a range exactly len wide has no gaps. With minKey 0 each key equals its
		// own position, so vals can be indexed by key: keys {0,1,2} make get(2) read vals[2].
		if(keySpread == len && minKey == 0) {
			// Value widths are tried narrowest first: byte, short, char (covering nonnegative
			// values up to 65535), then int.
			if(ArrayUtils.fitsInByte(minVal, maxVal)){
				return new DirectByteMap(ArrayUtils.toBytes(vals, len), missingVal);
			}
			if(ArrayUtils.fitsInShort(minVal, maxVal)){
				return new DirectShortMap(ArrayUtils.toShorts(vals, len), missingVal);
			}
			if(ArrayUtils.fitsInChar(minVal, maxVal))
				return new DirectCharMap(ArrayUtils.toChars(vals, len), missingVal);
			return new DirectIntMap(ArrayUtils.trim(vals, len), missingVal);
		}
		//keys dense enough: use an offset array with gaps holding the missing value
		float spread = (float)len / keySpread;
		// At 0.5 or more, the slot array is at most twice len long, which buys constant-time
		// lookup.
		if(spread >= 0.5f) {
			if(ArrayUtils.fitsInByte(minVal, maxVal)) {
				// Gaps store the missing value in the narrow type, so it must survive a cast round
				// trip: -1 fits in a byte, 300 does not. If it doesn't fit, the code falls through
				// to the binary-search layouts below.
				if((byte)missingVal == missingVal)
					return new OffsetSparseDirectByteMap(keySpread, keys, vals, len, (byte)missingVal);
			} else if(ArrayUtils.fitsInShort(minVal, maxVal)) {
				if((short)missingVal == missingVal)
					return new OffsetDirectShortMap(keySpread, keys, vals, len, (short)missingVal);
			} else if(ArrayUtils.fitsInChar(minVal, maxVal)) {
				if((char)missingVal == missingVal)
					return new OffsetSparseDirectCharMap(keySpread, keys, vals, len, (char)missingVal);
			} else {
				// An int slot array holds any missing value, so no check is needed here.
				return new OffsetSparseDirectIntMap(keySpread, keys, vals, len, missingVal);
			}
		}
		// Sparse keys are binary searched. Key width is chosen from the key range and value width
		// separately from the value range, giving one class per pair.
		if(ArrayUtils.fitsInByte(minKey, maxKey)) {
			byte[] bKeys = ArrayUtils.toBytes(keys, len);
			if(ArrayUtils.fitsInByte(minVal, maxVal))
				return new IndirectByteByteMap(bKeys, ArrayUtils.toBytes(vals, len), missingVal);
			if(ArrayUtils.fitsInShort(minVal, maxVal))
				return new IndirectByteShortMap(bKeys, ArrayUtils.toShorts(vals, len), missingVal);
			if(ArrayUtils.fitsInChar(minVal, maxVal))
				return new IndirectByteCharMap(bKeys, ArrayUtils.toChars(vals, len), missingVal);
			return new IndirectByteIntMap(bKeys, vals, missingVal);
		}
		if(ArrayUtils.fitsInShort(minKey, maxKey)) {
			short[] sKeys = ArrayUtils.toShorts(keys, len);
			if(ArrayUtils.fitsInByte(minVal, maxVal))
				return new IndirectShortByteMap(sKeys, ArrayUtils.toBytes(vals, len), missingVal);
			if(ArrayUtils.fitsInShort(minVal, maxVal))
				return new IndirectShortShortMap(sKeys, ArrayUtils.toShorts(vals, len), missingVal);
			if(ArrayUtils.fitsInChar(minVal, maxVal))
				return new IndirectShortCharMap(sKeys, ArrayUtils.toChars(vals, len), missingVal);
			return new IndirectShortIntMap(sKeys, ArrayUtils.trim(vals, len), missingVal);
		}
		if(ArrayUtils.fitsInChar(minKey, maxKey)) {
			char[] cKeys = ArrayUtils.toChars(keys, len);
			if(ArrayUtils.fitsInByte(minVal, maxVal))
				return new IndirectCharByteMap(cKeys, ArrayUtils.toBytes(vals, len), missingVal);
			if(ArrayUtils.fitsInShort(minVal, maxVal))
				return new IndirectCharShortMap(cKeys, ArrayUtils.toShorts(vals, len), missingVal);
			if(ArrayUtils.fitsInChar(minVal, maxVal))
				return new IndirectCharCharMap(cKeys, ArrayUtils.toChars(vals, len), missingVal);
			return new IndirectCharIntMap(cKeys, ArrayUtils.trim(vals, len), missingVal);
		}
		// Trimmed to len because Arrays.binarySearch and size() work over the whole array.
		keys = ArrayUtils.trim(keys, len);
		if(ArrayUtils.fitsInByte(minVal, maxVal))
			return new IndirectIntByteMap(keys, ArrayUtils.toBytes(vals, len), missingVal);
		if(ArrayUtils.fitsInShort(minVal, maxVal))
			return new IndirectIntShortMap(keys, ArrayUtils.toShorts(vals, len), missingVal);
		if(ArrayUtils.fitsInChar(minVal, maxVal))
			return new IndirectIntCharMap(keys, ArrayUtils.toChars(vals, len), missingVal);
		return new IndirectIntIntMap(keys, ArrayUtils.trim(vals, len), missingVal);
	}
	
	/**
	 * Follows the int overload, but only byte and short widths occur, since short inputs fit in a
	 * short. Range and density here come from the whole keys array, which equals len when called
	 * from getInverseIndexMap.
	 */
	static IntIntMap getMap(short[] keys, short[] vals, int len, int minVal, int maxVal, int missingVal) {
		if(len == 0) {
			return new DirectIntMap(ArrayUtil.EMPTY_INT_ARRAY, missingVal);	
		}
		int minKey = keys[0], maxKey = keys[keys.length - 1];
		int keySpread = maxKey - minKey + 1;
		// A gap-free key range uses a direct array only if it also starts at 0; otherwise the
		// offset check below handles it.
		if(keySpread == keys.length) {
			if(minKey == 0) {
				if(ArrayUtils.fitsInByte(minVal, maxVal))
					return new DirectByteMap(ArrayUtils.toBytes(vals, len), missingVal);
				return new DirectShortMap(ArrayUtils.toShorts(vals, len), missingVal);
			}
		}
		// Uses the same half-full threshold as the int overload.
		float spread = (float)keys.length / keySpread;
		if(spread >= 0.5f) {
			if(ArrayUtils.fitsInByte(minVal, maxVal)) {
				// The cast round trip checks that gaps can hold the missing value. If it fails,
				// the binary-search layouts are used.
				if((byte)missingVal == missingVal)
					return new OffsetSparseDirectByteMap(keySpread, keys, vals, len, (byte)missingVal);
			} else {
				if((short)missingVal == missingVal)
					return new OffsetDirectShortMap(keySpread, keys, vals, len, (short)missingVal);
			}
		}
		// Byte-range keys are narrowed to bytes; any other short keys stay shorts below.
		if(ArrayUtils.fitsInByte(minKey, maxKey)) {
			byte[] bKeys = ArrayUtils.toBytes(keys, len);
			if(ArrayUtils.fitsInByte(minVal, maxVal))
				return new IndirectByteByteMap(bKeys, ArrayUtils.toBytes(vals, len), missingVal);
			return new IndirectByteShortMap(bKeys, ArrayUtils.toShorts(vals, len), missingVal);
		}
		keys = ArrayUtils.toShorts(keys, len);
		if(ArrayUtils.fitsInByte(minVal, maxVal))
			return new IndirectShortByteMap(keys, ArrayUtils.toBytes(vals, len), missingVal);
		return new IndirectShortShortMap(keys, ArrayUtils.toShorts(vals, len), missingVal);
	}

	/** Get the value associated with the given key. */
	public abstract int get(int key);
	/**
	 * Builds the identity array 0..size-1 used as values by getInverseIndexMap.
	 */
	private static int[] newIntIndexArray(int size) {
		int[] rv = new int[size];
		for(int s = 0 ; s < size ; ++s)
			rv[s] = s;
		return rv;
	}
	
	private static short[] newShortIndexArray(int size) {
		short[] rv = new short[size];
		for(short s = 0 ; s < size ; ++s)
			rv[s] = s;
		return rv;
	}
	/**
	 * The value returned for absent keys, fixed per map. contains compares against it.
	 */
	protected final int missing;
	
	protected IntIntMap(int missing) {
		this.missing = missing;
	}
	
	/** True if this map contains the given key. */
	public boolean contains(int key) {
		// A key explicitly stored with the missing value reports false here, so a stored value
		// cannot equal the missing value and still be seen as present.
		return get(key) != missing;
	}
	/** If this map contains an identity, value-to-key mapping,
	 * return the key associated with the value.
	 */
	public int getKey(int value) {
		// Only the sorted index maps can go from value back to key; every other layout keeps this
		// default.
		throw new UnsupportedOperationException();
	}
	/** The size or number of values in the map. */
	public abstract int size();
	
	/**
	 * The key is used directly as the array index, and size is the array length.
	 */
	private static final class DirectByteMap extends IntIntMap {
		private final byte[] vals;
		DirectByteMap(byte[] vals, int missing) {
			super(missing);
			this.vals = vals;
		}
		@Override
		public int size() { 
			return vals.length;
		}
		@Override
		public int get(int key) {
			// The bounds check turns negative and too-large keys into missing instead of an array
			// exception.
			if(key >= 0 && key < vals.length) {
				// A byte widens with its sign, so stored values -128..127 come back unchanged.
				return vals[key];
			} else
				return missing;
		}
	}
	
	private static final class DirectCharMap extends IntIntMap {
		private final char[] vals;
		DirectCharMap(char[] vals, int missing) {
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
				// A char widens without sign, so values 0..65535 come back unchanged.
				return vals[key];
			} else
				return missing;
		}
	}
	
	private static final class DirectIntMap extends IntIntMap {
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
			} else
				return missing;
		}
	}
	
	private static final class DirectShortMap extends IntIntMap {
		private final short[] vals;
		DirectShortMap(short[] vals, int missing) {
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
			} else
				return missing;
		}
	}
	
	/**
	 * keys and vals are parallel: the binary search position of a key indexes its value.
	 */
	private static final class IndirectByteByteMap extends IndirectByteMap {
		private final byte[] vals;
		IndirectByteByteMap(byte[] keys, byte[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			// A negative result is treated as not found, which requires keys in ascending order.
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectByteIntMap extends IndirectByteMap {
		private final int[] vals;
		IndirectByteIntMap(byte[] keys, int[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectByteShortMap extends IndirectByteMap {
		private final short[] vals;
		IndirectByteShortMap(byte[] keys, short[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectByteCharMap extends IndirectByteMap {
		private final char[] vals;
		IndirectByteCharMap(byte[] keys, char[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	/**
	 * size comes from the key array, so keys must hold exactly the stored entries.
	 */
	private static abstract class IndirectIntMap extends IntIntMap {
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
	
	private static final class IndirectIntByteMap extends IndirectIntMap {
		private final byte[] vals;
		IndirectIntByteMap(int[] keys, byte[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			// Arrays.binarySearch returns the index when found and a negative insertion point
			// otherwise; results are undefined unless keys are ascending.
			int x = Arrays.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectIntIntMap extends IndirectIntMap {
		private final int[] vals;
		IndirectIntIntMap(int[] keys, int[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = Arrays.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectIntShortMap extends IndirectIntMap {
		private final short[] vals;
		IndirectIntShortMap(int[] keys, short[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = Arrays.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectIntCharMap extends IndirectIntMap {
		private final char[] vals;
		IndirectIntCharMap(int[] keys, char[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = Arrays.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	/**
	 * Holds the short keys and supplies size for the short-key binary search maps.
	 */
	private static abstract class IndirectShortMap extends IntIntMap {
		final short[] keys;
		IndirectShortMap(short[] keys, int missing) {
			super(missing);
			this.keys = keys;			
		}
		@Override
		public final int size() {
			return keys.length;
		}
	}
	
	/**
	 * Holds the char keys and supplies size for the char-key binary search maps.
	 */
	private static abstract class IndirectCharMap extends IntIntMap {
		final char[] keys;
		IndirectCharMap(char[] keys, int missing) {
			super(missing);
			this.keys = keys;			
		}
		@Override
		public final int size() {
			return keys.length;
		}
	}
	
	/**
	 * Holds the byte keys and supplies size for the byte-key binary search maps.
	 */
	private static abstract class IndirectByteMap extends IntIntMap {
		final byte[] keys;
		IndirectByteMap(byte[] keys, int missing) {
			super(missing);
			this.keys = keys;			
		}
		@Override
		public final int size() {
			return keys.length;
		}
	}
	
	private static final class IndirectShortByteMap extends IndirectShortMap {
		private final byte[] vals;
		IndirectShortByteMap(short[] keys, byte[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectCharByteMap extends IndirectCharMap {
		private final byte[] vals;
		IndirectCharByteMap(char[] keys, byte[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectShortIntMap extends IndirectShortMap {
		private final int[] vals;
		IndirectShortIntMap(short[] keys, int[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectCharIntMap extends IndirectCharMap {
		private final int[] vals;
		IndirectCharIntMap(char[] keys, int[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectShortShortMap extends IndirectShortMap {
		private final short[] vals;
		IndirectShortShortMap(short[] keys, short[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectCharShortMap extends IndirectCharMap {
		private final short[] vals;
		IndirectCharShortMap(char[] keys, short[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectShortCharMap extends IndirectShortMap {
		private final char[] vals;
		IndirectShortCharMap(short[] keys, char[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	private static final class IndirectCharCharMap extends IndirectCharMap {
		private final char[] vals;
		IndirectCharCharMap(char[] keys, char[] vals, int missing) {
			super(keys, missing);
			this.vals = vals;
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			if(x < 0)
				return missing;
			return vals[x];
		}
	}
	
	/**
	 * offset is the negated smallest key, so key + offset puts minKey at slot 0. size counts the
	 * real entries, not the slots, so gaps are not counted.
	 */
	private static abstract class OffsetSparseDirectMap extends IntIntMap {
		protected final int offset;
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
	
	private static final class OffsetSparseDirectByteMap extends OffsetSparseDirectMap {
		private final byte[] vals;
		OffsetSparseDirectByteMap(int spread, int[] keys, int[] vals, int len, byte missing) {
			// For keys {10,12,13}, offset is -10 and the slot array is 4 long.
			super(-keys[0], len, missing);
			//fill in missing vals with the missing value
			this.vals = new byte[spread];
			int i, j, offsetKey;
			// The slot of the next real key to place; the first one is always slot 0.
			offsetKey = keys[0] + offset;
			// A single pass merges the slots with the sorted keys. Keys {10,12,13} with vals
			// {7,8,9} give slots [7, missing, 8, 9]. After the last key, offsetKey becomes -1,
			// which no slot matches, so no later slot takes a value.
			for(i = 0, j = 0 ; i < this.vals.length ; ++i) {
				if(i == offsetKey) {
					// The narrowing cast keeps the value, because getMap chose this class only
					// after checking that the value range fits in a byte.
					this.vals[i] = (byte)vals[j++];
					offsetKey = j < len ? keys[j] + offset : -1;
				} else {
					this.vals[i] = missing;
				}				
			}
		}
		/**
		 * Same fill as above for short inputs, whose values were likewise checked to fit in a
		 * byte.
		 */
		OffsetSparseDirectByteMap(int spread, short[] keys, short[] vals, int len, byte missing) {
			super(-keys[0], len, missing);
			this.vals = new byte[spread];
			int i, j, offsetKey;
			offsetKey = keys[0] + offset;
			for(i = 0, j = 0 ; i < this.vals.length ; ++i) {
				if(i == offsetKey) {
					this.vals[i] = (byte)vals[j++];
					offsetKey = j < len ? keys[j] + offset : -1;
				} else {
					this.vals[i] = missing;
				}				
			}
		}
		@Override
		public int get(int key) {
			// Keys outside minKey..maxKey fall outside the array and return missing. Gaps inside
			// return the missing value stored there.
			int index = key + offset;
			if(index >= 0 && index < vals.length)
				return vals[index];
			return missing;
		}
	}
	
	private static final class OffsetSparseDirectIntMap extends OffsetSparseDirectMap {
		private final int[] vals;
		OffsetSparseDirectIntMap(int spread, int[] keys, int[] vals, int len, int missing) {
			super(-keys[0], len, missing);
			//fill in missing vals with the missing value
			this.vals = new int[spread];
			int i, j, offsetKey;
			offsetKey = keys[0] + offset;
			// Same merge as the byte version; int slots store values and the missing value without
			// narrowing.
			for(i = 0, j = 0 ; i < this.vals.length ; ++i) {
				if(i == offsetKey) {
					this.vals[i] = vals[j++];
					offsetKey = j < len ? keys[j] + offset : -1;
				} else {
					this.vals[i] = missing;
				}				
			}
		}
		@Override
		public int get(int key) {
			int index = key + offset;
			if(index >= 0 && index < vals.length)
				return vals[index];
			return missing;
		}
	}
	
	private static final class OffsetDirectShortMap extends OffsetSparseDirectMap {
		private final short[] vals;
		OffsetDirectShortMap(int spread, int[] keys, int[] vals, int len, short missing) {
			super(-keys[0], len, missing);
			//fill in missing vals with the missing value
			this.vals = new short[spread];
			int i, j, offsetKey;
			offsetKey = keys[0] + offset;
			// Values were checked to fit in a short before this class was chosen, so the cast
			// keeps them.
			for(i = 0, j = 0 ; i < this.vals.length ; ++i) {
				if(i == offsetKey) {
					this.vals[i] = (short)vals[j++];
					offsetKey = j < len ? keys[j] + offset : -1;
				} else {
					this.vals[i] = missing;
				}				
			}
		}
		OffsetDirectShortMap(int spread, short[] keys, short[] vals, int len, short missing) {
			super(-keys[0], len, missing);
			//fill in missing vals with the missing value
			this.vals = new short[spread];
			int i, j, offsetKey;
			offsetKey = keys[0] + offset;
			// Short input needs no cast; the merge places values and gaps as in the other offset
			// maps.
			for(i = 0, j = 0 ; i < this.vals.length ; ++i) {
				if(i == offsetKey) {
					this.vals[i] = vals[j++];
					offsetKey = j < len ? keys[j] + offset : -1;
				} else {
					this.vals[i] = missing;
				}				
			}
		}
		@Override
		public int get(int key) {
			int index = key + offset;
			if(index >= 0 && index < vals.length)
				return vals[index];
			return missing;
		}
	}
	
	private static final class OffsetSparseDirectCharMap extends OffsetSparseDirectMap {
		private final char[] vals;
		OffsetSparseDirectCharMap(int spread, int[] keys, int[] vals, int len, char missing) {
			super(-keys[0], len, missing);
			//fill in missing vals with the missing value
			this.vals = new char[spread];
			int i, j, offsetKey;
			offsetKey = keys[0] + offset;
			// getMap picks char slots only for values that fail the byte and short checks but fit
			// a char, so the cast keeps them.
			for(i = 0, j = 0 ; i < this.vals.length ; ++i) {
				if(i == offsetKey) {
					this.vals[i] = (char)vals[j++];
					offsetKey = j < len ? keys[j] + offset : -1;
				} else {
					this.vals[i] = missing;
				}				
			}
		}
		@Override
		public int get(int key) {
			// Char slots widen without sign, so a char missing value comes back as stored only
			// when it is nonnegative, which the round-trip check in getMap already requires.
			int index = key + offset;
			if(index >= 0 && index < vals.length)
				return vals[index];
			return missing;
		}
	}
	
	/** Maps each byte key of a sorted key set to its position in
	 * that set, and each position back to its key.*/
	private static final class SortedByteIndexMap extends IntIntMap {
		/**
		 * Sorted keys whose positions are the values; -1 is the missing value, which no position
		 * can equal.
		 */
		private final byte[] keys;
		SortedByteIndexMap(byte[] keys) {
			super(-1);
			this.keys = keys;
		}
		@Override
		public int getKey(int value) {
			// Reverse lookup: the value is a position, so it must be in 0..size-1 or the array
			// access throws.
			return keys[value];
		}
		@Override
		public int get(int key) {
			int x = ArrayUtils.binarySearch(keys, key);
			// The search position itself is the mapped value, so no value array is stored.
			return x < 0 ? missing : x;
		}
		@Override
		public int size() {
			return keys.length;
		}
	}
	
	/** Maps each char key of a sorted key set to its position in
	 * that set, and each position back to its key.*/
	private static final class SortedCharIndexMap extends IntIntMap {
		private final char[] keys;
		SortedCharIndexMap(char[] keys) {
			super(-1);
			this.keys = keys;
		}
		@Override
		public int getKey(int value) {
			return keys[value];
		}
		@Override
		public int get(int key) {
			// Same position lookup as the byte version, over char keys.
			int x = ArrayUtils.binarySearch(keys, key);
			return x < 0 ? missing : x;
		}
		@Override
		public int size() {
			return keys.length;
		}
	}
	
	/** Maps each int key of a sorted key set to its position in
	 * that set, and each position back to its key.*/
	private static final class SortedIntIndexMap extends IntIntMap {
		private final int[] keys;
		SortedIntIndexMap(int[] keys) {
			super(-1);
			this.keys = keys;
		}
		@Override
		public int getKey(int value) {
			return keys[value];
		}
		@Override
		public int get(int key) {
			// Same position lookup over int keys, using the standard int binary search.
			int x = Arrays.binarySearch(keys, key);
			return x < 0 ? missing : x;
		}
		@Override
		public int size() {
			return keys.length;
		}
	}
}
