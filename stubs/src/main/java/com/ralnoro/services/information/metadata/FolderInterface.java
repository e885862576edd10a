// Stand-in for the maker platform class com.ralnoro.services.information.metadata.FolderInterface (members the project calls only).
package com.ralnoro.services.information.metadata;

public interface FolderInterface {
    public default java.lang.String getIdentifier() { return null; }
    public default java.lang.String getName() { return null; }
}
