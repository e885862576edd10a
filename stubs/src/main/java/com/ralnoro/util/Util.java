// Stand-in for the platform's com.ralnoro.util.Util: array helpers.
package com.ralnoro.util;

import java.util.Arrays;

public final class Util
{
    private Util()
    {
    }

    public static boolean arrayEqual(short[] a, short[] b)
    {
        return Arrays.equals(a, b);
    }
}
