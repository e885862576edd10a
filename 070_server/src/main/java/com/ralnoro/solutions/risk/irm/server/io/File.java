package com.ralnoro.solutions.risk.irm.server.io;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Path abstraction that routes each call either to java.io.File or to workspace-server/SAS
 * operations. Local mode is chosen once in the constructor: _javaioFile is non-null exactly when
 * IOUtils.useLocalIO() was true then. Paths are stored with backslashes replaced, so "/" is the
 * only separator this class builds with.
 */
public class File implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String separator = "/";
	public static final char separatorChar = '/';

	private static final String DELETE_ACTION = "delete";
	private static final String MKDIR_ACTION = "mkdir";
        public static final String LIST_FILES = "listFiles";

	// default logging instance for the class
	private static final Logger logger = LogManager.getLogger(File.class);

	/*
	 * =============== Begin local I/O implementation ==============
	 */
	private java.io.File _javaioFile; // Non-null if local IO

	/*
	 * =============== End local I/O implementation ==============
	 */

	private String _pathname;
	private String _absolutePath;
	private String _canonicalPath;

	/**
	 * Guards the one-time choice of absolute-path prefixes. The table is picked on first use from
	 * RemoteUtils.isWindows() and then shared by every instance.
	 */
	private static Object _absolutePathPrefixesLock = new Object();
	private static FilePrefix[] _absolutePathPrefixes = null;
	/**
	 * Each entry pairs a regex with the number of leading characters it is matched against. For
	 * example, "C:/x" takes its first 3 characters "C:/" and tests them against "[A-Za-z]:/.*".
	 * For UNC paths, "//srv/a" takes its first 2 characters "//".
	 */
	private static final FilePrefix[] _windowsAbsolutePrefixes = {
			new FilePrefix("[A-Za-z]:/.*", 3), // Drive letter path
			new FilePrefix("//", 2) }; // UNC path

	private static final FilePrefix[] _unixAbsolutePrefixes = { new FilePrefix(
			"/", 1) };

	/**
	 * Runs prebuilt SAS code and reads column RC of WORK.IRMFILERESULT as resultType. A null
	 * action throws NullPointerException before anything runs. IORetryException is wrapped so
	 * callers only ever see IOException.
	 */
	private Object getSimpleResult(String action, String[] sasCode,
			Class<?> resultType) throws IOException {
		Object out = null;
		if (action == null) {
			throw new NullPointerException();
		}
		logger.debug("Executing simple result for file action '" + action
				+ "'.");
		logger.debug("Executing " + sasCode.length
				+ " lines of SAS code for file action '" + action + "'.");
		try {
			out = IOUtils.getSimpleValueWithFailover(sasCode,
					"WORK.IRMFILERESULT", "RC", resultType, action);
		} catch (IORetryException e) { // harden interface signature not to
										// throw IORetryException
			IOException ioe = new IOException(e);
			throw ioe;
		}
		logger.debug("Done executing simple result for file action '" + action
				+ "'.");
		return out;
	}

	/**
	 * Builds SAS code for action with the stored pathname as the only argument.
	 */
	private Object getSimpleResult(String action, Class<?> resultType)
			throws IOException {
		Object out = null;
		if (action == null) {
			throw new NullPointerException();
		}
		String[] args = { _pathname };
		String[] sasCode = null;
		sasCode = FileOperationCodeMap.getSASCode(action, args);
		out = getSimpleResult(action, sasCode, resultType);
		return out;
	}

	/**
	 * The path always goes first in the argument array and params follow. For example, params
	 * {"true","false"} gives args {path,"true","false"}. Null or empty params gives {path} alone.
	 * Failures come back as RuntimeIOException, not as a false result.
	 */
	private boolean getBooleanResultFromMap(String opKey, String[] params) {
		boolean out = false;
		String[] args;
		// if there are args then make an array of args for this call and pass
		// those
		// to map and process SAS code
		if ((params != null && params.length > 0)) {
			args = new String[params.length + 1];
			args[0] = this.getPath();
			for (int i = 0; i < params.length; i++) {
				args[i + 1] = params[i];
			}
		} else {
			args = new String[] { this.getPath() };
		}

		try {
			String[] sasCode = FileOperationCodeMap.getSASCode(opKey, args);
			Boolean b = (Boolean) IOUtils.getSimpleValueWithFailover(sasCode,
					"WORK.IRMFILERESULT", "RC", boolean.class, opKey);
			out = b;
		} catch (IORetryException e) { // harden interface signature not to
										// throw IORetryException
			LogAndThrowRuntimeIOExeception(e);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
		return out;
	}

	/**
	 * Same argument layout and error handling as getBooleanResultFromMap, but reads RC as a long.
	 */
	private long getLongResultFromMap(String opKey, String[] params) {
		long out = 0;
		String[] args;
		// if there are args then make an array of args for this call and pass
		// those
		// to map and process SAS code
		if ((params != null && params.length > 0)) {
			args = new String[params.length + 1];
			args[0] = this.getPath();
			for (int i = 0; i < params.length; i++) {
				args[i + 1] = params[i];
			}
		} else {
			args = new String[] { this.getPath() };
		}

		try {
			String[] sasCode = FileOperationCodeMap.getSASCode(opKey, args);
			Long l = (Long) IOUtils.getSimpleValueWithFailover(sasCode,
					"WORK.IRMFILERESULT", "RC", long.class, opKey);
			out = l;
		} catch (IORetryException e) { // harden interface signature not to
										// throw IORetryException
			LogAndThrowRuntimeIOExeception(e);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
		return out;
	}

	/**
	 * Same argument layout and error handling as getBooleanResultFromMap, but reads RC as a
	 * String.
	 */
	private String getStringResultFromMap(String opKey, String[] params) {
		String out = null;
		String[] args;
		// if there are args then make an array of args for this call and pass
		// those
		// to map and process SAS code
		if ((params != null && params.length > 0)) {
			args = new String[params.length + 1];
			args[0] = this.getPath();
			for (int i = 0; i < params.length; i++) {
				args[i + 1] = params[i];
			}
		} else {
			args = new String[] { this.getPath() };
		}

		try {
			String[] sasCode = FileOperationCodeMap.getSASCode(opKey, args);
			String s = (String) IOUtils.getSimpleValueWithFailover(sasCode,
					"WORK.IRMFILERESULT", "RC", String.class, opKey);
			out = s;
		} catch (IORetryException e) { // harden interface signature not to
										// throw IORetryException
			LogAndThrowRuntimeIOExeception(e);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
		return out;
	}

	/**
	 * Logs, then throws unchecked. Callers continue after this call only in the compiler's view;
	 * the method itself always throws.
	 */
	private void LogAndThrowRuntimeIOExeception(Exception e)
			throws RuntimeIOException {
		RuntimeIOException r = new RuntimeIOException(e.getMessage(), e);
		logger.error(r.getMessage(), r);
		throw r;
	}

	/**
	 * Constructs a File instance with the given pathname. Pathname within it
	 * cannot be NULL, otherwise exception can be thrown.
	 * @param pathname
	 */
	public File(String pathname) {
		if (pathname == null) {
			throw new NullPointerException();
		}

		// Normalizing here means every later getPath() and remote call sees forward slashes only.
		_pathname = IOUtils.replaceAllBackSlashes(pathname);

		if (IOUtils.useLocalIO()) {
			_javaioFile = new java.io.File(_pathname);
		}

		_absolutePath = null;
	}

	/**
	 * Lists all files under a directory pathname , given a root path to start fetching.
	 * 
	 */
	public String[] list() {
		// java.io.File.list() returns null for a non-directory or on an I/O error, and that null
		// is passed through unchanged.
		if (_javaioFile != null) {
			String[] theFiles = _javaioFile.list();
			if (theFiles == null) {
				return theFiles;
			}

			for (int i = 0; i < theFiles.length; i++) {
				theFiles[i] = IOUtils.normalizePath(theFiles[i]);
			}
			return theFiles;
		} else {
			WorkspaceServerWorkerInterface ws = null;
			String[] out = new String[0];
			// A remote path that is not a directory yields null, matching the local behavior.
			if (!isDirectory()) {
				return null;
			}
			List<Object> filesFound = null;
			String faIdOfFolder = FileUtils
					.getCachedFederatedAreaIdFromPath(_pathname);
			// With no cached federated area id, the listing goes to a workspace server. The server
			// is always handed back in finally, even when listing throws.
			if (faIdOfFolder == null) {
				try {
					ws = IOUtils
							.getWorkspaceServer(LIST_FILES);
					out = ws.listDirectory(this.getPath(), false);
				} catch (IOException e) {
					LogAndThrowRuntimeIOExeception(e);
				} finally {
					IOUtils.returnWorkspaceServer(ws);
				}
			} else {
				filesFound = FileUtils.listCachedFiles(faIdOfFolder, _pathname,
						false, String.class, false);
				out = new String[filesFound.size()];
				out = filesFound.toArray(new String[filesFound.size()]);

			}
			return out;
		}
	}

	/**
	 * Returns a list of File instances that represent all the files under this
	 * directory path, given a root path to start fetching.
	 *  @return array of file instances, or null if file is not a directory
	 */
	public File[] listFiles() {
		WorkspaceServerWorkerInterface ws = null;
		File[] out = null;

		if (_javaioFile != null) {
			java.io.File[] tmp = _javaioFile.listFiles();
			if (tmp == null) {
				return null;
			}
			out = new File[tmp.length];
			for (int i = 0; i < tmp.length; i++) {
				String path = tmp[i].getPath();
				path = IOUtils.normalizePath(path);
				out[i] = new File(path);
			}
			return out;
		} else {
			if (!isDirectory()) {
				return null;
			}

			List<Object> filesFound = null;
			String faIdOfFolder = FileUtils
					.getCachedFederatedAreaIdFromPath(_pathname);
			if (faIdOfFolder == null) {
				try {
					ws = IOUtils
							.getWorkspaceServer(LIST_FILES);
					String[] filenames = ws.listDirectory(this.getPath(),
							false);
					out = new File[filenames.length];
					for (int i = 0; i < filenames.length; i++) {
						out[i] = new File(this.getPath() + File.separator
								+ filenames[i]);
					}
				} catch (IOException e) {
					LogAndThrowRuntimeIOExeception(e);
				} finally {
					IOUtils.returnWorkspaceServer(ws);
				}
			} else {
				filesFound = FileUtils.listCachedFiles(faIdOfFolder, _pathname,
						false, File.class, true);
				out = new File[filesFound.size()];
				out = filesFound.toArray(new File[filesFound.size()]);
			}
			return out;
		}
	}

	/**
	 * Returns a list of File objects for files that are contained here and that
	 * match the FileFilter
	 *  @param filter if NULL then return unfiltered list
	 */
	public File[] listFiles(FileFilter filter) {
		ArrayList<File> files = new ArrayList<File>();
		File[] unfiltered = listFiles();
		// Null (not a directory) and empty results are returned as they are, so callers can tell
		// "not a directory" from "no matches".
		if (unfiltered == null || unfiltered.length <= 0) {
			logger.debug("files unfiltered 1st block:::");
			return unfiltered;
		}
		if (filter == null) {
			logger.debug("files unfiltered 1st block:::");
			return unfiltered;
		}
		for (int i = 0; i < unfiltered.length; i++) {
			if (filter.accept(unfiltered[i])) {
				files.add(unfiltered[i]);
				logger.debug("files unfiltered:::");
			}
		}
		File[] out = new File[files.size()];
		for (int i = 0; i < files.size(); i++) {
			out[i] = files.get(i);
			logger.debug("files out:::");
		}
		return out;
	}

	/**
	 * Indicates whether this File is an absolute path or not
	 * 
	 * @return true if this File is an absolute path and false otherwise
	 */
	
	public boolean isAbsolute() {
		if (_javaioFile != null) {
			return _javaioFile.isAbsolute();
		} else {
			String path = getPath();
			// An empty path is never absolute, and the prefix table is not consulted for it.
			if (path.length() <= 0) {
				if (logger.isTraceEnabled()) {
					logger.trace("Path '" + path
							+ "' is not absolute because it is empty.");
				}
				return false;
			}
			boolean isAbsolute = false;
			synchronized (_absolutePathPrefixesLock) {
				if (_absolutePathPrefixes == null) {
					if (RemoteUtils.isWindows()) {
						logger.debug("Using Windows absolute paths.");
						_absolutePathPrefixes = _windowsAbsolutePrefixes;
					} else {
						logger.debug("Using UNIX absolute paths.");
						_absolutePathPrefixes = _unixAbsolutePrefixes;
					}
				}
			}
			int pathLen = path.length();
			for (int iabs = 0; iabs < _absolutePathPrefixes.length; iabs++) {
				int curPrefixLen = _absolutePathPrefixes[iabs].getPrefixLength();
				// A path shorter than a prefix cannot match it. This check also keeps substring
				// from going out of range.
				if (pathLen < curPrefixLen) {
					continue;
				} else {
					String pathPrefix = path.substring(0, curPrefixLen);
					String regEx = _absolutePathPrefixes[iabs].getRegExString();
					if (pathPrefix.matches(regEx)) {
						if (logger.isTraceEnabled()) {
							logger.trace("Path '"
									+ path
									+ "' is absolute because it matches prefix regular expression '"
									+ regEx + "'.");
						}
						isAbsolute = true;
						break;
					}
				}
			}
			// Side effect: caches the path as _absolutePath when absolute, and clears it
			// otherwise.
			_absolutePath = isAbsolute ? _pathname : null;
			if (logger.isTraceEnabled()) {
				logger.trace("Path '" + path + "' is absolute=" + isAbsolute
						+ ".");
			}
			return isAbsolute;
		}
	}

	/**
	 * Tests whether this File exists
	 * 
	 * @return true if file exists on the filesystem and false otherwise
	 */

	public boolean exists() {
		boolean out = false;
		// The FileUtils cache wins over both the local and the remote lookup. A null from the
		// cache means "not known" and falls through.
		Boolean cachedAnswer = FileUtils.fileExists(this.getPath());
		if (cachedAnswer != null) {
			logger.trace("Returning cached exists=" + cachedAnswer + " for file '"
					+ this.getPath() + "'.");
			return cachedAnswer;
		}

		if (_javaioFile != null) {
			boolean ex = _javaioFile.exists();
			logger.trace("Returning java exists=" + ex + " for file '"
					+ this.getPath() + "'.");
			return ex;
		} else {

			out = getBooleanResultFromMap("exists", null);
			logger.trace("Returning workspace exists=" + out + " for file '"
					+ this.getPath() + "'.");
			return out;
		}
	}

	/**
	 * Tests whether this file is a directory
	 * 
	 * @return true if file is a directory on the filesystem and false otherwise
	 */

	public boolean isDirectory() {
		boolean out = false;

		Boolean cachedAnswer = FileUtils.fileIsDirectory(this.getPath());

		if (cachedAnswer != null) {
			logger.trace("Returning cached isDirectory=" + cachedAnswer
					+ " for file '" + this.getPath() + "'.");
			return cachedAnswer;
		} else {
			logger.trace("Returning cached isDirectory=" + cachedAnswer
					+ " for file '" + this.getPath() + "'.");
			// .sas files under a ucmacros folder are never directories
			String regex = "(.*)(/source/sas/ucmacros/)([A-Za-z_][a-zA-Z0-9_]*\\.sas)";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(this.getPath());
			if (matcher.find()) {
				logger.trace("Returning false::::" + this.getPath());
				return false;
			} else {
				if (_javaioFile != null) {
					boolean is = _javaioFile.isDirectory();
					logger.trace("Returning java isDirectory=" + is
							+ " for file '" + this.getPath() + "'.");
					return is;
				} else {
					out = getBooleanResultFromMap("isDirectory", null);
					logger.trace("Returning workspace isDirectory=" + out
							+ " for file '" + this.getPath() + "'.");
					return out;
				}
			}
		}
	}

	/**
	 * Tests whether this file can be read
	 * 
	 * @return true if the file  can be read and false otherwise
	 */
	public boolean canRead() {
		boolean out = false;
		if (_javaioFile != null) {
			return _javaioFile.canRead();
		} else {
			out = getBooleanResultFromMap("can_read", null);
		}
		return out;
	}

	/**
	 * Returns the path string of this path (relative or absolute).
	 *  @return this path
	 */

	public String getPath() {
		return _pathname;
	}

	/**
	 * Returns the length of this File
	 *  @return the length of the file in bytes
	 */
	public long length() {
		// A cached length is returned before any local or remote lookup.
		Long cachedAnswer = FileUtils.fileLength(this.getPath());
		if (cachedAnswer != null) {
			logger.trace("Returning cached length=" + cachedAnswer
					+ " for file '" + this.getPath() + "'.");
			return cachedAnswer;
		}

		if (_javaioFile != null) {
			long len = _javaioFile.length();
			logger.trace("Returning java length=" + len + " for file '"
					+ this.getPath() + "'.");
			return len;
		} else {
			long out = getLongResultFromMap("length", null);
			logger.trace("Returning workspace length=" + out + " for file '"
					+ this.getPath() + "'.");
			return out;
		}
	}

	/**
	 * Returns a list of String for files that are contained here and that are
	 * accepted by the FilenameFilter. NULL is returned if this file is not a valid directory. 
	 * Empty array is returned if there is valid directory but no files were found. Apply a 
	 * filename filter if provided and return the list.
	 *  @param filter if NULL then return unfiltered list
	 * @return list of filenames
	 */

	public String[] list(FilenameFilter filter) {
		String[] filenames = list();
		// No filter, no directory, or no entries returns list()'s result unchanged (null or an
		// empty array).
		if (filter == null || filenames == null || filenames.length <= 0) {
			return filenames;
		}
		Vector<String> v = new Vector<String>();
		for (int iFilename = 0; iFilename < filenames.length; iFilename++) {
			if (filter.accept(this, filenames[iFilename])) {
				v.add(filenames[iFilename]);
			}
		}
		String[] out = new String[v.size()];
		for (int i = 0; i < v.size(); i++) {
			out[i] = v.elementAt(i);
		}
		return out;
	}

	/**
	 * The same with a java.io filter, which gets this directory as a java.io.File.
	 */
	public String[] list(final java.io.FilenameFilter filter) {
		return list(filter == null ? null : new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return filter.accept(new java.io.File(dir.getAbsolutePath()), name);
			}
		});
	}

	/**
	 * Returns the name of the file or path denoted by this File. The name is
	 * the portion of the pathname after the last name separator character, if
	 * any exists.
	 * @return the name of this File
	 */
	public String getName() {
		if (_javaioFile != null) {
			String name = _javaioFile.getName();
			name = IOUtils.normalizePath(name);
			return name;
		} else {
			// Remote mode takes the text after the last "/" of the normalized path.
			String name = IOUtils.getStringAfterLastSlash(IOUtils
					.normalizePath(this.getPath()));
			return name;
		}
	}

	/**
	 * The absolute path name string of this path. If this path is already
	 * absolute, then the path name string is simply returned, as if by the
	 * getPath method. If this path is not absolute, the absolute path is
	 * resolved through the workspace server and cached.
	 *  @return the absolute path name string denoting the same file or
	 *         directory denoted by this path
	 */
	public String getAbsolutePath() {
		if (_javaioFile != null) {
			String absPath = _javaioFile.getAbsolutePath();
			absPath = IOUtils.normalizePath(absPath);
			return absPath;
		} else {
			// For absolute remote paths the stored path is returned; the cached value is only
			// filled in here.
			if (this.isAbsolute()) {
				if (_absolutePath == null) {
					_absolutePath = this.getPath();
				}
				return this.getPath();
			}
			if (_absolutePath != null) {
				return _absolutePath;
			}
			try {
				// Resolved once through SAS; later calls reuse _absolutePath. The server result is
				// trimmed and its backslashes replaced.
				_absolutePath = (String) getSimpleResult(
						"absolute_path", String.class);
				_absolutePath = _absolutePath.trim();
				_absolutePath = IOUtils.replaceAllBackSlashes(_absolutePath);
			} catch (IOException e) {
				RuntimeIOException re = new RuntimeIOException(e.getMessage(), e);
				logger.error(re.getMessage(), re);
				throw re;
			}
			return _absolutePath;
		}
	}

	/**
	 * Returns the ABSOLUTE FILEPATH within this File
	 * @return AbsoluteFile Path
	 */
	public File getAbsoluteFile() {
		File out = new File(this.getAbsolutePath());
		return out;
	}

	/**
	 * Return the parent file pathname string of this pathname or null if this
	 * pathname is null. Indicates this pathname's parent, or null if this
	 * pathname does not name a parent.
	 *  @return the string form of this pathname's parent, or null if this
	 *         pathname has none
	 */
	public String getParent() {
		if (_javaioFile != null) {
			String parent = _javaioFile.getParent();
			if (parent == null) {
				return parent;
			}
			parent = IOUtils.replaceAllBackSlashes(parent);
			return parent;
		} else {
			String path = this.getPath();
			// On Linux the root "/" has no parent.
			if (RemoteUtils.isLinux() && path.equals("/")) {
				return null;
			}
			path = IOUtils.normalizePath(path);
			if (RemoteUtils.isWindows()) {
				// A bare drive such as "C:" has no parent.
				if (path.endsWith(":")) { // i.e. C:
					return null;
				}
			} else if (RemoteUtils.isLinux()) {
				int idx = path.lastIndexOf('/');
				// A single leading slash with more after it, e.g. "/foo", has parent "/". Without
				// this, getStringBeforeLastSlash would give an empty string.
				if (idx == 0) {
					if (path.length() > 1) { // i.e. "/foo"
						return "/";
					}
				}
			}
			path = IOUtils.getStringBeforeLastSlash(path);
			if (path == null) {
				return null;
			}
			// A drive parent gets its slash back. For example, "C:/a" gives "C:" and then "C:/".
			if (RemoteUtils.isWindows()) {
				if (path.endsWith(":")) {
					path = path + "/";
				}
			}
			// An empty remainder is reported as no parent.
			String out = (path.length() <= 0) ? null : path;
			return out;
		}
	}

	/**
	 * Returns the parent file of this File or null if this pathname does not
	 * name a parent
	 *  @return the parent file path
	 */
	public File getParentFile() {
		String path = this.getParent();
		File out = (path == null) ? null : new File(path);
		return out;
	}

	/**
	 * Creates the directory named by this path name. Throws exception if error
	 * occurs during creation of directory.
	 *  @return true if the directory was created; false otherwise
	 */
	public boolean mkdir() {
		// Writes go local only when workspace-server writes are off and the file is local.
		// Otherwise even a local-mode File writes through the server.
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		if (!useWSWrites && _javaioFile != null) {
			return _javaioFile.mkdir();
		} else {
			boolean out = false;
			WorkspaceServerWorkerInterface ws = null;
			try {
				ws = IOUtils
						.getWorkspaceServer(MKDIR_ACTION);
				out = ws.makePath(this.getPath(), false);
			} catch (IOException e) {
				// Server errors throw RuntimeIOException. A plain false from the server is only
				// logged at warn level.
				LogAndThrowRuntimeIOExeception(e);
			} finally {
				IOUtils.returnWorkspaceServer(ws);
			}
			if (out == false) {
				logger.warn("Returning false for mkdir: '" + this.getPath()
						+ "'.");
			}
			return out;
		}
	}

	/**
	 * Creates the directory named by this File, including the parent directory
	 * if necessary. Throws exception if error occurs during creation of
	 * directory
	 * @return true if the directories were created; false otherwise
	 */
	public boolean mkdirs() {
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		if (!useWSWrites && _javaioFile != null) {
			return _javaioFile.mkdirs();
		} else {
			boolean out = false;
			out = getBooleanResultFromMap("mkdirs", null);
			if (out == false) {
				logger.warn("Returning false for mkdirs: '" + this.getPath()
						+ "'.");
			}
			return out;
		}
	}

	/**
	 * Sets the file permission of the file represented by this File on the file
	 * system so that it is writable or not.
	 * @param writable
	 * @param ownerOnly
	 * @return false if the operation failed or is not supported
	 */

	public boolean setWritable(boolean writable, boolean ownerOnly) {
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		if (!useWSWrites && _javaioFile != null) {
			return _javaioFile.setWritable(writable, ownerOnly);
		} else {
			boolean out = false;
			String[] params = { writable ? "true" : "false",
					ownerOnly ? "true" : "false" };
			out = getBooleanResultFromMap("setWritable", params);
			if (out == false) {
				logger.warn("Returning false for setWriteable: '"
						+ this.getPath() + "'.");
			}
			return out;
		}
	}

	/**
	 * Defaults ownerOnly to true.
	 */
	public boolean setWritable(boolean writable) {
		return setWritable(writable, true);
	}

	/**
	 * Deletes the file or directory denoted by this File. If this pathname
	 * denotes a directory, then the directory must be empty in order to be
	 * deleted.
	 * @return true if the file or directory is successfully deleted; false
	 *         otherwise
	 */

	public boolean delete() {
		// Unlike mkdir, a server IOException here is logged and reported as false instead of being
		// thrown.
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		if (!useWSWrites && _javaioFile != null) {
			return _javaioFile.delete();
		}
		boolean deleted = false;
		WorkspaceServerWorkerInterface ws = null;

		try {
			ws = IOUtils.getWorkspaceServer(DELETE_ACTION);
			deleted = ws.delete(this.getPath());
		} catch (IOException e) {
			deleted = false;
			logger.warn(e.getMessage(), e);
		} finally {
			IOUtils.returnWorkspaceServer(ws);
		}

		if (deleted == false) {
			logger.warn("Returning false for deleted: '" + this.getPath()
					+ "'.");
		}

		return deleted;
	}

	/**
	 * Returns the pathname string of this File
	 */
	@Override
	public String toString() {
		return getPath();
	}

	/**
	 * Returns the time that the File denoted by this File was last modified
	 * @return time in milliseconds
	 */
	public long lastModified() {
		// A cached value wins. Otherwise the local time or the server's long result is returned,
		// in milliseconds.
		Long cachedAnswer = FileUtils.fileLastModified(this.getPath());
		if (cachedAnswer != null) {
			logger.trace("Returning cached lastModified=" + cachedAnswer
					+ " for file '" + this.getPath() + "'.");
			return cachedAnswer;
		}
		if (_javaioFile != null) {
			long last = _javaioFile.lastModified();
			logger.trace("Returning java lastModified=" + last + " for file '"
					+ this.getPath() + "'.");
			return last;
		} else {

			long out = getLongResultFromMap("lastModified", null);
			logger.trace("Returning workspace lastModified=" + out
					+ " for file '" + this.getPath() + "'.");
			return out;
		}
	}

	/**
	 * Sets the time that the file represented by this File was last modified to
	 * the time represented by time (in milliseconds)
	 */
	public boolean setLastModified(long time) {
		boolean out = false;
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		// On the local path this sets the time through java.io.File.
		if (!useWSWrites && _javaioFile != null) {
			return _javaioFile.setLastModified(time);
		}
		out = getBooleanResultFromMap("setLastModified",
				new String[] { Long.toString(time) });
		return out;

	}

	/**
	 * Returns the canonical pathname string of this path
	 * 
	 * @return the canonical path name string
	 */
	public String getCanonicalPath() throws IOException {
		if (_javaioFile != null) {
			String canPath = _javaioFile.getCanonicalPath();
			canPath = IOUtils.normalizePath(canPath);
			return canPath;
		} else {
			// Remote canonical path is fetched once and cached per instance.
			if (_canonicalPath != null) {
				return _canonicalPath;
			}
			_canonicalPath = getStringResultFromMap("canonical_path",
					null);
			_canonicalPath = _canonicalPath.trim();
			_canonicalPath = IOUtils.replaceAllBackSlashes(_canonicalPath);
			return _canonicalPath;
		}
	}

	/**
	 * Returns an array of abstract file pathnames for the files and
	 * directories in the directory denoted by abstract pathname that satisfy
	 * the specified filter. If the given abstract pathname does not denote a
	 * directory, then this method returns null,
	 *  @param filenameFilter A FilenameFilter object; if NULL then return unfiltered list
	 * @return array of abstract pathnames for the files and directories in the
	 *         directory denoted by this abstract pathname.
	 */
	public File[] listFiles(FilenameFilter filenameFilter) {
		ArrayList<File> files = new ArrayList<File>();
		File[] unfiltered = listFiles();
		if (unfiltered == null || unfiltered.length <= 0) {
			logger.debug("files unfiltered 1st block:::");
			return unfiltered;
		}
		if (filenameFilter == null) {
			logger.debug("files unfiltered 1st block:::");
			return unfiltered;
		}
		for (int i = 0; i < unfiltered.length; i++) {
			// Filters by entry name against this directory, as the two-argument list does.
			if (filenameFilter.accept(this, unfiltered[i].getName())) {
				logger.debug("files unfiltered:::");
				files.add(unfiltered[i]);
			}
		}
		File[] out = new File[files.size()];
		for (int i = 0; i < files.size(); i++) {
			out[i] = files.get(i);
			logger.debug("files out:::");
		}
		return out;
	}

	/**
	 * Same filtering contract as listFiles(FileFilter), but built on listFiles1().
	 */
	public File[] listFiles1(FileFilter sasFileFilter) {
		ArrayList<File> files = new ArrayList<File>();
		File[] unfiltered = listFiles1();
		if (unfiltered == null || unfiltered.length <= 0) {
			logger.debug("files unfiltered 1st block111:::");
			return unfiltered;
		}
		if (sasFileFilter == null) {
			logger.debug("files unfiltered 1st block111:::");
			return unfiltered;
		}
		for (int i = 0; i < unfiltered.length; i++) {
			if (sasFileFilter.accept(unfiltered[i])) {
				files.add(unfiltered[i]);
				logger.debug("files unfiltered111:::");
			}
		}
		File[] out = new File[files.size()];
		for (int i = 0; i < files.size(); i++) {
			out[i] = files.get(i);
			logger.debug("files out111:::");
		}
		return out;
	}

	/**
	 * Same result as listFiles(). The debug line inside the loop runs before out[i] is assigned.
	 */
	private File[] listFiles1() {
		WorkspaceServerWorkerInterface ws = null;
		File[] out = null;

		if (_javaioFile != null) {
			java.io.File[] tmp = _javaioFile.listFiles();
			if (tmp == null) {
				return null;
			}
			out = new File[tmp.length];
			for (int i = 0; i < tmp.length; i++) {
				String path = tmp[i].getPath();
				path = IOUtils.normalizePath(path);
				out[i] = new File(path);
			}
			return out;
		} else {
			if (!isDirectory()) {
				return null;
			}

			List<Object> filesFound = null;
			String faIdOfFolder = FileUtils
					.getCachedFederatedAreaIdFromPath(_pathname);
			if (faIdOfFolder == null) {
				try {
					ws = IOUtils.getWorkspaceServer(LIST_FILES);
					String[] filenames = ws.listDirectory(this.getPath(),
							false);
					out = new File[filenames.length];
					for (int i = 0; i < filenames.length; i++) {
						logger.debug("filenames:::" + out[i]);
						out[i] = new File(this.getPath() + File.separator
								+ filenames[i]);
					}
				} catch (IOException e) {
					LogAndThrowRuntimeIOExeception(e);
				} finally {
					IOUtils.returnWorkspaceServer(ws);
				}
			} else {
				filesFound = FileUtils.listCachedFiles(faIdOfFolder, _pathname,
						false, File.class, true);
				out = new File[filesFound.size()];
				out = filesFound.toArray(new File[filesFound.size()]);
			}
			return out;
		}
	}
}
