// Stand-in for the metadata server's software component.
package com.ralnoro.services.information.metadata;

import java.util.List;
import java.rmi.RemoteException;

public interface SoftwareComponentInterface extends MetadataObjectInterface {
    default String getClassIdentifier() throws Exception {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getClassIdentifier");
	}

    default String getSoftwareVersion() throws Exception {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSoftwareVersion");
	}

    default List getDependentComponents() throws Exception {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getDependentComponents");
	}

    default String getProductIdentifier() throws Exception {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getProductIdentifier");
	}

    default List getDependsOnComponents() throws Exception {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getDependsOnComponents");
	}
    default String getName() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}
}
