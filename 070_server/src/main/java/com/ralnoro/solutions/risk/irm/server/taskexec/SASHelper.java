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

public class SASHelper {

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

    private static final String TEMPORARY_URL_DESC_MACRO_SUFFIX = "_D";

    private static String _highPlatformFABinPath = null;

    private static final String PROPERTY_READER_CLASS_NAME = PropertyFileReader.class.getName();

    /**
     * Property for whether GLOBAL.SYSTEM_OPTION is a macro variable data set; only read in development mode.
     */
    private static final String GLOBAL_SYSTEM_OPTION_IS_MVAR_PROP = "com.ralnoro.solutions.risk.irm.server.globalsystemoptsismvar";

    private static Boolean _globalSystemOptionIsMvar = null;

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

    private static final String DEFAULT_INFO_LEVEL_SAS_OPTS = "";

    /**
     * The property for the DEBUG level SAS logging code.
     */
    private static final String LOGGING_DEBUG_LEVEL_SAS_OPTS_PROP = "com.ralnoro.solutions.risk.irm.server.sas.debug";

    /**
     * These are the SAS options used at DEBUG level when the debug property is not set.
     */
    private static final String DEFAULT_DEBUG_LEVEL_SAS_OPTS = "MPRINT MLOGIC SYMBOLGEN";

    private static final ConcurrentHashMap<String,String> mapPropToValue = new ConcurrentHashMap<String,String>();

    private enum SAS_LOGGING_OPTS {DEBUG_ENABLE, DEBUG_DISABLE, INFO_ENABLE, INFO_DISABLE}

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

    private static final String PRE_EXEC_SAS_CODE_PROP = "com.ralnoro.solutions.risk.irm.server.preexecsascode";
    private static final String POST_EXEC_SAS_CODE_PROP = "com.ralnoro.solutions.risk.irm.server.postexecsascode";

    private static final String JVM_FAILURE_STRINGS_PROP = "com.ralnoro.solutions.risk.irm.server.jvmfailuretext";
    private static final String JVM_FAILURE_STRINGS_SEP_PROP = "com.ralnoro.solutions.risk.irm.server.jvmfailuretextsep";
    private static final String MVA_LOG_ERROR_SCAN_PROP = "com.ralnoro.solutions.risk.irm.server.mvalogscan";

    private static final String SCAN_AND_THROW_EXCEPTION_VALUE = "scan";
    private static final String SCAN_AND_LOG_VALUE = "log";
    private static final String DO_NOT_SCAN_LOG_VALUE = "noscan";

    private static final int SCAN_AND_THROW_EXCEPTION = 0;
    private static final int SCAN_AND_LOG = 1;
    private static final int DO_NOT_SCAN_LOG = 2;


    private static Map<String,Integer> _scanToValueMap = null;

    private static Integer _logScanValue = null;

    /**
     * The text values that indicate a JVM failure in a returned message.
     */
    private static String[] _jvmErrorTextValues = null;

    private static Object _jvmErrorTextReadLock = new Object();

    private static String _secureLibErrorStart = null;

    private static String _lockedMemErrorStart = null;

    private static String _secureLibErrorOther = null;

    private static String cleanWorkMsg = null;


    private static String[] _internalTasks = {"irm_node_calc_checksum.sas", "irm_node_run_java.sas",
        "irm_node_run_py.sas", "irm_node_export_to_excel.sas", "irm_node_filter_data_entities.sas", "irm_node_find_same.sas",
        "irm_node_import_from_excel.sas","irm_node_upload_data.sas", "updatecpuinfo.sas" };


    private static String _irmHelpPath = null;
    private static Object _irmHelpPathLock = new Object();

    private static String[] _setupCode;
    private static String[] _macroResetCode;
    private static final String[] _procAppendExecutionCode;
    private static String _macroSubFolder;
    private static String[] _luaResetCode;
    private static String _luaSubFolder;


    static
    {
        // This setup code saves the original SASAUTOS path in IRMSAVEORGSASAUTOS. On Windows it is
        // taken from PATHNAME, and elsewhere from GETOPTION. It then records the host, job id and
        // paths in WORK.WSINFO, and finally clears the WORK.SASMAC1 macro catalog.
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

        // The empty deleteme macro is defined just before WORK.SASMAC1 is killed, so the catalog
        // exists when PROC CATALOG runs.
        final String[] macroResets =
            {"OPTIONS OBS=MAX NOSYNTAXCHECK MAUTOSOURCE MRECALL;",
             "%MACRO deleteme();",
             "%MEND;",
             "PROC CATALOG CATALOG=WORK.SASMAC1 KILL FORCE ; RUN ; QUIT ;"};

        _macroResetCode = macroResets;

        // The append must run before the delete, so that WORK.IRMEXECSTATUSTMP is merged into
        // WORK.IRMEXECSTATUS before it is removed.
        final String[] procMoveCode =
            {"PROC APPEND BASE=WORK.IRMEXECSTATUS DATA=WORK.IRMEXECSTATUSTMP;RUN;",
             "PROC DATASETS NOLIST LIBRARY=WORK;DELETE IRMEXECSTATUSTMP;QUIT;"};

        _procAppendExecutionCode = procMoveCode;


        _macroSubFolder = "/source/sas/ucmacros";

        // Each fileref is cleared only when FILEREF reports that it is assigned (a return code of
        // 0 or less), which avoids FILENAME errors for filerefs that were never set.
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

        // These entries map the mvalogscan property values "scan", "log" and "noscan" to the scan
        // modes 0, 1 and 2.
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
        // Only the exact tokens listed are recognized, ignoring case. Something like "1" or "on"
        // keeps the default value.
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
     * The result is cached after the first call, so later changes to either system property have
     * no effect for the life of the class. Outside development mode the answer is always false,
     * whatever the property says.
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

        // In development mode the value defaults to true when the property is missing or not
        // recognized.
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
        // The path is checked first because it is what gets returned on a match. Note that
        // getLibname and getBaseName are called without null checks, so both must be non-null
        // here.
        if (curData == null ||
            curData.getPath() == null)
        {
            logger.debug("Task data is null cannot check if is a macro variable data set in a PFA.");
            return null;
        }

        String libname = curData.getLibname().toUpperCase();
        String member = curData.getBaseName().toUpperCase();
        // The key is upper-cased and trimmed so that it can be compared with each configured input
        // such as "LIB.MEMBER"; the comparison below also ignores case, so "global.system_option"
        // and "GLOBAL.SYSTEM_OPTION" match.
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


        // The lookup uses the federated area of the user who created the job flow instance, not
        // the user running it.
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

        Set<String> faMvars = ca.getConfigInputs();

        // A null or empty set of config inputs means no match, and the method falls through to
        // return null.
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
                    // On a match, the returned path is the task data's own normalized path, not a
                    // value read from the config area; the config inputs only decide whether the
                    // data set counts as a macro variable load.
                    dataPath = IOUtils.normalizePath(curData.getPath());
                    logger.debug("Found macro variable '"+key+"' in user fa "+userid+"' returning '"+dataPath+"' for is a macro variable data set.");
                    break;
                }
            }

            // This returns null when the set is non-empty but no entry equals the key, so callers
            // can go on to the next kind of check.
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
        String out = null;
        String libname = dataIn.getLibname();
        String member = dataIn.getBaseName();

        // Without both a libname and a member there is no LIB.MEMBER key to look up, so the object
        // cannot be a macro variable data set.
        if (libname == null ||
            member == null)
        {
            // This builds a partial name for the log only; for example, a libname "A" with no
            // member logs as "A".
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
            // The special case applies only when the libname is GLOBAL and the member is
            // SYSTEM_OPTION, and only when the development-mode property makes it hold.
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

        // This is the last check; a null file here means the data object is not treated as a macro
        // variable data set at all.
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
     * This accepts either an MvaExecutionInterface or a JDBC Connection. For a Connection it
     * returns null rather than throwing, so callers must check for null before using the
     * interface. A null argument, or any other type, throws IllegalArgumentException with a
     * localized message naming the task.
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
     * This is the mirror of getExecutionInterface. It returns the Connection, returns null for an
     * MvaExecutionInterface, and throws for null or any other type.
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
     * This returns an empty array rather than null for a null or empty vector, so callers can
     * always iterate the result.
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
     * This does nothing when either argument is null or the array is empty; otherwise it appends
     * the lines in array order.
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
     * This returns the libname of the task data, or null when the task data is null. It throws
     * IllegalArgumentException when the libname fails isValidLibname, and it does so in both
     * branches, so member-like and folder-like data are held to the same rule.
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
     * A libname is valid only when it is non-null, at most MAX_LIBNAME_LEN (8) characters long,
     * and contains no space character. For example, "MYLIB" passes, "MYLIBRARY" (9 characters)
     * fails, and "MY LIB" fails. Only the space character is tested here, not tabs.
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
     * The result is computed once and cached; the localized info message is logged only on that
     * first computation. Values that are not recognized, or a missing property, fall back to
     * DEFAULT_CAPTURE_LOG_LINES (true).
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

}
