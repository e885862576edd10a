// Stand-in for the risk platform's small object helpers.
package com.ralnoro.risk.common.util;

public class Objects {
    public static boolean nullOrBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A copy of the array typed as the given element class. */
    public static <T> T[] convertArray(Object[] source, Class<T> type) {
        T[] out = (T[]) java.lang.reflect.Array.newInstance(type, source.length);
        System.arraycopy(source, 0, out, 0, source.length);
        return out;
    }

    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
