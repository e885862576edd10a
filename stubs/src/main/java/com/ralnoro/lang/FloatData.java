// Stand-in for the platform's com.ralnoro.lang.FloatData (text form of floats).
package com.ralnoro.lang;

/**
 * Float values as text.
 */
public class FloatData {
    /** @return the value's text, without a ".0" on whole numbers */
    public static String toString(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value) && Math.abs(value) < 1e7f)
            return Long.toString((long) value);
        return Float.toString(value);
    }
}
