// Stand-in for the maker platform class com.ralnoro.metadata.remote.Keyword (members the project calls only).
package com.ralnoro.metadata.remote;

public class Keyword extends com.ralnoro.metadata.remote.Root {
    public Keyword() { }
    public com.ralnoro.metadata.remote.AssociationList getObjects() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Objects"); }
}
