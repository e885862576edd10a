// Stand-in for the platform's remote metadata object Tree (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Tree extends CMetadata, com.ralnoro.metadata.Tree {

	AssociationList getMembers() throws MdException, RemoteException;

	default String getPublicType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getPublicType");
	}

	default void setPublicType(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setPublicType");
	}

	default String getTreeType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTreeType");
	}

	default void setTreeType(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setTreeType");
	}

	default String getUsageVersion() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getUsageVersion");
	}

	default void setUsageVersion(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setUsageVersion");
	}

	default void setUsageVersion(double version) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setUsageVersion");
	}

	default AssociationList getSubTrees() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getSubTrees");
	}

	default void setParentTree(Tree parent) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setParentTree");
	}
}
