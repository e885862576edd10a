// Stand-in for the maker's remote metadata API: an extension (name and value).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Extension extends CMetadata {
    String getValue() throws RemoteException;
    void setValue(String value) throws RemoteException;
}
