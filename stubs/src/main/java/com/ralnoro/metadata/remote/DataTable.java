// Stand-in for the maker platform class com.ralnoro.metadata.remote.DataTable (members the project calls only).
package com.ralnoro.metadata.remote;

public interface DataTable extends com.ralnoro.metadata.remote.Root {
    java.lang.String getName();
    void updateMetadataAll();
}
