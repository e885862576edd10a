package com.ralnoro.solutions.risk.irm.server.task;

/**
 * Centralized list of constants, macro variables, table column names used for common SAS execution code snippets
 * 
 *
 */
public class TaskConstants {
	
	//
	// Data,resource extensions
	//
	
	public static final String SAS_DATASET_EXT = "sas7bdat";
	public static final String SAS_INDEX_EXT = "sas7bndx";
	public static final String SAS_VIEW_EXT = "sas7bvew";
	public static final String SAS_CODE_EXT = "sas";
	public static final String SAS_CPORT_EXT = "cport";
	//
	// Excel workbook extensions
	//
	public static final String EXCEL_EXT_LATER = "xlsx";
	/**
	 * Older Excel workbook extension, used next to EXCEL_EXT_LATER.
	 */
	public static final String EXCEL_EXT_EARLIER = "xls";
	public static final String XBRL_EXT = "xbrl";
	public static final String CSV_EXT = "csv";
	public static final String XML_EXT = "xml";
	
	public static final String URL_EXT = "url";
	
	public static final String GENERIC_MARKER_EXT = "mkr";

	public static final String SCA_EXT = "sca";
	public static final String JSON_EXT = "json"; 
	//-----------------------------------------------------------------------------------
	// Configuration properties
	//-----------------------------------------------------------------------------------
	
	/** Number of IO cores to use */
	public static final String NUM_IO_CORES_PROP = "com.ralnoro.solutions.risk.irm.server.io.cores";
	/** Number of Mid-Tier cores to use */
	public static final String NUM_MIDTIER_CORES_PROP = "com.ralnoro.solutions.risk.irm.server.mid.cores";
	/** Value to compare for selecting how to start the Mid-Tier processing */
	public static int SMALL_SYSTEM_CORES_CUTOFF = 32;
	//-----------------------------------------------------------------------------------
	// SAS output macro variables from proc execution
	//-----------------------------------------------------------------------------------
	//
	// Using this macro with the return code from a MVA such as proc SGPLOT produces useful output
	//  in the log file.
	//
	public static final String SII_RETURN_CODE_MACRO = "SIIRC";
	//
	// Result data set from our program that is read back in
	//
	public static final String IRM_EXEC_RESULT_DATASSET = "WORK.IRMEXECSTATUS";
		
	/**
	 * Same table as IRM_EXEC_RESULT_DATASSET_ONLY_TEMP, written with the WORK library.
	 */
	public static final String IRM_EXEC_RESULT_DATASSET_TEMP = "WORK.IRMEXECSTATUSTMP";
	public static final String IRM_EXEC_RESULT_DATASSET_ONLY_TEMP = "IRMEXECSTATUSTMP";
	
	public static final String IRM_EXEC_LIBNAME_COLUMN = "LIBNAME";
	public static final String IRM_EXEC_BASENAME_COLUMN = "BASENAME";
	public static final String IRM_EXEC_EXTENSION_COLUMN = "EXT";

	public static final String IRM_EXEC_URL_COLUMN = "URL";
	public static final String IRM_EXEC_URL_DESCRIPTION_COLUMN = "URLDESC";

	public static final String IRM_EXEC_RETURN_CODE_COLUMN = "IRMRC";
	public static final String IRM_EXEC_COUNT_COLUMN = "IRMNOBS";
	
	public static final String IRM_EXEC_ABORT_NAME_COLUMN = "EXEC_ABORT";
	/**
	 * These columns are filled from the launcher's exception class name and message.
	 */
	public static final String IRM_EXEC_EXCEPTION_NAME_COLUMN = "EXCEP_NAME";
	public static final String IRM_EXEC_EXCEPTION_MSG_COLUMN = "EXCEP_MSG";

	public static final String IRM_EXEC_MACRO_NAME_COLUMN = "MACRO_NAME";
	public static final String IRM_EXEC_MACRO_VALUE_COLUMN = "MACRO_VALUE";
	
	/**
	 * Name of the JavaObject variable used in generated code that fetches URLs.
	 */
	public static final String IRM_EXEC_URL_JAVAOBJ_VARIABLE = "pr";
	/**
	 * Macro that receives the federated area id found for a Java class
	 */
	public static final String IRM_CLASS_FIND_FA_ID_MACRO = "CLS_FA_ID";

	//-----------------------------------------------------------------------------------
	// SAS code macro variables used to do something specific for IRM
	//-----------------------------------------------------------------------------------
	
	public static final String IRM_INSTANCE_ROOT_PATH_MACRO = "IRM_INSTANCE_FOLDER_ROOT";

	/**
	 * Column type codes, where 0 means integer and 1 means string.
	 */
	public static final int COLUMN_TYPE_INT = 0;
	public static final int COLUMN_TYPE_STRING = 1;
	
	
	/**
	 * Execution states. Negative values mean not finished or unknown, 0 means success and 1 means
	 * failure.
	 */
	public static final int RESULT_MVA_UNKNOWN = -2;
	public static final int RESULT_MVA_RUNNING = -1;
	public static final int RESULT_MVA_SUCCESS = 0;
	public static final int RESULT_MVA_FAILED = 1;
	
	//--------------------------------------------------------------------------------------------------------------
	// Formatable log location related constants
	//--------------------------------------------------------------------------------------------------------------
	
	public static final String IRM_SAVE_SASAUTOS_MACRO = "IRMSAVEORGSASAUTOS";
	
	//
	// The supplied substring before <PATH>-
	//
	public static final String LA_SUB_STRING = "%la";
	public static final String FA_SUB_STRING = "%fa";
	public static final String PA_SUB_STRING = "%pa";

	//--------------------------------------------------------------------------------------------------------------
	// Ticket related constants
	//--------------------------------------------------------------------------------------------------------------
	
	public static final String IRM_TGT_DATA_PROPERTY = "irm_tgt";
	
	public static final String IRM_TGT_EXPIRE_WITH_TASK = "expire_with_task";
	public static final String IRM_TGT_EXPIRE_WITH_TICKET = "expire_with_ticket";

	public static final String IRM_TGT_TASK_MACRO = "IRM_TASK_TGT";

	public static final String IRM_MIDTIER_HOST_MACRO = "IRM_MIDTIER_HOST";

	public static final String IRM_MIDTIER_PORT_MACRO = "IRM_MIDTIER_PORT";
	//--------------------------------------------------------------------------------------------------------------
	// Automatic refresh of Stored Process results in MVA
	//--------------------------------------------------------------------------------------------------------------
	
	//
	// Used to coerce the Stored Process URL to not send back the URL that was used to invoke
	//   but instead the User-Agent: header request that it was invoked with
	//  This only makes sense for Stored Processes that recursively invoke other Stored Processes
	//   in that the MVA executor would like to the initiating browser's host when contacting
	//   deeper Stored Processes
	//
	public static final String IRM_FIX_DOMAIN_PROP = "com.ralnoro.solutions.risk.irm.server.fixdomain";
	
	/**
	 * Choices for how the domain is handled in a ticket when the fix-domain property applies.
	 */
	public static final String IRM_TGT_SWAP_DOMAIN = "tgt_domain_swap";
	public static final String IRM_TGT_REMOVE_DOMAIN = "tgt_domain_remove";
	public static final String IRM_TGT_LEAVE_DOMAIN = "tgt_domain_leave";
	//--------------------------------------------------------------------------------------------------------------
	// Running Java code at IO level
	//--------------------------------------------------------------------------------------------------------------
	
	//
	// This property (when "true") causes the server to directly run Java code in the
	//   parent Java MVA process without starting a shared Java sub-process
	//
	public static final String RUN_JAVA_IN_MVA_PROP = "com.ralnoro.solutions.risk.irm.server.runjavainmva";
	//--------------------------------------------------------------------------------------------------------------
	// Property for using %INCLUDE
	//--------------------------------------------------------------------------------------------------------------
	
	public static final String USE_PERCENT_INLCUDE_PROP = "com.ralnoro.solutions.risk.irm.server.usepercentinclude";
	//--------------------------------------------------------------------------------------------------------------
	// Factory property for pluggable task schedulers
	//--------------------------------------------------------------------------------------------------------------
	
	public static final String TASK_SCHEDULER_CLASS_PROP = "com.ralnoro.solutions.risk.irm.server.taskschedulerclass";
	public static final String DEFAULT_TASK_SCHEDULER_CLASS = "com.ralnoro.solutions.risk.irm.server.scheduler.BestLocalityTaskScheduler";
	//--------------------------------------------------------------------------------------------------------------
	// Server property to fully turn off data object pooling
	//--------------------------------------------------------------------------------------------------------------
	public static final String DATA_OBJECT_POOLING_DISABLE_PROP = "com.ralnoro.solutions.risk.irm.server.dataobjectpoolingdisabled";

	//--------------------------------------------------------------------------------------------------------------
	// Support for retrying failed tasks
	//--------------------------------------------------------------------------------------------------------------
	public static final String TASK_RETRY_ON_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.retryon";
	/**
	 * The values rise from none to all, and 3 covers both the JVM case and the MVA case.
	 */
	public static final int RETRY_NONE = 0;
	public static final int RETRY_JVM_ONLY = 1;
	public static final int RETRY_MVA_ONLY = 2;
	public static final int RETRY_ALL = 3;

	//--------------------------------------------------------------------------------------------------------------
	// Support for CAS proc export and proc import from the mid-tier
	//--------------------------------------------------------------------------------------------------------------
	public static final String TASK_CAS_CONNECT_HOST_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_host";
	public static final String TASK_CAS_CONNECT_PORT_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_port";
	
	public static final String TASK_CAS_HOST_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.cashost";
	public static final String TASK_CAS_PORT_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.casport";
	public static final String TASK_CAS_USER_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.casuser";
	public static final String TASK_CAS_POOL_PATH_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.caspool";

	public static final String CASLIB_PREFIX = "ICL";
	public static final String CAS_SYNC_TIME_IN_SECONDS_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.syncperiod";
	
	public static final String CAS_SIGNON_ONCE_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.cas.signononce";
	//--------------------------------------------------------------------------------------------------------------
	// Support for base data set engine references as new data set caslib libname/member references
	//--------------------------------------------------------------------------------------------------------------
	public static final String CASLIB_LIBRARY_TOKEN_PREFIX = "@IRMCASLIB_LIBNAME_";	
	public static final String CASLIB_MEMBER_TOKEN_PREFIX = "@IRMCASLIB_MEMBER_";
	/**
	 * Engine names treated as base data set engines. The array is public and can be changed, even
	 * though the reference is final.
	 */
	public static final String [] _baseEngines = { "BASE", "V9" };
	
	//--------------------------------------------------------------------------------------------------------------
	// Parameters and variables for invoking IRM SAS side nodes
	//--------------------------------------------------------------------------------------------------------------
	
	public static final String CHECKSUM_SAS_CODE = "irm_node_calc_checksum.sas";
	
	public static final String SAS_NODE_FOR_JAVA = "irm_node_run_java.sas";
	public static final String SAS_NODE_FOR_PYTHON = "irm_node_run_py.sas";
	
	public static final String EXPORT_TO_EXCEL_SAS_CODE = "irm_node_export_to_excel.sas";
	
	public static final String FILTER_BY_ENTITYLIST_SAS_CODE = "irm_node_filter_data_entities.sas";
	
	public static final String FIND_SAME_SAS_CODE = "irm_node_find_same.sas";
	
	public static final String IMPORT_FROM_EXCEL_SAS_CODE = "irm_node_import_from_excel.sas";
	
	public static final String UPLOAD_SASADATASET_SAS_CODE = "irm_node_upload_data.sas";
	
	//--------------------------------------------------------------------------------------------------------------
	// Support running SAS code analysis for all SAS nodes on the SAS server before executing them
	//--------------------------------------------------------------------------------------------------------------
	public static final String RUN_SCA_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.runnodeanalysis";
	/**
	 * Per-area setting key built as RUN_SCA_PROP plus ".fa".
	 */
	public static final String SCA_FA_BASE_PROP = RUN_SCA_PROP + ".fa";
	
	/**
	 * Numeric levels run from off at -1 up to error at 2, with each one matching a string value
	 * below.
	 */
	public static final int SCA_LEVEL_WARN = 1;
	public static final int SCA_LEVEL_ERROR = 2;
	public static final int SCA_LEVEL_INFO = 0;
	public static final int SCA_LEVEL_OFF = -1;

	public static final String SCA_LEVEL_WARN_VALUE = "warn";
	public static final String SCA_LEVEL_ERROR_VALUE = "error";
	public static final String SCA_LEVEL_INFO_VALUE = "info";
	/**
	 * The string "false" means off. "true" is listed separately from the named levels.
	 */
	public static final String SCA_LEVEL_OFF_VALUE = "false";
	public static final String SCA_LEVEL_ON_VALUE = "true";

	/**
	 * Not final. These defaults are chosen by comparing against SMALL_SYSTEM_CORES_CUTOFF.
	 */
	public static int SMALL_SYSTEM_MIDTIER_DEFAULT = 2;
	public static int LARGE_SYSTEM_MIDTIER_DEFAULT = 4;
	
	public static final String IRM_TOTAL_CORES_MACRO = "IRMTOTALCORES";
	
}
