// Stand-in for the designer's factory of job editor views (none are open here).
package com.ralnoro.workspace;

public class WsViewFactory {
    /** Whether a job editor view is open: none in this stand-in. */
    public static boolean anyViewsExist() { return false; }
}
