// Stand-in for the maker platform class com.ralnoro.metadata.remote.CustomAssociation (members the project calls only).
package com.ralnoro.metadata.remote;

public class CustomAssociation extends com.ralnoro.metadata.remote.Root {
    public CustomAssociation() { }
    public com.ralnoro.metadata.remote.AssociationList getAssociatedObjects() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("AssociatedObjects"); }
}
