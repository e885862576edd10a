// Stand-in for the maker's metadata workspace: opens and closes the connection to the in-memory metadata server.
package com.ralnoro.metadata;

import java.rmi.RemoteException;

public class MetadataWorkspace {
    private static final MetadataWorkspace WORKSPACE = new MetadataWorkspace();

    public static MetadataWorkspace getWorkspace() { return WORKSPACE; }

    public void makeOMRConnection(String host, String port, String user, String password) throws RemoteException {
        try {
            Integer.parseInt(port);
        } catch (NumberFormatException e) {
            throw new RemoteException("bad port " + port, e);
        }
        MetadataServer.get().connect(true);
    }

    public void closeOMRConnection() throws RemoteException {
        MetadataServer.get().connect(false);
    }
    public MetadataWorkspace() { }
    public com.ralnoro.meta.SASOMI.IServer MakeIServerConnection(com.ralnoro.meta.SASOMI.IOMI a0) { return null; }
    public static com.ralnoro.metadata.MetadataWorkspace getNewWorkspace() { return null; }
    public com.ralnoro.meta.SASOMI.IOMI getCMRHandle() { return null; }
    public java.util.Map getCredentialMap() { return new java.util.HashMap(); }
}
