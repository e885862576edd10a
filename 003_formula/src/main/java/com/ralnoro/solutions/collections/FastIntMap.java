/*
 * Copies a map once into a HashMap keyed by Integer, then answers lookups by primitive int, boxing
 * the key on each call.
 */
package com.ralnoro.solutions.collections;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Read-only map from int keys to objects, built once from a map with Integer keys.
 */
public final class FastIntMap {

    private final HashMap map;

    private FastIntMap(Map source) {
        map = new HashMap(source);
    }

    /**
     * Copies a map whose keys are Integers (or Characters).
     */
    public static FastIntMap create(Map source) {
        HashMap ints = new HashMap(source.size());
        for (Iterator it = source.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Object k = e.getKey();
            // A Character key becomes its char value, so 'A' is stored as 65. Any other key must
            // be a Number and is cut to int, so keys that give the same int, such as 'A' and 65,
            // end up as one entry, and the later one in iteration order wins.
            ints.put(Integer.valueOf(k instanceof Character ? ((Character) k).charValue() : ((Number) k).intValue()), e.getValue());
        }
        return new FastIntMap(ints);
    }

    /**
     * The value of the key, or null.
     */
    public Object get(int key) {
        return map.get(Integer.valueOf(key));
    }

    public int size() {
        return map.size();
    }

    /**
     * The keys, in ascending order.
     */
    public int[] getKeys() {
        int[] keys = new int[map.size()];
        int i = 0;
        for (Iterator it = map.keySet().iterator(); it.hasNext();) {
            keys[i++] = ((Integer) it.next()).intValue();
        }
        // HashMap order is unspecified, so the keys are sorted before they are returned.
        java.util.Arrays.sort(keys);
        return keys;
    }
}
