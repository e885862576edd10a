// Stand-in for the maker platform class com.ralnoro.metadata.remote.PropertySet (members the project calls only).
package com.ralnoro.metadata.remote;

public class PropertySet extends com.ralnoro.metadata.remote.Root {
    public PropertySet() { }
    public com.ralnoro.metadata.remote.AssociationList getKeywords() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Keywords"); }
    public com.ralnoro.metadata.remote.AssociationList getProperties() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Properties"); }
    public com.ralnoro.metadata.remote.AssociationList getProperties(boolean a0) throws java.rmi.RemoteException { return list("Properties"); }
    public com.ralnoro.metadata.remote.AssociationList getSetProperties() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SetProperties"); }
    public void setKeywords(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Keywords", a0); }
    public void setProperties(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Properties", a0); }
}
