// Stand-in for the maker platform class com.ralnoro.metadata.remote.Extension (members the project calls only).
package com.ralnoro.metadata.remote;

public class Extension extends com.ralnoro.metadata.remote.Root {
    public Extension() { }
    public com.ralnoro.metadata.remote.AssociationList getOwningObjects() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("OwningObjects"); }
    public java.lang.String getValue() throws java.rmi.RemoteException { return (java.lang.String) attr("Value"); }
    public void setExtensionType(java.lang.String a0) throws java.rmi.RemoteException { attr("ExtensionType", a0); }
    public void setValue(java.lang.String a0) throws java.rmi.RemoteException { attr("Value", a0); }
}
