/*
 * Holds the string literals that the web tier uses as keys and fixed values. These include the
 * names of models and session or request attributes, form fields and request parameters, action
 * and command words, message resource keys, and prefixes for building property names. Every member
 * is a public static final String set from a literal, so each is a compile-time constant that the
 * Java compiler copies into each class that reads it; a changed value reaches those callers only
 * after they are recompiled. There are no methods or state. Several constants share the same text
 * under different names, and equal text always addresses the same entry in whatever map, session
 * or request it is used with.
 */
package com.ralnoro.solutions.hcm.webapp.util;

/**
 * Class holding constants and static keys
 */
public class HcmWebKey {

	/**
	 * Uses package-style dotted text rather than a short word, as do the org session keys,
	 * MODIFIED_ORG_MODEL_PARM, VIEW_TYPE, LINK_ADD and the two presentation keys further down.
	 */
	public static final String PROFILE_DOCUMENT_METADATA_CACHE = "com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata";
	/**
	 * These lister model keys and the viewer model keys after them differ from the matching *_NAME
	 * keys further down only by the "_NAME" suffix. For example, "SEARCH_MODEL" and
	 * "SEARCH_MODEL_NAME" are separate entries, so a model and its name can sit in one map without
	 * clashing.
	 */
	public static final String PROFILE_LISTER_SEARCH_MODEL = "SEARCH_MODEL";
	public static final String PROFILE_LISTER_HIERARCHY_MODEL = "HIERARCHY_MODEL";
	public static final String PROFILE_LISTER_SUMMARY_TABLE_MODEL = "SUMMARY_TABLE_MODEL";
	public static final String PROFILE_VIEWER_MENU_MODEL = "MENU_MODEL";
	public static final String PROFILE_VIEWER_CONTENT_MODEL = "CONTENT_MODEL";
	public static final String PROFILE_VIEWER_HEADER_MODEL = "HEADER_MODEL";
	/**
	 * The text is "VIEWER_TABLE_MODEL" and not "TABLE_MODEL", so it stays apart from
	 * PROFILE_LISTER_TABLE_MODEL_NAME ("TABLE_MODEL_NAME") and from ADDITIONAL_TABLE_MODEL.
	 */
	public static final String PROFILE_VIEWER_TABLE_MODEL = "VIEWER_TABLE_MODEL";
	public static final String ADDITIONAL_TABLE_MODEL = "ADDITIONAL_TABLE_MODEL";
	public static final String ACTION_KEY = "ACTION_KEY";
	public static final String MESSAGE_STOP_PROCESSING = "MESSAGE_STOP";
	/**
	 * Per the javadoc on the constants documented as its values, INFOMAP_ERROR_MESSAGE_LOCATION
	 * ("infomaperror") and ORGCHART_COPYTO_ACTION ("copyto") are stored under this key. "copyto"
	 * is also the text of ORG_ACTION_COPYTO, so a comparison against either constant matches the
	 * same value.
	 */
	public static final String MESSAGE_LOCATION = "MESSAGE_LOC";
	/** The message location (MESSAGE_LOC) of an information map that a profile page cannot read. */
	public static final String INFOMAP_ERROR_MESSAGE_LOCATION = "infomaperror";
	public static final String LEFT_CONTENT_AREA= "LEFT_CONTENT_AREA";
	public static final String RIGHT_CONTENT_AREA = "RIGHT_CONTENT_AREA";
	/**
	 * The four BACKTO keys are upper-case words. They are separate from
	 * BROWSE_PORTAL_BACKTO_ACTION_KEY ("browsePortalBacktoAction"), so the browse return action is
	 * held in its own entry and does not replace BACKTO_ACTION.
	 */
	public static final String BACKTO_ACTION_FIELD = "BACKTO_ACTION";
	public static final String BACKTO_LABEL_FIELD ="BACKTO_LABEL";
	public static final String BACKTO_INCLUDE_RETURN = "BACKTO_INCLUDE";
	public static final String BACKTO_RETURNING = "BACKTO_RETURNING";

	/**
	 * TBEAN_COMMAND and ACTION_COMMAND both hold "command", so code using either name reads or
	 * writes the same parameter.
	 */
	public static final String TBEAN_COMMAND = "command";
	//
	// site wide preference keys
	//
	public static final String PROFILE_DOCUMENT_ID = "DOCUMENT_ID";
	public static final String PROFILE_VIEWER_UNIQUE_KEY = "VIEWKEY";
	public static final String PROFILE_VIEWER_MODEL_NAME_PREFIX = "MODEL_PREFIX";

	public static final String PROFILE_VIEWER_MENU_MODEL_NAME = "MENU_MODEL_NAME";
	public static final String PROFILE_VIEWER_HEADER_MODEL_NAME = "HEADER_MODEL_NAME";
	public static final String PROFILE_VIEWER_CONTENT_MODEL_NAME = "CONTENT_MODEL_NAME";
	public static final String PROFILE_VIEWER_TABLE_MODEL_NAME = "VIEWER_TABLE_MODEL_NAME";
	

	/**
	 * This key has the same text, "MODEL_PREFIX", as PROFILE_VIEWER_MODEL_NAME_PREFIX, so the two
	 * address one entry in any single map. A viewer prefix and a lister prefix stay apart only
	 * where they are held in different maps.
	 */
	public static final String PROFILE_LISTER_MODEL_NAME_PREFIX = "MODEL_PREFIX";
	public static final String PROFILE_LISTER_SEARCH_MODEL_NAME = "SEARCH_MODEL_NAME";
	public static final String PROFILE_LISTER_HIERARCHY_MODEL_NAME = "HIERARCHY_MODEL_NAME";
	public static final String PROFILE_LISTER_TABLE_MODEL_NAME = "TABLE_MODEL_NAME";
	/**
	 * Unlike its upper-case neighbours, this value is mixed case. Key lookups with String.equals
	 * or a hash map are case-sensitive, so it must be matched exactly as
	 * "TableViewerTableCompositeModel".
	 */
	public static final String PROFILE_LISTER_TABLE_COMPOSITE_MODEL_NAME = "TableViewerTableCompositeModel";	
	public static final String PROFILE_LISTER_FINDER_MODE= "FINDER_MODE";
	/**
	 * "INIT_TABLE" here and INIT_TABLE's own value "initTable" differ in case and spelling. Under
	 * case-sensitive comparison they are two distinct keys, even though one constant's name
	 * matches the other's text.
	 */
	public static final String PROFILE_LISTER_INITIALIZE_TABLE = "INIT_TABLE";
	public static final String PROFILE_SUMMARY_TABLE_KEY_FIELD = "SUMMARY_TABLE_KEY";
	
	// fields for search
	public static final String PROFILE_FINDER_CASE_SENSITIVE = "CASE_SENSITIVE";
	public static final String PROFILE_FINDER_SEARCH_KEY_FIELD = "SEARCH_KEY";
	/**
	 * This constant holds the text "SEARCH_MODE". The constant named SEARCH_MODE holds "search"
	 * and HIERARCHY_MODE holds "hierarchy". The value stored under this key and the key itself
	 * therefore come from different constants.
	 */
	public static final String PROFILE_FINDER_SEARCH_MODE = "SEARCH_MODE";
	
	public static final String PROFILE_FINDER_HIERARCHY_KEY_FIELD = "HIERARCHY_KEY";
	
	// fields for viewer
	public static final String PROFILE_VIEWER_HEADER_KEY_FIELD = "HEADER_KEY";
	public static final String PROFILE_VIEWER_CONTENT_KEY_FIELD = "CONTENT_KEY";
	public static final String PROFILE_VIEWER_MENU_KEY_FIELD = "MENU_KEY";
	public static final String PROFILE_VIEWER_TABLE_KEY_FIELD = "VIEWER_TABLE_KEY";
	public static final String PROFILE_VIEWER_SELECTED_CATEGORY = "SELECTED_CATEGORY";
	public static final String PROFILE_VIEWER_SELECTED_CATEGORY_TYPE = "SELECTED_TYPE";
	
	/**
	 * This is a one-character prefix, so prefixing a name such as "A" gives "*A", and the marker
	 * is only ever the first character.
	 */
	public static final String PROFILE_CATEGORY_PREFIX = "*";
	
	
	
	// fields for browser
	public static final String PROFILE_VIEWER_INITIALIZE_CONTENT = "INIT_CONTENT";

	//
	//following keys are for the employee browser.  This is enabled if the viewer profile, for instance
	// is activated from the browse employee org chart.
	//
	
	public static final String BROWSE_PORTAL_BACKTO_ACTION_KEY = "browsePortalBacktoAction";
	public static final String BROWSE_LINK_IMAGE_LOCATION = "browseOrgLinkImageLocation";
	//
	//Add key for no employees condition on org chart.
	//
	public static final String BROWSE_ORG_HIERARCHY_NO_EMPLOYEES_PRESENT = "browseOrgHierarchyNoEmployeesPresent";
	
	public static final String PROFILE_BROWSER_TABLE_MODEL_NAME = "browserTableModelName";
	public static final String PROFILE_BROWSER_THROUGH_TABLE_VIEW_ACTION = "throughBrowseTableViewAction";
	public static final String PROFILE_BROWSER_SELECTED_NODE_ID = "browseSelectedNodeId";
	/**
	 * This value differs from PROFILE_BROWSER_SELECTED_NODE_ID ("browseSelectedNodeId"), so the
	 * two selected-node values can be held side by side without overwriting each other.
	 */
	public static final String PROFILE_BROWSER_SELECTED_NODE_ID_IN_REQUEST = "requestEmpBrowseSelectedNodeId";
	public static final String EMPLOYEE_BROWSE_ORG_MODEL = "employeeBrowseOrgModel";
	public static final String EMPLOYEE_BROWSE_ORG_PROPERTY = "employeeBrowseOrgProperty";
	public static final String PREVIOUS_ACTION = "previousAction";
	public static final String PROFILE_VIEWER_ACTION = "profileViewerAction";
	public static final String PROFILE_BROWSE_ACTION = "profileBrowseAction";
	//
	// for categories
	//
	public static final String VIEW_CATEGORY_COMMAND = "category";
	public static final String CATEGORIES_MODEL = "categoriesModel";
	public static final String CATEGORIES_DESCRIPTION_MODEL = "categoriesDescriptionModel";
	public static final String SELECTED_CATEGORY_NAME = "categorySelectedName";
	//
	// for dual list selector
	//
	public static final String MODIFY_CATEGORIES_SOURCE_MODEL = "testDualListSelectorModel";
	/**
	 * These key strings must be matched exactly as written. The source and target models and their
	 * description models use four distinct texts, so all four lists can live in one scope.
	 */
	public static final String MODIFY_CATEGORIES_TARGET_MODEL = "testDualListSelectorTargetModel";
	public static final String MODIFY_CATEGORIES_SOURCE_DESCRIPTION_MODEL = "modifyCategoriesSourceDescriptionModel";
	public static final String MODIFY_CATEGORIES_TARGET_DESCRIPTION_MODEL = "modifyCategoriesTargetDescriptionModel";
	public static final String SELECTED_CATEGORIES_EMP_PROFILE = "employeeProfileSelectedCategories";
	public static final String SELECTED_CATEGORIES_DESCRIPTION_EMP_PROFILE = "employeeProfileSelectedCategoriesDescription";

	//
	// for categories viewer, modify and print
	//
	public static final String EMPLOYEE_PROFILE_UNIQUE_KEY_VALUE = "employeeProfileUniqueKeyValue";

	//
	// flag to determine if categories have changed. when click modify categories.
	//
	public static final String CATEGORIES_CHANGED_FLAG = "categoriesChanged";
	
	//
	// for true and false flags
	//
	
	public static final String TRUE = "true";
	/**
	 * TRUE and FALSE equal Boolean.toString(true) and Boolean.toString(false), so a flag stored as
	 * one of them converts back with Boolean.parseBoolean. Note that parseBoolean ignores case,
	 * while equals against these constants does not: "True" parses as true but does not equal
	 * TRUE.
	 */
	public static final String FALSE = "false";

	//
	// table model utilities
	//
	public static final String PROFILE_SUMMARY_COLUMN_NUMBERS = "profileSummaryColumnNumbers";
	public static final String PROFILE_SUMMARY_COLUMN_NAMES = "profileSummaryColumnNames";
	public static final String PROFILE_SUMMARY_TABLE_VIEW_TABLE_MODEL = "profileSummaryTableViewTableModel";
	public static final String PROFILE_VIEWER_TABLE_VIEW_MODEL = "profileViewerTableViewModel";
	/**
	 * The stored key is the value "recordsPerPage", not the constant's name. Any preference lookup
	 * made without this constant must use that text.
	 */
	public static final String ROWS_PER_PAGE_PREFERENCE = "recordsPerPage";
	
	public static final String COLUMN_INDEX = "columnIndex";
	public static final String ROW_INDEX = "rowIndex";
	public static final String PREVIOUS_UNIQUE_KEY_VALUE = "previousUniqueKeyValue";
	/**
	 * PREVIOUS_UNIQUE_KEY_VALUE and NEXT_UNIQUE_KEY_VALUE are distinct from
	 * EMPLOYEE_PROFILE_UNIQUE_KEY_VALUE, so the current, previous and next values can be kept at
	 * the same time.
	 */
	public static final String NEXT_UNIQUE_KEY_VALUE = "nextUniqueKeyValue";

	//
	// content tree parameters
	//
	public static final String CONTENT_TYPE = "contentType";
	public static final String FOLDER_OBJECT = "folder";
	public static final String CONTENT_TREE = "contentTree";

	//
	// application content action keys
	//
	public final static String APPLICATION_CONTENT_ACTION_KEY = "appcontent";


	//
	// profile viewer action keys
	//
	public final static String PROFILE_VIEWER_CONTENT_ACTION_KEY = "content";
	/**
	 * PROFILE_VIEWER_TABLE_ACTION_KEY, PROFILE_LISTER_TABLE_ACTION_KEY,
	 * ACTION_COMMAND_CHANGE_TABLE and GEOGRAPHIC_ANALYSIS_OUTPUT_TYPE_TABLE all hold "table". The
	 * input "table" equals each of the four, so the text alone cannot show which was meant; the
	 * surrounding key or action decides.
	 */
	public final static String PROFILE_VIEWER_TABLE_ACTION_KEY = "table";
	public final static String PROFILE_VIEWER_MENU_ACTION_KEY = "vmenu";
	public final static String PROFILE_VIEWER_HEADER_ACTION_KEY = "header";


	//
	// profile lister action keys
	//
	public final static String PROFILE_LISTER_SEARCH_ACTION_KEY = "search";
	public final static String PROFILE_LISTER_TABLE_ACTION_KEY = "table";
	
	

	//
	// general or shared
	//
	public static final String DEFAULT_EMPLOYEE_PROFILE_DOCUMENT_ID = "EmployeeProfile";
	/**
	 * The value is a title-case name containing a space. It has the same form as the _directive
	 * value "Document Manager" inside PORTAL_BACKTO_ACTION_DOCUMENT_MANAGER.
	 */
	public static final String EMPLOYEE_PROFILE_DIRECTIVE_NAME = "Employee Profile";
	public static final String INIT_TABLE = "initTable";
	/**
	 * This is a relative path with a _directive query parameter.
	 * GEOANALYSIS_BACKTO_ACTION_DOCUMENT_MANAGER holds identical text as a separate constant, so
	 * editing one leaves the other unchanged.
	 */
	public final static String PORTAL_BACKTO_ACTION_DOCUMENT_MANAGER = "/Director.do?_directive=Document Manager";

	public static final String TREE_VIEW_SELECT_NODE = "selectNodeId";
	public final static String TREE_IMAGE_LOCATION = "treeimage";
	public final static String ACTION_COMMAND = "command";
	public final static String ACTION_COMMAND_SAVE = "save";
	public final static String ACTION_COMMAND_CANCEL = "cancel";
	public final static String ACTION_COMMAND_NEW = "new";
	public static final String ACTION_COMMAND_CHANGE_TABLE = "table";
	/**
	 * The OMR_DOCUMENT_* values are short upper-case property names and are all distinct from one
	 * another. OMR_DOCUMENT_ID ("ID") differs from PROFILE_DOCUMENT_ID ("DOCUMENT_ID").
	 */
	public final static String OMR_DOCUMENT_NAME = "NAME";
	public final static String OMR_DOCUMENT_DESC = "DESC";
	public final static String OMR_DOCUMENT_ID = "ID";
	public final static String OMR_DOCUMENT_PROPERTIES = "PROPERTIES";
	public final static String OMR_DOCUMENT_GUID = "GUID"; 
	public final static String OMR_DOCUMENT_TREE_ID = "TREE";
	public final static String OMR_DOCUMENT_LABEL = "LABEL";
	
	/**
	 * keys for maps, DAV category - how the geo analysis appears under a DAV category
	 */
	
	public static final String HCM_MAPS = "geoMaps";
	/**
	 * The keys list and the description list are separate entries. For the maps, HCM_MAPS_KEYS
	 * pairs with HCM_MAPS_DESC, and the display fields follow the same keys-and-desc pattern.
	 */
	public static final String HCM_MAPS_KEYS = "geoMapsKeys";
	public static final String HCM_MAPS_DESC = "geoMapsDesc";
	public static final String HCM_DISPLAY_FIELDS_KEYS = "hcmdisplayKeys";
	public static final String HCM_DISPLAY_FIELDS_DESC = "hcmdisplayDesc";

	
	
	
	/**
	 * geographic analysis properties
	 */
	public static final String GEOGRAPHIC_ANALYSIS_NAME = "geoName";
	public static final String GEOGRAPHIC_ANALYSIS_CONTEXT = "geoContext";
	public static final String GEOGRAPHIC_ANALYSIS_DESC = "geoDesc";
	public static final String GEOGRAPHIC_ANALYSIS_LEGEND_LABEL = "legendLabel";
	public static final String GEOGRAPHIC_ANALYSIS_LEGEND_LEVELS = "geoLegendNumber";
	public static final String GEOGRAPHIC_ANALYSIS_TABLES = "geoTables";
	public static final String GEOGRAPHIC_ANALYSIS_TABLES_DESC = "tablesDesc";
	public static final String GEOGRAPHIC_ANALYSIS_COLUMNS = "columns";
	public static final String GEOGRAPHIC_ANALYSIS_STATISTICS = "statistics";
	public static final String GEOGRAPHIC_ANALYSIS_LEVEL_COUNT = "levelCount";
	/**
	 * GEOGRAPHIC_ANALYSIS_SAVEIN and ORGCHART_FIELD_SAVE_IN both hold "tree", so a form field
	 * named "tree" matches either constant.
	 */
	public static final String GEOGRAPHIC_ANALYSIS_SAVEIN = "tree";
	//keys for new geo analysis
	public static final String GEOGRAPHIC_ANALYSIS_NEW_ACTION = "newgeoanalysis";
	public static final String GEOGRAPHIC_ANALYSIS_STATISTICS_MAP = "statisticsMap";
	public static final String GEOGRAPHIC_ANALYSIS_COLUMNS_MAP = "columnsMap";
	public static final String GEOGRAPHIC_ANALYSIS_REPORT_PATH = "geoDavReportPath";
	public static final String GEOGRAPHIC_TABLE_ANALYSIS_COLUMNS_CACHE = "geocolumnsanalysis";
	public static final String GEOGRAPHIC_TABLE_COLUMNS_DISPLAY_CACHE = "geocolumnsdisplay";
	//keys for create new hcm document geographic metadata
	
	
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_MAPDATA_PREFIX = "MAPLEVEL_";
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_LINK_PREFIX = "LINK_";
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_DISPVAR_PREFIX = "DISPLAYFIELDS_";
	/**
	 * Keys used for drilling
	 */
	public static final String GEOGRAPHIC_ANALYSIS_DRILL_SELECTION = "selection";
	public static final String GEOGRAPHIC_ANALYSIS_DRILL_NEXT_LEVEL = "nextLevel";
	public static final String GEOGRAPHIC_ANALYSIS_DRILL_LINKVAR = "selectedVar";
	public static final String GEOGRAPHIC_ANALYSIS_DRILL_SELECTION_DESC = "selectDesc";
	/**
	 * GEOGRAPHIC_ANALYSIS_OUTPUT_TYPE and GEOANALYSIS_OUTPUT_TYPE both hold "outputType". The two
	 * constants after this one, "drill" and "table", are the output type words defined beside it.
	 */
	public static final String GEOGRAPHIC_ANALYSIS_OUTPUT_TYPE = "outputType";
	public static final String GEOGRAPHIC_ANALYSIS_OUTPUT_TYPE_DRILL = "drill";
	public static final String GEOGRAPHIC_ANALYSIS_OUTPUT_TYPE_TABLE = "table";
	
	//keys for tables names list
	public static final String GEOGRAPHIC_ANALYSIS_COLUMNS_SELECTED = "analysisKeysSel";
	public static final String GEOGRAPHIC_ANALYSIS_COLUMNS_DISPLAY_KEYS = "displayKeys";
	public static final String GEOGRAPHIC_ANALYSIS_COLUMNS_DISPLAY = "displayColumn";
	/**
	 * Selected columns ("analysisKeysSel"), display keys, display column and column keys each have
	 * their own text. Available and selected lists therefore never share an entry; the statistics
	 * keys below follow the same pattern with "statisticsKeys" and "statisticsKeysSel".
	 */
	public static final String GEOGRAPHIC_ANALYSIS_COLUMNS_KEYS = "columnKeys";
	
	//keys for statistics names list
	public static final String GEOGRAPHIC_ANALYSIS_STATISTICS_KEYS = "statisticsKeys";
	public static final String GEOGRAPHIC_ANALYSIS_STATISTICS_SELECTED = "statisticsKeysSel";
	
	//column name for headcount
	
	public static final String GEOGRAPHIC_ANALYSIS_HEADCOUNT = "headcount";
	public static final String GEOGRAPHIC_TABLE_MODEL = "GEO_SUMMARY_TABLE_MODEL";
	/**
	 * The value "MEMBERLIST_SUB_HEADER" is what gets stored and read, whatever the constant's name
	 * suggests.
	 */
	public static final String GEO_TABLE_SUB_HEADER = "MEMBERLIST_SUB_HEADER";
	
	/**
	 * properties of geographic analysis
	 */
	
	public static final String GEOGRAPHIC_ANALYSIS_EDIT_PROPERTIES_ACTION = "geographicProperties";
	public static final String GEOGRAPHIC_ANALYSIS_EDIT_PROPERTIES_ERROR = "geographicPropertiesError";
	public static final String GEOGRAPHIC_ANALYSIS_STORED_PROCESS_ERROR = "geographicStoredProcess";
	
	/**
	 * This is a message resource key in dotted form ending in ".txt", like BACKTO_LABLE_KEY and
	 * the ProfileViewer and ProfileLister print keys. Resource lookups must use this exact text.
	 */
	public static final String GEOANALYSIS_ACTION_BACKTO_LABLE_KEY = "GeographicAnalysisAction.BackLink.txt";
	public final static String GEOANALYSIS_BACKTO_ACTION_DOCUMENT_MANAGER = "/Director.do?_directive=Document Manager";
	/**
	 * GEOANALYSIS_TABLE_WHERE_CLAUSE has the same text, "whereClause", as TABLE_VIEW_WHERE_CLAUSE.
	 * Likewise the caption prefix, current selection and row count keys just below match their
	 * TABLE_VIEW_* counterparts, so the geographic table and the table view address the same four
	 * entries in a shared scope.
	 */
	public static final String GEOANALYSIS_TABLE_WHERE_CLAUSE = "whereClause";
	public static final String GEOANALYSIS_BACKTO_DOC_KEY = "geobackToDoc";
	public static final String GEOGRAPHIC_ANALYSIS_EDIT_FORM = "geoproperties";
	public static final String GEOGRAPHIC_ANALYSIS_STAT_LABELS= "statlabels";
	public static final String GEOANALYSIS_TABLE_CAPTION_PREFIX = "captionprefix";
	public static final String GEOANALYSIS_TABLE_CAPTION_CURRENT_SELECTION = "currentselection";
	public static final String GEOANALYSIS_TABLE_ROW_COUNT= "rowcount";
	public static final String GEOANALYSIS_USER_VIEW_VISITED = "hcmuserView";
	/**
	 * The value "measuresList" is also held by ORGCHART_SELECTED_MEASURES.
	 */
	public static final String GEOANALYSIS_PROPERTIES_MEAURES_LIST = "measuresList";
	public static final String GEOANALYSIS_PROPERTIES_FORM = "geographicForm";

	public static final String GEOANALYSIS_CONFIG_ERROR = "geographicConfiguration";
	/**
	 * The five GEOANALYSIS pairs below each match a short key with an upper-case *_SUB key. The
	 * pairs are "sm" with "SELECTED_MODE", "level" with "CURRENT_LEVEL", "outputType" with
	 * "OUTPUT_TYPE", "scd" with "LEVEL_SELECTIONS" and "sdes" with "LEVEL_SELS_DESC". No two of
	 * the ten strings are equal.
	 */
	public static final String GEOANALYSIS_SELECTED_MODE = "sm";
	public static final String GEOANALYSIS_SELECTED_MODE_SUB = "SELECTED_MODE";
	public static final String GEOANALYSIS_CURRENT_LEVEL = "level";
	public static final String GEOANALYSIS_CURRENT_LEVEL_SUB = "CURRENT_LEVEL";
	public static final String GEOANALYSIS_OUTPUT_TYPE = "outputType";
	public static final String GEOANALYSIS_OUTPUT_TYPE_SUB = "OUTPUT_TYPE";
	public static final String GEOANALYSIS_PROCESS_SELECTION = "processSelection";
	public static final String GEOGRAPHIC_ANALYSIS_SELECTIONS_CODE = "scd";
	public static final String GEOANALYSIS_SELECTIONS_SUB = "LEVEL_SELECTIONS";
	public static final String GEOGRAPHIC_ANALYSIS_SELECTIONS_DESC = "sdes";
	public static final String GEOANALYSIS_SELECTIONS_DESC_SUB = "LEVEL_SELS_DESC";
	
	/**
	 * Keys used in table view
	 */
	
	public final static String TABLE_VIEW_PROPERTIES="tableProperties";
	public final static String TABLE_VIEW_PROFILE_DOC_ID = "profileDocID";
	public final static String TABLE_VIEW_WHERE_CLAUSE = "whereClause";
	public static final String TABLE_VIEW_CAPTION_PREFIX = "captionprefix";
	public static final String TABLE_VIEW_CAPTION_CURRENT_SELECTION = "currentselection";
	public static final String TABLE_VIEW_ROW_COUNT= "rowcount";
	
	
	/**
	 * These keys use package-style text. All but ORG_TREE_TABLE_ACTION_PROVIDER carry a trailing
	 * marker comment.
	 */
	public static final String ORG_MODEL_PARM="com.ralnoro.solutions.hcm.webapp.org.orgmodel";//HCMSessionHandlerKey
	public static final String ORG_TREE_TABLE_MODEL_PARM="com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel"; //HCMSessionHandlerKey
	public static final String ORG_TREE_TABLE_ACTION_PROVIDER="com.ralnoro.solutions.hcm.webapp.org.ttabletagsap";
	public static final String ORG_PROPERTY="com.ralnoro.solutions.hcm.webapp.org.orgproperty";//HCMSessionHandlerKey
	public static final String ORG_MODEL_COLUMN_HEADERS="com.ralnoro.solutions.hcm.webapp.org.columheaders";//HCMSessionHandlerKey
	
	// used to regenerate ttagsmodel with new chart values after back action 
	public static final String MODIFIED_ORG_MODEL_PARM="com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel";
	
	
	/**
	 * The stored text is "init", unrelated to the constant's name.
	 */
	public static final String APPLICATION_STATE="init";
	public static final String ORGCHART_MODIFIED="orgmodified";
	/**
	 * ORGCHART_MODIFIED ("orgmodified"), ORGCHART_CHANGED_FLAG ("orgchanged") and ORGCHART_MODIFY
	 * ("modified") are three different strings and so three separate entries.
	 */
	public static final String ORGCHART_CHANGED_FLAG="orgchanged";
	
	/**
	 * Keys for measures tables and columns
	 */
	
	public static final String ORG_MEASURE_TABLES="measuretables";
	public static final String ORG_MEASURE_TABLES_DISPLAY="measuretablesdisplay";
	public static final String ORG_MEASURE_TABLE_MODELS="orgtablemodels";
	public static final String ORG_MEASURE_TABLES_MAP="measuretablesmap";
	public static final String ORG_MEASURE_TABLE_KEY="orgtables";
	
	public static final String ORG_MEASURE_COLUMNS="measurecolumns";
	public static final String ORG_MEASURE_COLUMNS_DISPLAY="measurecolumnsdisplay";
	public static final String ORG_MEASURE_COLUMNS_MAP="measurecolumnsmap";
	
	
	
	
	public static final String ORG_MEASURE_STATS_NAME="orgmeasurestatsname";
	public static final String ORG_MEASURE_STATS_DESC="orgmeasurestatsdesc";
	public static final String ORG_MEASURE_STATS_MAP="orgmeasurestatsmap";
	/**
	 * The value is exactly "selectestat", and any code reading this entry must use that text.
	 */
	public static final String ORG_MEASURE_SELECTED_STAT="selectestat";
	
	public static final String ORG_MEASURE_SELECTED_COLUMNS="selectedcolumns";
	public static final String ORG_MEASURE_SELECTED_COLUMNS_DISPLAY="selectedcolumnsdisplay";
	public static final String ORG_MEASURE_SELECTED_COLUMNS_MAP="selectedcolumnsmap";
	public static final String ORG_MEASURE_SELECTED_TABLE="selectedtable";
	public static final String ORG_MEASURE_SELECTED_TABLE_DESC="selectedtabledesc";
	public static final String ORG_MEASURE_CHECKBOX="checkbox";
	
	/**
	 * "HCNT" differs from GEOGRAPHIC_ANALYSIS_HEADCOUNT ("headcount"), so the two can't be
	 * substituted for each other.
	 */
	public static final String ORG_MEASURE_HEADCOUNT="HCNT";
	/**
	 * Keys for node attributes fields above measures
	 */
	
	public static final String ORG_AVAILABLE_NODE_ATTR="availablenodeattributes";
	public static final String ORG_AVAILABLE_NODE_ATTR_DESC="availablenodeattributesdesc";
	/**
	 * The available and selected node attribute lists each have a keys entry and a "desc" entry.
	 * These are four separate strings, separate again from ORGCHART_AVAIL_NODE_ATTR
	 * ("AVAILABLE_NODES") and ORGCHART_SELECT_NODE_ATTR ("SELECTED_NODES").
	 */
	public static final String ORG_SELECTED_NODE_ATTR="selectednodeattributes";
	public static final String ORG_SELECTED_NODE_ATTR_DESC="selectednodeattributesdesc";
	
	
	public static final String ORGCHART_HIERARCHY_KEYS="hierarchyKeys";
	public static final String ORGCHART_HIERARCHY_DESC="hierarchyDesc";	
	public static final String ORGCHART_FIELD_INFOTABLE="infoTable";
	public static final String ORGCHART_INFOTABLE_KEYS="infoTableKeys";
	public static final String ORGCHART_INFOTABLE_DESC="infoTableDesc";
	public static final String ORGCHART_FIELD_NAME="name";
	public static final String ORGCHART_FIELD_DESCRIPTION="description";
	public static final String ORGCHART_FIELD_SAVE_IN="tree";
	/**
	 * ORGCHART_FIELD_HIERARCHY, ORGCHART_SCORECARD_HIERARCHY and HIERARCHY_MODE all hold
	 * "hierarchy", so all three constants match the same field or value.
	 */
	public static final String ORGCHART_FIELD_HIERARCHY="hierarchy";
	public static final String ORGCHART_FIELD_STATICCOPY="staticcopychk";
	public static final String ORGCHART_NEW_ACTION= "neworgchart";
	/** The message location (MESSAGE_LOC) of the org chart saved under another name (the copy page). */
	public static final String ORGCHART_COPYTO_ACTION = "copyto";
	public static final String ORGCHART_FORM ="orgchartform";
	
	public static final String ORGCHART_APPLET_DIAGRAM_VIEW = "orgDiagramView";
	public static final String ORGCHART_APPLET_DIAGRAM_NODES = "orgDiagramNodes";
	/**
	 * Keys for organization chart
	 */
	public static final String ORG_ACTION_COPYTO = "copyto";
	
	/**
	 * Keys for org chart data view
	 */
	public static final String ORGCHART_DOCUMENT_PATH = "orgChartPath";
	public static final String VIEW_TYPE_ANALYSIS = "analysis";
	public static final String VIEW_TYPE_PRESENTATION = "presentation";
	/**
	 * The two view type words above are short values, while VIEW_TYPE itself is package-style
	 * text.
	 */
	public static final String VIEW_TYPE = "com.ralnoro.solutions.hcm.webapp.org.viewtype";//HCMSessionHandlerKey
	public static final String LINK_ADD = "com.ralnoro.solutions.hcm.webapp.org.links";
	
	/**
	 *  Keys for scorecard (KPI) support
	 */
	
	public static final String ORGCHART_PROJECTS_KEYS = "projectskeys";
	public static final String ORGCHART_PROJECTS_DESC = "projectsdescription";
	public static final String ORGCHART_SCORECARD_CHECKBOX = "scorecardcheck";
	public static final String ORGCHART_SCORECARD_HIERARCHY = "hierarchy";
	public static final String ORGCHART_SCORECARD_PROJECT = "scorecardproject";
	public static final String ORGCHART_SCORECARD_SELECTED = "selectedscorecardproject";
	public static final String ORGCHART_EXPANDED_NODE	= "orgExpandedNode";
	/**
	 * ORGCHART_SELECTED_NODE ("orgSelectedNode") and ORGCHART_SELECT_NODE ("SELECTED_NODE") differ
	 * in text and case, so they are separate keys.
	 */
	public static final String ORGCHART_SELECTED_NODE = "orgSelectedNode";
	/**
	 * Keys for chart design copy to in document manager
	 */
	
	
	public static final String HUMAN_CAPITAL_MANAGEMENT = "Human Capital Management";
	public static final String ORGCHART_TABLES_VALID= "orgChartTablesValid";
	public static final String ORG_TREE_EXPANSION_STATE = "expandedtree";
	public static final String ORG_TREE_TABLE_EXPANSION_STATE= "expandedtable";
	public static final String ORG_REFRESH_MODEL= "refreshmodel";
	public static final String ORGCHART_NODE_ATTR_LIST = "nodeAttrList";
	public static final String ORGCHART_AVAIL_ATTR_LIST = "AvailAttrList";
	public static final String ORGCHART_AVAIL_NODE_ATTR = "AVAILABLE_NODES";
	public static final String ORGCHART_SELECT_NODE_ATTR = "SELECTED_NODES";
	public static final String ORGCHART_SELECTED_MEASURES="measuresList";
	public static final String ORGCHART_MODIFY = "modified";
	public static final String ORGCHART_CUT_ID = "cutId";
	public static final String ORGCHART_PASTE_ID = "pasteId";
	public static final String ORGCHART_REMOVE_ID = "removeId";
	public static final String ORGCHART_BUTTON_STATE = "statebutton";
	public static final String ORGCHART_NODE_ID = "nodeId";
	public static final String ORGCHART_USER_STATE = "USER_STATE";
	/**
	 * These four upper-case values are distinct from the lower-case cutId, pasteId, removeId and
	 * nodeId keys above them.
	 */
	public static final String ORGCHART_SELECT_NODE = "SELECTED_NODE";
	public static final String ORGCHART_MOVED_NODE = "MOVED_NODE";
	public static final String ORGCHART_REMOVED_NODE = "REMOVED_NODE";
	
	public static final String ORGCHART_COLUMN_FORMATS_MAP = "ORG_COLUMN_FORMATS";
	public static final String ORGCHART_VISITED_NODE_MAP = "VISITED_NODE_MAP";

	public static final String SEARCH_MODE = "search";
	public static final String HIERARCHY_MODE = "hierarchy";
	/**
	 * "browseHierarchyRK" here and PROFILE_BROWSE_HIERARCHY_RK's "browseHierRK" are different
	 * texts, so they are separate entries.
	 */
	public static final String BROWSE_HIERARCHY_RK = "browseHierarchyRK";

	public static final String BACKTO_LABLE_KEY = "HCM.BackToPortalLink.txt";


	/**
	 *  profile lister, category print
	 */
	public static final String PROFILE_NAME = "HCM.Profile.name";
	/**
	 * These keys start with "HCM.", like PROFILE_NAME, HCM_SESSION_HANDLER and several resource
	 * keys.
	 */
	public static final String PRINT_CATEGORIES_MODEL = "HCM.printCategoriesModel";
	public static final String PRINT_CATEGORIES_DESCRIPTION_MODEL = "HCM.printCategoriesDescriptionModel";
	public static final String EMPLOYEE_PRINT_DOCUMENT_PATH = "EmployeePrintDocumentPath"; // HcmDocument
	public static final String PROFILE_PRINT_WHERE_CLAUSE = "ProfilePrintWhereClause"; // where clause for SP parameter
	public static final String PROFILE_PRINT_RETURN_TO = "profilePrintReturnTo";
	public static final String PROFILE_PRINT_STORED_PROCESS_PARAMETERS = "ProfileSP";
	public static final String PROFILE_PRINT_TABLE_HEADING = "ProfilePrintTableHeading";
	public static final String PROFILE_VIEWER_PRINT_PAGE_TITLE_KEY = "ProfileViewer.Print.WindowLabel.txt";
	
	public static final String PROFILE_VIEWER_PRINT_TITLE_KEY = "ProfileViewer.Print.Title.txt";
	
	public static final String PROFILE_BROWSER_AFTER_PRINT_ACTION = "ProfileBrowserAfterPrintAction";
	public static final String PROFILE_VIEWER_PRINT_CATEGORIES_CHOICE_PARM =  "categories";
	public static final String PROFILE_VIEWER_PRINT_SELECT_ALL_CATEGORIES = "selectAllCategories";
	/**
	 * PROFILE_VIEWER_PRINT_SELECT_ALL_CATEGORIES and PROFILE_VIEWER_PRINT_SELECT_CATEGORIES are
	 * distinct words for the choice stored under the "categories" parameter.
	 */
	public static final String PROFILE_VIEWER_PRINT_SELECT_CATEGORIES = "selectCategories";
	public static final String PROFILE_LISTING_PRINT_SUBSET_VARIABLES = "profileListingPrintSubsetVariables";
	public static final String PROFILE_PRINT_ADDITIONAL_TABLE_NAME_PREFIX = "addnlTablePrefix";
	public static final String PROFILE_TABLES_VALID = "profileTablesValid";

	/**
	 * profile lister action 
	 */
	public static final String PROFILE_RESTORE_LAST_SELECTION = "restoreLast";
	public static final String PROFILE_SEARCH_SUMMARY_TABLE_MODEL  = "profileSearchSummaryTableModel"; 
	public static final String PROFILE_SEARCH_SUMMARY_TABLE_MODEL_NAME = "profileSearchSummaryTableModelName"; 
	public static final String PROFILE_SEARCH_SUMMARY_TABLE_VIEW_TABLE_MODEL = "profileSearchSummaryTableViewTableModel"; 
	/**
	 * This value has the dotted ".txt" resource-key form, unlike HCM_ERROR_KEY ("HcmErrorKey").
	 */
	public static final String HCM_PRINT_ERROR_KEY = "HCM.print.employeelist.error.txt"; 

	/**
	 * profile printing utility in javascript
	 */
	public static final String PRINT_LISTING_PROFILE_ID = "profId";
	/**
	 * These are short parameter names. PRINT_LISTING_WHERE_CLAUSE is "where", not "whereClause",
	 * so it does not match TABLE_VIEW_WHERE_CLAUSE.
	 */
	public static final String PRINT_LISTING_WHERE_CLAUSE = "where";
	public static final String PRINT_LISTING_PAGE_TITLE = "title";
	public static final String PRINT_LISTING_BREAD_CRUMB = "breadCrumb";
	public static final String PRINT_LISTING_SUBSET_VARIABLES = "subsetVars";
	public static final String PROFILE_LISTING_PRINT_PAGE_TITLE = "profListPrintTitle";
	public static final String PROFILE_PRINT_INVALID_OPERATION = "ProfileLister.Print.InvalidOperation.txt";

	public static final String PROFILE_BROWSE_DEFAULT_EXPANSION = "browseDefaultNode";
	public static final String PROFILE_BROWSE_HIERARCHY_RK = "browseHierRK";
	public static final String HCM_ERROR_KEY = "HcmErrorKey";
	public static final String ACTION_SECURITY_ERROR = "securityerror";
	public static final String CONFIG_ERROR = "ConfigError";
	/**
	 * The value is "HCM.SessionHandler", so any lookup of this entry made without the constant
	 * must match that exact, case-sensitive text.
	 */
	public static final String HCM_SESSION_HANDLER = "HCM.SessionHandler";
	
	//
	// presentation (prevent recreation)
	//
	public static final String PRESENTATION_VIEW = "com.ralnoro.solutions.hcm.webapp.PresentationView";
    /**
     * This value and PRESENTATION_VIEW share the same package-style stem and differ only in their
     * last word, so each is its own entry.
     */
    public static final String PRESENTATION_DATA = "com.ralnoro.solutions.hcm.webapp.PresentationData";
	
}
