/*
 * Builds a Doxygen configuration file for one federated area. It starts from a fixed map of
 * defaults and replaces INPUT, OUTPUT_DIRECTORY and WARN_LOGFILE with quoted paths, built from the
 * area's root path and from locations the subclass supplies. The subclass hook cutomizeConfigs
 * then edits the map, and the result is written as KEY=value lines to the subclass's config path,
 * which is returned. The output root, output type path, config path and final edits all come from
 * the four abstract methods. getFasRootPath, getClientPackagePath and getDoxygenTaskLogPath are
 * path helpers that generation itself does not call.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileWriter;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractDoxygenConfigurator {

	/**
	 * Shared by all subclasses; it records each overridden entry at debug level and any write
	 * failure at error level.
	 */
	private static Logger logger = LogManager
			.getLogger(AbstractDoxygenConfigurator.class);

	/**
	 * Runs after the defaults and the three generated entries are in the map, and before writing.
	 * It edits the map in place, so it can override any entry, and whatever it leaves is what gets
	 * written.
	 */
	public abstract void cutomizeConfigs(FederatedArea personalFA,
			Map<String, String> configs);

	/**
	 * This path is quoted into OUTPUT_DIRECTORY and created as a directory if it is not one
	 * already.
	 */
	public abstract String getDoxygenOutputRootPath(FederatedArea personalFA);

	/**
	 * Base directory for the error.log and task.log paths built below. Directory creation in
	 * generateDoxygenConfiguration covers only the root path, not this one.
	 */
	public abstract String getDoxygenOutputTypePath(FederatedArea personalFA);

	/**
	 * File the configuration is written to. Its parent directory is created on demand, and
	 * generateDoxygenConfiguration returns this value.
	 */
	public abstract String getDoxygenConfigPath(FederatedArea personalFA);

	/**
	 * Last path segment appended by getClientPackagePath.
	 */
	public static final String FILE_PATH_CLIENT_PACKAGES = "client_packages";

	/**
	 * Keys that generateDoxygenConfiguration or cutomizeConfigs implementations set. initConfigs
	 * defaults GENERATE_XML and GENERATE_HTML to NO, FULL_PATH_NAMES to YES and STRIP_FROM_PATH to
	 * empty.
	 */
	public static final String KEY_INPUT = "INPUT";
	public static final String KEY_OUTPUT_DIRECTORY = "OUTPUT_DIRECTORY";
	public static final String KEY_WARN_LOGFILE = "WARN_LOGFILE";
	public static final String KEY_GENERATE_XML = "GENERATE_XML";
	public static final String KEY_GENERATE_HTML = "GENERATE_HTML";
	public static final String KEY_STRIP_FROM_PATH = "STRIP_FROM_PATH";
	public static final String KEY_FULL_PATH_NAMES = "FULL_PATH_NAMES";

	/**
	 * Doxygen boolean values, for subclasses that switch entries such as KEY_GENERATE_XML.
	 */
	public static final String VALUE_YES = "YES";
	public static final String VALUE_NO = "NO";
	
	/**
	 * Adds a quote at each end and escapes nothing, so an input that already contains a quote
	 * yields an unbalanced value. Per StringBuffer.append, a null input becomes "null" in quotes.
	 */
	protected String wrapWithDoubleQuotes(String inputString) {
		StringBuffer buff = new StringBuffer("\"");
		buff.append(inputString);
		buff.append("\"");
		return buff.toString();
	}
	
	/**
	 * The order matters. initConfigs builds the defaults, three entries are then overwritten, and
	 * the hook runs last so its changes win. Only then is the file written.
	 */
	public String generateDoxygenConfiguration(FederatedArea personalFA) {
		Map<String, String> configs = initConfigs();
		// BEGIN: configuration items customized by Shell Service

		// 1. Add INPUT
		if (!personalFA.isWritable()) {
			// Rejects the area before any directory is created or file written. The defaults map
			// built just above is simply discarded.
			throw new IllegalArgumentException("Federated area "
					+ personalFA.getId() + " is not writable!");
		}
		// Replaces the empty default INPUT with the space-separated quoted node directories under
		// the area root.
		configs.put(KEY_INPUT, this.getQuotedInputPathsString(personalFA));
		logger.debug("ShellService: Add doxygen configuration (" + KEY_INPUT
				+ ", " + configs.get(KEY_INPUT) + ")");

		// 2. Add OUTPUT_DIRECTORY
		String doxygenOutputFilePath = getDoxygenOutputRootPath(personalFA);
		// Stored in quotes, but the directory check below uses the raw unquoted path.
		configs.put(KEY_OUTPUT_DIRECTORY,
				wrapWithDoubleQuotes(doxygenOutputFilePath));
		logger.debug("ShellService: Add doxygen configuration ("
				+ KEY_OUTPUT_DIRECTORY + ", "
				+ configs.get(KEY_OUTPUT_DIRECTORY) + ")");
		// Creates the output root only when it is not already a directory. A failed mkdirs stops
		// generation before the config file is written.
		File outputDir = new File(doxygenOutputFilePath);
		if (!outputDir.isDirectory()) {
			if (!outputDir.mkdirs()) {
				throw new RuntimeException(
						"Failed to create Doxygen output directory: "
								+ doxygenOutputFilePath);
			}
		}

		// 3. Add WARN_LOGFILE
		configs.put(KEY_WARN_LOGFILE,
				wrapWithDoubleQuotes(getDoxygenErrorLogPath(personalFA)));
		// WARN_LOGFILE points at error.log under the output type path, replacing the empty
		// default.
		logger.debug("ShellService: Add doxygen configuration ("
				+ KEY_WARN_LOGFILE + ", " + configs.get(KEY_WARN_LOGFILE)
				+ ")");

		// The map passed in is the same one written below, so entries added or removed here reach
		// the file directly.
		cutomizeConfigs(personalFA, configs);

		// END of configuration items customized by Shell Service
		String configPath = getDoxygenConfigPath(personalFA);
		// Any write failure surfaces as a RuntimeException, so the path is returned only after a
		// successful write.
		writeDoxygenConfig(configs, configPath);
		return configPath;
	}
	
	/**
	 * Persistent area root of the engine's file service plus "/fas". For example, a root of
	 * "/srv/pa" gives "/srv/pa/fas".
	 */
	public String getFasRootPath() {
		FileService fSrv = ComputationServerEngine.getInstance()
				.getFileVersionService();
		StringBuffer outputBuff = new StringBuffer(fSrv.getPersistentArea()
				.getRootPath());
		outputBuff.append('/');
		outputBuff.append("fas");
		return outputBuff.toString();
	}

	/**
	 * Area root plus "/client_packages". For example, "/data/fa1" gives
	 * "/data/fa1/client_packages".
	 */
	public String getClientPackagePath(FederatedArea personalFA) {
		StringBuffer outputBuff = new StringBuffer();
		outputBuff.append(personalFA.getRootPath());
		outputBuff.append('/');
		outputBuff.append(FILE_PATH_CLIENT_PACKAGES);
		return outputBuff.toString();
	}

	/**
	 * Output type path plus "/error.log". The same path becomes WARN_LOGFILE during generation.
	 */
	public String getDoxygenErrorLogPath(FederatedArea personalFA) {
		String outputPath = getDoxygenOutputTypePath(personalFA);
		StringBuffer logBuff = new StringBuffer(outputPath);
		logBuff.append('/');
		logBuff.append("error.log");
		return logBuff.toString();
	}

	/**
	 * Same construction as the error log, with "task.log" as the last segment.
	 */
	public String getDoxygenTaskLogPath(FederatedArea personalFA) {
		String outputPath = getDoxygenOutputTypePath(personalFA);
		StringBuffer logBuff = new StringBuffer(outputPath);
		logBuff.append('/');
		logBuff.append("task.log");
		return logBuff.toString();
	}

	/**
	 * Each map entry becomes one line of key, "=", then the value verbatim. Values that need
	 * quoting must therefore already carry their quotes.
	 */
	protected void writeDoxygenConfig(Map<String, String> doxyConf,
			String doxygenConfigPath) {
		try {
			// The config file's parent is created first so the writer below has a directory to
			// write into.
			File parentDir = (new File(doxygenConfigPath)).getParentFile();
			if (!parentDir.isDirectory()) {
				if (!parentDir.mkdirs()) {
					throw new RuntimeException(
							"Failed to create Doxygen config directory: "
									+ parentDir);
				}
			}
			FileWriter writer = new FileWriter(new File(doxygenConfigPath),
					false);
			// Lines follow HashMap iteration order, which is unspecified, so the file order does
			// not match initConfigs.
			for (String key : doxyConf.keySet()) {
				writer.write(key);
				writer.write("=");
				writer.write(doxyConf.get(key));
				writer.write("\n");
			}
			writer.flush();
			writer.close();
		} catch (Exception e) {
			// Every failure is logged and rethrown wrapped in a RuntimeException, including the
			// mkdirs RuntimeException raised above.
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Get the INPUT configuration string of Doxygen.
	 */
	protected String getQuotedInputPathsString(FederatedArea personalFA) {
		// Joins the absolute input paths with single spaces, each wrapped in quotes. For example,
		// "/a/x" and "/a/y" give "/a/x" "/a/y" as one string. An empty list gives an empty string.
		List<String> paths = getInputPathsArray(personalFA);
		StringBuffer inputBuff = new StringBuffer();
		// Puts the separator before every path except the first, so there is no leading or
		// trailing space.
		boolean isFirst = true;
		for (String path : paths) {
			if (isFirst) {
				isFirst = false;
			} else {
				inputBuff.append(" ");
			}
			inputBuff.append(wrapWithDoubleQuotes(path));
		}
		return inputBuff.toString();
	}

	/**
	 * Get the INPUT configuration array. Each line is an input path to the
	 * Doxygen compiler.
	 */
	public List<String> getInputPathsArray(FederatedArea personalFA) {
		// Prefixes each relative node path with the area root and a slash. For example, root
		// "/data/fa1" and "source/java/ucnodes" give "/data/fa1/source/java/ucnodes".
		List<String> paths = new ArrayList<String>();
		List<String> relPaths = getRelativeNodeFilePaths();
		for (String relPath : relPaths) {
			StringBuffer inputBuff = new StringBuffer();
			inputBuff.append(personalFA.getRootPath());
			inputBuff.append('/');
			inputBuff.append(relPath);
			paths.add(inputBuff.toString());
		}
		return paths;
	}

	/**
	 * Get a list of relative paths of the node directories which contain
	 * node source files.
	 */
	public static List<String> getRelativeNodeFilePaths() {
		// Builds one "source/<lang>/nodes" path per entry of TASK_SOURCE_TYPE_ARRAY, in array
		// order. For example, a two-entry array yields three paths in total.
		List<String> paths = new ArrayList<String>();
		for (String lang : JobFlowTaskImmutable.TASK_SOURCE_TYPE_ARRAY) {
			StringBuffer inputBuff = new StringBuffer();
			inputBuff
					.append("source");
			inputBuff.append('/');
			inputBuff.append(lang);
			inputBuff.append('/');
			inputBuff.append("nodes");
			paths.add(inputBuff.toString());
		}
		// "source/java/ucnodes" is always appended last, whatever the array contains, so the list
		// is never empty.
		StringBuffer inputBuff = new StringBuffer();
		inputBuff.append("source");
		inputBuff.append('/');
		inputBuff.append("java");
		inputBuff.append('/');
		inputBuff.append("ucnodes");
		paths.add(inputBuff.toString());
		return paths;
	}

	/**
	 * Default Doxygen configurations.
	 */
	protected Map<String, String> initConfigs() {
		// Returns a new map on each call, so edits made during one generation do not carry over to
		// the next.
		Map<String, String> configs = new HashMap<String, String>();
		configs.put("ABBREVIATE_BRIEF", "");
		configs.put("ALIASES", "");
		configs.put("ALLEXTERNALS", "NO");
		configs.put("ALLOW_UNICODE_NAMES", "NO");
		configs.put("ALPHABETICAL_INDEX", "YES");
		configs.put("ALWAYS_DETAILED_SEC", "NO");
		configs.put("AUTOLINK_SUPPORT", "NO");
		configs.put("BINARY_TOC", "NO");
		configs.put("BRIEF_MEMBER_DESC", "YES");
		configs.put("BUILTIN_STL_SUPPORT", "NO");
		configs.put("CALL_GRAPH", "NO");
		configs.put("CALLER_GRAPH", "NO");
		configs.put("CASE_SENSE_NAMES", "YES");
		configs.put("CHM_FILE", "IRM.chm");
		configs.put("CHM_INDEX_ENCODING", "");
		configs.put("CITE_BIB_FILES", "");
		configs.put("CLASS_DIAGRAMS", "YES");
		configs.put("CLASS_GRAPH", "YES");
		configs.put("COLLABORATION_GRAPH", "YES");
		configs.put("COLS_IN_ALPHA_INDEX", "5");
		configs.put("COMPACT_LATEX", "NO");
		configs.put("COMPACT_RTF", "NO");
		configs.put("CPP_CLI_SUPPORT", "NO");
		configs.put("CREATE_SUBDIRS", "YES");
		configs.put("DIA_PATH", "");
		configs.put("DIAFILE_DIRS", "");
		configs.put("DIRECTORY_GRAPH", "YES");
		configs.put("DISABLE_INDEX", "NO");
		configs.put("DISTRIBUTE_GROUP_DOC", "NO");
		configs.put("DOCBOOK_OUTPUT", "docbook");
		configs.put("DOCBOOK_PROGRAMLISTING", "NO");
		configs.put("DOCSET_BUNDLE_ID", "org.doxygen.Project");
		// This value includes its own quotes because values are written verbatim.
		configs.put("DOCSET_FEEDNAME", "\"Doxygen generated docs\"");
		configs.put("DOCSET_PUBLISHER_ID", "org.doxygen.Publisher");
		configs.put("DOCSET_PUBLISHER_NAME", "Publisher");
		configs.put("DOT_CLEANUP", "YES");
		configs.put("DOT_FONTNAME", "Helvetica");
		configs.put("DOT_FONTPATH", "");
		configs.put("DOT_FONTSIZE", "10");
		configs.put("DOT_GRAPH_MAX_NODES", "50");
		configs.put("DOT_IMAGE_FORMAT", "png");
		configs.put("DOT_MULTI_TARGETS", "NO");
		configs.put("DOT_NUM_THREADS", "0");
		configs.put("DOT_PATH", "");
		configs.put("DOT_TRANSPARENT", "NO");
		configs.put("DOTFILE_DIRS", "");
		configs.put("DOXYFILE_ENCODING", "UTF-8");
		configs.put("ECLIPSE_DOC_ID", "org.doxygen.Project");
		configs.put("ENABLE_PREPROCESSING", "YES");
		configs.put("ENABLED_SECTIONS", "");
		configs.put("ENUM_VALUES_PER_LINE", "4");
		configs.put("EXAMPLE_PATH", "");
		configs.put("EXAMPLE_PATTERNS", "");
		configs.put("EXAMPLE_RECURSIVE", "NO");
		configs.put("EXCLUDE", "");
		// The backslash followed by a newline continues the value onto a second line in the
		// written file, which Doxygen reads as a single list of two patterns.
		configs.put("EXCLUDE_PATTERNS", "*/._* \\\n"
				+ "  */__init__.py");
		configs.put("EXCLUDE_SYMBOLS", "");
		configs.put("EXCLUDE_SYMLINKS", "NO");
		configs.put("EXPAND_AS_DEFINED", "");
		configs.put("EXPAND_ONLY_PREDEF", "NO");
		configs.put("EXT_LINKS_IN_WINDOW", "NO");
		// SAS files will be treated as C files
		configs.put("EXTENSION_MAPPING", "sas=C");
		configs.put("EXTERNAL_GROUPS", "YES");
		configs.put("EXTERNAL_PAGES", "YES");
		configs.put("EXTERNAL_SEARCH", "NO");
		configs.put("EXTERNAL_SEARCH_ID", "");
		configs.put("EXTRA_PACKAGES", "");
		configs.put("EXTRA_SEARCH_MAPPINGS", "");
		configs.put("EXTRACT_ALL", "NO");
		configs.put("EXTRACT_ANON_NSPACES", "NO");
		configs.put("EXTRACT_LOCAL_CLASSES", "NO");
		configs.put("EXTRACT_LOCAL_METHODS", "NO");
		configs.put("EXTRACT_PACKAGE", "NO");
		configs.put("EXTRACT_PRIVATE", "NO");
		configs.put("EXTRACT_STATIC", "NO");
		// Limits scanned files to the SAS, Java and Python extensions. This fits the sas=C mapping
		// above.
		configs.put("FILE_PATTERNS", "*.sas *.java *.py");
		configs.put("FILE_VERSION_FILTER", "");
		configs.put("FILTER_PATTERNS", "");
		configs.put("FILTER_SOURCE_FILES", "NO");
		configs.put("FILTER_SOURCE_PATTERNS", "");
		configs.put("FORCE_LOCAL_INCLUDES", "NO");
		configs.put("FORMULA_FONTSIZE", "10");
		configs.put("FORMULA_TRANSPARENT", "YES");
		// Written through the shared key constant so subclasses can refer to the same entry.
		configs.put(KEY_FULL_PATH_NAMES, VALUE_YES);
		configs.put("GENERATE_AUTOGEN_DEF", "NO");
		configs.put("GENERATE_BUGLIST", "NO");
		configs.put("GENERATE_CHI", "NO");
		configs.put("GENERATE_DEPRECATEDLIST", "NO");
		configs.put("GENERATE_DOCBOOK", "NO");
		configs.put("GENERATE_DOCSET", "NO");
		configs.put("GENERATE_ECLIPSEHELP", "NO");
		// Both HTML and XML output default to NO here. A subclass turns them on through
		// KEY_GENERATE_HTML or KEY_GENERATE_XML in cutomizeConfigs.
		configs.put("GENERATE_HTML", "NO");
		configs.put("GENERATE_HTMLHELP", "NO");
		configs.put("GENERATE_LATEX", "NO");
		configs.put("GENERATE_LEGEND", "NO");
		configs.put("GENERATE_MAN", "NO");
		configs.put("GENERATE_PERLMOD", "NO");
		configs.put("GENERATE_QHP", "NO");
		configs.put("GENERATE_RTF", "NO");
		configs.put("GENERATE_TAGFILE", "");
		configs.put("GENERATE_TESTLIST", "NO");
		configs.put("GENERATE_TODOLIST", "NO");
		configs.put("GENERATE_TREEVIEW", "NO");
		configs.put("GENERATE_XML", "NO");
		configs.put("GRAPHICAL_HIERARCHY", "YES");
		configs.put("GROUP_GRAPHS", "YES");
		configs.put("HAVE_DOT", "NO");
		configs.put("HHC_LOCATION", "");
		configs.put("HIDE_COMPOUND_REFERENCE", "NO");
		configs.put("HIDE_FRIEND_COMPOUNDS", "NO");
		configs.put("HIDE_IN_BODY_DOCS", "NO");
		configs.put("HIDE_SCOPE_NAMES", "NO");
		configs.put("HIDE_UNDOC_CLASSES", "NO");
		configs.put("HIDE_UNDOC_MEMBERS", "YES");
		configs.put("HIDE_UNDOC_RELATIONS", "YES");
		configs.put("HTML_COLORSTYLE_GAMMA", "");
		configs.put("HTML_COLORSTYLE_HUE", "");
		configs.put("HTML_COLORSTYLE_SAT", "");
		configs.put("HTML_DYNAMIC_SECTIONS", "");
		configs.put("HTML_EXTRA_FILES", "");
		configs.put("HTML_EXTRA_STYLESHEET", "");
		configs.put("HTML_FILE_EXTENSION", ".html");
		configs.put("HTML_FOOTER", "");
		configs.put("HTML_HEADER", "");
		configs.put("HTML_INDEX_NUM_ENTRIES", "");
		// A relative name, which Doxygen places under OUTPUT_DIRECTORY.
		configs.put("HTML_OUTPUT", "doc");
		configs.put("HTML_STYLESHEET", "");
		configs.put("HTML_TIMESTAMP", "NO");
		configs.put("IDL_PROPERTY_SUPPORT", "YES");
		configs.put("IGNORE_PREFIX", "");
		configs.put("IMAGE_PATH", "");
		configs.put("INCLUDE_FILE_PATTERNS", "");
		configs.put("INCLUDE_GRAPH", "YES");
		configs.put("INCLUDE_PATH", "");
		configs.put("INCLUDED_BY_GRAPH", "YES");
		configs.put("INHERIT_DOCS", "YES");
		configs.put("INLINE_GROUPED_CLASSES", "NO");
		configs.put("INLINE_INFO", "NO");
		configs.put("INLINE_INHERITED_MEMB", "NO");
		configs.put("INLINE_SIMPLE_STRUCTS", "NO");
		configs.put("INLINE_SOURCES", "NO");
		configs.put("INPUT_ENCODING", "UTF-8");
		configs.put("INPUT_FILTER", "");
		configs.put("INTERACTIVE_SVG", "NO");
		configs.put("INTERNAL_DOCS", "NO");
		configs.put("JAVADOC_AUTOBRIEF", "NO");
		configs.put("LATEX_BATCHMODE", "NO");
		configs.put("LATEX_BIB_STYLE", "plain");
		configs.put("LATEX_CMD_NAME", "latex");
		configs.put("LATEX_EXTRA_FILES", "");
		configs.put("LATEX_EXTRA_STYLESHEET", "");
		configs.put("LATEX_FOOTER", "");
		configs.put("LATEX_HEADER", "");
		configs.put("LATEX_HIDE_INDICES", "NO");
		configs.put("LATEX_OUTPUT", "latex");
		configs.put("LATEX_SOURCE_CODE", "NO");
		configs.put("LAYOUT_FILE", "");
		configs.put("LOOKUP_CACHE_SIZE", "0");
		configs.put("MACRO_EXPANSION", "YES");
		configs.put("MAKEINDEX_CMD_NAME", "makeindex");
		configs.put("MAN_EXTENSION", ".3");
		configs.put("MAN_LINKS", "NO");
		configs.put("MAN_OUTPUT", "man");
		configs.put("MAN_SUBDIR", "");
		configs.put("MARKDOWN_SUPPORT", "NO");
		configs.put("MATHJAX_CODEFILE", "");
		configs.put("MATHJAX_EXTENSIONS", "");
		configs.put("MATHJAX_FORMAT", "HTML-CSS");
		configs.put("MATHJAX_RELPATH", "");
		configs.put("MAX_DOT_GRAPH_DEPTH", "0");
		configs.put("MAX_INITIALIZER_LINES", "30");
		configs.put("MSCFILE_DIRS", "");
		configs.put("MSCGEN_PATH", "");
		configs.put("MULTILINE_CPP_IS_BRIEF", "NO");
		configs.put("OPTIMIZE_FOR_FORTRAN", "NO");
		configs.put("OPTIMIZE_OUTPUT_FOR_C", "NO");
		configs.put("OPTIMIZE_OUTPUT_JAVA", "NO");
		configs.put("OPTIMIZE_OUTPUT_VHDL", "NO");
		configs.put("OUTPUT_LANGUAGE", "English");
		configs.put("PAPER_TYPE", "a4");
		configs.put("PDF_HYPERLINKS", "YES");
		configs.put("PERL_PATH", "");
		configs.put("PERLMOD_LATEX", "NO");
		configs.put("PERLMOD_MAKEVAR_PREFIX", "");
		configs.put("PERLMOD_PRETTY", "YES");
		configs.put("PLANTUML_INCLUDE_PATH", "");
		configs.put("PLANTUML_JAR_PATH", "");
		configs.put("PREDEFINED", "");
		// The project brief and name carry embedded quotes because they contain a space.
		configs.put("PROJECT_BRIEF", "\"Task Document\"");
		configs.put("PROJECT_LOGO", "");
		configs.put("PROJECT_NAME", "\"Task Document\"");
		configs.put("PROJECT_NUMBER", "");
		configs.put("QCH_FILE", "");
		configs.put("QHG_LOCATION", "");
		configs.put("QHP_CUST_FILTER_ATTRS", "");
		configs.put("QHP_CUST_FILTER_NAME", "");
		configs.put("QHP_NAMESPACE", "org.doxygen.Project");
		configs.put("QHP_SECT_FILTER_ATTRS", "");
		configs.put("QHP_VIRTUAL_FOLDER", "doc");
		configs.put("QT_AUTOBRIEF", "NO");
		configs.put("QUIET", "YES");
		configs.put("RECURSIVE", "YES");
		configs.put("REFERENCED_BY_RELATION", "YES");
		configs.put("REFERENCES_LINK_SOURCE", "YES");
		configs.put("REFERENCES_RELATION", "YES");
		configs.put("REPEAT_BRIEF", "YES");
		configs.put("RTF_EXTENSIONS_FILE", "");
		configs.put("RTF_HYPERLINKS", "NO");
		configs.put("RTF_OUTPUT", "rtf");
		configs.put("RTF_SOURCE_CODE", "NO");
		configs.put("RTF_STYLESHEET_FILE", "");
		configs.put("SEARCH_INCLUDES", "YES");
		configs.put("SEARCHDATA_FILE", "");
		configs.put("SEARCHENGINE", "YES");
		configs.put("SEARCHENGINE_URL", "");
		configs.put("SEPARATE_MEMBER_PAGES", "NO");
		configs.put("SERVER_BASED_SEARCH", "NO");
		configs.put("SHORT_NAMES", "NO");
		configs.put("SHOW_FILES", "YES");
		configs.put("SHOW_GROUPED_MEMB_INC", "NO");
		configs.put("SHOW_INCLUDE_FILES", "YES");
		configs.put("SHOW_NAMESPACES", "NO");
		configs.put("SHOW_USED_FILES", "YES");
		configs.put("SIP_SUPPORT", "NO");
		configs.put("SKIP_FUNCTION_MACROS", "YES");
		configs.put("SORT_BRIEF_DOCS", "NO");
		configs.put("SORT_BY_SCOPE_NAME", "YES");
		configs.put("SORT_GROUP_NAMES", "YES");
		configs.put("SORT_MEMBER_DOCS", "NO");
		configs.put("SORT_MEMBERS_CTORS_1ST", "NO");
		configs.put("SOURCE_BROWSER", "YES");
		configs.put("SOURCE_TOOLTIPS", "YES");
		configs.put("STRICT_PROTO_MATCHING", "NO");
		configs.put("STRIP_CODE_COMMENTS", "NO");
		configs.put("STRIP_FROM_INC_PATH", "");
		// Empty by default. A subclass can set it through KEY_STRIP_FROM_PATH to shorten the paths
		// shown in the output.
		configs.put(KEY_STRIP_FROM_PATH, "");
		configs.put("SUBGROUPING", "YES");
		configs.put("TAB_SIZE", "4");
		configs.put("TAGFILES", "");
		configs.put("TCL_SUBST", "");
		configs.put("TEMPLATE_RELATIONS", "NO");
		configs.put("TOC_EXPAND", "NO");
		configs.put("TREEVIEW_WIDTH", "250");
		configs.put("TYPEDEF_HIDES_STRUCT", "NO");
		configs.put("UML_LIMIT_NUM_FIELDS", "10");
		configs.put("UML_LOOK", "NO");
		configs.put("USE_HTAGS", "NO");
		configs.put("USE_MATHJAX", "NO");
		configs.put("USE_MDFILE_AS_MAINPAGE", "");
		configs.put("USE_PDFLATEX", "NO");
		configs.put("VERBATIM_HEADERS", "NO");
		// Quoted for the same reason as the other multi-word values. The dollar placeholders are
		// passed to Doxygen unchanged.
		configs.put("WARN_FORMAT", "\"$file:$line: $text\"");
		configs.put("WARN_IF_DOC_ERROR", "YES");
		configs.put("WARN_IF_UNDOCUMENTED", "YES");
		// This empty default is always replaced by generateDoxygenConfiguration with the quoted
		// error.log path, unless cutomizeConfigs changes it afterwards.
		configs.put("WARN_LOGFILE", "");
		configs.put("WARN_NO_PARAMDOC", "NO");
		configs.put("WARNINGS", "NO");
		configs.put("XML_OUTPUT", "xml");
		configs.put("XML_PROGRAMLISTING", "NO");
		return configs;
	}
}
