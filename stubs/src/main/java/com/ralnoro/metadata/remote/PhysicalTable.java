// Stand-in for the platform's remote metadata object PhysicalTable (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PhysicalTable extends CMetadata {

	AssociationList getColumns() throws MdException, RemoteException;

	String getTableName() throws RemoteException;

	String getId() throws RemoteException;

	RelationalSchema getTablePackage() throws MdException, RemoteException;
}
