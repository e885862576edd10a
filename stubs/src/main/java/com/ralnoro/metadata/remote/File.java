// Stand-in for the platform's remote metadata object File (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Only getDirectories and getFileName are abstract; every other member defaults to throwing
 * RemoteException naming the implementing class, so its setters fail unless overridden.
 */
public interface File extends CMetadata, com.ralnoro.metadata.remote.Root, Text {

	AssociationList getDirectories() throws MdException, RemoteException;

	String getFileName() throws MdException, RemoteException;
    default java.lang.String getPublicType() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPublicType");
    }
    default com.ralnoro.metadata.remote.AssociationList getUsedByPrototypes(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getUsedByPrototypes");
    }
    default void setFileExtension(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setFileExtension");
    }
    default void setFileName(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setFileName");
    }
    default void setIsARelativeName(int a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setIsARelativeName");
    }
    default void setTextRole(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setTextRole");
    }
}
