package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * <p/>
 * This class implements the RateStorage interface to provide efficient storage and access methods for a
 * fully sparsed set of data.
 */

public class SparseRateStorage implements RateStorage {
  /**
   * Only filled by setupComplete and rebuilt by readObject, and indexed in step with keys. Until
   * setupComplete runs it is null and the values live in map.
   */
  private transient double[] storage;
  /**
   * Sorted ascending once setupComplete has copied them out of the TreeMap. get relies on this
   * order for its binary search.
   */
  private int[] keys;
  private transient double missing;
  private int size;

  /**
   * Build-phase store. It is transient, so after deserialization it is null and get reads only
   * from keys and storage.
   */
  private transient Map map = new TreeMap();

  /**
   * Writes the storage Array.
   *
   * @param oos
   * @throws IOException
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    // Writes keys and size first, then the transient fields by hand. readObject must read them
    // back in exactly this order.
    oos.defaultWriteObject();
    DoubleUtils.writeArray(oos, storage);
    DoubleUtils.writeDouble(oos, missing);
  }

  /**
   * Reads the storage Array.
   *
   * @param ois
   * @throws java.io.IOException
   * @throws ClassNotFoundException
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    ois.defaultReadObject();
    storage = DoubleUtils.readArray(ois);
    missing = DoubleUtils.readDouble(ois);
  }

  /**
   * @return the size of the storage.
   */
  public int size() {
    return size;
  }

  /**
   * Gets a value from the storage array at the specified index.
   * <p/>
   * Method returns the "missing" value if the index is not valid.
   *
   * @param key The index to get the value for.
   *
   * @return the value at the specified index or the missing data value if the index is not valid.
   */
  public double get(int key) {
    double retVal = missing;
    if (map == null) {
      // Works only because keys came out of a TreeMap in ascending order. For example, keys {3, 7,
      // 12} and key 7 give idx 1.
      int idx = Arrays.binarySearch(keys, key);
      if (idx >= 0) {
        retVal = storage[idx];
      }
    } else {
      Double bigDbl = (Double) map.get(new Integer(key));
      if (bigDbl != null) {
        retVal = bigDbl.doubleValue();
      }
    }
    return retVal;
  }

  /**
   * Puts the specified value into the storage array at the specified index.
   *
   * @param key The index to put the value for.
   * @param val The value to put.
   */
  public void put(int key, double val) {
    // A later put with the same key replaces the earlier value. After setupComplete the map is
    // null, so put throws NullPointerException.
    map.put(new Integer(key), new Double(val));
  }

  /**
   * Sets the missing data value.
   *
   * @param missing The value to treat as missing data.
   */
  public void setMissing(double missing) {
    this.missing = missing;
  }

  public void setSize(int size) {
    this.size = size;
  }

  /**
   * @return the string version of the rates contained in this data object.
   */
  public String toString() {
    if(map != null) {
      return map.toString();
    } else {
      return Utils.toString(storage);
    }
  }

  /**
   * Ends the build phase by copying the map into parallel arrays in key order. It may run only
   * once, because a second call finds a null map.
   */
  public void setupComplete() {
    int n = map.size();
    keys = new int[n];
    storage = new double[n];
    int cnt = 0;
    for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
      Map.Entry e = (Map.Entry) iterator.next();
      Integer bigInt = (Integer) e.getKey();
      Double bigDbl = (Double) e.getValue();
      keys[cnt] = bigInt.intValue();
      storage[cnt] = bigDbl.doubleValue();
      cnt++;
    }
    // From here on get uses the binary-search path, and put and indices fail on the null map.
    map = null;
  }

  /**
   * No-op here
   */
  public void fill() {    
  }

  public int[] indices() {
    // Reads the build-phase map only, so it throws NullPointerException once setupComplete has run
    // or after deserialization.
    Set set = map.keySet();
    int n = set.size();
    int[] idxs = new int[n];
    int cnt = 0;
    for (Iterator iterator = set.iterator(); iterator.hasNext();) {
      idxs[cnt++] = ((Integer) iterator.next()).intValue();
    }        
    return idxs;
  }

}
