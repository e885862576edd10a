// Stand-in for the maker's remote metadata API: a table.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class PhysicalTable extends CMetadata {
    public String getSASTableName() throws RemoteException { return attr("SASTableName"); }
    public void setSASTableName(String value) throws RemoteException { attr("SASTableName", value); }
    public String getTableName() throws RemoteException { return attr("TableName"); }
    public void setTableName(String value) throws RemoteException { attr("TableName", value); }
    public AssociationList getColumns() throws MdException, RemoteException { return assoc("Columns"); }
}
