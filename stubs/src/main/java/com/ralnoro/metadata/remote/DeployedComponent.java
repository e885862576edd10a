// Stand-in for the platform's remote metadata object DeployedComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface DeployedComponent extends CMetadata {

	CMetadata getDescriptiveComponent() throws MdException, RemoteException;

	AssociationList getSourceConnections() throws MdException, RemoteException;

	default String getClassIdentifier() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getClassIdentifier");
	}

	default void setClassIdentifier(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setClassIdentifier");
	}

	default String getMajor() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getMajor");
	}

	default void setMajor(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setMajor");
	}

	default String getMinor() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getMinor");
	}

	default void setMinor(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setMinor");
	}

	default String getProductName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getProductName");
	}

	default void setProductName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setProductName");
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

	default AssociationList getDeployedComponents() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDeployedComponents");
	}

	default AssociationList getPropertySets() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getPropertySets");
	}

	default AssociationList getDependentComponents() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDependentComponents");
	}
}
