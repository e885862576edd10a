// Stand-in for the maker platform class com.ralnoro.metadata.remote.TransformationActivity (members the project calls only).
package com.ralnoro.metadata.remote;

public class TransformationActivity extends com.ralnoro.metadata.remote.AbstractTransformation {
    public TransformationActivity() { }
    public com.ralnoro.metadata.remote.AssociationList getJobs() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Jobs"); }
    public com.ralnoro.metadata.remote.AssociationList getSteps() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Steps"); }
    public com.ralnoro.metadata.remote.AssociationList getJobs(boolean a0) throws java.rmi.RemoteException { return list("Jobs"); }
}
