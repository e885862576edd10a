// Stand-in for the maker's remote metadata API: a connection to a server.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Connection extends CMetadata {
    /** The authentication domain of the connection, null when none is associated. */
    AuthenticationDomain getDomain() throws MdException, RemoteException;
    SoftwareComponent getSource() throws java.rmi.RemoteException;
}
