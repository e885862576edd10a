/*
 * Maps int keys to int values and answers -1 for a missing key. Writes go to a TreeMap. The first
 * get builds a FastIntMap from it; a later put drops that copy, and reads then fall back to the
 * TreeMap.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.FastIntMap;

import java.util.Map;
import java.util.TreeMap;

public class IntIntMap {
	private Map treeMap = new TreeMap();
	private FastIntMap fastIntMap;
	private boolean created;
	
	public IntIntMap() {}
	
	public void put(int key, int data) {
		treeMap.put(new Integer(key), new Integer(data));
		fastIntMap = null;
	}
	
	public int get(int key) {
		int data = -1;
		Integer idata;
		if (!created) {
			if (fastIntMap == null) {
				fastIntMap = FastIntMap.create(treeMap);
				created = true;
			}
		}
		idata = (Integer)(fastIntMap != null ? fastIntMap.get(key) : treeMap.get(new Integer(key)));
		if (idata != null)
			data = idata.intValue();
		return(data);
	}
	
}
