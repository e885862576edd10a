// Stand-in for the maker's remote metadata API: a metadata object of type Action.
package com.ralnoro.metadata.remote;

public interface Action extends Root {
    String getActionType() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getConditionActionSets() throws java.rmi.RemoteException;
    int getInstanceVersion() throws java.rmi.RemoteException;
    String getUniqueIdentifier() throws java.rmi.RemoteException;
    void setActionType(String v) throws java.rmi.RemoteException;
    void setInstanceVersion(int v) throws java.rmi.RemoteException;
    void setUniqueIdentifier(String v) throws java.rmi.RemoteException;
}
