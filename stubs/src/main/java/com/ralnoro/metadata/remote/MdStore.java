// Stand-in for the maker's metadata store base class.
package com.ralnoro.metadata.remote;

public class MdStore {
    public MdStore() { }
}
