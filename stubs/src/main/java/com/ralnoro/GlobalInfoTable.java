// Stand-in for the platform's com.ralnoro.GlobalInfoTable (class loading for the host application).
package com.ralnoro;

/**
 * Loads classes for the host.
 */
public class GlobalInfoTable {
    public static Class loadClass(String name) throws ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return Class.forName(name, true, loader != null ? loader : GlobalInfoTable.class.getClassLoader());
    }
}
