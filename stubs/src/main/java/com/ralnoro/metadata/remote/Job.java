// Stand-in for the maker platform class com.ralnoro.metadata.remote.Job (members the project calls only).
package com.ralnoro.metadata.remote;

public class Job extends com.ralnoro.metadata.remote.AbstractTransformation {
    public Job() { }
    public com.ralnoro.metadata.remote.AssociationList getCustomAssociations() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("CustomAssociations"); }
    public com.ralnoro.metadata.remote.AssociationList getJFJobs() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("JFJobs"); }
    public com.ralnoro.metadata.remote.AssociationList getJobActivities() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("JobActivities"); }
    public com.ralnoro.metadata.remote.AssociationList getTrees() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Trees"); }
}
