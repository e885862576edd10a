// Stand-in for the platform's remote metadata object Column (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Column extends CMetadata {

	String getColumnName() throws RemoteException;

	String getSASColumnName() throws RemoteException;

	String getSASColumnType() throws RemoteException;

	String getSASFormat() throws RemoteException;

	String getSASInformat() throws RemoteException;

	String getSummaryRole() throws RemoteException;

	AssociationList getExternalIdentities() throws MdException, RemoteException;

	int getColumnType() throws MdException, RemoteException;

	String getId() throws RemoteException;
}
