// Stand-in for the maker platform class com.ralnoro.metadata.remote.Document (members the project calls only).
package com.ralnoro.metadata.remote;

public class Document extends com.ralnoro.metadata.remote.Root {
    public Document() { }
    public com.ralnoro.metadata.remote.AssociationList getNotes(boolean a0) throws java.rmi.RemoteException { return list("Notes"); }
    public com.ralnoro.metadata.remote.AssociationList getObjects() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Objects"); }
    public java.lang.String getPublicType() throws java.rmi.RemoteException { return (java.lang.String) attr("PublicType"); }
    public void setObjects(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Objects", a0); }
    public void setTextRole(java.lang.String a0) throws java.rmi.RemoteException { attr("TextRole", a0); }
    public void setTextType(java.lang.String a0) throws java.rmi.RemoteException { attr("TextType", a0); }
    public com.ralnoro.metadata.remote.AssociationList getObjects(boolean a0) throws java.rmi.RemoteException { return list("Objects"); }
}
