// Stand-in for the maker platform class com.ralnoro.metadata.remote.WorkTable (members the project calls only).
package com.ralnoro.metadata.remote;

public class WorkTable extends com.ralnoro.metadata.remote.PhysicalTable {
    public WorkTable() { }
    public com.ralnoro.metadata.remote.RelationalSchema getTablePackage() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.RelationalSchema) attr("TablePackage"); }
}
