/*
 * Static helpers; getLocaleFromString turns language_country_variant text into a Locale.
 */
package com.ralnoro.solutions.util;

import java.util.Locale;

/**
 * General helpers of the solutions.
 */
public class Utils {

    /**
     * The locale a text such as "en", "en_US" or "en-US" names; null for null or empty text.
     */
    public static Locale getLocaleFromString(String text) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        // "en-US" splits into ["en", "US"], giving new Locale("en", "US", ""). Parts after the
        // third are ignored.
        String[] parts = text.trim().split("[_-]");
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }
}
