/*
 * Replaces characters of a string one by one using a mapping built from a "from" string and a "to"
 * string, keeping the length and leaving unlisted characters as they are.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.collections.FastIntMap;

/**
 * This class implements the SAS/EIS function translate
 */
public final class Translate {

    /**
     * Replaces any character in string with the corresponding character in
     * tostring, that is, the character that is in the same position in the
     * tostring argument as the string is in the from argument. Translate
     * returns as many characters as there are in string. Translate is
     * case-sensitive.
     */
    public String translate(String string, String tostring, String from) {

        // The map is keyed by each character of from and holds the character at the same index of
        // tostring; Util requires tostring to be at least as long as from.
        FastIntMap fiMap = Util.toFastIntMap(from, tostring);

        int length = string.length();
        char sourceChars[] = new char[length];

        for(int i=0;i<length;i++) {
            char tmp = string.charAt(i);
            Character replacement = (Character) fiMap.get(tmp);
            // Characters absent from the map are copied unchanged, so translate("abc", "xy", "ab")
            // gives "xyc".
            if (replacement == null) replacement = Character.valueOf(tmp);
            sourceChars[i] = replacement.charValue();
        }

        return new String(sourceChars);
    }
}
