package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.SASFileOrFolderFilter;
import com.ralnoro.solutions.risk.irm.server.io.remote.FileRemote;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.NodeValidationException;
import com.ralnoro.solutions.risk.irm.server.task.TaskConstants;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads the JOBSPLIT source code analysis of a node's run and checks it against the task's
 * declared inputs and outputs. It then records the node status, its messages and the macros it
 * used.
 */
public class SourceCodeAnalysisManager {
	
	private static final Logger logger = LogManager.getLogger(SourceCodeAnalysisManager.class);
	
	/**
	 * Some other type of line
	 */
	private static final int OTHER_SCA_TYPE = 0;

	/**
	 * A list of libraries to ignore
	 */
	private static final String[] _librariesToIgnore = {"WORK", "SASUSER", "SASHELP", "IRMHELP"};

	/**
	 * This is the prefix signature for a library
	 */
	private static final String LIBRARY_SCA_TAG = "/* JOBSPLIT: LIBNAME";

	/**
	 * Used to indicate that the source code analysis file line was a type of
	 * library specification.
	 */
	private static final int LIBRARY_SCA_TYPE = 1;
	
	/**
	 * This is the prefix signature for a data set
	 */
	private static final String DATASET_SCA_TAG = "/* JOBSPLIT: DATASET";

	/**
	 * Used to indicate that the source code analysis file line was a type of
	 * data set specification.
	 */
	private static final int DATASET_SCA_TYPE = 2;

	/**
	 * This signature ends a source code analysis entry
	 */
	private static final String LINE_END_TAG = " */";

	/**
	 * This signature is seen when a macro is seen
	 */
	private static final String CATALOG_WORK_MACRO_SCA_TAG = "/* JOBSPLIT: CATALOG INPUT WORK.SASMAC1.";

	/**
	 * Used to indicate that a macro reference has been seen
	 */
	private static final int CATALOG_SCA_TYPE = 3;

	/**
	 * This is a specific SCA tag that is seen for concatenated
	 * libraries
	 */
	private static final String CONCATMEM_SCA_TAG = "/* JOBSPLIT: CONCATMEM";

	/**
	 * This value is used to signify a concatmem type SCA line.
	 */
	private static final int CONCATMEM_SCA_TYPE = 4;

	/**
	 * The SCA beginning tag for files.
	 */
	private static final String FILE_SCA_TAG = "/* JOBSPLIT: FILE";

	/**
	 * The SCA code type for file analysis lines.
	 */
	private static final int FILE_SCA_TYPE = 5;
	
	/**
	 * The base engine constant.
	 */
	private static final String DEFAULT_ENGINE = "BASE";

	/**
	 * The dataset type for data sets in the SCA file.
	 */
	private static final String DATASET_TYPE_DATA = "DATA";

	/**
	 * The dataset type for index files.
	 */
	private static final String DATASET_TYPE_INDEX = "INDEX";
	
	/**
	 * The extensions of SAS code files searched for macros.
	 */
	private static Set<String> SAS_CODE_FILES_EXT = new HashSet<String>();
	static {
		SAS_CODE_FILES_EXT.add("sas");
	}

	/**
	 * This variable contains the pass number when processing for library levels.
	 */
	private static final int LIBRARY_PASS = 0;
	
	/**
	 * This variable contains the pass number when processing for
	 * concatenated library names.
	 */
	private static final int CONCATMEM_PASS = 1;
	
	/**
	 * Indicates that all SCA line levels should be considered.
	 */
	private static final int ALLOTHERS_PASS = 2;
	
	/**
	 * We process the SCA lines 3 times. The first time we act on native
	 * library lines, the second on concatenated library lines, and the last
	 * on all other types.
	 */
	private static final int TOTAL_PASSES = 3;

	/**
	 * This is the system property that must be set in order to get SQL values output
	 * for debugging.
	 */
	private static final String SHOW_VALUES_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.sca.showsqlvalues";
	
	/**
	 * This is a list of extensions that are ignored when source code analysis is processed.
	 */
	private static final String[] _ignoreExts = {"sas7bdat", "sas7bndx", "sas", "url", "sca"};

	/**
	 * Indicates that SQL values should be printed when debugging
	 */
	private static Boolean _showSqlValues = null;

	/**
	 * Used to lock the database to prevent multiple user threads from simultaneously editing
	 * SCA information.
	 */
	private static final Object _scaDBLock = new Object();

	/**
	 * Indicates that SQL values should be printed when debugging. To enable turn on the
	 * property value by specifying the runtime property {@value #SHOW_VALUES_PROP} with
	 * a value of true.
	 */
	private static boolean 
	getShowSQLValues () {
		
		// Only print SQL values if debug is enabled
		if (!logger.isDebugEnabled()) return false;
		// The parsed setting is cached after the first read, so later changes to the system
		// property have no effect. The cache is skipped while debug is off, so the property is
		// read only once debug is enabled.
		if (_showSqlValues != null) return _showSqlValues;
		
		String s = System.getProperty(SHOW_VALUES_PROP);
		if (s == null) {
			// Don't show
			_showSqlValues = new Boolean(false);
		} else if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("t") || s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("y")) {
			_showSqlValues = new Boolean(true);
		} else {
			_showSqlValues = new Boolean(false);
		}
	
		return _showSqlValues;
	}

	private static void 
	logSQLException (
		SQLException e) {
		// Many drivers chain the cause of a batch failure. Only the first chained exception is
		// logged, not the whole chain.
		logger.error(e.getMessage(), e);
		
		// Stay on the look out
		SQLException next = e.getNextException(); 
		if (next != null) {
			logger.error(next.getMessage(), next);
		}
	}

	/**
	 * This method determines the source code analysis file line type in a
	 * line-by-line basis.
	 * 
	 * @param lineIn The line in the source code analysis file.
	 * @return If the line is a SCA type, the types are:
	 * 
	 * 	{@link #LIBRARY_SCA_TYPE}
	 *  {@link #DATASET_SCA_TYPE}
	 *  {@link #CATALOG_SCA_TYPE}
	 *  {@link #CONCATMEM_SCA_TYPE}
	 *  {@link #FILE_SCA_TYPE}
	 *  {@link #OTHER_SCA_TYPE}
	 */
	private static int
	getSCALineType (
		String lineIn) {
		
		// The tags are tested in a fixed order and the first match wins. A line holding more than
		// one tag is classified by the earliest check, so LIBNAME beats DATASET, DATASET beats
		// CONCATMEM, and so on.
		if (lineIn == null) return OTHER_SCA_TYPE;
		
		int idx = lineIn.indexOf(LIBRARY_SCA_TAG);
		if (idx >= 0) {
			logger.trace("Line '" + lineIn + "' is type 'LIBRARY'.");
			return LIBRARY_SCA_TYPE;
		}
		
		idx = lineIn.indexOf(DATASET_SCA_TAG);
		if (idx >= 0) {
			logger.trace("Line '" + lineIn + "' is type 'DATASET'.");
			return DATASET_SCA_TYPE;
		}		
		
		idx = lineIn.indexOf(CONCATMEM_SCA_TAG);
		if (idx >= 0) {
			logger.trace("Line '" + lineIn + "' is type 'CONCATMEM'.");
			return CONCATMEM_SCA_TYPE;
		}
		
		// Only macro references compiled into the WORK.SASMAC1 catalog count as macro lines.
		// Catalog lines for other catalogs fall through to OTHER.
		idx = lineIn.indexOf(CATALOG_WORK_MACRO_SCA_TAG);
		if (idx >= 0) {
			logger.trace("Line '" + lineIn + "' is type 'MACRO'.");
			return CATALOG_SCA_TYPE;
		}
		
		idx = lineIn.indexOf(FILE_SCA_TAG);
		if (idx >= 0) {
			logger.trace("Line '" + lineIn + "' is type 'FILE'.");
			return FILE_SCA_TYPE;
		}
		
		logger.trace("Line '" + lineIn + "' is type 'OTHER'.");
		return OTHER_SCA_TYPE;
	}

	private static boolean
	ignoreFile (
		String path) {
		if (path == null) return false;
		
		// The extension is compared in lower case. "/x/y.SAS7BDAT" is ignored, while a path with
		// no dot is kept.
		String ext = IOUtils.getStringAfterLastDot(IOUtils.normalizePath(path));
		if (ext == null) return false;

		ext = ext.toLowerCase();
		for (String curExt : _ignoreExts) {
			if (ext.equals(curExt)) return true;
		}
		
		return false;		
	}
	
	/**
	 * Ignore the default libraries and the internal libraries.
	 * 
	 * @param libname The library name to check.
	 * @return True if the library should be ignored, also when it is null or empty.
	 */
	private static boolean
	ignoreLibrary (  
		String libname) { 
		
		if ( (libname == null) || (libname.length() <= 0) ) {
			logger.debug("Ignoring library because it is null or empty!");			
			return true;
		}
		
		// Looks like some libname start with '#'. Internal SAS libraries.
		if (libname.charAt(0) == '#') {
			logger.trace("Ignoring internal SAS library '" + libname + "'.");
			return true;
		}
		
		// Case insensitive search
		libname = libname.toUpperCase();
		for (String curLibName : _librariesToIgnore) {
			if (curLibName.equals(libname)) {
				logger.trace("Ignoring default library '" + libname + "'.");
				return true;
			}
		}
		
		logger.trace("Not ignoring library '" + libname + "'.");
		return false;
	}
	
	private static boolean
	isBaseLibrary (
		String engine) {
		
		if (engine == null) {
			logger.trace("Library is not a BASE engine library because the engine is null.");
			return false;
		}
		
		// Case insensitive compare
		engine = engine.toUpperCase();
		for (String curEngine : TaskConstants._baseEngines) {
			if (curEngine.equals(engine)) {
				logger.trace("Library engine '" + engine + "' is a BASE engine library.");
				return true;
			}
		}
		
		logger.trace("Library engine '" + engine + "' is not a BASE engine library.");
		return false;
	}
	
	/**
	 * Starting at curIdx, this method finds the next index that has no whitespace.
	 * If no non-whitespace charcters are found the method returns -1.
	 * 
	 * @param in The input string to search.
	 * @param curIdx The start index, inclusive.
	 * @return If successful, the index of the next non-whitespace character.
	 * Returns -1 if the string is null, empty or has no characters after
	 * whitespace.
	 */
	private static int
	eatWhiteSpace (
		String in,
		int curIdx) {
		
		// Example: ("  ab", 0) returns 2. ("   ", 0) and ("", 0) return -1, so callers must check
		// for -1 before calling charAt.
		if ( (in == null) || (in.length() <= 0) ) return -1;
		int idx;
		for (idx = curIdx; idx < in.length(); idx++) {
			char curChar = in.charAt(idx);
			if (!Character.isWhitespace(curChar)) break;
		}
		
		// Nothing would have been found
		if (idx >= in.length()) return -1;
		return idx;
	}
	
	/**
	 * Records one library from a LIBNAME line: the name, an engine, and for BASE engines the
	 * quoted paths. Any missing part is stored as null.
	 */
	private static void
	processLibrarySCALine (
		String lineIn,
		SCAInfo infoIn) {
		
		if (lineIn == null) return;
		logger.trace("Processing library SCA line '" + lineIn + "'.");
		
		// Jump to the index of the start of the meaningful data
		int start = lineIn.indexOf(LIBRARY_SCA_TAG);
		if (start < 0) {
			logger.trace("Did not find library tag in library SCA line '" + lineIn + "'.");
			return;
		}
		int idx = start + LIBRARY_SCA_TAG.length() + 1;
		
		StringBuffer buf = new StringBuffer();
		char curChar = lineIn.charAt(idx);

		// Strip off the library name
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (Character.isWhitespace(curChar)) break;
			buf.append(curChar);
			idx++;
		}
		
		// Case insensitive
		String libname = buf.toString().toUpperCase();
		buf.setLength(0);
		
		// If no one cares then why bother?
		if (ignoreLibrary(libname))return;
		logger.debug("Processing source code analysis for library '" + libname + "'.");

		// Skip over the white space
		idx = eatWhiteSpace(lineIn, idx);
		
		// Nothing else in the line. This sometimes happens.
		if (idx < 0) {
			infoIn.addLibrary(libname, null, null);
			logger.trace("Library SCA line '" + lineIn + "' had no engine or path.");
			return;
		}

		String engine;
		curChar = lineIn.charAt(idx);
		// If an opening parenthesis or a quote follows the library name, no engine word is
		// present. In that case the BASE engine is assumed and the path list is read from this
		// position.
		if ( (curChar == '(') || (curChar == '\'') ) {
			// Base engine implied if next character after white space is ( or '
			engine = DEFAULT_ENGINE;
		} else {
			// Read in the engine
			while (idx < lineIn.length()) {
				curChar = lineIn.charAt(idx);
				if (Character.isWhitespace(curChar)) break;
				buf.append(curChar);
				idx++;
			}
			
			// Case insensitive comparison
			engine = buf.toString().toUpperCase();
			buf.setLength(0);			
		}
		logger.trace("Library SCA '" + lineIn + "' has engine '" + engine + "'.");
		
		// Non-base engine
		if (!isBaseLibrary(engine)) {
			// Add it here. No path if not 'BASE' library
			logger.debug("Adding source code analysis for external library '" + libname + "'.");
			infoIn.addLibrary(libname, engine, null);
			return;
		}
		
		// Find the library path
		idx = eatWhiteSpace(lineIn, idx);
		if (idx < 0) {
			// No path. That's OK
			logger.trace("Library SCA '" + lineIn + "' has no path.");
			infoIn.addLibrary(libname, engine, null);
			return;
		}
		
		// This path may be parenthesized list of quoted string library paths or a single path
		boolean concatpath = false;
		curChar = lineIn.charAt(idx);
		// A leading '(' marks a concatenated library such as "('/a' '/b')". Reading stops at the
		// closing parenthesis and gives two paths. Without the parenthesis, every quoted run up to
		// the end of the line is collected.
		if (curChar == '(') concatpath = true;
		buf.setLength(0);
		List<String> paths = new ArrayList<String>();
		boolean insideQuote = false;
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (concatpath && (curChar == ')') ) break;
			if (curChar == '\'') {
				if (insideQuote) {
					// End of a path
					String path = buf.toString();
					buf.setLength(0);
					paths.add(path);
					insideQuote = false;
				} else {
					// Beginning of a path
					insideQuote = true;
				}
				
				// In either case read the next character
				idx++;
				continue;
			}

			if (insideQuote) buf.append(curChar);
			idx++;
		}
		if (logger.isTraceEnabled()) {
			logger.trace("Library SCA '" + lineIn + "' has library '" + libname + "', engine '" + engine + "' and " + Integer.toString(paths.size()) + " path(s).");
			for (String curPath : paths) {
				logger.trace("Library SCA for library '" + libname + "' has path: '" + curPath + "'");
			}
		}
		
		infoIn.addLibrary(libname, engine, paths);
	}

	private static void
	processConcatLibraryLine (
		String lineIn,
		SCAInfo infoIn) {
		
		if (lineIn == null) return;
		logger.trace("Processing concatmem SCA line '" + lineIn + "'.");

		// Skip the tag
		int start = lineIn.indexOf(CONCATMEM_SCA_TAG);
		if (start < 0) {
			logger.trace("Did not find concatmem tag in library SCA line '" + lineIn + "'.");
			return;
		}
		int idx = start + CONCATMEM_SCA_TAG.length() + 1;
		
		char curChar;
		StringBuffer buf = new StringBuffer();

		// find and then parse the library names
		curChar = lineIn.charAt(idx);
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (Character.isWhitespace(curChar)) break;
			buf.append(curChar);
			idx++;
		}

		// Case insensitive names
		String concatLibname = buf.toString().toUpperCase();
		buf.setLength(0);

		// Find the original library
		idx = eatWhiteSpace(lineIn, idx);
		curChar = lineIn.charAt(idx);
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (Character.isWhitespace(curChar)) break;
			buf.append(curChar);
			idx++;
		}

		// Case insensitive names
		String orgLibname = buf.toString().toUpperCase();
		buf.setLength(0);
		
		// If no one cares then why bother?
		if (ignoreLibrary(orgLibname))return;
		
		logger.debug("Library '" + orgLibname + "' is aliased to '" + concatLibname + "'.");
		// A later CONCATMEM line for the same concatenated name replaces the earlier mapping. The
		// previous value is returned only so it can be logged.
		String oldValue = infoIn.addConcatLibnameMapping(concatLibname, orgLibname);
		if (logger.isTraceEnabled()) {
			if (oldValue == null) {
				logger.trace("Concatenated library '" + concatLibname + "' had no previous mapping.");
			} else
				logger.trace("Concatenated library '" + concatLibname + "' had previous mapping '" + oldValue + "'.");
		}
	}
	private static void 
	findSASMacroFiles (
		String rootOfAllMacrosPath,
		String curMacroRootPath, 
		Set<String> macronames, 
		SCAInfo infoIn) {
		
		logger.trace("Looking for macros using '" + curMacroRootPath + "'.");
		File root = new File(curMacroRootPath);
		// The filter lists .sas files and subfolders, and every subfolder is searched recursively.
		// The search ends when a folder yields nothing.
		String[] found = root.list(new SASFileOrFolderFilter(SAS_CODE_FILES_EXT, true));
		if (found == null || found.length <= 0) {
			logger.trace("No sas macro files found using path '" + curMacroRootPath + "'.");
			return;
		}
		
		for (String curPath : found) {
			String fullPath = FileRemote.normalizePath(curMacroRootPath + "/" + curPath);
			logger.trace("Looking for macro files in path '" + fullPath + "'.");

			File check = new File(fullPath);
			for (String curMacroname : macronames) {
				// A file matches a macro when its name equals the lower-cased macro name plus
				// ".sas", compared case-insensitively. Macro MYMAC matches "mymac.sas" or
				// "MyMac.SAS".
				String sasfilename = curMacroname.toLowerCase() + ".sas";
				
				// Only search for macros that have not been added
				if (infoIn.hasMacroBeenAdded(curMacroname)) continue;

				if (!check.isDirectory() && curPath.equalsIgnoreCase(sasfilename)) {
					// Contains relative path
					String relativePath = fullPath.substring(rootOfAllMacrosPath.length() + 1);
					logger.trace("Found macro '" + curMacroname + "' in file '" + relativePath + "'.");
					infoIn.addUsedMacro(curMacroname, relativePath, check.lastModified());
				}
			}
			
			// If this is a directory, step down deeper
			if (check.isDirectory()) {
				findSASMacroFiles(rootOfAllMacrosPath, fullPath, macronames, infoIn);
			}
		}		
	}
	
	
	private static void
	processMacroSCALine (
		String lineIn,
		Set<String> macronames) {

		if (lineIn == null) return;
		logger.trace("Processing macro SCA line '" + lineIn + "'.");
		
		// Jump to the index of the start of the meaningful data
		int start = lineIn.indexOf(CATALOG_WORK_MACRO_SCA_TAG);
		if (start < 0) {
			logger.trace("Did not find macro tag in macro SCA line '" + lineIn + "'.");
			return;
		}
		int idx = start + CATALOG_WORK_MACRO_SCA_TAG.length();
		StringBuffer buf = new StringBuffer();
		char curChar = lineIn.charAt(idx);
			
		// find and then parse the macro name
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (curChar == '.') break;
			buf.append(curChar);
			idx++;
		}
		
		// Case insensitive -- get the macroname
		String macroname = buf.toString().toUpperCase();
		buf.setLength(0);
		macroname = macroname.trim();
		// A blank name, for example when a dot follows the tag directly, is dropped rather than
		// searched for.
		if (macroname.length() <= 0) {
			logger.debug("Could not determine macro name for line '" + lineIn + "'.");
			return;
		}
		logger.debug("Found macro '" + macroname + "' in macro SCA line.");
		
		// Finally -- have we seen this macro before?
		if (macronames.contains(macroname)) {
			logger.debug("Macro '" + macroname + "' has already been processed");
			return;
		}
		
		// New macro
		macronames.add(macroname);
	}
	
	/**
	 * Records one data set access with its access mode and pattern, keyed by a three-level name
	 * that carries an extension only for BASE DATA members.
	 */
	private static void
	processDataSetSCALine (
		String lineIn,
		SCAInfo infoIn) {
		
		if (lineIn == null) return;
		logger.trace("Processing data set SCA line '" + lineIn + "'.");
		
		// Jump to the index of the start of the meaningful data
		int start = lineIn.indexOf(DATASET_SCA_TAG);
		if (start < 0) {
			logger.trace("Did not find data set tag in data set SCA line '" + lineIn + "'.");
			return;
		}
		int idx = start + DATASET_SCA_TAG.length() + 1;
		
		char curChar;
		StringBuffer buf = new StringBuffer();

		// Get the access mode
		curChar = lineIn.charAt(idx);
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (Character.isWhitespace(curChar)) break;
			buf.append(curChar);
			idx++;
		}
		
		// Case insensitive
		String accessMode = buf.toString().toUpperCase();				
		buf.setLength(0);
		logger.trace("Data set SCA line '" + lineIn + "' has access mode '" + accessMode + "'.");

		// Skip over the white space
		idx = eatWhiteSpace(lineIn, idx);
		if (idx < 0) {
			logger.trace("Returning from data set SCA line '" + lineIn + "' because nothing after white space.");
			return;
		}

		// Get the access pattern
		curChar = lineIn.charAt(idx);
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (Character.isWhitespace(curChar)) break;
			buf.append(curChar);
			idx++;
		}

		// Case insensitive access pattern
		String accessPattern = buf.toString().toUpperCase();				
		buf.setLength(0);
		logger.trace("Data set SCA line '" + lineIn + "' has access pattern '" + accessPattern + "'.");

		// Skip over the white space
		idx = eatWhiteSpace(lineIn, idx);
		if (idx < 0) {
			logger.trace("Returning from data set SCA line '" + lineIn + "' because nothing after white space.");
			return;
		}

		// Find the library
		curChar = lineIn.charAt(idx);
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (curChar == '.') break;
			buf.append(curChar);
			idx++;
		}

		// Case insensitive names
		String libname = buf.toString().toUpperCase();
		buf.setLength(0);
		logger.trace("Data set SCA line '" + lineIn + "' has library '" + libname + "'.");

		// The alias is resolved before the ignore test and before the engine lookup. A
		// concatenated name is therefore judged and named by the library it stands for.
		String aliasLibname = infoIn.getConcatLibnameMapping(libname);
		if (aliasLibname != null) {
			logger.debug("Library '" + libname + "' is alias for '" + aliasLibname + "', using the latter.");
			libname = aliasLibname;
		}
		
		// If no one cares then why bother?
		if (ignoreLibrary(libname))return;
				
		// find and the parse the dataset
		idx++;
		curChar = lineIn.charAt(idx);
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (curChar == '.') break;
			buf.append(curChar);
			idx++;
		}
		
		// Case insensitive dataset name
		String member = buf.toString().toUpperCase();
		buf.setLength(0);
		logger.debug("Processing source code analysis for data set '" + libname + "." + member + "'");
		
		// find and then parse the type
		idx++;
		curChar = lineIn.charAt(idx);
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (Character.isWhitespace(curChar)) break;
			buf.append(curChar);
			idx++;
		}
		
		// Case insensitive type
		String type = buf.toString().toUpperCase();
		buf.setLength(0);
		logger.trace("Data set SCA line '" + lineIn + "' has type '" + type + "'");

		// Avoid indexes as we don't care if they were used.
		if (DATASET_TYPE_INDEX.equals( type )) {
			logger.trace("Ignoring type 'INDEX' for data set SCA line '" + lineIn + "'.");
			return;
		}

		// Get the engine so that we know the extension
		String engine = infoIn.getEngine(libname);
		// A library with no recorded LIBNAME line has a null engine. It is treated as BASE, so
		// DATA members still get the sas7bdat extension.
		boolean isBaseEngine = true;
		if (engine != null) {
			isBaseEngine = isBaseLibrary(engine);
		}
		
		String ext;
		if (isBaseEngine) {
			// SAS Data Set
			if (DATASET_TYPE_DATA.equals(type)) {
				ext = "sas7bdat";
			} else ext = null;
		} else ext = null;
		if (logger.isTraceEnabled()) {
			String extPrint = ext == null ? "null" : ext;
			logger.trace("Data set SCA line '" + lineIn + "' has extension '" + extPrint + "'");
		}

		// Create the three level name
		String threeLevelName = NameHelper.makeThreeLevelName(libname, member, ext, true, true);
		
		// Convert the access mode
		int mode = SCAInfo.getAccessMode(accessMode);
		logger.debug("Data set '" + threeLevelName + "' was accessed using mode '" + 
					Integer.toString(mode) + "' and pattern '" + accessPattern + "'.");
		
		// The last argument separates data set members (1) from file members (2).
		// addLibariesUsedAsFileRefs reads back only category 2.
		infoIn.addMember(threeLevelName, mode, accessPattern, null, new Integer(1));
	}
	
	/**
	 * Records one external file access under a three-level name made from its parent folder, base
	 * name and extension.
	 */
	private static void 
	processFileSCALine (
		String lineIn,
		SCAInfo infoIn,
		String workLibraryPath) {

		if (lineIn == null) return;
		logger.trace("Processing file SCA line '" + lineIn + "'.");
		
		// Jump to the index of the start of the meaningful data
		int start = lineIn.indexOf(FILE_SCA_TAG);
		if (start < 0) {
			logger.trace("Did not find file tag in file SCA line '" + lineIn + "'.");
			return;
		}
		int idx = start + FILE_SCA_TAG.length() + 1;
		
		char curChar;
		StringBuffer buf = new StringBuffer();

		// Get the access mode
		curChar = lineIn.charAt(idx);
		while (idx < lineIn.length()) {
			curChar = lineIn.charAt(idx);
			if (Character.isWhitespace(curChar)) break;
			buf.append(curChar);
			idx++;
		}
		
		// Case insensitive
		String accessMode = buf.toString().toUpperCase();				
		buf.setLength(0);
		logger.trace("File SCA line '" + lineIn + "' has access mode '" + accessMode + "'.");

		// Skip over the white space
		idx = eatWhiteSpace(lineIn, idx);
		if (idx < 0) {
			logger.trace("Returning from file SCA line '" + lineIn + "' because nothing after white space.");
			return;
		}

		// Find the path. Just go to the next white space
		idx = eatWhiteSpace(lineIn, idx);
		if (idx < 0) {
			logger.trace("Returning from file SCA line '" + lineIn + "' because nothing after white space.");
			return;
		}

		// Find the path start and end
		int endIdx = lineIn.indexOf(LINE_END_TAG);
		if (endIdx < 0) {
			logger.trace("Returning from file SCA line '" + lineIn + "' because has no end tag.");
			return;
		}
		
		// Substring and normalize the path
		String path = IOUtils.normalizePath(lineIn.substring(idx, endIdx));
		logger.trace("File SCA line '" + lineIn + "' has normalized path '" + path + "'.");

		// Remove the work library files -- if any
		workLibraryPath = IOUtils.normalizePath(workLibraryPath);
		if ( (workLibraryPath != null) && (path != null) && (path.startsWith(workLibraryPath)) ) {
			logger.trace("Ignoring path '" + path + "' because it is in work library path '" + workLibraryPath + "'");
			return;
		}

		// Look for the extension in the path
		if (ignoreFile(path)) {
			logger.trace("Ignoring file '" + path + "'.");
			return;
		}
		logger.debug("Processing source code analysis for file '" + path + "'");
		
		// Parse for the library, type and extension
		String ext = IOUtils.getStringAfterLastDot(path);
		String basename = IOUtils.getStringAfterLastSlash(path);
		basename = IOUtils.getStringBeforeDot(basename);
		String libname = IOUtils.getStringBeforeLastSlash(path);
		libname = IOUtils.getStringAfterLastSlash(libname);
		libname = libname == null ? null : libname.toUpperCase();

		// Convert the access mode
		int mode = SCAInfo.getAccessMode(accessMode);
		String threeLevelName = NameHelper.makeThreeLevelName(libname, basename, ext, false, false);
		logger.debug("File '" + threeLevelName + "' was accessed using mode '" + Integer.toString(mode) + "'.");

		infoIn.addMember(threeLevelName, mode, null, path, new Integer(2));
	}
	
	/**
	 * Builds an SCAInfo from the lines of one SCA file and resolves used macro names to files
	 * under the FA macro root.
	 */
	private static SCAInfo
	getSourceCodeAnalysis (
		String filePath, 
		String faRootPath,
		String workLibraryPath) throws IOException {
		SCAInfo out = null;
		
		// Buffer up the macro names
		Set<String> macronames = new HashSet<String>();
		
		// Read in the file if it exists
		List<String> scaLines = FileUtils.readLines(new File(filePath)); 
		if (scaLines == null || scaLines.size() <= 0) {
			logger.debug("No source code analysis found for file '" + filePath + "'");
			return new SCAInfo();
		}
		logger.debug("Analyzing source code analysis file '" + filePath + "'");
		out = new SCAInfo();
		
		// Loop through the passes
		for (int iPass = 0; iPass < TOTAL_PASSES; iPass++) {
			logger.debug("Starting source code analysis pass=" + Integer.toString(iPass + 1));
			for (String curLine : scaLines) {
				if (curLine == null) continue;
				int scaType = getSCALineType(curLine);
				if (scaType == OTHER_SCA_TYPE) {
					if (logger.isDebugEnabled() && iPass == LIBRARY_PASS) logger.debug("Skipping SCA Line '" + curLine + "' pass=" + Integer.toString(iPass + 1) + ".");
					continue;
				}
				if (logger.isDebugEnabled() && iPass == LIBRARY_PASS) logger.debug("Processing SCA Line '" + curLine + "'.");

				// Now that the type is known, process the line
				switch (scaType) {
				case LIBRARY_SCA_TYPE:
					// Library and catalog lines act only in the first pass. Later passes skip them
					// so a library is not added twice and a macro name is not re-scanned.
					if (iPass > LIBRARY_PASS) {
						if (logger.isTraceEnabled()) logger.trace("Skipping LIBRARY line '" + curLine + "' pass=" + Integer.toString(iPass + 1) + ".");
						continue;
					}
					processLibrarySCALine(curLine, out);
					break;
					
				case DATASET_SCA_TYPE:
					// Data set lines wait for the last pass so that the engine from the LIBNAME
					// line and any CONCATMEM alias can be used when the member name is built.
					if (iPass != ALLOTHERS_PASS) {
						if (logger.isTraceEnabled()) logger.trace("Skipping DATA line '" + curLine + "' pass=" + Integer.toString(iPass + 1) + ".");
						continue;
					}
					processDataSetSCALine(curLine, out);
					break;

				case CATALOG_SCA_TYPE:
					if (iPass > LIBRARY_PASS) {
						if (logger.isTraceEnabled()) logger.trace("Skipping CATALOG line '" + curLine + "' pass=" + Integer.toString(iPass + 1) + ".");
						continue;
					}
					processMacroSCALine(curLine, macronames);
					break;

				case CONCATMEM_SCA_TYPE:
					// CONCATMEM lines run in their own middle pass. The alias map is then complete
					// before any DATASET line looks up its library.
					if (iPass != CONCATMEM_PASS) {
						if (logger.isTraceEnabled()) logger.trace("Skipping CONCATMEM line '" + curLine + "' pass=" + Integer.toString(iPass + 1) + ".");
						continue;
					}
					processConcatLibraryLine(curLine, out);
					break;

				case FILE_SCA_TYPE:
					if (iPass != ALLOTHERS_PASS) {
						if (logger.isTraceEnabled()) logger.trace("Skipping FILE line '" + curLine + "' pass=" + Integer.toString(iPass + 1) + ".");
						continue;
					}
					processFileSCALine(curLine, out, workLibraryPath);
					break;
					
				// Ignore other lines
				}
			}	
		}
		
		// Now process the macro names.
		if (macronames.size() > 0) {
			// Macros are looked up only under <fa root>/source/sas/ucmacros. A referenced macro
			// with no matching file there is simply not recorded as used.
			String macroRootPath = FileRemote.normalizePath(faRootPath + "/source/sas/ucmacros");
			findSASMacroFiles(macroRootPath, macroRootPath, macronames, out);
			
			if (logger.isTraceEnabled()) {
				// We may have added all of the macros. Get how many was found
				Set<String> macrosInFa = out.getUsedMacroNames();
				if (macrosInFa.size() <= 0) {
					logger.trace("No macros under '" + faRootPath + "' were used.");
				} else {
					logger.trace("A total of " + Integer.toString(macrosInFa.size()) + " macros under '" + faRootPath + "' were used.");
					String path;
					for (String curMacroName : macrosInFa) {
						path = out.getUsedMacroRelativePath(curMacroName);
						path = path == null ? "" : path;
						logger.trace("Macro '" + curMacroName + "' under path '" + path + "' was used.");
					}
				}
			}
		}
	
		return out;
	}
		
	/**
	 * This method gets the library path of a declared task data instance.
	 * The method ignores generic libnames.
	 * @param data The task data instance to check for the library path.
	 * 
	 * @return 	
	 * If successful, returns the real library path. If the task data is a collection,
	 * the path is the library root itself. Otherwise, we remove the trailing actual file/table
	 * name from the path. Returns null if the task data instance is for a generic libref.
	 */
	private static String
	getLibraryPath (
		TaskData data) {

		String path = null;
		// Tasks whose data uses a generic libref contribute no path. Their files can only be
		// linked to a library through LIBNAME lines.
		if (data.isLibrefValid()) {
			logger.trace("Skiping generic library '" + data.getName() + "'.");
			return null;
		}
		path = IOUtils.normalizePath(data.getPath());

		// A single member's path names the file itself, so its parent folder is taken as the
		// library path. A collection's path is already the library folder.
		if (!data.isCollection()) {
			path = IOUtils.getStringBeforeLastSlash(path);
		}
		return path;
	}

	/**
	 * Adds the list of paths for a given library. The data structure used is a map of a map
	 * where the outer key is the library name and the inner key is just the path and the value
	 * is whether or not the library is a collection.
	 * @param dataIn The task data instance that contains the path and library information
	 * @param libPaths The map of library name to paths that is added to.
	 */
	private static void
	addPathsToLibrary (
		TaskData dataIn,
		Map<String, Map<String, Boolean>> libPaths) {
		
		String libname = dataIn.getLibname();
		if (libname == null) {
			logger.trace("Skipping adding path for task data '" + dataIn.getName() + "' because libname is null.");
			return;
		}
		libname = libname.trim().toUpperCase();

		String path = getLibraryPath(dataIn);
		if (path == null) {
			logger.trace("Skipping adding path for task data '" + dataIn.getName() + "' because path is null.");
			return;
		}
		
		Map<String, Boolean> paths = libPaths.get(libname);
		if (paths == null) {
			paths = new HashMap<String, Boolean>();
			libPaths.put(libname, paths);
		}
		logger.trace("Adding path '" + path + "' for library '" + libname + "'");
		// The value records whether the path is a collection. A collection matches any member path
		// under it, while a plain library must match the member's folder exactly.
		paths.put(path, new Boolean(dataIn.isCollection()));
	}
	
	/**
	 * This method determines the paths that were declared for the various libraries
	 * in the given task. <b>NOTE THIS METHOD IGNORES</b> generic libraries.
	 * 
	 * @param taskIn The node whose inputs and outputs should be checked.
	 * 
	 * @param libPathsOut The map of library name to map with path as the key and a boolean
	 * value indicating if the path is a library collection. The nested map is passed in
	 * and may already have values.
	 */
	private static void
	getDeclaredLibraryPaths (
		MvaTask taskIn,
		Map<String, Map<String, Boolean>> libPathsOut) {
		
		Set<TaskData> inputs = taskIn.getInputData();
		Set<TaskData> outputs = taskIn.getOutputData();
		if (inputs != null) {
			for (TaskData curInput : inputs) {
				addPathsToLibrary(curInput, libPathsOut);
			}
		}
		
		if (outputs != null) {
			for (TaskData curOutput : outputs) {
				addPathsToLibrary(curOutput, libPathsOut);
			}
		}
	}

	/**
	 * This method uses the three level name to determine if the path of a file in the
	 * summary matches a library path declared in the node. If so, the library is added.
	 * @param threeLevelName The three level name of the file member.
	 * @param threeLevelToFileSCAMember The map of three level name to file member.
	 * @param scaIn The SCA information to add the library to.
	 * @param knownLibraries The libraries that are already recorded.
	 * @param libPathsInTaskIn The library paths declared in the task.
	 * @return True if a library was added.
	 */
	private static boolean
	addFilePathAsLibrary (
		String threeLevelName,
		Map<String, SCAMember> threeLevelToFileSCAMember,
		SCAInfo scaIn,
		Set<String> knownLibraries,
		Map<String, Map<String, Boolean>> libPathsInTaskIn) {
		
		boolean added = false;
		SCAMember member = threeLevelToFileSCAMember.get(threeLevelName);
		if (member == null) {
			logger.trace("File member '" + threeLevelName + "' has no file member, skipping.");
			return added;
		}
		
		String fileLibname = NameHelper.getLibnameFromThreeLevelName(threeLevelName, true);
		if (fileLibname == null) {
			logger.trace("File member '" + threeLevelName + "' has no library, skipping.");
			return added;
		}
		
		// Already known library
		if (knownLibraries.contains(fileLibname)) {
			logger.trace("Library '" + fileLibname + "' for member '" + threeLevelName + "' is already recored.");
			return false;
		}
		
		String memberPath = IOUtils.normalizePath(member.getPath());
		if (memberPath == null) {
			logger.trace("File member '" + threeLevelName + "' has no path, skipping.");
			return added;
		}
		String memberLibPath = IOUtils.getStringBeforeLastSlash(memberPath);
		
		for (String taskDataLib : libPathsInTaskIn.keySet()) {
			Map<String, Boolean> taskDataLibPaths = libPathsInTaskIn.get(taskDataLib);
			if (taskDataLibPaths == null) {
				logger.trace("Skipping task data library '" + taskDataLib + "' because it has no paths.");
				continue;
			}
			
			for (String curTaskLibPath : taskDataLibPaths.keySet()) {
				Boolean isCollection = taskDataLibPaths.get(curTaskLibPath);
				
				// Normalize path gets rid of extra slashes
				String comparePath = IOUtils.normalizePath(curTaskLibPath);
				// Collection paths match by prefix. For "/d/coll", a member in "/d/coll/sub"
				// matches. A non-collection path matches only when the member's folder is exactly
				// that path.
				if (isCollection) {					
					// Collection
					if (!memberLibPath.startsWith(comparePath)) {
						continue;
					} 
					
					// Add collection
					List<String> paths = new ArrayList<String>();
					paths.add(comparePath);
					scaIn.addLibrary(taskDataLib, null, paths);
					// The shared known-library set is updated at once, so later members of the
					// same library are skipped by the check above.
					knownLibraries.add(taskDataLib);
					
					added = true;
				} else {
					// Exact compare
					if (!memberLibPath.equals(comparePath)) {
						continue;
					} 
					
					// Add exact library
					logger.trace("Path '" + memberPath + "' is in library '" + taskDataLib + "' because it matches path '" + comparePath + "' from '" + curTaskLibPath + "'.");
					List<String> paths = new ArrayList<String>();
					paths.add(comparePath);
					scaIn.addLibrary(taskDataLib, null, paths);
					knownLibraries.add(taskDataLib);
					
					added = true;
				}
				
				// No need to look any further
				break;
			}
			
			// No need to loop at this point for outer
			if (added) return added;
		}
		
		// Not added
		return added;
	}
	
	/**
	 * This method is called when the library portion of SCA information is present and file
	 * SCA information is present. This method determines if a file can be associated with
	 * a library that has no data files. In that event, we need to add the library to the list
	 * of library SCA analysis values.
	 */
	private static void
	addLibariesUsedAsFileRefs (
		MvaTask taskIn,
		SCAInfo scaIn) {

		Map<String, SCAMember> pathToFileSCAMember = new HashMap<String, SCAMember>();
		// Category 2 holds file members from FILE lines. Data set members are not considered when
		// linking files to declared libraries.
		List<SCAMember> fileMembers = scaIn.getMembers(2);
		if (fileMembers == null || fileMembers.size() <= 0) {
			logger.debug("No file SCA members, no libraries will be added.");
			return;
		}
		
		// Map the three level names to the file members
		for (SCAMember curFileMember : fileMembers) {
			String threeLevelName = curFileMember.getThreeLevelName();
			if (threeLevelName == null) {
				logger.trace("Skipping file member because the three level name is null.");
				continue;							
			}
			pathToFileSCAMember.put(threeLevelName, curFileMember);
		}
		
		// Get the declared library paths
		Map<String, Map<String, Boolean>> libPathsInTask = new HashMap<String, Map<String, Boolean>>();
		getDeclaredLibraryPaths(taskIn, libPathsInTask);
		
		// Get the set of reported libraries that are recorded
		Set<String> recordedLibraries = scaIn.getLibraryNames();
		for (String curThreeLevelName : pathToFileSCAMember.keySet()) {
			logger.trace("Checking to see if the library for file '" + curThreeLevelName + "' has been recorded.");
			boolean added = addFilePathAsLibrary(curThreeLevelName, pathToFileSCAMember, scaIn, recordedLibraries, libPathsInTask);
			if (added && logger.isDebugEnabled()) {
				String fileLibname = NameHelper.getLibnameFromThreeLevelName(curThreeLevelName, true);
				logger.debug("Added library '" + fileLibname + "' from member '" + curThreeLevelName + "'.");				
			}
		}
	}
	
	
	/**
	 * Compares used libraries with declared ones. Undeclared use and unused outputs are
	 * violations, and unused inputs are only logged.
	 */
	private static void
	findLibraryViolations (
		MvaTask taskIn,
		SCAInfo scaIn,
		List<String> violationsFound) {
		
		logger.debug("Check for library violations for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "}'.");
		
		Set<String> librariesUsed = new HashSet<String>();
		Set<String> inputLibrariesDeclared = new HashSet<String>();
		Set<String> outputLibrariesDeclared = new HashSet<String>();
		
		String libname;
		String msg;
		
		// Add all input libraries
		for (TaskData curData : taskIn.getInputData()) {
			if (curData == null) continue;
			
			libname = curData.getLibname();
			if (libname == null) continue;
			
			// All libraries are upper case
			libname = libname.toUpperCase();
			logger.trace("Adding input library '" + libname + "' to the list of declared libraries.");
			inputLibrariesDeclared.add(libname);
		}
		
		// Add all output libraries
		for (TaskData curData : taskIn.getOutputData()) {
			if (curData == null) continue;
			
			libname = curData.getLibname();
			if (libname == null) continue;
			
			// All libraries are upper case
			libname = libname.toUpperCase();
			logger.trace("Adding output library '" + libname + "' to the list of declared libraries.");
			outputLibrariesDeclared.add(libname);
		}
		
		// Find all used libraries
		for (String curLib : scaIn.getLibraryNames()) {
			if (curLib == null) continue;
			
			// All libraries are upper case
			libname = curLib.toUpperCase();
			logger.trace("Adding library '" + libname + "' to the list of used libraries.");
			librariesUsed.add(libname);
		}
		
		// Loop over the used libraries to see if any have not been declared as input or output
		for (String curUsedLib : librariesUsed) {
			
			// Get the list of input libraries so that we can determine if this is a violation
			logger.trace("Checking if library '" + curUsedLib + "' was declared as input or output.");
			// A used library is a violation only when it was declared neither as input nor as
			// output. Declaring it on either side is enough.
			if (inputLibrariesDeclared.contains(curUsedLib) || outputLibrariesDeclared.contains(curUsedLib)) continue;
			logger.trace("Library '" + curUsedLib + "' was not declared.");
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nonDeclaredLibrary.fmt.txt", curUsedLib, taskIn.getName());
			violationsFound.add(msg);
		}
		
		// Loop over the input libraries declared to see if any of them were not used
		for (String inputLib : inputLibrariesDeclared) {
			logger.trace("Checking if input library '" + inputLib + "' was used.");
			// An unused input library is only logged. An unused output library, below, is reported
			// as a violation.
			if (!librariesUsed.contains(inputLib))  {
				logger.trace("Input library '" + inputLib + "' was not used, adding info message to log.");
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.unusedInputLibrary.fmt.txt", inputLib, taskIn.getName());
				logger.info(msg);
			}
			logger.trace("Input library '" + inputLib + "' was used.");
		}
		
		// Loop over the output libraries declared to see if any of them were not used
		for (String outputLib : outputLibrariesDeclared) {
			
			// Get the list of input libraries so that we can determine if this is a violation
			logger.trace("Checking if output library '" + outputLib + "' was used.");
			if (!librariesUsed.contains(outputLib))  {

				// We need to flag this is an error
				logger.trace("Output library '" + outputLib + "' was not used, adding error.");
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unusedOutputLibrary.fmt.txt", outputLib, taskIn.getName());
				violationsFound.add(msg);
			}
			logger.trace("Output library '" + outputLib + "' was used.");
		}
	}
	
	private static String
	getUsedCollectionName (
		String threeLevelIn,
		Map<String, TaskData> inputsDeclared,
		Map<String, TaskData> outputsDeclared) {
		
		String out = null;
	
		// Only the library part of the used name, before the first dot, is compared against
		// declared collections. For "COLL.TBL.SAS7BDAT" the part is "COLL".
		int idx = threeLevelIn.indexOf('.');
		String libnameOnly;
		if (idx > 0) {
			libnameOnly = threeLevelIn.substring(0, idx).toUpperCase();
		} else
			libnameOnly = threeLevelIn.toUpperCase();
		
		// Do we have a match on the input side?
		for (String curInputThreeLevel : inputsDeclared.keySet()) {
			TaskData curData = inputsDeclared.get(curInputThreeLevel);
			if (curData == null) continue;
			
			String curUpperLibOnly = curData.getLibname().toUpperCase();
			// Input collections are checked before output collections. When a declared collection
			// has this library, the library name replaces the full three-level name as the lookup
			// key.
			if (curData.isCollection() && libnameOnly.equalsIgnoreCase(curUpperLibOnly)) {
				out = libnameOnly;
				break;
			}
		}
		
		if (out != null) return out;
		
		// How about the output side?
		for (String curOutputThreeLevel : outputsDeclared.keySet()) {
			TaskData curData = outputsDeclared.get(curOutputThreeLevel);
			if (curData == null) continue;
			
			String curUpperLibOnly = curData.getLibname().toUpperCase();
			if (curData.isCollection() && libnameOnly.equalsIgnoreCase(curUpperLibOnly)) {
				out = libnameOnly;
				break;
			}			
		}
		
		// and if there's no match, then we leave it as is.
		out = out == null ? threeLevelIn : out;
		return out;
	}
	
	/**
	 * Checks SAS data set members by access mode. A read needs a declared input, a write needs a
	 * declared output, and writing a declared input is reported separately.
	 */
	private static void
	findDataSetViolations (
		MvaTask taskIn,
		SCAInfo scaIn,
		List<String> violationsFound) {
		
		logger.debug("Check for data set violations for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "}'.");
		
		Set<String> threeLevelsUsed = scaIn.getThreeLevelMemberNames();	
		
		Map<String, TaskData> inputsDeclared = new HashMap<String, TaskData>();
		Set<String> inputsSeen = new HashSet<String>();
		Map<String, TaskData> outputsDeclared = new HashMap<String, TaskData>();
		Set<String> outputsSeen = new HashSet<String>();

		Map<String, String> undeclaredInputs = new HashMap<String, String>();
		Map<String, String> undeclaredOutputs = new HashMap<String, String>();
		
		String msg;
		
		for (TaskData curData : taskIn.getInputData()) {
			
			boolean isSASDataset = NameHelper.extensionIsSASDataset(curData.getExtension(), true);
			if (!isSASDataset) {
				logger.trace("Skipping non SAS data set '" + curData.getName() + "'.");
				continue;
			}
			
			// Declared names are built the same way as the names the SCA lines produce. Otherwise
			// the containsKey checks below would never match.
			String threeLevelName = NameHelper.makeThreeLevelName(curData, true, isSASDataset, isSASDataset);
			logger.trace("Adding input data set '" + threeLevelName + "' to the list of declared inputs.");				
			inputsDeclared.put(threeLevelName, curData);
		}
		
		for (TaskData curData : taskIn.getOutputData()) {
			
			boolean isSASDataset = NameHelper.extensionIsSASDataset(curData.getExtension(), true);
			if (!isSASDataset) {
				logger.trace("Skipping non SAS data set '" + curData.getName() + "'.");
				continue;
			}
			
			String threeLevelName = NameHelper.makeThreeLevelName(curData, true, isSASDataset, isSASDataset);
			logger.trace("Adding output data set '" + threeLevelName + "' to the list of declared outputs.");				
			outputsDeclared.put(threeLevelName, curData);
		}
		
		
		// Now to look at the 3-level name + type map.
		// This map also contains data sets used as input or output (set in the SAS code)
		// and data sets used by macros not declared by the task.
		// Specifically, we are going to check this list to
		// prove if 
		//   1) Each input data set declared was used in the list as input
		//   2) Each output data set declared is used in the list as output.
		logger.trace("Getting the list of used data sets.");
		
		for (String usedThreeLevelName : threeLevelsUsed) {
			
			if (usedThreeLevelName == null) continue;

			boolean isSASDataset = NameHelper.isSASDataset(usedThreeLevelName);
			if (!isSASDataset) {
				logger.trace("Skipping non SAS data set '" + usedThreeLevelName + "'.");
				continue;
			}
			
			int mode = scaIn.getMemberAccessMode(usedThreeLevelName);

			// Don't care about the pattern. We just care that the name is used for a read access or for a write access
			
			String collectionName = getUsedCollectionName(usedThreeLevelName, inputsDeclared, outputsDeclared);
			
			switch (mode) {
			// Mode 0 is a read. Modes 1 and 2 are a write and an update, and both need the name to
			// be a declared output.
			case 0:
				// Name was read (no writing)
				logger.trace("Data set '" + usedThreeLevelName + "' was read accessed.");
				if (inputsDeclared.containsKey(collectionName)) {
					logger.trace("Collection '" + collectionName + "' was a declared input.");
					inputsSeen.add(collectionName);
				} else {
					logger.trace("Collection '" + collectionName + "' was not a declared input.");
					// The map is keyed by the name or collection. For repeated reads of one
					// undeclared collection only the last member name is kept, so one message is
					// issued per collection.
					undeclaredInputs.put(collectionName, usedThreeLevelName);
				}
				break;
				
			case 1:
			case 2:
				// Named was updated or was written.
				logger.trace("Data set '" + usedThreeLevelName + "' was write or updated accessed.");
				if (outputsDeclared.containsKey(collectionName)) {
					logger.trace("Collection '" + collectionName + "' was a declared output.");
					outputsSeen.add(collectionName);
				} else if (inputsDeclared.containsKey(collectionName)) {
					// Input cannot be output.
					logger.trace("Collection '" + collectionName + "' was a declared input, breaks immutable rule.");
					inputsSeen.add(collectionName);
					undeclaredOutputs.put(collectionName, usedThreeLevelName);
				} else {
					logger.trace("Collection '" + collectionName + "' was not a declared output.");
					undeclaredOutputs.put(collectionName, usedThreeLevelName);
				}
				break;
			}
			
		}
		
		// Up to this point, we now know what was declared as input and output and what was actually
		// used as input and output. 
		// 	 We also have the logic to determine if
		      // Each input declared was used as input in the code. undeclaredInputs is cleared
		      // Each input that was used as input in the code was also declared. inputsSeen is equal to inputsDeclared
			  // Each output declared was used in the code
			  // Each output was declared
		      // We used the proper access mode for a name, such as no writes to input names
		
		
		// Print other messages
		for (String curThreeLevelOrCollectionName : undeclaredInputs.keySet()) {
			String threeLevelName = undeclaredInputs.get(curThreeLevelOrCollectionName);
			boolean isSASDataset = NameHelper.isSASDataset(curThreeLevelOrCollectionName);
			if (!isSASDataset) {
				logger.trace("Skipping non SAS data set '" + curThreeLevelOrCollectionName + "'.");
				continue;
			}
			logger.trace("Data set '" + threeLevelName + "' was not a declared input.");	
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nonDeclaredInputMember.fmt.txt", threeLevelName, taskIn.getName());
			violationsFound.add(msg);
		}
		
		for (String curThreeLevelOrCollectionName : undeclaredOutputs.keySet()) {
			
			String threeLevelName = undeclaredOutputs.get(curThreeLevelOrCollectionName);
			// An undeclared output that is a declared input gets the input-write message instead
			// of the undeclared-output message.
			if (inputsDeclared.containsKey( curThreeLevelOrCollectionName )) {

				// Write on input name!!!
				logger.trace("Data set '" + threeLevelName + "' was declared as input, but written.");					
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.inputWriteError.fmt.txt", threeLevelName, taskIn.getName());
				
			} else {
				logger.trace("Data set '" + threeLevelName + "' was not a declared output.");				
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nonDeclaredOutputMember.fmt.txt", threeLevelName, taskIn.getName());
			}
			
			violationsFound.add(msg);
		}
		
		// Inputs that were declared but not used in the source code at all are only logged.
		for (String inputThreeLevel : inputsDeclared.keySet()) {
			if (inputsSeen.contains(inputThreeLevel)) continue;
			logger.trace("Data set '" + inputThreeLevel + "' was declared as input, but not used, OK.");														
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.unusedInputMember.fmt.txt", inputThreeLevel, taskIn.getName());
			logger.info(msg);
		}
		
		// If there are outputs that were declared but not used, this is an error.
		for (String outputThreeLevel : outputsDeclared.keySet()) {
			if (outputsSeen.contains(outputThreeLevel)) continue;
			logger.trace("Data set '" + outputThreeLevel + "' was declared as output, but not used!");				
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unusedOutputMember.fmt.txt", outputThreeLevel, taskIn.getName());
			violationsFound.add(msg);
		}
	}	
	
	/**
	 * Applies the same rules as findDataSetViolations to everything that is not a SAS data set.
	 */
	private static void
	findFileViolations (
		MvaTask taskIn,
		SCAInfo scaIn,
		List<String> violationsFound) {
		
		logger.debug("Check for file violations for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "}'.");
		
		Set<String> threeLevelsUsed = scaIn.getThreeLevelMemberNames();	
		
		Map<String, TaskData> inputsDeclared = new HashMap<String, TaskData>();
		Set<String> inputsSeen = new HashSet<String>();
		Map<String, TaskData> outputsDeclared = new HashMap<String, TaskData>();
		Set<String> outputsSeen = new HashSet<String>();

		Map<String, String> undeclaredInputs = new HashMap<String, String>();
		Map<String, String> undeclaredOutputs = new HashMap<String, String>();
		
		String msg;
		
		for (TaskData curData : taskIn.getInputData()) {
			
			boolean isSASDataset = NameHelper.extensionIsSASDataset(curData.getExtension(), true);
			// This method mirrors findDataSetViolations with the test inverted: SAS data sets are
			// skipped and only files are compared.
			if (isSASDataset) {
				logger.trace("Skipping input SAS data set '" + curData.getName() + "'");
				continue;
			}
			
			
			// The last two flags are false so file names keep their own extension, matching how
			// processFileSCALine built the used names.
			String threeLevelName = NameHelper.makeThreeLevelName(curData, true, false, false);
			logger.trace("Adding input data set '" + threeLevelName + "' to the list of declared inputs.");				
			logger.trace("Adding input file '" + threeLevelName + "' to the list of declared outputs.");				
			inputsDeclared.put(threeLevelName, curData);
		}
		
		for (TaskData curData : taskIn.getOutputData()) {
			
			boolean isSASDataset = NameHelper.extensionIsSASDataset(curData.getExtension(), true);
			if (isSASDataset) {
				logger.trace("Skipping output SAS data set '" + curData.getName() + "'");
				continue;
			}
			
			String threeLevelName = NameHelper.makeThreeLevelName(curData, true, false, false);
			logger.trace("Adding output file '" + threeLevelName + "' to the list of declared outputs.");				
			outputsDeclared.put(threeLevelName, curData);
		}
		
		
		// Now to look at the 3-level name + type map.
		// This map also contains data sets used as input or output (set in the SAS code)
		// and files/file collection types used by macros not declared by the task.
		// Specifically, we are going to check this list to
		// prove if 
		//   1) Each input file declared was used in the list as input
		//   2) Each output file declared is used in the list as output.
		logger.trace("Getting the list of used files.");
		
		for (String usedThreeLevelName : threeLevelsUsed) {
			
			if (usedThreeLevelName == null) continue;

			boolean isSASDataset = NameHelper.isSASDataset(usedThreeLevelName);
			if (isSASDataset) {
				logger.trace("Skiping SAS data set '" + usedThreeLevelName + "'.");
				continue;
			}
			
			int mode = scaIn.getMemberAccessMode(usedThreeLevelName);

			// Don't care about the pattern. We just care that the name is used for a read access or for a write access
			
			String collectionName = getUsedCollectionName(usedThreeLevelName, inputsDeclared, outputsDeclared);
			
			switch (mode) {
			case 0:
				// Name was read (no writing)
				logger.trace("File '" + usedThreeLevelName + "' was read accessed.");
				if (inputsDeclared.containsKey( collectionName )) {
					logger.trace("Collection '" + collectionName + "' was a declared input.");
					inputsSeen.add(collectionName);
				} else {
					logger.trace("Collection '" + collectionName + "' was not a declared input.");
					undeclaredInputs.put(collectionName, usedThreeLevelName);
				}
				break;
				
			case 1:
			case 2:
				// Name was updated or was written.
				logger.trace("File '" + usedThreeLevelName + "' was write or updated accessed.");
				if (outputsDeclared.containsKey(collectionName)) {
					logger.trace("Collection '" + collectionName + "' was a declared output.");
					outputsSeen.add(collectionName);
				} else if (inputsDeclared.containsKey( collectionName )) {
					// Input cannot be output.
					logger.trace("Collection '" + collectionName + "' was a declared input, breaks immutable rule.");
					inputsSeen.add(collectionName);
					undeclaredOutputs.put(collectionName, usedThreeLevelName);
				} else {
					logger.trace("Collection '" + collectionName + "' was not a declared output.");
					undeclaredOutputs.put(collectionName, usedThreeLevelName);
				}
				break;
			}
			
		}
		
		// Up to this point, we now know what was declared as input and output and what was actually
		// used as input and output. 
		// 	 We also have the logic to determine if
		      // Each input declared was used as input in the code. undeclaredInputs is cleared
		      // Each input that was used as input in the code was also declared. inputsSeen is equal to inputsDeclared
			  // Each output declared was used in the code
			  // Each output was declared
		      // We used the proper access mode for a name, such as no writes to input names
		
		
		// Print other messages
		for (String curThreeLevelOrCollectionName : undeclaredInputs.keySet()) {
			
			String threeLevelName = undeclaredInputs.get(curThreeLevelOrCollectionName);
			boolean isSASDataset = NameHelper.isSASDataset(curThreeLevelOrCollectionName);
			if (isSASDataset) {
				logger.trace("Skiping SAS data set '" + curThreeLevelOrCollectionName + "'.");
				continue;
			}
			logger.trace("File '" + threeLevelName + "' was not a declared input.");	
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nonDeclaredInputMember.fmt.txt", threeLevelName, taskIn.getName());
			violationsFound.add(msg);
		}
		
		for (String curThreeLevelOrCollectionName : undeclaredOutputs.keySet()) {
			
			String threeLevelName = undeclaredOutputs.get(curThreeLevelOrCollectionName);
			if (inputsDeclared.containsKey(curThreeLevelOrCollectionName)) {

				// Write on input name!!!
				logger.trace("File '" + threeLevelName + "' was declared as input, but written.");					
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.inputWriteError.fmt.txt", threeLevelName, taskIn.getName());
			} else {
				logger.trace("File '" + threeLevelName + "' was not a declared output.");				
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nonDeclaredOutputMember.fmt.txt", threeLevelName, taskIn.getName());
			}
			
			violationsFound.add(msg);
		}
		
		// Inputs that were declared but not used in the source code at all are only logged.
		for (String inputThreeLevel : inputsDeclared.keySet()) {
			if (inputsSeen.contains(inputThreeLevel)) continue;
			logger.trace("File '" + inputThreeLevel + "' was declared as input, but not used, OK.");														
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.unusedInputMember.fmt.txt", inputThreeLevel, taskIn.getName());
			logger.info(msg);
		}
		
		// If there are outputs that were declared but not used, this is an error.
		for (String outputThreeLevel : outputsDeclared.keySet()) {
			if (outputsSeen.contains( outputThreeLevel )) continue;
			logger.trace("File '" + outputThreeLevel + "' was declared as output, but not used!");				
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unusedOutputMember.fmt.txt", outputThreeLevel, taskIn.getName());
			violationsFound.add(msg);
		}
	}	
	

	/**
	 * Parses the SCA file, adds libraries that are known only through file paths, and collects
	 * library, data set and file violations. It stores the results under a global lock. A
	 * NodeValidationException is thrown when any violation exists, or wraps an I/O failure reading
	 * the SCA file.
	 */
	public static SCAInfo
	validateNodeExecution (
		MvaTask taskIn,
		String scaFilePath,
		String faRootPath,
		String workLibraryPath,
		int SCALevelIn) throws IllegalArgumentException, NodeValidationException, SQLException {
		
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.nodeVerifyStart.fmt.txt", taskIn.getId(), taskIn.getName());
		logger.info(msg);
		
		SCAInfo result = null;
		
		List<String> listOfViolations = new ArrayList<String>();
		try {
			// Read in the SCA file
			result = getSourceCodeAnalysis(scaFilePath, faRootPath, workLibraryPath);
			
			// If we have the libraries but also have the file info, we need to add any libraries
			// that were used as just file refs
			addLibariesUsedAsFileRefs(taskIn, result);
			
			// Find all the violations
			findLibraryViolations(taskIn, result, listOfViolations);
			findDataSetViolations(taskIn, result, listOfViolations);
			findFileViolations(taskIn, result, listOfViolations);
		} catch (IOException e) {
			NodeValidationException nve = new NodeValidationException(e.getMessage(), e);
			throw nve;
		}
		
		// Synchronize all SCA database editing to prevent conflicting insert/updates
		Connection conn = null;
		logger.debug("Entering synchronized SCA update block for for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "}'.");
		// Database writes for all tasks go through one static lock. Two validations of the same
		// node then cannot interleave their delete, insert and update steps on the shared SCA
		// tables.
		synchronized (_scaDBLock) {
			logger.debug("In synchronized SCA update block for for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "}'.");
			try {
				// Check to see if we have messages. Both 2 = messages and 1 = OK.
				int status = listOfViolations.size() > 0 ? 2 : 1;
				conn = ConnectionHelper.getTransactionalConnection(false);
				
				updateNodeValidationInformation(conn, faRootPath, taskIn.getFederatedAreaId(), taskIn.getSasCodePath(), status, result);
				// Messages are saved in the same block before the exception below. The stored
				// messages then match the violations the caller receives.
				updateNodeValidationMessages(conn, taskIn.getFederatedAreaId(), taskIn.getSasCodePath(), listOfViolations);
				
				// Close the connection
				conn.close();
				conn = null;
			} catch (SQLException e) {
				String level = ServerLocaleHelper.getMessage("irm.server.info.nodeVerifyLevelError.txt");
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeVerifyFailed.fmt.txt", level, taskIn.getId(), taskIn.getName());
				
				logger.error(msg, e);
				throw e;
			} finally {
				if (conn != null) conn.close();
			}
		}
		logger.debug("Exited synchronized SCA update block for for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "}'.");


		// Now, if we have messages, log at the SCA validation levels...
		if (listOfViolations.size() > 0) {
			String level;
			
			// Level 0 is labelled info, 2 error, and every other value, including 1, warn. The log
			// call below sends unknown levels to debug.
			switch (SCALevelIn) {
			case 0:
				level = ServerLocaleHelper.getMessage("irm.server.info.nodeVerifyLevelInfo.txt");
				break;
				
			case 2:
				level = ServerLocaleHelper.getMessage("irm.server.info.nodeVerifyLevelError.txt");
				break;
				
			default:
				level = ServerLocaleHelper.getMessage("irm.server.info.nodeVerifyLevelWarn.txt");
				break;
			}
			
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeVerifyFailed.fmt.txt", level, taskIn.getId(), taskIn.getName());

			// Decide how to process the validation errors according to the SCA level
			switch (SCALevelIn) {
			case 2:
				// This is a fatal error
				logger.error(msg);
				break;
				
			case 1:
				logger.warn(msg);
				break;
				
			case 0:
				// Just log the message
				logger.info(msg);
				break;
			
			default:
				logger.debug(msg);
				break;
			}
			// The exception is thrown whenever violations exist, whatever the level. The level
			// only changes the log severity.
			NodeValidationException nve = new NodeValidationException(msg);
			
			msg = ServerLocaleHelper.getMessage("irm.server.error.listOfViolations.txt");
			
			switch (SCALevelIn) {
			case 2:
				// This is a fatal error
				logger.error(msg);
				break;
				
			case 1:
				logger.warn(msg);
				break;
				
			case 0:
				// Just log the message
				logger.info(msg);
				break;
			
			default:
				logger.debug(msg);
				break;
			}

			// Now it is one by one
			for (String errMsg : listOfViolations) {
				// Each violation is carried in the exception and also logged one line at a time at
				// the same severity.
				nve.addRuleViolation(errMsg);
				
				switch (SCALevelIn) {
				case 2:
					// This is a fatal error
					logger.error(errMsg);
					break;
					
				case 1:
					logger.warn(errMsg);
					break;
					
				case 0:
					// Just log the message
					logger.info(errMsg);
					break;
				
				default:
					logger.debug(errMsg);
					break;
				}
			}
			throw nve;
		}

		// If we got here, the validation passed.
		msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.nodeVerifyDone.fmt.txt", taskIn.getId(), taskIn.getName());
		logger.info(msg);
		
		return result;
	}
	
	private static String
	getSqlValues (
		Connection conn,
		Long primaryKeyIn,
		Object[] values) {
		// Strings are quoted and null is printed as null. Values {5L, "FA1"} with key 9 produce
		// "SQL Values: (5, 'FA1') Primary Key=9". The connection hash code helps match log lines
		// to one connection.
		StringBuffer buf = new StringBuffer("SQL Values: (");
		Object obj;
		String s;
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				obj = values[i];
				if (obj == null) {
					s = "null";
				} else if (obj instanceof String) {
					s = "'" + obj + "'";
				} else
					s = obj.toString();
				buf.append(s);
				if (i < values.length - 1) buf.append(", ");
			}
		}
		buf.append(')');
		
		// Print the primary key
		if (primaryKeyIn != null) {
			buf.append(" Primary Key="); 
			buf.append(primaryKeyIn.toString());
		}
		
		if (conn != null) {
			buf.append(" using connection: ");
			buf.append(Integer.toString(conn.hashCode()));
		}
		
		String out = buf.toString();
		buf.setLength(0);
		
		return out;
	}
	
	/**
	 * This method saves the given list of messages to the database. If no connection
	 * is passed in, the method creates an instance of the connection and closes it.
	 * The transaction is committed after the inserts and after the updates. Any database
	 * errors cause a rollback and rethrow the exception.
	 * 
	 * The save is an "upsert"
	 * 
	 * @param conn The connection to the database -- this may be null.
	 * @param messagesIn The list of messages to save or update.
	 * 
	 * @throws SQLException Throws the exception if a database error occurs.
	 */
	public static void
	saveNodeValidationMessages (
		Connection conn,
		List<NodeValidationMessage> messagesIn) throws SQLException {
		
		// Ownership rule: the connection is closed only if this method opened it. A connection
		// passed in stays open for the caller.
		boolean closeConnection = (conn == null);
		PreparedStatement pStmt = null;

		if ( (messagesIn == null) || (messagesIn.size() <= 0) ) {
			logger.debug("No node validation messages to save, returning.");
			return;
		}
		logger.debug("Saving node validation messages for " + Integer.toString(messagesIn.size()) + " messages.");
	

		try {
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			
			// Separate into insert and update
			List<NodeValidationMessage> newMsgs = new ArrayList<NodeValidationMessage>();
			List<NodeValidationMessage> updateMsgs = new ArrayList<NodeValidationMessage>();
			for (NodeValidationMessage curMsg : messagesIn) {
				if (curMsg == null) continue;
				
				// A primary key of 0 marks a message not yet stored. Such messages are inserted
				// and all others are updated by key.
				if (curMsg.getPrimaryKey() == 0L) {
					newMsgs.add(curMsg);
				} else
					updateMsgs.add(curMsg);
			}
			
			// Insert sequentially as we need to get the primary key
			logger.debug("Inserting " + Integer.toString(newMsgs.size()) + " new node message(s).");

			if (newMsgs.size() > 0) {
			
				String query = "INSERT INTO SCA_NODE_MSG (SCA_NODE_MSG_KEY, FA_ID, PATH, MSG, ORDINAL) VALUES(?,?,?,?,?)";
				logger.debug("PSQL: " + query);
				if (logger.isTraceEnabled()) {
					for (NodeValidationMessage curMsg : newMsgs) {
						logger.debug("Message FAId: '" + curMsg.getFAId() + "'.");
						logger.debug("Message Path: '" + curMsg.getPath() + "'.");
						logger.debug("Message Message: '" + curMsg.getMessage() + "'.");
						logger.trace("Message Ordinal: '" + Integer.toString(curMsg.getOrdinal()) + "'.");
					}
				}
				
				pStmt = conn.prepareStatement(query);
				for (NodeValidationMessage curMsg : newMsgs) {
					// Keys come one at a time from the sequence so that each message object gets
					// its key at once. After the insert a second save of the same object becomes
					// an update.
					long primaryKey = ConnectionHelper.getNextSequenceKey(conn, "SEQ_SCA_NODE_MSG_KEY");
					pStmt.setLong(1, primaryKey);
					pStmt.setString(2, curMsg.getFAId());
					pStmt.setString(3, curMsg.getPath());
					pStmt.setString(4, curMsg.getMessage());
					pStmt.setInt(5, curMsg.getOrdinal());
					pStmt.addBatch();
					
					// Set the primary key
					curMsg.setPrimaryKey(primaryKey);
					
					if (getShowSQLValues()) {	
						String sqlValues = getSqlValues(conn, null, new Object[] {new Long(primaryKey), curMsg.getFAId(), curMsg.getPath(), curMsg.getMessage(), new Integer(curMsg.getOrdinal())});
						logger.debug(sqlValues);
					}
				}
				
				// Insert
				int[] rows = pStmt.executeBatch();
				int nAdded = rows == null ? 0 : rows.length;
				pStmt.close();
				pStmt = null;
				
				// Inserts are committed before updates run. A failure in the update step rolls
				// back only the updates.
				conn.commit();
				logger.debug("A total of " + Integer.toString(nAdded) + " node validation(s) added.");
			}

			logger.debug("Updating " + Integer.toString(updateMsgs.size()) + " node message(s).");

			if (updateMsgs.size() > 0) {

				String query = "UPDATE SCA_NODE_MSG SET FA_ID=?, PATH=?, MSG=?, ORDINAL=? WHERE SCA_NODE_MSG_KEY=?";				
				logger.debug("PSQL: " + query);
				if (logger.isTraceEnabled()) {
					for (NodeValidationMessage curMsg : updateMsgs) {
						logger.trace("Message FAId: '" + curMsg.getFAId() + "'.");
						logger.trace("Message Path: '" + curMsg.getPath() + "'.");
						logger.trace("Message Message: '" + curMsg.getMessage() + "'.");
						logger.trace("Message Ordinal: '" + Integer.toString(curMsg.getOrdinal()) + "'.");
						logger.trace("Message Primary Key: '" + Long.toString(curMsg.getPrimaryKey()) + "'.");
					}
				}
	
				pStmt = conn.prepareStatement(query);
				for (NodeValidationMessage curMsg : updateMsgs) {
					if (curMsg == null) continue;
					
					pStmt.setString(1, curMsg.getFAId());
					pStmt.setString(2, curMsg.getPath());
					pStmt.setString(3, curMsg.getMessage());
					pStmt.setInt(4, curMsg.getOrdinal());
					pStmt.setLong(5, curMsg.getPrimaryKey());
					
					pStmt.addBatch();
					
					if (getShowSQLValues()) {	
						String sqlValues = getSqlValues(conn, new Long(curMsg.getPrimaryKey()), new Object[] {curMsg.getFAId(), curMsg.getPath(), curMsg.getMessage(), new Integer(curMsg.getOrdinal()), new Long(curMsg.getPrimaryKey())});
						logger.debug(sqlValues);
					}
				}
				
				// Update
				int[] rows = pStmt.executeBatch();
				int nAdded = rows == null ? 0 : rows.length;
				pStmt.close();
				pStmt = null;
				
				conn.commit();
				logger.debug("A total of " + Integer.toString(nAdded) + " node validation(s) added.");
			}
			
			// Close the connection if we opened it
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
			
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) conn.rollback();
			throw e;
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && conn != null) {
					conn.close();
					conn = null;
				}
			}
		}
		logger.debug("Done saving node validation information for " + Integer.toString(messagesIn.size()) + " nodes.");
	}
	
	/**
	 * This method deletes the list of messages given in the argument list. An
	 * exception trace is logged if there is an error and the transaction is rolled
	 * back.
	 * 
	 * If the connection passed is null, this method automatically opens and closes
	 * the connection. The transaction is committed in either case.
	 * 
	 * @param conn The connection to reuse or null if the method should use its own
	 * connection.
	 * 
	 * @param msgsToDelete The message to delete.
	 * 
	 * @return The number of messages deleted.
	 * 
	 * @throws SQLException Thrown when there is database error.
	 */
	public static int
	deleteNodeValidationMessages (
		Connection conn,
		Collection<NodeValidationMessage> msgsToDelete) throws SQLException {
		
		int nDeleted = 0;
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		
		if (msgsToDelete == null || msgsToDelete.size() <= 0) {
			logger.debug("No node validation messages to delete.");
			return nDeleted;
		} 
		logger.debug("deleting " + Integer.toString(msgsToDelete.size()) + " node validation messages.");

		try {
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			
			// Deletion is by primary key alone. Messages with key 0 match no row.
			String query = "DELETE FROM SCA_NODE_MSG WHERE SCA_NODE_MSG_KEY=?";
			logger.debug("PSQL: " + query);
			if (logger.isTraceEnabled()) {
				for (NodeValidationMessage curMsg : msgsToDelete) {
					logger.trace("Message FAId: '" + curMsg.getFAId() + "'.");
					logger.trace("Message Path: '" + curMsg.getPath() + "'.");
					logger.trace("Message Message: '" + curMsg.getMessage() + "'.");
					logger.trace("Message Ordinal: '" + Integer.toString(curMsg.getOrdinal()) + "'.");
					logger.trace("Message Primary Key: '" + Long.toString(curMsg.getPrimaryKey()) + "'.");
				}
			}	
			
			pStmt = conn.prepareStatement(query);
			for (NodeValidationMessage curMsg : msgsToDelete) {
				pStmt.setLong(1, curMsg.getPrimaryKey());
				pStmt.addBatch();
				
				if (getShowSQLValues()) {	
					String sqlValues = getSqlValues(conn, new Long(curMsg.getPrimaryKey()), new Object[] {curMsg.getFAId(), curMsg.getPath(), curMsg.getMessage(), new Integer(curMsg.getOrdinal())});
					logger.debug(sqlValues);
				}
			}
			
			int[] rows = pStmt.executeBatch();
			nDeleted = rows == null ? 0 : rows.length;
			pStmt.close();
			pStmt = null;
			
			// Commit
			conn.commit();
			logger.debug("Deleted " + Integer.toString(nDeleted) + " messages.");
		
			// Close the connection if we opened it
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) conn.rollback();
			throw  e;
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if ( closeConnection&& (conn != null) ) {
					conn.close();
					conn = null;
				}
			}
		}
		return nDeleted;
	}
	
	/**
	 * This method updates the list of messages referenced in a given federated
	 * area and path by deleting any prior messages and then inserting the
	 * messages in msgs, preceded by an introductory message. Ordinals begin
	 * with 1 and increase in increments of 1.
	 * 
	 * @param conn The connection to the database. If null, this method opens and
	 *             closes the connection, rolls back on any exception.
	 * 
	 * @param faId The federated area id containing messages for the given node.
	 * 
	 * @param nodePath The node path for which messages should be updated.
	 * 
	 * @param msgs The message to add for the given node.
	 * 
	 * @throws SQLException Thrown in the case of a database error.
	 */
	public static void 
	updateNodeValidationMessages (
		Connection conn,
		String faId,
		String nodePath,
		List<String> msgs) throws SQLException {
		
		boolean closeConnection = (conn == null);
		PreparedStatement pStmt = null;
		
		logger.debug("Updating source code analysis messages for FA Id '" + faId + "' and node path '" + nodePath + "' with " + 
					Integer.toString(msgs.size()) + " messages.");
		try {
			logger.debug("Deleting any previous node validation messages for FAId '" + faId + "' and path '" + nodePath + "'.");
			
			// Old messages for this FA id and node path are always deleted first. Messages are
			// then replaced, never merged.
			conn = conn != null ? conn : ConnectionHelper.getTransactionalConnection(false);
			String query = "DELETE FROM SCA_NODE_MSG WHERE FA_ID=? AND PATH=?";
			logger.debug("PSQL: " + query);
			
			pStmt = conn.prepareStatement(query);
			pStmt.setString(1, faId);
			pStmt.setString(2, nodePath);
			if (getShowSQLValues()) {
				String sqlValues = getSqlValues(conn, null, new Object[] {faId, nodePath});
				logger.debug(sqlValues);
			}
			int nDeleted = pStmt.executeUpdate();
			logger.debug("Deleted " + Integer.toString(nDeleted) + " messages for FA Id '" + faId + "' and path '" + nodePath + "'.");
			pStmt.close();
			pStmt = null;
			
			// Insert all the messages...
			if (msgs.size() > 0) {
				logger.debug("Adding " + Integer.toString(msgs.size()) + " node validation messages.");
				NodeValidationMessage newNodeMsg;
				int curOrdinal = 1;
				
				// Add a header to the "msgs" list
				String introMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeIsInvalidDueTo.fmt.txt", nodePath);
				// The introductory message is placed first in the caller's list, which this call
				// changes. Ordinals then run 1 for the introduction, 2 to n+1 for the violations.
				msgs.add(0, introMsg);

				List<NodeValidationMessage> newNodeMsgs = new ArrayList<NodeValidationMessage>();				
				for (String curText : msgs) {
					// The key 0 makes every message an insert in saveNodeValidationMessages.
					newNodeMsg = new NodeValidationMessage(0L, faId, nodePath, curText, curOrdinal++);
					newNodeMsgs.add(newNodeMsg);
				}
				
				saveNodeValidationMessages(conn, newNodeMsgs);
			}
				
			// Cleanup
			if (closeConnection) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) {
				conn.rollback();
				throw e;
			}
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && conn != null) {
					conn.close();
					conn = null;
				}
			}
		}
	}

	/**
	 * This method determines if macro validation information should be added, updated
	 * or deleted from the database. Changed validations are added to the map
	 * @param conn The connection to use or null if the method should open its own.
	 * @param nodeIn The node being checked for
	 * @param savedMacroValidations The currently saved validations.
	 * @param usedMacroNameToPath The used macro names mapped to their relative paths.
	 * @param macrosToUpdateOrSave The map that if modified, indicates that we need to
	 * save or update information for the given name.
	 * @param macroKeysToDelete The macro keys that need to be deleted as they are no
	 * longer used by other nodes.
	 * @throws SQLException Database errors not expected.
	 */
	private static void
	reconcileMacroValidationsToUpdate (
		Connection conn,
		NodeValidationInfo nodeIn,
		List<MacroValidationInfo> savedMacroValidations,
		Map<String, String> usedMacroNameToPath,
		Map<String, MacroValidationInfo> macrosToUpdateOrSave,
		Set<Long> macroKeysToDelete) throws SQLException {
		
		boolean closeConnection = conn == null;
		logger.debug("Reconciling macro validations for FD Id='" + nodeIn.getFAId() + "' and node '" + nodeIn.getPath() + "'.");
		
		// If we have a macro not used by any other node, we delete the macro
		Set<Long> macrosUsedByOtherNodes = null;
		MacroValidationInfo newValidation;

		try {
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			// The macro keys linked to any other node decide whether a macro row may be deleted. A
			// macro is deleted only when this node was its last user.
			macrosUsedByOtherNodes = getMacroKeysNotUsedByNodeKey(conn, nodeIn.getPrimaryKey());
			if (closeConnection && (conn != null)) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			conn.rollback();
			throw e;
		} finally {
			if (closeConnection && (conn != null)) {
				conn.close();
				conn = null;
			}
		}	
		
		// The macros to delete are saved to this map.
		Map<String, Long> macroNameToKeyToDelete = new HashMap<String, Long>();

		// Find macros that need to be deleted
		for (MacroValidationInfo curSavedMacroValidation : savedMacroValidations) {
			
			// See if the macro name is still used
			String curSavedMacroName = curSavedMacroValidation.getName();
			if (curSavedMacroName == null) continue;
			// Saved names are upper-cased because the used-name map keys were upper-cased when it
			// was built.
			curSavedMacroName = curSavedMacroName.toUpperCase();

			// Case insensitive names
			if (usedMacroNameToPath.containsKey(curSavedMacroName)) continue;
			
			// At this point, the macro is no longer used by this node
			Long key = new Long(curSavedMacroValidation.getPrimaryKey());
			
			// If no longer used by any other node, add it.
			if (!macrosUsedByOtherNodes.contains(key)) {
				macroNameToKeyToDelete.put(curSavedMacroName, key);
				macroKeysToDelete.add(key);
			}
		}
		
		// Add saved validations that have a macro name in use but has different path
		for (String curUsedMacroName : usedMacroNameToPath.keySet()) {
			if (curUsedMacroName == null) continue;
			
			// Case insensitive names
			curUsedMacroName = curUsedMacroName.toUpperCase();
			
			// Check and see if we need to update the path
			String usedPath = usedMacroNameToPath.get(curUsedMacroName);
			
			// Loop over all the saved macro validations to see if we have it.
			boolean found = false;
			for (MacroValidationInfo curSavedMacroValidation : savedMacroValidations) {
				if (curSavedMacroValidation == null) continue;
				String curSavedMacroName = curSavedMacroValidation.getName();
				if (curSavedMacroName == null) continue;
								
				if (curUsedMacroName.equals(curSavedMacroName)) {
					// We have found the macro.
					String savedPath = curSavedMacroValidation.getPath();
					
					// Paths should be the same and if no longer the same, we're going to be updated.
					if (!usedPath.equals(savedPath)) {
						// A macro still used but now found at another relative path gets the new
						// path on the object. Every still-used macro goes into the save map,
						// whether or not it changed.
						curSavedMacroValidation.setPath(usedPath);						
					}
					
					macrosToUpdateOrSave.put(curSavedMacroName, curSavedMacroValidation);
					found = true;
					break;
				}
			}
			
			if (!found) {
				// This is a new macro.
				newValidation = new MacroValidationInfo(0L, nodeIn.getFAId(), curUsedMacroName, usedPath, 0L);
				macrosToUpdateOrSave.put(curUsedMacroName, newValidation);
			}
		}


	}
	
	/**
	 * This method sets the modified times for the given macro validations from the
	 * macro files under the macro root path.
	 * @param macroRootPath The root path of the macros.
	 * @param macrosToUpdate The macro validations to update.
	 * @return The relative paths whose previously recorded modified time changed.
	 */
	private static Map<String, Long>
	updateMacroModifiedDateTimes (
		String macroRootPath,
		Map<String, MacroValidationInfo> macrosToUpdate) {
		
		// This map contains the relative paths that have new modified date/times
		Map<String, Long> pathsThatAreNewer = new HashMap<String, Long>();
		for (MacroValidationInfo curMacroValidation : macrosToUpdate.values()) {
			
			String curPath = curMacroValidation.getPath();
			String fullPath = IOUtils.normalizePath(macroRootPath + "/" + curPath);
			
			File check = new File(fullPath);
			long curModified = check.lastModified();
			long recordedModified = curMacroValidation.getModifiedDateTime();
			
			// A recorded time of 0 means the macro was never timed, so it is stamped without being
			// reported. Only previously timed macros whose file time changed are returned as
			// newer.
			if ( (recordedModified != 0L) && (curModified == recordedModified) ) continue;
			logger.debug("Match path '" + curPath  + "' has a new modified time, previous value=" + Long.toString(recordedModified) + 
						", new value=" + Long.toString(curModified) + ".");	
			
			// New date/time
			if (recordedModified != 0L) {
				// The file time of a missing file comes back from lastModified as 0, and that
				// value is stored as is.
				pathsThatAreNewer.put(curPath, new Long(curModified));
			}
			curMacroValidation.setModifiedDateTime(curModified);
		}
		
		return pathsThatAreNewer;
	}

	/**
	 * This method is called when reconciling node macro validations links. It makes it easier
	 * to read the complicated logic
	 * @param nodeKey The node key.
	 * @param macroKey The macro key.
	 * @param macroKeysToDelete The macro keys being deleted.
	 * @param existingLinks The links that already exist.
	 * @return True if the link is neither being deleted nor already existing.
	 */
	private static boolean
	isNewNodeMacroValidationLink (
		long nodeKey,
		long macroKey,
		Set<Long> macroKeysToDelete,
		Collection<NodeMacroValidationLink> existingLinks) {
		
		Long key = new Long(macroKey);
		// A macro being deleted never gets a new link, even if it is in the saved list.
		if (macroKeysToDelete.contains(key)) return false;
		
		// See if the link exists. If so, we are *not* a new node-macro link
		for (NodeMacroValidationLink curLink : existingLinks) {
			
			// Try to find the node
			long linkNodeKey = curLink.getNodeKey();
			// A link counts as existing only when both the node key and the macro key match.
			if (linkNodeKey != nodeKey) continue;
			
			// If we made it here, the node is there, but the macro might be not
			long macroLinkKey = curLink.getMacroKey();
			if (macroLinkKey == macroKey) {
				return false;
			}
		}
		
		return true;
	}

	
	/**
	 * This method is responsible for reconciling our SCA node to macro links so that
	 * there are no cross linking links and pointers.
	 * @param conn The connection or null if the method should open and close its own.
	 * @param existingLinks The links already saved.
	 * @param nodeKey The node key.
	 * @param macroKeysToDelete The macro keys whose links are deleted.
	 * @param savedMacros The macros to link to the node.
	 * @throws SQLException Database errors.
	 */
	private static void
	reconcileNodeMacroValidationsLinks (
		Connection conn,
		Collection<NodeMacroValidationLink> existingLinks,
		long nodeKey,
		Set<Long> macroKeysToDelete,
		Collection<MacroValidationInfo> savedMacros) throws SQLException {

		boolean closeConnection = conn == null;		
		PreparedStatement pStmt = null;
		try {
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			
			if (macroKeysToDelete.size() > 0) {
				// Parameter 1 is the node key and parameters 2 onward are the macro keys in set
				// iteration order. The statement runs once with executeUpdate.
				String inClause = ConnectionHelper.buildPreparedInClause("SCA_MACRO_SK", macroKeysToDelete.size());
				String query = "DELETE FROM SCA_NODE_MACRO WHERE SCA_NODE_SK=? AND " + inClause;
				logger.debug("PSQL: " + query);
				
				pStmt = conn.prepareStatement(query);
				int idx = 1;
				pStmt.setLong(idx, nodeKey);
				idx++;
				for (Long curMacroKey : macroKeysToDelete) {
					pStmt.setLong(idx, curMacroKey);
					
					if (getShowSQLValues()) {
						String sqlValues = getSqlValues(conn, curMacroKey, new Object[] {});
						logger.debug(sqlValues);
					}
					idx++;	
				}
				int nDeleted = pStmt.executeUpdate();
				pStmt.close();
				pStmt = null;
				conn.commit();
				logger.debug("A total of " + Integer.toString(nDeleted) + " macro keys were deleted for node key=" + Long.toString(nodeKey));			
			}

			// Determine the new links to be saved
			List<NodeMacroValidationLink> newLinks = new ArrayList<NodeMacroValidationLink>();
			// This comes after saveMacroValidationInformation, so new macros already have sequence
			// keys. A key of 0 here would create a link to no macro.
			for (MacroValidationInfo curMacroValidation : savedMacros) {
				
				// We want the macro key, so we don't add something that we're trying to delete
				long macroKey = curMacroValidation.getPrimaryKey();
				if (!isNewNodeMacroValidationLink(nodeKey, macroKey, macroKeysToDelete, existingLinks)) continue;
				newLinks.add(new NodeMacroValidationLink(nodeKey, macroKey));
			}
			if (newLinks.size() > 0) {
				saveNodeMacroValidationInformation(conn, newLinks);
			}

			// Close the connection
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
			
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) conn.rollback();
			throw e;
		} finally {
			try {
				if  (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && (conn != null) ) {
					conn.close();
					conn = null;
				}
			}
		}
	}
	
	/**
	 * This method determines which macro should be saved and then saves the macros and any links to existing macros.
	 * @param conn The connection or null if the method should open and close its own.
	 * @param pfaRootPath The federated area root path.
	 * @param pfaId The federated area id.
	 * @param nodePath The relative node path.
	 * @param status The node validation status.
	 * @param infoIn The source code analysis information.
	 */
	private static void
	updateNodeValidationInformation (
		Connection conn,
		String pfaRootPath,
		String pfaId,
		String nodePath,
		int status,
		SCAInfo infoIn) throws IllegalArgumentException, SQLException {
						
		// Both the FA id and the node path form the node's identity. Without them no record could
		// be found or written.
		if ( (pfaId == null) || (nodePath == null) ) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nodeUpdateIllegalArg.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			logger.error(msg, e);
			throw e;
		}
		
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		
		logger.debug("Updating source code analysis for FA Id '" + pfaId + "' and node path '" + nodePath + "'.");

		// The node's file time is the change marker. The node record is rewritten only when this
		// time or the status differs from the stored one.
		String fullNodePath = IOUtils.normalizePath(pfaRootPath + "/source/sas/nodes/" + nodePath);
		try {		
			// Get the modified date time of the node file
			File nodeFile = new File(fullNodePath);
			long curModifiedTime = nodeFile.lastModified();
			
			conn = conn != null ? conn : ConnectionHelper.getTransactionalConnection(false);
			List<NodeValidationInfo> nodes = getNodeValidationInformation(conn, pfaId, nodePath);
			
			// Get the node
			NodeValidationInfo theNode = null;
			if (nodes.size() <= 0) {
				// We have no node record making this a new node
				theNode = new NodeValidationInfo(0L, pfaId, nodePath, status, curModifiedTime);
				List<NodeValidationInfo> tmpList = new ArrayList<NodeValidationInfo>();
				tmpList.add(theNode);
				
				// Save and refresh
				saveNodeValidationInformation(conn, tmpList);
				
			} else {
				// This is really an update
				theNode = nodes.get(0);
				// When the file time or the status changes, the record is saved with the new
				// status and time.
				if ( (theNode.getModifiedDateTime() != curModifiedTime) || (theNode.getStatus() != status) ) {
					theNode = new NodeValidationInfo(theNode.getPrimaryKey(), theNode.getFAId(), theNode.getPath(), status, curModifiedTime);
					// We have an old time stamp
					List<NodeValidationInfo> justOne = new ArrayList<NodeValidationInfo>();
					justOne.add(theNode);
					saveNodeValidationInformation(conn, justOne);
				}
			}
			
			// The SCA info instance contains what macro from what path and name was used.
			Set<String> usedMacroNames = infoIn.getUsedMacroNames();
			
			String curUsedMacroPath;
			Map<String, String> usedMacroNameToPath = new HashMap<String, String>();
			for (String curUsedMacroName : usedMacroNames) {
				if (curUsedMacroName == null) continue;
				curUsedMacroPath = infoIn.getUsedMacroRelativePath(curUsedMacroName);
				if (curUsedMacroPath == null) continue;
				
				// Case insensitive names
				curUsedMacroName = curUsedMacroName.toUpperCase();	

				usedMacroNameToPath.put(curUsedMacroName, curUsedMacroPath);
			}
			
			// Get the list of macros from the database that have paths from this macro list
			List<MacroValidationInfo> savedMacros = getMacroValidationInformation(conn, pfaId, usedMacroNameToPath.values());
			
			// Generate the set of saves, updates and deletes
			Map<String, MacroValidationInfo> macrosToSaveOrUpdate = new HashMap<String, MacroValidationInfo>();
			Set<Long> macroKeysToDelete = new HashSet<Long>();
			reconcileMacroValidationsToUpdate(conn, theNode, savedMacros, usedMacroNameToPath, macrosToSaveOrUpdate, macroKeysToDelete);
			
			// Now delete the macros.
			deleteMacroValidationInformation(conn, macroKeysToDelete);
			
			// Now let's fix the modified date times for each macro
			String macrosRootPath = IOUtils.normalizePath(pfaRootPath + "/source/sas/ucmacros");
			// Times are set before the save, so new and updated rows both carry the current file
			// time.
			updateMacroModifiedDateTimes(macrosRootPath, macrosToSaveOrUpdate);
			
			// Save the macros for updated and added paths
			saveMacroValidationInformation(conn, macrosToSaveOrUpdate.values());
					
			// Get the existing node to link tables for this FAId and node path
			List<NodeMacroValidationLink> savedLinks = getNodeMacroValidationLinks(conn, pfaId, nodePath);
			
			// Delete and remove any conflicting links
			// and then save all remaining
			reconcileNodeMacroValidationsLinks(conn, savedLinks, theNode.getPrimaryKey(), macroKeysToDelete, macrosToSaveOrUpdate.values());
			
			if (closeConnection) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) {
				conn.rollback();
				throw e;
			}
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && conn != null) {
					conn.close();
					conn = null;
				}
			}
		}
		logger.debug("Done updating source code analysis for FA Id '" + pfaId + "' and node path '" + nodePath + "'.");
	}

	/**
	 * This method gets the node validation information for the given federated
	 * area id and node path.
	 * @param conn The connection or null if the method should open and close its own.
	 * @param pfaId The federated area id or null to match any.
	 * @param nodePath The node path or null to match any.
	 * @return The empty list or the list of node validation information for the
	 * given criteria.
	 * 
	 * @throws SQLException Thrown when database errors occur. Unexpected
	 */
	public static List<NodeValidationInfo>
	getNodeValidationInformation (
		Connection conn,
		String pfaId,
		String nodePath) throws SQLException {
		
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		List<NodeValidationInfo> out = new ArrayList<NodeValidationInfo>();

		String faMsg = pfaId == null ? "" : " for FA id='" + pfaId + "'";
		String nodeMsg = nodePath == null ? "" : " for node path='" + nodePath + "'";
		logger.debug("Getting list of node validation information" + faMsg + nodeMsg + ".");

		try {
			if (logger.isTraceEnabled()) {
				if (conn != null) {
					logger.trace("Using existing connection '" + Integer.toString( conn.hashCode()) + "' to get list of node validations.");
				} else {
					logger.trace("Getting new connection to get list of node validations.");
				}
			}
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			
			String query = "SELECT SCA_NODE_KEY, FA_ID, PATH, STATUS, MODIFIED FROM SCA_NODE";
			// The WHERE clause grows with the non-null arguments, and parameters are bound in the
			// same order. Null for both returns every node.
			if (pfaId != null) {
				query += " WHERE FA_ID=?";
			}
			if (nodePath != null) {
				if (pfaId != null) {
					query += " AND PATH=?";
				} else
					query += " WHERE PATH=?";
			}
			logger.debug("PSQL: " + query);
			pStmt = conn.prepareStatement(query);

			int idx = 1;
			if (pfaId != null) {
				pStmt.setString(idx, pfaId);
				idx++;
			}
			if (nodePath != null) {
				pStmt.setString(idx, nodePath);
				idx++;
			}

			if (getShowSQLValues()) {	
				String sqlValues = getSqlValues(conn, null, new Object[] {pfaId, nodePath});
				logger.debug(sqlValues);
			}
			
			// Execute the query
			rs = pStmt.executeQuery();
			while (rs.next()) {
				long primaryKey = rs.getLong(1);
				String faId = rs.getString(2);
				String path = rs.getString(3);
				int status = rs.getInt(4);
				long modified = rs.getLong(5);
				
				out.add( new NodeValidationInfo(primaryKey, faId, path, status, modified) );
			}
			rs.close();
			rs = null;

			pStmt.close();			
			pStmt = null;
			
			// Close the connection
			if (closeConnection) {
				if (logger.isTraceEnabled()) {
					logger.trace("Closing connection '" + Integer.toString( conn.hashCode()) + "' to get list of node validations.");
				}
				conn.close();
				conn = null;
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
			} finally {
				try {
					if (pStmt != null) {
						pStmt.close();
						pStmt = null;
					}
				} finally {
					if (closeConnection && (conn != null) ) {
						conn.close();
						conn = null;
					}
				}
			}
		}
		logger.debug("Returning " + Integer.toString(out.size()) + " entries in list of  node validation information" + faMsg + nodeMsg +".");

		return out;
	}
	
	/**
	 * This method deletes the SCA_NODE records with the given keys. It does not
	 * delete any SCA_MACRO entries.
	 * @param conn The connection to use or null if this method to use its own.
	 *  
	 * @param keysToDelete The keys to delete
	 * 
	 * @return The number of nodes deleted from the SCA_NODE table.
	 * 
	 * @throws SQLException Thrown when there is an unexpected database error.
	 */
	public int
	deleteNodeValidationInformation (
		Connection conn,
		Set<Long> keysToDelete) throws SQLException {
		
		int nDeleted = 0;
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		
		if (keysToDelete == null || keysToDelete.size() <= 0) {
			logger.debug("No node validation information to delete, returning.");
			return nDeleted;
		}
		
		logger.debug("Deleting node validation information for " + Integer.toString(keysToDelete.size()) + " node(s).");

		try {
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			
			// Only SCA_NODE rows are deleted. Their messages and macro links are left in place.
			String query = "DELETE FROM SCA_NODE WHERE SCA_NODE_KEY=?";
			logger.debug("PSQL: " + query);
			
			pStmt = conn.prepareStatement(query);
			for (Long key : keysToDelete) {
				pStmt.setLong(1, key);
				pStmt.addBatch();
				
				if (getShowSQLValues()) {				
					String sqlValues = getSqlValues(conn, key, new Object[] {});
					logger.debug(sqlValues);
				}
			}
			int[] rows = pStmt.executeBatch();
			pStmt.close();
			pStmt = null;
			
			nDeleted = rows == null ? 0 : rows.length;
			conn.commit();
			logger.debug("Deleted node validation information for " + Integer.toString(keysToDelete.size()) + " node(s).");
			
			// Close the connection if we opened it
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) conn.rollback();
			throw e;
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && (conn != null) ) {
					conn.close();
					conn = null;
				}
			}
		}
		logger.debug("Deleted node validation information for " + Integer.toString(nDeleted) + " node(s).");
		return nDeleted;		
	}
	
	/**
	 * This method saves the given node validations. Nodes without a primary key
	 * are inserted, the others are updated.
	 * 
	 * @param conn The connection to use or null if the method is to manage its own
	 * connection.
	 * @param nodesIn The list of nodes to save in the method. The list may be
	 *                empty in which case it is immediately returned.
	 *                
	 * @throws SQLException Throws the exception if a database error occurs.
	 */
	public static void
	saveNodeValidationInformation (
		Connection conn,
		Collection<NodeValidationInfo> nodesIn) throws SQLException {
		
		// If close connection flag then we manage the connection
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		
		if (nodesIn == null || nodesIn.size() <= 0) {
			logger.debug("No node validation information to save, returning.");
			return;
		}
		
		logger.debug("Saving node validation information for " + Integer.toString(nodesIn.size()) + " nodes.");
		
		// Not the most efficient way to carry out the save.
		// It would be better if it wasn't a mixture of inserts and updates
		List<NodeValidationInfo> nodesToInsert = new ArrayList<NodeValidationInfo>();
		List<NodeValidationInfo> nodesToUpdate = new ArrayList<NodeValidationInfo>();
		
		// Separate into inserts and updates
		for (NodeValidationInfo curNode : nodesIn) {
			if (curNode == null) continue;
			// Key 0 marks a node not yet stored. Such nodes are inserted with a sequence key, and
			// the key is written back to the object.
			if (curNode.getPrimaryKey() == 0L) {
				if (logger.isTraceEnabled()) {
					logger.trace("Adding node FA Id '" + curNode.getFAId() + "' and path '" + curNode.getPath() + "' to list of nodes to insert.");
				}
				nodesToInsert.add(curNode);
			} else {
				if (logger.isTraceEnabled()) {
					logger.trace("Adding node FA Id '" + curNode.getFAId() + "' and path '" + curNode.getPath() + "' to list of nodes to update.");
				}
				nodesToUpdate.add(curNode);
			}
		}
		
		
		try {
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			
			if (nodesToInsert.size() > 0) {
				logger.debug("Inserting " + Integer.toString(nodesToInsert.size()) + " new node validation(s).");
				
				// Build the PSQL statement for inserting the entries					
				String query = "INSERT INTO SCA_NODE (SCA_NODE_KEY, FA_ID, PATH, STATUS, MODIFIED) VALUES(?,?,?,?,?)";
				logger.debug("PSQL: " + query);
				pStmt = conn.prepareStatement(query);
				for (NodeValidationInfo curInsertNode : nodesToInsert) {
					long primaryKey = ConnectionHelper.getNextSequenceKey(conn, "SEQ_SCA_NODE_KEY");
					pStmt.setLong(1, primaryKey);
					pStmt.setString(2, curInsertNode.getFAId());
					pStmt.setString(3, curInsertNode.getPath());
					pStmt.setInt(4, curInsertNode.getStatus());
					pStmt.setLong(5, curInsertNode.getModifiedDateTime());
					
					pStmt.addBatch();
					
					// Save the primary key
					curInsertNode.setPrimaryKey(primaryKey);
					
					// Print out the sql values if this function is enabled
					if (getShowSQLValues()) {
						String sqlValues = getSqlValues(conn, new Long(primaryKey), new Object[] {new Long(primaryKey), curInsertNode.getFAId(), curInsertNode.getPath(), new Integer(curInsertNode.getStatus()), new Long(curInsertNode.getModifiedDateTime())});
						logger.debug(sqlValues);
					}
				}
				int[] rows = pStmt.executeBatch();
				int nAdded = rows == null ? 0 : rows.length;
				pStmt.close();
				pStmt = null;
				
				conn.commit();
				logger.debug("A total of " + Integer.toString(nAdded) + " node validation(s) added.");
			}
			
			// Update nodes
			if (nodesToUpdate.size() > 0) {

				logger.debug("Updating " + Integer.toString(nodesToUpdate.size()) + " node validation(s).");

				// This statement uses the node key
				String query = "UPDATE SCA_NODE SET STATUS=?, MODIFIED=? WHERE SCA_NODE_KEY=?";
				logger.debug("PSQL: " + query);
				
				pStmt = conn.prepareStatement(query);
				for (NodeValidationInfo curUpdateNode : nodesToUpdate) {
					pStmt.setInt(1, curUpdateNode.getStatus());
					pStmt.setLong(2, curUpdateNode.getModifiedDateTime());
					pStmt.setLong(3, curUpdateNode.getPrimaryKey());
					
					pStmt.addBatch();
					
					if (getShowSQLValues()) {
						String sqlValues = getSqlValues(conn, new Long(curUpdateNode.getPrimaryKey()), new Object[] {new Integer(curUpdateNode.getStatus()), new Long(curUpdateNode.getModifiedDateTime())});
						logger.debug(sqlValues);
					}
				}
				int[] rows = pStmt.executeBatch();
				int nUpdated = rows == null ? 0 : rows.length;
				pStmt.close();
				pStmt = null;
				
				conn.commit();
				logger.debug("A total of " + Integer.toString(nUpdated) + " node validation(s) updated.");
			}
			
			// Close the connect we opened
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) conn.rollback();
			throw e;
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && (conn != null) ) {
					conn.close();
					conn = null;
				}
			}
		}
		logger.debug("Done saving node validation information for " + Integer.toString(nodesIn.size()) + " nodes.");
	}
	
	/**
	 * Gets the macro validation information. If pfaId is null, then it will return all macro validations
	 * for given macros.
	 * 
	 * @param conn The connection to use. If null, the method gets its own connection. 
	 * 
	 * @param pfaId The federated area the entries must belong to. If null, the method
	 * ignores the federated area and just looks at the macro paths specified.
	 * 
	 * @param macroPaths The relative macro path(s) to search for. If empty, the method
	 * returns an empty list immediately without going to the database. If null, the
	 * paths are not used as criteria.
	 * 
	 * @return The empty list or the macro validation information matching the criteria.
	 * 
	 * @throws SQLException Unexpected errors when the interaction with the database fails.
	 */
	public static List<MacroValidationInfo>
	getMacroValidationInformation (
		Connection conn,
		String pfaId,
		Collection<String> macroPaths) throws SQLException {
		
		List<MacroValidationInfo> out = new ArrayList<MacroValidationInfo>();
		// An empty path collection means nothing to look for and skips the database. Null means no
		// path filter at all.
		if (macroPaths != null && macroPaths.size() <= 0) {
			logger.debug("No macro validations to retrieve.");
			return out;
		}
		
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		
		String faMsg = pfaId == null ? "" : " for FA id='" + pfaId + "'";
		String macroMsg = macroPaths == null ? "" : " for " + Integer.toString(macroPaths.size()) + " path(s).";
		logger.debug("Getting list of macro validation information" + faMsg + macroMsg + ".");

		try {
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;

			String query = "SELECT SCA_MACRO_KEY, FA_ID, NAME, PATH, MODIFIED FROM SCA_MACRO";
			if (pfaId != null) {
				query += " WHERE FA_ID=?";				
			}
			
			String inClause = null;
			if (macroPaths != null) {
				inClause = ConnectionHelper.buildPreparedInClause("PATH", macroPaths.size());
				if (pfaId != null) {
					query += " AND " + inClause;
				} else 
					query += " WHERE " + inClause;
			}
			logger.debug("PSQL: " + query);
			pStmt = conn.prepareStatement(query);

			// There should be no more than one pfaId. There could be any number of
			// macro paths
			int idx = 1;
			// The FA id, if given, is always parameter 1. Paths follow in the collection's
			// iteration order, matching the IN placeholders.
			if (pfaId != null) {
				pStmt.setString(idx, pfaId);
				idx++;
			}
			
			// Now the macro paths
			if (macroPaths != null) {
				for (String curMacroPath : macroPaths) {
					pStmt.setString(idx, curMacroPath);
					idx++;
				}
			}

			if (getShowSQLValues()) {	
				String sqlValues = getSqlValues(conn, null, new Object[] {pfaId, inClause});
				logger.debug(sqlValues);
			}

			rs = pStmt.executeQuery();
			while (rs.next()) {
				long primaryKey = rs.getLong(1);
				String faId = rs.getString(2);
				String name = rs.getString(3);
				String path = rs.getString(4);
				long modified = rs.getLong(5);

				out.add(new MacroValidationInfo(primaryKey, faId, name, path, modified));
			}
			rs.close();
			rs = null;
			
			pStmt.close();
			pStmt = null;
			
			// Close the connection
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
			} finally {
				try {
					if (pStmt != null) {
						pStmt.close();
						pStmt = null;
					}
				} finally {
					if (closeConnection && (conn != null) ) {
						conn.close();
						conn = null;
					}
				}
			}
		}
		logger.debug("Returning " + Integer.toString(out.size()) + " entries in list of  macro validation information" + faMsg + macroMsg +".");
		
		return out;
	}
	
	/**
	 * This method gets the set of macro keys linked to nodes other than the given node.
	 * 
	 * @param conn The connection to use.
	 * @param nodeKey The node that should be excluded.
	 * @return The set of macro keys used by all nodes excluding the given node.
	 * @throws SQLException Thrown when there are database errors.
	 */
	private static Set<Long> 
	getMacroKeysNotUsedByNodeKey (
		Connection conn,
		long nodeKey) throws SQLException {
		
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		Set<Long> macroKeysUsedByOtherNodes = new HashSet<Long>();
		
		logger.debug("Finding macro keys not used by node key=" + Long.toString(nodeKey));

		try {
			// The supplied connection is used directly and none is opened here. Callers must pass
			// an open connection.
			String query = "SELECT SCA_MACRO_SK FROM SCA_NODE_MACRO WHERE SCA_NODE_SK <> ?";
			logger.debug("PSQL: " + query);
			
			pStmt = conn.prepareStatement(query);				
			pStmt.setLong(1, nodeKey);
			rs = pStmt.executeQuery();
			while (rs.next()) {
				long macroKey = rs.getLong(1);
				macroKeysUsedByOtherNodes.add(new Long(macroKey));
			}
			rs.close();
			rs = null;
			pStmt.close();
			pStmt = null;
			
			// Close the connection
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
			} finally {
				try {
					if (pStmt != null) {
						pStmt.close();
						pStmt = null;
					}
				} finally {
					if (closeConnection && (conn != null) ) {
						conn.close();
						conn = null;
					}
				}
			}
		}
		logger.debug("Done finding macro keys not used by node key=" + Long.toString(nodeKey) + ", total keys=" + Integer.toString(macroKeysUsedByOtherNodes.size()));

		return macroKeysUsedByOtherNodes;
	}
	
	/**
	 * This method gets the node to macro validation links for the nodes matching the
	 * given federated area id and node path. Either argument may be null to match any.
	 * @param conn The connection or null if the method should open and close its own.
	 * @param pfaId The federated area id or null.
	 * @param nodePath The node path or null.
	 * @return The empty list or the list of links.
	 * @throws SQLException Database errors.
	 */
	public static List<NodeMacroValidationLink>
	getNodeMacroValidationLinks (
		Connection conn,
		String pfaId,
		String nodePath) throws SQLException {
		
		List<NodeMacroValidationLink> out = new ArrayList<NodeMacroValidationLink>();
		Set<Long> nodeKeys = new HashSet<Long>();
		
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		
		String faMsg = pfaId == null ? "" : " for FA id='" + pfaId + "'";
		String nodeMsg = nodePath == null ? "" : " for node path='" + nodePath + "'";
		
		logger.debug("Getting list of node to macro validation link(s) information" + faMsg + nodeMsg + ".");

		try {
			// If the connection is null, create a new transactional connection.
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;

			// Links are found in two steps: first the keys of matching nodes, then the links for
			// those keys. With no matching node the list is empty.
			String query = "SELECT SCA_NODE_KEY FROM SCA_NODE";
			if (pfaId != null) {
				query += " WHERE FA_ID=?";				
			}

			if (nodePath != null) {
				if (pfaId != null) {
					query += " AND PATH=?";
				} else 
					query += " WHERE PATH=?";
			}
			logger.debug("PSQL: " + query);
			pStmt = conn.prepareStatement(query);

			int idx = 1;
			if (pfaId != null) {
				pStmt.setString(idx, pfaId);
				idx++;
			}

			if (nodePath != null) {
				pStmt.setString(idx, nodePath);
				idx++;
			}

			if (getShowSQLValues()) {	
				String sqlValues = getSqlValues(conn, null, new Object[] {pfaId, nodePath});
				logger.debug(sqlValues);
			}
			
			// Execute the query
			rs = pStmt.executeQuery();
			while (rs.next()) {
				long nodeKey = rs.getLong(1);
				nodeKeys.add(new Long(nodeKey));
			}
			rs.close();
			rs = null;
			pStmt.close();
			pStmt = null;
			
			// Get the links
			if (nodeKeys.size() > 0) {
				String inClause = ConnectionHelper.buildPreparedInClause("SCA_NODE_SK", nodeKeys.size());
				query = "SELECT SCA_NODE_SK, SCA_MACRO_SK FROM SCA_NODE_MACRO WHERE " + inClause;
				logger.debug("PQSL: " + query);
				pStmt = conn.prepareStatement(query);
				
				idx = 1;
				for (Long curKey : nodeKeys) {
					pStmt.setLong(idx, curKey);
					idx++;
				}
								
				rs = pStmt.executeQuery();
				while (rs.next()) {
					long nodeKey = rs.getLong(1);
					long macroKey = rs.getLong(2);
					out.add( new NodeMacroValidationLink(nodeKey, macroKey)	);
				}				
				rs.close();
				rs = null;
				pStmt.close();
				pStmt = null;
			}
			
			// Close the connection
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			throw e;
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
			} finally {
				try {
					if (pStmt != null) {
						pStmt.close();
						pStmt = null;
					}
				} finally {
					if (closeConnection && (conn != null) ) {
						conn.close();
						conn = null;
					}
				}
			}
		}
		logger.debug("Done getting list of node to macro validation link(s) information" + faMsg + nodeMsg + 
					", returning " + Integer.toString(out.size()) + " links.");

		return out;
	}

	/**
	 * This method deletes the macros with the given keys.
	 * 
	 * @param conn The connection to use or null. If null, the method opens and
	 * closes a transaction connection. An exception rolls back and
	 * rethrows the exception.
	 *      
	 * @param macroKeys The keys of the macros to delete.
	 * @throws SQLException Unexpected errors result in a rollback and rethrown
	 * exception.
	 */
	public static void
	deleteMacroValidationInformation (
		Connection conn,
		Set<Long> macroKeys) throws SQLException {
		
		if (macroKeys == null || macroKeys.size() <= 0) {
			logger.debug("Node macro validations to delete.");
			return;
		} 
		
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;

		logger.debug("Deleting " + Integer.toString(macroKeys.size()) + " macro validations.");
		
		try {
			// All keys go into one IN clause, so a single statement deletes every listed macro.
			String inClause = ConnectionHelper.buildPreparedInClause("SCA_MACRO_KEY", macroKeys.size());
			String query = "DELETE FROM SCA_MACRO WHERE " + inClause;			
			logger.debug("PSQL: " + query);
			
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			pStmt = conn.prepareStatement(query);
			
			int idx = 1;
			for (Long cur : macroKeys) {
				pStmt.setLong(idx, cur);
				idx++;
			}
			
			int count = pStmt.executeUpdate();
			pStmt.close();
			pStmt = null;

			conn.commit();
			logger.debug("Deleted " + Integer.toString(count) + " macro validations.");
			
			// Close the connection
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) conn.rollback();
			throw e;
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && (conn != null) ) {
					conn.close();
					conn = null;
				}
			}
		}
	}
	
	/**
	 * This method attempts to delete the list of specified links. If an error occurs, then it
	 * rollsback the transaction and throws the exception.
	 * 
	 * @param conn The connection to the database or null if the method should create the connection.
	 * @param linksIn The list of links to delete.
	 *    
	 * @throws SQLException Database errors.
	 */
	public static void
	deleteNodeMacroValidationLinks (
		Connection conn,
		List<NodeMacroValidationLink> linksIn) throws SQLException {
		
		if (linksIn == null || linksIn.size() <= 0) {
			logger.debug("Node node macro validation links to delete.");
			return;
		} 
		
		logger.debug("Delete called for " + Integer.toString(linksIn.size()) + " node macro validation link(s).");

		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;

		try {
			// Each link is deleted by its node and macro key pair, and all pairs run as one batch.
			String query = "DELETE FROM SCA_NODE_MACRO WHERE SCA_NODE_SK=? AND SCA_MACRO_SK=?";
			logger.debug("PSQL: " + query);
			
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			pStmt = conn.prepareStatement(query);
			
			for (NodeMacroValidationLink curLink : linksIn) {
				if (curLink == null) continue;
				
				pStmt.setLong(1, curLink.getNodeKey());
				pStmt.setLong(2, curLink.getMacroKey());
				pStmt.addBatch();
				
				if (getShowSQLValues()) {				
					String sqlValues = getSqlValues(conn, null, new Object[] {new Long(curLink.getNodeKey()), new Long(curLink.getMacroKey())});
					logger.debug(sqlValues);
				}
			}
			
			int[] rows = pStmt.executeBatch();
			int count = rows == null ? 0 : rows.length;
			pStmt.close();
			pStmt = null;
			
			conn.commit();
			logger.debug("Deleted " + Integer.toString(count) + " node macro validation link(s).");

			// Close the connection
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			if (conn != null) conn.rollback();
			throw e;
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && (conn != null) ) {
					conn.close();
					conn = null;
				}
			}
		}
	}
	
	
	/**
	 * This method saves or updates the given macro validations. No attempt is made at linking macros.
	 * 
	 * @param conn The connection or null if the method should open and close its own.
	 * 
	 * @param macrosIn The macro validations to save.
	 * 
	 * @throws SQLException Database errors.
	 */
	public static void 
	saveMacroValidationInformation (
		Connection conn,
		Collection<MacroValidationInfo> macrosIn) throws SQLException {
		
		if (macrosIn == null || macrosIn.size() <= 0) {
			logger.debug("No macro validations to save.");
			return;
		} 

		logger.debug("Saving macro validation information for " + Integer.toString(macrosIn.size()) + " macro(s).");
		
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		
		Set<MacroValidationInfo> newMacros = new HashSet<MacroValidationInfo>();
		Set<MacroValidationInfo> updateMacros = new HashSet<MacroValidationInfo>();
		for (MacroValidationInfo curMacro : macrosIn) {	
			if (curMacro == null) continue;
			
			// Key 0 means insert and anything else means update. Only MODIFIED is updated, so a
			// changed path on an existing macro is not written.
			if (curMacro.getPrimaryKey() == 0L) {
				newMacros.add(curMacro);
			} else
				updateMacros.add(curMacro);
		}
		
		logger.debug("Found " + Integer.toString(newMacros.size()) + " new macros to save and " +
					Integer.toString(updateMacros.size()) + " macros to update.");

		try {
								
			// If we opened the transaction then we manage the connection 
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;

			// Save new macros			
			if (newMacros.size() > 0) {
				logger.debug("Inserting " + Integer.toString(newMacros.size()) + " new macros.");

				String query = "INSERT INTO SCA_MACRO (SCA_MACRO_KEY, FA_ID, NAME, PATH, MODIFIED) VALUES(?,?,?,?,?)";
				logger.debug("PSQL: " + query);
				
				pStmt = conn.prepareStatement(query);
				for (MacroValidationInfo curNewMacro : newMacros) {
					long primaryKey = ConnectionHelper.getNextSequenceKey(conn, "SEQ_SCA_MACRO_KEY");
					pStmt.setLong(1, primaryKey);
					pStmt.setString(2, curNewMacro.getFAId());
					pStmt.setString(3, curNewMacro.getName());
					pStmt.setString(4, curNewMacro.getPath());
					pStmt.setLong(5, curNewMacro.getModifiedDateTime());
					
					pStmt.addBatch();
					
					// Set the primary key
					curNewMacro.setPrimaryKey(primaryKey);
					
					if (getShowSQLValues()) {
						String sqlValues = getSqlValues(conn, new Long(primaryKey), new Object[] {new Long(primaryKey), curNewMacro.getFAId(), curNewMacro.getName(), curNewMacro.getPath(), new Long(curNewMacro.getModifiedDateTime())});
						logger.debug(sqlValues);
					}
				}
				// Inserts are committed before updates run.
				pStmt.executeBatch();
				pStmt.close();
				pStmt = null;
				
				conn.commit();
				logger.debug("Inserted " + Integer.toString(newMacros.size()) + " new macros."); 
			}
			
			// Update the modified times of existing macros
			if (updateMacros.size() > 0) {
				
				String query = "UPDATE SCA_MACRO SET MODIFIED=? WHERE SCA_MACRO_KEY=?";
				logger.debug("PSQL: " + query);
				
				pStmt = conn.prepareStatement(query);
				for (MacroValidationInfo curUpdateMacro : updateMacros) {
					pStmt.setLong(1, curUpdateMacro.getModifiedDateTime());
					pStmt.setLong(2, curUpdateMacro.getPrimaryKey());
					pStmt.addBatch();
					
					if (getShowSQLValues()) {
						String sqlValues = getSqlValues(conn, new Long(curUpdateMacro.getPrimaryKey()), new Object[] {new Long(curUpdateMacro.getModifiedDateTime())});
						logger.debug(sqlValues);					
					}
				}
				pStmt.executeBatch();
				pStmt.close();
				pStmt = null;
				
				conn.commit();
			}
			
			// Close the connection if we opened it
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && (conn != null) ) {
					conn.close();
					conn = null;
				}
			}
		}
		logger.debug("Done saving macro validation information for " + Integer.toString(macrosIn.size()) + " macro(s).");
	}
	
	/**
	 * This method saves the set of NodeMacroValidationlink in the argument list. It assumes
	 * that the list does not conflict with any existing SCA_NODE_MACRO entry.
	 * 
	 * @param conn The connection or null if the method should open and close its own.
	 * 
	 * @param linksIn The list of new node macro validation links to save.
	 * 
	 * @throws SQLException Unexpected database errors result only in this exception. It is up
	 * to the caller to roll back.
	 */
	public static void
	saveNodeMacroValidationInformation (
		Connection conn,
		Collection<NodeMacroValidationLink> linksIn) throws SQLException {
		
		if (linksIn == null || linksIn.size() <= 0) {
			logger.debug("No node macro validation links to save.");
			return;
		} 

		logger.debug("Saving node macro validation links for " + Integer.toString(linksIn.size()) + " link(s).");

		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		try {
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;
			
			// Save links:
			String query = "INSERT INTO SCA_NODE_MACRO (SCA_NODE_SK, SCA_MACRO_SK) VALUES(?,?)";
			logger.debug("PSQL: " + query);
			
			pStmt = conn.prepareStatement(query);
			for (NodeMacroValidationLink curNewLink : linksIn) {
				if (curNewLink == null) continue;
				
				pStmt.setLong(1, curNewLink.getNodeKey());
				pStmt.setLong(2, curNewLink.getMacroKey());
								 
				pStmt.addBatch();

				if (getShowSQLValues()) {
					String sqlValues = getSqlValues(conn, null, new Object[] {new Long(curNewLink.getNodeKey()), new Long(curNewLink.getMacroKey())});
					logger.debug(sqlValues);					
				}
			}
			int[] rows = pStmt.executeBatch();
			pStmt.close();
			pStmt = null;
			
			int count = rows == null ? 0 : rows.length;
			conn.commit();
			logger.debug("Saved " + Integer.toString(count) + " new node macro validationl link(s).");
			
			// close the connection if opened it
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			throw e;
		} finally {
			try {
				if (pStmt != null) {
					pStmt.close();
					pStmt = null;
				}
			} finally {
				if (closeConnection && (conn != null) ) {
					conn.close();
					conn = null;
				}
			}
		}
		logger.debug("Done saving node macro validation links for " + Integer.toString(linksIn.size()) + " link(s).");
	}
	
	/**
	 * This method retrieves the messages for the specified faId and path. If
	 * the id is null and path is not, the method returns the lists for the given
	 * path. If the path is null and the id is not, the method returns the lists
	 * for the faId. If both arguments are null, the method returns the list of
	 * node validations for all faIds and all paths.
	 *  
	 * @param conn The connection or null if the method should open and close its
	 * own.
	 *  
	 * @param pfaId The federated area id to match or null if the method should 
	 * ignore the federated area.
	 * 
	 * @param nodePath The relative node path to match. If null, the method ignores the
	 * path argument.
	 * 
	 * @return The empty list or the list of node validation messages for the given
	 * pfaId and path (where either may be null).
	 * 
	 * @throws SQLException Thrown when database errors occur.
	 */
	public static List<NodeValidationMessage>
	getNodeValidationMessages (
		Connection conn,
		String pfaId,
		String nodePath) throws SQLException {
		
		boolean closeConnection = conn == null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		List<NodeValidationMessage> out = new ArrayList<NodeValidationMessage>();

		String faMsg = pfaId == null ? "" : " for FA id='" + pfaId + "'";
		String nodeMsg = nodePath == null ? "" : " for node path='" + nodePath + "'";
		logger.debug("Getting list of node validation messages" + faMsg + nodeMsg + ".");

		try {
			
			// Create a connection
			conn = conn == null ? ConnectionHelper.getTransactionalConnection(false) : conn;

			// Both the pfaId and the nodePath could be null and this will return everything
			String query = "SELECT SCA_NODE_MSG_KEY, FA_ID, PATH, MSG, ORDINAL FROM SCA_NODE_MSG";
			if (pfaId != null) {
				query += " WHERE FA_ID=?";
			}
			if (nodePath != null) {
				if (pfaId != null) {
					query += " AND PATH=?";
				} else
					query += " WHERE PATH=?";
			}
			// Rows are sorted by FA id, path and ordinal, so each node's messages come back in the
			// order they were stored, introduction first.
			query += " ORDER BY FA_ID, PATH, ORDINAL";
			logger.debug("PSQL: " + query);
			pStmt = conn.prepareStatement(query);

			int idx = 1;
			if (pfaId != null) {
				pStmt.setString(idx, pfaId);
				idx++;
			}
			if (nodePath != null) {
				pStmt.setString(idx, nodePath);
				idx++;
			}
			
			if (getShowSQLValues()) {	
				String sqlValues = getSqlValues(conn, null, new Object[] {pfaId, nodePath});
				logger.debug(sqlValues);
			}
			
			// Execute the query
			rs = pStmt.executeQuery();
			while (rs.next()) {
				long primaryKey = rs.getLong(1);
				String faId = rs.getString(2);
				String path = rs.getString(3);
				String msg = rs.getString(4);
				int ordinal  = rs.getInt(5);
				
				out.add( new NodeValidationMessage(primaryKey, faId, path, msg, ordinal) );
			}
			rs.close();
			rs = null;

			pStmt.close();
			pStmt = null;
			
			// Close the connection if we opened it
			if (closeConnection && (conn != null) ) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			logSQLException(e);
			throw e;
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
			} finally {
				try {
					if (pStmt != null) {
						pStmt.close();
						pStmt = null;
					}
				} finally {
					if (closeConnection && (conn != null) ) {
						conn.close();
						conn = null;
					}
				}
			}
		}
		logger.debug("Returning " + Integer.toString(out.size()) + " entries in list of  node validation information" + faMsg + nodeMsg +".");

		return out;
	}
}
