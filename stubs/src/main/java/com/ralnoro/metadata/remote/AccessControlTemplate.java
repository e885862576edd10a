// Stand-in for the maker's remote metadata API: an access control template.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface AccessControlTemplate extends CMetadata {
    AssociationList getAccessControlItems() throws MdException, RemoteException;
}
