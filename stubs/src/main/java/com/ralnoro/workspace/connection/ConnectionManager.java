// Stand-in for the maker platform class com.ralnoro.workspace.connection.ConnectionManager (members the project calls only).
package com.ralnoro.workspace.connection;

public class ConnectionManager {
    public ConnectionManager() { }
    public java.net.PasswordAuthentication getAuthenticatedLogin() { return null; }
    public java.lang.String getDomain() { return null; }
    public java.lang.String getHost() { return null; }
    public com.ralnoro.meta.SASOMI.IOMI getIOMI() { return null; }
    public java.lang.String getPassword() throws java.rmi.RemoteException { return null; }
    public java.lang.String getPort() { return null; }
    public java.lang.String getUser() { return null; }
    public java.lang.String getUsername() { return getUser(); }
}
