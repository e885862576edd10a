// Stand-in for the risk platform's small object helpers.
package com.ralnoro.risk.common.util;

public class Objects {
    public static boolean nullOrBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
