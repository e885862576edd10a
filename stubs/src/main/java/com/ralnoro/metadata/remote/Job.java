// Stand-in for the maker platform class com.ralnoro.metadata.remote.Job (members the project calls only).
package com.ralnoro.metadata.remote;

/**
 * Every member is abstract, and all of them are getters.
 */
public interface Job extends com.ralnoro.metadata.remote.AbstractTransformation {
    com.ralnoro.metadata.remote.AssociationList getCustomAssociations() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getJFJobs() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getJobActivities() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTrees() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException;
    double getUsageVersion() throws java.rmi.RemoteException;
}
