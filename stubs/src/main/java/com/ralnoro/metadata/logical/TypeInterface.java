// Stand-in for the platform's com.ralnoro.metadata.logical.TypeInterface (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public interface TypeInterface {
    public default java.lang.Object getDisplayType() { return null; }
    public default java.lang.String getMetadataType() { return null; }
    public default java.lang.String getPublicType() { return null; }
}
