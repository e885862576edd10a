// Stand-in for the maker's remote metadata API: a metadata object of type OrderByClause.
package com.ralnoro.metadata.remote;

public interface OrderByClause extends Root {
    com.ralnoro.metadata.remote.AssociationList getColumns() throws java.rmi.RemoteException;
}
