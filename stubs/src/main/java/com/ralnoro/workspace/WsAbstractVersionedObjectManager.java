// Stand-in for the maker platform class com.ralnoro.workspace.WsAbstractVersionedObjectManager (members the project calls only).
package com.ralnoro.workspace;

public class WsAbstractVersionedObjectManager {
    public WsAbstractVersionedObjectManager() { }
    public static void setInstance(com.ralnoro.wadmin.app.VersionedObjectManager a0) {  }
    /** The objects of this server are at usage version 1.0: an object stored at an older version can be upgraded. */
    public static boolean isUpgradeable(String publicType, com.ralnoro.util.UsageVersion version) {
        return version.encode() < new com.ralnoro.util.UsageVersion(1, 0).encode();
    }
}
