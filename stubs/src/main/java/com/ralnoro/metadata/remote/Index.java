// Stand-in for the maker platform class com.ralnoro.metadata.remote.Index (members the project calls only).
package com.ralnoro.metadata.remote;

public class Index extends com.ralnoro.metadata.remote.Root {
    public Index() { }
    public int getIsUnique() throws java.rmi.RemoteException { return intAttr("IsUnique"); }
}
