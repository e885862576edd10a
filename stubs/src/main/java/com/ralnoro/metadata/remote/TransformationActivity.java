// Stand-in for the maker platform class com.ralnoro.metadata.remote.TransformationActivity (members the project calls only).
package com.ralnoro.metadata.remote;

public interface TransformationActivity extends com.ralnoro.metadata.remote.AbstractTransformation {
    com.ralnoro.metadata.remote.AssociationList getJobs() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSteps() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSteps(boolean fetch) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getJobs(boolean a0) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationTargets(boolean fetch) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationTargets() throws java.rmi.RemoteException;
}
