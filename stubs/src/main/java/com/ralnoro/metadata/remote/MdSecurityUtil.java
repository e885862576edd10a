// Stand-in for the maker's remote metadata API: permission checks; the stand-in metadata server grants every request.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class MdSecurityUtil {
    public boolean isReadAuthorized(String type, String id) throws MdException, RemoteException { return true; }
    public boolean isWriteAuthorized(String type, String id) throws MdException, RemoteException { return true; }
    public boolean isFolderWriteAuthorized(String path) throws MdException, RemoteException { return true; }
}
