// Stand-in for the platform's remote metadata object Property (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Property extends CMetadata, com.ralnoro.metadata.remote.Root {

	String getDefaultValue() throws RemoteException;

	String getPropertyName() throws RemoteException;

	String getPropertyRole() throws RemoteException;

	AssociationList getEditors() throws MdException, RemoteException;

	AssociationList getOwningTypes() throws MdException, RemoteException;

	AssociationList getAccessControls() throws MdException, RemoteException;

	void setAssociatedPropertyGroup(PropertyGroup group) throws MdException, RemoteException;

	void setName(String name) throws RemoteException;

	void setDefaultValue(String value) throws RemoteException;

	void setOwningType(PropertyType type) throws RemoteException;

	void updateMetadataAll() throws MdException, RemoteException;

	default void setPropertyName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setPropertyName");
	}
    Root getAssociatedObject() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getAssociatedPropertySets() throws java.rmi.RemoteException;
    String getDelimiter() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getProperties() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSpecTargetTransformations() throws java.rmi.RemoteException;
    int getUseValueOnly() throws java.rmi.RemoteException;
    void setPropertyRole(String role) throws java.rmi.RemoteException;
    void setSQLType(int type) throws java.rmi.RemoteException;
    void setUseValueOnly(int useValueOnly) throws java.rmi.RemoteException;
    void setDelimiter(String v) throws java.rmi.RemoteException;

	default PropertyType getOwningType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getOwningType");
	}

	default void setAssociatedObject(Document document) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setAssociatedObject");
	}
}
