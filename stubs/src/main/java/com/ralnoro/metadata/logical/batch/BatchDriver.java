// Stand-in for the maker's batch tool base: parses the options and connects to the (in-memory) metadata server.
package com.ralnoro.metadata.logical.batch;

import com.ralnoro.workspace.Workspace;

public class BatchDriver {
    protected org.apache.commons.cli.Options _options;
    protected org.apache.commons.cli.CommandLine _commandLine;
    protected boolean _help = false;
    protected com.ralnoro.metadata.remote.MdFactory _factory;
    protected String _logFilePrefix = "BatchDriver";
    protected String _logContextName = BatchDriver.class.getName();
    protected String _logFileName;
    protected Workspace _securityContext;
    /** The signed-in user's server. */
    protected com.ralnoro.services.information.ServerInterface _server;
    private int m_returnCode = 0;
    public BatchDriver() { }
    protected void parse(String[] args) throws org.apache.commons.cli.MissingOptionException, org.apache.commons.cli.ParseException {
        if (_options == null) _options = new BatchDriverOptions();
        _commandLine = new org.apache.commons.cli.DefaultParser().parse(_options, args);
        _help = _commandLine.hasOption("help");
    }
    /** Connects to the metadata server named by the options (the in-memory server here). */
    public void initialize() throws java.rmi.RemoteException, com.ralnoro.services.ServiceException, com.ralnoro.metadata.logical.LogicalTypeException {
        if (_logFileName == null) _logFileName = _logFilePrefix + ".log";
        _factory = Workspace.getMdFactory();
        _securityContext = Workspace.getWorkspace();
        _server = _securityContext.getUserContext().getAuthServer();
    }
    public void initializeWorkspace() { }
    public void validateSetup() {
        if (_factory == null) throw new IllegalStateException("not connected: initialize first");
    }
    public String getLogFileName() { return _logFileName; }
    private boolean m_debug, m_logFileTimestamp;
    public void setLogContextName(String name) { _logContextName = name; }
    public void setLogFilePrefix(String prefix) { _logFilePrefix = prefix; }
    /** Whether the log file's name carries the time of the run. */
    public void setLogFileTimestamp(boolean b) { m_logFileTimestamp = b; }
    public void setLogFile(String name) { _logFileName = name; }
    public void setDebug(boolean debug) { m_debug = debug; }
    public boolean isDebug() { return m_debug; }
    /** The log file in the directory (default: the working directory): the prefix, with the time when asked, and ".log". */
    public String getDefaultLogDirectory(String prefix, String directory) {
        String name = prefix + (m_logFileTimestamp ? new java.text.SimpleDateFormat("_yyyy.MM.dd_HH.mm.ss").format(new java.util.Date()) : "") + ".log";
        return new java.io.File(directory == null ? System.getProperty("user.dir") : directory, name).getPath();
    }
    /** Writes the connected server and repository to the log. */
    public void logConnectionInfo() { getLogger().info("Connected to the metadata server: " + _factory); }
    /** Ends the connection to the metadata server. */
    public void terminate() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException { _factory = null; }
    public com.ralnoro.services.logging.LoggerInterface getLogger() { return Workspace.getLogger(_logContextName); }
    public int getReturnCode() { return m_returnCode; }
    protected void setReturnCode(int rc) { m_returnCode = rc; }
    public void setConnection(com.ralnoro.services.session.SessionContextInterface context) { }
    public void setConnection(String host, String port) { }
    public void setCredential(String user, String password) { }
    /** The options less the excluded ones, for the printed help. */
    protected static org.apache.commons.cli.Options getHelpOptions(org.apache.commons.cli.Options options, String[] exclusions) {
        org.apache.commons.cli.Options out = new org.apache.commons.cli.Options();
        java.util.List<String> ex = java.util.Arrays.asList(exclusions);
        for (org.apache.commons.cli.Option o : options.getOptions()) if (!ex.contains(o.getOpt())) out.addOption(o);
        return out;
    }
}
