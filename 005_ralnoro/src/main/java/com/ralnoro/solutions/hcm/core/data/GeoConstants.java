/*
 * Collects the constants for the geographic analysis feature: action command values, lookup keys,
 * database, table and column names, map-level property names, relative page URLs and a numeric
 * document size limit. All fields are static final, and the class declares no methods.
 */
package com.ralnoro.solutions.hcm.core.data;

public final class GeoConstants {

		public static final String ACTION_COMMAND = "geo_command";
	public static final String GEO_JOION_FIELD = "EMPLOYEE_ID";
	/**
	 * Unlike GEO_JOION_FIELD, this value ends with a space, so it does not equal the bare column
	 * name in string comparisons, and when it is concatenated it already supplies a separator.
	 */
	public static final String SEARCH_JOIN_FIELD = "HCM_UNIQ_ID ";
	public static final String HCM_DATABASE = "hcm";
	public static final String HCM_MASTER_TABLE_NAME = "mastertablename";
	public static final String HCM_MASTER_TABLE_DESCRIPTION = "master_table_description";
	public static final String HCM_MASTER_TABLE = "master_table_name";
	public static final String MAP_START_LEVEL = "start_level";
	public static final String MAP_END_LEVEL = "end_level";
	public static final String LEVEL = "level";
	
	public static final String ACTION_COMMAND_PROCEED = "PROCEED";
	public static final String ACTION_COMMAND_RELOAD = "RELOAD";
	public static final String ACTION_COMMAND_INIT = "geoinit";
	public static final String ACTION_COMMAND_SAVE = "SAVE";
	public static final String GEO_RESPONSE_TABLE = "ResponseTableName";
	public static final String GEO_RESPONSE_TABLE_DESC = "ResponseTableDesc";
	public static final String SAS_GEOMAPING_INFO = "sas_geomapingInfo";
	public static final String HCM_ACTIVE_COLUMN_STATUS = "activecolumnstatus";
	/**
	 * The value ends with a dot and acts as a prefix; appending a suffix gives a full key, for
	 * example prefix + "X" gives "GeographicAnalysis.field.statistics.value.X".
	 */
	public static final String GEO_STATISTICS_RB_KEY = "GeographicAnalysis.field.statistics.value.";
	public static final String GEO_TABLE_NAME = "geoTable";
	public static final String MODULE_TYPE__GEO = "Geo";
	public static final String GEO_ANALYSISLIST = "analysisFields";
	public static final String GEO_LEGEND_NAME = "legendLabel";
	public static final String DEFAULT_PROPERTY_TABLE = "defaultproperties";
	public static final String GEO_MAP_TABLE_NAME ="sas_geomapping";
	public static final String GEO_MAP_STARTCOLOR ="start_color";
	public static final String GEO_MAP_ENDCOLOR = "end_color";
	public static final String LEVEL_COLUMN = "LEVEL_NO";
	public static final String GEO_DISPLAY_COLUMN_MODEL = "geodisplaycolumnmodel";
	public static final String GEO_SELECTED_ANALYSIS = "selectedanalysiscolumns";
	public static final String GEO_SELECTED_SEARCH_COLUMNS = "selectedgeosearchcolumns";
	public static final String GEO_LINK_FIELDS_SEARCH = "geolinkfieldsearch";
	public static final String GEO_ACTIVE_EMPLOYEE = "active";
	public static final String GEO_INACTIVE_EMPLOYEE = "inactive";
	public static final String GEO_CURRENT_EMPLOYEE = "current";
	public static final String GEOGRAPHIC_OPTIONS_ANALYSIS_COLUMNS = "goeanalysiscolumns";
	public static final String GEOGRAPHIC_OPTIONS_ANALYSIS_COLUMNS_DESCRIPTIONS = "goeanalysiscolumns_des";
	public static final String MODIFY_GEO_DISPLAY_COLUMN_MODEL = "modifyGeoDisplayColumnDualListSelector";
	public static final String GEO_SEARCH_COLUMN_MODEL = "geoSearchableColumnDualListSelector";
	public static final String ACTION_FROM = "_from";
	public static final String ACTION_FROM_MENU = "geomenu";
	public static final String ACTION_FROM_OPTION = "option";
	public static final String GEO_CURRENT_VIEW = "geocurrentview";
	public static final String GEO_MAP_VIEW = "geomapview";
	public static final String GEO_TABLE_VIEW = "geotableview";
	public static final String LEVEL_NO = "LEVEL_NO";
	// map object properties
	public static final String MAP_NAME="MAP_NM";
	public static final String MAP_LEVEL_NAME="MAPLVL_NM";
	public static final String LINK_FIELD="LINK_FIELD";
	public static final String LINK_DEFAULT_VALUE="LINK_DEFAULT_VALUE";
	
	/**
	 * Several fields share a value: MAP_NAME and GEO_MAP_NAME are both "MAP_NM", MAP_LEVEL_NAME
	 * and GEO_MAP_LEVEL_NAME are both "MAPLVL_NM", LINK_FIELD and GEO_LINK_FIELD are both
	 * "LINK_FIELD", and LEVEL_COLUMN, LEVEL_NO and GEO_LEVEL_NO are all "LEVEL_NO". Each is its
	 * own literal, so editing one does not update its twins.
	 */
	public static final String GEO_LEVEL_NO="LEVEL_NO";
	public static final String GEO_LEVEL_NM=	"LEVEL_NM";
	public static final String GEO_MAP_NAME="MAP_NM";
	public static final String GEO_MAP_LEVEL_NAME="MAPLVL_NM";
	public static final String GEO_MAP_DEFAULT_VALUE="MAP_DEFAULT_VALUE";
	public static final String GEO_LINK_FIELD="LINK_FIELD";
	/**
	 * This URL has no query string, so the first parameter added to it needs "?".
	 */
	public static final String GEO_DRILL_DOWN_URL="GeoAnalysis.do";
	/**
	 * These breadcrumb URLs already carry a query string, so any further parameter must be added
	 * with "&", not "?".
	 */
	public static final String GEO_BREADCRUMB_URL="GeoTableAction.do?outputType=geomap";
	public static final String GEO_TABEL_BREADCRUMB_URL="GeoTableAction.do?outputType=table&breadCrumbType=tableBreadCrumb";
	public static final String MAP_OBJECT = "mapchartobject";
	public static final String MAP_CHART = "mapchar";
	public static final String DRILL_LINK_FIELD = "drilllinks";
	public static final String DRILLED_TYPE = "drillType";
	public static final String DRILLED_TYPE_VALUE	 = "Y";
	/**
	 * This is a suffix to be added to a table name, for example "T" + "_ANNO" gives "T_ANNO".
	 */
	public static final String ANNOTATED_TABLE_EXTENSION = "_ANNO";
	/**
	 * The condition compares a column with itself using !=, which is false for every non-null
	 * value and unknown for NULL. A WHERE clause built from it therefore matches no rows while the
	 * query still runs. The value has no WHERE keyword, so the caller must supply it, for example
	 * with WHERE from BIPConstants.
	 */
	public static final String GEO_EMPTY_ROW_QUERY="EMPLOYEE_ID != EMPLOYEE_ID";
	
	public static final String GEO_MAP_REFERENCE_TABLE_ID = "GeoMapReferenceTableId";
	public static final String GEO_MAP_LEGEND_LABEL = "MaplegendLabel";
	public static final String GEO_MAP_DEFAULT_SEARCHABLE = "geo_default_searchable_columns";
	/**
	 * These differ from GEO_MAP_STARTCOLOR and GEO_MAP_ENDCOLOR above, whose values are
	 * "start_color" and "end_color", so the two pairs cannot be swapped for each other.
	 */
	public static final String GEO_MAP_START_COLOR = "StartColor";
	public static final String GEO_MAP_END_COLOR = "EndColor";
	
	
	//Other constants
	
	final static public int GEO_DOCUMENT_MAX_SIZE = 8192;
}
