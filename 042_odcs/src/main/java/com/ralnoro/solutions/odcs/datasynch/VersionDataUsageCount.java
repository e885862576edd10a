/*
 * Counts uses per key in a TreeMap. increment starts a key at 1 or adds one, and decrement
 * subtracts one and removes the key at zero, so a stored key always has a count of at least 1.
 * clone copies the counts into a separate instance.
 */
package com.ralnoro.solutions.odcs.datasynch;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keep track of the usage count of the version data.
 */
public class VersionDataUsageCount implements Serializable, Cloneable {
    private Map map = new TreeMap();
    
    public VersionDataUsageCount() {
    }

    /**
     * Increment usage count
     */
    public synchronized void increment(Object key) {
        Integer count = (Integer)map.get(key);
        if (count == null) {
            count = new Integer(1);
        } else {
            count = new Integer(count.intValue() + 1);
        }
        map.put(key, count);
    }
    
    /**
     * Decrement usage count, removing the key once the count reaches zero
     */
    public synchronized void decrement(Object key) {
        Integer count = (Integer)map.get(key);
        // Decrementing an absent key throws rather than going negative.
        if (count == null || count.intValue() < 1) {
            throw new RuntimeException("Decrementing invalid usage count");
        }
        count = new Integer(count.intValue() - 1);
        if (count.intValue() < 1) {
            map.remove(key);
        } else {
            map.put(key, count);
        }
    }

    /**
     * Throws for an absent key instead of returning 0, and does not take the lock the mutators
     * use.
     */
    public int usageCount(Object key) {
        Integer count = (Integer)map.get(key);
        if (count == null) {
            throw new RuntimeException("Missing usage count");
        }
        return count.intValue();
    }

    public boolean empty() {
        return map.size() == 0;
    }

    /**
     * Returns the live map, not a copy, so changes through it alter the counts.
     */
    public Map map() {
        return map;
    }
    
    public synchronized Object clone() {
        VersionDataUsageCount vduc2 = new VersionDataUsageCount();
        // The Integer values cannot change, so copying the entries leaves the clone's counts
        // independent of this one.
        vduc2.map.putAll(map);
        return vduc2;
    }
}
