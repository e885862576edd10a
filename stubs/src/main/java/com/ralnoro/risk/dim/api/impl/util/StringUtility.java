// Stand-in for the risk environment API's string helpers.
package com.ralnoro.risk.dim.api.impl.util;

public class StringUtility {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
