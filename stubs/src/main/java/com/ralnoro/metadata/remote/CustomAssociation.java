// Stand-in for the maker platform class com.ralnoro.metadata.remote.CustomAssociation (members the project calls only).
package com.ralnoro.metadata.remote;

public interface CustomAssociation extends com.ralnoro.metadata.remote.Root {
    com.ralnoro.metadata.remote.AssociationList getAssociatedObjects() throws java.rmi.RemoteException;
    void setPartnerName(String name) throws java.rmi.RemoteException;
    void setisOwned(int owned) throws java.rmi.RemoteException;
}
