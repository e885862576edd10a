/*
 * Builds integer-keyed character maps from strings for the character translation functions.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.collections.FastIntMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Methods shared by the character translation functions
 */
public final class Util {

    /**
     * Maps each char of fromString to the char at the same position in
     * toString.
     * This assumes the strings are non-null and the same size
     */
    static FastIntMap toFastIntMap(String fromString, String toString) {

        final int length = fromString.length();

        // The HashMap is sized to the string length and then handed to FastIntMap.create.
        Map translateMap = new HashMap(length);

        for(int i=0;i<length;i++) {

            int sourceCharInt = (int) fromString.charAt(i);
            Integer sourceInteger = new Integer(sourceCharInt);
            // A shorter toString throws StringIndexOutOfBoundsException at the first missing
            // index. If fromString repeats a character, the later position wins because put
            // overwrites, e.g. from "aa" and to "xy" map 'a' to 'y'.
            Character replacement = new Character(toString.charAt(i));
            translateMap.put(sourceInteger,replacement);
        }

        return FastIntMap.create(translateMap);
    }

    /**
     * Convert the string chars to FastIntMap
     */
    static FastIntMap toFastIntMap(String string) {

        final int length = string.length();

        Map sMap = new HashMap(length);

        for(int i=0;i<length;i++) {

            Integer sourceInteger = new Integer((int) string.charAt(i));
            // Each character code maps to itself, so the result acts as a set of the characters in
            // the string; repeated characters collapse to one entry.
            sMap.put(sourceInteger,sourceInteger);
        }

        return FastIntMap.create(sMap);
    }
}
