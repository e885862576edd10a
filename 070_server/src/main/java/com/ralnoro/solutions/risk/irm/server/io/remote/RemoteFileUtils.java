/*
 * Finds, resolves, caches and bulk-manages files spread over several federated areas, which are
 * root folders that callers pass in as parallel arrays of IDs and root paths. Per-instance state
 * holds libname mappings for each area and the result of the last getTaskInputLibnames call;
 * getLibname and getLibnamePath read that result afterwards through 1-based indexes and keys.
 * Static state is shared by every caller: the persistent area ID and path, a file-metadata cache
 * that loadAllFederatedFiles fills and the cached-path getters read, and the last error name and
 * message that the delete, zip and unzip methods record. An input lookup runs from
 * findInputDataFile through the area filters and findLibnameMappingFromProperties to
 * resolveInputDataFile, which expands the %la, %fa and %pa prefixes. setPersistentAreaId must be
 * called before findInputDataFile or any sort with FederatedFileSorter, because both throw while
 * that ID is null.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * Mixes static members, which every caller in the JVM shares, with instance members, so libname
 * results belong to the instance that produced them while the file cache and error text are
 * global.
 */
public class RemoteFileUtils {

	private static final Logger logger = Logger.getLogger(RemoteFileUtils.class);

	/**
	 * Relative to each area root; findSASTaskNode searches only this folder and never descends
	 * into its subfolders.
	 */
	private static final String _sasNodeSubFolder = "source/sas/nodes";

	/**
	 * The ID part of an encoded name ends at the first occurrence of this separator, so a path may
	 * contain it but an ID must not.
	 */
	private static final String FEDERATED_AREA_ID_SEPARATOR = "|";
	private static final String SAS_DATASET_EXT = "sas7bdat";
	private static final String SAS_INDEX_EXT = "sas7bndx";
	private static final String BLANK = " ";

	/**
	 * %la and %fa are matched case-insensitively because callers compare against a lowercased
	 * path; %la expands to <root>/landing_area and %fa to the area root itself.
	 */
	private static final String LA_SUB_STRING = "%la";
	private static final String FA_SUB_STRING = "%fa";
	/**
	 * Matched case-sensitively in resolvePath and replaced by the stored persistent area path.
	 */
	private static final String PA_SUB_STRING = "%pa";
	private static final String LA_SUBFOLDER = "landing_area";

	/**
	 * The folders of a blank federated area, parents before children.
	 */
	public static final String[] FA_SUB_FOLDERS = { "landing_area", "client_scripts", "client_packages", "config",
			"jobflow", "source", "input_area", "doc" };

	/**
	 * Used as sentinel libname keys in _libToAllPaths to report a lookup failure; getLibnamePath
	 * skips upper-casing these two keys so lookups of them still match.
	 */
	private static final String FILE_NOT_FOUND_EXCEPTION_LIBNAME = FileNotFoundException.class.getName();
	private static final String ILLEGAL_ARG_EXCEPTION_LIBNAME = IllegalArgumentException.class.getName();

	/**
	 * Positions in the two-element {federated ID, path} arrays that the find and resolve methods
	 * return.
	 */
	private static final int FEDID_IDX = 0;
	private static final int FILENAME_IDX = 1;
	/**
	 * Both values are static, so setting them affects every instance; the ID is stored exactly as
	 * passed, while the path is trimmed.
	 */
	private static String _paFederatedId = null;
	private static String _persistentPath = null;

	// Maps a federated area ID to libname properties mappings.
	private Map<String, Properties> _libnameMappingsByFA = new HashMap<String, Properties>();

	// Maps libname to a space separated list of quoted paths for that libname in all
	// federated areas.
	private Map<String, String> _libToAllPaths = new HashMap<String, String>();
	/**
	 * Keys of _libToAllPaths, copied in the map's iteration order; getLibname reads them by
	 * 1-based index.
	 */
	private List<String> _libNamesFound = new ArrayList<String>();

	/**
	 * Read through getExceptionName and getExceptionMessage; only deleteOutputs resets them to
	 * empty, so after a successful zip or unzip they can still hold an earlier error.
	 */
	private static String _exceptionName = "";
	private static String _exceptionMsg = "";

	// Maps federated area ID to map of file info by path for that path
	private static Map<String, Map<String, RemoteFileInfo>> _wsFilesByFederatedArea = new HashMap<String, Map<String, RemoteFileInfo>>();
	/**
	 * Filled from the key set of a HashMap, so the order need not match the faIds order given to
	 * loadAllFederatedFiles.
	 */
	private static List<String> _allCachedFedIds = new ArrayList<String>();
	/**
	 * For each ID, paths in the order loadAllFederatedFiles and findFilesInDirs visited them, the
	 * root first; getCachedFederatedPath indexes this list.
	 */
	private static Map<String, List<String>> _allCachedPathsByFedId = new HashMap<String, List<String>>();

	/**
	 * Orders {ID, path} pairs so that pairs from the persistent area sort last and all others sort
	 * ascending by ID. Example with persistent ID "PA": pairs from "FA2", "PA", "FA1" sort to FA1,
	 * FA2, PA.
	 */
	class FederatedFileSorter implements Comparator<String[]> {

		@Override
		public int compare(String[] faFile1, String[] faFile2) {

			// The check runs on each comparison, so a sort that compares nothing never reaches it.
			if (_paFederatedId == null) {
				IllegalArgumentException iae = new IllegalArgumentException("PA ID Cannot be Null!");
				logger.error(iae.getMessage(), iae);
				throw iae;
			}

			String id1 = faFile1[FEDID_IDX];
			String id2 = faFile2[FEDID_IDX];

			// PA is always lowest priority, always returned last.
			if (id1.equals(_paFederatedId) && id2.equals(_paFederatedId)) {
				return 0;
			}

			// Always report PA file last, always lowest priority.
			if (id1.equals(_paFederatedId)) {
				return 1;
			}

			if (id2.equals(_paFederatedId)) {
				return -1;
			}

			// Plain string order, so "FA10" sorts before "FA2".
			return id1.compareTo(id2);
		}
	}

	public static void setPersistentAreaId(String paIdIn) {
		_paFederatedId = paIdIn;
	}

	/**
	 * Deletes a file or a whole directory tree; a failure is reported as false rather than thrown,
	 * and the name is not trimmed.
	 */
	public static boolean deleteQuietly(String filename) {

		boolean out = org.apache.commons.io.FileUtils.deleteQuietly(new File(filename));

		return out;
	}

	/**
	 * Blank entries and paths that do not exist are skipped and count as success; a failed delete
	 * is logged and the loop continues, so one false result still lets the remaining paths be
	 * deleted. A null or empty array returns true.
	 */
	public static boolean deleteQuietly(String[] filenames) {

		if (filenames != null && filenames.length > 0) {

			boolean ok = true;
			for (String curPath : filenames) {
				curPath = getSASValue(curPath, true);

				if (curPath != null) {
					logger.debug("Deleting path '" + curPath + "'");
					File f = new File(curPath);
					if (f.exists()) {
						boolean curOk = org.apache.commons.io.FileUtils.deleteQuietly(f);
						if (!curOk) {
							ok = false;
							logger.warn("Could not delete path '" + curPath + "'.");
						}
					}
				}
			}

			return ok;
		} else {
			logger.debug("Nothing to delete, list of files was empty");
		}

		return true;
	}

	/**
	 * Copies the source file to the destination file using org.apache.commons.io.FileUtils.copyFile(File, File).
	 * 
	 * @param srcFile
	 *            (source) full filename
	 * @param destFile
	 *            (destination) full filename
	 * @return Empty string on success, otherwise the error message.
	 */
	public static String copyFile(String srcFile, String destFile) {

		String out = "";

		// Only surrounding blanks are removed; the error message returned on failure comes
		// straight from the IOException.
		srcFile = getSASValue(srcFile, false);
		destFile = getSASValue(destFile, false);

		try {
			logger.debug("Calling org.apache.commons.io.FileUtils.copyFile for srcFile='" + srcFile + "', destFile='" + destFile + "'.");
			org.apache.commons.io.FileUtils.copyFile(new File(srcFile), new File(destFile));
		} catch (IOException e) {
			logger.debug(e.getMessage(), e);
			out = e.getMessage();
		}

		return out;
	}

	/**
	 * Moves the source file to the destination file using org.apache.commons.io.FileUtils.moveFile(File, File).
	 * 
	 * @param srcFile
	 *            (source) full filename
	 * @param destFile
	 *            (destination) full filename
	 * @return Empty string on success, otherwise the error message.
	 */
	public static String moveFile(String srcFile, String destFile) {

		String out = "";

		// The move is done by commons-io moveFile, which fails with an IOException when the
		// destination already exists.
		srcFile = getSASValue(srcFile, false);
		destFile = getSASValue(destFile, false);

		try {
			logger.debug("Calling org.apache.commons.io.FileUtils.moveFile for srcFile='" + srcFile + "', destFile='" + destFile + "'.");
			org.apache.commons.io.FileUtils.moveFile(new File(srcFile), new File(destFile));
		} catch (IOException e) {
			logger.debug(e.getMessage(), e);
			out = e.getMessage();
		}

		return out;
	}

	/**
	 * Makes a directory, including any necessary but nonexistent parent directories. Calling this method is equivalent
	 * to calling org.apache.commons.io.FileUtils.forceMkdir(File).
	 * 
	 * @param dirToMake
	 *            the directory to create.
	 * @return Empty string on success, otherwise the error message.
	 */
	public static String forceMkdir(String dirToMake) {

		String out = "";

		// Parents are created as needed; a directory that already exists counts as success.
		dirToMake = getSASValue(dirToMake, false);

		try {
			logger.debug("Calling org.apache.commons.io.FileUtils.forceMkdir for dir='" + dirToMake + "'.");
			org.apache.commons.io.FileUtils.forceMkdir(new File(dirToMake));
		} catch (IOException e) {
			logger.debug(e.getMessage(), e);
			out = e.getMessage();
		}

		return out;
	}

	public static void setPersistenceAreaPath(String pathIn) {
		// Trimmed here, so resolvePath can add the rest of a %pa path directly after it.
		_persistentPath = getSASValue(pathIn, false);
	}

	/**
	 * @return Persistent Area path IF known. Null if not.
	 */
	public static String getPersistenceAreaPath() {
		return _persistentPath;
	}

	/**
	 * If the path starts with %pa and the persistent area path is known then %pa is substituted with the persistent
	 * area path. Otherwise the (trimmed) path is returned unchanged.
	 * 
	 * @param pathIn
	 * @return Resolved %pa path if path starts with %pa else path unchanged.
	 */
	public static String resolvePath(String pathIn) {

		if (pathIn == null) {
			return null;
		}

		pathIn = pathIn.trim();

		String out = pathIn;

		String prefix = null;
		String start = null;
		// When no persistent path has been set, prefix stays null and the trimmed path comes back
		// unexpanded. Example with path "/data/pa": "%pa/input" gives "/data/pa/input", and "%pa"
		// alone gives "/data/pa".
		if (pathIn.startsWith(PA_SUB_STRING)) {
			start = PA_SUB_STRING;
			prefix = getPersistenceAreaPath();
		}

		if (prefix != null) {
			if (pathIn.length() <= start.length()) {
				out = prefix;
			} else {
				out = prefix + pathIn.substring(start.length());
			}
		} else {
			out = pathIn;
		}

		return out;
	}

	/**
	 * Creates each directory with its parents and marks it writable; any failure is rethrown
	 * wrapped in a RuntimeException, so the method returns true whenever it returns at all.
	 */
	public static boolean validatePaths(String[] paths) {

		boolean ok = true;
		for (String path : paths) {

			path = getSASValue(path, false);

			File file = new File(path);

			try {
				org.apache.commons.io.FileUtils.forceMkdir(file);
				file.setWritable(true);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		return ok;
	}

	/**
	 * Central input normaliser: trims the value, and when emptyIsNull is set turns an empty or
	 * all-blank value into null. Example: "  " gives "" or null depending on the flag.
	 */
	private static String getSASValue(String in, boolean emptyIsNull) {

		if (in == null) {
			return null;
		}

		in = in.trim();

		if (emptyIsNull && in.length() <= 0) {
			return null;
		}

		return in;
	}

	/**
	 * Creates the Properties of an area on first use; a later call with the same area and key
	 * replaces the value. Keys keep their case, and libraryHasMapping tries several casings when
	 * it looks them up.
	 */
	public void addLibnameMapping(String faId, String key, String value) {

		if (faId == null || key == null || value == null) {
			throw new IllegalArgumentException("One or more inputs were null!");
		}

		faId = getSASValue(faId, false);
		key = getSASValue(key, false);
		value = getSASValue(value, false);

		Properties props = _libnameMappingsByFA.get(faId);

		if (props == null) {
			props = new Properties();
			_libnameMappingsByFA.put(faId, props);
		}

		props.setProperty(key, value);
	}

	private Properties getLibnameMappings(String faId) {
		return _libnameMappingsByFA.get(faId);
	}

	private String buildFederatedIdEncodedFilename(String fedId, String filename) {
		// Example: ID "FA1" and path "/r/x.sas" become "FA1|/r/x.sas"; the two decode methods
		// below split at the first separator.
		return fedId + FEDERATED_AREA_ID_SEPARATOR + filename;
	}

	public String getFilenameFromFederatedIdEncodedFilename(String in) {

		if (in == null) {
			return null;
		}

		int idx = in.indexOf(FEDERATED_AREA_ID_SEPARATOR);
		// Returns null when there is no separator or when it is the last character, so "FA1|"
		// gives null.
		if (idx < 0 || idx >= in.length() - 1) {
			return null;
		}

		return in.substring(idx + 1);
	}

	public String getFederatedIdFromFederatedIdEncodedFilename(String in) {

		if (in == null) {
			return null;
		}

		int idx = in.indexOf(FEDERATED_AREA_ID_SEPARATOR);
		if (idx < 0) {
			return null;
		} else {
			// FEDID_IDX is 0, so this takes everything before the first separator: "FA1|/x" gives
			// "FA1", and "|/x" gives an empty string.
			return in.substring(FEDID_IDX, idx);
		}
	}

	/**
	 * Depth-first search: it checks the folder itself, then recurses into each subfolder in
	 * listing order and returns the first hit. The order of File.list is unspecified, so with
	 * duplicate names the hit is not predictable. faId is only passed along.
	 */
	private String findFileInFolder(String faId, String fullFolder, String fileToCheck, boolean searchSubFolders) {

		String out = null;

		// Check to see if file exists in current folder. If so, return it.
		String filePath = fullFolder + "/" + fileToCheck;
		File checkFile = new File(filePath);
		if (checkFile.exists()) {
			if (logger.isDebugEnabled()) {
				logger.debug("Found file '" + fileToCheck + "' located at '" + fullFolder + "'.");
			}
			out = filePath;
		}

		if (out == null) {

			if (!searchSubFolders) {
				return out;
			}

			// If we got here the file was not found in the folder. Get
			// all sub folders and traverse them. Return file as soon as it is
			// found.
			File dirFile = new File(fullFolder);
			// File.list returns null when the folder does not exist or cannot be read, which the
			// next line treats as zero subfolders.
			String[] subFolders = dirFile.list(new DirectoryFilter());
			int count = subFolders == null ? 0 : subFolders.length;
			if (count <= 0) {
				return out;
			}

			logger.debug("Searching " + count + " subfolders in folder '" + fullFolder
					+ "' for filename '" + fileToCheck + "'.");

			for (int iSubFolder = 0; iSubFolder < count; iSubFolder++) {

				logger.debug("Calling 'findFileInFolder' recursively for sub folder '" + subFolders[iSubFolder] + "'.");
				out = findFileInFolder(faId, fullFolder + "/" + subFolders[iSubFolder], fileToCheck, searchSubFolders);

				if (out != null) {
					return out;
				}
			}
		}

		return out;
	}

	/**
	 * Tries the roots in array order and stops at the first area that holds the file, so an
	 * earlier area shadows later ones. It returns {ID, path} or null. The loop follows faRoots, so
	 * faIds must be at least as long.
	 */
	private String[] findFile(String[] faIds, String[] faRoots, String filename, String subFolderIn, boolean searchSubFolders) {

		String[] out = null;

		logger.debug("Looking for file '" + filename + "' in federated " + faIds.length + " areas.");

		for (int iRoot = 0; iRoot < faRoots.length; iRoot++) {

			final String curFedId = getSASValue(faIds[iRoot], false);
			final String curRoot = getSASValue(faRoots[iRoot], false);
			// The subfolder is joined with "/" whatever the platform separator is.
			final String fullFolderPath = curRoot + "/" + subFolderIn;

			logger.debug("Searching for file '" + filename + "' in federated area '" + curFedId + "' located at '" + fullFolderPath + "'.");

			final String filePath = findFileInFolder(curFedId, fullFolderPath, filename, searchSubFolders);

			// Go to next root if search failed.
			if (filePath == null) {
				continue;
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Found file '" + filename + "' in federated area '" + curFedId + "' located at '" + filePath + "'.");
			}

			out = new String[2];
			out[FEDID_IDX] = curFedId;
			out[FILENAME_IDX] = filePath;

			break;
		}

		return out;
	}

	private String[] findSASTaskNode(String[] faIds, String[] faRoots, String sascodename) {
		String[] out = null;
		out = findFile(faIds, faRoots, sascodename, _sasNodeSubFolder, false);
		return out;
	}

	/**
	 * Looks for a task file and returns the federated area ID and the full path to the file. If null is returned then the
	 * file was not found in any of the input federated areas IDs or roots.
	 * 
	 * @param faIds
	 * @param faRoots
	 * @param taskFileName
	 * @return Federated area ID and full path of the task file, or null.
	 */
	public String[] findTaskNodeFile(String[] faIds, String[] faRoots, String taskFileName) {

		// Sanity checks
		if (faIds == null || faRoots == null || taskFileName == null || faIds.length != faRoots.length) {
			// Bad arguments are logged and answered with null instead of an exception, so callers
			// see the same result as "not found".
			IllegalArgumentException e = new IllegalArgumentException(
					"One or more required arguments are null or do not match, null file will be returned!");
			logger.error(e.getMessage(), e);
			return null;
		}

		taskFileName = getSASValue(taskFileName, false);

		String[] federatedFilename = findSASTaskNode(faIds, faRoots, taskFileName);

		return federatedFilename;
	}

	/**
	 * Upper-cases only the first character: "myLIB" becomes "MyLIB".
	 */
	private String capitalize(String in) {

		if (in == null || in.length() <= 0) {
			return in;
		}

		StringBuffer buf = new StringBuffer(in);

		String firstLetter = buf.substring(0, 1);
		firstLetter = firstLetter.toUpperCase();
		buf.setCharAt(0, firstLetter.charAt(0));

		String out = buf.toString();

		return out;
	}

	/**
	 * Looks the library up under four spellings in turn: trimmed as given, upper case, lower case
	 * and first letter capitalised. The first non-null value wins. Example: with key "Staging" and
	 * libname "staging", the first three passes miss and the capitalised pass finds it.
	 */
	private String libraryHasMapping(String libname, Properties libnameMap) {

		String path = null;

		if (libname == null || libnameMap == null || libnameMap.size() <= 0) {

			if (libname == null) {
				logger.debug("Returning null for libraryHasMaping because libname is null!");
			} else if (libnameMap == null) {
				logger.debug("Returning null for libraryHasMapping because libnameMap is null!");
			} else {
				logger.debug("Returning null for libraryHasMapping because libnameMap is empty!");
			}

			return null;
		}

		libname = libname.trim();

		// First pass: See if specified name works.
		if ((path = libnameMap.getProperty(libname)) != null) {
			logger.debug("Found LIBNAME mapping '" + path + "' using libname '" + libname + "'.");
			path = libnameMap.getProperty(libname);
		}

		// Second Pass: Try all upper case libname if specified libname did not
		// work.
		String checkLibname = libname.toUpperCase();
		if (path == null && (path = libnameMap.getProperty(checkLibname)) != null) {
			logger.debug("Found LIBNAME mapping '" + path + "' using libname '" + checkLibname + "'.");
			path = libnameMap.getProperty(checkLibname);
		}

		// Third Pass: Try all lower case libname if specified libname did not
		// work.
		checkLibname = libname.toLowerCase();
		if (path == null && (path = libnameMap.getProperty(checkLibname)) != null) {
			logger.debug("Found LIBNAME mapping '" + path + "' using libname '" + checkLibname + "'.");
			path = libnameMap.getProperty(checkLibname);
		}

		// Fourth Pass: Try capitalized libname
		checkLibname = capitalize(libname);
		if (path == null && (path = libnameMap.getProperty(checkLibname)) != null) {
			logger.debug("Found LIBNAME mapping '" + path + "' using libname '" + checkLibname + "'.");
			path = libnameMap.getProperty(checkLibname);
		}

		return path;
	}

	/**
	 * Adds the data set extension when it is missing, tries a direct lookup of the lowercased
	 * name, and only then scans the filtered listing case-insensitively. Example: "Sales" becomes
	 * "Sales.sas7bdat", and the quick check looks for "sales.sas7bdat".
	 */
	public static boolean directoryContainsSASDataSet(File dir, String sasFilename) {

		if (sasFilename == null) {
			return false;
		}

		final String ourName = sasFilename.endsWith("." + SAS_DATASET_EXT) ? sasFilename : sasFilename + "." + SAS_DATASET_EXT;
		final String ourNameLowerCase = ourName.toLowerCase();

		// Quick find...
		File quickCheckFile = new File(dir.getPath() + File.separator + ourNameLowerCase);
		if (quickCheckFile.exists()) {
			if (logger.isTraceEnabled()) {
				logger.trace("Quick find found SAS data set '" + ourName + "' in folder '" + dir.getAbsolutePath() + "'");
			}
			return true;
		}

		// If we get here the quick find failed. Try to find it the 'slow'
		// way...

		String[] files = dir.list(new SASDataSetFileFilter());
		// dir.list gives null when dir is not a readable directory, which means the data set is
		// absent.
		if (files == null) {
			return false;
		}

		for (int i = 0; i < files.length; i++) {

			String curFilename = files[i];

			if (curFilename.equalsIgnoreCase(ourName)) {
				if (logger.isTraceEnabled()) {
					logger.trace("Found SAS data set '" + curFilename + "' in folder '" + dir.getAbsolutePath() + "'");
				}
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns null when the libname has no mapping in this area. Otherwise the raw path, when
	 * given, wins over the mapped path. Without a member it is returned directly. With a member
	 * and doFileCheck, it is returned only if the data set exists there; the returned path is
	 * never expanded, so callers must resolve it themselves.
	 */
	private String findLibnameMappingFromProperties(String federatedId, String faRoot, String libname, String member, String rawPath, Properties libnameMap,
			boolean doFileCheck) {

		String path = libraryHasMapping(libname, libnameMap);

		if (path == null) {
			logger.debug("No libname mapping found");
			return null;
		}

		if (member == null) {

			String out = (rawPath != null ? rawPath : path);
			logger.debug("No member name specified, using libname mapping only to return path '" + out + "'.");

			return out;
		}

		// If we get here this is a data set and we need to see if it is there.

		String pathToCheck = (rawPath == null ? path : rawPath);
		if (doFileCheck) {

			// Expands %la or %fa against this area's root only so the disk check can run; the path
			// returned below stays in its unexpanded form.
			String[] fafilePath = resolveInputDataFile(federatedId, faRoot, pathToCheck);

			// We need to verify that the data set really is on disk at the
			// specified location.
			String filename = fafilePath[FILENAME_IDX];

			File localDir = new File(filename);

			if (directoryContainsSASDataSet(localDir, member)) {
				logger.debug("Found '" + libname + "." + member + "' at path '" + pathToCheck + "'.");
				return pathToCheck;
			} else {
				// Clearing the path makes the method fall through and return null, so
				// findInputDataFile moves on to the next area.
				pathToCheck = null;
			}
		} else {
			// The two branches both return pathToCheck, so without a file check any mapped or raw
			// path is accepted.
			if (pathToCheck.toLowerCase().startsWith(LA_SUB_STRING) || pathToCheck.toLowerCase().startsWith(FA_SUB_STRING)) {
				logger.debug("Raw path '+" + pathToCheck + "' set, returning that path instead of LIBNAME mapping.");
				return pathToCheck;
			}
		}

		// If we get here either the data set was not found on disk (null is
		// returned) or no file check was done and the path is not a landing
		// or federated area reference.

		logger.debug("Did not find LIBNAME mapping for libname '" + libname + "'.");

		return pathToCheck;
	}

	/**
	 * Expands a path against one area root. Example with root "/fa/one": "%la/in" gives
	 * "/fa/one/landing_area/in", "%LA" gives "/fa/one/landing_area", "%fa/data" gives
	 * "/fa/one/data", and any other path goes through resolvePath for %pa. A null or empty path
	 * throws an IllegalArgumentException, which getTaskInputLibnames catches.
	 */
	private String[] resolveInputDataFile(String federatedId, String faRoot, String path) throws IllegalArgumentException {

		String[] fafilePath = null;

		if (path == null || path.length() <= 0) {
			IllegalArgumentException ie = new IllegalArgumentException("Invalid path");
			logger.error(ie.getMessage(), ie);
			throw ie;
		}

		path = path.trim();
		String lowerCasePath = path.toLowerCase();
		if (lowerCasePath.startsWith(LA_SUB_STRING)) {

			path = (path.length() == LA_SUB_STRING.length() ? LA_SUBFOLDER : LA_SUBFOLDER + path.substring(LA_SUB_STRING.length()));
			path = faRoot.trim() + "/" + path;

		} else if (lowerCasePath.startsWith(FA_SUB_STRING)) {
			// Unlike the %la branch, the root is used here without trimming.
			path = (path.length() == FA_SUB_STRING.length() ? faRoot : faRoot + path.substring(FA_SUB_STRING.length()));
		} else {
			path = resolvePath(path);
		}

		logger.debug("resolveInputDataFile path='" + (path == null ? "NULL" : path) + "'.");

		fafilePath = new String[2];
		fafilePath[FEDID_IDX] = federatedId;
		fafilePath[FILENAME_IDX] = path;

		return fafilePath;
	}

	/**
	 * Filters out all leading IDs that are greater than this ID and returns array of Federated IDs including ID and those
	 * at lower priority.
	 * 
	 * @param fedId
	 * @param allIDs
	 * @return Federated IDs starting with input ID (inclusively) to ID that is of minimum priority.
	 */
	private String[] getAllFederatedAreasAtOrBelowFederatedId(String fedId, String[] allIDs) {

		logger.debug("Looking for federated IDs at or below ID '" + fedId + "'.");

		String[] out = null;

		if (allIDs.length <= 0) {
			return allIDs;
		}

		fedId = getSASValue(fedId, false);

		// Skips the leading IDs that compare greater than fedId and keeps the rest from the first
		// ID that is less than or equal, so the result is correct only when allIDs are in
		// descending order. Example: ["C","B","A"] with "B" gives ["B","A"]; with "BB", "C" is
		// skipped and "B" stops the scan, which also gives ["B","A"]. The kept entries are
		// returned untrimmed.
		int nSkipped = 0;
		for (int iID = 0; iID < allIDs.length; iID++) {

			String curFaId = getSASValue(allIDs[iID], false);
			if (curFaId.compareTo(fedId) <= 0) {
				break;
			}

			logger.debug("Federated area ID '" + curFaId + "' is greater than ID '" + fedId + "', skipping ID.");
			nSkipped++;
		}

		// Every ID compared greater, so no area qualifies and an empty array is returned, which
		// makes findInputDataFile fail with not found.
		if (nSkipped >= allIDs.length) {
			logger.error("Federated ID '" + fedId + "' was not found!");
			return new String[] {};
		}

		out = new String[allIDs.length - nSkipped];

		for (int i = 0; i < out.length; i++) {
			out[i] = allIDs[nSkipped + i];
		}

		logger.debug("Returning " + out.length + " federated IDs filtered by '" + fedId + "'.");

		return out;
	}

	private String[] getFederatedRootsAtOrBelowFederatedId(String fedId, String[] allIDs, String[] allRoots) {

		// Starts at the first exact match of fedId and falls back to index 0, which keeps every
		// root, when there is none. findInputDataFile pairs this result index by index with
		// getAllFederatedAreasAtOrBelowFederatedId, so both cut points agree when fedId is present
		// and the IDs descend.
		int firstIdx = 0;
		fedId = getSASValue(fedId, false);

		for (int iFA = 0; iFA < allIDs.length; iFA++) {

			String curId = getSASValue(allIDs[iFA], false);
			if (fedId.equals(curId)) {
				firstIdx = iFA;
				break;
			}
		}

		int len = allIDs.length - firstIdx;
		String[] out = new String[len];

		for (int i = 0; i < len; i++) {
			out[i] = getSASValue(allRoots[i + firstIdx], false);
		}

		return out;
	}

	private String[] findInputDataFile(String[] faIds, String[] faRoots, String federatedId, String actualLibname, String actualMemberName, String actualExtensionName,
			String rawPath) throws RemoteFileNotFoundException {

		if (_paFederatedId == null) {
			IllegalArgumentException iae = new IllegalArgumentException("PA ID Cannot be Null!");
			logger.error(iae.getMessage(), iae);
			throw iae;
		}

		String[] fafilePath = null;

		// The extension only feeds the log text and the not-found exception; the lookup itself
		// matches on libname and member.
		actualExtensionName = actualExtensionName == null ? SAS_DATASET_EXT : actualExtensionName.trim();
		actualMemberName = getSASValue(actualMemberName, true);

		// actualLibname is trimmed without a null check, so it must be supplied.
		String logName = actualMemberName == null ? actualLibname.trim() : actualLibname.trim() + "." + actualMemberName.trim() + "." + actualExtensionName;

		rawPath = getSASValue(rawPath, true);

		logger.debug("Looking for input file '" + logName + "'.");

		// If the raw path is not a landing or federated area reference, simply
		// return the resolved raw path.
		if (rawPath != null) {

			String lowerRawPath = rawPath.toLowerCase();
			// A raw path that is not a landing or federated area reference skips all mapping and
			// disk checks. It is attributed to the persistent area: "%pa/x" becomes the persistent
			// path plus "/x", and "/abs/x" stays as it is.
			if (!(lowerRawPath.startsWith(LA_SUB_STRING) || lowerRawPath.startsWith(FA_SUB_STRING))) {

				logger.debug("Input data (raw path='" + rawPath + "' is not a static file, returning resolved path and using federated ID='" + _paFederatedId + "'.");

				String resolvedPath = resolvePath(rawPath);
				logger.debug("Resolved path ='" + resolvedPath + "'.");

				fafilePath = new String[2];
				fafilePath[FEDID_IDX] = _paFederatedId;
				fafilePath[FILENAME_IDX] = resolvedPath;

				return fafilePath;
			}
		}

		// If we get here we have a static reference to the landing area or
		// federated area so we need to traverse the federated areas.

		// First make sure we start at the correct federated area.
		String[] limitedFadIds = getAllFederatedAreasAtOrBelowFederatedId(federatedId, faIds);
		String[] limitedFaRoots = getFederatedRootsAtOrBelowFederatedId(federatedId, faIds, faRoots);

		// Check the libname mappings of each federated area in turn and stop
		// at the first one that resolves the input.
		for (int iFA = 0; iFA < limitedFadIds.length; iFA++) {

			String curFederatedId = getSASValue(limitedFadIds[iFA], false);
			String curFaRoot = getSASValue(limitedFaRoots[iFA], false);

			logger.debug("Looking for federated root for ID '" + curFederatedId + "'.");

			String filePath = findLibnameMappingFromProperties(curFederatedId, curFaRoot, actualLibname, actualMemberName, rawPath, getLibnameMappings(curFederatedId), true);

			if (filePath != null) {

				// Expands the chosen path against the root of the area that matched, so %la and
				// %fa point into that area.
				fafilePath = resolveInputDataFile(curFederatedId, curFaRoot, filePath);
				break;
			}
		}

		// If the fafilePath is STILL null then throw an exception to the SAS
		// layer and let them handle it.
		if (fafilePath == null) {
			// No area resolved the input, so the libname, member and extension are carried in
			// RemoteFileNotFoundException for getTaskInputLibnames to turn into a sentinel entry.
			logger.debug("Throwing remote file not found exception for actualLibname='" + actualLibname + "', actualMemberName='" + actualMemberName
					+ "', actualExtensionName='" + actualExtensionName + "'");
			RemoteFileNotFoundException rfne = new RemoteFileNotFoundException(actualLibname, actualMemberName, actualExtensionName);
			logger.error(rfne.getMessage(), rfne);
			throw rfne;

		}

		return fafilePath;
	}

	/**
	 * @param idxIn
	 *            1-based index.
	 * @return Libname at the specified index.
	 */
	public String getLibname(double idxIn) {
		// The double index is rounded and shifted from 1-based to 0-based: 1.0 reads the first
		// entry. An index outside the list throws IndexOutOfBoundsException.
		int idx = (int) Math.round(idxIn);
		idx--;
		String out = _libNamesFound.get(idx);
		return out;

	}

	/**
	 * @param libnameIn
	 * @return Space separated list of quoted paths found for specified libname
	 */
	public String getLibnamePath(String libnameIn) {

		libnameIn = getSASValue(libnameIn, false);

		// Sentinel keys are matched exactly; all other names are upper-cased to match the keys
		// getTaskInputLibnames stores. An unknown libname gives null.
		if (!libnameIn.equals(FILE_NOT_FOUND_EXCEPTION_LIBNAME) && !libnameIn.equals(ILLEGAL_ARG_EXCEPTION_LIBNAME)) {
			libnameIn = libnameIn.toUpperCase();
		}

		String pathOut = _libToAllPaths.get(libnameIn);
		return pathOut;
	}

	/**
	 * Resolves each input through findInputDataFile, groups the found paths by upper-cased
	 * libname, and drops repeated paths within a libname. It then stores for each libname a string
	 * of quoted paths and returns how many libnames there are; getLibname and getLibnamePath read
	 * them afterwards. The first failure replaces all results with one sentinel entry and returns
	 * 1.
	 */
	public int getTaskInputLibnames(String[] faIds, String[] faRoots, String federatedId, String[] libNamesIn, String[] membersIn, String[] extensionIn,
			String[] rawPaths, double excludePartioned) {

		Map<String, Vector<String[]>> libToFilePath = new HashMap<String, Vector<String[]>>();
		Map<String, Set<String>> uniuePathsByLibname = new HashMap<String, Set<String>>();

		// The loop follows membersIn.length, so every other per-input array must be at least as
		// long.
		for (int iLibname = 0; iLibname < membersIn.length; iLibname++) {

			String curLibname = getSASValue(libNamesIn[iLibname], false);
			String curMember = getSASValue(membersIn[iLibname], true);
			String curExt = getSASValue(extensionIn[iLibname], true);
			curExt = (curExt == null ? SAS_DATASET_EXT : curExt);
			String curRawPath = getSASValue(rawPaths[iLibname], true);

			String[] faFile = null;

			try {
				faFile = findInputDataFile(faIds, faRoots, federatedId, curLibname, curMember, curExt, curRawPath);
			} catch (RemoteFileNotFoundException e) {

				String libname = e.getLibname() == null ? "" : e.getLibname();
				String member = e.getMember() == null ? "" : e.getMember();
				String ext = e.getExtension() == null ? "" : e.getExtension();

				// Earlier results are discarded so callers see exactly one entry, the sentinel
				// key, whose value names the missing input. Example: libname "IN", member "X" and
				// extension "sas7bdat" store "IN.X.sas7bdat".
				_libToAllPaths.clear();
				_libNamesFound.clear();
				String key = FILE_NOT_FOUND_EXCEPTION_LIBNAME;
				String val = libname + "." + member + "." + ext;
				logger.debug("Storing RemoteFileNotFondException key='" + key + "' val='" + val + "'.");
				_libToAllPaths.put(key, val);
				_libNamesFound.add(key);

				return _libNamesFound.size();
			} catch (IllegalArgumentException e) {

				_libToAllPaths.clear();
				_libNamesFound.clear();
				_libToAllPaths.put(ILLEGAL_ARG_EXCEPTION_LIBNAME, e.getMessage());
				_libNamesFound.add(ILLEGAL_ARG_EXCEPTION_LIBNAME);

				return _libNamesFound.size();
			}

			final String faId = faFile[FEDID_IDX];
			final String filename = faFile[FILENAME_IDX];

			if (logger.isDebugEnabled()) {
				if (faId == null || filename == null) {
					logger.debug("Could not resolve libname '" + curLibname + "'.");
				} else {
					logger.debug("Resolved libname '" + curLibname + "' to '" + filename + "' in federated area ID='" + faId + "'.");
				}
			}

			String libnameUpper = curLibname.toUpperCase();

			Set<String> uniquePaths = uniuePathsByLibname.get(libnameUpper);

			if (uniquePaths == null) {
				uniquePaths = new HashSet<String>();
				uniuePathsByLibname.put(libnameUpper, uniquePaths);
			}

			// Duplicates are detected by path string only, so the same path found for two inputs
			// is kept once, with the area ID of its first finder.
			if (uniquePaths.contains(filename)) {
				if (logger.isDebugEnabled()) {
					logger.debug("Path '" + filename + "' was already found for libanme '" + libnameUpper + "', skipping duplicate.");
				}
				continue;
			}

			uniquePaths.add(filename);

			Vector<String[]> paths = libToFilePath.get(libnameUpper);
			if (paths == null) {
				paths = new Vector<String[]>();
				libToFilePath.put(libnameUpper, paths);
			}

			paths.add(faFile);
		}

		// Results are replaced only at this point, so until then the results of the previous call
		// stay visible.
		_libToAllPaths.clear();

		for (String libname : libToFilePath.keySet()) {

			// For this library name, build string value.
			Vector<String[]> faPaths = libToFilePath.get(libname);

			// The sort puts the persistent area last and the rest ascending; the loop below walks
			// backwards, so the string lists the persistent area first and then IDs descending.
			// Example: entries from FA2, PA and FA1 give "'/pa/x' '/fa2/x' '/fa1/x' " with a
			// trailing space.
			Collections.sort(faPaths, new FederatedFileSorter());

			StringBuffer pathList = new StringBuffer();

			for (int i = faPaths.size() - 1; i >= 0; i--) {

				String[] curFaFile = faPaths.elementAt(i);

				String filename = curFaFile[FILENAME_IDX];

				pathList.append("'" + filename + "' ");

			}

			_libToAllPaths.put(libname, pathList.toString());
		}

		_libNamesFound.clear();
		// The order follows the HashMap keys, not the order of the inputs.
		for (String libname : _libToAllPaths.keySet()) {
			_libNamesFound.add(libname);
		}

		return _libToAllPaths.size();
	}

	public String findTaskNodeFileFromSAS(String[] faIds, String[] faRoots, String taskFileName) {
		String[] faFile = findTaskNodeFile(faIds, faRoots, taskFileName);
		// An empty string stands for "not found" so that string-only callers can test it; a hit is
		// returned as "ID|path".
		if (faFile == null) {
			return "";
		}
		String out = buildFederatedIdEncodedFilename(faFile[FEDID_IDX], faFile[FILENAME_IDX]);
		return out;
	}

	public static String getPartitionedSubFolder(String libname, String member, int rank) {
		// Example: ("in", "sales", 3) gives "IN.SALES/3"; a rank of zero or below omits the rank
		// folder and gives "IN.SALES".
		String out = libname.toUpperCase() + "." + member.toUpperCase() + (rank > 0 ? "/" + Integer.toString(rank) : "");
		return out;
	}

	public static String getPartitionedRawPath(String rawPath, String libname, String member, int rank) {
		// Example: raw path "/raw" with ("in", "sales", 3) gives "/raw/IN.SALES/3".
		String rawPathOut = rawPath + "/" + getPartitionedSubFolder(libname, member, rank);
		return rawPathOut;
	}

	/**
	 * Replaces each partitioned input with one file path per rank from 1 to cardinality and passes
	 * the other inputs through unchanged. Example: raw path "/raw", libname "in", member "sales",
	 * extension "sas7bdat" and cardinality 2 give "/raw/IN.SALES/1/sales.sas7bdat" and
	 * "/raw/IN.SALES/2/sales.sas7bdat". The folder uses the upper-cased member, but the file name
	 * keeps its case.
	 */
	public static String[] getPartitionedInputDirectoyPaths(String[] paths, String[] resolvedRawPaths, String[] isPartitioned, String[] libnames, String[] members,
			String[] exts, Integer cardinality) {

		String[] out = new String[] {};
		List<String> pathsOuts = new ArrayList<String>();

		for (int iPath = 0; iPath < paths.length; iPath++) {

			String curPath = getSASValue(paths[iPath], false);
			String curRawPath = getSASValue(resolvedRawPaths[iPath], false);
			String libname = getSASValue(libnames[iPath], false);
			String member = getSASValue(members[iPath], false);
			String ext = getSASValue(exts[iPath], false);
			String s = getSASValue(isPartitioned[iPath], false);

			// Only the text "true", in any case, marks an input as partitioned.
			boolean isPartition = s.equalsIgnoreCase(Boolean.TRUE.toString());

			if (!isPartition) {
				logger.debug("Input path '" + curPath + "' is not partioned, returning path '" + curPath + "'.");
				pathsOuts.add(curPath);
				continue;
			}

			if (cardinality == null) {
				logger.debug("Input path has no cardinality for '" + curPath + "' so returning path '" + curPath + "'.");
				pathsOuts.add(curPath);
				continue;
			}

			// If we get here we have a partitioned INPUT
			// Create path for each partition.
			for (int i = 0; i < cardinality.intValue(); i++) {

				int rank = i + 1;

				String rawPath = getPartitionedRawPath(curRawPath, libname, member, rank);
				String path = rawPath + "/" + member + "." + ext;
				logger.debug("Resolved partition input path'" + curPath + " to '" + path + "'");
				pathsOuts.add(path);
			}

		}

		out = new String[pathsOuts.size()];
		for (int i = 0; i < pathsOuts.size(); i++) {
			out[i] = pathsOuts.get(i);
		}

		return out;
	}

	/**
	 * Adds a metadata entry for each directory entry, keyed by the normalized directory plus "/"
	 * plus the name, and appends the same key to the ID's ordered path list. With recurseDirs it
	 * goes depth-first, so a subfolder's contents follow the subfolder's own entry.
	 */
	private static void findFilesInDirs(String fedId, String dirPathIn, Map<String, RemoteFileInfo> fileInfoList, boolean recurseDirs) {

		File localDataDir = new File(dirPathIn);

		// The listing is taken from the path as given, before normalizing; a null listing, for a
		// missing or unreadable folder, adds nothing.
		String[] filenames = localDataDir.list();

		dirPathIn = FileRemote.normalizePath(dirPathIn);

		int count = filenames == null ? 0 : filenames.length;
		if (count <= 0) {
			logger.debug("No files found in folder '" + dirPathIn + "' for federated ID '" + fedId + "'.");
			return;
		}

		logger.debug("Found " + count + " files in folder '" + dirPathIn + "' for federated ID '" + fedId + "'.");

		for (int iFile = 0; iFile < count; iFile++) {

			String filePath = dirPathIn + "/" + filenames[iFile];
			File curFile = new File(filePath);

			boolean isDir = curFile.isDirectory();
			long length = curFile.length();
			long lastModified = curFile.lastModified();

			RemoteFileInfo info = new RemoteFileInfo(true, isDir, length, lastModified);

			logger.trace("Adding path '" + filePath + "' to file cache for federated ID '" + fedId + " iDirectory=" + info.isDirectory() + ", length=" + length
					+ ", lastModified=" + lastModified + ".");

			fileInfoList.put(filePath, info);

			if (logger.isDebugEnabled()) {
				RemoteFileInfo putInfo = fileInfoList.get(filePath);
				if (putInfo == null) {
					logger.debug("Entry '" + filePath + "' was not found in cache after add.");
				}
			}

			List<String> pathsList = _allCachedPathsByFedId.get(fedId);
			if (pathsList == null) {
				pathsList = new ArrayList<String>();
				_allCachedPathsByFedId.put(fedId, pathsList);
			}
			pathsList.add(filePath);

			if (isDir && recurseDirs) {

				logger.debug("Recursively searching folder '" + filePath + "' for federated ID '" + fedId + "'.");
				findFilesInDirs(fedId, filePath, fileInfoList, recurseDirs);
			}
		}

	}

	/**
	 * Loads ALL files from ALL federated areas for quick look up by federated ID and path.
	 * 
	 * @param faIds
	 * @param faRoots
	 * @param isReadOnly
	 */
	public static void loadAllFederatedFiles(String[] faIds, String[] faRoots, String[] isReadOnly) {

		logger.debug("Starting load of all files from " + faRoots.length + " federated areas'");

		// All three caches are cleared first, so each load replaces the previous one instead of
		// merging with it.
		_allCachedFedIds.clear();
		_allCachedPathsByFedId.clear();
		_wsFilesByFederatedArea.clear();

		for (int iRoot = 0; iRoot < faRoots.length; iRoot++) {

			String curRoot = getSASValue(faRoots[iRoot], false);
			String curId = getSASValue(faIds[iRoot], false);

			String dirPath = FileRemote.normalizePath(curRoot);

			logger.debug("Loading all files from federated area ID '" + curId + "' located at '" + dirPath + "'.");

			Map<String, RemoteFileInfo> fileInfoMap = new HashMap<String, RemoteFileInfo>();
			_wsFilesByFederatedArea.put(curId, fileInfoMap);

			File thisDir = new File(dirPath);
			long length = thisDir.length();
			long lastModified = thisDir.lastModified();
			// The root is always recorded as a directory entry, even when its contents are not
			// scanned.
			fileInfoMap.put(dirPath, new RemoteFileInfo(true, true, length, lastModified));

			List<String> pathsList = _allCachedPathsByFedId.get(curId);
			if (pathsList == null) {
				pathsList = new ArrayList<String>();
				_allCachedPathsByFedId.put(curId, pathsList);
			}
			pathsList.add(dirPath);

			Boolean isReadOnlyRoot = FederatedAreaHelperRemote.getBooleanValue(getSASValue(isReadOnly[iRoot], true));
			// Only an explicit false skips the scan; a flag that yields null or true loads the
			// whole tree.
			if (isReadOnlyRoot != null && !isReadOnlyRoot.booleanValue()) {
				logger.debug("Federated ID '" + curId + "' with path '" + dirPath + "' is not read only. Aborting load of that root.");
			} else {
				findFilesInDirs(curId, dirPath, fileInfoMap, true);
				logger.debug("Loaded all files from federated area ID '" + curId + "' located at '" + dirPath + "'(Entries added=" + fileInfoMap.size() + ".");
			}
		}

		logger.debug("Finished load of all files from " + faRoots.length + " federated areas'");

		// "Cache" federated IDs so that when searching in SAS code we
		// can extract and use this info without passing the root paths around.
		for (String curId : _allCachedPathsByFedId.keySet()) {
			logger.debug("Adding fedId '" + curId + "' to list of cached federated paths");
			_allCachedFedIds.add(curId);
		}
	}

	public static int getNumberOfCachedFederatedIds() {
		return _allCachedFedIds.size();
	}

	public static String getFederatedID(double idxIn) {

		// The index is 1-based after rounding; anything outside the list gives an empty string, as
		// it does when nothing is cached.
		int idx = (int) Math.round(idxIn);
		idx--;

		if (idx < 0 || idx >= _allCachedFedIds.size()) {
			logger.debug("No cached federated IDs");
			return "";
		}

		return _allCachedFedIds.get(idx);
	}

	public static int getNumberOfCachedFederatedPaths(String fedId) {

		String theFedId = getSASValue(fedId, true);
		if (theFedId == null) {
			logger.debug("Federated ID is null");
			return 0;
		}

		Map<String, RemoteFileInfo> pathsByFedId = _wsFilesByFederatedArea.get(theFedId);

		if (pathsByFedId == null || pathsByFedId.size() <= 0) {
			logger.debug("No paths for federated ID '" + theFedId + "'.");
			return 0;
		}

		// Counts metadata entries, the root entry included; with unique paths this matches the
		// length of the list getCachedFederatedPath indexes.
		return pathsByFedId.size();
	}

	public static String getCachedFederatedPath(String fedId, double idxIn) {

		// 1-based after rounding, and an index past the end gives an empty string.
		int idx = (int) Math.round(idxIn);
		idx--;

		String theFedId = getSASValue(fedId, true);
		if (theFedId == null) {
			logger.debug("Federated ID is null");
			return "";
		}

		List<String> pathsByFedId = _allCachedPathsByFedId.get(theFedId);

		if (pathsByFedId == null || idx >= pathsByFedId.size()) {
			logger.debug("No paths for federated ID '" + theFedId + "'.");
			return "";
		}

		return pathsByFedId.get(idx);
	}

	private static RemoteFileInfo getFileInfoByFedIdAndPath(String fedId, String pathIn) {

		String theFedId = getSASValue(fedId, true);
		if (theFedId == null) {
			logger.debug("Federated ID is null");
			return null;
		}

		Map<String, RemoteFileInfo> infoByPath = _wsFilesByFederatedArea.get(theFedId);

		if (infoByPath == null || infoByPath.size() <= 0) {
			logger.debug("No paths for federated ID '" + theFedId + "'.");
			return null;
		}

		String path = getSASValue(pathIn, false);
		logger.debug("Using path '" + path + "' to fetch file info");

		// An exact string match, so the path must have the form findFilesInDirs built; it is only
		// trimmed here.
		return infoByPath.get(path);
	}

	/**
	 * @param fedId
	 * @param pathIn
	 * @return Boolean indicating if path is a directory as string representation
	 */
	public static String fileIsDirectory(String fedId, String pathIn) {

		RemoteFileInfo info = getFileInfoByFedIdAndPath(fedId, pathIn);

		// Paths that are not cached read as "false", and "0" in the two methods below, rather than
		// failing.
		if (info == null) {
			logger.debug("Info is null");
			return Boolean.FALSE.toString();
		}

		if (info.isDirectory()) {
			return Boolean.TRUE.toString();
		}

		return Boolean.FALSE.toString();
	}

	/**
	 * @param fedId
	 * @param pathIn
	 * @return Returns length of file as string representation.
	 */
	public static String fileLength(String fedId, String pathIn) {

		RemoteFileInfo info = getFileInfoByFedIdAndPath(fedId, pathIn);

		if (info == null) {
			logger.debug("Info is null");
			return "0";
		}

		return Long.toString(info.length());
	}

	/**
	 * @param fedId
	 * @param pathIn
	 * @return Returns last modified time of file as string representation.
	 */
	public static String fileLastModified(String fedId, String pathIn) {

		RemoteFileInfo info = getFileInfoByFedIdAndPath(fedId, pathIn);

		if (info == null) {
			logger.debug("Info is null");
			return "0";
		}

		return Long.toString(info.lastModified());
	}

	/**
	 * Initializes an instance of a flow. Creates the root path (full) then copies each source input into the specified
	 * target.
	 * 
	 * @param rootPath
	 * @param inputFiles
	 * @param outputFiles
	 * @return Empty string on success, otherwise the error message.
	 */
	public static String initializeFlowInstance(String rootPath, String[] inputFiles, String[] outputFiles) {

		String exceptionOut = "";

		rootPath = getSASValue(rootPath, true);

		if (rootPath == null) {
			exceptionOut = "Cannot create null instance path!";
			return exceptionOut;
		}

		// When either array is null nothing is copied, but the root folder is still created;
		// outputFiles must be at least as long as inputFiles.
		int count = (inputFiles != null && outputFiles != null ? inputFiles.length : 0);
		if (count <= 0) {
			logger.debug("No input files to copy!");
		}

		// The first failed copy ends the loop; files copied before it stay in place and the error
		// message is returned.
		try {
			logger.debug("Creating root path '" + rootPath + "'.");

			org.apache.commons.io.FileUtils.forceMkdir(new File(rootPath));

			for (int iInput = 0; iInput < count; iInput++) {

				String inputPath = getSASValue(inputFiles[iInput], false);
				String outputPath = getSASValue(outputFiles[iInput], false);

				logger.debug("Copying file '" + inputPath + "' to '" + outputPath + "'.");

				org.apache.commons.io.FileUtils.copyFile(new File(inputPath), new File(outputPath));
			}
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			exceptionOut = e.getMessage();
		}

		logger.debug("Returning '" + exceptionOut + "' as exceptioOut");

		return exceptionOut;
	}

	/**
	 * The rank is rounded. Zero deletes each parent directory entirely. Otherwise each parent gets
	 * a cardinality.txt holding the rank, subfolders 1 to n are created if missing, and numbered
	 * subfolders above n are deleted. It returns "" on success, or otherwise the failing path or
	 * the exception message, at the first failure.
	 */
	public static String createPartitionFolders(String[] parentDirs, double maxRank) {

		String expMsgOut = "";

		final int iMaxRank = (int) Math.round(maxRank);

		logger.debug("Using WS I/O for createPartitionFolders");

		if (iMaxRank == 0) {

			for (String path : parentDirs) {

				path = getSASValue(path, false);
				String pathToCheck = FileRemote.normalizePath(path);

				logger.debug("Cleaning up folder '" + pathToCheck + " for max rank=0");

				File dir = new File(pathToCheck);
				if (dir.isDirectory()) {

					boolean deleted = org.apache.commons.io.FileUtils.deleteQuietly(dir);
					if (!deleted) {
						logger.debug("Could not delete '" + pathToCheck + "' for max rank=0");
						expMsgOut = pathToCheck;
						return expMsgOut;
					}
				}

			}
			return expMsgOut;
		}

		String rankText = Integer.toString(iMaxRank);

		// From 1 to iMaxRank, create folder
		for (String path : parentDirs) {

			path = getSASValue(path, false);

			// Cardinality file
			String cardFilePath = FileRemote.normalizePath(path + "/cardinality.txt");
			logger.debug("Creating cardinality file '" + cardFilePath + "'.");
			File cardFile = new File(cardFilePath);
			try {
				// Overwrites any earlier count, so the file always holds the latest rank.
				org.apache.commons.io.FileUtils.writeStringToFile(cardFile, rankText);
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
				expMsgOut = e.getMessage();
				return expMsgOut;
			}

			for (int iRank = 1; iRank <= iMaxRank; iRank++) {
				String pathToCheck = FileRemote.normalizePath(path + "/" + iRank);
				File dir = new File(pathToCheck);
				if (!dir.isDirectory()) {

					logger.debug("Creating partition sub-folder '" + pathToCheck + "'.");

					try {
						org.apache.commons.io.FileUtils.forceMkdir(dir);
					} catch (IOException e) {
						logger.error(e.getMessage(), e);
						expMsgOut = e.getMessage();
						return expMsgOut;
					}
				} else {
					logger.debug("Partition sub-folder '" + pathToCheck + "' already exists.");
				}
			}
		}

		// For each parent, see if there are any extra folders, if so, delete
		// them.
		for (String path : parentDirs) {

			path = getSASValue(path, false);

			// Deletion starts at n+1 and stops at the first missing number. Example: with n 2 and
			// old folders 1 to 5, folders 3, 4 and 5 go; if 4 were missing, 5 would remain.
			int curRank = iMaxRank + 1;
			String checkPath = FileRemote.normalizePath(path + "/" + curRank);

			File checkFile = new File(checkPath);

			logger.debug("Checking to see if old folder '" + checkPath + "' exists.");

			while (checkFile.isDirectory()) {

				logger.debug("Cleaning up old partition sub-folder '" + checkPath + "'.");

				boolean deleted = org.apache.commons.io.FileUtils.deleteQuietly(checkFile);
				if (!deleted) {
					logger.error("Could not delete old partition sub-folder '" + checkPath + "'.");
					expMsgOut = checkPath;
					return expMsgOut;
				}

				curRank++;
				checkPath = FileRemote.normalizePath(path + "/" + curRank);
				checkFile = new File(checkPath);
				logger.debug("Checking to see if old folder '" + checkPath + "' exists.");
			}

			logger.debug("Done cleaning up old partition sub-folders for parent '" + path + "'.");
		}

		return expMsgOut;
	}

	public static boolean isSASIndexFile(String filenameIn) {

		boolean out = false;

		String filename = getSASValue(filenameIn, true);

		if (filename == null) {
			return out;
		}

		// Case-insensitive; a null or blank name is not an index file.
		if (filename.toLowerCase().endsWith("." + SAS_INDEX_EXT)) {
			out = true;
		}

		logger.debug("File '" + filename + " is SAS data set index=" + out);

		return out;
	}

	public static String getSASIndexFile(String dsPath) {

		dsPath = getSASValue(dsPath, false);

		String lowercaseDsPath = dsPath.toLowerCase();

		// Anything that is not a data set gives a single space rather than an empty string.
		// Example: "/d/Sales.SAS7BDAT" gives "/d/Sales.sas7bndx".
		if (!lowercaseDsPath.endsWith("." + SAS_DATASET_EXT)) {
			return BLANK;
		}

		String out = dsPath.substring(0, dsPath.lastIndexOf('.')) + "." + SAS_INDEX_EXT;

		return out;
	}

	/**
	 * For each path: a missing path is skipped, a directory link is removed, a real directory is
	 * emptied and kept, and a file is deleted together with its index file. It stops at the first
	 * failure, returns false and records the error name and message. Null, blank or no paths
	 * return true.
	 */
	public static boolean deleteOutputs(String[] paths, double replaceDirectoriesIn) {

		if (paths == null || paths.length <= 0) {
			logger.debug("Call to deleteOutputs with no paths.");
			return true;
		}

		// 0 --> false
		// anything else --> true
		int iTmp = (int) Math.round(replaceDirectoriesIn);
		boolean replaceDirectories = (iTmp != 0);

		_exceptionName = "";
		_exceptionMsg = "";

		for (int i = 0; i < paths.length; i++) {

			String path = getSASValue(paths[i], true);

			if (path == null) {
				continue;
			}

			logger.debug("Checking to delete output path '" + path + "'.");

			String lowercasePath = path.toLowerCase();

			File f = new File(path);
			if (!f.exists()) {
				logger.debug("Output path '" + path + "' does not exist.");
				continue;
			}

			boolean isDir = f.isDirectory();
			boolean isLink = false;
			boolean result = false;

			if (isDir) {

				try {
					isLink = RemoteSymbolicLink.isSymbolicLink(path);
				} catch (Exception e) {
					logger.error("Could not determine if directory '" + path + "' is a link.");
					logger.error(e.getMessage(), e);

					_exceptionName = e.getClass().getName();
					_exceptionMsg = e.getMessage();

					return false;
				}

				if (isLink) {
					logger.debug("Path '" + path + "' is a link, deleting link.");
					// Deleting the link removes only the link itself, leaving the target directory
					// and its contents as they were.
					result = f.delete();
				} else {
					logger.debug("Path '" + path + "' is a directory, cleaning directory.");
					try {
						org.apache.commons.io.FileUtils.cleanDirectory(f);
						result = true;
					} catch (IOException e) {
						logger.error("Could not clean directory '" + path + "'.");
						logger.error(e.getMessage(), e);

						_exceptionName = e.getClass().getName();
						_exceptionMsg = e.getMessage();

						return false;
					}
				}
			} else {
				result = f.delete();

				// See if we need to delete the index file.
				if (lowercasePath.endsWith(SAS_DATASET_EXT)) {
					String prefix = FileRemote.getStringBeforeLastDot(path);
					if (prefix != null) {
						String idxPath = prefix + "." + SAS_INDEX_EXT;
						File f2 = new File(idxPath);
						if (f2.exists()) {
							logger.debug("Deleting index file '" + idxPath + "'.");
							boolean result2 = f2.delete();

							// If result is already false keep it false,
							// otherwise report the result of the index delete.
							result = (result == false ? result : result2);
						}
					}
				}
			}

			if (result == false) {
				// Could not delete the path (or clean the directory).
				_exceptionName = IOException.class.getName();
				_exceptionMsg = "Could not delete path '" + path + "'.";
				return false;
			} else {
				logger.debug("Deleted output path '" + path + "'.");
			}

			// If we get here we deleted the path successfully, is it a
			// directory
			// that needs to be recreated?
			if (isDir && replaceDirectories) {

				try {
					org.apache.commons.io.FileUtils.forceMkdir(f);
					logger.debug("Replaced output directory '" + path + "'.");
				} catch (IOException e) {
					logger.error("Could not replace directory '" + path + "'.");

					_exceptionName = e.getClass().getName();
					_exceptionMsg = e.getMessage();

					return false;
				}
			}
		}

		return true;
	}

	public static boolean deleteAllFilesInFolder(String folderPath) {

		folderPath = getSASValue(folderPath, true);

		if (folderPath == null) {
			logger.debug("Folder path is null, nothing to delete.");
			return true;
		}

		boolean out = true;
		File folder = new File(folderPath);

		if (!folder.isDirectory()) {
			logger.debug("Path '" + folderPath + "' is not a folder.");
			return false;
		}

		// listFiles gives null when the folder cannot be read, which is treated as empty.
		File[] fileList = folder.listFiles();

		if (fileList == null || fileList.length <= 0) {
			logger.debug("No files in folder '" + folderPath + "', nothing to do.");
			return true;
		}

		// The loop keeps going after a failed delete, and out ends up false if any delete failed;
		// the folder itself is kept.
		for (File curFile : fileList) {

			boolean status = true;
			if (curFile.isDirectory()) {
				status = org.apache.commons.io.FileUtils.deleteQuietly(curFile);
			} else {
				status = curFile.delete();
			}
			if (!status) {
				if (logger.isDebugEnabled()) {
					logger.debug("Delete of '" + curFile.getAbsolutePath() + "' failed.");
				}
			}
			out = (status == false ? false : out);
		}

		return out;
	}

	/**
	 * All files under a folder, at any depth, that the filter accepts.
	 */
	public static Set<String> findFilesInAlFolders(String folderPath, FileFilter filter) {
		Set<String> out = new HashSet<String>();
		// A null listing, for a missing or unreadable folder, gives an empty set; directories are
		// always descended, and the filter only sees files.
		File[] files = new File(folderPath).listFiles();
		if (files == null) {
			return out;
		}
		for (File curFile : files) {
			if (curFile.isDirectory()) {
				out.addAll(findFilesInAlFolders(curFile.getAbsolutePath(), filter));
			} else if (filter.accept(curFile)) {
				out.add(curFile.getAbsolutePath());
			}
		}
		return out;
	}

	/**
	 * Zips a folder. Each entry carries the digest of its content as its comment. SAS data sets
	 * and indexes are left out unless includeSASDataSets is 1.
	 * @return the number of files zipped, or -5 on an error (see getExceptionMessage).
	 */
	public static int createZipFileFromFolder(String srcFolderPath, String destZipFilePath, String digestType,
			double includeSASDataSets, double compressionLevel) {
		File root = new File(srcFolderPath);
		// With null extensions and recursion on, commons-io lists files only, so empty directories
		// do not appear in the zip.
		Collection<File> files = FileUtils.listFiles(root, null, true);
		int n = 0;
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(destZipFilePath))) {
			// The cast truncates, so 6.9 becomes 6; a level outside the range ZipOutputStream
			// accepts throws, which is caught below and returns -5.
			zip.setLevel((int) compressionLevel);
			// An unknown algorithm name throws here, after the output file has already been
			// opened, so a failed call can leave a zip file behind.
			MessageDigest digest = MessageDigest.getInstance(digestType);
			for (File curFile : files) {
				// Entry names are relative and use forward slashes. Example: root "/src" and file
				// "/src/a/b.txt" give "a/b.txt".
				String name = root.toURI().relativize(curFile.toURI()).getPath();
				// Compared exactly with 1, so 1.0 includes data sets and 0.9 leaves them out.
				if (includeSASDataSets != 1 && (isSASDataSet(name) || isSASIndexFile(name))) {
					continue;
				}
				// Each file is read fully into memory, once for the digest and once for the entry.
				byte[] content = FileUtils.readFileToByteArray(curFile);
				ZipEntry entry = new ZipEntry(name);
				// digest() resets the MessageDigest, so each comment covers only that entry's
				// bytes.
				entry.setComment(Hex.encodeHexString(digest.digest(content)));
				zip.putNextEntry(entry);
				zip.write(content);
				zip.closeEntry();
				n++;
			}
		} catch (Exception e) {
			logger.error("Could not zip folder '" + srcFolderPath + "' to '" + destZipFilePath + "'.", e);
			_exceptionName = e.getClass().getName();
			_exceptionMsg = e.getMessage();
			return -5;
		}
		return n;
	}

	/**
	 * Unzips a federated area into a folder. A zip whose fa.guid.txt names the GUID of one of the
	 * existing areas, or that is marked invalid (fa.invalid.txt) while invalid imports are not
	 * allowed, is refused.
	 * @return the number of files unzipped, or -1 (no zip path), -2 (no folder), -3 (zip not
	 *         readable), -4 (I/O error), -6 (refused).
	 */
	public static int createFolderFromZipFile(String srcZipFilePath, String destFolderPath, double clearDestFolder,
			double allowInvalidImports, String[] faIds, String[] faRootPaths) {
		// Each precondition gets its own negative code, so callers can tell them apart without the
		// exception text.
		if (srcZipFilePath == null) {
			return -1;
		}
		if (destFolderPath == null) {
			return -2;
		}
		File zipFile = new File(srcZipFilePath);
		if (!zipFile.canRead()) {
			return -3;
		}
		File dest = new File(destFolderPath);
		int n = 0;
		try (ZipFile zip = new ZipFile(zipFile)) {
			// The GUID is compared after trimming with each root's fa.guid.txt, both read as
			// UTF-8; faIds must be as long as faRootPaths so the message can name the area.
			ZipEntry guidEntry = zip.getEntry("fa.guid.txt");
			if (guidEntry != null) {
				String guid = IOUtils.toString(zip.getInputStream(guidEntry), "UTF-8").trim();
				for (int i = 0; faRootPaths != null && i < faRootPaths.length; i++) {
					File faGuid = new File(faRootPaths[i], "fa.guid.txt");
					if (faGuid.isFile() && FileUtils.readFileToString(faGuid, "UTF-8").trim().equals(guid)) {
						// This refusal sets only the message, so getExceptionName can still return
						// an earlier error's name.
						_exceptionMsg = "The federated area of GUID " + guid + " exists as " + faIds[i] + ".";
						return -6;
					}
				}
			}
			if (zip.getEntry("fa.invalid.txt") != null && allowInvalidImports != 1) {
				_exceptionMsg = "The federated area in " + srcZipFilePath + " is marked invalid.";
				return -6;
			}
			// Cleaning waits until both refusal checks have passed, so a refused zip leaves the
			// destination folder as it was.
			if (clearDestFolder == 1 && dest.isDirectory()) {
				FileUtils.cleanDirectory(dest);
			}
			// A trailing separator is added to both canonical paths, so "/dest2" does not pass as
			// lying inside "/dest". Example: an entry "../x" resolves outside and aborts with -4;
			// files written before it remain.
			String destPath = dest.getCanonicalPath() + File.separator;
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File target = new File(dest, entry.getName());
				if (!(target.getCanonicalPath() + File.separator).startsWith(destPath)) {
					throw new IOException("Entry '" + entry.getName() + "' is outside the destination folder.");
				}
				// Directory entries are created but not counted; copyInputStreamToFile creates the
				// parents of a file entry itself.
				if (entry.isDirectory()) {
					FileUtils.forceMkdir(target);
					continue;
				}
				FileUtils.copyInputStreamToFile(zip.getInputStream(entry), target);
				n++;
			}
		} catch (IOException e) {
			logger.error("Could not unzip '" + srcZipFilePath + "' to '" + destFolderPath + "'.", e);
			_exceptionName = e.getClass().getName();
			_exceptionMsg = e.getMessage();
			return -4;
		}
		return n;
	}

	private static boolean isSASDataSet(String filenameIn) {
		// Case-insensitive; the name must not be null.
		return filenameIn.toLowerCase().endsWith("." + SAS_DATASET_EXT);
	}

	/**
	 * Both getters return the last recorded error, or an empty string if none has been set since
	 * deleteOutputs last cleared them.
	 */
	public static String getExceptionName() {
		return _exceptionName;
	}

	public static String getExceptionMessage() {
		return _exceptionMsg;
	}
}
