// Stand-in for the platform's remote metadata object ServiceComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ServiceComponent extends SoftwareComponent {

	CMetadata getDescriptiveComponent() throws MdException, RemoteException;

	AssociationList getGroups() throws MdException, RemoteException;

	AssociationList getProperties() throws MdException, RemoteException;

	AssociationList getPropertySets() throws MdException, RemoteException;
    default java.lang.String getClassIdentifier() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getClassIdentifier");
    }
    default com.ralnoro.metadata.remote.AssociationList getImplementedObjects() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getImplementedObjects");
    }
}
