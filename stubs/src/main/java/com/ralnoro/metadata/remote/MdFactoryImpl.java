// Stand-in for the maker's metadata factory implementation (the in-memory MdFactory).
package com.ralnoro.metadata.remote;

public class MdFactoryImpl extends com.ralnoro.metadata.remote.MdFactory {
    public MdFactoryImpl() throws java.rmi.RemoteException { }
}
