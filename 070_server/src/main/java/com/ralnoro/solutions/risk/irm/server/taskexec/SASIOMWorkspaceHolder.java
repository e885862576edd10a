/*
 * Wraps one indexed workspace server connection borrowed from the persistence manager and runs
 * code on it for job flow tasks. The constructor fetches the platform connection for the index and
 * records the workspace's unique identifier. doOneTimeSetup submits setup code, plus optional
 * sign-on code, then reads hostname, process id, work path and autos path back through a JDBC
 * connection built on the workspace's data service. executeSASCode either submits lines and
 * flushes the log, or only adds them to a caller's list. destroy runs cleanup code and closes the
 * platform connection even when that code fails.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.rio.MVASQLException;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Implementation of the MvaExecutionInterface that stores a platform connection and
 * 	an integer index value.
 *
 */
public class SASIOMWorkspaceHolder implements MvaExecutionInterface 
{
	private static final Logger logger = LogManager.getLogger(SASIOMWorkspaceHolder.class);
	
    // MVASQLException error code that can be ignored.
    public static final int MessageCode_MVAStatement_getTableFailed			        =  138;

	/**
	 * One-way flag: markToBeKilled sets it and nothing in this class clears it.
	 */
	private boolean _markedForKill = false;
	/**
	 * Stays 0 until one-time setup reads a row from WSINFO.
	 */
	private long _processId = 0;
	private int _wsIndex = 0;
	/**
	 * Starts as the constructor's value; a setup row replaces it with the trimmed HOSTNAME column,
	 * or "" when that column is null.
	 */
	private String _hostname = "";
	/**
	 * Null until setup reads a row; then the trimmed, normalized WORKPATH value.
	 */
	private String _workpath;
	/**
	 * Set only in initialize when a workspace exists, so getServerId returns null when none was
	 * available.
	 */
	private String _serverUUID;
	/**
	 * Null until setup, and stays null when the AUTOSPATH column is null, which makes setup log a
	 * warning.
	 */
	private String _sasAutos = null;
	
	// Don't keep a reference to the actual workspace server.
	// 	Use the Platform Connection engine's persistence manager to loan out execution slots/connections/workspace servers.
	private PersistenceManager.PlatformConnection _pfConn = null;
	/**
	 * Set only after the setup submission and the WSINFO query both succeed, so a failed setup
	 * leaves it false.
	 */
	private boolean _oneTimeSetupDone = false;
	private String _name = null;
	private IndexedMvaExecutionInterfacePool _pool = null;
	/**
	 * Only stored and returned here; callers decide what to record.
	 */
	private Throwable _throwable = null;
	private String _fedId = null;
	
	public SASIOMWorkspaceHolder(int idxIn, String hostnameIn)
	{
		logger.trace("Creating SASIOMWorkspaceHolder for index=" + idxIn);
		_wsIndex = idxIn;
		_hostname = hostnameIn;
		// The connection is taken during construction, so getServerId and getIndex are usable
		// right after the constructor returns.
		initialize();
	}

	
	/**
	 * Return the workspace server of the platform connection, or null if there is no connection.
	 * @return
	 */
	private IWorkspace getWorkspaceServer()
	{
		if (_pfConn == null) {
			return null;
		} else {
			return _pfConn.getWorkspace();
		}
	}
	
	/**
	 *  Get the platform connection for this index from the persistence manager and
	 *  	record the unique identifier of its workspace server.
	 */
	protected void initialize()
	{
		// When no connection comes back, getWorkspaceServer yields null, and later code must cope
		// with that.
		_pfConn = PersistenceManager.getPlatformConnection(_wsIndex);
		IWorkspace ws = getWorkspaceServer();
		if (ws != null) {
			_serverUUID = ws.UniqueIdentifier();
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.createdworkspace.fmt.txt", new Object[] {new Integer(_wsIndex), _serverUUID});
			logger.info(msg);
		}
	}

	@Override
	public String getName() 
	{
		// Callers never get null from here; an unset name reads as an empty string.
		return (_name == null) ? "" : _name;
	}

	@Override
	public IndexedMvaExecutionInterfacePool getPool() 
	{
		return _pool;
	}

	@Override
	public void setPool(IndexedMvaExecutionInterfacePool poolIn) 
	{
		_pool = poolIn;
	}
	
	/**
	 * Return the index associated with this MVA connection.
	 * @return
	 */
	@Override
	public int getIndex()
	{
		return _wsIndex;
	}
	
	@Override
	public String getHostname()
	{
		return _hostname;
	}

	@Override
	public String[] doOneTimeSetup(Thread owningThread) throws MvaExecutionException
	{
		// A repeat call submits nothing and returns one informational message instead of log
		// lines.
		if (_oneTimeSetupDone) {
			logger.debug("One time setup has already been done for this workspace server.");
			String msg = ServerLocaleHelper.getMessage("irm.server.info.oneTimeSetupAlreadyDone.txt");
			String[] out = new String[] {msg};
			return out;
		}
		
		IWorkspace ws = getWorkspaceServer();
		
		List<String> signonCodeLines = new ArrayList<String>();
		// Defaults to false; only when the property is true are sign-on lines added after the
		// setup code.
		boolean sigonOncePerWorkSpaceServer = SASHelper.getBooleanProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas.signononce", false);
		if (sigonOncePerWorkSpaceServer) {
			try {
				SASHelper.addSASConnectSignOnCode(signonCodeLines);
			} catch(IllegalArgumentException e) {
				logger.warn(e.getMessage(), e);
				signonCodeLines.clear();
			}
		}
		
		String[] setupCode = SASHelper.getSetupCode();
		// Setup code comes first, then sign-on lines; for example 10 setup lines and 3 sign-on
		// lines give a 13-line array with sign-on at indices 10 to 12.
		String[] allCode = new String[setupCode.length + signonCodeLines.size()];
		for (int i = 0; i < setupCode.length; i++) {
			allCode[i] = setupCode[i];
		}
		int idx = setupCode.length;
		for (String curLine:signonCodeLines) {
			allCode[idx++] = curLine;
		}
		
		ILanguageService sasLanguage = ws.LanguageService();
		String[] logLines;
		boolean readOneRow = false;
		try 
		{
			// Actually submit the setup lines.
			sasLanguage.SubmitLines(allCode);
			// The log is flushed straight after submission so the error scan sees this
			// submission's output; errors are logged but do not stop setup.
			logLines = captureLogLines();
			
			// For informative and debugging purposes, determine if there were any error notes in the lines that were
			//  	read from the log after setup completion.
			String[] errorLines = SASHelper.getLogErrorLines(logLines);
			if ((errorLines != null) && (errorLines.length > 0)) {
				String errMsg = ServerLocaleHelper.getMessage("irm.server.error.wsSetupErrors.txt");
				logger.error(errMsg);
				for (String curErrorLine:errorLines) {
					if (curErrorLine != null) {
						logger.error(curErrorLine);
					}
				}
				
			}
			
			// Get the value of the process id from the WSINFO work/temp table.
			//	Get the workspace's work path.
			Connection conn = getJDBCConnection();
			// The query goes through a new JDBC connection on this same workspace, after the setup
			// code was submitted.
			String query = "SELECT HOSTNAME, PROCID, WORKPATH, AUTOSPATH FROM WORK.WSINFO;";
			logger.debug("SQL: " + query);
			
			Statement stmt = conn.createStatement();
			ResultSet rs= stmt.executeQuery(query);
			// Only the first row is read; when there is none, the fields keep their earlier values
			// and readOneRow stays false.
			if (rs.next()) {
				String hostname = rs.getString(1);
				_hostname = (hostname == null) ? "" : hostname.trim();
				_processId = rs.getLong(2);
				_workpath = rs.getString(3);
				_sasAutos = rs.getString(4);
				readOneRow = true;
			} 
			rs.close();
			stmt.close();
			conn.close();
			logger.debug("Read one row during one time setup =" + Boolean.toString(readOneRow));
			
			// Clear whitespace from front and end of the path names.
			_workpath = (_workpath == null) ? null : IOUtils.normalizePath(_workpath.trim());
			_sasAutos = (_sasAutos == null) ? null : _sasAutos.trim();
			
			if (logger.isDebugEnabled())
			{
				String hostValue = (_hostname == null) ? "null" : _hostname;
				String pId = Long.toString(_processId);
				String workValue = (_workpath == null) ? "null" : _workpath;
				String autosValue = (_sasAutos == null) ? "null" : _sasAutos;
				logger.debug("One time setup done for '" + this.toString() + "', hostname='" + hostValue + "', process id=" + pId + ", work path ='" + workValue + "', autos path ='" + autosValue + "'.");
			}

			// Set whether or not a row was read, so an empty WSINFO still counts as a finished
			// setup.
			_oneTimeSetupDone = true;
			
			// A missing autos path is only reported and is not treated as a failure.
			if (_sasAutos == null) {
				String warnMsg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.sasAutosPathNull.fmt.txt", "IRMSAVEORGSASAUTOS");
				logger.warn(warnMsg);
			} else {
				String infoMsg = ServerLocaleHelper.getFormattedMessage("irm.server.info.orgSASAutosPath.fmt.txt", _sasAutos);
				logger.info(infoMsg);
			}
		} 
		catch (GenericError e)
		{
			// Submission and query failures are both wrapped with the original as cause; the done
			// flag stays false, so a later call will try setup again.
			MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
			throw mve;
		}
		catch (SQLException e) 
		{
			MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
			throw mve;
		}
		
		// Re-load the log lines after running the final call above, otherwise we will lose them.
		logLines = captureLogLines();
		
		// The earlier flush only fed the error scan; callers get the lines flushed after the
		// query.
		return logLines;
	}
	
	/**
	 * Submit the lines of SAS code to the workspace server and return the captured log lines.
	 * 		If a code list is given, the code is only accumulated into it and no log lines are returned.
	 */
	@Override
	public String[] executeSASCode(String[] theCode, final JobFlowTask taskIn, List<String> codeList) throws MvaExecutionException 
	{
		long start = SASHelper.logStartMsg("Executing SAS code", taskIn);
		// Null or empty code returns an empty array without touching the workspace.
		if (theCode == null || theCode.length <= 0) {
			logger.debug("No lines of SAS code to execute for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
            SASHelper.logEndMsg("Executing SAS code", taskIn, start);
			return new String[0];
		}
		IWorkspace theWorkspace = getWorkspaceServer();
		// The workspace is checked before the codeList branch, so even accumulate-only calls fail
		// when no workspace is present.
		if (theWorkspace == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullws.fmt.txt", new Object[] {taskIn.getId(), taskIn.getName()});
            SASHelper.logEndMsg("Executing SAS code", taskIn, start);
			throw new MvaExecutionException(msg);
		}
		
		String[] logLines = new String[0];
		// With a list, nothing is submitted and no log is flushed, and the empty array is
		// returned.
		if (codeList != null)
		{
			logger.debug("Accumulating code, returning no log lines.");
			SASHelper.accumulateSASCode(theCode, taskIn, codeList);
		}
		else
		{
			logger.debug("Executing " + theCode.length + " lines of SAS code for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
			if (logger.isTraceEnabled())
			{
				logger.trace("Lines to be executed:");
				for (int i = 0; i < theCode.length; i++)
				{
					logger.trace(theCode[i]);
				}
			}
			ILanguageService sasLanguage = theWorkspace.LanguageService();
			try
			{
				// On failure the log is not flushed here, so its lines stay with the workspace
				// until the next capture.
				sasLanguage.SubmitLines(theCode);
			} 
			catch (GenericError e) 
			{
				logger.debug("Caught GenericError executing code for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
				MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
				throw mve;
			}
			logLines = captureLogLines();
            SASHelper.logEndMsg("Executing SAS code", taskIn, start);
		}
		
		return logLines;
	}
	
	@Override
	public Connection getJDBCConnection() throws SQLException, MvaExecutionException
	{
		// The SAS workspace server connection always comes from the persistence manager's platform connection.
		if (_pfConn == null) {
			// A missing connection or workspace gives null rather than an exception.
			logger.debug("PlatformConnection is null, returning null java.sql.Connection");
			return null;
		}
		
		IWorkspace theWorkspace = _pfConn.getWorkspace();
		
		if (theWorkspace == null) {
			logger.debug("IWorkspace on PlatformConnection is null, returning null java.sql.Connection");
			return null;
		}
			
		logger.debug("Getting IDataService from IWorkspace.");
		IDataService dataService = theWorkspace.DataService();
		
		logger.debug("Creating java.sql.Connection (MVAConnection) from IDataService.");
		// Each call builds a new connection with empty properties; the caller owns it and must
		// close it, as doOneTimeSetup does.
		Connection sasJdbcConnection = new MVAConnection(dataService, new java.util.Properties());
		
		logger.debug("Returning java.sql.Connection (MVAConnection).");
		return sasJdbcConnection;
	}
	
	@Override
	public String[] captureLogLines() throws MvaExecutionException
	{
		// When capture is off the log is not flushed at all, so pending lines stay on the server.
		boolean capture = SASHelper.getCaptureLogLines();
		if (!capture) {
			return new String[0];
		}
		
		boolean echo = SASHelper.getEchoLogLines();
		
		// Holders that receive the flushed log output.
		CarriageControlSeqHolder logCarriageControlHldr = new CarriageControlSeqHolder();
		LineTypeSeqHolder logLineTypeHldr = new LineTypeSeqHolder();
		StringSeqHolder logHldr = new StringSeqHolder();
		
		try {
			IWorkspace theWorkSpace = getWorkspaceServer();
			ILanguageService langService = theWorkSpace.LanguageService();
			// Asking for Integer.MAX_VALUE lines takes all pending lines in one call; the call
			// fills the holders, and only the text holder is used afterward.
			langService.FlushLogLines(Integer.MAX_VALUE, logCarriageControlHldr, logLineTypeHldr, logHldr);
		}
		catch (GenericError e) 
		{
			MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
			throw mve;
		}
		
		String[] logLines = logHldr.value;
		if (logLines == null) {
			logger.debug("Capturing log lines from workpace returned null, returning zero log lines.");
			return new String[0];
		} else {
			logger.debug("Capturing log lines from workspace server returned " + Integer.toString(logLines.length) + " lines.");
		}
		
		// Echo writes each line at debug level, so it shows only when debug logging is on.
		if (echo) {
			for (int i = 0; i < logLines.length; i++) {
				logger.debug(logLines[i]);
			}
		}
		
		return logLines;
	}
	
	@Override
	public void destroy(List<String> destroyCode) throws MvaExecutionException
	{
		try {
			// If there is no workspace server, there is no code to run; the platform connection is still closed.
			IWorkspace ws = getWorkspaceServer();
			if (ws != null) {
				// With no destroy code, nothing is submitted, but the destroy message is still
				// logged.
				if ((destroyCode != null) && (destroyCode.size() > 0)) {
					String[] code = destroyCode.toArray(new String[destroyCode.size()]);
					
					ILanguageService sasLanguage = ws.LanguageService();
					try
					{
						// Execute the destroy code and dump the logs.
						sasLanguage.SubmitLines(code);
						String[] logLines = captureLogLines();
						if (logger.isDebugEnabled() && (logLines != null)) {
							logger.debug("Destroy Log Lines:");
							for (int i = 0; i < logLines.length; i++) {
								logger.debug(logLines[i]);
							}
						}
					} 
					catch (GenericError e) 
					{
						logger.debug("Caught GenericError executing destroy code.");
						MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
						// The exception propagates, but the finally block still closes the
						// connection.
						throw mve;
					}
				}
				
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.destroyworkspace.fmt.txt", new Object[] {new Integer(_wsIndex)});
				logger.info(msg);
			}
		} finally 
		{
			// Runs on every path out of destroy, including when there was no workspace or the
			// destroy code failed.
			PersistenceManager.close(_pfConn);
		}
	}
	
	@Override
	public void setThrowable(Throwable t)
	{
		_throwable = t;
	}
	
	@Override
	public Throwable getThrowable()
	{
		return _throwable;
	}

	@Override
	public long getProcessId() 
	{
		return _processId;
	}

	@Override
	public String getWorkFolder() 
	{
		return _workpath;
	}

	@Override
	public String getFederatedAreaId() 
	{
		return _fedId;
	}

	@Override
	public void setFederatedAreaId(String id) 
	{
		_fedId = id;
	}

	@Override
	public boolean canProceedAfterException(Throwable t, boolean issueWarningMsg)
	{
		boolean out = false;
		
		// A null throwable means there is nothing to judge, so work may go on.
		if (t == null) {
			return true;
		}

		logger.debug("Checking to see if exception can be ignored.", t);
		
		MVASQLException mvaSql = null;
		// The loop checks t and at most five of its causes; an MVASQLException wrapped six levels
		// deep, as the seventh throwable, is not found and the result is false.
		int maxDepth = 6;
		int curDepth = 0;
		Throwable tTmp = t;
		while ((tTmp != null) && (curDepth < maxDepth)){
		
			logger.debug("Checking current exception '" + tTmp.getClass().getName() + "' to see if it is a MVASQLException.");
			
			if (tTmp instanceof MVASQLException) {
				mvaSql = (MVASQLException) tTmp;
				break;
			}
			
			tTmp = tTmp.getCause();
			curDepth++;
		}
		
		// Anything with no MVASQLException in the inspected chain is treated as fatal.
		if (mvaSql == null) {
			logger.debug("Exception is not an instance of MVASQLException, returning can proceed=" + Boolean.toString(out));
			return out;
		}
		
		int errCode = mvaSql.getErrorCode();
		
		// Only error code 138 allows proceeding; the optional warning carries the outer
		// throwable's message and stack, not the nested one.
		switch (errCode) {
			case MessageCode_MVAStatement_getTableFailed:
				logger.debug("Ignoring MVASQLException because it has error code=" + Integer.toString(errCode));
				out = true;
				if (issueWarningMsg) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.mvaSqlExceptionIgnored.fmt.txt", t.getMessage());
					logger.warn(msg, t);
				}
				break;
			default:
				// Let it be set to false by default.
				break;
		}
		
		return out;
	}

	@Override
	public String getServerId() 
	{
		// Null when no workspace was present at construction.
		return _serverUUID;
	}


	@Override
	public boolean isMarkedToBeKilled() 
	{
		return _markedForKill;
	}


	@Override
	public void markToBeKilled() 
	{
		// Only sets the flag; this class takes no other action when a holder is marked.
		_markedForKill = true;
	}
	

	@Override
	public String getSASAutos()
	{
		return _sasAutos;
	}

}
