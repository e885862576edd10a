// Stand-in for the maker's remote metadata API:  a database schema.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class DatabaseSchema extends CMetadata {
    public String getSchemaName() throws RemoteException { return attr("SchemaName"); }
    public void setSchemaName(String value) throws RemoteException { attr("SchemaName", value); }
    public AssociationList getTables() throws MdException, RemoteException { return assoc("Tables"); }
}
