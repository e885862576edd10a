// Stand-in for the maker platform class com.ralnoro.etl.models.other.IConnection (members the project calls only).
package com.ralnoro.etl.models.other;

public interface IConnection {
    public default void dispose() {  }
    public default java.lang.String getHostName() throws java.rmi.RemoteException { return null; }
    public default java.lang.String getName() { return null; }
    public default java.lang.String getPort() throws java.rmi.RemoteException { return null; }
    public default java.lang.String getService() { return null; }
    public default void makeOMRConnection(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {  }
}
