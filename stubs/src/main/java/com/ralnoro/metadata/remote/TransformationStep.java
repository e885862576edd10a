// Stand-in for the maker platform class com.ralnoro.metadata.remote.TransformationStep (members the project calls only).
package com.ralnoro.metadata.remote;

public class TransformationStep extends com.ralnoro.metadata.remote.AbstractTransformation {
    public TransformationStep() { }
    public com.ralnoro.metadata.remote.AssociationList getActivities() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Activities"); }
    public com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("DeployedComponents"); }
    public com.ralnoro.metadata.remote.AssociationList getDeployedComponents(boolean a0) throws java.rmi.RemoteException { return list("DeployedComponents"); }
    public com.ralnoro.metadata.remote.AssociationList getDocuments(boolean a0) throws java.rmi.RemoteException { return list("Documents"); }
    public com.ralnoro.metadata.remote.AssociationList getProperties() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Properties"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceSpecifications() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SourceSpecifications"); }
    public com.ralnoro.metadata.remote.AssociationList getTransformations() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Transformations"); }
    public com.ralnoro.metadata.remote.AssociationList getTransformations(boolean a0) throws java.rmi.RemoteException { return list("Transformations"); }
    public void setSourceSpecifications(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("SourceSpecifications", a0); }
    public com.ralnoro.metadata.remote.AssociationList getActivities(boolean a0) throws java.rmi.RemoteException { return list("Activities"); }
}
