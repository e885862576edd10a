/*
 * One shared instance over the AppResources bundle backs the static lookups; formatString passes
 * the looked-up text through MessageFormat with a single argument.
 */
package com.ralnoro.solutions.quickdata.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;

/**
 * Static access to QuickData's AppResources resource bundle.
 */
public final class RB extends RBBase {

    private static RB rb = new RB("AppResources");

    protected RB(String res) {
        super(res);
    }

    public static String get(String key) {
        return rb._getStringResource(key);
    }

    /** The text of the key as a MessageFormat pattern, {0} replaced by arg0. */
    public static String formatString(String key, Object arg0) {
        // MessageFormat rules apply to the text: a single quote must be doubled to show, e.g.
        // "can''t {0}" with "go" gives "can't go".
        return MessageFormat.format(rb._getStringResource(key), new Object[] {arg0});
    }
}
