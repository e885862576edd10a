// Stand-in for the maker's metadata server security helper that narrows a handle to the security interface.
package com.ralnoro.meta.SASOMI;

public final class ISecurity_1_1Helper {
    private ISecurity_1_1Helper() { }

    public static ISecurity_1_1 narrow(Object handle) {
        return (ISecurity_1_1) handle;
    }
}
