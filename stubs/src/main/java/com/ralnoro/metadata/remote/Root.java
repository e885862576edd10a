// Stand-in for the maker's metadata Root type: the base of every stored metadata object.
package com.ralnoro.metadata.remote;

public class Root extends com.ralnoro.metadata.remote.CMetadata {
    public Root() { MdFactory.register(this); }
    public boolean delete() throws java.rmi.RemoteException { MdFactory.remove(this); return true; }
    public java.util.Vector getChangeList() throws java.rmi.RemoteException { return new java.util.Vector(); }
    public com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException { return list("Extensions"); }
    public com.ralnoro.metadata.remote.AssociationList getImplementors() throws java.rmi.RemoteException { return list("Implementors"); }
    public com.ralnoro.metadata.remote.AssociationList getImplementors(boolean a0) throws java.rmi.RemoteException { return list("Implementors"); }
    public com.ralnoro.metadata.remote.AssociationList getKeywords() throws java.rmi.RemoteException { return list("Keywords"); }
    public com.ralnoro.metadata.remote.AssociationList getKeywords(boolean a0) throws java.rmi.RemoteException { return list("Keywords"); }
    public com.ralnoro.metadata.remote.AssociationList getNotes() throws java.rmi.RemoteException { return list("Notes"); }
    public com.ralnoro.metadata.remote.AssociationList getPropertySets() throws java.rmi.RemoteException { return list("PropertySets"); }
    public java.lang.String getRepositoryID() throws java.rmi.RemoteException { return (String) attr("Repository"); }
    public com.ralnoro.metadata.remote.AssociationList getSpecSourceTransformations() throws java.rmi.RemoteException { return list("SpecSourceTransformations"); }
    public com.ralnoro.metadata.remote.AssociationList getTrees() throws java.rmi.RemoteException { return list("Trees"); }
    public void setImplementors(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Implementors", a0); }
    public void updateMetadataAll() throws java.rmi.RemoteException { }
    public void setUsageVersion(double v) throws java.rmi.RemoteException { attr("UsageVersion", v); }
    public void setUsageVersion(String v) { attr("UsageVersion", v == null ? null : Double.valueOf(v)); }
    public com.ralnoro.metadata.remote.AssociationList getUsedByPrototypes(boolean a0) throws java.rmi.RemoteException { return list("UsedByPrototypes"); }
}
