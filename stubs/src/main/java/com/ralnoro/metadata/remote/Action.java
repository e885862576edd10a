// Stand-in for the maker platform class com.ralnoro.metadata.remote.Action (members the project calls only).
package com.ralnoro.metadata.remote;

public class Action extends com.ralnoro.metadata.remote.Root {
    public Action() { }
    public java.lang.String getActionType() throws java.rmi.RemoteException { return (java.lang.String) attr("ActionType"); }
    public com.ralnoro.metadata.remote.AssociationList getConditionActionSets() throws java.rmi.RemoteException { return list("ConditionActionSets"); }
    public java.lang.Object getInstanceVersion() throws java.rmi.RemoteException { return (java.lang.Object) attr("InstanceVersion"); }
    public com.ralnoro.metadata.remote.AssociationList getPropertySets() throws java.rmi.RemoteException { return list("PropertySets"); }
    public java.lang.String getUniqueIdentifier() throws java.rmi.RemoteException { return (java.lang.String) attr("UniqueIdentifier"); }
    public void setActionType(java.lang.Object a0) throws java.rmi.RemoteException { attr("ActionType", a0); }
    public void setInstanceVersion(java.lang.Object a0) throws java.rmi.RemoteException { attr("InstanceVersion", a0); }
    public void setPublicType(java.lang.String a0) throws java.rmi.RemoteException { attr("PublicType", a0); }
    public void setUniqueIdentifier(java.lang.Object a0) throws java.rmi.RemoteException { attr("UniqueIdentifier", a0); }
}
