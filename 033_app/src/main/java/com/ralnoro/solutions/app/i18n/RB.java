/*
 * Looks up the framework's strings through one instance made when the class loads, from the bundle
 * named Resources; getStringResource is the same lookup as getString.
 */
package com.ralnoro.solutions.app.i18n;

import com.ralnoro.util.RBBase;

/**
 * Static access to the framework's own "Resources" bundle.
 */
public final class RB extends RBBase {
    private static RB rb = new RB("Resources");

    private RB(String res) {
        super(res);
    }

    public static String getString(String key) {
        return rb._getStringResource(key);
    }

    public static String getStringResource(String key) {
        return getString(key);
    }
}
