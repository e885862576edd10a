// Stand-in for the maker platform class com.ralnoro.services.information.metadata.MetadataInterface (members the project calls only).
package com.ralnoro.services.information.metadata;

public interface MetadataInterface {
    public default java.lang.String getName() { return null; }
    public default java.util.List getParents() { return null; }
    public default java.lang.Object getRepositoryEntity() { return null; }
    public default java.lang.String getType() { return null; }
}
