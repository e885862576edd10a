package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * A trie rewritten to use arrays instead of a map
 * (for very large trie structures, it uses less memory).
 * This uses an array of 4-byte integers for nodes, with an array of objects
 * parallel to each integer array, which means that each node consists of 8
 * bytes of memory.
 * search by supplying an integer array of values from left to right,
 * will return the value supplied when creating the trie for that
 * sequence.
 */
public class ArrayTrie {

  /**
   * Kept sorted ascending so binarySearch works; vals[i] is the child trie or value for keys[i].
   */
  private int[] keys;
  private Object[] vals;

  private TrieMonitor monitor;

  /**
   * Converts a map trie into this type of trie.
   */
  public ArrayTrie(MapTrie mapTrie) {
    this(new TrieMonitor(), mapTrie);
  }

  /**
   * Separate constructor for chaining.
   * @param parent the monitor shared with the parent trie.
   */
  private ArrayTrie(TrieMonitor parent) {
    monitor = parent;
    // A new empty node is counted as one node holding no bytes yet.
    monitor.addValues(1, 0);

    keys = new int[0];
    vals = new Object[0];
  }

  private ArrayTrie(TrieMonitor parent, MapTrie mapTrie) {
    monitor = parent;

    Map map = mapTrie.getMap();

    int size = map.size();
    keys = new int[size];
    vals = new Object[size];

    // Each entry costs 8 bytes, an int key plus an object reference; e.g. 5 entries are counted as
    // 40 bytes.
    monitor.addValues(1, 8 * size);

    int index = 0;
    // Keys are copied in the map's iteration order, and binarySearch needs them ascending, so the
    // map must yield its keys sorted.
    for (Iterator it = map.keySet().iterator(); it.hasNext(); index++) {
      Integer i = (Integer) it.next();
      Object trie = map.get(i);
      keys[index] = i.intValue();
      if (trie instanceof MapTrie) {
        vals[index] = new ArrayTrie(parent, (MapTrie) trie);
      } else {
        vals[index] = trie;
      }
    }
  }

  /**
   * @param depth is the length of the key structure
   * @param key is an array of integrals representing the arguments passed in
   * with the root at the first index of any applied transformations.
   * @return true or false, depending on whether a value exists that matches
   * the spec supplied.
   */
  public boolean find(int depth, int[] key) {
    return find(depth, key, 0) != null;
  }

  /**
   * @param key is an array of integrals representing the arguments passed in
   * with the root at the first index of any applied transformations.
   * @return the object that comes back from a search of the trie.
   */
  public Object find(int[] key) {
    // An empty root returns null at once, before key[0] is read.
    if (keys.length == 0) {
      return null;
    }
    // With depth key.length + 1, the last key element is never treated as the end, so the search
    // runs through the whole key.
    return find(key.length + 1, key, 0);
  }

  /**
   * @param depth is the length of the key structure
   * @param key is our key structure
   * @param i is the place in the key structure to start from
   * @return the object that comes back from a search of the trie.
   */
  public Object find(int depth, int[] key, int i) {

    // At the last key position a matching child trie is returned itself instead of being searched
    // further.
    boolean isEnd = (i >= (depth - 1));
    // A key that runs out before reaching a stored value finds nothing.
    if (i >= key.length) {
      return null;
    }
    int index = Arrays.binarySearch(keys, key[i]);

    if (index > -1) {
      Object val = vals[index];
      if (val instanceof ArrayTrie) {
        ArrayTrie trie = (ArrayTrie) val;
        return isEnd ? val : trie.find(depth, key, i + 1);
      }
      return val;
    }

    // If there is no exact match, a wildcard key is used only when it sorts first among the keys.
    if (keys.length > 0 && keys[0] == MapTrie.WILD.intValue()) {
      Object val = vals[0];

      if (val instanceof ArrayTrie) {
        ArrayTrie trie = (ArrayTrie) val;
        return isEnd ? val : trie.find(depth, key, i + 1);
      }

      return val;
    }

    return null;
  }

  /**
   * Adds a transformation value to the trie by supplying an array of integer
   * values representing the key at which it is located.  It is represented
   * by a sequence of integers that represent arguments in a function, which
   * decides if all things being equal, it should apply this transformation.
   * @param key is our key structure
   * @param val is the value to put in this location in the trie
   * @return the previous value set at that location in the trie.
   */
  public Object add(int[] key, Object val) {
    return add(key, val, 0);
  }

  /**
   * Add a value into the trie given the key.  This takes care of adding the
   * single value into the trie by moving recursively down the trie.
   * @param key is our key structure
   * @param val is the value to put in this location in the trie
   * @param i is the place in the key structure to start from
   * @return the previous value set at that location in the trie.
   */
  private Object add(int[] key, Object val, int i) {

    int index = Arrays.binarySearch(keys, key[i]);

    if (index > -1) {
      Object thisVal = vals[index];

      if (thisVal instanceof ArrayTrie) {
        return ((ArrayTrie) thisVal).add(key, val, i + 1);
      }

      // A value stored at a key's position, rather than a subtrie, is overwritten and the old
      // value returned.
      vals[index] = val;
      return thisVal;
    }

    // if we have reached the last value, then we should set the value at this location.
    ArrayTrie newTrie = null;
    // At the last key element the value is stored here; otherwise an empty child node is made to
    // carry the rest of the key.
    Object finalRef = i == (key.length - 1) ? val : (newTrie = new ArrayTrie(monitor));

    // make room
    index = -index - 1;

    int[] newKeys = new int[keys.length + 1];
    Object[] newVals = new Object[keys.length + 1];

    System.arraycopy(keys, 0, newKeys, 0, index);
    System.arraycopy(vals, 0, newVals, 0, index);

    newKeys[index] = key[i];
    newVals[index] = finalRef;

    // Shifts the entries after the insertion point up by one, which keeps keys sorted.
    System.arraycopy(keys, index, newKeys, index + 1,
        newKeys.length - index - 1);
    System.arraycopy(vals, index, newVals, index + 1,
        newKeys.length - index - 1);

    keys = newKeys;
    vals = newVals;

    // account for one key and one value (8 bytes)
    monitor.addBytes(8);

    // A new key path has no previous value, so null is returned once the value is placed.
    return i == (key.length - 1) ? null : newTrie.add(key, val, i + 1);
  }

  /**
   *
   * @return the monitor for this trie.
   */
  public TrieMonitor getMonitor() {
    return monitor;
  }

  /**
   * getUsageInfo
   *
   * @return String
   */
  public String getUsageInfo() {
    return monitor.getUsageInfo();
  }
}

//EOF
