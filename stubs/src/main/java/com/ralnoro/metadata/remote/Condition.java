// Stand-in for the maker platform class com.ralnoro.metadata.remote.Condition (members the project calls only).
package com.ralnoro.metadata.remote;

public class Condition extends com.ralnoro.metadata.remote.Root {
    public Condition() { }
    public com.ralnoro.metadata.remote.AssociationList getConditionActionSets() throws java.rmi.RemoteException { return list("ConditionActionSets"); }
    public java.lang.Object getConditionType() throws java.rmi.RemoteException { return (java.lang.Object) attr("ConditionType"); }
    public java.lang.Object getInstanceVersion() throws java.rmi.RemoteException { return (java.lang.Object) attr("InstanceVersion"); }
    public java.lang.Object getIsActive() throws java.rmi.RemoteException { return (java.lang.Object) attr("IsActive"); }
    public java.lang.String getUniqueIdentifier() throws java.rmi.RemoteException { return (java.lang.String) attr("UniqueIdentifier"); }
    public void setConditionType(java.lang.Object a0) throws java.rmi.RemoteException { attr("ConditionType", a0); }
    public void setInstanceVersion(java.lang.Object a0) throws java.rmi.RemoteException { attr("InstanceVersion", a0); }
    public void setIsActive(java.lang.Object a0) throws java.rmi.RemoteException { attr("IsActive", a0); }
    public void setPublicType(java.lang.String a0) throws java.rmi.RemoteException { attr("PublicType", a0); }
    public void setUniqueIdentifier(java.lang.Object a0) throws java.rmi.RemoteException { attr("UniqueIdentifier", a0); }
}
