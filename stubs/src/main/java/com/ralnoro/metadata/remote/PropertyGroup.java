// Stand-in for the platform's remote metadata object PropertyGroup (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertyGroup extends CMetadata {

	AssociationList getGroupedProperties() throws MdException, RemoteException;
}
