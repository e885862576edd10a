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
    /** The server's administration interface: pausing and resuming the in-memory server succeed at once. */
    public com.ralnoro.meta.SASOMI.IServer MakeIServerConnection(com.ralnoro.meta.SASOMI.IOMI a0) { return new com.ralnoro.meta.SASOMI.IServer() { }; }
    public static com.ralnoro.metadata.MetadataWorkspace getNewWorkspace() { return new MetadataWorkspace(); }
    private final com.ralnoro.meta.SASOMI.IOMI m_handle = new com.ralnoro.meta.SASOMI.IOMI() { };
    /** The connection's handle (released when the caller is done with the connection). */
    public com.ralnoro.meta.SASOMI.IOMI getCMRHandle() { return m_handle; }
    public java.util.Map getCredentialMap() { return new java.util.HashMap(); }
}
