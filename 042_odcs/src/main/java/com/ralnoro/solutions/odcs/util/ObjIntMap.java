/*
 * Builds read-only maps from objects to ints, sorted and searched with a Comparator the caller
 * supplies. getMap trims keys and values to len, sorts both together, then stores the values in
 * the narrowest array type the caller's value range allows. get and contains binary-search the
 * keys and read the value at the matching position.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public abstract class ObjIntMap implements Serializable {

   /**
    * minVal and maxVal alone decide the storage width, so they must cover every value. cmp is used
    * both to sort and to search, so the two always agree on order.
    */
   static ObjIntMap getMap(
      Object[] keys, int[] vals, int len, int minVal, int maxVal,
      int missing, Comparator cmp
   ) {
      keys = ArrayUtils.trim(keys, len);
      vals = ArrayUtils.trim(vals, len);
      // Sorting keys and vals together keeps each value at its key's position, which the later
      // binary search relies on.
      ArrayUtils.sort(keys, vals, cmp, len);
      if (ArrayUtils.fitsInByte((int)minVal, (int)maxVal))
         return new IndirectByteMap(keys, ArrayUtils.toBytes(vals, len), missing, cmp);
      if (ArrayUtils.fitsInShort((int)minVal, (int)maxVal))
         return new IndirectShortMap(keys, ArrayUtils.toShorts(vals, len), missing, cmp);
      if (ArrayUtils.fitsInChar((int)minVal, (int)maxVal))
         return new IndirectCharMap(keys, ArrayUtils.toChars(vals, len), missing, cmp);
      return new IndirectIntMap(keys, ArrayUtils.trim(vals, len), missing, cmp);   
   }
   
   ////////////////////////////////////////////////////////////////////////////

   private final Object[] keys;
   private final Comparator cmp;
   private final int missing;

   ////////////////////////////////////////////////////////////////////////////

   protected ObjIntMap(Object[] keys, int missing, Comparator cmp) {
      this.keys = keys;
      this.cmp = cmp;
      this.missing = missing;
   } //end-constructor( Object[], int, Comparator)
   
   ////////////////////////////////////////////////////////////////////////////

   public int size() {return keys.length;}

   /**
    * Returns the field itself, sorted in cmp order, so writing into it changes what lookups find.
    */
   public Object[] keySet() {return keys;}
   
   public boolean contains(Object key) {
      int x = Arrays.binarySearch(keys, key, cmp);
      return (x >= 0);
   } //end-contains( Object)

   public int get(Object key) {
      int x = Arrays.binarySearch(keys, key, cmp);
      // A negative search result yields missing; since missing can also be a stored value,
      // contains is the test for presence.
      return (x < 0 ? missing : getVal(x));
   } //end-get(Object)

   protected abstract int getVal(int idx);

   ////////////////////////////////////////////////////////////////////////////

   private static final class IndirectByteMap extends ObjIntMap {

      private final byte[] vals;

      IndirectByteMap(Object[] keys, byte[] vals, int missing, Comparator cmp) {
         super(keys, missing, cmp);
         this.vals = vals;
      } //end-constructor( Object[], byte[], int, Comparator)

      /**
       * A byte widens with its sign, so only values from -128 to 127 come back unchanged.
       */
      protected int getVal(int idx) {return vals[idx];}

   } //end-nested-class( IndirectByteMap)

   private static final class IndirectCharMap extends ObjIntMap {

      private final char[] vals;

      IndirectCharMap(Object[] keys, char[] vals, int missing, Comparator cmp) {
         super(keys, missing, cmp);
         this.vals = vals;
      } //end-constructor( Object[], char[], int, Comparator)

      /**
       * A char widens without sign, so values come back in 0..65535.
       */
      protected int getVal(int idx) {return vals[idx];}

   } //end-nested-class( IndirectCharMap)

   private static final class IndirectIntMap extends ObjIntMap {

      private final int[] vals;

      IndirectIntMap(Object[] keys, int[] vals, int missing, Comparator cmp) {
         super(keys, missing, cmp);
         this.vals = vals;
      } //end-constructor( Object[], int[], int, Comparator)

      protected int getVal(int idx) {return vals[idx];}

   } //end-nested-class( IndirectIntMap)

   private static final class IndirectShortMap extends ObjIntMap {

      private final short[] vals;

      IndirectShortMap(Object[] keys, short[] vals, int missing, Comparator cmp) {
         super(keys, missing, cmp);
         this.vals = vals;
      } //end-constructor( Object[], short[], int, Comparator)

      protected int getVal(int idx) {return vals[idx];}

   } //end-nested-class( IndirectShortMap)

} //end-class( ObjIntMap)
