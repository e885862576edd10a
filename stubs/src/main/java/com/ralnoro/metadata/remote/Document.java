// Stand-in for the platform's remote metadata object Document (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Document extends CMetadata {

	String getURI() throws RemoteException;

	AssociationList getDocuments(boolean load) throws MdException, RemoteException;

	AssociationList getSourceTransformations(boolean load) throws MdException, RemoteException;
	void setURI(String uri) throws RemoteException;
	void setPublicType(String publicType) throws RemoteException;
	void setUsageVersion(double usageVersion) throws RemoteException;
}
