/*
 * Static helpers that derive cache keys by running each element through an ITransform. The
 * identity transform is used when none is given. Whenever the transform returns null, the element
 * itself becomes its key.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales;

import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.IdentityTransform;

import java.util.HashMap;
import java.util.Map;

public class CacheUtils {
	private CacheUtils() {
	}

	public static Map toMap(ITransform transform, Object[] elements) {
        if (elements == null || elements.length == 0) {
            // Null or empty input gives null, not an empty map.
            return null;
        }

        if (transform == null) {
            transform = new IdentityTransform();
        }

        Map map = new HashMap(elements.length);
    	    int cnt = elements.length;
    	    for (int i=0; i<cnt; i++) {
    	    	    Object value = elements[i];
    	    	    Object key = transform.transform(value);
    	    	    if (key == null) {
    	    	    	    key = value;
    	    	    }
        	    // Elements with equal keys collapse, and the later one replaces the earlier: [x,
        	    // y] both keyed k yields {k=y}.
        	    map.put(key, value);
        }
        return map;
    }

	public static Object[] toKeys(ITransform transform, Object[] values) {
        if (transform == null) {
            transform = new IdentityTransform();
        }

        // values must be non-null. keys[i] always pairs with values[i], so the result has the same
        // length as the input.
        Object[] keys = new Object[values.length];
    	    int cnt = values.length;
    	    for (int i=0; i<cnt; i++) {
    	    	    Object value = values[i];
    	    	    keys[i] = transform.transform(value);
    	    	    if (keys[i] == null) {
    	    	    	    keys[i] = value;
    	    	    }
        }

        return keys;
	}
}
