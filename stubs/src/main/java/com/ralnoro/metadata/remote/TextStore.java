// Stand-in for the maker platform class com.ralnoro.metadata.remote.TextStore (members the project calls only).
package com.ralnoro.metadata.remote;

public class TextStore extends com.ralnoro.metadata.remote.Root {
    public TextStore() { }
    public java.lang.String getMetadataCreated() throws java.rmi.RemoteException { return (java.lang.String) attr("MetadataCreated"); }
    public java.lang.String getMetadataUpdated() throws java.rmi.RemoteException { return (java.lang.String) attr("MetadataUpdated"); }
    public com.ralnoro.metadata.remote.AssociationList getSpecTargetTransformations() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SpecTargetTransformations"); }
    public java.lang.String getStoredText() throws java.rmi.RemoteException { return (java.lang.String) attr("StoredText"); }
    public java.lang.String getTextRole() throws java.rmi.RemoteException { return (java.lang.String) attr("TextRole"); }
    public com.ralnoro.metadata.remote.AssociationList getUsingPrototypes() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("UsingPrototypes"); }
    public void setKeywords(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Keywords", a0); }
    public void setSpecTargetTransformations(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("SpecTargetTransformations", a0); }
    public void setStoredText(java.lang.String a0) throws java.rmi.RemoteException { attr("StoredText", a0); }
    public void setTextRole(java.lang.String a0) throws java.rmi.RemoteException { attr("TextRole", a0); }
    public void setTextType(java.lang.String a0) throws java.rmi.RemoteException { attr("TextType", a0); }
    public void setUsingPrototype(java.lang.Object a0) throws java.rmi.RemoteException { attr("UsingPrototype", a0); }
    public void setUsingPrototypes(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("UsingPrototypes", a0); }
    public com.ralnoro.metadata.remote.AssociationList getAssociatedTransformations(boolean a0) throws java.rmi.RemoteException { return list("AssociatedTransformations"); }
}
