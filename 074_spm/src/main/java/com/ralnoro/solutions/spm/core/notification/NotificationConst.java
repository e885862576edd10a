/*
 * Holds only string constants in a final class whose private constructor blocks instances:
 * event-type identifiers, XML element and attribute names, message patterns with numbered
 * placeholders, and keys for properties, scheduled-task arguments, directive links, form status
 * and listener parameters. Several keys in different groups share the same text, so a lookup by
 * string value cannot tell which group a key came from, and keys that differ only in letter case
 * are told apart only by a case-sensitive comparison.
 */
package com.ralnoro.solutions.spm.core.notification;

/**
 * Contains constants used by the notification listener components
 */
public final class NotificationConst {
  
    /**
     * Opaque Event Type Description for global threshold crossings
     */
    public static final String EVENT_GLOBAL_THRESHOLD = "SAS.Solutions.SpmGlobalThreshold";
    
    /**
     * Opaque Event Type Description for score card values crossing user/group personal thresholds
     */
    public static final String EVENT_PERSONAL_THRESHOLD = "SAS.Solutions.SpmPersonalThreshold";

    /**
     * Opaque Event Type Description for score card value changes
     */
    public static final String EVENT_SPM_VALUE_CHANGED = "SAS.Solutions.SpmValueChanged";
    
    /**
     * Opaque Event Type Description for BOB integration
     */
    public static final String EVENT_SPM_BOB_UPDATE = "SAS.Solutions.SpmBOBInterface";

    /**
     * The BOB update event type above is a leading part of this value, so a prefix test on that
     * type would also match this one; only an exact comparison keeps the two events apart.
     */
    public static final String EVENT_SPM_BOB_UPDATE_SYNCH = "SAS.Solutions.SpmBOBInterfaceSynch";
    
    /**
     * Opaque Event Type Description for SPM Cache reloads
     */
    public static final String EVENT_SPM_CACHE_RELOAD = "SAS.Solutions.SpmCacheReloaded";

    /**
     * Opaque Event Type Description for DataEntry status changes
     */
    public static final String EVENT_DATA_ENTRY = "SAS.Solutions.DataEntryStatus";
    
    /**
     * Logging context name.
     */
    public static final String LOG_CONTEXT_MVCHANGED = "SPM MV Changed Listener";
    
    /**
     * Two distinct project-type labels; their values share no case-insensitive overlap, so neither
     * can be taken for the other.
     */
    public static final String SPM_PROJECT = "SPMProject";
    public static final String KPI_PROJECT = "KPIProject";
    
    /**
     * Change Date Format
     */
    public static final String VALUECHANGE_DATEFORMAT = "MMddyyyy";

    /**
     * Some ignored label
     */
    public static final String MEANINGLESS_BUT_REQUIRED_LABEL = "some_label";
    
    /**
     * XML element name constants
     */
    public static final String ELE_ROOT = "Root";
    /**
     * XML names are case-sensitive, so these element names must match the document text exactly,
     * including the capital letters.
     */
    public static final String ELE_VALUE_CHANGE = "ValueChange";
    public static final String ELE_THRESHOLD_CROSSING = "ThresholdCrossing";
    public static final String ELE_OUTPUT_MEDIA = "OutputMedia";
    public static final String ELE_OUTPUT_MEDIA_EMAIL = "Email";
    public static final String ELE_RECIPIENT = "Recipient";
    
    /**
     * XML Attribute name constants
     */
    public static final String ATTR_ELEMENT_ID = "ElementId";
    /**
     * Attribute names in mixed case; like the element names, each must match the XML exactly, so
     * "ElementId" and "elementid" name different attributes.
     */
    public static final String ATTR_CONTAINER_ID = "ContainerId";
    public static final String ATTR_ELETYPE_ID = "ElementTypeId";
    public static final String ATTR_COLUMN_ID = "ColumnId";
    public static final String ATTR_PERIOD_ID = "PeriodId";
    public static final String ATTR_OLD_VALUE = "OldValue";
    public static final String ATTR_NEW_VALUE = "NewValue";
    public static final String ATTR_TIME_CHANGED = "TimeChanged";
    public static final String ATTR_THRESHOLD_VALUE = "ThresholdValue";
    public static final String ATTR_THRESHOLD_OP = "ThresholdOperator";
    public static final String ATTR_EMAIL_FROM = "From";
    public static final String ATTR_EMAIL_SUBJECT = "Subject";
    public static final String ATTR_EMAIL_ADDR = "Address";
    
    /**
     * String constants for formatting SPM cell and column attributes
     */
    public static final String ATTR_FMT_CELL = "[ELE=\"{0}\"][COL=\"{1}\"][PER=\"{2}\"]";
    /**
     * Same numbered-placeholder layout as the cell pattern above, but with four slots in
     * container, element type, column, period order; filling it with 5, 2, 9, 3 in a
     * MessageFormat-style substitution gives [CONT="5"][ELETYPE="2"][COL="9"][PER="3"] followed by
     * a space, since the pattern ends with one and the cell pattern does not.
     */
    public static final String ATTR_FMT_COL = "[CONT=\"{0}\"][ELETYPE=\"{1}\"][COL=\"{2}\"][PER=\"{3}\"] ";

    /**
     * Properties file entries
     */
    public static final String PROP_MEAS_VALUE_CHANGE_LIBNAME = "METRIC_LIB_NAME";
    /**
     * Property keys are upper case with underscores and must be matched exactly as written.
     */
    public static final String PROP_MEAS_VALUE_CHANGE_DATASET = "METRIC_TABLE_NAME";
    public static final String PROP_MEAS_VALUE_CHANGE_TIME = "LAST_UPDATE_TIME";
    
    /**
     * Scheduled task arguments
     */
    public static final String METRIC_LIB = "lib";
    /**
     * Argument keys in this group are all lower case except projectType, which has one capital
     * letter.
     */
    public static final String METRIC_DATASET = "dataset";
    public static final String CHG_DATE = "chgdate";
    public static final String PROJECT_ID = "projectid";
    /**
     * Differs from SPMLISTENER_PROJECT_TYPE only in the case of its first letter ("projectType"
     * against "ProjectType").
     */
    public static final String PROJECT_TYPE = "projectType";
    public static final String PROJECT_NAME = "projectname";
    public static final String PERIOD_ID = "periodid";
    public static final String LANGUAGE_ID =  "languageid";
    public static final String LOCALE = "locale";
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";
    public static final String MIGRATECELLS = "migratecells";
    /**
     * The value reads "removemigratedcells", not the constant's own spelling, so callers must
     * match on the value.
     */
    public static final String REMOVEMIGRATECELLS = "removemigratedcells";
    public static final String USER = "user";
    public static final String USER_ID = "userid";
    public static final String SCI_ENTITYKEY = "scientitykey";
    public static final String SCORECARD_ID = "scorecardid";    
    public static final String INCLUDE_CHILDREN = "includechildren";    

    /**
     * Directive link arguments
     */
    public static final String DIRECTIVE_OPEN_SPM_SCORECARD = "OpenSPMScorecard";
    /**
     * Query-string pattern with two slots; substituting 42 and 7 gives
     * CM_robin=42&Spm_period_id=7. The pattern itself adds no URL encoding, so any encoding of the
     * filled-in values is up to the code that fills it.
     */
    public static final String DIRECTIVE_OPEN_SPM_SCORECARD_HTTP_PARAMS = "CM_robin={0}&Spm_period_id={1}";
    public static final String URL_IS_DIRECTIVE_KEY = "_PRP";
    public static final String DIRECTIVE_VIEW_LINK = "ViewLink";
    /**
     * Each of these four keys has a value identical to its constant name, forming message and URL
     * pairs, each with a separate text key.
     */
    public static final String STOREDPROCESS_MSG = "STOREDPROCESS_MSG";
    public static final String STOREDPROCESS_MSG_TEXT = "STOREDPROCESS_MSG_TEXT";
    public static final String STOREDPROCESS_URL = "STOREDPROCESS_URL";
    public static final String STOREDPROCESS_URL_TEXT = "STOREDPROCESS_URL_TEXT";
    /**
     * Short directive keys for element, column, period and link ids, distinct from the longer task
     * keys such as "periodid".
     */
    public static final String DIRECTIVE_ELEMENT_ID = "eid";
    public static final String DIRECTIVE_COLUMN_ID = "cid";
    public static final String DIRECTIVE_PERIOD_ID = "pid";
    public static final String DIRECTIVE_LINK_ID = "linkid";
    
    /**
     * Data Entry Status event argument constants
     */
    public static final String FORM_STATUS = "FORM_STATUS";
    /**
     * Unlike the other form keys, whose values equal their constant names, this one's value is
     * "FORM_PROJECT_NAME".
     */
    public static final String FORM_PROJECT = "FORM_PROJECT_NAME";
    public static final String FORM_NAME = "FORM_NAME";
    public static final String FORM_USER_NAME = "FORM_USER_NAME";
    public static final String FORM_USER_EMAIL = "FORM_USER_EMAIL";
    
    /**
     * Default logging context
     */
    public static final String DEFAULT_LOGGING_CONTEXT = "com.ralnoro.solutions.spm.core.notification";
    
    /**
    * SPM StoreProcess Listener constants
    */
    
    public static final String SPMLISTENER_OPERATION_TYPE = "OperationType";
    /**
     * Three distinct operation names for the stored-process listener group.
     */
    public static final String SPMLISTENER_CALCULATE_OPERATION ="CalculateOperation";
    public static final String SPMLISTENER_SCORECARD_COPY_OPERATION ="ScorecardCopyOperation";    
    public static final String SPMLISTENER_PROJECT_COPY_OPERATION ="ProjectCopyOperation";
    /**
     * Object keys for a scorecard and a project, plus a separate key for the scorecard's name.
     */
    public static final String SPMLISTENER_SCORECARD = "ScorecardObject";
    public static final String SPMLISTENER_PROJECT = "ProjectObject";
    public static final String SPMLISTENER_SCORECARD_NAME = "ScorecardObjectName";
    public static final String SPMLISTENER_DESTINATION_ID = "DestinationId";
    /**
     * Capitalised "ProjectType", not the lower-case-first "projectType" used for scheduled-task
     * arguments.
     */
    public static final String SPMLISTENER_PROJECT_TYPE = "ProjectType";
    public static final String SPMLISTENER_PROJECT_FOLDER = "ProjectFolder";
    /**
     * Thirteen separate include keys follow; the general links key and the element and attribute
     * link keys are three distinct entries.
     */
    public static final String SPMLISTENER_INCLUDE_METRIC_VALUES = "IncludeMetricValues";
    public static final String SPMLISTENER_INCLUDE_FORMULAS = "IncludeFormulas";
    public static final String SPMLISTENER_INCLUDE_RANGES="IncludeRanges";
    public static final String SPMLISTENER_INCLUDE_THRESHOLDS ="IncludeThresholds";
    public static final String SPMLISTENER_INCLUDE_LINKS="IncludeLinks";
    public static final String SPMLISTENER_INCLUDE_RULES ="IncludeRules";
    public static final String SPMLISTENER_INCLUDE_FORMS ="IncludeForms";
    public static final String SPMLISTENER_INCLUDE_SCORECARDS ="IncludeScorecards";
    public static final String SPMLISTENER_INCLUDE_ELEMENTS ="IncludeElements";
    public static final String SPMLISTENER_INCLUDE_ATTRIBUTES ="IncludeAttributes";
    public static final String SPMLISTENER_INCLUDE_ELEMENT_LINKS = "IncludeElementLinks";
    public static final String SPMLISTENER_INCLUDE_ATTRIBUTE_LINKS     = "IncludeAttributeLinks";
    public static final String SPMLISTENER_INCLUDE_HIERARCHY_BASIS="IncludeHierarchyBasis";
    /**
     * Two copy flags and, below, a new and old project id pair.
     */
    public static final String SPMLISTENER_IS_PROJECT_COPY = "IsProjectCopy";
    public static final String SPMLISTENER_IS_SCORECARD_COPY = "IsScorecardCopy";
    public static final String SPMLISTENER_NEW_PROJECT_ID ="NewProjectId";
    public static final String SPMLISTENER_OLD_PROJECT_ID ="OldProjectId";

    /**
    * SPM BOB Listener Constants
    */    
    public static final String SPMLISTENER_BOB_SENTBY = "sentby";
    /**
     * BOB keys are mostly lower case; the exceptions are noted where they occur.
     */
    public static final String SPMLISTENER_BOB_DOMAIN = "bobdomain";
    public static final String SPMLISTENER_BOB_USER = "bobuser";
    public static final String SPMLISTENER_BOB_PW = "pw";
    public static final String SPMLISTENER_BOB_ENTITYKEY = "entitykey";
    /**
     * File-name keys for the BOB interface; the scorecard file key shares its value with
     * SPMLISTENER_BOB_SCORECARD further down.
     */
    public static final String SPMLISTENER_BOB_SCORECARD_FILE = "scorecard";
    public static final String SPMLISTENER_BOB_ATTRIBUTE_FILE = "attribute";
    public static final String SPMLISTENER_BOB_ELEMENT_FILE = "element";
    public static final String SPMLISTENER_BOB_CELL_FILE = "cell";
    public static final String SPMLISTENER_BOB_RANGE_FILE="ranges";
    public static final String SPMLISTENER_BOB_CELLFORMAT_FILE="cellformat";
    public static final String SPMLISTENER_BOB_LINKS_FILE = "link";
    public static final String SPMLISTENER_BOB_SETUP_FILE = "setup";
    public static final String SPMLISTENER_BOB_PROJECT_FILE = "project";
    public static final String SPMLISTENER_BOB_DIAGRAMS_FILE = "diagrams";
    public static final String SPMLISTENER_BOB_QUICKVALUES_FILE = "quickentry";
    public static final String SPMLISTENER_BOB_FILTERFILE = "filterfile";
    public static final String SPMLISTENER_BOB_INTEGER_KEYWORDS = "integerkeywords";
    public static final String SPMLISTENER_BOB_ENCODING = "encodeOutput";
    /**
     * Output directory and output type are separate keys.
     */
    public static final String SPMLISTENER_BOB_OUTPUT_DIRECTORY = "outputdir";
    public static final String SPMLISTENER_BOB_OUTPUT_TYPE = "outputtype";
    /**
     * These two values equal PROJECT_ID and PROJECT_NAME in the task-argument group, so a string
     * lookup cannot tell the groups apart.
     */
    public static final String SPMLISTENER_BOB_PROJECT_ID = "projectid";
    public static final String SPMLISTENER_BOB_PROJECT_NAME = "projectname";
    public static final String SPMLISTENER_BOB_TEMPLATE_NAME = "templatename";
    public static final String SPMLISTENER_BOB_CULTURE_ID = "cultureid";
    public static final String SPMLISTENER_BOB_ACTION_ID = "action";
    /**
     * Starts with a capital letter, unlike most BOB keys.
     */
    public static final String SPMLISTENER_BOB_RESPONSE_TYPE = "ResponseType";
    /**
     * Same value as SCORECARD_ID.
     */
    public static final String SPMLISTENER_BOB_SCORECARD_ID = "scorecardid";
    public static final String SPMLISTENER_BOB_FILTER_ID = "filterid";
    public static final String SPMLISTENER_BOB_ELEMENTNAME = "elementname";
    /**
     * Mixed case with an underscore, unlike the element type id key just below.
     */
    public static final String SPMLISTENER_BOB_ELEMENTTYPE = "Element_Type";
    public static final String SPMLISTENER_BOB_ELEMENTTYPE_ID = "elementtypeid";
    /**
     * "enddate" here has the same value as END_DATE.
     */
    public static final String SPMLISTENER_BOB_DATE_ID = "date";
    public static final String SPMLISTENER_BOB_ENDDATE_ID = "enddate";
    /**
     * Offset start, offset end and a period count are three independent keys.
     */
    public static final String SPMLISTENER_BOB_OFFSET_ID    = "offset";
    public static final String SPMLISTENER_BOB_OFFSETEND_ID = "offsetend";
    public static final String SPMLISTENER_BOB_NUM_PERIODS_ID = "numPeriods";
    public static final String SPMLISTENER_BOB_SORT_ID = "sort";
    public static final String SPMLISTENER_BOB_NAMEVAR = "namevar";
    public static final String SPMLISTENER_BOB_SCORECARDVAR = "scorecardvar";
    /**
     * Same value as SPMLISTENER_BOB_SCORECARD_FILE, so the two constants are interchangeable in
     * any map keyed by string.
     */
    public static final String SPMLISTENER_BOB_SCORECARD = "scorecard";
    public static final String SPMLISTENER_BOB_BADNUMBER = "badnumber";
    public static final String SPMLISTENER_BOB_PERIOD_NAME="periodname";
    /**
     * Same value as PERIOD_ID in the task-argument group.
     */
    public static final String SPMLISTENER_BOB_PERIOD_ID="periodid";
    public static final String SPMLISTENER_BOB_SCORECARD_PATH="sc_path";
    public static final String SPMLISTENER_BOB_MIGRATE="migrate";
    public static final String SPMLISTENER_BOB_QUICKMODE="quickentrymode";
    /**
     * Camel-case key, like the local-log, import and version keys that follow.
     */
    public static final String SPMLISTENER_BOB_INVALID_CHARS = "invalidDirChars";
    /**
     * Appending to and attaching the local log are controlled by two separate keys.
     */
    public static final String SPMLISTENER_BOB_LOCALLOG_APPEND = "appendLocalLog";
    public static final String SPMLISTENER_BOB_LOCALLOG_ATTACHMENT = "attachLocalLog";
    public static final String SPMLISTENER_BOB_IMPORT_CONFIG = "importConfig";
    /**
     * Last BOB key; its camel-case value must be matched with that exact casing.
     */
    public static final String SPMLISTENER_BOB_VERSION_IN = "inputVersion";

    /**
     * Constructor prevents instantiation
     *
     */
    private NotificationConst() {
    }
}
