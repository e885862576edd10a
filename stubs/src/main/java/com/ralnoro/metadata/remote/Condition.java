// Stand-in for the maker's remote metadata API: a metadata object of type Condition.
package com.ralnoro.metadata.remote;

public interface Condition extends Root {
    com.ralnoro.metadata.remote.AssociationList getConditionActionSets() throws java.rmi.RemoteException;
    String getConditionType() throws java.rmi.RemoteException;
    int getInstanceVersion() throws java.rmi.RemoteException;
    int getIsActive() throws java.rmi.RemoteException;
    String getUniqueIdentifier() throws java.rmi.RemoteException;
    void setConditionType(String v) throws java.rmi.RemoteException;
    void setInstanceVersion(int v) throws java.rmi.RemoteException;
    void setIsActive(int v) throws java.rmi.RemoteException;
    void setUniqueIdentifier(String v) throws java.rmi.RemoteException;
}
