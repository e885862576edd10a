// Stand-in for the maker's com.ralnoro.beans.Util: bean helpers.
package com.ralnoro.beans;

import java.beans.Beans;

public final class Util
{
    private Util()
    {
    }

    /** True when the code runs inside a GUI builder rather than an application. */
    public static boolean isDesignTime()
    {
        return Beans.isDesignTime();
    }
}
