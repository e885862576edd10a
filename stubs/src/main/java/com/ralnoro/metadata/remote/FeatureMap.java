// Stand-in for the maker platform class com.ralnoro.metadata.remote.FeatureMap (members the project calls only).
package com.ralnoro.metadata.remote;

public class FeatureMap extends com.ralnoro.metadata.remote.Root {
    public FeatureMap() { }
    public com.ralnoro.metadata.remote.AssociationList getAssociatedClassifierMaps() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("AssociatedClassifierMaps"); }
    public com.ralnoro.metadata.remote.AssociationList getFeatureSources() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("FeatureSources"); }
    public com.ralnoro.metadata.remote.AssociationList getFeatureTargets() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("FeatureTargets"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceCodes() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SourceCodes"); }
    public void getSourceCodes(boolean a0) throws java.rmi.RemoteException {  }
    public com.ralnoro.metadata.remote.AssociationList getTransformationSources() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("TransformationSources"); }
    public void setFeatureSources(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("FeatureSources", a0); }
    public void setFeatureTargets(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("FeatureTargets", a0); }
    public void setSourceCode(com.ralnoro.metadata.remote.TextStore a0) throws java.rmi.RemoteException { attr("SourceCode", a0); }
    public void setTransformRole(java.lang.String a0) throws java.rmi.RemoteException { attr("TransformRole", a0); }
    public com.ralnoro.metadata.remote.AssociationList getFeatureTargets(boolean a0) throws java.rmi.RemoteException { return list("FeatureTargets"); }
}
