package com.ralnoro.solutions.risk.rmx;

import java.util.Set;

/**
 * Class to convert a user-friendly label to a system-friendly ID.
 *
 */
public class MatrixIdGenerator implements IdGenerator {

    private RandomStringGenerator _randomStringGenerator = new DefaultRandomStringGenerator();
    private int _maxLen = 32;

    private String munge(String label) {

        if (label == null) {
            // Null is treated like an empty label.
            label = "";
        }

        // strip surrounding whitespace

        label = label.trim();

        if (label.length() < 1) {

            // A blank label becomes "_", not "M"; both values are at most two characters, so any
            // maximum length of at least 2 keeps them whole.
            return "_";
        }

        // only bother if bad characters were found

        if (label.matches(".*[^A-Za-z0-9_].*")) {

            // we now have to remove characters, this is a hard rule for SAS files

            label = label.replaceAll("[^A-Za-z0-9_]", "_").replaceAll("_+", "_");

            // Only a single trailing underscore is removed here; leading underscores stay.
            if (label.endsWith("_")) {

                label = label.substring(0, label.length() - 1);
            }

            if (label.length() < 1) {

                // A label that was all bad characters, such as "@@", becomes "M".
                return "M";
            }
        }

        if (label.matches("^[0-9].*")) {

            // stop label IDs from starting with DIGITS

            label = "_" + label;
        }

        // trim result ID down to _maxLen characters (if needed)

        return label.substring(0, Math.min(_maxLen, label.length()));
    }

    /**
     * Generate a new (hopefully unique) ID from a proposed label. It may mangle it or append a numeric suffix.
     *
     * @param label initial ID that should be vetted or mangled
     * @param existingIds set of IDs that should not be duplicated
     * @return generated new ID (result)
     */
    public String newId(String label, Set<String> existingIds) {

        // The munged ID is tried first, with no suffix.
        String newId = munge(label);

        // if the ID is in use, we will append a numeric suffix until it is unique

        if (!existingIds.contains(newId)) {

            return newId;
        }

        // Suffixes start at 2 and go up by one. Example with maxLen 8: "ABCDEFGH" taken gives
        // "ABCDEFG2", and when a suffix needs another digit the base is cut by one more character.
        int index = 2;
        String indexAsString = null;

        do {

            indexAsString = Integer.toString(index);

            int indexLength = indexAsString.length();
            int newIdLength = newId.length();
            int lenToSubtract = indexLength + newIdLength - _maxLen;

            if (lenToSubtract > 0) {

                // When a suffix would need the whole base removed, the result is "M" plus random
                // characters of length maxLen - 1, and it is not checked against existingIds.
                if (lenToSubtract >= newIdLength) {

                    // ID is too short to cut down purposefully

                    return "M" + _randomStringGenerator.randomString(_maxLen - 1);
                }

                // cannot use entire solution here, need to cut it down before appending due to maxlen

                newId = newId.substring(0, newIdLength - lenToSubtract);
            }

            index++;

        } while (existingIds.contains(newId + indexAsString));

        return newId + indexAsString;
    }

    /**
     * add random string generator used to pick stray pieces of text
     * @param generator random string generator
     */
    public void setRandomStringGenerator(RandomStringGenerator generator) {

        this._randomStringGenerator = generator;
    }

    /**
     * set the (infrastructure-specific) maximum length
     * @param len maximum ID length, at least 2
     */
    public void setMaxLen(int len) {

        // At least 2 is needed so "M" plus one random character can be made, and so a
        // one-character base can take a one-digit suffix.
        if (len < 2) {
            throw new IllegalArgumentException("maxlen must be at least 2");
        }

        this._maxLen = len;
    }
}
