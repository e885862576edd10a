// Stand-in for the maker's remote metadata API: an access control entry.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class AccessControlEntry extends CMetadata {
    public AssociationList getIdentities() throws MdException, RemoteException { return assoc("Identities"); }
    public AssociationList getPermissions() throws MdException, RemoteException { return assoc("Permissions"); }
}
