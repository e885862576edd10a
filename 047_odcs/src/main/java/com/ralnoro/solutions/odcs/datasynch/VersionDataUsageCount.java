/*
 * Keeps a usage count per key in a sorted map, so keys must be mutually comparable. increment
 * starts an absent key at 1 and decrement removes a key when it reaches zero, so a present key
 * always has a count of at least 1 and empty() means nothing is in use.
 */
package com.ralnoro.solutions.odcs.datasynch;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class VersionDataUsageCount implements Serializable {

    private Map<Object,Integer> map = new TreeMap<Object,Integer>();

    public VersionDataUsageCount() {
    }

    public VersionDataUsageCount(VersionDataUsageCount originalVDUC) { // copy constructor
        this();
        // Locks the original so its synchronized increments and decrements cannot change the map
        // mid-copy.
        synchronized (originalVDUC) {
            map.putAll(originalVDUC.map);
        }

    }

    public synchronized void increment(Object key) {
        Integer count = map.get(key);
        if (count == null) {
            count = new Integer(1);
        } else {
            count = new Integer(count + 1);
        }
        map.put(key, count);
    }

    public synchronized  void decrement(Object key) {
        Integer count = map.get(key);
        // Decrementing an unknown key throws; e.g. two increments then three decrements fail on
        // the third.
        if ((count == null) || (count < 1)) {
            throw new RuntimeException("Decrementing invalid usage count");
        }
        count = new Integer(count - 1);
        if (count < 1) {
            map.remove(key);
        } else {
            map.put(key, count);
        }
    }

    public int usageCount(Object key) {
        Integer count = map.get(key);
        // An absent key throws rather than reporting zero.
        if (count == null) {
            throw new RuntimeException("Missing usage count");
        }
        return count;
    }

    public boolean empty() {
        return map.size() == 0;
    }

    public Map<Object,Integer> map() {
        return map;
    }
}
