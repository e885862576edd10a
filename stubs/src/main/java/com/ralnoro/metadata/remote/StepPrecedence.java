// Stand-in for the maker's remote metadata API: a metadata object of type StepPrecedence.
package com.ralnoro.metadata.remote;

public interface StepPrecedence extends Root {
    com.ralnoro.metadata.remote.AssociationList getPredecessors() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSuccessors() throws java.rmi.RemoteException;
}
