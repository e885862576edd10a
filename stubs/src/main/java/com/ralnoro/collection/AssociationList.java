// Stand-in for the platform's com.ralnoro.collection.AssociationList (an ordered key/value list).
package com.ralnoro.collection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys and values in the order they were put.
 */
public class AssociationList {
    private final Map<Object, Object> map = new LinkedHashMap<Object, Object>();

    public void put(Object key, Object value) {
        map.put(key, value);
    }

    /** @return the first key whose value equals the given value, or null */
    public Object getKey(Object value) {
        for (Map.Entry<Object, Object> e : map.entrySet())
            if (value == null ? e.getValue() == null : value.equals(e.getValue()))
                return e.getKey();
        return null;
    }
}
