// Stand-in for the maker's designer workspace (no designer here): metadata connection, loggers and session data.
package com.ralnoro.workspace;

import com.ralnoro.services.logging.JdkLogger;
import com.ralnoro.services.logging.LoggerInterface;

public class Workspace extends java.awt.Container {
    private static final Workspace s_workspace = new Workspace();
    private static final com.ralnoro.metadata.remote.MdFactory s_factory = newFactory();
    private static com.ralnoro.metadata.remote.MdFactory newFactory() {
        try {
            return new com.ralnoro.metadata.remote.MdFactoryImpl();
        } catch (java.rmi.RemoteException ex) {
            throw new IllegalStateException(ex);
        }
    }
    private static final LoggerInterface s_logger = new JdkLogger("com.ralnoro.workspace");
    static {
        // the designer's JVM has the platform's logging service deployed
        try {
            com.ralnoro.services.discovery.DiscoveryService.defaultInstance().addService(new com.ralnoro.services.logging.JdkLoggingService(),
                    new com.ralnoro.services.ServiceAttributeInterface[0]);
        } catch (java.rmi.RemoteException ex) {
            throw new IllegalStateException(ex);
        }
    }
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
    private static final com.ralnoro.services.information.OMIServer s_authServer = new com.ralnoro.services.information.OMIServer();
    /** The designer's signed-in user: its server is the metadata server's stand-in. */
    public com.ralnoro.services.user.UserContextInterface getUserContext() {
        return new com.ralnoro.services.user.UserContextInterface() {
            public com.ralnoro.services.information.ServerInterface getAuthServer() { return s_authServer; }
        };
    }
    public com.ralnoro.workspace.connection.ConnectionManager getConnectionManager() { return new com.ralnoro.workspace.connection.ConnectionManager(); }
    public com.ralnoro.meta.SASOMI.IOMI getCMRHandle() { return null; }
    /** No analytics server is connected to this stand-in. */
    public com.ralnoro.meta.SASOMI.IServer getIServer() { return null; }
    public static void handleRemoteException(java.rmi.RemoteException ex) { s_logger.error("RemoteException", ex); }
    public com.ralnoro.metadata.remote.MdFactory getMdObjectFactory() { return s_factory; }
    public WorkspaceFile getWorkspaceFile() { return m_workspaceFile; }
    public void close() { }
    /** The desktop that hosts the plug-ins: none, as no designer window runs here. */
    public CustomDesktop getCustomDesktop() { return null; }
    private WorkspaceFile m_appDefaults, m_workspaceFile;
    private com.ralnoro.plugins.PluginLoader m_pluginLoader;
    private static boolean s_debug = false;
    /** Options of the designer's command line: -debug turns debug logging on. */
    public static void processCommandLineArguments(String[] args) {
        for (String a : args) if ("-debug".equals(a)) s_debug = true;
    }
    public static boolean isDebug() { return s_debug; }
    public static void setLoggingPriorities(java.util.List contexts, int priority) { }
    public static String getMainLoggingContext() { return "com.ralnoro.workspace"; }
    public WorkspaceFile getAppDefaultsFile() { return m_appDefaults; }
    public void setAppDefaultsFile(WorkspaceFile f) { m_appDefaults = f; }
    public void setWorkspaceFile(WorkspaceFile f) { m_workspaceFile = f; }
    /** The plug-in directory: the system property itms.plugins.dir, else none. */
    public String getPluginsDir() { return System.getProperty("itms.plugins.dir"); }
    public void setPluginLoader(com.ralnoro.plugins.PluginLoader loader) { m_pluginLoader = loader; }
    public com.ralnoro.plugins.PluginLoader getPluginLoader() { return m_pluginLoader; }
    /** Whether the designer checks projects out of a project repository: not in this stand-in. */
    public boolean getApplicationChecksProjectRepository() { return Boolean.getBoolean("itms.projectRepository"); }
    public static void handleServiceException(com.ralnoro.services.ServiceException ex) { s_logger.error("ServiceException", ex); }
    public void setCursor(java.awt.Cursor cursor) { }
    private String m_statusText = "";
    /** The designer's status bar text. */
    public void setStatusText(String text) { m_statusText = text; }
    public String getStatusText() { return m_statusText; }
    public void clearStatusText() { m_statusText = ""; }
    private final WsSplittableTabbedPane2 m_trees = new WsSplittableTabbedPane2();
    /** The designer's tree views (none are shown here). */
    public Workspace getTreeObject() { return this; }
    /** The platform's information service (no server here: its look-ups refuse). */
    public com.ralnoro.services.information.InformationServiceInterface getInformationService() { return new com.ralnoro.services.information.InformationServiceInterface() { }; }
    public java.awt.Component getTreeComponent() { return m_trees; }
    /** The user's application data directory: the system property itms.appData, else the home directory. */
    public static String getAppDataPath() { return System.getProperty("itms.appData", System.getProperty("user.home")); }
    /** The designer's title: -Ditms.applicationName, else "Designer". */
    public String getApplicationName() { return System.getProperty("itms.applicationName", "Designer"); }
}
