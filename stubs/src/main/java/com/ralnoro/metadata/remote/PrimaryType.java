// Stand-in for the maker's remote metadata API: a metadata object with a public type.
package com.ralnoro.metadata.remote;

public interface PrimaryType extends Root {
    String getPublicType() throws java.rmi.RemoteException;
}
