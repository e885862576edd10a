// Stand-in for the maker's remote metadata API:  an OLAP schema.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class OLAPSchema extends CMetadata {
    public AssociationList getCubes() throws MdException, RemoteException { return assoc("Cubes"); }
}
