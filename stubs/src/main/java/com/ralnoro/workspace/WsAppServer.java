// Stand-in for the maker platform class com.ralnoro.workspace.WsAppServer (members the project calls only): a session of an analytics server context that runs no code.
package com.ralnoro.workspace;

public class WsAppServer {
    private static String s_defaultFQID;
    private com.ralnoro.metadata.remote.ServerContext m_context;
    private boolean m_open;
    public WsAppServer() { }
    /** A session of the server context (not opened yet). */
    public WsAppServer(com.ralnoro.metadata.remote.ServerContext context) { m_context = context; }
    public void close() { m_open = false; }
    public void open(boolean showProgress) { m_open = true; }
    public String getServerName() throws java.rmi.RemoteException { return m_context == null ? null : m_context.getName(); }
    public String getServerFQID() { try { return m_context == null ? null : m_context.getFQID(); } catch (java.rmi.RemoteException ex) { throw new IllegalStateException(ex); } }
    public static String getDefaultAppServerFQID() { return s_defaultFQID; }
    public static void setDefaultAppServerFQID(String fqid) { s_defaultFQID = fqid; }
    private final java.util.Map<String, String> m_librefs = new java.util.HashMap<String, String>();
    /** Assigns a libref to a path with an engine (no session runs here: the assignment is only recorded). */
    public void assignLibref(String libref, String engine, String path, String options) throws WsAppServerLibraryException {
        if (libref == null || libref.trim().length() == 0 || libref.trim().length() > 8) throw new WsAppServerLibraryException("Invalid libref: " + libref);
        m_librefs.put(libref.trim().toUpperCase(), path);
    }
    public void clearLibref(String libref) { m_librefs.remove(libref.trim().toUpperCase()); }
    public boolean isLibrefAssigned(String libref) { return m_librefs.containsKey(libref.trim().toUpperCase()); }
    public void closeSASCodeSession() {  }
    public void closeSQLConnection() {  }
    /** An open session of the server context (none without one). */
    public static com.ralnoro.workspace.WsAppServer createAppServer(com.ralnoro.metadata.remote.ServerContext context) {
        if (context == null) return null;
        WsAppServer s = new WsAppServer(context);
        s.open(false);
        return s;
    }
    public static com.ralnoro.workspace.WsAppServer createDefaultAppServer() { return null; }
    public void dispose() {  }
    public static java.lang.String getDefaultAppServerName() { return null; }
    public com.ralnoro.editor.LogListHolder getLog() { return null; }
    public java.lang.StringBuffer getLogBuffer() { return null; }
    /** The server's host family: the system property itms.appserver.os, else this machine's ("Windows" or "Unix"). */
    public java.lang.String getOperatingSystem() {
        return m_context == null ? null : System.getProperty("itms.appserver.os", System.getProperty("os.name").startsWith("Windows") ? "Windows" : "Unix");
    }
    public com.ralnoro.rio.MVAConnection getSQLConnection() { return null; }
    public com.ralnoro.metadata.remote.ServerContext getServerContext() { return m_context; }
    public java.lang.String getUserName() throws java.rmi.RemoteException, com.ralnoro.services.ServiceException, com.ralnoro.services.connection.ConnectionFactoryException { return null; }
    public com.ralnoro.iom.SAS.IWorkspace getWorkspace() { return null; }
    public boolean isOpen() { return m_open; }
    public boolean isSASCodeSessionOpen() { return false; }
    public void open() { m_open = true; }
    public void openSASCodeSession() {  }
    public com.ralnoro.rio.MVAConnection openSQLConnection() { return null; }
    public void submitSASCode(java.lang.String a0) {  }
    public java.sql.ResultSet submitSQLStatement(java.lang.String a0) { return null; }
}
