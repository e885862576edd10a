// Stand-in for the maker's remote metadata API: an access control template.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class AccessControlTemplate extends CMetadata {
    public AssociationList getAccessControlItems() throws MdException, RemoteException { return assoc("AccessControlItems"); }
}
