// Stand-in for the maker platform class com.ralnoro.metadata.remote.DataTable (members the project calls only).
package com.ralnoro.metadata.remote;

public class DataTable extends com.ralnoro.metadata.remote.Root {
    public DataTable() { }
    public java.lang.String getName() { return null; }
    public void updateMetadataAll() {  }
}
