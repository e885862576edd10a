package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteSymbolicLink;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.io.filefilter.RegexFileFilter;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileUtils {

	private static final Logger logger = LogManager
			.getLogger(FileUtils.class);

	/**
	 * Best-effort cleanup of the URL files recorded in the generic library
	 * information file for the given path. Failures to delete a URL file are
	 * only logged.
	 * 
	 * @param pathIn the path being deleted
	 * @throws IOException
	 */
	private static void cleanupURLLinks(String pathIn) throws IOException {
		String genricLibraryRootPath = FileUtils.getGenericLibraryRootFolder(pathIn);
		if (genricLibraryRootPath == null) {
			if (logger.isTraceEnabled()) {
				logger.trace("Path '" + pathIn + "' does not contain a generic library root.");
			}
			return;
		}

		// Parent folder of the path, used to resolve the relative URL paths.
		String instanceRootPath = IOUtils.getStringBeforeLastSlash(IOUtils
				.normalizePath(pathIn));
		if (instanceRootPath == null) {
			if (logger.isTraceEnabled()) {
				logger.trace("No instance root path found using '" + pathIn + "'.");
			}
			return;
		}

		// get the remote symbolic link information for this generic library.
		List<String> relativeURLPaths = RemoteSymbolicLink
				.readGenericLibraryInformationFile(genricLibraryRootPath, false);
		if (relativeURLPaths == null || relativeURLPaths.size() <= 0) {
			if (logger.isTraceEnabled()) {
				logger.trace("No relative URL files read from '" + genricLibraryRootPath
						+ "' to process.");
			}

			return;
		}

		logger.debug("Found " + Integer.toString(relativeURLPaths.size())
				+ " URL files to process using insatnce folder '" + instanceRootPath
				+ "' and generic library path '" + genricLibraryRootPath + "'.");
		String curAbsPath;
		java.io.File f;
		boolean deleted;
		for (String curRelPath : relativeURLPaths) {
			if (curRelPath == null) {
				continue;
			}

			curAbsPath = IOUtils.normalizePath(instanceRootPath + "/" +
					curRelPath);
			if (logger.isTraceEnabled()) {
				logger.trace("Processing URL file '" + curAbsPath + "'");
			}

			// A failed delete is only logged.
			f = new java.io.File(curAbsPath);
			deleted = f.delete();
			if (logger.isTraceEnabled()) {
				logger.trace("Deletion status of URL file '" + curAbsPath + "' was "
						+ Boolean.toString(deleted));
			}
		}
	}

	/**
	 * Deletes the given output paths, or hands them all to remote code when writes go through the
	 * workspace or local IO is off. Null entries are skipped. A directory has its contents removed
	 * and is not deleted itself; a directory link is deleted as a link. A path that does not exist
	 * and has no extension is retried as the lowercase "sas7bdat" file of the same name.
	 */
	public static void deleteOutputs(Set<String> pathsToDelete,
			boolean replaceDirectories)
					throws IOException {
		if (pathsToDelete == null || pathsToDelete.size() <= 0) {
			logger.debug("No paths to delete, nothing to do!");
			return;
		}

		boolean useWSWrites = IOUtils.useWSIOForWrites();
		if (useWSWrites || !IOUtils.useLocalIO()) {
			// The first slot carries the flag and the paths follow, e.g. {"true", p1, p2} for two
			// paths, so the array is one longer than the set.
			String[] args = new String[pathsToDelete.size() + 1];
			args[0] = replaceDirectories ? "true" : "false";
			int idx = 1;
			String curPath;
			for (String curPathTmp : pathsToDelete) {
				curPath = curPathTmp;
				args[idx++] = curPath;
			}
			String errMsg = ServerLocaleHelper.getMessage(
					"irm.server.error.deleteOutputs.txt");

			IOUtils.executeRemoteCodeAndCaptureException(
					"FileUtils.deleteOutputs",
					args, errMsg, null);

			// None of the local steps below run on this branch; the remote code does all of the
			// work.
			return; // *** EXIT POINT ***
		}

		java.io.File f;
		String lowercasePath;
		boolean isDir, isLink;
		for (String curPathTmp : pathsToDelete) {
			if (curPathTmp == null) {
				continue;
			}

			curPathTmp = IOUtils.normalizePath(curPathTmp);
			lowercasePath = curPathTmp.toLowerCase();

			// Remove any generic library URL files for this path first.
			if (logger.isTraceEnabled()) {
				logger.trace("Checking to see if generic library URLs are present.");
			}
			try {
				// URL cleanup runs before the path is touched, and its failure is rethrown, which
				// stops the loop so the remaining paths are not deleted.
				FileUtils.cleanupURLLinks(curPathTmp);
			} catch (IOException e) {
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.genUrlCleanUp.fmt.txt", curPathTmp);
				logger.error(msg, e);
				throw e;
			}

			if (logger.isTraceEnabled()) {
				logger.trace("Checking to delete output path '" + curPathTmp + "'.");
			}
			f = new java.io.File(curPathTmp);

			if (!f.exists()) {
				String dirPath = IOUtils.getStringBeforeLastSlash(curPathTmp);
				String filename = IOUtils.getStringAfterLastSlash(curPathTmp);

				// If either of them are null, there is little we can do.
				if (dirPath == null || filename == null) {
					logger.trace("Output path '" + curPathTmp + "' does not exist.");
					continue; // *** CONTINUE POINT ***
				}

				// A name with an extension is not tried again.
				boolean hasExt = filename.indexOf('.') > 0;

				if (hasExt) {
					logger.trace("Output path '" + curPathTmp + "' does not exist.");
					continue; // *** CONTINUE POINT ***
				}

				// Try the lowercase name as a SAS data set instead.
				curPathTmp = dirPath + "/" + filename.toLowerCase() + "."
						+ "sas7bdat";
				curPathTmp = IOUtils.normalizePath(curPathTmp);
				logger.trace("Trying path '" + curPathTmp + "'.");

				// Redo the check for existence.
				f = new java.io.File(curPathTmp);

				if (!f.exists()) {
					logger.trace("Output path '" + curPathTmp + "' does not exist.");
					continue; // *** CONTINUE POINT ***
				}

			}

			// Save a flag about whether this was originally a directory.
			isDir = f.isDirectory();

			isLink = false;
			boolean result = false;

			if (isDir) {
				// A link is deleted itself, without touching the contents
				// under the link.
				isLink = SymbolicLink.isSymbolicLink(curPathTmp);

				if (isLink) {
					logger.trace("Path '" + curPathTmp
							+ "' is a link, deleting link.");
					result = f.delete();
				} else {
					// Remove the contents of the directory, keeping the
					// directory itself.
					logger.trace("Path '" + curPathTmp
							+ "' is a directory, cleaning directory.");
					// This keeps the directory itself, so the result is true unless an exception
					// is thrown.
					org.apache.commons.io.FileUtils.cleanDirectory(f);
					result = true;
				}

			} else {
				// Just delete the file (directly).
				result = f.delete();

				// Also delete a sibling file with the same name and a "url"
				// extension.
				String urlPath = IOUtils.getStringBeforeLastDot(curPathTmp);
				if (urlPath != null) {
					urlPath += "." + "url";

					logger.trace("Checking for URL file '" + urlPath + "'.");
					java.io.File urlFile = new java.io.File(urlPath);
					if (urlFile.exists()) {
						logger.trace("Deleting file '" + urlPath + "'");
						boolean urlResult = urlFile.delete();
						// A failed main delete stays failed; otherwise the URL file's result
						// decides.
						result = !result ? result : urlResult;
					}
				}

				// If we are deleting a table, and it has a "sibling" file with an
				// file extension of "sas7bndx", then it is an SAS index and we must
				// attempt to delete that file as well.
				if (lowercasePath.endsWith("sas7bdat")) {
					String prefix = IOUtils.getStringBeforeLastDot(curPathTmp);
					if (prefix != null) {
						String idxPath = prefix + "." + "sas7bndx";
						java.io.File f2 = new java.io.File(idxPath);
						if (f2.exists()) {
							logger.trace("Deleting index file '" + idxPath + "'.");
							boolean result2 = f2.delete();
							if (!result2) {
								logger.trace("Could not delete output path '" + idxPath
										+ "'.");
							}

							// Same rule as for the URL file: the first failure is kept.
							result = !result ? result : result2;
						}
					}
				}
			}

			if (logger.isDebugEnabled()) {
				if (result) {
					logger.debug("Deleted output path '" + curPathTmp + "'.");
				} else {
					logger.debug("Could not delete output path '" + curPathTmp + "'.");
				}
			}

			// Make sure a directory that is to be replaced exists again.
			if (isDir && replaceDirectories) {
				// Recreates the folder when a directory link was deleted; a cleaned directory
				// already exists.
				org.apache.commons.io.FileUtils.forceMkdir(f);
				logger.debug("Replaced output directory '" + curPathTmp + "'.");
			}
		} // end for each path from caller.
	}

	/**
	 * Adds SAS code to the code list that deletes the log file and the output
	 * data paths of the task through the Java launcher, aborting on failure.
	 * 
	 * @param taskIn the task whose outputs are deleted
	 * @param codeList the list the SAS code lines are added to
	 * @param replaceDirectories whether cleaned directories are recreated
	 * @throws IllegalArgumentException if the task is null
	 */
	public static void deleteOutputs(JobFlowTask taskIn, List<String> codeList,
			boolean replaceDirectories) throws IllegalArgumentException {
		// Only the task is checked; the code list must be non-null.
		if (taskIn == null) {
			String msg = ServerLocaleHelper.getMessage(
					"irm.server.error.nullTask.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		Set<TaskData> outputs = taskIn.getOutputData();
		List<String> pathsToDelete = new ArrayList<String>();
		if (taskIn.getLogFile() != null) {
			pathsToDelete.add(IOUtils.normalizePath(taskIn.getLogFile()));
		}

		if (outputs != null) {
			String curPath;
			for (TaskData curData : outputs) {
				if (curData == null) {
					continue;
				}

				curPath = curData.getPath();
				if (curPath == null) {
					continue;
				}

				pathsToDelete.add(IOUtils.normalizePath(curPath));
			}
		}

		// Neither a log file nor any output path, so no SAS step is generated.
		if (pathsToDelete.size() <= 0) {
			logger.debug("The task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName() + "') task has no outputs to delete.");
			return; // *** EARLY EXIT POINT ***
		}

		logger.debug("The task ID='" + taskIn.getId() + "' ('"
				+ taskIn.getName() + "') task has " + pathsToDelete.size()
				+ " outputs to delete.");

		codeList.add("DATA _NULL_;");
		codeList.add("  LENGTH RC 8 REP_DIR 8 EXP_NAME $ 255 EXP_MSG $ 255;");
		codeList.add("  KEEP EXP_NAME EXP_MSG;");
		String s = replaceDirectories ? "  REP_DIR=1;" : "  REP_DIR = 0;";
		codeList.add(s);
		FileOperationCodeMap.addLauncherSetupCode(codeList, "  ");
		String arrayCode = FileOperationCodeMap.buildSASArray("A",
				pathsToDelete, 255, true);
		codeList.add(arrayCode);
		codeList.add("  EXP_NAME=\"\";");
		codeList.add("  EXP_MSG=\"\";");
		codeList.add("  launcher.callBooleanMethod(\"deleteOutputs\", A, REP_DIR, RC);");
		// Anything other than 1 means the Java call failed; the exception name and message are
		// written as a row before aborting.
		codeList.add("  IF RC ^= 1 THEN");
		codeList.add("    DO;");
		codeList.add("      launcher.callStaticStringMethod(\"getExceptionName\", EXP_NAME);");
		codeList.add("      launcher.callStaticStringMethod(\"getExceptionMessage\", EXP_MSG);");
		codeList.add("      OUTPUT;");
		// The launcher is cleaned up and deleted on both the failure and the success path, so it
		// is released before ABORT CANCEL too.
		codeList.add("       launcher.callVoidMethod(\"cleanup\");");
		codeList.add("      launcher.delete();");
		codeList.add("      ABORT CANCEL;");
		codeList.add("    END;");
		codeList.add("  launcher.callVoidMethod(\"cleanup\");");
		codeList.add("  launcher.delete();");
		codeList.add("RUN;");
	}

	/**
	 * Deletes the pooled folders (named '_' followed by a number) under the
	 * given root whose number is above the high water mark. Failures are
	 * logged, not thrown.
	 * 
	 * @param poolfolderRootPath the root folder of the pooled folders
	 * @param highWaterMark folders with a higher number are deleted
	 * @return the number of folders deleted
	 */
	public static int deleteFoldersAboveQuietly(String poolfolderRootPath,
			long highWaterMark) {
		int numDeleted = 0;

		boolean useWSWrites = IOUtils.useWSIOForWrites();

		logger.debug("Deleting pooled folders above high water mark: "
				+ Long.toString(highWaterMark)
				+ " using '" + poolfolderRootPath + "'.");

		if (useWSWrites || !IOUtils.useLocalIO()) {
			try {
				logger.debug("Using workspace to delete pooled folders above high water mark: "
						+ Long.toString(highWaterMark)
						+ " using '" + poolfolderRootPath + "'.");
				String[] sasCode = FileOperationCodeMap
						.getSASCode("FileUtils.deleteFoldersAboveQuietly",
								new String[] {
										poolfolderRootPath,
										Long.toString(highWaterMark) });
				Integer result = (Integer) (IOUtils.getSimpleValueWithFailover(
						sasCode, "WORK.IRMFILERESULT",
						"RC", int.class,
						"FileUtils.deleteFoldersAboveQuietly"));
				// A missing result counts as nothing deleted.
				numDeleted = (result == null ? 0 : result.intValue());
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		} else {
			java.io.File dir = new java.io.File(poolfolderRootPath);
			// Matches names like "_12"; "_1a" and "x_12" are not listed.
			String regExFilter = "^_[0-9]+$";
			java.io.FilenameFilter fileFilter = new RegexFileFilter(regExFilter);
			java.io.File[] files = dir.listFiles(fileFilter);

			if (files == null || files.length <= 0) {
				logger.debug("No files found in folder '" + poolfolderRootPath
						+ "' using filter '" + regExFilter + "'.");
				return 0; // *** EARLY EXIT POINT ***
			}

			for (int i = 0; i < files.length; i++) {
				String fileName = files[i].getName();

				try {
					// Skip the leading underscore to get the number.
					int num = Integer.valueOf(fileName.substring(1));

					// Strictly above: the folder named for the mark itself is kept.
					if (num > highWaterMark) {
						boolean deleted = org.apache.commons.io.FileUtils
								.deleteQuietly(files[i]);
						if (logger.isTraceEnabled()) {
							String path = files[i].getPath();
							logger.trace("Deleting folder '" + path
									+ "' had status: "
									+ Boolean.toString(deleted));
						}

						if (deleted) {
							numDeleted++;
						}

						if (logger.isTraceEnabled()) {
							String path = files[i].getPath();
							if (deleted) {
								logger.trace("Deleted directory " + path
										+ " as it is above the "
										+ Long.toString(highWaterMark));
							} else {
								logger.trace("Delete failed for directory "
										+ path + " above the "
										+ Long.toString(highWaterMark));
							}
						}
					}

				} catch (Exception e) {
					String msg = ServerLocaleHelper.getMessage(
							"irm.server.error.poolFolderDelete.txt");
					logger.error(msg, e);
				}
			}
		}

		logger.debug("Deleted " + Integer.toString(numDeleted)
				+ " pooled folders above high water mark: "
				+ Long.toString(highWaterMark)
				+ " using '" + poolfolderRootPath + "'.");

		return numDeleted;
	}

	/**
	 * Returns true for a null path or an empty folder, false if the path is not a folder or any
	 * entry could not be deleted. Remote IO failures become RuntimeIOException.
	 */
	public static boolean deleteAllFilesInFolder(String folderPath) {
		if (folderPath == null) {
			logger.debug("Folder path is null, nothing to delete.");
			return true; // *** EARLY EXIT POINT ***
		}

		boolean out = true;

		boolean useWSWrites = IOUtils.useWSIOForWrites();

		if (useWSWrites || !IOUtils.useLocalIO()) {
			try {
				String[] sasCode = FileOperationCodeMap.getSASCode(
						"FileUtils.deleteAllFilesInFolder",
						new String[] { folderPath });
				Boolean deleteStatus = (Boolean) IOUtils
						.getSimpleValueWithFailover(sasCode,
								"WORK.IRMFILERESULT",
								"RC",
								Boolean.class,
								"FileUtils.deleteAllFilesInFolder");
				out = deleteStatus;
			} catch (IORetryException e) {
				logger.error(e.getMessage(), e);
				RuntimeIOException re = new RuntimeIOException(e.getMessage(), e);
				throw re;
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
				throw new RuntimeIOException(e.getMessage(), e);
			}
		} else {
			java.io.File folder = new java.io.File(folderPath);
			if (!folder.isDirectory()) {
				logger.debug("Path '" + folderPath + "' is not a folder.");
				return false; // *** EXIT POINT ***
			}

			java.io.File[] fileList = folder.listFiles();
			if (fileList == null || fileList.length <= 0) {
				logger.trace("No files in folder '" + folderPath
						+ "', nothing to do.");
				return true; // *** EXIT POINT ***
			}

			boolean status;
			for (java.io.File curFile : fileList) {
				status = true;
				if (curFile.isDirectory()) {
					status = org.apache.commons.io.FileUtils
							.deleteQuietly(curFile);
				} else {
					status = curFile.delete();
				}
				if (!status && logger.isDebugEnabled()) {
					logger.debug("Delete of '" + curFile.getAbsolutePath()
							+ "' failed.");
				}

				// Once an entry fails, the result stays false, but the loop still tries every
				// remaining entry.
				out = !status ? false : out;
			}
		}

		return out;
	}

	/**
	 * Example: root holding a.txt and sub/b.txt gives [b.txt, sub, a.txt]; the level 0 root itself
	 * is never added.
	 */
	private static void resolveFolderContentsFilesFirst(String curFolderPath,
			List<String> pathContents, int level) {
		// Entries are prepended, so the contents of a folder end up in the
		// list before the folder itself.
		List<String> foldersInThisFolder = new ArrayList<String>();
		java.io.File curFolder = new java.io.File(curFolderPath);
		java.io.File[] allFilesInThisFolder = curFolder.listFiles();

		// If this is not the top level folder, we add the folder before any
		// files.
		if (level > 0) {
			// The files and sub-folders prepended later come before it.
			pathContents.add(0, curFolderPath);
		}

		if (allFilesInThisFolder == null || allFilesInThisFolder.length <= 0) {
			return; // *** EARLY EXIT POINT ***
		}

		// Add the files to be deleted in the order found at THIS
		// level, and queue up the sub-folders found.
		// We will process the sub-folders after adding the contents.
		for (java.io.File curFile : allFilesInThisFolder) {
			if (curFile.isDirectory()) {
				foldersInThisFolder.add(curFile.getAbsolutePath());
			} else {
				// Files are prepended, so they come before anything added earlier in the list.
				pathContents.add(0, curFile.getAbsolutePath());
			}
		}

		// Recursively get the contents of the subfolders.
		for (String curSubFolderPath : foldersInThisFolder) {
			resolveFolderContentsFilesFirst(curSubFolderPath, pathContents,
					level + 1);
		}
	}

	/**
	 * Lists the files and folders under the given paths so that the contents
	 * of each folder come before the folder itself.
	 * 
	 * @param paths the folders to list
	 * @return the contents, never null
	 */
	public static List<String> getAllFilesAndFoldersBottomUp(List<String> paths) {
		// We will always return an empty array, not a null, for convenience.
		List<String> pathContentsList = new ArrayList<String>();

		// If no folders just return.
		if (paths == null || paths.size() <= 0) {
			logger.debug("No paths for which to get contents, returning empty list.");
			return pathContentsList; // *** EARLY EXIT POINT ***
		}

		// Remove paths that are the same once normalized.
		Map<String, String> normPathsToOrgPaths = new HashMap<String, String>();
		String normPath;
		for (String curPath : paths) {
			if (curPath == null) {
				continue;
			}

			normPath = IOUtils.normalizePath(curPath);
			if (normPathsToOrgPaths.containsKey(normPath)) {
				continue;
			}

			normPathsToOrgPaths.put(normPath, curPath);
		}

		if (IOUtils.useLocalIO()) {
			// Resolve the folders levels in order of bottom up.
			for (String curPath : normPathsToOrgPaths.values()) {
				// The original spelling, not the normalized one, is walked.
				FileUtils.resolveFolderContentsFilesFirst(curPath,
						pathContentsList, 0);
			}

			return pathContentsList; // *** EXIT POINT ***
		}

		List<String> uniquePaths = new ArrayList<String>();
		for (String key : normPathsToOrgPaths.keySet()) {
			String val = normPathsToOrgPaths.get(key);
			if (val == null) {
				continue;
			}

			uniquePaths.add(val);
		}

		String[] theCode = FileOperationCodeMap
				.getAllFilesAndFoldersBottomUpCode(uniquePaths);
		Object pathsArray[] = null;
		try {
			pathsArray = IOUtils.getArrayValuesWithFailover(theCode,
					"WORK.IRMFILERESULT",
					"VAL", String.class,
					"FileUtils.getFilesBottomUp");
		} catch (IORetryException e) {
			logger.error(e.getMessage(), e);
			RuntimeException re = new RuntimeException(e);
			throw re;
		}

		String curPath;
		for (Object curPathObj : pathsArray) {
			// Null and blank values are dropped and the rest trimmed.
			curPath = (curPathObj == null ? null
					: curPathObj.toString().trim().length() <= 0 ? null
							: curPathObj.toString().trim());
			if (curPath == null) {
				continue;
			} else {
				pathContentsList.add(curPath);
			}
		}

		return pathContentsList; // *** EXIT POINT ***
	}

	/**
	 * Returns the newer modified time of the two files, the time of the one that exists, or 0 if
	 * neither exists.
	 */
	public static long getMostRecentFileTime(String filename1, String filename2) {
		long out = 0l;

		java.io.File f1 = new java.io.File(filename1);
		java.io.File f2 = new java.io.File(filename2);

		if (!f1.exists() && !f2.exists()) {
			if (logger.isTraceEnabled()) {
				logger.trace("Neither file '" + filename1 + "' nor '" + filename2
						+ "' exists.");
			}
			out = 0l;
		} else if (f1.exists() && !f2.exists()) {
			if (logger.isTraceEnabled()) {
				logger.trace("Using only file '" + filename1
						+ "' to determine last modified time.");
			}
			out = f1.lastModified();
		} else if (!f1.exists() && f2.exists()) {
			if (logger.isTraceEnabled()) {
				logger.trace("Using only file '" + filename2
						+ "' to determine last modified time.");
			}
			out = f2.lastModified();
		} else {
			long l1 = f1.lastModified();
			long l2 = f2.lastModified();

			// Equal times give that same time.
			out = l1 > l2 ? l1 : l2;

			if (logger.isTraceEnabled()) {
				logger.trace("File '" + filename1 + "' has modified time="
						+ Long.toString(l1) + ", '" + filename2
						+ "' has modified time=" + Long.toString(l2) + ".");
			}
		}

		if (logger.isTraceEnabled()) {
			logger.trace("Returning modified time=" + Long.toString(out));
		}

		return out;
	}

	/**
	 * Checks the roots for a live ETL trigger: the modified time of
	 * '&lt;root&gt;/input_area/last_update.txt' is compared to the newer of
	 * '&lt;root&gt;/input_area/last_live_etl.success.txt' and
	 * '&lt;root&gt;/input_area/last_live_etl.error.txt'. If the trigger file is
	 * newer, '&lt;root&gt;/input_area' is added to the list of roots to reload.
	 * 
	 * @param rootsToCheck the roots to check
	 * @param rootsToReload the list the roots to reload are added to
	 * @return true if any root must be reloaded, false otherwise.
	 */
	public static boolean checkLiveEtlTrigger(Set<String> rootsToCheck,
			List<String> rootsToReload) {
		boolean out = false;

		// Only the local branch reads the marker files; remote roots come back from SAS code.
		if (IOUtils.useLocalIO()) {
			String checkFileName = "/input_area/last_update.txt";

			String curTriggerFullPath;
			java.io.File checkTriggerFile;
			long lastModifiedForTriggerFile, lastModifiedForResultFile;
			String successMarkerFileName, failureMarkerFileName;
			for (String curRoot : rootsToCheck) {

				curTriggerFullPath = IOUtils.normalizePath(curRoot
						+ checkFileName);
				checkTriggerFile = new java.io.File(curTriggerFullPath);
				if (!checkTriggerFile.exists()) {
					if (logger.isTraceEnabled()) {
						logger.trace("File '" + curTriggerFullPath
								+ "' does not exist for root '" + curRoot
								+ "', live ETL will be skipped.");
					}

					continue; // *** CONTINUE POINT ***
				}

				lastModifiedForTriggerFile = checkTriggerFile.lastModified();

				// The newer of the success and failure marker files is the
				// time of the last live ETL result.
				successMarkerFileName = IOUtils.normalizePath(curRoot + "/" +
						"input_area" + "/" +
						"last_live_etl.success.txt");
				failureMarkerFileName = IOUtils.normalizePath(curRoot + "/" +
						"input_area" + "/" +
						"last_live_etl.error.txt");

				lastModifiedForResultFile = FileUtils.getMostRecentFileTime(
						successMarkerFileName, failureMarkerFileName);

				// Strictly newer: a trigger with the same time as the last result does not reload.
				// With no marker files the result time is 0, so any existing trigger with a
				// positive time reloads.
				if (lastModifiedForTriggerFile > lastModifiedForResultFile) {
					String inputAreaRoot = IOUtils
							.normalizePath(curRoot + "/" + "input_area");
					// The "input_area" folder, not the root, is added.
					rootsToReload.add(inputAreaRoot);
					out = true;

					if (logger.isDebugEnabled()) {
						logger.debug("Found file '" + curTriggerFullPath
								+ "', is newerer than any result file adding root '"
								+ curRoot + "' to live ETL list.");
					}
				}
			} // end for curRoot
		} else {
			String[] theCode = FileOperationCodeMap
					.getLiveETLRootsCode(rootsToCheck);
			Object rootPathsArray[] = null;
			try {
				rootPathsArray = IOUtils.getArrayValuesWithFailover(theCode,
						"WORK.IRMFILERESULT",
						"RC", String.class,
						"FileUtils.liveETLRoots");
			} catch (IORetryException e) {
				logger.error(e.getMessage(), e);
				RuntimeException re = new RuntimeException(e);
				throw re;
			}

			String curPath;
			for (Object curObj : rootPathsArray) {
				curPath = (curObj == null ? null
						: (curObj.toString().trim().length() <= 0 ? null
								: curObj.toString().trim()));
				if (curPath == null) {
					continue; // *** CONTINUE EXIT POINT ***
				}

				curPath = IOUtils.normalizePath(curPath);
				rootsToReload.add(curPath);
			}

			// This also counts roots the caller had already put into the list.
			out = rootsToReload.size() > 0;
		}

		return out;
	}
	
	private static String getFARootFromInputArea(String path) {
		if (path == null || path.length() <= 0) {
			return null; // *** EARLY EXIT POINT ***
		}

		int idx = path.indexOf("input_area");
		// A path that starts with "input_area" gives null as well as one without it.
		if (idx <= 0) {
			return null; // *** EARLY EXIT POINT ***
		}

		// The prefix keeps its trailing separator, e.g. "/r/input_area/x" gives "/r/".
		String out = path.substring(0, idx);

		return out;
	}

}
