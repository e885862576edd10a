// Stand-in for the maker platform class com.ralnoro.metadata.logical.TypeInterface (members the project calls only).
package com.ralnoro.metadata.logical;

public interface TypeInterface {
    public default java.lang.Object getDisplayType() { return null; }
    public default java.lang.String getMetadataType() { return null; }
    public default java.lang.String getPublicType() { return null; }
}
