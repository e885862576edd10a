// Stand-in for the maker platform class com.ralnoro.wadmin.app.VersionedObjectManager (members the project calls only).
package com.ralnoro.wadmin.app;

public class VersionedObjectManager {
    public VersionedObjectManager() { }
}
