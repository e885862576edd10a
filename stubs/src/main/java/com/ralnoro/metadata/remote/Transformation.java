// Stand-in for the maker platform class com.ralnoro.metadata.remote.Transformation (members the project calls only).
package com.ralnoro.metadata.remote;

public class Transformation extends com.ralnoro.metadata.remote.AbstractTransformation {
    public Transformation() { }
    public com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException { return list("DeployedComponents"); }
    public com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.MdObjectStore) attr("ObjectStore"); }
    public java.lang.String getPublicType() throws java.rmi.RemoteException { return (java.lang.String) attr("PublicType"); }
    public java.lang.String getRepositoryID() throws java.rmi.RemoteException { return (java.lang.String) attr("RepositoryID"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceSpecifications() throws java.rmi.RemoteException { return list("SourceSpecifications"); }
    public com.ralnoro.metadata.remote.AssociationList getTargetTransformations() throws java.rmi.RemoteException { return list("TargetTransformations"); }
    public java.lang.String getTransformRole() throws java.rmi.RemoteException { return (java.lang.String) attr("TransformRole"); }
    public com.ralnoro.metadata.remote.AssociationList getTransformationSources() throws java.rmi.RemoteException { return list("TransformationSources"); }
    public com.ralnoro.metadata.remote.AssociationList getTransformationTargets() throws java.rmi.RemoteException { return list("TransformationTargets"); }
    public void setIsActive(int a0) throws java.rmi.RemoteException { attr("IsActive", a0); }
    public void setPublicType(java.lang.String a0) throws java.rmi.RemoteException { attr("PublicType", a0); }
    public void setTransformRole(java.lang.String a0) throws java.rmi.RemoteException { attr("TransformRole", a0); }
}
