/*
 * Holds the fixed text and numbers that the rest of the program shares when it works with stored
 * data. These include table and column names, keys for fields in request, response and export
 * payloads, coded values kept in the database, and SQL and token patterns. The class is final and
 * its only constructor is private, so no other class can create or extend it, and every member is
 * a static field read by name. Several patterns hold numbered placeholders such as {0} and {1}
 * that are filled in before use, and some values are meant to be combined: FMT_LIBREF_TABLE joins
 * SPM_LIBREF with a TABLE_ name. Values match by exact text, so constants with equal text are
 * interchangeable wherever they are compared.
 */
package com.ralnoro.solutions.spm.core.data;

/**
 * A collection of data core constants.
 * 
 */
public final class DataConst {
	/**
	 * Default constructor to prevent class from being instantiated.
	 * 
	 */
	private DataConst(){
	
	}
	
	/**
	 * A collection of data namespace constants.
	 * 
	 */
	//-----------------------------------------------------------
	// Namespace
	//-----------------------------------------------------------
	
	//
	// SPM LIBREF/...
	//
	public static final String SPM_LIBREF = "SPMDS";
	
	//
	// Table names.
	//
	public static final String TABLE_ALERT = "Alert";
	/**
	 * Table names here are bare, with no library part. A qualified name is built by filling
	 * FMT_LIBREF_TABLE with SPM_LIBREF as {0} and a table name as {1}, so SPMDS and AlertBatch
	 * give SPMDS.AlertBatch. Each name keeps the case shown here, which matters to any code that
	 * compares names case-sensitively.
	 */
	public static final String TABLE_ALERT_BATCH = "AlertBatch";
	public static final String TABLE_ATTRIBUTE = "Attribute";
	public static final String TABLE_COLUMN_DEF = "ColumnDef";
	public static final String TABLE_CULTURE = "Culture";
	public static final String TABLE_DESCRIPTION = "Description";
	public static final String TABLE_DIAGRAM = "Diagram";
	public static final String TABLE_DIAGRAMELEMENTTYPE = "DiagramElementType";
	public static final String TABLE_DIAGRAMGROUPENTRY = "DiagramGroupEntry";
	public static final String TABLE_DIAGRAMLINK = "DiagramLink";
	public static final String TABLE_DIAGRAMNODE = "DiagramNode";
	public static final String TABLE_DIAGRAMSTYLE = "DiagramStyle";
	public static final String TABLE_DIAGRAMCORR = "DiagramCorr";
	public static final String TABLE_CORR = "Corr";
	public static final String TABLE_ELEMENT = "Element";
	public static final String TABLE_ELEMENTATTRIBUTEDATE = "ElementAttributeDate";
	public static final String TABLE_ELEMENTATTRIBUTELINKEMAIL = "ElementAttributeLinkEmail";
	public static final String TABLE_ELEMENTATTRIBUTETEXT = "ElementAttributeText";
	public static final String TABLE_ELEMENTATTRIBUTEKEY = "ElementAttributeKey";
	public static final String TABLE_ELEMENT_COLUMN = "ElementColumn";
	public static final String TABLE_ELEMENT_COLUMNDISPLAY = "ElementColumnDisplay";
	public static final String TABLE_ELEMENT_TYPE = "ElementType";
	public static final String TABLE_FILTER = "Filter";
	public static final String TABLE_FILTERSELECTION = "FilterSelection";
	public static final String TABLE_FORMULACACHE = "FormulaCache";
	/**
	 * The stored table text is Importer, which is not the word in the constant's name, so code
	 * should refer to this table through the constant rather than build the name from the word.
	 */
	public static final String TABLE_IMPORT = "Importer";
	public static final String TABLE_INPUTFORM = "InputForm";
	public static final String TABLE_INPUTFORMATTRIBUTE = "InputFormAttribute";
	public static final String TABLE_INPUTFORMELEMENT = "InputFormElement";
	public static final String TABLE_INPUTFORMLAYOUT = "InputFormLayout";
	public static final String TABLE_INPUTFORMPERIOD = "InputFormPeriod";
	public static final String TABLE_INPUTFORMUSER = "InputFormUser";
	/**
	 * The table text is Intrval, which differs from the constant's name. Any lookup should go
	 * through this constant so the stored spelling is used as it stands.
	 */
	public static final String TABLE_INTERVAL = "Intrval";
	public static final String TABLE_LABEL = "Label";
	public static final String TABLE_LINK = "Link";
	public static final String TABLE_LINKPARAMETER = "LinkParameter";
	public static final String TABLE_PROJECT = "Project";
	public static final String TABLE_RANGE = "Range";
	public static final String TABLE_SCORECARD = "Scorecard";
	public static final String TABLE_SHAPE = "Shape";
	public static final String TABLE_SUGGESTIONELEMENT = "SuggestionElement";
	public static final String TABLE_TEMPLATE = "Template";
	public static final String TABLE_USERCELLTHRESHOLD = "UserCellThreshold";
	public static final String TABLE_VIEW = "View";
	public static final String TABLE_VIEWATTRIBUTEFUNCTIONS = "ViewAttributeFunctions";
	public static final String TABLE_VIEWDEF = "ViewDef";
	public static final String TABLE_WDETEMP = "WDETempTable";
	public static final String TABLE_TIMEDEF = "TimeDef";
	public static final String TABLE_TIMEDEFTEMPLATE = "TimeDefTemplate";

	
	//
	// Field names.
	//
	public static final String FIELD_ADDRESS = "address";
	/**
	 * Field keys mix lowercase, camelCase and upper-case spellings, for example alertid, configXml
	 * and FILTERDATE. Java string equality is case-sensitive, so each key works only in its exact
	 * case: "alertid" does not equal "ALERTID", and a map keyed by one spelling will not find the
	 * other.
	 */
	public static final String FIELD_ALERTID = "alertid";
	public static final String FIELD_ALERTBATCHID = "alertbatchid";
	public static final String FIELD_ALIGNMENT = "alignment";
	public static final String FIELD_ANODE = "anode";
	public static final String FIELD_ASSOCIATION = "association";
	public static final String FIELD_ASSOCIATIONS = "associations";
	public static final String FIELD_ALLASSOCIATIONS = "allassociations";
	public static final String FIELD_ASSOCIATED_ID = "associatedid";
	public static final String FIELD_ASSOCIATION_ID = "associationid";
	public static final String FIELD_ATTRIBUTE = "attribute";
	public static final String FIELD_ATTRIBUTES = "attributes";
	public static final String FIELD_ATTRIBUTEID = "attributeid";
	public static final String FIELD_ATTRIBUTETYPE = "attributetype";
	public static final String FIELD_BG = "bg";
	public static final String FIELD_BGTEXT = "bgtext";
	public static final String FIELD_BG2 = "bg2";
	/**
	 * FIELD_BGCOLOR and FIELD_FGCOLOR are capitalised as BgColor and FgColor, unlike the lowercase
	 * bg and fg keys nearby, so the two pairs are separate keys and not two spellings of one key.
	 */
	public static final String FIELD_BGCOLOR =  "BgColor";
	public static final String FIELD_BINDINGATTRIBUTEID = "bindingattributeid";
	public static final String FIELD_BORDER = "border";
	public static final String FIELD_BOUND = "bound";
	public static final String FIELD_CANVAS = "canvas";
	public static final String FIELD_CLIPTEXT = "clipText";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_COLPAGINGSIZE = "colpagingsize";
	public static final String FIELD_COLS = "cols";
	public static final String FIELD_COLUMN = "column";
	public static final String FIELD_COLUMNS = "columns";
	public static final String FIELD_COLUMN_ID = "columnid";
	public static final String FIELD_CONFIG_XML = "configXml";
	public static final String FIELD_PAGEVALIDLIST = "pageValidList";
	public static final String FIELD_CONTAINER_ID = "containerid";
	public static final String FIELD_CULTURE = "culture";
	public static final String FIELD_CULTUREID = "cultureid";
	public static final String FIELD_FILTERDATE = "FILTERDATE";
	public static final String FIELD_DECIMALWIDTH = "decimalwidth";
	public static final String FIELD_DEFAULTCULTURE = "defaultculture";
	public static final String FIELD_DEFAULTCULTUREID = "defaultcultureid";
	public static final String FIELD_DEPTH = "depth";
	public static final String FIELD_DESCRIPTION = "DESCRIPTION";
	public static final String FIELD_DG = "dg";
	public static final String FIELD_DIAGRAM = "diagram";
	public static final String FIELD_DIAGRAMS = "diagrams";
	public static final String FIELD_DIAGRAMID = "diagramid";
	public static final String FIELD_DIMENSIONCODE = "dimensionCode";
	public static final String FIELD_DIMENSIONID = "dimensionid";
	public static final String FIELD_DIRECTIVE = "directive";
	/**
	 * Holds the same text, target, as FIELD_TARGET, so a read or write through either constant
	 * reaches the same key.
	 */
	public static final String FIELD_DIRECTIVE_TARGET = "target";
	/**
	 * The key text uses an underscore, directive_parms, unlike most other lowercase keys here,
	 * which run their words together.
	 */
	public static final String FIELD_DIRECTIVEPARAMS = "directive_parms";
	public static final String FIELD_DISPLAYCOLUMNS = "displaycolumns";
	public static final String FIELD_DISPLAYOPTION = "displayoption";
	/**
	 * FIELD_DISPLAY_PROPERTIES, with a hyphen, and FIELD_DISPLAYPROPERTIES, without one, are two
	 * distinct keys. A value stored under one is not found under the other.
	 */
	public static final String FIELD_DISPLAY_PROPERTIES = "display-properties";
	public static final String FIELD_DISPLAYPROPERTIES = "displayproperties";
	public static final String FIELD_DRAWING = "drawing";
	public static final String FIELD_ELEMENT = "element";
	public static final String FIELD_ELEMENTCOLUMN = "elementcolumn";
	public static final String FIELD_ELEMENTS = "elements";
	public static final String FIELD_ELEMENT_ID = "elementid";
	public static final String FIELD_ELEMENT_TYPE_ID = "elementtypeid";
	public static final String FIELD_ELEMENTTYPES = "elementtypes";
	public static final String FIELD_ENABLED = "enabled";
	public static final String FIELD_ENDDATE = "enddate";
	public static final String FIELD_ENDIDA = "endida";
	public static final String FIELD_ENDIDZ = "endidz";
	public static final String FIELD_ENTRY = "entry";
	public static final String FIELD_EXPANDDETAIL = "expanddetail";
	public static final String FIELD_FAILEDTOMEETTHRESHOLD = "failedtomeetthreshold";
	public static final String FIELD_FAILEDTOMEETUSERTHRESHOLD = "failedtomeetuserthreshold";
	/**
	 * The text equals what Boolean.toString(false) returns, as FIELD_TRUE does for true.
	 * Boolean.parseBoolean of these strings gives back the matching boolean.
	 */
	public static final String FIELD_FALSE = "false";
	public static final String FIELD_FG = "fg";
	public static final String FIELD_FGCOLOR = "FgColor";
	public static final String FIELD_FILTER_ID = "filterid";
	public static final String FIELD_FILTER_TYPE = "filtertype";
	public static final String FIELD_FOLLOWSATTRIBUTEID = "followsattributeid";
	public static final String FIELD_FONTNAME = "fontname";
	public static final String FIELD_FONTSTYLE = "fontstyle";
	public static final String FIELD_FONTSIZE = "fontsize";
	public static final String FIELD_FORMAT = "format";
	public static final String FIELD_FORMATSTRING = "formatstring";
	public static final String FIELD_FORMATTYPE = "formattype";
	/**
	 * The key text is width, the same as FIELD_WIDTH, so both constants name one entry.
	 */
	public static final String FIELD_FORMATWIDTH = "width";
	public static final String FIELD_FORMULA = "formula";
	public static final String FIELD_FORMULAEXPLICITLYSET = "formulaexplicitlyset";
	public static final String FIELD_FORMULAID = "formulaid";
	public static final String FIELD_FORMULATEXT = "formulatext";
	public static final String FIELD_FREQUENCY = "frequency";
	public static final String FIELD_FROM = "from";
	public static final String FIELD_FROM_PERIODID = "fromperiodid";
	public static final String FIELD_FUNCTIONCODE = "functioncode";
	public static final String FIELD_GRADEID = "gradeid";
	public static final String FIELD_GRADIENT = "gradient";
	public static final String FIELD_GRIDSIZE = "gridsize";
	public static final String FIELD_GROUP = "group";
	public static final String FIELD_GROUPS = "groups";
	public static final String FIELD_GROUPID = "groupid";
	public static final String FIELD_GROUPBYELEMENTTYPE = "groupbyelementtype";
	public static final String FIELD_HEIGHT = "height";
	public static final String FIELD_HIDEICON = "hideIcon";
	public static final String FIELD_HIERARCHYID = "hierarchyid";
	public static final String FIELD_HREF = "href";
	public static final String FIELD_HTML = "html";
	public static final String FIELD_ID = "id";
	public static final String FIELD_IDENTITY ="identity";
	public static final String FIELD_IDENTITYTYPE ="identityType";
	public static final String FIELD_IMAGE ="image";
	public static final String FIELD_IMAGEMAP = "imagemap";
	public static final String FIELD_IMAGEPATH = "imagepath";
	public static final String FIELD_IMAGEROOT = "imageroot";
	public static final String FIELD_INBETWEENFUTUREPERIODS = "inbetweenfutureperiods";
	public static final String FIELD_INBETWEENPASTPERIODS = "inbetweenpastperiods";
	public static final String FIELD_INCLUDETOTALS = "includetotals";
	public static final String FIELD_INCLUDESUBTOTALS = "includesubtotals";
	public static final String FIELD_INCLUSIVE = "inclusive";
	public static final String FIELD_INPUTFORM = "inputform";
	public static final String FIELD_INPUTFORMID = "inputformid";
	public static final String FIELD_INSTANCEID = "instanceid";
	public static final String FIELD_ISGLOBAL = "isglobal";
	public static final String FIELD_ISMULTIPLE = "ismultiple";
	public static final String FIELD_ISPROJECT = "isproject";
	public static final String FIELD_ISROW = "isrow";
	public static final String FIELD_ISTEMPLATE = "istemplate";
	public static final String FIELD_ISUSEROVERRIDEVALUE = "isuseroverridevalue";
	public static final String FIELD_ITEM = "item";
	/**
	 * The text is DISPLAYLABEL, not the word in the constant's name. Code matching this key must
	 * compare with the constant, not a literal spelled after the name.
	 */
	public static final String FIELD_LABEL = "DISPLAYLABEL";
	public static final String FIELD_LABELS = "labels";
	public static final String FIELD_LABELLENGTH = "labellength";
	public static final String FIELD_LASTMODIFIEDDATE = "lastmodifieddate";
	public static final String FIELD_LASTRECALCDATE = "lastrecalcdate";
	public static final String FIELD_LASTRUNDATE = "lastrundate";
	/**
	 * FIELD_LEVEL holds ORDERNUM, while FIELD_ORDERNUM further down holds orderNum. The two differ
	 * only by case, so under case-sensitive matching they are separate keys.
	 */
	public static final String FIELD_LEVEL = "ORDERNUM";
	public static final String FIELD_LINE = "line";
	public static final String FIELD_LINK = "link";
	public static final String FIELD_LINKS = "links";
	public static final String FIELD_LINK_ID = "linkid";
	public static final String FIELD_LINKTARGETCURRENTPAGE = "linktargetcurrentpage";
	public static final String FIELD_LINKPATH = "linkpath";
	public static final String FIELD_LINKADVANCEDPARMS = "linkadvancedparms";
	public static final String FIELD_LINKPATHURL = "linkpathurl";
	public static final String FIELD_LINKTYPE = "linktype";
	/**
	 * The text is LABELLOCALE, which differs from the constant's name, so the constant should be
	 * used as it stands.
	 */
	public static final String FIELD_LOCALE = "LABELLOCALE";
	public static final String FIELD_MEASUREID = "measureid";
	public static final String FIELD_MEASUREVALUE ="measurevalue";
	public static final String FIELD_MEMBER_ID ="memberid";
	public static final String FIELD_MEMBER_CODE = "memberCode";
	public static final String FIELD_MESSAGES = "messages";
	public static final String FIELD_METRIC = "metric";
	public static final String FIELD_METRICS = "metrics";
	public static final String FIELD_METRICSELECTION = "metricselection";
	public static final String FIELD_MFONTNAME = "mfontname";
	public static final String FIELD_MFONTSTYLE = "mfontstyle";
	public static final String FIELD_MFONTSIZE = "mfontsize";
	public static final String FIELD_NODE = "node";
	public static final String FIELD_NODES = "nodes";
	public static final String FIELD_NPOINTS = "npoints";
	public static final String FIELD_NTYPE = "ntype";
	public static final String FIELD_NUMBERFUTUREPERIODS = "numberfutureperiods";
	public static final String FIELD_NUMBERPASTPERIODS = "numberpastperiods";
	public static final String FIELD_OBJECTID = "objectid";
	public static final String FIELD_OBJECTTYPE = "objectType";
	public static final String FIELD_ORDERBY = "orderby";
	public static final String FIELD_ORDERNUM = "orderNum";
	public static final String FIELD_ORIENTATION ="orientation";
	public static final String FIELD_OUTPUTMEDIAID = "outputmediaid";
	public static final String FIELD_OWNERID = "ownerid";
	/**
	 * The owner keys are upper case (ALERTOWNER, FILTEROWNER), while FIELD_OWNERID is lowercase
	 * ownerid. Each must be matched in its own case.
	 */
	public static final String FIELD_ALERTOWNER = "ALERTOWNER";
	public static final String FIELD_FILTEROWNER = "FILTEROWNER";
	public static final String FIELD_PARENT_ID = "parentid";
	public static final String FIELD_PARENT_SCORECARD_ID = "parentscorecardid";
	public static final String FIELD_PERIOD_ID = "periodid";
	public static final String FIELD_PERIOD_DATE = "perioddate";
	public static final String FIELD_PERIOD_ID_RELATIVE = "periodidrelative";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_PERIOD_START = "periodStart";
	public static final String FIELD_PERIOD_END = "periodEnd";
	public static final String FIELD_PERIODS = "periods";
	public static final String FIELD_PERIOD_TYPE = "periodType";
	public static final String FIELD_PERMISSIONS = "permissions";
	public static final String FIELD_PERMISSIONSMASK = "permissionsMask";     
	public static final String FIELD_PERMISSIONTYPE = "permissionType";
	public static final String FIELD_POINT = "point";
	public static final String FIELD_POINTS = "points";
	public static final String FIELD_PRECISION = "precision";
	public static final String FIELD_PROJECT = "project";
	public static final String FIELD_PROJECT_ID = "projectid";
	public static final String FIELD_PROPERTIES = "properties";
	public static final String FIELD_PROTECTED = "TEMPLATEPROTECTED";
	public static final String FIELD_RANGE = "range";
	public static final String FIELD_RANGECOLORID = "rangeColorId";
	public static final String FIELD_RANGEEXPLICITLYSET = "rangeexplicitlyset";
	public static final String FIELD_RANGE_ID = "rangeid";
	public static final String FIELD_READONLY ="readonly";
	public static final String FIELD_RECIPIENT ="recipient";
	public static final String FIELD_RELATIVEPERIOD = "relativeperiod";
	public static final String FIELD_REPLACEEXISTING = "replaceExisting";
	public static final String FIELD_ROWPAGINGSIZE = "rowpagingsize";
	/**
	 * The hyphenated key ruler-increment cannot serve as a plain identifier in formats that forbid
	 * hyphens. It is carried as text and matched exactly.
	 */
	public static final String FIELD_RULERINCREMENT = "ruler-increment";
	public static final String FIELD_SCOPE = "scope";
	/**
	 * The scope and suggestion keys in this run are upper case, unlike FIELD_SCOPE just above,
	 * which is lowercase scope.
	 */
	public static final String FIELD_ELEMENTSCOPE = "ELEMENTSCOPE";
	public static final String FIELD_FILTERSCOPE = "FILTERSCOPE";
	public static final String FIELD_SUGGESTIONSCOPE = "SUGGESTIONSCOPE";
	public static final String FIELD_SUGGESTIONSTATUS = "SUGGESTIONSTATUS";
	public static final String FIELD_SCORECARD = "scorecard";
	public static final String FIELD_SCORECARDCODE = "scorecardCode";
	public static final String FIELD_SCORECARDS = "scorecards";
	public static final String FIELD_SCORECARD_ID = "scorecardid";
	/**
	 * These two keys are PascalCase (SecurityOwnerId, SecurityUseType), a third casing style next
	 * to the lowercase and upper-case keys.
	 */
	public static final String FIELD_SECURITYOWNERID ="SecurityOwnerId";
	public static final String FIELD_SECURITYUSETYPE ="SecurityUseType";
	public static final String FIELD_SELECTIONORDER = "selectionorder";
	public static final String FIELD_SERVLET = "servlet";
	public static final String FIELD_SHAPEID = "shapeid";
	public static final String FIELD_SHAPE = "shape";
	public static final String FIELD_SHAPES = "canvas";
	public static final String FIELD_SHOWCOMMENTS = "showComments";
	public static final String FIELD_SHOWTREND = "showTrend";
	public static final String FIELD_SHOWPATH = "showPath";
	public static final String FIELD_INCLUDEPERIOD = "includePeriod";
	public static final String FIELD_SHOWGRID = "showgrid";
	public static final String FIELD_SHOWINDICATORS = "showindicators";
	public static final String FIELD_SHOWRANGECOLOR = "showRangeColor";
	public static final String FIELD_SHOWVALUES = "showvalues";
	public static final String FIELD_SNAPGRID = "snapgrid";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STOREDPROCESSID = "storedprocessid";
	public static final String FIELD_STOREDPROCESSPARMS = "storedprocessparms";
	/**
	 * The date-part keys are written with underscores (start_month, start_day and, further on,
	 * this_year), unlike the joined-word keys around them.
	 */
	public static final String FIELD_STARTDATE =  "startdate";
	public static final String FIELD_START_MONTH =  "start_month";
	public static final String FIELD_START_DAY =  "start_day";
	public static final String FIELD_SUBTOTAL = "subtotal";
	public static final String FIELD_SUCCESS = "success";
	public static final String FIELD_SUGGESTIONELEMENT = "suggestionelement";
	public static final String FIELD_SYNCHSTATUS = "synchstatus";
	public static final String FIELD_TARGET = "target";
	public static final String FIELD_TEMPLATE = "template";
	public static final String FIELD_TEMPLATEDIAGRAMID = "templatediagramid";
	public static final String FIELD_TEMPLATEID = "templateid";
	public static final String FIELD_TEXTCOLOR = "textcolor";
	public static final String FIELD_TEXTSTYLE = "textstyle";
	public static final String FIELD_THIS_YEAR =  "this_year";
	public static final String FIELD_THRESHOLD = "threshold";
	public static final String FIELD_THRESHOLDEXPLICITLYSET = "thresholdexplicitlyset";
	public static final String FIELD_THRESHOLDINTERVALID = "thresholdintervalid";
	public static final String FIELD_THRESHOLDINTERVALTYPE = "thresholdintervaltype";
	public static final String FIELD_THRESHOLDOPERATOR = "thresholdoperator";
	public static final String FIELD_THRESHOLDTYPE = "thresholdtype";
	public static final String FIELD_TIMEDIMENSIONID = "timedimensionid";
	public static final String FIELD_TIMEHIERARCHYID = "timehierarchyid";
	public static final String FIELD_TO = "to";
	public static final String FIELD_TO_PERIODID = "toperiodid";
	public static final String FIELD_TO_SCORECARD = "toScorecard";
	public static final String FIELD_TRUE = "true";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_INTERVALTYPE = "INTERVALTYPE";
	public static final String FIELD_SHAPETYPE = "SHAPETYPE";
	public static final String FIELD_TYPE_PROPERTIES = "type-properties";
	public static final String FIELD_TYPES = "types";
	public static final String FIELD_TYPEELEMENTTYPEID = "typeelementtypeid";
	public static final String FIELD_UPDATE = "update";
	public static final String FIELD_URL = "url";
	public static final String FIELD_USEPAGING = "usepaging";
	public static final String FIELD_USERID = "userid";
	public static final String FIELD_V14KEY = "v14key";
	public static final String FIELD_V14FORMULA = "v14formula";
	public static final String FIELD_VALUE = "value";
	/**
	 * The attribute and value column keys in this run are upper case, except
	 * FIELD_METRICTEXTVALUE, which is lowercase metrictextvalue. Each must be matched in its own
	 * case.
	 */
	public static final String FIELD_ATTRTEXT = "ATTRTEXT";
	public static final String FIELD_ATTREMAIL = "ATTREMAIL";
	public static final String FIELD_ATTRDATE = "ATTRDATE";
	public static final String FIELD_METRICTEXTVALUE = "metrictextvalue";
	public static final String FIELD_METRICVALUE ="METRICVALUE";
	public static final String FIELD_WDEVALUE = "WDEVALUE";
	public static final String FIELD_INTERVALVALUE ="INTERVALVALUE";
	public static final String FIELD_VALUES = "values";
	public static final String FIELD_VIEWID = "viewid";
	public static final String FIELD_VISIBLE = "visible";
	public static final String FIELD_WEIGHT = "weight";
	public static final String FIELD_WIDTH = "width";
	public static final String FIELD_X = "x";
	public static final String FIELD_XALIGN = "xalign";
	public static final String FIELD_Y = "y";
	public static final String FIELD_YALIGN = "yalign";
	
	public static final String FIELD_LOCKED = "locked";
	/**
	 * FIELD_ISSCORECARD holds scorecard, the same text as FIELD_SCORECARD, and FIELD_ISFULLPATH
	 * holds fullpath, the same text as PROP_SHOWSCORECARDFULLPATH. Each pair names one key.
	 */
	public static final String FIELD_ISSCORECARD =  "scorecard";
	public static final String FIELD_ISFULLPATH =  "fullpath";
	
	//
	// Property names.
	//
	public static final String PROP_LINKLABEL = "link-label";
	/**
	 * PROP_SHOWINDICATORS and PROP_SHOWVALUES share their text with FIELD_SHOWINDICATORS and
	 * FIELD_SHOWVALUES, so property and field lookups by these names hit the same entry.
	 */
	public static final String PROP_SHOWINDICATORS = "showindicators";
	public static final String PROP_SHOWVALUES = "showvalues";
	/**
	 * The scorecard-path property key is followed by its option values icon, name, fullpath and
	 * none. These are plain lowercase words, and a value outside them matches none of the
	 * constants.
	 */
	public static final String PROP_SHOWSCORECARDPATH = "scorecard-path";
	public static final String PROP_SHOWSCORECARDICON = "icon";
	public static final String PROP_SHOWSCORECARDNAME = "name";
	public static final String PROP_SHOWSCORECARDFULLPATH = "fullpath";
	public static final String PROP_SHOWSCORECARDNONE = "none";

	
	/**
	 * The key texts are znode and container. FIELD_CONTAINER_ID, declared earlier, is the separate
	 * key containerid.
	 */
	public static final String FIELD_ZNODE = "znode";
	public static final String FIELD_CONTAINER = "container";
	//-----------------------------------------------------------
	public static final String FMT_LIBREF_TABLE = "{0}.{1}";

	//
	// Interval types.
	//
	public static final String INTERVAL_TYPE_M = "M";
	/**
	 * Interval type codes are one-letter upper-case strings, M, N, L and B. A stored code outside
	 * these four, including a lowercase letter, equals none of them.
	 */
	public static final String INTERVAL_TYPE_N = "N";
	public static final String INTERVAL_TYPE_L = "L";
	public static final String INTERVAL_TYPE_B = "B";

	//
	// Threshold types.
	//
	public static final int THRESHOLD_NONE = 0;
	/**
	 * Threshold operator codes run from THRESHOLD_NONE at 0 through 6 with no gaps. A code can
	 * therefore be range-checked as 0 <= code <= 6 and can serve as an index into a seven-entry
	 * table, where index 0 is the no-threshold case.
	 */
	public static final int THRESHOLD_LT = 1;
	public static final int THRESHOLD_LE = 2;
	public static final int THRESHOLD_GT = 3;
	public static final int THRESHOLD_GE = 4;
	public static final int THRESHOLD_EQ = 5;
	public static final int THRESHOLD_NE = 6;

	// Threshold configuration types
	public static final String THRESHOLD_TYPE_VALUE="value";
	/**
	 * Threshold configuration types are lowercase words compared as text. THRESHOLD_TYPE_VALUE
	 * holds value, the same text as FIELD_VALUE.
	 */
	public static final String THRESHOLD_TYPE_LABEL="label";
	public static final String THRESHOLD_TYPE_NORMALIZEDVALUE="normalizedvalue";
	public static final String THRESHOLD_TYPE_GRADE="grade";
	/**
	 * The personal red-flag text begins with the global one, so a startsWith("redflag") test is
	 * true for both values. Only equals tells redflag apart from redflagpersonal.
	 */
	public static final String THRESHOLD_GLOBAL_RED_FLAG = "redflag";
	public static final String THRESHOLD_PERSONAL_RED_FLAG = "redflagpersonal";

	//
	// Database values
	//
	public static final short DB_FALSE = 0;
	/**
	 * Flags stored as numbers use 0 and 1 as short values. When compared with an int, the short
	 * widens, so 1 == DB_TRUE is true, while any other number such as 2 equals neither DB_TRUE nor
	 * DB_FALSE.
	 */
	public static final short DB_TRUE = 1;

	//
	// Element type codes
	//
	public static final String ELEMENT_TYPE_PROJECT = "P";
	/**
	 * Element type codes are single letters, P and S. The same letters appear in other code sets
	 * in this class, so a code is meaningful only together with the field it came from.
	 */
	public static final String ELEMENT_TYPE_SCORECARD = "S";

	//
	// Element type value types.
	//
	public static final String TYPEELEMENTTYPE_TEXT = "text";
	/**
	 * The five value types are distinct lowercase words. TYPEELEMENTTYPE_LINK holds link, the same
	 * text as FIELD_LINK.
	 */
	public static final String TYPEELEMENTTYPE_DATE = "date";
	public static final String TYPEELEMENTTYPE_LINK = "link";
	public static final String TYPEELEMENTTYPE_EMAIL = "email";
	public static final String TYPEELEMENTTYPE_KEY = "key";

	//
	// Dataminer default template and element types.
	//
	public static final String TEMPLATE_ID_KPI = "ffffffff-ffff-ffff-ffff-ffffffffffff";
	/**
	 * These fixed identifiers are stored as lowercase hyphenated hex text. String.equals against
	 * the same identifier in upper case fails, so such a comparison would need equalsIgnoreCase or
	 * a normalised case.
	 */
	public static final String ELE_TYPE_KPI_ID ="bf30ad53-ac19-7ef8-01fe-e6fcdf9321ab";
	public static final String COL_KPI_ACTUAL_ID ="bf30ad33-ac19-7ef8-01fe-e6fc34901cd0";
	public static final String COL_KPI_TARGET_ID ="bf30ad33-ac19-7ef8-01fe-e6fce1c64957";
	public static final String COL_KPI_PERF_ID ="6c44f0a1-ac19-7ef8-01fe-e6fc7790153c";

	//patterns used to create joins used by token-based SQL expressions:
	//fmt for a column token part: [ElementColumn.ElementColumnId=''{c1}'']
	//fmt for an element token part: [Element.ElementId=''{e1}'']

	public static final String FMT_TOKEN_PART="[{0}=''{1}'']";
	/**
	 * If FMT_TOKEN_PART is filled as a java.text.MessageFormat pattern, each doubled quote prints
	 * as one quote, so {0}=Element.ElementId and {1}=e1 give [Element.ElementId='e1'].
	 * FMT_COLUMN_PART is the same text cut just before the value, so filling it gives only the
	 * opening [name=' with no value and no closing bracket.
	 */
	public static final String FMT_COLUMN_PART="[{0}=''";
	/**
	 * Token keywords are short upper-case tags. Matching is exact, so a lowercase ele does not
	 * match KEYWORD_ELEMENT.
	 */
	public static final String KEYWORD_ELEMENT="ELE";
	public static final String KEYWORD_COLUMN="COL";
	public static final String KEYWORD_PERIOD="PER";
	public static final String KEYWORD_PROJECT="PRJ";
	public static final String KEYWORD_ATTRIBUTE="ATTR";
	public static final String KEYWORD_DIM="DIM";
	public static final String KEYWORD_VALUE="VAL";

	//
	// Attributes useage types.
	//
	public static final int ATTRIBUTE_NO_VALUE = 0;
	/**
	 * The usage codes fit two bits: 1 numeric, 2 text, and 3, which equals 1 | 2, for both, with 0
	 * for none. For example, (code & ATTRIBUTE_TEXT_VALUE) != 0 is true for 2 and 3 and false for
	 * 0 and 1.
	 */
	public static final int ATTRIBUTE_NUMERIC_VALUE = 1;
	public static final int ATTRIBUTE_TEXT_VALUE = 2;
	public static final int ATTRIBUTE_BOTH_VALUES = 3;

	//
	// Drill link types.
	//
	public static final int LINK_TYPE_CODE_EXTERNAL=1;
	/**
	 * Drill link type codes run from 1 to 9 with no gaps and no code 0. A value of 0 or anything
	 * above 9 matches none of the constants.
	 */
	public static final int LINK_TYPE_CODE_STMPROJECT=2;
	public static final int LINK_TYPE_CODE_PORTALPAGE=3;
	public static final int LINK_TYPE_CODE_STOREDPROCESS=4;
	public static final int LINK_TYPE_CODE_WEBREPORT=5;
	public static final int LINK_TYPE_CODE_INFORMATIONMAP=6;
	public static final int LINK_TYPE_CODE_FILE=7;
	public static final int LINK_TYPE_CODE_DIRECTIVE=8;
	public static final int LINK_TYPE_CODE_FMSREPORT=9;

	//
	// Built-In parameter names.
	//
	public static final String LINK_PARAMETER_CODE_NONE = "NONE";
	public static final String LINK_PARAMETER_CODE_ENTITYKEY  = "ENTITYKEY";
	/**
	 * Several parameter codes differ from their constant names: PROJECTNAME holds PROJECT,
	 * SCORECARDNAME holds SCORECARD, and likewise for element, column and period. Matching must
	 * use the stored text, not the constant's name.
	 */
	public static final String LINK_PARAMETER_CODE_PROJECTNAME = "PROJECT";
	public static final String LINK_PARAMETER_CODE_PROJECTID  = "PROJECTID";
	public static final String LINK_PARAMETER_CODE_SCORECARDNAME = "SCORECARD";
	public static final String LINK_PARAMETER_CODE_SCORECARDID = "SCORECARDID";
	public static final String LINK_PARAMETER_CODE_ELEMENTNAME = "ELEMENT";
	public static final String LINK_PARAMETER_CODE_ELEMENTID = "ELEMENTID";
	public static final String LINK_PARAMETER_CODE_COLUMNNAME = "COLUMN";
	public static final String LINK_PARAMETER_CODE_COLUMNID = "COLUMNID";
	public static final String LINK_PARAMETER_CODE_PERIODNAME = "PERIOD";
	public static final String LINK_PARAMETER_CODE_PERIODID = "PERIODID";
	public static final String LINK_PARAMETER_CODE_PERIODSTARTDATE = "PERIODSTARTDATE";
	public static final String LINK_PARAMETER_CODE_PERIODENDDATE = "PERIODENDDATE";
	public static final String LINK_PARAMETER_CODE_DISPLAYDATE = "DISPLAYDATE";
	public static final String LINK_PARAMETER_CODE_METRICVALUE = "METRICVALUE";
	public static final String LINK_PARAMETER_CODE_METRICTEXT = "METRICTEXT";
			
	/**
	 * Parameter value types are single lowercase letters, s, n and d. LINK_SSO, the text sso,
	 * follows them as a separate flag value.
	 */
	public static final String LINK_PARAMETER_TYPE_STRING = "s";
	public static final String LINK_PARAMETER_TYPE_NUMERIC = "n";
	public static final String LINK_PARAMETER_TYPE_DATE = "d";
	public static final String LINK_SSO = "sso";
	//
	// Security usage and types
	//
	public static final String SECURITY_TYPE_NONE = "N";   // Public access to all content
	public static final String SECURITY_TYPE_CONTAINER = "C"; // Public access to container
	public static final String SECURITY_TYPE_ENTITY = "E";     // Public access to all elements in the container
	public static final String SECURITY_TYPE_HIERARCHY = "H";  // Public access to all elements in the container that do not have permission information assigned
	/**
	 * The default user is the upper-case word PUBLIC. Security object names carry the SPM prefix
	 * in PascalCase, and SECURITY_DEFAULTOBJECT holds SPMProject, the same text as
	 * SECURITY_OBJECT_PROJECT and PUBLIC_TYPE_SPMProject.
	 */
	public static final String SECURITY_DEFAULTUSER = "PUBLIC";
	public static final String SECURITY_OBJECT_ELEMENT= "SPMElement";
	public static final String SECURITY_OBJECT_ELEMENTCOLUMN= "SPMElementColumn";
	public static final String SECURITY_OBJECT_PROJECT= "SPMProject";
	public static final String SECURITY_OBJECT_SCORECARD= "SPMScorecard";
	public static final String SECURITY_OBJECT_TEMPLATE= "SPMTemplate";
	public static final String SECURITY_AUTHORIZED = "authorized";
	public static final String SECURITY_DEFAULTOBJECT = "SPMProject";
	public static final String SECURITY_DEFAULTOBJID = "DEFAULT";
	/**
	 * The period id is the string "0", not a number.
	 * Integer.valueOf(0).equals(NON_EXISTENT_PERIOD_ID) is false, so a numeric id must be turned
	 * into text before it is compared.
	 */
	public static final String NON_EXISTENT_PERIOD_ID = "0";
	public static String SPM_SELECTED_LANGUAGE = "SPM_Selected_Language";
	/**
	 * Metric attribute function codes are the digit strings "0" to "4", compared as text, so an
	 * int code of 3 must become "3" before it matches the mean code.
	 */
	public static String METRIC_ATTRIBUTE_FUNCTION_CODE_NONE = "0";
	public static String METRIC_ATTRIBUTE_FUNCTION_CODE_MIN = "1";
	public static String METRIC_ATTRIBUTE_FUNCTION_CODE_MAX = "2";
	public static String METRIC_ATTRIBUTE_FUNCTION_CODE_MEAN = "3";
	public static String METRIC_ATTRIBUTE_FUNCTION_CODE_SUM = "4";
	/**
	 * Sync status letters H, P and U also appear in other code sets here: H as a security and
	 * filter type, P as a project and private-filter code. A letter is therefore read only against
	 * the field it was stored in.
	 */
	public static final String SYNCHSTATUS_HIERARCHY_CHANGED = "H";
	public static final String SYNCHSTATUS_PENDING_CHANGE = "P";
	public static final String SYNCHSTATUS_UPDATE_IN_PROGRESS = "U";
	/**
	 * Both separators are regular-expression metacharacters. With String.split they need escaping,
	 * for example Pattern.quote("|"); a plain split("|") splits between every character instead of
	 * at the bars.
	 */
	public static final String FORMULA_ELEMENT_NAME_PART_SEPARATOR = "|";
	public static final String FORMULA_SCORECARD_PATH_SEPARATOR = "^";
	/**
	 * The version is text, so leading zeros such as 05 survive, whereas a numeric parse would drop
	 * them. With fixed-width parts, compareTo orders versions correctly, for example "05.29.0000"
	 * comes before "05.30.0000".
	 */
	public static final String SPM_VERSION_EXPORT = "05.30.0000"; // major version, minor version, maintenance
	// export tokens
	public static final String EXPORT_TOKEN_SECURITY = "-- export security: ";
	/**
	 * Each export token starts with "-- ", the SQL line-comment marker, and ends with ": ".
	 * Appending a name directly gives a line such as "-- export image: logo", which SQL tools skip
	 * as a comment.
	 */
	public static final String EXPORT_TOKEN_IMAGE = "-- export image: ";
	public static final String EXPORT_TOKEN_FORMULA = "-- export formula: ";
	public static final String EXPORT_TOKEN_EC = "-- export elementcolumn: ";
	public static final String EXPORT_TOKEN_SCORECARD = "-- export scorecard: ";
	//  export options
	public static final String EXPORT_OPTION_NOIMAGES = "-noimages";
	/**
	 * Export options are dash-prefixed lowercase flags and must be matched exactly, dash included.
	 * EXPORT_TOKEN_NONHIERARCHY is an upper-case word with no dash.
	 */
	public static final String EXPORT_OPTION_NOPERMISSIONS  = "-nopermissions";
	public static final String EXPORT_OPTION_NOMETRICFORMULAS = "-nometricformulas";
	public static final String EXPORT_TOKEN_NONHIERARCHY = "NONHIERARCHY";
	public static final String EXPORT_OPTION_RESETTIME = "-resettime";
	/**
	 * The text is lowercase with a trailing space, so appending a table name gives "insert into
	 * Alert". A case-sensitive search for SQL_INSERT ("INSERT") will not find it.
	 */
	public static final String EXPORT_TOKEN_INSERINTO = "insert into ";
	// urls
	public static final String URL_DIRECTIVE = "URL_Redirect";
	/**
	 * URL_LINK is a prefix ending in =, so "url=" + address forms the pair directly without an
	 * extra separator.
	 */
	public static final String URL_LINK = "url=";
	
	// CDM tables
	public static final String TABLE_CDM_MEAS = "SASSDM.measure";
	public static final String TABLE_CDM_MEAS_VALUE = "SASSDM.measure";
	/**
	 * These names are already qualified as schema.table. Passing one through FMT_LIBREF_TABLE
	 * again would add a second library part, giving SPMDS.Conform.TIME_PERIOD.
	 */
	public static final String TABLE_CDM_TIME_PERIOD = "Conform.TIME_PERIOD";
	public static final String TABLE_CDM_TIME_PERIOD_ASSOC = "Conform.TIME_PERIOD_ASSOC";
	public static final String TABLE_CDM_TIME_PERIOD_ASSOC_TYPE = "Conform.TIME_PERIOD_ASSOC_TYPE";
	public static final String TABLE_CDM_PERIOD_TYPE = "Conform.PERIOD_TYPE ";
	/**
	 * All three action constants name the same table text. They are told apart only by the column
	 * constants declared later, such as the user, group and dimension-member action id keys.
	 */
	public static final String TABLE_CDM_USER_ACTIONS = "SPM.sas_permissionrule";
	public static final String TABLE_CDM_GROUP_ACTIONS = "SPM.sas_permissionrule";
	public static final String TABLE_CDM_DIM_MBR_ACTIONS = "SPM.sas_permissionrule";
	// KeyManager for cross application keys.
	public static final String TABLE_CDM_OBJECT_TYPE_KEYGEN = "SPM.sas_keygen";
	/**
	 * Unlike the keygen table name above, this value has no schema part.
	 */
	public static final String TABLE_CDM_OBJECT_TYPE_KEYGEN_SPMFORMULA = "spmformula";

	
	// filter type defines
	public final static String FILTER_TYPE_CODE_ELEMENT = "E";
	/**
	 * Filter type codes are single letters E, H and M, and the shared and private markers are S
	 * and P. The same letters recur elsewhere, so each must be read against its own field.
	 */
	public final static String FILTER_TYPE_CODE_HIERARCHY = "H";
	public final static String FILTER_TYPE_CODE_METRIC_ATTRIBUTE = "M";
	public final static String SHARED_FILTER = "S";
	public final static String PRIVATE_FILTER = "P";
	
	// selection defines
	public final static String COLUMN_SELECTION = "C";
	public final static String METRIC_SELECTION = "A";
	
	/**
	 * The value is 1e-8. Under an absolute tolerance test of this size, 0.1 + 0.2 and 0.3, which
	 * differ by about 5.6e-17, would count as equal, while 1.0 and 1.00000002 would not.
	 */
	public final static double CALCULATION_PRECISION = 0.00000001;
	
	// server requests, actions and response fields
	public static final String SESSIONKEY = "sessionkey";
	/**
	 * The error status is -1 and success is 0. Any other number equals neither.
	 */
	public static final int SERVERAPPLICATIONERROR = -1;
	public static final int SERVERAPPLICATIONOK = 0;
	/**
	 * STATUSCODE holds code, the same text as FIELD_CODE, so a status code and a code field share
	 * one key.
	 */
	public static final String STATUSCODE = "code";
	public static final String MESSAGE = "message";
	public static final String DIAGRAMCOPYACTION = "copy";
	public static final String DIAGRAMSAVEACTION = "save";
	public static final String DIAGRAMREQUEST = "diagram";
	public static final String ELEMENTREQUEST = "element";
	public static final String DIAGRAMLINKSREQUEST = "links";
	public static final String CORRELATIONREQUEST = "correlationrequest";
	public static final String CORRELATIONACTION = "docorrelation";
	public static final String DATAANALYSISACTION = "doanalysis";
	public static final String GETRELATIVEIMPORTANCEACTION = "relativeimportance";
	public static final String GETSPANNINGVALUESACTION = "getSpanningValues";
	public static final String DIAGRAMDELETEACTION = "delete";
	/**
	 * DIAGRAMDELETEACTION, ELEMENTDELETEACTION, DELETESTYLEACTION, DELETEACTION and FIELD_DELETE
	 * all hold delete. A string test against any one of them matches the others as well, so the
	 * request type must be used to tell them apart.
	 */
	public static final String ELEMENTDELETEACTION = "delete";
	public static final String ELEMENTDELETEATTRIBUTEACTION = "deleteattribute";
	public static final String ELEMENTDELETEDIAGRAMLINKACTION = "deletediagramlink";
	public static final String ELEMENTADDACTION = "add";
	public static final String SPM_VALUES = "SpmValues";
	public static final String ELEMENTDELETEATTRIBUTEAINSTANCE = "ainstance";
	public static final String ELEMENTDELETEATTRIBUTEZINSTANCE = "zinstance";
	public static final String PROP_PLUGINMETRIC = "pluginmetric";
	public static final String EXCEPTION = "Exception";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_FROMMETRIC = "frommetric";
	public static final String FIELD_TOMETRIC = "tometric";
	public static final String FIELD_CORRELATIONCOEFFIENCT = "cor";
	public static final String FIELD_PERIODNAME = "periodname";
	public static final String FIELD_FROM_INSTANCE = "frominstance";
	public static final String FIELD_TO_INSTANCE = "toinstance";
	public static final String FIELD_CORRELATIONNUMBEROFOBS = "numberofobs";
	/**
	 * FIELD_CORRELATIONNUMBEROFOBS and FIELD_NUMBEROFOBS hold the same text, numberofobs, so both
	 * name one key.
	 */
	public static final String FIELD_NUMBEROFOBS = "numberofobs";
	public static final String FIELD_CORRELATIONFROMSIGMA = "fromsigma";
	public static final String FIELD_CORRELATIONTOSIGMA = "tosigma";
	public static final String FIELD_CORRELATIONFROMGEOMETRICMEAN = "fromgmean";
	public static final String FIELD_CORRELATIONTOGEOMETRICMEAN = "togmean";
	public static final String FIELD_CORRELATIONFROMVARIANCE = "fromvar";
	public static final String FIELD_CORRELATIONTOVARIANCE = "tovar";
	public static final String FIELD_REGRESSIONSLOPE = "slope";
	public static final String FIELD_REGRESSIONINTERCEPT = "intercept";
	public static final String FIELD_REGRESSIONRMS = "rms";
	public static final String FIELD_RANGES = "ranges";
	public static final String DATAANALYSISREQUEST = "dataanalysisrequest";
	public static final String FIELD_STYLE = "style";
	public static final String FIELD_STYLEID = "styleid";
	public static final String FIELD_STYLES = "styles";
	public static final String FIELD_STOREDINDB = "storedindb";
	public static final String FIELD_DELETE = "delete";
	public static final String STYLEREQUESTTYPE = "style";
	public static final String DELETESTYLEACTION = "delete";
	public static final String ADDACTION = "add";
	public static final String MODIFYACTION = "modify";
	public static final String DELETEACTION = "delete";
	public static final String DATAANALYSISDOCUMENT = "DataAnalysisDocument";
	public static final String INITIALLAYOUT = "initiallayout";
	public static final String SORTBYELEMENTTYPESECTION = "sortbyelementtypesection";
	public static final String CASCADE = "cascade";
	public static final String SECTIONS = "sections";
	public static final String CIRCLES = "circles";
	public static final String CONCENTRICCIRCLES = "ccircles";
	/**
	 * The separators are single characters with no surrounding spaces. A joined list such as "a" +
	 * COMMA + "b" gives a,b.
	 */
	public static final String COLON = ":";
	public static final String SEMICOLON = ";";
	public static final String COMMA = ",";
	public static final String SHAPETYPE_ROUNDEDRECTANGLE = "rrectangle";
	/**
	 * Regression result keys come in x and y pairs (xdf and ydf, xstderr and ystderr, and so on),
	 * and FIELD_PVALUE stands alone as pvalue.
	 */
	public static final String FIELD_PVALUE = "pvalue";
	public static final String FIELD_REGRESSION_YDF = "ydf";
	public static final String FIELD_REGRESSION_YPROBT = "yprobt";
	public static final String FIELD_REGRESSION_YSTDERR = "ystderr";
	public static final String FIELD_REGRESSION_YTVALUE = "ytvalue";
	public static final String FIELD_REGRESSION_XDF = "xdf";
	public static final String FIELD_REGRESSION_XPROBT = "xprobt";
	public static final String FIELD_REGRESSION_XSTDERR = "xstderr";
	public static final String FIELD_REGRESSION_XTVALUE = "xtvalue";
	public static final String FIELD_CORRLINEWIDTH = "corrlinewidth";
	public static final String FIELD_CORRLINECOLOR = "corrlinecolor";
	public static final String FIELD_CORRLINECOLORNEG = "corrlinecolorneg";
	public static final String FIELD_CORRSAVE = "corrsave";
	public static final String FIELD_CORRLINECOLORPOS = "corrlinecolorpos";
	public static final String FIELD_FROMATTRIBUTEID = "fromattributeid";
	public static final String FIELD_TOATTRIBUTEID = "toattributeid";
	public static final String FIELD_FROMDATE = "fromdate";
	public static final String FIELD_TODATE = "todate";
	public static final String FIELD_DIAGRAMCORR = "diagramcorr";
	public static final String CORRELATION_DEFINITIONS = "corrdefs";
	/**
	 * Element type ids have two key spellings per side: frometid and fromelementtypeid, and toetid
	 * and toelementtypeid. They are distinct keys, so a value stored under one is not found under
	 * the other.
	 */
	public static final String FIELD_FROMELEMENTTYPEID = "frometid";
	public static final String FIELD_FROMELEMENTTYPEID2 = "fromelementtypeid";
	public static final String FIELD_TOELEMENTTYPEID = "toetid";
	public static final String FIELD_TOELEMENTTYPEID2 = "toelementtypeid";
	public static final String FIELD_CORR = "correlation";
	public static final String FIELD_CORRID = "corrid";
	
	// DI defines
	public static final String PARAM_ENTITYKEY = "entitykey";
	/**
	 * Most parameter names carry the spm_ prefix, while PARAM_ENTITYKEY is the bare entitykey.
	 */
	public static final String PARAM_CONTAINERID = "spm_containerid";
	public static final String PARAM_ELEMENTNAME = "spm_elementname";
	public static final String PARAM_ELEMENTID = "spm_elementid";
	public static final String PARAM_COLUMNID = "spm_columnid";
	public static final String PARAM_PERIODID = "spm_periodid";
	public static final String PARAM_METRICVALUE = "spm_metricvalue";
	public static final String PARAM_USERPARAMS = "spm_userparams";
	public static final String PARAM_THRESHOLDTYPE = "spm_thresholdtype";
	/**
	 * PARAM_GLOBALTHRESHOLD and PARAM_PERSONALTHRESHOLD are the single letters G and P, and
	 * PARAM_THESHOLDDOUBLEVALUE and PARAM_THESHOLDINTERVAL further on are D and I. All are matched
	 * as exact upper-case text.
	 */
	public static final String PARAM_GLOBALTHRESHOLD = "G";
	public static final String PARAM_PERSONALTHRESHOLD = "P";
	public static final String PARAM_THRESHOLDOPERATOR = "spm_thresholdoperator";
	public static final String PARAM_THRESHOLDVALUE = "spm_thresholdvalue";
	public static final String PARAM_THRESHOLDVALUETYPE = "spm_thresholdvaluetype";
	public static final String PARAM_THESHOLDDOUBLEVALUE = "D";
	public static final String PARAM_THESHOLDINTERVAL = "I";
	/**
	 * NaN never equals anything, itself included, so value == MISSING_VALUE is always false.
	 * Double.isNaN(value) is the test that detects it.
	 */
	public static final double MISSING_VALUE = Double.NaN;
	/**
	 * Positive infinity does equal itself, so == works here. Double.isInfinite is also true for
	 * negative infinity, which is a different value from ERROR_VALUE.
	 */
	public static final double ERROR_VALUE = Double.POSITIVE_INFINITY;  
	/**
	 * The two public type names differ only in their leading part, SPMProject and KPIProject.
	 */
	public static final String PUBLIC_TYPE_SPMProject = "SPMProject";
	public static final String PUBLIC_TYPE_KPIProject = "KPIProject";
	public static final String FIELD_SHAPEFILE = "shapefile";
	public static final String FIELD_CUSTOMSHAPE = "custom";
	public static final String SAVE = "save";
	public static final String FIELD_DELIMITER = "delimiter";
	public static final String PROP_SPLINES = "splines";
	public static final String PROP_SHOWTYPES = "showtypes";
	//report properties
	public static final String REPORT_PROPERTY_SCORECARDID = "Spm.Report.ScorecardId";
	/**
	 * Report property keys share the dotted prefix Spm.Report., so a startsWith("Spm.Report.")
	 * test picks out every key in this group.
	 */
	public static final String REPORT_PROPERTY_PROJECTID ="Spm.Report.ProjectId";
	public static final String REPORT_PROPERTY_ELEMENTTYPEID="Spm.Report.ElementTypeId";
	public static final String REPORT_PROPERTY_COLUMNSELECTIONID = "Spm.Report.ColumnSelectionid";
	public static final String REPORT_PROPERTY_DATE = "Spm.Report.Date";
	public static final String REPORT_PROPERTY_TYPE = "Spm.Report.Type";
	/**
	 * Report types are lowercase words. REPORT_PROPERTY_DEFAULT is capitalised Default and does
	 * not equal a lowercase default.
	 */
	public static final String REPORT_PROPERTY_TYPE_TABLE = "table";
	public static final String REPORT_PROPERTY_TYPE_ASSOCIATION = "association";
	public static final String REPORT_PROPERTY_TYPE_AGGREGATE = "aggregate";
	public static final String REPORT_PROPERTY_TYPE_DIAGRAM = "diagram";
	public static final String REPORT_PROPERTY_TYPE_TREND = "trend";
	public static final String REPORT_PROPERTY_DEFAULT = "Default";
	/**
	 * The path is relative, with no leading slash, so it resolves against whatever base it is
	 * joined to.
	 */
	public static final String REPORT_URI = "Reports/getReport";
	public static final String REPORT_PROPERTY_SHOWCOMMENTS = "Spm.Report.ShowComments";
	public static final String REPORT_PROPERTY_SHOWCOMMENTSALERT = "Spm.Report.ShowCommentsAlert";
	public static final String REPORT_PROPERTY_SHOWGLOBALALERTS = "Spm.Report.ShowGlobalAlerts";
	public static final String REPORT_PROPERTY_SHOWPERSONALALERTS = "Spm.Report.ShowPersonalAlerts";
	public static final String REPORT_PROPERTY_SHOWHISTORY = "Spm.Report.ShowHistory";
	public static final String REPORT_PROPERTY_CURRENTLANGUAGEID = "Spm.Report.CurrentLanguageId";
 	public static final String REPORT_PROPERTY_SHOWFORMULAICON = "Spm.Report.ShowFormulaIcon";
 	public static final String REPORT_PROPERTY_SHOWPERIOD = "Spm.Report.ShowPeriod";
 	public static final String REPORT_PROPERTY_DIAGRAMID="Spm.Report.DiagramId";
 	public static final String REPORT_PROPERTY_ASSOCIATIONID="Spm.Report.AssociationId";
 	public static final String REPORT_PROPERTY_SORT = "Spm.Report.Sort";
 	public static final String REPORT_PROPERTY_AGGREGATESORT = "Spm.Report.AggregateSort";
 	/**
 	 * METRICBYSCORECARD is 1 and SCORECARDBYMETRIC is 0, so a stored choice outside 0 and 1
 	 * matches neither.
 	 */
 	public static int METRICBYSCORECARD = 1;
	public static int SCORECARDBYMETRIC =0;

	//
	// SPM Webapp Imges Folder
	//
	public static final String SPM_IMAGE_FOLDER = "images/";

	/**
	 * SQL Commands
	 */
	public static final String SQL_INSERT = "INSERT";
	/**
	 * The SQL command words are upper case. Text searches for them in the lowercase query patterns
	 * below, such as "select", find nothing unless the case is ignored.
	 */
	public static final String SQL_UPDATE = "UPDATE";
	public static final String SQL_DELETE = "DELETE";

	public static final String SQL_SELECT = "SELECT";
	/**
	 * Holds measure, the same table part found after the schema in TABLE_CDM_MEAS, but without a
	 * schema.
	 */
	public static final String TABLE_SDM_MEASURE = "measure";
	/**
	 * The conjunction carries spaces on both sides, so "a=1" + AND + "b=2" gives "a=1 and b=2"
	 * with no extra spacing needed.
	 */
	public static final String AND = " and ";
	/**
	 * {0} is the measure table, aliased m, and {1} a table aliased me that is joined on
	 * measure_rk. Because me.modified_dt is in the select list, distinct keeps one row per
	 * distinct date, so a measure with two different dates in {1} appears twice. The rows come
	 * sorted by measure_nm.
	 */
	public static final String SQL_SELECT_MEAS = "select distinct m.measure_rk, m.measure_nm, m.measure_desc, m.directive_txt, me.modified_dt from {0} m inner join {1} me on me.measure_rk = m.measure_rk order by m.measure_nm";
	public static final String SQL_SELECT_MEAS_CATEGORIES = "select distinct category_txt from {0}";
	/**
	 * {1} is placed inside double quotes, and the doubled quotes around Y print as single quotes
	 * when the pattern goes through MessageFormat, giving active_flg='Y'. Only rows flagged Y are
	 * returned.
	 */
	public static final String SQL_SELECT_MEAS_FOR_CATEGORY ="select distinct measure_rk, measure_nm, measure_desc, directive_txt from {0} where category_txt=\"{1}\" and active_flg=''Y'' ";
	public static final String SQL_SELECT_MEAS_FOR_ALL= "select distinct measure_rk, measure_nm, measure_desc, directive_txt from {0} where active_flg=''Y'' ";

	/**
	 * {1} is inserted without quotes, so it must already be the key's digits. Under MessageFormat
	 * a Number argument is formatted for the locale, so 1234 prints as 1,234 in an English locale,
	 * whereas the String "1234" stays as is.
	 */
	public static final String SQL_SELECT_MEAS_NAME= "select measure_rk, measure_nm, measure_desc, category_txt from {0} where measure_rk = {1} and active_flg=''Y''";
	/**
	 * {0} is the column list to select, {1} the table and {2} the measure key. The same
	 * unquoted-key rule as SQL_SELECT_MEAS_NAME applies to {2}.
	 */
	public static final String SQL_SELECT_MEAS_DIM_MEMBERS= "select distinct {0} from {1} where measure_rk={2} ";
	public static final String SQL_SELECT_VALID_METRIC_ROWS="select distinct measure_rk from {0}  where measure_rk={1} ";
	/**
	 * {0} sits inside double quotes and is compared with the scorecard's Id. The query returns
	 * that scorecard's MemberId, or no rows when the id matches nothing.
	 */
	public static final String SQL_SELECT_MEMBER_ID="select sc.MemberId from scorecard sc where sc.Id = \"{0}\"";
	/**
	 * Column names for the external tables are upper case here, while several later ones, such as
	 * user_identifier and start_dt, are lowercase. Each must be used in its own case wherever a
	 * lookup is case-sensitive.
	 */
	public static final String FIELD_CDM_MEAS_VALUE = "MEASURE_VALUE_NO";
	public static final String FIELD_CDM_MEAS_DESCR = "MEASURE_DESC";
	public static final String FIELD_CDM_MEAS_ID = "MEASURE_RK";
	public static final String FIELD_CDM_MEAS_NAME = "MEASURE_NM";
	public static final String FIELD_CDM_MEAS_CATEGORY = "CATEGORY_TXT";
	public static final String FIELD_CDM_MEMBER_RK = "MEMBER_RK";
	public static final String FIELD_CDM_MEMBER_NAME = "MEMBER_NAME";
	public static final String FIELD_CDM_MEMBER_DESC = "MEMBER_DESCR";
	public static final String FIELD_CDM_PERIOD_ID = "TIME_STD";
	public static final String FIELD_CDM_ORG_ID = "ORG_MGT";
	public static final String FIELD_CDM_LAST_MODIFIED_DATE = "LAST_MODIFIED_DT";
	public static final String FIELD_CDM_MODIFIED_DATE = "MODIFIED_DT";
	public static final String FIELD_CDM_MOST_RECENT_FLAG = "MOST_RECENT_FLG";
	public static final String FIELD_CDM_PERIOD_TYPE_CD = "PERIOD_TYPE_CD";
	public static final String FIELD_CDM_VALID_TO_DTTM = "VALID_TO_DTTM";
	public static final String FIELD_CDM_PERIOD_TYPE_DESC = "PERIOD_TYPE_DESC";
	public static final String FIELD_CDM_TIME_PERIOD_RK = "TIME_PERIOD_RK";
	public static final String FIELD_CDM_TIME_PERIOD_NM = "TIME_PERIOD_NM";
	public static final String FIELD_CDM_START_DT = "START_DT";
	public static final String FIELD_CDM_TIME_PERIOD_ASSOC_TYPE_CD = "TIME_PERIOD_ASSOC_TYPE_CD";
	public static final String FIELD_CDM_ORDER_NO = "ORDER_NO";
	public static final String FIELD_CDM_TIME_PERIOD_ASSOC_TYPE_DESC = "TIME_PERIOD_ASSOC_TYPE_DESC";
	public static final String FIELD_CDM_MOSTRECENT = "MOSTRECENT";
	public static final String FIELD_CDM_DIRECTIVE = "DIRECTIVE_TXT";
	public static final String FIELD_CDM_DIRECTIVE_PARMS = "DIRECTIVE_TXT";
	public static final String FIELD_CDM_OBJECT_TYPE_CD = "OBJECT_TYPE_CD";
	/**
	 * The next-available key count is read from KEY_CNT, and rows are picked by OBJECT_TYPE_CD.
	 */
	public static final String FIELD_CDM_NEXT_AVAILABLE_KEY = "KEY_CNT";
	public static final String FIELD_CDM_USER_IDENTIFER="user_identifier";
	public static final String FIELD_CDM_APP_IDENTIFIER="app_identifier";
	public static final String FIELD_CDM_ACTIONS="actions";
	public static final String FIELD_CDM_GROUP_IDENTIFER="group_identifier";
	public static final String FIELD_CDM_OBJ_IDENTIFIER="OBJECT_ID";
	public static final String FIELD_CDM_OBJ_TYPE="OBJECT_TYPE";
	public static final String FIELD_CDM_IDENTITY="IDENTITY";
	public static final String FIELD_CDM_IDENTITY_TYPE="IDENTITY_TYPE";
	public static final String FIELD_CDM_PERMISSION_TYPE="PERMISSION_TYPE";
	public static final String FIELD_CDM_PERMISSIONS_MASK="PERMISSIONS_MASK";
	public static final String FIELD_CDM_PERMISSIONS="PERMISSIONS";
	public static final String FIELD_CDM_ORDERBY="ORDERBY";
	/**
	 * The three action id column names are lowercase with underscores. They are the columns that
	 * separate user, group and dimension-member rows in the permission rule table named above.
	 */
	public static final String FIELD_CDM_USER_ACTION_ID="user_action_id";
	public static final String FIELD_CDM_GROUP_ACTION_ID="group_action_id";
	public static final String FIELD_CDM_DIM_MBR_ACTION_ID="dim_mbr_action_id";
	public static final String FIELD_CDM_DIM_IDENTIFIER="dim_identifier";
	public static final String FIELD_CDM_MBR_IDENTIFIER="mbr_identifier";
	public static final String FIELD_CDM_OBJ_HIER="obj_hier";
	public static final String FIELD_CDM_START_DT_ACTIONS="start_dt";
	public static final String FIELD_CDM_END_DT_ACTIONS="end_dt";
	
	/**
	 * The key text is interval, lowercase. It is distinct from FIELD_INTERVALTYPE and
	 * FIELD_INTERVALVALUE, which are upper case.
	 */
	public static final String FIELD_INTERVAL = "interval";

}
