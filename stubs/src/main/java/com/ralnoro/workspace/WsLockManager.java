// Stand-in for the maker platform class com.ralnoro.workspace.WsLockManager (members the project calls only).
package com.ralnoro.workspace;

public class WsLockManager {
    public WsLockManager() { }
    public static com.ralnoro.workspace.WsLockManager getInstance() { return null; }
    public boolean isLocked(java.lang.String a0) { return false; }
}
