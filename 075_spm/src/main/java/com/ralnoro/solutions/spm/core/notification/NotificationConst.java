/*
 * Holds the string constants shared by the notification code: event names, XML element and
 * attribute names for value-change and threshold messages, positional format patterns, and
 * parameter keys for stored process and listener job requests. The class is final and has a
 * private constructor, so it is used only through its static fields. These literals are matched
 * against names written or read elsewhere, so changing a value changes the format those names
 * appear in, not just a label. Several keys in different groups share the same text, so they
 * address the same entry when placed in one map.
 */
package com.ralnoro.solutions.spm.core.notification;

public final class NotificationConst {

    public static final String EVENT_GLOBAL_THRESHOLD = "SAS.Solutions.SpmGlobalThreshold";
    public static final String EVENT_PERSONAL_THRESHOLD = "SAS.Solutions.SpmPersonalThreshold";
    public static final String EVENT_SPM_VALUE_CHANGED = "SAS.Solutions.SpmValueChanged";
    public static final String EVENT_SPM_BOB_UPDATE = "SAS.Solutions.SpmBOBInterface";
    /**
     * EVENT_SPM_BOB_UPDATE_SYNCH is EVENT_SPM_BOB_UPDATE plus a Synch suffix, so a startsWith test
     * on the shorter name would also match the longer one; compare event names exactly.
     */
    public static final String EVENT_SPM_BOB_UPDATE_SYNCH = "SAS.Solutions.SpmBOBInterfaceSynch";
    public static final String EVENT_SPM_CACHE_RELOAD = "SAS.Solutions.SpmCacheReloaded";

    public static final String LOG_CONTEXT_MVCHANGED = "SPM MV Changed Listener";
    public static final String SPM_PROJECT = "SPMProject";
    
    public static final String KPI_PROJECT = "KPIProject";
    /**
     * Date pattern of a two-digit month, a two-digit day and a four-digit year with no separators.
     * The eight-character results sort by month before year, so string order is not date order
     * across years.
     */
    public static final String VALUECHANGE_DATEFORMAT = "MMddyyyy";
    public static final String MEANINGLESS_BUT_REQUIRED_LABEL = "some_label"; //$NON-NLS-1$

    // XML Elements
    public static final String ELE_ROOT = "Root"; //$NON-NLS-1$
    /**
     * XML names are case-sensitive, so these element and attribute literals must keep their exact
     * capitalisation to match the documents that use them.
     */
    public static final String ELE_VALUE_CHANGE = "ValueChange"; //$NON-NLS-1$
    public static final String ELE_THRESHOLD_CROSSING = "ThresholdCrossing"; //$NON-NLS-1$
    public static final String ELE_OUTPUT_MEDIA = "OutputMedia"; //$NON-NLS-1$
    /**
     * Email is the only output medium named among these constants.
     */
    public static final String ELE_OUTPUT_MEDIA_EMAIL = "Email"; //$NON-NLS-1$
    public static final String ELE_RECIPIENT = "Recipient"; //$NON-NLS-1$

    // XML Attributes
    public static final String ATTR_ELEMENT_ID = "ElementId"; //$NON-NLS-1$
    public static final String ATTR_CONTAINER_ID = "ContainerId"; //$NON-NLS-1$
    public static final String ATTR_ELETYPE_ID = "ElementTypeId"; //$NON-NLS-1$
    public static final String ATTR_COLUMN_ID = "ColumnId"; //$NON-NLS-1$
    public static final String ATTR_PERIOD_ID = "PeriodId"; //$NON-NLS-1$
    public static final String ATTR_OLD_VALUE = "OldValue"; //$NON-NLS-1$
    public static final String ATTR_NEW_VALUE = "NewValue"; //$NON-NLS-1$
    public static final String ATTR_TIME_CHANGED = "TimeChanged"; //$NON-NLS-1$
    public static final String ATTR_THRESHOLD_VALUE = "ThresholdValue"; //$NON-NLS-1$
    public static final String ATTR_THRESHOLD_OP = "ThresholdOperator"; //$NON-NLS-1$
    public static final String ATTR_EMAIL_FROM = "From"; //$NON-NLS-1$
    public static final String ATTR_EMAIL_SUBJECT = "Subject"; //$NON-NLS-1$
    public static final String ATTR_EMAIL_ADDR = "Address"; //$NON-NLS-1$

    /**
     * Positional pattern with three slots, for element, column and period. For example, filling it
     * with E1, C2 and P3 gives [ELE="E1"][COL="C2"][PER="P3"]. Double quotes have no special
     * meaning in a MessageFormat pattern, unlike single quotes, so they appear literally.
     */
    public static final String ATTR_FMT_CELL = "[ELE=\"{0}\"][COL=\"{1}\"][PER=\"{2}\"]"; //$NON-NLS-1$
    /**
     * Column-level variant with four slots: container, element type, column and period. Unlike the
     * cell pattern it ends with a trailing space, so a trimmed comparison of its output differs
     * from an exact one.
     */
    public static final String ATTR_FMT_COL =
	"[CONT=\"{0}\"][ELETYPE=\"{1}\"][COL=\"{2}\"][PER=\"{3}\"] "; //$NON-NLS-1$

    /**
     * These three uppercase property names identify the library, table and last update time of a
     * measure value change. They are separate keys from the lowercase request keys below, such as
     * lib and dataset, even where the meaning looks alike.
     */
    public static final String PROP_MEAS_VALUE_CHANGE_LIBNAME = "METRIC_LIB_NAME";
    public static final String PROP_MEAS_VALUE_CHANGE_DATASET = "METRIC_TABLE_NAME";
    public static final String PROP_MEAS_VALUE_CHANGE_TIME = "LAST_UPDATE_TIME";
    
    public static final String METRIC_LIB = "lib";
    public static final String METRIC_DATASET = "dataset";
    public static final String CHG_DATE = "chgdate";
    /**
     * projectid, periodid, scorecardid and projectname recur below as SPMLISTENER_BOB_ values with
     * identical text, so either constant reads or writes the same parameter.
     */
    public static final String PROJECT_ID = "projectid";
    /**
     * projectType differs from SPMLISTENER_PROJECT_TYPE only in the case of its first letter, so
     * the two are distinct keys in any case-sensitive lookup.
     */
    public static final String PROJECT_TYPE = "projectType";
    public static final String PROJECT_NAME = "projectname";
    public static final String PERIOD_ID = "periodid";
    public static final String LANGUAGE_ID = "languageid";
    public static final String LOCALE = "locale";
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";
    public static final String MIGRATECELLS = "migratecells";
    /**
     * The constant is named REMOVEMIGRATECELLS, but its value reads removemigratedcells with a d.
     * Callers must use the constant rather than retyping the name from it.
     */
    public static final String REMOVEMIGRATECELLS = "removemigratedcells";
    public static final String USER = "user";
    public static final String USER_ID = "userid";
    public static final String SCI_ENTITYKEY = "scientitykey";
    public static final String SCORECARD_ID = "scorecardid";
    public static final String INCLUDE_CHILDREN = "includechildren";
    


    public static final String DIRECTIVE_OPEN_SPM_SCORECARD = "OpenSPMScorecard"; //$NON-NLS-1$
    /**
     * Query-string pattern with two slots, the first for CM_sample and the second for the period
     * id. For example, S1 and 4 give CM_sample=S1&Spm_period_id=4. Slot values are inserted as
     * given, so a value containing & or = would split into extra parameters.
     */
    public static final String DIRECTIVE_OPEN_SPM_SCORECARD_HTTP_PARAMS =
	"CM_sample={0}&Spm_period_id={1}"; //$NON-NLS-1$
    public static final String URL_IS_DIRECTIVE_KEY = "_PRP"; //$NON-NLS-1$
    public static final String DIRECTIVE_VIEW_LINK = "ViewLink"; //$NON-NLS-1$
    public static final String STOREDPROCESS_MSG = "STOREDPROCESS_MSG"; //$NON-NLS-1$
    public static final String STOREDPROCESS_MSG_TEXT = "STOREDPROCESS_MSG_TEXT"; //$NON-NLS-1$
    public static final String STOREDPROCESS_URL = "STOREDPROCESS_URL"; //$NON-NLS-1$
    public static final String STOREDPROCESS_URL_TEXT = "STOREDPROCESS_URL_TEXT"; //$NON-NLS-1$

    // XML elements and attributes for links
    public static final String DIRECTIVE_ELEMENT_ID = "eid";
    /**
     * eid, cid and pid are short link parameter names that parallel the element, column and period
     * slots of the cell pattern above.
     */
    public static final String DIRECTIVE_COLUMN_ID = "cid";
    public static final String DIRECTIVE_PERIOD_ID = "pid";
    public static final String DIRECTIVE_LINK_ID = "linkid";

    // Default logging category
    public static final String DEFAULT_LOGGING_CONTEXT = "com.ralnoro.solutions.spm.core.notification";
    
    //SPMListener-related constants; most of these are related to possible parameters to StoredProcess and
    //  job parameters to the BOBJ interface
    public static final String SPMLISTENER_OPERATION_TYPE = "OperationType";
    public static final String SPMLISTENER_CALCULATE_OPERATION = "CalculateOperation";
    //Used when the value recalculation results from a scorecard copy.
    public static final String SPMLISTENER_SCORECARD_COPY_OPERATION = "ScorecardCopyOperation";
    //Used when the value recalculation results from a project copy.
    public static final String SPMLISTENER_PROJECT_COPY_OPERATION = "ProjectCopyOperation";
    public static final String SPMLISTENER_SCORECARD = "ScorecardObject";
    public static final String SPMLISTENER_PROJECT = "ProjectObject";
    public static final String SPMLISTENER_SCORECARD_NAME = "ScorecardObjectName";
    public static final String SPMLISTENER_DESTINATION_ID = "DestinationId";
    public static final String SPMLISTENER_PROJECT_TYPE = "ProjectType";
    public static final String SPMLISTENER_PROJECT_FOLDER = "ProjectFolder";
    /**
     * Each Include key is its own parameter name, one per content category, so the categories are
     * named independently of one another.
     */
    public static final String SPMLISTENER_INCLUDE_METRIC_VALUES = "IncludeMetricValues";
    public static final String SPMLISTENER_INCLUDE_FORMULAS = "IncludeFormulas";
    public static final String SPMLISTENER_INCLUDE_RANGES = "IncludeRanges";
    public static final String SPMLISTENER_INCLUDE_THRESHOLDS = "IncludeThresholds";
    public static final String SPMLISTENER_INCLUDE_LINKS = "IncludeLinks";
    public static final String SPMLISTENER_INCLUDE_SCORECARDS = "IncludeScorecards";
    public static final String SPMLISTENER_INCLUDE_ELEMENTS = "IncludeElements";
    public static final String SPMLISTENER_INCLUDE_ATTRIBUTES = "IncludeAttributes";
    public static final String SPMLISTENER_INCLUDE_ELEMENT_LINKS = "IncludeElementLinks";
    public static final String SPMLISTENER_INCLUDE_ATTRIBUTE_LINKS = "IncludeAttributeLinks";
    public static final String SPMLISTENER_INCLUDE_HIERARCHY_BASIS = "IncludeHierarchyBasis";
    public static final String SPMLISTENER_IS_PROJECT_COPY = "IsProjectCopy";
    public static final String SPMLISTENER_IS_SCORECARD_COPY = "IsScorecardCopy";
    public static final String SPMLISTENER_NEW_PROJECT_ID = "NewProjectId";
    public static final String SPMLISTENER_OLD_PROJECT_ID = "OldProjectId";
    
    public static final String SPMLISTENER_BOB_SENTBY = "sentby";
    public static final String SPMLISTENER_BOB_DOMAIN = "bobdomain";
    public static final String SPMLISTENER_BOB_USER = "bobuser";
    public static final String SPMLISTENER_BOB_PW = "pw";
    public static final String SPMLISTENER_BOB_ENTITYKEY = "entitykey";
    /**
     * scorecard here has the same text as SPMLISTENER_BOB_SCORECARD, so both constants address a
     * single parameter.
     */
    public static final String SPMLISTENER_BOB_SCORECARD_FILE = "scorecard";
    public static final String SPMLISTENER_BOB_ATTRIBUTE_FILE = "attribute";
    public static final String SPMLISTENER_BOB_ELEMENT_FILE = "element";
    public static final String SPMLISTENER_BOB_CELL_FILE = "cell";
    public static final String SPMLISTENER_BOB_RANGE_FILE = "ranges";
    public static final String SPMLISTENER_BOB_CELLFORMAT_FILE = "cellformat";
    public static final String SPMLISTENER_BOB_LINKS_FILE = "link";
    public static final String SPMLISTENER_BOB_SETUP_FILE = "setup";
    public static final String SPMLISTENER_BOB_PROJECT_FILE = "project";
    public static final String SPMLISTENER_BOB_DIAGRAMS_FILE = "diagrams";
    public static final String SPMLISTENER_BOB_QUICKVALUES_FILE = "quickentry";
    public static final String SPMLISTENER_BOB_FILTERFILE = "filterfile";
    public static final String SPMLISTENER_BOB_INTEGER_KEYWORDS = "integerkeywords";
    public static final String SPMLISTENER_BOB_ENCODING = "encodeOutput";
    public static final String SPMLISTENER_BOB_OUTPUT_DIRECTORY = "outputdir";
    public static final String SPMLISTENER_BOB_OUTPUT_TYPE = "outputtype";
    
    public static final String SPMLISTENER_BOB_PROJECT_ID = "projectid";
    public static final String SPMLISTENER_BOB_PROJECT_NAME = "projectname";
    public static final String SPMLISTENER_BOB_TEMPLATE_NAME = "templatename";
    public static final String SPMLISTENER_BOB_CULTURE_ID = "cultureid";
    public static final String SPMLISTENER_BOB_ACTION_ID = "action";
    public static final String SPMLISTENER_BOB_RESPONSE_TYPE = "ResponseType";
    public static final String SPMLISTENER_BOB_SCORECARD_ID = "scorecardid";
    public static final String SPMLISTENER_BOB_FILTER_ID = "filterid";
    public static final String SPMLISTENER_BOB_ELEMENTNAME = "elementname";
    /**
     * Element_Type keeps its capitals and underscore, unlike the neighbouring all-lowercase keys,
     * so it must be matched exactly as written.
     */
    public static final String SPMLISTENER_BOB_ELEMENTTYPE = "Element_Type";
    public static final String SPMLISTENER_BOB_ELEMENTTYPE_ID = "elementtypeid";
    public static final String SPMLISTENER_BOB_DATE_ID = "date";
    public static final String SPMLISTENER_BOB_OFFSET_ID = "offset";
    public static final String SPMLISTENER_BOB_NUM_PERIODS_ID = "numPeriods";
    public static final String SPMLISTENER_BOB_SORT_ID = "sort";
    public static final String SPMLISTENER_BOB_NAMEVAR = "namevar";

    public static final String SPMLISTENER_BOB_SCORECARDVAR = "scorecardvar";
    public static final String SPMLISTENER_BOB_SCORECARD = "scorecard";

    public static final String SPMLISTENER_BOB_BADNUMBER = "badnumber";
    
    public static final String SPMLISTENER_BOB_PERIOD_NAME = "periodname";
    public static final String SPMLISTENER_BOB_PERIOD_ID = "periodid";

    public static final String SPMLISTENER_BOB_SCORECARD_PATH = "sc_path";

    public static final String SPMLISTENER_BOB_MIGRATE = "migrate";
    public static final String SPMLISTENER_BOB_QUICKMODE = "quickentrymode";
    public static final String SPMLISTENER_BOB_INVALID_CHARS = "invalidDirChars";
    
    public static final String SPMLISTENER_BOB_LOCALLOG_APPEND = "appendLocalLog";
    public static final String SPMLISTENER_BOB_LOCALLOG_ATTACHMENT = "attachLocalLog";
    public static final String SPMLISTENER_BOB_IMPORT_CONFIG = "importConfig";


    /**
     * The private constructor stops the holder from being instantiated, and because the class is
     * final it also cannot be subclassed.
     */
    private NotificationConst() { }
}
