// Stand-in for the maker platform class com.ralnoro.metadata.remote.OrderByClause (members the project calls only).
package com.ralnoro.metadata.remote;

public class OrderByClause extends com.ralnoro.metadata.remote.Root {
    public OrderByClause() { }
    public com.ralnoro.metadata.remote.AssociationList getColumns() throws java.rmi.RemoteException { return list("Columns"); }
}
