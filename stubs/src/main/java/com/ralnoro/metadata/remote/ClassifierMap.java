// Stand-in for the maker platform class com.ralnoro.metadata.remote.ClassifierMap (members the project calls only).
package com.ralnoro.metadata.remote;

public class ClassifierMap extends com.ralnoro.metadata.remote.TransformationStep {
    public ClassifierMap() { }
    public com.ralnoro.metadata.remote.AssociationList getClassifierSources() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("ClassifierSources"); }
    public com.ralnoro.metadata.remote.AssociationList getClassifierTargets() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("ClassifierTargets"); }
    public com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Extensions"); }
    public com.ralnoro.metadata.remote.AssociationList getImplementors() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Implementors"); }
    public java.lang.String getMetadataCreated() throws java.rmi.RemoteException { return (java.lang.String) attr("MetadataCreated"); }
    public java.lang.String getMetadataUpdated() throws java.rmi.RemoteException { return (java.lang.String) attr("MetadataUpdated"); }
    public com.ralnoro.metadata.remote.AssociationList getPropertySets() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("PropertySets"); }
    public com.ralnoro.metadata.remote.AssociationList getPropertySets(boolean a0) throws java.rmi.RemoteException { return list("PropertySets"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceSpecifications() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SourceSpecifications"); }
    public double getUsageVersion() throws java.rmi.RemoteException { return 0; }
    public void setSourceSpecifications(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("SourceSpecifications", a0); }
}
