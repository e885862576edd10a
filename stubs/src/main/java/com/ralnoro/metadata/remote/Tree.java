// Stand-in for the platform's remote metadata object Tree (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Declares a remote metadata tree whose two abstract calls, getMembers() and getObjectStore(), an
 * implementation must supply, while each default getter and setter throws a RemoteException that
 * names the class and method. Proxies made by MdMemory answer these getX, getX(boolean) and setX
 * calls from their own attributes and association lists before any default body is reached.
 */
public interface Tree extends CMetadata, com.ralnoro.metadata.remote.Root {

	AssociationList getMembers() throws MdException, RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getExtensions(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getExtensions");
    }
    default com.ralnoro.metadata.remote.AssociationList getGroups() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getGroups");
    }
    default com.ralnoro.metadata.remote.AssociationList getMembers(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getMembers");
    }
    default java.lang.String getMetadataCreated() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getMetadataCreated");
    }
    default com.ralnoro.metadata.remote.Tree getParentTree() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getParentTree");
    }
    default com.ralnoro.metadata.remote.AssociationList getParentTrees() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getParentTrees");
    }
    default com.ralnoro.metadata.remote.AssociationList getSoftwareComponents() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSoftwareComponents");
    }
    default com.ralnoro.metadata.remote.AssociationList getSubTrees() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSubTrees");
    }
    default com.ralnoro.metadata.remote.AssociationList getSubTrees(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSubTrees");
    }
    default void setExtensions(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setExtensions");
    }
    default void setGroups(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setGroups");
    }
    default void setMembers(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setMembers");
    }
    default void setParentTree(com.ralnoro.metadata.remote.Tree a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setParentTree");
    }
    default void setPropertySets(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setPropertySets");
    }
    default void setPublicType(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setPublicType");
    }
    default void setTreeType(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setTreeType");
    }
    default void setParentTrees(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setParentTrees");
    }

	default String getPublicType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getPublicType");
	}

	default String getTreeType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTreeType");
	}

	default String getUsageVersion() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getUsageVersion");
	}


	default void setUsageVersion(double version) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setUsageVersion");
	}
    com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException;
}
