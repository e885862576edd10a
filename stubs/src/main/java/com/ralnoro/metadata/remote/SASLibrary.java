// Stand-in for the maker platform class com.ralnoro.metadata.remote.SASLibrary (members the project calls only).
package com.ralnoro.metadata.remote;

public class SASLibrary extends com.ralnoro.metadata.remote.RelationalSchema {
    public SASLibrary() { }
    public com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("DeployedComponents"); }
    public int getIsPreassigned() throws java.rmi.RemoteException { return intAttr("IsPreassigned"); }
    public java.lang.String getLibref() throws java.rmi.RemoteException { return (java.lang.String) attr("Libref"); }
    public java.lang.String getMetadataCreated() throws java.rmi.RemoteException { return (java.lang.String) attr("MetadataCreated"); }
    public com.ralnoro.metadata.remote.AssociationList getTables() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Tables"); }
    public com.ralnoro.metadata.remote.AssociationList getUsingPackages() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("UsingPackages"); }
    public com.ralnoro.metadata.remote.AssociationList getUsingPackages(boolean a0) throws java.rmi.RemoteException { return list("UsingPackages"); }
    public void setDeployedComponents(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("DeployedComponents", a0); }
    public void setEngine(java.lang.String a0) throws java.rmi.RemoteException { attr("Engine", a0); }
    public void setKeywords(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Keywords", a0); }
    public void setLibref(java.lang.String a0) throws java.rmi.RemoteException { attr("Libref", a0); }
    public void setPublicType(java.lang.String a0) throws java.rmi.RemoteException { attr("PublicType", a0); }
    public void setTrees(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Trees", a0); }
    public void setUsingPackages(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("UsingPackages", a0); }
}
