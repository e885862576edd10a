package com.ralnoro.solutions.odcs.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This is a static map implementation that uses chaining to handle overflows instead of a linear probe.
 * It maps a non negative integer to a non negative integer.
 * Because it is static, it doesn't allow additions.
 * It stores indexes into arrays with 3 rows.
 * The first row has the key
 * the second has the value
 * and the third has a link index
 */
public final class ChainedStaticIntIntMap extends StaticIntIntMap
{
   private static final Logger logger = Logger.getLogger(ChainedStaticIntIntMap.class.getName());

   /**
    * The table holds size / 0.8 slots, e.g. 100 entries give 125 slots; a single entry gives 1
    * slot.
    */
   private static final double PACKING_FACTOR = 0.8;
   private static final int KEY_FIELD = 0;
   private static final int VALUE_FIELD = 1;
   private static final int LINK_FIELD = 2;
   /**
    * -1 marks a free slot and the end of a chain, so keys and values must be zero or more.
    */
   private static final int EMPTY = -1;   // This is only valid if the values are >=0	

   private final int hashTableSize;
   private final int[][] hashTable;
   private final int[][] overflowTable;

   public ChainedStaticIntIntMap(Map map)
   {
      Map.Entry entry;
      int i;
      int hash, key, value;
      Set set;
      Iterator iterator;
      Object objectKey, objectValue;

      boolean isDebugged = logger.isDebugEnabled();

      if (map == null || map.size() == 0)
      { throw new IllegalArgumentException("Empty map not allowed"); }

      hashTableSize = (int) (map.size() / PACKING_FACTOR);

      // These are the ones that can't be put into the hash table simply. They must be chained
      ArrayList overflowKeyList = new ArrayList();
      ArrayList overflowValueList = new ArrayList();
      ArrayList overflowLinkList = new ArrayList();

      hashTable = new int[3][hashTableSize];

      //Populate the arrays 
      // 1. Put the unique values in the hashtable
      // 2. Put the values that cause collisions in the overflow lists
      Arrays.fill(hashTable[KEY_FIELD], EMPTY); // initialize the hash table
      Arrays.fill(hashTable[LINK_FIELD], EMPTY);
      // map is map of Integer->Integer
      set = map.entrySet();

      iterator = set.iterator();
      while (iterator.hasNext())
      {
         entry = (Map.Entry) iterator.next();
         objectKey = entry.getKey();
         if (objectKey instanceof Integer == false)
         { throw new IllegalArgumentException("Non integer key not allowed"); }
         key = ((Integer) objectKey).intValue();
         if (key < 0)
         { throw new IllegalArgumentException("Negative integer key not allowed"); }
         objectValue = entry.getValue();
         if (objectValue instanceof Integer == false)
         { throw new IllegalArgumentException("Non integer value not allowed"); }
         value = ((Integer) objectValue).intValue();
         if (value < 0)
         { throw new IllegalArgumentException("Negative integer value not allowed"); }
         hash = hash(key);
         // the hashtable can put all keys that don't collide.
         if (hashTable[KEY_FIELD][hash] == EMPTY)
         {
            hashTable[KEY_FIELD][hash] = key;
            hashTable[VALUE_FIELD][hash] = value;
            // Slot hits go straight into the table; later keys with the same hash are chained in
            // overflow.
            hashTable[LINK_FIELD][hash] = EMPTY;
         }
         else
         {
            //otherwise put the key and link into a temporary list
            overflowKeyList.add(objectKey);
            overflowValueList.add(objectValue);
            //put this on the front of the linked list and adjust the pointer
            overflowLinkList.add(new Integer(hashTable[LINK_FIELD][hash]));
            hashTable[LINK_FIELD][hash] = overflowLinkList.size() - 1;
         }
      }
      //Convert the temp lists to int arrays
      overflowTable = new int[3][overflowLinkList.size()];
      for (i = 0; i < overflowTable[KEY_FIELD].length; i++)
      {
         overflowTable[KEY_FIELD][i] = ((Integer) overflowKeyList.get(i)).intValue();
         overflowTable[VALUE_FIELD][i] = ((Integer) overflowValueList.get(i)).intValue();
         overflowTable[LINK_FIELD][i] = ((Integer) overflowLinkList.get(i)).intValue();
      }
      if (isDebugged) logger.debug("Hashtable size (" + hashTableSize +
             ") Overflow table Size (" + overflowTable[KEY_FIELD].length +
             ") Map size (" + map.size() + ")");
   }

   public final int get(int key)
   {
      int hash = hash(key);

      // A key equal to a stored key is found here without walking the chain.
      if (hashTable[KEY_FIELD][hash] == key)
      { return hashTable[VALUE_FIELD][hash]; }

      for (int link = hashTable[LINK_FIELD][hash]; link != EMPTY; link = overflowTable[LINK_FIELD][link])
      {
         if (overflowTable[KEY_FIELD][link] == key)
         { return overflowTable[VALUE_FIELD][link]; }
      }

      // -1 means not found, which stored values can never be.
      return -1;
   }

   public final int getWithRangeCheck(int key)
   {
      int hash;

      // A negative key would give a negative remainder in hash() and an out of range index.
      if (key < 0) return -1; // negative keys are never stored

      hash = hash(key);

      if (hashTable[KEY_FIELD][hash] == key)
      { return hashTable[VALUE_FIELD][hash]; }

      for (int link = hashTable[LINK_FIELD][hash]; link != EMPTY; link = overflowTable[LINK_FIELD][link])
      {
         if (overflowTable[KEY_FIELD][link] == key)
         { return overflowTable[VALUE_FIELD][link]; }
      }

      return -1;
   }

   private final int hash(int value)
   {
      // Java % keeps the sign of the dividend, so get() must only be given keys of zero or more.
      return (value % hashTableSize);
   }
}
