package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteSymbolicLink;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileUtils
{

	// ----------------------------------------------------------------------
	// static fields
	// ----------------------------------------------------------------------

	private static final Logger			logger				= LogManager
			.getLogger(FileUtils.class)	;

	private static AtomicLong				existsHits			= new AtomicLong(0);
	private static AtomicLong				existsMisses		= new AtomicLong(0);
	private static AtomicLong				isDirHits			= new AtomicLong(0);
	private static AtomicLong				isDirMisses			= new AtomicLong(0);
	private static AtomicLong				lengthHits			= new AtomicLong(0);
	private static AtomicLong				lengthMisses		= new AtomicLong(0);
	private static AtomicLong				lastModifiedHits	= new AtomicLong(0);
	private static AtomicLong				lastModifiedMisses	= new AtomicLong(0);
	private static Map<String,FileInfo>		_allFederatedFiles			= new HashMap<>();
	private static Map<String, Map<String, FileInfo>> _filesByFederatedArea = new ConcurrentHashMap<>();

	private static Map<String,byte[]>	_cachedFileContentMap		= new HashMap<>();


	/**
	 * Given a federated ID, a file path and according to the recurseDirs flag,
	 * recursively searches the path for all files (including folders) and puts
	 * each file into the specified fileInfoList map which maps from the file
	 * path to a FileInfo object.
	 * 
	 * @param fedId
	 *            The ID of this federated area - used mostly for logging.
	 * @param dirPathIn
	 *            The file path of this federated area.
	 * @param fileInfoList
	 *            An unsynchronized map of file path to FileInfo.
	 * @param recurseDirs
	 *            Flag specifying if sub-folders are to be recursively searched.
	 * @param filter
	 *            An optional java.io.FileFilter object that may be used to
	 *            exclude any files from being included in the file cache.
	 */
	private static void findFilesInDirs(String fedId, String dirPathIn, Map<String,FileInfo> fileInfoList, boolean recurseDirs, java.io.FileFilter filter)
	{
		// list() returns null when the path is not a readable directory, so a file path or
		// unreadable folder yields zero entries instead of an exception.
		java.io.File localDataDir = new java.io.File(dirPathIn);
		String[] filenames = localDataDir.list();
	
		// Normalization happens only after listing, so the raw input path is what gets listed,
		// while the cache keys are built from the normalized form.
		dirPathIn = IOUtils.normalizePath(dirPathIn);
		int count = filenames == null ? 0 : filenames.length;
		if (count <= 0)
		{
			logger.trace("No files found in folder '" + dirPathIn + "' for federated ID '" + fedId + "'.");
		}
		else
		{
			logger.trace("Found " + count + " files in folder '" + dirPathIn + "' for federated ID '" + fedId + "'.");
		}

		for (int iFile = 0; iFile < count; ++iFile)
		{
			// Cache keys are the normalized full path of each entry, so lookups must use the same
			// normalized form to hit.
			String filePath = dirPathIn + "/" + filenames[iFile];
			filePath = IOUtils.normalizePath(filePath);
			java.io.File curFile = new java.io.File(filePath);

			// A rejected directory is skipped before the recursion check, so nothing beneath it is
			// cached either.
			if ((filter != null) && (filter.accept(curFile) == false))
			{
				// If the file did not pass the filter then we refuse to add it
				String msg = "Excluding file '" + filePath + "' because it does not match filter.";
				if (logger.isTraceEnabled()) logger.trace(msg);
				continue;
			}

			boolean isDir = false;
			isDir = curFile.isDirectory();
			long length = curFile.length();
			long lastModified = curFile.lastModified();

			// Every entry found on disk is recorded as existing; only the cache lookup itself can
			// report a path as unknown.
			FileInfo info = new FileInfo(true, isDir, length, lastModified);
			logger.trace("Adding path '" + filePath + "' to file cache for federated ID '" + fedId + "' iDirectory="
					+ info.isDirectory() + ", length=" + length + ", lastModified=" + lastModified + ".");
			fileInfoList.put(filePath, info);
			// The read-back after put only runs at trace level, as a sanity check on the map that
			// costs nothing otherwise.
			if (logger.isTraceEnabled() == true)
			{
				FileInfo putInfo = fileInfoList.get(filePath);
				if (putInfo == null)
				{
					logger.trace("Entry '" + filePath + "' was not found in cache after add.");
				}
			}
			// Recursion reuses the same map and filter, so all levels end up flattened into one
			// map keyed by full path.
			if ((isDir == true) && (recurseDirs == true))
			{
				logger.trace("Recursively searching folder '" + filePath + "' for federated ID '" + fedId + "'.");
				findFilesInDirs(fedId, filePath, fileInfoList, recurseDirs, filter);
			}
		}
	}


	/**
	 * A null return means the path is not in the cache, not that the file is absent; callers must
	 * then check the file system themselves.
	 */
	public static Boolean fileExists(String in)
	{
		Boolean out = null;
		if (in == null) { throw new NullPointerException(); }
		FileInfo info = getFileInfo(in);
		
		if (info != null)
		{
			// Hits and misses are counted separately so the stats show how often the cache
			// answers.
			updateStat(existsHits);
			printexistStats();
		}
		else
		{
			updateStat(existsMisses);
			printexistStats();
		}

		out = info == null ? null : new Boolean(info.exists());

		return out;
	}


	/**
	 * Returns null when the path is not cached, the same as fileExists.
	 */
	public static Boolean fileIsDirectory(String in)
	{
		if (in == null) { throw new NullPointerException(); }
		FileInfo info = getFileInfo(in);

		if (info != null)
		{
			updateStat(isDirHits);
			printisDirStats();
		}
		else
		{
			updateStat(isDirMisses);
			printisDirStats();
		}

		Boolean out = info == null ? null : new Boolean(info.isDirectory());
		return out;
	}


	/**
	 * Returns null when the path is not cached; a cached length is the value taken when the cache
	 * was built.
	 */
	public static Long fileLength(String in)
	{
		if (in == null) { throw new NullPointerException(); }
		FileInfo info = getFileInfo(in);

		if (info != null)
		{
			updateStat(lengthHits);
			printLengthStats();
		}
		else
		{
			updateStat(lengthMisses);
			printLengthStats();
		}

		Long out = info == null ? null : new Long(info.length());
		return out;
	}


	/**
	 * Returns null when the path is not cached; getModifiedTime falls back to the file system in
	 * that case.
	 */
	public static Long fileLastModified(String in)
	{
		if (in == null) { throw new NullPointerException(); }

		FileInfo info = getFileInfo(in);

		if (info != null)
		{
			updateStat(lastModifiedHits);
			printLastModifiedStats();
		}
		else
		{
			updateStat(lastModifiedMisses);
			printLastModifiedStats();
		}

		Long out = info == null ? null : new Long(info.lastModified());
		return out;
	}


	/**
	 * Builds, per federated ID, a map from lower-cased node file name to full path, covering only
	 * .sas files under source/sas/nodes.
	 */
	public static Map<String, Map<String, String>> getSASNodeToPathMap(final List<FederatedAreaRoot> faRoots)
	{
		Map<String, Map<String, String>> fedIdToNodeToPathMapOut = new HashMap<>();

		Map<String, String> filenameToPathMap = null;
		FileInfo curInfo = null;
		Map<String, FileInfo> thisFedIdMap = null;

		for (FederatedAreaRoot faRoot : faRoots)
		{
			String curId = faRoot.getFederatedId();
			// Roots that share a federated ID fill the same inner map.
			filenameToPathMap = fedIdToNodeToPathMapOut.get(curId);
			if (filenameToPathMap == null)
			{
				filenameToPathMap = new HashMap<>();
				fedIdToNodeToPathMapOut.put(curId, filenameToPathMap);
			}
			thisFedIdMap = _filesByFederatedArea.get(curId);

			for (String fullPath : thisFedIdMap.keySet())
			{
				curInfo = thisFedIdMap.get(fullPath);
				if (curInfo.isDirectory() == true) { continue; }
				String lowerCasePath = fullPath.toLowerCase();
				if (lowerCasePath.endsWith(".sas") == false) { continue; }
				if (lowerCasePath.contains("source/sas/nodes") == false) { continue; }
				int idx = fullPath.lastIndexOf('/');
				// The key is the lower-cased file name only, so two node files with the same name
				// in one area collide and the one iterated last wins.
				String key = fullPath.substring(idx + 1).toLowerCase();
				filenameToPathMap.put(key, fullPath);
			}
		}

		return fedIdToNodeToPathMapOut;
	}


	/**
	 * Returns the live shared map, not a copy.
	 */
	public static Map<String, FileInfo> getFileCache()
	{
		return _allFederatedFiles;
	}


	/**
	 * Load and cache the contents&nbsp;of all&nbsp;<code>.bpmn</code> files in
	 * <code>_allFederatedFiles</code>. This routine assumes that it is invoked
	 * after <code>_allFederatedFiles</code> is built.
	 * 
	 * @param newFARootPath
	 *            Optional path to a new federated area root that should be
	 *            included in the cache. This value may be null if
	 *            unspecified.
	 */
	public static void loadAndCacheFederatedFiles(String newFARootPath)
	{
		final String filterStr = ".bpmn";
		if (logger.isDebugEnabled())
		{
			if (newFARootPath == null) logger.debug("Start loading the contents of cached bpmn and csv files in federated areas.");
			else
				logger.debug("Start loading the contents of cached bpmn and csv files in federated area '" + newFARootPath + "'.");
		}
		// A full reload (null argument) empties the content cache first, so entries for files no
		// longer listed do not survive.
		if (newFARootPath == null) _cachedFileContentMap.clear();
		// With a new root path only that single path is considered, and it is loaded only if it
		// ends in .bpmn itself.
		Set<String> keySet = newFARootPath == null ? _allFederatedFiles.keySet() : new HashSet<String>();
		if (newFARootPath != null) keySet.add(newFARootPath);
		for (String path : keySet)
		{
			String path2 = path.toLowerCase();
			// The match ignores case, e.g. "Flow.BPMN" is loaded and kept under its original-case
			// path.
			if (path2.endsWith(filterStr) == true)
			{
				byte[] content;
				try
				{
					content = loadRemoteFileContent(new File(path));
					_cachedFileContentMap.put(path, content);
					logger.trace("Loaded and cached the content of remote file '" + path + "'.");
				}
				catch (IOException e)
				{
					String msg = ServerLocaleHelper
							.getFormattedMessage("irm.server.error.remoteFileLoadErr.fmt.txt", path);
					logger.error(msg, e);
				}
			}
		}

		if (logger.isDebugEnabled())
		{
			if (newFARootPath == null)
				logger.debug("Finished loading the contents of cached bpmn and csv files in federated areas.'");
			else
				logger.debug("Finished loading the contents of cached bpmn and csv files in federated area '"
						+ newFARootPath + "'.");
		}

	}


	/**
	 * Load a remote (workspace server) file and return the contents as an array
	 * of bytes.
	 * 
	 * @param file
	 *            The File object referencing the file to load.
	 * @return An array of bytes with the contents of the file. An empty array
	 *         is returned when the file is zero length.
	 * @throws IOException
	 *             Thrown for any errors while acquiring the file contents.
	 */
	public static byte[] loadRemoteFileContent(File file)
		throws IOException
	{
		WorkspaceServerWorkerInterface ws = null;
		byte[] fileBytes = null;
		try
		{
			// The length decides both whether a worker is borrowed and how many bytes are
			// requested; zero-length files never touch the pool.
			long len = file.length();
			if (len > 0)
			{
				ws = WorkspaceServerPool.getWorkspaceWorker();
				String filename = file.getPath();
				// The length is cast to int, so the requested size is only meaningful for files
				// under 2 GB.
				fileBytes = ws.getFileContents(filename, (int)len);
			}
			else
			{
				fileBytes = new byte[0];
			}
		}
		catch (IOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			IOException ioe = new IOException(e.getMessage(), e);
			throw ioe;
		}
		finally
		{
			// The worker is returned to the pool on every path, including failures; a failure to
			// return it also surfaces as IOException.
			if (ws != null)
			{
				try
				{
					WorkspaceServerPool.returnWorkspaceServer(ws);
				}
				catch (Exception e)
				{
					IOException ioe = new IOException(e.getMessage(), e);
					throw ioe;
				}
			}
		}
		return fileBytes;
	}


	/**
	 * Given a List of String paths, return the max or min last modified time of
	 * all the paths.
	 * 
	 * @param paths
	 *            A List of file paths to find the max or min last modified
	 *            times for.
	 * @param getMax
	 *            true: Get the max last modified time out of all the paths,
	 *            false: Get the min last modified time out of all the paths.
	 * @return The max or min last modified time for all the paths in specified
	 *         list. Null may be returned if the specified list is of size zero.
	 */
	public static Long getModifiedTime(List<String> paths, boolean getMax)
	{
		Long modifiedTimeOut = null;
		logger.trace("Getting" + (getMax ? " max " : " min ") + "last modified times for " + paths.size() + " paths.");

		// On local I/O the cached timestamp is preferred and the file system is asked only on a
		// cache miss.
		if (IOUtils.useLocalIO() == true)
		{
			for (String path : paths)
			{
				Long cachedModified = fileLastModified(path);
				long lastModified = 0L;
				if (cachedModified != null)
				{
					lastModified = cachedModified;
				}
				else
				{
					java.io.File f = new java.io.File(path);
					// java.io.File.lastModified returns 0 for a missing file, so a missing path
					// becomes the minimum, e.g. times 5, 0 and 9 give max 9 and min 0.
					lastModified = f.lastModified();
				}
				logger.trace("Path '" + path + "' has modified date=" + lastModified);
				// The first path seeds the result, so an empty list returns null rather than 0.
				if (modifiedTimeOut == null)
				{
					modifiedTimeOut = new Long(lastModified);
				}
				else if (getMax == true)
				{
					if (lastModified > modifiedTimeOut)
						modifiedTimeOut = new Long(lastModified);
				}
				else
				{
					if (lastModified < modifiedTimeOut)
						modifiedTimeOut = new Long(lastModified);
				}
			}
			logger.trace("Returning " + (modifiedTimeOut == null ? "NULL" : modifiedTimeOut.longValue()) + " for "
					+ paths.size() + " paths.");
			return modifiedTimeOut;
		}

		// SAS code below
		try
		{
			// Otherwise the comparison runs remotely in SAS and the value is read back from
			// WORK.IRMFILERESULT column RC.
			String[] code = FileOperationCodeMap.getPathsLastModifiedCode(paths, getMax);
			modifiedTimeOut = (Long) IOUtils.getSimpleValueWithFailover(code, "WORK.IRMFILERESULT", "RC", Long.class,
					"FileUtils.lastModifiedTimes");
		}
		catch (IORetryException e)
		{
			logger.error(e.getMessage(), e);
			// A failed remote call, after its retries, is rethrown unchecked, so this method
			// declares no checked exception.
			throw new RuntimeException(e.getMessage(), e);
		}

		return modifiedTimeOut;
	}


	/**
	 * Get a List of String paths that are all the inputs or outputs that exist
	 * for one task.
	 * 
	 * @param taskIn
	 *            The JobFlowTask to pull path information from
	 * @param inputs
	 *            true: to pull the paths for the inputs of the specified task,
	 *            false: to pull the paths for the outputs of the specified task
	 * @return A list of String paths that are all the inputs or outputs that
	 *         exist for one task. Zero or more paths may be returned. NEVER Null
	 */
	public static List<String> getTaskPaths(JobFlowTask taskIn, boolean inputs)
	{
		// Always returns a list, empty when the task, its data set or every entry's path is null.
		List<String> pathsOut = new ArrayList<>();
		String logMsg = inputs ? "inputs" : "outputs";
		if (taskIn == null)
		{
			logger.debug("The specified task was null, returning zero " + logMsg + " paths.");
			return pathsOut;
		}
		Set<TaskData> data = inputs ? taskIn.getInputData() : taskIn.getOutputData();
		if (data == null)
		{
			logger.debug("The " + logMsg + " for task ID='" + taskIn.getId() + "' ('" + taskIn.getName()
					+ "') task was null, returning zero " + logMsg + " paths.");
			return pathsOut;
		}
		String path;
		for (TaskData curData : data)
		{
			if (curData == null) continue;
			path = curData.getPath();
			if (path == null) continue;
			pathsOut.add(path);
		}
		return pathsOut;
	}


	/**
	 * Given a JobFlowTask, get an array of Strings containing the full paths of
	 * all the task output folders that do not have a member name. Basically all
	 * the collection outputs.
	 * 
	 * @param taskIn
	 *            The JobFlowTask of interest.
	 * @return A String array of full paths for all the output folders that do
	 *         not have member names.
	 * @throws IllegalArgumentException
	 *             Thrown when the specified task is null.
	 */
	public static String[] getTaskOutputDatasThatHaveNoMember(JobFlowTask taskIn)
			throws IllegalArgumentException
	{
		List<String> dirs = new ArrayList<>();
		if (taskIn == null)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullTask.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}
		Set<TaskData> outputs = taskIn.getOutputData();
		if (outputs == null || outputs.size() <= 0)
		{
			logger.debug("The task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') has no outputs.");
			return new String[0];
		}
		for (TaskData curData : outputs)
		{
			if (curData == null) continue;
			// An output counts as a folder when it lacks a base name or an extension, or is marked
			// as a collection.
			boolean isFolder = (curData.getBaseName() == null || curData.getExtension() == null
					|| curData.isCollection());
			if (isFolder == true)
			{
				// The path is added as is, so a folder entry with a null path yields a null
				// element in the result.
				dirs.add(curData.getPath());
			}
		}

		if (dirs.size() <= 0)
		{
			logger.debug("The task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') has no output folders.");
			return new String[0];
		}
		String[] out = new String[dirs.size()];
		for (int i = 0; i < dirs.size(); ++i)
		{
			out[i] = dirs.get(i);
		}
		logger.debug("The task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') has " + out.length
				+ " output folders.");
		return out;
	}


	/**
	 * Initialize a flow instance given the root path, input filenames and
	 * corresponding output filenames.
	 * 
	 * @param rootPath
	 *            The root folder for the new flow instance
	 * @param inputFiles
	 *            The full path filenames of data needed by the flow
	 * @param outputFiles
	 *            The full path filenames of outputs generated by the flow
	 * @throws IOException
	 *             Thrown for any errors while creating the folders or copying
	 *             files
	 */
	public static void initializeFlowInstance(final String rootPath, final String[] inputFiles,
			final String[] outputFiles)
		throws IOException
	{

		if (rootPath == null)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
			IOException ioe = new IOException(msg);
			logger.error(msg, ioe);
			throw ioe;
		}

		boolean useWSWrites = IOUtils.useWSIOForWrites();
		// With workspace-server writes or non-local I/O the whole setup runs remotely as SAS code.
		if (useWSWrites == true || IOUtils.useLocalIO() == false)
		{
			try
			{
				String[] sasCode = FileOperationCodeMap.getInitializeInstanceCode(rootPath, inputFiles, outputFiles);
				String s = (String) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", String.class,
						"FileUtils.initializeFlowInstance");
				s = s.trim();
				// The remote code reports success with an empty RC string; any other text is taken
				// as the error message.
				if (s.length() > 0) { throw new IOException(s); }
			}
			catch (IORetryException e)
			{
				logger.error(e.getMessage(), e);
				IOException ioe = new IOException(e);
				throw ioe;
			}
			catch (IOException e)
			{
				logger.error(e.getMessage(), e);
				throw e;
			}
			return;
		}

		logger.debug("Creating root path '" + rootPath + "'.");
		// forceMkdir also creates missing parent folders and does nothing if the folder already
		// exists.
		org.apache.commons.io.FileUtils.forceMkdir(new java.io.File(rootPath));
		// Copying pairs inputFiles[i] with outputFiles[i], so outputFiles must be at least as long
		// as inputFiles; if either array is null nothing is copied.
		int count = (inputFiles == null || outputFiles == null) ? 0 : inputFiles.length;
		if (count <= 0)
			logger.trace("No input files to copy!");

		for (int iInput = 0; iInput < count; iInput++)
		{
			logger.trace("Copying file '" + inputFiles[iInput] + "' to '" + outputFiles[iInput] + "'.");
			org.apache.commons.io.FileUtils.copyFile(new java.io.File(inputFiles[iInput]),
					new java.io.File(outputFiles[iInput]));
		}
	}


	/**
	 * Write a cardinality.txt into each parent folder and create sub-folders
	 * numbered from '1' to maxRank under it. Numbered sub-folders above maxRank
	 * are deleted. A maxRank of zero deletes the parent folders themselves.
	 * 
	 * @param parentDirs
	 *            Parent folders that will receive the partition folders
	 * @param maxRank
	 *            The maximum partition rank - partitions are numbered from 1...N.
	 * @throws IOException
	 */
	public static void createPartitionFolders(Set<String> parentDirs, int maxRank)
		throws IOException
	{

		// All arguments are validated before any folder is touched, so a bad entry leaves the file
		// system unchanged.
		if (maxRank < 0)
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidRank.fmt.txt",
					new Object[] { new Integer(maxRank) });
			IOException ioe = new IOException(msg);
			logger.error(msg, ioe);
			throw ioe;
		}
		if (parentDirs == null || parentDirs.size() <= 0)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
			IOException ioe = new IOException(msg);
			logger.error(msg, ioe);
			throw ioe;
		}
		for (String path : parentDirs)
		{
			if (path == null || path.trim().length() <= 0)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
				IOException ioe = new IOException(msg);
				logger.error(msg, ioe);
				throw ioe;
			}
		}

		boolean useWSWrites = IOUtils.useWSIOForWrites();
		// The remote branch gets the same validated arguments as the local one.
		if (useWSWrites == true || IOUtils.useLocalIO() == false)
		{
			try
			{
				String[] sasCode = FileOperationCodeMap.getCreatePartitionFoldersCode(parentDirs, maxRank);
				String s = (String) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", String.class,
						"FileUtils.createPartitionFolders");
				s = s.trim();
				if (s.length() > 0) { throw new IOException(s); }
			}
			catch (IORetryException e)
			{
				IOException ioe = new IOException(e);
				throw ioe;
			}
			catch (IOException e)
			{
				logger.error(e.getMessage(), e);
				throw e;
			}
			return;
		}
		logger.trace("Using java I/O for createPartitionFolders");

		// A max rank of zero removes each parent folder and everything under it; parents that do
		// not exist are skipped.
		if (maxRank == 0)
		{
			// With a max rank of zero, each parent folder is deleted entirely
			for (String path : parentDirs)
			{
				String pathToCheck = IOUtils.normalizePath(path);
				logger.trace("Cleaning up folder '" + pathToCheck + " for max rank=0");
				java.io.File dir = new java.io.File(pathToCheck);

				if (dir.isDirectory() == true)
				{
					boolean deleted = org.apache.commons.io.FileUtils.deleteQuietly(dir);
					if (!deleted)
					{
						String msg = ServerLocaleHelper.getFormattedMessage(
								"irm.server.error.couldNotDeleteDirectory.fmt.txt", pathToCheck);
						IOException ioe = new IOException(msg);
						logger.error(msg, ioe);
						throw ioe;
					}
				}
			}
			return;
		}

		// The cardinality file holds the rank as plain text, e.g. "3" for maxRank 3, and is
		// overwritten on each call.
		String rankText = Integer.toString(maxRank);
		for (String path : parentDirs)
		{
			String cardFilePath = IOUtils.normalizePath(path + "/cardinality.txt");
			logger.trace("Creating cardinality file '" + cardFilePath + "'.");
			java.io.File cardFile = new java.io.File(cardFilePath);
			org.apache.commons.io.FileUtils.writeStringToFile(cardFile, rankText);

			// Existing partition folders are kept together with their contents; only missing ones
			// are created.
			for (int iRank = 1; iRank <= maxRank; ++iRank)
			{
				String pathToCheck = IOUtils.normalizePath(path + "/" + iRank);
				java.io.File dir = new java.io.File(pathToCheck);

				if (dir.isDirectory() == false)
				{
					logger.trace("Creating partition sub-folder '" + pathToCheck + "'.");
					org.apache.commons.io.FileUtils.forceMkdir(dir);
				}
				else
				{
					logger.trace("Partition sub-folder '" + pathToCheck + "' already exists.");
				}
			}

		}

		// Delete any leftover partition sub-folders numbered above maxRank,
		// searching forward until a number is not found.
		for (String path : parentDirs)
		{
			// Cleanup starts at maxRank + 1 and stops at the first missing number, e.g. for
			// maxRank 3 with folders 4 and 6, folder 4 is deleted and folder 6 is kept.
			int curRank = (maxRank + 1);
			String checkPath = IOUtils.normalizePath(path + "/" + curRank);
			java.io.File checkFile = new java.io.File(checkPath);
			logger.trace("Checking to see if old folder '" + checkPath + "' exists.");

			while (checkFile.isDirectory() == true)
			{
				logger.trace("Cleaning up old partition sub-folder '" + checkPath + "'.");
				boolean deleted = org.apache.commons.io.FileUtils.deleteQuietly(checkFile);
				if (!deleted)
				{
					String msg = ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.couldNotDeleteDirectory.fmt.txt", checkPath);
					IOException ioe = new IOException(msg);
					logger.error(msg, ioe);
					throw ioe;
				}
				++curRank;

				checkPath = IOUtils.normalizePath(path + "/" + curRank);
				logger.trace("Checking to see if old folder '" + checkPath + "' exists.");
				checkFile = new java.io.File(checkPath);
			}
			logger.trace("Done cleaning up old partition sub-folders for parent '" + path + "'.");
		}
	}

	/**
	 * Given a path to a file or folder (which could be a symbolic link), this
	 * method looks for the 'genericlibs' folder that belongs to it.
	 * 
	 * @param pathIn
	 *            A String path to a folder or file. In the case of a folder
	 *            path - the 'genericlibs' folder is looked for inside that
	 *            folder. In the case of a file - it is looked for in the folder
	 *            holding the file's resolved target.
	 * @return null may be returned if the genericlibs folder cannot be
	 *         found or link cannot be resolved. Otherwise the path of the
	 *         'genericlibs' folder is returned.
	 */
	@SuppressWarnings("unused")
	private static String getGenericLibraryRootFolder(final String pathIn)
	{
		if (logger.isTraceEnabled())
			logger.trace("Attempting to locate generic library root folder using path '" + pathIn + "'.");

		if (logger.isTraceEnabled())
			logger.trace("Checking to see if path '" + pathIn + "' is a symbolic link.");
		boolean isLink = SymbolicLink.isSymbolicLink(pathIn);
		// A link is resolved to its target; a link that cannot be resolved gives null and ends the
		// search.
		String targetPath = isLink ? RemoteSymbolicLink.readSymbolicLink(pathIn) : pathIn;
		if (targetPath == null)
		{
			if (logger.isTraceEnabled())
				logger.trace("Could not resolve target path using '" + pathIn + "'.");
			return null;
		}

		// A folder is searched directly; for a file, the folder holding its target is searched
		String targetFolderPath = null;
		// Whether the path is a directory is checked on the input path, so a link to a folder is
		// searched as that folder, not as its target's parent.
		java.io.File f = new java.io.File(pathIn);
		targetFolderPath = f.isDirectory() ? IOUtils.normalizePath(pathIn)
				: (IOUtils.getStringBeforeLastSlash(IOUtils.normalizePath(targetPath)));
		String genericLibRoot = IOUtils.normalizePath(targetFolderPath + "/" + "genericlibs");
		java.io.File genDir = new java.io.File(genericLibRoot);
		if (genDir.isDirectory() == true)
		{
			if (logger.isTraceEnabled())
				logger.trace("Found generic library folder '" + genericLibRoot + "'.");
			return genericLibRoot;
		}

		if (logger.isTraceEnabled())
			logger.trace("Did not find generic library root folder using path '" + pathIn + "'.");
		return null;
	}

}
