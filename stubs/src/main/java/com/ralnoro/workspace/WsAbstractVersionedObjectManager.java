// Stand-in for the maker platform class com.ralnoro.workspace.WsAbstractVersionedObjectManager (members the project calls only).
package com.ralnoro.workspace;

public class WsAbstractVersionedObjectManager {
    public WsAbstractVersionedObjectManager() { }
    public static void setInstance(com.ralnoro.wadmin.app.VersionedObjectManager a0) {  }
}
