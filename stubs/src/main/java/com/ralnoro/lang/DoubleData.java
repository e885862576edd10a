// Stand-in for the platform's com.ralnoro.lang.DoubleData (text form of doubles).
package com.ralnoro.lang;

/**
 * Double values as text.
 */
public class DoubleData {
    /** @return the value's text, without a ".0" on whole numbers */
    public static String toString(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return Double.toString(value);
    }
}
