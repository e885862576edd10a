// Stand-in for the platform's remote metadata object Document (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Only getURI, setURI, getDocuments and getSourceTransformations are abstract; every other member
 * defaults to throwing with the implementing class's name. Those defaults throw RemoteException,
 * except setPublicType and setUsageVersion, which throw the unchecked
 * UnsupportedOperationException, so a caller that catches only RemoteException does not catch
 * them.
 */
public interface Document extends CMetadata, com.ralnoro.metadata.remote.Root {

	String getURI() throws RemoteException;

	AssociationList getDocuments(boolean load) throws MdException, RemoteException;

	AssociationList getSourceTransformations(boolean load) throws MdException, RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getNotes(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getNotes");
    }
    default com.ralnoro.metadata.remote.AssociationList getObjects() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getObjects");
    }
    default java.lang.String getPublicType() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPublicType");
    }
    default void setObjects(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setObjects");
    }
    default com.ralnoro.metadata.remote.AssociationList getObjects(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getObjects");
    }
	void setURI(String uri) throws RemoteException;
	default void setPublicType(String publicType) throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setPublicType");
	}
	default void setUsageVersion(double usageVersion) throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setUsageVersion");
	}

	default String getTextType() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTextType");
	}

	default void setTextType(String type) throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setTextType");
	}

	default void setTextRole(String role) throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setTextRole");
	}

	default AssociationList getProperties() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getProperties");
	}

	default void setProperties(AssociationList properties) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setProperties");
	}

	default ContentType getAssociatedContentType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getAssociatedContentType");
	}

	default void setAssociatedContentType(ContentType type) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setAssociatedContentType");
	}
}
