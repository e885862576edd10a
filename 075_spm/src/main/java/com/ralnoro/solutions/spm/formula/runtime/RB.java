/*
 * Static entry points that forward every string and bundle lookup to one shared instance, created
 * when the class loads, so callers never construct one.
 */
package com.ralnoro.solutions.spm.formula.runtime;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

    private static RB rb = new RB();

    /**
     * The two key parts are joined with no separator, so classKey "Foo." and subKey "bar" look up
     * "Foo.bar".
     */
    public static String getStringResource(String classKey, String subKey) {
        return rb._getStringResource(classKey + subKey);
    }

    public static String getStringResource(String classKey, String subKey,
            Locale locale) {
        return rb._getStringResource(classKey + subKey, locale);
    }

    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    public static String getStringResource(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static ResourceBundle getResources() {
        return rb._getResources();
    }

}
