/*
 * Builds read-only maps from int keys to objects, choosing a layout from how dense the keys are
 * and how wide their range is. The getMap factories expect keys sorted ascending, with len real
 * entries and vals in the same order. They try a zero-based array indexed by key, then an offset
 * array with placeholders in the gaps, then binary search over keys narrowed to byte, short or
 * char, and last over int keys. Every layout answers an absent key with the shared missing object,
 * and contains compares against that same object.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.util.StringUtil;

import java.io.Serializable;
import java.util.Arrays;

public abstract class IntObjMap implements Serializable {

   /**
    * keys[0] is read as the smallest key and keys[len-1] as the largest, so the first len keys
    * must be sorted ascending and distinct; len may be shorter than the arrays.
    */
   static IntObjMap getMap(int[] keys, Object[] vals, int len, Object missing) {
      if (len == 0) return new DirectMap(StringUtil.EMPTY_ARRAY, missing);
      int minKey = keys[0];
      int maxKey = keys[len-1];
      // Example: keys {10, 11, 13} give a spread of 13 - 10 + 1 = 4 against len 3.
      int keySpread = maxKey - minKey + 1;
      // Only keys that are exactly 0..len-1 qualify, so each value sits at the index equal to its
      // key.
      if (keySpread == len && minKey == 0)
         return new DirectMap(ArrayUtils.trim(vals, len), missing);
      // At least half of the spread must be real keys. {10, 11, 13} has density 3/4 = 0.75 and
      // takes the offset layout with one placeholder slot. {0, 100} has density 2/101 and falls
      // through to the search layouts.
      if (((float)len / keySpread) >= 0.50F)
         return new OffsetSparseDirectMap(keySpread, keys, ArrayUtils.trim(vals, len), len, missing);
      // Below half density the keys are kept sorted and searched, stored in the narrowest type
      // whose range test passes, so memory grows with len rather than with the spread.
      if (ArrayUtils.fitsInByte((int)minKey, (int)maxKey))
         return new IndirectByteMap(ArrayUtils.toBytes(keys, len), ArrayUtils.trim(vals, len), missing);
      if (ArrayUtils.fitsInShort((int)minKey, (int)maxKey))
         return new IndirectShortMap(ArrayUtils.toShorts(keys, len), ArrayUtils.trim(vals, len), missing);
      if (ArrayUtils.fitsInChar((int)minKey, (int)maxKey))
         return new IndirectCharMap(ArrayUtils.toChars(keys, len), ArrayUtils.trim(vals, len), missing);
      // IndirectIntMap is the fallback when no narrower type fits; vals is trimmed to len like
      // the keys.
      return new IndirectIntMap(ArrayUtils.trim(keys, len), ArrayUtils.trim(vals, len), missing);   
   }
   
   /**
    * Makes the same choice for short keys but has no char or int case: the last step always stores
    * the keys as shorts.
    */
   static IntObjMap getMap(short[] keys, Object[] vals, int len, Object missing) {
      if (len == 0) return new DirectMap(StringUtil.EMPTY_ARRAY, missing);
      int minKey = keys[0];
      int maxKey = keys[len-1];
      int keySpread = maxKey - minKey + 1;
      if (keySpread == len && minKey == 0)
         return new DirectMap(ArrayUtils.trim(vals, len), missing);
      if (((float)len / keySpread) >= 0.50F)
         return new OffsetSparseDirectMap(keySpread, keys, ArrayUtils.trim(vals, len), len, missing);
      if (ArrayUtils.fitsInByte((int)minKey, (int)maxKey))
         return new IndirectByteMap(ArrayUtils.toBytes(keys, len), ArrayUtils.trim(vals, len), missing);
      return new IndirectShortMap(ArrayUtils.toShorts(keys, len), ArrayUtils.trim(vals, len), missing);
   }
   
   ////////////////////////////////////////////////////////////////////////////

   protected final Object[] vals;
   /**
    * Sentinel returned for absent keys; contains checks for it by identity.
    */
   protected final Object missing;

   ////////////////////////////////////////////////////////////////////////////

   protected IntObjMap(Object[] vals, Object missing) {
      this.vals = vals;
      this.missing = missing;
   }
   
   ////////////////////////////////////////////////////////////////////////////

   public boolean contains(int key) {
      // Identity test: a key whose stored value is the missing object itself reports false, just
      // like an absent key.
      return (get(key) != missing);
   }

   public abstract Object get(int key);

   /**
    * Counts real keys; for the offset layout this excludes placeholder slots.
    */
   public abstract int size();

   ////////////////////////////////////////////////////////////////////////////

   private static final class DirectMap extends PackedMap {

      DirectMap(Object[] vals, Object missing) {
         super(vals, missing);
      } //end-constructor( Object[], Object)

      /**
       * The key is the index; the bounds test also turns negative keys into missing.
       */
      public Object get(int key) {
         if (key < 0 || key >= vals.length) return missing;
         else return vals[key];
      } //end-get( int)

   } //end-nested-class( DirectMap)

   private static final class IndirectByteMap extends PackedMap {

      private final byte[] keys;

      IndirectByteMap(byte[] keys, Object[] vals, Object missing) {
         super(vals, missing);
         this.keys = keys;
      } //end-constructor( byte[], Object[], Object)

      public Object get(int key) {
         // Keys and vals share one sorted order, so a found position indexes vals directly, and a
         // negative result means the key is absent.
         int x = ArrayUtils.binarySearch(keys, key);
         if (x < 0) return missing;
         else return vals[x];
      } //end-get( int)

   } //end-nested-class( IndirectByteMap)

   private static final class IndirectCharMap extends PackedMap {

      private final char[] keys;

      IndirectCharMap(char[] keys, Object[] vals, Object missing) {
         super(vals, missing);
         this.keys = keys;
      } //end-constructor( char[], Object[], Object)

      public Object get(int key) {
         int x = ArrayUtils.binarySearch(keys, key);
         if (x < 0) return missing;
         else return vals[x];
      } //end-get( int)

   } //end-nested-class( IndirectCharMap)

   private static final class IndirectIntMap extends PackedMap {

      private final int[] keys;

      IndirectIntMap(int[] keys, Object[] vals, Object missing) {
         super(vals, missing);
         this.keys = keys;
      } //end-constructor( int[], Object[], Object)

      public Object get(int key) {
         int x = Arrays.binarySearch(keys, key);
         if (x < 0) return missing;
         else return vals[x];
      } //end-get( int)

   } //end-nested-class( IndirectIntMap)

   private static final class IndirectShortMap extends PackedMap {

      private final short[] keys;

      IndirectShortMap(short[] keys, Object[] vals, Object missing) {
         super(vals, missing);
         this.keys = keys;
      } //end-constructor( short[], Object[], Object)

      public Object get(int key) {
         int x = ArrayUtils.binarySearch(keys, key);
         if (x < 0) return missing;
         else return vals[x];
      } //end-get( int)

   } //end-nested-class( IndirectShortMap)

   /**
    * Keeps one slot for every key from the smallest to the largest, shifted by offset so that the
    * smallest key lands at slot 0; gaps hold missing.
    */
   private static final class OffsetSparseDirectMap extends IntObjMap {

      private static Object[] getOffsetVals(int spread,
         int[] keys, Object[] vals, int len, Object missing
      ) {
         int offset = -keys[0];
         Object[] rv = new Object[spread];
         // offset is minus the smallest key, so the first key's shifted position is always 0.
         int offsetKey = keys[0] + offset;
         int j = 0;
         // Visits every slot once: when the slot equals the next key's shifted position it takes
         // the next value, otherwise it writes missing. With keys {10, 11, 13} the offset is -10
         // and the positions are 0, 1 and 3, giving {v0, v1, missing, v2}.
         for (int i = 0; i < rv.length; ++i) {
            if (i == offsetKey) {
               rv[i] = vals[j++];
               // After the last key the target becomes -1, which no slot index matches, so every
               // remaining slot gets missing.
               offsetKey = (j < len ? keys[j] + offset : -1);
            } else rv[i] = missing;
         }
         return rv;
      } //end-getOffsetVals( int, int[], Object[], int, Object)

      private static Object[] getOffsetVals(int spread,
         short[] keys, Object[] vals, int len, Object missing
      ) {
         int offset = -keys[0];
         Object[] rv = new Object[spread];
         int offsetKey = keys[0] + offset;
         int j = 0;
         for (int i = 0; i < rv.length; ++i) {
            if (i == offsetKey) {
               rv[i] = vals[j++];
               offsetKey = (j < len ? keys[j] + offset : -1);
            } else rv[i] = missing;
         }
         return rv;
      } //end-getOffsetVals( int, short[], Object[], int, Object)

      private final int offset;
      private final int size;

      OffsetSparseDirectMap(int spread,
         int[] keys, Object[] vals, int len, Object missing
      ) {
         super(getOffsetVals(spread, keys, vals, len, missing), missing);
         offset = -keys[0];
         // Here vals is the constructor argument with len entries, not the spread-long field, so
         // size counts real keys.
         size = vals.length;
      } //end-constructor( int, int[], Object[], int, Object)

      OffsetSparseDirectMap(int spread,
         short[] keys, Object[] vals, int len, Object missing
      ) {
         super(getOffsetVals(spread, keys, vals, len, missing), missing);
         offset = -keys[0];
         size = vals.length;
      } //end-constructor( int, short[], Object[], int, Object)

      public Object get(int key) {
         // Example: with offset -10, key 13 maps to slot 3, while key 9 gives -1 and key 14 gives
         // 4; both are out of bounds and return missing.
         int index = (key + offset);
         if (index < 0 || index >= vals.length)
            return missing;
         else return vals[index];
      } //end-get( int)

      public int size() {return size;}

   } //end-nested-class( OffsetSparseDirectMap)

   /**
    * Base for layouts whose vals array holds exactly one entry per key, so size is simply the
    * array length.
    */
   private abstract static class PackedMap extends IntObjMap {

      protected PackedMap(Object[] vals, Object missing) {
         super(vals, missing);
      } //end-constructor( Object[], Object)

      public final int size() {return vals.length;}

   } //end-nested-class( PackedMap)

} //end-class( IntObjMap)
