package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileUtils {
	
	/**
	 * Logger for this class.
	 */
	private static final Logger logger = LogManager.getLogger(FileUtils.class);
	
	private static final String FILE_NOT_FOUND_EXCEPTION_LIBNAME = FileNotFoundException.class.getName();
	
	private static final String ILLEGAL_ARG_EXCEPTION_LIBNAME = IllegalArgumentException.class.getName();
	
	private static boolean statsOn = false;
	private static boolean _cachePathsIsOn = true;
	
	private static Object _allFederatedFilesLock = new Object();
	private static Map<String, FileInfo> _allFederatedFiles = new HashMap<String, FileInfo>();
	private static Map<String, Map<String, FileInfo>> _filesByFederatedArea = new ConcurrentHashMap<String, Map<String, FileInfo>>();

	private static Set<String> _normalizedSayNoRoots = new HashSet<String>();

	/**
	 * Returns the input libnames of a task. With local IO the lookup is passed to the federated content helper;
	 * otherwise it runs as SAS code on a workspace server and the key-value pairs of the result table are parsed
	 * into the map returned here.<br>
	 * <br>
	 * 
	 * @param helper
	 *            The federated content helper
	 * @param federatedId
	 *            The federated area ID
	 * @param taskIn
	 *            The task whose input libnames are wanted
	 * @param excludePartitioned
	 *            Whether partitioned libnames are excluded
	 * @return map of key-value pairs:<br>
	 *         KEY (non-base lib): {VALUE, of which there can be many, each being a complete libname statement}
	 */
	public static Map<String, List<String>> getTaskInputLibnames(final FederatedContent helper,
			final String federatedId, final JobFlowTask taskIn,final boolean excludePartitioned) throws IllegalArgumentException, FileNotFoundException {
		Map<String, List<String>> out = null;
		
		// The null task is rejected before the local-IO branch, so both IO modes fail the same
		// way.
		if (taskIn == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullTask.txt");
			IllegalArgumentException ie = new IllegalArgumentException(msg);
			logger.error(msg, ie);
			throw ie;
		}
		
		if ( IOUtils.useLocalIO() ) {
			out = helper.getTaskInputLibnames(federatedId, taskIn, excludePartitioned);
			return out;
		}

		WorkspaceServerWorkerInterface ws = null;
		try {
			ws = IOUtils.getWorkspaceServer("FileUtils.getTaskInputLibnames");
			String[] sasCode = FileOperationCodeMap.getGetTaskInputLibnamesCode(helper, federatedId, taskIn, excludePartitioned);
			ws.executeSASCode(sasCode, "FileUtils.getTaskInputLibnames");
			String[] variableNames = { "KEY", "VAL" };
			List<String[]> results = ws.getStringVariableValues("WORK.IRMFILERESULT", variableNames, null,
					"FileUtils.getTaskInputLibnames");

			out = new HashMap<String, List<String>>();
			for ( int iRow = 0; iRow < results.size(); iRow++) {
				String[] row = results.get(iRow);
				String key = row[0] == null ? null : row[0].trim();
				// Keys or values that are empty after trimming are treated as null. Rows with no
				// key are skipped, while a null value is still added to the list.
				if ( key != null && key.length() <= 0) {
					key = null;
				}
				String val = row[1] == null ? null : row[1].trim();
				if ( val != null && val.length() <= 0) {
					val = null;
				}
				if ( key == null ) {
					logger.trace("Key is null skipping row " + (iRow + 1) + ".");
					continue; 
				}
				// Exceptions raised inside the SAS code come back as rows whose key starts with
				// the exception class name. The row value carries the detail, and the matching
				// Java exception is rethrown from it.
				if ( key.startsWith(FILE_NOT_FOUND_EXCEPTION_LIBNAME) ) {
					buildAndThrowFileNotFoundException(val);
				}
				if ( key.startsWith(ILLEGAL_ARG_EXCEPTION_LIBNAME) ) {
					buildAndThrowIllegalArgumentExcption(val);
				}
				// One key can appear on many rows, and each row's value is appended in row order.
				// For example, rows (A, x) and (A, y) give A -> [x, y].
				List<String> libs = out.get(key);
				if ( libs == null ) {
					libs = new ArrayList<String>();
					out.put(key, libs);
				}
				libs.add(val);
			}
			
		} catch (JVMFailureException e) {
			logger.error(e.getMessage(), e);
			FileNotFoundException fne = new FileNotFoundException(e.getMessage());
			throw fne;
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			// A FileNotFoundException is rethrown as-is so that its type and message are kept. Any
			// other IOException is wrapped with its message.
			if ( e instanceof FileNotFoundException ) {
				throw (FileNotFoundException)e;
			}
			FileNotFoundException fne = new FileNotFoundException(e.getMessage());
			throw fne;
		} finally {
			// The server is returned on every path, including the exceptions thrown from the
			// result rows. When getWorkspaceServer itself fails, ws is still null here.
			IOUtils.returnWorkspaceServer(ws);
		}

		return out;
	}
	
	public static String getFederatedCodePath(String fedId, String filename,
			Map<String, Map<String, String>> fed2FileMap) {
		logger.debug("Looking for filename '" + filename + "' in federated area '" + fedId + "'.");

		if (fed2FileMap == null) {
			logger.debug("Federated to filename map is null, cannot return filename path.");
			return null;
		}
		Map<String, String> file2FilenameMap = fed2FileMap.get(fedId);
		if (file2FilenameMap == null) {
			logger.debug("Filename to path map is null, cannot return filename path.");
			return null;
		}
		// Lookup is case-insensitive because keys are stored in lower case by
		// addFilenameToFederatedCodePathMap.
		String key = filename.toLowerCase();
		String fullPath = file2FilenameMap.get(key);
		if (fullPath == null) {
			logger.trace("Did not find file '" + filename + "' in federated filename map.");
			return fullPath;
		}
		logger.trace("Returning path '" + fullPath + "' for filename '" + filename + "' from federated filename map.");

		return fullPath;
	}
	
	public static void addFilenameToFederatedCodePathMap(FederatedAreaFile faRoot, String filename, String fullPath,
			Map<String, Map<String, String>> fed2FileMap) {
		if (fed2FileMap == null) {
			return;
		}
		
		logger.trace("Adding filename '" + filename + "' for federated ID '" + faRoot.getFederatedID() + "' using path '"
				+ fullPath + "'.");
		Map<String, String> filenameToPath = fed2FileMap.get(faRoot.getFederatedID());
		if (filenameToPath == null) {
			filenameToPath = new HashMap<String, String>();
			fed2FileMap.put(faRoot.getFederatedID(), filenameToPath);
		}
		// keyed in lower case, as looked up in getFederatedCodePath
		if (filename != null) {
			filenameToPath.put(filename.toLowerCase(), fullPath);
		}
	}
	
	/**
	 * @param faIdsIn
	 *            A list with the FA Ids to check and clear
	 * @return The number of files removed from the cache.
	 */
	private static int clearFilesFromCache(List<String> faIdsIn) {
		int count = 0;
		if (faIdsIn == null || faIdsIn.size() <= 0) {
			logger.debug("No federated area ids to clear!");
			return count;
		}
		for (String curFaId : faIdsIn) {
			int curCount = 0;
			logger.debug("Clearing cache for federated area '" + curFaId + "'.");
			Map<String, FileInfo> curList = _filesByFederatedArea.get(curFaId);
			if (curList == null || curList.size() <= 0) {
				logger.trace("No files to clear cache for federated area '" + curFaId + "'.");
				continue;
			}
			for (String curPath : curList.keySet()) {
				// Only paths still present in the global map are counted. A path already removed
				// there does not add to the count.
				if (_allFederatedFiles.containsKey(curPath)) {
					_allFederatedFiles.remove(curPath);
					curCount++;
				}
			}
			// The per-area map is emptied but left in place. Its area ID stays a key of
			// _filesByFederatedArea.
			curList.clear();
			logger.debug("Cleared " + curCount + " files from cache for federated area ID '" + curFaId + "'.");
			count += curCount;
		}

		logger.debug("Cleared " + count + " files from cache.");
		return count;
	}

	/**
	 * Returns a federated area root for each cached federated area that holds one of the given root paths.<br>
	 * 
	 * @param faRootsIn
	 *            The root paths to look up
	 * @return The federated area roots found, empty if none.
	 */
	private static List<FederatedAreaRoot> getFederatedIdsByRoots(List<String> faRootsIn) {
		Map<String, FederatedAreaRoot> rootsFoundByIdMap = new HashMap<String, FederatedAreaRoot>();
		List<FederatedAreaRoot> out = new ArrayList<FederatedAreaRoot>();
		if (faRootsIn == null || faRootsIn.size() <= 0) {
			logger.debug("No federated area roots specified!");
			return out;
		}
		logger.trace("Determining the federated IDs for " + faRootsIn.size() + " roots.");

		for (String curFaRoot : faRootsIn) {
			String normRoot = IOUtils.normalizePath(curFaRoot);
			Set<String> faIds = _filesByFederatedArea.keySet();
			for (String faId : faIds) {
				// Each federated area ID is returned at most once, even when several requested
				// roots match it. The first matching root wins.
				if (rootsFoundByIdMap.containsKey(faId)) {
					continue;
				}
				Map<String, FileInfo> filesInThisFa = _filesByFederatedArea.get(faId);
				Set<String> curPathList = filesInThisFa.keySet();
				for (String curPath : curPathList) {
					curPath = IOUtils.normalizePath(curPath);
					// Because the lengths must also match, this is an exact match of the
					// normalized path against the normalized root, not a prefix test. A file under
					// the root does not select the area; only the area's own root entry does.
					if (curPath.startsWith(normRoot) && curPath.length() == normRoot.length()) {
						logger.trace("Path '" + curPath + "' is in federated area '" + faId + "',");
						FederatedAreaRoot newRoot = new FederatedAreaRoot(faId);
						newRoot.setRootPath(normRoot);
						// look for a readonly property and check if it is on or off
						String readOnlyKey = "com.ralnoro.solutions.risk.irm.fa.readonly." + faId;
						String value = System.getProperty(readOnlyKey);
						Boolean tmp = getBooleanValue(value);
						// When the system property is absent, or its value does not parse as a
						// boolean, the root is treated as read only. Only an explicit false value
						// makes it writable.
						newRoot.setReadOnly(tmp == null ? true : tmp.booleanValue());
						rootsFoundByIdMap.put(faId, newRoot);
						out.add(newRoot);
						// After the first match, stop scanning this area's paths. The area already
						// has its root object.
						break;
					}
				}
				logger.trace("Path '" + normRoot + "' is not in FA ID '" + faId + ".");
			}
		}
		logger.debug("Found " + out.size() + " FA IDs for " + faRootsIn + " roots.");

		return out;
	}

	public static void reloadFederatedFiles(List<String> faRootsIn) {
		List<FederatedAreaRoot> fasToLoad = getFederatedIdsByRoots(faRootsIn);
		if (fasToLoad == null || fasToLoad.size() <= 0) {
			logger.debug("Nothing to reload!");
			return;
		}
		logger.debug("Reloading of all files from " + faRootsIn.size() + " federated areas");
		try {
			logger.debug("Turning off cache retrieval during file load.");
			// The flag is cleared here and then cleared again inside loadAllFederatedFiles. That
			// method's finally block sets it back to true before this finally runs.
			_cachePathsIsOn = false;
			List<String> faIds = new ArrayList<String>();
			Set<String> newOrUpdatedFAIds = new HashSet<String>();
			for (FederatedAreaRoot curRoot : fasToLoad) {
				faIds.add(curRoot.getFederatedId());
				newOrUpdatedFAIds.add(curRoot.getFederatedId());
			}
			// The old entries for these areas are dropped from both maps before reloading. Paths
			// that no longer exist therefore do not survive the reload.
			clearFilesFromCache(faIds);
			loadAllFederatedFiles(fasToLoad, newOrUpdatedFAIds);
		} finally {
			logger.debug("Turning on cache retrieval after file reload.");
			_cachePathsIsOn = true;
			statsOn = true;
		}

	}

	public static void loadAllFederatedFiles(List<FederatedAreaRoot> faRoots, Set<String> newOrUpdatedFAIds) {
		logger.debug("Starting load of all files from " + faRoots.size() + " federated areas");
		try {
			logger.debug("Turning off cache retrieval during file load.");
			// Cache retrieval stays off for the whole load, including the workspace-server branch
			// and the macro validation. The finally block turns it back on even when the load
			// throws.
			_cachePathsIsOn = false;

			if ( IOUtils.useLocalIO() ) {
				for (FederatedAreaRoot curRoot : faRoots) {
					String curId = curRoot.getFederatedId();
					String dirPath = IOUtils.normalizePath(curRoot.getRootPath());
					logger.debug("Loading all files from federated area ID '" + curId + "' located at '" + dirPath + "'.");
					Map<String, FileInfo> fileInfoMap = _filesByFederatedArea.get(curId);
					if (fileInfoMap == null) {
						fileInfoMap = new ConcurrentHashMap<String, FileInfo>();
						_filesByFederatedArea.put(curId, fileInfoMap);
					}
					java.io.File thisDir = new java.io.File(dirPath);
					long length = thisDir.length();
					long lastModified = thisDir.lastModified();
					// The root directory itself is recorded before the scan, so even a writable
					// root has one cached entry. getFederatedIdsByRoots depends on this entry to
					// map a root path back to its area.
					fileInfoMap.put(dirPath, new FileInfo(true, true, length, lastModified));

					// Writable roots keep only their own directory entry in the per-area map. They
					// are never scanned and never added to the say-no roots. Their files are
					// therefore not cached.
					if (!curRoot.isReadOnly()) {
						logger.debug("Federated ID '" + curId + "' with path '" + dirPath + "' is not read only. Aborting load of that root.");
						continue;
					}
					if (!_normalizedSayNoRoots.contains(dirPath)) {
						logger.debug("Adding path '" + dirPath + "' to say no paths.");
						_normalizedSayNoRoots.add(dirPath);
					}
					// The scanned entries, including the root entry added above, are copied into
					// the global map afterwards. The per-area map is therefore filled before the
					// global one.
					findFilesInDirs(curId, dirPath, fileInfoMap, true, null);
					for (String fullPath : fileInfoMap.keySet()) {
						FileInfo info = fileInfoMap.get(fullPath);
						_allFederatedFiles.put(fullPath, info);
					}
					logger.debug("Loaded all files from federated area ID '" + curId + "' located at '" + dirPath + "'(Entries added="
							+ fileInfoMap.size() + ".");
				}
			} else {
				WorkspaceServerWorkerInterface ws = null;
				try {
					ws = IOUtils.getWorkspaceServer("loadAllFederatedFiles");
					String[] sasCode = FileOperationCodeMap.getLoadAllFederatedFilesCode(faRoots);
					ws.executeSASCode(sasCode, "loadAllFederatedFiles");
					String[] variableNames = { "FEDID", "PATH", "ISDIR", "LEN", "LAST" };
					List<String[]> results = ws.getStringVariableValues("WORK.IRMFILERESULT", variableNames, null,
							"loadAllFederatedFiles");

					for ( int iRow = 0; iRow < results.size(); iRow++) {
						String[] row = results.get(iRow);
						String fedId = row[0] == null ? null : row[0].trim();
						String path = row[1] == null ? null : row[1].trim();
						String isDir = row[2] == null ? null : row[2].trim();
						String len = row[3] == null ? null : row[3].trim();
						String last = row[4] == null ? null : row[4].trim();
						if ( fedId == null || fedId.length() <= 0) {
							logger.trace("Skipping null federated ID for row=" + iRow);
							continue;
						}
						if ( path == null || path.length() <= 0) {
							logger.trace("Skipping null path for federated ID '" + fedId + "' row=" + iRow);
						}
						path = IOUtils.normalizePath(path);
						Map<String, FileInfo> thisFedIdMap = _filesByFederatedArea.get(fedId);
						if (thisFedIdMap == null) {
							thisFedIdMap = new ConcurrentHashMap<String, FileInfo>();
							_filesByFederatedArea.put(fedId, thisFedIdMap);
						}
						Boolean b = getBooleanValue(isDir);
						// ISDIR counts as a directory only when it parses as true. An absent or
						// unparseable value means a file.
						boolean isDirectory = (b == null ? false : b.booleanValue());
						// An empty LEN or LAST becomes 0. A non-numeric value makes Long.parseLong
						// throw NumberFormatException, which is not caught here.
						len = getSASValue(len, true);
						long length = (len == null ? 0 : Long.parseLong(len)); 
						last = getSASValue(last, true);
						long lastModified = (last == null ? 0 : Long.parseLong(last)); 
						FileInfo info = new FileInfo(true, isDirectory, length, lastModified);
						// Each row is written to both the per-area map and the global map, so they
						// stay in step for workspace-server loads.
						thisFedIdMap.put(path, info);
						_allFederatedFiles.put(path, info);
					}

					// On a workspace server the say-no roots are added after all rows are read.
					// Writable roots are skipped, as in the local branch.
					for (FederatedAreaRoot curRoot : faRoots) {
						if (!curRoot.isReadOnly()) {
							continue;
						}
						String dirPath = IOUtils.normalizePath(curRoot.getRootPath());
						if (!_normalizedSayNoRoots.contains(dirPath)) {
							logger.debug("Adding path '" + dirPath + "' to say no paths.");
							_normalizedSayNoRoots.add(dirPath);
						}
					}

				} catch (JVMFailureException e) {
					logger.error(e.getMessage(), e);
					throw new RuntimeIOException(e.getMessage(), e);
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
					throw new RuntimeIOException(e.getMessage(), e);
				} finally {
					IOUtils.returnWorkspaceServer(ws);
				}
			}

			// Validation runs only for the IDs passed by the caller, not for every area in
			// faRoots.
			validateUcMacrosFiles(newOrUpdatedFAIds);

		} finally {
			logger.debug("Turning on cache retrieval after file load.");
			_cachePathsIsOn = true;
			statsOn = true;
		}
		logger.debug("Finished load of all files from " + faRoots.size() + " federated areas");
	}
	
	/**
	 * Trims the value. When emptyIsNull is set, an all-blank string yields null.
	 */
	private static String getSASValue(String in, boolean emptyIsNull) {
		if ( in == null ) {
			return null;
		}
		in = in.trim();
		if ( emptyIsNull && in.length() <= 0 ) {
			return null;
		}
		return in;
	}
	
	private static int updateFileList(Map<String, FileInfo> newInfos, boolean remove) {
		int total = 0;
		// The global map is a plain HashMap. Updates through this method are serialized on
		// _allFederatedFilesLock.
		synchronized(_allFederatedFilesLock) {
			for(String curPath : newInfos.keySet()) {
				FileInfo existing = _allFederatedFiles.get(curPath);
				// When removing, the total counts only paths that were actually cached.
				if ( remove ) {
					FileInfo result = _allFederatedFiles.remove(curPath);
					if ( result != null ) {
						total++;
						logger.trace("Removed path '" + curPath + "' to from list of cached files.");
					}
					continue;
				}
				// When adding, an existing entry is kept and the new FileInfo is ignored. Only
				// paths not yet cached count toward the total.
				if ( existing != null ) {
					logger.trace("File path '" + curPath + "' is already in all files cache.");
					continue;
				}
				logger.trace("Adding path '" + curPath + "' to from list of cached files.");
				FileInfo newInfo = newInfos.get(curPath);
				_allFederatedFiles.put(curPath, newInfo);
				total++;
			}
		}
		return total;
	}
	
	/**
	 * 
	 * @param fedIdIn
	 *            The federated area ID
	 * @param folderIn
	 *            The folder whose files are added or removed
	 * @param remove
	 *            Whether the files are removed instead of added
	 * @return How many were added/removed.
	 */
	@Deprecated
	public static int updateFoldersInFederatedFiles(String fedIdIn, String folderIn, boolean remove) {
		logger.debug("Starting add of all files from " + folderIn + "'");
		int out = 0;
		Map<String, FileInfo> newInfos = new HashMap<String, FileInfo>();
		
		try {
			logger.debug("Turning off cache retrieval during file add.");
			_cachePathsIsOn = false;
			if ( IOUtils.useLocalIO() ) {
				java.io.File check = new java.io.File(folderIn);
				// In local mode a path that is not a directory fails with RuntimeIOException
				// before the cache flag matters. The finally block still restores the flag.
				if ( !check.isDirectory() ) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.isNotDirectory.fmt.txt", folderIn);
					RuntimeIOException rie = new RuntimeIOException(msg);
					logger.error(msg,rie);
					throw rie;
				}
				logger.debug("Adding all files from path '" + folderIn + "' in fderated id '" + fedIdIn + "'.");
				java.io.File thisDir = new java.io.File(folderIn);
				long length = thisDir.length();
				long lastModified = thisDir.lastModified();
				logger.trace("Adding path '" + folderIn + "' to new files files list.");
				// The folder itself is included, so removing also drops the folder's own entry.
				newInfos.put(folderIn, new FileInfo(true, true, length, lastModified));
				findFilesInDirs(fedIdIn, folderIn, newInfos, true, null);
				out = updateFileList(newInfos, remove);
				if ( logger.isTraceEnabled() ) {
					String start = remove ? "Removed" : "Added";
					String middle = remove ? "from" : "to";
					logger.trace(start + " " + out + " files " + middle + " federated area ID '" + fedIdIn + "' located at '" + folderIn + "'.");
				}
			} else {
				WorkspaceServerWorkerInterface ws = null;
				try {
					ws = IOUtils.getWorkspaceServer("updateFederatedFiles");
					String[] sasCode = FileOperationCodeMap.getUpdateFederatedFilesCode(fedIdIn,folderIn);
					ws.executeSASCode(sasCode, "loadAllFederatedFiles");
					String[] variableNames = { "FEDID", "PATH", "ISDIR", "LEN", "LAST" };
					List<String[]> results = ws.getStringVariableValues("WORK.IRMFILERESULT", variableNames, null,
							"loadAllFederatedFiles");
	
					for ( int iRow = 0; iRow < results.size(); iRow++) {
						String[] row = results.get(iRow);
						String fedId = row[0] == null ? null : row[0].trim();
						String path = row[1] == null ? null : row[1].trim();
						String isDir = row[2] == null ? null : row[2].trim();
						String len = row[3] == null ? null : row[3].trim();
						String last = row[4] == null ? null : row[4].trim();
						if ( fedId == null || fedId.length() <= 0) {
							logger.trace("Skipping null federated ID for row=" + iRow);
							continue;
						}
						if ( path == null || path.length() <= 0) {
							logger.trace("Skipping null path for federated ID '" + fedId + "' row=" + iRow);
						}
						path = IOUtils.normalizePath(path);
						Boolean b = getBooleanValue(isDir);
						boolean isDirectory = (b == null ? false : b.booleanValue());
						len = getSASValue(len, true);
						long length = (len == null ? 0 : Long.parseLong(len)); 
						last = getSASValue(last, true);
						long lastModified = (last == null ? 0 : Long.parseLong(last)); 
						FileInfo info = new FileInfo(true, isDirectory, length, lastModified);
						// Rows only feed newInfos here. The per-area maps are not touched by this
						// update in either mode.
						newInfos.put(path, info);
					}
	
					out = updateFileList(newInfos, remove);
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
					throw new RuntimeIOException(e.getMessage(), e);
				} catch (JVMFailureException e) {
					logger.error(e.getMessage(), e);
					throw new RuntimeIOException(e.getMessage(), e);
				} finally {
					IOUtils.returnWorkspaceServer(ws);
				}
			}
		} finally {
			logger.debug("Turning on cache retrieval after file update.");
			_cachePathsIsOn = true;
			statsOn = true;
		}
		logger.debug("Finished adding of all files from '" + folderIn +  "'.");
		return out;
	}
	

}
