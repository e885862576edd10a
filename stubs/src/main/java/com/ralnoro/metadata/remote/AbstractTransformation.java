// Stand-in for the maker platform class com.ralnoro.metadata.remote.AbstractTransformation (members the project calls only).
package com.ralnoro.metadata.remote;

public class AbstractTransformation extends com.ralnoro.metadata.remote.Root {
    public AbstractTransformation() { }
    public com.ralnoro.metadata.remote.AssociationList getComputeLocations() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("ComputeLocations"); }
}
