// Stand-in for the platform's remote metadata object Person (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Person extends Identity {

	String getTitle() throws RemoteException;

	AssociationList getLogins() throws MdException, RemoteException;

	AssociationList getEmailAddresses(boolean load) throws MdException, RemoteException;

	AssociationList getPhoneNumbers(boolean load) throws MdException, RemoteException;

	AssociationList getPropertySets(boolean load) throws MdException, RemoteException;

	default void setDisplayName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setDisplayName");
	}
}
