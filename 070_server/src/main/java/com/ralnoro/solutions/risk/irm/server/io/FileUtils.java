package com.ralnoro.solutions.risk.irm.server.io;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.LineIterator;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * File utilities for reading, writing, copying, directory creation and deletion, with local I/O or 
 * workspace server I/O chosen at run time, plus related statistics helpers. 
 */
public class FileUtils {
	
	/** The logger used for this class */
    private static final Logger logger = LogManager.getLogger(FileUtils.class);

    /** 
     * The index of the root path in federated file information.
     */
    public static final int ROOT_PATH_IDX = 0;

    /** 
     * The index of the is read-only value in federated file information.
     */
    public static final int IS_READONLY_PROP_IDX = 1;

    /** The sub folder of a federated area where configuration files are located */
    private static final String cfgSubFolder = "config";

    /** Name of the sub-folder that the included SAS files are installed under. */
    public static final String ucmacrosSubFolder = "/source/sas/ucmacros";

    /** 
     * Base Java property name for whether federated area folders are read only.
     */
    private static final String FEDERATED_AREA_READONLY_PROP_BASE = "com.ralnoro.solutions.risk.irm.fa.readonly";

    /** The {@link FileNotFoundException} library name. */
    private static final String FILE_NOT_FOUND_EXCEPTION_LIBNAME = FileNotFoundException.class.getName();

    /** The {@link IllegalArgumentException} library name. */
    private static final String ILLEGAL_ARG_EXCEPTION_LIBNAME = IllegalArgumentException.class.getName();

    /** 
	 * Path of the code folder under the federated area where standard SAS node/instance code is located.
	 */
	private static final String _sasCodeSubFoler = "source/sas/nodes";

	/** File extension of standard SAS code files */
	private static final String _sasFileExtension = ".sas";

    /** Whether file call stats should be tracked and printed.  Used for development debugging only. */
    private static boolean statsOn = false;

    /** Used for development if {@link #statsOn} is true */
    private static AtomicLong existsHits = new AtomicLong(0);

    /** Used for development if {@link #statsOn} is true */
    private static AtomicLong existsMisses = new AtomicLong(0);

    /** Used for development if {@link #statsOn} is true */
    private static AtomicLong isDirHits = new AtomicLong(0);

    /** Used for development if {@link #statsOn} is true */
    private static AtomicLong isDirMisses = new AtomicLong(0);

    /** Used for development if {@link #statsOn} is true */
    private static AtomicLong lengthHits = new AtomicLong(0);

    /** Used for development if {@link #statsOn} is true */
    private static AtomicLong lengthMisses = new AtomicLong(0);

    /** Used for development if {@link #statsOn} is true */
    private static AtomicLong lastModifiedHits = new AtomicLong(0);

    /** Used for development if {@link #statsOn} is true */
    private static AtomicLong lastModifiedMisses = new AtomicLong(0);

    private static String[] _compiledPythonExts = new String[] {"pyc", "pyo", "pyd"};

    /** 
     * Flag for whether caching of paths and information about them is on or off.
     */
    private static boolean _cachePathsIsOn = true;

    /**  Used for synchronization when accessing the federated area file objects maps. */
    private static Object _allFederatedFilesLock = new Object();

    private static Map<String, FileInfo> _allFederatedFiles = new HashMap<>();

    /** 
     * Map of maps of the files in a given federated area.  The keys are the federated area roots,
     * and each value maps the full paths of the files contained in that root to their information. 
     */
    private static Map<String, Map<String, FileInfo>> _filesByFederatedArea = new ConcurrentHashMap<>();

    /** 
     * Set of say no roots, in normalized format.
     */
    private static Set<String> _normalizedSayNoRoots = new HashSet<>();

    private static Map<String, byte[]> _cachedFileContentMap = new HashMap<String, byte[]>();

    /** 
     * Map of all the full paths of ucmacros folder by federated area. Key is federate area root,
     * value is a List of full paths of the individual ucmacro files in the folder.
     */
    private static Map<String, List<String>>_allUcMacrosPathsByFederatedArea = null;

    /**  
     * The default checksum type if {@link #DIGEST_CHECKSUM_TYPE_PROP} is not set to a better value.
     */
    private static final String DEFAULT_CHECKSUM_TYPE = "MD5";

    /** 
     * Property for digest, or hash, type to apply for checksum operations.
     */
    private static final String DIGEST_CHECKSUM_TYPE_PROP = "com.ralnoro.solutions.risk.irm.server.io.checksumtype";

    /** stores the zip compression level to use */
    private static Integer _zipCompressionLevel = null;

    /** The default zip compression level to use when {@link #ZIP_COMPRESSION_LEVEL_PROP} is not set. */
    private static final int ZIP_DEFAULT_COMPRESSION_LEVEL = 9;

    /** 
	 * The property to override the default compression level for writing zip files.  The value for this
	 * property must be a string for an integer between 0 and 9.
	 */
	private static final String ZIP_COMPRESSION_LEVEL_PROP = "com.ralnoro.solutions.risk.irm.server.io.zipcompressionlevel";

	/**
	 * Returns the zip file compression level to use in zip writes.  If the property is out of range, or not set,
	 * this returns the default value of {@link #ZIP_DEFAULT_COMPRESSION_LEVEL}.
	 * @return the zip file compression level to use in zip writes
	 */
	private static int getZipCompressionLevel() {
		// The level is resolved once and cached, so the property and its log messages are read
		// only on the first call; later property changes are ignored.
		if (_zipCompressionLevel != null) {
			return _zipCompressionLevel.intValue();
		}

		String s = System.getProperty(ZIP_COMPRESSION_LEVEL_PROP);
		if (s == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.noCompressionLevel.fmt.txt", Integer.toString(ZIP_DEFAULT_COMPRESSION_LEVEL));
			logger.info(msg);
			_zipCompressionLevel = new Integer(ZIP_DEFAULT_COMPRESSION_LEVEL);
			return ZIP_DEFAULT_COMPRESSION_LEVEL;
		}
		try {
			int level = Integer.parseInt(s);
			// Zip levels run from 0 (no compression) to 9 (best); anything outside this, such as
			// 12, falls back to the default 9 with a warning.
			if ((level < 0) || (level > 9)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidCompressionLevel.fmt.txt", Integer.toString(level));
				logger.warn(msg);
				_zipCompressionLevel = new Integer(ZIP_DEFAULT_COMPRESSION_LEVEL);
				return ZIP_DEFAULT_COMPRESSION_LEVEL;
			}
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.usingCompressionLevel.fmt.txt", Integer.toString(level));
			logger.info(msg);
			_zipCompressionLevel = new Integer(level);
			return level;
		}
		catch (NumberFormatException e) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidCompressionLevel.fmt.txt", s);
			logger.warn(msg, e);
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.noCompressionLevel.fmt.txt", Integer.toString(ZIP_DEFAULT_COMPRESSION_LEVEL));
			logger.info(msg);
			_zipCompressionLevel = new Integer(ZIP_DEFAULT_COMPRESSION_LEVEL);
			return ZIP_DEFAULT_COMPRESSION_LEVEL;
		}
	}

	/*****************************************************************************************************
     *                         Start Twin Java I/O methods section                                       *
     *                                                                                                   *
     * The methods in this section have Java and workspace server (WS) I/O implementations. The run time *
     * choice controls which is executed.  WS I/O relies on server side SAS code.                        *
     *****************************************************************************************************/

	public static Map<String, byte[]> getCachedFileContentMap() {
		return _cachedFileContentMap;
	}

	/**
	 * This is a convenience wrapper for getting a buffered writer on top of a file writer.
	 * @param file the file to write to
	 * @return the writer that can be used to write content to the file specified
	 * @throws IOException if the file cannot be found, or if there is an error opening it 
	 */
	private static BufferedWriter getOutputWriter(File file) throws IOException {
		// The writer uses the platform default encoding.
		BufferedWriter writerOut = new BufferedWriter(new FileWriter(file));
		return writerOut;
	}	

	/**
     * This is equivalents to org.apache.commons.io.FileUtils.readLines(File) except that
     * it can properly work with the IO retry strategy.
     * 
     * With workspace server I/O the whole file is read into memory before it is split into lines.
     *
     * @param file the file to read, must not be null or a {@link NullPointerException} is thrown
     * @return the lines of the file
     * @throws NullPointerException if the file is null
     * @throws IOException in case of an I/O error
     */
    public static List<String> readLines(File file) throws IOException {
    	return readLines(file, null);
    }

	/**
     * This is equivalents to org.apache.commons.io.FileUtils.readLines(File,encoding) except that
     * it can properly work with the IO retry strategy.
     * 
     * With workspace server I/O the whole file is read into memory before it is split into lines.
     *
     * @param file the file to read, must not be null or a {@link NullPointerException} is thrown
     * @param encodingToUse the encoding to use, null means platform default
     * @return the lines of the file
     * @throws NullPointerException if the file is null
     * @throws IOException in case of an I/O error
     */
    public static List<String> readLines(File file, String encodingToUse) throws IOException {
    	
        if(file == null) {
        	throw new NullPointerException();
        }

        logger.debug("readLines for file '" + file.getPath() + "'.");
        if (IOUtils.useLocalIO()) {
            java.io.File f = new java.io.File(file.getPath());
        	List<String> theList = (encodingToUse == null) ? org.apache.commons.io.FileUtils.readLines(f) : org.apache.commons.io.FileUtils.readLines(f, encodingToUse); 
    		return theList;
        }
        else {
        	long fileLen = 0;
        	byte[] bytes = null;
        	WorkspaceServerWorkerInterface ws = null;
        	try {
        		fileLen = file.length();
        		// An empty or missing file never borrows a workspace server; it yields an empty
        		// byte array and so an empty list.
        		if (fileLen > 0) {
        			ws = IOUtils.getWorkspaceServer("FileUtils.readBytesFromFile");
        			// The length is narrowed to int, so this read path only handles files shorter
        			// than 2 GB; a longer length wraps and passes a wrong size.
        			bytes = ws.getFileContents(file.getAbsolutePath(), (int)fileLen);
        		}
        		else {
        			bytes = new byte[0];
        		}
        	}
        	finally {
        		// The server is returned in the finally block even when the read throws, so a
        		// failed read does not leak a pooled server; a null server is passed when none was
        		// borrowed.
        		IOUtils.returnWorkspaceServer(ws);
        		ws = null;
        	}
        	List<String> out = new ArrayList<String>();
        	ByteArrayInputStream reader = null;
        	try {
        		reader = new ByteArrayInputStream(bytes);
        		// A null encoding means the platform default, matching the local branch.
        		LineIterator litr = org.apache.commons.io.IOUtils.lineIterator(reader, encodingToUse);
        		while (litr.hasNext()) {
        			String line = litr.nextLine();
        			out.add(line);
        		}
        		reader.close();
        		reader = null;
        	}
        	finally {
        		bytes = null;
        		if (reader != null) {
        			reader.close();
        		}
        	}
        	return out;
        }
    }

	/**
	 * Updates the request stats with an atomic integer.
	 * @param stat the stat counter to increment by one, if stats tracking is on
	 */
	private static void updateStat(AtomicLong stat) {
		// Counting is skipped when stats are off, so the counters stay at zero in normal use.
		if (!statsOn) return;
		stat.incrementAndGet();
	}


	/**
	 * Prints the stats for object existence calls.
	 */
	private static void printexistStats() {
		if ((!statsOn) || (!logger.isTraceEnabled())) return;
		long hit = existsHits.get();
		long miss = existsMisses.get();
		// With no hits and no misses this divides 0 by 0 and logs NaN; with 3 hits and 1 miss it
		// logs 75.0.
		double hitPercent = ((double)hit / (double)(hit + miss)) * 100;
		logger.trace("File exists hit percent=" + hitPercent);
	}

	/**
	 * Prints the stats for object is directory calls.
	 */
	private static void printisDirStats() {
		if ((!statsOn) || (!logger.isTraceEnabled())) return;
		long hit = isDirHits.get();
		long miss = isDirMisses.get();
		double hitPercent = ((double)hit / (double)(hit + miss)) * 100;
		logger.trace("File isDirectory hit percent=" + hitPercent);
	}

	/**
	 * Prints the stats for object length calls.
	 */
	private static void printLengthStats() {
		if ((!statsOn) || (!logger.isTraceEnabled())) return;
		long hit = lengthHits.get();
		long miss = lengthMisses.get();
		double hitPercent = ((double)hit / (double)(hit + miss)) * 100;
		logger.trace("File length hit percent=" + hitPercent);
	}

	/**
	 * Prints the stats for object last modified calls.
	 */
	private static void printLastModifiedStats() {
		if ((!statsOn) || (!logger.isTraceEnabled())) return;
		long hit = lastModifiedHits.get();
		long miss = lastModifiedMisses.get();
		double hitPercent = ((double)hit / (double)(hit + miss)) * 100;
		logger.trace("File lastModified hit percent=" + hitPercent);
	}

	/**
	 * This is a convenience method for determining if a path is under a say no root.
	 * @param path the path to test
	 * @return null if the path is not under a say no root, otherwise the say no root that contains it.
	 */
	private static String containsSayNoRoot(String path) { 
		String out = null;
		if (logger.isTraceEnabled()) {
			logger.trace("Checking to see if path '" + path + "' is a say no root.");
		}
		for (String curRoot : _normalizedSayNoRoots) {
			// A root matches only on a whole path segment: with root "/a/b", "/a/b" and "/a/b/c"
			// match but "/a/bc" does not, so the character after the prefix must be '/' or the
			// path must end there.
			if (!path.startsWith(curRoot)) continue;
			if ((path.length() != curRoot.length()) && (path.charAt(curRoot.length()) != '/')) continue;
			if (logger.isTraceEnabled()) {
				logger.trace("Returning say no answer for path '" + path + "' and root '" + curRoot + "'.");
			}
			out = curRoot;
			break;
		}
		if (logger.isTraceEnabled()) {
			String logPrintRoot = (out == null) ? "null" : out;
			logger.trace("Returning say not root path '" + logPrintRoot + "'.");
		}
		return out;
	}

	public static FileInfo getFileInfo(String path) {
		// Returning null means the caller has no cached answer and must ask the file system
		// itself.
		if (_allFederatedFiles == null) {
			logger.trace("Federated file cache is null, returning null for getFileInfo!");
			return null;
		}
		if (!_cachePathsIsOn) {
			logger.trace("Path caching is off, returning null for getFileInfo.");
			return null;
		}
		logger.trace("Path to check for cache is '" + path + "'.");
		// The path is normalized and made absolute before the lookup because the federated file
		// map is keyed by full normalized paths; an unnormalized or relative key would always
		// miss.
		path = IOUtils.normalizePath(path);
		logger.trace("Normalized path to check for cache is '" + path + "'.");
		File test = new File(path);
		if (!test.isAbsolute()) {
			logger.trace("Input file path '" + path + "' is not absolute, getting absolute path.");
			path = test.getAbsolutePath();
		}
		FileInfo info = null;
		// The map is a plain HashMap, so every read goes through the shared lock to stay
		// consistent with writers that hold the same lock.
		synchronized (_allFederatedFilesLock) {
			info = _allFederatedFiles.get(path);
		}
		if (info != null) {
			if (logger.isTraceEnabled()) {
				logger.trace("Returning FileInfo for cached path '" + path + "' exists=" + info.exists() + ", isDirectoy=" + info.isDirectory() + ".");
			}
			return info;
		}
		// A path under a say no root is answered as not existing without being cached, so every
		// such lookup builds a new FileInfo with exists and isDirectory false and zero length and
		// time.
		if (containsSayNoRoot(path) != null) {
			info = new FileInfo(false, false, 0L, 0L);
			if (logger.isTraceEnabled()) {
				logger.trace("Returning FileInfo for cached path '" + path + "' exists=" + info.exists() + ", isDirectoy=" + info.isDirectory() + ", because it is a say no root.");
			}
			return info;
		}
		logger.trace("Did not find file path '" + path + "' in cache!");
		return null;
	}

	/**
     * Makes a directory, even if directories up the tree do not exist.
     * 
     * @param directory  the directory to make
     * @throws IOException  on error 
     * @throws NullPointerException if the directory argument is null
     */
    public static void forceMkdir(File directory) throws IOException {
    	
    	if (directory == null) {
    		throw new NullPointerException();
    	}

    	String dirPath = directory.getPath();
    	boolean useWSWrites = IOUtils.useWSIOForWrites();

        if (logger.isDebugEnabled()) {
        	logger.debug("forceMkdir for directory '" + directory.getPath() + "'.");
        }
        
        // Local Java I/O is used only when reads are local and writes are not forced through the
        // workspace server; otherwise the directory is made by SAS code on the server.
        if ((!useWSWrites) && (IOUtils.useLocalIO())) {
        	org.apache.commons.io.FileUtils.forceMkdir(new java.io.File(directory.getPath()));
        	return;
        }
        
		try {
			String[] sasCode = FileOperationCodeMap.getSASCode("FileUtils.forceMkdir", new String[] {dirPath});

            String s = (String)IOUtils.getSimpleValueWithFailover( sasCode, "WORK.IRMFILERESULT", "RC", String.class,"FileUtils.forceMkdir");

            // The SAS step reports success with a blank RC string; any non-blank text is the error
            // message and becomes the IOException.
            String msg = s.trim();
            if (msg.length() > 0) {
            	throw new IOException(msg);
            }
        }
    	catch (IORetryException e) {
    		logger.error(e.getMessage(), e);
    		IOException ioe = new IOException(e);
    		throw ioe;
    	}
    	catch (IOException e) {
    		logger.error(e.getMessage(), e);
    		throw e;
    	}
    }


	/**
     * Makes the passed directories that do not exist yet, each with a single mkdir.  The
     * directories parameter must be ordered from parent to children for parent directories
     * to be created first.  If all directories already exist, this returns true. 
     * 
     * @param dirsToMake  the directories to make
     * @return true if all directories where made or already exist, false otherwise
     */
    public static boolean mkdirs(List<String> dirsToMake) {
    	
    	// A null or empty list counts as success because there is nothing to create.
    	if (dirsToMake == null || dirsToMake.size() <= 0) {
    		logger.debug("FileUtils.mkdirs called with no directories to create!");
    		return true;
    	}
    	
    	boolean useWSWrites = IOUtils.useWSIOForWrites();
    	
        if ((!useWSWrites) && (IOUtils.useLocalIO())) {
        	boolean allWorked = true;
        	for (String dirPath : dirsToMake) {
        		java.io.File dir = new java.io.File(dirPath);
        		// Existing folders are skipped; each remaining folder gets a single mkdir, so a
        		// parent missing from the list makes its child fail, which is why the list must
        		// run parent first.
        		if (dir.isDirectory()) {
        			logger.debug("Folder '" + dirPath + "' already exists, skipping creation.");
        			continue;
        		}
        		boolean localResult = dir.mkdir();
        		// One failure does not stop the loop; later folders are still attempted and the
        		// overall result becomes false.
        		if (!localResult) {
        			allWorked = false;
        			if (logger.isDebugEnabled()) {
        				logger.debug("Folder '" + dirPath + "' was" + (localResult ? "" : " NOT ") + " created.");
        			}
        		}
        	}
        	return allWorked;
        }
        
        logger.trace("Using workspace I/O for FileUtils.mkdirs");
        boolean out = true;
        try {
            String[] sasCode = FileOperationCodeMap.getMkdirsCode(dirsToMake);
            Boolean b = (Boolean)IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", boolean.class, "FileUtils.mkdirs");
            out = b.booleanValue();
        }
        catch (IORetryException e) {
    		logger.error(e.getMessage(), e);
    		out = false;
    	}

        return out;
    }


    /**
     * Copies a file to a new location.
     */
    public static void copyFile(File srcFile, File destFile) throws IOException {
        
    	if (srcFile == null || destFile == null) {
    		throw new NullPointerException();
    	}
        
    	String srcPath = srcFile.getPath();
    	String destPath = destFile.getPath();
    	
    	boolean useWSWrites = IOUtils.useWSIOForWrites();
        
        logger.debug("Copying '" + srcPath + "' to '" + destPath + "'.");
        if ((!useWSWrites) && (IOUtils.useLocalIO())) {
        	org.apache.commons.io.FileUtils.copyFile(new java.io.File(srcPath), new java.io.File(destPath));
        	return;
        }
 
		try {
            String[] sasCode = FileOperationCodeMap.getSASCode("FileUtils.copyFile", new String[] {srcPath, destPath});
    		
            String s = (String)IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", String.class, "FileUtils.copyFile");
    		
            // A blank RC means the copy succeeded; other text is treated as the error message.
            String msg = s.trim();
            if (msg.length() > 0) {
            	throw new IOException(msg);
            }
        }
    	catch (IORetryException e) {
    		IOException ioe = new IOException(e);
    		throw ioe;
    	}
    	catch (IOException e) {
    		logger.error(e.getMessage(), e);
    		throw e;
    	}
    }

    
    /**
     * Copies a directory to a new location.
     *
     * @param srcDir  an existing directory to copy, must not be null
     * @param destDir  the new directory, must not be null
     * @throws NullPointerException if source or destination is null
     * @throws IOException if an IO error occurs during copying
     */
    public static void copyDirectory(File srcDir, File destDir) throws IOException {
    	
        if ((srcDir == null) || (destDir == null)) {
        	throw new NullPointerException();
        }
        
        String srcPath = srcDir.getPath();
    	String destPath = destDir.getPath();
    	
    	boolean useWSWrites = IOUtils.useWSIOForWrites();
        
        logger.debug("Copying '" + srcPath + "' to '" + destPath + "'.");
        if ((!useWSWrites) && (IOUtils.useLocalIO())) {
        	org.apache.commons.io.FileUtils.copyDirectory(new java.io.File(srcPath), new java.io.File(destPath));
        	return;
        }
        
		try {
            String[] sasCode = FileOperationCodeMap.getSASCode("FileUtils.copyDirectory", new String[] {srcPath, destPath});
    		
            String s = (String)IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", String.class, "FileUtils.copyDirectory");
    		
            // A blank RC means the copy succeeded; other text is treated as the error message.
            String msg = s.trim();
            if (msg.length() > 0) {
            	throw new IOException(msg);
            }
        }
    	catch (IORetryException e) {
    		IOException ioe = new IOException(e);
    		throw ioe;
    	}
    	catch (IOException e) {
    		logger.error(e.getMessage(), e);
    		throw e;
    	}
    }

    /**
	 * Opens a {@link FileInputStream} for the specified file.
	 * <p>
	 * An exception is thrown if the file does not exist or if the file
	 * object exists but is a directory.
	 * 
	 * @param file the file to open for input, must not be
	 *            {@code null} or a {@link NullPointerException} is thrown
	 * @return a new {@link FileInputStream} for the specified file
	 * @throws IOException if the file does not exist or is a directory
	 */
	public static FileInputStream openInputStream(File file) throws IOException {

		if (file == null) {
			throw new NullPointerException();
		}

		// Checks existence and type first so a missing file or a directory fails with an
		// IOException before any stream is opened.
		if ((!file.exists()) || (file.isDirectory())) {
			throw new IOException();
		}

		FileInputStream out = new FileInputStream(file);
		return out;
	}

	/**
	 * This is equivalents to org.apache.commons.io.FileUtils.writeStringToFile(file, data) except that
	 * it can properly work with the IO retry stategy.
	 *
	 * @param file the file to write, must not be null or a {@link NullPointerException} is thrown
	 * @throws NullPointerException if the file is null
	 * @throws IOException in case of an I/O error
	 */
	public static void writeStringToFile(File file, String data) throws IOException {
		writeStringToFile(file, data, null);		
	}

	/**
	 * This is equivalents to org.apache.commons.io.FileUtils.writeStringToFile(file, data) except that
	 * it can properly work with the IO retry stategy.
	 *
	 * @param file the file to write, must not be null or a {@link NullPointerException} is thrown
	 * @param data the data to write
	 * @param encodingToUse the encoding to use, or null
	 * @throws NullPointerException if the file is null
	 * @throws IOException in case of an I/O error
	 */
	public static void writeStringToFile(File file, String data, String encodingToUse) throws IOException {

		if (file == null) {
			throw new NullPointerException();
		}

		logger.debug("Writing string '" + data + "' to file '" + file.getPath() + "'.");

		boolean useWSWrites = IOUtils.useWSIOForWrites();
		// When writes go through the workspace server or reads are not local, the parent folder is
		// created first, because the writer fails if the parent does not exist. This branch
		// ignores encodingToUse.
		if ((useWSWrites) || (!IOUtils.useLocalIO())) {
			// A file with no parent gives a null parent string here.
			String parent = file.getParent();
			File parentFolder = new File(parent);
			if (!parentFolder
					.isDirectory()) {
				FileUtils.forceMkdir(parentFolder);
			}
			BufferedWriter writer = null;
			try {
				writer = FileUtils.getOutputWriter(file);
				writer.write(data);
			}
			finally {
				// The writer is closed even if the write throws, so the file handle is released.
				if (writer != null) {
					writer.close();
				}
			}
			return;
		}

		java.io.File f = new java.io.File(file.getPath());
		if (encodingToUse == null) {
			org.apache.commons.io.FileUtils.writeStringToFile(f, data);
		}
		else {
			org.apache.commons.io.FileUtils.writeStringToFile(f, data, encodingToUse);
		}
	}

	/**
     * This is equivalents to org.apache.commons.io.FileUtils.readFileToString(File) except that
     * it can properly work with the IO retry stategy.
     * 
     * With workspace server I/O the whole file is read into memory before it is turned into a string.
     *
     * @param file the file to read, must not be null or a {@link NullPointerException} is thrown
     * @return the data read from the file
     * @throws NullPointerException if the file is null
     * @throws IOException in case of an I/O error
     */
    public static String readFileToString(File file) throws IOException {
    	return readFileToString(file, null);
    }


	/**
     * This is equivalents to org.apache.commons.io.FileUtils.readFileToString(File, encoding) except that
     * it can properly work with the IO retry stategy.
     * 
     * With workspace server I/O the whole file is read into memory before it is turned into a string.
     *
     * @param file the file to read, must not be null or a {@link NullPointerException} is thrown
     * @param encodingToUse the encoding to use, or null
     * @return the data read from the file
     * @throws NullPointerException if the file is null
     * @throws IOException in case of an I/O error
     */
    public static String readFileToString(File file, String encodingToUse) throws IOException {
    	
        if(file == null) {
        	throw new NullPointerException();
        }

        if (logger.isDebugEnabled()) {
        	logger.debug("Reading string from file '" + file.getPath() + "'.");
        }
        
        if (IOUtils.useLocalIO()) {
            java.io.File f = new java.io.File(file.getPath());
        	String s = (encodingToUse == null) ? org.apache.commons.io.FileUtils.readFileToString(f) : org.apache.commons.io.FileUtils.readFileToString(f, encodingToUse); 
        	return s;
        }
        
    	long fileLen = 0;
    	byte[] bytes = null;
    	WorkspaceServerWorkerInterface ws = null;
    	try {
    		fileLen = file.length();
    		// A zero length, as for a missing or empty file, skips the server call and produces an
    		// empty string.
    		if (fileLen > 0) {
    			ws = IOUtils.getWorkspaceServer("FileUtils.readBytesFromFile");
    			// The length is narrowed to int, so files of 2 GB or more cannot be read correctly
    			// through the workspace server.
    			bytes = ws.getFileContents(file.getAbsolutePath(), (int)fileLen);
    		}
    		else {
    			bytes = new byte[0];
    		}
    	}
    	finally {
    		// Runs on every exit so the borrowed workspace server always goes back to the pool.
    		IOUtils.returnWorkspaceServer(ws);
    		ws = null;
    	}
    	StringWriter writer = new StringWriter();
    	ByteArrayInputStream reader = null;
    	String out = null;
    	try {
    		reader = new ByteArrayInputStream(bytes);
    		org.apache.commons.io.IOUtils.copy(reader, writer, encodingToUse);
    		reader.close();
    		reader = null;
    		StringBuffer buf = writer.getBuffer();
    		out = buf.toString();
    		writer.close();
    		writer = null;
    	}
    	finally {
    		bytes = null;
    		if (reader != null) {
    			reader.close();
    			reader = null;
    		}
    		if (writer != null) {
    			writer.close();
    			writer = null;
    		}
    	}
    	
    	// Guarantees a non-null result, with "" for an empty file.
    	out = (out == null) ? "" : out;
    	return out;
    }
    
    /**
     * Deletes a file quietly, if it exists.
     * @param file the file to delete
     * @return true of the file was deleted, and false if the file did not exist or was not deletd
     */
    public static boolean deleteQuietly(File file) {
    	
    	boolean out = false;
    	if (file == null) {
        	logger.debug("deleteQuietly for null file.");
        	return false;
        }

        if (logger.isDebugEnabled()) {
        	logger.debug("deleteQuietly for file '" + file.getPath() + "'.");
        }
        
        boolean useWSWrites = IOUtils.useWSIOForWrites();
        
        if ((!useWSWrites) && (IOUtils.useLocalIO())) {
			
			logger.trace("Using java I/O for deleteQuietly");

        	//symbolic links found in the path's contents are deleted first, then the
        	//path itself is deleted.
        	
        	String path = file.getAbsolutePath();  
        	// Symbolic links found anywhere under the path are deleted before the path itself, so
        	// the recursive delete removes the links and not what they point to.
        	logger.debug("Resolving folder contents in deleteQuietly for path '" + path + "'.");  
        	List<String> pathContentBottomUp = new ArrayList<String>();
        	// The list is filled with files before their folders, so it can be walked bottom up.
        	resolveFolderContentsFilesFirst(path, pathContentBottomUp, 0);
        	int count = (pathContentBottomUp == null) ? 0 : pathContentBottomUp.size();
        	logger.debug("Done resolving folder contents in deleteQuietly for path '" + path + "', found: " + count + " total paths.");  
        	logger.debug("Checking for symbolic links in paths.");

        	List<String> linkPaths = new ArrayList<String>();
        	if (count > 0) {
        		for (String curPath : pathContentBottomUp) {
        			Path thePath = Paths.get(((new java.io.File(curPath)).toURI()));  
        			boolean isLink = Files.isSymbolicLink(thePath); 
        			if (isLink) {
        				linkPaths.add(curPath);
        			}
        			if (logger.isTraceEnabled()) {
        				if (isLink) {
        					logger.trace("Path '" + curPath + "' is a symbolic link.");
        				}
        				else {
        					logger.trace("Path '" + curPath + "' is not a symbolic link.");
        				}        
        			}
        		}
        	}

        	logger.debug("Found " + linkPaths.size() + " symbolic links in path '" + path + "'.");
        	logger.debug("Deleting links in folder '" + path + "'.");
        	for (String curLinkPath : linkPaths) {
        		try {
        			Path thePath = Paths.get(((new java.io.File(curLinkPath)).toURI()));  
        			Files.delete(thePath);
        		}
    			catch (IOException e) {
    				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.deleteQuietly.fmt.txt", curLinkPath);
    				logger.warn(msg, e);
    			}
        	}

        	logger.debug("Done deleting links in folder '" + path + "'.");
        	out = org.apache.commons.io.FileUtils.deleteQuietly(new java.io.File(path));
        	// A successful delete returns at once; failure falls through to a warning and still
        	// returns false.
        	if (out) return out;

        	logger.trace("deleteQuietly failed but force Java I/O is on.");
        	String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.deleteQuietly.fmt.txt", file.getPath());
        	logger.warn(msg);
        	return out;
		}
		
		logger.trace("Using WS I/O for deleteQuietly");
		
		try {
            String[] sasCode = FileOperationCodeMap.getSASCode("FileUtils.deleteQuietly", new String[] {file.getPath()});
    		Boolean b = (Boolean)IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", boolean.class, "FileUtils.deleteQuietly");
    		out = b.booleanValue();
        }
    	catch (IORetryException e) {
    		logger.error(e.getMessage(), e);
    		out = false;
    	}
    	catch (IOException e) {
    		logger.error(e.getMessage(), e);
    		out = false;
    	}
    	
    	if (!out) {
    		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.deleteQuietly.fmt.txt", file.getPath());
    		logger.warn(msg);
    	}
    	
    	return out;
    }
    

}
