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
import com.ralnoro.solutions.risk.irm.server.io.remote.AntPatternMatcher;
import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteFileUtils;
import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteSymbolicLink;
import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteTaskConstants;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.ConnectionHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException;
import com.ralnoro.solutions.risk.irm.server.taskexec.MacroValidationInfo;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaExecutionInterface;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaExecutionProviderFactory;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaExecutionProviderInterface;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeMacroValidationLink;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeValidationInfo;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeValidationMessage;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.SourceCodeAnalysisManager;
import com.ralnoro.solutions.risk.irm.server.taskexec.SourceValidationInfo;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Properties;
import org.apache.commons.io.filefilter.RegexFileFilter;
import org.apache.commons.lang.StringUtils;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.PatternSet;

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


    /**
     * Will touch a a set of files
     * 
     * @param pathsIn - List of fully qualified file paths
     * 
     * @return True if this all went well, otherwise false
     */
    /**
     * Touches one path; see touch(String[]).
     */
    public static boolean touch(String pathIn)
    {
        return touch(new String[] { pathIn });
    }

    public static boolean touch(String[] pathsIn)
    {
        if (pathsIn == null || pathsIn.length <= 0)
        {
            logger.debug("No paths to touch, nothing to do!");
            return true;
        }

        boolean useWSWrites = IOUtils.useWSIOForWrites();

        // Writes go through the workspace server when WS writes are enabled or local I/O is off.
        // Only in the remaining case is the local file system touched directly.
        if (useWSWrites || !IOUtils.useLocalIO())
        {
            boolean out = false;
            try
            {
                String[] sasCode = FileOperationCodeMap.getFileUtilsTouchCode(pathsIn);
                Boolean tmp = (Boolean) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
                        "RC", Boolean.class, "FileUtils.touch");
                // A null result from the server counts as failure.
                out = tmp == null ? false : tmp.booleanValue();
            }
            catch (IORetryException e)
            {
                out = false;
                logger.error(e.getMessage(), e);
                RuntimeException re = new java.lang.RuntimeException(e);
                throw re;

            }
            return out;
        }

        logger.trace("Using java I/O for touch and file " + pathsIn.length + " file paths.");

        // The first path that cannot be touched stops the loop and returns false. Paths later in
        // the array are then not touched.
        try
        {
            for (String pathIn: pathsIn)
            {
                // Each path is normalised before a File is built from it, so separator differences
                // in the input do not matter.
                pathIn = IOUtils.normalizePath(pathIn);

                logger.trace("Touching path '" + pathIn + "'.");

                org.apache.commons.io.FileUtils.touch(new java.io.File(pathIn));
            }
        }
        catch (IOException e)
        {
            logger.error(e.getMessage(), e);
            return false;
        }

        return true;

    }

    /**
     * Will delete a set of files quietly.
     * 
     * @param listOfFiles - List of file paths to delete
     * 
     * @return True if everything went well, otherwise false
     */
    public static boolean deleteQuietly(List<String> listOfFiles)
    {
        // A null or empty list is reported as success, and no I/O of either kind is done.
        if (listOfFiles == null || listOfFiles.size() <= 0)
        {
            logger.debug("Nothing to delete, list of files was empty");
            return true;
        }

        boolean ok = true;
        boolean useWSWrites = IOUtils.useWSIOForWrites();
        if (useWSWrites || !IOUtils.useLocalIO())
        {
            logger.trace("Using WS I/O for deleteQuietly");
            try
            {
                String[] sasCode = FileOperationCodeMap.getDeleteQuietlySetCode(listOfFiles);
                Boolean b = (Boolean) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
                        "RC", boolean.class, "FileUtils.deleteQuietlySet");
                ok = b;
            }
            catch (IORetryException e)
            {
                logger.error(e.getMessage(), e);
                ok = false;
            }

            return ok;
        }

        logger.trace("Using java I/O for deleteQuietly");
        // Null entries and paths that do not exist are skipped and do not count as failures. Only
        // a delete that was attempted and failed clears the result.
        for (String curPath: listOfFiles)
        {
            if (curPath == null)
                continue;

            logger.trace("Deleting path '" + curPath + "'");

            java.io.File f = new java.io.File(curPath);
            if (!f.exists())
                continue;

            // Failures do not stop the loop. Every remaining file is still tried, and each failing
            // path is logged on its own.
            boolean curOk = org.apache.commons.io.FileUtils.deleteQuietly(f);
            if (!curOk)
            {
                ok = false;
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.deleteQuietly.fmt.txt", curPath);
                logger.warn(msg);
            }
        }

        return ok;
    }


    /**
     * Parses yes/no style text, ignoring case and surrounding blanks: "true", "t", "yes", "y" give
     * true, and "false", "f", "no", "n" give false. Anything else, or null, gives null so the
     * caller can pick a default.
     */
    private static Boolean getBooleanValue(String valueIn)
    {
        if (valueIn == null)
            return null;

        valueIn = valueIn.trim().toLowerCase();

        if (valueIn.equalsIgnoreCase("true") || valueIn.equals("t") || valueIn.equals("yes") || valueIn.equals("y"))
        {
            return new Boolean(true);
        }
        else if (valueIn.equalsIgnoreCase("false") || valueIn.equals("f") || valueIn.equals("no") || valueIn.equals("n"))
        {
            return new Boolean(false);
        }

        return null;
    }

    /**
     * Will get and resolve all federated areas.
     * 
     * @param fedID2Root - Map where the key is the federated area id and the
     *            value is an array of Objects, with a size of 2. The first
     *            entry of the array should be the fedarea root path (String) and
     *            the second entry is the readonly property (Boolean). NOTE: the
     *            libname and macro variable mapping files are expected to be
     *            found in [<FED_ROOT>]/config/
     * 
     * @return Empty array or an array of federated area roots
     */
    public static FederatedAreaRoot[] getAndResolveAllFedratedAreas(Map<String, Object[]> fedID2Root)
    {
        FederatedAreaRoot[] out = new FederatedAreaRoot[0];

        if (fedID2Root == null || fedID2Root.size() <= 0)
        {
            logger.debug("No federated areas to resolve!");
            return out;
        }

        logger.debug("Getting and resolving " + Integer.toString(fedID2Root.size()) + " federated area roots.");

        ArrayList<FederatedAreaRoot> fedsFound = new ArrayList<FederatedAreaRoot>();

        if (IOUtils.useLocalIO())
        {
            logger.debug("Getting and resolving federated area roots locally.");
            for (String fedId: fedID2Root.keySet())
            {
                Object[] inputs = fedID2Root.get(fedId);
                // Entries with fewer than two elements cannot supply both a root path and a
                // read-only flag, so they are skipped.
                if (inputs == null || inputs.length < 2)
                {
                                                                                                logger.trace("Skipping null root for ID '" + fedId + "'.");
                                                                                                continue;
                }

                                                String fedRootPath = (String) inputs[0];
                if (fedRootPath == null)
                {
                                                                                                logger.trace("Skipping null root for ID '" + fedId + "'.");
                                                                                                continue;
                                                }
                                                
                                                Properties libnamesProperties = null;
                                                Properties macrovarProperties = null;
                                                
                                                Boolean isReadOnlyProperty = (Boolean)inputs[1];

                String libnamesPath = null;
                String macrovarPath = null;
                java.io.File rootFile = new java.io.File(fedRootPath);
                java.io.File libnamesFile = null;
                java.io.File macrovarFile = null;
                // Roots that are not readable directories are skipped quietly, so the returned
                // array can be shorter than the input map.
                if (!rootFile.isDirectory() || !rootFile.canRead())
                {
                    logger.trace("Skipping federated root '" + fedRootPath + "' because it is not a directory or cannot be read.");
                    continue;
                }
                                                
                                                logger.trace("Getting libname mappings for federated area '" + fedId + "' with path '" + fedRootPath + "'.");
                                                libnamesPath = fedRootPath + "/" + "config" + "/"
                + NameHelper.getLibnameMappingFile();
                libnamesFile = new java.io.File(libnamesPath);
                // A missing mapping file leaves the properties null. The root is still kept, with
                // no libname or macro variable mappings.
                if (libnamesFile.exists())
                {
                                                                                libnamesProperties = NameHelper.loadPropertiesFileLocal(libnamesFile);
                                                }
                                                
                                                boolean found = libnamesProperties != null;
                                                logger.trace("Done getting libname mappings for federated area '" + fedId + "' with path '" + fedRootPath + "' (found=" + found + ")");
                                                
                                                logger.trace("Getting macro variable mappings for federated area '" + fedId + "' with path '" + fedRootPath + "'.");
                                                macrovarPath = fedRootPath + "/" + "config" + "/"
                + NameHelper.getMacroVariableMappingFile();
                macrovarFile = new java.io.File(macrovarPath);
                if (macrovarFile.exists())
                {
                                                                                macrovarProperties = NameHelper.loadPropertiesFileLocal(macrovarFile);
                                                }
                                                
                                                found = macrovarProperties != null;
                                                logger.trace("Done getting macro variable mappings for federated area '" + fedId + "' with path '" + fedRootPath + "' (found=" + found + ")");

                                                logger.trace("Checking to see if federated area '" + fedId + "' is readonly.");
                if (isReadOnlyProperty != null)
                {
                                                                                // The key is only built and logged. The flag passed
                                                                                // in the input array is still the value that gets
                                                                                // used.
                                                                                String readOnlyKey = "com.ralnoro.solutions.risk.irm.fa.readonly." + fedId;
                                                                                logger.trace("Using property '" + readOnlyKey + "'.");
                                                }
                else
                {
                                                                                // When no read-only flag is given, the area is
                                                                                // treated as read-only, so nothing is written to it
                                                                                // by default.
                                                                                isReadOnlyProperty = new Boolean(true);
                                                }

                logger.trace("Done checking to see if federated area '" + fedId + "' is readonly, value=" + isReadOnlyProperty.booleanValue());

                logger.trace("Storing Federated area '" + fedRootPath + "' for ID '" + fedId + "'.");
                FederatedAreaRoot fedRoot = new FederatedAreaRoot(fedId, isReadOnlyProperty.booleanValue(), fedRootPath,
                                                libnamesProperties, macrovarProperties);
                fedsFound.add(fedRoot);

            }
            out = new FederatedAreaRoot[fedsFound.size()];
            for (int i = 0; i < fedsFound.size(); i++)
            {
                logger.debug("Adding '" + fedsFound.get(i).getRootPath() + "' path for federated area id '"
                        + fedsFound.get(i).getFederatedId() + "' to the list of resolved roots.");
                out[i] = fedsFound.get(i);
            }

            logger.debug("Returning " + out.length + " resolved federated area roots.");
            return out;
        }

        logger.debug("Getting and resolving federated area roots remotely.");
        WorkspaceServerWorkerInterface ws = null;

        int size = fedID2Root.size();
        String[] ids = new String[size];
        String[] roots = new String[size];
        Boolean[] dynProp = new Boolean[size];

        // The three arrays are filled in the same order, so index i in ids, roots and dynProp
        // always describes the same federated area.
        int cur = 0;
        for (String curId: fedID2Root.keySet())
        {
            Object[] inputs = fedID2Root.get(curId);
            String fedRootPath = (String) inputs[0];
            Boolean isReadOnlyProperty = (Boolean)inputs[1];

            ids[cur] = curId;
            roots[cur] = fedRootPath;
            dynProp[cur++] = isReadOnlyProperty;
        }

        try
        {
            // The workspace server taken here is handed back in the finally block on every path,
            // including the error returns.
            ws = IOUtils.getWorkspaceServer("resolveFedAreas");
            logger.debug("Fetching remote code for getting and resolving federated areas.");
            String[] sasCode = FileOperationCodeMap.getResolveFederatedAreaRemoteCode(ids, roots, dynProp);
            logger.debug("Executing remote code for getting and resolving federated areas.");
            ws.executeSASCode(sasCode, "resolveFedAreas");
            logger.debug("Done executing remote code for getting and resolving federated areas.");

            String[] variableNames = { "FEDID", "KEY", "VAL" };
            logger.debug("Getting results for getting and resolving federated areas.");
            List<String[]> results = ws.getStringVariableValues("WORK.IRMFILERESULT", variableNames,
                    "FEDID", "resolveFedAreas");
            logger.debug("Done getting results for getting and resolving federated areas.");
            logger.debug("Returned " + results.size() + " result rows for ");

            String curFedId = null;
            FederatedAreaRoot curRoot = null;
            for (int i = 0; i < results.size(); i++)
            {
                String[] row = results.get(i);

                String fedId = row[0];
                                                // Values read back from SAS may be padded, so the ID
                                                // is trimmed before it is compared with the previous
                                                // row.
                                                fedId = fedId.trim();

                logger.debug("Processing returned federated area ID='" + fedId + "'");
                // Rows arrive sorted by FEDID, so a new root is started only when the ID changes
                // from the previous row; every KEY/VAL row after that fills the same root until
                // the next ID appears.
                if (curFedId == null || !curFedId.equals(fedId))
                {
                    curRoot = new FederatedAreaRoot(fedId);
                    fedsFound.add(curRoot);
                    curFedId = fedId;
                }

                String key = row[1];
                // Keys are trimmed and upper-cased, so matching against the constants below does
                // not depend on case.
                key = key.trim().toUpperCase();
                if (key.equals("ROOT_PATH"))
                {
                    String val = row[2];

                    // Each value is unpadded by fixSASString and then normalised before it is used
                    // as a path.
                    val = NameHelper.fixSASString(val, true);
                    val = IOUtils.normalizePath(val);

                    curRoot.setRootPath(val);
                }
                else if (key.equals("IS_READONLY"))
                {
                    String val = row[2];
                    val = NameHelper.fixSASString(val, true);
                    Boolean b = getBooleanValue(val);
                    // An IS_READONLY value that is not a recognised yes/no word is read as
                    // writable (false). This is the opposite of the local branch, where a missing
                    // flag means read-only.
                    b = b == null ? new Boolean(false) : b;
                    curRoot.setReadOnly(b);
                }
                else if (key.equals("LIBNAMES_TXT"))
                {
                    Properties props = null;
                    String val = row[2];
                    val = NameHelper.fixSASString(val, true);
                    if (val != null)
                    {
                        val = IOUtils.normalizePath(val);
                        props = NameHelper.loadPropertiesFile(new File(val));
                    }
                    curRoot.setLibnameMappings(props);
                }
                else if (key.equals("MACROVARLOAD_TXT"))
                {
                    Properties props = null;
                    String val = row[2];
                    val = NameHelper.fixSASString(val, true);
                    if (val != null)
                    {
                        val = IOUtils.normalizePath(val);
                        props = NameHelper.loadPropertiesFile(new File(val));
                    }
                    curRoot.setMacroVariableMappings(props);
                }
            }

            // Roots whose ROOT_PATH row never arrived have no path and are dropped here, so an ID
            // present in the input can be missing from the result.
            List<FederatedAreaRoot> tmp = new ArrayList<FederatedAreaRoot>();
            for (int i = 0; i < fedsFound.size(); i++)
            {
                FederatedAreaRoot curTmp = fedsFound.get(i);
                if (curTmp.getRootPath() == null)
                {
                    logger.debug("Skipping empty returned federated area root for ID='" + curTmp.getFederatedId() + ".");
                    continue;
                }
                tmp.add(curTmp);
            }
            out = new FederatedAreaRoot[tmp.size()];
            for (int i = 0; i < tmp.size(); i++)
            {
                logger.debug("Adding '" + tmp.get(i).getRootPath() + "' path for federated area id '" + tmp.get(i).getFederatedId()
                        + "' to the list of resolved roots.");
                out[i] = tmp.get(i);
            }

        }
        catch (JVMFailureException e)
        {
            // On failure the method returns whatever out holds at that point. This is the empty
            // array unless the copy loop below already ran.
            logger.error(e.getMessage(), e);
            return out;
        }
        catch (IOException e)
        {
            logger.error(e.getMessage(), e);
            return out;
        }
        finally
        {
            IOUtils.returnWorkspaceServer(ws);
        }

        logger.debug("Returning " + out.length + " resolved federated area roots.");
        return out;
    }

    /**
     * Will ensure a set of paths can be accessed. If the path does not exist
     * and possible new paths are created.
     * 
     * @param paths - Set of fully qualified path names to ensure are created
     * 
     * @return True if everything said and done has a valid path name, otherwise
     *         false
     */
    public static boolean validatePaths(Set<String> paths)
    {
        boolean ok = true;

        logger.debug("Starting FileUtils.validatePaths: ");

        // A null or empty set counts as valid, and no directories are created.
        if (paths == null || paths.size() <= 0)
        {
            logger.debug("FileUtils.validatePaths no paths to validate.");
            logger.debug("Ending FileUtils.validatePaths: ");
            return ok;
        }

        boolean useWSWrites = IOUtils.useWSIOForWrites();
        if (useWSWrites || !IOUtils.useLocalIO())
        {
            try
            {
                String[] sasCode = FileOperationCodeMap.getValidatePathsCode(paths);
                Boolean b = (Boolean) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
                        "RC", boolean.class, "FileUtils.validatePaths");

                ok = b;

            }
            catch (IORetryException e)
            {
                logger.error(e.getMessage(), e);
                ok = false;
            }
        }
        else
        {
            for (String path: paths)
            {

                java.io.File file = new java.io.File(path);

                try
                {
                    // forceMkdir creates missing parent directories as well, and succeeds when the
                    // directory already exists.
                    org.apache.commons.io.FileUtils.forceMkdir(file);
                }
                catch (Exception e)
                {
                    logger.error(e.getMessage(), e);
                    // Locally, any failure is rethrown unchecked instead of being returned as
                    // false. Only the workspace server branch reports failure through the return
                    // value.
                    throw new java.lang.RuntimeException(e);
                }
            }
        }
        logger.debug("Ending FileUtils.validatePaths: ");
        return ok;
    }

                /**
                 * Collects, per federated area, the sorted directories that hold
                 * ucmacros .sas files and logs duplicate file names. A null set
                 * rebuilds all federated areas, otherwise only the given ones.
                 */
                private static void validateUcMacrosFiles(Set<String> newOrUpdatedFAIdsIn)
                {
                               // The map is created lazily on the first call. After that the same
                               // instance is updated in place.
                               _allUcMacrosPathsByFederatedArea = _allUcMacrosPathsByFederatedArea == null ? new HashMap<String, List<String>>() : _allUcMacrosPathsByFederatedArea;
                               
                                // A null set means a full rebuild, so entries for areas that no
                                // longer exist are cleared first. With a non-null set only the
                                // listed areas are replaced and the others keep their earlier
                                // lists.
                                if (newOrUpdatedFAIdsIn == null)
                                {
                                               _allUcMacrosPathsByFederatedArea.clear();
                                }

                                for (String fedId : _filesByFederatedArea.keySet())
                                {
                                               if (newOrUpdatedFAIdsIn != null && !newOrUpdatedFAIdsIn.contains(fedId))
                                               {
                                                               continue;
                                               }
                                               
                                               Map<String, FileInfo> filesInFa = _filesByFederatedArea.get(fedId);
                                               Set<String> ucMacrosFileNameSet = new HashSet<String>();
                                               Set<String> ucMacrosFilePathSet = new HashSet<String>();
                                               for (String filePath : filesInFa.keySet())
                                               {
                                                               // Only .sas files whose path contains
                                                               // /source/sas/ucmacros are collected. Paths are
                                                               // compared with forward slashes.
                                                               if ( -1 != filePath.indexOf("/source/sas/ucmacros") && filePath.endsWith(".sas"))
                                                               {
                                                                               String [] filePathSplit = filePath.split("/");
                                                                               if (filePathSplit.length >= 2)
                                                                               {
                                                                                               String fileName = filePathSplit[filePathSplit.length - 1];
                                                                                               // The directory is the path minus the file name and
                                                                                               // its leading slash. For example,
                                                                                               // "a/source/sas/ucmacros/x.sas" gives
                                                                                               // "a/source/sas/ucmacros".
                                                                                               String fileDir = filePath.substring(0, filePath.length() - fileName.length() - 1);
                                                                                               // A repeated file name inside one area is logged as
                                                                                               // an error but not removed. Its directory is still
                                                                                               // added below.
                                                                                               if (ucMacrosFileNameSet.contains(fileName))
                                                                                               {
                                                                                                               final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.duplicateSASucMacrosFile.fmt.txt", new Object[]{filePath, fedId});
                                                                                                                logger.error(msg);
                                                                                               }
                                                                                               else
                                                                                               {
                                                                                                               ucMacrosFileNameSet.add(fileName);
                                                                                               }
                                                                                               
                                                                                               ucMacrosFilePathSet.add(fileDir);
                                                                               }
                                                               }
                                               }
                                               
                                               // The set removes duplicate directories, and sorting
                                               // gives the paths a stable, repeatable order.
                                               List<String> ucMacrosFileList = new ArrayList<String>(ucMacrosFilePathSet);
                                               Collections.sort(ucMacrosFileList);
                                               _allUcMacrosPathsByFederatedArea.put(fedId, ucMacrosFileList);
                                               logger.debug("Found ucmacros paths (" + ucMacrosFilePathSet.size() + ") in federated area " + fedId);
                                               
                                               
                                }                               
                }



	/**
	 * Will get the sorted list of directories holding ucmacros .sas files for
	 * the given federated area.
	 * 
	 * @param fedId - Federated area ID
	 * 
	 * @return List of ucmacros directory paths for the federated area, or null
	 *         if the ID is empty or unknown.
	 */
	public static List<String> getSASAutoPaths(String fedId)
	{

		// Null and "" both return null without looking in the map.
		if (StringUtils.isEmpty(fedId))
			return null;

		// Returns null for an ID that was never collected. The list returned is the stored list
		// itself.
		List<String> ucMacrosList = _allUcMacrosPathsByFederatedArea.get(fedId);

		return ucMacrosList;
	}	    
	
    /**
     * Will find a federated area node task file by its name.
     * 
     * @param helper - Helper class with several attributes and methods that
     *            make it easier to locate federated area files.
     * @param sasFilename - Name of file to find
     * @return The federated area file holding the federated area ID where the
     *         file was found and the file name, or null if the remote lookup
     *         failed.
     * 
     * @throws IllegalArgumentException - If any of the inputs are null.
     * @throws FileNotFoundException - If the file could not be found in the
     *             federated areas.
     */
    public static FederatedAreaFile findTaskNodeFile(FederatedContent helper, String sasFilename)
                                                    throws IllegalArgumentException, FileNotFoundException
    {
        FederatedAreaFile out = null;

        // The message is formatted with sasFilename even when that value is null.
        if (helper == null || sasFilename == null)
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedNodeName.fmt.txt", sasFilename);
            IllegalArgumentException ia = new IllegalArgumentException(msg);
            logger.error(msg, ia);
            throw ia;
        }

        String[] fedIds = helper.getAllFederatedAreas();
        logger.debug("Looking for SAS file '" + sasFilename + "' in " + fedIds.length + " federated areas.");

        // With local I/O the helper's own lookup result is returned directly, so the not-found
        // exception below is thrown only on the remote path.
        if (IOUtils.useLocalIO())
        {
            out = helper.findTaskNodeFile(sasFilename);
            logger.debug("Done looking for SAS file '" + sasFilename + "' in " + fedIds.length + " federated areas.");

            return out;
        }

        WorkspaceServerWorkerInterface ws = null;
        String fedId = null;
        String filename = null;

        try
        {
            ws = IOUtils.getWorkspaceServer("FileUtils.findTaskNodeFile");

            String[] sasCode = FileOperationCodeMap.getFindTaskNodeFileCode(helper, sasFilename);

            // The retry helper can hand back a different server instance, so ws is reassigned to
            // the instance that actually ran the code.
            ws = IOUtils.executeIOSASCodeWithRetry(ws, sasCode, "FileUtils.findTaskNodeFile");

            String[] variableNames = { "KEY", "VAL" };
            List<String[]> results = ws.getStringVariableValues("WORK.IRMFILERESULT", variableNames, null,
                    "FileUtils.findTaskNodeFile");

            for (int iRow = 0; iRow < results.size(); iRow++)
            {
                String[] row = results.get(iRow);
                // Blank keys and values are normalised to null, so an empty VAL never produces an
                // empty ID or file name.
                String key = row[0] == null ? null : row[0].trim();
                if (key != null && key.length() <= 0)
                    key = null;

                String val = row[1] == null ? null : row[1].trim();
                if (val != null && val.length() <= 0)
                    val = null;

                // If a key appears more than once, the last row wins for FEDID and for FILENAME.
                if (key == null)
                {
                    logger.trace("Key is null skipping row " + (iRow + 1) + ".");
                }
                else if (key.equals("FEDID"))
                {
                    logger.trace("Found federated ID '" + val + "' at row " + (iRow + 1) + ".");
                    fedId = val;
                }
                else if (key.equals("FILENAME"))
                {
                    logger.trace("Found filename '" + val + "' at row " + (iRow + 1) + ".");
                    filename = val;
                }
            }
        }
        catch (IORetryException e)
        {
            // ws is cleared before finally runs, so no server is handed back after a retry
            // failure.
            ws = null;
            logger.error(e.getMessage(), e);
            // A failed lookup returns null instead of throwing FileNotFoundException. Callers must
            // tell these two outcomes apart.
            return null;
        }
        catch (IOException e)
        {
            logger.error(e.getMessage(), e);
            return null;
        }
        finally
        {
            IOUtils.returnWorkspaceServer(ws);
        }

        // Both the ID and the file name must be found. Either one alone counts as not found.
        if (fedId != null && filename != null)
        {
            out = new FederatedAreaFile(fedId, filename);
        }

        logger.debug("Done looking for SAS file '" + sasFilename + "' in " + fedIds.length + " federated areas.");

        if (out == null)
        {
            final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldnotFindFile.fmt.txt", sasFilename);
            final FileNotFoundException fne = new FileNotFoundException(msg);
            logger.error(msg, fne);
            throw fne;
        }

        return out;
    }

    /**
     * To be called when SAS does not throw a suitable exception for not finding
     * a file
     * 
     * @param in - File reference in [LIBNAME].[MEMBER].[EXT] form
     * @throws FileNotFoundException
     */
    private static void buildAndThrowFileNotFoundException(String in) throws FileNotFoundException
    {
        logger.debug("Extracting file not found exception from '" + in + "'.");

        String libname = "";
        String member = "";
        String ext = "";

        // Splits on the first two dots into libname, member and extension. For example,
        // "LIB.MEM.SAS" gives "LIB", "MEM" and "SAS", and "LIB..X" gives "LIB", "" and "X". Any
        // further dots stay in the extension.
        String right = in;
        int idx = right.indexOf('.');

        if (idx >= 0)
        {
            if (idx > 0)
                libname = right.substring(0, idx);

            if (right.length() > (idx + 1))
            {
                right = right.substring(idx + 1);
            }
            else
                right = "";
        }

        idx = right.indexOf('.');
        if (idx >= 0)
        {
            if (idx > 0)
                member = right.substring(0, idx);

            if (right.length() > (idx + 1))
            {
                right = right.substring(idx + 1);
            }
            else
                right = "";
        }

        // With no dots at all, the whole input ends up as the extension and libname and member
        // stay empty.
        ext = right;

        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldNotFindStaticFile.fmt.txt", new Object[] { libname,
                member, ext });

        FileNotFoundException fne = new FileNotFoundException(msg);
        logger.error(msg, fne);

        throw fne;
    }

    /**
     * Logs and throws an IllegalArgumentException with the given message, or
     * without a message if it is null.
     * 
     * @param in - Message of the exception
     * @throws IllegalArgumentException
     */
    private static void buildAndThrowIllegalArgumentExcption(String in) throws IllegalArgumentException
    {
        IllegalArgumentException e = null;
        // A blank message is trimmed only for the null check. The untrimmed text is what the
        // exception carries.
        String msg = in == null ? null : in.trim();
        if (msg == null)
            e = new IllegalArgumentException();
        else
            e = new IllegalArgumentException(in);

        logger.error(e.getMessage(), e);

        throw e;
    }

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
				synchronized (_allFederatedFilesLock) {
					if (_allFederatedFiles.containsKey(curPath)) {
						_allFederatedFiles.remove(curPath);
						curCount++;
					}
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
					synchronized (_allFederatedFilesLock) {
						for (String fullPath : fileInfoMap.keySet()) {
							FileInfo info = fileInfoMap.get(fullPath);
							_allFederatedFiles.put(fullPath, info);
						}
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
						synchronized (_allFederatedFilesLock) {
							_allFederatedFiles.put(path, info);
						}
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
			long lastModified1 = f1.lastModified();
			long lastModified2 = f2.lastModified();

			// Equal times give that same time.
			out = lastModified1 > lastModified2 ? lastModified1 : lastModified2;

			if (logger.isTraceEnabled()) {
				logger.trace("File '" + filename1 + "' has modified time="
						+ Long.toString(lastModified1) + ", '" + filename2
						+ "' has modified time=" + Long.toString(lastModified2) + ".");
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

    // The success and error files are written to the input area root. A write failure is logged
    // and swallowed, so the ETL status is never raised as an error.
    private static void writeResultFile(String inputAreaFileName, List<String> msgsIn, boolean success)
        {
        if (success)
            {
            String okFileName = IOUtils.normalizePath(inputAreaFileName + "/" + "last_live_etl.success.txt");
            try
                {
                org.apache.commons.io.FileUtils.writeLines(new java.io.File(okFileName), msgsIn);
                }
            catch (IOException e)
                {
                String errMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noWriteETLOKFile.fmt.txt", inputAreaFileName);
                logger.error(errMsg, e);
                }
            }
        else
            {
            String failFileName = IOUtils.normalizePath(inputAreaFileName + "/" + "last_live_etl.error.txt");
            try
                {
                org.apache.commons.io.FileUtils.writeLines(new java.io.File(failFileName), msgsIn);
                }
            catch (IOException e)
                {
                String errMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noWriteETLFailFile.fmt.txt", inputAreaFileName);
                logger.error(errMsg, e);
                }
            }
        }


    public static boolean[] copyDataFromIAsToFAs(List<String> iaRootsToLoad)
        {
        if (iaRootsToLoad != null && iaRootsToLoad.size() > 0)
            {
            logger.debug("Starting input area to landing area copy for " + iaRootsToLoad.size() + " input area roots.");
            boolean[] out = new boolean[iaRootsToLoad.size()];
            final boolean useWSWrites = IOUtils.useWSIOForWrites();
            try
                {
                if (useWSWrites || !IOUtils.useLocalIO())
                    {
                    try
                        {
                        String[] sasCode = FileOperationCodeMap.getCopyDataFromIAsToFAsCode(iaRootsToLoad);
                        // Writes through web services, or any non-local IO, run the generated SAS
                        // code and read one Boolean RC per input area root, in the same order as
                        // the list.
                        Object[] tmp = IOUtils.getArrayValuesWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", Boolean.class, "FileUtils.copyDataFromIAsToFAs");
                        if (tmp.length != out.length)
                            {
                            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.etlReturnCountsMismatch.fmt.txt", out.length, tmp.length);
                            logger.warn(msg);
                            }
                        // Only the overlapping part is copied. With 3 roots and 2 returned values,
                        // out[2] stays false. A null result also counts as false.
                        int count = Math.min(tmp.length, out.length);
                        for (int i = 0;i < count; i++)
                            {
                            out[i] = tmp[i] == null ? false : ((Boolean)tmp[i]).booleanValue();
                            }

                        return out;
                        }
                    catch (IORetryException e)
                        {
                        logger.error(e.getMessage(), e);
                        // IORetryException is wrapped unchecked, so callers see a RuntimeException
                        // once failover has been exhausted.
                        RuntimeException re = new RuntimeException(e);
                        throw re;
                        }
                    }
                else
                    {
                    int idx = 0;
                    for (String curIARoot : iaRootsToLoad)
                        {
                        try
                            {
                            curIARoot = IOUtils.normalizePath(curIARoot);
                            if (logger.isTraceEnabled())
                                {
                                logger.trace("Processing input area root '" + curIARoot + "'.");
                                }
                            java.io.File iaDir = new java.io.File(curIARoot);
                            if (!iaDir.isDirectory())
                                {
                                if (logger.isTraceEnabled())
                                    {
                                    logger.trace("Skipping input area root '" + curIARoot + "' because it is not a directory or does not exist!");
                                    }
                                out[idx++] = false;
                                continue;
                                }
                            String faRoot = getFARootFromInputArea(curIARoot);
                            if (faRoot == null)
                                {
                                if (logger.isTraceEnabled())
                                    {
                                    logger.trace("Skipping input area root '" + curIARoot + "' because it is not an federated area root");
                                    }
                                out[idx++] = false;
                                continue;
                                }
                            String laRoot = IOUtils.normalizePath(faRoot + "landing_area");
                            java.io.File laDir = new java.io.File(laRoot);
                            if (!laDir.isDirectory())
                                {
                                if (logger.isTraceEnabled())
                                    {
                                    logger.trace("Skipping landing area root '" + laRoot + "' because it is not a directory or does not exist!");
                                    }
                                // A missing landing area counts as success, not failure, so its
                                // federated area is still reloaded into the cache.
                                out[idx++] = true;
                                continue;
                                }
                            // Copying merges into the existing landing area and keeps file dates.
                            // Files already in the landing area that are not in the input area are
                            // left in place.
                            org.apache.commons.io.FileUtils.copyDirectory(iaDir, laDir, true);
                            out[idx++] = true;
                            }
                        catch (IOException e)
                            {
                            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.liveETLCopyError.fmt.txt", curIARoot);
                            logger.error(msg, e);
                            out[idx++] = false;
                            }
                        }
                    return out;
                    }
                }
            finally
                {
                // This runs even when the remote branch throws. In that case out is still all
                // false, so nothing is reloaded. If the remote call returned fewer results than
                // roots, the missing entries stay false and those areas are skipped.
                List<String> faRootsToReload = new ArrayList<>();
                for (int i = 0;i < iaRootsToLoad.size();i++)
                    {
                    String curIaRoot = iaRootsToLoad.get(i);
                    // faRoot may be null for a root that is not inside a federated area. That root
                    // is false in out on the local path, so a null is only logged, never added for
                    // reload.
                    String faRoot = getFARootFromInputArea(curIaRoot);
                    if (out[i])
                        {
                        logger.debug("Reloading federated area '" + faRoot + "' into cache.");
                        faRootsToReload.add(faRoot);
                        }
                    else
                        {
                        logger.debug("Federated area '" + faRoot + "' will not be reloaded in cache.");
                        }
                    }
                reloadFederatedFiles(faRootsToReload);
                }
            }
        // A null or empty list ends up here and returns an empty array, so no cache reload
        // happens.
        String msg = ServerLocaleHelper.getMessage("irm.server.warn.liveETLEmpty.txt");
        logger.warn(msg);
        return new boolean[0];
        }


    // Only the first occurrence is replaced, and the result is normalized again. For example,
    // "/x/input_area/input_area/f" becomes "/x/landing_area/input_area/f". A null orgSub or newSub
    // leaves the input unchanged.
    private static String doReplace(String subTarget, String orgSub, String newSub)
        {
        if (orgSub == null || newSub == null)
            {
            return subTarget;
            }
        int idx = subTarget.indexOf(orgSub);
        if (idx < 0)
            {
            return subTarget;
            }
        StringBuffer buf = new StringBuffer(subTarget);
        buf.replace(idx, idx + orgSub.length(), newSub);
        subTarget = IOUtils.normalizePath(buf.toString());
        return subTarget;
        }

    private static void addPathsFromMapToSet(Map<String, FileInfo> mapIn, Set<String> setIn, String orgSub, String newSub)
        {
        for (String curPath : mapIn.keySet())
            {
            curPath = IOUtils.normalizePath(curPath);
            curPath = doReplace(curPath, orgSub, newSub);
            setIn.add(curPath);
            }
        }


    public static int getFilePathSetInFA(String iaRootPath, Set<String> filesInFAs)
        {
        List<String> pathList = new ArrayList<>();
        pathList.add(iaRootPath);
        return getFilePathSetInIAsAndFAs(pathList, filesInFAs);
        }

    public static int getFilePathSetInIAsAndFAs(List<String> iaRootPathList, Set<String> filesInFAs)
        {
        if (iaRootPathList != null && iaRootPathList.size() > 0)
            {
            logger.debug("Getting list of input area files " + iaRootPathList.size() + " input area roots.");
            LiveETLFileFilter filter = new LiveETLFileFilter();
            // The numbered ids ("faid_1", "faid_2", ...) only group files for this search. They
            // are never stored in the federated area cache. The counter also advances for roots
            // that get skipped.
            int idx = 1;
            if (IOUtils.useLocalIO())
                {
                for (String curIARootPath : iaRootPathList)
                    {
                    String fakeFaId = "faid_" + Integer.toString(idx++);
                    curIARootPath = IOUtils.normalizePath(curIARootPath);
                    if (logger.isTraceEnabled())
                        {
                        logger.trace("Processing input area root '" + curIARootPath + "'.");
                        }
                    java.io.File iaDir = new java.io.File(curIARootPath);
                    if (!iaDir.isDirectory())
                        {
                        if (logger.isTraceEnabled())
                            {
                            logger.trace("Skipping input area root '" + curIARootPath + "' because it is not a directory or does not exist!");
                            }
                        continue;
                        }
                    String faRoot = getFARootFromInputArea(curIARootPath);
                    if (faRoot == null)
                        {
                        if (logger.isTraceEnabled())
                            {
                            logger.trace("Skipping input area root '" + curIARootPath + "' because it is not an federated area root");
                            }
                        continue;
                        }
                    String laRoot = IOUtils.normalizePath(faRoot + "landing_area");
                    java.io.File laDir = new java.io.File(laRoot);
                    if (!laDir.isDirectory())
                        {
                        if (logger.isTraceEnabled())
                            {
                            logger.trace("Skipping landing area root '" + laRoot + "' because it is not a directory or does not exist!");
                            }
                        continue;
                        }

                    Map<String, FileInfo> iaFilesList = new HashMap<>();
                    findFilesInDirs(fakeFaId, curIARootPath, iaFilesList, true, filter);
                    // Input area paths are mapped to where they would sit in the landing area, so
                    // the set can be compared against landing area contents.
                    addPathsFromMapToSet(iaFilesList, filesInFAs, "input_area", "landing_area");
                    }

                // This returns the size of the whole set, which includes entries the caller passed
                // in, not only the ones added here.
                return (filesInFAs.size());
                }
            else
                {
                try
                    {
                    String[] sasCode = FileOperationCodeMap.getFilePathSetInIAsAndFAsCode(iaRootPathList);
                    Object[] tmp = IOUtils.getArrayValuesWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", String.class, "FileUtils.getFilePathSetInIAsAndFAs");
                    for (int i = 0;i < tmp.length; i++)
                        {
                        // A null result is added to the set as null instead of being skipped.
                        String curPath = tmp[i] == null ? null : doReplace(IOUtils.normalizePath(tmp[i].toString()), "input_area", "landing_area");
                        filesInFAs.add(curPath);
                        }
                    }
                catch (IORetryException e)
                    {
                    logger.error(e.getMessage(), e);
                    RuntimeException re = new RuntimeException(e);
                    throw re;
                    }
                return (filesInFAs.size());
                }
            }
        else
            {
            String msg = ServerLocaleHelper.getMessage("irm.server.warn.liveETLEmpty.txt");
            logger.warn(msg);
            return 0;
            }
        }

    public static void removeLiveEtlStatusAndLogFiles(String iaRootPath)
        {
        if (iaRootPath != null && iaRootPath.length() > 0)
            {
            final boolean useWSWrites = IOUtils.useWSIOForWrites();
            // Deletion goes through SAS whenever writes use web services, even if reads are local.
            // A false or null RC only logs a warning.
            if (useWSWrites || !IOUtils.useLocalIO())
                {
                try
                    {
                    String[] sasCode = FileOperationCodeMap.getRemoveLiveEtlStatusAndLogFilesCode(iaRootPath);
                    Boolean tmp = (Boolean)IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", Boolean.class, "FileUtils.removeLiveEtlStatusAndLogFiles");
                    boolean ok = tmp == null ? false : tmp.booleanValue();
                    if (!ok)
                        {
                        String msg = ServerLocaleHelper.getMessage("irm.server.warn.noDeleteETLFiles.txt");
                        logger.warn(msg);
                        }
                    return;
                    }
                catch (IORetryException e)
                    {
                    logger.error(e.getMessage(), e);
                    RuntimeException re = new RuntimeException(e);
                    throw re;
                    }
                }
            else
                {
                String pathSuccess = IOUtils.normalizePath(iaRootPath + "/" + "last_live_etl.success.txt");
                String pathError = IOUtils.normalizePath(iaRootPath + "/" + "last_live_etl.error.txt");
                String pathLog = IOUtils.normalizePath(iaRootPath + "/" + "last_live_etl.log");
                // deleteQuietly never throws, and a file that is already missing just gives false.
                // Each result is only traced, so removal is best effort.
                boolean ok = org.apache.commons.io.FileUtils.deleteQuietly(new java.io.File(pathSuccess));
                if (logger.isTraceEnabled())
                    {
                    logger.trace("Status of delete quietly for file '" + pathSuccess + "' was: " + Boolean.toString(ok));
                    }
                ok = org.apache.commons.io.FileUtils.deleteQuietly(new java.io.File(pathError));
                if (logger.isTraceEnabled())
                    {
                    logger.trace("Status of delete quietly for file '" + pathError + "' was: " + Boolean.toString(ok));
                    }
                ok = org.apache.commons.io.FileUtils.deleteQuietly(new java.io.File(pathLog));
                if (logger.isTraceEnabled())
                    {
                    logger.trace("Status of delete quietly for file '" + pathLog + "' was: " + Boolean.toString(ok));
                    }
                }
            }
        else
            {
            String msg = ServerLocaleHelper.getMessage("irm.server.warn.liveETLEmpty.txt");
            logger.warn(msg);
            }
        }


    public static void writeLiveETLStatusFile(String irRootPath, boolean success, List<String> msgs)
        {
        final boolean useWSWrites = IOUtils.useWSIOForWrites();
        if (useWSWrites || !IOUtils.useLocalIO())
            {
            try
                {
                String[] sasCode = FileOperationCodeMap.getWriteLiveETLStatusFileCode(irRootPath, success, msgs);
                // The returned RC is ignored. Only an IORetryException is raised to the caller.
                IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", Boolean.class, "FileUtils.writeLiveETLStatusFile");
                return;
                }
            catch (IORetryException e)
                {
                logger.error(e.getMessage(), e);
                RuntimeException re = new RuntimeException(e);
                throw re;
                }
            }
        else
            {
            writeResultFile(irRootPath, msgs, success);
            }
        }

    /**
     * Creates a blank federated area in the named folder at the path supplied,
     * together with its standard subfolders.
     *
     * @param faName     The name of the federated area to create.
     * @param destFolder The folder to create in.
     * @return True if all folders were created, false if a folder could not be created.
     * @throws IllegalArgumentException If the destination is not a directory or cannot be written to.
     */
    public static boolean createBlankFederatedArea(String faName, String destFolder) throws IllegalArgumentException
        {
        // The path is normalized before either branch, so the SAS code and the local checks see
        // the same path.
        destFolder = IOUtils.normalizePath(destFolder);

        final boolean useWSWrites = IOUtils.useWSIOForWrites();
        if (useWSWrites || !IOUtils.useLocalIO())
            {
            boolean out = false;
            try
                {
                String[] sasCode = FileOperationCodeMap.getCreateBlankFederatedArea(faName, destFolder);
                Object obj = IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", Boolean.class, "FileUtils.createBlankFederatedArea");
                // Unboxing throws NullPointerException if the SAS code returns no RC value.
                out = (Boolean)obj;
                return out;
                }
            catch (IORetryException e)
                {
                logger.error(e.getMessage(), e);
                RuntimeException re = new RuntimeException(e);
                throw re;
                }
            }
        else
            {
            java.io.File destFolderDir = new java.io.File(destFolder);
            if (!destFolderDir.isDirectory())
                {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.isNotDirectory.fmt.txt", destFolder);
                IllegalArgumentException iae = new IllegalArgumentException(msg);
                logger.error(msg, iae);
                throw iae;
                }
            if (!destFolderDir.canWrite())
                {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cannotWriteToDirectory.fmt.txt", destFolder);
                IllegalArgumentException iae = new IllegalArgumentException(msg);
                logger.error(msg, iae);
                throw iae;
                }
            String faRoot = IOUtils.normalizePath(destFolder + "/" + faName);
            logger.debug("Creating folder '" + faRoot + "'.");
            java.io.File faRootDir = new java.io.File(faRoot);
            // mkdir fails if the folder already exists or the parent is missing. So an existing
            // federated area of the same name makes this return false without touching it.
            boolean ok = faRootDir.mkdir();
            if (!ok)
                {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.directoryCreateFailed.fmt.txt", faRoot);
                logger.error(msg);
                return false;
                }

            // Subfolders are created in FA_SUB_FOLDERS order and creation stops at the first
            // failure. Folders already made are left behind, not rolled back.
            for (int i = 0;i < RemoteFileUtils.FA_SUB_FOLDERS.length; i++)
                {
                String subFolder = RemoteFileUtils.FA_SUB_FOLDERS[i];
                String curPath = IOUtils.normalizePath(faRoot + "/" + subFolder);
                logger.debug("Creating folder '" + curPath + "'.");
                java.io.File theDir = new java.io.File(curPath);
                ok = theDir.mkdir();
                if (!ok)
                    {
                    String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.directoryCreateFailed.fmt.txt", curPath);
                    logger.error(msg);
                    return false;
                    }
                }
            return true;
            }
        }

    // Returns the id of the cached federated area whose root contains pathIn. Returns null if no
    // root is found in the path or no cached area matches. A null path throws instead.
    public static String getCachedFederatedAreaIdFromPath(String pathIn) throws IllegalArgumentException
        {
        if (pathIn == null)
            {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
            }
        pathIn = IOUtils.normalizePath(pathIn);
        String faRootPath = containsSayNoRoot(pathIn);
        if (faRootPath == null)
            {
            if (logger.isTraceEnabled())
                {
                logger.trace("Returning null for '" + pathIn + "' getting cached FA Id.");
                }
            return null;
            }
        int faRootPathLen = faRootPath.length();
        String faIdOut = null;
        for (String faId : _filesByFederatedArea.keySet())
            {
            if (faId == null)
                {
                continue;
                }
            logger.trace("Checking to see if path '" + pathIn + "' is in federated area '" + faId + "'.");
            Map<String, FileInfo> infoMap = _filesByFederatedArea.get(faId);
            if (infoMap == null || infoMap.size() == 0)
                {
                continue;
                }
            // Only the first cached path of each federated area is checked
            Iterator<String> iterator = infoMap.keySet().iterator();
            if (iterator.hasNext())
                {
                String pathToCheck = iterator.next();
                if (pathToCheck == null)
                    {
                    continue;
                    }
                pathToCheck = IOUtils.normalizePath(pathToCheck);
                if (pathToCheck.startsWith(faRootPath))
                    {
                    // lengths will match if you have a/b and a/b ...
                    int pathToCheckLen = pathToCheck.length();
                    // When the cached path equals the root exactly, there is no next character, so
                    // '/' is assumed to count it as a match. Otherwise the next character must be
                    // '/', so root "a/b" does not match a cached path "a/bc".
                    char nextChar = faRootPathLen == pathToCheckLen ? '/' : pathToCheck.charAt(faRootPathLen);
                    if (nextChar == '/')
                        {
                        if (logger.isTraceEnabled())
                            {
                            logger.trace("Path '" + pathIn + "' is under federated area id '" + faId + "' who has root path '" + faRootPath + "'.");
                            }
                        // There is no break, so if more than one federated area matches, the last
                        // one iterated wins. The key set of a ConcurrentHashMap has no defined
                        // order.
                        faIdOut = faId;
                        }
                    }
                }
            }

        return faIdOut;
        }

    // Returns the part of pathToCheck after parentPath, starting with '/'. For example, parent
    // "/fa/a" and path "/fa/a/b/c" give "/b/c". It returns null for the parent itself and for
    // siblings such as "/fa/ab".
    private static String getPathWithoutParentPath(String parentPath, String pathToCheck)
        {
        if (!pathToCheck.startsWith(parentPath))
            {
            logger.trace("The path '" + pathToCheck + "' is not in or under the path '" + parentPath + "'.");
            return null;
            }
        if (pathToCheck.equals(parentPath))
            {
            return null;
            }
        int parentPathLen = parentPath.length();
        char nextChar = pathToCheck.charAt(parentPathLen);
        if (nextChar != '/')
            {
            return null;
            }
        String right = pathToCheck.substring(parentPath.length());
        logger.trace("Returning path '" + right + "' for path '" + pathToCheck + "' in or under the path '" + parentPath + "'.");
        return right;
        }


    // Lists the cached files directly in pathIn, or also those below it when includeSubFolders is
    // true. An unknown faId gives an empty list, not an error.
    protected static List<Object> listCachedFiles(String faId, String pathIn, boolean includeSubFolders, Class<?> outputType, boolean returnFullPath)
        {
        List<Object> out = new ArrayList<Object>();
        logger.trace("listFiles called for faId'" + faId + "' and path '" + pathIn + "' include subfolders=" + Boolean.toString(includeSubFolders));
        Map<String, FileInfo> filesForThisFA = _filesByFederatedArea.get(faId);
        if (filesForThisFA == null)
            {
            logger.trace("No files found for FA Id '" + faId + "' empty list will be returned.");
            return out;
            }
        pathIn = IOUtils.normalizePath(pathIn);
        for (String curPath : filesForThisFA.keySet())
            {
            if (curPath == null)
                {
                continue;
                }
            FileInfo curInfo = filesForThisFA.get(curPath);
            if (curInfo == null)
                {
                continue;
                }
            curPath = IOUtils.normalizePath(curPath);
            String pathInOrUnder = getPathWithoutParentPath(pathIn, curPath);
            if (pathInOrUnder == null)
                {
                continue;
                }
            // The remainder is never empty here, because equal paths were rejected above.
            char first = pathInOrUnder.charAt(0);
            int idx = (first == '/') ? 1 : 0;
            pathInOrUnder = (idx == 0) ? pathInOrUnder : pathInOrUnder.substring(idx);
            int nextSlashIdx = pathInOrUnder.indexOf('/');
            // Any remaining slash means the file sits in a subfolder, so it is left out of a
            // non-recursive listing.
            if (!includeSubFolders && nextSlashIdx >= 0)
                {
                continue;
                }
            logger.trace("Adding path '" + pathInOrUnder + "'");
            // An exact class check is used, so subclasses of File get the String form instead.
            if (outputType == File.class)
                {
                String fullPath = IOUtils.normalizePath(pathIn + "/" + pathInOrUnder);
                File f = new File(fullPath);
                out.add(f);
                }
            else
                {
                String s = returnFullPath ? IOUtils.normalizePath(pathIn + "/" + pathInOrUnder) : pathInOrUnder;
                out.add(s);
                }
            }
        return out;
        }

	/**
	 * Ant file scanner to locate files or directories matching a particular pattern.
	 * 
	 * @param rootPathIn full path of the root directory to look for the path.
	 * @param antPatternsArray array of ant patterns to test the file or directory against.
	 * @param findFilesOrDirs when true it finds files, when false it finds directories.
	 * @return array of paths of files or directories matching one the patterns under the given root path parameter.
	 * @throws IllegalArgumentException if rootPathIn is null
	 */
	public static String[] findFilesOrDirsByAntPatterns(final String rootPathIn, final String[] antPatternsArray,
	        final boolean findFilesOrDirs) {

		if (rootPathIn == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		logger.debug("Find files or directories by ANT pattern called for path '" + rootPathIn + "' and findFiles="
		        + Boolean.toString(findFilesOrDirs) + ".");

		// An empty or null pattern list matches nothing, checked before any local, cached or
		// remote work is done.
		if (antPatternsArray == null || antPatternsArray.length <= 0) {
			logger.debug("The pattern array was null or empty, no files will be returned.");
			return new String[] {};
		}
		logger.debug("Find files or directories by ANT pattern has " + Integer.toString(antPatternsArray.length)
		        + " patterns.");

		String[] out = new String[] {};

		// *** BEGIN of if local logic
		if (IOUtils.useLocalIO()) {
			logger.debug("Using local I/O to find file or directories by ANT pattern.");

			java.io.File rootDir = new java.io.File(rootPathIn);
			// A missing root is treated the same as no matches rather than as an error.
			if (!rootDir.isDirectory()) {
				logger.debug("Root directory '" + rootPathIn + "' does not exist or is not a directory.");
				return new String[] {};
			}

			Project taskProject = new Project();

			FileSet fs = new FileSet();
			fs.setProject(taskProject);
			fs.setDir(new java.io.File(rootPathIn));

			for (String pattern : antPatternsArray) {
				if (logger.isTraceEnabled()) {
					logger.trace("Adding pattern '" + pattern + "'. to file set");
				}
				PatternSet.NameEntry include = fs.createInclude();
				include.setName(pattern);
			}

			if (findFilesOrDirs) {
				out = fs.getDirectoryScanner().getIncludedFiles();
			} else {
				out = fs.getDirectoryScanner().getIncludedDirectories();
			}
			// Normalizes a missing scanner result to an empty array so callers always get a
			// non-null array.
			out = out == null ? new String[0] : out;
			for (int i = 0; i < out.length; i++) {
				// Ant returns paths with the platform separator; converting back slashes keeps
				// results identical to the cached and remote branches.
				out[i] = IOUtils.replaceAllBackSlashes(out[i]);
			}
			return out;

		}
		// *** END of if local logic

		List<Object> filesFound = null;
		List<String> keep = new ArrayList<String>();
		// A non-null id means the folder lies in a cached federated area; those paths are matched
		// in memory instead of running remote code.
		String faIdOfFolder = getCachedFederatedAreaIdFromPath(rootPathIn);
		if (faIdOfFolder != null) {
			logger.debug("Using cached I/O to find file or directories by ANT pattern.");
			filesFound = listCachedFiles(faIdOfFolder, rootPathIn, true, String.class, true);
			for (Object curObj : filesFound) {
				String curPath = curObj.toString();
				// The last argument is true when directories are wanted, so the matcher is told
				// which kind of entry to accept.
				if (AntPatternMatcher.pathMatchesAntPatterns(rootPathIn, curPath, antPatternsArray, !findFilesOrDirs)) {
					// Cached paths are full paths; dropping the root plus one separator makes them
					// relative like the local and remote branches, e.g. root "/fa" and
					// "/fa/a/b.sas" give "a/b.sas". This assumes the matcher only accepts paths
					// under the root.
					curPath = curPath.substring(rootPathIn.length() + 1);
					keep.add(curPath);
				}
			}
			out = keep.toArray(new String[keep.size()]);
			return out;
		}

		logger.debug("Using remote I/O to find file or directories by ANT pattern.");

		final String code[] = FileOperationCodeMap.getFindFilesOrDirsByAntPatternsCode(rootPathIn, antPatternsArray,
		        findFilesOrDirs);

		try {
			keep = new ArrayList<String>();
			// Remote results come back as a table column; blank or null values are dropped below
			// so only real paths are returned.
			final Object[] pathsArray = IOUtils.getArrayValuesWithFailover(code, "WORK.IRMFILERESULT",
			        "VAL", String.class, "FileUtils.findFilesOrDirsByAntPatterns");
			for (Object curPathObj : pathsArray) {
				String curPath = curPathObj == null ? null
				        : curPathObj.toString().trim().length() <= 0 ? null : curPathObj.toString().trim();
				if (curPath != null) {
					keep.add(curPath);
				}
			}
			out = keep.toArray(new String[keep.size()]);
			return out;
		} catch (IORetryException e) {
			logger.error(e.getMessage(), e);
			// The retry failure is rethrown unchecked, so callers of this method declare no I/O
			// exception.
			RuntimeException re = new RuntimeException(e);
			throw re;
		}
	}

	/**
	 * Reads source code information from the database and writes CSV files with source validation status.
	 */
	private static void writeSourceCodeValidationFiles(String faId, String faRootPath, List<String> filesCreated)
	        throws IllegalArgumentException, IOException, SQLException {

		if (faRootPath == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFARootPath.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			logger.error(msg, e);
			throw e;
		}
		if (faId == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.faIdIsNull.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			logger.error(msg, e);
			throw e;
		}

		logger.debug("Writing source code analysis CSV files to FA Id '" + faId + " under root '" + faRootPath + "'.");

		//
		// Bring back data from the database
		//
		List<NodeValidationInfo> nodes = null;
		List<MacroValidationInfo> macros = null;
		List<NodeMacroValidationLink> links = null;
		Connection conn = null;

		try {
			conn = ConnectionHelper.getTransactionalConnection(false);

			nodes = SourceCodeAnalysisManager.getNodeValidationInformation(conn, faId, null);
			macros = SourceCodeAnalysisManager.getMacroValidationInformation(conn, faId, null);
			links = SourceCodeAnalysisManager.getNodeMacroValidationLinks(conn, faId, null);
			// All three lists are read first and the connection is closed early so it is not held
			// while files are written; nulling it stops the finally block from closing it twice.
			conn.close();
			conn = null;

			//
			// Build map for node/macro primary key to object
			//
			Map<Long, NodeValidationInfo> keyToNode = new HashMap<Long, NodeValidationInfo>();
			for (NodeValidationInfo curNode : nodes) {
				Long key = new Long(curNode.getPrimaryKey());
				logger.trace("Adding key=" + key.toString() + " for node path '" + curNode.getPath() + "'.");
				keyToNode.put(key, curNode);
			}
			Map<Long, MacroValidationInfo> keyToMacro = new HashMap<Long, MacroValidationInfo>();
			for (MacroValidationInfo curMacro : macros) {
				Long key = new Long(curMacro.getPrimaryKey());
				logger.trace("Adding key=" + key.toString() + " for macro path '" + curMacro.getPath() + "'.");
				keyToMacro.put(key, curMacro);
			}

			//
			// Write the node results file
			//
			List<String> lines = new ArrayList<String>();
			String nodesFullPath = IOUtils.normalizePath(faRootPath + "/" + "fa.nodes.csv");
			File f = new File(nodesFullPath);
			// Any old file is removed first so the output never mixes old and new rows.
			if (f.exists()) {
				logger.debug("Deleting old file '" + nodesFullPath + "'");
				f.delete();
			}
			// With no rows an empty file is still created, so every one of the three files exists
			// after a successful run and is listed in filesCreated.
			if (nodes.size() <= 0) {
				touch(new String[] { nodesFullPath });
				filesCreated.add(nodesFullPath);
			} else {
				for (NodeValidationInfo curNode : nodes) {
					// One line per node: path and numeric status, e.g. "nodes/a.sas,3".
					String line = curNode.getPath() + "," + Integer.toString(curNode.getStatus());
					lines.add(line);
				}
				logger.debug("Writing " + Integer.toString(lines.size()) + " lines to node file '" + nodesFullPath + "'.");
				writeLines(f, RemoteTaskConstants.UTF8, lines, "\n", false);
				filesCreated.add(nodesFullPath);
			}

			//
			// Write the macro results file
			//
			lines.clear();
			String macrosFullPath = IOUtils.normalizePath(faRootPath + "/" + "fa.macros.csv");
			f = new File(macrosFullPath);
			if (f.exists()) {
				logger.debug("Deleting old file '" + macrosFullPath + "'");
				f.delete();
			}
			if (macros.size() <= 0) {
				touch(new String[] { macrosFullPath });
				filesCreated.add(macrosFullPath);
			} else {
				for (MacroValidationInfo curMacro : macros) {
					// One line per macro: name, path and modified time as a long number, e.g.
					// "m1,macros/m1.sas,1700".
					String line = curMacro.getName() + "," + curMacro.getPath() + "," + Long.toString(curMacro.getModifiedDateTime());
					lines.add(line);
				}
				logger.debug("Writing " + Integer.toString(lines.size()) + " lines to macro file '" + macrosFullPath + "'.");
				writeLines(f, RemoteTaskConstants.UTF8, lines, "\n", false);
				filesCreated.add(macrosFullPath);
			}

			//
			// Write the node/macro link file
			//
			lines.clear();
			String linksFullPath = IOUtils.normalizePath(faRootPath + "/" + "fa.nodetomacros.csv");
			f = new File(linksFullPath);
			if (f.exists()) {
				logger.debug("Deleting old file '" + linksFullPath + "'");
				f.delete();
			}
			if (links.size() <= 0) {
				touch(new String[] { linksFullPath });
				filesCreated.add(linksFullPath);
			} else {
				for (NodeMacroValidationLink curLink : links) {
					Long nodeKey = new Long(curLink.getNodeKey());
					Long macroKey = new Long(curLink.getMacroKey());
					NodeValidationInfo theNode = keyToNode.get(nodeKey);
					MacroValidationInfo theMacro = keyToMacro.get(macroKey);
					// Each link must point at a node and macro read in the same pass; a key
					// missing from either map leaves a null here and the line cannot be built.
					String line = theNode.getPath() + "," + theMacro.getPath();
					lines.add(line);
				}
				logger.debug("Writing " + Integer.toString(lines.size()) + " lines to links file '" + linksFullPath + "'.");
				writeLines(f, RemoteTaskConstants.UTF8, lines, "\n", false);
				filesCreated.add(linksFullPath);
			}
		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
			throw t;
		} finally {
			if (conn != null) {
				conn.close();
			}
		}

		logger.debug("Done writing source code analysis CSV files to FA Id '" + faId + " under root '" + faRootPath + "'.");
	}

	/**
	 * Returns a list of messages that are <b>not</b> for nodes that have changed and adds the stored messages pointing to
	 * nodes that have changed to the msgsToDelete list.
	 * 
	 * @param allMsgs the list of messages in the database to get filtered
	 * @param nodePathsThatChanged paths of the nodes that have changed.
	 * @param msgsToDelete output list receiving the stored messages of nodes that have changed.
	 * @return list of node validation messages for nodes that have not changed.
	 */
	private static List<NodeValidationMessage> getMessagesToDeleteAndRemoveNodeMessagesForChangedNodes(
	        final List<NodeValidationMessage> allMsgs, final Set<String> nodePathsThatChanged,
	        final List<NodeValidationMessage> msgsToDelete) {

		final List<NodeValidationMessage> msgsExcludingChangedNodes = new ArrayList<NodeValidationMessage>();

		// With no changed nodes every message is kept; the returned list is a new list, not
		// allMsgs itself.
		if (nodePathsThatChanged == null || nodePathsThatChanged.size() <= 0) {
			logger.debug("No node validaton messages to delete and remove because list of nodes that changed is null or empty.");
			msgsExcludingChangedNodes.addAll(allMsgs);
			return msgsExcludingChangedNodes;
		}
		if (allMsgs == null || allMsgs.size() <= 0) {
			logger.debug("No node validaton messages to delete and remove because list of messages is null or empty.");
			return msgsExcludingChangedNodes;
		}

		logger.debug("Checking " + Integer.toString(allMsgs.size()) + " messages against " + Integer.toString(nodePathsThatChanged.size())
		        + " node paths to see if any should be deleted and removed.");
		for (NodeValidationMessage curMsg : allMsgs) {
			// Null entries are skipped and appear in neither output list.
			if (curMsg == null) {
				continue;
			}
			String msgNodePath = curMsg.getPath();
			if (nodePathsThatChanged.contains(msgNodePath)) {
				if (logger.isTraceEnabled()) {
					logger.trace("Excluding message '" + curMsg.getMessage() + "' from list of messages because the node pointed to by path '"
					        + msgNodePath + "' has changed.");
				}
				// A primary key of zero marks a message not yet saved, so it is dropped without
				// being queued for deletion.
				if (curMsg.getPrimaryKey() != 0) { // only messages already stored in the database get deleted
					if (logger.isTraceEnabled()) {
						logger.trace("Adding message '" + curMsg.getMessage()
								+ "' to the list of messages to be delted because the node pointed to by path '" + msgNodePath + "' has changed.");
					}
					msgsToDelete.add(curMsg);
				}
			} else {
				if (logger.isTraceEnabled()) {
					logger.trace("Retaining message '" + curMsg.getMessage() + "' because the node pointed to by path '" + msgNodePath
					        + "' has not changed.");
				}
				msgsExcludingChangedNodes.add(curMsg);
			}
		}

		logger.debug("Returning " + Integer.toString(msgsExcludingChangedNodes.size()) + " messages be cause their node paths have not changed.");
		logger.debug("Added " + Integer.toString(msgsToDelete.size()) + " messages to be deleted be cause their node paths have changed.");

		return msgsExcludingChangedNodes;
	}

	/**
	 * Processes deleted links in order to determine which links in the database should be retained and which should be
	 * considered deleted.
	 * 
	 * @param linksInDatabase links currently recorded in the database.
	 * @param deletedLinksNodeToMacroToLinkMap outer map key is node key, inner map key is macro key and value is the
	 *            link info. A pre-filled map of links to DELETE.
	 * @return The links that should be retained.
	 */
	private static List<NodeMacroValidationLink> removeDeletedLinks(final List<NodeMacroValidationLink> linksInDatabase,
	        final Map<Long, Map<Long, NodeMacroValidationLink>> deletedLinksNodeToMacroToLinkMap) {
		// Returns the input list itself, not a copy, when there is nothing to remove.
		if (linksInDatabase == null || linksInDatabase.size() <= 0 || deletedLinksNodeToMacroToLinkMap == null
		        || deletedLinksNodeToMacroToLinkMap.size() <= 0) {
			logger.debug("No node macro validation links to removed.");
			return linksInDatabase;
		}

		final List<NodeMacroValidationLink> out = new ArrayList<NodeMacroValidationLink>();

		for (NodeMacroValidationLink curLink : linksInDatabase) {
			if (curLink == null) {
				continue;
			}
			Long nodeKey = new Long(curLink.getNodeKey());
			Long macroKey = new Long(curLink.getMacroKey());
			// A link is removed only when both its node key and its macro key are present in the
			// deletion map.
			Map<Long, NodeMacroValidationLink> macroToLinkMap = deletedLinksNodeToMacroToLinkMap.get(nodeKey);
			if (macroToLinkMap == null) {
				out.add(curLink); // there's not any for the node key
				continue;
			}
			NodeMacroValidationLink deletedLink = macroToLinkMap.get(macroKey);
			if (deletedLink != null) {
				continue; // we have a delete record for that directly in the map
			}
			out.add(curLink);
		}

		return out;

	}

	/**
	 * Find all links that reference the given node or macro key.
	 * 
	 * @param keyIn key of the node or macro for which to find links.
	 * @param isNode true for a node key, false for a macro key.
	 * @param linksIn List of links to search.
	 * @param nodeKeyToMacroKeyToLinkOut map indexed by node key, then macro key, to which the matching links are added.
	 */
	private static void findAllNodeMacroValidationLinksForKey(final long keyIn, final boolean isNode,
	        final List<NodeMacroValidationLink> linksIn,
	        final Map<Long, Map<Long, NodeMacroValidationLink>> nodeKeyToMacroKeyToLinkOut) {

		// Nothing is returned early here; a null linksIn reaches the loop.
		if (linksIn == null || linksIn.size() < 0) {
			logger.debug("Node links to locate by key.");
		}

		for (NodeMacroValidationLink curLink : linksIn) {
			if (curLink == null) {
				continue;
			}
			boolean matched = false;
			if (isNode) {
				matched = curLink.getNodeKey() == keyIn;
			} else {
				matched = curLink.getMacroKey() == keyIn;
			}
			if (!matched) {
				continue;
			}
			Long nodeKey = new Long(curLink.getNodeKey());
			Long macroKey = new Long(curLink.getMacroKey());
			Map<Long, NodeMacroValidationLink> macroKeyToLink = nodeKeyToMacroKeyToLinkOut.get(nodeKey);
			// The inner map is created on first use, so the output map only gets node keys that
			// have at least one matching link.
			if (macroKeyToLink == null) { // no links have been added yet for this key
				macroKeyToLink = new HashMap<Long, NodeMacroValidationLink>();
				nodeKeyToMacroKeyToLinkOut.put(nodeKey, macroKeyToLink);
			}
			// An existing entry is kept, so the first link found for a node and macro pair wins.
			if (macroKeyToLink.containsKey(macroKey)) {
				continue; // we've already identified this link for deletion
			}

			macroKeyToLink.put(macroKey, curLink);
		}
	}

	/**
	 * Compares the source files of an FA with the nodes and macros recorded in the database and collects the nodes that
	 * were never run or have changed, the validation messages to add and the links to delete.
	 * 
	 * @param faId
	 * @param relativePathToModifiedMap key is the relative path, value holds in order: the modified time (Long) and
	 *            whether the file is a node (Boolean).
	 * @param nodesInDatabase
	 * @param macrosInDatabase
	 * @param linksInDatabase
	 * @param nodesThatHaveNotBeenRun
	 * @param nodesThatHaveChanged
	 * @param msgsToAddToDatebase
	 * @param linksToBeDeleted
	 */
	private static void syncNodeOrMacroFilesWithDatabase(final String faId, final Map<String, Object[]> relativePathToModifiedMap,
	        final List<NodeValidationInfo> nodesInDatabase, final List<MacroValidationInfo> macrosInDatabase,
	        final List<NodeMacroValidationLink> linksInDatabase, final List<NodeValidationInfo> nodesThatHaveNotBeenRun,
	        final Map<Long, NodeValidationInfo> nodesThatHaveChanged, final List<NodeValidationMessage> msgsToAddToDatebase,
	        final Map<Long, Map<Long, NodeMacroValidationLink>> linksToBeDeleted) {

		if (relativePathToModifiedMap == null || relativePathToModifiedMap.size() <= 0) {
			String msg = "No nodes or macros to synchronize with the database.";
			logger.debug(msg);
			return;
		}

		// Nodes and macros share one lookup by path; if a path is in both lists the macro entry
		// replaces the node entry.
		Map<String, SourceValidationInfo> pathsInDatabase = new HashMap<String, SourceValidationInfo>();
		for (NodeValidationInfo curNodeInfo : nodesInDatabase) {
			pathsInDatabase.put(curNodeInfo.getPath(), curNodeInfo);
		}
		for (MacroValidationInfo curMacroInfo : macrosInDatabase) {
			pathsInDatabase.put(curMacroInfo.getPath(), curMacroInfo);
		}
		Object[] tmp = null;
		for (String curSrcPath : relativePathToModifiedMap.keySet()) {
			tmp = relativePathToModifiedMap.get(curSrcPath);
			// Each value must hold a Long modified time at index 0 and a Boolean node flag at
			// index 1, or these casts fail.
			long fileModified = ((Long) tmp[0]).longValue();
			boolean isNode = ((Boolean) tmp[1]).booleanValue();
			if (!pathsInDatabase.containsKey(curSrcPath)) {
				// A macro on disk that is not yet recorded is ignored; only unrecorded nodes are
				// reported as never run.
				if (!isNode) { // explicitly skip non-nodes here
					continue;
				}
				// Node was never run
				if (logger.isTraceEnabled()) {
					logger.trace("Node '" + curSrcPath + " has never been run for FA Id '" + faId + "'.");
				}
				// Key 0 marks the node as not yet stored; adding it to nodesInDatabase lets the
				// caller persist it with the others.
				NodeValidationInfo newNode = new NodeValidationInfo(0L, faId, curSrcPath, 0, fileModified);
				nodesThatHaveNotBeenRun.add(newNode);
				nodesInDatabase.add(newNode); // not in the database yet, so add it to the in-memory list
				// record error messages
				String introMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeIsInvalidDueTo.fmt.txt", curSrcPath);
				// Each invalid node gets two messages, an intro with sequence 1 and the reason
				// with sequence 2.
				NodeValidationMessage newMsg = new NodeValidationMessage(0L, faId, curSrcPath, introMsg, 1);
				msgsToAddToDatebase.add(newMsg);
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeNeverRun.fmt.txt", new Object[] { curSrcPath, faId });
				newMsg = new NodeValidationMessage(0L, faId, curSrcPath, msg, 2);
				msgsToAddToDatebase.add(newMsg);
				continue;
			}

			SourceValidationInfo theSource = pathsInDatabase.get(curSrcPath);
			long recordedModified = theSource.getModifiedDateTime();
			// Only a strictly later file time counts as a change; equal or older times leave the
			// record alone.
			boolean newer = recordedModified < fileModified;

			// Keep track of change information to be saved to database operations
			Long sourceKey = new Long(theSource.getPrimaryKey());
			// The changed map is keyed by primary key, so a record already handled is not
			// processed twice.
			if (nodesThatHaveChanged.containsKey(sourceKey)) {
				continue; // we've already handled this path as a recorded node or macro
			}
			if (newer) {
				// The new time is stored on the record for both nodes and macros, but only nodes
				// get status 3, link deletions and messages.
				theSource.setModifiedDateTime(fileModified);
				if (isNode) {
					NodeValidationInfo theNode = (NodeValidationInfo) theSource;
					theNode.setStatus(3);
					nodesThatHaveChanged.put(new Long(theNode.getPrimaryKey()), theNode);
					// record all links of this node for deletion
					findAllNodeMacroValidationLinksForKey(theNode.getPrimaryKey(), true, linksInDatabase, linksToBeDeleted);
					// record error messages
					String introMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeIsInvalidDueTo.fmt.txt", curSrcPath);
					NodeValidationMessage newMsg = new NodeValidationMessage(0L, faId, curSrcPath, introMsg, 1);
					msgsToAddToDatebase.add(newMsg);
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeChangedSinceRun.fmt.txt", new Object[] {
				        curSrcPath, faId});
					newMsg = new NodeValidationMessage(0L, faId, curSrcPath, msg, 2);
					msgsToAddToDatebase.add(newMsg);
				}
			} // *** END of if(newer) block

			if (logger.isTraceEnabled()) {
				if (newer) {
					logger.trace("Path '" + curSrcPath + "' is newer then modified recorded in the database.");
				} else {
					logger.trace("Node '" + curSrcPath + "' is already recorded in the database.");
				}
			}
		} // *** END of relativePathToModifiedMap for loop

	}

    /**
     * Brings the stored source code analysis rows for one FA in line with the node and macro files
     * in srcToModified, whose keys are paths relative to faRootPath and whose values are modified
     * times. Returns the messages for nodes that failed validation; an empty list means the FA is
     * treated as valid by the export.
     */
    private static List<String> updateSourceCodeAnalysisDatabase(final String faRootPath, final String faId,
            Map<String, Long> srcToModified) throws IllegalArgumentException, SQLException {
        List<String> invalidNodeMessages = new ArrayList<String>();

        int nRowsChanged = 0;
        logger.debug("Checking for changes to source code analysis results.");

        if (faRootPath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFARootPath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (faId == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.faIdIsNull.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        // Only files under source/sas/nodes and source/sas/ucmacros take part. The +1 lengths
        // strip the prefix and the following separator, so with a node root of 18 characters,
        // "<root>/a/b.sas" yields "a/b.sas".
        final String nodeStartPath = IOUtils.normalizePath(faRootPath + "/source/sas/nodes");
        int nodePathLenPlusOne = nodeStartPath.length() + 1;
        final String macroStartPath = IOUtils.normalizePath(faRootPath + "/source/sas/ucmacros");
        int macroPathLenPlusOne = macroStartPath.length() + 1;

        Map<String, Object[]> relativePathsMap = new HashMap<String, Object[]>();
        for (String curPath : srcToModified.keySet()) {
            // A null key from the map of collected files is ignored rather than turned into the
            // path "<root>/null".
            if (curPath == null) {
                continue;
            }

            final Long modifiedTime = srcToModified.get(curPath);

            final String fullPath = IOUtils.normalizePath(faRootPath + "/" + curPath);
            if (fullPath.startsWith(nodeStartPath)) {
                logger.debug("Checking SAS node file '" + fullPath + "'.");
                final String relativeNodePath = fullPath.substring(nodePathLenPlusOne);

                // Each entry holds {modified time, isNode}: true marks a node file and false a
                // macro file. The sync step depends on this two-slot layout.
                relativePathsMap.put(relativeNodePath, new Object[] { modifiedTime, new Boolean(true) });
            } else if (fullPath.startsWith(macroStartPath)) {
                logger.debug("Checking SAS macro file '" + fullPath + "'.");
                final String relativeMacroPath = fullPath.substring(macroPathLenPlusOne);

                relativePathsMap.put(relativeMacroPath, new Object[] { modifiedTime, new Boolean(false) });
            } else {
                logger.debug("Skipping SAS source file '" + curPath + "' because it is not a node or macro.");
            }
        }

        // With no nodes or macros there is nothing to compare, so no connection is opened and the
        // FA counts as valid.
        if (relativePathsMap.size() <= 0) {
            logger.debug("No nodes or macros found in FA Id '" + faId + "' under root '" + faRootPath
                    + "'. Nothing to update.");
            return invalidNodeMessages;
        }

        Connection conn = null;
        List<MacroValidationInfo> macrosInDatabase = null;

        try {
            List<NodeValidationMessage> msgsInDatabase = null;
            List<NodeValidationInfo> nodesInDatabase = null;
            List<NodeMacroValidationLink> linksInDatabase = null;

            // Everything below runs in one transaction, which is committed only after every delete
            // and save has succeeded. If any step throws, the finally block closes the connection
            // without committing.
            conn = ConnectionHelper.getTransactionalConnection(false);

            //
            // Get everything we need to update the database.
            //
            msgsInDatabase = SourceCodeAnalysisManager.getNodeValidationMessages(conn, faId, null);
            // Each query passes null as its third argument, and the results are then treated as
            // every row for this FA.
            nodesInDatabase = SourceCodeAnalysisManager.getNodeValidationInformation(conn, faId, null);
            macrosInDatabase = SourceCodeAnalysisManager.getMacroValidationInformation(conn, faId, null);
            linksInDatabase = SourceCodeAnalysisManager.getNodeMacroValidationLinks(conn, faId, null);

            //
            // Map the node paths in the database to their information.
            //
            Map<String, NodeValidationInfo> nodePathsInDatabase = new HashMap<String, NodeValidationInfo>();
            for (final NodeValidationInfo curNodeInfo : nodesInDatabase) {
                nodePathsInDatabase.put(curNodeInfo.getPath(), curNodeInfo);
            }

            //
            // Compare the node and macro files with the database.
            //
            List<NodeValidationInfo> nodesThatHaveNotBeenRun = new ArrayList<NodeValidationInfo>();
            Map<Long, NodeValidationInfo> nodesThatHaveChanged = new HashMap<Long, NodeValidationInfo>();
            Map<Long, Map<Long, NodeMacroValidationLink>> linksToBeDeleted = new HashMap<Long, Map<Long, NodeMacroValidationLink>>();
            List<NodeValidationMessage> msgsToAddToDatebase = new ArrayList<NodeValidationMessage>();
            // Fills the four output collections that are passed in. New nodes go to
            // nodesThatHaveNotBeenRun, changed nodes are keyed by their database key in
            // nodesThatHaveChanged, and stale links are keyed by node key and then macro key.
            syncNodeOrMacroFilesWithDatabase(faId, relativePathsMap, nodesInDatabase, macrosInDatabase,
                    linksInDatabase, nodesThatHaveNotBeenRun, nodesThatHaveChanged, msgsToAddToDatebase,
                    linksToBeDeleted);

            if (nodesThatHaveNotBeenRun.size() > 0) {
                SourceCodeAnalysisManager.saveNodeValidationInformation(conn, nodesThatHaveNotBeenRun);
            }
            if (nodesThatHaveChanged.size() > 0) {
                SourceCodeAnalysisManager.saveNodeValidationInformation(conn, nodesThatHaveChanged.values());
            }

            //
            // Collect the paths of the changed nodes, whose messages in the database are
            // no longer valid.
            //
            Set<String> changedNodePaths = new HashSet<String>();
            // The stored messages of changed nodes are out of date. Their paths drive the delete
            // and keep split further down, so this set has to be built before that split.
            for (final NodeValidationInfo curNode : nodesThatHaveChanged.values()) {
                if (curNode == null || curNode.getPath() == null) {
                    continue;
                }

                changedNodePaths.add(curNode.getPath());
            }

            // The stale links are flattened into one list, deleted in a single call, and then
            // dropped from the in-memory list so that linksInDatabase matches the database again.
            if (linksToBeDeleted.size() > 0) {
                List<NodeMacroValidationLink> deleteLinks = new ArrayList<NodeMacroValidationLink>();
                for (final Long nodeKey : linksToBeDeleted.keySet()) {
                    final Map<Long, NodeMacroValidationLink> macroToLinkMap = linksToBeDeleted.get(nodeKey);
                    if (macroToLinkMap == null) {
                        continue;
                    }

                    for (final NodeMacroValidationLink curLink : macroToLinkMap.values()) {
                        if (curLink == null) {
                            continue;
                        }

                        deleteLinks.add(curLink);
                    }
                }

                SourceCodeAnalysisManager.deleteNodeMacroValidationLinks(conn, deleteLinks);

                // The returned list replaces the old one.
                linksInDatabase = removeDeletedLinks(linksInDatabase, linksToBeDeleted);
            }

            //
            // Split the messages in the database into the ones to delete and the ones to
            // keep.
            //
            List<NodeValidationMessage> msgsToDelete = new ArrayList<NodeValidationMessage>();
            // Messages of changed nodes go into msgsToDelete. Every other stored message is
            // returned and is still reported as a current failure.
            List<NodeValidationMessage> msgsToKeep = getMessagesToDeleteAndRemoveNodeMessagesForChangedNodes(msgsInDatabase,
                    changedNodePaths, msgsToDelete);
            // Safe to clear at this point because msgsToKeep is a separate list returned by the
            // split.
            msgsInDatabase.clear();
            if (msgsToDelete.size() > 0) {
                SourceCodeAnalysisManager.deleteNodeValidationMessages(conn, msgsToDelete);
            }
            if (msgsToAddToDatebase.size() > 0) {
                SourceCodeAnalysisManager.saveNodeValidationMessages(conn, msgsToAddToDatebase);
            }

            // Commit, then close and null the connection so the finally block does not close it a
            // second time.
            if (conn != null) {
                conn.commit();
                conn.close();
                conn = null;
            }

            msgsInDatabase.clear();

            // The returned failures are the surviving stored messages followed by the new
            // messages. Any entry at all marks the FA as invalid.
            for (final NodeValidationMessage curMsg : msgsToKeep) {
                invalidNodeMessages.add(curMsg.getMessage());
            }

            for (final NodeValidationMessage curMsg : msgsToAddToDatebase) {
                invalidNodeMessages.add(curMsg.getMessage());
            }
        } finally {
            if (conn != null) {
                conn.close();
                conn = null;
            }
        }

        // nRowsChanged is never incremented, so this log line always reports 0.
        logger.debug("Done checking for changes to source code analysis results, " + Integer.toString(nRowsChanged)
                + " rows updated.");

        return invalidNodeMessages;
    }

    /**
     * Import a Federated Area .zip file. Can also import the CPORT data sets, register
     * the federated area in the OMR and add it to the system properties.
     *
     * @param srcZipFilePath
     *            the path to the .zip file
     * @param faId
     *            the federated area id
     * @param destFolderPath
     *            the destination folder
     * @param clearDestFolder
     *            true to clear the destination folder first
     * @param allowInvalidImports
     *            true to allow imports of invalid Federated Areas.
     * @param deleteCPortFiles
     *            true to delete the cport files after they are used.
     * @param addToOMR
     *            register the federated area in the OMR.
     * @param addToSystemProperties
     *            add the Federated Area to the system properties using
     *            {@link System#setProperty(String, String)}.
     * @return the number of files imported
     * @throws IllegalArgumentException
     *             thrown for invalid arguments
     * @throws FederatedAreaImportException
     *             wrapper exception for any problems importing
     */
    public static int importFederatedArea(final String srcZipFilePath, final String faId, final String destFolderPath,
            final boolean clearDestFolder, final boolean allowInvalidImports, boolean deleteCPortFiles,
            final boolean addToOMR, final boolean addToSystemProperties) throws IllegalArgumentException,
            FederatedAreaImportException {
        if (srcZipFilePath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullZipFilePath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (faId == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.faIdIsNull.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (destFolderPath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullRootPath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        // The OMR registration code is generated before anything is unpacked. A failure here
        // therefore leaves the destination folder untouched.
        List<String> addFaToOMRCode = null;
        if (addToOMR) {
            try {
                addFaToOMRCode = new ArrayList<String>();
                SASHelper.getCodeRegisterFederatedAreaInOMR(faId, destFolderPath, addFaToOMRCode);
            } catch (final FederatedAreaImportException e) {
                logger.error(e.getMessage(), e);
                throw e;
            }
        }

        int nFromZipFile = 0;
        try {
            // A negative return value is an error code, not a file count. Each code is mapped to a
            // localized exception below, and any other negative value falls through to the default
            // case and is treated as success.
            nFromZipFile = createFolderFromZipFile(srcZipFilePath, destFolderPath, clearDestFolder, allowInvalidImports);
            if (nFromZipFile < 0) {
                Throwable t = null;
                String msg = null;

                switch (nFromZipFile) {
                case -1:
                    msg = ServerLocaleHelper.getMessage("irm.server.error.nullZipFilePath.txt");
                    t = new IllegalArgumentException(msg);
                    break;
                case -2:
                    msg = ServerLocaleHelper.getMessage("irm.server.error.nullRootPath.txt");
                    t = new IllegalArgumentException(msg);
                    break;
                case -3:
                    msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.zipFileCannotBeRead.fmt.txt",
                            srcZipFilePath);
                    t = new IOException(msg);
                    break;
                case -4:
                    msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.zipFileIOException.fmt.txt",
                            new String[] { destFolderPath, srcZipFilePath });
                    t = new IOException(msg);
                    break;
                case -5:
                    msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.zipFileThrowable.fmt.txt",
                            new String[] { destFolderPath, srcZipFilePath });
                    t = new Exception(msg);
                    break;
                case -6:
                    msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.zipFileConflict.fmt.txt",
                            srcZipFilePath);
                    t = new IllegalStateException(msg);
                    break;
                default:
                    break;
                }

                if (t != null) {
                    throw t;
                }
            }
        } catch (final Throwable e) {
            final FederatedAreaImportException ime = new FederatedAreaImportException(e.getMessage(), e, null);
            logger.error(ime.getMessage(), ime);
            throw ime;
        }

        String[] logLines = null;

        final Set<String> sasDataFiles = new HashSet<String>();
        // Finds the CPORT files in the unpacked folder. The final argument is false, so existing
        // files are not deleted, unlike in the export.
        FileUtils.getAllSASFiles(destFolderPath, sasDataFiles, null, false);
        List<String> cportFiles = null;

        // An SAS session is borrowed only when there is CPORT data to import or OMR code to run.
        if (sasDataFiles.size() > 0 || (addFaToOMRCode != null && addFaToOMRCode.size() > 0)) {
            final List<String> sasCode = new ArrayList<String>();

            MvaExecutionProviderInterface provider = null;
            MvaExecutionInterface mvaExecutor = null;
            Thread thisThread = Thread.currentThread();

            try {
                provider = MvaExecutionProviderFactory.getMvaExecutionProviderInterface();
                // The borrowed executor must be returned in the finally block whether the work
                // succeeds or fails.
                mvaExecutor = provider.borrowMvaExecutionProvider(1, "localhost", thisThread);

                //
                // A placeholder task is needed to run the code.
                //
                final MvaTask fakeTask = new MvaTask("_2_3_4_", "Cport Task", new HashSet(), new HashSet(),
                        "doesnotmatter.sas");

                if (sasDataFiles.size() > 0) {
                    // Fills sasCode with the import statements and returns the CPORT files they
                    // read. Those are the files deleted afterwards when deleteCPortFiles is true.
                    cportFiles = SASHelper.getSASCImportCode(sasDataFiles, sasCode);
                    logger.debug("Running code to create data sets from " + Integer.toString(cportFiles.size())
                            + " CPORT file(s).");

                    final String[] theCode = sasCode.toArray(new String[sasCode.size()]);
                    logLines = mvaExecutor.executeSASCode(theCode, fakeTask, null);

                    // Errors in the SAS log are checked right away, so a failed import stops the
                    // run before the OMR registration.
                    SASHelper.checkLogForErrors(fakeTask, logLines);
                }

                // addFaToOMRCode is non-null whenever addToOMR is true, because it was created at
                // the start of the method.
                if (addToOMR) {
                    logger.debug("Adding FA Id='" + faId + "' with value '" + destFolderPath + "' to OMR.");

                    final String[] theCode = addFaToOMRCode.toArray(new String[addFaToOMRCode.size()]);
                    logLines = mvaExecutor.executeSASCode(theCode, fakeTask, null);

                    SASHelper.checkLogForErrors(fakeTask, logLines);
                }
            } catch (final Throwable t) {
                //
                // Keep the CPort files after an error.
                //
                deleteCPortFiles = false;

                final FederatedAreaImportException ie = new FederatedAreaImportException(t, logLines);
                logger.error(ie.getMessage(), t);
                throw ie;
            } finally {
                try {
                    if (mvaExecutor != null) {
                        provider.returnMvaExecutionProvider(mvaExecutor, thisThread);
                    }
                } catch (final MvaExecutionException e) {
                    final FederatedAreaImportException ie = new FederatedAreaImportException(e, logLines);
                    logger.error(ie.getMessage(), ie);
                    throw ie;
                } finally {
                    // This runs even if returning the executor fails. cportFiles is still null
                    // when there was no CPORT data.
                    if (deleteCPortFiles) {
                        FileUtils.deleteQuietly(cportFiles);
                    }
                }
            }
        }

        // The system property is set only after every earlier step has succeeded, so a failed
        // import never publishes the FA path.
        if (addToSystemProperties) {
            logger.debug("Adding FA Id='" + faId + "' with value '" + destFolderPath + "' to system properties.");
            // The key is this fixed prefix followed by the faId.
            System.setProperty("com.ralnoro.solutions.risk.irm.fa." + faId, destFolderPath);
        }

        // On success this is the count returned by the unzip step.
        return nFromZipFile;
    }

    /**
     * Export a Federated Area to a zip file.
     *
     * @param faRootPath
     *            the path to the root of the Federated Area
     * @param faId
     *            the Id of the Federated area
     * @param zipFilePath
     *            the path to the .zip file to create
     * @param thisGuid
     *            the global unique identifier of this federated area
     * @param requiredGuids
     *            a list of required GUIDS
     * @param includeSASDataSets
     *            if true then include the SAS data sets in the zip file. If false then
     *            generate CPORT files from them.
     * @param includeSCA
     *            include source code analysis results
     * @return the number of files exported
     * @throws IllegalArgumentException
     *             thrown for invalid arguments
     * @throws FederatedAreaExportException
     *             wrapper exception for any problems exporting
     */
    public static int exportFederatedArea(final String faRootPath, final String faId, final String zipFilePath,
            final String thisGuid, final List<String> requiredGuids, final boolean includeSASDataSets,
            final boolean includeSCA) throws IllegalArgumentException, FederatedAreaExportException {
        String[] logLines = null;
        List<String> cportFiles = null;
        // This list collects the marker and CPORT files written into the FA folder only for
        // packaging. They are deleted once the zip has been built.
        List<String> filesToCleanupAfterExport = new ArrayList<String>();

        if (faRootPath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFARootPath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (faId == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.faIdIsNull.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (zipFilePath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullZipFilePath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.exportingFA.fmt.txt", new Object[] {
                faId, faRootPath, zipFilePath });
        logger.info(msg);

        final Set<String> dataFiles = new HashSet<String>();
        final Map<String, Long> srcToModified = new HashMap<String, Long>();

        //
        // Collect the SAS files and always delete any previous cport files.
        //
        FileUtils.getAllSASFiles(faRootPath, dataFiles, srcToModified, true);

        try {
            //
            // Write the GUID file
            //
            if (thisGuid != null) {
                // Write the file, it may or may not exist
                final String guidPath = IOUtils.normalizePath(faRootPath + "/" + "fa.guid.txt");
                logger.debug("Writing GUID '" + thisGuid + "' to file '" + guidPath + "'.");
                final File guidFile = new File(guidPath);
                FileUtils.writeStringToFile(guidFile, thisGuid, RemoteTaskConstants.UTF8);

                filesToCleanupAfterExport.add(guidPath);
            }

            //
            // Write the required GUIDs file
            //
            if ((requiredGuids != null) && (requiredGuids.size() > 0)) {
                // Write the file, it may or may not exist
                final String requiredGuidPath = IOUtils.normalizePath(faRootPath + "/" + "fa.guid.required.txt");
                logger.debug("Writing required GUID file '" + requiredGuidPath + "'.");
                final File requiredGuidFile = new File(requiredGuidPath);
                FileUtils.writeLines(requiredGuidFile, RemoteTaskConstants.UTF8, requiredGuids, "\n", false);

                filesToCleanupAfterExport.add(requiredGuidPath);
            }
        } catch (final IOException e) {
            // The message names thisGuid even when it was the required GUIDs file that failed to
            // write.
            msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.guidWriteError.fmt.txt", thisGuid);
            logLines = new String[] { msg, e.getMessage() };

            final FederatedAreaExportException fe = new FederatedAreaExportException(e, logLines);
            logger.error(fe.getMessage(), fe);
            throw fe;
        }

        //
        // Code analysis results.
        //
        try {
            // When includeSCA is false the list is empty, so the FA is always marked as valid.
            final List<String> nodeFailureMessages = includeSCA ? FileUtils.updateSourceCodeAnalysisDatabase(
                    faRootPath, faId, srcToModified) : new ArrayList<String>();

            final boolean faIsValid = nodeFailureMessages.size() <= 0;

            final String fullValidFilePath = IOUtils.normalizePath(faRootPath + "/" + "fa.valid.txt");
            final String fullInvalidFilePath = IOUtils.normalizePath(faRootPath + "/" + "fa.invalid.txt");

            final List<String> deletePreviousFiles = new ArrayList<String>();
            deletePreviousFiles.add(fullValidFilePath);
            deletePreviousFiles.add(fullInvalidFilePath);
            // Both markers are removed first, so that only one of fa.valid.txt and fa.invalid.txt
            // is present in the zip.
            FileUtils.deleteQuietly(deletePreviousFiles);

            if (faIsValid) {
                filesToCleanupAfterExport.add(fullValidFilePath);

                FileUtils.touch(new String[] { fullValidFilePath });
            } else {
                filesToCleanupAfterExport.add(fullInvalidFilePath);

                // fa.invalid.txt lists one failure message per line.
                FileUtils.writeLines(new File(fullInvalidFilePath), RemoteTaskConstants.UTF8, nodeFailureMessages,
                        "\n", false);
            }

            //
            // Write the Source Code Analysis results.
            //
            if (includeSCA) {
                FileUtils.writeSourceCodeValidationFiles(faId, faRootPath, filesToCleanupAfterExport);
            }
        } catch (final Exception e) {
            msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeSyncFailed.fmt.txt", new Object[] {
                    faId, faRootPath });
            logLines = new String[] { msg, e.getMessage() };

            final FederatedAreaExportException fe = new FederatedAreaExportException(e, logLines);
            logger.error(fe.getMessage(), fe);
            throw fe;
        }

        MvaExecutionProviderInterface provider = null;
        MvaExecutionInterface mvaExecutor = null;
        Thread thisThread = Thread.currentThread();

        // When the data sets go into the zip as they are, no CPORT files are generated and no SAS
        // session is borrowed.
        if (!includeSASDataSets) {
            try {
                if (dataFiles.size() > 0) {
                    logger.debug("Generating CPORT code for " + Integer.toString(dataFiles.size()) + " SAS data file(s)");
                    final List<String> sasCode = new ArrayList<String>();
                    // Fills sasCode with the CPORT statements and returns the paths of the files
                    // they create. Those files are packed into the zip and deleted afterwards.
                    cportFiles = SASHelper.getSASCportCode(dataFiles, sasCode);
                    logger.debug("Running code to create " + Integer.toString(cportFiles.size())
                            + " CPORT files from " + Integer.toString(dataFiles.size()) + " SAS data file(s).");

                    provider = MvaExecutionProviderFactory.getMvaExecutionProviderInterface();
                    mvaExecutor = provider.borrowMvaExecutionProvider(1, "localhost", thisThread);

                    //
                    // A placeholder task is needed to run the code.
                    //
                    final MvaTask fakeTask = new MvaTask("_2_3_4_", "Cport Task", new HashSet(), new HashSet(),
                            "doesnotmatter.sas");

                    final String[] theCode = sasCode.toArray(new String[sasCode.size()]);
                    logLines = mvaExecutor.executeSASCode(theCode, fakeTask, null);

                    SASHelper.checkLogForErrors(fakeTask, logLines);
                }
            } catch (final Throwable t) {
                final FederatedAreaExportException fe = new FederatedAreaExportException(t, logLines);
                logger.error(fe.getMessage(), fe);
                throw fe;
            } finally {
                try {
                    if (mvaExecutor != null) {
                        // provider is non-null whenever mvaExecutor is, because both are set
                        // together above.
                        provider.returnMvaExecutionProvider(mvaExecutor, thisThread);
                    }
                } catch (final MvaExecutionException e) {
                    final FederatedAreaExportException fe = new FederatedAreaExportException(e, logLines);
                    logger.error(fe.getMessage(), fe);
                    throw fe;
                }
            }
        }

        int nFilesInZip = 0;
        final int compressionLevel = FileUtils.getZipCompressionLevel();
        try {
            logger.debug("Creating zip file '" + zipFilePath + "' from federated area '" + faRootPath + "'.");
            // includeSASDataSets is passed on to the zip step, which uses it to choose between the
            // data sets themselves and their CPORT files.
            nFilesInZip = FileUtils.createZipFileFromFolder(faRootPath, zipFilePath, includeSASDataSets,
                    compressionLevel);
            logger.debug("Zip file '" + zipFilePath + "' created with a total of " + Integer.toString(nFilesInZip)
                    + " entries.");
        } catch (final Throwable t) {
            logger.error(t.getMessage(), t);
            // On a failure only the CPORT files are deleted before the error is rethrown. The GUID
            // and marker files stay in the FA folder.
            if ((cportFiles != null) && (cportFiles.size() > 0)) {
                FileUtils.deleteQuietly(cportFiles);
            }

            throw t;
        } finally {
            // On success the CPORT files join the other intermediate files and are deleted
            // together with them.
            if ((cportFiles != null) && (cportFiles.size() > 0)) {
                filesToCleanupAfterExport.addAll(cportFiles);
            }
        }

        if (filesToCleanupAfterExport.size() > 0) {
            logger.debug("Cleaning up " + Integer.toString(filesToCleanupAfterExport.size()) + " intermediate file(s).");
            FileUtils.deleteQuietly(filesToCleanupAfterExport);
        }

        msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.doneExportingFA.fmt.txt", new Object[] { faId,
                faRootPath, zipFilePath, new Integer(nFilesInZip) });
        logger.info(msg);

        return nFilesInZip;
    }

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
				int out = (result == null ? 0 : result.intValue());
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
				out = (result == null ? 0 : result.intValue());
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
			mostRecent = (obj == null ? 0L : obj.longValue());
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
