package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/** A map whose key and values are both primitive integers.
 <P> After construction, the map is immutable. Also, the map is assumed
 to contain the same number of entries as the initial input map. That is,
 user should guarantee that there is no duplicate key in the input map.
 <P> All the keys must be within -1 and java Integer range. I.e., user guarantees
 that Integer.MAX_VALUE > input key > -1. Input values are not restricted.
 */
public abstract class StaticIntIntMap {
   /** Logging. */
   private static final Logger logger = Logger.getLogger(StaticIntIntMap.class.getName());
   /** Returns the value associated with the key if the key exists.
   Note there's no range check on the parameter. If the key doesn't exist, a
   random value will be returned.
   @param key  The key to lookup the value for.
   @return     The associated value, or a random value if key doesn't exist.
   */
   public abstract int get(int key);
   /** Returns the mapped value associated with the key. Also, checks if
   the key is infact in the map. If it's not, then return missing value.
   @param key  The key to lookup.
   @return     The associated value for key or MISSING_VALUE is key isn't there.
   */
   public abstract int getWithRangeCheck(int key);
   /** Value returned if the key isn't there in the map.
   <P> Value is -1.
   */
   public static final int MISSING_VALUE = -1;
   /** Returns a new StaticIntIntMap of the supplied reverse map.
   @param reverseMap  Tuple -> SurrogateId mapping for reverse lookup.
   @return            New StaticIntIntMap for reverse-lookup.
   @throws IllegalArgumentException  If input array has duplicate values.
   */
   public static final StaticIntIntMap createReverseMap(int[] reverseMap) {
      // The copy keeps the caller's array order intact, because that order defines the values
      // (each element's index) of the built map.
      int[] sortedMap = new int[reverseMap.length];
      System.arraycopy(reverseMap, 0, sortedMap, 0, reverseMap.length);
      // Sorting puts equal elements next to each other, so one linear pass finds any duplicate;
      // for example {7, 3, 7} sorts to {3, 7, 7}.
      Arrays.sort(sortedMap);
      for (int i = 1; i < sortedMap.length; i++) {
         if ( sortedMap[i] == sortedMap[i-1] ) {
            throw new IllegalArgumentException("No duplicate values allowed in reversible map");
         }
      }
      // Elements of the array become keys and their indexes become values, so {5, 9} maps 5 to 0
      // and 9 to 1.
      return create(new ArrayMapInput(reverseMap));
   }
   /** Creates a new StaticIntIntMap the supplied map.
   @param sourceMap The map to build StaticIntIntMap on.
   @return  Returns a new StaticIntIntMap initialized with input map.
   @throws IllegalArgumentException  If the map is null.
   */
   public static final StaticIntIntMap create(Map sourceMap) {
      // A null map is rejected here with IllegalArgumentException. Non-Integer keys or values are
      // rejected only when the iterator reads them.
      ObjectMapInput objMapInput = new ObjectMapInput(sourceMap);
      return create(objMapInput);
   }
   /** Creates a new StaticIntIntMap from the input integer map.
   */
   private static final StaticIntIntMap create(InputIntIntMap sourceMap) {
      boolean debug = logger.isDebugEnabled();
      long startTime = 0;
      if (debug) startTime = System.currentTimeMillis();
      StaticIntIntMap result = null;
      // The direct form is tried first and used whenever it reports itself valid; the chained form
      // is the fallback for any other input.
      DirectStaticIntIntMap directMap = new DirectStaticIntIntMap(sourceMap);
      if ( directMap.isValid() ) result = directMap;
      else result = new ChainedStaticIntIntMap(sourceMap);

      if ( debug ) {
         long endTime = System.currentTimeMillis();
         logger.debug(new StringBuffer().append("Static map creation time:").
                               append(endTime-startTime).toString());
      }
      return result;
   }
   /** Member function to check if StaticIntIntMap contains key.
   @param key  The key to lookup.
   @return     True if key present, else false.
   */
   public boolean contains(int key) {
      // A key stored with value -1 is reported as absent, because -1 is also MISSING_VALUE.
      return getWithRangeCheck(key) != MISSING_VALUE;
   }
   /** An abstraction to iterate over arbitrary integer map. */
   public static interface InputIntIntIterator {
      /** Tests if there are more elements in the map. */
      public boolean hasNext();
      /** Advances to the next element of the map. */
      public void next();
      /** Returns the key of the current element. */
      public int currentKey();
      /** Returns value of the current element of the map. */
      public int currentValue();
   }
   /** Generic input arbitrary integer map. Returns an iterator over the map. */
  public static interface InputIntIntMap {
      /** Returns the number of elements in the map. */
      public int getSize();
      /** Returns an iterator over the map elements. */
      public InputIntIntIterator iterator();
   }
   /** Iterator for arbitrary objects. */
   public static final class ObjectMapInputIterator implements InputIntIntIterator {
      public ObjectMapInputIterator(Map objMap) {
         if ( objMap == null ) {
            throw new IllegalArgumentException("Null map not allowed");
         }
         // The entry iterator is taken once. Changing the map after this point affects the
         // iteration according to the map's own rules.
         m_internalIterator = objMap.entrySet().iterator();
      }
      /** Returns the key of the current entry. Checks to ensure type is an Integer.
      @throws IllegalArgumentException if current type of key isn't an Integer.
      @throws IllegalStateException if there is no current entry.
      */
      public int currentKey() {
         // next() must be called before the first read; until then there is no current entry.
         if ( m_currentEntry == null ) {
            throw new IllegalStateException("No current object");
         }
         Object keyObj = m_currentEntry.getKey();
         int key = -1;
         // Only Integer keys are accepted. Long, Short and other numbers are rejected rather than
         // narrowed.
         if ( keyObj instanceof Integer ) {
            key = ((Integer) keyObj).intValue();
         }
         else {
            throw new IllegalArgumentException("Non integer keys not allowed");
         }
         return key;
      }
      /** Returns the value of the current entry. Checks to ensure type is an Integer.
      @throws IllegalArgumentException  If current type of value isn't an Integer.
      @throws IllegalStateException if there is no current entry.
      */
      public int currentValue() {
         if ( m_currentEntry == null ) {
            throw new IllegalStateException("No current object");
         }
         Object valueObj = m_currentEntry.getValue();
         int value = -1;
         if ( valueObj instanceof Integer ) {
            value = ((Integer) valueObj).intValue();
         }
         else {
            throw new IllegalArgumentException("Non integer values not allowed");
         }
         return value;
      }
      public boolean hasNext() {
         return m_internalIterator.hasNext();
      }
      public void next() {
         m_currentEntry = (Map.Entry) m_internalIterator.next();
      }
      private final Iterator m_internalIterator;
      private Map.Entry m_currentEntry;
   }
   /** Generic input object map. */
   public static final class ObjectMapInput implements InputIntIntMap {
      public ObjectMapInput(Map objMap) {
         if ( objMap == null ) {
            throw new IllegalArgumentException("Null map not allowed");
         }
         m_map = objMap;
      }
      /** Returns size of the map. */
      public int getSize() {
         return m_map.size();
      }
      /** Returns an iterator for this map. */
      public InputIntIntIterator iterator() {
         return new ObjectMapInputIterator(m_map);
      }
      private final Map m_map;
   }
   /** Generic input array map. */
   public static final class ArrayMapInput implements InputIntIntMap {
      public ArrayMapInput(int[] src) {
         if ( src == null ) {
            throw new IllegalArgumentException("Null map not allowed");
         }
         m_map = src;
      }
      /** Returns length of the array. */
      public int getSize() {
         return m_map.length;
      }
      /** Returns an iterator for this array element. */
      public InputIntIntIterator iterator() {
         return new ArrayMapInputIterator( m_map );
      }
      private int[] m_map;
   }
   /** Iterator for arbitrary int array; keys are the elements, values their indexes. */
   public static final class ArrayMapInputIterator implements InputIntIntIterator {
      public ArrayMapInputIterator(int[] oneDArrInt) {
         if ( oneDArrInt == null ) {
            throw new IllegalArgumentException("Null map not allowed");
         }
         m_map = oneDArrInt;
         // The index starts before the first element, so next() must be called before currentKey()
         // or currentValue().
         m_currentIdx = -1;
      }
      public int currentKey() {
         // An index of -1, before next() is called, throws ArrayIndexOutOfBoundsException.
         return m_map[m_currentIdx];
      }
      public int currentValue() {
         return m_currentIdx;
      }
      public boolean hasNext() {
         // For an empty array this is -1 < -1, which is false, so iteration ends at once.
         return m_currentIdx < (m_map.length-1);
      }
      public void next() {
         ++m_currentIdx;
      }
      private int[] m_map;
      private int m_currentIdx;
   }
}
