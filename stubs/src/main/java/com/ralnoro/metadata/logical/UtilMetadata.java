// Stand-in for the maker platform class com.ralnoro.metadata.logical.UtilMetadata (members the project calls only).
package com.ralnoro.metadata.logical;

public class UtilMetadata {
    public UtilMetadata() { }
    public static com.ralnoro.metadata.remote.Root getJOMAObjectFromLogicalObject(com.ralnoro.metadata.logical.BaseLogicalObject a0, com.ralnoro.metadata.remote.MdObjectStore a1) { return null; }
}
