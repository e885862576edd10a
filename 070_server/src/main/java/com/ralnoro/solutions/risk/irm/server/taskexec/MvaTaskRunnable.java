package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.appconfig.WorkspaceInfo;
import com.ralnoro.solutions.risk.irm.mid.security.Credentials;
import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.RemoteUtils;
import com.ralnoro.solutions.risk.irm.server.io.RuntimeIOException;
import com.ralnoro.solutions.risk.irm.server.io.SymbolicLink;
import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteIOException;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.GenericUrl;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.pooling.OutputPool;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaExportToJSONTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTaskLogErrorException;
import com.ralnoro.solutions.risk.irm.server.task.NodeValidationException;
import com.ralnoro.solutions.risk.irm.server.task.SelfContainedSourceCode;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Runs SAS tasks using an implementation of the MvaExecutionInterface as an
 * executor. Subclasses such as JavaInMvaTaskRunnable run other kinds of
 * tasks.
 */
public class MvaTaskRunnable extends TaskRunnable {

	private static final String RETRY_COUNT_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.retrycount";

	private static final String RETRY_SLEEP_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.retrysleep";

	private static final int DEFAULT_RETRY_COUNT = -1;

	private static final long DEFAULT_RETRY_SLEEP_PERIOD = 0L;

	private static final String RANK_MACRO_VARIABLE_NAME = "RANK";

	private static final int MACRO_INPUT_VALUE_IDX = 0;

	private static final int MACRO_OUTPUT_VALUE_IDX = 1;

	private static final int USERID_IDX = 0;

	private static final int USERPWD_IDX = 1;

	private static final int USERDOMAIN_IDX = 2;

	private static final int USER_CREDS_SIZE = 3;

	static private final Logger logger = LogManager
			.getLogger(MvaTaskRunnable.class);
	
	private static final String SCA_EXT = ".sca";

	private Boolean _defaultUsePercentInclude = null;

	/**
	 * Running task runnables by instance key (Long), then by task key
	 * (Long).
	 */
	private static Map<Long, Map<Long, MvaTaskRunnable>> _runablesByInstanceAndTaskKey = new HashMap<Long, Map<Long, MvaTaskRunnable>>();

	/**
	 * Should percent include be used to run the user SAS code.
	 */
	private boolean _usePercentInclude;

	/**
	 * The number of times the task has been retried.
	 */
	private int _retryCount = 0;

	/**
	 * The sleep period between retries, in milliseconds.
	 */
	private static long _retrySleepPeriodInMs = -1L;

	/**
	 * The maximum number of retries, <0 means infinite, 0 means no retries.
	 */
	private static Integer _retryCountLimit = null;

	JobFlowInstance _topInstance = null;

	/**
	 * The process id of the executor.
	 */
	private long _processId;

	/**
	 * Machine-readable execution status.
	 */
	private int _executionStatus = -1;

	/**
	 * The executor used to run the task.
	 */
	MvaExecutionInterface _theExecutor = null;

	/**
	 * The setup log lines.
	 */
	private Vector<String> _setupLogLines;

	/**
	 * The task submit log lines.
	 */
	private Vector<String> _taskLogLines;

	/**
	 * The tear down log lines.
	 */
	private Vector<String> _teardownLines;

	
	/**
	 * Map of all macro variables and values, values at index 0 hold the input
	 * value, values at index 1 hold the output value.
	 */
	private Map<String, String[]> _macroVariablesAndValues = new HashMap<String, String[]>();
	
	/**
	 * Map of all the classes interested in scheduled task execution status.
	 */
	private Set<ScheduledTaskExecutionStatusInterface> _executionListeners = new HashSet<ScheduledTaskExecutionStatusInterface>();

	/**
	 * The column names in the SAS code execution status data set.
	 */
	private static final String[] SAS_TEMP_COLUMNS = {
			"LIBNAME",
			"BASENAME",
			"EXT",
			"URL",
			"URLDESC",
			"IRMRC",
			"IRMNOBS",
			"EXCEP_NAME",
			"EXCEP_MSG",
			"MACRO_NAME",
			"MACRO_VALUE" };

	/**
	 * The data types of the columns in the SAS code execution status data set.
	 */
	private static final int[] SAS_TEMP_TYPES = { 1, 1, 1, 1, 1, 0, 0, 1, 1, 1,
			1 };

	/**
	 * Indicators if null values are permissible.
	 */
	private static final boolean[] SAS_NULLS_OK = { false, false, false, true,
			true, true, true, false, false, false, false };

	/**
	 * Constructor.
	 * 
	 * @param task
	 *            The MVA task that will be run.
	 * @param taskFinishListeners
	 *            The observers to notify when task is complete.
	 */
	public MvaTaskRunnable(MvaTask task, Observer[] taskFinishListeners) {
		super(task, taskFinishListeners);
		this._setupLogLines = new Vector<String>();
		this._taskLogLines = new Vector<String>();
		this._teardownLines = new Vector<String>();
		this._usePercentInclude = getUsePercentInclude(true);
	}

	/**
	 * Gets the retry count.
	 * 
	 * @return The retry count.
	 */
	private static synchronized int getRetryCountLimit() {
		// The limit is read once per JVM and cached in a static field. Changing the property later
		// has no effect.
		if (_retryCountLimit != null) {
			return _retryCountLimit.intValue();
		}

		String s = System.getProperty(RETRY_COUNT_PROP);
		if (s == null) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.noRetryLimitValue.fmt.txt",
					new Object[] { new Integer(DEFAULT_RETRY_COUNT) });
			logger.info(msg);
			_retryCountLimit = new Integer(DEFAULT_RETRY_COUNT);
			return _retryCountLimit.intValue();
		}

		try {
			_retryCountLimit = Integer.parseInt(s);
		} catch (NumberFormatException e) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.invalidRetryLimitValue.fmt.txt",
					new Object[] { s, new Integer(DEFAULT_RETRY_COUNT) });
			logger.warn(msg, e);
			_retryCountLimit = new Integer(DEFAULT_RETRY_COUNT);
		}
		return _retryCountLimit.intValue();
	}

	/**
	 * Gets the interval of sleep between task retries.
	 * 
	 * @return The interval of sleep between task retries.
	 */
	private static synchronized long getRetrySleepPeriod() {
		// -1 marks "not yet read". A negative value parsed from the property is stored but fails
		// this test, so the property is parsed again on the next call.
		if (_retrySleepPeriodInMs >= 0L) {
			return _retrySleepPeriodInMs;
		}

		String s = System.getProperty(RETRY_SLEEP_PROP);
		if (s == null) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.noRetrySleepValue.fmt.txt",
					new Object[] { new Long(DEFAULT_RETRY_SLEEP_PERIOD) });
			logger.info(msg);
			_retrySleepPeriodInMs = DEFAULT_RETRY_SLEEP_PERIOD;
			return _retrySleepPeriodInMs;
		}

		try {
			_retrySleepPeriodInMs = Long.parseLong(s);
		} catch (NumberFormatException e) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.invalidRetrySleepValue.fmt.txt",
					new Object[] { s, new Long(DEFAULT_RETRY_SLEEP_PERIOD) });
			logger.warn(msg, e);
			_retrySleepPeriodInMs = DEFAULT_RETRY_SLEEP_PERIOD;
		}
		return _retrySleepPeriodInMs;
	}

	/**
	 * Gets if the % include will be used to run the user code.
	 * 
	 * @param defaultIn
	 *            The default to use.
	 * @return If % include will be used to run the user code.
	 */
	private boolean getUsePercentInclude(boolean defaultIn) {
		// The value is cached in an instance field, so each new runnable reads the property once
		// when it is constructed.
		if (_defaultUsePercentInclude != null) {
			return _defaultUsePercentInclude.booleanValue();
		}

		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.usepercentinclude");
		if (s == null) {
			logger.debug("The property 'com.ralnoro.solutions.risk.irm.server.usepercentinclude"
					+ "' was not set, using default value=" + defaultIn);
			_defaultUsePercentInclude = new Boolean(defaultIn);
			return _defaultUsePercentInclude.booleanValue();
		}

		// Only true, t, yes and y (any case) turn percent include on, and only false, f, no and n
		// turn it off. Any other text uses defaultIn.
		if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("t")
				|| s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("y")) {
			logger.debug("The property 'com.ralnoro.solutions.risk.irm.server.usepercentinclude"
					+ "' was set to '" + s + "', percent include is on.");
			_defaultUsePercentInclude = new Boolean(true);
			return _defaultUsePercentInclude.booleanValue();
		}

		if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("f")
				|| s.equalsIgnoreCase("no") || s.equalsIgnoreCase("n")) {
			logger.debug("The property 'com.ralnoro.solutions.risk.irm.server.usepercentinclude"
					+ "' was set to '" + s + "', percent include is off.");
			_defaultUsePercentInclude = new Boolean(false);
			return _defaultUsePercentInclude.booleanValue();
		}

		logger.debug("The property 'com.ralnoro.solutions.risk.irm.server.usepercentinclude"
				+ "' had an unrecognized value '" + s + "', using default value="
				+ defaultIn);
		_defaultUsePercentInclude = new Boolean(defaultIn);
		return _defaultUsePercentInclude.booleanValue();
	}

	/**
	 * Is SAS code should be run with %INCLUDE.
	 * 
	 * @return If SAS code should be run with %INCLUDE.
	 */
	public boolean getUsePercentInclude() {
		return _usePercentInclude;
	}

	/**
	 * Is SAS code should be run with %INCLUDE on or off.
	 * 
	 * @param in
	 *            If SAS code should be run with %INCLUDE on or off.
	 */
	protected void setUsePercentInclude(boolean in) {
		this._usePercentInclude = in;
	}

	/**
	 * When a task runnable is running, add it to the list so it can be killed
	 * when a job flow is canceled.
	 * 
	 * @param theRunnable
	 *            The task runnable that is running.
	 */
	public void addRunningTask(MvaTaskRunnable theRunnable) {

		// This is called from borrowMvaExecutor while the lock on _runablesByInstanceAndTaskKey is
		// held. The map has no locking of its own.
		MvaTask theTask = (MvaTask) theRunnable.getTask();
		JobFlowInstance instance = getTopJobFlowInstance();
		if (instance == null) {
			logger.debug("Instance was null for task ID=\"" + theTask.getId()
					+ "\" (\"" + theTask.getName()
					+ "\", it will not be added to the list of tasks to kill.");
			return;
		}

		Long key = new Long(instance.getKey());

		if (logger.isDebugEnabled()) {
			String serverUUID = theRunnable.getServerUUID();
			logger.debug("Adding task runnable using server UUID: '" + serverUUID
					+ "' to the list of running tasks for instance key: "
					+ Long.toString(key.longValue()) + ".");
		}

		Map<Long, MvaTaskRunnable> runnablesByTaskKeyForThisInstance = _runablesByInstanceAndTaskKey
				.get(key);
		if (runnablesByTaskKeyForThisInstance == null) {
			runnablesByTaskKeyForThisInstance = new HashMap<Long, MvaTaskRunnable>();
			_runablesByInstanceAndTaskKey.put(key,
					runnablesByTaskKeyForThisInstance);
		}

		Long theTaskKey = new Long(theTask.getKey());
		runnablesByTaskKeyForThisInstance.put(theTaskKey, theRunnable);

		if (logger.isDebugEnabled()) {
			logger.debug("There is a total of: "
					+ Integer.toString(_runablesByInstanceAndTaskKey.size())
					+ " running tasks.");
		}

		return;
	}

	/**
	 * Gets the list of running task runnables. This method does not return a
	 * copy.
	 * 
	 * @return The list of running task runnables. This method does not return a
	 *         copy.
	 */
	public static Map<Long, Map<Long, MvaTaskRunnable>> getRunningTaskList() {
		// This hands out the live static map, not a copy. Callers that iterate it should lock on
		// the map, as getRunningTasks does.
		return _runablesByInstanceAndTaskKey;
	}

	/**
	 * Remove the given task runnables from the list of running runnables.
	 * 
	 * @param instanceKey
	 *            The job flow key of the task.
	 * @param theRunnables
	 *            The task runnables to stop tracking.
	 */
	public static void removeRunningTasks(long instanceKey,
			List<MvaTaskRunnable> theRunnables) {

		logger.debug("Removing running tasks for instance key: "
				+ Long.toString(instanceKey));

		try {
			Long key = new Long(instanceKey);
			Map<Long, MvaTaskRunnable> runnablesByTaskKeyForThisInstance = _runablesByInstanceAndTaskKey
					.get(key);
			if (runnablesByTaskKeyForThisInstance == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("There are no running tasks for instance key: "
							+ Long.toString(instanceKey) + ".");
				}
				return;
			}

			for (MvaTaskRunnable curRunnable : theRunnables) {

				MvaTask theTask = (MvaTask) curRunnable.getTask();

				if (logger.isDebugEnabled()) {
					String serverUUID = curRunnable.getServerUUID();
					logger.debug("Removing task runnable using server UUID: '" + serverUUID
							+ "' from the list of running tasks for instance key: "
							+ Long.toString(instanceKey) + ".");
				}

				Long theTaskKey = new Long(theTask.getKey());
				MvaTaskRunnable check = runnablesByTaskKeyForThisInstance
						.remove(theTaskKey);

				if (logger.isDebugEnabled() && check != null) {
					String serverUUID = check.getServerUUID();
					logger.debug("The runnable using server UUID: '" + serverUUID
							+ " was removed from the list of running tasks.");
				}

				// When the last task of an instance is removed, the instance entry is dropped too,
				// so getRunningTasks sees null rather than an empty map.
				if (runnablesByTaskKeyForThisInstance.size() <= 0) {
					_runablesByInstanceAndTaskKey.remove(key);
				}

				if (logger.isDebugEnabled()) {
					logger.debug("There is a total of: "
							+ Integer.toString(_runablesByInstanceAndTaskKey
									.size()) + " running processes.");
				}
			}
		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
		}

		return;
	}

	/**
	 * Gets the list of running task runnables for the given instance key.
	 * 
	 * @param instanceKey
	 *            The instance for which to return the running runnables.
	 * @param markToBeKilled
	 *            If true, the executor of each running runnable is marked to
	 *            be killed.
	 * @return The list of running task runnables for the given instance key.
	 */
	public static List<MvaTaskRunnable> getRunningTasks(long instanceKey,
			boolean markToBeKilled) {
		List<MvaTaskRunnable> out = new ArrayList<MvaTaskRunnable>();

		// This method can only be run by one thread
		synchronized (_runablesByInstanceAndTaskKey) {
			Long key = new Long(instanceKey);
			if (logger.isDebugEnabled()) {
				logger.debug("Getting the list of running server UUIDs for instance key: "
						+ Long.toString(instanceKey) + ".");
			}
			Map<Long, MvaTaskRunnable> runnablesByTaskKeyForThisInstance = _runablesByInstanceAndTaskKey
					.get(key);
			if (runnablesByTaskKeyForThisInstance == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("There are no running server ids for instance key: "
							+ Long.toString(instanceKey) + ".");
				}
				return out;
			}

			if (logger.isDebugEnabled()) {
				logger.debug("There is a total of: "
						+ Integer.toString(runnablesByTaskKeyForThisInstance
								.size())
						+ " running processes for instance key: "
						+ Long.toString(instanceKey) + ".");
			}

			// markExecutorToBeKilled does nothing for a runnable that holds no executor, so
			// runnables registered after a failed borrow are still returned but not marked.
			for (MvaTaskRunnable curRunnable : runnablesByTaskKeyForThisInstance.values()) {
				if (curRunnable == null) {
					continue;
				}

				if (markToBeKilled) {
					curRunnable.markExecutorToBeKilled();
				}

				out.add(curRunnable);
			}

			return out;
		}
	}

	/**
	 * @return true if the data object pooling service is enabled.
	 */
	private boolean isDataObjectPoolingOn() {
		ComputationServerEngine engine = ComputationServerEngine.getInstance();
		DataObjectPoolingService service = engine.getDataObjectPoolingService();
		return service.isEnabled();
	}

	/**
	 * Moves the task outputs to the pooled folder and links them back, if
	 * pooling is on and the task is poolable.
	 * 
	 * @param theTask
	 *            The task whose outputs will be moved and linked.
	 * @throws RuntimeIOException
	 * @throws IllegalStateException
	 */
	private void moveAndLinkOutputs(MvaTask theTask)
			throws RuntimeIOException, IllegalStateException {

		if (!isDataObjectPoolingOn() || !theTask.isPoolable()) {
			return;
		}

		logger.debug("Moving and linking outputs for task ID='" + theTask.getId()
				+ "' ('" + theTask.getName() + "')");

		String pooledFolder = SASHelper.getIRMPooledFolderPath(theTask);
		if (pooledFolder == null) {
			logger.debug("Pooled folder was null, no outputs for task ID='"
					+ theTask.getId() + "' ('" + theTask.getName()
					+ "') were moved or linked.");
			return;
		}

		List<String> filesToMove = OutputPool.getSortedOutputFiles(theTask);

		logger.debug("Moving and linking outputs for task ID='" + theTask.getId()
				+ "' ('" + theTask.getName() + "'). Files to move: "
				+ filesToMove + ". poolFolder: " + pooledFolder);
		SymbolicLink.moveAndLink(filesToMove, pooledFolder, true);
		logger.debug("Done moving and linking outputs for task ID='"
				+ theTask.getId() + "' ('" + theTask.getName()
				+ "'). Files to move: " + filesToMove + ". poolFolder: "
				+ pooledFolder);

		return;
	}

	/**
	 * Gets the log lines for this task runnable.
	 * 
	 * @param setupLines
	 *            Add the setup lines.
	 * @param taskLines
	 *            Add the task lines.
	 * @param teardownLines
	 *            Add the teardown lines.
	 * @return The log lines for this task runnable based on the limiting flags.
	 */
	public String[] getLogLines(boolean setupLines, boolean taskLines,
			boolean teardownLines) {
		String[] linesOut;

		int size = 0;

		if (setupLines && _setupLogLines != null) {
			logger.debug("Adding " + _setupLogLines.size()
					+ " setup lines to log output.");
			size += _setupLogLines.size();
		} else {
			logger.debug("No setup lines for log output.");
		}

		if (taskLines && _taskLogLines != null) {
			logger.debug("Adding " + _taskLogLines.size()
					+ " task lines to log output.");
			size += _taskLogLines.size();
		} else {
			logger.debug("No task lines for log output.");
		}

		if (teardownLines && _teardownLines != null) {
			logger.debug("Adding " + _teardownLines.size()
					+ " tear down lines to log output.");
			size += _teardownLines.size();
		} else {
			logger.debug("No tear down lines for log output.");
		}

		if (size <= 0) {
			logger.debug("No log lines to return.");
			return new String[0];
		}

		logger.debug("Returning " + size + " log lines.");

		// Two passes are made: the first sizes the array, and the second copies the setup, task
		// and teardown lines in that order.
		linesOut = new String[size];
		int cur = 0;
		if (setupLines && _setupLogLines != null) {
			for (int i = 0; i < _setupLogLines.size(); i++) {
				linesOut[cur++] = _setupLogLines.elementAt(i);
			}
		}

		if (taskLines && _taskLogLines != null) {
			for (int i = 0; i < _taskLogLines.size(); i++) {
				linesOut[cur++] = _taskLogLines.elementAt(i);
			}
		}

		if (teardownLines && _teardownLines != null) {
			for (int i = 0; i < _teardownLines.size(); i++) {
				linesOut[cur++] = _teardownLines.elementAt(i);
			}
		}

		return linesOut;
	}

	/**
	 * Gets the federated area ID of a task it's specified.
	 * 
	 * @param taskIn
	 *            The task to check.
	 * 
	 * @return The federated area ID as an String.
	 * @throws FileNotFoundException
	 */
	protected String getTaskFederatedAreaId(JobFlowTask taskIn)
			throws FileNotFoundException {
		String fedIdOut = taskIn.getFederatedAreaId();

		FederatedContent helper = MvaTaskThread.getFederatedContentHelper();

		// Internal tasks always run from the highest reference area, and this overwrites the area
		// id stored on the task.
		if (SASHelper.isInternalTask((MvaTask) taskIn)) {
			fedIdOut = helper.getHighestReferenceFederatedId();
			logger.debug("Returning highest reference id '"
					+ (fedIdOut == null ? "null" : fedIdOut) + "'.");
			taskIn.setFederatedAreaId(fedIdOut);
			return fedIdOut;
		}

		if (fedIdOut != null) {
			logger.debug("Returning federated id of task '" + fedIdOut + "'.");
			return fedIdOut;
		}

		String source = ((MvaTask) taskIn).getSasCodePath();
		logger.debug("Searching for federated id of task ID='" + taskIn.getId()
				+ "' ('" + taskIn.getName() + "') using '" + source + "'");
		FederatedAreaFile fedFile = helper.findTaskNodeFile(source);
		if (fedFile != null) {
			fedIdOut = fedFile.getFederatedID();
		}

		return fedIdOut;
	}

	/**
	 * Adds macro reset code when the federated area is not read only or has
	 * changed since the executor last ran.
	 * 
	 * @param newFaId
	 *            The new federated area ID.
	 * @param ourThread
	 *            The thread running the task.
	 * @param theExecutor
	 *            The executor running the task.
	 * @param taskIn
	 *            The task being run.
	 * @param codeList
	 *            The list of SAS code to add to.
	 * @throws FileNotFoundException
	 * @throws MvaExecutionException
	 */
	private void checkForNonReadOnlyFederatedAreaAndApply(String newFaId,
			MvaTaskThread ourThread, MvaExecutionInterface theExecutor, MvaTask taskIn, List<String> codeList) throws FileNotFoundException, MvaExecutionException {
		// check if it is ok to keep our compiled macros because it is a read
		// only FA
		FileVersionService service = ComputationServerEngine.getInstance()
				.getFileVersionService();
		FederatedContent fedHelper = MvaTaskThread.getFederatedContentHelper();
		boolean readonly = fedHelper.isReadOnlyFederatedArea(newFaId, service);
		String oldFaId = theExecutor.getFederatedAreaId();
		// An executor that has not yet run any area counts as a new area, so the macro reset code
		// is always added on its first use.
		boolean isNewFa = oldFaId == null ? true : !newFaId
				.equalsIgnoreCase(oldFaId);
		// Compiled macros are kept only when the area is read only and unchanged. Any other case
		// adds the macro reset code.
		if (readonly && !isNewFa) {
			logger.debug("No change to federated environment required for thread '"
					+ ourThread.getName() + "'.");
		} else {
			String msg = readonly ? " non read only"
					: " old";
			logger.debug("Removing old compiled macros for" + msg
					+ " federated environment" + ourThread.getName() + "'.");
			String[] nonReadOnlyCode = SASHelper.getMacroResetCode();
			SASHelper.accumulateSASCode(nonReadOnlyCode, taskIn, codeList);
		}

		return;
	}

	/**
	 * Gets the number of input or output libraries for an MVA task.
	 * 
	 * @param theTaskIn
	 *            MVA task to count the libraries used in the task
	 * @param inputs
	 *            Are we counting input or output libraries?
	 * 
	 * @return The number of input or output libraries.
	 */
	private int getLibraryCount(MvaTask theTaskIn, boolean inputs) {
		if (theTaskIn == null) {
			return 0;
		}

		Set<TaskData> data = inputs ? theTaskIn.getInputData() : theTaskIn
				.getOutputData();
		// A null data set counts as zero libraries.
		int count = data == null ? 0 : data.size();

		return count;
	}

	/**
	 * Updates the given macro variable name with the new value.
	 * 
	 * @param theTask
	 *            The owner of the macro variable.
	 * @param name
	 *            The name of the macro.
	 * @param newValue
	 *            The value of the macro.
	 * 
	 * @return The previous value of the macro if any, null means there was not
	 *         previous macro.
	 */
	private String updateMacroVariable(MvaTask theTask, String name,
			String newValue) {
		String prev = theTask.setMacroVariableValue(name, newValue);

		if (logger.isDebugEnabled()) {
			String logValue = prev == null ? "NULL" : prev;
			logger.debug("Updated macro variable defined on task ID='"
					+ theTask.getId() + "' ('" + theTask.getName() + "') from '"
					+ logValue + "' to '" + newValue + "'");
		}

		return prev;
	}

	/**
	 * Adds a SAS comment naming the executor to the code list.
	 * 
	 * @param theExecutor
	 *            The executor to name.
	 * @param codeList
	 *            Where the comment is added, can be null.
	 */
	private void addExecutorInformation(MvaExecutionInterface theExecutor,
			List<String> codeList) {
		if (codeList == null) {
			return;
		}

		StringBuffer buf = new StringBuffer();
		buf.append("/* Executor " + theExecutor.getName() + " ");
		buf.append("*/");
		codeList.add(buf.toString());
		return;
	}

	/**
	 * Executes the current task.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		run_local(null, true);
	}

	/**
	 * Adds code that clears the one time password macro variables.
	 * 
	 * @param sasCodeIn
	 *            Where the password clear code will be added.
	 */
	private void addOneTimePasswordClearCode(List<String> sasCodeIn) {
		sasCodeIn.add("PROC SQL;");
		sasCodeIn.add("  CREATE TABLE WORK.IRMMACROCLEAR AS SELECT * FROM SASHELP.VMACRO WHERE NAME LIKE 'IRM_USER_PASSWORD_%';");
		sasCodeIn.add("QUIT;");

		sasCodeIn.add("DATA _NULL_;");
		sasCodeIn.add("  SET WORK.IRMMACROCLEAR;");
		sasCodeIn.add("  CALL SYMPUTX(TRIM(NAME), '');");
		sasCodeIn.add("RUN;");
		sasCodeIn.add("PROC SQL;");
		sasCodeIn.add("  DROP TABLE WORK.IRMMACROCLEAR;");
		sasCodeIn.add("QUIT;");

		return;
	}

	/**
	 * Checks the task if the instance root path should be made available as a
	 * SAS variable. The path is added when the task has a generic library
	 * output and is derived from the task log file path.
	 * 
	 * @param theTask
	 *            The task to check.
	 * @param sasCodeIn
	 *            Where the instance root path will be put.
	 * @return The instance root path or null if it cannot be determined
	 */
	private String addInstanceeRootPathMacro(MvaTask theTask,
			List<String> sasCodeIn) {

		logger.debug("Checking Task ID='" + theTask.getId() + "' ('"
				+ theTask.getName() + "') require instance root folder.");

		boolean genericOutputFound = false;
		Set<TaskData> outputs = theTask.getOutputData();
		if (outputs == null || outputs.size() <= 0) {
			logger.debug("Task ID='" + theTask.getId() + "' ('"
					+ theTask.getName()
					+ "') has no outputs so it does not require instance root folder.");
			return null;
		}

		for (TaskData curOutput : outputs) {
			if (curOutput == null) {
				continue;
			}

			if (curOutput.isLibrefValid()) {
				logger.debug("Output task data '"
						+ curOutput.getName()
						+ "' is a generic library so the instance root folder will be added.");
				genericOutputFound = true;
				break;
			}
		}

		if (!genericOutputFound) {
			logger.debug("Task ID='"
					+ theTask.getId()
					+ "' ('"
					+ theTask.getName()
					+ "') has no generic outputs so it does not require instance root folder.");
			return null;
		}

		String logPath = IOUtils.normalizePath(theTask.getLogFile());
		if (logPath == null) {
			logger.debug("Task ID='"
					+ theTask.getId()
					+ "' ('"
					+ theTask.getName()
					+ "') has no log file path so the instance root folder will not be added.");
			return null;
		}

		String logFileName = IOUtils.getStringAfterLastSlash(logPath);
		if (logFileName == null) {
			logger.debug("Could not determine instance path for Task ID='"
					+ theTask.getId() + "' ('" + theTask.getName()
					+ "') using log file path '" + logPath
					+ "' so the instance root folder will not be added.");
			return null;
		}

		// This finds the index of the slash before the log file name. For "/r/inst/logs/task.log"
		// (length 21) with name "task.log" (length 8), idx = 21 - 8 - 1 = 12, giving the root
		// "/r/inst/logs". A path like "/task.log" gives idx 0, which is rejected.
		int idx = (logPath.length() - logFileName.length()) - 1;
		if (idx < 1 || idx >= logPath.length()) {
			logger.debug("Could not determine instance path for Task ID='"
					+ theTask.getId() + "' ('" + theTask.getName()
					+ "') using log file path '" + logPath
					+ "' so the instance root folder will not be added.");
			logger.debug("Calculated root index=" + Integer.toString(idx));
			return null;
		}

		String instanceRoot = logPath.substring(0, idx);
		instanceRoot = IOUtils.normalizePath(instanceRoot);

		logger.debug("Using instance root path of '" + instanceRoot
				+ "' for Task ID='" + theTask.getId() + "' ('"
				+ theTask.getName() + "').");

		sasCodeIn.add("DATA _NULL_;");
		// The root is placed inside single quotes without escaping, so a path that contains a
		// single quote would break this DATA step.
		sasCodeIn.add("  CALL SYMPUTX('IRM_INSTANCE_FOLDER_ROOT', '"
				+ instanceRoot + "');");
		sasCodeIn.add("RUN;");

		return instanceRoot;
	}

	/**
	 * Gets the federated area user if any
	 * 
	 * @param faId
	 *            The federated area to check.
	 * @return The federated area user if any, null means the federated area is
	 *         not a personal FA.
	 */
	private String getFederatedAreaUser(String faId) {

		FileVersionService service = ComputationServerEngine.getInstance()
				.getFileVersionService();
		FederatedArea fa = service.getFederatedArea(faId);
		String user = fa.getUserName();
		return user;

	}

	/**
	 * Adds code to start source code analysis.
	 * 
	 * @param codeLines
	 *            Where the SAS code should be added.
	 * @param scaFilePath
	 *            The file the analysis is recorded to.
	 */
	private void addSCAStartCode(List<String> codeLines, String scaFilePath) {
		codeLines.add("PROC SCAPROC; RECORD '" + scaFilePath + "' EXPANDMACROS; RUN;");
		return;
	}

	/**
	 * Adds code to stop source code analysis and write the file.
	 * 
	 * @param codeLines
	 *            Where the SAS code should be added.
	 */
	private void addSCAEndCode(List<String> codeLines) {
		codeLines.add("PROC SCAPROC; WRITE; RUN;");
		return;
	}

	/**
	 * Gets the source code analysis file path for the given task, derived from
	 * the task log file path.
	 * 
	 * @param theTask
	 *            The task to check.
	 * @return The source code analysis file path for the given task.
	 * @throws IOException
	 */
	private String getSourceCodeAnalysisFilePath(MvaTask theTask) throws IOException {
		
		String theLogFilePath = IOUtils.normalizePath(theTask.getLogFile());
		String scaFilePath = IOUtils.getStringBeforeLastDot(theLogFilePath) + SCA_EXT;	
		logger.debug("Using path '" + scaFilePath + "' for source code analyis file path.");
		
		return scaFilePath;
	}

	/**
	 * Gets the SCA value to use.
	 * @param propName The name of the property to get the value from.
	 * 
	 * @param defaultValue The default value to return if the property is not set.
	 * @return The SCA value, -1 means off, 0 info, 1 warn, 2 error.
	 */
	private int getSCAIntegerProperty(String propName, int defaultValue) {
		String s = System.getProperty(propName);
		if (s == null) {
			if (logger.isTraceEnabled()) {
				logger.trace("Returning value=" + Integer.toString(defaultValue) + " for SCA level, because property '" + propName + "' is not set.");
			}
			return defaultValue;
		}
		
		int out = defaultValue;
		s = s.trim();
		// Maps the property text to a level: "warn" or "true" gives 1, "false" gives -1, "info"
		// gives 0 and "error" gives 2. Any other text keeps the default.
		if (s.equalsIgnoreCase("warn") 
		|| s.equalsIgnoreCase("true") ) {
			out = 1;
		}
		else if (s.equalsIgnoreCase("false")) {
			out = -1;
		}
		else if (s.equalsIgnoreCase("info")) {
			out = 0;
		}
		else if( s.equalsIgnoreCase("error")) {
			out = 2;
		}
		
		if (logger.isTraceEnabled()) {
			logger.trace("Returning value=" + Integer.toString(out) + " for SCA level for property '" + propName + "'.");
		}
		
		return out;
	}

	/**
	 * Gets the source code analysis level for the task. Internal tasks and
	 * tasks for which analysis is not turned on return -1 (off). Tasks running
	 * from a personal FA use the general level, other tasks use the level set
	 * for all federated areas or for the task's federated area.
	 * 
	 * @param theTask
	 *            The task to check.
	 * @param taskFAId
	 *            The federated area ID the task will be run from.
	 * @param isPersonalFA
	 *            If the task is running from a personal FA.
	 * 
	 * @return The source code analysis level, -1 means off.
	 */
	private int getRunSourceCodeAnalysisForThisTask(MvaTask theTask,
			String taskFAId, boolean isPersonalFA) {

		if(SASHelper.isInternalTask(theTask)) {
			logger.debug("Source code analysis is turned off for internal tasks.");
			return -1;
		}
		
		// first check if node verification is turned on at all
		int out = getSCAIntegerProperty("com.ralnoro.solutions.risk.irm.server.taskexec.runnodeanalysis", -1);
		if(out == -1 ) {
			logger.debug("Source code analysis is turned off for all tasks.");		
			return out;
		}
		
		// Tasks from a personal area use the general level directly and skip the per-area
		// settings.
		if(isPersonalFA) {
			logger.debug("Source code analysis is level " + Integer.toString(out) + 
					" for task ID='" + theTask.getId() + "' ('" + theTask.getName() + 
					"') because it is running from a perosnal FA.");			
			return out;
		}
		
		// check if general criteria set
		String scaAllProp = "com.ralnoro.solutions.risk.irm.server.taskexec.runnodeanalysis.fa.*";
		String s = System.getProperty(scaAllProp);
		if(s != null) {
			// only execute SCA on standard FA
			if(taskFAId.startsWith("0.")==true) {
				out = -1;
			}
			else {
				out = getSCAIntegerProperty(scaAllProp, -1);
			}
			if(out != -1 && logger.isDebugEnabled()) {
				logger.debug("Source code analysis level is " + Integer.toString(out) + " for all federated areas.");
			}
			
			return out;
		}
		
		String scaFAProp = "com.ralnoro.solutions.risk.irm.server.taskexec.runnodeanalysis.fa." + taskFAId;
		out = getSCAIntegerProperty(scaFAProp, -1);
		if(out != -1 && logger.isDebugEnabled()) {
			logger.debug("Source code analysis is on for task ID='" + 
					theTask.getId() + "' ('" + theTask.getName() + 
					"')");
		}		
		
		return out;
		
	}

	/**
	 * Gets the data property name.
	 * 
	 * @param dpIn
	 *            The data property to get the name of.
	 * @return The name of the data property.
	 */
	private String getDataPropertyName(DataProperty dpIn) {
		if (dpIn == null) {
			logger.debug("Data property is null.");
			return null;
		}

		String propName = dpIn.getName() == null ? null : dpIn.getName().trim();
		if (propName == null) {
			logger.debug("Data property name is null.");
			return null;
		}

		int equalsSignIdx = propName.indexOf('=');
		// An equals sign at index 0 is treated as no separator, so the whole trimmed text is the
		// name and the value is "".
		if (equalsSignIdx <= 0) {
			logger.debug("Data property name='" + propName
					+ "' has no equals sign.");
			return propName;
		}

		if (equalsSignIdx >= (propName.length() - 1)) {
			logger.debug("Data property name='" + propName
					+ "' has no value after the equials sign.");
			// equalsSignIdx is always below the length here, so this keeps it unchanged. For
			// "irm_tgt=", the name is "irm_tgt".
			equalsSignIdx = equalsSignIdx > propName.length() ? propName
					.length() - 1 : equalsSignIdx;
		}

		propName = propName.substring(0, equalsSignIdx);
		logger.debug("Returning data property name '" + propName + "'.");
		return propName;
	}

	/**
	 * Gets the value of the given property.
	 * 
	 * @param dpIn
	 *            The data property to get the value of.
	 * @return The value of the given property.
	 */
	private String getDataPropertyValue(DataProperty dpIn) {
		if (dpIn == null) {
			logger.debug("Data property is null.");
			return null;
		}

		String propName = dpIn.getName() == null ? null : dpIn.getName().trim();
		if (propName == null) {
			logger.debug("Data property name is null.");
			return null;
		}

		int equalsSignIdx = propName.indexOf('=');
		if (equalsSignIdx <= 0) {
			logger.debug("Data property name='" + propName
					+ "' has no equals sign, returning empty value.");
			return "";
		}

		if (equalsSignIdx >= (propName.length() - 1)) {
			logger.debug("Data property name='" + propName
					+ "' has no value after the equials sign, "
					+ "returning empty value.");
			return "";
		}

		// For "irm_tgt=expire_with_task", the value is "expire_with_task", trimmed.
		String propValue = propName.substring(equalsSignIdx + 1);
		propValue = propValue.trim();
		logger.debug("Returning data property value '" + propValue + "'.");
		return propValue;
	}

	/**
	 * Gets the value of the irm_tgt data property.
	 * 
	 * @param taskIn
	 *            The owning task to get the property value from.
	 * @return The value of the irm_tgt data property, null if not found.
	 */
	private String getTGTPropertyValue(JobFlowTask taskIn) {

		String propValue = null;
		Map<String, DataProperty> dataProperties = taskIn.getProperties();

		if (dataProperties == null) {
			logger.debug("Task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName()
					+ "') data properties are null, cannot check TGT property.");
			return null;
		}

		for (String curKey : dataProperties.keySet()) {
			if (curKey == null) {
				continue;
			}

			DataProperty dp = dataProperties.get(curKey);
			if (dp == null) {
				logger.debug("Data property for key '" + curKey
						+ "' is null.");
				continue;
			}

			String propName = getDataPropertyName(dp);
			if (propName == null) {
				logger.debug("Property Id for key '" + curKey
						+ "' is null.");
				continue;
			}

			logger.debug("Processing data property '" + propName + "'.");

			// The match is case-sensitive, and only the first matching property in the map's
			// iteration order is used.
			if (propName.equals("irm_tgt")) {
				logger.debug("Found TGT data property for key '" + curKey
						+ "', prop name='" + propName + "'.");
				propValue = getDataPropertyValue(dp);
				break;
			}
		}

		if (logger.isDebugEnabled()) {
			String value = propValue == null ? "null" : propValue;
			logger.debug("Returning TGT property value '" + value + "'");
		}

		return propValue;
	}

	/**
	 * Gets a UserInfo object for the creator of the job run. The method first
	 * trys to get the name using _topInstance.getCreatedBy() and then trys to
	 * get an user info object using _topInstance.getCreatedById().
	 * 
	 * @param taskIn
	 *            The task to run.
	 * @param topInstanceIn
	 *            The root flow instance.
	 * 
	 * @return A UserInfo object for the creator of the job run. The method first
	 *         trys to get the name using _topInstance.getCreatedBy() and then
	 *         trys to get an user info object using
	 *         _topInstance.getCreatedById().
	 */
	private UserInfo getUserInfo(JobFlowTask taskIn,
			JobFlowInstance topInstanceIn) {
		if (topInstanceIn == null) {
			logger.debug("Task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName()
					+ "') top level instance is null, cannot get user context.");
			return null;
		}

		String loggedInUserName = _topInstance.getCreatedBy();
		String loggedInUserId = _topInstance.getCreatedById();
		if (loggedInUserName == null && loggedInUserId == null) {
			logger.debug("Both created by user name and created by id are null, "
					+ "cannot get user info.");
			return null;
		}

		// get the UserInfo object
		UserInfo userInfo = null;
		if (loggedInUserName != null) {
			logger.debug("Trying to get user info using created by name '"
					+ loggedInUserName + "'.");
			userInfo = UserManager.getInstance().getUser(loggedInUserName);
			if (logger.isDebugEnabled() && userInfo != null) {
				logger.debug("Found user info using created by user name '"
						+ loggedInUserName + "'.");
			}
		}

		if (userInfo == null && loggedInUserId == null) {
			logger.debug("Created by id is null, " + "cannot get user info.");
			return null;
		}

		if (userInfo == null) {
			logger.debug("Trying to get user info using created by id '"
					+ loggedInUserId + "'.");
			userInfo = UserManager.getInstance().getUser(loggedInUserId);
			if (logger.isDebugEnabled() && userInfo != null) {
				logger.debug("Found user info using created by user id '"
						+ loggedInUserId + "'.");
			}
		}

		if (userInfo == null) {
			logger.debug("Could not get user information for user '"
					+ loggedInUserId + "'.");
			return null;
		}

		return userInfo;
	}

	/**
	 * Retrieves an user password value from the security helper.
	 * 
	 * @param userid
	 *            The user id who's password will be retrieved.
	 * @param userCtx
	 *            The user context whose ticket will be passed to the security
	 *            helper.
	 * @return The password value for the userid.
	 */
	private String trySecurityHelperCredentials(String userid,
			UserContextInterface userCtx) {
		List<Credentials> creds = SecurityHelper.getUserCredentials(userCtx);

		if (creds == null || creds.size() <= 0) {
			logger.debug("No credentials returned from security helper, "
					+ "cannot return credential.");
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.noTgtUserCredentials.fmt.txt", userid);
			logger.error(msg);
			return null;
		}

		int idx = userid.indexOf('\\');
		boolean removeBackSlash = idx < 0;
		idx = userid.indexOf('@');
		boolean removeAtSign = idx < 0;

		// try the security helper
		logger.debug("A total of " + Integer.toString(creds.size())
				+ " security helper credentials to try.");
		String pwd = null;
		for (Credentials curCreds : creds) {
			if (curCreds == null) {
				continue;
			}

			String credUserId = curCreds.getUserId();
			if (credUserId == null) {
				continue;
			}

			logger.debug("Checking userid '" + credUserId + "' from security helper.");

			if (removeBackSlash) {
				idx = credUserId.indexOf('\\');
				// idx > 0 means a leading backslash or "@" is left in place. Only a separator
				// after at least one character is treated as a domain split.
				if (idx > 0) {
					logger.debug("Removing \\ from '" + credUserId
							+ "' ast index=" + Integer.toString(idx));
					credUserId = credUserId.substring(idx + 1);
				}
			}

			if (removeAtSign) {
				idx = credUserId.indexOf('@');
				if (idx > 0) {
					logger.debug("Removing @ from '" + credUserId
							+ "' ast index=" + Integer.toString(idx));
					credUserId = credUserId.substring(0, idx);
				}
			}

			logger.debug("Checking to see if userid '" + credUserId
					+ "' matches the input userid '" + userid + "'");

			if (credUserId.equals(userid)) {
				// matched userid, take its password
				pwd = curCreds.getPassword();
				break;
			}

			logger.debug("User id '" + credUserId
					+ "' does not match '" + userid + "', skipping.");
		}

		if (logger.isDebugEnabled()) {
			if (pwd == null) {
				logger.debug("Could not find credential for '" + userid
						+ "' using security helper.");
			} else {
				logger.debug("Found credential for '" + userid
						+ "' using security helper.");
			}
		}

		return pwd;
	}

	/**
	 * Gets the domain fix setting; the default is tgt_domain_swap on Windows
	 * and tgt_domain_leave otherwise.
	 * 
	 * @return The domain fix setting.
	 */
	private String getFixDomainSetting() {
		
		boolean isWindows = RemoteUtils.isWindows();
		String out = System.getProperty("com.ralnoro.solutions.risk.irm.server.fixdomain");
		if (out == null) {
			if(isWindows) {
				out = "tgt_domain_swap";
			}
			else {
				out = "tgt_domain_leave";				
			}
			logger
					.debug("Returning default value: '"
							+ out
							+ "' for '"
							+ "com.ralnoro.solutions.risk.irm.server.fixdomain"
							+ "'.");
			return out;
		}

		out = out.trim();
		if (out.equalsIgnoreCase("tgt_domain_leave")) {
			out = "tgt_domain_leave";
		} else if (out.equalsIgnoreCase("tgt_domain_swap")) {
			out = "tgt_domain_swap";
		} else if (out.equalsIgnoreCase("tgt_domain_remove")) {
			out = "tgt_domain_remove";
		} else {
			logger.debug("Invlaid value '" + out + "' specified for '"
					+ "com.ralnoro.solutions.risk.irm.server.fixdomain");
			if(isWindows) {
				out = "tgt_domain_swap";
			}
			else {
				out = "tgt_domain_leave";				
			}
		}

		logger.debug("Returning '" + out + "' for property '"
				+ "com.ralnoro.solutions.risk.irm.server.fixdomain" + "'.");
		return out;
	}

	/**
	 * Rewrites a user id of the form user@domain according to the domain fix
	 * setting: swapped to domain\\user, reduced to user, or left unchanged.
	 * 
	 * @param userid
	 *            The value to fix.
	 * @return The user id.
	 */
	private String fixDomain(String userid) {
		String userIdOut = userid;
		String fixDomainSetting = getFixDomainSetting();
		if (userid == null || fixDomainSetting.equals("tgt_domain_leave")) {
			return userid;
		}

		userIdOut = userid.trim();
		if (userIdOut.length() <= 0) {
			return userid;
		}

		int atIdx = userIdOut.indexOf('@');
		// The id is left unchanged unless there is at least one character on each side of "@". So
		// "@dom" and "user1@" pass through as they are.
		if (atIdx <= 0 || atIdx >= (userIdOut.length() - 1)) {
			logger.debug("User id '" + userid + "' contains no @, "
					+ "returning userid unchanged.");
			return userid;
		}

		String userPart = userIdOut.substring(0, atIdx);
		String domainPart = userIdOut.substring(atIdx + 1);

		if (fixDomainSetting.equals("tgt_domain_swap")) {
			userIdOut = domainPart + "\\" + userPart;
		} else {
			userIdOut = userPart;
		}

		logger.debug("Returning userid '" + userIdOut + "' for input '" + userid
				+ "'.");

		return userIdOut;
	}

	/**
	 * Gets the user credentials for the user.
	 * 
	 * @param userInfo
	 *            The user to get credentials for.
	 * @return The user credentials for the users.
	 */
	private String[] getCredentials(UserInfo userInfo) {
		String[] credsOut = null;

		if (userInfo == null) {
			logger.debug("User info is null, cannot return credential.");
			String msg = ServerLocaleHelper.getMessage("irm.server.error.noUserIdTgtCredentials.txt");
			logger.error(msg);

			return null;
		}

		String userid = userInfo.getId();
		if (userid == null) {
			logger.debug("No userid in user info, cannot return credential.");
			String msg = ServerLocaleHelper.getMessage("irm.server.error.noUserIdTgtCredentials.txt");
			logger.error(msg);
			return null;
		}

		// The domain fix is applied before any password lookup, so every credential source below
		// is matched against the rewritten id.
		userid = fixDomain(userid);

		String domain = userInfo.getDomain();

		// try several different methods to find a password
		boolean triedSecurityHelper = false;
		UserContextInterface userCtx = null;
		try {

			// try password stored on user info object
			logger.debug("Trying user info for credentials.");
			String pwd = userInfo.getPassword();
			// A password that is blank after trimming counts as missing, so the lookup falls
			// through to the next source.
			pwd = pwd == null ? null : pwd.trim().length() <= 0 ? null : pwd;
			if (pwd != null) {
				logger.debug("Found credential using user info for userid '"
						+ userid + "'");
				credsOut = new String[USER_CREDS_SIZE];
				credsOut[USERID_IDX] = userid;
				credsOut[USERPWD_IDX] = pwd;
				credsOut[USERDOMAIN_IDX] = domain;

				return credsOut;
			}

			// try getting user context
			logger.debug("Trying call back handler for credentials.");
			userCtx = userInfo.getUserContext();
			if (userCtx == null) {
				logger.debug("User context was null for userid '" + userid
						+ "'.");
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.noTgtUserCredentials.fmt.txt", userid);
				logger.error(msg);
				return null;
			}

			// try getting from the call back handler itself
			pwd = UserInfo.getPasswordFromLoginCallbackHandler(userCtx);
			if (pwd != null) {
				logger.debug("Found credential using handler for userid '"
						+ userid + "'");
				credsOut = new String[USER_CREDS_SIZE];
				credsOut[USERID_IDX] = userid;
				credsOut[USERPWD_IDX] = pwd;
				credsOut[USERDOMAIN_IDX] = domain;
				return credsOut;
			}

			// try stashed password
			logger.debug("Trying stashed password for credentials.");
			pwd = userInfo.getContextPassword();
			if (pwd != null) {
				logger.debug("Found credential from stashed handler for userid '"
						+ userid + "'");
				credsOut = new String[USER_CREDS_SIZE];
				credsOut[USERID_IDX] = userid;
				credsOut[USERPWD_IDX] = pwd;
				credsOut[USERDOMAIN_IDX] = domain;
				return credsOut;
			}

			// try the security helper
			logger.debug("Trying security helper for credentials.");
			triedSecurityHelper = true;
			pwd = trySecurityHelperCredentials(userid, userCtx);
			if (pwd != null) {
				credsOut = new String[USER_CREDS_SIZE];
				credsOut[USERID_IDX] = userid;
				credsOut[USERPWD_IDX] = pwd;
				credsOut[USERDOMAIN_IDX] = domain;
				return credsOut;
			}

			if(pwd != null){
				return credsOut;
			}

			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.noTgtUserCredentials.fmt.txt", userid);
			logger.error(msg);
			return null;

		} catch (Throwable e) {
			if (triedSecurityHelper) {
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.noTgtUserCredentials.fmt.txt", userid);
				logger.error(msg, e);
				return null;
			}

			logger.debug("Throwable caught, trying security helper.", e);

			// try the security helper
			logger.debug("Trying security helper for credentials.");
			// The user context may already have been fetched before the throw; it is fetched only
			// if it is still null.
			userCtx = userCtx != null ? userCtx : userInfo.getUserContext();
			if (userCtx == null) {
				logger.debug("User context was null for userid '" + userid
						+ "'.");
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.noTgtUserCredentials.fmt.txt", userid);
				logger.error(msg);
				return null;
			}

			String pwd = trySecurityHelperCredentials(userid, userCtx);
			if (pwd == null) {
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.noTgtUserCredentials.fmt.txt", userid);
				logger.error(msg, e);
				return null;
			}

			credsOut = new String[USER_CREDS_SIZE];
			credsOut[USERID_IDX] = userid;
			credsOut[USERPWD_IDX] = pwd;
			credsOut[USERDOMAIN_IDX] = domain;

			return credsOut;
		}

	}

	/**
	 * Checks if the current task has input views and if so would make the
	 * data of the other tasks in the instance available to it. This method
	 * will not make any changes if the task is an internal JSON export task or
	 * is not part of an instance. View processing is currently bypassed.
	 * 
	 * @param topInstance
	 *            The parent job flow instance of the task.
	 * @param taskIn
	 *            The task which will be run.
	 * @return The number of input and output tables added, default is zero.
	 */
	private int addViewInstantiationInputs(JobFlowInstance topInstance,
			MvaTask taskIn) {

		logger.debug("Checking if task ID='" + taskIn.getId() + "' ('"
				+ taskIn.getName() + "') " + "has views that require additonal "
				+ "libraries.");

		// do not bring in any views if not part of an instance
		if (topInstance == null) {
			logger.debug("The task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName() + "') " + "does not need view setup "
					+ "since it not part of an instance.");
			return 0;
		}

		// do not bring in any views if the task is
		// JSON exporter
		if (taskIn instanceof MvaExportToJSONTask) {
			logger.debug("The task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName() + "') " + "does not need view setup "
					+ "since it is an internal JSON export task.");
			return 0;
		}

		// determine if the current task has a view for an input
		boolean hasInputViews = false;
		Set<TaskData> inputData = taskIn.getInputData();
		Map<Long, TaskData> keyToTaskData = new HashMap<Long, TaskData>();
		if (inputData != null && inputData.size() > 0) {
			logger.debug("Checking task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName() + "') with "
					+ Integer.toString(inputData.size()) + " "
					+ "input(s) has any views.");
			for (TaskData curInputData : inputData) {
				if (curInputData == null) {
					continue;
				}

				// we always want the complete key list
				Long dataObjKey = new Long(curInputData.getDataObjKey());
				keyToTaskData.put(dataObjKey, curInputData);

				// skip collections
				if (curInputData.isCollection()) {
					logger.debug("The task input '" + curInputData.getName()
							+ "') " + "is a collection, skipping view " + "check.");
					continue;
				}

				// compare the extension in lower case
				String ext = curInputData.getExtension();
				ext = ext == null ? null : ext.toLowerCase();
				boolean inputIsView = ext != null
						&& ext.equals("sas7bvew");

				logger.debug("The task input '" + curInputData.getName()
						+ "') " + "has view=" + Boolean.toString(inputIsView)
						+ ".");

				// Once one view input is found, the flag stays true. The loop still runs to the
				// end so keyToTaskData gets every input key.
				hasInputViews = hasInputViews ? hasInputViews : inputIsView;
			}
		}

		// no views for inputs, no need for any work in this method
		if (!hasInputViews) {
			logger.debug("Task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName() + "') " + "does not have input views.");
			return 0;
		}

		// Always bypass view processing
		logger.debug("Task ID='" + taskIn.getId() + "' ('"
				+ taskIn.getName() + "') " + "bypass view processing on adding inputs.");
		boolean bypass = true;
		if ( bypass ) {
			return 0;
		}

		Set<TaskData> outputData = taskIn.getOutputData();
		if (outputData != null && outputData.size() > 0) {
			logger.debug("Adding " + Integer.toString(outputData.size())
					+ " output(s) to map on task data.");
			for (TaskData curOutData : outputData) {
				if (curOutData == null) {
					continue;
				}

				// we always want the complete key list
				Long dataObjKey = curOutData.getDataObjKey();
				keyToTaskData.put(dataObjKey, curOutData);
			}
		}

		logger.debug("Task ID='" + taskIn.getId() + "' ('"
				+ taskIn.getName() + "') " + "has input views.");

		// add all input and ouput libraries

		int nAdded = 0;
		List<JobFlowTask> alltasks = topInstance.getAllTasks();
		Set<Long> addedDataObjectKeys = new HashSet<Long>();
		if (alltasks != null && alltasks.size() > 0) {
			logger.debug("Task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName() + "') " + "instance has "
					+ Integer.toString(alltasks.size()) + " total task(s).");
			for (JobFlowTask curTask : alltasks) {

				if (curTask == null) {
					continue;
				}

				long taskKey = curTask.getKey();
				if (taskKey == taskIn.getKey()) {
					logger.debug("Skiping task ID='" + taskIn.getId() + "' ('"
							+ taskIn.getName() + "') "
							+ "because it is the current task.");
					continue;
				}

				// add any inputs which are not on the current task
				Set<TaskData> thisTaskInputs = curTask.getInputData();
				if (thisTaskInputs != null && thisTaskInputs.size() > 0) {
					for (TaskData curInput : thisTaskInputs) {
						if (curInput == null) {
							continue;
						}

						Long dataObjKey = new Long(curInput.getDataObjKey());

						// check if already added, skip if it is
						if (keyToTaskData.containsKey(dataObjKey)) {
							logger.debug("Input '" + curInput.getName()
									+ "' is already declared on the task.");
							continue;
						}

						// only include the base partition and skip others
						if (curInput.isPartition()) {
							logger.debug("Skipping adding partitioned input '"
									+ curInput.getName() + "'");
							continue;
						}

						// check if this input has already been added
						if (addedDataObjectKeys.contains(dataObjKey)) {
							logger.debug("Input '" + curInput.getName()
									+ "' has already been added.");
							continue;
						}

						logger.debug("Adding input '" + curInput.getName()
								+ "' " + "to the inputs for this task.");

						TaskData clonedInput = curInput.clone();
						taskIn.addAdditionalInput(clonedInput.hashCode());
						taskIn.addInputData(clonedInput);
						addedDataObjectKeys.add(dataObjKey);
						nAdded++;
					}
				}

				// add any outputs which are not on the current task
				Set<TaskData> thisTaskOutputs = curTask.getOutputData();
				if (thisTaskOutputs != null && thisTaskOutputs.size() > 0) {
					for (TaskData curOutput : thisTaskOutputs) {
						if (curOutput == null) {
							continue;
						}

						Long dataObjKey = new Long(curOutput.getDataObjKey());

						// check if already added, skip if it is
						if (keyToTaskData.containsKey(dataObjKey)) {
							logger.debug("Output '" + curOutput.getName() + "' "
									+ "is already declared on the task.");
							continue;
						}

						// only include the base partition and skip others
						if (curOutput.isPartition()) {
							logger.debug("Skipping adding partitioned output '"
									+ curOutput.getName() + "'");
							continue;
						}

						// check if this output has already been added
						if (addedDataObjectKeys.contains(dataObjKey)) {
							logger.debug("Output '" + curOutput.getName()
									+ "' has already been added.");
							continue;
						}

						logger.debug("Adding output '" + curOutput.getName()
								+ "' to the inputs for this task.");

						TaskData clonedOutput = curOutput.clone();
						taskIn.addAdditionalInput(clonedOutput.hashCode());
						taskIn.addInputData(clonedOutput);
						addedDataObjectKeys.add(dataObjKey);
						nAdded++;
					}
				}
			}
		}

		return nAdded;
	}

	private void run_local(Integer scheduledIndex, boolean inOuterCall) {

		long startTime = System.currentTimeMillis();
		boolean retry = false;
		String startMsg = null;

		MvaTask theTask = (MvaTask) getTask();
		MvaTaskThread ourTaskThread = (MvaTaskThread) Thread.currentThread();

		// keep track of how many times the current thread has been called
		NameHelper.updateRunCount(ourTaskThread, theTask, MvaTaskThread
				.getRunCounter());

		String oldThreadName = NameHelper.changeThreadNameByTask(
				ourTaskThread, theTask);

		FederatedContent helper = null;
		TaskSchedulerInterface scheduler = null;

		int serverIdx = 0;
		String hostname = "";
		String taskFAId = null;
		boolean isPersonalFA = false;
		String scaFilePath = null;
		int SCAlevel = -1;
		_topInstance = getTopJobFlowInstance();
		long processIdUsed = (long) 0;
		String serverUUID = "";
		String instanceRoot = null;
		String curWorkLibraryPath = null;
		FileVersionService service = ComputationServerEngine.getInstance()
				.getFileVersionService();
		String taskTgt = null;
		boolean expireTGTWithTask = true;
		_theExecutor = null;

		try {
			// use the scheduler to get the server index
			MvaExecutionProviderInterface provider = MvaTaskThread
					.getMvaExecutionProvider();
			scheduler = provider.getTaskScheduler();
			// A scheduler that also implements the status interface is registered as a listener,
			// so it receives the outcome of the slot it handed out.
			if (scheduler instanceof ScheduledTaskExecutionStatusInterface) {
				addScheduledTaskExecutionListener(((ScheduledTaskExecutionStatusInterface) scheduler));
			}

			Map<Integer, Integer> availableSlots = ourTaskThread
					.getAvailableSlotsMap();
			// Only the first call asks the scheduler for a slot. Retries arrive with the index
			// already set and reuse it.
			if (scheduledIndex == null) {
				serverIdx = scheduler.getExecutionIndex(theTask, availableSlots);
				scheduledIndex = new Integer(serverIdx);
			} else {
				serverIdx = scheduledIndex.intValue();
			}

			// get the host name connections used
			WorkspaceInfo wsInfo = ApplicationConfig
					.getWorkspaceServerInfo(serverIdx);
			hostname = wsInfo == null ? "" : wsInfo.getHostname() == null ? ""
					: wsInfo.getHostname();

			taskFAId = getTaskFederatedAreaId(theTask);

			// if canceled before run
			if (wasFlowCanceled(theTask, _topInstance)) {
				String cancelMessage = ServerLocaleHelper.getFormattedMessage(
						"irm.server.info.prerunCancelTask.fmt.txt", theTask
								.getName());
				throw new CancelTaskExecutionException(cancelMessage);
			}

			_theExecutor = borrowMvaExecutor(ourTaskThread, serverIdx, hostname);
			_theExecutor.setThrowable(null);

			// get the process id used
			_processId = _theExecutor.getProcessId();
			processIdUsed = _processId;
			serverUUID = _theExecutor.getServerId();
			curWorkLibraryPath = IOUtils.normalizePath(_theExecutor.getWorkFolder());

			startMsg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.info.runningMvaTask.fmt.txt", new Object[] {
							theTask.getId(), theTask.getName(), taskFAId,
							hostname, new Integer(serverIdx),
							Long.toString(processIdUsed), serverUUID });
			logger.info(startMsg);
			logger.debug("Task ID='" + theTask.getId() + "' ('"
					+ theTask.getName() + "') poolable="
					+ theTask.isPoolable());

			// Unless the task carries its own source code, the sas code path
			// must be set, otherwise an exception is thrown.
			String theSASCodeName = theTask.getSasCodePath();
			if (!(theTask instanceof SelfContainedSourceCode)
					&& (theSASCodeName == null || theSASCodeName.length() <= 0)) {
				String argText = ServerLocaleHelper
						.getMessage("irm.server.error.mvatasksascode.txt");
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.nosascode.fmt.txt", new Object[] {
								argText, theTask.getSasCodePath(),
								theTask.getName() });
				IllegalArgumentException e = new IllegalArgumentException(msg);
				logger.error(msg, e);
				throw e;
			}

			// check if this is running off a personal FA 
			String userid = getFederatedAreaUser(taskFAId);
			isPersonalFA = userid != null;
			if(isPersonalFA) {
				logger.info(ServerLocaleHelper.getFormattedMessage(
						"irm.server.info.IsUserFATask.fmt.txt",
						new Object[] { theTask.getFederatedAreaId(),
								theTask.getName(), userid }));
			}


			SCAlevel = getRunSourceCodeAnalysisForThisTask(theTask,
					taskFAId, isPersonalFA);
			if(SCAlevel != -1) {
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.info.nodeVerifyOn.fmt.txt", new Object[] {
								Integer.toString(SCAlevel), theTask.getId(),
								theTask.getName(), taskFAId });
				logger.info(msg);				
			}
			
			// determine if task has TGTs and if so what the expire option is
			String tgtPropertyValue = getTGTPropertyValue(theTask);
			if (tgtPropertyValue != null) {
				logger.debug("The task ID='" + theTask.getId() + "' ('"
						+ theTask.getName() + "') has TGT request with value '"
						+ tgtPropertyValue + "'.");

				// Only expire_with_task and expire_with_ticket are recognised, ignoring case. Any
				// other value, including an empty one, expires the ticket with the task and logs a
				// warning.
				if (tgtPropertyValue.length() > 0
						&& tgtPropertyValue
								.equalsIgnoreCase("expire_with_task")) {
					expireTGTWithTask = true;
				} else if (tgtPropertyValue.length() > 0 && tgtPropertyValue
						.equalsIgnoreCase("expire_with_ticket")) {
					expireTGTWithTask = false;
				} else {
					expireTGTWithTask = true;
					String warnMsg = ServerLocaleHelper.getFormattedMessage(
							"irm.server.warn.tgtExpireIgnored.fmt.txt",
							tgtPropertyValue);
					logger.warn(warnMsg);
				}

				String expireMsg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.info.tgtExpireState.fmt.txt", new Object[] {
								theTask.getId(), theTask.getName(),
								Boolean.toString(expireTGTWithTask) });
				logger.info(expireMsg);

				// get the user info of the person who created the job flow
				UserInfo userInfo = getUserInfo(theTask, _topInstance);
				String[] creds = getCredentials(userInfo);
				// If no usable credentials are found, an error is logged but the task still runs,
				// just without a ticket.
				if (creds == null || creds[USERID_IDX] == null
						|| creds[USERPWD_IDX] == null) {
					String msg = ServerLocaleHelper
							.getFormattedMessage(
									"irm.server.error.noTgtUserCredentials.fmt.txt",
									userInfo == null ? "unknown" : userInfo
											.getName());
					logger.error(msg);
				} else {
					taskTgt = RestHelper.getTGT(null, null, null,
							creds[USERID_IDX], creds[USERPWD_IDX]);
				}
			}

			// list to hold ALL generated SAS code
			List<String> sasCodeLines = new ArrayList<String>();
			
			String prologue = SASHelper.getSASCodePrologue();
			prologue = prologue == null ? null
					: prologue.trim().length() <= 0 ? null : prologue;
			if (prologue != null) {
				logger.debug("Adding prologue code '" + prologue
						+ "' for task ID='" + theTask.getId() + "' ('"
						+ theTask.getName() + "')");
				sasCodeLines.add(prologue);
			}
			
			// add node source code analysis if needed
			if(SCAlevel != -1) {
				logger.debug("Adding source code analysis start lines.");				
				scaFilePath = getSourceCodeAnalysisFilePath(theTask);
				addSCAStartCode(sasCodeLines, scaFilePath);
			}
			
			// stuff to clear MetaUser and MetaPass on run host
			sasCodeLines.add("DATA _NULL_;");
			sasCodeLines.add("  LENGTH STATEMENT $ 1500 OPTVAL $ 100;");
			sasCodeLines.add("  STATEMENT = CAT('OPTIONS METAUSER=\"\";');");
			sasCodeLines.add("  CALL EXECUTE(STATEMENT);");
			sasCodeLines.add("  STATEMENT = CAT('OPTIONS METAPASS=\"\";');");
			sasCodeLines.add("  CALL EXECUTE(STATEMENT);");
			sasCodeLines.add("RUN;");

			// delete a macro if it exists
			sasCodeLines.add("%MACRO DELETEMVAR(MVARNAME=);");
			sasCodeLines.add("  %IF %SYMEXIST(&MVARNAME) %THEN %SYMDEL &MVARNAME;");
			sasCodeLines.add("%MEND;");
			// Removes any IRM_TASK_TGT left in the session, so a task without a ticket doesn't see
			// the ticket from an earlier task that used the same executor.
			sasCodeLines.add("%DELETEMVAR(MVARNAME=IRM_TASK_TGT)");

			// create the MID host and port
			String irmHost = System
					.getProperty("com.ralnoro.solutions.risk.irm.mid.host");
			sasCodeLines.add("%GLOBAL IRM_MIDTIER_HOST;");
			if (irmHost != null) {
				sasCodeLines.add("%LET IRM_MIDTIER_HOST=" + irmHost + ";");
			}

			String irmPort = System
					.getProperty("com.ralnoro.solutions.risk.irm.mid.port");
			sasCodeLines.add("%GLOBAL IRM_MIDTIER_PORT;");
			if (irmPort != null) {
				sasCodeLines.add("%LET IRM_MIDTIER_PORT=" + irmPort + ";");
			}

			// create the ticket usable for a users
			if (taskTgt != null) {
				// The ticket is set while NOSOURCE is on, so the %LET line holding the ticket is
				// not echoed to the SAS log. The previous source option is saved first and
				// restored right after.
				sasCodeLines
						.add("%let IRM_SAVE_NOSOURCE_OPTION=%SYSFUNC(GETOPTION(NOSOURCE));");
				sasCodeLines.add("OPTIONS NOSOURCE;");
				sasCodeLines.add("%GLOBAL IRM_TASK_TGT;");
				sasCodeLines.add("%LET IRM_TASK_TGT=%NRQUOTE("
						+ taskTgt + ");");
				sasCodeLines
						.add("OPTIONS &IRM_SAVE_NOSOURCE_OPTION;");
			}

			// clear one time password values
			addOneTimePasswordClearCode(sasCodeLines);

			// is this a recombine node? The cardinality is null if not a
			// recombine task.
			Integer recombineCardinality = SASHelper.isRecombineNode(theTask);

			// get the federated content helper
			helper = MvaTaskThread.getFederatedContentHelper();
			
			// ensure correct environment for code to run
			checkForNonReadOnlyFederatedAreaAndApply(taskFAId, ourTaskThread, _theExecutor, theTask, sasCodeLines);

			// add the path to the instance (if available)
			instanceRoot = addInstanceeRootPathMacro(theTask, sasCodeLines);

			// get the source code for the SAS code to run
			_theExecutor.setFederatedAreaId(taskFAId);
			String[] theCodeToRun = getCodeToRun(taskFAId, _theExecutor, helper,
					theTask);
			if (theCodeToRun == null || theCodeToRun.length <= 0) {
				String argText = ServerLocaleHelper
						.getMessage("irm.server.error.mvatasksascode.txt");
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.nosascode.fmt.txt", new Object[] {
								argText, theTask.getSasCodePath(),
								theTask.getName() });
				IllegalArgumentException e = new IllegalArgumentException(msg);
				logger.error(msg, e);
				throw e;
			}

			// initialize the return code
			String[] logLines = SASHelper.initalizeAndSetReturnCode("SIIRC",
					-1, _theExecutor, theTask, sasCodeLines);
			SASHelper.addStringsToVector(logLines, _setupLogLines);

			// add some executor information
			if (logger.isDebugEnabled()) {
				addExecutorInformation(_theExecutor, sasCodeLines);
			}

			// set up the federated area environment
			SASHelper.ensureFederatedAreaSetup(taskFAId, helper,
					_theExecutor, sasCodeLines, this instanceof JavaInMvaTaskRunnable);

			// setup execution result data set
			SASHelper.createExecutionDataSetHeaderCode("WORK.IRMEXECSTATUS",
					sasCodeLines, null, null, null, "Initialize Results Data Set");
			sasCodeLines.add("RUN;");

			// hook to add SAS tasks missing inputs
			addViewInstantiationInputs(_topInstance, theTask);

			// collection outputs get their own libraries
			Set<String> collectionFolders = SASHelper
					.getOutputCollectionFolders(theTask);
			SASHelper.getCreateLibraryFoldersCode(collectionFolders,
					sasCodeLines);

			// get the partition libnames
			Map<String, Map<String, String>> partitionInputLibnames = new HashMap<String, Map<String, String>>();
			if ( recombineCardinality != null) {
				partitionInputLibnames = SASHelper.getPartitionedInputLibraries(theTask);
			}
			
			// otherwise put the rank of all input data into a macro variable
			else {
				// allocate a RANK macro variable
				Integer rank = SASHelper.checkRankOnAllData(theTask);
				if(rank != null) {
					theTask.addMacroVariable(RANK_MACRO_VARIABLE_NAME, rank.toString());					
				}
			}
			

			// Libraries are assigned from the task's effective federated area when it has one.
			// Code and the environment still use taskFAId.
			String faIdToUse = theTask.getEffectiveFederatedId() == null? taskFAId : theTask.getEffectiveFederatedId();
			Map<String, ExternalLibRef> externalLibnames = 
					ExternalLibnameHelper.getExternalLibnames(theTask, true, true);
			Map<String, String> externalLibsToStmts = ExternalLibnameHelper.getExternalLibnameStatements(externalLibnames);
			
			// perform all library assignments
			Map<Integer, String[]> assignResults = SASHelper
					.assignLibraries(helper, faIdToUse, theTask,
							_theExecutor, getLibraryCount(theTask, true) > 0,
							false,
							partitionInputLibnames,
							recombineCardinality, externalLibsToStmts,
							sasCodeLines);

			String[] libRefs = assignResults.get(SASHelper.LIBREFS_KEY);
			logLines = assignResults.get(SASHelper.LOG_LINES_KEY);
			SASHelper.addStringsToVector(logLines, _setupLogLines);

			SASHelper
					.validateSASDataSets(_theExecutor, theTask, true,
							false, partitionInputLibnames, sasCodeLines);

			// set the variables for the recombine graph execution
			if (recombineCardinality != null) {
				SASHelper.setupRecombineTask(theTask, recombineCardinality);
			}

			// load all macro name value pairs
			Set<String> outputMacros = SASHelper.loadAllMacroNameValuePairs(
					helper, service, _topInstance, _theExecutor,
					theTask, sasCodeLines);

			// execute any extra SAS code from before execution server side events
			logLines = SASHelper.executeExtraSASNodeCode(_theExecutor,
					theTask, false, sasCodeLines);
			SASHelper.addStringsToVector(logLines, _setupLogLines);

			// execute the task code
			String[] submitLogLines = executeSASCode(_theExecutor,
					theCodeToRun, theTask, libRefs, sasCodeLines);
			SASHelper.addStringsToVector(submitLogLines, _taskLogLines);

			// execute any extra SAS code from after execution server side events
			logLines = SASHelper.executeExtraSASNodeCode(_theExecutor,
					theTask, true, sasCodeLines);
			SASHelper.addStringsToVector(logLines, _teardownLines);

			SASHelper.addSASOutputInformation(outputMacros, _theExecutor,
					theTask, sasCodeLines);

			// check the task log for errors
			if(sasCodeLines != null) {
				checkLogForErrors(_theExecutor, theTask, submitLogLines);
			}

			// record classpath for java nodes
			if (this instanceof JavaInMvaTaskRunnable) {
				// Java runnables get the platform classpath code after the task code and log
				// check.
				SASHelper.setPlatformBinClasspath(helper, sasCodeLines);
			}

			// check for any missing outputs
			SASHelper.validateSASDataSets(_theExecutor, theTask, false, true,
					partitionInputLibnames, sasCodeLines);

			// check URL outputs generated by this task 
			SASHelper.addGenericURLCheckCode(sasCodeLines, theTask, instanceRoot);

			// de assign all the libraries
			Map<Integer, String[]> deassignResults = SASHelper
					.deassignLibrefs(libRefs, _theExecutor,
							theTask, sasCodeLines);
			logLines = deassignResults.get(SASHelper.LOG_LINES_KEY);
			SASHelper.addStringsToVector(logLines, _teardownLines);

			// add node source code analysis end if needed
			if(SCAlevel != -1) {
				logger.debug("Adding source code analysis end lines.");				
				addSCAEndCode(sasCodeLines);
			}
			
			if(sasCodeLines != null) {
				
				// add any epilogue
				String epilogue = SASHelper.getSASCodeEpilogue();
				epilogue = epilogue == null ? null
						: epilogue.trim().length() <= 0 ? null : epilogue;
				if (epilogue != null) {
					logger.debug("Adding epilogue code '" + epilogue + "' for task ID='"
						+ theTask.getId() + "' ('" + theTask.getName()
						+ "')");					
					sasCodeLines.add(epilogue);
				}
				
				// run all of the accumulated code in one submission
				String[] allOfTheCodeToRun = sasCodeLines == null ? new String[0]
						: sasCodeLines.toArray(new String[sasCodeLines.size()]);

				// All the generated code (prologue, setup, task code, teardown and epilogue) goes
				// in one submission, and its results are read from WORK.IRMEXECSTATUS.
				logLines = executeAllAndGetResults(_theExecutor, theTask, allOfTheCodeToRun);
			}
			
			// clean up the work library
			logLines = SASHelper.cleanupWorkLibrary(_theExecutor,
					theTask);
			SASHelper.addStringsToVector(logLines, _teardownLines);
		} catch (JVMFailureException e) {
			logger.debug("Caught JVMFailureException running task ID='"
					+ theTask.getId() + "' ('" + theTask.getName()
					+ "'), process id=" + Long.toString(processIdUsed) + ".",
					e);

			// record the failure on the executor
			if (_theExecutor != null) {
				_theExecutor.setThrowable(e);
			}

			// process java failures
			if (this instanceof JavaInMvaTaskRunnable) {
				retry = shouldTaskBeRetried(theTask, _topInstance, e);
				if(!retry) {
					setException(e);
				}

				return;
			}

			// process SAS code failures

			String[] errorLines = e.getTheErrorLines();
			if (errorLines != null) {
				for (int iLine = 0; iLine < errorLines.length; iLine++) {
					String line = errorLines[iLine];
					if (line != null) {
						logger.error(line);
					}
				}
			}

			logger.error(e.getMessage(), e);
			setException(e);
		} catch (MvaSecureLibraryException e) {
			logger.debug("Caught MvaSecureLibraryException running task ID='"
					+ theTask.getId() + "' ('" + theTask.getName()
					+ "'), process id=" + Long.toString(processIdUsed) + ".",
					e);

			// record the failure on the executor
			if (_theExecutor != null) {
				_theExecutor.setThrowable(e);
			}

			// Error lines are logged only when no retry follows, so a retried secure-library
			// failure leaves only the debug entry.
			retry = shouldTaskBeRetried(theTask, _topInstance, e);
			if (!retry) {
				setException(e);
				String[] errorLines = e.getTheErrorLines();
				if (errorLines != null) {
					for (int iLine = 0; iLine < errorLines.length; iLine++) {
						String line = errorLines[iLine];
						if (line != null) {
							logger.error(line);
						}
					}
				}

				logger.error(e.getMessage(), e);
			}

		} catch (MvaLockedMemberException e) {
			logger.debug("Caught MvaLockedMemberException running task ID='"
					+ theTask.getId() + "' ('" + theTask.getName() + "'), "
					+ "process id=" + Long.toString(processIdUsed) + ".", e);

			// record the failure on the executor
			if (_theExecutor != null) {
				_theExecutor.setThrowable(e);
			}

			// only retry for internal tasks
			retry = SASHelper.isInternalTask(theTask);
			if (!retry) {
				setException(e);
				String[] errorLines = e.getTheErrorLines();
				if (errorLines != null) {
					for (int iLine = 0; iLine < errorLines.length; iLine++) {
						String line = errorLines[iLine];
						if (line != null) {
							logger.error(line);
						}
					}
				}
				logger.error(e.getMessage(), e);
			}

		} catch (MvaTaskLogErrorException e) {
			logger.debug("Caught MvaTaskLogErrorException running task ID='"
					+ theTask.getId() + "' ('" + theTask.getName() + "'), "
					+ "process id=" + Long.toString(processIdUsed) + ".", e);

			if (_theExecutor != null) {
				_theExecutor.setThrowable(e);
			}

			boolean okToProceed = _theExecutor == null ?
					false : _theExecutor.canProceedAfterException(e, true);
			if (!okToProceed) {

				String[] errorLines = e.getTheErrorLines();
				if (errorLines != null) {
					for (int iLine = 0; iLine < errorLines.length; iLine++) {
						String line = errorLines[iLine];
						if (line != null) {
							logger.error(line);
						}
					}
				}

			}

			// A retry is considered only for exceptions SASHelper treats as fatal. A non-fatal log
			// error is never retried.
			if (SASHelper.isFatalException(e)) {
				retry = shouldTaskBeRetried(theTask, _topInstance, e);
			}

			if (!okToProceed) {
				logger.error(e.getMessage(), e);
				if(!retry) {
					setException(e);
				}
			} else {
				retry = false;
			}
			return;
		} catch (Throwable e) {

			if (logger.isDebugEnabled()) {
				if (e instanceof CancelTaskExecutionException) {
					logger.debug("Caught CancelTaskExecutionException running task ID='"
							+ theTask.getId()
							+ "' ('"
							+ theTask.getName()
							+ "'), process id="
							+ Long.toString(processIdUsed) + ".", e);
				} else {
					logger.debug(
							"Caught Throwable running task ID='"
									+ theTask.getId() + "' ('"
									+ theTask.getName() + "'), process id="
									+ Long.toString(processIdUsed) + ".", e);
				}
			}

			// record the failure on the executor
			if (_theExecutor != null) {
				_theExecutor.setThrowable(e);
			}

			boolean taskCanceled = wasFlowCanceled(theTask, _topInstance);
			boolean fatalException = SASHelper.isFatalException(e);

			boolean okToProceed = _theExecutor == null ? false : _theExecutor
					.canProceedAfterException(e, true);
			
			if(!okToProceed) {
				if (taskCanceled) {
					String cancelMessage = null;
					if (fatalException) {
						cancelMessage = ServerLocaleHelper.getFormattedMessage(
								"irm.server.info.forceCancelTask.fmt.txt",
								theTask.getName());
					} else {
						cancelMessage = ServerLocaleHelper.getFormattedMessage(
							"irm.server.info.prerunCancelTask.fmt.txt", theTask.getName()); 
					}
	
					// A canceled flow records a cancel message instead of an error echo. The
					// force-cancel text is used when the exception was fatal.
					_taskLogLines.add(cancelMessage);
				} else {
					String errLogEcho = ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.mvaExecutionErrorLogEcho.fmt.txt",
							new Object[] { e.getMessage(), theTask.getId(),
									theTask.getName() });
					_taskLogLines.add(errLogEcho);
				}
	
				// Walks the setup lines backwards and inserts each at index 0, so they end up
				// ahead of the task lines in their original order. For example, setup [a, b] and
				// task [x] become [a, b, x]; a forward loop would give [b, a, x].
				for (int iSetupLine = _setupLogLines.size() - 1; iSetupLine >= 0; iSetupLine--) {
					_taskLogLines.insertElementAt(
							_setupLogLines.get(iSetupLine), 0);
				}
			}
			
			if (fatalException) {
				retry = shouldTaskBeRetried(theTask, _topInstance, e);
			}

			if (!okToProceed) {
				logger.debug("Ok to proceed was false running task ID='"
						+ theTask.getId() + "' ('" + theTask.getName() + "')");
				if (taskCanceled) {
					String msg = ServerLocaleHelper
							.getFormattedMessage(
									"irm.server.info.taskCanceled.fmt.txt",
									new Object[] { theTask.getId(),
											theTask.getName() });
					logger.info(msg);
					logger.debug(e.getMessage(), e);
				} else {
					logger.error(e.getMessage(), e);
				}

				if(!retry) {
					logger.debug("Setting exception on runnable because retry is false for task ID='"
							+ theTask.getId() + "' ('" + theTask.getName() + "')." );
					setException(e);
				}
			} else {
				logger.debug("Turning off retry for task ID='"
						+ theTask.getId() + "' ('" + theTask.getName() + "')." );
				retry = false;
			}
			
		} finally {

			// expire the task TGT if it should expire with the task
			try {
				// The ticket is expired in finally, so it goes away on failure and cancel too.
				// Tickets requested with expire_with_ticket are left to expire on their own.
				if (taskTgt != null && expireTGTWithTask) {
					String msg = ServerLocaleHelper.getFormattedMessage(
							"irm.server.info.expireTgtWithTask.fmt.txt",
							new Object[] { "********", theTask.getId(),
									theTask.getName() });
					logger.info(msg);

					boolean deleted = RestHelper.expireTicket(null, null, null, taskTgt);
							
					if (logger.isDebugEnabled()) {
						logger.debug("Deleting TGT for task ID='" + theTask.getId() + "' ('"
								+ theTask.getName() + "') returned: "
								+ Boolean.toString(deleted));
					}
				}
			} catch (Throwable t) {
				String msg = ServerLocaleHelper
						.getFormattedMessage(
								"irm.server.warn.couldNotexpireTgtWithTask.fmt.txt",
								new Object[] { "********", theTask.getId(),
										theTask.getName() });
				logger.warn(msg, t);
			}

			try {
				// Log lines are stored only when no retry follows, so only the final attempt's
				// lines are kept on the task. The log file is still written below on every
				// attempt.
				if (!retry) {
					theTask.storeLogLines(getLogLines(theTask.getStoreSetupLines(),
						theTask.getStoreTaskLines(),
						theTask.getStoreTeardownLines()));
				}
				
				try {
					if(SCAlevel != -1) {
						FederatedAreaRoot fedRoot = helper.getFederateAreaRoot(taskFAId, service);
						if (fedRoot != null) {
							SourceCodeAnalysisManager.validateNodeExecution(theTask, scaFilePath, fedRoot.getRootPath(), curWorkLibraryPath, SCAlevel);
						}
						
						// This adds the passed or incomplete message whenever analysis is on.
						// Incomplete means the executor recorded a throwable during the run.
						if(SCAlevel != -1 && _taskLogLines != null) {
							String msg;
							if(_theExecutor != null && _theExecutor.getThrowable() != null) {
								msg = ServerLocaleHelper.getFormattedMessage(
										"irm.server.info.nodeVerifyIncomplete.fmt.txt", new Object[] { theTask.getId(),
											theTask.getName() });
							}
							else {
								String level = ServerLocaleHelper.getMessage(
										"irm.server.info.nodeVerifyLevelInfo.txt");
								msg = ServerLocaleHelper.getFormattedMessage(
										"irm.server.info.nodeVerifyPassed.fmt.txt", new Object[] {
												level, theTask.getId(),
												theTask.getName() });
							}
							_taskLogLines.add(msg);
						}
					}
				}
				catch (NodeValidationException e1) {
					// Only level 2 (error) fails the task on rule violations. Levels 0 and 1 only
					// log them and add them to the task log.
					if(SCAlevel==2) {
						setException(e1);
					}
					switch (SCAlevel) {
					case 0:
						logger.info(e1.getMessage(), e1);
						break;
					case 1:
						logger.warn(e1.getMessage(), e1);
						break;
					case 2:
						logger.error(e1.getMessage(), e1);
						break;
					default:
						logger.debug(e1.getMessage(), e1);
						break;
					}
					_taskLogLines.add(e1.getMessage());
					String msg = ServerLocaleHelper.getMessage(
							"irm.server.error.listOfViolations.txt");
					_taskLogLines.add(msg);
					for(String curViolation: e1.getRuleViolations()) {
						_taskLogLines.add("  " + curViolation);
					}
				}
				catch ( Throwable t ) {
					logger.error(t.getMessage(), t);
					setException(t);
					String errLogEcho = ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.mvaExecutionErrorLogEcho.fmt.txt",
							new Object[] { t.getMessage(), theTask.getId(),
									theTask.getName() });
					_taskLogLines.add(errLogEcho);
				}
				finally {
					try {
						SASHelper.writeSASLogForTask(helper, theTask, _taskLogLines,
								hostname, _processId, serverUUID, !SASHelper.isInternalTask(theTask));
					} catch (FileNotFoundException e1) {
						String msg = ServerLocaleHelper.getFormattedMessage(
								"irm.server.error.logFileError.fmt.txt",
								new Object[] { theTask.getId(), theTask.getName() });
						logger.error(msg, e1);
					} catch (IOException e1) {
						String msg = ServerLocaleHelper.getFormattedMessage(
								"irm.server.error.logFileError.fmt.txt",
								new Object[] { theTask.getId(), theTask.getName() });
						logger.error(msg, e1);
					}
				}

				// Outputs are pooled only after a clean run with no retry pending, and never for
				// Java or Python runnables. A failure here marks the task as failed.
				try {
					// move the outputs to the pool and link them back
					if (getException() == null && !retry 
							&& !(this instanceof JavaInMvaTaskRunnable)
							&& !(this instanceof PythonInMvaTaskRunnable)) {
						moveAndLinkOutputs(theTask);
					} else {
						logger.debug("Not moving and linking " +
								"outputs for task ID='" + theTask.getId() +
								"' ('" + theTask.getName() + "').");
					}
				} catch (Throwable e1) {
					
					// tag the task as failed
					setException(e1);

					// eat all errors and log them
					String msg = ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.moveAndLinkFailed.fmt.txt",
							new Object[] { theTask.getId(), theTask.getName() });
					logger.error(msg, e1);

					// record the failure on the executor
					if (_theExecutor != null) {
						_theExecutor.setThrowable(e1);
					}
					
					// append the exception to the SAS log if possible
					String logFilePath = IOUtils.normalizePath(theTask.getLogFile());
					if (logFilePath != null) {
						logger.debug("Appending exception to SAS log.");
						List<String> lines = getExceptionErrorLines(e1);
						if (lines != null && lines.size() > 0) {
							logger.debug("Appending " + Integer.toString(lines.size()) + " line(s) to log file '" + logFilePath + "'.");
							SymbolicLink.appendLinesToTargetFile(logFilePath, lines, "utf-8", true);
						}
					}					 
				}

				// delete the non-persistent data of the task
				try {
					// Paths registered under this property are deleted after every attempt,
					// including failed ones and ones about to be retried. A failed delete only
					// logs a warning.
					@SuppressWarnings("unchecked")
					List<String> nonPersistentDataPathList = (List<String>) task
							.getTaskProperty("nonpersistent_data_to_delete_post_execution");

					if (nonPersistentDataPathList != null
							&& logger.isDebugEnabled()) {
						logger.debug("Deleting "
								+ nonPersistentDataPathList.size()
								+ " non-persistent files.");
					}

					boolean ok = FileUtils
							.deleteQuietly(nonPersistentDataPathList);
					if (!ok) {
						String msg = ServerLocaleHelper
								.getMessage("irm.server.warn.someNonPersistentNotDeleted.txt");
						logger.warn(msg);
					}

				} catch (Throwable e2) {
					String msg = ServerLocaleHelper
							.getMessage("irm.server.warn.someNonPersistentNotDeleted.txt");
					logger.warn(msg, e2);
				}
			} catch (Exception e) {
				setException(e);
				logger.error(e.getMessage(), e);
			} finally {
				long endTime = System.currentTimeMillis();
				long elapsedTime = endTime - startTime;
				String doneMsg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.info.doneMvaTask.fmt.txt", new Object[] {
								theTask.getId(), theTask.getName(), taskFAId,
								hostname, new Integer(serverIdx),
								new Long(processIdUsed), serverUUID,
								new Long(elapsedTime) });
				logger.info(doneMsg);
			}

			// return the executor
			returnMvaExecutor(ourTaskThread, _theExecutor);

			// Restore the previous thread name.
			NameHelper.restoreThreadName(ourTaskThread, oldThreadName);
				

			if (retry) {

				// allow for a sleep time before a task is rerun
				long sleepPeriod = getRetrySleepPeriod();
				if (sleepPeriod > 0) {
					try {
						logger.debug("Sleeping for " + sleepPeriod
								+ "ms before retrying task ID='" + theTask.getId()
								+ "' ('" + theTask.getName() + "')");
						Thread.sleep(sleepPeriod);
					} catch (InterruptedException e) {
						// eat, no big deal, just run now ...
					}
				}

				// run the job again, do not rebroadcast done status
				logger.debug("Calling run due to retry for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
				// A retry calls this method again on the same thread, passing the same
				// scheduledIndex so it goes to the same server index. inOuterCall is false here,
				// so only the outermost call notifies listeners and ends the run. Each failed
				// attempt adds one stack frame, and with a negative retry limit there is no bound
				// on attempts.
				run_local(scheduledIndex, false);
			}

			// This runs after any retry has returned, so it reflects the exception state left by
			// the last attempt. 1 means an exception was set and 0 means success.
			int statusCode = getException() != null ? 1 : 0;

			TaskExecutionStatus status = new TaskExecutionStatus(theTask,
					statusCode, serverIdx, serverIdx);
			if (inOuterCall) {

				// let the listeners know the status of the run
				notifyAllScheduledTaskExecutionListeners(status);

				// finish this run
				endOfRunNotification();
			}
		}

		return;
	}

	/**
	 * Gets the error lines for an exception.
	 * 
	 * @param e
	 *            The base exception (usually) that will be used to create the
	 *            error lines. This parameter can be null and then an empty list
	 *            will be returned.
	 * @return The error lines for an exception.
	 */
	private List<String> getExceptionErrorLines(Throwable e) {
		List<String> out = new ArrayList<String>();
		if (e == null) {
			return out;
		}

		out.add(e.getMessage());
		StackTraceElement[] elements = e.getStackTrace();
		if (elements != null && elements.length > 0) {
			for (int i = 0; i < elements.length; i++) {
				String s = "   at " + elements[i].toString();
				out.add(s);
			}
			if (e instanceof RemoteIOException) {
				RemoteIOException re = (RemoteIOException) e;
				int nErrors = re.getNumberOrErrorMessages();
				if (nErrors > 0) {
					for (int i = 0; i < nErrors; i++) {
						String curErr = re.getErrorMessage(i);
						if (curErr != null) {
							out.add(curErr);
						}
					}
				}
			}
		}
		
		return out;
	}

	/**
	 * Gets the top job flow instance for the task being executed by this
	 * runnable.
	 * 
	 * @return The top job flow instance for the task being executed by this
	 *         runnable.
	 */
	private JobFlowInstance getTopJobFlowInstance() {
		if (_topInstance != null) {
			return _topInstance;
		}

		MvaTask theTask = (MvaTask) getTask();
		long instanceKey = theTask.getProcessKey();
		JobFlowService jobFlowService = ComputationServerEngine.getInstance()
				.getJobFlowService();
		JobFlowInstance instance = jobFlowService.getJobFlowInstance(instanceKey); 
		boolean isInternal = theTask instanceof SelfContainedSourceCode
				|| SASHelper.isInternalTask(theTask);

		if (instance == null) {
			logger.debug("The instance for task ID=\"" + theTask.getId()
					+ "\" (\"" + theTask.getName() + "\") was null!");
			if (!isInternal) {
				String msg = ServerLocaleHelper
						.getFormattedMessage(
								"irm.server.warn.couldNotGetTopInstance.fmt.txt",
								new Object[] { theTask.getId(),
										theTask.getName() });
				logger.info(msg);
			}
			return null;
		}

		_topInstance = jobFlowService.getRootJobFlowInstance(instance.getKey());
		if (_topInstance == null) {
			logger.debug("The root instance for task ID=\"" + theTask.getId()
					+ "\" (\"" + theTask.getName() + "\") was null!");
			if (!isInternal) {
				String msg = ServerLocaleHelper
						.getFormattedMessage(
								"irm.server.warn.couldNotGetTopInstance.fmt.txt",
								new Object[] { theTask.getId(),
										theTask.getName() });
				logger.info(msg);
			}
			return null;
		}

		return _topInstance;
	}

	/**
	 * Checks to see if a job flow has been canceled.
	 * 
	 * @param theTask
	 *            The task running to check.
	 * @param instance
	 *            The running instance of the task running.
	 * @return TRUE, If a job flow has been canceled.
	 */
	private boolean wasFlowCanceled(MvaTask theTask,
			JobFlowInstance instance) {

		if (instance != null) {

			long instanceKey = instance.getKey();
			logger.debug("Checking to see if task ID=\"" + theTask.getId()
					+ "\" (\"" + theTask.getName()
					+ "\") for job flow instance: "
					+ Long.toString(instanceKey) + " is canceled.");

			// if instance canceled, do not retry
			JobFlowStatus status = instance.getStatus();
			if (status == JobFlowStatus.CANCELLED
					|| status == JobFlowStatus.CANCELING) {
				logger.debug("The task ID=\"" + theTask.getId() + "\" (\""
						+ theTask.getName() + "\") is running for job flow"
						+ " instance: " + Long.toString(instanceKey)
						+ " which has been canceled.");
				return true;
			}
		}

		return false;
	}

	/**
	 * Determines if a task should be retried given a specific exception from a
	 * failed execution.
	 * 
	 * @param theTask
	 *            The task to run.
	 * @param topInstance
	 *            The current top job flow instance.
	 * @param in
	 *            The exception from an execution.
	 * @return TRUE, if a task should be retried given a specific exception from
	 *         a failed execution.
	 */
	private boolean shouldTaskBeRetried(MvaTask theTask, JobFlowInstance topInstance,
			Throwable in) {

		// A canceled flow is never retried, whatever the retry settings.
		if(wasFlowCanceled(theTask, topInstance)) {
			logger.debug("The task ID=\"" + theTask.getId() + "\" (\""
					+ theTask.getName() + "\") is running for job flow"
					+ " instance: "
					+ Long.toString(theTask.getProcessKey())
					+ " which has been canceled, retry will be false.");
			return false;
		}
		
		// 0 = off, 1 = JVM failures only, 2 = not JVM failures, 3 = all
		int which = 3;
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.retryon");
		if (s != null) {
			if (s.equalsIgnoreCase("all") || s.equalsIgnoreCase("t")
					|| s.equalsIgnoreCase("true") || s.equalsIgnoreCase("y")
					|| s.equalsIgnoreCase("yes")) {
				which = 3;
			} else if (s.equalsIgnoreCase("f") || s.equalsIgnoreCase("false")
					|| s.equalsIgnoreCase("n") || s.equalsIgnoreCase("no")) {
				which = 0;
			} else if (s.equalsIgnoreCase("jvm")) {
				which = 1;
			} else if (s.equalsIgnoreCase("mva")) {
				which = 2;
			}
		}

		switch (which) {
		case 0: {
			logger.debug("Retry of tasks is off.");
			return false;
		}
		case 1: {
			if (!(in instanceof JVMFailureException)) {
				logger.debug("Retry of tasks is on only for JVM failures.");
				return false;
			}
			break;
		}
		case 2: {
			if ((in instanceof JVMFailureException)) {
				logger.debug("Retry of tasks is off for JVM failures.");
				return false;
			}
			break;
		}
		default:
			break;
		}

		logger.debug("Retry of tasks is on.");
		int retryLimit = getRetryCountLimit();
		// A negative limit retries forever. 0 disables retries.
		if (retryLimit < 0) {
			logger.debug("Retry limit is infinite, task will be retried.");
			return true;
		}

		if (retryLimit == 0) {
			logger.debug("Retry limit is zero, no task retries will be done.");
			return false;
		}

		// _retryCount belongs to this runnable and goes up once per approved retry. With a limit
		// of 3, the task runs at most 4 times.
		if (_retryCount < retryLimit) {
			_retryCount++;
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.willRetry.fmt.txt", new Object[] {
							theTask.getId(), theTask.getName(),
							new Integer(_retryCount) });
			logger.warn(msg);
			return true;
		}

		String msg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.error.willRetryLimit.fmt.txt", new Object[] {
						theTask.getId(),
						theTask.getName(), new Integer(_retryCount) });

		logger.error(msg, in);

		return false;
	}

	/**
	 * Executes SAS code with the executor and gets the log lines from the
	 * execution.
	 * 
	 * @param theExecutor
	 *            The executor to run the code.
	 * @param theCode
	 *            The code to run.
	 * @param theTask
	 *            The task being run.
	 * @param librefs
	 *            The assigned library references.
	 * @param codeList
	 *            The accumulated SAS code.
	 * @return The log lines from the execution.
	 * @throws MvaExecutionException
	 * @throws JVMFailureException 
	 */
	protected String[] executeSASCode(MvaExecutionInterface theExecutor,
			String[] theCode, JobFlowTask theTask, String[] librefs, List<String> codeList)
			throws MvaExecutionException, JVMFailureException {
		String[] submitLogLines = theExecutor.executeSASCode(theCode, theTask, codeList);
		SASHelper.addStringsToVector(submitLogLines, _taskLogLines);

		return submitLogLines;
	}

	/**
	 * Executes SAS code with the executor and gets the log lines from the
	 * execution, without accumulated SAS code.
	 * 
	 * @param theExecutor
	 *            The executor to run the code.
	 * @param theCode
	 *            The code to run.
	 * @param theTask
	 *            The task being run.
	 * @return The log lines from the execution of code passed to this method.
	 * @throws MvaExecutionException
	 */
	private String[] executeSASCode(MvaExecutionInterface theExecutor,
			String[] theCode, JobFlowTask theTask)
			throws MvaExecutionException {
		String[] submitLogLines = theExecutor.executeSASCode(theCode, theTask, null);
		SASHelper.addStringsToVector(submitLogLines, _taskLogLines);

		return submitLogLines;
	}
  
	/**
	 * Gets a Java String value from an execution status value.
	 * 
	 * @param in
	 *            The raw value from the execution status.
	 * @param nullOnEmpty
	 *            Return null if the string is empty when trimmed.
	 * @param removeEnclosingQuotes
	 *            Remove enclosing quotes ' and "
	 * @return The Java String version of the raw value in the status table.
	 */
	private String getSASStringValue(Object in, boolean nullOnEmpty, boolean removeEnclosingQuotes) {
		if (in == null) {
			return null;
		}
		
		String s = in.toString().trim();
		int trimLen = s.length();
		if (trimLen <= 0 && nullOnEmpty) {
			return null;
		}
		
		// Quotes are stripped only when the string is longer than two characters and starts and
		// ends with the same quote. "'a'" becomes "a", while "''" stays as it is.
		if (removeEnclosingQuotes && trimLen > 2) {
			
			// only checking for two kinds of quotes for now
			if (s.charAt(0) == '\'' 
			 || s.charAt(0) == '\"') {
				int lastIdx = s.length() - 1;
				if (s.charAt(0) == '\'' && s.charAt(lastIdx) == '\'') {
					logger.debug("Removing enclosing quote ' from string: " + s );
					s = s.substring(1, lastIdx);
				}
				else if (s.charAt(0) == '\"' && s.charAt(lastIdx) == '\"') {
					logger.debug("Removing enclosing quote \" from string: " + s );
					s = s.substring(1, lastIdx);					
				}
				
			}
			
		}
		
		return s;
	}
	
	/**
	 * Fill in the output URLs for the given task data outputs from the
	 * execution status rows.
	 * 
	 * @param results
	 *            Raw status data set information.
	 * @param theTask
	 *            The generating task for the outputs, the outputs on the task
	 *            will be checked for URLs.
	 */
	
	private void fillInTaskOutputURLs(List<Map<String, Object>> results,
			JobFlowTask theTask) {

		logger.debug("Getting output URLs for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
		
		Set<TaskData> outputs = theTask.getOutputData();
		if(outputs == null || outputs.size() <= 0) {
			logger.debug("Task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') has no outputs, no URLs added.");
			return;
		}
		
		// map the eligible outputs by their URL key
		Map<String, TaskData> keyToOutputData = new HashMap<String, TaskData>();
		for(TaskData curOutput: outputs) {
			if(curOutput == null) {
				continue;
			}
			
			if (curOutput.isPartition()) {
				logger.debug("Skipping URL check for task data ID='"
						+ curOutput.getId() + "' ('" + curOutput.getName()
						+ "') because it partitioned.");
				continue;
			}
			
			// set the extension
			String ext = curOutput.getExtension() != null ? 
					curOutput.getExtension() : (!curOutput.isCollection() && !curOutput.isLibrefValid()) ? "sas7bdat" : null;
					
			String key = SASHelper.getKeyForURLMacroNameMap(
					curOutput.getLibname(),
					curOutput.getBaseName(), 
					ext,
					curOutput.isLibrefValid());
			
			if(key == null) {
				logger.debug("Skipping URL task data ID='" 
						+ curOutput.getId() + "' ('" + curOutput.getName() + "').");
			}

			logger.debug("Generating task data key for task data ID='"
					+ curOutput.getId() + "' ('" + curOutput.getName() + "').");
			logger.debug("Current task data has path '" + curOutput.getPath()
					+ "'.");
			
			// If two outputs share a key, the later one wins and only it receives the URL.
			TaskData prev = keyToOutputData.put(key, curOutput);
			if(logger.isDebugEnabled() && prev != null) {
				logger.debug("Previous  task data ID='" + prev.getId()
						+ "' ('" + prev.getName() + "') with key='" + key
						+ "' was replaced by task data ID='" + curOutput.getId()
						+ "' ('" + curOutput.getName() + "')");
			}
			
		}
		
		if(keyToOutputData.size() <= 0) {
			logger.debug("Task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') has no qualified URL outputs, no URLs added.");
			return;
		}
		
		logger.debug("Search for output URLs for task ID='" + theTask.getId() + "' ('" 
				+ theTask.getName() + "') for " 
				+ Integer.toString(keyToOutputData.size()) + " eligible outputs.");
		
		for (int iRow = 0; iRow < results.size(); iRow++) {
			Map<String, Object> curMap = results.get(iRow);
			if (curMap == null) {
				if (logger.isTraceEnabled()) {
					logger.trace("Row: " + Integer.toString(iRow)
							+ " has no map entry.");
				}
				continue;
			}
			
			String libname = getSASStringValue(curMap.get("LIBNAME"), true, false);
			if (libname == null) {
				if (logger.isTraceEnabled()) {
					logger.trace("Row: " + Integer.toString(iRow)
							+ " has no libname entry, row wiill be skipped.");
				}
				continue;
			}
			
			String member = getSASStringValue(curMap.get("BASENAME"), true, false);
			String ext = getSASStringValue(curMap.get("EXT"), true, false);
			String url = getSASStringValue(curMap.get("URL"), true, true);
			
			if (url == null) {
				if (logger.isTraceEnabled()) {
					String threeLevel = NameHelper.makeThreeLevelName(libname, member, ext, true, true);
					logger.trace("Row: " + Integer.toString(iRow)
							+ " has entry '" + threeLevel + "', but no URL entry.");
				}
				continue;
			}
			
			// Rows are keyed with the generic-library flag false, so they match only outputs whose
			// keys were built the same way.
			String key = SASHelper.getKeyForURLMacroNameMap(libname, member, ext, false);
			if (key == null) {
				if (logger.isDebugEnabled()) {
					String threeLevel = NameHelper.makeThreeLevelName(libname, member, ext, true, true);
					logger.debug("Skipping adding URL '" + url
							+ "' for '" + threeLevel + "', because no key found.");
				}
				continue;
			}
			
			TaskData outputWithURL = keyToOutputData.get(key);
			if(outputWithURL == null) {
				if (logger.isDebugEnabled()) {
					String threeLevel = NameHelper.makeThreeLevelName(libname, member, ext, true, true);
					logger.debug("Skipping adding URL '" + url
						+ "' for '" + threeLevel + "', because no output maps to the key '" + key + "'.");
				}
				continue;				
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug("Adding URL '" + url
						+ "' to task data ID='" + outputWithURL.getId() 
						+ "' ('" + outputWithURL.getName() + "').");
			}
			
			GenericUrl outputURL = new GenericUrl();
			outputWithURL.setExtUrl(outputURL);
			outputURL.setRawUrl(url);
			
			// set the description if one is defined
			String description = getSASStringValue(curMap.get(
					"URLDESC"), true, false);
			if(description == null) {
				if (logger.isTraceEnabled()) {
					logger.debug("No URL description found for url '" + url
							+ "' to add to task data ID='" + outputWithURL.getId() 
							+ "' ('" + outputWithURL.getName() + "').");
				}
			}
			else {
				if (logger.isDebugEnabled()) {
					logger.debug("Adding description '" + description
							+ "' for URL '" + url
							+ "' to task data ID='" + outputWithURL.getId() 
							+ "' ('" + outputWithURL.getName() + "').");
				}
				
				outputURL.setDescription(description);
			}
		}		
		
		logger.debug("Done getting output URLs for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
		
		return;
	}
	
	/**
	 * Executes all of the accumulated SAS code for a task and reads the
	 * execution results.
	 * 
	 * @param theExecutor
	 *            To executor used to run the nodes.
	 * @param theTask
	 *            The task to use to generate the list of code.
	 * @param allOfTheCodeToRun
	 *            All the code to run.
	 * @return The resulting log lines after the SAS execution.
	 * @throws Throwable
	 *             The first exception reported by the execution results, or
	 *             any execution error.
	 */
	protected String[] executeAllAndGetResults(MvaExecutionInterface theExecutor,
			JobFlowTask theTask, String[] allOfTheCodeToRun)
			throws Throwable {

		String[] allLogLines = executeSASCode(theExecutor, allOfTheCodeToRun, theTask);

		SASHelper.checkLogForErrors(theTask, allLogLines);

		logger.debug("Getting results for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
		List<Map<String, Object>> results = SASHelper
				.getExecutionResults(theExecutor, theTask,
						"WORK.IRMEXECSTATUS", SAS_TEMP_COLUMNS,
						SAS_TEMP_TYPES, SAS_NULLS_OK);

		// check if any execution resulted in a exception
		List<Throwable> exceptions = SASHelper
				.getAllExecutionExceptions(results,
						theTask);
		// Only the first reported exception is thrown; the rest are counted in the debug log.
		// Macro values and output URLs are applied only when no row reported an exception.
		if (exceptions.size() > 0) {
			logger.debug("A total of " + exceptions.size()
					+ " exceptons were encountered running task ID=\""
					+ theTask.getId() + "\" (\"" + theTask.getName() + "\")");
			Throwable t = exceptions.get(0);
			logger.error(t.getMessage(), t);
			throw t;
		}

		// add any macro variable changes
		for (int i = 0; i < results.size(); i++) {
			Map<String, Object> curMap = results.get(i);
			if (curMap == null) {
				continue;
			}

			Object tmp = curMap.get("MACRO_NAME");
			if (tmp == null) {
				continue;
			}

			// Macro names are stored in upper case, and a blank value is stored as null.
			String macroName = tmp.toString().trim();
			macroName = macroName.length() <= 0 ? null : macroName
					.toUpperCase();
			if (macroName == null) {
				continue;
			}

			tmp = curMap.get("MACRO_VALUE");
			String macroValue = tmp == null ? null : tmp.toString().trim();
			macroValue = macroValue == null ? null : macroValue.length() <= 0 ? null
					: macroValue;

			// update macro variable declared on the runnable
			addMacroVariable(macroName, macroValue, false);

			// update any variable with the same name on the job flow task
			if (theTask instanceof MvaTask) {
				updateMacroVariable((MvaTask) theTask, macroName, macroValue);
			}
		}

		// after successful executions (no exception thrown),
		// fill in any task generated URLs to output task data
		fillInTaskOutputURLs(results, theTask);

		logger.debug("Done getting results for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
		return allLogLines;
	}

	/**
	 * Checks the SAS log lines of the task for errors.
	 * 
	 * @param theExecutor
	 *            The executor used to execute the code.
	 * @param theTask
	 *            The task which is being executed.
	 * @param submitLogLines
	 *            The log lines from the execution of the SAS code.
	 * @throws MvaSecureLibraryException 
	 * @throws MvaLockedMemberException 
	 * @throws MvaTaskLogErrorException 
	 * @throws JVMFailureException 
	 */
	protected void checkLogForErrors(MvaExecutionInterface theExecutor,
			JobFlowTask theTask, String[] submitLogLines)
			throws MvaTaskLogErrorException, 
				JVMFailureException, 
				MvaSecureLibraryException, 
				MvaLockedMemberException {
		SASHelper.checkLogForErrors(theTask, submitLogLines);
	}

	/**
	 * To be run at the completion of a run.
	 */
	protected void endOfRunNotification() {
		// The superclass run performs the end-of-run notification; here it is called only from the
		// outermost attempt.
		super.run();
	}

	/**
	 * Adds the macro variable name' and value and updates the previous values
	 * if any.
	 * 
	 * @param name
	 *            The variable name of the macro, always converted to upper
	 *            case.
	 * @param value
	 *            The value to set for the macro.
	 * @param inputValue
	 *            Is the parameter the value which input to this task (as
	 *            opposed to after the task is executed)
	 * 
	 * @return The previous value of the macro if any, null means there was not
	 *         previous macro.
	 */
	private String addMacroVariable(String name, String value,
			boolean inputValue) {

		if (name == null) {
			logger.debug("Cannot add macro variable with null name!");
			return null;
		}

		// upper case always
		name = name.toUpperCase().trim();

		// The same two-element array is updated and put back, so setting the input value keeps the
		// output value and the other way round.
		String[] tmp = _macroVariablesAndValues.get(name);
		if (tmp == null) {
			tmp = new String[] { null, null };
		}

		// add or replace the macro value
		String prev = null;
		if (inputValue) {
			prev = tmp[MACRO_INPUT_VALUE_IDX];
			tmp[MACRO_INPUT_VALUE_IDX] = value;
		} else {
			prev = tmp[MACRO_OUTPUT_VALUE_IDX];
			tmp[MACRO_OUTPUT_VALUE_IDX] = value;
		}

		_macroVariablesAndValues.put(name, tmp);

		if (logger.isDebugEnabled()) {
			String prevLogValue = prev == null ? "NULL" : prev;
			String newLogValue = value == null ? "NULL" : value;
			logger.debug("Added macro variable '" + name + "' with value '"
					+ newLogValue + "', previous value was '" + prevLogValue
					+ "'.");
		}

		return prev;
	}

	/**
	 * Gets the current value of the given macro variable.
	 * 
	 * @param name
	 *            The name of the macro variable whose value will be retrieved.
	 * @param inputValue
	 *            Is the parameter the value which input to this task (as
	 *            opposed to after the task is executed)
	 * 
	 * @return The current value of the given macro.
	 */
	public String getMacroVariableValue(String name, boolean inputValue) {
		if (name == null) {
			logger.debug("Cannot get macro variable value with null name!");
			return null;
		}
		// upper case always
		name = name.toUpperCase().trim();
		logger.debug("Looking for macro variable '" + name
				+ "' input value=" + inputValue + ".");

		String[] tmp = _macroVariablesAndValues.get(name);
		if (tmp == null) {
			logger.debug("Could not find macro variable '" + name
					+ "', returning null!");
			return null;
		}

		String value = null;
		if (inputValue) {
			value = tmp[MACRO_INPUT_VALUE_IDX];
		} else {
			value = tmp[MACRO_OUTPUT_VALUE_IDX];
		}

		if (logger.isDebugEnabled()) {
			String newLogValue = value == null ? "NULL" : value;
			logger.debug("Found macro variable '" + name + "' with value '"
					+ newLogValue + "'.");
		}

		return value;
	}

	/**
	 * The given listener will we notified each time the task run executes the
	 * task.
	 * 
	 * @param listenerIn
	 *            The listener that will be notified.
	 */
	public void addScheduledTaskExecutionListener(
			ScheduledTaskExecutionStatusInterface listenerIn) {
		
		JobFlowTask theTask = getTask();		
		if(listenerIn == null) {
			logger.debug("Null scheduled task execution listener will not be added for task ID='" 
					+ theTask.getId() + "' ('" + theTask.getName() 
					+ "')");			
			
			return;
		}
		
		logger.debug("Adding scheduled task execution listener for task ID='" 
				+ theTask.getId() + "' ('" + theTask.getName() 
				+ "')");

		_executionListeners.add(listenerIn);
	}

	/**
	 * Notify the scheduled task execution listeners of the execution status.
	 * 
	 * @param status
	 *            The status to inform the listeners of.
	 */
	private void notifyAllScheduledTaskExecutionListeners(
			TaskExecutionStatus status) {
		
		JobFlowTask theTask = getTask();
		logger.debug("Notifying scheduled task execution listeners "
				+ "for task ID='" + theTask.getId() + "' ('"
				+ theTask.getName() + "')");
		
		for (ScheduledTaskExecutionStatusInterface curListener : _executionListeners) {
			String thisClassName = curListener.getClass().getName();
			logger.debug("Notifying scheduled task execution listener '"
					+ thisClassName + "' for task ID='" + theTask.getId()
					+ "' ('" + theTask.getName() + "')");
			// Listeners are notified in HashSet order, and a listener added twice is notified
			// once.
			curListener.taskExecutionStatus(status);
			logger.debug("Scheduled task execution listener '"
					+ thisClassName + "' for task ID='" + theTask.getId()
					+ "' ('" + theTask.getName() + "')");
		}
		
		logger.debug("Finished notifying scheduled task execution listeners "
				+ "for task ID='" + theTask.getId() + "' ('"
				+ theTask.getName() + "')");
	}

	/**
	 * Gets a MvaExecutor for the runnable. The method is synchronized by the
	 * lock used to maintain the map of runnables by job flow instance and task
	 * key.
	 * 
	 * @param taskThread
	 *            The thread requesting the executor.
	 * @param serverIdx
	 *            The index of the server.
	 * @param hostname
	 *            The host to run the executor on if the executor allows it.
	 * @return The MVA executor to use for the task. 
	 * @throws Exception
	 */
	protected MvaExecutionInterface borrowMvaExecutor(MvaTaskThread taskThread,
			int serverIdx, String hostname) throws Exception {

		// This locks on the running-task map, the same object getRunningTasks locks on. Because of
		// that, a cancel request can't read the map halfway through registering this runnable.
		synchronized (_runablesByInstanceAndTaskKey) {
			
			MvaExecutionInterface theExecutor = null;

			try {
				logger.debug("Borrowing workspace for thread '"
						+ taskThread.getName() + "'.");

				theExecutor = taskThread.borrowMvaExecutor(serverIdx, hostname);

				logger.debug("Borrowed workspace '"
						+ theExecutor.getName() + "' for thread '"
						+ taskThread.getName() + "') , process id="
						+ Long.toString(theExecutor.getProcessId()) + ".");
			} finally {
				// put this task in the list so that we can kill the jobflow if
				// needed
				addRunningTask(this);
			}

			return theExecutor;
		}
	}

	/**
	 * Returns a MvaExecutor to the executor pool for a task.
	 * The method is synchronized by the
	 * lock used to maintain the map of runnables by job flow instance and task
	 * key.
	 * 
	 * @param taskThread
	 *            The thread requesting the executor.
	 * @param executor
	 *            The executor to return.
	 */
	protected void returnMvaExecutor(MvaTaskThread taskThread,
			MvaExecutionInterface executor) {
		synchronized (_runablesByInstanceAndTaskKey) {

			try {
				// when a task finishes it must always be removed from the list
				JobFlowInstance instance = getTopJobFlowInstance();
				if (instance != null) {
					List<MvaTaskRunnable> runnableList = new ArrayList<MvaTaskRunnable>();
					runnableList.add(this);
					MvaTaskRunnable.removeRunningTasks(instance.getKey(),
							runnableList);
				}
			} finally {
				try {
					if (executor != null) {
						logger.debug("Returning workspace '"
								+ executor.getName() + "' from thread '"
								+ taskThread.getName() + "') , process id="
								+ Long.toString(executor.getProcessId()) + ".");
						logger.debug("The executor was null for thread '"
								+ taskThread.getName() + "'.");
						taskThread.returnMvaExecutor(executor);
					}
				} catch (Exception e) {
					logger.warn(e.getMessage(), e);
				} finally {
					// Resets the process id to 0 whatever the outcome, so getProcessId reports 0
					// once the workspace has been handed back.
					this._processId = (long) 0;
				}
			}
		}
	}

	/**
	 * Gets the code to be run by this runnable.
	 * 
	 * @param fedId
	 *            The ID of the federated area which owns the code to run.
	 * @param theExecutor
	 *            The executor to run the code
	 * @param helper
	 *            The content helper to use if needed.
	 * @param theTask
	 *            The task requesting the code.
	 * @return The code to run.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	protected String[] getCodeToRun(String fedId, MvaExecutionInterface theExecutor,
			FederatedContent helper, MvaTask theTask) 
	throws FileNotFoundException, IOException {

		String[] out = null;
		if (theTask instanceof SelfContainedSourceCode) {
			logger.debug("The code for the task is self contained.");
			out = ((SelfContainedSourceCode) theTask).getSourceCode();
			return out;
		}

		FileVersionService service = ComputationServerEngine.getInstance()
				.getFileVersionService();
		FederatedAreaRoot fedRoot = helper.getFederateAreaRoot(fedId, service);

		// build the path of the node source file in the FA
		String theFilePath = fedRoot.getRootPath() + "/source/sas/nodes/"
				+ theTask.getSasCodePath();
		theFilePath = IOUtils.normalizePath(theFilePath);

		String userStartMsg = "/* "
				+ ServerLocaleHelper.getFormattedMessage(
						"irm.server.into.userTaskStartMsg.fmt.txt",
						new Object[] { theTask.getName(),
								theTask.getSasCodePath() }) + " */";

		String userEndMsg = "/* "
				+ ServerLocaleHelper.getFormattedMessage(
						"irm.server.into.userTaskEndMsg.fmt.txt",
						new Object[] { theTask.getName(),
								theTask.getSasCodePath() }) + " */";

		// With %INCLUDE, SAS reads the file on the workspace side. Otherwise the file is loaded
		// here and its lines are submitted inline.
		if (getUsePercentInclude()) {

			logger.debug("Using include to run file '" + theFilePath + "'.");

			String[] includeCode = { "%INCLUDE '" + theFilePath + "';", };

			out = SASHelper.getSASCodeToRun(theExecutor,
					theTask, includeCode, userStartMsg, userEndMsg);
		} else {
			logger.debug("Reading code to run file '" + theFilePath + "'.");
			String[] codeFromFile = MvaTaskThread.getFederatedContentHelper()
					.loadFederatedFile(
							theTask,
							new FederatedAreaFile(task.getFederatedAreaId(),
									theFilePath));

			out = SASHelper.getSASCodeToRun(theExecutor,
					theTask, codeFromFile, userStartMsg, userEndMsg);
		}

		return out;
	}

	/**
	 * Gets the process id used to run the task.
	 * 
	 * @return The process id used to run the task, the value will be zero if no
	 *         work space has been allocated to this runnable.
	 */
	public long getProcessId() {
		return _processId;
	}

	/**
	 * Gets the unique IRM ID of the executor used for this runnable if one was
	 * checked out.
	 * 
	 * @return The unique IRM ID of the executor used for this runnable.
	 */
	public String getServerUUID() {

		if (_theExecutor == null) {
			return null;
		}

		return _theExecutor.getServerId();
	}

	/**
	 * Get the execution status.
	 * 
	 * @return The execution status.
	 */
	public int getStatus() {
		return _executionStatus;
	}

	/**
	 * Gets the executor used for this runnable.
	 * 
	 * @return The executor execute this runnable.
	 */
	public MvaExecutionInterface getTheExecutor() {
		return _theExecutor;
	}
	
	/**
	 * Marks the executor of this runnable to be killed.
	 */
	public void markExecutorToBeKilled() {
		
		if(_theExecutor == null ) {
			return;
		}
		
		logger.debug("Setting executor UUID='" + _theExecutor.getServerId() + "'"
				+ ", process id=" + Long.toString(_theExecutor.getProcessId()) 
				+ " to invalid.");
		_theExecutor.markToBeKilled();
	}

	/**
	 * Gets the server index for this runnable.
	 * 
	 * @return The server index for this runnable, -1 means there is no
	 *         executor for the runnable.
	 */
	public int getServerIndex() {
		// -1 means no executor is held; otherwise this is the executor's own index.
		if (_theExecutor == null) {
			return -1;
		}

		return _theExecutor.getIndex();
	}

}
