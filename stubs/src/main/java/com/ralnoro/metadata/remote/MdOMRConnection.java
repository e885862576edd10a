// Stand-in for the maker platform class com.ralnoro.metadata.remote.MdOMRConnection (members the project calls only).
package com.ralnoro.metadata.remote;

public class MdOMRConnection implements com.ralnoro.etl.models.other.IConnection {
    public MdOMRConnection() { }
    public java.lang.Object MakeISecurityConnection(com.ralnoro.meta.SASOMI.IOMI a0) throws java.rmi.RemoteException { return null; }
}
