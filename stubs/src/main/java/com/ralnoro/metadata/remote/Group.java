// Stand-in for the maker platform class com.ralnoro.metadata.remote.Group (members the project calls only).
package com.ralnoro.metadata.remote;

public class Group extends com.ralnoro.metadata.remote.Root {
    public Group() { }
    public com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Extensions"); }
    public com.ralnoro.metadata.remote.AssociationList getMembers() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Members"); }
    public com.ralnoro.metadata.remote.AssociationList getMembers(boolean a0) throws java.rmi.RemoteException { return list("Members"); }
    public java.lang.String getPublicType() throws java.rmi.RemoteException { return (java.lang.String) attr("PublicType"); }
    public com.ralnoro.metadata.remote.AssociationList getSoftwareComponents() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SoftwareComponents"); }
    public com.ralnoro.metadata.remote.AssociationList getTrees() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Trees"); }
    public void setPublicType(java.lang.String a0) throws java.rmi.RemoteException { attr("PublicType", a0); }
    public void setSoftwareComponents(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("SoftwareComponents", a0); }
    public void setTrees(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Trees", a0); }
    public com.ralnoro.metadata.remote.AssociationList getSoftwareComponents(boolean a0) throws java.rmi.RemoteException { return list("SoftwareComponents"); }
}
