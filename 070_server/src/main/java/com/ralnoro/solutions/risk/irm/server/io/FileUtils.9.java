package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteFileUtils;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("deprecation")
public class FileUtils {

	/**
	 * Logger for this class
	 */
	private static final Logger logger = LogManager.getLogger(FileUtils.class);

	private static String[] _compiledPythonExts = { "pyc", "pyo", "pyd" };

	public static int createZipFileFromFolder(String srcFolderPath, String destZipFilePath, boolean includeSASDataSetsIn,
			int compressionLevel) throws IllegalArgumentException {
		/*
		 * Sanity checks
		 */
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		if (destZipFilePath == null) {
			/*
			 * Error that zip file path pointer was null
			 */
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullRootPath.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			logger.error(msg, e);
			throw e;
		}
		destZipFilePath = IOUtils.normalizePath(destZipFilePath);
		if (destZipFilePath == null) {
			/*
			 * Error that zip file path pointer was null after normalize step
			 */
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullZipFilePath.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}
		// The level must lie in 0 to 9. The error message shows a rejected value in hexadecimal,
		// for example 10 is shown as "a".
		if (compressionLevel < 0 || compressionLevel > 9) {
			/*
			 * Error invalid compression level passed in
			 */
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidCompressionLevel.fmt.txt",
					Integer.toHexString(compressionLevel));
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}
		String digestType = System.getProperty("com.ralnoro.solutions.risk.irm.server.io.checksumtype");
		// The checksum type can be overridden through a system property and defaults to MD5. It is
		// handed to the zip routine on both paths.
		digestType = (digestType == null ? "MD5" : digestType);
		// SAS code is used whenever writes must go through WS I/O or local I/O is off. Only the
		// remaining case calls RemoteFileUtils directly.
		if (useWSWrites || !IOUtils.useLocalIO()) {
			/*
			 * Run the operation as SAS code
			 */
			try {
				String[] sasCode = FileOperationCodeMap.getCreateZipFileFromFolder(srcFolderPath, destZipFilePath,
						digestType, includeSASDataSetsIn, compressionLevel);
				Integer result = (Integer) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
						"RC", int.class, "RemoteFileUtils.createZipFileFromFolder");
				// A missing result is reported as 0.
				int out = (result == null ? 0 : ((Integer) result).intValue());
				return out;
			} catch (IORetryException e) {
				logger.error(e.getMessage(), e);
				RuntimeException re = new RuntimeException(e);
				throw re;
			}
		} else {
			// The direct call takes numeric flags, so the boolean is passed as 1 or 0 and the
			// level as a double.
			double includeSASDataSets = (includeSASDataSetsIn ? 1 : 0);
			double clevel = (double) compressionLevel;
			int out = RemoteFileUtils.createZipFileFromFolder(srcFolderPath, destZipFilePath, digestType,
					includeSASDataSets, clevel);
			return out;
		}
	}

	public static int createFolderFromZipFile(String srcZipFilePath, String destFolderPath, boolean clearDestFolderIn,
			boolean allowInvalidImportsIn) throws IOException {
		logger.debug("Creating folder '" + destFolderPath + "' form zip file '" + srcZipFilePath + "'.");
		int out = 0;
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		FederatedContent faHelper = new FederatedContentHelper();
		// The ids and root paths of all federated areas are passed in two parallel arrays, so
		// index i in each array refers to the same root.
		List<FederatedAreaRoot> roots = faHelper.getAllFederatedAreaRoots();
		String[] faIds = new String[roots.size()];
		String[] faRootPaths = new String[roots.size()];
		for (int i = 0; i < roots.size(); i++) {
			faIds[i] = roots.get(i).getFederatedId();
			faRootPaths[i] = roots.get(i).getRootPath();
		}
		if (useWSWrites || !IOUtils.useLocalIO()) {
			try {
				String[] sasCode = FileOperationCodeMap.getCreateFolderFromZipFile(srcZipFilePath, destFolderPath,
						clearDestFolderIn, allowInvalidImportsIn, faIds, faRootPaths);
				Integer result = (Integer) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
						"RC", int.class, "RemoteFileUtils.createFolderFromZipFile");
				out = (result == null ? 0 : ((Integer) result).intValue());
			} catch (Throwable e) {
				logger.error(e.getMessage(), e);
				IOException ioe = new IOException(e.getMessage(), e);
				throw ioe;
			}
		} else {
			// Booleans are converted to 1.0 or 0.0 for the direct call.
			double clearDestFolder = (clearDestFolderIn ? 1.00d : 0.00d);
			double allowInvalidImports = (allowInvalidImportsIn ? 1.00d : 0.00d);
			try {
				out = RemoteFileUtils.createFolderFromZipFile(srcZipFilePath, destFolderPath, clearDestFolder,
						allowInvalidImports, faIds, faRootPaths);
				return out;
			} catch (Throwable e) {
				logger.error(e.getMessage(), e);
				IOException ioe = new IOException(e.getMessage(), e);
				throw ioe;
			}
		}
		logger.debug("Done creating folder '" + destFolderPath + "' form zip file '" + srcZipFilePath
				+ "', a total of " + Integer.toString(out) + " entries imported.");
		return out;
	}

	private static void findSASFiles(String faRoot, String curFolderPath, Set<String> filterExts,
			Set<String> datanames, Map<String, Long> sourceNamesAndTimes) {
		// This method walks the tree recursively. Files go into datanames or sourceNamesAndTimes,
		// and both must be non-null when their extensions are in filterExts.
		File root = new File(curFolderPath);
		String[] found = root.list(new SASFileOrFolderFilter(filterExts, true));
		if (found == null || found.length <= 0) {
			/*
			 * No files in current folder
			 */
			return;
		}
		for (String curPath : found) {
			String fullPath = IOUtils.normalizePath(curFolderPath + "/" + curPath);
			File check = new File(fullPath);
			if (!check.isDirectory()) {
				/*
				 * Is a file
				 */
				String relativePath = fullPath.substring(faRoot.length() + 1);
				// Only files ending in ".sas" are treated as source and keyed by their path
				// relative to the FA root with their last-modified time; every other match,
				// including "sas7bdat", "sas7bndx" and "cport" files, goes into the data name set.
				if (relativePath.endsWith(".sas")) {
					long modified = check.lastModified();
					sourceNamesAndTimes.put(relativePath, new Long(modified));
				} else {
					datanames.add(relativePath);
				}
			} else if (check.isDirectory()) {
				findSASFiles(faRoot, fullPath, filterExts, datanames, sourceNamesAndTimes);
			}
		}
	}

	public static void getAllSASFiles(String faRoot, Set<String> sasDataFiles, Map<String, Long> relativeSASCodeFiles,
			boolean deleteCportFiles) {
		/*
		 * Search both SAS dataset files and source code files
		 */
		logger.debug("Searching for all SAS files under FA root '" + faRoot + "'.");
		Set<String> exts = new HashSet<String>();
		Set<String> tmpDataFiles = (sasDataFiles == null ? null : new HashSet<String>());
		/*
		 * Populate SAS file extensions
		 */
		if (sasDataFiles != null) {
			logger.debug("Including extension: 'sas7bdat'.");
			exts.add("sas7bdat");
			logger.debug("Including extension: 'sas7bndx'.");
			exts.add("sas7bndx");
			logger.debug("Including extension: 'cport'.");
			exts.add("cport");
		}
		if (relativeSASCodeFiles != null) {
			logger.debug("Including extension: 'sas'.");
			exts.add("sas");
		}
		/*
		 * Search for files with matching dataset and source extensions
		 */
		findSASFiles(faRoot, faRoot, exts, tmpDataFiles, relativeSASCodeFiles);
		if (sasDataFiles != null) {
			logger.debug("A total of " + Integer.toString(sasDataFiles.size())
					+ " data files found under FA root '" + faRoot + "'.");
		}
		if (relativeSASCodeFiles != null) {
			logger.debug("A total of " + Integer.toString(relativeSASCodeFiles.size())
					+ " source files found under FA root '" + faRoot + "'.");
		}
		/*
		 * Separate CPORT files from data files
		 */
		List<String> cportsToDelete = new ArrayList<String>();
		String delExt = ".cport";
		if (tmpDataFiles != null) {
			for (String curRelativePath : tmpDataFiles) {
				if (curRelativePath == null) {
					continue;
				}
				// CPORT files are split out only when deletion is requested. Otherwise they stay
				// in the returned data file list like any other data file.
				if (deleteCportFiles && curRelativePath.endsWith(delExt)) {
					/*
					 * Add CPORT files to deletion list
					 */
					cportsToDelete.add(
							IOUtils.normalizePath(faRoot + "/" + curRelativePath));
					continue;
				}
				/*
				 * Remaining files are data files
				 */
				sasDataFiles.add(IOUtils.normalizePath(faRoot + "/" + curRelativePath));
			}
		}
		/*
		 * Delete the CPORT files after the output list is built
		 */
		if (deleteCportFiles && cportsToDelete.size() > 0) {
			logger.debug("Deleting " + Integer.toString(cportsToDelete.size()) + " cport files.");
			// Deletion happens only after every path has been sorted, so a CPORT file is never
			// both deleted and reported.
			deleteQuietly(cportsToDelete);
		}
		if (logger.isDebugEnabled()) {
			int dataFileCount = (sasDataFiles == null ? 0 : sasDataFiles.size());
			int sourceFileCount = (relativeSASCodeFiles == null ? 0 : relativeSASCodeFiles.size());
			logger.debug("Returning " + Integer.toString(dataFileCount) + " SAS data files and "
					+ Integer.toString(sourceFileCount) + " source files under FA root '" + faRoot + "'.");
		}
	}

	public static void writeLines(File file, final String encoding, final Collection<?> lines,
			final String lineEnding, final boolean append) throws IOException {
		if (logger.isDebugEnabled()) {
			int count = (lines == null ? 0 : lines.size());
			logger.debug(
					"Writing " + Integer.toString(count) + " lines to file '" + file.getAbsolutePath() + "' append="
							+ Boolean.toString(append));
		}
		int nDone = 0;
		// Lines must not be null. A null element is written as an empty line, and the line ending
		// is appended after every line, including the last one.
		FileWriter fileWriter = new FileWriter(file, append, encoding);
		for (Object curLine : lines) {
			String line = (curLine == null ? "" : curLine.toString());
			fileWriter.write(line + lineEnding);
			nDone++;
		}
		fileWriter.close();
		if (logger.isDebugEnabled()) {
			logger.debug("Done writing lines to file '" + file.getAbsolutePath() + "' a total of "
					+ Integer.toString(nDone) + " lines were written.");
		}
	}

	private static boolean traverseFolderAndCheckBlank(java.io.File currentFolder,
			Map<String, Boolean> expectedFolders) {
		String fullPath = IOUtils.normalizePath(currentFolder.getAbsolutePath());
		// Any folder that is not in the expected set makes the FA count as not blank, even when
		// that folder is empty.
		if (!expectedFolders.containsKey(fullPath)) {
			/*
			 * Is not a FA folder
			 */
			logger.debug("The folder '" + fullPath + "' is not an expected FA folder.");
			return false;
		}
		/*
		 * Update map to signify folder found in current traversal
		 */
		expectedFolders.put(fullPath, new Boolean(true));
		/*
		 * Get files, if any are from folder, recurse, all others are files so
		 * FA is not empty
		 */
		List<java.io.File> subDirs = new ArrayList<java.io.File>();
		java.io.File[] fileList = currentFolder.listFiles();
		if (fileList == null || fileList.length <= 0) {
			/*
			 * No files in folder
			 */
			logger.debug("No files in folder '" + fullPath + "', nothing to do.");
			return true;
		}
		/*
		 * Check each file in folder
		 */
		for (java.io.File curFile : fileList) {
			if (curFile == null) {
				continue;
			}
			if (!curFile.isDirectory()) {
				/*
				 * Found a file that belongs to either FA root or one of the sub folders
				 */
				logger.debug("Found file '" + curFile.getAbsolutePath() + "'.");
				// A single non-folder entry anywhere in the tree ends the search, and the sub
				// folders collected so far are not visited.
				return false;
			}
			/*
			 * Sub folder
			 */
			subDirs.add(curFile);
		}
		/*
		 * Process all sub folders
		 */
		for (java.io.File curSubDir : subDirs) {
			/*
			 * Recursively process sub folders until all are done or a file is found.
			 */
			if (!traverseFolderAndCheckBlank(curSubDir, expectedFolders)) {
				return false;
			}
		}
		/*
		 * No files under FA root or any sub folder
		 */
		return true;
	}

	public static boolean isBlankUserFa(final String userFaPath) throws IOException {
		/*
		 * If local I/O flag is set, check the file system directly, otherwise run
		 * the check as SAS code
		 */
		if (IOUtils.useLocalIO()) {
			/*
			 * Use local I/O
			 */
			logger.debug("Using local I/O to check for blank folder '" + userFaPath + "'.");
			String userFaRootPath = IOUtils.normalizePath(userFaPath);
			Map<String, Boolean> expectedBlankFolders = new HashMap<String, Boolean>();
			// Every expected folder starts out as not found. The FA is blank only if the traversal
			// reaches all of them, finds no files and meets no unexpected folder.
			expectedBlankFolders.put(userFaRootPath, new Boolean(false));
			for (String curExpectedFAFolder : RemoteFileUtils.FA_SUB_FOLDERS) {
				String fullPath = IOUtils.normalizePath(userFaRootPath + "/" + curExpectedFAFolder);
				expectedBlankFolders.put(fullPath, new Boolean(false));
			}
			java.io.File userFADir = new java.io.File(userFaRootPath);
			/*
			 * Starting at the FA folder level, traverse from that point downward
			 */
			boolean isBlank = traverseFolderAndCheckBlank(userFADir, expectedBlankFolders);
			if (!isBlank) {
				/*
				 * Something in the tree was not a folder
				 */
				logger.debug("Folder '" + userFaRootPath + "' is not empty!");
				return false;
			}
			/*
			 * The FA tree traversal succeeded, now we need to make sure all the folders in
			 * the tree were found
			 */
			for (String fullExpectedFolderPath : expectedBlankFolders.keySet()) {
				Object obj = expectedBlankFolders.get(fullExpectedFolderPath);
				if (obj != null && ((Boolean) obj).booleanValue()) {
					/*
					 * We found the folder during the traversal
					 */
					continue;
				}
				/*
				 * We did not find this folder during traversal
				 */
				logger.debug("Folder '" + fullExpectedFolderPath + "' was missing from the FA.");
				return false;
			}
			/*
			 * Folder tree traversed, all folders found, and no files found, the folder is
			 * blank
			 */
			return true;
		}
		/*
		 * Use remote I/O
		 */
		try {
			String[] sasCode = FileOperationCodeMap.getSASCode("FileUtils.checkBlankUserFa",
					new String[] { IOUtils.normalizePath(userFaPath) });
			// We only need one return value for this operation
			Object obj = IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
					"RC", Boolean.class, "FileUtils.checkBlankUserFa");
			Boolean isBlank = (Boolean) obj;
			// The remote result is unboxed directly, so it must come back as a non-null Boolean.
			return isBlank.booleanValue();
		} catch (IORetryException e) {
			logger.error(e.getMessage(), e);
			IOException ioe = new IOException(e);
			throw ioe;
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
	}

	private static long findMostRecentFile(java.io.File curFolder, final boolean includeDirs, long curMostRecent,
			final Set<String> excludeExtensions) {
		logger.debug("Checking path '" + curFolder.getAbsolutePath() + "' is most recent.");
		if (!curFolder.isDirectory()) {
			/*
			 * Must be a folder
			 */
			logger.debug("Current path '" + curFolder.getAbsolutePath() + "' is not a folder.");
			return curMostRecent;
		}
		/*
		 * Check the current folder if enabled
		 */
		curMostRecent = (!includeDirs ? curMostRecent
				: (curFolder.lastModified() > curMostRecent ? curFolder.lastModified() : curMostRecent));
		/*
		 * Now check the files and sub folders underneath current folder for newer
		 * timestamps
		 */
		java.io.File[] filesInThisDir = curFolder.listFiles();
		if (filesInThisDir == null || filesInThisDir.length <= 0) {
			/*
			 * Folder contains no files or sub folders
			 */
			if (logger.isTraceEnabled()) {
				logger.trace("Current folder '" + curFolder.getAbsolutePath() + "' has no files.");
			}
			return curMostRecent;
		}
		if (logger.isTraceEnabled()) {
			logger.trace("Current folder '" + curFolder.getAbsolutePath() + "' has "
					+ Integer.toString(filesInThisDir.length) + " files.");
		}
		for (java.io.File curFile : filesInThisDir) {
			if (curFile == null) {
				continue;
			}
			/*
			 * Skip this path if it has an extension we have been told to exclude
			 */
			String fullPath = IOUtils.normalizePath(curFile.getAbsolutePath());
			String filename = curFile.getName();
			int extIdx = filename.lastIndexOf('.');
			// The extension is the text after the last dot, without the dot. For "mod.pyc" it is
			// "pyc", and for "README" it is null. Excluded extensions must be given in that form,
			// with no leading dot.
			String ext = (extIdx < 0 || extIdx >= filename.length() ? null : filename.substring(extIdx + 1));
			// An excluded extension also skips a directory with that suffix, along with everything
			// underneath it.
			if (ext != null && excludeExtensions != null && excludeExtensions.size() > 0
					&& excludeExtensions.contains(ext)) {
				if (logger.isTraceEnabled()) {
					logger.debug("Skipping path '" + fullPath + "' because it has extension '" + ext + "'.");
				}
				continue;
			}
			if (logger.isTraceEnabled()) {
				logger.trace("Checking current file '" + fullPath + "' to see is most recent.");
			}
			if (!curFile.isDirectory()) {
				/*
				 * Current found path is a file
				 */
				long modified = curFile.lastModified();
				if (modified > curMostRecent) {
					if (logger.isTraceEnabled()) {
						logger.trace(
								"Current file '" + fullPath + "' last modified time " + Long.toString(modified)
										+ " is more recent than " + Long.toString(curMostRecent) + ".");
					}
					curMostRecent = modified;
				}
				continue;
			}
			if (curFile.isDirectory()) {
				/*
				 * Current path is folder, recurse into the folder
				 */
				long mostRecent = findMostRecentFile(curFile, includeDirs, curMostRecent, excludeExtensions);
				// The running maximum is passed down into the recursive call and taken back, so
				// one value carries the newest time across the whole tree.
				curMostRecent = (mostRecent > curMostRecent ? mostRecent : curMostRecent);
			}
		}
		return curMostRecent;
	}

	public static long getMostRecentModifiedTime(List<String> paths, final boolean includeDirs,
			final Set<String> excludeExtensionsIn) throws IOException {
		// A null or empty list returns 0 without choosing between local and remote I/O.
		if (paths == null || paths.size() <= 0) {
			/*
			 * Nothing to check, return a 0 for no files modification time.
			 */
			logger.debug("Paths to check for most recent file are null or empty!");
			return 0L;
		}
		long mostRecent = 0L;
		if (IOUtils.useLocalIO()) {
			Set<String> excludeExtensions = new HashSet<String>();
			if (excludeExtensionsIn != null && excludeExtensionsIn.size() > 0) {
				logger.debug("Processing list of extensions to exclude.");
				for (String curExcludeExt : excludeExtensionsIn) {
					if (curExcludeExt == null) {
						continue;
					}
					logger.debug("Adding extension '" + curExcludeExt + "' to the list to be excluded.");
					excludeExtensions.add(curExcludeExt);
				}
			}
			for (String curPath : paths) {
				curPath = IOUtils.normalizePath(curPath);
				if (curPath == null) {
					logger.debug("Path to check for most recent file is null, it will be skiped.");
					continue;
				}
				java.io.File curDir = new java.io.File(curPath);
				if (!curDir.isDirectory()) {
					logger.debug("Current path '" + curPath + "' to check for most recent file is not a directory,"
							+ " it will be skipped.");
					continue;
				}
				// mostRecent is threaded through every root, so the result is the newest time
				// across all the given paths. Paths that are null or not directories are skipped,
				// and if none qualify the result stays 0.
				mostRecent = findMostRecentFile(curDir, includeDirs, mostRecent, excludeExtensions);
			}
			return mostRecent;
		}
		/*
		 * Use remote I/O
		 */
		try {
			String[] sasCode = FileOperationCodeMap.getMostRecentModifiedTimeCode(paths, includeDirs,
					excludeExtensionsIn);
			// Using the same temp data set as import files
			Long obj = (Long) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
					"RC", long.class, "FileUtils.getMostRecentModifiedTime");
			// A null remote result is reported as 0, the same as "no files found".
			mostRecent = (obj == null ? 0L : ((Long) obj).longValue());
			return mostRecent;
		} catch (IORetryException e) {
			logger.error(e.getMessage(), e);
			IOException ioe = new IOException(e);
			throw ioe;
		}
	}

	/**
	 * This method excludes "pyc", "pyo" and "pyd" files so that compiled Python output does not
	 * make the sources look newer than they are.
	 */
	public static long getMostRecentModifiedTimeExcludeCompiledPythonFiles(List<String> pathsIn,
			final boolean includeDirs) throws IOException {
		/*
		 * The following extensions should be excluded: .pyc .pyo .pyd
		 */
		Set<String> compiledPythonExts = new HashSet<String>();
		for (String curExt : _compiledPythonExts) {
			compiledPythonExts.add(curExt);
		}
		long out = getMostRecentModifiedTime(pathsIn, includeDirs, compiledPythonExts);
		return out;
	}

}
