// Stand-in for the maker platform class com.ralnoro.metadata.remote.PropertyType (members the project calls only).
package com.ralnoro.metadata.remote;

public class PropertyType extends com.ralnoro.metadata.remote.Root {
    public PropertyType() { }
    public com.ralnoro.metadata.remote.AssociationList getProperties() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Properties"); }
    public com.ralnoro.metadata.remote.AssociationList getStoredConfigurations() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("StoredConfigurations"); }
    public com.ralnoro.metadata.remote.AssociationList getTypedProperties() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("TypedProperties"); }
}
