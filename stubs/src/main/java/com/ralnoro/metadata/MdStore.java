// Stand-in for the maker's older metadata store base class.
package com.ralnoro.metadata;

public class MdStore {
    public MdStore() { }
    public void updatedMetadataAll() { }
}
