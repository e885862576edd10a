// Stand-in for the maker's remote metadata API: a metadata object of type Event.
package com.ralnoro.metadata.remote;

public interface Event extends Root {
    String getEventRole() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException;
}
