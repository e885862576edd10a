/*
 * Builds the SAS statements that run a job flow task on a SAS workspace or through a JDBC
 * connection, and interprets what comes back. Most methods append lines to a caller-owned codeList
 * that is submitted later, while a few execute at once through a java.sql Statement, an
 * MvaExecutionInterface or a temporary platform workspace. Generated DATA steps write status rows
 * into WORK.IRMEXECSTATUS: the first writer creates it, later ones build WORK.IRMEXECSTATUSTMP and
 * append it, and getExecutionResults plus getAllExecutionExceptions read those rows back. System
 * properties are read lazily into static caches, some behind locks, and resolveIrmHelpLibraryPath
 * must run before getSetupCode or assignLibraries for the IRMHELP library to be assigned. Captured
 * logs are scanned by checkLogForErrors for error lines and for known failure texts that map to
 * specific exceptions.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.model.ConfigArea;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.PropertyFileReader;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.io.FederatedAreaImportException;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileOperationCodeMap;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.FileWriter;
import com.ralnoro.solutions.risk.irm.server.io.RemoteUtils;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.Libname;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.task.DataObjectVerificationException;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaFindJavaClass;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTaskLogErrorException;
import com.ralnoro.solutions.risk.irm.server.task.SelfContainedSourceCode;
import com.ralnoro.solutions.risk.irm.server.task.TaskConstants;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.OBJECT_NOT_EXIST;

public class SASHelper {

    /**
     * Macro variable names injected into a recombine task; setupRecombineTask writes the same four
     * names as literals, so renaming a constant here does not change the generated macros.
     */
    public static final String 	CARDINALITY_MACRO_NAME = "MAX_RANK";
    public static final String RANK_LIBRARY_PREFIX_MACRO_NAME = "LIBPREFIX";
    public static final String INPUT_LIB_AND_MEM_MACRO_NAME = "TABLEIN";
    public static final String OUTPUT_LIB_AND_MEM_MACRO_NAME = "TABLEOUT";

    /**
     * The key to store array of libref names from macro variables in and out.
     */
    public static final Integer LIBREFS_KEY = new Integer(1);

    /**
     * The key to store array of log message strings.
     */
    public static final Integer LOG_LINES_KEY = new Integer(2);

    /**
     * The key to store array of macro variables for an auxiliary input library.
     */
    public static final Integer MACROS_KEY = new Integer(3);

    /**
     * The key to store count of library name pairs and macros for auxiliary
     * input.
     */
    public static final Integer COUNT_KEY = new Integer(4);

    /**
     * The prefix for partitioned library names in jobs
     */
    public static final String PARTITIONED_LIBRARY_PREFIX = "LP";

    /**
     * The prefix for temporary library names in jobs
     */
    private static final String TEMPORARY_LIBNAME_PREFIX = "LT";

    /**
     * The maximum value for a random number appended to a name for a temporary
     * library.
     */
    private static final int RANDOM_LIBNAME_RANGE = 1000000;

    /**
     * The random generator for temporary libraries.
     *
     */
    private static Random _randomLibnameGenerator = new Random();

    /**
     * Suffix that turns a URL macro variable name into its description macro name;
     * getURLDescriptionMacroName appends the same text, so "OUTURL" becomes "OUTURL_D".
     */
    private static final String TEMPORARY_URL_DESC_MACRO_SUFFIX = "_D";

    /**
     * Java bin folder of the highest reference federated area, filled once by the synchronized
     * getHighestPlatformFAJavaBinPath and kept for the life of the class, so later changes to the
     * federated areas are not picked up.
     */
    private static String _highPlatformFABinPath = null;

    /**
     * Fully qualified class name written into generated DATA step code by addURLCheckCode, so the
     * SAS JAVAOBJ names the same class the server was built with.
     */
    private static final String PROPERTY_READER_CLASS_NAME = PropertyFileReader.class.getName();

    /**
     * Property for whether GLOBAL.SYSTEM_OPTION is a macro variable data set; only read in development mode.
     */
    private static final String GLOBAL_SYSTEM_OPTION_IS_MVAR_PROP = "com.ralnoro.solutions.risk.irm.server.globalsystemoptsismvar";

    /**
     * Null until isGlobalSystemOptionAlwaysMacroVariableDataSet first runs; after that it holds
     * the answer for the rest of the process.
     */
    private static Boolean _globalSystemOptionIsMvar = null;

    /**
     * Compared case-insensitively with the libname and member of task data in
     * isMacroVariableLoadDataSet; together with SYSTEM_OPTION_TABLE it names the
     * GLOBAL.SYSTEM_OPTION table.
     */
    private static final String GLOBAL_LIBNAME = "GLOBAL";

    private static final String SYSTEM_OPTION_TABLE = "SYSTEM_OPTION";

    private static final String PASSWORD_PATTERN = "PASSWORD";

    /**
     * The maximum size of a libname, in characters. Applicable to libnames in
     * SAS.
     */
    private static final int MAX_LIBNAME_LEN = 8;

    /**
     * The default folder for LUA on windows
     */
    private static final String WINDOWS_LUA_FOLDER = "!SASHOME/SASFoundation/9.4/rmifirmmva/lua";
    /**
     * The default folder for LUA on unix/linux
     */
    private static final String LINUX_LUA_FOLDER = "!SASHOME/SASFoundation/9.4/lua/rmifirmmva";


    /**
     * The logger.
     */
    private static final Logger logger =
        LogManager.getLogger(SASHelper.class);

    /**
     * The system property name for whether to capture the workspace log lines.
     */
    private static final String CAPTURE_LOG_LINES_PROP =
        "com.ralnoro.solutions.risk.irm.server.capturewsloglines";

    /**
     * The default value for whether to capture the workspace log lines.
     */
    private static final Boolean DEFAULT_CAPTURE_LOG_LINES =
        new Boolean(true);

    /**
     * Property value for whether to capture workspace log lines.
     */
    private static Boolean _captureLogLines = null;

    /**
     * The system property name for whether to echo the workspace log lines.
     */
    private static final String ECHO_LOG_LINES_PROP =
        "com.ralnoro.solutions.risk.irm.server.echowsloglines";

    /**
     * The default value for whether to echo log lines.
     */
    private static final Boolean DEFAULT_ECHO_LOG_LINES =
        new Boolean(true);

    /**
     * Property value for whether to echo log lines.
     */
    private static Boolean _echoLogLines = null;

    /**
     * Property for whether or not to clean the work folder.
     */
    private static final String CLEANUP_WORK_PROP = "com.ralnoro.solutions.risk.irm.server.cleanupwork";

    /**
     * Default value for whether or not to clean the work folder.
     */
    private static final Boolean DEFAULT_CLEANUP_WORK = new Boolean(true);

    /**
     * Property value for whether or not to clean the work folder.
     */
    private static Boolean _cleanupWork = null;

    /**
     * The property for the regular expression to match an error line in the captured logs.
     */
    private static final String REGEXP_LOG_ERROR_PROP = "com.ralnoro.solutions.risk.irm.server.regexperror";

    /**
     * The default regular expression to match an error line in a log.
     */
    private static final String DEFAULT_REGEXP_LOG_ERROR = "^\\s*ERROR(:|(\\s\\d+-\\d+:))";

    /**
     * The property for the INFO level SAS logging code.
     */
    private static final String LOGGING_INFO_LEVEL_SAS_OPTS_PROP = "com.ralnoro.solutions.risk.irm.server.sas.info";

    /**
     * An empty default means generateLoggingLevelSASLine produces an empty line for the INFO
     * level, so no OPTIONS statement is emitted unless the property supplies options.
     */
    private static final String DEFAULT_INFO_LEVEL_SAS_OPTS = "";

    /**
     * The property for the DEBUG level SAS logging code.
     */
    private static final String LOGGING_DEBUG_LEVEL_SAS_OPTS_PROP = "com.ralnoro.solutions.risk.irm.server.sas.debug";

    /**
     * Default DEBUG options; getDisableLoggingSASOptins turns this into "NOMPRINT NOMLOGIC
     * NOSYMBOLGEN" for the disable line.
     */
    private static final String DEFAULT_DEBUG_LEVEL_SAS_OPTS = "MPRINT MLOGIC SYMBOLGEN";

    /**
     * Cache of property name to resolved value used by getSystemPropertyString; only non-null
     * values are stored, and clearLoggingLevelMap empties it so a changed property is read again.
     */
    private static final ConcurrentHashMap<String,String> mapPropToValue = new ConcurrentHashMap<String,String>();

    /**
     * Keys for the four cached OPTIONS lines: DEBUG or INFO options, each switched on or off.
     */
    private enum SAS_LOGGING_OPTS {DEBUG_ENABLE, DEBUG_DISABLE, INFO_ENABLE, INFO_DISABLE}

    /**
     * Cached OPTIONS statement per logging condition; an empty string is stored when the options
     * are blank, so blank results are cached as well.
     */
    private static final ConcurrentHashMap<SAS_LOGGING_OPTS,String> mapSASLoggingOptsToCode = new ConcurrentHashMap<SAS_LOGGING_OPTS,String>();

    /**
     * The property for additional SAS options.
     */
    private static final String ADDITIONAL_SAS_OPTS_PROP = "com.ralnoro.solutions.risk.irm.server.additionalsasoptions";

    /**
     * Properties for the prologue and epilogue SAS code.
     */
    private static final String SAS_CODE_PROLOGUE_PROP = "com.ralnoro.solutions.risk.irm.server.sascode.prologue";
    private static final String  SAS_CODE_EPILOGUE_PROP = "com.ralnoro.solutions.risk.irm.server.sascode.epilogue";

    /**
     * The pre- and post-node code properties are read through the same literal text in
     * executeExtraSASNodeCode, where each property value becomes one code line.
     */
    private static final String PRE_EXEC_SAS_CODE_PROP = "com.ralnoro.solutions.risk.irm.server.preexecsascode";
    private static final String POST_EXEC_SAS_CODE_PROP = "com.ralnoro.solutions.risk.irm.server.postexecsascode";

    /**
     * Text that marks a JVM failure, split on the first character of the separator property by
     * getJVMErrorCheckTexts; when unset, a localized message supplies the text.
     */
    private static final String JVM_FAILURE_STRINGS_PROP = "com.ralnoro.solutions.risk.irm.server.jvmfailuretext";
    private static final String JVM_FAILURE_STRINGS_SEP_PROP = "com.ralnoro.solutions.risk.irm.server.jvmfailuretextsep";
    /**
     * Log scan mode property; its value is one of the three texts below, compared in lower case.
     */
    private static final String MVA_LOG_ERROR_SCAN_PROP = "com.ralnoro.solutions.risk.irm.server.mvalogscan";

    /**
     * Accepted lower-case values of the log scan property; checkLogForErrors switches on the
     * matching integers 0, 1 and 2 below.
     */
    private static final String SCAN_AND_THROW_EXCEPTION_VALUE = "scan";
    private static final String SCAN_AND_LOG_VALUE = "log";
    private static final String DO_NOT_SCAN_LOG_VALUE = "noscan";

    /**
     * Scan modes: 0 throws MvaTaskLogErrorException on error lines, 1 only logs a warning, 2 skips
     * the scan.
     */
    private static final int SCAN_AND_THROW_EXCEPTION = 0;
    private static final int SCAN_AND_LOG = 1;
    private static final int DO_NOT_SCAN_LOG = 2;


    /**
     * Filled once in the static initializer and only read afterward by getLogScanValue.
     */
    private static Map<String,Integer> _scanToValueMap = null;

    /**
     * Cached scan mode, set on the first getLogScanValue call without locking; concurrent first
     * calls compute the same value from the same property.
     */
    private static Integer _logScanValue = null;

    /**
     * The text values that indicate a JVM failure in a returned message.
     */
    private static String[] _jvmErrorTextValues = null;

    /**
     * Guards the one-time split of the JVM failure texts in getJVMErrorCheckTexts; the array is
     * tested once before and once after taking this lock.
     */
    private static Object _jvmErrorTextReadLock = new Object();

    /**
     * Localized message texts fetched on first use and kept; the secure library check needs both
     * the start text and the other text on the same log line.
     */
    private static String _secureLibErrorStart = null;

    private static String _lockedMemErrorStart = null;

    private static String _secureLibErrorOther = null;

    /**
     * Localized note logged before the WORK library is emptied; fetched on the first
     * cleanupWorkLibrary call that reaches that point.
     */
    private static String cleanWorkMsg = null;


    /**
     * Source code file names that mark a task as internal; isInternalTask(String) compares the
     * trimmed path with each entry exactly and case-sensitively, so a path with a folder part does
     * not match. Internal tasks get no preamble or postamble notes in getSASCodeToRun and get the
     * locked member scan in checkLogForErrors.
     */
    private static String[] _internalTasks = {"irm_node_calc_checksum.sas", "irm_node_run_java.sas",
        "irm_node_run_py.sas", "irm_node_export_to_excel.sas", "irm_node_filter_data_entities.sas", "irm_node_find_same.sas",
        "irm_node_import_from_excel.sas","irm_node_upload_data.sas", "updatecpuinfo.sas" };


    /**
     * Parenthesized IRMHELP library path list built by resolveIrmHelpLibraryPath, for example
     * "('/pa/messages/fa.2', SASHELP)"; while it is null, getSetupCode and assignLibraries emit no
     * IRMHELP LIBNAME statement.
     */
    private static String _irmHelpPath = null;
    /**
     * Lock for computing _irmHelpPath; readers through getIrmHelpLibraryPath do not take it.
     */
    private static Object _irmHelpPathLock = new Object();

    /**
     * Static SAS code blocks built once in the static initializer and shared by every caller.
     * getSetupCode copies its lines before adding to them, but getMacroResetCode hands out its
     * array itself, so callers must not change the arrays they receive.
     */
    private static String[] _setupCode;
    private static String[] _macroResetCode;
    /**
     * Two statements that append WORK.IRMEXECSTATUSTMP into WORK.IRMEXECSTATUS and then delete the
     * temporary; every generator that writes to the temporary table adds them after its RUN.
     */
    private static final String[] _procAppendExecutionCode;
    /**
     * Subfolder of a federated area root holding autocall macros, placed ahead of the saved
     * SASAUTOS in getFederatedAreaSetupCode.
     */
    private static String _macroSubFolder;
    private static String[] _luaResetCode;
    /**
     * Subfolder of a federated area root holding Lua sources; it is listed before the installed
     * Lua folder in the RISKEXEC and LUAPATH filerefs.
     */
    private static String _luaSubFolder;


    static
    {
        // Session setup: sets options, saves the original SASAUTOS into IRMSAVEORGSASAUTOS
        // (through the SASAUTOS fileref path on Windows and the option value elsewhere), records
        // host, process ID, WORK path and SASAUTOS in WORK.WSINFO, and deletes the WORK.SASMAC1
        // catalog of compiled macros. The first element is two literals joined into one OPTIONS
        // statement, so the array holds 26 lines.
        final String[] setupCode =
            {"OPTIONS NOQUOTELENMAX OBS=MAX" +
             " DTRESET NOSYNTAXCHECK LINESIZE=MAX;",
             "%GLOBAL SIIRC;",
             "%GLOBAL IRMSAVEORGSASAUTOS;",
             "%MACRO FINDAUTOS();",
             "%IF \"&SYSSCP\" = \"WIN\" %THEN",
             "  %DO;",
             "    DATA _NULL_;",
             "      CALL SYMPUTX('IRMSAVEORGSASAUTOS', TRIM(PATHNAME('SASAUTOS')));",
             "    RUN;",
             "  %END;",
             "%ELSE",
             "  %DO;",
             "    %LET IRMSAVEORGSASAUTOS=%QSYSFUNC(GETOPTION(SASAUTOS));",
             "  %END;",
             "%MEND;",
             "%FINDAUTOS();",
             "%GLOBAL PRODUCT;",
             "%LET PRODUCT=IRM;",
             "DATA WSINFO;",
             "  LENGTH HOSTNAME $ 255 PROCID 8 WORKPATH $ 255 AUTOSPATH $ 32767;",
             "  HOSTNAME=\"&SYSHOSTNAME\";",
             "  PROCID=&SYSJOBID;",
             "  WORKPATH = PATHNAME('WORK');",
             "  AUTOSPATH = TRIM(\"&IRMSAVEORGSASAUTOS\");",
             "RUN;",
             "PROC CATALOG CATALOG=WORK.SASMAC1 KILL FORCE ; RUN ; QUIT ;"};

        _setupCode = setupCode;

        // Macro reset used when switching federated areas: restores OBS, syntax checking,
        // MAUTOSOURCE and MRECALL and kills the WORK.SASMAC1 catalog, so macros compiled from an
        // earlier SASAUTOS path are looked up again through autocall.
        final String[] macroResets =
            {"OPTIONS OBS=MAX NOSYNTAXCHECK MAUTOSOURCE MRECALL;",
             "%MACRO deleteme();",
             "%MEND;",
             "PROC CATALOG CATALOG=WORK.SASMAC1 KILL FORCE ; RUN ; QUIT ;"};

        _macroResetCode = macroResets;

        // Merge step for status rows written to the temporary table; see _procAppendExecutionCode
        // for how generators use it.
        final String[] procMoveCode =
            {"PROC APPEND BASE=WORK.IRMEXECSTATUS DATA=WORK.IRMEXECSTATUSTMP;RUN;",
             "PROC DATASETS NOLIST LIBRARY=WORK;DELETE IRMEXECSTATUSTMP;QUIT;"};

        _procAppendExecutionCode = procMoveCode;


        _macroSubFolder = "/source/sas/ucmacros";

        // Deassigns the RISKEXEC and LUAPATH filerefs if present; the SAS FILEREF function returns
        // zero or a negative value for an assigned fileref, and FILENAME with a blank path clears
        // it, so running this on a session without those filerefs only skips both blocks.
        final String[] luaResets =
            {"DATA _NULL_;",
             "  LENGTH RC 8 ;",
             "  RC = FILEREF(\"RISKEXEC\");",
             "  IF RC <= 0 THEN",
             "    DO ;",
             "      RC = FILENAME(\"RISKEXEC\", \" \");",
             "\t  IF RC = 0 THEN PUT \"NOTE: RISKEXEC has been deassigned\";",
             "    END ;",
             "  RC = FILEREF(\"LUAPATH\");",
             "  IF RC <= 0 THEN",
             "    DO ;",
             "      RC = FILENAME(\"LUAPATH\", \" \");",
             "\t  IF RC = 0 THEN PUT \"NOTE: LUAPATH has been deassigned\";",
             "    END ;",
             "RUN;"};

        _luaResetCode = luaResets;


        _luaSubFolder = "/source/lua";

        // Maps each accepted property text to its scan mode; keys are lower case because
        // getLogScanValue lowers the property value before the lookup.
        _scanToValueMap = new HashMap<String,Integer>();
        _scanToValueMap.put(SCAN_AND_THROW_EXCEPTION_VALUE, new Integer(SCAN_AND_THROW_EXCEPTION));
        _scanToValueMap.put(SCAN_AND_LOG_VALUE, new Integer(SCAN_AND_LOG));
        _scanToValueMap.put(DO_NOT_SCAN_LOG_VALUE, new Integer(DO_NOT_SCAN_LOG));

        }

    /**
     * Parse a system property to see if it is set to a truthy value (or not).
     *
     *  @param propIn the system property to read.
     *
     * @param defaultValue the value to return if the property is null/missing
     * or not recognized.
     *
     * @return true if the property has one of these values
     * (case insensitive):
     * <br>
     * y
     * <br>
     * yes
     * <br>
     * t
     * <br>
     * true
     * <br>
     * false if it has one of f, false, n or no; otherwise the default value.
     *
     */
    public static boolean getBooleanProperty(String propIn, boolean defaultValue)
    {
        // Reads the property on every call with no caching. The value is not trimmed, so " yes" is
        // not recognized and falls back to the default, just as a missing property does.
        boolean out = defaultValue;

        String s = System.getProperty(propIn);

        if (s == null)
        {
            return out;
        }
        else if (s.equalsIgnoreCase("t") ||
                 s.equalsIgnoreCase("true") ||
                 s.equalsIgnoreCase("y") ||
                 s.equalsIgnoreCase("yes"))
        {
            out = true;
        }
        else if (s.equalsIgnoreCase("f") ||
                 s.equalsIgnoreCase("false") ||
                 s.equalsIgnoreCase("n") ||
                 s.equalsIgnoreCase("no"))
        {
            out = false;
        }

        return out;
    }



    /**
     * Decides, once per process, whether GLOBAL.SYSTEM_OPTION is always treated as a macro
     * variable load data set. Outside dev mode the answer is false without reading the second
     * property; in dev mode that property decides and defaults to true. The result is cached in
     * _globalSystemOptionIsMvar without locking, so two first calls may both compute it, with the
     * same outcome.
     */
    private static boolean isGlobalSystemOptionAlwaysMacroVariableDataSet()
    {
        if (_globalSystemOptionIsMvar != null)
        {
            return _globalSystemOptionIsMvar;
        }

        boolean devMode = getBooleanProperty("com.ralnoro.solutions.risk.irm.server.devmode", false);

        if (!devMode)
        {
            logger.debug("GLOBAL.SYSTEM_OPTION is not assumed to be macro variable load data set outside of dev mode.");
            _globalSystemOptionIsMvar = new Boolean(false);
            return _globalSystemOptionIsMvar;
        }

        boolean assume = getBooleanProperty(GLOBAL_SYSTEM_OPTION_IS_MVAR_PROP, true);

        logger.debug("GLOBAL.SYSTEM_OPTION has value assume is macro variable load data set="+Boolean.toString(assume)+".");

        _globalSystemOptionIsMvar = assume;
        return _globalSystemOptionIsMvar;
    }



    /**
     * Check the configuration inputs to see if this is a macro input and, if so, return the asset path.
     *
     * @param fileService the file service.
     *
     * @param instance the {@link JobFlowInstance}.
     *
     * @param curData the {@link TaskData}.
     *
     * @return the path to a file with the variable value only when the data object
     * is a macro variable load or null.
     *
     * @throws IOException.
     */
    private static String isMacroVariableLoadDataSetInUserFA(FileVersionService fileService,
                                                             JobFlowInstance instance,
                                                             TaskData curData) throws IOException
    {
        // Returns the normalized path of curData when its LIBNAME.MEMBER is listed among the
        // config inputs of the personal federated area of the user who created the instance; any
        // missing link in instance, user, federated area or config area yields null. Libname and
        // base name must be non-null here; isMacroVariableLoadDataSet checks both before calling.
        if (curData == null ||
            curData.getPath() == null)
        {
            logger.debug("Task data is null cannot check if is a macro variable data set in a PFA.");
            return null;
        }

        String libname = curData.getLibname().toUpperCase();
        String member = curData.getBaseName().toUpperCase();
        // Both parts are trimmed and upper-cased, so " global " and "system_option" give the key
        // "GLOBAL.SYSTEM_OPTION".
        String key = libname.trim().toUpperCase()+"."+member.trim().toUpperCase();

        logger.debug("Checking to see if '"+key+"' is a macro variable data set in PFA.");

        if (instance == null)
        {
            logger.debug("Job flow instance is null cannot check if is a macro variable data set in a PFA.");
            return null;
        }

        String userid = instance.getCreatedBy();

        if (userid == null)
        {
            logger.debug("User id is null cannot check if is a macro variable data set in a PFA.");
            return null;
        }


        FederatedArea userFa = fileService.getUserFederatedArea(userid);

        if (userFa == null)
        {
            logger.debug("Federated area for user id '"+userid+"' is null cannot check if is a macro variable data set in a PFA.");
            return null;
        }

        ConfigArea ca = userFa.getConfigArea();

        if (ca == null)
        {
            logger.debug("Could not get config area for user id '"+userid+"' returning null for '"+key+"' is a macro variable data set.");
            return null;
        }

        // Each config input is trimmed and compared without regard to case; the first match stops
        // the loop, and the returned path comes from curData, not from the config entry.
        Set<String> faMvars = ca.getConfigInputs();

        if (faMvars != null &&
            faMvars.size() > 0)
        {
            //does the list contain the key passed in?
            String dataPath = null;
            String curMvar = null;
            Iterator<String> itr = faMvars.iterator();
            while (itr.hasNext())
            {
                curMvar = itr.next();
                if (curData == null)
                {
                    continue;
                }

                curMvar = curMvar.trim();

                if (logger.isTraceEnabled())
                {
                    logger.trace("Comparing key '"+key+"' to line '"+curMvar+"'.");
                }

                if (curMvar.equalsIgnoreCase(key))
                {
                    dataPath = IOUtils.normalizePath(curData.getPath());
                    logger.debug("Found macro variable '"+key+"' in user fa "+userid+"' returning '"+dataPath+"' for is a macro variable data set.");
                    break;
                }
            }

            // Null here means the set had entries but none matched the key.
            return dataPath;
        }

        logger.debug("Config inputs for user id '"+userid+"' are null or empty, returning null for '"+key+"' is a macro variable data set.");
        return null;
    }




    /**
     * Check the configuration inputs to see if this is a macro input and, if so, return the asset path.
     *
     * @param taskIn the {@link JobFlowTask}.
     *
     * @param dataIn the {@link TaskData}.
     *
     * @return the path to a file with the variable value only when the data object
     * is a macro variable load or null.
     *
     */
    private static String isMacroVariableLoadDataSet(FederatedContent fedContentHelper,
                                                     FileVersionService fileService,
                                                     JobFlowInstance instance,
                                                     JobFlowTask taskIn,
                                                     TaskData dataIn) throws IllegalArgumentException, IOException
    {
        // Three checks in order, first hit wins: GLOBAL.SYSTEM_OPTION when dev mode forces it, the
        // config inputs of the creator's personal federated area, then the federated content
        // lookup. Callers only test the result for null, so a returned path marks a data set whose
        // rows become macro variables.
        String out = null;
        String libname = dataIn.getLibname();
        String member = dataIn.getBaseName();

        // Without both a LIBNAME and a member the data object cannot be a macro variable data set,
        // so null is returned before any lookup; the log message shows whichever part is present.
        if (libname == null ||
            member == null)
        {
            String name = (libname == null) ? "" : libname;
            name += (member == null) ? "" : "."+member;
            logger.debug("The data object '"+name+"' for task ID='"+taskIn.getId()+
                         "' ('"+taskIn.getName()+"') is not a macro variable data set "+
                         "because it is missing either the LIBNAME or MEMBER.");

            return null;
        }

        //in dev mode GLOBAL.SYSTEM_OPTION may always be considered a macro variable data set
        if (libname.equalsIgnoreCase(GLOBAL_LIBNAME) &&
            member.equalsIgnoreCase(SYSTEM_OPTION_TABLE))
        {
            boolean isMvar = isGlobalSystemOptionAlwaysMacroVariableDataSet();
            if (isMvar)
            {
                logger.debug("The data object '"+GLOBAL_LIBNAME+"."+SYSTEM_OPTION_TABLE+"' for task ID='"+taskIn.getId()+
                             "' ('"+taskIn.getName()+"') is a macro variable data set because the table is always assumed to be.");

                out = IOUtils.normalizePath(dataIn.getPath());
                return out;
            }
        }

        //now check if the table is in the user's PFA as a config input.
        out = isMacroVariableLoadDataSetInUserFA(fileService, instance, dataIn);

        if (out != null)
        {
            return out;
        }

        String key = libname.trim().toUpperCase()+"."+member.trim().toUpperCase();

        // Last resort: ask the federated content helper; the file name of the match is returned,
        // and its federated ID only appears in the log.
        FederatedAreaFile file = fedContentHelper.isMacroVariableLoad(taskIn, dataIn);

        out = (file == null) ? null : file.getFilename();

        if (out != null)
        {
            logger.debug("The data object '"+key+"' for task ID='"+taskIn.getId()+
                         "' ('"+taskIn.getName()+"') is a '"+out+"' macro variable data set "+
                         "(found in federated area ID='"+file.getFederatedID()+"'.");
        }
        else
        {
            logger.debug("The data object '"+key+"' for task ID='"+taskIn.getId()+
                         "' ('"+taskIn.getName()+"') is not a macro variable data set.");
        }

        return out;
    }


    /**
     * Returns the workspace executor when wsIn is one, null when it is a JDBC Connection, and
     * throws IllegalArgumentException for null or any other type. Callers pair it with
     * getConnection, so exactly one of the two results is non-null for an accepted target.
     */
    private static MvaExecutionInterface getExecutionInterface(Object wsIn,
                                                               JobFlowTask taskIn) throws IllegalArgumentException
    {
        MvaExecutionInterface out = null;
        String taskId = (taskIn == null) ? "NULL" : taskIn.getId();
        String taskName = (taskIn == null) ? "NULL" : taskIn.getName();

        if (wsIn == null)
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullws.fmt.txt",
                                                                new Object[] {taskId, taskName});
            throw new IllegalArgumentException(msg);
        }

        if (wsIn instanceof MvaExecutionInterface)
        {
            out = (MvaExecutionInterface)wsIn;
        }
        else if (wsIn instanceof Connection)
        {
            out = null;
        }
        else
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unsupportedws.fmt.txt",
                                                                new Object[] {wsIn.toString(), taskId, taskName});
            throw new IllegalArgumentException(msg);
        }

        return out;
    }

    /**
     * Mirror of getExecutionInterface: the Connection when connIn is one, null for an executor,
     * IllegalArgumentException for null or other types; both use the same message keys.
     */
    private static Connection getConnection(Object connIn,
                                            JobFlowTask taskIn) throws IllegalArgumentException
    {
        Connection out = null;
        String taskId = (taskIn == null) ? "NULL" : taskIn.getId();
        String taskName = (taskIn == null) ? "NULL" : taskIn.getName();

        if (connIn == null)
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullws.fmt.txt",
                                                                new Object[] {taskId, taskName});
            throw new IllegalArgumentException(msg);
        }

        if (connIn instanceof MvaExecutionInterface)
        {
            out = null;
        }
        else if (connIn instanceof Connection)
        {
            out = (Connection)connIn;
        }
        else
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unsupportedws.fmt.txt",
                                                                new Object[] {connIn.toString(), taskId, taskName});
            throw new IllegalArgumentException(msg);
        }

        return out;
    }



    /**
     * Always returns an array, never null: a null or empty vector gives a zero-length array,
     * otherwise the elements are copied in order.
     */
    public static String[] extractStrings(Vector<String> vec)
    {
        if ( vec != null &&
             vec.size() > 0 )
        {
            String[] out = new String[vec.size()];

            for (int i = 0; i < vec.size(); i++)
            {
                out[i] = vec.elementAt(i);
            }

            return out;
        }

        return new String[0];
    }



    /**
     * Appends every element, nulls included, in array order; does nothing when either side is null
     * or the array is empty.
     */
    public static void addStringsToVector(String[] linesIn, Vector<String> vecIn)
    {
        if (linesIn == null ||
            linesIn.length <= 0 ||
            vecIn == null)
        {
            return;
        }

        for (int i = 0; i < linesIn.length; i++)
        {
            vecIn.add(linesIn[i]);
        }
    }


    /**
     * Both branches apply the same check and return the libname unchanged, not upper-cased; a
     * member is told from a folder only by a non-blank base name plus a non-empty extension. For
     * example "MYLIB" is returned, while "MY LIB" or the nine-character "LONGERLIB" throws
     * IllegalArgumentException. Null task data gives null rather than an exception.
     */
    public static String getLibrefPart(TaskData taskDataIn, String taskName)
    {
        if (taskDataIn == null)
        {
            logger.debug("Task name '"+taskName+"' has no task data." );
            return null;
        }

        String libname = taskDataIn.getLibname();
        String basename = taskDataIn.getBaseName();
        String ext = taskDataIn.getExtension();

        if (basename != null &&
            basename.trim().length() > 0 &&
            ext != null &&
            ext.length() > 0)
        {
            //this looks like a member
            if (!isValidLibname(libname))
            {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.badlibname.fmt.txt",
                                                                    new Object[] {libname, taskName});

                throw new IllegalArgumentException(msg);
            }
            else
            {
                return libname;
            }
        }
        else //this looks like a folder
        {
            if (!isValidLibname(libname))
            {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.badlibname.fmt.txt",
                                                                    new Object[] {libname, taskName});
                throw new IllegalArgumentException(msg);
            }
            else
            {
                return libname;
            }
        }
    }




    /**
     * A libname passes when it is non-null, at most MAX_LIBNAME_LEN characters long and holds no
     * space character; no other characters are examined, so an empty string passes.
     */
    private static boolean isValidLibname(String libname)
    {
        if (libname == null)
        {
            return false;
        }

        if (libname.length() > MAX_LIBNAME_LEN)
        {
            logger.debug("Libname '"+libname+"' is too long, exceeds maximum size of "+MAX_LIBNAME_LEN);
            return false;
        }

        int idx = libname.indexOf(' ');

        if (idx >= 0)
        {
            //has white space
            logger.debug("Libname '"+libname+"' contains white space." );
            return false;
        }

        return true;
    }


    /**
     * Cached after the first call, without locking, and the chosen value is logged at info level
     * each time it is computed. Only Y, YES, T, TRUE and N, NO, F, FALSE are recognized, in any
     * case; anything else, or no property, gives the default of true.
     */
    public static boolean getCaptureLogLines()
    {
    	if (_captureLogLines != null)
    	{
    		return _captureLogLines;
    	}

        String s = System.getProperty(CAPTURE_LOG_LINES_PROP);

        if (s != null)
        {
            logger.debug("Found value '" +
                         s +
                         "' for property '" +
                         CAPTURE_LOG_LINES_PROP +
                         "'.");

            if (s.equalsIgnoreCase("Y") ||
                s.equalsIgnoreCase("YES") ||
                s.equalsIgnoreCase("T") ||
                s.equalsIgnoreCase("TRUE"))
            {
                logger.debug("Setting capture of workspace log lines to true");
                _captureLogLines = new Boolean(true);
            }
            else if (s.equalsIgnoreCase("N") ||
                     s.equalsIgnoreCase("NO") ||
                     s.equalsIgnoreCase("F") ||
                     s.equalsIgnoreCase("FALSE"))
            {
                logger.debug("Setting capture of workspace log lines to false");
                _captureLogLines = new Boolean(false);
            }
            else
            {
            	_captureLogLines = DEFAULT_CAPTURE_LOG_LINES;
            }
        }
        else
        {
        	_captureLogLines = DEFAULT_CAPTURE_LOG_LINES;
        }

        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.wscaptureloglines.fmt.txt",
        		                                            _captureLogLines.toString());
        logger.info(msg);

        return _captureLogLines;
    }


	/**
	 * Checks the value of the property 
	 * "com.ralnoro.solutions.risk.irm.server.echowsloglines".  If the
	 * value is "Y", "YES", "T" or "TRUE" then it returns true; if it is
	 * "N", "NO", "F" or "FALSE" it returns false.  Otherwise, it
	 * returns DEFAULT_ECHO_LOG_LINES.
	 * 
	 * @return boolean telling us if workspace output log lines
	 * should be echoed to the log.
	 */
	public static boolean getEchoLogLines() {
		// Same pattern as getCaptureLogLines for the echo property, read here by its literal name,
		// which equals ECHO_LOG_LINES_PROP.
		if (_echoLogLines != null) {
			return _echoLogLines.booleanValue();
		}
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.echowsloglines");
		if (s != null) {
			logger.debug("Found value '" + s + "' for property '" + 
					"com.ralnoro.solutions.risk.irm.server.echowsloglines" + "'.");
			if (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("YES") || 
					s.equalsIgnoreCase("T") || s.equalsIgnoreCase("TRUE")) {
				logger.debug("Setting echo of workspace log lines to true");
				_echoLogLines = new Boolean(true);
			} else if (s.equalsIgnoreCase("N") || s.equalsIgnoreCase("NO") || 
					s.equalsIgnoreCase("F") || s.equalsIgnoreCase("FALSE")) {
				logger.debug("Setting echo of workspace log lines to false");
				_echoLogLines = new Boolean(false);
			} else {
				_echoLogLines = DEFAULT_ECHO_LOG_LINES;
			}
		} else {
			_echoLogLines = DEFAULT_ECHO_LOG_LINES;
		}

		// Write final value to log file.
		String msg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.info.wsechologlines.fmt.txt", 
				_echoLogLines.toString());
		logger.info(msg);
		return _echoLogLines.booleanValue();
	}

	/**
	 * Checks the value of the property 
	 * "com.ralnoro.solutions.risk.irm.server.cleanupwork".  If the
	 * value is "Y", "YES", "T" or "TRUE" then it returns true; if it is
	 * "N", "NO", "F" or "FALSE" it returns false.  Otherwise, it
	 * returns DEFAULT_CLEANUP_WORK.  The value is only read once.
	 * 
	 * @return Boolean telling us if we should cleanup the work
	 * library within the workspace session.
	 */
	private static synchronized boolean getCleanupWorkLibrary() {
		// Synchronized, unlike the two getters above, so the property is parsed and the info
		// message logged once even when several tasks start together.
		if (_cleanupWork != null) {
			return _cleanupWork.booleanValue();
		}
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.cleanupwork");
		if (s != null) {
			logger.debug("Found value '" + s + "' for property '" + 
					"com.ralnoro.solutions.risk.irm.server.cleanupwork" + "'.");
			if (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("YES")
					|| s.equalsIgnoreCase("T") || s.equalsIgnoreCase("TRUE")) {
				logger.debug("Setting cleanup of workspace to true");
				_cleanupWork = new Boolean(true);
			} else if (s.equalsIgnoreCase("N") || s.equalsIgnoreCase("NO")
					|| s.equalsIgnoreCase("F") || s.equalsIgnoreCase("FALSE")) {
				logger.debug("Setting cleanup of workspace to false");
				_cleanupWork = new Boolean(false);
			} else {
				_cleanupWork = DEFAULT_CLEANUP_WORK;
			}
		} else {
			_cleanupWork = DEFAULT_CLEANUP_WORK;
		}

		// Write final value to log file.
		String msg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.info.cleanupws.fmt.txt", _cleanupWork.toString());
		logger.info(msg);
		return _cleanupWork.booleanValue();
	}

	/**
	 * Uses helper to look up the output libnames in the task outputs
	 * and then takes those names and does a lookup to get the corresponding
	 * paths.  It returns the libnames to paths map.  Outputs whose path
	 * cannot be resolved are skipped with a warning.
	 * 
	 * @param helper
	 *            helper object used to get output libnames.
	 * @param taskIn
	 *            task whose output libnames need to be resolved.
	 * @return map of libnames to paths.  The libnames are always in upper case.
	 * @throws MvaExecutionException
	 *             if the same output libname resolves to different paths.
	 */
	private static Map<String,String> getOutputDataPaths(FederatedContent helper, JobFlowTask taskIn) 
			throws MvaExecutionException {
		// Builds an upper-case LIBNAME to normalized path map for the task outputs. External
		// librefs (isLibrefValid) are skipped, a missing raw path is looked up in the library
		// mappings, unresolvable outputs are skipped with two warnings, and two outputs of one
		// library resolving to different paths abort with MvaExecutionException. For example
		// MYLIB.A and mylib.B both at /data/x give one entry MYLIB -> /data/x; were B at /data/y
		// the method would throw.
		Map<String,String> out = new HashMap<String,String>();
		logger.debug("Getting all output libraries for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
		Set<TaskData> taskDatas = taskIn.getOutputData();
		if (taskDatas == null || taskDatas.size() <= 0) {
			logger.debug("No output libraries to get for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "'.");
			return out;
		}
		for (TaskData curData : taskDatas) {
			// getLibrefPart throws IllegalArgumentException for an invalid libname, and that
			// exception propagates out of this method.
			String libname = getLibrefPart(curData, taskIn.getName());
			if (libname == null) {
				continue;
			}
			if (curData.isLibrefValid()) {
				logger.debug("Skipping external library '" + libname + "' as it is not a simple library.");
				continue;
			}
			String libnameUpper = libname.toUpperCase();
			String rawPath = curData.getRawPath();
			if (rawPath == null) {
				// No raw path, so look up this output library
				// in the mappings file (if it exists).
				FederatedAreaFile fedFile = helper.findLibraryMapping(libname);
				if (fedFile != null) {
					logger.debug("Resolved output library '" + libname + "' using mapping file from federated area ID='" + fedFile.getFederatedID() + "'.");
					rawPath = fedFile.getFilename();
				}
			}
			String resolvedPath = NameHelper.resolvePath(rawPath);
			if (resolvedPath == null) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldNotFindStaticFile.fmt.txt", 
						new Object[] { curData.getLibname(), curData.getBaseName(), curData.getExtension() });
				logger.warn(msg);
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noLibnameAssign.fmt.txt", 
						new Object[] { curData.getLibname(), curData.getBaseName(), curData.getExtension(), taskIn.getId(), taskIn.getName() });
				logger.warn(msg);
				continue;
			} else {
				resolvedPath = IOUtils.normalizePath(resolvedPath);
			}	
			// Paths are compared after normalization and case-sensitively; an identical path for
			// the same library is simply stored again.
			String oldPath = out.get(libnameUpper);
			if (oldPath != null && !oldPath.equals(resolvedPath)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.libOutNotSamePath.fmt.txt", 
						new Object[] { 
							libnameUpper, taskIn.getId(), taskIn.getName(), oldPath, resolvedPath
						});
				MvaExecutionException mve = new MvaExecutionException(msg);
				logger.error(msg, mve);
				throw mve;
			}
			out.put(libnameUpper, resolvedPath);
		}
		logger.debug("Fetched " + out.size() + " output library paths for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
		return out;
	}

	/**
	 * Merges input libnames and output libnames into a single
	 * set of lists.  Each list is ordered with the first item being
	 * the output path followed by the input paths.  There should only
	 * be one output libname per library.
	 * 
	 * @param inputLibs
	 *            input libraries.
	 * @param outputLibs
	 *            output libraries
	 * @return libnames and paths with each librefs with one or more
	 * paths.
	 */
	private static Map<String,List<String>> mergeLibnames(Map<String,List<String>> inputLibs, 
			Map<String,String> outputLibs) {
		// Result per libname: the output path first, then the input paths in input order with
		// duplicates dropped. For example inputs {LIB: [/a, /b, /a]} and output {LIB: /c} give LIB
		// -> [/c, /a, /b]. If the output path already appears among the inputs it is not moved, so
		// [/a, /b] stays as is; an output-only library gets a one-element list.
		Map<String,List<String>> mergedLibs = new HashMap<String,List<String>>();

		// Map of all unique libraries.
		Map<String,Set<String>> uniqueLibs = new HashMap<String,Set<String>>();

		// Fill in all input libnames and paths.
		Iterator<String> inputLibsIter = inputLibs.keySet().iterator();
		while (inputLibsIter.hasNext()) {
			String libname = inputLibsIter.next();
			Set<String> uniquePathsThisLib = uniqueLibs.get(libname);
			if (uniquePathsThisLib == null) {
				uniquePathsThisLib = new HashSet<String>();
				uniqueLibs.put(libname, uniquePathsThisLib);
			}
			// The merged list is created before the null check below, so a library with a null
			// input path list still ends up in the result with an empty list.
			List<String> curMergedPathsThisLib = mergedLibs.get(libname);
			if (curMergedPathsThisLib == null) {
				curMergedPathsThisLib = new ArrayList<String>();
				mergedLibs.put(libname, curMergedPathsThisLib);
			}
			List<String> curInputPaths = inputLibs.get(libname);
			if (curInputPaths == null) {
				continue;
			}
			Iterator<String> inputPathsIter = curInputPaths.iterator();
			while (inputPathsIter.hasNext()) {
				String curInputPath = inputPathsIter.next();
				if (uniquePathsThisLib.contains(curInputPath)) {
					continue;
				}
				uniquePathsThisLib.add(curInputPath);
				curMergedPathsThisLib.add(curInputPath);
			}	
		}

		// Put outputs libs first
		Iterator<String> outputLibsIter = outputLibs.keySet().iterator();
		while (outputLibsIter.hasNext()) {
			String outLibname = outputLibsIter.next();
			Set<String> uniquePathsThisLib = uniqueLibs.get(outLibname);
			if (uniquePathsThisLib == null) {
				uniquePathsThisLib = new HashSet<String>();
				uniqueLibs.put(outLibname, uniquePathsThisLib);
			}
			String outLibRef = outputLibs.get(outLibname);
			if (uniquePathsThisLib.contains(outLibRef)) {
				continue;
			}
			List<String> curMergedPathsThisLib = mergedLibs.get(outLibname);
			if (curMergedPathsThisLib == null) {
				curMergedPathsThisLib = new ArrayList<String>();
				mergedLibs.put(outLibname, curMergedPathsThisLib);
			}
			// Index 0 puts the output path at the head of the concatenated library; see
			// getBaseLibraryAssignment for why that position matters.
			curMergedPathsThisLib.add(0,outLibRef);
		}
		return mergedLibs;
	}

	/**
	 * Creates key of form libname.member in upper case to uniquely
	 * identify a lib.member combination.
	 * 
	 * @param dataIn
	 *            task data to create key from.
	 * @return key of the form libname.member but in upper case.  If
	 * the member is null then key is just the upper case version of
	 * the libname.  If the data or libname is null then method returns null.
	 */
	private static String getLibnameAndMemberKey(TaskData dataIn) {
		// Upper-cases both parts, so libname "Stage" and member "results" give "STAGE.RESULTS";
		// getPartitionedInputLibraries and validateSASDataSets use this same key to match
		// partitioned inputs.
		if (dataIn == null) {
			return null;
		}
		String libname = dataIn.getLibname();
		String member = dataIn.getBaseName();
		if (libname == null) {
			return null;
		}
		if (member == null) {
			return libname.toUpperCase();
		}
		return libname.toUpperCase() + "." + member.toUpperCase();
	}

	/**
	 * Returns cardinality of task data if it is a partition or null
	 * if it is not.
	 * 
	 * @param taskIn
	 *            task to check.
	 * @param taskData
	 *            task data containig cardinality.
	 * @return card cardinality or null if no cardinality at all.
	 * @throws MvaExecutionException
	 *             if taskData is a partition but has no valid cardinality.
	 */
	private static Integer getCardinalityFromTaskDataOrTask(JobFlowTask taskIn, TaskData taskData) 
			throws MvaExecutionException {
		// Not a partition so defined no cardinality.
		if (!taskData.isPartition()) {
			return null;
		}
		// First check taskData for the cardinality.
		String s = taskData.getProperty("cardinality");
		// If not found, try looking for cardinality on the task itself
		if (s == null) {
			s = (String)taskIn.getTaskProperty("cardinality");
		}
		// The task data's own "cardinality" property takes precedence over the task property of
		// the same name, which is cast to String. The text must parse with Integer.parseInt, which
		// does not trim, so "4" gives 4 while " 4" or a missing value throws
		// MvaExecutionException. Zero or negative values are returned as they are.
		if (s == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noCardinality.fmt.txt", 
					new Object[] { taskData.getName(), taskIn.getId(), taskIn.getName() });
			MvaExecutionException mve = new MvaExecutionException(msg);
			logger.error(msg, mve);					
			throw mve;
		}
		Integer out = null;
		try {
			int tmp = Integer.parseInt(s);
			out = new Integer(tmp);
		} catch (NumberFormatException nfe) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noCardinality.fmt.txt", 
					new Object[] { taskData.getName(), taskIn.getId(), taskIn.getName() });
			MvaExecutionException mve = new MvaExecutionException(msg, nfe);
			logger.error(msg, mve);					
			throw mve;			
		}
		return out;
	}

	/**
	 * Checks if the specified task is a recombine node.  A task is a recombine
	 * node if none of its outputs are partitioned and at least one of its inputs
	 * is partitioned, with all partitioned inputs having the same cardinality.
	 * 
	 * @param taskIn
	 *            task to check.
	 * @return cardinality of the recombine node or null if it is not a
	 * recombine node.
	 * @throws MvaExecutionException
	 *             if the partitioned inputs of the task do not have
	 * matching cardinality.
	 */
	public static Integer isRecombineNode(JobFlowTask taskIn) 
			throws MvaExecutionException {
		// First pass: any partitioned output means not a recombine node. Second pass: every
		// partitioned input must resolve to the same cardinality. For example inputs A
		// (cardinality 4), B (not partitioned) and C (4) with no partitioned output give 4; were C
		// at 3 the method would throw, and with no partitioned input it returns null. A
		// partitioned input lacking a valid cardinality throws through
		// getCardinalityFromTaskDataOrTask.
		Integer out = null;
		// No outputs should be partitioned.
		boolean noOutputsArePartitioned = true;
		Iterator<TaskData> outputIter = taskIn.getOutputData().iterator();
		while (outputIter.hasNext()) {
			TaskData curData = outputIter.next();
			logger.debug("Checking output '" + curData.getName() + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') to see if it is partitioned.");
			if (curData.isPartition()) {
				noOutputsArePartitioned = false;
				logger.debug("Output '" + curData.getName() + "'  for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is partitioned.");
				break;
			}
			logger.debug("Output '" + curData.getName() + "'  for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is not partitioned.");
		}
		if (!noOutputsArePartitioned) {
			logger.debug("At least one output for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is partitioned, it is not a recombine node.");
			return null;
		}
		// Check that all inputs that are partitioned have *same* cardinality
		boolean atleastOneInputisPartitioned = false;
		Iterator<TaskData> inputIter = taskIn.getInputData().iterator();
		while (inputIter.hasNext()) {
			TaskData curData = inputIter.next();
			logger.debug("Checking input '" + curData.getName() + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') to see if it is partitioned.");
			Integer tmp = getCardinalityFromTaskDataOrTask(taskIn, curData);
			if (tmp != null) {
				atleastOneInputisPartitioned = true;
				logger.debug("Input '" + curData.getName() + "'  for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is partitioned.");
				if (out == null) {
					out = tmp;
				} else if (out.intValue() != tmp.intValue()) {
					// Cardinality mismatch is an illegal state.
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cardinalityMismatch.fmt.txt", 
							new Object[] { curData.getName(), taskIn.getId(), taskIn.getName() });
					MvaExecutionException mve = new MvaExecutionException(msg);
					logger.error(msg);					
					throw mve;						
				}
			} else {
				logger.debug("Input '" + curData.getName() + "'  for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') is not partitioned.");
			}
		}
		if (!atleastOneInputisPartitioned) {
			logger.debug("No inputs for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') are partitioned, it is not a recombine node.");
			return null;
		}
		// Checks passed so out should now be the common cardinality for
		// all partitioned inputs.
		return out;
	}

	/**
	 * Returns the input paths of the task.  Partitioned inputs are expanded
	 * to one path per partition when a cardinality is given.
	 * 
	 * @param taskIn
	 *            task to check.
	 * @param cardinality
	 *            cardinality of task (can be null).
	 * @return array of paths.
	 */
	public static String[] getPartitionedInputDirectoryPaths(JobFlowTask taskIn, Integer cardinality) { 
		// Non-partitioned inputs, and partitioned ones when cardinality is null, contribute their
		// own path; a partitioned input with cardinality n contributes n paths for ranks 1 to n,
		// each the resolved partition folder plus "/BASE.EXT". With cardinality 3, one partitioned
		// input and one plain input the array holds 4 entries, in the input set's iteration order.
		logger.debug("Resolving partitioned paths for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
		String[] out = new String[0];
		List<String> pathsOuts = new ArrayList<String>();
		Iterator<TaskData> inputIter = taskIn.getInputData().iterator();
		while (inputIter.hasNext()) {
			TaskData curData = inputIter.next();
			if (!curData.isPartition()) {
				logger.debug("Input data '" + curData.getName() + "' is not partitioned, returning path '" + curData.getPath() + "'.");
				pathsOuts.add(curData.getPath());
				continue;
			} 
			// Without a cardinality a partitioned input is treated like a plain one and gives its
			// single path.
			if (cardinality == null) {
				logger.debug("Input data has no cardinality for '" + curData.getName() + "' so returning path '" + curData.getPath() + "'.");
				pathsOuts.add(curData.getPath());
				continue;
			}
			// Get all partitioned paths
			for (int i = 0; i < cardinality.intValue(); i++) {
				int rank = i + 1;
				// Ranks are one-based, matching the LP numbering used for partition libraries.
				String rawPath = NameHelper.getPartitionedRawPath(taskIn.getName(), curData, rank);
				String path = NameHelper.resolvePath(rawPath);
				path += "/" + curData.getBaseName() + "." + curData.getExtension();
				logger.debug("Resolved partition input path'" + path + "' for partitioned input '" + curData.getName() + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
				pathsOuts.add(path);
			}
		}
		out = pathsOuts.toArray(new String[pathsOuts.size()]);
		return out;
	}

	/**
	 * Returns map of input partitioned libnames.  The outer map is keyed
	 * by the table name (LIBNAME.MEMBER in upper case) and maps to an inner
	 * map that maps from a generated partitioned library name (LP1, LP2, ...)
	 * to the quoted path of that partition.
	 * 
	 * @param taskIn
	 *            task to check for partitioned inputs.
	 * @return map keyed by LIBNAME.MEMBER of maps of partitioned libs to paths
	 * @throws MvaExecutionException
	 *             if the any task data says it is partitioned but doesn't set
	 * a valid cardinality.
	 */
	public static Map<String,Map<String,String>> getPartitionedInputLibraries(JobFlowTask taskIn) 
			throws MvaExecutionException { 
		// Key by LIBNAME.MEMBER
		Map<String,Map<String,String>> memberToLibnameMap = new HashMap<String,Map<String,String>>();
		// The counter libIdx runs across all partitioned inputs, so names are unique for the task:
		// input A with cardinality 2 and B with 3 get LP1, LP2 and LP3, LP4, LP5, in iteration
		// order. Only with a single partitioned input are the names LP1 to LPn, which
		// setupRecombineTask relies on through LIBPREFIX and MAX_RANK. Two inputs with the same
		// LIBNAME.MEMBER key share one inner map.
		String libPrefix = "LP";
		int libIdx = 1;
		Iterator<TaskData> inputIter = taskIn.getInputData().iterator();
		while (inputIter.hasNext()) {
			TaskData curData = inputIter.next();
			if (!curData.isPartition()) {
				continue;
			} 
			// External librefs are not given LP libraries, even when partitioned.
			if (curData.isLibrefValid()) {
				continue;
			}
			Integer cardinality = getCardinalityFromTaskDataOrTask(taskIn, curData);
			if (cardinality == null) {
				// No cardinality so no partitioned inputs.
				continue;
			}
			String key = getLibnameAndMemberKey(curData);
			if (key == null) {
				continue;
			}
			
			// Get partitioned library references.
			for (int i = 0; i < cardinality.intValue(); i++) {
				int rank = i + 1;
				// Store at KEY.
				Map<String,String> libnameToPath = memberToLibnameMap.get(key);
				if (libnameToPath == null) {
					libnameToPath = new HashMap<String,String>();
					memberToLibnameMap.put(key, libnameToPath);
				}
				String rawPath = NameHelper.getPartitionedRawPath(taskIn.getName(), curData, rank);
				rawPath = NameHelper.resolvePath(rawPath);
				// Create a unique libname for this item.
				String libname = libPrefix + Integer.toString(libIdx++);
				logger.debug("Creating library '" + libname + "' using path '" + rawPath + "' for partitioned input '" + curData.getName() + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
				// The path is stored already wrapped in single quotes, because assignLibraries
				// joins it straight after the libname, giving for example "LIBNAME
				// LP1'/work/p1';".
				libnameToPath.put(libname, "'" + rawPath + "'");
			}
		}
		return memberToLibnameMap;
	}

	/**
	 * Returns count of number of libraries in map of maps.
	 * 
	 * @param libsByTable
	 *            map whose values are maps that map from library name to path.
	 * @return number of libraries.  If any of the maps are null
	 * they are skipped.
	 */
	private static int countTotalPartitionedLibraries(
			Map<String,Map<String,String>> libsByTable) {
		// Sums the inner map sizes, skipping null inner maps; a null outer map counts as zero.
		int count = 0;
		// Handle case where map or lib map is null.
		if (libsByTable == null) {
			return count;
		}
		Iterator<String> iter = libsByTable.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			Map<String,String> libForKey = libsByTable.get(key);
			if (libForKey == null) {
				continue;
			}
			count += libForKey.size();
		}
		return count;
	}

	/**
	 * Returns array of SAS code lines generated for the SMD conversion macro.
	 * The generated lines are written to the trace log.
	 * 
	 * @param faIDMap
	 *            map keyed by federated ID to map keyed by external
	 * library reference to map of member name to run time factors.
	 * @param paRootPath
	 *            current PA root path. 
	 * @return SAS code to do conversion.
	 */
	public static String[] getSMDConversionMacroCode(Map<String, Map<String, Map<String, String>>> faIDMap, String paRootPath) {
		
		// Thin wrapper that only adds trace logging of each generated line.
		String[] dynCode = generateSMDConversionMacro(faIDMap, paRootPath);
		logger.debug("Generate SMD conversion SAS code");
		if (logger.isTraceEnabled()) {
	        for (int i=0; i < dynCode.length; i++){
	        	logger.trace(dynCode[i]);
	        }
		}
		return dynCode;
	}
	
	/**
	 * Assigns a set of libraries for the input and output libraries of the 
	 * task.  The target is taken from libTargetIn.  If it is a workspace,
	 * the LIBNAME statements are accumulated into codeList.  If it is a
	 * connection, the IRMHELP library is added and each LIBNAME statement
	 * is executed using a statement created on the connection.
	 * 
	 * @param helper
	 *            object used to find all the input libnames for a task.
	 * @param federatedIdOfTask
	 *            federated ID of the task.
	 * @param theTask
	 *            task to assign libraries for.
	 * @param libTargetIn
	 *            contains information about target of where to assign
	 * the libnames (libs in workspace or libs in database).
	 * @param mustHaveInputLibs
	 *            input libraries must be assigned.
	 * @param mustHaveOutputLibs
	 *            output libraries must be assigned.
	 * @param partionedInputLibnames
	 *            keyed by shared table name (library.table) and then
	 * mapping directly to library reference to resolved physical path.
	 * @param recombineCardinalityCount
	 *            if this task is a recombine node then this will
	 * be indicate its cardinality.  This will impact where input
	 * data is found.  If null, then the task is not a recombine
	 * node.
	 * @param externalLibnameToStmt
	 *            external library assignment statements (can be null).
	 * @param codeList
	 *            list that workspace code is accumulated into.
	 * @return map holding the LIBNAME statements under LIBREFS_KEY and
	 * the log lines under LOG_LINES_KEY.
	 * @throws IllegalArgumentException
	 *             if required input or output libnames are missing for
	 * the specified task.
	 */
	public static Map<Integer,String[]> assignLibraries(FederatedContent helper, 
			String federatedIdOfTask, 
			JobFlowTask theTask, 
			Object libTargetIn, 
			boolean mustHaveInputLibs, boolean mustHaveOutputLibs,
			Map<String,Map<String,String>> partionedInputLibnames,
			Integer recombineCardinalityCount,
			Map<String,String> externalLibnameToStmt,
			List<String> codeList) 
					throws Exception {
		
		// Collects LIBNAME statements in this order: IRMHELP (JDBC targets only), one statement
		// per merged input/output library, the partitioned LP libraries, then the external
		// statements. For a workspace target the statements are only appended to codeList; for a
		// JDBC target each runs at once with executeUpdate. The returned map holds those
		// statements under LIBREFS_KEY, the input deassignLibrefs expects, and an always-empty
		// array under LOG_LINES_KEY.
		long start = SASHelper.logStartMsg("Assigning libraries", theTask);
		MvaExecutionInterface execInterface = getExecutionInterface(libTargetIn, theTask);
		Connection jdbcConnection = getConnection(libTargetIn, theTask);
		
		// A workspace gets IRMHELP from getSetupCode, so it is added here only for a JDBC
		// connection, and only once resolveIrmHelpLibraryPath has produced a path.
		boolean addIrmHelp = (execInterface == null && jdbcConnection != null);

		Map<Integer,String[]> assignLibRefsOut = new HashMap<Integer,String[]>();
		logger.debug("Getting all input libraries for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "').");

		// Get all input libraries.
		logger.debug("Federated ID of task is '" + federatedIdOfTask + "'.");
		// The third argument tells the helper whether the task is a recombine node, which changes
		// where its input data is looked up.
		Map<String,List<String>> inputLibnamesToPaths = helper.getTaskInputLibnames(federatedIdOfTask, theTask, recombineCardinalityCount != null);
		// Fails only when regular, partitioned and external inputs are all absent;
		// partionedInputLibnames must be non-null whenever this condition reaches it, since its
		// size is read directly.
		if (mustHaveInputLibs && inputLibnamesToPaths.size() <= 0 && 
				partionedInputLibnames.size() <= 0 && 
				(externalLibnameToStmt == null || externalLibnameToStmt.size() <= 0) ) {
			String arg = ServerLocaleHelper.getMessage("irm.server.error.inputlibs.txt");
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nolibnames.fmt.txt", 
					new Object[] {
						arg, theTask.getName()
					});
			logEndMsg("Assigning libraries", theTask, start);
			throw new IllegalArgumentException(msg);
		}
	
		// Resolve output library paths.
		Map<String,String> outputLibnamesToPaths = getOutputDataPaths(helper, theTask);

		if (mustHaveOutputLibs && outputLibnamesToPaths.size() <= 0) {
			String arg = ServerLocaleHelper.getMessage("irm.server.error.inputlibs.txt");
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nolibnames.fmt.txt", 
					new Object[] {
						arg, theTask.getName()
					});
			logEndMsg("Assigning libraries", theTask, start);
			throw new IllegalArgumentException(msg);
		}
		
		// Combine input and output libs.
		Map<String,List<String>> mergedLibRefs = mergeLibnames(inputLibnamesToPaths, outputLibnamesToPaths);
	
		// Check if we have partition inputs.
		int partitionLibCount = countTotalPartitionedLibraries(partionedInputLibnames);
		
		// assign all inputs and outputs  
		List<String> libnameStmtsOnly = new ArrayList<String>();
		
		if (addIrmHelp) {
			// Add assignment to help library
			String libPath =  getIrmHelpLibraryPath();
			if (libPath != null) {
				String libStmt =	"LIBNAME IRMHELP " + libPath + ";";
				libnameStmtsOnly.add(libStmt);
			}
		}
		
		// Add libnames for all of the inputs and outputs make sure outputs are assigned as first one
		Iterator<String> mergedLibRefsIter = mergedLibRefs.keySet().iterator();
		while (mergedLibRefsIter.hasNext()) {
			String libname = mergedLibRefsIter.next();
			// Order is important so output path is first.
			List<String> paths = mergedLibRefs.get(libname);
			// The path order from mergeLibnames is kept, so the output path is the first member of
			// the concatenation.
			String libref = getBaseLibraryAssignment(libname, paths);
			libnameStmtsOnly.add(libref);			
		}
		
		// Add paritioned libnames.
		if (partitionLibCount > 0) {
			Iterator<String> iter = partionedInputLibnames.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				Map<String,String> libToPath = partionedInputLibnames.get(key);
				if (libToPath == null) {
					continue;
				}
				Iterator<String> curLibsIter = libToPath.keySet().iterator();
				while (curLibsIter.hasNext()) {
					String libname = curLibsIter.next();
					String path = libToPath.get(libname);
					// No space is needed because the partition path was stored with its own
					// leading quote.
					String libref = "LIBNAME " + libname + path + ";";
					libnameStmtsOnly.add(libref);
				}
			}
		}

		// Add all external library assignments.
		if (externalLibnameToStmt != null && externalLibnameToStmt.size() > 0) {
			Iterator<String> iter = externalLibnameToStmt.values().iterator();
			while (iter.hasNext()) {
				String libStmt = iter.next();
				libnameStmtsOnly.add(libStmt);
			}
		}

		String[] logLines = new String[0];
		// Exactly one of the two branches runs for an accepted target, because
		// getExecutionInterface and getConnection never both return non-null.
		if (execInterface != null) {
			// We assign the library using the workspace.
			logger.debug("Assigning libnames using workspace.");
			String[] code = libnameStmtsOnly.toArray(new String[libnameStmtsOnly.size()]);
			SASHelper.accumulateSASCode(code, theTask, codeList);

		} else if (jdbcConnection != null) {
			// We assign the library using connection.
			logger.debug("Assigning libnames using connection.");
			// Each LIBNAME runs as its own update on one Statement in list order, so IRMHELP is
			// assigned before the task libraries.
			Statement stmt = jdbcConnection.createStatement();
			Iterator<String> iter = libnameStmtsOnly.iterator();
			while (iter.hasNext()) {
				String curStmt = iter.next();
				logger.debug("Executing: " + curStmt);
				stmt.executeUpdate(curStmt);
			} 
			stmt.close();
		}

		String[] libsCode = libnameStmtsOnly.toArray(new String[libnameStmtsOnly.size()]);
		assignLibRefsOut.put(LIBREFS_KEY, libsCode);
		assignLibRefsOut.put(LOG_LINES_KEY, logLines);

		logEndMsg("Assigning libraries", theTask, start);
		return assignLibRefsOut;
	}
	
	/**
	 * Returns string to hook the libname to the given libref and path in SAS.  The path
	 * passed in cannot already contain any quoting characters.
	 * 
	 * @param libname
	 *            libname to assign.
	 * @param paths
	 *            list of paths to assign.  The paths should not be quoted but
	 * this method will quote them without otherwise escaping characters.
	 * @return SAS code used to assign path to libref.  This property will end with
	 * the ';' character.  This method does no validation to ensure that the
	 * paths are valid.
	 */
	private static String getBaseLibraryAssignment(String libname, List<String> paths) {
		// One path gives "LIBNAME LIB '/a' ;"; several give "LIBNAME LIB  ('/c' '/a' );", a
		// concatenated library. SAS creates new members in the first library of a concatenation,
		// which is why mergeLibnames puts the output path first. Quotes inside a path are not
		// escaped, and an empty list gives "LIBNAME LIB ;".
		logger.debug("Getting base library assignments for '" + libname + "'.");
		String libref = null;
		StringBuffer libPathsBuf = new StringBuffer();
		if (paths.size() > 1) {
			libPathsBuf.append(" (");
		}
		Iterator<String> pathIter = paths.iterator();
		while (pathIter.hasNext()) {
			String curPath = pathIter.next();
			libPathsBuf.append("'");
			libPathsBuf.append(curPath);
			libPathsBuf.append("' ");
		}
		if (paths.size() > 1) {
			libPathsBuf.append(")");
		}
		String allPaths = libPathsBuf.toString();
		libref = "LIBNAME " + libname + " " + allPaths + ";";
		return libref;
	}
	
	/**
	 * With a codeList the existence check is appended to it and the returned array is empty, so
	 * nothing runs here; with no codeList and a JDBC target the returned SQL statements are
	 * prepared and executed one by one.
	 */
	private static void validateNormalDataSet(Object targetIn , TaskData curData, List<String> codeList) throws SQLException {
		boolean isJDBC = isJDBCConnection(targetIn);
		Connection conn = (targetIn != null && isJDBC) ? ((Connection) targetIn) : null;
		String [] code = getCheckDataSetExistsCode(codeList, curData, null, null, isJDBC);
		if (codeList == null && conn != null) {
			PreparedStatement stmt = null;
			try {
				for (int i = 0; i < code.length; i++) {
					logger.debug("SQL: " + code[i]);
					stmt = conn.prepareStatement(code[i]);
					stmt.executeUpdate();
				}
				stmt.close();
				stmt = null;
			} finally {
				if (stmt != null) {
					stmt.close();
				}
			}
		}
	}
	
	/**
	 * Runs one existence check per partition library, using that LP libname and the member name in
	 * place of the data object's own libname. maxRank only counts the partitions for the log line;
	 * a null map means nothing to check.
	 */
	private static void validatePartitionedDataSet(Object targetIn , TaskData curData, String libname, String memberName, Map<String, String> libnameToPath, List<String> codeList) throws SQLException {
		if (libnameToPath == null) {
			return;
		}
		boolean isJDBC = isJDBCConnection(targetIn);
		Connection conn = (targetIn != null && isJDBC) ? ((Connection) targetIn) : null;
		String [] code = new String[0];
		int maxRank = 0;
		PreparedStatement stmt = null;
		try {
			for (String partLibname : libnameToPath.keySet()) {
				code = getCheckDataSetExistsCode(codeList, curData, partLibname, memberName, isJDBC);
				logger.debug("Verifying partitioned library '" + partLibname + "'.");
				if (conn != null) {
					for (int i = 0; i < code.length; i++) {
						logger.debug("SQL: " + code[i]);
						stmt = conn.prepareStatement(code[i]);
						stmt.executeUpdate();
					}
					if (stmt != null) {
						stmt.close();
					}
					stmt = null;
				}
				maxRank++;
			}
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}
		logger.debug("Validated partitioned data object '" + curData.getLibname() + "." + curData.getBaseName() + "' which contains total of " + maxRank + " parititions.");
	}
	
	/**
	 * Skip rules, in order: null entries, inputs added by addRequiredDataOjectsToTask (workspace
	 * targets only, where the task must be an MvaTask), external librefs, non SAS data objects on
	 * JDBC targets, and objects with no member that are not collections. The rest are checked as
	 * partitioned when their LIBNAME.MEMBER key is in partitionInputLibnames, else as normal data
	 * sets, and their count is returned. An SQLException becomes DataObjectVerificationException
	 * naming the last libname and member reached.
	 */
	private static int validateSASDataSets(Object targetIn , JobFlowTask theTask, boolean inputs
			, Map<String, Map<String, String>> partitionInputLibnames, List<String> codeList) 
				throws SQLException, DataObjectVerificationException, IllegalArgumentException, MvaExecutionException {
		int nDone = 0;
		Set<TaskData> theData = 
				inputs ? theTask.getInputData()
						: theTask.getOutputData();
		if (theData != null && theData.size() > 0) {
			if (targetIn == null) {
				
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullws.fmt.txt", new Object [] {
					theTask.getId(), theTask.getName()
				});
				
				throw new IllegalArgumentException(msg);
			}

			String curLibname = null;
			String curMembername = null;
			boolean isJDBC = isJDBCConnection(targetIn);
			try {
				for (TaskData curData : theData) {
					if (curData == null) {
						continue;
					}
					// Check for added inputs
					int thisHash = curData.hashCode();
					// isAddedInput matches by hash code, the same value
					// addRequiredDataOjectsToTask recorded with addAdditionalInput.
					boolean skip = isJDBC ? false : ((MvaTask) theTask).isAddedInput(thisHash);
					if (skip) {
						logger.debug("Skipping verification of added input '" + curData.getName() + "'.");
						continue;
					}
					curLibname = curData.getLibname();
					if (curData.isLibrefValid()) {
						logger.debug("Skipping external library '" + curLibname + "'.");
						continue;
					}
					curMembername = curData.getBaseName();
					String name = (curMembername == null) ? curLibname
							: (curLibname + "." + curMembername); 
					// Non SAS data objects are skipped only on JDBC targets; on a workspace the
					// generated check falls back to FILEEXIST for them.
					if (!NameHelper.extensionIsSASDataset(curData.getExtension(), true) && isJDBC) {
						logger.debug("Skipping non SAS data object '" + name + "'.");
						continue;
					}
					if (curMembername == null && 
							!curData.isCollection()) {
						logger.debug("Skipping non collection '" + name + "'.");
						continue;
					}
					String libAndMember = getLibnameAndMemberKey(curData);
					logger.debug("Validating data object '" + name + "'.");
					// Outputs are looked up in the same partition map, so only keys of partitioned
					// inputs select the per-partition check.
					if (partitionInputLibnames != null && partitionInputLibnames.containsKey(libAndMember)) {
						Map<String, String> libnameToPath = partitionInputLibnames.get(libAndMember);
						validatePartitionedDataSet(targetIn , curData, curLibname, curMembername, libnameToPath, codeList);
					} else {
						validateNormalDataSet(targetIn , curData, codeList);
					}
					nDone++;
				}
				return nDone;
			} catch (SQLException e) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.dataobjectvalidationexception.fmt.txt", (curLibname + "." + curMembername));
	
				DataObjectVerificationException dve = new DataObjectVerificationException(msg, e);
				logger.error(msg, dve);
				throw dve;
			}
		} else {
			logger.debug("No tables to verify!");
			return 0;
		}
	}

	/**
	 * Runs the input pass, then the output pass, and returns the sum of both counts; the same
	 * partition map serves both passes.
	 */
	public static int validateSASDataSets(Object targetIn , JobFlowTask theTask, 
			boolean validateInput, boolean validateOutput
			, Map<String, Map<String, String>> partitionInputLibnames, List<String> codeList) throws IllegalArgumentException, DataObjectVerificationException, SQLException, MvaExecutionException {
		long start = logStartMsg("Validating SAS data sets"
				, theTask);
		int numVerified = 0;
		if (validateInput) {
			logger.debug("Validating input data objects for task ID='" + theTask.getId() + "' (" + theTask.getName() + ").");
			numVerified += validateSASDataSets(targetIn , theTask, true, partitionInputLibnames, codeList);
		}
		if (validateOutput) {
			logger.debug("Validating output data objects for task ID='" + theTask.getId() + "' (" + theTask.getName() + ").");
			numVerified += validateSASDataSets(targetIn , theTask, false, partitionInputLibnames, codeList);
		}
		logEndMsg("Validating SAS data sets", theTask, start);
		return numVerified;
	}

	/**
	 * Masks the first case-sensitive "PASSWORD" value. After the keyword, '=' signs are skipped
	 * and characters up to the first quote are left alone; from that quote to the next quote of
	 * either kind every character becomes X. Trace: "PASSWORD='abc' USER=u" becomes
	 * "PASSWORD='XXX' USER=u". Null, or text without the keyword, is returned as given.
	 */
	public static String maskPassword(String in) {
		if (in == null) {
			return in;
		}
		final String PWD_STR = "PASSWORD";
		int idx = in.indexOf(PWD_STR);
		if (idx < 0) {
			return in;
		}
		StringBuffer buf = new StringBuffer(in);
		
		int cur = idx + PWD_STR.length();
		boolean inSideQuotes = false;
		while (cur < buf.length()) {
			char curChar = buf.charAt(cur);
			if (!inSideQuotes && curChar == '=') {
				cur++;
				continue;
			}
			if (curChar != '\'' && curChar != '\"') {
				if (inSideQuotes) {
					buf.setCharAt(cur, 'X');
				}
				cur++;
			} else {
				if (inSideQuotes) {
					break;
				}
				inSideQuotes = true;
				cur++;
			}
		}
		String out = buf.toString();
		return out;
		
	}
	
	/**
	 * Returns the libref from a LIBNAME statement: the text after the first space, cut at the next
	 * space, else at an opening parenthesis, else at a quote. "LIBNAME LIB '/a' ;" gives "LIB";
	 * "LIBNAME LP1'/x';" has no second space or parenthesis and gives "LP1"; a statement starting
	 * with a space gives null because the first space sits at index 0. The keyword may appear
	 * anywhere in the text.
	 */
	public static final String extractLibnameOnly(String libRefAssign) {
		if (libRefAssign == null) {
			logger.debug("Libref to extract was null!");
			return null;
		}
		final String LIBREF_STR = "LIBNAME";
		
		int libIdx = libRefAssign.indexOf(LIBREF_STR);
		if (libIdx < 0) {
			logger.debug("Statement does not start with LIBNAME.");
			return null;
		}
		int spaceIdx = libRefAssign.indexOf(' ');
		if (spaceIdx <= 0 || spaceIdx + 1 >= libRefAssign.length()) {
			logger.debug("Could not find inital space denoting LIBNAME.");
			return null;
		}
		String theRest = libRefAssign.substring(spaceIdx + 1);
		spaceIdx = theRest.indexOf(' ');
		int quoteIdx = theRest.indexOf('\'');
		int parenIdx = theRest.indexOf('(');
		// The libname ends at the next space, else at an opening parenthesis or quote
		int theIdx = spaceIdx;
		if (theIdx <= 0) {
			if (parenIdx > 0) {
				theIdx = parenIdx;
			} else if (quoteIdx > 0) {
				theIdx = quoteIdx;
			}
		}
		if (theIdx <= 0 || theIdx + 1 >= libRefAssign.length()) {
			logger.debug("Could not find trailing sequence denoting LIBNAME.");
			return null;
		}
		String theLibname = theRest.substring(0,theIdx).trim();
		String logText = maskPassword(libRefAssign);
		logger.debug("Returning LIBNAME '" + theLibname + "' for assignment '" + logText + "'.");
		return theLibname;
	}
	
	/**
	 * Librefs are gathered into a HashSet, so a libref assigned more than once is cleared once and
	 * the CLEAR statements come out in hash order. Entries yielding no libname are skipped, with a
	 * warning only when they mention LIBNAME. Unlike assignLibraries, LIBREFS_KEY here holds bare
	 * libnames, not statements; a workspace target only gets code appended, a JDBC target runs
	 * each CLEAR at once. theLibRefsCode must be non-null.
	 */
	public static Map<Integer, String[]> deassignLibrefs(String[] theLibRefsCode, Object libTargetIn, JobFlowTask task, List<String> codeList) throws Exception {
		long start = logStartMsg("Clearing libraries", task);
		Map<Integer, String[]> out = new HashMap<Integer, String[]>();
		MvaExecutionInterface theExecutor = getExecutionInterface(libTargetIn, task);
		Connection jdbcConnection = getConnection(libTargetIn, task);
		Set<String> theLibRefs = new HashSet<String>();
		for (int i = 0; i < theLibRefsCode.length; i++) {
			String libname = extractLibnameOnly(theLibRefsCode[i]);
			if (libname == null) {
				int idx = theLibRefsCode[i] == null ? -1 : theLibRefsCode[i].indexOf("LIBNAME");
				if (idx >= 0) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.noLibDeassign.fmt.txt", theLibRefsCode[i]);
					
					logger.warn(msg);
				}
				continue;
			}
			theLibRefs.add(libname);
		}
		String [] code = new String[theLibRefs.size()];
		String [] libRefsOut = new String[theLibRefs.size()];
		int i = 0;
		int cur = 0;
		for (String libname : theLibRefs) {
			libRefsOut[cur] = libname;
			code[cur++] = "LIBNAME " + libname + " CLEAR;";
		}
		
		String [] logLines = new String[0];
		if (theExecutor != null) {
			accumulateSASCode(code, task, codeList);
		} else if (jdbcConnection != null) {
			logger.debug("Clearing libnames using connection.");
			Statement stmt = jdbcConnection.createStatement();
			for (i = 0; i < code.length; i++) {
				stmt.executeUpdate(code[i]);
			}
			stmt.close();
		}
		out.put(LIBREFS_KEY, libRefsOut);
		out.put(LOG_LINES_KEY, logLines);
		logEndMsg("Clearing libraries", task, start);
		return out;
	}

	/**
	 * faIDMap is federated ID -> message base name -> locale -> file path. For each base name the
	 * "en" entry supplies the source folder and every other locale joins a space-separated list.
	 * Each emitted create_msgs call writes into paRoot/messages/fa.<ID>, the folders
	 * resolveIrmHelpLibraryPath adds to IRMHELP. For ID "2", base "msgs" and locales en, fr, de
	 * the call carries target_dir =/pa/messages/fa.2 and locale_list =fr de, in map order. An
	 * empty map yields an empty array.
	 */
	private static String [] generateSMDConversionMacro(Map<String, Map<String, Map<String, String>>> faIDMap, String paRootPathh) {
		List<String> dynCode = new ArrayList<String>();
		if (!faIDMap.isEmpty()) {
			dynCode.add("%macro create_msgs(smd_file_dir=, smd_base_name=, target_dir=, locale_list=);");
			dynCode.add("   libname temphelp \"&target_dir\";");
			dynCode.add("   %SMD2DS(DIR=&smd_file_dir, BASENAME=&smd_base_name, LOCALE=&locale_list, LIB=temphelp);");
			dynCode.add("   %put convert SMD file &smd_file_dir &smd_base_name to directory &target_dir for locale &locale_list;");
			dynCode.add("   libname temphelp clear;");
			dynCode.add("%mend;");

			for (String faId : faIDMap.keySet()) {
				logger.debug("SMD creation -- Generating message creation code for federated id '" + faId + "'.");				
				String faName = "fa." + faId;
				Map<String, Map<String,String>> baseNameMap = faIDMap.get(faId);
				for (String baseName : baseNameMap.keySet()) {
					Map<String, String> localeMap = baseNameMap.get(baseName);
					String enSMDFilePath = localeMap.get("en");
					// Each base name needs an "en" entry, whose folder serves every locale of that
					// base name.
					String smdFilePath = IOUtils.normalizePath(enSMDFilePath);
					String smdPath = IOUtils.getStringBeforeLastSlash(smdFilePath);
					
					StringBuffer localeList = new StringBuffer();
					for (String locale : localeMap.keySet()) {
						if (!locale.equals("en")) {
							localeList.append(locale);
							localeList.append(" ");
						}
					}
					
					dynCode.add("%create_msgs("
							+ "  smd_file_dir  ="  + smdPath
							+ ", smd_base_name =" + baseName
							+ ", target_dir    =" + paRootPathh + "/messages/" + faName
							+ ", locale_list   =" + localeList.toString() + ");");
				}
			}
        }
		String [] out = dynCode.toArray(new String[dynCode.size()]);
		return out;
	}
	
	/**
	 * Returns the property trimmed with one leading space, so "  FULLSTIMER " becomes "
	 * FULLSTIMER" and can be appended straight after NOSYNTAXCHECK; unset gives an empty string.
	 * Read on every call.
	 */
	private static String getAdditonalSASOptions() {
		String out = "";
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.additionalsasoptions");
		if (s != null) {
			logger.debug("Addtional SAS options '" + s + "' will be added.");
			out = " " + s.trim();
		}
		return out;
	}
	
	/**
	 * Trimmed property value, or an empty string when unset; not cached, so a change takes effect
	 * on the next call. getSASCodeEpilogue below follows the same rule for its own property.
	 */
	public static String getSASCodePrologue() {
		String out = "";
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.sascode.prologue");
		if (s != null) {
			logger.debug("SAS code prologue '" + s + "' will be added.");
			out = s.trim();
		}
		return out;
	}
	
	public static String getSASCodeEpilogue() {
		String out = "";
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.sascode.epilogue");
		if (s != null) {
			logger.debug("SAS code epilogue '" + s + "' will be added.");
			out = s.trim();
		}
		return out;
	}
	
	/**
	 * The logging OPTIONS text turns off DEBUG options, turns off INFO options, then turns on the
	 * set chosen by the task's debug flag, so options left by an earlier task on the same
	 * workspace do not carry over. With defaults and debug off the text is "OPTIONS NOMPRINT
	 * NOMLOGIC NOSYMBOLGEN;" followed by two empty parts. The macro variable name is upper-cased,
	 * so ("rc", 0) ends with "%LET RC=0;". Code is only accumulated and the returned log lines are
	 * always empty.
	 */
	public static String [] initalizeAndSetReturnCode(String macroVariableName, int value, MvaExecutionInterface executor, MvaTask taskIn, List<String> codeList) throws Exception {
		long start = logStartMsg("Initializing workspace", taskIn);
		String addOpts = getAdditonalSASOptions();
		
        StringBuffer buffer = new StringBuffer();
        buffer.append(getLoggingLevelSASLine(true, false));
        buffer.append(getLoggingLevelSASLine(false, false));
        buffer.append(getLoggingLevelSASLine(taskIn.isDebug(), true));

        logger.debug("Debug mode: for MVA task - (" + taskIn + "), debug mode is ("
                + taskIn.isDebug() + ")");
		String [] initCode = {
				"%PUT NOTE: Workspace running on host &SYSHOSTNAME under process ID=&SYSJOBID;"

				, buffer.toString()

				, "OPTIONS OBS=MAX NOSYNTAXCHECK" + addOpts + ";"
				, "%LET " + macroVariableName.toUpperCase() + "=" + value + ";"
		};
		String [] logLines = new String[0];
		accumulateSASCode(initCode, taskIn, codeList);
		logEndMsg("Initializing workspace", taskIn, start);
		return logLines;
	}
	
	/**
	 * Appends a DATA step that copies the named macro variables from SASHELP.VMACRO into the
	 * status table as MACRO_NAME and MACRO_VALUE rows. The first status writer in codeList creates
	 * WORK.IRMEXECSTATUS directly; later ones write WORK.IRMEXECSTATUSTMP and append it. SAS keeps
	 * macro variable names in upper case in VMACRO, and the upper-cased names returned by
	 * loadAllMacroNameValuePairs match those rows.
	 */
	public static void addSASOutputInformation(Set<String> macroVariables, 
			MvaExecutionInterface theExecutorIn,
			JobFlowTask taskIn, List<String> codeList) throws IllegalArgumentException {
		if (macroVariables == null || macroVariables.size() <= 0) {
			logger.debug("No output macro variables for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
			return;
		}
		if (codeList == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.emptyCodeList.fmt.txt", new Object [] {
					taskIn.getId(), taskIn.getName()
			});
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		// Macro variable should go in as WORK.IRMEXECSTATUS
		
		logger.debug("Task ID='" + taskIn.getId() + "' ('" + 
				taskIn.getName() + "') has " + macroVariables.size() + " output macro variables.");
		
		// The decision rests on text already in codeList, so the same list must be used for every
		// status writer of one program.
		boolean dsExists = executionResultsDataSetExists(codeList);
		final String tableName = dsExists ? "WORK.IRMEXECSTATUSTMP"
				: "WORK.IRMEXECSTATUS";
		final String comment = "Adding output information to results";

		createExecutionDataSetHeaderCode(tableName, codeList, null, null, null, comment);
        
        StringBuffer buf = new StringBuffer();
        // Each name is placed in double quotes without escaping, building for example WHERE=(NAME
        // IN ( "RC" "OUTTBL" )).
        buf.append("  SET SASHELP.VMACRO(WHERE=(NAME IN ( ");
        for (String macroName : macroVariables) {
        	buf.append("\"" + macroName + "\" ");
        }
        buf.append(")));");
        codeList.add(buf.toString());
        codeList.add("  MACRO_NAME = NAME;");
        codeList.add("  MACRO_VALUE = VALUE;");
        codeList.add("RUN ;");
        
        if (dsExists) {
    		for (int i = 0; i < _procAppendExecutionCode.length; i++) {
    			codeList.add(_procAppendExecutionCode[i]);
    		}

        }
	}
	
	/**
	 * Throws IllegalArgumentException when codeList is null, before touching the task data.
	 */
	private static void getMacroVariablesAndValuesFromDataSetCode(Object targetIn, TaskData taskDataIn, 
			JobFlowTask taskIn, List<String> codeList) throws IllegalArgumentException {
		// Sets one macro variable per row of the data set, from CONFIG_NAME and CONFIG_VALUE
		
		if (codeList == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.emptyCodeList.fmt.txt", new Object [] {
					taskIn.getId(), taskIn.getName()
			});
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}
		
		String libname = taskDataIn.getLibname();
		String membername = taskDataIn.getBaseName();
		// The data set must have CONFIG_NAME and CONFIG_VALUE columns; each row sets one macro
		// variable through SYMPUTX, and a later row with the same name overwrites an earlier one
		// at run time.
		codeList.add("DATA _NULL_;"); 
		codeList.add("  SET " + libname + "." + membername + ";");
		codeList.add("  CALL SYMPUTX(CONFIG_NAME, CONFIG_VALUE);");
		codeList.add("RUN;");
	}

	/**
	 * Uses the task's TaskData set when present; otherwise builds TaskData from the three-level
	 * table names, so "STAGE.RESULTS.sas7bdat" gives libname STAGE, base name RESULTS and
	 * extension sas7bdat. Names with fewer parts leave the later fields unset.
	 */
	private static Set<TaskData> getTaskData(JobFlowTask taskIn, boolean input) {
		Set<TaskData> out = null;
		out = input ? taskIn.getInputData() : taskIn.getOutputData();
		if (out != null) {
			return out;
		}
		Set<String> threeLevels = input ? taskIn.getInputTables() : taskIn.getOutputTables();
		out = new HashSet<TaskData>();
		for (String curThreeLevelName : threeLevels) {
			TaskData cur = new TaskData(curThreeLevelName);
			String [] parts = NameHelper.getThreeLevelNameParts(curThreeLevelName, false);
			if (parts.length > 0) {
				cur.setLibname(parts[0]);
			}
			if (parts.length > 1) {
				cur.setBaseName(parts[1]);
			}
			if (parts.length > 2) {
				cur.setExtension(parts[2]);
			}
			out.add(cur);
		}
		return out;
	}
	
	/**
	 * Only macro variable text that starts with "%" and has at least one more character counts;
	 * the name is the rest upper-cased. SAS data sets and views give an upper-case LIB or
	 * LIB.MEMBER value, any other file keeps its case and adds the extension. For example
	 * "%inTable" on work.abc.sas7bdat gives ["INTABLE", "WORK.ABC"], and on mylib.report.csv gives
	 * "mylib.report.csv".
	 */
	private static String [] getMacroVariableOnTaskData(TaskData dataIn) {
		if (dataIn == null) {
			return null;
		}
		String mvarName = dataIn.getMacroVar();
		if (mvarName == null || !mvarName.startsWith("%") || mvarName.length() <= 1) {
			logger.debug("The TaskData '" + dataIn.getName() + "' has no macro variable defined.");
			return null;
		}
		mvarName = mvarName.substring(1).toUpperCase();
		String libname = dataIn.getLibname();
		String basename = dataIn.getBaseName();
		String ext = dataIn.getExtension();
		String mvarValue = "";
		boolean isView = ext != null && ext.equalsIgnoreCase("sas7bvew");
		if (NameHelper.extensionIsSASDataset(ext, true) || isView) {
			mvarValue = libname.toUpperCase();
			if (basename != null) {
				mvarValue = mvarValue + "." + basename.toUpperCase();
			}
		} else {
			mvarValue = dataIn.getLibname();
			if (basename != null) {
				mvarValue = mvarValue + "." + basename;
			}
			if (ext != null) {
				mvarValue = mvarValue + "." + ext;
			}
		}
		logger.debug("The TaskData '" + dataIn.getName() + "' has macro variable '" + mvarName + "' with value '" + mvarValue + "'.");
		return new String [] { mvarName, mvarValue };
	}

	/**
	 * Appends SAS code to codeList that sets the macro variables defined by the task's
	 * macro data sets, by the task itself and by its input and output data.
	 *
	 * @param helper        - data source location resolver
	 * @param fileService   - for fetching files
	 * @param instance      - flow instance that owns the task calling this method
	 * @param targetIn      - execution target
	 * @param theTask       - task whose macro variables are loaded
	 * @param codeList      - SAS code lines to append to
	 * @return names of the macro variables set from the task and its data
	 * @throws IllegalArgumentException - if codeList is missing
	 */
	public static Set<String> loadAllMacroNameValuePairs 
	(
			final FederatedContent		helper,
			final FileVersionService	fileService,
			final JobFlowInstance instance, final Object targetIn, final JobFlowTask theTask, final List<String> codeList)
	throws IllegalArgumentException, IOException
	{
		// Emits four groups of code in this order: a DATA step per macro variable load data set,
		// one DATA step for the macro variables defined on an MvaTask, then one for macro
		// variables attached to input data and one for output data. SYMPUTX replaces an existing
		// value, so at run time a later group wins over an earlier one for the same name. The
		// returned set holds names from the last three groups only, since names from data set rows
		// are not known until the code runs.
		final Set<String>		outputMacroNames	= new HashSet<String> ();
		
		if ( codeList == null )
		{
			final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.emptyCodeList.fmt.txt", theTask.getId(), theTask.getName());
			final IllegalArgumentException iae = new IllegalArgumentException ( msg );
			logger.error ( msg, iae );
			throw iae;
		}

		final long start = logStartMsg ( "Loading macro value pairs", theTask );
		final Set <TaskData> inputData = getTaskData ( theTask, true );
		for ( final TaskData curTaskData : inputData )
		{
			// The macro load check may consult the personal federated area and the federated
			// content, which is where the IOException can come from.
			if ( isMacroVariableLoadDataSet 
					( helper, fileService, instance, theTask, curTaskData ) == null ) continue;

			logger.debug ( "Loading macro value pairs for threelevel name '" + NameHelper.makeThreeLevelName ( curTaskData ) + " task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')." );
			getMacroVariablesAndValuesFromDataSetCode ( targetIn, curTaskData, theTask, codeList );
		}

	    if ( theTask instanceof MvaTask )
		{
			final MvaTask mvaTask = (MvaTask)theTask;
			final String [] macroNames = mvaTask.getMacroVariableNames ();
			if ( macroNames != null && macroNames.length > 0 )
			{
				logger.debug ( "Loading " + macroNames.length + " macro variables defined on task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')." );
				codeList.add ( "DATA _NULL_;" );
				for ( final String macroName : macroNames )
				{
					final String macroValue = mvaTask.getMacroVariableValue ( macroName );
					final String strUCName = macroName.toUpperCase ();
					outputMacroNames.add(strUCName);
					// Name and value are both escaped with quoteSASString so an embedded double
					// quote cannot end the string literal early.
					codeList.add ( "  CALL SYMPUTX(\"" + quoteSASString ( strUCName ) + "\", \"" + quoteSASString ( macroValue ) + "\");" );
					
				}				
				codeList.add ( "RUN;" );
			}
		}

		boolean dsOpened = false;
		for ( final TaskData curData : theTask.getInputData () )
		{
			final String[] nameAndValue = getMacroVariableOnTaskData ( curData );
			if ( nameAndValue == null ) continue;
			
			// The DATA _NULL_ step is opened lazily, so no empty step is emitted when no data
			// object carries a macro variable; dsOpened is reset before the output loop for the
			// same reason.
			if ( !dsOpened )
			{
				codeList.add ( "DATA _NULL_;" );
				dsOpened = true;
			}
			final String macroName  = nameAndValue [ 0 ];
			final String macroValue = nameAndValue [ 1 ];

			outputMacroNames.add(macroName);
			// Names are added to the returned set as upper-cased by getMacroVariableOnTaskData,
			// the form addSASOutputInformation needs to find them in VMACRO.
			codeList.add ( "  CALL SYMPUTX(\"" + quoteSASString ( macroName ) + "\", \"" + quoteSASString ( macroValue ) + "\");" );
		}
		if ( dsOpened ) codeList.add ( "RUN;" );
		dsOpened = false;
		
	    for ( final TaskData curData : theTask.getOutputData () )
        {
    	    final String[] nameAndValue = getMacroVariableOnTaskData ( curData );
    	    if ( nameAndValue == null ) continue;
    	    
    		if ( !dsOpened )
    		{
    			codeList.add ( "DATA _NULL_;" );
    			dsOpened = true;
    		}

    	    final String macroName  = nameAndValue [ 0 ];
    	    final String macroValue = nameAndValue [ 1 ];
    	    
    	    outputMacroNames.add(macroName);
    	    codeList.add ( "  CALL SYMPUTX(\"" + quoteSASString ( macroName ) + "\", \"" + quoteSASString ( macroValue ) + "\");" );
        }
		if ( dsOpened ) codeList.add ( "RUN;" );
		dsOpened = false;
		logEndMsg ( "Loading macro value pairs", theTask, start );
		return outputMacroNames;
	}


	// Doubles embedded double quotes so the text stays inside a double-quoted SAS string literal
	private static String quoteSASString ( final String text )
	{
		// Trace: He said "hi" becomes He said ""hi""; a null argument turns into the text null
		// through String.valueOf rather than an empty string.
		return String.valueOf ( text ).replace ( "\"", "\"\"" );
	}
	/**
	 * Unlike most generators here, this runs its code at once through the executor and returns its
	 * log lines. It does nothing when the cleanup property is off, and only warns when the target
	 * is a JDBC connection. MEMTYPE=DATA limits the KILL to data sets, so catalogs and other
	 * member types in WORK are left in place.
	 */
	public static String [] cleanupWorkLibrary ( 
		final Object 					targetIn,
		final JobFlowTask				taskIn		)
	throws Exception, IllegalArgumentException
	{
		String [] logLines = new String[0];
		
		if ( !getCleanupWorkLibrary() ) return logLines;
		
		final long start = logStartMsg ( "Cleaning up WORK library", taskIn );

	    final MvaExecutionInterface theExecutor = getExecutionInterface ( targetIn, taskIn );
	    if ( theExecutor == null )
	    {
	        String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.nullws.fmt.txt", taskIn.getId(), taskIn.getName());
	        logger.warn ( msg );	        
	        msg = ServerLocaleHelper.getMessage ( "irm.server.warn.nocleanupwork.txt" );
	        logger.warn ( msg );
			logEndMsg ( "Cleaning up WORK library", taskIn, start );
	        return logLines;
	    }

		if ( cleanWorkMsg == null )
		{
			cleanWorkMsg = ServerLocaleHelper.getMessage ( "irm.server.info.cleaningWork.txt" );
		}

		final String [] cleanupCode = { "PROC DATASETS NOLIST KILL LIB=WORK MEMTYPE=DATA;QUIT;" };
		logger.info ( cleanWorkMsg );
		logLines = theExecutor.executeSASCode ( cleanupCode, taskIn, null );
		logEndMsg ( "Cleaning up WORK library", taskIn, start );
		return logLines;
	}

	/**
	 * Inserts the task key before a trailing .sas, matched case-insensitively: "run.SAS" with key
	 * 42 gives "run_42.sas", and callers add ".log" to get "run_42.sas.log". Other names are
	 * returned unchanged, any folder part of the code path stays in the result, and a null path
	 * falls back to "NullSAStask.sas".
	 */
	private static String getLogNameWithTaskKey ( final MvaTask theTask )
	{
		String sasCodeName = theTask.getSasCodePath();
		if ( sasCodeName == null ) sasCodeName = "NullSAStask.sas";

		final String sasCodeNameLower = sasCodeName.toLowerCase();
		if ( sasCodeNameLower.endsWith ( ".sas" ))
		{
			sasCodeName = sasCodeName.substring ( 0, sasCodeName.length() - 4 ) + "_" + theTask.getKey() + ".sas";
		}
		return sasCodeName;
	}
	
	// Uses the task's own log path if set, otherwise the location of its first output data with a libname
	private static File getOutputLogFile ( final FederatedContent helper, final MvaTask theTask ) throws FileNotFoundException
	{
		// An explicit log path wins, and when it is a folder the file goes inside it. Otherwise
		// the first output with a libname, in set iteration order, supplies the folder: its raw
		// path resolved, or else its library mapping. FileNotFoundException is thrown when no
		// output qualifies, when no helper is given for the mapping lookup, or when no mapping
		// exists.
		File out = null;
		final String theLogPath = theTask.getLogFile();
		if ( theLogPath != null && theLogPath.trim().length() > 0 )
		{
			out = new File ( theLogPath );
			if ( out.isDirectory() )
			{
				final String sasCodeName = getLogNameWithTaskKey ( theTask );
				out = new File ( out.getAbsolutePath() + "/" + sasCodeName + ".log" );
			}
			if ( logger.isDebugEnabled() )
			{
				logger.debug ( "Log file for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') is '" + out.getAbsolutePath() + "'." );
			}
			return out;
		}

		logger.debug ( "Log file for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') is not defined." );
		TaskData outputData = null;
		for ( final TaskData curOutputData : theTask.getOutputData () )
		{
			if ( curOutputData != null && curOutputData.getLibname() != null )
			{
				outputData = curOutputData;
				break;
			}
		}
		if ( outputData == null )
		{
			final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.couldNotDetemineLogFilePath.fmt.txt", theTask.getId(), theTask.getName() );
			final FileNotFoundException e = new FileNotFoundException ( msg );
			logger.error ( msg, e );
			throw e;
		}

		String outPath = null;
		if ( outputData.getRawPath() != null )
		{
			outPath = NameHelper.resolvePath ( outputData.getRawPath() );
		}
		else
		{
			if ( helper == null )
			{
				final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.couldNotDetemineLogFilePath.fmt.txt", theTask.getId(), theTask.getName() );
				final FileNotFoundException e = new FileNotFoundException ( msg );
				logger.error ( msg, e );
				throw e;
			}
			final FederatedAreaFile mappingPath = helper.findLibraryMapping ( outputData.getLibname() );
			if ( mappingPath == null )
			{
				final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.couldNotDetemineLogFilePath.fmt.txt", theTask.getId(), theTask.getName() );
				final FileNotFoundException e = new FileNotFoundException ( msg );
				logger.error ( msg, e );
				throw e;
			}
			outPath = NameHelper.resolvePath ( mappingPath.getFilename() );
		}

		final String sasCodeName = getLogNameWithTaskKey ( theTask );
		out = new File ( outPath + "/" + sasCodeName + ".log" );
		if ( logger.isDebugEnabled() )
		{
			logger.debug ( "Using log file '" + out.getAbsolutePath() + "' for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')." );
		}
		return out;
	}

	/**
	 * Writes one line per entry, each followed by a newline, in UTF-8, and returns the count. With
	 * no lines and forceWriteEmpty set, a single localized message naming host, process ID and
	 * UUID is written instead; a non-null empty vector from the caller receives that line. The
	 * task's write-log flag is checked only after this, so a disabled log still returns 0.
	 */
	public static int writeSASLogForTask 
	( 
		final FederatedContent	helper, 
		final MvaTask 			mvaTaskIn, 
		Vector<String> 			logLines,
		final String 			hostname, 
		final long 				pid, 
		final String 			uuid,
		final boolean			forceWriteEmpty				) 
	throws FileNotFoundException, IOException
	{
		if ( logLines == null || logLines.size () <= 0 )
		{
		    if ( !forceWriteEmpty )
		    {
	    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.warn.noLogFile.fmt.txt", mvaTaskIn.getId(), mvaTaskIn.getName() );
        		logger.warn ( msg );
        		return 0;
		    }
		    
		    // If in force write mode, we will always write a log
			final String emptyMsg = ServerLocaleHelper.getFormattedMessage 
					( "irm.server.warn.writeEmptyLog.fmt.txt", 
							mvaTaskIn.getId(), mvaTaskIn.getName(), hostname, Long.toString ( pid ), uuid );
			if ( logLines == null ) logLines = new Vector<String> ();
			logLines.add ( emptyMsg );
		}
		
		if ( !mvaTaskIn.getWriteLogFile() )
		{
    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.info.logFileOff.fmt.txt", mvaTaskIn.getId(), mvaTaskIn.getName() );
    		logger.info ( msg );
    		return 0;
		}
		
		final File theLogFile = getOutputLogFile( helper, mvaTaskIn );
		logger.debug ( "Writing log file '" + theLogFile.getPath () + "' for task ID='" + mvaTaskIn.getId() + "' ('" + mvaTaskIn.getName() + "')" );

	    int nDone = 0;
	    final FileWriter fileWriter = new FileWriter ( theLogFile, false, "utf-8" );
	    for ( int iLine = 0; iLine < logLines.size(); iLine++ )
	    {
	    	final String line = logLines.elementAt ( iLine );
	    	fileWriter.write ( line + "\n" );
	    	nDone++;
	    }
	    fileWriter.close ();
		logger.debug ( "Wrote " + nDone + " lines to log file '" + theLogFile.getPath () + "' for task ID='" + mvaTaskIn.getId() + "' ('" + mvaTaskIn.getName() + "')" );

		return nDone;
	}


	//  This writes this log to the task's log destination
	public static int writeLogForTask ( final JobFlowTask taskIn, final List<String> logLines ) throws FileNotFoundException, IOException, IllegalArgumentException 
	{
		// Needs an explicit log path on the task and throws IllegalArgumentException without one;
		// unlike writeSASLogForTask it never derives a path from outputs and passes no encoding to
		// the writer.
		if ( logLines == null || logLines.size () <= 0 )
		{
    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.warn.noLogFile.fmt.txt", taskIn.getId(), taskIn.getName() );
    		logger.warn ( msg );
    		return 0;
		}
		
		if ( !taskIn.getWriteLogFile() )
		{
    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.info.logFileOff.fmt.txt", taskIn.getId(), taskIn.getName() );
    		logger.info ( msg );
    		return 0;
		}
		
		final String logFilePath = taskIn.getLogFile();
		if ( logFilePath == null || logFilePath.length() <= 0 )
		{
    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.couldNotDetemineLogFilePath.fmt.txt", taskIn.getId(), taskIn.getName() );
    		final IllegalArgumentException iae = new IllegalArgumentException ( msg );  
    		logger.error ( msg, iae );
    		throw iae;
		}
		
		final File theLogFile = new File ( logFilePath );
		logger.debug ( "Writing log file '" + theLogFile.getPath () + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')" );

	    int nDone = 0;
	    final FileWriter fileWriter = new FileWriter ( theLogFile, false );
	    for ( int iLine = 0; iLine < logLines.size(); iLine++ )
	    {
	    	final String line = logLines.get ( iLine );
	    	fileWriter.write ( line + "\n" );
	    	nDone++;
	    }
	    fileWriter.close ();
		logger.debug ( "Wrote " + nDone + " lines to log file '" + theLogFile.getPath () + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')" );

		return nDone;
	}
	
	/**
	 * Returns the cached value if one exists, else the property, else defaultValue, and caches the
	 * first non-null result with putIfAbsent. A missing property with a non-null default caches
	 * the default, so setting the property later has no effect until clearLoggingLevelMap; a null
	 * result is not cached and is looked up again next time.
	 */
	private static String getSystemPropertyString ( final String prop, final String defaultValue )
	{
		if ( mapPropToValue.containsKey ( prop ))
			return mapPropToValue.get ( prop );
		
		String value = System.getProperty ( prop );
		if ( value != null )
		{
            logger.debug ( "Found value '" + value + "' for property '" + prop + "'." ); 
		} else if ( defaultValue != null ) {
            logger.debug ( "Can't find for property '" + prop + "'. Use default value: '" + defaultValue + "'." );
            value = defaultValue;
		}
	    if ( null != value )
	    {
	        // putIfAbsent keeps whichever value was stored first when two threads resolve the same
	        // property at once.
	        mapPropToValue.putIfAbsent ( prop, value );
	    }
	    return value;
	}
	
	/**
	 * The default matches lines such as "ERROR: ..." or "  ERROR 22-322: ..." after optional
	 * leading white space. getLogErrorLines upper-cases each line before matching, so a custom
	 * expression must be written in upper case to match.
	 */
	private static String getLogErrorExpression ()
	{
		return getSystemPropertyString ( 
				"com.ralnoro.solutions.risk.irm.server.regexperror", 
				"^\\s*ERROR(:|(\\s\\d+-\\d+:))");
	}
	
	private static String getLoggingInfoLevelSASOptions ()
	{
		return getSystemPropertyString ( "com.ralnoro.solutions.risk.irm.server.sas.info", "");
	}


	private static String getLoggingDebugLevelSASOptions ()
	{
		return getSystemPropertyString ( "com.ralnoro.solutions.risk.irm.server.sas.debug", "MPRINT MLOGIC SYMBOLGEN");
	}

	/**
	 * Turns each macro logging option into its NO form and keeps all others, so "MPRINT mlogic
	 * FULLSTIMER" gives "NOMPRINT NOMLOGIC FULLSTIMER". Only the six listed options are switched
	 * off this way; an empty input gives an empty result.
	 */
	private static String getDisableLoggingSASOptins(final String opts)
	{
		String[] optsArray = opts.split("\\s+");
	    StringBuffer buff = new StringBuffer();
	    boolean isFirstItem = true;
	    for (String opt : optsArray)
	    {
	    	if (! isFirstItem) buff.append(" ");
	    	else isFirstItem = false;
	    	// The comparison is on the upper-cased option, and the NO form is written in upper
	    	// case as well.
	    	if (opt.toUpperCase().equals("MLOGIC") || opt.toUpperCase().equals("MLOGICNEST") ||
	    		opt.toUpperCase().equals("MPRINT") || opt.toUpperCase().equals("MPRINTNEST") ||
	    		opt.toUpperCase().equals("SYMBOLGEN") || opt.toUpperCase().equals("SGEN"))
	    	{
	    		buff.append("NO");
	    		buff.append(opt.toUpperCase());
	    	} else buff.append(opt);
	    }
	    return buff.toString();
	}

	/**
	 * Returns the cached line for the condition when present, so opts is ignored after the first
	 * call; blank options cache and return an empty string, anything else becomes "OPTIONS
	 * <opts>;".
	 */
	private static String generateLoggingLevelSASLine (final SAS_LOGGING_OPTS condition, final String opts)
	{
		if (mapSASLoggingOptsToCode.containsKey(condition))
		{
			return mapSASLoggingOptsToCode.get(condition);
		}
		final StringBuffer buff = new StringBuffer();
		String lineOfCode = "";
		if ( ! opts.trim ().equals(""))
		{
			buff.append("OPTIONS ");
			buff.append(opts);
			buff.append(";");
			lineOfCode = buff.toString();
		}
	    mapSASLoggingOptsToCode.putIfAbsent(condition, lineOfCode);

		return lineOfCode;
	}

	/**
	 * Chooses one of four cached lines: DEBUG or INFO options, switched on as configured or off
	 * through their NO forms.
	 */
	public static String getLoggingLevelSASLine (final boolean isDebug, final boolean isEnabled)
	{
		if (isDebug)
		{
			if (isEnabled)
			{
				return generateLoggingLevelSASLine(SAS_LOGGING_OPTS.DEBUG_ENABLE, 
						getLoggingDebugLevelSASOptions());
			} 
			else
			{
				return generateLoggingLevelSASLine(SAS_LOGGING_OPTS.DEBUG_DISABLE, 
						getDisableLoggingSASOptins(getLoggingDebugLevelSASOptions()));
			}
		} 
		else
		{
			if (isEnabled)
			{
				return generateLoggingLevelSASLine(SAS_LOGGING_OPTS.INFO_ENABLE, 
						getLoggingInfoLevelSASOptions());
			} 
			else
			{
				return generateLoggingLevelSASLine(SAS_LOGGING_OPTS.INFO_DISABLE, 
						getDisableLoggingSASOptins(getLoggingInfoLevelSASOptions()));
			}
		}
	}
	
	private static void clearPropertiesMap() {
		mapPropToValue.clear();
	}

	/**
	 * Clears the cached OPTIONS lines and the property cache so the next call reads the properties
	 * again; the lazily cached Boolean flags and the scan mode are not reset.
	 */
	public static void clearLoggingLevelMap() {
		mapSASLoggingOptsToCode.clear();
		SASHelper.clearPropertiesMap();
	}

	// Returns the log lines whose upper-cased text matches the configured error expression.
	public static String [] getLogErrorLines ( final String [] logLines )
	{
		// The pattern is compiled on every call from the current property. Lines are upper-cased
		// only for matching; the originals are returned, in log order. When any error line is
		// found the whole log goes through listLogLines. Null or empty input gives an empty array.
		final String strRegExp = getLogErrorExpression();		
		final Pattern logErrorPattern = Pattern.compile(strRegExp );
		
		String [] out = new String[0];
		if ( logLines == null || logLines.length <= 0 ) 
		{
			logger.debug ( "No log lines passed in to 'getLogErrorLines'." );
			return out;
		}
		
		logger.debug ( "Scanning " + logLines.length + " log lines for errors." );
		final Vector <String> theErrorsFound = new Vector<String>();

		for ( int i = 0; i < logLines.length; i++ )
		{
			final String curLine = logLines [ i ];
			if ( curLine == null ) continue;
			final String upperaseLine = curLine.toUpperCase();
			final Matcher m = logErrorPattern.matcher ( upperaseLine );
			if ( m.find() ) 
			{
				theErrorsFound.add ( curLine );
			}
		}
		
		if ( theErrorsFound.size() > 0 )
		{
			listLogLines ( logLines );
		}

		final Object [] objArray = theErrorsFound.toArray();
		logger.debug ( "Found " + objArray.length + " error lines in log." );
		out = Arrays.copyOf ( objArray, objArray.length, String[].class );
		return out;
	}

	/**
	 * Returns the property when set, else a localized default, and logs the chosen text at info
	 * level; getJVMErrorCheckTexts calls it once per process.
	 */
	private static String getJVMErrorString ()
	{
		final String failPropVal = System.getProperty( "com.ralnoro.solutions.risk.irm.server.jvmfailuretext" );
		final String tmp = failPropVal == null ? 
				ServerLocaleHelper.getMessage ( "irm.server.error.checkJVMMessage.txt" ) : failPropVal;
		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.info.checkJVMMessageStringValue.fmt.txt", tmp );
		logger.info ( msg );
		
		return tmp;
	}

	private static String getJVMErrorSeparatorString ()
	{
		final String failPropSepVal = System.getProperty( "com.ralnoro.solutions.risk.irm.server.jvmfailuretextsep" );
		final String tmp = failPropSepVal == null ? 
				ServerLocaleHelper.getMessage ( "irm.server.error.checkJVMMessageSeparatorString.txt" ) : failPropSepVal;
		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.info.checkJVMMessageStringSepValue.fmt.txt", tmp );
		logger.info ( msg );
		
		return tmp;
	}
	
	/**
	 * Splits the failure text on the first character of the separator, dropping empty pieces:
	 * "OutOfMemory,JVM died,," with separator "," gives ["OutOfMemory", "JVM died"]. The result is
	 * computed once under _jvmErrorTextReadLock and kept; an empty result is warned about, and
	 * then no line can match.
	 */
	private static String [] getJVMErrorCheckTexts ()
	{
		if ( _jvmErrorTextValues != null ) return _jvmErrorTextValues;
		
		synchronized ( _jvmErrorTextReadLock )
		{
			if ( _jvmErrorTextValues != null ) return _jvmErrorTextValues;
		
			final String tmp = getJVMErrorString();
			final String sepString = getJVMErrorSeparatorString ();
			final char sepChar = sepString == null ? ',' : sepString.charAt ( 0 );

			final StringBuffer buf = new StringBuffer ();
			final List <String> list = new ArrayList<String> ();
			for ( int i = 0; i < tmp.length(); i++ )
			{
				final char curChar = tmp.charAt ( i );
				if ( curChar == sepChar )
				{
					final String s = buf.toString ();
					if ( s != null && s.length () > 0 ) 
					{
						list.add ( s );
					}
					else
					{
						logger.debug ( "Separated string is empty!" );
					}
					buf.setLength(0);
				}
				else
				{
					buf.append ( curChar );
				}
			}
			if ( buf.length () > 0 )
			{
				final String s = buf.toString();
				list.add ( s );
			}

			_jvmErrorTextValues = list.toArray ( new String [ list.size() ] );
			if ( _jvmErrorTextValues.length <= 0 )
			{
				final String msg = ServerLocaleHelper.getMessage ( "irm.server.warn.checkJVMMessageNoCheck.txt" );
				logger.warn ( msg );
			}
		}
			
		return _jvmErrorTextValues;
	}
	/**
	 * Lazy lookup without locking; concurrent first calls fetch and store the same message. The
	 * two getters below follow the same pattern.
	 */
	private static String getSecureLibStartErrorText ()
	{
		if ( _secureLibErrorStart != null ) return _secureLibErrorStart;
		
		_secureLibErrorStart = ServerLocaleHelper.getMessage( "irm.server.error.SSLLibStartMsg.txt" );
		return _secureLibErrorStart;
	}
	private static String getLockedMemStartErrorText ()
	{
		if ( _lockedMemErrorStart != null ) return _lockedMemErrorStart;
		
		_lockedMemErrorStart = ServerLocaleHelper.getMessage( "irm.server.error.lockedMemStartMsg.txt" );
		return _lockedMemErrorStart;
	}
	private static String getSecureLibOtherErrorText ()
	{
		if ( _secureLibErrorOther != null ) return _secureLibErrorOther;
		
		_secureLibErrorOther = ServerLocaleHelper.getMessage( "irm.server.error.SSLLibOtherMsg.txt" );
		return _secureLibErrorOther;
	}    

	/**
	 * Each non-null error line is tested against each failure text with a case-sensitive contains.
	 * On any hit every error line is logged at error level and a JVMFailureException carrying all
	 * lines is thrown; otherwise the method returns normally.
	 */
	private static void localCheckForJVMFailure(String msgIn, String[] errLogLines) throws JVMFailureException {
		
		if ((errLogLines != null) && (errLogLines.length > 0)) {
			logger.debug("Checking for JVM failure in " + errLogLines.length + " error lines.");
			JVMFailureException e = null;
			String[] checkStrings = getJVMErrorCheckTexts();

			for (int j=0; j < checkStrings.length; j++) {
				logger.debug("Checking for JVM failure string '" + checkStrings[j] + "'.");
			}

			// The scan continues over all lines after a hit; only the exception already built is
			// thrown at the end.
			for (int i=0; i < errLogLines.length; i++) {
				if (errLogLines[i] == null) continue;
				if (logger.isTraceEnabled()) {
					logger.trace("Line to check is '" + errLogLines[i] + "'.");					
				}
				for (int iErr =0; iErr < checkStrings.length; iErr++) {
					if (errLogLines[i].contains(checkStrings[iErr])) {
						logger.debug("Found error string '" + checkStrings[iErr] + "' in line: " + Integer.toString(i));
						e = new JVMFailureException(msgIn, errLogLines);
						break;
					} 
					if (e != null) break;
				}
			}
			if (e != null) {
				logger.debug("JVM failure check found exception '" + e.getClass().getCanonicalName() + "'.");
				for (int i=0; i < errLogLines.length; i++) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.JVMFailureCheckEcho.fmt.txt", errLogLines[i]);
					logger.error(msg);
				}
				throw e;
			} 
		} else {
			logger.debug("No lines to check for JVM failure.");
		}
	}

	/**
	 * A line counts only when it contains both the start text and the other text; after the scan
	 * every line is logged at error level and MvaSecureLibraryException is thrown.
	 */
	private static void localCheckForSecureLibraryFailure(String msgIn, String[] errLogLines) throws MvaSecureLibraryException {
		
		if ((errLogLines != null) && (errLogLines.length > 0)) {
			logger.debug("Checking for secure library failure in " + errLogLines.length + " error lines.");
			MvaSecureLibraryException sle = null;
			String checkStartString = getSecureLibStartErrorText();
			String checkOtherString = getSecureLibOtherErrorText();
			

			logger.debug("Checking for secure library failure string '" + checkStartString + "' and '" + checkOtherString + "'.");

			for (int i=0; i < errLogLines.length; i++) {
				if (errLogLines[i] == null) continue;
				if (logger.isTraceEnabled()) {
					logger.trace("Line to check is '" + errLogLines[i] + "'.");					
				}
				if (errLogLines[i].contains(checkStartString) && errLogLines[i].contains(checkOtherString)) {
					logger.debug("Found error string '" + checkStartString + "' and '" + checkOtherString + "' in line: " + Integer.toString(i));
					sle = new MvaSecureLibraryException(msgIn, errLogLines);
				} 
			}
			if (sle != null) {
				logger.debug("Secure library failure check found exception '" + sle.getClass().getCanonicalName() + "'.");
				for (int i=0; i < errLogLines.length; i++) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.SSLLibFailureCheckEcho.fmt.txt", errLogLines[i]);
					logger.error(msg);
				}
				throw sle;
			} 
		} else {
			logger.debug("No lines to check for secure library failure.");
		}
	}

	/**
	 * One line containing the start text is enough; the exception carries every line passed in.
	 */
	private static void localCheckForLockedMemberFailure(String msgIn, String[] errLogLines) throws MvaLockedMemberException {
		
		if ((errLogLines != null) && (errLogLines.length > 0)) {
			logger.debug("Checking for locked member failure in " + errLogLines.length + " error lines.");
			MvaLockedMemberException lme = null;
			String checkStartString = getLockedMemStartErrorText();
			
			logger.debug("Checking for locked member failure string '" + checkStartString + "'.");

			for (int i=0; i < errLogLines.length; i++) {
				if (errLogLines[i] == null) continue;
				if (logger.isTraceEnabled()) {
					logger.trace("Line to check is '" + errLogLines[i] + "'.");					
				}
				if (errLogLines[i].contains(checkStartString)) {
					logger.debug("Found error string '" + checkStartString + "' in line: " + Integer.toString(i));
					lme = new MvaLockedMemberException(msgIn, errLogLines);
				} 
			}
			if (lme != null) {
				logger.debug("Locked member failure check found exception '" + lme.getClass().getCanonicalName() + "'.");
				for (int i=0; i < errLogLines.length; i++) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.LockedMemFailureCheckEcho.fmt.txt", errLogLines[i]);
					logger.error(msg);
				}
				throw lme;
			} 
		} else {
			logger.debug("No lines to check for locked member failure.");
		}
	}

	/**
	 * Only builds the task-specific message; the scan itself is shared with the action-based
	 * public overload below.
	 */
	private static void checkForJVMFailure(JobFlowTask theTask, String[] errLogLines) throws JVMFailureException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.jvmRetryFail.fmt.txt", new Object[] {theTask.getId(), theTask.getName()});
		localCheckForJVMFailure(msg, errLogLines);
	}

	/**
	 * Checks if a secure library failed to load.
	 * @param theTask
	 * @param errLogLines
	 * @throws MvaSecureLibraryException
	 */
	public static void checkForSecureLibraryFailure(JobFlowTask theTask, String[] errLogLines) throws MvaSecureLibraryException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.sslLibRetryFail.fmt.txt", new Object[] {theTask.getId(), theTask.getName()});
		localCheckForSecureLibraryFailure(msg, errLogLines);
	}

	/**
	 * Checks if a task failed because a member was locked by SAS.
	 * @param theTask node that failed
	 * @param errLogLines log lines from failure
	 * @throws MvaLockedMemberException if file was locked
	 */
	public static void checkForLockedMemberFailure(JobFlowTask theTask, String[] errLogLines) throws MvaLockedMemberException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.lockedMemRetryFail.fmt.txt", new Object[] {theTask.getId(), theTask.getName()});
		localCheckForLockedMemberFailure(msg, errLogLines);
	}

	public static void checkForJVMFailure(String actionIn, String[] errLogLines) throws JVMFailureException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.jvmRetryFailIO.fmt.txt", new Object[] {actionIn});
		localCheckForJVMFailure(msg, errLogLines);
	}

	/**
	 * Lower-cases the property before the map lookup, so "LOG" selects mode 1; a missing or
	 * unknown value gives mode 0, which throws on errors. The chosen text is logged and the mode
	 * cached for the process.
	 */
	private static int getLogScanValue() {
		if (_logScanValue != null) return _logScanValue.intValue();
		
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.mvalogscan");
		if (s == null) {
			logger.debug("No value specified for 'com.ralnoro.solutions.risk.irm.server.mvalogscan' using default value of 'scan'");
			s = "scan";
		}

		s = s.toLowerCase();
		Integer val = _scanToValueMap.get(s);
		if (val == null) {
			logger.debug("Invalid value specified for 'com.ralnoro.solutions.risk.irm.server.mvalogscan', value was '" + s + "', using default value of 'scan'");			
			val = new Integer(0);
		}
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.mvalogscan.fmt.txt", s);
		logger.info(msg);
		_logScanValue = val;
		return _logScanValue.intValue();
	}

    /**
     * Order matters: JVM failure is checked first, so it surfaces as JVMFailureException even in
     * log-only mode, then locked members for internal MvaTasks, then secure libraries, and only
     * then the plain error count. Mode 0 throws MvaTaskLogErrorException, mode 1 only warns, and
     * mode 2 returns at once without the end log message.
     */
    public static void checkLogForErrors(JobFlowTask theTask, String[] logLines) throws MvaTaskLogErrorException, JVMFailureException, MvaSecureLibraryException, MvaLockedMemberException {
    	long start = logStartMsg("Checking for errors", theTask);
    	
    	String[] errorLines = null;

    	int logScanValue = getLogScanValue();

		// Modes 0 and 1 share the whole scan and differ only in throwing or warning at the end.
		switch (logScanValue) {
		case 0:
		case 1: 
	    	errorLines = getLogErrorLines(logLines);
	    	checkForJVMFailure(theTask, errorLines);

	    	if (theTask instanceof MvaTask) {
	    		if (isInternalTask((MvaTask) theTask)) {
	    			// The locked member scan receives the full log rather than only the lines
	    			// matched by the error expression.
	    			checkForLockedMemberFailure(theTask, logLines);
	    		}
	    	}

	    	checkForSecureLibraryFailure(theTask, errorLines);

		    if ((errorLines != null) && (errorLines.length > 0)) {
			    String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.logerrorsfound.fmt.txt", new Object[] {theTask.getId(), theTask.getName(), new Integer(errorLines.length)});
		    	if (logScanValue == 0) {
		    		MvaTaskLogErrorException e = new MvaTaskLogErrorException(msg, errorLines);
		    		listLogLines(logLines);
		    		logEndMsg("Checking for errors", theTask, start);
		    		throw e;
		    	} else {
					logger.warn(msg);			    		
		    	}
		    } else {
		    	logger.debug("No error lines found for task ID='" + theTask.getId() + "' ('" + theTask.getName()+"').");
		    }
		    break;
		case 2:
			logger.debug("Log scanning is off, nothing to do!");
			return;
		default:
			break;
		}
		
    	logEndMsg("Checking for errors", theTask, start);
	}


    /**
     * The start time is returned even when debug is off, so the value can always be passed to
     * logEndMsg, which computes the elapsed milliseconds from it.
     */
    public static long logStartMsg(String msg, JobFlowTask taskIn) {
    	long start = System.currentTimeMillis();
    	if (!logger.isDebugEnabled()) return start;

    	logger.debug("Starting " + msg + " for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");    	
    	return start;
    }
    
    public static void logEndMsg(String msg, JobFlowTask taskIn, long start) {
    	long end = System.currentTimeMillis();
    	if (!logger.isDebugEnabled()) return;
    	
    	logger.debug("Finished " + msg + " for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') took " + (end-start) + "(ms).");    	
    }
    
    /**
     * Executes additional SAS code before or after executing a node.
     * 
     * By checking the preexecsascode or postexecsascode values in the properties.
     */
    public static String[] executeExtraSASNodeCode(MvaExecutionInterface theExecutor, JobFlowTask taskIn, boolean isPost, List<String> codeList) throws Exception {
        // Takes the pre or post property, adds its whole value as one code line to codeList and
        // returns an empty array; a blank or missing property adds nothing. Nothing is executed
        // here, whatever the method name says.
        String[] out = new String[0];

    	String theCodeToRun = (isPost) ? System.getProperty("com.ralnoro.solutions.risk.irm.server.postexecsascode") : System.getProperty("com.ralnoro.solutions.risk.irm.server.preexecsascode");
    	if ((theCodeToRun == null) || (theCodeToRun.trim().length()<=0)) {
        	return out;    		
    	}

    	String[] theCode = new String[] {theCodeToRun};
    	
    	logger.debug("Executing " + (isPost ? " post-" : "pre-") + "node execution code '" +  theCodeToRun + "'");    	
    	accumulateSASCode(theCode, taskIn, codeList);

    	logger.debug("Done executing " + (isPost ? " post-" : "pre-") + "node execution code '" +  theCodeToRun + "'");

    	return out;
    }

	/**
	 * Copies the static setup lines into an array one longer when the IRMHELP path is known and
	 * puts the LIBNAME IRMHELP statement in that last slot, so the 26 setup lines become 27.
	 * Without a resolved path the copy has the same length and no IRMHELP statement.
	 */
	protected static String[] getSetupCode() {
		String libPath = getIrmHelpLibraryPath();
		int count = _setupCode.length + ((libPath == null) ? 0 : 1);
		String[] setupCode = new String[count];
		for (int i=0; i < _setupCode.length; i++) {
			setupCode[i] = _setupCode[i];
			logger.trace("SETUP CODE: " + setupCode[i]);
		}
		if (libPath != null) {
			String irmHelpLib = "LIBNAME IRMHELP " + getIrmHelpLibraryPath() + ";";
			setupCode[setupCode.length-1] = irmHelpLib;
		}
		return setupCode;
	}
	
	protected static String[] getMacroResetCode() {
		return _macroResetCode;
	}

	/**
	 * Builds a fixed-size block: a comment, a reset of SASAUTOS to the saved original, the macro
	 * reset code, SASAUTOS with the federated area's macro folder first, the Lua reset code, and
	 * the RISKEXEC and LUAPATH filerefs. The size is the two code arrays plus five single lines,
	 * so every slot is filled. For root /fa/2 the SASAUTOS line is "OPTIONS
	 * SASAUTOS=('/fa/2/source/sas/ucmacros' &IRMSAVEORGSASAUTOS);".
	 */
	protected static String[] getFederatedAreaSetupCode(String faId, String fedRoot) {
		String[] macroResetCode = getMacroResetCode();
		int nLines = macroResetCode.length + 
				_luaResetCode.length +
				5;
		String[] fedSetupCode = new String[nLines];
		int idx = 0;
		String s = "/* Federated ID " + faId + " (Root: " + fedRoot + ") */";
		fedSetupCode[idx++] = s;
		
		s = "OPTIONS SASAUTOS=&IRMSAVEORGSASAUTOS;";
		fedSetupCode[idx++] = s;

		for (int i = 0; i < macroResetCode.length; i++) {
			fedSetupCode[idx++] = macroResetCode[i];
		}
		
		s = "OPTIONS SASAUTOS=('" + fedRoot + _macroSubFolder + "' &IRMSAVEORGSASAUTOS);";
		fedSetupCode[idx++] = s;

		for (int i = 0; i < _luaResetCode.length; i++) {
			fedSetupCode[idx++] = _luaResetCode[i];
		}

		String irmLuaPath = 
			(RemoteUtils.isWindows()) ?
				"!SASHOME/SASFoundation/9.4/rmifirmmva/lua" :
				"!SASHOME/SASFoundation/9.4/lua/rmifirmmva";
		
		// Both filerefs list the federated area's Lua folder before the installed one, whose path
		// depends on RemoteUtils.isWindows.
		String riskexec = "FILENAME RISKEXEC ('" + fedRoot + _luaSubFolder + "' '" + irmLuaPath + "');";
		String risklua = "FILENAME LUAPATH ('" + fedRoot + _luaSubFolder + "' '" + irmLuaPath + "');";
		fedSetupCode[idx++] = riskexec;
		fedSetupCode[idx++] = risklua;
		
		return fedSetupCode;
	}
	
	/**
	 * Points the SAS Java CLASSPATH at the bin folder of the highest reference federated area,
	 * cached after the first lookup.
	 */
	public static void setPlatformBinClasspath(FederatedContent helper, List<String> codeList) {
		String binPath = getHighestPlatformFAJavaBinPath(helper);
		codeList.add("OPTIONS SET=CLASSPATH \"" + binPath + "\";");
	}
	
	/**
	 * Appends to codeList the code that switches a workspace to a federated area. Unlike
	 * getFederatedAreaSetupCode it first resets IRMSAVEORGSASAUTOS from the executor's recorded
	 * SASAUTOS, wrapped in %NRQUOTE so special characters in the path are not resolved, takes
	 * several macro folders from helper.getSASAutoPaths, omits the macro catalog reset, and sets
	 * the Java CLASSPATH for non-Java nodes.
	 */
	public static String[] ensureFederatedAreaSetup(String newFaId, FederatedContent helper, MvaExecutionInterface executor, List<String> codeList, boolean isJavaNode) {
        String[] out = new String[_luaResetCode.length+6];
		FileVersionService service = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedAreaRoot newFaRoot = helper.getFederateAreaRoot(newFaId, service);
        String faRootPath = newFaRoot.getRootPath();
		logger.debug("Setting up SASAUTOS and LUA for FA ID='" + newFaId + "' and path='" + faRootPath + "'.");

        String s = "/* Federated ID " + newFaId + " (Root: " + faRootPath + ") */";
        codeList.add(s);

		// When the executor has no recorded SASAUTOS the macro variable keeps whatever the setup
		// code stored, and only a warning is logged.
		String orgSASAutosPath = executor.getSASAutos();
		if (orgSASAutosPath == null) {
        	String warnMsg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.sasAutosPathNull.fmt.txt", "IRMSAVEORGSASAUTOS");
			logger.warn(warnMsg);			
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Using path '" + orgSASAutosPath +"' to reset 'IRMSAVEORGSASAUTOS'");
			}
			s = "%LET IRMSAVEORGSASAUTOS=%NRQUOTE(" + orgSASAutosPath + ");";        
			codeList.add(s);
		}
		
        s = "OPTIONS SASAUTOS=&IRMSAVEORGSASAUTOS;";
        codeList.add(s);

        StringBuffer sasAutosBuff = new StringBuffer();
        List<String> pathList = helper.getSASAutoPaths(newFaId, service);
        
        if (0 == pathList.size()) {
			logger.warn("No ucmacros path is set for SASAUTOS in federated area " + newFaId);				
        }

        // Each folder is quoted and followed by a newline, so [/a, /b] gives "OPTIONS SASAUTOS=(
        // '/a'\n  '/b'\n  &IRMSAVEORGSASAUTOS);", with the saved original searched last.
        for ( String ucMacrosPath : pathList ){
            sasAutosBuff.append(" '");
        	sasAutosBuff.append(ucMacrosPath);
        	sasAutosBuff.append("'\n ");
        }
    
        String sasAutosPath = sasAutosBuff.toString();
        logger.debug("Set SASAUTOS to path -- " + sasAutosPath);
       
        s = "OPTIONS SASAUTOS=(" + sasAutosPath +" &IRMSAVEORGSASAUTOS);";

        codeList.add(s);

        for (int i = 0; i < _luaResetCode.length; i++) {
        	codeList.add(_luaResetCode[i]);
        }
        String irmLuaPath = 
        	(RemoteUtils.isWindows()) ?
        			"!SASHOME/SASFoundation/9.4/rmifirmmva/lua" :
        			"!SASHOME/SASFoundation/9.4/lua/rmifirmmva";

        String riskexec = "FILENAME RISKEXEC ('" + faRootPath + _luaSubFolder + "' '" + irmLuaPath + "');";
        codeList.add(riskexec);
        
        String risklua = "FILENAME LUAPATH ('" + faRootPath + _luaSubFolder + "' '" + irmLuaPath + "');";        
        codeList.add(risklua);
        
        if (!isJavaNode) {
        	setPlatformBinClasspath(helper, codeList);
        }
        
        return out;
	}
    /**
     * Builds the rank mismatch message from the two rank texts, keeps the cause when given, logs
     * and throws; callers pass "?" where a rank is unknown.
     */
    private static void logAndThrowRankException(JobFlowTask taskIn, Throwable cause, String rankOne, String rankTwo) throws MvaExecutionException {
    	String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.rankMismatch.fmt.txt", new Object[] {taskIn.getId(), taskIn.getName(), rankOne, rankTwo});
    	
    	MvaExecutionException mvae = ((cause == null) ? new MvaExecutionException(msg) : new MvaExecutionException(msg, cause));
    	logger.error(msg, mvae);
    	throw mvae;
    }
	/**
	 * Returns the value of rank that is found on all partitioned data. If there is non partitioned data it will be skipped.
	 * 
	 * If rank is found on partitioned data and it differs, it will log and throw an exception.
	 * 
	 * @param taskIn
	 * @return value of rank that is found on all partitioned data.
	 * @throws MvaExecutionException
	 */
	static Integer checkRankOnAllData(JobFlowTask taskIn) throws MvaExecutionException {
		// Walks inputs, then outputs, skipping inputs added from dependent tasks (MvaTask only)
		// and unpartitioned data. Each partitioned object must carry a "rank" property that parses
		// and equals the first one found: ranks 2, 2, 3 throw with "2" and "3", and a missing rank
		// throws with "?" and "?". Returns that common rank, or null when nothing is partitioned.
		Integer curRank = null;
		String firstRankData = null;

		boolean checkSkip = (taskIn instanceof MvaTask);
		// Pass 0 reads the inputs and pass 1 the outputs, so the first rank is taken from an input
		// when any input is partitioned.
		for(int i=0; i<2; i++) {
			Set<TaskData> data = ((i==0) ? taskIn.getInputData() : taskIn.getOutputData());
			for (TaskData curData : data) {
				
				int curHash = curData.hashCode();
				if (checkSkip) {
					if (((MvaTask) taskIn).isAddedInput(curHash)) {
						logger.debug("Skipping rank check on added input '" + curData.getName() + "'.");					
						continue;
					}
				}
				
				String threeLevelName = NameHelper.makeThreeLevelName(curData);
				logger.debug("Checking rank on '" + threeLevelName + "'.");
				
				if (!curData.isPartition()) continue;
				logger.debug("Data Object '" +threeLevelName + "' is partitioned.");
				String rankStrg = curData.getProperty("rank");

				if (rankStrg == null) {
					logger.debug("Rank on '" + threeLevelName + "' was null!");
					logAndThrowRankException(taskIn, null, "?", "?");
				}
				try {
					int rank = Integer.parseInt(rankStrg);
					if (curRank == null) {
						logger.debug("Assigning initial rank=" + rank + " from '" +threeLevelName + "'.");
						firstRankData = threeLevelName;
						curRank = new Integer(rank);
					} else {
						if (rank != curRank.intValue()) {
							logger.debug("Rank (" + rank + ") on '" + threeLevelName + "' did not match initial rank(" + curRank.intValue() + ") found on '" + firstRankData + "'.");
							logAndThrowRankException(taskIn, null, curRank.toString(), Integer.toString(rank));
						}
					}
				} catch(NumberFormatException e) {
					logAndThrowRankException(taskIn, e, ((curRank == null) ? "?" : curRank.toString()), "?");
				}
			}
		}
		return curRank;
	}

	private static final void logAndThrowIllegalRecombineNode(JobFlowTask taskIn) throws IllegalArgumentException {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalRecombineNode.fmt.txt", new Object[] {taskIn.getId(), taskIn.getName()});
		IllegalArgumentException e = new IllegalArgumentException(msg);
		logger.error(msg, e);
		throw e;
	}

	/**
	 * Sets up the recombine task by injecting the following macro variables:
     *    MAX_RANK -- the given cardinality
     *    LIBPREFIX -- always 'LP'
     *    TABLEIN -- library and member name of the partitioned input
     *    TABLEOUT -- library and member name of the output
     *    
     *  This is restricted to a single partition and a single (non-partition) output.
	 * @param taskIn the recombine task
	 * @param cardinality number of partitions
	 * @throws IllegalArgumentException node has multiple invalid inputs or outputs
	 */
	public static void setupRecombineTask(MvaTask taskIn, int cardinality) throws IllegalArgumentException {
		// Accepts exactly one partitioned input with libname and member, and exactly one output,
		// unpartitioned, with libname and member; other inputs are ignored and any violation
		// throws through logAndThrowIllegalRecombineNode. For a partitioned STAGE.RESULTS input, a
		// FINAL.RESULTS output and cardinality 4 the task gets MAX_RANK=4, LIBPREFIX=LP,
		// TABLEIN=STAGE.RESULTS and TABLEOUT=FINAL.RESULTS, which loadAllMacroNameValuePairs later
		// emits through SYMPUTX.
		if (taskIn == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullTask.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}
		
		String inputLibAndMember = null;
		String outputLibAndMember = null;
		for (TaskData curData : taskIn.getInputData()) {
			if (curData == null) continue;
			
			if (!curData.isPartition()) continue;
			
			// A second partitioned input is rejected, because the LP numbering is only contiguous
			// for one partitioned table.
			if (inputLibAndMember != null) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			String libname = curData.getLibname();
			String member = curData.getBaseName();
			if ((libname == null) || (member == null)) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			
			inputLibAndMember = libname.toUpperCase()+"."+member.toUpperCase();
		}

		if (inputLibAndMember == null) {
			logAndThrowIllegalRecombineNode(taskIn);
		}

		for (TaskData curData : taskIn.getOutputData()) {
			if (curData == null) continue;
			
			// Any partitioned output is rejected, since the recombine step writes one plain table.
			if (curData.isPartition()) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			
			if (outputLibAndMember != null) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			String libname = curData.getLibname();
			String member = curData.getBaseName();
			if ((libname == null) || (member == null)) {
				logAndThrowIllegalRecombineNode(taskIn);
			}
			
			outputLibAndMember = libname.toUpperCase()+"."+member.toUpperCase();
		}

		if (outputLibAndMember == null) {
			logAndThrowIllegalRecombineNode(taskIn);
		}
		
		taskIn.addMacroVariable("MAX_RANK", Integer.toString(cardinality)); // Assumes &LIBPREFIX&i.&TABLEIN are all contiguous and there are &MAX_RANK of them
		taskIn.addMacroVariable("LIBPREFIX", "LP");
		taskIn.addMacroVariable("TABLEIN", inputLibAndMember);
		taskIn.addMacroVariable("TABLEOUT", outputLibAndMember);
	}
    
    /**
     * Result order: a note naming the task, host and process ID, the preamble, the task code, then
     * the postamble. Internal tasks get neither note, and null notes are left out. A missing task
     * or empty code throws IllegalArgumentException.
     */
    public static String[] getSASCodeToRun(MvaExecutionInterface executor, MvaTask theTask, String[] targetCode, String preambleNote, String postambleNote) throws IllegalArgumentException {
        if (theTask == null) {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.nullTask.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        if (targetCode == null || targetCode.length <= 0) {
            String argText = ServerLocaleHelper.getMessage("irm.server.error.mvatasksascode.txt");
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nosascode.fmt.txt", 
                    argText, theTask.getSasCodePath(), theTask.getName());
            IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        List<String> totalCode = new ArrayList<String>();

        String s = "%PUT NOTE: The current task: task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') is running on host &SYSHOSTNAME under process ID=&SYSJOBID;";
        totalCode.add(s);
        
        boolean isInternal = isInternalTask(theTask);

        // Internal tasks are told apart by isInternalTask, the same test checkLogForErrors uses
        // for the locked member scan.
        if (preambleNote != null && !isInternal) {
            totalCode.add(preambleNote);
        }

        for (int i = 0; i < targetCode.length; i++) {
            totalCode.add(targetCode[i]);
        }

        if (postambleNote != null && !isInternal) {
            totalCode.add(postambleNote);
        }

        String[] out = new String[totalCode.size()];
        for (int i = 0; i < totalCode.size(); i++) {
            out[i] = totalCode.get(i);
        }

        return out;
    }

    /**
     * Determines the IRMHELP library path from the message folders of all federated areas, followed by SASHELP, and stores it.
     *
     * @param helper Federated content helper
     * @param forceUpdate if true, the path is recomputed even if it was previously computed
     */
    public static void resolveIrmHelpLibraryPath(FederatedContent helper, boolean forceUpdate) {

        // The first locked block is a quick exit when a path exists and no refresh is asked for.
        // The second clears the path on a forced refresh, checks again, and builds the list from
        // the existing paRoot/messages/fa.<ID> folders followed by SASHELP, for example
        // "('/pa/messages/fa.1', '/pa/messages/fa.3', SASHELP)", or "(SASHELP)" when none exist,
        // in the order of helper.getAllFederatedAreas.
        synchronized (_irmHelpPathLock) {
            if (_irmHelpPath != null && !forceUpdate) {
                // Note that this check is done twice: if the path is already known there is nothing more to do.
                return;
            }
        }

        synchronized (_irmHelpPathLock) {
            if (forceUpdate) {
                _irmHelpPath = null;
            }
            // Another thread may have computed the path while we were waiting for the lock.
            if (_irmHelpPath != null) {
                return;
            }

            String paPath = NameHelper.getPersistenceAreaPath();
            paPath = IOUtils.normalizePath(paPath);
            
            logger.debug("Using persistent area path '" + paPath + "' to determine IRMHELP library.");

            StringBuffer paths = new StringBuffer();
            paths.append("(");

            String[] fedIds = helper.getAllFederatedAreas();
            for (String curId : fedIds) {
                String messagePath = paPath + "/messages/fa." + curId;
                File dir = new File(messagePath);
                if (!dir.isDirectory()) {
                    logger.debug("Folder '" + messagePath + "' does not exist and will not be added to the IRMHELP path.");
                }
                else {
                    logger.debug("Adding folder '" + messagePath + "' to IRMHELP.");
                    // A length of 1 means only "(" has been written, so no comma goes before the
                    // first folder.
                    if (paths.length() <= 1) {
                        paths.append("'" + messagePath + "'");
                    }
                    else {
                        paths.append(", '" + messagePath + "'");
                    }
                }
            }

            // SASHELP is always the last member, so the list is never empty.
            if (paths.length() <= 1) {
                paths.append("SASHELP");
            }
            else {
                paths.append(", SASHELP");
            }
            paths.append(")");

            _irmHelpPath = paths.toString();

            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.irmHelpPath.fmt.txt", _irmHelpPath);
            logger.info(msg);
        }
    }

    /**
     * Reads without the lock; returns null until resolveIrmHelpLibraryPath has run.
     */
    public static String getIrmHelpLibraryPath() {
        return _irmHelpPath;
    }

    /**
     * JDBC checks take the partition libname and member when given, else the data object's own;
     * workspace checks receive the overrides and apply the same fallback inside
     * getCheckDataSetExistsCodeUsingWorkspace.
     */
    private static String[] getCheckDataSetExistsCode(List<String> codeList, TaskData dataIn, String partLibname, String partMembername, boolean useJDBC) {
        String[] out = null;

        if (useJDBC) {
            String libname = partLibname != null ? partLibname : dataIn.getLibname();
            String member = partMembername != null ? partMembername : dataIn.getBaseName();
            out = getCheckDataSetExistsCodeUsingJDBC(codeList, libname, member);
        }
        else {
            out = getCheckDataSetExistsCodeUsingWorkspace(codeList, dataIn, partLibname, partMembername, dataIn.getExtension());
        }

        return out;
    }

    /**
     * Adds one status row per generic output library (isLibrefValid), with LIBNAME, an upper-case
     * BASENAME, an empty EXT, and the URL and description read from the URL file under the
     * instance root. A marker path comes from the URL path, so /inst/mylib/tab.url gives
     * /inst/mylib/tab.mkr. Outputs whose URL path is null, as when instanceRootPath is null, are
     * skipped; the step itself is emitted once any generic output exists.
     */
    public static void addGenericURLCheckCode(List<String> codeList, JobFlowTask taskIn, String instanceRootPath) {

        logger.debug("Adding URL checks for generic libraries for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\")");

        Set<TaskData> outputs = taskIn.getOutputData();
        if (outputs == null || outputs.size() <= 0) {
            logger.debug("No outputs for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\") URL checks for generic libraries will not be added.");
            return;
        }

        Set<TaskData> generics = new HashSet<TaskData>();
        for (TaskData curOutput : outputs) {
            if (curOutput == null) {
                continue;
            }
            if (!curOutput.isLibrefValid()) {
                logger.debug("Output '" + curOutput.getName() + "' is not a generic library and will be skipped.");
                continue;
            }

            logger.debug("Adding generic library '" + curOutput.getName() + "' to the URL check list.");

            generics.add(curOutput);
        }

        if (generics.size() <= 0) {
            logger.debug("No generic outputs for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\") URL checks for generic libraries will not be added.");
            return;
        }

        logger.debug("Adding " + Integer.toString(generics.size()) + " generic URL checks for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\") URL checks for generic libraries will not be added.");

        // As elsewhere, the first status writer creates WORK.IRMEXECSTATUS and later ones go
        // through the temporary table and the append code at the end.
        boolean dsExists = executionResultsDataSetExists(codeList);
        String tableName = dsExists ? "WORK.IRMEXECSTATUSTMP" : "WORK.IRMEXECSTATUS";
        // RC is declared as an extra numeric column for addURLCheckCode to use as its return code;
        // it is not in the KEEP list, so it never reaches the status table.
        createExecutionDataSetHeaderCode(tableName, codeList, new String[] { "RC" }, new boolean[] { false }, new int[] { 8 }, "Check for URLs for generic libraries");

        for (TaskData curGeneric : generics) {
            // With a null instance root every generic output is skipped here and the step outputs
            // no rows.
            String urlFilePath = buildURLPath(curGeneric, instanceRootPath);
            if (urlFilePath == null) {
                logger.debug("Skipping generic library '" + curGeneric.getName() + "' because it's URL path is null.");
                continue;
            }
            String markerFilePath = buildGenericMarkerFileFile(urlFilePath);
            String libname = curGeneric.getLibname().trim().toUpperCase();
            String member = curGeneric.getBaseName();
            member = member == null ? "" : member.trim().toUpperCase();
            codeList.add("  LIBNAME=\"" + libname + "\";");
            codeList.add("  BASENAME=\"" + member + "\";");
            codeList.add("  EXT=\"\";");
            addURLCheckCode("  ", codeList, "RC", urlFilePath, markerFilePath);
            codeList.add("  OUTPUT;");
        }

        codeList.add("RUN;");
        if (dsExists) {
            for (int i = 0; i < _procAppendExecutionCode.length; i++) {
                codeList.add(_procAppendExecutionCode[i]);
            }
        }
    }

    /**
     * With a caller codeList the code is appended there and an empty array is returned; with none,
     * a private list is built and returned as an array. The step declares RC and DSNAME as work
     * columns. Libname and member overrides are used when given, otherwise the data object's own,
     * upper-cased.
     */
    private static String[] getCheckDataSetExistsCodeUsingWorkspace(List<String> codeList, TaskData curData, String libname, String member, String ext) {

        List<String> ourCodeList = codeList == null ? new ArrayList<String>() : codeList;

        boolean dsExists = executionResultsDataSetExists(ourCodeList);
        String tableName = dsExists ? "WORK.IRMEXECSTATUSTMP" : "WORK.IRMEXECSTATUS";

        String libnameUpper = libname != null ? libname.toUpperCase() : curData.getLibname().toUpperCase();
        String memberUpper = member != null ? member.toUpperCase() : curData.getBaseName() == null? null : curData.getBaseName().toUpperCase();
        String extLower = curData.getExtension() == null ? null : curData.getExtension().toLowerCase();
        
        String name = NameHelper.makeThreeLevelName(curData, true, true);
        String comment = "Checking if " + name + " exists";
        createExecutionDataSetHeaderCode(tableName, ourCodeList, new String[] { "RC", "DSNAME" }, new boolean[] { false, true }, new int[] { 8, 255 }, comment);

        String urlFilePath = buildURLPath(curData, null);

        // A single member is checked as a data set, view or file; otherwise the library itself is checked
        if (memberUpper != null && !curData.isCollection()) {
            // A single member that is not a collection is checked as a data set, view or file;
            // anything else, including a data object without a base name, is checked as a library.
            addCheckDataSetExistsCode(ourCodeList, curData, libnameUpper, memberUpper, extLower, "DSNAME", "RC", urlFilePath);
        }
        else {
            addCheckLibraryExistsCode(ourCodeList, libnameUpper, "DSNAME", "RC", urlFilePath);
        }

        ourCodeList.add("RUN;");
        if (dsExists) {
            for (int i = 0; i < _procAppendExecutionCode.length; i++) {
                ourCodeList.add(_procAppendExecutionCode[i]);
            }
        }

        String[] out = null;
        if (codeList != null) {
            out = new String[0];
        }
        else {
            out = new String[ourCodeList.size()];
            for (int i = 0; i < ourCodeList.size(); i++) {
                out[i] = ourCodeList.get(i);
            }
        }

        return out;
    }

    /**
     * LIBREF returns 0 for an assigned libref, so any other value writes a failure row, whose
     * EXCEP_NAME names the class getAllExecutionExceptions later instantiates, and stops with
     * ABORT CANCEL. Success writes a row carrying the URL lookup.
     */
    private static void addCheckLibraryExistsCode(List<String> codeList, String libnameIn, String dsNameVar, String rcVar, String urlFilePath) {

        codeList.add("  " + dsNameVar + "=\"" + libnameIn + "\";");
        codeList.add("  " + rcVar + " = LIBREF(" + dsNameVar + ");");
        codeList.add("  /* Library does not exist */");
        codeList.add("  IF " + rcVar + " ^= 0 THEN");
        codeList.add("    DO;");
        codeList.add("      LIBNAME=\"" + libnameIn + "\";");
        codeList.add("      BASENAME=\"\";");
        codeList.add("      EXT=\"\";");

        String msg = "Validation of data object " + libnameIn + " failed.";
        codeList.add("      EXCEP_MSG=\"" + msg + "\";");
        codeList.add("      EXCEP_NAME=\"" + DataObjectVerificationException.class.getName() + "\";");

        codeList.add("      OUTPUT;");
        codeList.add("      ABORT CANCEL;");
        codeList.add("    END;");
        codeList.add("  ELSE");
        codeList.add("    DO;");
        codeList.add("      LIBNAME=\"" + libnameIn + "\";");
        codeList.add("      BASENAME=\"\";");
        codeList.add("      EXT=\"\";");
        addURLCheckCode("      ", codeList, rcVar, urlFilePath, null);
        codeList.add("      OUTPUT;");
        codeList.add("    END;");
    }

    /**
     * A missing extension defaults to sas7bdat when a member exists. Data sets test EXIST on the
     * DSNAME variable, views add the 'VIEW' member type, anything else tests FILEEXIST on the
     * normalized path. Extension csv gives "RC = FILEEXIST("/data/x.csv");" and sas7bvew gives "RC
     * = EXIST(DSNAME,'VIEW');".
     */
    private static String getVerifyExistsCode(String indent, String rcVar, TaskData dataIn, String memberIn, String extIn, String dsNameVar) {
        String member = memberIn != null ? memberIn : dataIn.getBaseName().toUpperCase();

        String ext = extIn == null ? (member != null ? "sas7bdat" : null) : extIn.toLowerCase();

        boolean isSASDataSet = ext != null && ext.equals("sas7bdat");
        boolean isSASView = ext != null && ext.equals("sas7bvew");

        String path = IOUtils.normalizePath(dataIn.getPath());

        StringBuffer buf = new StringBuffer();
        buf.append(indent);
        buf.append(rcVar);
        if (!isSASDataSet && !isSASView) {
            buf.append(" = FILEEXIST(\"");
            buf.append(path);
            buf.append("\"");
        }
        else {
            buf.append(" = EXIST(");
            buf.append(dsNameVar);
            if (isSASView) {
                buf.append(",'VIEW'");
            }
        }
        buf.append(");");

        String out = buf.toString();
        return out;
    }

    /**
     * For a data set or view it first tests whether a member of the other type with the same name
     * exists and fails if so, following the rule stated in the generated comment; then it tests
     * the object itself. Each failure writes a status row and runs ABORT CANCEL; success writes a
     * row with URL details. IRMRC, IRMNOBS and the macro columns are reset first, because one step
     * may output several rows.
     */
    private static void addCheckDataSetExistsCode(List<String> codeList, TaskData dataIn, String libnameIn, String memberIn, String extIn, String dsNameVar, String rcVar, String urlFilePath) {

        String libname = libnameIn != null ? libnameIn : dataIn.getLibname().toUpperCase();
        String member = memberIn != null ? memberIn : dataIn.getBaseName().toUpperCase();

        String ext = extIn == null ? (member != null ? "sas7bdat" : null) : extIn.toLowerCase();

        boolean isSASDataSet = ext != null && ext.equals("sas7bdat");
        boolean isSASView = ext != null && ext.equals("sas7bvew");
        String notExistExt = isSASView ? "sas7bdat" : "sas7bvew";

        String path = IOUtils.normalizePath(dataIn.getPath());

        codeList.add("  IRMRC=.;");
        codeList.add("  IRMNOBS=.;");
        codeList.add("  MACRO_NAME=\"\";");
        codeList.add("  MACRO_VALUE=\"\";");
        codeList.add("  " + dsNameVar + "=\"" + libname + "." + member + "\";");

        if (isSASDataSet || isSASView) {
            // A data set is checked against a view of the same name and a view against a data set,
            // reusing the DSNAME variable already set.
            String notExistCode = getVerifyExistsCode("  ", rcVar, dataIn, memberIn, notExistExt, dsNameVar);
            codeList.add(notExistCode);
            codeList.add("  /* Both data set and view of same name cannot exist in the same library */");
            codeList.add("  IF " + rcVar + " = 1 THEN");
            codeList.add("    DO;");

            codeList.add("      LIBNAME=\"" + libname + "\";");
            codeList.add("      BASENAME=\"" + member + "\";");
            codeList.add("      EXT=\"" + notExistExt + "\";");

            String msg = null;
            if (isSASDataSet) {
                msg = "Data set " + libname + "." + member + " cannot exist due to view of same name in library " + libname + ".";
            }
            else {
                msg = "View " + libname + "." + member + " cannot exist due to data set of same name in library " + libname + ".";
            }

            codeList.add("      EXCEP_MSG=\"" + msg + "\";");
            codeList.add("      EXCEP_NAME=\"" + DataObjectVerificationException.class.getName() + "\";");

            codeList.add("      OUTPUT;");
            codeList.add("      ABORT CANCEL;");
            codeList.add("    END;");
        }

        // The real existence test; RC 0 means missing, which becomes the failure row below.
        String existCode = getVerifyExistsCode("  ", rcVar, dataIn, memberIn, ext, dsNameVar);
        codeList.add(existCode);
        codeList.add("  /* Data set, view or file does not exist */");
        codeList.add("  IF " + rcVar + " = 0 THEN");
        codeList.add("    DO;");
        codeList.add("      LIBNAME=\"" + libname + "\";");
        codeList.add("      BASENAME=\"" + member + "\";");
        codeList.add("      EXT=\"" + ext + "\";");

        String msg = null;
        if (!isSASDataSet && !isSASView) {
            msg = "Validation of data object '" + path + "' failed.";
        }
        else {
            msg = "Validation of data object " + libname + "." + member + " failed.";
        }
        codeList.add("      EXCEP_MSG=\"" + msg + "\";");
        codeList.add("      EXCEP_NAME=\"" + DataObjectVerificationException.class.getName() + "\";");

        codeList.add("      OUTPUT;");
        codeList.add("      ABORT CANCEL;");
        codeList.add("    END;");
        codeList.add("  ELSE");
        codeList.add("    DO;");
        codeList.add("      LIBNAME=\"" + libname + "\";");
        codeList.add("      BASENAME=\"" + member + "\";");
        codeList.add("      EXT=\"" + ext + "\";");
        addURLCheckCode("      ", codeList, rcVar, urlFilePath, null);
        codeList.add("      OUTPUT;");
        codeList.add("    END;");
    }

    /**
     * Emits CREATE TABLE only when no such line is in the list yet, then an INSERT that counts
     * rows of LIB.MEMBER; when that member is missing the INSERT fails with an SQL error, which
     * validateSASDataSets turns into DataObjectVerificationException. For STAGE.RESULTS the line
     * is "INSERT INTO WORK.IRMEXECSTATUS(IRMNOBS) SELECT COUNT(*) AS IRMNOBS FROM STAGE.RESULTS".
     */
    private static String[] getCheckDataSetExistsCodeUsingJDBC(List<String> codeList, String libname, String member) {
        List<String> ourCodeList = codeList == null ? new ArrayList<String>() : codeList;

        boolean tableExists = executionResultsTableExists(ourCodeList);

        // The check runs on the list in use, so with a caller list the table is created once per
        // program.
        if (!tableExists) {
            createExecutionSQLHeaderCode("WORK.IRMEXECSTATUS", ourCodeList);
        }

        String libnameUpper = libname.toUpperCase();
        String memberUpper = member.toUpperCase();

        ourCodeList.add("INSERT INTO WORK.IRMEXECSTATUS(IRMNOBS) SELECT COUNT(*) AS IRMNOBS FROM " + libnameUpper + "." + memberUpper);

        String[] out = null;
        if (codeList != null) {
            out = new String[0];
        }
        else {
            out = new String[ourCodeList.size()];
            for (int i = 0; i < ourCodeList.size(); i++) {
                out[i] = ourCodeList.get(i);
            }
        }

        return out;
    }

    /**
     * Converts the exception entries (EXCEP_NAME and EXCEP_MSG) in a list of result maps into a list of exceptions.
     *
     * @param results execution results
     * @param taskIn task that was executed
     * @return the exceptions found in the results
     * @throws IllegalArgumentException if results is null
     * @throws MvaExecutionException if an exception could not be created
     */
    public static List<Throwable> getAllExecutionExceptions(List<Map<String, Object>> results, JobFlowTask taskIn)
            throws IllegalArgumentException, MvaExecutionException {

        // Rows without a non-blank EXCEP_NAME are skipped. For each named class a public String
        // constructor is used when EXCEP_MSG is non-blank, otherwise the public no-argument one.
        // Any reflection failure aborts the whole call with MvaExecutionException, so an unknown
        // class in one row loses the exceptions of the other rows. Rows come from
        // getExecutionResults, where nullOK false turns missing strings into empty ones.
        List<Throwable> out = new ArrayList<Throwable>();

        if (results == null) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.emptyResultsList.fmt.txt", taskIn.getId(), taskIn.getName());
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        for (int iList = 0; iList < results.size(); iList++) {
            Map<String, Object> curMap = results.get(iList);
            if (curMap == null) {
                continue;
            }

            Object tmp = curMap.get("EXCEP_NAME");
            if (tmp == null) {
                continue;
            }

            String expName = tmp.toString();
            expName = expName.trim();
            // Trimming first means a padded or blank column value from the SAS table counts as no
            // exception.
            expName = expName.length() <= 0 ? null : expName;
            if (expName == null) {
                continue;
            }

            logger.trace("Found exception '" + expName + "' for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\")");

            tmp = curMap.get("EXCEP_MSG");
            String expMsg = tmp.toString();
            expMsg = expMsg.trim();
            expMsg = expMsg.length() <= 0 ? null : expMsg;


            try {
                Class cls = Class.forName(expName);
                // The constructor is chosen by whether a message is present, so a class used here
                // needs whichever of the two constructors its rows call for.
                Class[] cnstrArgs = expMsg == null ? new Class[0] : new Class[] { String.class };
                Object[] args = expMsg == null ? new Object[0] : new Object[] { expMsg };
                Constructor cnstr = cls.getConstructor(cnstrArgs);
                Exception e = (Exception)cnstr.newInstance(args);
                out.add(e);
            }
            catch (ClassNotFoundException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }
            catch (NoSuchMethodException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }
            catch (InvocationTargetException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }
            catch (IllegalAccessException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }
            catch (InstantiationException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }

        }

        return out;
    }

   /**
    * Creates the header section for a DATA step that generates an execution
    * data set.
    *
    * @param tableName table/data set name, never <code>null</code>
    * @param codeList list of code lines to append. Cannot be <code>null</code>.
    * @param extraColumnNames extra column names to add, or <code>null</code> if none. If not
    * <code>null</code>, must have same length as <code>extraColumnIsString</code> and <code>extraColumnLengths</code>.
    * @param extraColumnIsString parallel array of booleans, one entry for each column in
    * <code>extraColumnNames</code>, indicating whether the column is a SAS string datatype (<code>true</code>) or numeric
    * datatype (<code>false</code>).
    * @param extraColumnLengths integer array representing column lengths, one entry for each column in
    * <code>extraColumnNames</code>
    * @param comment comment to add to beginning of table, or <code>null</code> if none
    * @return number of lines added to the list, plus one for the closing statement
    */
   public static int createExecutionDataSetHeaderCode(String tableName, List<String> codeList, String[] extraColumnNames, boolean[] extraColumnIsString, int[] extraColumnLengths, String comment)
   {
      // Emits, in order: the optional comment, DATA <table>;, an optional LENGTH for the extra
      // columns, a LENGTH for the eleven standard columns, DECLARE JAVAOBJ pr for addURLCheckCode,
      // a KEEP of the standard columns only, and one initializing assignment per standard column.
      // Extra columns are left out of KEEP, so RC or DSNAME serve as work variables. With a
      // comment and no extras 16 lines are added and 17 returned; the caller writes rows and the
      // closing RUN.
      int nAdded = 0;
      final StringBuffer buf = new StringBuffer();

      if (comment != null)
      {
         codeList.add("/* " + comment + " */");
         ++nAdded;
      }

      buf.append("DATA ");
      buf.append(tableName);
      buf.append(";");
      codeList.add(buf.toString());
      ++nAdded;

      // add extra columns from caller, if any
      if ((extraColumnNames != null) && (extraColumnIsString != null) && (extraColumnLengths != null) && (extraColumnNames.length > 0) && (extraColumnIsString.length > 0) && (extraColumnLengths.length > 0))
      {
         buf.setLength(0);

         buf.append("  LENGTH");

         for (int iExtra = 0; iExtra < extraColumnNames.length; iExtra++)
         {
            buf.append(" ");
            String name = extraColumnNames[iExtra].toUpperCase();
            buf.append(name);
            buf.append(" ");
            buf.append(extraColumnIsString[iExtra] ? "$ " : "");
            buf.append(Integer.toString(extraColumnLengths[iExtra]));
         }

         buf.append(";");
         codeList.add(buf.toString());
         ++nAdded;
      }

      buf.setLength(0);
      buf.append("  LENGTH ");

      // LIBNAME
      buf.append("LIBNAME");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // BASENAME
      buf.append("BASENAME");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // EXT
      buf.append("EXT");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // URL
      buf.append("URL");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // URLDESC
      buf.append("URLDESC");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // IRMRC
      buf.append("IRMRC");
      buf.append(" 8 ");

      // IRMNOBS
      buf.append("IRMNOBS");
      buf.append(" 8 ");

      // EXCEP_NAME
      buf.append("EXCEP_NAME");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // EXCEP_MSG
      buf.append("EXCEP_MSG");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // MACRO_NAME
      buf.append("MACRO_NAME");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // MACRO_VALUE
      buf.append("MACRO_VALUE");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      buf.append(";");
      codeList.add(buf.toString());
      ++nAdded;

      // The JAVAOBJ pr declared here is the object addURLCheckCode instantiates, so URL checks
      // only work inside a step started by this header.
      codeList.add("  DECLARE JAVAOBJ pr;");
      ++nAdded;

      buf.setLength(0);
      buf.append("  KEEP ");
      buf.append("LIBNAME");
      buf.append(" ");
      buf.append("BASENAME");
      buf.append(" ");
      buf.append("EXT");
      buf.append(" ");
      buf.append("URL");
      buf.append(" ");
      buf.append("URLDESC");
      buf.append(" ");
      buf.append("IRMRC");
      buf.append(" ");
      buf.append("IRMNOBS");
      buf.append(" ");
      buf.append("EXCEP_NAME");
      buf.append(" ");
      buf.append("EXCEP_MSG");
      buf.append(" ");
      buf.append("MACRO_NAME");
      buf.append(" ");
      buf.append("MACRO_VALUE");
      buf.append(";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("LIBNAME");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("BASENAME");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("EXT");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("URL");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("URLDESC");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("IRMRC");
      buf.append("=.;");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("IRMNOBS");
      buf.append("=.;");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("EXCEP_NAME");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("EXCEP_MSG");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("MACRO_NAME");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("MACRO_VALUE");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.append(";");
      ++nAdded;
      
      return nAdded;
   }

   /**
    * Create header for the table that receives execution information such as
    * return codes and error information.
    */
   private static int createExecutionSQLHeaderCode(String tableName, List<String> codeList)
   {
      // SQL counterpart of the data set header for JDBC targets; it has no URL or URLDESC columns,
      // so results read back from a JDBC target cannot ask for them.
      final StringBuffer buf = new StringBuffer();

      buf.append("CREATE TABLE ");
      buf.append(tableName);
      buf.append(" (");

      // LIBNAME
      buf.append("LIBNAME");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // BASENAME
      buf.append("BASENAME");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // EXT
      buf.append("EXT");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // IRMRC
      buf.append("IRMRC");
      buf.append(" INTEGER, ");

      // IRMNOBS
      buf.append("IRMNOBS");
      buf.append(" INTEGER, ");

      // EXCEP_NAME
      buf.append("EXCEP_NAME");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // EXCEP_MSG
      buf.append("EXCEP_MSG");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // MACRO_NAME
      buf.append("MACRO_NAME");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // MACRO_VALUE
      buf.append("MACRO_VALUE");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append(")");

      buf.append(")");
      codeList.add(buf.toString());
      return 1;
   }

   /**
    * Joins the columns with commas, so ["IRMRC", "EXCEP_NAME"] and WORK.IRMEXECSTATUS give "SELECT
    * IRMRC, EXCEP_NAME FROM WORK.IRMEXECSTATUS"; names are neither quoted nor checked.
    */
   private static String buildSelectStatement(String dsName, String[] columnNames)
   {
      String out = null;
      StringBuffer buf = new StringBuffer("SELECT ");
      for (int iCol = 0; iCol < columnNames.length; iCol++)
      {
         buf.append(columnNames[iCol]);
         if (iCol < (columnNames.length - 1))
         {
            buf.append(", ");
         }
      }

      buf.append(" FROM " + dsName);
      out = buf.toString();
      return out;
   }

   /**
    * Gets the execution results stored in the given data set for a task.
    *
    * @param targetIn either a database connection that is already open, or a {@link MvaExecutionInterface}
    * instance from which the connection can be obtained. Cannot be <code>null</code>.
    * @param taskIn the task that ran and for which the results are being requested
    * @param dsNameIn data set name to query in the database on the other side of <code>targetIn</code>, never <code>null</code>
    * @param columnNames column names to query in <code>dsNameIn</code>
    * @param columnTypes column types for each of the columns: 0 for integer, 1 for string; other values are skipped
    * @param nullOK array of length <code>columnNames.length</code>, where each item indicates whether the corresponding entry in
    * <code>columnNames</code> can contain <code>null</code> values (<code>true</code>) or not (<code>false</code>).
    * @return list of maps, where each map represents a row retrieved and each key represents a column name, and the values are column values
    * of type defined by the corresponding entry in <code>columnTypes</code>.
    * @throws MvaExecutionException if there was an error getting the results
    */
   public static List<Map<String, Object>> getExecutionResults(Object targetIn, JobFlowTask taskIn, String dsNameIn, String[] columnNames, int[] columnTypes, boolean[] nullOK) throws MvaExecutionException
   {
      // A Connection passed in stays open, while one obtained from a workspace executor is closed
      // in the finally block. The three arrays are parallel, and any SQLException during the query
      // becomes MvaExecutionException; failures while closing are only logged.
      logger.debug("Getting execution results for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') for " + columnNames.length + " columns.");

      List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
      if (targetIn == null)
      {
          String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullws.fmt.txt", new Object[]{taskIn.getId(), taskIn.getName()});
          throw new IllegalArgumentException(msg);
      }

      boolean closeConnection = false;
      Connection theConn = null;
      Statement stmt = null;
      ResultSet rs = null;
      String query = null;
      try
      {
         if (targetIn instanceof Connection)
         {
            closeConnection = false;
            theConn = ((Connection) targetIn);
         }
         else if (targetIn instanceof MvaExecutionInterface)
         {
            logger.debug("Getting connection from workspace to check results for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
            closeConnection = true;
            // The workspace hands out a fresh JDBC connection, which is why closeConnection is set
            // for this branch only.
            theConn = ((MvaExecutionInterface) targetIn).getJDBCConnection();
         }
         query = buildSelectStatement(dsNameIn, columnNames);
         logger.debug("SQL: " + query);

         stmt = theConn.createStatement();
         rs = stmt.executeQuery(query);

         while (rs.next())
         {
             Map<String, Object> curMap = new HashMap<String, Object>();
             out.add(curMap);
            for (int iCol = 0; iCol < columnNames.length; iCol++)
            {
               // Type 0 uses getInt, which by JDBC rule yields 0 for SQL NULL; type 1 strings
               // become "" when null unless nullOK allows null; other types leave the column out
               // of the row map.
               switch (columnTypes[iCol])
               {
               case 0:
                  int iTmp = rs.getInt(iCol + 1);
                  curMap.put(columnNames[iCol], new Integer(iTmp));
                  break;
               case 1:
                  String s = rs.getString(iCol + 1);
                  s = nullOK[iCol] ? s : (s == null ? "" : s);
                  curMap.put(columnNames[iCol], s);
                  break;
               }
            }
         }

         rs.close();
         rs = null;

         stmt.close();
         stmt = null;
      }
      catch (SQLException e)
      {
         MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
         throw mve;
      }
      finally
      {
         try
         {
            if (rs != null)
            {
               rs.close();
               rs = null;
            }
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            }
            // Closing happens even after a failed query, so a connection borrowed from the
            // workspace is not left open.
            if (closeConnection)
            {
               if ((theConn != null))
               {
                  logger.debug("Closing connection from workspace to check results for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
                  theConn.close();
               }
            }
         }
         catch (SQLException e)
         {
            String msg = ServerLocaleHelper.getMessage("irm.server.warn.couldNotCloseJDBC.txt");
            logger.warn(msg, e);
         }

         logger.debug("Done getting execution results for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
      }

      return out;
   }

    /**
     * Returns <code>true</code> if the execution status data set that contains execution results
     * already exists in <code>codeList</code>, and <code>false</code> if not.
     * 
     * @param codeList list of data step or macro code lines to search, can be <code>null</code>
     * @return <code>true</code> if the execution status data set that contains execution results
     * already exists in <code>codeList</code>, and <code>false</code> if not
     * 
     * @see #createExecutionDataSetHeaderCode(String, List, String[], boolean[], int[], String)
     */
    private static boolean executionResultsDataSetExists(List<String> codeList)
    {
        // Plain, case-sensitive substring search over every line; a line with DATA
        // WORK.IRMEXECSTATUSTMP also matches, which gives the same answer because that line is
        // only emitted after the main data set exists.
        if ((codeList != null) && (codeList.size() > 0))
        {
            String searchString = "DATA WORK.IRMEXECSTATUS";
            for (int i = 0; i < codeList.size(); i++)
            {
                String cur = codeList.get(i);
                if ((cur != null) && (cur.indexOf(searchString) >= 0))
                {
                    logger.debug("Result data set 'WORK.IRMEXECSTATUS' has already been created.");
                    return true;
                }
            }

            return false;
        }
        else
        {
            logger.debug("Result data set 'WORK.IRMEXECSTATUS' has not yet been created.");
            return false;
        }
    }

   
   /**
    * Determines whether the code to create the table that stores
    * status results during execution has already been created.
    * 
    * @param codeList the list of SAS/SQL code lines to check, can be <code>null</code>.
    * 
    * @return <code>true</code> if the status results table has already been created
    * in <code>codeList</code>.
    */
   private static boolean executionResultsTableExists(List<String> codeList)
   {
      // Unlike the data set check, a line counts only if it starts with the search string followed
      // by its column list, ignoring case.
      if ((codeList != null) && (codeList.size() > 0))
      {
         String searchString = "CREATE TABLE WORK.IRMEXECSTATUS";
         for (int i = 0; i < codeList.size(); i++)
         {
            String cur = codeList.get(i);
            // For instance "create table work.irmexecstatus (LIBNAME ..." counts, since the line
            // is upper-cased before the test.
            if ((cur != null) && (cur.toUpperCase().startsWith(searchString + " (")))
            {
              logger.debug("Result table 'WORK.IRMEXECSTATUS' has already been created.");
               return true;
            }
         }

         return false;
      }
      else
      {
         logger.debug("Result table 'WORK.IRMEXECSTATUS' has not yet been created.");
         return false;
      }
   }

   
   /**
    * Adds non-null code lines of <code>theCodeIn</code> to <code>codeList</code> and returns the
    * number of non-null lines added.
    * 
    * @param theCodeIn the array of code lines to add, can be <code>null</code> or contain <code>null</code> entries
    * @param theTask the task for which the code is being added, used for debugging only and not <code>null</code>
    * @param codeList the list of string code lines to which the non-null code lines are appended, not <code>null</code>.
    * @return number of entries added to <code>codeList</code>.
    */
   public static int accumulateSASCode(String[] theCodeIn, JobFlowTask theTask, List<String> codeList)
   {
      // Null entries are skipped, so {"A", null, "B"} adds two lines; empty strings such as a
      // blank logging line are still added. theTask is read for the log message even when nothing
      // is added, so it must be non-null.
      if ((theCodeIn != null) && (codeList != null))
      {
         int nAdded = 0;
         for (int i = 0; i < theCodeIn.length; i++)
         {
            String s = theCodeIn[i];
            if (s != null)
            {
               codeList.add(s);
               ++nAdded;
            }
         }

         logger.debug("Added " + nAdded + " code lines for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
         return nAdded;
      }
      else
      {
         logger.debug("No code added for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
         return 0;
      }
   }
   
   /**
    * Determines whether the throwable represents some fatal error that indicates the current
    * workspace should no longer be used.
    * 
    * @param in the throwable to check, can be <code>null</code>, in which case this function will
    * return <code>false</code>.
    * @return <code>true</code> if the exception is definitely fatal, <code>false</code> if some other condition.
    */
   public static boolean isFatalException(Throwable in)
   {
      // Looks only at the throwable itself and its direct cause, in the order OBJECT_NOT_EXIST,
      // COMM_FAILURE, NO_MEMORY, NO_PERMISSION; a deeper cause chain is not searched. A
      // CancelTaskExecutionException is never fatal, even when its cause is one of these.
      if (in == null)
      {
         return false;
      }

      if (in instanceof CancelTaskExecutionException)
      {
         // a cancelled task is not a failure
         return false;
      }

      boolean out = false;
      String msg = "";
      Throwable cause = in.getCause();
      // The message of whichever throwable matched, the outer one or its cause, goes into the
      // debug log line.
      if (in instanceof OBJECT_NOT_EXIST)
      {
         msg = in.getMessage();
         out = true;
      }
      else if ((cause != null) && (cause instanceof OBJECT_NOT_EXIST))
      {
         msg = cause.getMessage();
         out = true;
      }
      else if (in instanceof COMM_FAILURE)
      {
         msg = in.getMessage();
         out = true;
      }
      else if ((cause != null) && (cause instanceof COMM_FAILURE))
      {
         msg = cause.getMessage();
         out = true;
      }
      else if (in instanceof NO_MEMORY)
      {
         msg = in.getMessage();
         out = true;
      }
      else if ((cause != null) && (cause instanceof NO_MEMORY))
      {
         msg = cause.getMessage();
         out = true;
      }
      else if (in instanceof NO_PERMISSION)
      {
         msg = in.getMessage();
         out = true;
      }
      else if ((cause != null) && (cause instanceof NO_PERMISSION))
      {
         msg = cause.getMessage();
         out = true;
      }

      if (out)
      {
         logger.debug("Fatal workspace exception: " + msg, in);
      }

      return out;
   }

   /**
    * FileUtils supplies files and folders bottom-up, so a folder's contents are deleted before the
    * folder itself, as FDELETE removes only empty folders. FREF starts blank, so FILENAME assigns
    * a generated fileref and stores its name in FREF; the blank-path call then clears it. Return
    * codes go into RCTMP unchecked, so a failed delete does not stop the step.
    */
   public static void addDeletePathsCode(List<String> pathsIn, List<String> codeList)
   {
      List<String> allPaths = FileUtils.getAllFilesAndFoldersBottomUp(pathsIn);
      codeList.add("DATA _NULL_;");
      codeList.add("  LENGTH RCTMP 8 FREF $ 8;");
      for (String curPath : allPaths)
      {
         // quotes are doubled so the path stays inside the SAS string literal
         String safePath = curPath == null ? null : curPath.replace("'", "''");
         codeList.add("  RCTMP=FILENAME(FREF, '" + safePath + "');");
         codeList.add("  RCTMP=FDELETE(FREF);");
         codeList.add("  RCTMP=FILENAME(FREF, ' ');");
      }
      codeList.add("RUN;");
   }

   /**
    * Adds each non-external, non-CAS-only data object's folder under its upper-case libname, with
    * the persistent area FA ID as fallback; for a non-collection the file's folder is used. Lists
    * are kept in descending FA ID order by string comparison: [(3,/c),(1,/a)] plus (2,/b) gives
    * [(3,/c),(2,/b),(1,/a)]. String order means "10" sorts below "9".
    */
   private static void addOrderedLibrefs(String paFaId, Set<TaskData> data, Map<String, List<FederatedAreaFile>> libsToFAFile, boolean isCASAction)
   {
      for (TaskData curData : data)
      {

         if ((curData != null) && (!curData.isLibrefValid()))
         {
            if (!CASHelper.isCASOnlyTable(curData))
            {
               // CAS-only tables are skipped
               String libname = curData.getLibname().toUpperCase();
               // fall back to the persistent area's FA ID
               String faId = curData.getFederatedAreaId();
               faId = faId == null ? paFaId : faId;
               String path = IOUtils.normalizePath(curData.getPath());
               if (!curData.isCollection())
               {
                  path = IOUtils.getStringBeforeLastSlash(path);
               }

               logger.debug("LIBNAME '" + libname + "' is from FA ID='" + faId + "' with path '" + path + "'.");

               List<FederatedAreaFile> pathsForThisLib = libsToFAFile.get(libname);
               if (pathsForThisLib == null)
               {
                  pathsForThisLib = new ArrayList<FederatedAreaFile>();
                  libsToFAFile.put(libname, pathsForThisLib);
               }
               
               if (pathsForThisLib.size() <= 0)
               {
                  pathsForThisLib.add(new FederatedAreaFile(faId, path));
               }
               else
               {
                  // linear search for the insert position, keeping FA IDs in descending order
                  boolean wasInserted = false;
                  for (int i = 0; i < pathsForThisLib.size(); i++)
                  {
                     FederatedAreaFile curFile = pathsForThisLib.get(i);
                     // Meeting an identical path ends the scan without adding the new entry.
                     if (path.compareTo(curFile.getFilename()) == 0)
                     {
                        wasInserted = true;
                        break;
                     }
                     
                     // The new entry goes before the first entry with a smaller FA ID; if none is
                     // smaller it is appended at the end below.
                     if (faId.compareTo(curFile.getFederatedID()) > 0)
                     {
                        pathsForThisLib.add(i, new FederatedAreaFile(faId, path));
                        wasInserted = true;
                        break;
                     }
                  }
      
                  if (!wasInserted)
                  {
                     pathsForThisLib.add(new FederatedAreaFile(faId, path));
                  }
               }
            }
         }
      }
   }

   /**
    * Returns, per upper-case libname, the folders of the task's inputs then outputs with the
    * highest FA ID first, so a concatenated LIBNAME built from the list searches the highest
    * federated area first.
    */
   public static Map<String, List<String>> getSimpleLibrefs(FederatedContent helper, JobFlowTask taskIn)
   {
      boolean isCASAction = false;
      Map<String, List<String>> libToSortedPaths = new HashMap<String, List<String>>();
      Map<String, List<FederatedAreaFile>> libsToFAFile = new HashMap<String, List<FederatedAreaFile>>();

      logger.debug("Getting simple librefs for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");

      String paFaId = helper.getPersistentAreaFederatedId();

      logger.debug("Process input libraries for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
      addOrderedLibrefs(paFaId, taskIn.getInputData(), libsToFAFile, isCASAction);

      logger.debug("Process output libraries for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
      addOrderedLibrefs(paFaId, taskIn.getOutputData(), libsToFAFile, isCASAction);

      // reformat into list of strings
      for (String libname : libsToFAFile.keySet())
      {
         List<FederatedAreaFile> thesePaths = libsToFAFile.get(libname);
         if ( (thesePaths == null) || (thesePaths.size() <= 0))
         {
            logger.debug("No paths for libname '" + libname + "'");
         }
         
         logger.debug("Processing paths for libname '" + libname + "'.");

         List<String> paths = new ArrayList<String>();
         libToSortedPaths.put(libname, paths);
         
         for (FederatedAreaFile curFile : thesePaths)
         {
            String path = curFile.getFilename();
            logger.debug("Adding path '" + path + "'.");

            paths.add(path);
         }
      }
      
      return libToSortedPaths;
   }

   /**
    * Returns the "pooled_folder" task property as text; a missing property throws
    * IllegalStateException with a localized message.
    */
   public static String getIRMPooledFolderPath(JobFlowTask theTask) throws IllegalStateException
   {
       Object tmp = theTask.getTaskProperty("pooled_folder");
       if (tmp == null) {
           String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.noPooledFolder.fmt.txt", new Object[]{theTask.getId(), theTask.getName()});
           IllegalStateException ise = new IllegalStateException(msg);
           throw ise;
       }
       String pooledFolder = tmp.toString();
       return pooledFolder;
   }

   /**
    * Adds the bootstrap folder of every FA whose ID is not greater than the highest reference ID,
    * by string comparison, joined with ";" on Windows and ":" elsewhere. For IDs 1, 2, 3 with
    * highest reference 2 the result is "/fa1/source/java/bootstrap:/fa2/source/java/bootstrap" on
    * Linux.
    */
   public static String buildLauncherClasspath(FederatedContent helper)
   {
      String highestReferenceFA = helper.getHighestReferenceFederatedId();
      String pathSep = RemoteUtils.isWindows() ? ";" : ":";
      String out = "";
      StringBuffer buf = new StringBuffer();
      boolean first = true;
      String[] allIds = helper.getAllFederatedAreas();
      for (String curId : allIds)
      {
          if (curId.compareTo(highestReferenceFA)  > 0)
          {
              logger.debug("Skipping launcher classpath for federated ID '" + curId + "' because it is greater than id '" + highestReferenceFA + "'");
          }
          else {
              logger.debug("Adding launcher classpath for federated ID '" + curId + "' because it is less than or equal to the id '" + highestReferenceFA + "'");
              FederatedAreaRoot faRoot = helper.getFederateAreaRoot(curId);

              if (!first)
              {
                  buf.append(pathSep);
              }
    
              buf.append(faRoot.getRootPath() + "/source/java/bootstrap");
              first = false;
          }
      }

      out = buf.toString();

      logger.debug("Returning launcher classpath '" + out + "'");
      return out;
   }

   /**
    * Appends three SAS ARRAY statements (IDs, roots, read-only flags) to the given buffers, which
    * should start empty. The personal FA, if any, comes first and is always writable. With no
    * limit every FA is listed; a limit equal to the personal FA ID also lists all; any other limit
    * drops the personal FA and every FA whose ID sorts above the limit. For personal FA P, FAs 1,
    * 2, 3 and limit 2 the first statement is ARRAY FAIDS[2] $ 255 ("1", "2");.
    */
   public static void buildFederatedAreaArrays(FederatedContent fedHelper, String limitFedId, StringBuffer idsArray, StringBuffer rootsArray, StringBuffer readonlyArray, String userid)
   {
      // collect all federated area IDs
      String[] allRegularFedIds = fedHelper.getAllFederatedAreas();
      String[] allFedIds = allRegularFedIds;
      
      FileVersionService service = ComputationServerEngine.getInstance().getFileVersionService();
      
      if (userid == null)
      {
    	  UserManager um = UserManager.getInstance();
    	  userid = um == null ? null : um.getCurrentUserName();
      }

      // Without a file service or a user the personal FA is simply absent and only the regular FAs
      // are considered.
      FederatedArea userFa = service == null ? null : service.getUserFederatedArea(userid);
      String pfaId = userFa == null ? null : userFa.getId();

      if (pfaId != null)
      {
    	  // add user's FA as first item
    	  allFedIds = new String[allRegularFedIds.length + 1];
    	  allFedIds[0] = pfaId;
    	  for (int i = 0; i < allRegularFedIds.length; i++)
    	  {
    		  allFedIds[i + 1] = allRegularFedIds[i];
    	  }
      }
      
      // skipPfa and includeAllFas matter only with a limit: they decide whether the personal FA is
      // dropped and whether the ID ceiling applies.
      boolean skipPfa = limitFedId == null ? false : (pfaId == null ? true : (!limitFedId.equals(pfaId)));
      boolean includeAllFas = limitFedId == null ? true : (pfaId == null ? false : limitFedId.equals(pfaId));
      int nAdded = 0;

      for (String curFedId : allFedIds)
      {
      	String faRootPath = null;
      	String readOnlyFlag = null;
      	if ((pfaId != null) && curFedId.equals(pfaId))
      	{
      		// user's FA root comes from the user's federated area and is writable
              faRootPath = IOUtils.normalizePath(userFa.getRootPath());
              readOnlyFlag = "0";
      	}
      	else
      	{
              FederatedAreaRoot faRoot = fedHelper.getFederateAreaRoot(curFedId);
              faRootPath = IOUtils.normalizePath(faRoot.getRootPath());
              readOnlyFlag = faRoot.isReadOnly() ? "1" : "0";
      	}

          // The root and read-only flag are computed before this test, so every FA root is looked
          // up even when the FA is then skipped.
          if (((pfaId != null) && curFedId.equals(pfaId) && skipPfa) ||
              ((!includeAllFas) && (limitFedId != null) && (curFedId.compareTo(limitFedId) > 0)))
          {
             continue;
          }
          else
          {
              if (nAdded <= 0)
              {
                  idsArray.append("ARRAY FAIDS[] $ 255 (\"" + curFedId + "\"");
                  rootsArray.append("ARRAY FAROOTS[] $ 255 (\"" + faRootPath + "\"");
                  readonlyArray.append("ARRAY FARDONLY[] 8 (" + readOnlyFlag);
              }
              else
              {
                  idsArray.append(", \"" + curFedId + "\"");
                  rootsArray.append(", \"" + faRootPath + "\"");
                  readonlyArray.append(", " + readOnlyFlag);
              }

              ++nAdded;
          }
      }

      idsArray.append(");");
      rootsArray.append(");");
      readonlyArray.append(");");

      // put the element count inside the brackets of each array declaration
      for (int i = 0; i < idsArray.length(); i++)
      {
          // The element count is known only after the loop, so it is inserted just after the first
          // '[' of each statement; when nothing was added the buffers hold only ");" and no
          // insertion happens.
          char curChar = idsArray.charAt(i);
          if (curChar == '[')
          {
              idsArray.insert(i + 1, Integer.toString(nAdded));
              break;
          }
      }

      for (int i = 0; i < rootsArray.length(); i++)
      {
          char curChar = rootsArray.charAt(i);
          if (curChar == '[')
          {
              rootsArray.insert(i + 1, Integer.toString(nAdded));
              break;
          }
      }
      
      for (int i = 0; i < readonlyArray.length(); i++)
      {
          char curChar = readonlyArray.charAt(i);
          if (curChar == '[')
          {
              readonlyArray.insert(i + 1, Integer.toString(nAdded));
              break;
          }
      }
   }

	/**
	 * Resolves the user from the argument, else the UserManager, else the file service's current
	 * user FA. The limit defaults to the personal FA ID, else the highest federated ID. The
	 * returned task carries the launcher classpath and the three FA arrays, runs under the highest
	 * reference FA, is not poolable, writes no log file and starts with an empty CLS_FA_ID macro
	 * variable.
	 */
	public static MvaFindJavaClass buildFindJavaClassTask(FederatedContent fedHelper, String limitFedId, String javaClassToFind, String userId)
	{
		logger.debug("Building class finder task for class '" + javaClassToFind + "'. limitFedId: " + limitFedId + ", user name: " + userId);

		FederatedArea userFa = null;
		FileService service = ComputationServerEngine.getInstance().getFileVersionService();
		if (userId == null)
		{
			UserManager um = UserManager.getInstance();
			if (um == null)
			{
				logger.debug("User manager is null, cannot locate current user using the user manager.");
			}
			else
			{
				logger.debug("User id is null, Using UserManager to get userid.");
				userId = um.getCurrentUserName();
			}
		}

		if (userId == null)
		{
			logger.debug("User id is null, attempting to locate user federated area using file service.");
			// With no user name at all the file service is asked for the current user's FA
			// directly.
			userFa = service.getUserFederatedArea(false);
		}
		else
		{
			// Supply user name to file service to identify the user we need the FA for.
			userFa = service.getUserFederatedArea(userId);
		}

		if (logger.isDebugEnabled())
		{
			if (userId == null)
				logger.debug("User id is null, user federated area will not be searched for the Java class.");
			else logger.debug("The user federated area for user id '" + userId + "' will be searched for the Java class.");
		}

		String pfaId = (userFa == null) ? null : userFa.getId();
		if (logger.isDebugEnabled())
		{
			if (pfaId == null)
				logger.debug("Personal federated area id is null, the personal FA will not be searched.");
			else logger.debug("Personal federated area id '" + pfaId + "' will be included in the search.");
		}

		// An explicit limit is kept as given; only a null one is replaced.
		limitFedId = (limitFedId == null) ? (pfaId != null ? pfaId : fedHelper.getHighestFederatedId ()) : limitFedId;

		String launcherClasspath = buildLauncherClasspath (fedHelper);

		MvaFindJavaClass taskOut = null;
		StringBuffer idsArray = new StringBuffer();
		StringBuffer rootsArray = new StringBuffer();
		StringBuffer readonlyArray = new StringBuffer();
		buildFederatedAreaArrays(fedHelper, limitFedId, idsArray, rootsArray, readonlyArray, userId);
		String idsArrayStrg = idsArray.toString();
		String rootsArrayStrg = rootsArray.toString();
		String readonlyArrayStrg = readonlyArray.toString();

		taskOut = new MvaFindJavaClass (launcherClasspath, javaClassToFind, limitFedId, idsArrayStrg, rootsArrayStrg, readonlyArrayStrg);
		String faId = fedHelper.getHighestReferenceFederatedId();
		taskOut.setFederatedAreaId(faId);
		taskOut.setPoolable(false);
		taskOut.setWriteLogFile(false);
		taskOut.addMacroVariable("CLS_FA_ID", "");
		return taskOut;
	}

	/**
	 * Emits nothing unless both host and port properties are non-blank. Userid and password then
	 * come from the database properties and a missing one throws IllegalArgumentException; the
	 * password is turned into clear text and re-encrypted with SecurityHelper before it enters the
	 * code, so the clear value is not written into the SAS code.
	 */
	public static void addSASConnectSignOnCode(List<String> sasCodeLines) throws IllegalArgumentException
	{
		String connectHost = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_host");
		String connectPort = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_port");

		// Convert trimmed empty strings to null.
		connectHost = (connectHost == null) ? null : ((connectHost.trim().length() <= 0) ? null : connectHost.trim());
		connectPort = (connectPort == null) ? null : ((connectPort.trim().length() <= 0) ? null : connectPort.trim());
		if (connectHost == null || connectPort == null)
		{
			logger.debug("No SAS/Connect host or port information, no signon to perform.");
			return;
		}

		String connectUserid = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbuserid");
		String connectPassword = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbpassword");
		// Ensure that the database password is clear text.
		connectPassword = RepositoryHelper.toClear(connectPassword);
		if (connectUserid == null || connectPassword == null)
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noSASConnectParms.fmt.txt", new Object[]{connectHost, connectPort});
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			throw iae;
		}

		// Encrypt password.
		String encodedConnectPassword = SecurityHelper.encryptPassword(connectPassword, false);
		logger.debug("Signing on to SAS/Connect at host '" + connectHost + "' on port=" + connectPort + " using userid '" + connectUserid + "'");
		sasCodeLines.add("%LET CNSVR="+connectHost+";");
		// The remote session is named CNSVR.<port>, with the CNSVR macro variable set just above
		// holding the host name.
		sasCodeLines.add("SIGNON CNSVR."+connectPort+" USER="+connectUserid+" PWD=\""+encodedConnectPassword+"\";");
	}

	/**
	 * Gated on the same two properties as the sign-on code, so SIGNOFF is emitted exactly when a
	 * SIGNON would have been.
	 */
	public static void addSASConnectSignOffCode(List<String> sasCodeLines)
	{
		String connectHost = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_host");
		String connectPort = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_port");

		// Convert trimmed empty strings to null.
		connectHost = (connectHost == null) ? null : ((connectHost.trim().length () <= 0) ? null : connectHost.trim ());
		connectPort = (connectPort == null) ? null : ((connectPort.trim().length() <= 0) ? null : connectPort.trim());
		if (connectHost == null || connectPort == null)
		{
			logger.debug("No SAS/Connect host or port information, no signon to perform.");
			return;
		}

		sasCodeLines.add("SIGNOFF;");
	}

	/**
	 * Gives "LT" plus 0 to 999999, at most eight characters, which fits MAX_LIBNAME_LEN. Names are
	 * random, so two calls can repeat a name; the generated blocks clear each libname right after
	 * use.
	 */
	private static String generateTemporaryLibname()
	{
		String prefix = "LT";
		int randomNumber = _randomLibnameGenerator.nextInt (1000000);
		String out = prefix + Integer.toString (randomNumber);
		logger.trace ("Generated random libname '" + out + "'.");
		return out;
	}

	/**
	 * Generates SAS code that creates CPORT (transport) files, one per folder of SAS data files.
	 * @return The list of transport file paths created or a 0 length list otherwise.
	 */
	public static List<String> getSASCportCode(Set<String> filesToCport, List<String> sasCodeOut) throws IllegalArgumentException
	{
		// Groups the files by folder and emits one PROC CPORT per folder that holds at least one
		// .sas7bdat or .sas7bndx file. The transport file is named after the folder, lower-cased,
		// inside it: /data/Stage/a.sas7bdat and /data/Stage/b.sas7bdat give
		// /data/Stage/stage.cport. Returns the transport paths; a null code list throws only when
		// there are files to handle.
		List<String> cportPathsOut = new ArrayList<String>();
		Map<String,String> cportFoldersToCportFiles = new HashMap<String,String>();

		if (filesToCport == null || filesToCport.size() <= 0)
		{
			logger.debug("Nothing to CPORT, no code added.");
			return cportPathsOut;
		}
		logger.debug("Generating CPORT code for " + Integer.toString(filesToCport.size())+" files.");

		if (sasCodeOut == null)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullSASCodeList.txt");
			IllegalArgumentException e = new IllegalArgumentException (msg);
			logger.error(msg, e);
			throw e;
		}

		// Remove all duplicate folders.
		for (String curPath: filesToCport)
		{
			if (curPath == null)
				continue;
			curPath = IOUtils.normalizePath(curPath);
			String fileName = IOUtils.getStringAfterLastSlash(curPath);
			String fullPathWithoutFilename = IOUtils.getStringBeforeLastSlash(curPath);
			// Once a folder has a transport file, later files in it are only logged, whatever
			// their type.
			if (cportFoldersToCportFiles.containsKey(fullPathWithoutFilename))
			{
				String cportFileName = cportFoldersToCportFiles.get(fullPathWithoutFilename);
				logger.debug("File '" + curPath + "' will be included in CPORT file '" + cportFileName + "'.");
				continue;
			}

			if (fileName == null)
				continue;
			fileName = fileName.toLowerCase();
			// Only data and index files start a transport file; other file types in a folder never
			// cause one on their own.
			if (fileName.endsWith(".sas7bdat") == false && fileName.endsWith(".sas7bndx") == false)
			{
				logger.debug("Excluding file '" + curPath + "' from any CPORT file.");
				continue;
			}

			String cportFileName = IOUtils.getStringAfterLastSlash(fullPathWithoutFilename);
			cportFileName = cportFileName.toLowerCase();
			cportFileName = cportFileName + "." + "cport";
			cportFileName = fullPathWithoutFilename + "/" + cportFileName;
			// Normalize completed name.
			cportFileName = IOUtils.normalizePath(cportFileName);
			cportFoldersToCportFiles.put(fullPathWithoutFilename, cportFileName);
			logger.debug("Creating CPORT filename '" + cportFileName + "' for file '" + curPath + "'.");
		}

		if (cportFoldersToCportFiles.size() <= 0)
		{
			logger.debug("No files found to CPPORT, no code added.");
			return cportPathsOut;
		}

		// Generate CPORT code for each folder.
		for (String folderPath: cportFoldersToCportFiles.keySet())
		{
			String cportFilename = cportFoldersToCportFiles.get(folderPath);
			logger.debug("Generating CPORT code for file '" + cportFilename + "'.");
			String libname = generateTemporaryLibname();
			// CPORT exports every data member of the folder's library with its indexes, not only
			// the files listed.
			sasCodeOut.add("LIBNAME " + libname + " '" + folderPath + "';");
			sasCodeOut.add("PROC CPORT FILE='" + cportFilename + "' LIB=" + libname + " MEMTYPE=DATA INDEX=YES;RUN;");
			sasCodeOut.add("LIBNAME " + libname + " CLEAR;");
			cportPathsOut.add(cportFilename);
		}

		logger.debug("Done generating CPORT code for " + Integer.toString(filesToCport.size())+" files.");
		return cportPathsOut;
	}

	/**
	 * Generates SAS code that restores SAS data files from existing CPORT (transport) files.
	 * @return The CPORT file paths for which import code was generated.
	 */
	public static List<String> getSASCImportCode(Set<String> filesToCImport, List<String> sasCodeOut) throws IllegalArgumentException
	{
		// Emits a CIMPORT per .cport path, matched case-insensitively, restoring into the folder
		// that holds the file through a temporary libname and the TPF fileref, both cleared
		// afterwards; other paths are skipped. Returns the paths handled.
		List<String> cportFiles = new ArrayList<String>();

		if (filesToCImport == null || filesToCImport.size() <= 0)
		{
			logger.debug("Nothing to CIMPORT, no code added.");
			return cportFiles;
		}

		logger.debug("Generating CIMPORT code for " + Integer.toString(filesToCImport.size())+" files.");

		if (sasCodeOut == null)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullSASCodeList.txt");
			IllegalArgumentException e = new IllegalArgumentException (msg);
			logger.error(msg, e);
			throw e;
		}

		// Skip all null or non CPORT files.
		for (String curPath: filesToCImport)
		{
			if (curPath == null)
				continue;
			curPath = IOUtils.normalizePath(curPath);
			String lowercasePath = curPath.toLowerCase();

			if (lowercasePath.endsWith(".cport") == false)
			{
				if (logger.isTraceEnabled())
					logger.trace("Skipping file '" + curPath + "' because it is not a CPORT file.");
				continue;
			}
			logger.debug("Processing CPORT file '" + curPath + "'.");

			String fileName = IOUtils.getStringAfterLastSlash(curPath);
			String fullPathWithoutFilename = IOUtils.getStringBeforeLastSlash(curPath);
			if (fileName == null)
				continue;
			String libname = generateTemporaryLibname();
			// The TPF fileref is reused for every file, which is why it is cleared at the end of
			// each block.
			sasCodeOut.add("LIBNAME " + libname + " '" + fullPathWithoutFilename + "';");
			sasCodeOut.add("FILENAME TPF '" + curPath + "';");
			sasCodeOut.add("PROC CIMPORT LIB=" + libname + " INFILE=TPF;RUN;");
			sasCodeOut.add("FILENAME TPF CLEAR;");
			sasCodeOut.add("LIBNAME " + libname + " CLEAR;");
			cportFiles.add(curPath);
		}

		logger.debug("Done generating CIMPORT code for " + Integer.toString(cportFiles.size()) + " files.");
		return cportFiles;
	}


	/**
	 * Groups runnables by lower-cased executor host name; runnables without an executor or host
	 * name are left out, so their tasks are not killed.
	 */
	private static Map<String,List<MvaTaskRunnable>> getTaskRunnablesByHost(List<MvaTaskRunnable> runnables)
	{
		Map<String,List<MvaTaskRunnable>> hostToRunnable = new HashMap<String,List<MvaTaskRunnable>>();

		for (MvaTaskRunnable curRunnable: runnables)
		{
			if (curRunnable == null)
				continue;
			JobFlowTask theTask = curRunnable.getTask();
			MvaExecutionInterface theExecutor = curRunnable.getTheExecutor();
			if (theExecutor == null)
			{
				logger.debug("No executor for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "'), task will not be killed.");
				continue;
			}
			String hostname = theExecutor.getHostname();
			if (hostname == null)
			{
				logger.debug("No hostname for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "'), task will not be killed.");
				continue;
			}
			hostname = hostname.toLowerCase();
			List<MvaTaskRunnable> hostRunnables = hostToRunnable.get(hostname);
			if (hostRunnables == null)
			{
				hostRunnables = new ArrayList<MvaTaskRunnable>();
				hostToRunnable.put (hostname, hostRunnables);
			}
			hostRunnables.add(curRunnable);
		}
		return hostToRunnable;
	}


	/**
	 * Kills all running tasks for an instance key.
	 */
	public static int killRunningTasks(long instanceKey) throws MvaExecutionException
	{
		// Under the running-task map lock it fetches the instance's tasks, groups them by host and
		// removes them, so no concurrent start can pick them up again. The kill code runs after
		// the lock is released, so the lock is not held while code runs remotely.
		Map<String,List<MvaTaskRunnable>> hostToRunnable = null;
		List<MvaTaskRunnable> runningTasks = null;
		int nKilled = 0;

		// Lock all running tasks to ensure they are not executing, remove from list
		// so they can not be found again or executed.
		Map<Long,Map<Long,MvaTaskRunnable>> mapLock = MvaTaskRunnable.getRunningTaskList();
		synchronized (mapLock)
		{
			runningTasks = MvaTaskRunnable.getRunningTasks(instanceKey, true);
			if (runningTasks == null || runningTasks.size() <= 0)
			{
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.noRunningTasks.fmt.txt", Long.toString(instanceKey));
				logger.info(msg);
				return nKilled;
			}

			// Log number of tasks found for instance.
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.runningTasksToKill.fmt.txt", new Object[]{new Integer(runningTasks.size()), Long.toString(instanceKey)});
			logger.info(msg);

			hostToRunnable = getTaskRunnablesByHost(runningTasks);

			// Remove tasks now to prevent any other concurrent task starts
			// from also retrieving them to start.
			MvaTaskRunnable.removeRunningTasks(instanceKey, runningTasks);
		}

		// Call the helper method that will lookup connection information
		// for each platform we are going to send SAS code to and spawn the
		// kill statements.
		killRunningTasks(hostToRunnable);
		return nKilled;
	}


	/**
	 * Submits kill code for the given tasks, grouped by host name.
	 */
	public static void killRunningTasks(Map<String, List<MvaTaskRunnable>> runnablesByHost)
	{
		// For each host the server index of its first runnable serves all its tasks. Error lines
		// from the kill are logged, not thrown, so one host's failure does not stop the others;
		// codeList is reused and cleared per host.
		List<String> codeList = new ArrayList<String>();

		for (String hostname: runnablesByHost.keySet())
		{
			logger.debug("Killing processes for host '" + hostname + "'.");

			List<MvaTaskRunnable> curRunnables = runnablesByHost.get(hostname);
			if (curRunnables == null || curRunnables.size() <= 0)
			{
				logger.debug("No processed to kill for host '" + hostname + "', host will be skipped.");
				continue;
			}
			// A non-positive index skips the host, as executeCodeInTemporaryWorkspaceSever expects
			// a one-based index.
			int iServer = curRunnables.get(0).getServerIndex();
			if (iServer <= 0)
			{
				logger.debug("Could nto get index for server on host '" + hostname + "', no tasks will be killed.");
				continue;
			}
			codeList.clear();

			// If there are tasks that need to be killed, get kill code and kill them.
			int status = FileOperationCodeMap.getKillRunningTasksCode(curRunnables, codeList);

			// Status 0 means there is nothing to kill and below 0 means no kill code could be
			// built; both skip the host.
			if (status == 0)
			{
				logger.debug("Nothing to kill, skipping host '" + hostname + "'.");
				continue;
			}
			else if (status < 0)
			{
				logger.debug("Could not get kill code, skipping host '" + hostname + "'.");
				continue;
			}

			logger.debug("Killing tasks on host '" + hostname + "'");
			String[] sasCode = codeList.toArray(new String[codeList.size()]);
			String[] errorLines = executeCodeInTemporaryWorkspaceSever(iServer, sasCode);
			if (errorLines != null && errorLines.length > 0)
			{
				String errMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.killErrors.fmt.txt", new Object[]{hostname, Integer.toString(iServer)});
				logger.error(errMsg);
			}
		}
	}



	/**
	 * Opens a platform connection for the one-based server index, runs the code and closes the
	 * connection in finally. A GenericError is logged and gives null; other exceptions propagate
	 * to the caller.
	 */
	private static String[] executeCodeInTemporaryWorkspaceSever(int iServer, String[] theCode)
	{
		String[] errorLines = null;
		if (iServer <= 0)
		{
			logger.debug("Server index must be positive one based index, no code will be executed.");
			return errorLines;
		}

		PersistenceManager.PlatformConnection pfConn = null;
		try
		{
			pfConn = PersistenceManager.getPlatformConnection(iServer);
			errorLines = executeCode(pfConn, theCode);
		}
		catch (GenericError e)
		{
			String errMsg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.error.tempCodeErrorException.fmt.txt",
				Integer.toString(iServer));
			logger.error(errMsg, e);
			return errorLines;
		}
		finally
		{
			PersistenceManager.close(pfConn);
		}
		return errorLines;
	}

	/**
	 * Submits all lines, then flushes up to Integer.MAX_VALUE log lines in one call and returns
	 * only the lines the error expression matches; each line is logged at debug level.
	 */
	private static String[] executeCode(PersistenceManager.PlatformConnection pfConn, String[] theCode) throws GenericError
	{
		String[] errorLines = null;
		IWorkspace ws = pfConn.getWorkspace();

		ILanguageService ls = ws.LanguageService();
		ls.SubmitLines(theCode);

		// Get the log.
		CarriageControlSeqHolder logCarriageControlHldr = new CarriageControlSeqHolder();
		LineTypeSeqHolder logLineTypeHldr = new LineTypeSeqHolder();
		StringSeqHolder logHldr = new StringSeqHolder();
		// One flush with the largest count collects the whole log of the submitted code.
		ls.FlushLogLines(Integer.MAX_VALUE, logCarriageControlHldr,
			logLineTypeHldr, logHldr);
		String[] logLines = logHldr.value;

		if (logger.isDebugEnabled())
		{
			if (logLines == null)
			{
				logger.debug("No log lines returned.");
			}
			else
			{
				for (String curLogLine : logLines)
					if (curLogLine != null)
						logger.debug(curLogLine);
			}
		}

		// Split out lines containing errors.
		errorLines = getLogErrorLines(logLines);
		return errorLines;
	}


	/**
	 * Self-contained source code tasks count as internal; other tasks are judged by their code
	 * path.
	 */
	public static boolean isInternalTask(MvaTask taskIn)
	{
		if (taskIn == null)
		{
			logger.debug("Task is null returning false for is internal task.");
			return false;
		}

		if (taskIn instanceof SelfContainedSourceCode)
		{
			logger.debug("Task with self contained code is internal.");
			return true;
		}

		String sourceCodePath = taskIn.getSasCodePath();
		return isInternalTask(sourceCodePath);
	}

	/**
	 * Exact, case-sensitive comparison of the trimmed path: "irm_node_run_java.sas" matches, while
	 * "/x/irm_node_run_java.sas" or an upper-case name does not.
	 */
	public static boolean isInternalTask(String sourceCodePath)
	{
		if (sourceCodePath == null || sourceCodePath.trim().length() <= 0)
		{
			logger.debug("No internal nodes to check!");
			return false;
		}

		boolean found = false;
		String check = sourceCodePath.trim();

		if (_internalTasks != null && _internalTasks.length > 0)
			for (String curTaskCode: _internalTasks)
				if (curTaskCode.equals(check) == true)
				{
					found = true;
					break;
				}
		logger.debug("Node '" + check + "' is internal node=" + Boolean.toString (found));
		return found;
	}


	/**
	 * Synchronized lazy init; the path is the highest reference FA root plus /source/java/bin,
	 * normalized.
	 */
	private static synchronized String getHighestPlatformFAJavaBinPath(FederatedContent helper)
	{
		if (_highPlatformFABinPath != null)
			return _highPlatformFABinPath;

		// Get the highest platform Federated Area.
		logger.debug("Getting highest platform FA root.");
		String faid = helper.getHighestReferenceFederatedId();
		FederatedAreaRoot root = helper.getFederateAreaRoot(faid);

		// Create the Java bin path under the highest FA root.
		_highPlatformFABinPath = IOUtils.normalizePath(root.getRootPath() + "/source/java/bin");
		return _highPlatformFABinPath;
	}

    /**
     * Emits code that, when the URL file exists, calls PropertyFileReader through the JAVAOBJ pr
     * declared by createExecutionDataSetHeaderCode. The processFile result in rcVar is treated as
     * 1 for a missing file, -1 for a read error and 0 for success; on success getURL and
     * getDescription fill the URL and URLDESC columns and MISSING reports blanks. A missing URL
     * file blanks both columns.
     */
    private static void addURLCheckCode(String indent, List<String> codeList, String rcVar, String urlFilePath, String markerFilePath) {
        String urlVarName = "pr";
        String urlColumnName = "URL";
        String urlDescColumnName = "URLDESC";

        markerFilePath = (markerFilePath == null) ? "" : markerFilePath;

        codeList.add(indent + "/* Checking to see if URL file '" + urlFilePath + "' exists. */");
        // The path goes into single-quoted and double-quoted literals without escaping.
        codeList.add(indent + rcVar + " = FILEEXIST('" + urlFilePath + "');");
        codeList.add(indent + "IF " + rcVar + " = 1 THEN");
        codeList.add(indent + "  DO;");
        codeList.add(indent + "    " + urlVarName + " = _NEW_ JAVAOBJ(\"" + PROPERTY_READER_CLASS_NAME + "\");");
        codeList.add(indent + "    " + urlVarName + ".callStaticIntMethod(\"processFile\", \"" + urlFilePath + "\", \"" + markerFilePath + "\", " + rcVar + ");");
        codeList.add(indent + "    IF " + rcVar + " = 1 THEN");
        codeList.add(indent + "      DO;");
        codeList.add(indent + "        PUT \"WARN: Attempting to read URL File '" + urlFilePath + "' returned did not exist.\";");
        codeList.add(indent + "      END;");
        codeList.add(indent + "    ELSE IF " + rcVar + " = -1 THEN");
        codeList.add(indent + "      DO;");
        codeList.add(indent + "        PUT \"WARN: An error occurred reading file '" + urlFilePath + "', no URL generated.\";");
        codeList.add(indent + "      END;");
        codeList.add(indent + "    ELSE IF " + rcVar + " = 0 THEN");
        codeList.add(indent + "      DO;");
        codeList.add(indent + "        PUT \"NOTE: Found and processed URL file '" + urlFilePath + "'.\";");
        codeList.add(indent + "        " + urlVarName + ".callStaticStringMethod(\"getURL\", " + urlColumnName + ");");
        codeList.add(indent + "        " + rcVar + " = MISSING(" + urlColumnName + ");");
        codeList.add(indent + "        IF " + rcVar + " = 1 THEN");
        codeList.add(indent + "          DO;");
        codeList.add(indent + "            PUT \"WARN: URL file '" + urlFilePath + "' contains no URL.\";");
        codeList.add(indent + "          END;");
        codeList.add(indent + "        " + urlVarName + ".callStaticStringMethod(\"getDescription\", " + urlDescColumnName + ");");
        codeList.add(indent + "        " + rcVar + " = MISSING(" + urlDescColumnName + ");");
        codeList.add(indent + "        IF " + rcVar + " = 1 THEN");
        codeList.add(indent + "          DO;");
        codeList.add(indent + "            PUT \"NOTE: URL file '" + urlFilePath + "' contains no URL description.\";");
        codeList.add(indent + "          END;");
        codeList.add(indent + "      END;");
        codeList.add(indent + "    " + urlVarName + ".delete();");
        codeList.add(indent + "  END;");
        codeList.add(indent + "ELSE");
        codeList.add(indent + "  DO;");
        codeList.add(indent + "    PUT \"NOTE: URL File '" + urlFilePath + "' does not exist.\";");
        codeList.add(indent + "    " + urlColumnName + "=\"\";");
        codeList.add(indent + "    " + urlDescColumnName + "=\"\";");
        codeList.add(indent + "  END;");
    }

    /**
     * Swaps the text after the last dot for "mkr": /inst/mylib/tab.url gives /inst/mylib/tab.mkr.
     * A null from getStringBeforeLastDot gives null.
     */
    private static String buildGenericMarkerFileFile(String filePathIn) {
        String pathOut = IOUtils.getStringBeforeLastDot(filePathIn);

        if (pathOut == null) {
            logger.debug("Returning null gneric marker file path.");

            return null;
        }

        pathOut = IOUtils.normalizePath(pathOut + "." + "mkr");

        logger.debug("Returning generic marker file path '" + pathOut + "'.");

        return pathOut;
    }

    /**
     * Generic outputs get instanceRoot/lib/member.url, all lower case, using the libname as file
     * name when there is no member, and null without an instance root. Collections get
     * path/lib.url. A member gets a .url file beside it: /data/stage/Res.sas7bdat gives
     * /data/stage/res.url. An output with no path or no member gives null.
     */
    private static String buildURLPath(TaskData output, String instanceRootPath) {
        logger.debug("Generating URL path for output ID='" + output.getId() + "' ('" + output.getName() + "').");

        String libname = output.getLibname();
        String member = output.getBaseName();

        if (output.isLibrefValid()) {
            if (instanceRootPath == null) {
                logger.debug("Coult not generate URL path for generic output ID='" + output.getId() + "' ('" + output.getName() + "') "
                        + "because instance root path was null");

                return null;
            } else {
                logger.debug("Generating URL path for generic output ID='" + output.getId() + "' ('" + output.getName() + "')");
            }

            libname = libname.toLowerCase();
            String filename = (member == null) ? libname : member.toLowerCase();

            String genUrlPath = IOUtils.normalizePath(instanceRootPath + "/" + libname + "/" + filename + "." + "url");

            logger.debug("URL for generic output ID='" + output.getId() + "' ('" + output.getName() + "') is '" + genUrlPath + "'.");

            return genUrlPath;
        }

        String outputPath = IOUtils.normalizePath(output.getPath());

        if (outputPath != null && outputPath.trim().length() > 0) {
            if (output.isCollection()) {
                String collUrlPath = IOUtils.normalizePath(outputPath + "/" + libname.toLowerCase() + "." + "url");

                logger.debug("URL for output collection ID='" + output.getId() + "' ('" + output.getName() + "') is '" + collUrlPath + "'.");

                return collUrlPath;
            }

            if (member == null) {
                return null;
            }

            String folderPath = IOUtils.getStringBeforeLastSlash(outputPath);
            String lowerMember = member.toLowerCase();

            String urlPath = IOUtils.normalizePath(folderPath + "/" + lowerMember + "." + "url");

            logger.debug("URL for output ID='" + output.getId() + "' ('" + output.getName() + "') is '" + urlPath + "'.");

            return urlPath;
        }

        return null;
    }

    /**
     * Given the name of a variable that stores the URL, this function will return the name of a variable for the URL description following a pre-defined
     * convention.
     *
     * @param urlMacroName The name of the URL macro varRef.
     * @return The name of the URL description macro varRef.
     */
    public static String getURLDescriptionMacroName(String urlMacroName) {
        if (urlMacroName == null)
            return null;

        String out = urlMacroName + "_D";

        return out;
    }

    /**
     * Builds the upper-case key (LIBNAME[.MEMBER[.EXT]]) used to look up a URL macro name.
     */
    public static String getKeyForURLMacroNameMap(String libname, String member, String ext, boolean isGenericLibref) {
        // Builds the lookup key: libname only gives "LIB"; a generic library gives "LIB.MEMBER"
        // and drops the extension; otherwise "LIB.MEMBER.EXT". An extension without a member is
        // ignored, so ("lib", null, "csv", false) gives "LIB".
        String key = null;

        boolean isCollection = (libname != null && member == null && ext == null);

        if (isCollection) {
            key = libname.toUpperCase();

            logger.debug("Generated URL key for collection libname ='" + libname + "', key='" + key + "'.");

            return key;
        }

        if (isGenericLibref) {
            key = libname.toUpperCase();

            if (member != null) {
                key += "." + member.toUpperCase();
            }

            logger.debug("Generated URL key='" + key + "' for generic library.");

            return key;
        }

        StringBuffer buf = new StringBuffer();
        buf.append(libname.toUpperCase());

        if (member != null) {
            buf.append('.');
            buf.append(member.toUpperCase());

            if (ext != null) {
                buf.append('.');
                buf.append(ext.toUpperCase());
            }
        }

        key = buf.toString();

        logger.debug("Generated URL key='" + key + "'.");

        return key;
    }

    /**
     * Emits one DATA step that, for each folder, creates a java.io.File JAVAOBJ, calls mkdirs when
     * exists returns false, prints the return code and deletes the object. Failures only show in
     * the log, so later code must cope with a missing folder.
     */
    public static void getCreateLibraryFoldersCode(Set<String> foldersToCreate, List<String> codeList) {
        if (foldersToCreate == null || foldersToCreate.size() <= 0) {
            logger.debug("No folders to create, nothing to do.");
            return;
        }

        codeList.add("DATA _NULL_;");
        codeList.add("  LENGTH RC 8;");
        codeList.add("  DECLARE JAVAOBJ f;");

        for (String curFolderPath : foldersToCreate) {
            curFolderPath = IOUtils.normalizePath(curFolderPath);

            if (curFolderPath == null) {
                continue;
            }

            logger.debug("Adding code to create folder '" + curFolderPath + "'.");

            codeList.add("  f = _NEW_ JAVAOBJ(\"java.io.File\", \"" + curFolderPath + "\");");
            // The boolean results come back as numbers, so RC 0 means the folder does not exist.
            codeList.add("  f.callBooleanMethod(\"exists\", RC);");
            codeList.add("  /* Check to see if the file exists */");
            codeList.add("  IF RC = 0 THEN");
            codeList.add("    DO;");
            codeList.add("      PUT \"NOTE: Folder " + curFolderPath + " does not exist, attempting to create folder.\";");
            codeList.add("      f.callBooleanMethod(\"mkdirs\", RC);");
            codeList.add("      PUT \"NOTE: Folder " + curFolderPath + " create return code was: \" RC;");
            codeList.add("    END;");
            codeList.add("  f.delete();");
        }

        codeList.add("RUN;");
    }

    /**
     * Collects the normalized paths of output collections; the Set drops duplicate folders, and
     * outputs without a path are skipped.
     */
    public static Set<String> getOutputCollectionFolders(JobFlowTask taskIn) {
        Set<String> out = new HashSet<String>();

        logger.debug("Getting output collection folders for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");

        Set<TaskData> outputs = taskIn.getOutputData();

        if (outputs != null) {

            for (TaskData curOutput : outputs) {
                if (curOutput == null) {
                    continue;
                }

                if (!curOutput.isCollection()) {
                    logger.debug("Output '" + curOutput.getName() + "' is not a collection, skipping.");

                    continue;
                }

                String folder = IOUtils.normalizePath(curOutput.getPath());

                if (folder == null) {
                    logger.debug("Output '" + curOutput.getName() + "' has no path, skipping.");

                    continue;
                }

                logger.debug("Adding collection output '" + curOutput.getName() + "' to set of folders to create.");

                out.add(folder);
            }
        }

        if (out.size() <= 0) {
            logger.debug("No output collection folders for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
        }

        return out;
    }

    /**
     * Reads connection values from system properties, then opens a repository helper only to learn
     * the default repository name, destroying it in finally; any failure there becomes
     * FederatedAreaImportException before the values are checked. A missing value throws as well.
     * The password is encrypted before it enters the METAPASS option.
     */
    public static void getCodeRegisterFederatedAreaInOMR(String faid, String destPath, List<String> codeList) throws FederatedAreaImportException {
        RepositoryHelper rh = null;

        String omrHost = System.getProperty("com.ralnoro.solutions.risk.irm.mid.omrhost");
        String omrPort = System.getProperty("com.ralnoro.solutions.risk.irm.mid.omrport");
        String omrUserid = System.getProperty("com.ralnoro.solutions.risk.irm.mid.userid");
        String omrPassword = RepositoryHelper.toClear(System.getProperty("com.ralnoro.solutions.risk.irm.mid.password"));

        String foundationRepo = null;

        try {
            rh = SecurityHelper.createRepositoryHelper();
            OMIRepositoryInterface omri = rh.getOMIRepositoryInterface(rh.getSession());

            foundationRepo = omri.getDefaultRepositoryName();
        } catch (Exception e) {
            FederatedAreaImportException fie = new FederatedAreaImportException(e.getMessage(), e);
            logger.error(fie.getMessage(), fie);

            throw fie;
        } finally {
            if (rh != null) {
                rh.destroy();
                rh = null;
            }
        }

        // Each missing value is logged separately at debug level, but a single localized error is
        // thrown for all of them.
        if (omrHost == null || omrPort == null || omrUserid == null || omrPassword == null || foundationRepo == null) {
            if (logger.isDebugEnabled()) {
                if (omrHost == null) {
                    logger.debug("No OMR host value.");
                }

                if (omrPort == null) {
                    logger.debug("No OMR port value.");
                }

                if (omrUserid == null) {
                    logger.debug("No OMR userid value.");
                }

                if (omrPassword == null) {
                    logger.debug("No OMR password value.");
                }

                if (foundationRepo == null) {
                    logger.debug("No OMR Foundation repository value.");
                }
            }

            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToImportFANoOMR.fmt.txt", new Object[] {faid, destPath});

            FederatedAreaImportException ie = new FederatedAreaImportException(msg);

            logger.error(msg, ie);

            throw ie;
        }

        String encryptedPassword = SecurityHelper.encryptPassword(omrPassword, false);

        String faIdProperty = "com.ralnoro.solutions.risk.irm.fa." + faid;

        codeList.add("/* Setup OMR Information */");
        codeList.add("OPTIONS METASERVER=\"" + omrHost + "\";");
        codeList.add("OPTIONS METAPORT=" + omrPort + ";");
        codeList.add("OPTIONS METAPROTOCOL=bridge;");
        codeList.add("OPTIONS METAUSER=\"" + omrUserid + "\";");
        codeList.add("OPTIONS METAPASS=\"" + encryptedPassword + "\";");
        codeList.add("OPTIONS METAREPOSITORY=\"" + foundationRepo + "\";");
        codeList.add("");
        codeList.add("/* Do the search and add */");
        // The generated step finds the named software component, walks its PropertySets one by one
        // until the one named "Application Configuration", then sets the property for this FA to
        // destPath. A missing component or property set stops the step with an ERROR line.
        codeList.add("DATA _NULL_ ;");
        codeList.add("  LENGTH RC 8 RC2 8 N 8 FOUND 8 SWCURI $ 255 APPCFGURI $ 255 NAME $ 200 PROPURI $ 255 ;");
        codeList.add("  /* Find our software component */");
        codeList.add("  SWCURI=\"\";");
        codeList.add("  PROPURI=\"\";");
        codeList.add("  RC = METADATA_GETNOBJ(\"omsobj:SoftwareComponent?@Name='IRM Mid-Tier Server'\",1,SWCURI);");
        codeList.add("  IF RC NE 1 THEN");
        codeList.add("    DO;");
        codeList.add("      PUT \"ERROR: Could not locate Software Component for 'IRM Mid-Tier Server'\";");
        codeList.add("      PUT \"Return code =\" RC;");
        codeList.add("      STOP;");
        codeList.add("    END;");
        codeList.add("  PUT \"NOTE: Software Component URI: \" SWCURI;");
        codeList.add("");
        codeList.add("  N = 1;");
        codeList.add("  RC = 1;");
        codeList.add("  FOUND = 0;");
        codeList.add("");
        codeList.add("  /* Find PropertySet Application Configuration */");
        codeList.add("");
        codeList.add("  DO WHILE(RC > 0);");
        codeList.add("    APPCFGURI=\"\";");
        codeList.add("    NAME=\"\";");
        codeList.add("    RC = METADATA_GETNASN(SWCURI, \"PropertySets\", N, APPCFGURI);");
        codeList.add("    IF RC > 0 THEN");
        codeList.add("      DO ;");
        codeList.add("        RC2 = METADATA_GETATTR(APPCFGURI,\"Name\",NAME);");
        codeList.add("        IF RC2 = 0 THEN");
        codeList.add("          DO ;");
        codeList.add("            IF TRIM(NAME) = \"Application Configuration\" THEN");
        codeList.add("              DO;");
        codeList.add("                RC = -1;");
        codeList.add("                FOUND = 1;");
        codeList.add("              END;");
        codeList.add("          END;");
        codeList.add("      END;");
        codeList.add("    N = N + 1;");
        codeList.add("  END;");
        codeList.add("");
        codeList.add("  IF FOUND NE 1 THEN");
        codeList.add("    DO;");
        codeList.add("      PUT \"ERROR: Could not locate PropertySet for Software Component for 'IRM Mid-Tier Server'\";");
        codeList.add("      STOP;");
        codeList.add("    END;");
        codeList.add("");
        codeList.add("  PUT \"NOTE: Found Property Set URI: \" APPCFGURI ;");
        codeList.add("  /* Set the property */");
        // RC 1 from METADATA_SETPROP is treated as a new property, which then gets the association
        // and the PropertyName attribute; 0 is treated as an update and anything else prints an
        // error.
        codeList.add("  RC = METADATA_SETPROP(APPCFGURI, \"" + faIdProperty + "\", \"" + destPath + "\", PROPURI);");
        codeList.add("  IF RC = 1 THEN");
        codeList.add("    DO;");
        codeList.add("      PUT \"NOTE: Property '" + faIdProperty + "' as added to URI \" APPCFGURI \" with value '" + destPath + "' URI IS \" PROPURI;");
        codeList.add("      RC = METADATA_SETASSN(PROPURI,\"AssociatedPropertySet\",\"APPEND\",APPCFGURI);");
        codeList.add("      IF RC = 0 THEN");
        codeList.add("        DO;");
        codeList.add("          PUT \"NOTE: Added association 'AssociatedPropertySet'\";");
        codeList.add("        END;");
        codeList.add("      ELSE");
        codeList.add("        DO;");
        codeList.add("          PUT \"ERROR: Could not add association 'AssociatedPropertySet', property may not show up in list.\";");
        codeList.add("        END;");
        codeList.add("      /* Adds these two associations that other properties don't have, don't know why does not seem to hurt */");
        codeList.add("      /* \"AssociatedObject\", \"OwningType\" */");
        codeList.add("      RC = METADATA_SETATTR(PROPURI,\"PropertyName\", \"" + faIdProperty + "\");");
        codeList.add("      IF RC = 0 THEN");
        codeList.add("        DO;");
        codeList.add("          PUT \"NOTE: Added attribute 'PropertyName'.\";");
        codeList.add("        END;");
        codeList.add("      ELSE");
        codeList.add("        DO;");
        codeList.add("          PUT \"ERROR: Could not add attribute 'PropertyName', property may not show up in list.\";");
        codeList.add("        END;");
        codeList.add("    END ;");
        codeList.add("  ELSE IF RC = 0 THEN");
        codeList.add("    DO;");
        codeList.add("      PUT \"NOTE: Property '" + faIdProperty + "' as updated for URI \" APPCFGURI \" " + "with value '" + destPath
                + "' URI IS \" PROPURI;");
        codeList.add("    END;");
        codeList.add("  ELSE");
        codeList.add("    DO;");
        codeList.add("      PUT \"ERROR: Property '" + faIdProperty + "' could not be updated for URI \" APPCFGURI;");
        codeList.add("    END;");
        codeList.add("RUN;");
    }

    /**
     * True only for a java.sql.Connection; null and workspace executors give false.
     */
    private static boolean isJDBCConnection(Object targetIn) {
        if (targetIn == null) {
            logger.trace("Check to see if target in is JDBC returning false because the target in is null!");

            return false;
        }

        if (targetIn instanceof Connection) {
            logger.trace("Check to see if target in is JDBC returning true because the target '" + targetIn.toString() + "' is a connection!");

            return true;
        }

        logger.trace("Check to see if target in is JDBC returning false because the target '" + targetIn.toString() + "' is not a connection!");

        return false;
    }

    public static int checkForGenericLibraryURLs(Set<TaskData> outputs, List<String> codeList) {
        int nGenerics = 0;

        return nGenerics;
    }

    /**
     * Keeps a CPUINFO table in the platform landing area in step with totalCores. The step builds
     * code text into IRMCPUCODERUN: a create step when the table is missing, a rewrite keeping
     * only the IRMTOTALCORES row when the first row's CONFIG_VALUE differs, or an empty step.
     * &IRMCPUCODERUN then runs it, and the macro variable is blanked afterwards.
     */
    public static void getIRMSysCpuInfoUpdateCode(int totalCores, String platformRootPath, List<String> codeList) {
        String landingAreaPath = IOUtils.normalizePath(platformRootPath + "/landing_area");
        codeList.add("LIBNAME CPUCHECK \"" + landingAreaPath + "\";");
        codeList.add("DATA _NULL_;");
        codeList.add("  LENGTH ITEXISTS 8 DSID 8 OK 8 VNUM 8 NVAL 8 CVAL $ 100;");
        codeList.add("  ITEXISTS = EXIST('CPUCHECK.CPUINFO');");
        codeList.add("  IF ITEXISTS = 0 THEN");
        codeList.add("    DO;");
        // The create text ends with RUN and no semicolon; the semicolon after &IRMCPUCODERUN
        // completes it.
        codeList.add("      CALL SYMPUTX('IRMCPUCODERUN',");
        codeList.add("                   'DATA CPUCHECK.CPUINFO;LENGTH CONFIG_NAME $ 40 CONFIG_VALUE $ 100 CONFIG_VALUE_DESC $ 200;"
                + "CONFIG_NAME=\"IRMTOTALCORES\";CONFIG_VALUE=\"" + Integer.toString(totalCores) + "\";CONFIG_VALUE_DESC=\"Total Cores "
                + "Known By IRM\";OUTPUT;RUN');");
        codeList.add("    END;");
        codeList.add("  ELSE");
        codeList.add("    DO;");
        codeList.add("      DSID = OPEN('CPUCHECK.CPUINFO');");
        codeList.add("      OK = FETCH(DSID);");
        codeList.add("      VNUM = VARNUM(DSID,'CONFIG_VALUE');");
        codeList.add("      CVAL = TRIM(GETVARC(DSID,VNUM));");
        // Only the first row is fetched and compared, read as a number, so for 16 cores a stored
        // "16" means no change.
        codeList.add("      NVAL = INPUTN(CVAL,'.best',12);");
        codeList.add("      OK = CLOSE(DSID);");
        codeList.add("      IF NVAL ^= " + Integer.toString(totalCores) + " THEN");
        codeList.add("        DO;");
        codeList.add("          CALL SYMPUTX('IRMCPUCODERUN','DATA CPUCHECK.CPUINFO;SET CPUCHECK.CPUINFO(WHERE=(CONFIG_NAME=\"IRMTOTALCORES\"));"
                + "CONFIG_VALUE=\"" + Integer.toString(totalCores) + "\";RUN;');");
        codeList.add("        END;");
        codeList.add("      ELSE");
        codeList.add("        DO;");
        codeList.add("          CALL SYMPUTX('IRMCPUCODERUN','DATA NULL;RUN;');");
        codeList.add("        END;");
        codeList.add("    END;");
        codeList.add("RUN;");
        codeList.add("&IRMCPUCODERUN;");
        codeList.add("LIBNAME CPUCHECK CLEAR;");
        codeList.add("DATA _NULL;");
        codeList.add("  CALL SYMPUTX('IRMCPUCODERUN', ' ');");
        codeList.add("RUN;");
    }

    /**
     * Missing property: default with an info message; unparsable: default with a warning;
     * otherwise the parsed value, with no range check, so zero or negative values pass.
     */
    private static long getLongProperty(String propName, long defaultValue) {
        long out = defaultValue;

        String s = System.getProperty(propName);

        if (s == null) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.nullLongProp.fmt.txt", new Object[] {propName, new Long(
                    defaultValue)});

            logger.info(msg);

            return defaultValue;
        }

        try {
            out = Long.parseLong(s);

            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.usingLongProp.fmt.txt", new Object[] {out, propName});

            logger.info(msg);
        } catch (NumberFormatException e) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidLongProp.fmt.txt", new Object[] {s, propName,
                    new Long(defaultValue)});

            logger.warn(msg);

            out = defaultValue;
        }

        return out;
    }

	/**
	 * Method to get the maximum number of cores to use for non-binding jobs.
	 * This method tests for the system property
	 * "com.ralnoro.solutions.risk.irm.server.maxcores", which if specified with a
	 * valid positive integer is used instead of the passed in default value.
	 * 
	 * @param defaultValue
	 *            The number of cores to use if no valid override is given.
	 * @return The maximum number of cores that can be used by simultaneous non-
	 * binding jobs.
	 */
	public static int getMaximumNumberOfCoresToUseNonBinding(int defaultValue) {
		// For example "16" gives 16, while "0", "-2" or "abc" keep the default with a warning. The
		// property is read on each call.
		int coresOut = defaultValue;

		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.maxcores");

		if (s == null) {
			logger.debug("Maximum number of cores property 'com.ralnoro.solutions.risk.irm.server.maxcores"
					+ "' was not specified, using default maximum number of cores of: "
					+ Integer.toString(defaultValue));
			coresOut = defaultValue;
		} else {
			try {
				int tmp = Integer.parseInt(s);

				if (tmp <= 0) {
					coresOut = defaultValue;
					String msg = ServerLocaleHelper
							.getFormattedMessage("irm.server.warn.maxCoresOverrideInvalid.fmt.txt",
									new Object[] { Integer.toString(tmp),
											new Integer(defaultValue) });
					logger.warn(msg);
				} else {
					coresOut = tmp;
					String msg = ServerLocaleHelper
							.getFormattedMessage("irm.server.info.maxCoresOverride.fmt.txt",
									new Object[] { new Integer(coresOut) });
					logger.info(msg);
				}
			} catch (NumberFormatException e) {
				coresOut = defaultValue;
				String msg = ServerLocaleHelper
						.getFormattedMessage("irm.server.warn.maxCoresOverrideInvalid.fmt.txt",
								new Object[] { s, new Integer(defaultValue) });
				logger.warn(msg);
			}
		}

		return coresOut;
	}

	/**
	 * This method calculates the number of cores to reserve for the mid-tier.
	 * 
	 * @param totalCores
	 *            The total number of cores to use.
	 * @param isLocalInstall
	 *            Whether or not the mid-tier is collocated with SAS.
	 * @return The number of cores to reserve for the mid-tier.
	 */
	public static int getNumberofCoresToReserveForMidTierNonBinding(
			int totalCores, boolean isLocalInstall) {
		// No cores are reserved unless the mid-tier shares the host with SAS. Otherwise the
		// default depends on whether totalCores is at or below the small-system cutoff in
		// TaskConstants.
		int nCoresOut = 0;

		if (isLocalInstall == false) {
			logger.debug("Mid-tier and workspace servers are not collocated, no cores will be reserved for mid-tier.");
			return nCoresOut;
		}

		logger.debug("Mid-tier and workspace servers are collocated, calculating cores to be reserved for mid-tier.");

		// If java options exist to override the default, use them, otherwise
		// use IRM system defaults
		long defaultMidTier = (totalCores <= TaskConstants.SMALL_SYSTEM_CORES_CUTOFF) ? TaskConstants.SMALL_SYSTEM_MIDTIER_DEFAULT
				: TaskConstants.LARGE_SYSTEM_MIDTIER_DEFAULT;
		// The mid cores property can override the default; the long is cast to int without a range
		// check.
		nCoresOut = (int) getLongProperty(
				"com.ralnoro.solutions.risk.irm.server.mid.cores", defaultMidTier);

		logger.debug("Reserving " + Integer.toString(nCoresOut)
				+ " cores for the mid-tier.");

		return nCoresOut;
	}

	/**
	 * Routine to locate the target task containing an input or output data
	 * object matching the specified data key.
	 * 
	 * @param allTasks
	 *            The list of tasks to search through.
	 * @param dataKey
	 *            The key of the data object to match.
	 * @return The task that contains the data, null if not found.
	 */
	private static JobFlowTask findTaskWithDataKey(List<JobFlowTask> allTasks,
			long dataKey) {
		// Inputs are searched before outputs within each task, and the first task in list order
		// holding the key is returned.
		if (allTasks == null || allTasks.size() <= 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("Cannot locate data key=" + Long.toString(dataKey)
						+ " because task list is empty.");
			}

			return null;
		}

		for (JobFlowTask curTask : allTasks) {
			if (curTask == null)
				continue;

			if (logger.isDebugEnabled()) {
				logger.debug("Checking job flow task '" + curTask.getName()
						+ "' for data key=" + Long.toString(dataKey));
			}

			Set<TaskData> inputs = curTask.getInputData();

			if (inputs == null || inputs.size() <= 0) {
				if (logger.isDebugEnabled()) {
					logger.debug("Job flow task '" + curTask.getName()
							+ "' has no inputs.");
				}

				continue;
			}

			for (TaskData curData : inputs) {
				if (curData == null)
					continue;

				if (curData.getKey() == dataKey) {
					if (logger.isDebugEnabled()) {
						logger.debug("Job flow task '" + curTask.getName()
								+ "' input '" + curData.getName()
								+ "' matches view key="
								+ Long.toString(dataKey) + ".");
					}

					return curTask;
				}
			}

			Set<TaskData> outputs = curTask.getOutputData();

			if (outputs == null || outputs.size() <= 0) {
				if (logger.isDebugEnabled()) {
					logger.debug("Job flow task '" + curTask.getName()
							+ "' has no outputs.");
				}
				continue;
			}

			for (TaskData curData : outputs) {
				if (curData == null)
					continue;

				if (curData.getKey() == dataKey) {
					if (logger.isDebugEnabled()) {
						logger.debug("Job flow task '" + curTask.getName()
								+ "' output '" + curData.getName()
								+ "' matches view key="
								+ Long.toString(dataKey) + ".");
					}

					return curTask;
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Could not locate data key="
					+ Long.toString(dataKey) + " in the list of tasks.");
		}

		return null;
	}

	/**
	 * Test whether the given data key is an input
	 * 
	 * @param taskIn
	 *            The task to test.
	 * @param dataKey
	 *            The data key to match.
	 * @return True if the data key is an input of the task, otherwise false.
	 */
	private static boolean isTaskDataInput(JobFlowTask taskIn, long dataKey) {
		// Linear scan of the task's inputs by key; no match gives false.
		Set<TaskData> inputs = taskIn.getInputData();

		if (inputs == null || inputs.size() < 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("Job flow task '" + taskIn.getName()
						+ "' has no inputs.");
			}

			return false;
		}

		for (TaskData curData : inputs) {
			if (curData == null) {
				continue;
			}

			if (curData.getKey() == dataKey) {
				if (logger.isDebugEnabled()) {
					logger.debug("Job flow task '" + taskIn.getName()
							+ "' has input '" + curData.getName()
							+ "' matching data key=" + Long.toString(dataKey)
							+ ".");
				}
				return true;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Job flow task '" + taskIn.getName()
					+ "' did not have input  matching data key="
					+ Long.toString(dataKey) + ".");
		}

		return false;
	}

	/**
	 * Test whether the task contains any views as inputs.
	 * 
	 * @param taskIn
	 *            The task to test.
	 * @return True if the provided task has views as inputs, otherwise false.
	 */
	private static boolean taskHasViewInputs(JobFlowTask taskIn) {
		// A view is an input whose trimmed extension equals sas7bvew, ignoring case; the first one
		// found gives true.
		Set<TaskData> inputs = taskIn.getInputData();

		if (inputs == null || inputs.size() < 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("Job flow task '" + taskIn.getName()
						+ "' has no inputs.");
			}
			return false;
		}
		for (TaskData curData : inputs) {
			if (curData == null) {
				continue;
			}

			String ext = curData.getExtension();

			if (ext == null) {
				continue;
			}

			ext = ext.trim().toLowerCase();

			if (ext.equals("sas7bvew")) {
				if (logger.isDebugEnabled()) {
					logger.debug("Task '" + taskIn.getName()
							+ "' has at least one view as input.");
				}
				return true;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Task '" + taskIn.getName()
					+ "' had no views as input.");
		}
		return false;
	}

	/**
	 * Process a data set and return a set of disctinct data library objects.
	 * 
	 * @param dataIn
	 *            The data to process in to discinct library definitions.
	 * @param libsSoFar
	 *            The map of distinct library names to base libname paths.
	 * @return A list of distinct data libraries.
	 */
	private static List<TaskData> processTaskData(Set<TaskData> dataIn,
			Map<String, Set<String>> libsSoFar) {
		// Keeps data objects whose library location is new for their upper-case libname, recording
		// it in libsSoFar, which is shared across calls. External librefs are compared by raw
		// path, others by folder (the file's folder for non-collections). STAGE.A and STAGE.B in
		// /data/stage keep only the first; a later call passing STAGE at /data/other keeps that
		// one.
		List<TaskData> out = new ArrayList<>();

		if (dataIn == null || dataIn.size() <= 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("No task data to process.");
			}

			return out;
		}

		for (TaskData curData : dataIn) {
			if (curData == null) {
				continue;
			}

			logger.debug("Processing task data '" + curData.getName()
					+ "' for inclusion.");

			String libname = curData.getLibname();

			if (libname == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("Skipping task data '" + curData.getName()
							+ "' because library is null.");
				}
				continue;
			}

			libname = libname.trim().toUpperCase();

			Set<String> paths = libsSoFar.get(libname);

			if (paths == null) {
				paths = new HashSet<>();
				libsSoFar.put(libname, paths);
			}

			// External librefs have no usable folder, so their raw path text is the identity.
			if (curData.isLibrefValid()) {
				String rawPath = curData.getRawPath();
				if (!paths.contains(rawPath)) {
					if (logger.isDebugEnabled()) {
						logger.debug("Path '" + rawPath
								+ "' is new for library '" + libname + "'");
					}
					paths.add(rawPath);
					out.add(curData);
				}
			} else {
				// Non-collections are reduced to their folder, because the folder is what a
				// LIBNAME assigns.
				String libPath = IOUtils.normalizePath(curData.getPath());
				if (!curData.isCollection()) {
					libPath = IOUtils.getStringBeforeLastSlash(libPath);
				}
				if (paths.contains(libPath)) {
					continue;
				} else {
					paths.add(libPath);
					out.add(curData);
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug(" A total of " + Integer.toString(out.size())
					+ " libraries were processed.");
		}

		return out;
	}

	/**
	 * Simple routine to return all data for inclusion in a list. Takes the libname
	 * and original path into account, if it is unique to the libname, it is
	 * included in the output list, otherwise it is not included.
	 * 
	 * @param taskIn
	 *            The task to process.
	 * @param pathsSoFar
	 *            The map of libnames to original paths that have already been seen
	 *            for the given task.
	 * @param doInputs
	 *            If true, inputs are considered, otherwise only outputs are
	 *            considered.
	 * @return List of all data that is unique/discinct, based on the original path
	 *         and libname to be included in the task as input data.
	 */
	private static List<TaskData> includeTaskData(JobFlowTask taskIn,
			Map<String, Set<String>> pathsSoFar, boolean doInputs) {
		// Non-MvaTask tasks are only logged; their data is still processed.
		if (logger.isDebugEnabled()) {
			logger.debug("Checking if task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName()
					+ "') should be included as dependent task doInputs="
					+ Boolean.toString(doInputs) + ".");
		}

		if (!(taskIn instanceof MvaTask)) {
			logger.debug("Task ID='" + taskIn.getId() + "' ('"
					+ taskIn.getName()
					+ "') is not an instance of MvaTask, no inputs will be added.");
		}

		Set<TaskData> data = (doInputs) ? taskIn.getInputData() : taskIn
				.getOutputData();

		List<TaskData> dataToBeAdded = processTaskData(data, pathsSoFar);

		int count = (dataToBeAdded == null) ? 0 : dataToBeAdded.size();

		if (logger.isDebugEnabled()) {
			logger.debug("Processing task data for task ID='" + taskIn.getId()
					+ "' ('" + taskIn.getName() + "') returned "
					+ Integer.toString(count) + " task data.");
		}

		return dataToBeAdded;
	}

	/**
	 * This method adds the data objects of the dependent tasks to the given
	 * task as inputs.
	 * 
	 * @param theTaskToUpdate
	 *            The task to update.
	 * @param taskDependencies
	 *            The list of tasks that are dependent for this task.
	 * @throws IllegalArgumentException
	 *             If "theTaskToUpdate" argument is null; taskDependencies can
	 *             be null.
	 * @return The number of data objects added to the task.
	 */
	public static int addRequiredDataOjectsToTask(
			JobFlowTask theTaskToUpdate, List<JobFlowTask> taskDependencies)
			throws IllegalArgumentException {
		// The target's own inputs and outputs are passed through includeTaskData first only to
		// fill libsToPaths, so locations it already uses are not added again. Then each
		// dependency's inputs and outputs, except partitioned ones, become inputs of the target,
		// and each added object's hash code is recorded with addAdditionalInput, which
		// validateSASDataSets and checkRankOnAllData use to skip them. Returns the number added.
		if (theTaskToUpdate != null && logger.isDebugEnabled()) {
			logger.debug("Finding dependent data objects for task ID='"
					+ theTaskToUpdate.getId() + "' ('"
					+ theTaskToUpdate.getName() + "')");
		}

		if (theTaskToUpdate == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("Task to update is null!");
			}
			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.invalidInstantiateViewArgs.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		if (!(theTaskToUpdate instanceof MvaTask)) {
			logger.debug("The task ID='" + theTaskToUpdate.getId() + "' ('"
					+ theTaskToUpdate.getName()
					+ "') is not an intsance of MvaTask, no inputs will be added.");
			return 0;
		}

		if (taskDependencies == null || taskDependencies.size() <= 0) {
			logger.debug("The list of dependent tasks is null or empty, nothing will be updated.");
			return 0;
		}

		int nAdded = 0;

		/**
		 * Get the list of libnames inside this task itself, since they are already
		 * being used in this task, we don't want to duplicate a libname that already
		 * exists!
		 */

		Map<String, Set<String>> libsToPaths = new HashMap<>();

		// These two results are discarded; the calls matter for filling libsToPaths.
		List<TaskData> inputsToAdd = includeTaskData(theTaskToUpdate,
				libsToPaths, true);
		List<TaskData> outputsToAdd = includeTaskData(theTaskToUpdate,
				libsToPaths, false);

		for (JobFlowTask curTask : taskDependencies) {
			inputsToAdd = includeTaskData(curTask, libsToPaths, true);

			int count = (inputsToAdd == null) ? 0 : inputsToAdd.size();

			if (logger.isDebugEnabled()) {
				logger.debug("Task ID='"
						+ curTask.getId() + "' ('" + curTask.getName()
						+ "') contributed " + Integer.toString(count)
						+ " inputs to ask ID='" + theTaskToUpdate.getId()
						+ "' ('" + theTaskToUpdate.getName()
						+ "').");
			}

			for (int i = 0; i < count; i++) {
				TaskData curData = inputsToAdd.get(i);

				// Partitioned data is left out, as its per-partition libraries are handled
				// elsewhere.
				if (curData.isPartition()) {
					logger.debug("Partitioned input data '" + curData.getName()
							+ "' is partitioned and will not be added.");
					continue;
				}

				// The hash is recorded before the data is added so the added input can be
				// recognized later by isAddedInput.
				int hashCode = curData.hashCode();
				((MvaTask) theTaskToUpdate).addAdditionalInput(hashCode);
				theTaskToUpdate.addInputData(inputsToAdd
						.get(i));
				nAdded++;
			}

			outputsToAdd = includeTaskData(curTask, libsToPaths, false);

			count = (outputsToAdd == null) ? 0 : outputsToAdd.size();

			if (logger.isDebugEnabled()) {
				logger.debug("Task ID='"
						+ curTask.getId() + "' ('" + curTask.getName()
						+ "') contributed " + Integer.toString(count)
						+ " outputs to ask ID='" + theTaskToUpdate.getId()
						+ "' ('" + theTaskToUpdate.getName()
						+ "') as inputs.");
			}

			for (int i = 0; i < count; i++) {
				TaskData curData = outputsToAdd.get(i);

				if (curData.isPartition()) {
					logger.debug("Partitioned output data '" + curData.getName()
							+ "' is partitioned and will not be added.");
					continue;
				}
				
				int hashCode = curData.hashCode();
				((MvaTask) theTaskToUpdate).addAdditionalInput(hashCode);
				theTaskToUpdate.addInputData(outputsToAdd
						.get(i));
				nAdded++;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("A total of " + Integer.toString(nAdded)
					+ " dependent data objects were added to task ID='"
					+ theTaskToUpdate.getId() + "' ('"
					+ theTaskToUpdate.getName() + "')");
		}

		return nAdded;
	}

	/**
	 * Builds a collection task data object for a library of an FA, or returns
	 * null if the library path cannot be used as is.
	 */
	private static TaskData getTaskDataFromLibrary(String libnameIn,
			String faId, Libname libnameObj, String faRootPathIn) {
		// External librefs become collection task data carrying the libref. Other libraries need a
		// raw path without the dynamic markers %bd or %cs, otherwise null is returned; with one, a
		// collection without libref is built. Both kinds get the upper-cased libname and copies of
		// the raw and resolved paths.
		TaskData out = null;

		String uppercaseLibname = libnameIn.toUpperCase();
		String rawPath = libnameObj.getRawPath();
		String path = libnameObj.getPath();

		boolean external = libnameObj.isLibref();
		if (external) {
			logger.debug("Library '" + libnameIn + "' is external.");

			out = new TaskData("From Raw Path " + libnameIn);
			out.setFederatedAreaId(faId);
			out.setLibname(uppercaseLibname);
			out.setCollection(true);
			out.setLibref(libnameObj.getLibref());
			out.setRawPath(rawPath);
			out.setPath(path);

			return out;
		}

		if (rawPath == null) {
			logger.debug("Raw path is null for library '" + libnameIn
					+ "' cannot verify library.");
			return null;
		}

		// A path with a dynamic parameter is not resolved here, so null is
		// returned for it.

		int idx = rawPath.indexOf("%bd");
		// Each marker is looked for anywhere in the raw path, so a single occurrence is enough to
		// skip the library.
		if (idx >= 0) {
			logger.debug("Path '" + path
					+ "' contains dynamic '"
					+ "%bd" + "', library '"
					+ libnameIn + "' returning null.");
			return null;
		}

		idx = rawPath.indexOf("%cs");
		if (idx >= 0) {
			logger.debug("Path '" + path
					+ "' contains dynamic '"
					+ "%cs" + "', library '"
					+ libnameIn + "' returning null.");
			return null;
		}

		logger.debug("Library '" + libnameIn + "' is standard library.");

		out = new TaskData("From Raw Path " + libnameIn);
		out.setFederatedAreaId(faId);
		out.setLibname(uppercaseLibname);
		out.setCollection(true);
		out.setLibref(null);
		out.setRawPath(rawPath);
		out.setPath(path);

		return out;
	}

	/**
	 * Method to fill-in the code needed to instantiate a view that happens to
	 * reside in an FA, or perhaps more correctly, NOT in a flow.
	 * 
	 * @param service
	 *            The file service to read the FA from.
	 * @param viewNodeIn
	 *            The node data.
	 * @param taskToUpdate
	 *            The task (flow) to update.
	 * @throws IllegalArgumentException
	 *             If an argument is invalid or the FA cannot be found.
	 */
	public static void setupViewInFAInstantiation(FileService service,
			NodeData viewNodeIn, JobFlowTask taskToUpdate)
			throws IllegalArgumentException {
		// Adds one collection input per usable library in the config area of the view's federated
		// area; libraries that give null are skipped and an FA without libraries adds nothing.
		// Missing arguments or an unknown FA ID throw IllegalArgumentException.
		logger.debug("Getting view instantiation code for view in a FA.");

		if (viewNodeIn == null || viewNodeIn.getFederatedAreaId() == null
				|| taskToUpdate == null) {
			if (logger.isDebugEnabled()) {
				if (viewNodeIn == null) {
					logger.debug("Input view node data is null!");
				}
				if (viewNodeIn != null && viewNodeIn.getFederatedAreaId() == null) {
					logger.debug("Input view node data FA Id is null!");
				}
				if (taskToUpdate == null) {
					logger.debug("Task to update is null!");
				}
			}

			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.invalidInstantiateViewArgs.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Getting view instantiation code for input view '"
					+ viewNodeIn.getName() + "'.");
		}

		String viewFaId = viewNodeIn.getFederatedAreaId();
		FederatedArea fa = service.getFederatedArea(viewFaId);

		if (fa == null) {
			String msg = ServerLocaleHelper
					.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt",
							viewFaId);
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		// The remote root path is read but does not change the task data built below.
		String faRootPath = IOUtils.normalizePath(fa.getRemoteRootPath());
		ConfigArea cfgArea = fa.getConfigArea();
		Map<String, Libname> libnames = (cfgArea == null) ? null : cfgArea
				.getLibnames();
		if (cfgArea == null || libnames == null || libnames.size() <= 0) {
			logger.debug("No library mappings for FA Id='" + viewFaId
					+ "', no libraries will be added.");
			return;
		}

		for (String curLibnameKey : libnames.keySet()) {
			if (curLibnameKey == null) {
				continue;
			}
			logger.debug("Processing library '" + curLibnameKey + "'");

			Libname curLibname = libnames.get(curLibnameKey);

			if (curLibname == null) {
				logger.debug("No libname for library '" + curLibnameKey
						+ "', skipping.");
				continue;
			}

			TaskData newInput = getTaskDataFromLibrary(curLibnameKey, viewFaId,
					curLibname, faRootPath);
			if (newInput == null) {
				logger.debug("Could not resolve full path, skipping libname '"
						+ curLibnameKey + "'.");
				continue;
			}

			logger.debug("Adding new input for libname '" + curLibnameKey
					+ "'.");
			taskToUpdate.addInputData(newInput);
		}

		return;
	}

	/**
	 * Method to fill-in the code needed to instantiate a view.
	 * 
	 * @param instanceIn
	 *            The running instance of the flow.
	 * @param viewNodeIn
	 *            The node data.
	 * @param taskToUpdate
	 *            The task (flow) to update.
	 * @throws IllegalArgumentException
	 *             If an argument is null or the instance has no tasks.
	 * @throws IllegalStateException
	 *             If no task of the instance holds the view.
	 */
	public static void setupViewForInstantiation(JobFlowInstance instanceIn,
			NodeData viewNodeIn, JobFlowTask taskToUpdate)
			throws IllegalArgumentException, IllegalStateException {
		// Finds the task holding the view's key and adds data objects from the instance's tasks to
		// taskToUpdate through addRequiredDataOjectsToTask. An instance without tasks throws
		// IllegalArgumentException, and a key found in no task throws IllegalStateException.
		logger.debug("Getting view instantiation code for view in a flow.");

		if (instanceIn == null || viewNodeIn == null || taskToUpdate == null) {
			if (logger.isDebugEnabled()) {
				if (instanceIn == null) {
					logger.debug("Instance is null!");
				}
				if (viewNodeIn == null) {
					logger.debug("View node is null!");
				}
				if (taskToUpdate == null) {
					logger.debug("task to update is null!");
				}
			}

			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.invalidInstantiateViewArgs.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		long viewNodeKey = viewNodeIn.getKey();

		if (logger.isDebugEnabled()) {
			logger.debug("Getting view instantiation code for instance key="
					+ Long.toString(instanceIn.getKey())
					+ " and view node key=" + Long.toString(viewNodeKey));
		}

		JobFlowTask theTask = null;

		List<JobFlowTask> allTasks = instanceIn.getAllTasks();
		if (allTasks != null && allTasks.size() > 0) {
			// Inputs are searched before outputs, so a view that is both read and written is found
			// through its first task in list order.
			theTask = findTaskWithDataKey(allTasks, viewNodeKey);

			if (theTask == null) {
				String msg = ServerLocaleHelper
						.getFormattedMessage("irm.server.error.noTaskInstantiateView.fmt.txt",
								new Object[] { instanceIn.getName(),
										viewNodeIn.getName() });
				IllegalStateException ise = new IllegalStateException(msg);
				logger.error(msg, ise);
				throw ise;
			}

			// Both tests look at the task that holds the view, not at taskToUpdate.
			boolean isInput = isTaskDataInput(theTask, viewNodeKey);
			boolean hasViewsAsInputs = taskHasViewInputs(theTask);

			// When the view is that task's output and the task reads no views, only that task's
			// data is added; otherwise the data of every task of the instance is added.
			if (!isInput && !hasViewsAsInputs) {
				if (logger.isDebugEnabled()) {
					logger.debug("Job flow task '" + theTask.getName()
							+ "' is an output view with no views as input.");
				}
				List<JobFlowTask> oneTask = new ArrayList<>();
				oneTask.add(theTask);
				addRequiredDataOjectsToTask(taskToUpdate, oneTask);
			} else {
				addRequiredDataOjectsToTask(taskToUpdate, allTasks);
			}

			return;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Instance with key="
					+ Long.toString(instanceIn.getKey()) + " has no tasks!");
		}
		String msg = ServerLocaleHelper
				.getMessage("irm.server.error.invalidInstantiateViewArgs.txt");
		IllegalArgumentException iae = new IllegalArgumentException(msg);
		logger.error(msg, iae);
		throw iae;
	}

	/**
	 * Simple logging routine to log a set of string lines created by a SAS log.
	 * 
	 * @param logLines
	 *            The log info to be logged.
	 */
	private static void listLogLines(String[] logLines) {
		// Writes every non-null line at error level only when debug and trace are both off; with
		// either on it returns at once. getLogErrorLines and checkLogForErrors call it after
		// errors are found.
		boolean debugIsOn = (logger.isDebugEnabled() || logger.isTraceEnabled());

		if (debugIsOn) {
			logger.debug("Debug is enabled, error lines already logged.");
			return;
		}

		if (logLines == null || logLines.length <= 0) {
			logger.debug("No error lines to log.");
			return;
		}

		for (String curLogLine : logLines) {
			if (curLogLine == null) {
				continue;
			}

			logger.error(curLogLine);
		}

		return;
	}
}
