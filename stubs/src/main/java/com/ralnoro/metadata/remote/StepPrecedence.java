// Stand-in for the maker platform class com.ralnoro.metadata.remote.StepPrecedence (members the project calls only).
package com.ralnoro.metadata.remote;

public class StepPrecedence extends com.ralnoro.metadata.remote.Root {
    public StepPrecedence() { }
    public com.ralnoro.metadata.remote.AssociationList getPredecessors() throws java.rmi.RemoteException { return list("Predecessors"); }
    public com.ralnoro.metadata.remote.AssociationList getSuccessors() throws java.rmi.RemoteException { return list("Successors"); }
}
