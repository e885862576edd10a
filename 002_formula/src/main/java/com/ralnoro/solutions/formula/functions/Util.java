/*
 * Builds FastIntMap lookups keyed by character code, either pairing each key character with the
 * value character at the same position or mapping each character to itself.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.collections.FastIntMap;

import java.util.HashMap;
import java.util.Map;

public final class Util {

    static FastIntMap toFastIntMap(final String from, final String to) {
        // The value string must be at least as long as the key string or charAt throws. A repeated
        // key keeps its last value, so keys "aa" with values "xy" map 'a' to 'y'.
        final int length = from.length();
        final Map map = new HashMap(length);
        for (int i = 0; i < length; i++) {
            final Integer key = new Integer(from.charAt(i));
            final Character value = new Character(to.charAt(i));
            map.put(key, value);
        }
        return FastIntMap.create(map);
    }

    static FastIntMap toFastIntMap(final String duplicates) {
        final int length = duplicates.length();
        final Map map = new HashMap(length);
        for (int i = 0; i < length; i++) {
            // Repeated characters collapse into one entry.
            final Integer c = new Integer(duplicates.charAt(i));
            map.put(c, c);
        }
        return FastIntMap.create(map);
    }

}
