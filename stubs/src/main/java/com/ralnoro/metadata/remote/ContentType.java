// Stand-in for the platform's remote metadata object ContentType (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ContentType extends Root {

	PropertyGroup getPrimaryPropertyGroup() throws MdException, RemoteException;

	AssociationList getImplementors() throws MdException, RemoteException;
}
