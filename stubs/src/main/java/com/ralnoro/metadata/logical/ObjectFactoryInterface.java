// Stand-in for the maker platform class com.ralnoro.metadata.logical.ObjectFactoryInterface (members the project calls only).
package com.ralnoro.metadata.logical;

public interface ObjectFactoryInterface {
    default LogicalObjectInterface createItemFromMetadataObject(com.ralnoro.metadata.remote.Root mdo) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold createItemFromMetadataObject");
    }
}
