package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.SymbolicLink;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.pooling.OutputPool;
import com.ralnoro.solutions.risk.irm.server.task.CASTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaTaskLogErrorException;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Support running a RiskManager™ Multi-Processing Architecture CAS task.
 */
public class CASTaskRunnable extends TaskRunnable {
	private static final String CAS_SESSION_TIMEOUT_SEC_PROP = "com.ralnoro.solutions.risk.irm.server.cassessiontimeout";
	private static final long DEFAULT_CAS_SESSION_TIMEOUT = 8L * 60L * 60L; // 8 hours

	private static Long _sessionTimeout = null; // CAS session timeout in seconds, see getCASSessionTimeout()
	
	private static final String CASLIB_SUBTITUTION_PROP = "com.ralnoro.solutions.risk.irm.server.caslibsubsitution";
	private static Boolean _doCASLibSubstitution = null;  // Performs CASLIB subsitution in the source script if true.

	/**
	 * Constant used for modulating string counters.
	 */
	private static final int MODULUS_SIX = 1000000;

	private static final Logger logger = LogManager.getLogger(CASTaskRunnable.class);

	private static FederatedContent _helper = null;
	
	private Set<ScheduledTaskExecutionStatusInterface> _executionListeners = new HashSet<>();

	private static boolean _firstCASRunnable = true;

	private static Boolean _signonOncePerWorkspaceServer = null;

	private static AtomicInteger _memCounter = new AtomicInteger(1);

	/**
	 * Prefix used for temporary file names for CAS data sets.
	 */
	private static final String TEMP_MEMBER_PREFIX = "MN";
	
	private static AtomicInteger _tempCASLibraryCounter = new AtomicInteger(1);
	
	/**
	 * Prefix used for temporary CASLIBs against CAS data.
	 */
	private static final String TEMP_CAS_LIBRARY_PREFIX = "TL";

	/**
	 * The string "PROC CAS" used to detect the start of a PROC CAS step
	 * in the source script.
	 */
	private static final String PROC_CAS_STRING = "PROC CAS";

	/**
	 * The string "QUIT" used to detect the end of a step in the source script.
	 */
	private static final String QUIT_STRING = "QUIT";
		
	/**
	 * The keyword "ACTION" used for adding CASLIBs to action statements in
	 * the source script.
	 */
	private static final String ACTION_KEY_WORD = "ACTION";

	/**
	 * The enclosing token for a comment.
	 */
	private static final String COMMENT_END_STRING = "*/";

	/**
	 * Literal for a double quote for CASLIB substitution.
	 */
	private static final String DOUBLE_QUOTE_STRING = "\"";
	
	/**
	 * Literal for a single quote for CASLIB substitution.
	 */
	private static final String SINGLE_QUOTE_STRING = "'";
	
	/**
	 * The double quote character.
	 */
	private static final char DOUBLE_QUOTE = '"';
	
	/**
	 * The single quote character.
	 */
	private static final char SINGLE_QUOTE = '\'';
	
	private static final char LINE_END = ';';
	
	/**
	 * Beginning string for the task data parameter in an action statement.
	 */
	private static final String PARAM_SUBPARM_START = "{name=";
	private static final int PARAM_SUBPARM_START_LEN = PARAM_SUBPARM_START.length();
	
	/**
	 * String to end the subparameter in an action statement.
	 */
	private static final String PARAM_SUBPARM_END = "}";
	
	/**
	 * Begin string for a CASLIB.
	 */
	private static final String PARAM_CASLIB_START = ", CASLIB=\"";
	private static final int PARAM_CASLIB_START_LEN = PARAM_CASLIB_START.length();
	
	/**
	 * End string for a CASLIB.
	 */
	private static final String PARAM_CASLIB_END = "\"";
	private static final int PARAM_CASLIB_END_LEN = PARAM_CASLIB_END.length();

	/**
	 * Constructor which specifies the task and one or more listeners used when
	 * the task finishes.
	 * 
	 * @param task
	 *            The SAS&reg; Risk Manager task to be run.
	 * @param taskFinishListeners
	 *            An array of listeners to notify when the task completes.
	 */
	public CASTaskRunnable(CASTask task, Observer[] taskFinishListeners) {
		super(task, taskFinishListeners);
	}

	/**
	 * Returns true if the workspace servers should sign on once or each time
	 * an RSUBMIT is done.
	 * 
	 * @return true if the workspace servers should sign on once or each time
	 *         an RSUBMIT is done.
	 */
	private boolean getSignIsDone() {
		// The property is read once and then cached in a static field. Later changes to it are
		// ignored.
		if (_signonOncePerWorkspaceServer != null) {
			return _signonOncePerWorkspaceServer;
		}
		
		_signonOncePerWorkspaceServer = SASHelper.getBooleanProperty(
				"com.ralnoro.solutions.risk.irm.server.taskexec.cas.signononce", false);
		
		if (logger.isDebugEnabled()) {
			if (_signonOncePerWorkspaceServer) {
				logger.debug("SAS/Connect sign ons are done once at workspace creation.");
			} else {
				logger.debug("SAS/Connect sign ons are done for each RSUBMIT.");
			}
		}

		return _signonOncePerWorkspaceServer;
	}
	
	/**
	 * Returns the session timeout set in 
	 * {@link #CAS_SESSION_TIMEOUT_SEC_PROP} if non-null and 8 hours otherwise.
	 * 
	 * @return the session timeout set in 
	 * {@link #CAS_SESSION_TIMEOUT_SEC_PROP} if non-null and 8 hours otherwise.
	 */
	private long getCASSessionTimeout() {
		// Cached after the first read. A missing value falls back to 8 hours (28800 seconds). An
		// unparsable value also falls back, with a warning.
		if (_sessionTimeout != null) {
			return _sessionTimeout;
		}
		
		final String s = System.getProperty(CAS_SESSION_TIMEOUT_SEC_PROP);
		try {
			if (s == null) {
				_sessionTimeout = new Long(DEFAULT_CAS_SESSION_TIMEOUT);
				
    			final String msg = ServerLocaleHelper.getFormattedMessage(
    					"irm.server.info.sessionCASTimeOutNotSpecified.fmt.txt",
    					new Object[] { _sessionTimeout });
    			logger.info(msg);

				return _sessionTimeout;
			}
			
			_sessionTimeout = new Long(Long.parseLong(s));
			
			final String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.info.sessionCASTimeOutValue.fmt.txt",
					new Object[] { _sessionTimeout });
			logger.info(msg);
		}
		catch (final NumberFormatException e) {
			_sessionTimeout = new Long(DEFAULT_CAS_SESSION_TIMEOUT);
			
			final String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.info.sessionCASTimeOutInvalid.fmt.txt",
					new Object[] { s, _sessionTimeout });
			logger.warn(msg, e);
		}
		
		return _sessionTimeout;
	}
	
	/**
	 * Called when a CAS task runs to increment the count of running CAS tasks.
	 */
	private void incrementCASTaskCount() {
		logger.debug("Incrementing CAS task count");
		AtomicInteger nCASTasks = CASHelper.getCASLibLock();
		// The count is also the CASLIB lock object, so counting waits while any thread holds that
		// lock for CASLIB work.
		synchronized (nCASTasks) {
			try {
				logger.debug("Locking CASLIB cache lock in CASTaskRunnable run method to increment task count.");
	
				int total = nCASTasks.incrementAndGet();
				logger.debug("There are currently " + Integer.toString(total) + " CAS tasks running.");
			}
			finally {
				nCASTasks = null;
				logger.debug("Unlocking CASLIB cache lock in CASTaskRunnable run method after incrementing task count.");
			}
		}
	}
	
	/**
	 * Called when a CAS task finishes to decrement the count of running CAS tasks.
	 */
	private void decrementCASTaskCount() {
		logger.debug("Decrementing CAS task count");
		AtomicInteger nCASTasks = CASHelper.getCASLibLock();
		synchronized (nCASTasks) {
			try {
				logger.debug("Locking CASLIB cache lock in CASTaskRunnable run method to decrement task count.");
	
				int total = nCASTasks.decrementAndGet();
				logger.debug("There are currently " + Integer.toString(total) + " CAS tasks running.");
			}
			finally {
				nCASTasks = null;
				logger.debug("Unlocking CASLIB cache lock in CASTaskRunnable run method after decrementing task count.");
			}
		}
	}

	/**
	 * Runs the CASTask on the correct workspace server.
	 */
	@Override
	public void run() {
		logger.debug("In CASTaskRunnable run method.");
		
		try {
			// The running-task count is incremented before the work, and the finally block always
			// decrements it, even when run_local throws.
			incrementCASTaskCount();
			
			run_local(null);
		} catch (Throwable t) {
			logger.error("Caught exception running task.", t);
			setException(t);
			
			// This path handles only throwables escaping run_local. It notifies listeners and runs
			// end-of-run handling itself, with status 1.
			int statusCode = (getException() != null) ? 1 : 0;
			final TaskExecutionStatus status = new TaskExecutionStatus(getTask(), statusCode, 1, 1);
			
			notifyAllScheduledTaskExecutionListeners(status);

			endOfRunNotification();

			return;
		}
		finally {
			decrementCASTaskCount();
		}		
	}
	
	/**
	 * Called for end of run processing. Delegates to the run method of the
	 * super class.
	 */
	protected void endOfRunNotification() {
		super.run();
	}

	/**
	 * Adds a ScheduledTaskExecutionListener object to the list of listeners.
	 * 
	 * @param listenerIn
	 *             The ScheduledTaskExecutionListener to add.
	 */
	private void addScheduledTaskExecutionListener(
			ScheduledTaskExecutionStatusInterface listenerIn) {
		final JobFlowTask theTask = getTask();
		
		if (listenerIn == null) {
			logger.debug("Null scheduled task execution listener will not be added for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
			
			return;
		}
		
		logger.debug("Adding scheduled task execution listener for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");

		_executionListeners.add(listenerIn);
	}

	/**
	 * Notifies all scheduled task listeners of the status indicated by \c
	 * status.
	 * 
	 * @param status
	 *             The status of an executing task.
	 */
	private void notifyAllScheduledTaskExecutionListeners(
			TaskExecutionStatus status) {
		
		final JobFlowTask theTask = getTask();

		logger.debug("Notifying scheduled task execution listeners for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");

		for (final ScheduledTaskExecutionStatusInterface curListener : _executionListeners) {
			final String thisClassName = curListener.getClass().getName();
			
			logger.debug("Notifying scheduled task execution listener '" + thisClassName + "' for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
			
			curListener.taskExecutionStatus(status);
			
			logger.debug("Scheduled task execution listener '" + thisClassName + "' for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
		}
	}
		
	/**
	 * Checks the status of data object pooling on the server.
	 * 
	 * @return True if data object pooling in on.
	 */
	private boolean isDataObjectPoolingOn() {
		final ComputationServerEngine engine = ComputationServerEngine
				.getInstance();
		final DataObjectPoolingService service = engine
				.getDataObjectPoolingService();

		return service.isEnabled();
	}
	
	/**
	 * Called when a CAS task finishes to move output data sets to the
	 * federated area's pool folder and create symbolic links in the
	 * federated area for the data sets.
	 * 
	 * @param theTask The task to move outputs from and link to.
	 */
	private void moveAndLinkOutputs(CASTask theTask) {
		// Outputs are moved only when pooling is enabled on the server and the task is poolable. A
		// null pool folder also skips the move.
		if (!isDataObjectPoolingOn() || !theTask.isPoolable()) {
			return;
		}
			
		// Make sure we have a pool folder for this task.
		logger.debug("Moving and linking outputs for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
		final String pooledFolder = SASHelper.getIRMPooledFolderPath(theTask);
		if (pooledFolder == null) {
			return;
		}

		logger.debug("Checking for CAS only files.");

		// Collect the CAS only files.
		final Set<String> filesToTouch = new HashSet<>();
		for (final TaskData curData : theTask.getOutputData()) {
			final boolean isCASOnly = CASHelper.isCASOnlyTable(curData);
			final boolean isLibRef = curData.isLibrefValid();
			// CAS-only outputs with no valid libref are touched so that a file exists to move and
			// link.
			if (isCASOnly && !isLibRef) {
				final String path = IOUtils.normalizePath(curData.getPath());
				logger.debug("Path '" + path + "' is CAS only file, adding to file touch list.");
				filesToTouch.add(path);
			}
		}
		
		// Touch the CAS only files.
		final String[] array = filesToTouch.toArray(new String[filesToTouch
				.size()]);
		FileUtils.touch(array);

		final List<String> filesToMove = OutputPool.getSortedOutputFiles(theTask);
		
		logger.debug("Moving and linking outputs for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "'). Files to move: " + filesToMove + ". poolFolder: " + pooledFolder);
		
		// Outputs are moved into the pool folder and replaced by symbolic links at their original
		// paths.
		SymbolicLink.moveAndLink(filesToMove, pooledFolder, true);
	}
	
	/**
	 * Returns the object to use for federated content.
	 * 
	 * @return The object to use for federated content.
	 */
	public static synchronized FederatedContent getHelper() {
		// The helper is created once and initialized under the class lock. Every runnable shares
		// the same instance.
		if (_helper != null) {
			return _helper;
		}
		
		_helper = new FederatedContentHelper();
		_helper.init();
		
		return _helper;
	}
	
	/**
	 * Borrow an MVA executor (workspace) to run the task.
	 * Throws an exception if one cannot be borrowed.
	 * 
	 * @param taskThread
	 *             The MVA task thread of the current thread.
	 * @param serverIdx
	 *             The index of the server to borrow from.
	 * @param hostname
	 *             The host name of the server to borrow from.
	 * @return The borrowed MVA executor.
	 * @throws Exception
	 */
	protected MvaExecutionInterface borrowMvaExecutor(MvaTaskThread taskThread, int serverIdx, String hostname) throws Exception {
		logger.debug("Borrowing workspace for thread '" + taskThread.getName() + "'.");

		MvaExecutionInterface theExecutor = taskThread.borrowMvaExecutor(serverIdx, hostname);

		logger.debug("Borrowed workspace '" + theExecutor.getName() + "' for thread '" + taskThread.getName() + "'.");

		return theExecutor;
	}

	/**
	 * Return an MVA executor (workspace).
	 * 
	 * @param taskThread
	 *             The MVA task thread of the current thread.
	 * @param executor
	 *             The MVA executor to return.
	 */
	protected void returnMvaExecutor(MvaTaskThread taskThread,	MvaExecutionInterface executor) {
		try {
			logger.debug("Returning workspace '" + executor.getName() + "' from thread '" + taskThread.getName() + "'.");

			taskThread.returnMvaExecutor(executor);
		} catch (Exception e) {
			logger.warn(e.getMessage(), e);
		}
	}

	/**
	 * Gets a temporary name for files in MV_TEMP (used when pooling is on) and
	 * WORK.
	 * 
	 * @return A temporary name.
	 */
	private String getTemporaryMemberName() {
		// Names wrap at one million, so MN0 through MN999999 repeat after that many calls. The
		// counter is shared by all runnables in the JVM.
		String out = TEMP_MEMBER_PREFIX + Integer.toString(_memCounter.getAndIncrement() % MODULUS_SIX);

		return out;
	}
	
	/**
	 * Geta temporary name for a CAS library.
	 * 
	 * @return a temporary name for a CAS library.
	 */
	private String getTemporaryCASLibraryName() {
		// Same scheme as member names: TL plus a counter modulo 1000000, shared across threads.
		String out = TEMP_CAS_LIBRARY_PREFIX	+ Integer.toString(_tempCASLibraryCounter.getAndIncrement() % MODULUS_SIX);

		return out;
	}
	
	/**
	 * Creates the code to save a table from the default pool caslib.
	 * 
	 * @param indent The amount to indent the code.
	 * @param tableName The name of the table to save.
	 * @param casLibname The CASLIB the take is to be stored in.
	 * @return The code to do the save.
	 */
	private String getSaveActionCode(String indent, String tableName, String casLibname) {
			// The table is looked up by its upper-case name and saved under its lower-case name,
			// replacing any existing file.
			String saveAction = indent + "  ACTION save / table={name=\"" + tableName.toUpperCase() + "\", caslib=\"" +
			casLibname + "\"} name=\"" + tableName.toLowerCase() + "\", caslib=\"" + casLibname + "\", replace=true;";
			
			return saveAction;
	}
	
	/**
	 * Creates the code to promote a table in a CASLIB.
	 * 
	 * @param indent The amount to indent the code.
	 * @param tableName The name of the table to promote.
	 * @param casLibname The CASLIB the take is to be stored in.
	 * @return The code to do the promote.
	 */
	private String getPromoteActionCode(String indent, String tableName, String casLibname) {
			// Promotes the table to global scope in the same CASLIB and drops the session copy.
			String promoteAction = indent + "  ACTION promote / table=\"" + tableName.toUpperCase() + "\", caslib=\"" +
			casLibname + "\", targetLib=\"" + casLibname + "\", drop=true;";
			
			return promoteAction;
	}
	
	/**
	 * Returns a LIBNAME stetement for libname and paths.
	 * 
	 * @param libname The libname to associate with the paths.
	 * @param paths The list of paths to associate with the library name.
	 * @return The LIBNAME statement.
	 */
	private String getLibnameStatement(String libname, List<String> paths) {
		StringBuffer buf = new StringBuffer("LIBNAME " + libname + " ");
		
		// Several paths are wrapped in parentheses as a concatenated library. For example, a and b
		// give LIBNAME L ('a' 'b');, and a single path gives LIBNAME L 'a';.
		if (paths.size() > 1) {
			buf.append('(');
		}
		
		for (int i = 0; i < paths.size(); i++) {
			buf.append("'" + paths.get(i) + "'");
			
			if (i < paths.size() - 1) {
				buf.append(' ');
			}
		}
		
		if (paths.size() > 1) {
			buf.append(')');
		}
		
		buf.append(';');
		
		return buf.toString();
	}
	
	/**
	 * Adds in to bufIn separating it with a whitespace character.
	 * 
	 * @param bufIn The buffer to add the data set option to.
	 * @param in The data set option to add.
	 */
	private void addDataSetOption(StringBuffer bufIn, String in) {
		if (in == null || in.trim().length() <= 0) {
			return;
		}
		
		final int len = bufIn.length();
		if (len > 0) {
			final char lastChar = bufIn.charAt(len - 1);
			// No separator is added after a space or '(' so that an option list does not start
			// with a blank.
			if (lastChar != ' ' && lastChar != '(') {
				bufIn.append(' ');
			}
		}
		
		bufIn.append(in);
	}
	
	/**
	 * Gets options appended on the libname.member.
	 * 
	 * @param dataIn The task data to get options from.
	 * @param addPromote If true PROMOTE=YES is added.
	 * @param additionalOptions Addition options to replace on the data set option.
	 * @param sepChar The sepator character between termari v. additional options.
	 * @return The string of data set options or the empty string.
	 */
	private String getTableOptions(TaskData dataIn, boolean addPromote, String additionalOptions, char sepChar) {
		String dataState = dataIn.getDataState();
		// Blank data states are treated the same as null. The trimmed value is then split on
		// commas below.
		dataState = dataState == null ? null : dataState.trim().length() <= 0 ? null : dataState.trim();
		
		if (addPromote) {
			dataState = dataState == null ? "PROMOTE" : (dataState + ",PROMOTE");
		}
		
		StringBuffer allOpts = new StringBuffer();
		
		if (dataState != null) {
			
			// Build up options. Set the option to the name of value unless
			// value equals CASONLY in which case the table will not be downloaded.
			final String right = dataState.substring(0);
			StringBuffer bufRight = new StringBuffer(right);
			StringBuffer curBuf = new StringBuffer();
	
			// Each comma-separated entry becomes ENTRY=YES. For example, "compress,casonly" gives
			// (COMPRESS=YES), and CASONLY only suppresses output.
			for (int i = 0; i < bufRight.length(); i++) {
				final char curChar = bufRight.charAt(i);
				if (curChar == ',') {
					final String option = curBuf.toString().trim();
					
					if (option.equalsIgnoreCase("casonly")) {
						logger.debug("Task data '" + dataIn.getName() + "' will not be downloaded from CAS");

						curBuf.setLength(0);
					}
					else {
						addDataSetOption(allOpts, option.toUpperCase() + "=YES");

						curBuf.setLength(0);
					}
				}
				else {
					curBuf.append(curChar);
				}
			}
			
			// Don't forget the last piece!
			if (curBuf.length() > 0) {
				final String option = curBuf.toString().trim();

				if (option.equalsIgnoreCase("casonly")) {
					logger.debug("Task data '" + dataIn.getName() + "' will not be downloaded from CAS");
				}
				else {
					// Unlike the entries above, the last entry is upper-cased without trimming, so
					// trailing spaces remain before =YES.
					addDataSetOption(allOpts, curBuf.toString().toUpperCase() + "=YES");
				}
				
				curBuf.setLength(0);
	
			}
		}
		else {
			logger.debug("No options for task data '" + dataIn.getName() + "', returning default options.");
		}
		
		// Additional options follow the above options.
		if (additionalOptions != null && additionalOptions.trim().length() > 0 && allOpts.length() > 0) {
			allOpts.append(sepChar);
			allOpts.append(additionalOptions);
		}
		
		// Enclose all the options in parentheses if length > 0.
		if (allOpts.length() > 0) {
			allOpts.insert(0, '(');
			allOpts.append(')');
		}
		
		String out = allOpts.toString();
		
		logger.debug("Returning options '" + out + "' for task data '" + dataIn.getName() + "'.");
		
		return out;
	}

	/**
	 * Generates code to get a SAS data set from CAS.
	 * 
	 * @param data The task data defining the data set.
	 * @param casLib The CASLIB to get the data from.
	 * @param sasLib The SAS libref to put the data set in.
	 * @param sasMem The member name to use when storing the data set.
	 * @param codeList The list of code to add the code to get the data set from CAS to.
	 * @param indent The amount to indent the code.
	 */
	private void getTableFromCAS(TaskData data, String casLib, String sasLib, String sasMem, List<String> codeList, String indent) {
		// Data with a valid libref is never copied from CAS.
		if (data == null || data.isLibrefValid()) {
			return;
		}

		final String casOptions = getTableOptions(data, false, null, ',');
		final String sasOptions = getTableOptions(data, false, null, ',');
		
		codeList.add(indent + "DATA " + sasLib + "." + sasMem + sasOptions + ";");
		codeList.add(indent + "  SET " + casLib + "." + data.getBaseName().toUpperCase() + casOptions + ";");
		codeList.add(indent + "RUN;");
	}
	
	/**
	 * Adds the macro to do an upload and DATA step to transfer the SAS data set to CAS.
	 * 
	 * @param codeList The list of code to add the macro to.
	 * @param indent The number of characters to indent the code.
	 */
	private void addUploadAndTransferToCASMacro(List<String> codeList, String indent) {
		codeList.add(indent + "%MACRO UPLOADDS(SASLIBIN=,CASLIBIN=,DSNAME=,TMPCASLIB=,TMPNAME=,SESSIN=,SASOPTS=,CASOPTS=);");
		codeList.add(indent + "LIBNAME &TMPCASLIB CAS DATALIMIT=ALL CASLIB=\"&CASLIBIN\" SESSREF=\"&SESSIN\";");
		// Upload and load are skipped when the table already exists in the target CASLIB.
		codeList.add(indent + "%IF %SYSFUNC(EXIST(&TMPCASLIB..&DSNAME)) ~= 1 %THEN %DO;");
		codeList.add(indent + "  /* Upload to SAS/Connect server talking to CAS */");
		codeList.add(indent + "  PROC UPLOAD DATA=&SASLIBIN..&DSNAME OUT=WORK.&TMPNAME;RUN;");
		codeList.add(indent + "  /* Load into CAS */");
		codeList.add(indent + "  DATA &TMPCASLIB..&DSNAME &CASOPTS;");
		codeList.add(indent + "    SET WORK.&TMPNAME &SASOPTS;");
		codeList.add(indent + "  RUN;");
		codeList.add(indent + "  /* Delete the temporary copy on the SAS/Connect server */");
		codeList.add(indent + "  PROC DATASETS LIB=WORK NOLIST;");
		codeList.add(indent + "    DELETE &TMPNAME;");
		codeList.add(indent + "  RUN;");
		codeList.add(indent + "  QUIT;");
		codeList.add(indent + "LIBNAME &TMPCASLIB CLEAR;");
		codeList.add(indent + "%END;");
		codeList.add(indent + "%MEND UPLOADDS;");
	}

	/**
	 * Generates code to transfer a SAS data set to CAS.
	 * 
	 * @param sessionName The name of the CAS session.
	 * @param data The task data defining the data set.
	 * @param codeList The list of code to add the code to get the data set from CAS to.
	 * @param indent The amount to indent the code.
	 * @param casLibIn The CASLIB to store the data set in.
	 * @param tmpNameIn The temporary uploaded file name on the SAS/Connect server.
	 * @param logLines The current log for the task.
	 */
	private void addCallUploadAndTransferToCASMacro(String sessionName, TaskData data, List<String> codeList, String indent, String casLibIn, String tmpNameIn, List<String> logLines) {
		String localLibname = data.getLibname();
		String localMember = data.getBaseName();
		// A missing libname or member cannot be uploaded. The message goes to the task log and the
		// task fails.
		if ((localMember == null || localMember.trim().length() <= 0) || (localLibname == null || localLibname.trim().length() <= 0)) {
			final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cannotUpLoad.fmt.txt", data.getName());

			final IllegalArgumentException iae = new IllegalArgumentException(msg);
			logLines.add(msg);
			
			throw iae;
		}
		
		// The CAS side gets PROMOTE plus the target CASLIB, separated by a space. The SAS side
		// gets only the data state options.
		final String casOptions = getTableOptions(data, true, "CASLIB=" + casLibIn, ' ');
		final String sasOptions = getTableOptions(data, false, null, ' ');
		
		String tempCASLibrayName = getTemporaryCASLibraryName();
		
		codeList.add(indent + "%UPLOADDS(SASLIBIN=" + localLibname + ",CASLIBIN=" + casLibIn + ",DSNAME=" + localMember + ",TMPCASLIB=" + tempCASLibrayName + ",TMPNAME=" + tmpNameIn + ",SESSIN=" + sessionName + ",SASOPTS=" + sasOptions + ",CASOPTS=" + casOptions + ");");
	}

	/**
	 * Generates code to download a table from CAS/
	 * 
	 * @param data The task data defining the data set.
	 * @param codeList The list of code lines to add the download to.
	 * @param logLines The current log for the task.
	 * @param sasLib The temporary SAS libref (usually WORK).
	 * @param sasMem The temporary SAS member.
	 * @param indent Amount to indent lines.
	 * @throws IllegalArgumentException Cannot upload location is not valid.
	 */
	private void downloadTable(TaskData data, List<String> codeList, List<String> logLines, String sasLib, String sasMem, String indent) throws IllegalArgumentException {
		// Only data without a valid libref is downloaded. The data must name both a library and a
		// member.
		if (data.isLibrefValid()) {
			return;
		}
		
		String localLibname = data.getLibname();
		String localMember = data.getBaseName();
		if ((localMember == null || localMember.trim().length() <= 0) || (localLibname == null || localLibname.trim().length() <= 0)) {
			final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cannotUpLoad.fmt.txt", data.getName());

			final IllegalArgumentException iae = new IllegalArgumentException(msg);
			logLines.add(msg);
			
			throw iae;
		}
		
		localLibname = localLibname.toUpperCase();
		localMember = localMember.toUpperCase();
		
		codeList.add(indent + "PROC DOWNLOAD OUT=" + localLibname + "." + localMember + " DATA=" + sasLib + "." + sasMem + " STATUS=NO;RUN;");
	}
	
	/**
	 * Generates code to delete a list of temporary members.
	 * 
	 * @param namesToDelete The names to delete.
	 * @param codeList The list of code to add the cleanup code to.
	 * @param libref The libref to delete the members from.
	 * @param indent The number of characters to indent the code.
	 */
	private void cleanupTemporaryTables(List<String> namesToDelete, List<String> codeList, String libref, String indent) {
		codeList.add(indent + "PROC DATASETS LIB=" + libref + " NOLIST;");
		for (final String member : namesToDelete) {
			codeList.add(indent + "  DELETE " + member + ";");
		}
		codeList.add(indent + "RUN;");
		codeList.add(indent + "QUIT;");
	}

	/**
	 * Returns the location of the beginning of the parameters in an action line.
	 * 
	 * @param lineIn The CAS code line to search for the beginning of the parameters.
	 * @return The index to the beginning of the parameters or -1 if the beginning of the parameters
	 * could not be found. 
	 */
	private int findActionParametersStart(String lineIn) {
		String lowerLine = lineIn.toUpperCase();
		
		// Any occurrence of ACTION, even inside a name, is taken as the keyword. The parameters
		// start just after the first '/' that follows it.
		int idxActionStart = lowerLine.indexOf(ACTION_KEY_WORD);
		if (idxActionStart < 0) {
			return -1;
		}
		
		// Find the first / after "ACTION"; the parameters follow it.
		int curIdx = idxActionStart + ACTION_KEY_WORD.length();
		boolean foundParameterSep = false;
		for (; curIdx < lowerLine.length(); curIdx++) {
			final char curChar = lowerLine.charAt(curIdx);
			if (curChar == '/') {
				foundParameterSep = true;
				curIdx++;
				break;
			}
		}
		
		if (foundParameterSep) {
			return curIdx;
		}

		return -1;
	}

	/**
	 * Checks to see if a parameter of an action for a given member is simple.
	 * i.e. not a sub-parameter.
	 * 
	 * @param parmsIn The list of parameters.
	 * @param idx The index of the start of the member name in the string.
	 * @return True if the parameter is not a sub-parameter.
	 */
	private boolean isSimpleParameter(String parmsIn, int idx) {
		boolean out = true;
		
		// Scans backwards from the member. Reaching '{' before any '}' means the member is inside
		// a sub-parameter. Reaching '}' first, or the start of the string, means it is a simple
		// parameter.
		for (int curIdx = idx - 1; curIdx >= 0; curIdx--) {
			char curChar = parmsIn.charAt(curIdx);
			if (curChar == '{') {
				out = false;
				break;
			}
			else if (curChar == '}') {
				break;
			}
		}
		
		return out;
	}

	/**
	 * Adds CASLIB parameters to the action parameters for each quoted
	 * member name found in them. 
	 * 
	 * @param parmsIn The parameters to add the CASLIB sub-parameter to.
	 * @param dataMappings The mapping of task data to CASLIBs.
	 * @return A map of task data to CASLIBs for outputs of the current action statement.
	 */
	private Map<String, String> addCASLibToParameters(StringBuffer parmsIn, Map<String, TaskDataToCASMapping> dataMappings) {
		final Map<String, String> outputs = new HashMap<>();
		if (parmsIn == null || parmsIn.length() <= 0) {
			return outputs;
		}
		
		String lowerParms = parmsIn.toString().toLowerCase();
				
		for (TaskDataToCASMapping curMapping : dataMappings.values()) {
			if (curMapping == null) {continue;}
			
			TaskData curData = curMapping.getTaskData();
			if (curData == null) {
				continue;
			}
			
			String member = (curData.getBaseName() == null) ? null : curData.getBaseName().toLowerCase();
			if (member == null) {
				continue;
			}
			
			CASLib casLib = curMapping.getCasLib();
			if (casLib == null || casLib.getName() == null) {
				logger.debug("No CASLIB mapping for member '" + member + "', CASLIB will not be assigned.");
				continue;
			}
			
			// Position in the existing data to add parameters
			// to the action.
			int idx = lowerParms.indexOf(SINGLE_QUOTE_STRING + member + SINGLE_QUOTE_STRING);
			boolean singleQuoted = idx >= 0;
			idx = (idx >= 0) ? idx : lowerParms.indexOf(DOUBLE_QUOTE_STRING + member + DOUBLE_QUOTE_STRING);
			boolean doubleQuoted = (singleQuoted) ? false : idx >= 0;
			
			if (!singleQuoted && !doubleQuoted) {
				logger.debug("Could not locate member '" + member + "' to assign CASLIB.");
				continue;
			}
			
			// The quoted length is the member length plus two, so "tb" gives 4.
			final int quotedMemberLen = member.length() + 2;  // member name plus the enclosing quotes.

			boolean isSimpleParameter = isSimpleParameter(lowerParms, idx);
			if (isSimpleParameter) {
				parmsIn.insert(idx, PARAM_SUBPARM_START);
				// Worked example for a simple parameter: table='tb' with CASLIB cl becomes
				// table={name='tb', CASLIB="cl"}. The index is moved past "{name=" plus the quoted
				// member before the CASLIB text is inserted, so each insert lands after the
				// previous one.
				idx += PARAM_SUBPARM_START_LEN + quotedMemberLen;
				parmsIn.insert(idx, PARAM_CASLIB_START);
				idx += PARAM_CASLIB_START_LEN;
				
				String casLibName = casLib.getName();
				parmsIn.insert(idx, casLibName);
				idx += casLibName.length();
				
				parmsIn.insert(idx, PARAM_CASLIB_END);
				idx += PARAM_CASLIB_END_LEN;
				parmsIn.insert(idx, PARAM_SUBPARM_END);
			}
			else {
				// Already inside a sub-parameter, so only the CASLIB is appended after the quoted
				// member, giving {name='tb', CASLIB="cl"} without another pair of braces.
				idx += quotedMemberLen;
				parmsIn.insert(idx, PARAM_CASLIB_START);
				idx += PARAM_CASLIB_START_LEN;
				
				String casLibName = casLib.getName();
				parmsIn.insert(idx, casLibName);
				idx += casLibName.length();	
				
				parmsIn.insert(idx, PARAM_CASLIB_END);
			}
			
			if (curMapping.isOuptut()) {
				outputs.put(member, casLib.getName());
			}
			
			// The lower-case copy is rebuilt after every insert so indexes found for the next
			// member match the changed buffer.
			lowerParms = parmsIn.toString().toLowerCase();
		} // for member
		
		return outputs;
	}
	
	/**
	 * Checks to see if curLine is an action line.
	 * 
	 * @param curLine The line to check.
	 * @return True if curLine is an action line.
	 */
	private boolean isActionLine(String curLine) {
		String curLineUpper = curLine.toUpperCase();
		
		// A trailing space is required, so ACTION at the very end of a line is not treated as an
		// action.
		final int actionIdx = curLineUpper.indexOf(ACTION_KEY_WORD + ' ');
		if (actionIdx < 0) {
			return false;
		}
		
		return true;
	}

	/**
	 * Adds a CASLIB to the parameters of an action based
	 * on the data mappings.
	 * 
	 * @param curLine The current code's line.
	 * @param dataMappings The data mappings for the step.
	 * @return An object containing the parsed line and output mappings.
	 */
	private ActionParameterParse addCASLibToParameters(String curLine, Map<String, TaskDataToCASMapping> dataMappings) {
		// Blank input yields an empty line and no outputs, rather than null.
		curLine = (curLine == null) ? null : curLine.trim().length() <= 0 ? null : curLine;
		if (curLine == null) {
			return new ActionParameterParse("", null);
		}
		
		// If an action line then get CASLIB from dataMappings for the dataset
		// and add to the action line.
		if (!isActionLine(curLine)) {
			return new ActionParameterParse(curLine, null);
		}

		int paramsStart = findActionParametersStart(curLine);
		// A start index of zero or -1 means no parameters were found, so the line is left
		// unchanged.
		if (paramsStart <= 0) {
			return new ActionParameterParse(curLine, null);
		}
		
		String left = curLine.substring(0, paramsStart);
		StringBuffer buf = new StringBuffer(curLine.substring(paramsStart));
		
		// Find any output tables in the action line and save them to the current CASLIB.
		Map<String, String> outputsToSave = addCASLibToParameters(buf, dataMappings);
		
		curLine = left + buf.toString();
		
		return new ActionParameterParse(curLine, outputsToSave);
	}
		
	/**
	 * Returns true if CAS LIBNAME subsitution should be done on the source scripts 
	 * and false otherwise. This is read from the system property 
	 * {@link #CASLIB_SUBTITUTION_PROP}. CAS LIBNAME subsitution is done unless 
	 * the value of the property is "N", "NO", "F" or "FALSE" (case insensitive).
	 * 
	 * @return True if CAS LIBNAME subsitution should be done on the source scripts.
	 */
	private static boolean doCASLibSubstitution() {
		// Cached after the first read. Y, YES, T and TRUE enable substitution, and N, NO, F and
		// FALSE disable it. A missing or other value enables it.
		if (_doCASLibSubstitution != null) {
			return _doCASLibSubstitution;
		}
		
		final String s = System.getProperty(CASLIB_SUBTITUTION_PROP);
		if (s == null) {
			_doCASLibSubstitution = new Boolean(true);
			
			final String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.info.doCASLibSubNotSpecified.fmt.txt",
					new Object[] { _doCASLibSubstitution });
			logger.info(msg);

			return _doCASLibSubstitution;
		}
		
		if (s.equalsIgnoreCase("y") || s.equalsIgnoreCase("yes") ||
				s.equalsIgnoreCase("t") || s.equalsIgnoreCase("true")) {
			_doCASLibSubstitution = new Boolean(true);
		}
		else if (s.equalsIgnoreCase("n") || s.equalsIgnoreCase("no") ||
				s.equalsIgnoreCase("f") || s.equalsIgnoreCase("false")) {
			_doCASLibSubstitution = new Boolean(false);
		}
		else {
			_doCASLibSubstitution = new Boolean(true);
			
			final String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.info.doCASLibSubInvalid.fmt.txt",
					new Object[] { s, _doCASLibSubstitution });
			logger.warn(msg);

			return _doCASLibSubstitution;
		}

		final String msg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.info.sessionCASTimeOutValue.fmt.txt",
				new Object[] { _sessionTimeout });
		logger.info(msg);

		return _doCASLibSubstitution;
	}
	
	/**
	 * Gets the CASLIB token for the libname associated with dataIn.
	 * 
	 * @param dataIn The data to find the token for.
	 * @return The token or null if dataIn is null or the libname of dataIn is null.
	 */
	private String getLibnameCASLIBToken(TaskData dataIn) {
		if (dataIn == null) {
			return null;
		}
		
		String libname = (dataIn.getLibname() == null) ? null : dataIn.getLibname().trim().toUpperCase();
		if (libname == null) {
			return null;
		}
		
		String out = "@IRMCASLIB_LIBNAME_" + libname + "@";
		
		return out;
	}
	
	/**
	 * Gets the CASLIB token for the member name associated with dataIn.
	 * 
	 * @param dataIn The data to find the token for.
	 * @return The token or null if dataIn is null or the base name of dataIn is null.
	 */
	private String getMemberCASLIBToken(TaskData dataIn) {
		if (dataIn == null) {
			return null;
		}
		
		String member = (dataIn.getBaseName() == null) ? null : dataIn.getBaseName().trim().toUpperCase();
		if (member == null) {
			return null;
		}
		
		String out = "@IRMCASLIB_MEMBER_" + member + "@";
		
		return out;
	}
	
	/**
	 * Removes the comment markers enclosing a CASLIB token.
	 * 
	 * @param buf The buffer to remove the enclosing comment from.
	 * @param start The position to start looking from.
	 */
	private void removeEnclosingComment(StringBuffer buf, int start) {
		int commentStartIdx = -1;
		int curIdx = start;
		int starIdx = -1;
		int slashIdx = -1;
		
		// Scans backwards from the replaced text for a "*" followed further left by "/", stopping
		// at any '@' so it cannot reach past another token. Returns without changes unless such an
		// opening marker is found.
		for (; curIdx >= 0; curIdx--) {
			final char curChar = buf.charAt(curIdx);
			if (curChar == '@') {
				break;
			}
			
			if (starIdx >= 0) {
				if (curChar == '/') {
					slashIdx = curIdx;
					break;
				}
			}
			else if (curChar == '*') {
				starIdx = curIdx;
			}
		}
		
		if (slashIdx < 0) {
			return;
		}
		
		commentStartIdx = slashIdx;
		
		curIdx = start;
		starIdx = -1;
		slashIdx = -1;

		for (; curIdx < buf.length(); curIdx++) {
			final char curChar = buf.charAt(curIdx);
			if (curChar == '@') {
				break;
			}
			
			if (starIdx >= 0) {
				if (curChar == '/') {
					slashIdx = curIdx;
					break;
				}
			}
			else if (curChar == '*') {
				starIdx = curIdx;
			}
		}
		
		if (slashIdx < 0) {
			return;
		}
		
		final int commentEndIdx = starIdx;
		
		buf.replace(commentEndIdx, commentEndIdx + 2, "");
		buf.replace(commentStartIdx, commentStartIdx + 2, "");
	}
	
	/**
	 * Finds CASLIB substitution tokens in codeIn and replaces them as follows.
	 * <ul>
	 *   <li>@IRMCASLIB_LIBNAME_&lt;libraryNameIn&gt;@ is replaced by the CASLIB for dataIn</li>
	 *   <li>@IRMCASLIB_MEMBER_&lt;memberNameIn&gt;@ is replaced by the CASLIB for dataIn</li>
	 * </ul>
	 * @param codeIn The code to find CASLIB substitution tokens in.
	 * @param dataMappings The mapping of libraries to CASLIBs.
	 * @return the replaced line with the tables mapped to their CASLIBs if any
	 * token was replaced, otherwise null.
	 */
	private ActionParameterParse findAndReplaceCASLIBTokens(String codeIn, Map<String, TaskDataToCASMapping> dataMappings) {
		boolean tokenReplaced = false;
		if (codeIn == null || codeIn.trim().length() <= 0) {
			return null;
		}
		
		String upperLine = codeIn.toUpperCase();
		
		int firstMemTokenIdx = upperLine.indexOf("@IRMCASLIB_MEMBER_");
		int firstLibTokenIdx = upperLine.indexOf("@IRMCASLIB_LIBNAME_");
		
		if (firstMemTokenIdx < 0 && firstLibTokenIdx < 0) {
			if (logger.isTraceEnabled()) {
				logger.trace("No CASLIB tokens in line: " + codeIn);
			}
			
			return null;
		}

		if (logger.isTraceEnabled()) {
			logger.trace("CASLIB tokens found in line: " + codeIn);
		}
		
		// A mapping of tables to the first CASLIB referenced by the member or libname token.
		Map<String, String> tableToCASLib = new HashMap<>();
		
        StringBuffer buf = new StringBuffer(codeIn);
		
        for (String key : dataMappings.keySet()) {
			if (key == null) {continue;}
			
			TaskDataToCASMapping curMapping = dataMappings.get(key);
			if (curMapping == null) {continue;}
			
			CASLib curCASLib = curMapping.getCasLib();
			if (curCASLib == null) {continue;}
			
			String caslibName = curCASLib.getName();
			
			TaskData curData = curMapping.getTaskData();
			if (curData == null) {continue;}
			
			logger.debug("Searching for CASLIB tokens for key='" + key + "'.");

			String memberToken = getMemberCASLIBToken(curData);
			// Every occurrence of the member token is replaced. The search restarts from the
			// beginning each time, so a CASLIB name that itself contained the token would loop.
			int idx = (memberToken == null) ? -1 : buf.indexOf(memberToken);
			while (idx >= 0) {
				tokenReplaced = true;
				
				logger.trace("Replacing CASLIB member token found for key='" + key + "'.");
				
				buf.replace(idx, idx + memberToken.length(), caslibName);
				
				removeEnclosingComment(buf, idx);

				String upperMemberName = curData.getBaseName().toUpperCase();
				// Only the first CASLIB seen for a table is kept. Member tokens record the table
				// only for outputs, while libname tokens record it for inputs as well.
				if (!tableToCASLib.containsKey(upperMemberName)) {
					if (curMapping.isOuptut()) {
						tableToCASLib.put(upperMemberName, caslibName);
					}
				}

				idx = buf.indexOf(memberToken);
			}
			
			String libnameToken = getLibnameCASLIBToken(curData);
			idx = buf.indexOf(libnameToken);
			while (idx >= 0) {
				tokenReplaced = true;
				
				logger.trace("Replacing CASLIB libname token found for key='" + key + "'.");
				
				buf.replace(idx, idx + libnameToken.length(), caslibName);
				
				removeEnclosingComment(buf, idx);

				String upperMemberName = (curData.getBaseName() == null) ? null : curData.getBaseName().toUpperCase();
				if (upperMemberName != null && !tableToCASLib.containsKey(upperMemberName)) {
					tableToCASLib.put(upperMemberName, caslibName);
				}
				
				idx = buf.indexOf(libnameToken);
			}						
		}
        
        ActionParameterParse ap = null;
        // Returning null when nothing was replaced is the signal for cleanSourceCode to fall back
        // to adding CASLIB parameters to action statements.
        if (tokenReplaced) {
        	ap = new ActionParameterParse(buf.toString(), (tableToCASLib.size() > 0) ? tableToCASLib : null);
        }
        
        return ap;
	}

	/**
	 * Gets the enclosing terminator string for parse state.
	 * 
	 * @param parseState The parse state to get the terminator for.
	 * @return The enclosing terminator for the parse state.
	 */
	private String getEnclosingTerminator(LineParseState parseState) {
		String enclosingTerminator = null;
		if (parseState.isInComment()) {
			enclosingTerminator = COMMENT_END_STRING;
		}
		else if (parseState.isInDoubleQuote()) {
			enclosingTerminator = DOUBLE_QUOTE_STRING;
		}
		else if (parseState.isInSingleQuote()) {
			enclosingTerminator = SINGLE_QUOTE_STRING;
		}
	
		return enclosingTerminator;
	}

	/**
	 * Finds the enclosing terminator in lineIn starting at index startIdx set in parseState.
	 * 
	 * @param lineIn The code line to search.
	 * @param startIdx The search start index.
	 * @param parseState The current state of the parse.
	 * @return The index to the enclosing terminator in lineIn or -1 if 
	 * lineIn is null or empty or startIdx is > lineIns length - 1 or the
	 * enclosing terminator is not found.
	 */
	private int findEnclosingTerminator(String lineIn, int startIdx, LineParseState parseState) {
		if (lineIn == null || lineIn.trim().length() <= 0 || startIdx > lineIn.length() - 1) {
			return -1;
		}
		
		String enclosingTerminator = getEnclosingTerminator(parseState);
		
		int idx = lineIn.indexOf(enclosingTerminator, startIdx);
		
		return idx;
	}

	/**
	 * Closes a parse state by setting the flag correspodning to enclosingTerminator to false.
	 * 
	 * @param enclosingTerminator The current enclosing terminator.
	 * @param parseState The current state of the parse.
	 */
	private void closeParseState(String enclosingTerminator, LineParseState parseState) {
		if (enclosingTerminator == null) {
			return;
		}
		
		if (enclosingTerminator.equals(COMMENT_END_STRING)) {
			parseState.setInComment(false);
		}
		else if (enclosingTerminator.equals(DOUBLE_QUOTE_STRING)) {
			parseState.setInDoubleQuote(false);
		}
		else if (enclosingTerminator.equals(SINGLE_QUOTE_STRING)) {
			parseState.setInSingleQuote(false);
		}
	}

	/**
	 * Checks the line for termination with a semi-colon ';'. Note: a blank line in a proc cas
	 * statement is considered a termination.
	 * 
	 * @param lineIn The input line to check for termination.
	 * @param lineState The current state of the parse.
	 * @return true if lineIn is terminated with a semi-colon ';'.
	 */
	private boolean lineIsTerminated(String lineIn, LineParseState lineState) {
		String enclosingTerminator = getEnclosingTerminator(lineState);

		if (lineIn == null || lineIn.trim().length() <= 0) {
			// An empty line ends a statement unless a quote or comment is still open.
			return (enclosingTerminator == null);
		}
		
		// With no open quote or comment, scanning starts at the beginning of the line. Otherwise
		// it starts at the closing terminator of the construct carried over from the previous
		// line. If that terminator is absent, the line is still unterminated.
		int idx = (enclosingTerminator == null) ? 0 : findEnclosingTerminator(lineIn, 0, lineState);
		if (idx < 0) {
			return false;
		}
		
		// There must be an open semi-colon or non-white space character
		// before the line can be considered terminated.
		boolean terminated = false;
		boolean foundOpenNonWhiteSpace = false;
		// The line counts as terminated when a ';' appears outside quotes and comments, or when
		// nothing but whitespace, comments or quoted text remains. That last case means a line
		// holding only a closed comment still ends a statement.
		while (idx < lineIn.length()) {
			char curChar = lineIn.charAt(idx);
			
			if (Character.isWhitespace(curChar)) {
				idx++;
				continue;
			}
			
			// If we are in a comment etc. keep going until we are out.
			if (enclosingTerminator != null) {
				int endIdx = findEnclosingTerminator(lineIn, idx, lineState);
				if (endIdx < 0) {
					return false;
				}
				
				// The carried-over state is cleared in lineState, so the next line starts outside
				// the quote or comment.
				closeParseState(enclosingTerminator, lineState);
				
				idx = endIdx + enclosingTerminator.length();
				enclosingTerminator = null;
				
				continue;
			}

			if (curChar == LINE_END) {
				terminated = true;
				break;
			}
			
			// A quote opened on this line and not closed leaves lineState marked as inside the
			// quote, and the next line resumes from there.
			if (curChar == SINGLE_QUOTE) {
				enclosingTerminator = SINGLE_QUOTE_STRING;
				lineState.setInSingleQuote(true);
				int endIdx = findEnclosingTerminator(lineIn, idx + 1, lineState);
				if (endIdx < 0) {
					return false;
				}
				
				enclosingTerminator = null;
				lineState.setInSingleQuote(false);
				
				idx = endIdx + 1;
				
				continue;
			}
			
			if (curChar == DOUBLE_QUOTE) {
				enclosingTerminator = DOUBLE_QUOTE_STRING;
				lineState.setInDoubleQuote(true);
				int endIdx = findEnclosingTerminator(lineIn, idx + 1, lineState);
				if (endIdx < 0) {
					return false;
				}
				
				enclosingTerminator = null;
				lineState.setInDoubleQuote(false);
				
				idx = endIdx + 1;
				
				continue;
			}
			
			if (curChar == '/') {
				int nextIdx = idx + 1;
				if (nextIdx <= lineIn.length() - 1 && lineIn.charAt(nextIdx) == '*') {
					enclosingTerminator = COMMENT_END_STRING;
					lineState.setInComment(true);
					int endIdx = findEnclosingTerminator(lineIn, nextIdx + 1, lineState);
					if (endIdx < 0) {
						return false;
					}
					
					enclosingTerminator = null;
					lineState.setInComment(false);
					
					idx = endIdx + 2;
					
					continue;
				}
				else {
					foundOpenNonWhiteSpace = true;
					idx++;
					continue;
				}
			}
			
			foundOpenNonWhiteSpace = true;
			idx++;
		}
		
		// A line with no ';' is still treated as terminated when it held only whitespace, comments
		// or quoted strings.
		terminated = (terminated) ? terminated : !foundOpenNonWhiteSpace;
		
		return terminated;
	}

	/**
	 * Cleanse the source code to run on CAS.
	 *  
	 * @param codeIn The list of code lines.
	 * @param dataMappings The data to CAS mappings.
	 * @return True if the code does not end inside a PROC CAS step.
	 */
	private boolean cleanSourceCode(List<String> codeIn, Map<String, TaskDataToCASMapping> dataMappings) {
		List<String> out = new ArrayList<>();
		
		boolean inProcCAS = false;
		boolean quitProcCAS = false;
		
		LineParseState lps = new LineParseState();
		
		StringBuffer curLinebuf = new StringBuffer();
		
		for (String curLine : codeIn) {
			curLine = (curLine == null) ? "" : curLine;
			
			// Lines are joined with a space until lineIsTerminated reports an end, so each entry
			// in the cleaned code is one whole statement. An unterminated trailing statement at
			// end of input is dropped.
			boolean lineTerminated = lineIsTerminated(curLine, lps);
			if (!lineTerminated) {
	            curLinebuf.append(curLine + " ");
	            continue;
			}
			
			curLine = curLinebuf.toString() + curLine;
			curLinebuf.setLength(0);
			
			String upperLine = curLine.toUpperCase();

			// Track whether we are in a PROC CAS step and whether
			// a QUIT has been seen.
			if (inProcCAS) {
				// Any text containing QUIT, including inside a name or string, ends the PROC CAS
				// step for tracking purposes.
				int idx = upperLine.indexOf(QUIT_STRING);
				if (idx >= 0) {
					quitProcCAS = true;
					inProcCAS = false;
				}
			}
			else {
				int procCASIdx = upperLine.indexOf(PROC_CAS_STRING);
				int quitIdx = upperLine.indexOf(QUIT_STRING);
				// A PROC CAS and QUIT on the same statement do not open a step, but they still set
				// quitProcCAS.
				if (procCASIdx >= 0 && quitIdx < 0) {
					// We are in a PROC CAS step which does not end on
					// the same line.
					inProcCAS = true;
				} else if (quitIdx >= 0) {
					quitProcCAS = true;
				}
			}
			
			// First check for CASLIB tokens to replace.
			// If they are not found, then adds CASLIB
			// parameters to task data parameter subfields
			// associated with action statements.
			ActionParameterParse ap = null;
			// Token replacement takes priority. Action lines are rewritten only when a statement
			// has no CASLIB tokens.
			if (doCASLibSubstitution()) {
				ap = findAndReplaceCASLIBTokens(curLine, dataMappings);
				if (ap == null) {
					ap = addCASLibToParameters(curLine, dataMappings);
				}
			}

			// If the line has been parsed add the parsed line and any
			// save and promote actions, else just add the present line.
			if (ap != null) {
				curLine = ap.getCodeLine();
				out.add(curLine);
				
				// Create a code line to save the table to the CASLIB.
				Map<String, String> outputsToCASLib = ap.getOutputs();
				if ((outputsToCASLib != null) && outputsToCASLib.size() > 0) {
					// Save and promote lines reuse the leading whitespace of the statement, with
					// tabs counted as single spaces.
					StringBuffer indent = new StringBuffer();
					for (int i = 0; i < curLine.length(); i++) {
						final char curChar = curLine.charAt(i);
						
						if (!Character.isWhitespace(curChar)) {
							break;
						}
						
						indent.append(' ');
					}
					
					final String indentation = indent.toString();
					
					// Each output table gets a save to its CASLIB, followed by a promote within
					// that same CASLIB.
					for (String curOutputTable : outputsToCASLib.keySet()) {
						String casLibname = outputsToCASLib.get(curOutputTable);
						
						String saveAction = getSaveActionCode(indentation, curOutputTable, casLibname);
						out.add(saveAction);
						
						String promoteAction = getPromoteActionCode(indentation, curOutputTable, casLibname);
						out.add(promoteAction);
					}
				}
			}
			else {
				out.add(curLine);
			}
		} // for loop

		// The caller's list is updated in place, so fileCode holds the cleaned code after the
		// call.
		codeIn.clear();
		for (String curLine : out) {
			codeIn.add(curLine);
		}
		
		out.clear();
		out = null;

		// The return value is passed to addUpdateDataSetsCode as notInsideProcCAS. When true, the
		// appended code opens its own PROC CAS; otherwise it only adds RUN to the open step.
		return !inProcCAS;
	}

	/**
	 * Gets the key for a piece of task data.
	 * 
	 * @param dataIn The task data to get the key for.
	 * @return the key for a piece of task data.
	 */
	private String getTaskDataKey(TaskData dataIn) {
		// The key is the upper-cased LIBNAME.MEMBER, or just LIBNAME when there is no member. The
		// libname must be non-null.
		String libname = dataIn.getLibname().toUpperCase();
		String member = dataIn.getBaseName();
		member = (member == null) ? null : member.toUpperCase();
		
		String key = (member == null) ? libname : libname + "." + member;
		
		return key;
	}
	
	/**
	 * Gets the task data mappings for each task data value to CASLIBs.
	 * 
	 * @param taskIn The task getting data mappings for.
	 * @param existingCASLIBsByPoolId Existing CASLIBs by pool ID.
	 * @return A map of a key that uniquely identifies TaskData for each
	 * TaskData in the input or output data of TaskIn to a TaskDataToCASMapping object.
	 * @throws MvaExecutionException Errors mapping task data to CASLIBs. 
	 */
	private Map<String, TaskDataToCASMapping> getTaskDataMappings(JobFlowTask taskIn, Map<String, CASLib> existingCASLIBsByPoolId) throws MvaExecutionException {
		logger.debug("Getting data mappings for CAS task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\").");

		final Map<String, TaskDataToCASMapping> mappings = new HashMap<>();
		final Map<String, CASLib> casLibsAdded = new HashMap<>();
		
		AtomicInteger caslibLock = CASHelper.getCASLibLock();
        // The mapping is built under the shared CASLIB lock, which is also the running-task
        // counter. Pool ids are therefore resolved consistently with CASLIB creation in other
        // tasks.
        synchronized (caslibLock) {
	        for(TaskData curData : taskIn.getInputData()) {
	    		String faId = curData.getFederatedAreaId();
	    		String key = getTaskDataKey(curData);
	    		
				logger.debug("Processing data mapping for '" + key + "'.");
	    		
	    		// Construct an external libref representation for each
	    		// input and output data item. CAS librefs are replaced
	    		// by a CAS libref with a path data source.
	            ExternalLibRef libRef = ExternalLibnameHelper.getExternalLibRef(curData, taskIn);
	            if (libRef != null && libRef.isCAS()) {
	                // A CAS external libref is replaced by one with a path data source, keeping
	                // the libname and verbatim text.
	                libRef = new ExternalCASLibRef(
	                        curData.getLibname(),
	                        libRef.getVerbatim(),
	                        1L,
	                        "SRCTYPE=\"path\"",
	                        "_1",
	                        false, false);
	            }
				
				boolean isCasOnly = CASHelper.isCASOnlyTable(curData);
				// CAS-only tables get no temporary member, because they are never copied to or
				// from WORK.
				String tempName = (!isCasOnly) ? getTemporaryMemberName() : null;

				CASLib casLib = null;
				String poolId = CASHelper.getCASLIBIdForTaskData(taskIn, curData, false);
				casLib = existingCASLIBsByPoolId.get(poolId);
				// New CASLIBs are shared within this task through casLibsAdded, so one pool id
				// yields one CASLIB object.
				if (casLib == null) {
					casLib = casLibsAdded.get(poolId);
				}
				
				if (casLib == null) {
					logger.debug("Adding new CASLIB pool Id='" + poolId + "', FA Id='" + faId + "'.");
					casLib = CASHelper.createCASLib(poolId, "SRCTYPE=\"path\"", poolId, faId);
					
					casLibsAdded.put(poolId, casLib);
				}
				
				logger.debug("Creating data mapping for '" + key + "' to CASLIB '" + casLib.getName() + "' with pool id '" + casLib.getPoolId() + "'.");
				
				TaskDataToCASMapping curMapping = new TaskDataToCASMapping(key, casLib, isCasOnly, tempName, libRef, curData, false);
	
				// An output with the same key as an input overwrites the input's mapping, which is
				// then marked as an output.
				mappings.put(key, curMapping);
	        }
	        
	        for(TaskData curData : taskIn.getOutputData()) {
	    		String faId = curData.getFederatedAreaId();
	    		String key = getTaskDataKey(curData);
	    		
	            ExternalLibRef libRef = ExternalLibnameHelper.getExternalLibRef(curData, taskIn);
	            if (libRef != null && libRef.isCAS()) {
	                libRef = new ExternalCASLibRef(
	                        curData.getLibname(),
	                        libRef.getVerbatim(),
	                        1L,
	                        "SRCTYPE=\"path\"",
	                        "_1",
	                        false, false);
	            }
				
				boolean isCasOnly = CASHelper.isCASOnlyTable(curData);
				String tempName = (!isCasOnly) ? getTemporaryMemberName() : null;
				
				CASLib casLib = null;
				String poolId = CASHelper.getCASLIBIdForTaskData(taskIn, curData, true);
				casLib = existingCASLIBsByPoolId.get(poolId);
				if (casLib == null) {
					casLib = casLibsAdded.get(poolId);
				}

				
				if (casLib == null) {
					logger.debug("Adding new CASLIB pool Id='" + poolId + "', FA Id='" + faId + "'.");
					casLib = CASHelper.createCASLib(poolId, "SRCTYPE=\"path\"", poolId, faId);
					
					casLibsAdded.put(poolId, casLib);
				}
				
				logger.debug("Creating data mapping for '" + key + "' to CASLIB '" + casLib.getName() + "' with pool id '" + casLib.getPoolId() + "'.");
				
				TaskDataToCASMapping curMapping = new TaskDataToCASMapping(key, casLib, isCasOnly, tempName, libRef, curData, true);
				
				mappings.put(key, curMapping);
			}
		} // synchronized

		return mappings;		
	}

	/**
	 * Add code to update the sessions or caslib datasets if addSessionCode,
	 * addCASLibCode or both are set. 
	 * 
	 * @param codeList The list of code lines.
	 * @param notInsideProcCAS True if not inside a PROC CAS step.
	 * @param addSessionCode If true then code to update sessions info is added.
	 * @param addCASLibCode If true then code to update CASLIB information is added.
	 */
	private void addUpdateDataSetsCode(List<String> codeList, boolean notInsideProcCAS, 
			boolean addSessionCode, boolean addCASLibCode) {
		
		if (!addSessionCode && !addCASLibCode) {
			logger.debug("No results for sessions or caslibs requested, nothing to add.");
			return;
		}
		
		// Outside a step a PROC CAS is opened. Inside one, RUN ends the current action group
		// before the listing actions.
		if (notInsideProcCAS) {
			codeList.add("PROC CAS;");
		}
		else {
			codeList.add("RUN;");
		}
		
		if (addSessionCode) {
			codeList.add("  LOADACTIONSET \"tkcsessn\";");
			codeList.add("  ACTION listsessions result=allsess;");
			codeList.add("  SAVERESULT allsess DATAOUT=IRMCASSESSTMP;");
		}
		if (addCASLibCode) {
			codeList.add("  ACTION listMetadata result=libinfo / mdType='Caslibs' caslibScope='Global';");
			codeList.add("  SAVERESULT libinfo DATAOUT=IRMCASCASLBTMP;");

		}
		
		codeList.add("RUN;");
	    codeList.add("QUIT;");
	    
	    if (addSessionCode) {
		    // Results are saved in the remote WORK and downloaded locally, where
		    // updateCASSessionInformation reads IRMCASSESSLCL and IRMCASCASLBLCL.
		    codeList.add("PROC DOWNLOAD OUT=WORK.IRMCASSESSLCL DATA=WORK.IRMCASSESSTMP STATUS=NO;RUN;");
	    }
	    
	    if (addCASLibCode) {
	    	codeList.add("PROC DOWNLOAD OUT=WORK.IRMCASCASLBLCL DATA=WORK.IRMCASCASLBTMP STATUS=NO;RUN;");
	    }
	    
	    codeList.add("PROC DATASETS LIB=WORK NOLIST;");
	    if (addSessionCode) {
	    	codeList.add("  DELETE IRMCASSESSTMP;");
	    }
	    if (addCASLibCode) {
	    	codeList.add("  DELETE IRMCASCASLBTMP;");
	    }
	    
	    codeList.add("RUN;");
	    codeList.add("QUIT;");
		
	}
	
	/**
	 * Gets the code to run on CAS.
	 * 
	 * @param casSession The CAS session to use, or null to get one.
	 * @param helper The federated content helper.
	 * @param theTask The task to run on CAS.
	 * @param codeList The list of code to add the CAS code to.
	 * @param logLines The current log for theTask.
	 * @param casPoolPath The root path to the cas pools.
	 * @param casLibToIdMap A map of task data to CASLIBs for
	 * task data.
	 * @param dataMappings The mapping of task data to CASLIBs.
	 * @return The CAS session the code will be run on.
	 * @throws IllegalArgumentException
	 *             Data not found to upload to CAS
	 * @throws IOException
	 *             An I/O error occurred reading source code.
	 */
	private CASSession getCASCodeToRun(CASSession casSession, FederatedContent helper, CASTask theTask, List<String> codeList, List<String> logLines, String casPoolPath, 
			Map<String, CASLib> casLibToIdMap, Map<String, TaskDataToCASMapping> dataMappings) throws IllegalArgumentException, IOException {

		logger.debug("Building CAS code for Task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");

		// Get a session for the task.
		if (casSession == null) {
			// Only the first runnable in the JVM asks for a session with true. The static flag is
			// not synchronized.
			casSession = CASHelper.getCASSession(_firstCASRunnable);
			_firstCASRunnable = false;
			
			// A session without a UUID is new and is started with the configured timeout in
			// seconds. An existing one is reconnected by UUID.
			if (casSession.getUUID() == null) {
				long timeout = getCASSessionTimeout();
				
				logger.debug("Using new CAS session '" + casSession.getName() + "' with timeout of " + Long.toString(timeout) + " seconds.");
				
				codeList.add("  CAS " + casSession.getName() + " SESSOPTS=(TIMEOUT=%EVAL(" + Long.toString(timeout) + "));");
			}
			else {			
				logger.debug("Reconnecting to CAS session '" + casSession.getName() + "' wuth UUID'" + casSession.getUUID() + "'.");
				
				codeList.add("  CAS " + casSession.getName() + " UUID=\"" + casSession.getUUID() + "\";");
			}
		}
		
		// A new session's information must be read back from CAS after the run, because its UUID
		// is not yet known.
		boolean updateCASSessionInfo = casSession.getUUID() == null;
		
		// Assign library references.
		for (TaskDataToCASMapping curMapping : dataMappings.values()) {
			ExternalLibRef libRef = curMapping.getLibRef();
			CASLib casLib = curMapping.getCasLib();
			
			if (libRef != null && casLib != null) {
				
				String libStmt = CASHelper.getLibnameStatementFromExternalLibRef("  ", libRef, casLib.getName());
				if (libStmt != null) {
					codeList.add(libStmt);
				}
				
			} else if (curMapping.isSimpleLibrary()) { 
				// Simple libraries are downloaded from CAS below.
			}
		}
		
		boolean quitProcCAS = false;
		
		// Read in the CAS code.
		String faId = theTask.getFederatedAreaId();
		FederatedAreaRoot fedRoot = helper.getFederateAreaRoot(faId);		
		// Task source is read from source/cas/nodes under the root of the task's federated area.
		String theFilePath = fedRoot.getRootPath() + "/source/cas/nodes/" + theTask.getSource();

		logger.debug("Reading code to run file '" + theFilePath + "'.");

		theFilePath = IOUtils.normalizePath(theFilePath);

		List<String> fileCode = FileUtils.readLines(new File(theFilePath));

		quitProcCAS = cleanSourceCode(fileCode, dataMappings);

		codeList.addAll(fileCode);
		
		// Sessions and CASLIBs are listed at the end of the code only when the task does not
		// already request a CAS state update and the session is new.
		if (!theTask.getUpdateCASState() && updateCASSessionInfo) {
			addUpdateDataSetsCode(codeList, quitProcCAS, true, true);
		}
		
		// Download the outputs of simple libraries from CAS.
		List<String> outputsToDelete = new ArrayList<>();
		for (TaskData curData : theTask.getOutputData()) {
			String key = getTaskDataKey(curData);
			TaskDataToCASMapping curMapping = dataMappings.get(key);
			
			// Output mappings are looked up by the same key used in getTaskDataMappings. A missing
			// mapping would throw here.
			if (!curMapping.isSimpleLibrary()) {
				continue;
			}
			
			// Copy the table to the temp member name in WORK.
			// getTableFromCAS adds in data set options for us.
			getTableFromCAS(curData, curMapping.getTaskData().getLibname().toUpperCase(), "WORK", curMapping.getTempName(), codeList, "  ");

			// Download the data set in WORK to the local library.
			downloadTable(curData, codeList, logLines, "WORK", curMapping.getTempName(), "  ");
			outputsToDelete.add(curMapping.getTempName());
		}
		
		// Delete the temporary work outputs.
		cleanupTemporaryTables(outputsToDelete, codeList, "WORK", "  ");
		
		// The session is disconnected, not terminated, so it can be reconnected by UUID later.
		codeList.add("CAS " + casSession.getName() + " DISCONNECT;");
		
		return casSession;
	}
	
	/**
	 * Runs code and returns the log lines.
	 * 
	 * @param theExecutor
	 *             The Workspace executor for the task.
	 * @param sasCodeIn
	 *             The code to execute; null runs no code.
	 * @param theTask
	 *             The task the code is run for.
	 * @param logLines
	 *             The log lines to add the submit log lines to.
	 * @return The submit log lines.
	 * @throws MvaExecutionException
	 *             Errors downloading results
	 */
	private String[] executeSASCode(MvaExecutionInterface theExecutor, List<String> sasCodeIn, JobFlowTask theTask, List<String> logLines) throws MvaExecutionException {
		String[] theCode = (sasCodeIn == null) ? new String[0] : sasCodeIn.toArray(new String[sasCodeIn.size()]);
		
		// A null result from the executor adds nothing to the task log.
		String[] submitLogLines = theExecutor.executeSASCode(theCode, theTask, null);
		
		if (submitLogLines != null) {
			for (String curLine : submitLogLines) {
				logLines.add(curLine);
			}
		}
		
		return submitLogLines;
	}

	/**
	 * Adds setup code to codeList.
	 * 
	 * @param codeList The code to add to.
	 */
	private void addSetupCode(List<String> codeList) {
		// Process all observations, turn off syntax check mode and log notes and source.
		codeList.add("OPTIONS OBS=MAX NOSYNTAXCHECK NOTES SOURCE;");
	}
	
	/**
	 * Adds code to get a session and return true if information needs to be updated.
	 * 
	 * @param casSession The session to use.
	 * @param codeList This list of code lines to add the new session code to.
	 * @return True if session information needs to be updated. 
	 */
	private boolean addSessionCode(CASSession casSession, List<String> codeList) {
		boolean updateCASSessionInfo = false;
		// A new session is started with the timeout. The true return value tells the caller to
		// read the session information back afterwards.
		if (casSession.getUUID() == null) {
			updateCASSessionInfo = true;
			long timeout = getCASSessionTimeout();
			
			logger.debug("Using new CAS session '" + casSession.getName() + "' with timeout of " + Long.toString(timeout) + " seconds.");
			
			codeList.add("  CAS " + casSession.getName() + " SESSOPTS=(TIMEOUT=%EVAL(" + Long.toString(timeout) + "));");
		}
		else {			
			logger.debug("Reconnecting to CAS session '" + casSession.getName() + "' wuth UUID'" + casSession.getUUID() + "'.");
			
			codeList.add("  CAS " + casSession.getName() + " UUID=\"" + casSession.getUUID() + "\";");
		}
		
		return updateCASSessionInfo;
	}

	/**
	 * Creates code to assign CASLIBs.
	 * 
	 * @param casSession The CAS session assciated with the CASLIBs.
	 * @param dataMappingsIn The mapping from TaskData to CASLIBs.
	 * @param casLibCode The list of code to add the creation code to.
	 */
	private void assignCASLibLibnames(CASSession casSession, Map<String, TaskDataToCASMapping> dataMappingsIn, List<String> casLibCode) {
		final Set<String> casLibsAssigned = new HashSet<>();
		for (final TaskDataToCASMapping curMap : dataMappingsIn.values()) {
			if (curMap == null) {continue;}

			String libname = (curMap.getTaskData() == null) ? null : curMap.getTaskData().getLibname();
			if (libname == null) {
				continue;
			}
			libname = libname.trim().toUpperCase();
			
			final CASLib casLib = curMap.getCasLib();
			
			if (casLib == null) {
				logger.debug("Cannot assign libname '" + libname + "' because CASLIB is null!");
				continue;
			}
			
			// One LIBNAME per upper-cased libname. Later mappings with the same libname keep the
			// first CASLIB.
			if (casLibsAssigned.contains(libname)) {
				continue;
			}
			
			logger.debug("Assigning CASLIB '" + libname + "'.");
			
			casLibsAssigned.add(libname);
			
			casLibCode.add("  LIBNAME " + libname + " CAS DATALIMIT=ALL CASLIB=\"" + casLib.getName() + "\" SESSREF=" + casSession.getName() + ";");				
		}
	}
	
	/**
	 * Generates code to create the CASLib named casLib.getName() at path casPoolPath/casLib.getPath()
	 * if it does not exist.
	 * 
	 * @param casLib The CASLIB to create.
	 * @param casPoolPath The path to the CAS pools for RiskManager™ Multi-Processing Architecture tasks.
	 * @param codeList The list of code to add the code to create the CASLIB conditionally to.
	 * 
	 */
	private void addCreateCASLIBConditional(CASLib casLib, String casPoolPath, List<String> codeList) {
		// Pool folder names are lower-cased under the CAS pool root.
		final String fullPath = IOUtils.normalizePath(casPoolPath + "/" + casLib.getPath().toLowerCase());
		
		codeList.add("  PROC CAS;");
		codeList.add("    ACTION queryCaslib status=irmclcheck / caslib=\"" + casLib.getName() + "\";");
		// The CASLIB is added only when the query reports it missing, so rerunning this code does
		// nothing. It is global and its directory is created.
		codeList.add("    IF irmclcheck[1] = FALSE THEN");
		codeList.add("      DO;");
		codeList.add("        ACTION addCasLib / caslib=\"" + casLib.getName() + "\" dataSource={SRCTYPE=\"path\"} PATH=\"" + fullPath + "\" session=FALSE createDirectory=TRUE activeOnAdd=FALSE;");
		codeList.add("      END;");
		codeList.add("  RUN;");
		codeList.add("  QUIT;");
	}

	/**
	 * Updates information about the session and/or CASLIBS in the CAS server.
	 * 
	 * @param theExecutor The exectuor to use to run the code.
	 * @param casSession The current session to update information about.
	 * @param theTask The current task.
	 * @param logLines The log lines for the task so far.
	 * @param updateSessionInfo If true session information is updated.
	 * @param updateCaslibInfo If true CASLIB information is updated.
	 */
	private void updateCASSessionInformation(MvaExecutionInterface theExecutor, CASSession casSession, CASTask theTask, List<String> logLines, boolean updateSessionInfo, boolean updateCaslibInfo) {
		try {
			// Update session information
			List<Map<String, Object>> sessionResults = (updateSessionInfo) ? 
					SASHelper.getExecutionResults(theExecutor, theTask, "IRMCASSESSLCL", CASHelper.SESSION_COLUMN_NAMES, CASHelper.SESSION_COLUMN_TYPES, CASHelper.SESSION_NULLS_OK) : 
					new ArrayList<>();
			
			List<Map<String, Object>> caslibResults = (updateCaslibInfo) ? 
					SASHelper.getExecutionResults(theExecutor, theTask, "IRMCASCASLBLCL", CASHelper.CASLIB_COLUMN_NAMES, CASHelper.CASLIB_COLUMN_TYPES, CASHelper.CASLIB_NULLS_OK) : 
					new ArrayList<>();

			// Synchronize the known sessions with those in CAS.
			if (updateSessionInfo) {
				CASHelper.synchronizeSessionsInCAS(sessionResults);
			}
			
			// Synchronize the known CASLIBs with those in CAS; this may produce code
			// to drop CASLIBs.
			List<String> dropCASLibCode = new ArrayList<>();

			// CASLIB synchronization can yield drop code, which runs in its own remote submit with
			// the current session.
			boolean runDropCode = (updateCaslibInfo) ? CASHelper.synchronizeCASLIBsInCAS(casSession, caslibResults, dropCASLibCode) : false;
			
			if (runDropCode) {
				// Now run the resulting code to drop any unknown caslibs!
				try {
					final List<String> allDropCode = new ArrayList<>();
					
					addSetupCode(allDropCode);
					
					boolean signOnIsDone = getSignIsDone();
					if (!signOnIsDone) {
						SASHelper.addSASConnectSignOnCode(allDropCode);
					}
					
					CASHelper.addRSubmitCode(theTask.getId(), theTask.getName(), allDropCode, logLines, "  ");
					CASHelper.addCASSetupCode(theTask.getId(), theTask.getName(), allDropCode, logLines, "  ");
					
					addSessionCode(casSession, allDropCode);

					allDropCode.addAll(dropCASLibCode);
					
					CASHelper.addEndRSubmitCode(allDropCode);
					
					if (!signOnIsDone) {
						SASHelper.addSASConnectSignOffCode(allDropCode);
					}

					String[] dropLogLines = executeSASCode(theExecutor, allDropCode, theTask, logLines);
					
					SASHelper.checkLogForErrors(theTask, dropLogLines);
				}
				catch (Throwable t) {
					final String msg = ServerLocaleHelper.getFormattedMessage(
							"irm.server.warn.CASLibSyncException.fmt.txt",
							new Object[] {theTask.getId(), theTask.getName()});
					
					logger.warn(msg, t);
				}
			}
		}
		catch (MvaExecutionException e) {
			final String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.warn.sessionQueryFailed.fmt.txt",
					new Object[] {(casSession == null) ? null : casSession.getName(), theTask.getId(), theTask.getName()});
			
			logger.warn(msg, e);
		}
	}

	/**
	 * Updates session information while a CAS task is running.
	 * 
	 * @param executor The workspace to update the sessions from.
	 * @param session The current CAS session running the task.
	 * @param sessionCode This list of session code to get the current session to 
	 * to use after the update is done.
	 * @param theTask The task executing.
	 * @param logLines The log for the task so far.
	 * @return Always false.
	 */
	private boolean updateCurrentSessionInformation(MvaExecutionInterface executor, CASSession session, List<String> sessionCode, CASTask theTask, List<String> logLines) {
		// Update session information
		updateCASSessionInformation(executor, session, theTask, logLines, true, false);
		// After the refresh, the session code is rebuilt, so later submissions reconnect by UUID
		// instead of starting a new session.
		CASHelper.updateCASSession(session);
		
		sessionCode.clear();
		addSessionCode(session, sessionCode);
		
		return false;	
	}

	/**
	 * Runs the CAS task on a borrowed workspace server. First the needed
	 * CASLIBs are created and input data is uploaded, then the task is run.
	 * 
	 * @param scheduledIndex Not used.
	 */ 
	private void run_local(Integer scheduledIndex) {
		// runtime
		final long startTime = System.currentTimeMillis();

		// Set thread name.
		final CASTask ourTask = (CASTask) getTask();

		// This cast requires run to execute on an MvaTaskThread. Any other thread type throws
		// ClassCastException.
		final MvaTaskThread ourTaskThread = (MvaTaskThread) Thread.currentThread();
		String oldThreadName = NameHelper.changeThreadNameByTask(ourTaskThread, ourTask);

		String taskFAId = ourTask.getFederatedAreaId();
		
		// accumulate the log here
		final List<String> allCurrentLogLines = new ArrayList<>();

		// Server information
		int serverIdx = 1;
		TaskSchedulerInterface scheduler = null;
		String hostname = "";
		
		CASSession casSession = null;
		boolean updateCASSessionInfo = false;

		MvaExecutionInterface theExecutor = null;

		String source = ourTask.getSource();
		source = (source == null) ? null : source.trim().length() <= 0 ? null : source;
		
		try {
			if (source == null) {
				final String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.invalidCASTask.fmt.txt", new Object[] {
								ourTask.getId(), ourTask.getName() });

				final IllegalArgumentException iae = new IllegalArgumentException(
						msg);
				allCurrentLogLines.add(msg);

				throw iae;
			}
			
			// Root path of the CAS pools.
			String casPoolPath = CASHelper.getCASPooledFolderRootPath();
			
			final MvaExecutionProviderInterface provider = MvaTaskThread.getMvaExecutionProvider();
			scheduler = provider.getTaskScheduler();
			if (scheduler instanceof ScheduledTaskExecutionStatusInterface) {
				addScheduledTaskExecutionListener((ScheduledTaskExecutionStatusInterface) scheduler);
			}

			FederatedContent helper = getHelper();

			theExecutor = borrowMvaExecutor(ourTaskThread, serverIdx, hostname);
			// Reset any Throwable from a previous usage of the workspace.
			theExecutor.setThrowable(null);

			final String startMsg = ServerLocaleHelper
					.getFormattedMessage(
							"irm.server.info.runningCASTask.fmt.txt",
							new Object[] { ourTask.getId(), ourTask.getName(),
									taskFAId, hostname, new Integer(serverIdx),
									Long.toString(theExecutor.getProcessId()) });
			logger.info(startMsg);
			
			String[] setupLogLines = theExecutor.doOneTimeSetup(ourTaskThread);

			if (setupLogLines != null && setupLogLines.length > 0) {
				// Save the setup log lines
				for (int i = 0; i < setupLogLines.length; i++) {
					allCurrentLogLines.add(setupLogLines[i]);
				}
			}
			
			// Get all CASLIB information.
			List<CASLib> allCasLibs = CASHelper.getCASLibs();
			// Existing CASLIBs are indexed by pool id, the same key getTaskDataMappings uses.
			Map<String, CASLib> existingCasLibToIdMap = new HashMap<>();
			for (CASLib curLib : allCasLibs) {
				if (curLib == null) {continue;}
				
				existingCasLibToIdMap.put(curLib.getPoolId(), curLib);
			}

			// Find out what CASLIBs need to be added.
			Map<String, TaskDataToCASMapping> dataMappings = getTaskDataMappings(ourTask, existingCasLibToIdMap);

			final List<String> setupLines = new ArrayList<>();
			addSetupCode(setupLines);
			
			// Add Library statements for simple libraries.
			List<String> localLibAssignLines = new ArrayList<>();
			// Simple libraries get local LIBNAME statements so that uploads and downloads can
			// reach their paths.
			final Map<String, List<String>> libPaths = SASHelper.getSimpleLibrefs(getHelper(), ourTask);
			for (String libname : libPaths.keySet()) {
				String libStmt = getLibnameStatement(libname, libPaths.get(libname));
				localLibAssignLines.add(libStmt);
			}
			
			casSession = CASHelper.getCASSession(_firstCASRunnable);
			
			final List<String> signOnLines = new ArrayList<>();
			final boolean signOnIsDone = getSignIsDone();
			
			if (!signOnIsDone) {
				SASHelper.addSASConnectSignOnCode(signOnLines);
			}
			
			final List<String> rsubmitLines = new ArrayList<>();
			CASHelper.addRSubmitCode(ourTask.getId(), ourTask.getName(), rsubmitLines, allCurrentLogLines, "  ");
			
			final List<String> casSetupLines = new ArrayList<>();
			CASHelper.addCASSetupCode(ourTask.getId(), ourTask.getName(), casSetupLines, allCurrentLogLines, "  ");
					
			// Set only after the session is obtained, so only this first call passes true.
			_firstCASRunnable = false;
			
			// For updating session, etc. data...
			final List<String> sessionCode = new ArrayList<>();
			updateCASSessionInfo = addSessionCode(casSession, sessionCode);

			// Code snippets to disconnect the session, end the remote submit
			// and sign off.
			final List<String> disconnectSessionCode = new ArrayList<>();
			disconnectSessionCode.add("CAS " + casSession.getName() + " DISCONNECT;");
		
			final List<String> endRsubmitLines = new ArrayList<>();
			CASHelper.addEndRSubmitCode(endRsubmitLines);
			
			final List<String> signOffLines = new ArrayList<>();
			if (!signOnIsDone) {
				SASHelper.addSASConnectSignOffCode(signOffLines);
			}
			
			AtomicInteger caslibLock = CASHelper.getCASLibLock();
			// CASLIB creation is serialized across tasks by the shared lock. Within it, each
			// CASLIB already known by pool id is skipped.
			synchronized (caslibLock) {
				// Create any missing CASLIBs.  
				List<String> caslibCreationCode = new ArrayList<>();
				for (TaskDataToCASMapping curMapping : dataMappings.values()) {
					CASLib casLib = curMapping.getCasLib();
				
					// If it exitss then we do not need to create it.
					if (existingCasLibToIdMap.containsKey(casLib.getPoolId())) {
						logger.debug("Skipping creation of CASLIB '" + casLib.getName() + "' with pool id '" + casLib.getPoolId() + "' because it already exists.");
						continue;
					}
			
					// Each missing CASLIB is created in its own full submission: setup, libnames,
					// sign-on, remote submit, CAS setup and session, then the create, disconnect,
					// end submit and sign-off.
					caslibCreationCode.clear();
					
					caslibCreationCode.addAll(setupLines);
					caslibCreationCode.addAll(localLibAssignLines);
					caslibCreationCode.addAll(signOnLines);
					caslibCreationCode.addAll(rsubmitLines);
					caslibCreationCode.addAll(casSetupLines);
					caslibCreationCode.addAll(sessionCode);
					
					addCreateCASLIBConditional(casLib, casPoolPath, caslibCreationCode);
						
					if (updateCASSessionInfo) {
						// Add code to get the session information.
						addUpdateDataSetsCode(caslibCreationCode, true, true, false);
					}
						
					caslibCreationCode.addAll(disconnectSessionCode);
					caslibCreationCode.addAll(endRsubmitLines);
					caslibCreationCode.addAll(signOffLines);

					final String[] curLogLines = executeSASCode(theExecutor,
							caslibCreationCode, ourTask, allCurrentLogLines);
					// A log error aborts the task here, before the CASLIB is recorded as existing.
					SASHelper.checkLogForErrors(ourTask, curLogLines);
					
					// Recording the pool id stops a second mapping to the same CASLIB from
					// creating it again.
					existingCasLibToIdMap.put(casLib.getPoolId(), casLib);
						
					// Get new session information.
					if (updateCASSessionInfo) {
						updateCurrentSessionInformation(theExecutor, casSession, sessionCode, ourTask, allCurrentLogLines);
						updateCASSessionInfo = false;
					}
				} // For CASLIB creation
			} // For CASLIB locking
			
			List<String> caslibAssignCode = new ArrayList<>();
			assignCASLibLibnames(casSession, dataMappings, caslibAssignCode);
				
			// Upload any data to CAS that has not already been uploaded.
			for(TaskData curData : ourTask.getInputData()) {
				String key = getTaskDataKey(curData);
				
				TaskDataToCASMapping curMapping = dataMappings.get(key);
				CASLib casLib = curMapping.getCasLib();
				
				// Only inputs in simple libraries are uploaded. Other inputs are reached through
				// their LIBNAME or CASLIB.
				if (!curMapping.isSimpleLibrary()) {
					continue;
				}
				
				String libname = curData.getLibname();
				String member = curData.getBaseName();
				
				// Get or create a lock for the library/member to upload.
				logger.debug("Acquiring upload lock requested for '" + libname + "." + member + "'.");

				// The upload lock is per library and member and is shared across tasks. A value of
				// 1 means the table is already in CAS.
				AtomicInteger curLock = CASHelper.acquireUploadLock(curData.getLibname(), curData.getBaseName());
					
				try {
					synchronized (curLock) {
						logger.debug("Acquired upload lock requested for '" + libname + "." + member + "'.");
						
						// A lock value of 1 means the library/member has already been uploaded.
						if (curLock.get() == 1) {
							logger.debug("Data set '" + libname + "." + member + "' has already been uploaded.");
							// The continue exits the synchronized block and runs the finally
							// clause, which releases the lock with status 1.
							continue;
						}
						
						logger.debug("Uploading data set '" + libname + "." + member + "'.");

						List<String> uploadCode = new ArrayList<>();
						
						uploadCode.addAll(setupLines);
						uploadCode.addAll(localLibAssignLines);
						uploadCode.addAll(signOnLines);
						uploadCode.addAll(rsubmitLines);
						uploadCode.addAll(casSetupLines);
						uploadCode.addAll(sessionCode);
						
						// The macro is defined in every upload submission, because each submission
						// is a separate remote submit.
						addUploadAndTransferToCASMacro(uploadCode, "  ");
						
						// Assign any CASLIBs needed and call the upload macro.
						uploadCode.addAll(caslibAssignCode);
						addCallUploadAndTransferToCASMacro(casSession.getName(), curData, uploadCode, "  ", casLib.getName(), curMapping.getTempName(), allCurrentLogLines);
						
						// Save the uploaded table to its CASLIB.
						uploadCode.add("  PROC CAS;");
						// The table is saved to its CASLIB under its lower-case name, replacing
						// any earlier copy.
						uploadCode.add(getSaveActionCode("    ", member, casLib.getName()));
						uploadCode.add("  RUN;");
						uploadCode.add("  QUIT;");

						// Add code to get the session information.
						if (updateCASSessionInfo) {
							addUpdateDataSetsCode(uploadCode, true, true, false);
						}						

						uploadCode.addAll(disconnectSessionCode);
						uploadCode.addAll(endRsubmitLines);
						uploadCode.addAll(signOffLines);

						final String[] curLogLines = executeSASCode(theExecutor, uploadCode, ourTask, allCurrentLogLines);
						SASHelper.checkLogForErrors(ourTask, curLogLines);

						// Get new session information.
						if (updateCASSessionInfo) {
							updateCurrentSessionInformation(theExecutor, casSession, sessionCode, ourTask, allCurrentLogLines);
							updateCASSessionInfo = false;
						}
						
						logger.debug("Releasing upload lock requested for '" + libname + "." + member + "' with success status.");

						// Releasing with 1 marks the member as uploaded, so other tasks skip it.
						// Clearing curLock stops the finally clause from releasing it a second
						// time.
						CASHelper.releaseUploadLock(libname, member, 1);
						curLock = null;
					}
				}
				catch (Throwable e) {
					if (curLock != null) {
						logger.debug("Releasing upload lock requested for '" + libname + "." + member + "' with failed status.");

						// On failure the lock is released with 0, so a later task retries the
						// upload. The throwable is then rethrown to the task's handler.
						CASHelper.releaseUploadLock(libname, member, 0);
						curLock = null;
					}
					throw e;
				}
				finally {
					if (curLock != null) {
						logger.debug("Releasing upload lock requested for '" + libname + "." + member + "' with success status.");

						CASHelper.releaseUploadLock(libname, member, 1);
						curLock = null;
					}
				}
			} // For input table upload to CAS
			
			List<String> allLinesToRun = new ArrayList<>();
			
			// Add all lines to allLinesToRun.
			allLinesToRun.addAll(setupLines);
			allLinesToRun.addAll(localLibAssignLines);
			allLinesToRun.addAll(signOnLines);
			allLinesToRun.addAll(rsubmitLines);
			allLinesToRun.addAll(casSetupLines);
			allLinesToRun.addAll(sessionCode);
			// Assign any CASLIBs needed by the called code.
			allLinesToRun.addAll(caslibAssignCode);
			
			// Build the CAS code.
			casSession = getCASCodeToRun(casSession, helper, ourTask, allLinesToRun, allCurrentLogLines, casPoolPath, existingCasLibToIdMap, dataMappings);
			// A session that still lacks a UUID after the run must be read back in the finally
			// block.
			if (casSession.getUUID() == null) {
				updateCASSessionInfo = true;
			}
			
			allLinesToRun.addAll(endRsubmitLines);
			allLinesToRun.addAll(signOffLines);
			
			// Run the CAS code!
			final String[] allLogLines = executeSASCode(theExecutor, allLinesToRun, ourTask, allCurrentLogLines);
			// Log errors are raised as exceptions and recorded as the task's exception below.
			SASHelper.checkLogForErrors(ourTask, allLogLines);
		} catch (MvaTaskLogErrorException e) {
			logger.debug("Caught MvaTaskLogErrorException running task ID='" + ourTask.getId() + "' ('" + ourTask.getName() + "').", e);
			
			if (theExecutor != null) {
				theExecutor.setThrowable(e);
			}
			setException(e);
			logger.error(e.getMessage(), e);
			return;
		} catch (Throwable e) {
			logger.debug("Caught Throwable running task ID='" + ourTask.getId() + "' ('" + ourTask.getName() + "').", e);
			
			if (theExecutor != null) {
				theExecutor.setThrowable(e);
			}

			setException(e);

			logger.error(e.getMessage(), e);

			// Adds the message to the task log for general failures, but not for log errors that
			// are already in the log.
			allCurrentLogLines.add(e.getMessage());
			return;
		} finally {
			// Compute runtime.
			final long endTime = System.currentTimeMillis();
			final long elapsedTime = endTime - startTime;

			final String doneMsg = ServerLocaleHelper
					.getFormattedMessage(
							"irm.server.info.doneCASTask.fmt.txt",
							new Object[] { ourTask.getId(), ourTask.getName(),
									taskFAId, hostname, new Integer(serverIdx),
									new Long(elapsedTime) });
			logger.info(doneMsg);

			try {
				SASHelper.writeLogForTask(ourTask, allCurrentLogLines);
			} catch (IOException e) {
				// Just log a message.
				final String msg = ServerLocaleHelper
						.getFormattedMessage(
								"irm.server.error.logFileError.fmt.txt",
								new Object[] { ourTask.getId(),	ourTask.getName() });

				logger.error(msg, e);
			}

			try {
				// Outputs are moved to the pool only after success. A failed move marks the task
				// as failed.
				if (getException() == null) {
					moveAndLinkOutputs(ourTask);
				} else {
					logger.debug("Not moving and linking outputs for task ID='" + ourTask.getId() + "' ('" + ourTask.getName() + "').");
				}
			} catch (Throwable e) {
				setException(e);

				final String msg = ServerLocaleHelper
						.getFormattedMessage(
								"irm.server.error.moveAndLinkFailed.fmt.txt",
								new Object[] { ourTask.getId(),	ourTask.getName() });

				logger.error(msg, e);
				
				if (theExecutor != null) {
					theExecutor.setThrowable(e);
				}
			}

			// Session and CASLIB information is refreshed on request, or when the session was new,
			// even after a failure.
			if (ourTask.getUpdateCASState() || updateCASSessionInfo) {
				updateCASSessionInformation(theExecutor, casSession, ourTask, allCurrentLogLines, true, true);
			}

			try {
				if (casSession != null) {
					List<CASSession> sessions = new ArrayList<>();
					sessions.add(casSession);
					// The session goes back to the shared pool before the workspace is returned.
					CASHelper.returnCASSessions(sessions);
					casSession = null;
				}
			}
			catch (IllegalStateException e) {
				logger.error(e.getMessage(), e);
			}

			returnMvaExecutor(ourTaskThread, theExecutor);

			// Reset thread name.
			NameHelper.restoreThreadName(ourTaskThread, oldThreadName);
			
			// Status 1 means failure and 0 success. Listeners are notified before the superclass
			// end-of-run handling.
			int statusCode = (getException() != null) ? 1 : 0;
			final TaskExecutionStatus status = new TaskExecutionStatus(ourTask,	statusCode, serverIdx, serverIdx);

			notifyAllScheduledTaskExecutionListeners(status);

			endOfRunNotification();
		}
	}
}
