// Stand-in for the maker platform class com.ralnoro.metadata.remote.JFJob (members the project calls only).
package com.ralnoro.metadata.remote;

public class JFJob extends com.ralnoro.metadata.remote.Job {
    public JFJob() { }
    public com.ralnoro.metadata.remote.AssociationList getComputeLocations() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("ComputeLocations"); }
    public com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.MdObjectStore) attr("ObjectStore"); }
    public com.ralnoro.metadata.remote.Text getSourceCode() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.Text) attr("SourceCode"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceSpecifications() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SourceSpecifications"); }
    public com.ralnoro.metadata.remote.AssociationList getTargetSpecifications() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("TargetSpecifications"); }
    public void setPublicType(java.lang.String a0) throws java.rmi.RemoteException { attr("PublicType", a0); }
    public void setSourceCode(com.ralnoro.metadata.remote.File a0) throws java.rmi.RemoteException { attr("SourceCode", a0); }
    public void setTargetSpecifications(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("TargetSpecifications", a0); }
    public void setTransformRole(java.lang.String a0) throws java.rmi.RemoteException { attr("TransformRole", a0); }
}
