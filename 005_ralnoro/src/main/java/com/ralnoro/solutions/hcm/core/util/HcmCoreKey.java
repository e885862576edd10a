/*
 * Supplies shared string constants that other code uses as keys or fixed values: org chart form
 * field names, property names for stored org documents, display format choices, member column
 * codes, a configuration path key and search setting names. The class has no methods and no state
 * beyond these constants. The strings are the keys themselves, so changing a value changes which
 * entry is matched or written. Renaming a constant only affects source references.
 */
package com.ralnoro.solutions.hcm.core.util;

public class HcmCoreKey {
	
	
	// for the org chart fields:
	public static final String ORGCHART_FIELD_IS_ACTIVE_EMPLOYEE = "activeEmployee";
	public static final String ORGCHART_FIELD_IS_INACTIVE_EMPLOYEE = "inActiveEmployee";
	public static final String ORGCHART_FIELD_EMPLOYEE_NODE_CHECKBOX = "employeeNodeChecked";
	public static final String ORGCHART_FIELD_DEPARTMENT_NODE_CHECKBOX = "departmentNodeChecked";
	
	/**
	 * Unlike the keys around it, this value ends in an underscore, so it fits use as a prefix with
	 * text appended rather than as a whole key.
	 */
	public static final String ORGCHART_ROLLOVER_COLUMNS = "displayColumnDropDown_";
	
	public static final String ORGCHART_ROLLOVER_FIELDS = "rollOverFields";
	public static final String ORGCHART_DISPLAY_FIELDS = "displayFields";
	public static final String ORGCHART_DISPLAY_FORMAT = "displayFormat";
	
	/**
	 * Lower-camel description key; a separately capitalised HierarchyDesc key exists near the end
	 * of the class, and the two values are not interchangeable.
	 */
	public static final String ORG_DOCUMENT_PROPERTY_HIERARCHY_DESC = "hierarchyDescription";
	
	/**
	 * The ORG_DOCUMENT_PROPERTY_ keys use capitalised names, while the ORG_PROPERTY_ keys below
	 * give lower-camel names for the same ideas, for example DataXML here against dataXml there;
	 * they are distinct strings, so code must use the set that matches where a value was stored.
	 */
	public static final String ORG_DOCUMENT_PROPERTY_ANALYSIS_COLUMNS = "AnalysisColumns";
	public static final String ORG_DOCUMENT_PROPERTY_DATA_XML = "DataXML";
	public static final String ORG_DOCUMENT_PROPERTY_GROUPING_COLUMNS = "GroupingColumns";
	public static final String ORG_DOCUMENT_PROPERTY_GROUPING_SELECTIONS = "GroupingSelections";
	public static final String ORG_DOCUMENT_PROPERTY_HIERARCHY_CODE = "HierarchyCode";
	public static final String ORG_DOCUMENT_PROPERTY_MEASURES = "Measures";
	public static final String ORG_DOCUMENT_PROPERTY_MEASURE_SOURCE = "MeasureSource";
	public static final String ORG_DOCUMENT_PROPERTY_IS_MODIFIED = "IsModified";
	
	public static final String ORG_DOCUMENT_PROPERTY_NODE_ATTRIBUTES = "NodeAttributes";
	public static final String ORG_DOCUMENT_PROPERTY_VIEW_XML = "ViewXML";
	public static final String ORG_DOCUMENT_PROPERTY_SCORECARD_PROJECT = "ScoreCardProject";
	/**
	 * Its value is identical to ORG_PROPERTY_IS_SAME_HIERARCHY, so either constant yields the same
	 * key.
	 */
	public static final String ORG_DOCUMENT_PROPERTY_IS_SAME_HIERARCHY = "isSameHierarchy";
	public static final String ORG_DOCUMENT_PROPERTY_DOC_ID = "docId";
	public static final String ORG_DOCUMENT_PROPERTY_IS_STATIC = "IsStatic";
	
	public static final String ORG_DOCUMENT_PROPERTY_CREATEED_BY = "createdBy";
	
	public static final String ORG_PROPERTY_VALUE = "value";
	public static final String ORG_PROPERTY_COLUMN = "column";
	
	public static final String PROPERTY_DOCUMENT = "document";
	/**
	 * Differs from ORG_DOCUMENT_PROPERTY_DOC_ID only by letter case (docid against docId).
	 */
	public static final String PROPERTY_DOC_ID = "docid";
	public static final String ORG_PROPERTY_HIERARCHY_CODE = "hierarchyCode";
	
	public static final String ORG_PROPERTY_IS_STATIC = "isSatic";
	public static final String ORG_PROPERTY_ANALYSIS_COLUMN = "analysisColumn";
	public static final String ORG_PROPERTY_DATA_XML = "dataXml";
	public static final String ORG_PROPERTY_GROUPING_COLUMN = "groupingColumn";
	public static final String ORG_PROPERTY_GROUPING_SELECTION = "groupingSelection";
	public static final String ORG_PROPERTY_MEASURES = "measures";
	public static final String ORG_PROPERTY_MEASURES_STAT = "stat";
	public static final String ORG_PROPERTY_MEASURE_SOURCE = "measureSource";
	public static final String ORG_PROPERTY_IS_MODIFIED = "isModified";
	public static final String ORG_PROPERTY_NODE_ATTRIBUTE = "nodeAttribute";
	/**
	 * Shares the value format with ORG_PROPERTY_ROLLOVER_FIELD_FORMAT, so both constants name the
	 * same key.
	 */
	public static final String ORG_PROPERTY_NODE_ATTRIBUTE_FORMAT = "format";
	
	public static final String ORG_PROPERTY_VIEW_XML = "viewXml";
	public static final String ORG_PROPERTY_SCORECARD_PROJECT = "scoreCardProject";
	public static final String ORG_PROPERTY_IS_SAME_HIERARCHY = "isSameHierarchy";
	
	public static final String ORG_PROPERTY_IS_ACTIVE_EMPLOYEE = "isActiveEmployee";
	public static final String ORG_PROPERTY_IS_INACTIVE_EMPLOYEE = "isInActiveEmployee";
	
	public static final String ORG_PROPERTY_IS_EMPLOYEE_NODE_CHECKED = "isEmployeeNodeChecked";
	public static final String ORG_PROPERTY_IS_DEPARTMENT_NODE_CHECKED = "isDepartmentNodeChecked";
	
	public static final String ORG_PROPERTY_ROLLOVER_FIELD = "rollOverField";
	public static final String ORG_PROPERTY_ROLLOVER_FIELD_FORMAT = "format";
	
	/**
	 * Same value as ORGCHART_DISPLAY_FORMAT.
	 */
	public static final String ORG_PROPERTY_DISPLAY_FORMAT = "displayFormat";
	
	/**
	 * Holds one space character, not an empty string, so its length is 1.
	 */
	public static final String BLANK_STRING = " ";
	
	/**
	 * The two display layout values, lower case with no separator.
	 */
	public static final String ORGCHART_DISPLAY_MULTIPLE_LINE = "multipleline";
	public static final String ORGCHART_DISPLAY_ONE_LINE = "oneline";
	
	public static final String ORG_PROPERTY_NAME = "name";
	public static final String PROPERTY_DOC_TYPE = "type";
	public static final String ORG_PROPERTY_DOC_NAME = "docName";
	public static final String ORG_PROPERTY_DOC_DESC = "docDesc";
	
	public static final String ORG_PROPERTY_HIERARCHY_COLUMN = "hierarchyColumn";
	public static final String ORG_PROPERTY_ORGCHART_INFO = "orgChartInfo";
	public static final String ORG_PROPERTY_ORGCHART_VERSION = "orgChartVersion";
	public static final String ORG_PROPERTY_UPDATE_DATE = "updateDate";
	
	
	public static final String EMP_PROFILE_PROPERTY_PROFILE_ID = "profileId";
	
	public static final String  NONE = "NONE";
	
	/**
	 * Upper-case member column codes; MGRNM is a short code paired with the readable label in
	 * MEMBER_MANAGER_NAME_DESCRIPTION.
	 */
	public static final String  MEMBER_NAME = "NAME";
	public static final String  MEMBER_DESCRIPTION = "DESCRIPTION";
	public static final String  MEMBER_MANAGER_NAME = "MGRNM";
	public static final String  MEMBER_MANAGER_NAME_DESCRIPTION = "MANAGER NAME";
	
	/**
	 * The value is a dotted name under the application package, not a path; it names the setting
	 * that holds the configuration XML location.
	 */
	public static final String HCM_CONFIG_FILE_PATH_VAR = "com.ralnoro.solutions.hcm.configxmlpath";

	public static final String INFO_MAP = "INFO_MAP";
	/**
	 * A fixed absolute directory path that contains a space.
	 */
	public static final String MAP_LOCATION_ABSOLUTE_PATH = "/Users/sasdemo/My Folder";
	
	public static final String ORG_DOCUMENT_PROPERTY_UNASSIGNED = "Unassigned"; 
	public static final String ORG_DOCUMENT_PROPERTY_EMPSTATUSCDCOL = "Employee_Status_Cd_Column";
	public static final String ORG_DOCUMENT_PROPERTY_EMPSTATUSCDVAL = "Employee_Status_Cd_Value";
	public static final String ORG_DOCUMENT_PROPERTY_SP_GUID = "spGUID";
	
	

	/**
	 * Search setting keys; only the email column key carries a search_ prefix in its value.
	 */
	public static final String HCM_SEARCH_DATA_SOURCE="dataSource";
	public static final String HCM_SEARCH_EMAIL_COLUMN="search_emailColumn";
	public static final String HCM_SEARCH_LINK_FIELD="linkField";
	public static final String HCM_SEARCH_KEY_ATTRIBUTE="keyAttribute";	
	
	/**
	 * Upper-case GUID key, separate from the spGUID key above.
	 */
	public static final String ORG_DOCUMENT_PROPERTY_GUID = "GUID";
	public static final String ORG_PROPERTY_HIERARCHY_DESC = "HierarchyDesc";
	

	
	
	
}
