// Stand-in for the maker's remote metadata API: a connection to a server.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class Connection extends CMetadata {
    /** The authentication domain of the connection, null when none is associated. */
    public AuthenticationDomain getDomain() throws RemoteException {
        AssociationList domain = assoc("Domain");
        return domain.isEmpty() ? null : (AuthenticationDomain) domain.get(0);
    }
}
