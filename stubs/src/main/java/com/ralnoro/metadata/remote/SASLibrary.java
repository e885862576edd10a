// Stand-in for the platform's remote metadata object SASLibrary (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SASLibrary extends RelationalSchema {

	String getLibref() throws MdException, RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getDeployedComponents");
    }
    default int getIsPreassigned() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getIsPreassigned");
    }
    default java.lang.String getMetadataCreated() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getMetadataCreated");
    }
    default com.ralnoro.metadata.remote.AssociationList getTables() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTables");
    }
    default com.ralnoro.metadata.remote.AssociationList getUsingPackages(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getUsingPackages");
    }
    default void setDeployedComponents(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setDeployedComponents");
    }
    default void setEngine(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setEngine");
    }
    default void setKeywords(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setKeywords");
    }
    default void setLibref(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setLibref");
    }
    default void setPublicType(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setPublicType");
    }
    default void setTrees(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setTrees");
    }
    default void setUsingPackages(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setUsingPackages");
    }
	AssociationList getUsingPackages() throws MdException, RemoteException;

	default String getEngine() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getEngine");
	}

	default void setIsPreassigned(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setIsPreassigned");
	}

	default AssociationList getExtensions() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getExtensions");
	}

	default AssociationList getLibraryConnections() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getLibraryConnections");
	}

	default AssociationList getTables(boolean refresh) throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTables");
	}

	default Login getDefaultLogin() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDefaultLogin");
	}
    Connection getLibraryConnection() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException;
    double getUsageVersion() throws java.rmi.RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getDeployedComponents(boolean fetch) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getDeployedComponents");
    }
}
