/*
 * Rewrites a string one character at a time through a character lookup built from two strings.
 * Characters with no entry are kept as they are, so the result always has the source's length.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.collections.FastIntMap;

public final class Translate {

    public static String translate(final String source, final String from, final String to) {
        // Keys come from the characters of to and values from the same positions of from, because
        // Util takes its key string first.
        final FastIntMap map = Util.toFastIntMap(to, from);
        final int length = source.length();
        final char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            final char c = source.charAt(i);
            final Character r = (Character) map.get(c);
            result[i] = r == null ? c : r.charValue();
        }
        return new String(result);
    }

}
