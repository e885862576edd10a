// Stand-in for the maker's remote metadata API: a metadata object of type ConditionActionSet.
package com.ralnoro.metadata.remote;

public interface ConditionActionSet extends Root {
    com.ralnoro.metadata.remote.AssociationList getActions() throws java.rmi.RemoteException;
    Condition getAssociatedCondition() throws java.rmi.RemoteException;
    String getConditionActionSetType() throws java.rmi.RemoteException;
    int getInstanceVersion() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException;
    String getUniqueIdentifier() throws java.rmi.RemoteException;
    void setPrototypeConditionActionSet(ConditionActionSet set) throws java.rmi.RemoteException;
    void setConditionActionSetType(String v) throws java.rmi.RemoteException;
    void setInstanceVersion(int v) throws java.rmi.RemoteException;
    void setUniqueIdentifier(String v) throws java.rmi.RemoteException;
}
