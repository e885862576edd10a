/*
 * Holds the data layer's shared constants: cache configuration names, library and table names,
 * field names, and one-letter codes for aggregation, security, element types and synchronisation
 * status. It also holds fixed identifiers for KPI template parts and SQL query templates with
 * numbered {0}, {1} and {2} slots that callers fill in before running them. The class has only
 * static members and a private constructor, so it is never instantiated and callers read the
 * fields directly. Most members are final compile-time constants, so other classes copy their
 * values in when compiled, and changing one here needs those classes rebuilt to take effect.
 */
package com.ralnoro.solutions.hcm.core.data;

/**
 * The constants for data layer.
 */
public final class DataConst
{
	/** Configuration file for data cache */
	public static final  String HCM_CDC_CONFIG_FILE = "data-cache.xml";

	/** full for resource inclusion */
	public static final  String HCM_CDC_CONFIG_FILE_FULL = "com/ralnoro/solutions/spm/core/data/" + HCM_CDC_CONFIG_FILE;


	// ************************** LIBNAME & TABLE NAMES ****************************
	public static final String HCM_LIBREF                        = "HCM";

	/**
	 * Cache name string, kept separate from HCM_LIBREF; any lookup keyed on the cache name must
	 * use exactly this value.
	 */
	public static final String HCM_DATACACHE_NAME                = "SPMDataCache";

	/**
	 * Table names below are bare lower-case names with no libref; a qualified name can be built
	 * with FMT_LIBREF_TABLE, for example HCM_LIBREF and TABLE_ALERT give HCM.alert.
	 */
	public static final String TABLE_ALERT = "alert";
	public static final String TABLE_ALERT_BATCH = "alertbatch";
	public static final String TABLE_ATTRIBUTE = "attribute";
	public static final String TABLE_COLUMN_DEF = "columndef";
	public static final String TABLE_CULTURE = "culture";
	/**
	 * The same string, description, also serves as FIELD_DESCRIPTION, so one value names both a
	 * table and a column.
	 */
	public static final String TABLE_DESCRIPTION = "description";
	public static final String TABLE_ELEMENT = "element";
	public static final String TABLE_ELEMENT_COLUMN = "elementcolumn";
	public static final String TABLE_ELEMENT_TYPE = "elementtype";
	public static final String TABLE_INPUTFORM = "inputform";
	public static final String TABLE_INPUTFORMATTRIBUTE = "inputformattribute";
	public static final String TABLE_INPUTFORMELEMENT = "inputformelement";
	public static final String TABLE_INPUTFORMLAYOUT = "inputformlayout";
	public static final String TABLE_INPUTFORMPERIOD = "inputformperiod";
	public static final String TABLE_INPUTFORMUSER = "inputformuser";
	/**
	 * The value's spelling differs from the constant's name, so refer to this table only through
	 * the constant rather than retyping the string.
	 */
	public static final String TABLE_INTERVAL = "intrval";
	public static final String TABLE_LABEL = "label";
	public static final String TABLE_OUTPUTMEDIA = "outputmedia";
	/**
	 * TABLE_PERIOD and TABLE_PERIODS differ only by a final s and name two separate tables, so
	 * take care to pick the right one.
	 */
	public static final String TABLE_PERIOD = "period";
	public static final String TABLE_PERIODS = "periods";
	public static final String TABLE_PROJECT = "project";
	public static final String TABLE_RANGE = "range";
	public static final String TABLE_SCORECARD = "scorecard";
	public static final String TABLE_TEMPLATE = "template";
	public static final String TABLE_USERCELLTHRESHOLD = "usercellthreshold";

	/**
	 * Field names are lower-case column names used with the tables above; several values differ
	 * from their constant's name, so refer to a column through its constant.
	 */
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_ALERTID = "alertid";
	public static final String FIELD_ALERTBATCHID = "alertbatchid";
	public static final String FIELD_ALIGNMENT = "alignment";
	public static final String FIELD_ANODE = "anode";
	public static final String FIELD_ASSOCIATIONS = "associations";
	public static final String FIELD_ALLASSOCIATIONS = "allassociations";
	public static final String FIELD_ATTRIBUTEID = "attributeid";
	/**
	 * bg and bgcolor are two separate columns, as are fg and fgcolor further down; neither is an
	 * abbreviation of the other.
	 */
	public static final String FIELD_BG = "bg";
	public static final String FIELD_BGCOLOR = "bgcolor";
	public static final String FIELD_BINDINGATTRIBUTEID = "bindingattributeid";
	public static final String FIELD_BORDER = "border";
	public static final String FIELD_BOUND = "bound";
	public static final String FIELD_COLPAGINGSIZE = "colpagingsize";
	public static final String FIELD_COLS = "cols";
	public static final String FIELD_COLUMN_ID = "columnid";
	public static final String FIELD_CONTAINER_ID = "containerid";
	public static final String FIELD_CULTUREID = "cultureid";
	public static final String FIELD_DECIMALWIDTH = "decimalwidth";
	public static final String FIELD_DEFAULTCULTUREID = "defaultcultureid";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_DIAGRAMID = "diagramid";
	public static final String FIELD_DIMENSIONID = "dimensionid";
	public static final String FIELD_DIRECTIVE = "directive";
	/**
	 * The value uses an underscore and the spelling parms, unlike the constant's name, so
	 * string-built column names must match it exactly.
	 */
	public static final String FIELD_DIRECTIVEPARAMS = "directive_parms";
	public static final String FIELD_DISPLAYCOLUMNS = "displaycolumns";
	public static final String FIELD_DISPLAYPROPERTIES = "displayproperties";
	public static final String FIELD_ELEMENT_ID = "elementid";
	public static final String FIELD_ELEMENT_TYPE_ID = "elementtypeid";
	public static final String FIELD_ENDDATE = "enddate";
	public static final String FIELD_ENDIDA = "endida";
	public static final String FIELD_ENDIDZ = "endidz";
	public static final String FIELD_EXPANDDETAIL = "expanddetail";
	public static final String FIELD_FAILEDTOMEETTHRESHOLD = "failedtomeetthreshold";
	public static final String FIELD_FG = "fg";
	public static final String FIELD_FGCOLOR = "fgcolor";
	public static final String FIELD_SHAPE = "shape";
	public static final String FIELD_FOLLOWSATTRIBUTEID = "followsattributeid";
	public static final String FIELD_FORMAT = "format";
	public static final String FIELD_FORMATTYPE = "formattype";
	/**
	 * The value is just width, not formatwidth, even though the constant is named for the format.
	 */
	public static final String FIELD_FORMATWIDTH = "width";
	public static final String FIELD_FORMULA = "formula";
	public static final String FIELD_FORMULAID = "formulaid";
	public static final String FIELD_FREQUENCY = "frequency";
	public static final String FIELD_GRIDSIZE = "gridsize";
	public static final String FIELD_GROUPID = "groupid";
	public static final String FIELD_GROUPBYELEMENTTYPE = "groupbyelementtype";
	public static final String FIELD_HIERARCHYID = "hierarchyid";
	public static final String FIELD_HREF = "href";
	public static final String FIELD_HTML = "html";
	/**
	 * The bare id column, distinct from the many typed id columns such as elementid or
	 * scorecardid.
	 */
	public static final String FIELD_ID = "id";
	public static final String FIELD_IMAGEPATH = "imagepath";
	public static final String FIELD_INBETWEENFUTUREPERIODS = "inbetweenfutureperiods";
	public static final String FIELD_INBETWEENPASTPERIODS = "inbetweenpastperiods";
	public static final String FIELD_INPUTFORMID = "inputformid";
	public static final String FIELD_INSTANCEID = "instanceid";
	public static final String FIELD_ISGLOBAL = "isglobal";
	public static final String FIELD_ISMULTIPLE = "ismultiple";
	public static final String FIELD_ISROW = "isrow";
	public static final String FIELD_ISUSEROVERRIDEVALUE ="isuseroverridevalue";
	public static final String FIELD_ITEM = "item";
	/**
	 * Shares its value with TABLE_LABEL, so the string label names both a table and a column.
	 */
	public static final String FIELD_LABEL = "label";
	public static final String FIELD_LABELLENGTH = "labellength";
	public static final String FIELD_LASTMODIFIEDDATE = "lastmodifieddate";
	public static final String FIELD_LASTRECALCDATE = "lastrecalcdate";
	public static final String FIELD_LEVEL = "level";
	public static final String FIELD_LINK_ID = "linkid";
	public static final String FIELD_LOCALE = "locale";
	public static final String FIELD_MEASUREID = "measureid";
	public static final String FIELD_MEASUREVALUE = "measurevalue";
	public static final String FIELD_MEMBER_ID = "memberid";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_NUMBERFUTUREPERIODS = "numberfutureperiods";
	public static final String FIELD_NUMBERPASTPERIODS = "numberpastperiods";
	public static final String FIELD_OUTPUTMEDIAID = "outputmediaid";
	public static final String FIELD_OWNERID = "ownerid";
	public static final String FIELD_OWNER = "owner";
	public static final String FIELD_PARENT_ID = "parentid";
	public static final String FIELD_PARENT_SCORECARD_ID = "parentscorecardid";
	public static final String FIELD_PERIOD_ID = "periodid";
	public static final String FIELD_PERIOD_TYPE = "periodtype";
	public static final String FIELD_PERMISSIONS = "permissions";
	public static final String FIELD_POINTS = "points";
	public static final String FIELD_PROJECT_ID = "projectid";
	public static final String FIELD_RANGE_ID = "rangeid";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_ROWPAGINGSIZE = "rowpagingsize";
	public static final String FIELD_SCOPE = "scope";
	public static final String FIELD_SCORECARD_ID = "scorecardid";
	/**
	 * These two values are in mixed case while every other field here is lower-case; if the store
	 * compares names case-sensitively, they must keep this exact case.
	 */
	public static final String FIELD_SECURITYOWNERID = "SecurityOwnerId";
	public static final String FIELD_SECURITYUSETYPE = "SecurityUseType";
	public static final String FIELD_SHAPEID = "shapeid";
	public static final String FIELD_SHOWGRID = "showgrid";
	public static final String FIELD_SHOWINDICATORS = "showindicators";
	public static final String FIELD_SHOWVALUES = "showvalues";
	public static final String FIELD_SIZECOLUMN = "sizecolumn";
	public static final String FIELD_SNAPGRID = "snapgrid";
	public static final String FIELD_STARTDATE = "startdate";
	public static final String FIELD_SUPPORTINGDOCUMENTURL = "supportingdocumenturl";
	public static final String FIELD_SYNCHSTATUS = "synchstatus";
	public static final String FIELD_TARGET = "target";
	public static final String FIELD_TEMPLATEID = "templateid";
	public static final String FIELD_TEXTCOLOR = "textcolor";
	public static final String FIELD_TEXTSTYLE = "textstyle";
	public static final String FIELD_THRESHOLD = "threshold";
	public static final String FIELD_THRESHOLDINTERVALID = "thresholdintervalid";
	public static final String FIELD_THRESHOLDOPERATOR = "thresholdoperator";
	public static final String FIELD_THRESHOLDTYPE = "thresholdtype";
	public static final String FIELD_TIMEDIMENSIONID = "timedimensionid";
	public static final String FIELD_TIMEHIERARCHYID = "timehierarchyid";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_TYPEELEMENTTYPEID = "typeelementtypeid";
	public static final String FIELD_URL = "url";
	public static final String FIELD_USEPAGING = "usepaging";
	public static final String FIELD_USERID = "userid";
	public static final String FIELD_VALUE = "value";
	public static final String FIELD_VIEWID = "viewid";
	public static final String FIELD_WEIGHT = "weight";
	public static final String FIELD_ZNODE = "znode";


	/** format for table-complete librefs */
	public static final String   FMT_LIBREF_TABLE = "{0}.{1}";

	//******************************* Aggregation Strategy codes  *****************/
	public static final String   INTERVAL_TYPE_M = "M"; // Mean-based
	/**
	 * The four aggregation codes are distinct single upper-case letters, so comparing one
	 * character tells them apart.
	 */
	public static final String   INTERVAL_TYPE_N = "N"; // No-aggregation
	public static final String   INTERVAL_TYPE_L = "L"; // Control limit
	public static final String   INTERVAL_TYPE_B = "B"; // Binary


	/** threshold operator constants */
	public static final int  THRESHOLD_NONE  = 0;
	/**
	 * Operator codes run from 1 to 6 after THRESHOLD_NONE at 0, each a distinct int; code that
	 * already holds one of these ints depends on the exact numbers, so renumbering changes which
	 * comparison it means.
	 */
	public static final int  THRESHOLD_LT    = 1; // <  lt
	public static final int  THRESHOLD_LE    = 2; // <= le
	public static final int  THRESHOLD_GT    = 3; // >  gt
	public static final int  THRESHOLD_GE    = 4; // >= ge
	public static final int  THRESHOLD_EQ    = 5; // == eq
	public static final int  THRESHOLD_NE    = 6; // != ne



	/** threshold flag extension values */
	public static final String THRESHOLD_GLOBAL_RED_FLAG   = "redflag";
	/**
	 * The personal flag value begins with the global one, so a startsWith test on redflag matches
	 * both, while equals tells them apart.
	 */
	public static final String THRESHOLD_PERSONAL_RED_FLAG = "redflagpersonal";


	/**
	 * Booleans are kept as short values 0 and 1; comparing against these constants keeps that
	 * mapping in one place.
	 */
	public static final short DB_FALSE = 0;
	public static final short DB_TRUE = 1;


	/** element type id constants */
	public static final String ELEMENT_TYPE_PROJECT = "P";
	/**
	 * Element type ids are single letters, P for project and S for scorecard, so an equals test
	 * picks one.
	 */
	public static final String ELEMENT_TYPE_SCORECARD = "S";


	/** the missing value (native) */
	public static final double  MISSING_VALUE = Double.NaN;


	//******************************* Project KPI/AKPI Attr/Element  *****************/
	public static final String  TEMPLATE_ID_KPI     = "bf30ad53-ac19-7ef8-01fe-e6fc09d5cdaf";    // template id

	/**
	 * These identifiers are fixed 36-character strings of the same shape, useful only as exact
	 * matches.
	 */
	public static final String  ELE_TYPE_KPI_ID     = "bf30ad53-ac19-7ef8-01fe-e6fcdf9321ab";    // element type id

	/**
	 * The three scorecard column ids are distinct strings; actual and target share their leading
	 * characters, so only a full equals test separates them.
	 */
	public static final String  COL_KPI_ACTUAL_ID   = "bf30ad33-ac19-7ef8-01fe-e6fc34901cd0";    // scorecard column id (actual)
	public static final String  COL_KPI_TARGET_ID   = "bf30ad33-ac19-7ef8-01fe-e6fce1c64957";    // scorecard column id (target)
	public static final String  COL_KPI_PERF_ID     = "6c44f0a1-ac19-7ef8-01fe-e6fc7790153c";    // scorecard column id (performance)



	/** format the category strategy HQL token part */
	public static final String FMT_TOKEN_PART = "[{0}=''{1}'']";

	/** keyword look ups in formula expression */
	public static final String      KEYWORD_ELEMENT   = "ELE";
	/**
	 * Keywords differ in length, ATTR having four letters and the others three, so matching each
	 * by its own length keeps ATTR whole.
	 */
	public static final String      KEYWORD_COLUMN    = "COL";
	public static final String      KEYWORD_PERIOD    = "PER";
	public static final String      KEYWORD_ATTRIBUTE = "ATTR";
	public static final String      KEYWORD_DIM       = "DIM";

	/** security use type values */
	public static final String SECURITY_TYPE_NONE      = "N";
	/**
	 * Security use type codes are single upper-case letters, with N meaning none, each distinct
	 * from the others.
	 */
	public static final String SECURITY_TYPE_CONTAINER = "C";
	public static final String SECURITY_TYPE_ENTITY    = "E";
	public static final String SECURITY_TYPE_HIERARCHY = "H";


	/** constants for security default object and user id */
	public static final String SECURITY_DEFAULTUSER             = "PUBLIC";
	/**
	 * Security object names are plain strings; the default object below is defined from one of
	 * them.
	 */
	public static final String SECURITY_OBJECT_ELEMENT          = "SPMElement";
	public static final String SECURITY_OBJECT_PROJECT          = "SPMProject";
	public static final String SECURITY_OBJECT_SCORECARD        = "SPMScorecard";
	public static final String SECURITY_OBJECT_TEMPLATE         = "SPMTemplate";
	/**
	 * An alias of SECURITY_OBJECT_PROJECT, so changing that value also changes the default object.
	 */
	public static final String SECURITY_DEFAULTOBJECT           = SECURITY_OBJECT_PROJECT;
	/**
	 * The default object id, used together with SECURITY_DEFAULTOBJECT and the PUBLIC default
	 * user.
	 */
	public static final String SECURITY_DEFAULTOBJID            = "DEFAULT";


	/** constant indicating period_id requested by user is NOT found. */
	public static final String NON_EXISTENT_PERIOD_ID="0";


	//********************** CDM TIME & MEASURE STUFF *************************

	/** measure table */
	public static final String TABLE_CDM_MEAS              = "SASSDM.measure";

	/** measure value table */
	public static final String TABLE_CDM_MEAS_VALUE        = "SASSDM.measure";

	/** time period logical libref */
	public static final String TABLE_CDM_TIME_PERIOD = "Conform.TIME_PERIOD";

	/** time period association logical libref */
	public static final String TABLE_CDM_TIME_PERIOD_ASSOC = "Conform.TIME_PERIOD_ASSOC";

	/** time period association TYPE logical libref */
	public static final String TABLE_CDM_TIME_PERIOD_ASSOC_TYPE = "Conform.TIME_PERIOD_ASSOC_TYPE";

	/** period type logical libref */
	public static final String TABLE_CDM_PERIOD_TYPE       = "Conform.PERIOD_TYPE ";

	/** the measure value field name */
	public static final String FIELD_CDM_MEAS_VALUE        = "MEASURE_VALUE_NO";

	/** the measure description field name */
	public static final String FIELD_CDM_MEAS_DESCR        = "MEASURE_DESC";

	/** the measure RK id field name */
	public static final String FIELD_CDM_MEAS_ID           = "MEASURE_RK";

	/** the measure name field name */
	public static final String FIELD_CDM_MEAS_NAME         = "MEASURE_NM";

	/** the measure category text field name */
	public static final String FIELD_CDM_MEAS_CATEGORY     = "CATEGORY_TXT";

	/** the member rk field name  */
	public static final String FIELD_CDM_MEMBER_RK         = "MEMBER_RK";

	/** the member name field name  */
	public static final String FIELD_CDM_MEMBER_NAME       = "MEMBER_NAME";

	/** the member description field name  */
	public static final String FIELD_CDM_MEMBER_DESC       = "MEMBER_DESCR";

	/** the logical column for <b>STANDARD</b> time dimension id  */
	public static final String FIELD_CDM_PERIOD_ID         = "TIME_STD";

	/** the logical organization dimension field name */
	public static final String FIELD_CDM_ORG_ID            = "ORG_MGT";

	/** the last modified date field name */
	public static final String FIELD_CDM_LAST_MODIFIED_DATE= "LAST_MODIFIED_DT";

	/** the modified date field name */
	public static final String FIELD_CDM_MODIFIED_DATE       = "MODIFIED_DT";

	/** flag specifying entity should use only most recent record */
	public static final String FIELD_CDM_MOST_RECENT_FLAG   = "MOST_RECENT_FLG";

	/** PERIOD TYPE CODE */
	public static final String FIELD_CDM_PERIOD_TYPE_CD     = "PERIOD_TYPE_CD";

	/** valid to timestamp field name */
	public static final String FIELD_CDM_VALID_TO_DTTM      = "VALID_TO_DTTM";

	/** PERIOD TYPE description */
	public static final String FIELD_CDM_PERIOD_TYPE_DESC   = "PERIOD_TYPE_DESC";

	/** TIME Period RK (PK) */
	public static final String FIELD_CDM_TIME_PERIOD_RK     = "TIME_PERIOD_RK";

	/** TIME Period name, should be human-readable like "FY10" or 2009Q3 */
	public static final String FIELD_CDM_TIME_PERIOD_NM     = "TIME_PERIOD_NM";

	/** START DATE */
	public static final String FIELD_CDM_START_DT     = "START_DT";

	/** TIME_PERIOD_ASSOC_TYPE code field */
	public static final String FIELD_CDM_TIME_PERIOD_ASSOC_TYPE_CD = "TIME_PERIOD_ASSOC_TYPE_CD";

	/** ORDER_NO field of the time period association */
	public static final String FIELD_CDM_ORDER_NO          = "ORDER_NO";

	/** TIME_PERIOD_ASSOC_TYPE description field */
	public static final String FIELD_CDM_TIME_PERIOD_ASSOC_TYPE_DESC = "TIME_PERIOD_ASSOC_TYPE_DESC";

	/** most recent alias column for time period query */
	public static final String FIELD_CDM_MOSTRECENT = "MOSTRECENT";


	/** directive column stored in MEASURE table */
	public static final String FIELD_CDM_DIRECTIVE = "DIRECTIVE_TXT";

	/** directive parms column stored in MEASURE table */
	public static final String FIELD_CDM_DIRECTIVE_PARMS = "DIRECTIVE_TXT";



	//****************************** CDM SQL stuff *****************************************/
	public static final String AND = " and ";



	/**
	 * Fill {0} with the measure table and {1} with the table joined on measure_rk; rows come
	 * sorted by measure name. Because distinct covers all five columns including modified_dt, one
	 * measure with two different modified dates yields two rows.
	 */
	public static final String SQL_SELECT_MEAS =
		"select distinct m.measure_rk, m.measure_nm, m.measure_desc, m.directive_txt, me.modified_dt " +
		"from {0} m inner join {1} me on me.measure_rk = m.measure_rk order by m.measure_nm";

	/**
	 * Returns each category text once; {0} is the table to read.
	 */
	public static final String SQL_SELECT_MEAS_CATEGORIES  =
		"select distinct category_txt from {0}";

	// note double quotes around category value
	public static final String SQL_SELECT_MEAS_FOR_CATEGORY =
		"select distinct measure_rk, measure_nm, measure_desc, directive_txt from {0} " +
		"where category_txt=\"{1}\" and active_flg=''Y'' ";

	/**
	 * Same columns as the per-category query but with no category filter, so every active measure
	 * is listed; if the pattern is expanded with java.text.MessageFormat, the doubled quotes ''Y''
	 * come out as 'Y'.
	 */
	public static final String SQL_SELECT_MEAS_FOR_ALL =
		"select distinct measure_rk, measure_nm, measure_desc, directive_txt from {0} " +
		"where active_flg=''Y'' ";

	/**
	 * Like the other measure queries, this compares active_flg with an upper-case 'Y'.
	 */
	public static final String SQL_SELECT_MEAS_NAME =
		"select measure_rk, measure_nm, measure_desc from {0} " +
		"where measure_rk = {1} and active_flg=''Y''";

	/**
	 * {0} is the column to list, {1} the table and {2} the measure id; for example ORG_MGT,
	 * SASSDM.measure and 42 give select distinct ORG_MGT from SASSDM.measure where measure_rk=42.
	 */
	public static final String SQL_SELECT_MEAS_DIM_MEMBERS =
		"select distinct {0} from {1} where measure_rk={2} ";

	/**
	 * Returns measure_rk once when table {0} has any row with the id in {1}, and no rows
	 * otherwise, so an empty result means the measure has no rows there; {1}=7 gives where
	 * measure_rk=7.
	 */
	public static final String SQL_SELECT_VALID_METRIC_ROWS   =
		"select distinct measure_rk from {0}  where measure_rk={1} ";

	/**
	 * The id in {0} sits between double quotes, and the scorecard table and its MemberId and Id
	 * columns are written in mixed case, unlike the CDM queries above.
	 */
	public static final String SQL_SELECT_MEMBER_ID  =
		"select sc.MemberId from scorecard sc where sc.Id = \"{0}\"";


	/**
	 * Declared without final, so unlike most fields here it is not a compile-time constant, can be
	 * reassigned at runtime, and any reassignment is seen by every reader.
	 */
	public static String HCM_SELECTED_LANGUAGE = "HCM_Selected_Language";

	//Metric Attributes
	public static String   METRIC_ATTRIBUTE_FUNCTION_CODE_NONE        = "0";
	/**
	 * Function codes are digit strings from 0 to 4, not ints, so they must be compared with
	 * equals; they are also not final and can be reassigned.
	 */
	public static String   METRIC_ATTRIBUTE_FUNCTION_CODE_MIN         = "1";
	public static String   METRIC_ATTRIBUTE_FUNCTION_CODE_MAX         = "2";
	public static String   METRIC_ATTRIBUTE_FUNCTION_CODE_MEAN        = "3";
	public static String   METRIC_ATTRIBUTE_FUNCTION_CODE_SUM         = "4";

	// synchronisation status code constants
	public static final String SYNCHSTATUS_DIMENSION_CHANGED = "D";
	/**
	 * Synchronisation status codes are distinct single upper-case letters, so one character
	 * identifies the status.
	 */
	public static final String SYNCHSTATUS_HIERARCHY_CHANGED = "H";
	public static final String SYNCHSTATUS_MEMBER_CHANGED = "M";
	public static final String SYNCHSTATUS_UPDATE_IN_PROGRESS = "U";

	// formula name element part separator
	public static final String FORMULA_ELEMENT_NAME_PART_SEPARATOR = "|";
	// formula scorecard path separator
	public static final String FORMULA_SCORECARD_PATH_SEPARATOR = "^";


	/**
	 * The constructor is private in order to prevent instantiation.
	 */
	private DataConst()
	{
	}
}
