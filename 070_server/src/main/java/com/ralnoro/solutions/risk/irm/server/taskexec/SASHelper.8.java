package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.io.FileOperationCodeMap;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaFindJavaClass;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.SelfContainedSourceCode;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SASHelper
{
	private static Random _randomLibnameGenerator = new Random();
	private static String _highPlatformFABinPath = null;
	private static final Logger logger = LogManager.getLogger(SASHelper.class);

	private static String[] _internalTasks;

	public static MvaFindJavaClass buildFindJavaClassTask(FederatedContent fedHelper, String limitFedId, String javaClassToFind, String userId)
	{
		logger.debug("Building class finder task for class '" + javaClassToFind + "'. limitFedId: " + limitFedId + ", user name: " + userId);

		FederatedArea userFa = null;
		FileService service = ComputationServerEngine.getInstance().getFileVersionService();
		if (userId == null)
		{
			UserManager um = UserManager.getInstance();
			if (um == null)
			{
				logger.debug("User manager is null, cannot locate current user using the user manager.");
			}
			else
			{
				logger.debug("User id is null, Using UserManager to get userid.");
				userId = um.getCurrentUserName();
			}
		}

		// This is still null when no id was passed and the user manager is absent or knows no
		// current user. The file service then resolves the user area itself.
		if (userId == null)
		{
			logger.debug("User id is null, attempting to locate user federated area using file service.");
			userFa = service.getUserFederatedArea(false);
		}
		else
		{
			// Supply user name to file service to identify the user we need the FA for.
			userFa = service.getFederatedArea(userId);
		}

		if (logger.isDebugEnabled())
		{
			if (userId == null)
				logger.debug("User id is null, user federated area will not be searched for the Java class.");
			else logger.debug("The user federated area for user id '" + userId + "' will be searched for the Java class.");
		}

		String pfaId = (userFa == null) ? null : userFa.getId();
		if (logger.isDebugEnabled())
		{
			if (pfaId == null)
				logger.debug("Personal federated area id is null, the personal FA will not be searched.");
			else logger.debug("Personal federated area id '" + pfaId + "' will be included in the search.");
		}

		// Limit resolution order: the caller's value first, then the personal federated area, then
		// the highest federated area.
		limitFedId = (limitFedId == null) ? (pfaId != null ? pfaId : fedHelper.getHighestFederatedId ()) : limitFedId;

		String launcherClasspath = buildLauncherClasspath (fedHelper);

		MvaFindJavaClass taskOut = null;
		StringBuffer idsArray = new StringBuffer();
		StringBuffer rootsArray = new StringBuffer();
		StringBuffer readonlyArray = new StringBuffer();
		buildFederatedAreaArrays(fedHelper, limitFedId, idsArray, rootsArray, readonlyArray, userId);
		String idsArrayStrg = idsArray.toString();
		String rootsArrayStrg = rootsArray.toString();
		String readonlyArrayStrg = readonlyArray.toString();

		taskOut = new MvaFindJavaClass (launcherClasspath, javaClassToFind, limitFedId, idsArrayStrg, rootsArrayStrg, readonlyArrayStrg);
		// The task's own federated area is the highest reference area, which can differ from the
		// search limit used above.
		String faId = fedHelper.getHighestReferenceFederatedId();
		taskOut.setFederatedAreaId(faId);
		taskOut.setPoolable(false);
		taskOut.setWriteLogFile(false);
		taskOut.addMacroVariable("CLS_FA_ID", "");
		return taskOut;
	}

	public static void addSASConnectSignOnCode(List<String> sasCodeLines) throws IllegalArgumentException
	{
		String connectHost = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_host");
		String connectPort = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_port");

		// Convert trimmed empty strings to null.
		connectHost = (connectHost == null) ? null : ((connectHost.trim().length() <= 0) ? null : connectHost.trim());
		connectPort = (connectPort == null) ? null : ((connectPort.trim().length() <= 0) ? null : connectPort.trim());
		if (connectHost == null || connectPort == null)
		{
			logger.debug("No SAS/Connect host or port information, no signon to perform.");
			return;
		}

		String connectUserid = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbuserid");
		String connectPassword = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbpassword");
		// Ensure that the database password is clear text.
		connectPassword = RepositoryHelper.toClear(connectPassword);
		// Once host and port are set, a missing user id or password is an error rather than a
		// silent skip.
		if (connectUserid == null || connectPassword == null)
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noSASConnectParms.fmt.txt", new Object[]{connectHost, connectPort});
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			throw iae;
		}

		// Encrypt password.
		String encodedConnectPassword = SecurityHelper.encryptPassword(connectPassword, false);
		logger.debug("Signing on to SAS/Connect at host '" + connectHost + "' on port=" + connectPort + " using userid '" + connectUserid + "'");
		sasCodeLines.add("%LET CNSVR="+connectHost+";");
		sasCodeLines.add("SIGNON CNSVR."+connectPort+" USER="+connectUserid+" PWD=\""+encodedConnectPassword+"\";");
	}

	/**
	 * This reads the same properties under the same rules as sign-on. A SIGNOFF is therefore only
	 * emitted when a SIGNON would have been.
	 */
	public static void addSASConnectSignOffCode(List<String> sasCodeLines)
	{
		String connectHost = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_host");
		String connectPort = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_port");

		// Convert trimmed empty strings to null.
		connectHost = (connectHost == null) ? null : ((connectHost.trim().length () <= 0) ? null : connectHost.trim ());
		connectPort = (connectPort == null) ? null : ((connectPort.trim().length() <= 0) ? null : connectPort.trim());
		if (connectHost == null || connectPort == null)
		{
			logger.debug("No SAS/Connect host or port information, no signon to perform.");
			return;
		}

		sasCodeLines.add("SIGNOFF;");
	}

	private static String generateTemporaryLibname()
	{
		String prefix = "LT";
		// The number runs from 0 to 999999, so a name is at most 8 characters, for example
		// LT999999, which keeps it within the SAS libref length.
		int randomNumber = _randomLibnameGenerator.nextInt (1000000);
		String out = prefix + Integer.toString (randomNumber);
		logger.trace ("Generated random libname '" + out + "'.");
		return out;
	}

	/**
	 * Generates SAS code that creates CPORT (transport) files, one per folder of SAS data files.
	 * @return The list of transport file paths created or a 0 length list otherwise.
	 */
	public static List<String> getSASCportCode(Set<String> filesToCport, List<String> sasCodeOut) throws IllegalArgumentException
	{
		List<String> cportPathsOut = new ArrayList<String>();
		Map<String,String> cportFoldersToCportFiles = new HashMap<String,String>();

		if (filesToCport == null || filesToCport.size() <= 0)
		{
			logger.debug("Nothing to CPORT, no code added.");
			return cportPathsOut;
		}
		logger.debug("Generating CPORT code for " + Integer.toString(filesToCport.size())+" files.");

		if (sasCodeOut == null)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullSASCodeList.txt");
			IllegalArgumentException e = new IllegalArgumentException (msg);
			logger.error(msg, e);
			throw e;
		}

		// Remove all duplicate folders.
		for (String curPath: filesToCport)
		{
			if (curPath == null)
				continue;
			curPath = IOUtils.normalizePath(curPath);
			String fileName = IOUtils.getStringAfterLastSlash(curPath);
			String fullPathWithoutFilename = IOUtils.getStringBeforeLastSlash(curPath);
			// A folder already mapped shares its one CPORT file with every file in it. This check
			// runs before the extension filter, so any later file in that folder is skipped here.
			if (cportFoldersToCportFiles.containsKey(fullPathWithoutFilename))
			{
				String cportFileName = cportFoldersToCportFiles.get(fullPathWithoutFilename);
				logger.debug("File '" + curPath + "' will be included in CPORT file '" + cportFileName + "'.");
				continue;
			}

			if (fileName == null)
				continue;
			fileName = fileName.toLowerCase();
			// Only SAS data and index files cause a folder to be exported. A folder holding
			// neither gets no CPORT file.
			if (fileName.endsWith(".sas7bdat") == false && fileName.endsWith(".sas7bndx") == false)
			{
				logger.debug("Excluding file '" + curPath + "' from any CPORT file.");
				continue;
			}

			// The CPORT file is named after its folder and placed inside it. For example, files
			// under /data/Mart produce /data/Mart/mart.cport.
			String cportFileName = IOUtils.getStringAfterLastSlash(fullPathWithoutFilename);
			cportFileName = cportFileName.toLowerCase();
			cportFileName = cportFileName + "." + "cport";
			cportFileName = fullPathWithoutFilename + "/" + cportFileName;
			// Normalize completed name.
			cportFileName = IOUtils.normalizePath(cportFileName);
			cportFoldersToCportFiles.put(fullPathWithoutFilename, cportFileName);
			logger.debug("Creating CPORT filename '" + cportFileName + "' for file '" + curPath + "'.");
		}

		if (cportFoldersToCportFiles.size() <= 0)
		{
			logger.debug("No files found to CPPORT, no code added.");
			return cportPathsOut;
		}

		// Generate CPORT code for each folder.
		for (String folderPath: cportFoldersToCportFiles.keySet())
		{
			String cportFilename = cportFoldersToCportFiles.get(folderPath);
			logger.debug("Generating CPORT code for file '" + cportFilename + "'.");
			String libname = generateTemporaryLibname();
			// Each folder gets its own temporary libref, which is cleared right after the export
			// so the session does not keep it.
			sasCodeOut.add("LIBNAME " + libname + " '" + folderPath + "';");
			sasCodeOut.add("PROC CPORT FILE='" + cportFilename + "' LIB=" + libname + " MEMTYPE=DATA INDEX=YES;RUN;");
			sasCodeOut.add("LIBNAME " + libname + " CLEAR;");
			cportPathsOut.add(cportFilename);
		}

		logger.debug("Done generating CPORT code for " + Integer.toString(filesToCport.size())+" files.");
		return cportPathsOut;
	}

	/**
	 * Generates SAS code that restores SAS data files from existing CPORT (transport) files.
	 * @return The CPORT file paths for which import code was generated.
	 */
	public static List<String> getSASCImportCode(Set<String> filesToCImport, List<String> sasCodeOut) throws IllegalArgumentException
	{
		List<String> cportFiles = new ArrayList<String>();

		if (filesToCImport == null || filesToCImport.size() <= 0)
		{
			logger.debug("Nothing to CIMPORT, no code added.");
			return cportFiles;
		}

		logger.debug("Generating CIMPORT code for " + Integer.toString(filesToCImport.size())+" files.");

		if (sasCodeOut == null)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullSASCodeList.txt");
			IllegalArgumentException e = new IllegalArgumentException (msg);
			logger.error(msg, e);
			throw e;
		}

		// Skip all null or non CPORT files.
		for (String curPath: filesToCImport)
		{
			if (curPath == null)
				continue;
			curPath = IOUtils.normalizePath(curPath);
			String lowercasePath = curPath.toLowerCase();

			// The match is case-insensitive, so names ending in .CPORT are accepted. Null and
			// non-CPORT entries produce no code.
			if (lowercasePath.endsWith(".cport") == false)
			{
				if (logger.isTraceEnabled())
					logger.trace("Skipping file '" + curPath + "' because it is not a CPORT file.");
				continue;
			}
			logger.debug("Processing CPORT file '" + curPath + "'.");

			String fileName = IOUtils.getStringAfterLastSlash(curPath);
			String fullPathWithoutFilename = IOUtils.getStringBeforeLastSlash(curPath);
			if (fileName == null)
				continue;
			String libname = generateTemporaryLibname();
			// Data is restored into the folder that holds the CPORT file.
			sasCodeOut.add("LIBNAME " + libname + " '" + fullPathWithoutFilename + "';");
			// The TPF fileref is cleared at the end of each iteration, which lets the same name be
			// reused for every file.
			sasCodeOut.add("FILENAME TPF '" + curPath + "';");
			sasCodeOut.add("PROC CIMPORT LIB=" + libname + " INFILE=TPF;RUN;");
			sasCodeOut.add("FILENAME TPF CLEAR;");
			sasCodeOut.add("LIBNAME " + libname + " CLEAR;");
			cportFiles.add(curPath);
		}

		logger.debug("Done generating CIMPORT code for " + Integer.toString(cportFiles.size()) + " files.");
		return cportFiles;
	}


	private static Map<String,List<MvaTaskRunnable>> getTaskRunnablesByHost(List<MvaTaskRunnable> runnables)
	{
		Map<String,List<MvaTaskRunnable>> hostToRunnable = new HashMap<String,List<MvaTaskRunnable>>();

		for (MvaTaskRunnable curRunnable: runnables)
		{
			if (curRunnable == null)
				continue;
			JobFlowTask theTask = curRunnable.getTask();
			MvaExecutionInterface theExecutor = curRunnable.getTheExecutor();
			// Runnables with no executor or no host name are left out of the result map, so kill
			// code is never sent for them.
			if (theExecutor == null)
			{
				logger.debug("No executor for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "'), task will not be killed.");
				continue;
			}
			String hostname = theExecutor.getHostname();
			if (hostname == null)
			{
				logger.debug("No hostname for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "'), task will not be killed.");
				continue;
			}
			// Host names are lowercased so the same host spelled in different case ends up in one
			// group and gets one kill submission.
			hostname = hostname.toLowerCase();
			List<MvaTaskRunnable> hostRunnables = hostToRunnable.get(hostname);
			if (hostRunnables == null)
			{
				hostRunnables = new ArrayList<MvaTaskRunnable>();
				hostToRunnable.put (hostname, hostRunnables);
			}
			hostRunnables.add(curRunnable);
		}
		return hostToRunnable;
	}


	/**
	 * Kills all running tasks for an instance key.
	 */
	public static int killRunningTasks(long instanceKey) throws MvaExecutionException
	{
		Map<String,List<MvaTaskRunnable>> hostToRunnable = null;
		List<MvaTaskRunnable> runningTasks = null;
		int nKilled = 0;

		// Lock all running tasks to ensure they are not executing, remove from list
		// so they can not be found again or executed.
		Map<Long,Map<Long,MvaTaskRunnable>> mapLock = MvaTaskRunnable.getRunningTaskList();
		// Fetch and removal happen under one lock on the shared running-task map, so a concurrent
		// task start cannot pick up a runnable that is about to be killed.
		synchronized (mapLock)
		{
			// The true flag asks for the instance's runnables while the map is locked. Null and
			// empty both mean there is nothing to kill.
			runningTasks = MvaTaskRunnable.getRunningTasks(instanceKey, true);
			if (runningTasks == null || runningTasks.size() <= 0)
			{
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.noRunningTasks.fmt.txt", Long.toString(instanceKey));
				logger.info(msg);
				return nKilled;
			}

			// Log number of tasks found for instance.
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.runningTasksToKill.fmt.txt", new Object[]{new Integer(runningTasks.size()), Long.toString(instanceKey)});
			logger.info(msg);

			hostToRunnable = getTaskRunnablesByHost(runningTasks);

			// Remove tasks now to prevent any other concurrent task starts
			// from also retrieving them to start.
			MvaTaskRunnable.removeRunningTasks(instanceKey, runningTasks);
		}

		// Call the helper method that will lookup connection information
		// for each platform we are going to send SAS code to and spawn the
		// kill statements.
		killRunningTasks(hostToRunnable);
		return nKilled;
	}


	/**
	 * Submits kill code for the given tasks, grouped by host name.
	 */
	public static void killRunningTasks(Map<String, List<MvaTaskRunnable>> runnablesByHost)
	{
		List<String> codeList = new ArrayList<String>();

		for (String hostname: runnablesByHost.keySet())
		{
			logger.debug("Killing processes for host '" + hostname + "'.");

			List<MvaTaskRunnable> curRunnables = runnablesByHost.get(hostname);
			if (curRunnables == null || curRunnables.size() <= 0)
			{
				logger.debug("No processed to kill for host '" + hostname + "', host will be skipped.");
				continue;
			}
			// The server index comes from the first runnable for this host. All runnables grouped
			// under one host name are treated as sharing that one-based server index.
			int iServer = curRunnables.get(0).getServerIndex();
			if (iServer <= 0)
			{
				logger.debug("Could nto get index for server on host '" + hostname + "', no tasks will be killed.");
				continue;
			}
			// The same list is reused for every host, so it is cleared before each host's kill
			// code is collected.
			codeList.clear();

			// If there are tasks that need to be killed, get kill code and kill them.
			int status = FileOperationCodeMap.getKillRunningTasksCode(curRunnables, codeList);

			// Status convention: 0 means no kill code was needed, a negative value means the code
			// could not be built, and only a positive value leads to submission.
			if (status == 0)
			{
				logger.debug("Nothing to kill, skipping host '" + hostname + "'.");
				continue;
			}
			else if (status < 0)
			{
				logger.debug("Could not get kill code, skipping host '" + hostname + "'.");
				continue;
			}

			logger.debug("Killing tasks on host '" + hostname + "'");
			String[] sasCode = codeList.toArray(new String[codeList.size()]);
			String[] errorLines = executeCodeInTemporaryWorkspaceSever(iServer, sasCode);
			if (errorLines != null && errorLines.length > 0)
			{
				String errMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.killErrors.fmt.txt", new Object[]{hostname, Integer.toString(iServer)});
				logger.error(errMsg);
			}
		}
	}



	private static String[] executeCodeInTemporaryWorkspaceSever(int iServer, String[] theCode)
	{
		String[] errorLines = null;
		// Server indexes are one-based. Zero or a negative index returns null without opening a
		// connection.
		if (iServer <= 0)
		{
			logger.debug("Server index must be positive one based index, no code will be executed.");
			return errorLines;
		}

		PersistenceManager.PlatformConnection pfConn = null;
		try
		{
			pfConn = PersistenceManager.getPlatformConnection(iServer);
			errorLines = executeCode(pfConn, theCode);
		}
		catch (GenericError e)
		{
			String errMsg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.error.tempCodeErrorException.fmt.txt",
				Integer.toString(iServer));
			logger.error(errMsg, e);
			return errorLines;
		}
		finally
		{
			// The connection is closed on both success and GenericError paths.
			PersistenceManager.close(pfConn);
		}
		return errorLines;
	}

	/**
	 * The caller owns the connection and closes it. This method only submits code and reads the
	 * log.
	 */
	private static String[] executeCode(PersistenceManager.PlatformConnection pfConn, String[] theCode) throws GenericError
	{
		String[] errorLines = null;
		IWorkspace ws = pfConn.getWorkspace();

		ILanguageService ls = ws.LanguageService();
		ls.SubmitLines(theCode);

		// Get the log.
		CarriageControlSeqHolder logCarriageControlHldr = new CarriageControlSeqHolder();
		LineTypeSeqHolder logLineTypeHldr = new LineTypeSeqHolder();
		StringSeqHolder logHldr = new StringSeqHolder();
		// Integer.MAX_VALUE asks for the whole log in one call, so error lines are taken from all
		// of the submitted code's output.
		ls.FlushLogLines(Integer.MAX_VALUE, logCarriageControlHldr,
			logLineTypeHldr, logHldr);
		String[] logLines = logHldr.value;

		if (logger.isDebugEnabled())
		{
			if (logLines == null)
			{
				logger.debug("No log lines returned.");
			}
			else
			{
				for (String curLogLine : logLines)
					if (curLogLine != null)
						logger.debug(curLogLine);
			}
		}

		// Split out lines containing errors.
		errorLines = getLogErrorLines(logLines);
		return errorLines;
	}


	public static boolean isInternalTask(MvaTask taskIn)
	{
		if (taskIn == null)
		{
			logger.debug("Task is null returning false for is internal task.");
			return false;
		}

		// Self-contained source code tasks always count as internal, whatever their code path.
		if (taskIn instanceof SelfContainedSourceCode)
		{
			logger.debug("Task with self contained code is internal.");
			return true;
		}

		String sourceCodePath = taskIn.getSasCodePath();
		return isInternalTask(sourceCodePath);
	}

	public static boolean isInternalTask(String sourceCodePath)
	{
		if (sourceCodePath == null || sourceCodePath.trim().length() <= 0)
		{
			logger.debug("No internal nodes to check!");
			return false;
		}

		boolean found = false;
		String check = sourceCodePath.trim();

		// The comparison is an exact, case-sensitive match against the trimmed path. When no
		// internal list is set, every path is treated as not internal.
		if (_internalTasks != null && _internalTasks.length > 0)
			for (String curTaskCode: _internalTasks)
				if (curTaskCode.equals(check) == true)
				{
					found = true;
					break;
				}
		logger.debug("Node '" + check + "' is internal node=" + Boolean.toString (found));
		return found;
	}


	/**
	 * The path is computed once and cached for the life of the class, so later changes to the
	 * highest reference area are not picked up. The method is synchronized so the first
	 * computation happens only once.
	 */
	private static synchronized String getHighestPlatformFAJavaBinPath(FederatedContent helper)
	{
		if (_highPlatformFABinPath != null)
			return _highPlatformFABinPath;

		// Get the highest platform Federated Area.
		logger.debug("Getting highest platform FA root.");
		String faid = helper.getHighestReferenceFederatedId();
		FederatedAreaRoot root = helper.getFederateAreaRoot(faid);

		// Create the Java bin path under the highest FA root.
		_highPlatformFABinPath = IOUtils.normalizePath(root.getRootPath() + "/source/java/bin");
		return _highPlatformFABinPath;
	}
}
