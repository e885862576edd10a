// Stand-in for the maker platform class com.ralnoro.metadata.remote.ConditionActionSet (members the project calls only).
package com.ralnoro.metadata.remote;

public class ConditionActionSet extends com.ralnoro.metadata.remote.Root {
    public ConditionActionSet() { }
    public com.ralnoro.metadata.remote.AssociationList getActions() throws java.rmi.RemoteException { return list("Actions"); }
    public com.ralnoro.metadata.remote.Condition getAssociatedCondition() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.Condition) attr("AssociatedCondition"); }
    public java.lang.Object getConditionActionSetType() throws java.rmi.RemoteException { return (java.lang.Object) attr("ConditionActionSetType"); }
    public java.lang.Object getInstanceVersion() throws java.rmi.RemoteException { return (java.lang.Object) attr("InstanceVersion"); }
    public com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.MdObjectStore) attr("ObjectStore"); }
    public java.lang.String getUniqueIdentifier() throws java.rmi.RemoteException { return (java.lang.String) attr("UniqueIdentifier"); }
    public void setConditionActionSetType(java.lang.Object a0) throws java.rmi.RemoteException { attr("ConditionActionSetType", a0); }
    public void setInstanceVersion(java.lang.Object a0) throws java.rmi.RemoteException { attr("InstanceVersion", a0); }
    public void setPrototypeConditionActionSet(com.ralnoro.metadata.remote.ConditionActionSet a0) throws java.rmi.RemoteException { attr("PrototypeConditionActionSet", a0); }
    public void setPublicType(java.lang.String a0) throws java.rmi.RemoteException { attr("PublicType", a0); }
    public void setUniqueIdentifier(java.lang.Object a0) throws java.rmi.RemoteException { attr("UniqueIdentifier", a0); }
    public void updateMetadataAll() throws java.rmi.RemoteException {  }
}
