// Stand-in for the maker's com.ralnoro.storage.jdbc.RB: strings from the "Resources" bundle of its package (the key itself when the bundle lacks it).
package com.ralnoro.storage.jdbc;

import com.ralnoro.util.RBBase;

public final class RB extends RBBase
{
    private static final RB rb = new RB();

    public static String getStringResource(String contextPrefix, String contextSuffix)
    {
        return rb._getStringResource(contextPrefix + contextSuffix);
    }
}
