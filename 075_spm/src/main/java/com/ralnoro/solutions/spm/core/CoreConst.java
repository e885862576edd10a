/*
 * Collects the string and number constants shared across the core module: configuration item and
 * section names, message patterns, JDBC driver and URL templates, period-type names with their
 * order, frequency and code patterns, event names and action names. The private constructor
 * prevents instances, so callers reach members only through the class name. Every field except
 * ODCS_HIER_IMPL is a static final primitive or String set from a constant expression. The
 * compiler therefore copies each value into every class that reads it, so after a change all users
 * must be recompiled or they keep the old value.
 */
package com.ralnoro.solutions.spm.core;

/**
 * Constants specific to the Core module and not dependent on any other 
 * modules.
 */
public final class CoreConst {

	private CoreConst() { }

	public static final String TEXT = "text";

	public static final String FIELD_ACTOR_ID = "ActorID";

	public static final String FIELD_NEW_OBJECT_ID = "@NewID";
	
	// elementdesc is a column name in assoc query results
	public static final String ELEMENT_DESC = "elementdesc";
	/**
	 * This is the text of an enabled flag. Since it is compared as a string, "true" or " 1" would
	 * not equal it.
	 */
	public static final String CONFIG_TRUE = "1";
	public static final String CONFIG_FILE_NAME = "app.cfg";
	public static final String CONFIG_APP_OBJECT_ITEM_NAME = "AppObject";
	public static final String CONFIG_CONC_SVC_OBJECT_ITEM_NAME = "ConcSvcObject";
	public static final String CONFIG_SERIALIZER_OBJECT_ITEM_NAME = "Serializer";
	public static final String CONFIG_ATTR_CLASS_NAME = "ClassName";
	public static final String CONFIG_ATTR_ASSY_NAME = "AssemblyName";
	public static final String CONFIG_LOGGING_SECTION_NAME = "Logging";
	public static final String CONFIG_CONC_SVC_SECTION_NAME = "ConcreteService";
	public static final String CONFIG_LOG_FILENAME_TAG = "LogFileName";
	public static final String CONFIG_DEFAULT_LOG_SWITCH_NAME = "DefaultLogSwitch";
	public static final String CONFIG_DEFAULT_LOG_SWITCH_DESCR = "Default log switch for apps.";
	public static final String CONFIG_ASYNCH_Q_HOST_MACHINE_NAME = "AsynchQHostMachineName";
	public static final String CONFIG_ASYNCH_Q_NAME = "AsynchQName";
	public static final String CONFIG_ASYNCH_Q_IS_PRIVATE_NAME = "AsynchQIsPrivate";
	public static final String CONFIG_SRC_ASYNCH_Q_HOST_MACHINE_NAME = "SourceAsynchQHostMachine";
	public static final String CONFIG_SRC_ASYNCH_Q_NAME = "SourceAsynchQName";	
	public static final String CONFIG_SRC_ASYNCH_Q_IS_PRIVATE_NAME = "SourceAsynchQIsPrivate";
	public static final String CONFIG_DB_CONN_STR_ITEM_NAME = "DBConnStr";
	public static final String CONFIG_STATE_DB_CONN_STR_ITEM_NAME = "StateDBConnStr";
	public static final String CONFIG_SPM_SCORECARDPATH_DELIM = "TrendView.ScorecardPathDelim";
	public static final String CONFIG_AUDIT_MODEL = "Audit.Model";
	public static final String CONFIG_AUDIT_USAGE = "Audit.Usage";
	public static final String CONFIG_AUDIT_VALUES = "Audit.Values";
	public static final String CONFIG_AUDIT_PERMISSION = "Audit.Permission";
	public static final String CONFIG_AUDIT_ELEMENTCOLUMN = "Audit.ElementColumn";
	public static final String CONFIG_AUDIT_ELEMENT = "Audit.Element";
	public static final String CONFIG_AUDIT_SCORECARD = "Audit.Scorecard";
	public static final String CONFIG_AUDIT_TEMPLATE = "Audit.Template";
	/**
	 * Each default lists column names joined by dots. This one holds four names, ElementTypeId
	 * through ToPeriodId, and splitting on "." recovers them.
	 */
	public static final String AUDIT_ELEMENT_DEFAULT_COLS = "ElementTypeId.PeriodType.FromPeriodId.ToPeriodId";
	public static final String AUDIT_ELEMENTCOLUMN_DEFAULT_COLS = "ElementId.ColumnId.PeriodId";
	public static final String AUDIT_SCORECARD_DEFAULT_COLS = "ProjectId.ParentId";	
	public static final String AUDIT_TEMPLATE_DEFAULT_COLS = "ImageRoot.DefaultCultureId.SecurityOwnerId.SecurityUseType";
	public static final String SECURITY_USER_EVERYONE = "Everyone";
	public static final String SECURITY_USER_SYSTEM = "System";

	
	/**
	 * These patterns follow java.text.MessageFormat syntax, where {0} is the first argument. The
	 * two leading CR LF pairs end any open line and leave one blank line before the header.
	 */
	public static final String TEST_RUN_HEADER = "\r\n\r\nTest Suite Run, {0}";
	public static final String TEST_SUITE_HEADER = "\tTest Suite \"{0}\":";
	public static final String TEST_PASSED = "\t\tTest #{0}: PASSED";
	/**
	 * With arguments 3 and "timeout", this yields two tabs and then "Test #3: FAILED. Error
	 * message = timeout.". A numeric argument such as 1234 is grouped as "1,234" in English
	 * locales.
	 */
	public static final String TEST_FAILED = "\t\tTest #{0}: FAILED. Error message = {1}.";
	public static final String TEST_SUITE_FAILED = "\t\tUnexpected error. Unable to run test suite. Error message = {0}.";
	/**
	 * The arguments "Foo" and "bar" give "Foo.bar".
	 */
	public static final String FMT_CLASSNAME_METHOD = "{0}.{1}";
	/**
	 * The text states milliseconds, so the second argument must be in that unit. MessageFormat
	 * groups digits, so 1500 prints as "1,500 milliseconds".
	 */
	public static final String FMT_LOG_DURATION = "{0}: duration = {1} milliseconds.";

	public static final String TEST_SVC_MAIN = "TEST_MAIN";		// constant for 'actorId' to be used with tests

	public static final int ID_FIELD_MIN_VALUE = 1;
	/**
	 * This sits below ID_FIELD_MIN_VALUE, so 0 can mark an unset id without clashing with any id
	 * in the valid range.
	 */
	public static final int ID_FIELD_NO_VALUE = 0;

	/**
	 * 36 is the canonical text length of a GUID: 32 hex digits in groups of 8-4-4-4-12, joined by
	 * four HYPHEN characters.
	 */
	public static final int ID_GUID_LENGTH = 36;
	public static final char HYPHEN = '-';

	public static final String DOT = ".";
	/**
	 * The arguments "P" and "a=b" give "provider=P;a=b". The second argument is appended
	 * unchanged, so any further clauses go inside it, separated by ";".
	 */
	public static final String DB_CONN_STR_FORMAT = "provider={0};{1}";
	public static final int NT_SVC_ASYNCH_LOG_SLEEP_INTERVAL = 1000;
	public static final int NT_SVC_INSTALL_WAIT_INTERVAL = 10000;
	public static final int NT_SVC_START_WAIT_INTERVAL = 20000;
	/**
	 * This is always CR LF, whatever System.lineSeparator() returns on the host.
	 */
	public static final String NEWLINE = "\r\n";
	public static final int DEFAULT_COMMAND_TIMEOUT = 6000;
	public static final String DB_CONN_STR_CLAUSE_DELIM_CHAR = ";";
	public static final String DB_CONN_STR_TAG_PROVIDER = "Provider=";
	public static final String DB_CONN_STR_CLAUSE_OLEDB_PROVIDER = "Provider=SqlOleDb";

	public static final String DB_JDBC_ODBC_BRIDGE = "sun.jdbc.odbc.JdbcOdbcDriver";
	/**
	 * {0} takes the ODBC data source name, so "Sales" gives "jdbc:odbc:Sales".
	 */
	public static final String DB_JDBC_ODBC_BRIDGE_URL = "jdbc:odbc:{0}";
	public static final String DB_JDBC_CONNECTION_URL = "jdbc:{0}://{1}:{2,number,#########}";
	public static final String DB_JDBC_SAS_SHARENET_DRIVER = "com.ralnoro.net.sharenet.ShareNetDriver";
	public static final String DB_JDBC_SAS_SHARENET_SUBPROTOCOL = "sharenet";
	public static final String DB_JDBC_DRIVER_CLASSNAME_KEY = "driverClassName"; // this is the tag used in app.cfg
	public static final String DB_JDBC_SUBPROTOCOL_KEY = "subProtocol";
	public static final String DB_JDBC_SERVER_NAME_KEY = "serverName";
	public static final String DB_JDBC_PORT_NUMBER_KEY = "portNumber";
	public static final String DB_SAS_SHARE_USER_NAME_KEY = "shareUser";
	public static final String DB_SAS_SHARE_PASSWORD_KEY = "sharePassword";
	public static final String DB_SAS_LIBREFS_KEY = "librefs";

	/**
	 * With 1 as the lowest port value, 0 and all negatives fall outside the range.
	 */
	public static final int PORT_MIN_VALUE = 1;

	/**
	 * This is the key for System.getProperty, which returns "/" on Unix-like hosts and "\" on
	 * Windows.
	 */
	public static final String SYSPROP_FILE_SEPARATOR = "file.separator";

	public static final String SESSION_CONTEXT_APP_NAME = "spm_core";
	/**
	 * The method name is held as text, so the compiler will not flag a renamed getInstance method
	 * in code that looks it up by this string.
	 */
	public static final String FACTORY_GET_INSTANCE_METHOD = "getInstance";	
	/**
	 * Pattern letters are case-sensitive: MM is the month, while mm is minutes.
	 */
	public static final String FORMAT_DATETIME = "yyyy-MM-dd hh:mm:ss";

	/**
	 * This is the standard JNDI name under which a Java EE container exposes the UserTransaction.
	 */
	public static final String J2EE_JNDI_TRANS_NAME = "java:comp/UserTransaction";		/* J2EE server */

	public static final String PERIOD_TYPE_ALLYEARS = "AllYears";
	public static final String PERIOD_TYPE_HALFYEAR = "HalfYear";
	public static final String PERIOD_TYPE_MONTH = "Month";
	public static final String PERIOD_TYPE_QUARTERYEAR = "QuarterYear";
	/**
	 * Unlike the three named week variants, PERIOD_TYPE_WEEK has no matching _ORDER, _FREQ or
	 * _CODE constant below.
	 */
	public static final String PERIOD_TYPE_WEEK = "Week";
	public static final String PERIOD_TYPE_WEEK_ISO8601 = "WeekISO";
	public static final String PERIOD_TYPE_WEEK_SUNDAY = "WeekSun";
	public static final String PERIOD_TYPE_WEEK_MONDAY = "WeekMon";
	public static final String PERIOD_TYPE_DAY = "Day";
	public static final String PERIOD_TYPE_YEAR = "Year";
	public static final String PERIOD_TYPE_USER_DEFINED_1 = "UserDef1";
	public static final String PERIOD_TYPE_USER_DEFINED_2 = "UserDef2";
	public static final String PERIOD_TYPE_USER_DEFINED_3 = "UserDef3";
	public static final String PERIOD_TYPE_USER_DEFINED_4 = "UserDef4";
	public static final String PERIOD_TYPE_USER_DEFINED_5 = "UserDef5";
	public static final String PERIOD_TYPE_USER_DEFINED_6 = "UserDef6";
	/**
	 * This count is not derived from the names above. It equals PERIOD_TYPE_TOTAL_COUNT, so both
	 * must be changed together.
	 */
	public static final int PERIOD_TYPE_COUNT = 15;

	/**
	 * Order values do not follow declaration order; Year is 1 yet is declared last. They run from
	 * 0 to 14 without gaps, matching PERIOD_TYPE_TOTAL_COUNT of 15, so each fits one slot of an
	 * array of that size.
	 */
	public static final int PERIOD_TYPE_ALLYEARS_ORDER = 0;
	public static final int PERIOD_TYPE_YEAR_ORDER = 1;
	public static final int PERIOD_TYPE_HALFYEAR_ORDER = 2;
	public static final int PERIOD_TYPE_MONTH_ORDER = 3;
	public static final int PERIOD_TYPE_QUARTERYEAR_ORDER = 4;
	public static final int PERIOD_TYPE_WEEK_ISO8601_ORDER = 5;
	public static final int PERIOD_TYPE_WEEK_SUNDAY_ORDER = 6;
	public static final int PERIOD_TYPE_WEEK_MONDAY_ORDER = 7;
	public static final int PERIOD_TYPE_DAY_ORDER = 8;
	public static final int PERIOD_TYPE_USER_DEFINED_1_ORDER = 9;
	public static final int PERIOD_TYPE_USER_DEFINED_2_ORDER = 10;
	public static final int PERIOD_TYPE_USER_DEFINED_3_ORDER = 11;
	public static final int PERIOD_TYPE_USER_DEFINED_4_ORDER = 12;
	public static final int PERIOD_TYPE_USER_DEFINED_5_ORDER = 13;
	public static final int PERIOD_TYPE_USER_DEFINED_6_ORDER = 14;
	public static final int PERIOD_TYPE_TOTAL_COUNT = 15;	

	// these are used as part of applying a time implementation
	
	public static final String PERIOD_TYPE_NA = "-";

	/**
	 * Frequencies are periods per year written as text, e.g. "4" for quarters. Week and day give
	 * two values split by "/", because their count differs between years. The user-defined types
	 * have no frequency here.
	 */
	public static final String PERIOD_TYPE_ALLYEARS_FREQ = "-";
	public static final String PERIOD_TYPE_HALFYEAR_FREQ = "2";
	public static final String PERIOD_TYPE_MONTH_FREQ = "12";
	public static final String PERIOD_TYPE_QUARTERYEAR_FREQ = "4";
	public static final String PERIOD_TYPE_WEEK_ISO8601_FREQ = "52/53";
	public static final String PERIOD_TYPE_WEEK_SUNDAY_FREQ = "52/53";
	public static final String PERIOD_TYPE_WEEK_MONDAY_FREQ = "52/53";
	public static final String PERIOD_TYPE_DAY_FREQ = "365/366";
	public static final String PERIOD_TYPE_YEAR_FREQ = "1";

	/**
	 * This is the only code without a placeholder, so it is the same fixed text for every year.
	 * The braced letters in the other codes are not MessageFormat arguments: MessageFormat throws
	 * IllegalArgumentException on such a pattern, so they need their own substitution.
	 */
	public static final String PERIOD_TYPE_ALLYEARS_CODE = "MULTIYR";
	public static final String PERIOD_TYPE_HALFYEAR_CODE = "{Y}_H{N}";
	public static final String PERIOD_TYPE_MONTH_CODE = "{Y}_{bb}";
	public static final String PERIOD_TYPE_QUARTERYEAR_CODE = "{Y}_Q{N}";
	public static final String PERIOD_TYPE_WEEK_ISO8601_CODE = "{Y}WKISO{NN}";
	public static final String PERIOD_TYPE_WEEK_SUNDAY_CODE = "{Y}WKSUN{NN}";
	public static final String PERIOD_TYPE_WEEK_MONDAY_CODE = "{Y}WKMON{NN}";
	public static final String PERIOD_TYPE_DAY_CODE = "{Y}Day{NNN}";
	public static final String PERIOD_TYPE_YEAR_CODE = "{Y}_YEAR";
	public static final String PERIOD_TYPE_USER_DEFINED_1_CODE = "{Y}UD1{NNN}";
	public static final String PERIOD_TYPE_USER_DEFINED_2_CODE = "{Y}UD2{NNN}";
	public static final String PERIOD_TYPE_USER_DEFINED_3_CODE = "{Y}UD3{NNN}";
	public static final String PERIOD_TYPE_USER_DEFINED_4_CODE = "{Y}UD4{NNN}";
	public static final String PERIOD_TYPE_USER_DEFINED_5_CODE = "{Y}UD5{NNN}";
	public static final String PERIOD_TYPE_USER_DEFINED_6_CODE = "{Y}UD6{NNN}";

	// Constants used to implement hash codes
	public static final int HASHCODE_RESULT_SEED = 17;
	public static final int HASHCODE_RESULT_MULTIPLIER = 37;

	public static final String DEFAULT_LOGGING_CONTEXT = "com.ralnoro.solutions.spm.core";

	/**
	 * This is written as a literal rather than built from SPM_COMPONENT_NOVERSION and
	 * SPM_COMPONENT_VERSION. A version change must edit it as well, to keep it equal to the name,
	 * a space and the version.
	 */
	public static final String SPM_COMPONENT = "Strategy Mgmt 5.3"; 
	public static final String SPM_COMPONENT_NOVERSION = "Strategy Mgmt"; 
	public static final String SPM_COMPONENT_VERSION = "5.3";

	public static final String SPM_USERS_GROUP = "Strategy Management Users";

	// Must be updated with the right setting in the app.cfg file
	public static final String SPM_PROVIDER_TRUSTED_URLS = "SPMProvider.Midtier.trusted.URLs";

	// Must be updated with the right setting in the app.cfg file
	public static final String SPM_PROVIDER_TRUSTED_DOMAIN = "SPMProvider.Midtier.trusted.domain";

	// Configuration keys for the information map export stored process
	public static final String SPM_WORKSPACE_SERVER_NAME="IMapExport.WorkspaceServerName";
	public static final String SPM_DEFAULT_WORKSPACE_SERVER_NAME="Default.WorkspaceServerName";
	public static final String SPM_SP_DIRECTORY_NAME="IMapExport.StoredProcessDirectory";
	public static final String SPM_IMAP_SP_MACRO_NAME="IMapExport.IMapMacroName";
	public static final String SPM_IMAP_SP_NUM_COLS="IMapExport.IMapNumCols";
	public static final String SPM_IMAP_SP_CHAR_COLS="IMapExport.IMapCharCols";
	public static final String SPM_IMAP_SP_TABLE_NAME="IMapExport.IMapTableName";
	public static final String SPM_IMAP_SP_TABLE_LOC="IMapExport.IMapTableLoc";
	public static final String SPM_IMAP_SP_NUM_COLLEN="IMapExport.IMapNColLen";
	public static final String SPM_IMAP_SP_CHAR_COLLEN="IMapExport.IMapCColLen";
	public static final String SPM_IMAP_SP_LIBRARY="IMapExport.IMapLibrary";
	public static final String SPM_XPORT_IMAP_SPDIR="SPM Stored Processes";
	
	public static final String SPM_FORMULA_COMPILE_ATSTARTUP="StM.Formula.Compile.AtStartup";
	public static final String SPM_CURR_PREFIX = "_CURR_";
	
	public static final String PORTAL_SOFTWARECOMPONENT_PROPERTY = "PortalSoftwareComponentName";
	
	public static final String CUSTOM_CONTENT_IMAGES_DIR = "CustomContent.ImagesDir";
	
	public static final String SPM_ODCS_ENABLED = "ODCS.Enabled";
	
	public static int ODCS_HIER_IMPL = 1;
	
	/**
	 * -1 lies below ID_FIELD_MIN_VALUE and differs from ID_FIELD_NO_VALUE, so it stays distinct
	 * from ids in the range starting at 1 and from the unset value 0.
	 */
	public static final int STM_TIME_IMPL_HIEARARCHY_ID = -1;
	public static final String STM_TIME_IMPL_HIEARCHY_CODE = "Stm_Time_Hierarchy";
	public static final int STM_TIME_DIMENSIONS_TYPE_ID = 9;
	public static final String STM_TIME_DIMENSIONS_TYPE_CODE = "TIME";
	
	
	public static final String GENERAL_FORMAT_TYPE = "General";
	
	
	public static final String CURRENCY_FORMAT_TYPE = "Currency";
	
	public static final String DATE_FORMAT_TYPE = "Date";
	
	
	public static final String NUMBER_FORMAT_TYPE = "Number";
	
	public static final String PERCENTAGE_FORMAT_TYPE = "Percentage";
	
	public static final String GUID = "guid";
	
	public static final String LOCAL_APP_PROPERTIES = "sas_solutions_LocalAppProperties";
	
	public static final String TYPE = "type";
	
	public static final String SAS_ROOT = "SAS.";
	
	public static final String SOLUTIONS_EVENTS = 
		SAS_ROOT + "Solutions";
	
	/**
	 * ROOT ends in a dot, so names built on it need none: CONTENT_UPDATED comes out as
	 * SOLUTIONS_EVENTS followed by ".ContentUpdated".
	 */
	public static final String ROOT = 
		SOLUTIONS_EVENTS + ".";
	
	public static final String DATA =
		"Data" +  ".";
	
	/**
	 * ROOT plus DATA gives SOLUTIONS_EVENTS followed by ".Data.". This name therefore ends in
	 * ".Data.DataChanged", one level deeper than CONTENT_UPDATED and CONTENT_DELETED.
	 */
	public static final String DATA_CHANGED = 
		ROOT + DATA + "DataChanged";

	public static final String CONTENT_UPDATED =
		ROOT + "ContentUpdated";
	
	public static final String CONTENT_DELETED =
		ROOT + "ContentDeleted";
	
	/**
	 * No two action names differ only by case, so equals and equalsIgnoreCase tell them apart
	 * equally well.
	 */
	public static final String ACTION_NAME_CREATE = "Create";
	
	public static final String ACTION_NAME_UPDATE = "Update";
	
	public static final String ACTION_NAME_DELETE = "Delete";
	
	public static final String ACTION_NAME_SUBMIT = "Submit";
	
	public static final String ACTION_NAME_RESTATE = "Restate";
	
	public static final String ACTION_NAME_REJECT = "Reject";
	
	public static final String ACTION_NAME_APPROVE = "Approve";
	
	public static final String ACTION_NAME_PRINT = "Print";
	
	public static final String ACTION_NAME_LOGIN = "Login";
	
	public static final String ACTION_NAME_LOGOUT = "Logout";
	
	public static final String ACTION_NAME_PUBLISH = "Publish";
	
	public static final String ACTION_NAME_LOCK = "Lock";
	
	public static final String ACTION_NAME_UNLOCK = "Unlock";
	
	public static final String ACTION_NAME_OPEN = "Open";
	
	public static final String ACTION_NAME_CLOSE = "Close";
	
	public static final String ACTION_NAME_UNAPPROVE = "Unapprove";
	
	public static final String ACTION_NAME_COPY = "Copy";
	
	public static final String ACTION_NAME_POST = "Post";
	
	public static final String ACTION_NAME_IMPORT = "Import";
	
	public static final String ACTION_NAME_EXPORT = "Export";

	public static final String ACTION_NAME_SEED = "Seed";
	
	public static final String ACTION_NAME_RECALL = "Recall";
	
	public static final String ACTION_NAME_PUSH = "Push";
	
	public static final String ACTION_NAME_ACCEPT = "Accept";
	
	public static final String ACTION_NAME_COMPLETE = "Complete";
	
	public static final String ACTION_NAME_REACTIVATE = "Reactivate";
	
    public static final String ACTION_NAME_RESET = "Reset";

    public static final String ACTION_NAME_ADD_COMMENT = "AddComment";
    
    public static final String ACTION_NAME_PUSH_TO_ALL = "PushToAll";
    
}
