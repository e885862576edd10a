/*
 * Thin static pass-through to RB.get, with or without an explicit locale, adding no behaviour.
 */
package com.ralnoro.solutions.spm.core.i18n;

import java.util.Locale;

public class SpmMessages {
    public static String getString(String key) {
        return RB.get(key);
    }

    public static String getString(String key, Locale locale) {
        return RB.get(key, locale);
    }
}
