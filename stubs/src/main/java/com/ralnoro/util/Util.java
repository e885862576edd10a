// Stand-in for the platform's com.ralnoro.util.Util (general helpers).
package com.ralnoro.util;

/**
 * General helpers.
 */
public class Util {
    /** The character between the items of a list written as text. */
    public static char getListDelimiterChar() {
        return ',';
    }

    /** True when the running JVM's vendor is Sun Microsystems (or Oracle, which took it over). */
    public static boolean JVMVendorIsSunMicrosystems() {
        String vendor = System.getProperty("java.vendor", "");
        return vendor.startsWith("Sun") || vendor.startsWith("Oracle");
    }

    /** True when both arrays hold the same values in the same order (or both are null). */
    public static boolean arrayEqual(short[] a, short[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean arrayEqual(int[] a, int[] b) {
        return java.util.Arrays.equals(a, b);
    }

    /** True when the array holds a value equal to the value (or null when it is null). */
    public static boolean arrayContains(Object[] array, Object value) {
        return array != null && java.util.Arrays.asList(array).contains(value);
    }

    /** True when both are null or <code>a.equals(b)</code>. */
    public static boolean equal(Object a, Object b) {
        return (a == null) ? b == null : a.equals(b);
    }

    public static boolean unequal(Object a, Object b) {
        return !equal(a, b);
    }
}
