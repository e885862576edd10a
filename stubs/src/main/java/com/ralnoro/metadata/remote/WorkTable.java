// Stand-in for the maker's remote metadata API: a metadata object of type WorkTable.
package com.ralnoro.metadata.remote;

public interface WorkTable extends Root {
    RelationalSchema getTablePackage() throws java.rmi.RemoteException;
    String getMemberType() throws java.rmi.RemoteException;
}
