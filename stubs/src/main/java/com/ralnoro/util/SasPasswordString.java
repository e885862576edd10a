// Stand-in for the maker platform class com.ralnoro.util.SasPasswordString (members the project calls only).
package com.ralnoro.util;

public class SasPasswordString {
    public SasPasswordString() { }
    public static java.lang.String encode(java.lang.String a0) { return null; }
    public static java.lang.String encode(java.lang.String a0, java.lang.String a1) { return null; }
    public static boolean isEncoded(java.lang.String a0) { return false; }
}
