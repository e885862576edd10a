// Stand-in for the maker's designer workspace (no designer here): metadata connection, loggers and session data.
package com.ralnoro.workspace;

import com.ralnoro.services.logging.JdkLogger;
import com.ralnoro.services.logging.LoggerInterface;

public class Workspace {
    private static final Workspace s_workspace = new Workspace();
    private static final com.ralnoro.metadata.remote.MdFactory s_factory = new com.ralnoro.metadata.remote.MdFactory();
    private static final LoggerInterface s_logger = new JdkLogger("com.ralnoro.workspace");
    public Workspace() { }
    public static Workspace getWorkspace() { return s_workspace; }
    public static com.ralnoro.metadata.remote.MdFactory getMdFactory() { return s_factory; }
    public static LoggerInterface getDefaultLogger() { return s_logger; }
    public static LoggerInterface getLogger(java.lang.String name) { return new JdkLogger(name); }
    /** The repository named in the system property itms.repository (default Foundation). */
    public static java.lang.String getRepositoryName(java.lang.String dflt) { return System.getProperty("itms.repository", dflt); }
    public com.ralnoro.metadata.remote.CMetadata getDefaultRepository() {
        return com.ralnoro.metadata.remote.MdOMIUtil.addRepository(getRepositoryName("Foundation"));
    }
    public Workspace getSessionContext() { return this; }
    public com.ralnoro.services.user.UserContextInterface getUserContext() { return new com.ralnoro.services.user.UserContextInterface() { }; }
    public com.ralnoro.workspace.connection.ConnectionManager getConnectionManager() { return new com.ralnoro.workspace.connection.ConnectionManager(); }
    public com.ralnoro.meta.SASOMI.IOMI getCMRHandle() { return null; }
    /** No analytics server is connected to this stand-in. */
    public com.ralnoro.meta.SASOMI.IServer getIServer() { return null; }
    public static void handleRemoteException(java.rmi.RemoteException ex) { s_logger.error("RemoteException", ex); }
    public com.ralnoro.metadata.remote.MdFactory getMdObjectFactory() { return s_factory; }
    public WorkspaceFile getWorkspaceFile() { return new WorkspaceFile(); }
    public void close() { }
}
