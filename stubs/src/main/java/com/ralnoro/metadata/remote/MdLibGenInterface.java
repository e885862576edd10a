// Stand-in for the maker's remote metadata API: writes the library statement of a library.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdLibGenInterface {
    String genLibname(SASLibrary library) throws MdException, RemoteException;
}
