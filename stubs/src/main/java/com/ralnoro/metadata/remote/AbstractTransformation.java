// Stand-in for the maker platform class com.ralnoro.metadata.remote.AbstractTransformation (members the project calls only).
package com.ralnoro.metadata.remote;

public interface AbstractTransformation extends com.ralnoro.metadata.remote.Root {
    com.ralnoro.metadata.remote.AssociationList getComputeLocations() throws java.rmi.RemoteException;
    void setComputeLocations(com.ralnoro.metadata.remote.AssociationList computeLocations) throws java.rmi.RemoteException;
    void setTransformRole(String transformRole) throws java.rmi.RemoteException;
    void setIsActive(String isActive) throws java.rmi.RemoteException;
    void setIsUserDefined(String isUserDefined) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSourceCodes() throws java.rmi.RemoteException;
    void setSourceCodes(com.ralnoro.metadata.remote.AssociationList sourceCodes) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getConditionActionSets() throws java.rmi.RemoteException;
    String getTransformRole() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTriggeredEvents() throws java.rmi.RemoteException;
}
