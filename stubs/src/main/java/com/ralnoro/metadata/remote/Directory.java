// Stand-in for the maker platform class com.ralnoro.metadata.remote.Directory (members the project calls only).
package com.ralnoro.metadata.remote;

public class Directory extends com.ralnoro.metadata.remote.Root {
    public Directory() { }
    public com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("DeployedComponents"); }
    public java.lang.String getDirectoryName() throws java.rmi.RemoteException { return (java.lang.String) attr("DirectoryName"); }
    public void setDeployedComponents(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("DeployedComponents", a0); }
    public void setDirectoryName(java.lang.String a0) throws java.rmi.RemoteException { attr("DirectoryName", a0); }
}
