// Stand-in for the maker's remote metadata API:  an OLAP cube.
package com.ralnoro.metadata.remote;

public interface Cube extends CMetadata {

	/** The classifier maps (ClassifierMap) that fill the cube. */
	default AssociationList getTargetClassifierMaps() throws java.rmi.RemoteException {
		throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTargetClassifierMaps");
	}
}
