/*
 * A cache over an access-ordered LinkedHashMap, with every public method locking the instance.
 * Each value is stored in a two-element array together with the time it was put.
 */
package com.ralnoro.solutions.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map holding at most a given number of entries, least recently used first out; an entry older
 * than the time to live (seconds) is dropped when it is read.
 */
public class LRUMap {

    private final long maxSize;
    private final long timeToLiveMillis;
    /**
     * The true flag orders entries by access, so get and put move an entry to the end and the
     * first entry is always the least recently used.
     */
    private final LinkedHashMap map = new LinkedHashMap(16, 0.75f, true);

    public LRUMap(long maxSize, int timeToLiveSeconds) {
        this.maxSize = maxSize;
        // Multiplying by 1000L keeps the product in long arithmetic.
        this.timeToLiveMillis = timeToLiveSeconds * 1000L;
    }

    public synchronized Object get(Object key) {
        Object[] entry = (Object[]) map.get(key);
        if (entry == null) {
            return null;
        }
        // Age counts from the put, not the last read, so reading never extends an entry's life. An
        // expired entry is removed and null is returned, the same as for a missing key.
        if (System.currentTimeMillis() - ((Long) entry[1]).longValue() > timeToLiveMillis) {
            map.remove(key);
            return null;
        }
        return entry[0];
    }

    public synchronized Object put(Object key, Object value) {
        Object[] old = (Object[]) map.put(key, new Object[] {value, Long.valueOf(System.currentTimeMillis())});
        // A put adds at most one entry, so dropping the single first entry restores the limit.
        if (map.size() > maxSize) {
            Iterator it = map.entrySet().iterator();
            it.next();
            it.remove();
        }
        return old == null ? null : old[0];
    }

    public synchronized Object remove(Object key) {
        Object[] old = (Object[]) map.remove(key);
        return old == null ? null : old[0];
    }

    public synchronized void clear() {
        map.clear();
    }

    public synchronized int size() {
        return map.size();
    }
}
