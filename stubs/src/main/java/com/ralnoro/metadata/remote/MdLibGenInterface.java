// Stand-in for the maker platform class com.ralnoro.metadata.remote.MdLibGenInterface (members the project calls only).
package com.ralnoro.metadata.remote;

public interface MdLibGenInterface {
    public default java.lang.String genLibname(com.ralnoro.metadata.remote.SASLibrary a0) { return null; }
}
