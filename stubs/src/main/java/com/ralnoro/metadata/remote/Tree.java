// Stand-in for the maker platform class com.ralnoro.metadata.remote.Tree (members the project calls only).
package com.ralnoro.metadata.remote;

public class Tree extends com.ralnoro.metadata.remote.Root {
    public Tree() { }
    public com.ralnoro.metadata.remote.AssociationList getExtensions(boolean a0) throws java.rmi.RemoteException { return list("Extensions"); }
    public com.ralnoro.metadata.remote.AssociationList getGroups() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Groups"); }
    public com.ralnoro.metadata.remote.AssociationList getMembers() throws java.rmi.RemoteException { return list("Members"); }
    public com.ralnoro.metadata.remote.AssociationList getMembers(boolean a0) throws java.rmi.RemoteException { return list("Members"); }
    public java.lang.String getMetadataCreated() throws java.rmi.RemoteException { return (java.lang.String) attr("MetadataCreated"); }
    public com.ralnoro.metadata.remote.Tree getParentTree() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.Tree) attr("ParentTree"); }
    public com.ralnoro.metadata.remote.AssociationList getParentTrees() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("ParentTrees"); }
    public com.ralnoro.metadata.remote.AssociationList getSoftwareComponents() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SoftwareComponents"); }
    public com.ralnoro.metadata.remote.AssociationList getSubTrees() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SubTrees"); }
    public com.ralnoro.metadata.remote.AssociationList getSubTrees(boolean a0) throws java.rmi.RemoteException { return list("SubTrees"); }
    public void setExtensions(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Extensions", a0); }
    public void setGroups(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Groups", a0); }
    public void setMembers(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Members", a0); }
    public void setParentTree(com.ralnoro.metadata.remote.Tree a0) throws java.rmi.RemoteException { attr("ParentTree", a0); if (a0 != null) a0.getSubTrees().add(this); }
    public void setPropertySets(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("PropertySets", a0); }
    public void setPublicType(java.lang.String a0) throws java.rmi.RemoteException { attr("PublicType", a0); }
    public void setTreeType(java.lang.String a0) throws java.rmi.RemoteException { attr("TreeType", a0); }
    public void setParentTrees(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("ParentTrees", a0); }
}
