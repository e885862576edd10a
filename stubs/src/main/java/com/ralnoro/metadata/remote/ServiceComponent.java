// Stand-in for the maker platform class com.ralnoro.metadata.remote.ServiceComponent (members the project calls only).
package com.ralnoro.metadata.remote;

public class ServiceComponent extends com.ralnoro.metadata.remote.SoftwareComponent {
    public ServiceComponent() { }
    public java.lang.String getClassIdentifier() throws java.rmi.RemoteException { return (java.lang.String) attr("ClassIdentifier"); }
    public com.ralnoro.metadata.remote.AssociationList getImplementedObjects() throws java.rmi.RemoteException { return list("ImplementedObjects"); }
}
