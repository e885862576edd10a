// Stand-in for the platform's remote metadata object SoftwareComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SoftwareComponent extends CMetadata, com.ralnoro.metadata.remote.Root {

	AssociationList getSoftwareTrees() throws MdException, RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getDeployedComponents");
    }
    default String getSoftwareVersion() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSoftwareVersion");
    }

	default String getClassIdentifier() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getClassIdentifier");
	}

	default String getMajor() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getMajor");
	}

	default String getMinor() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getMinor");
	}

	default String getProductName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getProductName");
	}

	default AssociationList getDataPackages() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDataPackages");
	}

	default AssociationList getProperties() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getProperties");
	}

	default AssociationList getUsingComponents() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getUsingComponents");
	}

	default AssociationList getPropertySets() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getPropertySets");
	}

	default AssociationList getDependentComponents() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDependentComponents");
	}
}
