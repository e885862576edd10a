// Stand-in for the maker's remote metadata API:  an OLAP schema.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface OLAPSchema extends CMetadata {
    AssociationList getCubes() throws MdException, RemoteException;
}
