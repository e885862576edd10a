// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.DocumentImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public class DocumentImpl extends com.ralnoro.metadata.remote.Document {
    public DocumentImpl() { }
    public java.lang.String getPublicType() throws java.rmi.RemoteException { return (java.lang.String) attr("PublicType"); }
}
