// Stand-in for the maker's information services: a metadata object found by a search.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

public interface MetadataInterface {
    String getPathUrl() throws RemoteException;
}
