package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;
import java.util.TreeMap;

public final class SimpleIntMap implements Serializable {
    /**
     * Used as the missing-key result because it is far larger than any position a map of this size
     * holds.
     */
    public static final int NOTFOUND = 2147483436;

    private final TreeMap map;

    public SimpleIntMap() {
	map = new TreeMap();
    }

    /**
     * create a map wherein key = value and value = position
     * 
     * e.g.
     * 
     * new int[] = { 100, 101, 102 } => { 100 -> 0, 101 -> 1, 102 -> 2 }
     */
    public SimpleIntMap(int[] values) {
	this();

	for (int i = 0; i < values.length; i++) {
	    // A repeated value keeps its last position; { 5, 5 } maps 5 to 1.
	    put(values[i], i);
	}
    }

    /**
     * @param list1
     *            a list of the values to find
     * @param list2
     *            a list of where the values from list1 might be found.
     * @return an integer array parallel to list1, containing the indexes in
     *         list2 where each of list1's values was found, or -1 for each
     *         value in list1 that is not found in list2.
     */
    public static int[] where(int[] list1, int[] list2) {
	int[] iv = new int[list1.length];
	SimpleIntMap sim = new SimpleIntMap(list2);

	for (int i = 0; i < list1.length; i++) {
	    iv[i] = sim.get(list1[i]);

	    if (iv[i] == NOTFOUND) {
		iv[i] = -1;
	    }
	}

	return iv;
    }

    public void put(int key, int val) {
	Integer keyInt = new Integer(key);
	Integer valInt = new Integer(val);

	map.put(keyInt, valInt);
    }

    /**
     * gets it, returns SimpleIntMap.NOTFOUND if not found
     */
    public int get(int key) {
	Integer keyInt = new Integer(key);
	Integer valInt = (Integer) map.get(keyInt);

	/* ensures that incorrectly using this code returns an array |idx|
	 * > size */
	if (valInt == null)
	    return NOTFOUND;

	return valInt.intValue();
    }

    public int[] keys() {
	// Keys come back in ascending order because the backing map is a TreeMap.
	SimpleIntList intList = new SimpleIntList(map.keySet());

	return intList.toArray();
    }

    public int[] values() {
	// Values come back in the order of their keys, not the order they were put.
	SimpleIntList intList = new SimpleIntList(map.values());

	return intList.toArray();
    }

    public String toString() {
	return this.map.toString();
    }
}
