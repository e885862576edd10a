/*
 * Gathers the literal texts that the rest of the program uses as table and column names, property
 * keys, module codes and flag values, so that each spelling lives in one place. Every plain field
 * here is implicitly public, static and final. All of them except REPOSITORY_FOUNDATION are
 * compile-time constants, so their values are copied into each class that reads them, and a change
 * reaches those classes only once they are rebuilt. REPOSITORY_FOUNDATION is instead computed when
 * the interface is first initialized. Each nested enum pairs its constants with a stored text, and
 * toString returns that text rather than the constant's name.
 */
package com.ralnoro.solutions.hcm.core.data;

import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;

/**
 * An interface has no instances, so members are reached as PersistenceConstants.NAME, or by bare
 * name inside any class that implements it.
 */
public interface PersistenceConstants {
	
	public static final String MART_LOCALE = "MartLocale";
 
	/**
	 * The class name is held as a String rather than a class literal, so renaming or moving that
	 * class does not break the build here and must be mirrored in this text by hand.
	 */
	public static final String JDBC_CONNECTOR_CLASS_NAME = "com.ralnoro.solutions.hcm.core.persistence.HcmConnector";
	/**
	 * These names are plain text, so a mismatch with whatever they must match appears only at run
	 * time.
	 */
	public static final String JNDI_DATASOURCE_NAME = "HCMData";
	public static final String SASVIEW_DATASOURCE_NAME = "HCMView";
	/**
	 * The text "id" is lower case, while SASMetaTableConstants.META_TABLE_TABLE_ID holds "ID"; the
	 * two differ only in case.
	 */
	public static final String HCMMETATABLE_ID = "id";
	public static final String JNDI_SASSDM_DATASOURCE_NAME = "SASSDM";
	/**
	 * Both flags are compile-time false. Turning one on changes behaviour only in classes rebuilt
	 * after the edit.
	 */
	public static final boolean SHOW_CONNECTION_USAGE = false;
	public static final boolean SHOW_TRANSACTION_USAGE = false;	
	
	public static final String PROFILE_TAB_TABLE = "PROFILETABLE";		
	/**
	 * TABLE_ATTR_TABLE and PROFILE_ATTR_TABLE hold the same text, as do TABLE_ATTR_ID and
	 * PROFILE_ATTR_ID. Changing one of a pair without the other makes them diverge.
	 */
	public static final String TABLE_ATTR_TABLE = "PROFILETABLEATTR";
	public static final String TABLE_ATTR_ID = "TableAttrId";
	public static final String PROFILE_ATTR_TABLE = "PROFILETABLEATTR";
	public static final String PROFILE_ATTR_ID = "TableAttrId";
	public static final String PROFILE_ATTR_PROFILE_ID = "ProfileId";
	public static final String PROFILE_ATTR_DATA_SOURCE = "DataSource";
	public static final String PROFILE_ATTR_MODEL_ID = "ModelID";
	public static final String PROFILE_ATTR_MENU_LABEL = "MenuLabel";
	public static final String HIERARCHY_TABLE = "HIERARCHY";
	/**
	 * "Hierarchy_cd" differs only in case from HCM_CWRKGRP_HIERARCHY_CD_COLUMN and from
	 * SASHierarchyConstants.HCM_HIERARCHY_CODE, which both hold "HIERARCHY_CD".
	 */
	public static final String HIERARCHY_CD = "Hierarchy_cd";
	/**
	 * Several unrelated flags share the one-letter text "Y", among them VALUE_LAST_REC and
	 * EXTENSION_HONOR_TABLE_SECURITY_VALUE_YES, so the value alone does not show which flag it
	 * came from.
	 */
	public static final String IS_HISTORY_YES = "Y";
	public static final String SDM_HIERARCHY_LIST_TABLE = "SdmHierarchyList";
	public static final String ORG_DEFAULT_ROOT_NODE_NAME = "ALL";
	/**
	 * The texts "DATE" and "PERCENT" appear both here as type codes and below as format codes, so
	 * a bare "DATE" cannot tell a type from a format.
	 */
	public static final String HCM_META_COLUMN_TYPE_CHAR = "CHAR";
	public static final String HCM_META_COLUMN_TYPE_NUM = "NUM";
	public static final String HCM_META_COLUMN_TYPE_DATE = "DATE";
	public static final String HCM_META_COLUMN_TYPE_CURRENCY = "CURRENCY";
	public static final String HCM_META_COLUMN_TYPE_PERCENT = "PERCENT";

	public static final String HCM_META_COLUMN_FORMAT_COMMA = "COMMA";
	public static final String HCM_META_COLUMN_FORMAT_DOLLAR = "DOLLAR";
	public static final String HCM_META_COLUMN_FORMAT_DATE = "DATE";
	public static final String HCM_META_COLUMN_FORMAT_PERCENT = "PERCENT";

	/**
	 * "sas_user_employee" differs only in case from SASUserEmployeeConstants.USER_EMPLOYEE_TABLE.
	 * The two column texts below match that enum's USER_ID and EMPLOYEE_ID exactly.
	 */
	public static final String HCM_SECURITY_USEREMP_TABLE = "sas_user_employee";
	public static final String HCM_SECURITY_USERID_COLUMN = "USER_ID";
	public static final String HCM_SECURITY_EMPID_COLUMN = "EMPLOYEE_ID";
	public static final String HCM_CWRKGRP_TABLE = "CWRKGRP";
	public static final String HCM_CWRKGRP_INTORG_COLUMN = "INTORG";
	public static final String HCM_CWRKGRP_PARENT_INTORG_COLUMN = "PARENT_INTORG";
	public static final String HCM_CWRKGRP_HIERARCHY_CD_COLUMN = "HIERARCHY_CD";
	public static final String HCM_CWRKGRP_MANAGER_NAME_COLUMN = "MANAGER_NAME";
	public static final String HCM_CWRKGRP_MANAGER_ID_COLUMN = "MANAGER_ID";
	public static final String wrkgrpmapcache = "WRKGRPMAP";
	public static final String hiertreemapcache = "HIERTREEMAP";	
	
	/**
	 * All of this group's texts are lower case, unlike most other column texts in this interface.
	 */
	public static final String HCM_FM_PLANNING_TABLE = "sas_hcm_plan_measure";
	public static final String HCM_FM_PLANNING_MEASURE_ID = "measure_id";
	public static final String HCM_FM_PLANNING_MEASURE_NAME = "measure_nm";
	public static final String HCM_FM_PLANNING_SOURCE_TABLE_NAME = "source_table_nm";
	public static final String HCM_FM_PLANNING_SOURCE_COLUMN_NAME = "source_column_nm";
	public static final String HCM_FM_PLANNING_ENABLED = "enabled";
	public static final String HCM_FM_PLANNING_EDITABLE = "editable";
	public static final String HCM_FM_PLANNING_FIELD_TYPE = "prompt_type";
	public static final String HCM_FM_PLANNING_COLUMN_OPERATION = "column_operation";
	public static final String HCM_FM_PLANNING_DATA_TYPE = "measure_data_type";
	
	public static final String HCM_FM_PLANNING_SAS_CODE_TABLE = "sas_hcm_plan_sas_code";
	public static final String HCM_FM_PLANNING_SAS_CODE_ID = "sas_code_id";
	public static final String HCM_FM_PLANNING_SAS_CODE = "sas_code";
	
	public static final String HCM_FORMATS_LOW_VALUE = "LOW";
	public static final String HCM_FORMATS_HIGH_VALUE = "HIGH";
	/**
	 * "TYPE_CD" is the same text as SASFormatsConstants.TYPE_CD.
	 */
	public static final String HCM_FORMATS_TYPE_CODE = "TYPE_CD";
	/**
	 * The one-letter text "C" is also held by COLUMN_LEVEL_FILTER.
	 */
	public static final String HCM_FORMATS_TYPE_CODE_CHAR = "C";		
	/**
	 * The trailing period is part of the stored text and must be kept when it is copied or
	 * compared.
	 */
	public static final String HCM_FORMATS_TYPE_DEFAULT_DATE = "YYMMDD10.";
	public static final String HCM_HIERARCHY_RK = "HierarchyRK";
	/**
	 * "Data_Type" is mixed case, while SASDefaultPropertyConstants.DATA_TYPE holds "DATA_TYPE".
	 * The next three texts equal that enum's MODULE_TYPE, PROPERTY_NAME and DEFAULT_VALUE exactly.
	 */
	public static final String HCM_DEFAULT_PROPERTY_DATA_TYPE = "Data_Type";
	public static final String HCM_DEFAULT_PROPERTY_MODULE_TYPE = "MODULE_TYPE";
	public static final String HCM_DEFAULT_PROPERTY_NAME = "PROPERTY_NM";
	public static final String HCM_DEFAULT_PROPERTY_VALUE = "DEFAULT_VALUE";
	public static final String HCM_CWRKGRP_GRPDESC_COLUMN = "GRPDESC";
	/**
	 * "Org" is mixed case, while the sibling codes "GEO" and "EEP" are upper case. Exact-text
	 * comparisons must keep that difference.
	 */
	public static final String HCM_MODULE_ORGCHART = "Org";
	public static final String HCM_MODULE_GEOGRAPHIC_ANALYSIS = "GEO";
	public static final String HCM_MODULE_EMPLOYEE_PROFILE = "EEP";
	/**
	 * EMPSTATUSCDCOL and EMPSTATUSCDCOLUMN have near-identical names but different values: one
	 * holds upper-case "EMPLOYEE_STATUS_CD", the other mixed-case "Employee_Status_Cd_Column".
	 * Check which of the two a caller reads.
	 */
	public static final String HCM_DEFAULT_PROPERTY_EMPSTATUSCDCOL = "EMPLOYEE_STATUS_CD";
	public static final String HCM_DEFAULT_PROPERTY_EMPSTATUSCDCOLUMN = "Employee_Status_Cd_Column";
	public static final String HCM_DEFAULT_PROPERTY_EMPSTATUSCDVALCOL = "Employee_Status_Cd_Value";
	public static final String HCM_DEFAULT_PROPERTY_EMPSTATUSCDVAL = "A";
	
	/**
	 * This value is an int, unlike most flag values here, which are Strings.
	 */
	public static final int HCMMETATABLE_ISHIDDEN_VALUE_UNHIDDEN 	= 0;
	/**
	 * The leading underscore and lower case are part of the stored text.
	 */
	public static final String COLUMN_LAST_REC 						= "_lastrec";
	public static final String VALUE_LAST_REC 						= "Y";
	public static final String COLUMN_EMPLOYEE_NAME					= "EMPLOYEE_NAME";
	public static final String NUMBER_OF_FORMAT_EXAMPLES            = "NoOfFormatExamples";	
	/**
	 * HCM_USER_PROFILE_DISPLAY_COLUMN and HCM_USER_PROFILE_DISPLAY_COLUMNS both hold
	 * "DISPLAYCOLUMNS". By contrast, DISPLAY_ROWS ("DISPLAYROWS") differs from NO_OF_ROWS
	 * ("NO_OF_ROWS").
	 */
	public static final String HCM_USER_PROFILE_DISPLAY_COLUMN     = "DISPLAYCOLUMNS"; 
	public static final String HCM_USER_PROFILE_DISPLAY_ROWS       = "DISPLAYROWS";
	public static final String HCM_MODULE_GENERAL_SEARCH           = "Search";
	/**
	 * "IS_LAST_VISITED" has underscores, while HCM_USER_PROFILE_ISLASTVISITED holds
	 * "ISLASTVISITED". They are distinct texts despite their similar names.
	 */
	public static final String LAST_VISITED_PROFILE                = "IS_LAST_VISITED";
	public static final String HCM_USER_PROFILE_DISPLAY_COLUMNS		= "DISPLAYCOLUMNS";
	public static final String HCM_USER_PROFILE_NO_OF_ROWS 		    = "NO_OF_ROWS";
	public static final String HCM_USER_PROFILE_SELECTED_CATEGORIES = "SELECTEDCATEGORIES";
	public static final String HCM_USER_PROFILE_DISPLAY_TEMPLATE = "DISPLAYTEMPLATE";
	public static final String HCM_USER_PROFILE_ISLASTVISITED = "ISLASTVISITED";
	public static final String HCM_USER_PROFILE_SELECTED_INFO_MAPS = "SELECTED_INFO_MAPS";
	/**
	 * The path ends in a slash, so an image file name can be appended directly. For example, this
	 * value plus HCM_DEFAULT_EMPLOYEE_NODE_IMAGE gives "images/hierarchyImages/employeeImg.gif".
	 */
	public static final String HCM_DEFAULT_HIERARCHY_IMAGE_LOCATION = "images/hierarchyImages/";
	public static final String HCM_DEFAULT_EMPLOYEE_NODE_IMAGE = "employeeImg.gif";
	public static final String HCM_DEFAULT_DEPT_NODE_IMAGE = "orgImg.gif";
	
	/**
	 * SAS_CONTENT_TYPES and SAS_CONTENT_DOCS hold texts equal to their own names, while the
	 * members between them hold column-like texts.
	 */
	public static final String SAS_CONTENT_TYPES					= "SAS_CONTENT_TYPES";
	public static final String TYPE_ID							    = "TYPE_ID";
	public static final String CONTENT_TYPE						    = "CONTENT_TYPE";
	public static final String IS_PUBLIC							= "IS_PUBLIC";
	public static final String DIRECTIVE							= "DIRECTIVE";
	public static final String ACTION_OPEN							= "ACTION_OPEN";
	public static final String ACTION_EDIT							= "ACTION_EDIT";
	public static final String SAS_CONTENT_DOCS					    = "SAS_CONTENT_DOCS";
	
	/**
	 * These ints run 1, 2, 3 alongside the String codes "EEP", "GEO" and "Org" above. Nothing in
	 * this interface links an int to its String, so callers must keep the pairing themselves.
	 */
	public static final int HCM_MODULE_ID_EEP = 1;
	public static final int HCM_MODULE_ID_GEO = 2;
	public static final int HCM_MODULE_ID_ORG = 3;
	
	public static final String PUBLIC_TYPE_GEOGRAPHICANALYSIS		= "GeographicAnalysis";
	public static final String PUBLIC_TYPE_EMPLOYEEPROFILE			= "EmployeeProfile";	
	public static final String PUBLIC_TYPE_USERGROUP				= "UserGroup";
	public static final String PUBLIC_TYPE_ORGANIZATIONANALYSIS		= "OrganizationAnalysis";
	public static final String PUBLIC_TYPE_SIMULATEDORGCHART		= "OrganizationAnalysisSimulated";	
	public static final String PUBLIC_TYPE_WORDDOCUMENT				= "HCMWordDocument";
	public static final String PUBLIC_TYPE_PDFDOCUMENT				= "HCMPDFDocument";
	public static final String PUBLIC_TYPE_EXCELDOCUMENT			= "HCMExcelDocument";
	public static final String PUBLIC_TYPE_PPDOCUMENT				= "HCMPPDocument";	
	public static final String PUBLIC_TYPE_GENERICDOCUMENT			= "HCMGenericDocument";
	/**
	 * Unlike the other type names in this group, this text contains a period.
	 */
	public static final String PUBLIC_TYPE_INFORMATION_MAP			= "InformationMap.Relational";
	public static final String	HCM_LOGGING_LEVEL                   = "HCMLoggingLevel";
	public static final String USE_SERVICE_LOGGER = "UseWIPLoggerImplementation";
	public static final String  MEASURES_TABLE						= "SAS_MEASURES";
	public static final String EMPLOYEE_PROFILE_DETAIL_TYPE         = "EMPPROFILE_TEMPLATE";
	public static final String HOME_PAGE_DETAIL_TYPE                = "HOME_TEMPLATE";
	/**
	 * The value is the String "0", not a number, so it matches only text equal to "0".
	 * INFORMATION_MAP_TYPE holds the same text.
	 */
	public static final String PROFILE_DETAIL_TEMPLATE_ID_NOT_SELECTED  = "0";
	public static final String SEARCH_TABLE_UNIQUE_ID = "HCM_UNIQ_ID";
	public static final String COLUMN_LEVEL_FILTER = "C";
	public static final String TABLE_LEVEL_FILTER = "T";
	
	/**
	 * These are single-letter String codes. A String comparison with equals is case-sensitive, so
	 * "u" would not match "U".
	 */
	public static final String				FILTER_IDENTITY_TYPE_USER 			= "U";
	public static final String				FILTER_IDENTITY_TYPE_GROUP 			= "G";
	public static final String				FILTER_IDENTITY_TYPE_ROLE 			= "R";
	
	/**
	 * These three are camelCase keys, unlike the upper-case keys around them.
	 */
	public static final String EMPLOYEE_IMAGES_PATH = "employeeImagesPath";
	public static final String EMPLOYEE_IMAGE_EXTENSION = "employeeImageExtension";
	public static final String NO_PHOTO_FILE_NAME = "noPhotoFileName";
	/**
	 * Each key is paired with a description holding the same words, separated by spaces instead of
	 * underscores.
	 */
	public static final String LAST_VISITED_NODE = "LAST_VISITED_NODE";
	public static final String LAST_VISITED_NODE_DESCRIPTION = "LAST VISITED NODE";
	public static final String LAST_VISITED_HIERARCHY = "LAST_VISITED_HIERARCHY";
	public static final String LAST_VISITED_HIERARCHY_DESCRIPTION = "LAST VISITED HIERARCHY";
	public static final String ORGCHART_LAST_EXPANDED_NODE = "ORG_LAST_EXPANDED_NODE";
	public static final String ORGCHART_LAST_EXPANDED_NODE_DESCRIPTION = "LAST EXPANDED NODE IN ORGCHART";
	
	public static final String   				    EXTENSION_HONOR_TABLE_SECURITY							    = "HonorTableSecurity";
		/**
		 * The only values given for this setting are "Y" and "N". Any other text matches neither
		 * constant.
		 */
		public static final String   				    EXTENSION_HONOR_TABLE_SECURITY_VALUE_YES				= "Y";
		public static final String   				    EXTENSION_HONOR_TABLE_SECURITY_VALUE_NO					= "N";
	
	
	public static final String METADATA_OBJECTTYPE_EXTENSION = "Extension";
	public static final String METADATA_OBJECTTYPE_PHYSICAL_TABLE = "PhysicalTable";	
	public static final String METADATA_ASSOCIATIONNAME_EXTENSIONS = "Extensions";
	
			
	/**
	 * METADATA_EXTENSION_ATTRIBUTE_ID and METADATA_TABLE_ATTRIBUTE_ID both hold "Id". Likewise,
	 * both NAME constants hold "Name".
	 */
	public static final String METADATA_EXTENSION_ATTRIBUTE_ID = "Id";
	public static final String METADATA_EXTENSION_ATTRIBUTE_NAME = "Name";
	public static final String METADATA_EXTENSION_ATTRIBUTE_VALUE = "Value";
		
	public static final String METADATA_TABLE_ATTRIBUTE_NAME = "Name";
	public static final String METADATA_TABLE_ATTRIBUTE_ID = "Id";
	public static final String METADATA_TABLE_ATTRIBUTE_TABLENAME = "TableName";	

	/**
	 * This is not a compile-time constant. It is evaluated once, when the interface is first
	 * initialized, by asking ConfigurationUtility for "HCMRepos". Reading it from another class
	 * triggers that initialization, and any exception thrown there surfaces as an
	 * ExceptionInInitializerError at that first access.
	 */
	public static final String REPOSITORY_FOUNDATION = ConfigurationUtility.getPropertyValue("HCMRepos");

	/**
	 * These texts are lower case. If they are matched against XML element names, case must agree,
	 * because XML names are case-sensitive.
	 */
	public static final String ORG_XML_NODE_RPTGRP = "rptgrp";
	public static final String ORG_XML_NODE_NODEDESC = "nodedesc";
	public static final String ORG_XML_NODE_NODENAME = "nodename";
	
	public static final String GEO_MAP_REFERENCE_TABLE_ID             = "GeoMapReferenceTableId";
	/**
	 * This is again the String "0", the same text as PROFILE_DETAIL_TEMPLATE_ID_NOT_SELECTED.
	 */
	public static final String INFORMATION_MAP_TYPE                   = "0";
	
	/**
	 * Each constant carries a text through the constructor. The texts are not unique:
	 * EMPLOYEE_PROFILE_ISDEFAULT and PROFILE_IS_DEFAULT both hold "IS_DEFAULT", so a lookup from
	 * text back to constant would be ambiguous.
	 */
	public enum SASProfileConstants
	{
		PROFILE_TABLE("SAS_EMPLOYEE_PROFILE"),
		SAS_EMPLOYEE_PROFILE_PROFILE_ID("PROFILE_ID"),
		PROFILE_NAME("PROFILE_NM"), 
		PROFILE_KEY_ATTR("UNIQUE_ATTR"),
		PROFILE_DESCRIPTION("PROFILE_DESC"),	
		PROFILE_LINK_ATTR("URL_LINK_ATTR"), 
		PROFILE_ADV_SEARCH_STATUS("ADV_SEARCH_STATUS"),
		/**
		 * "Stylesheet" is the only mixed-case text in this enum.
		 */
		PROFILE_STYLE_SHEET("Stylesheet"),
		PROFILE_DATA_SOURCE("DATASOURCE"),
		PROFILE_LSTYLE("LSTYLE"),
		PROFILE_DSTYLE("DSTYLE"),
		PROFILE_DETAIL_TEMPLATE_ID("DETAIL_TEMPLATE_ID"),
		EMPLOYEE_PROFILE_ISDEFAULT("IS_DEFAULT"),
		PROFILE_IS_DEFAULT("IS_DEFAULT"),
		PROFILE_HIDE_EMPLOYEE_NODES("HIDE_EMPLOYEE_NODES"),
		PROFILE_HIDE_DEPARTMENT_NODES("HIDE_DEPARTMENT_NODES"),
		PROFILE_DEFAULT_HIERARCHY("DEFAULT_HIERARCHY");
		/**
		 * The field is set once per constant and never changed, so each constant's text is fixed
		 * for the life of the program.
		 */
		private final String value;
		SASProfileConstants(String value){
			this.value = value;
		}
		/**
		 * String concatenation and String.valueOf call toString. So "FROM " + PROFILE_TABLE yields
		 * "FROM SAS_EMPLOYEE_PROFILE", while name() and valueOf still use the identifier
		 * PROFILE_TABLE.
		 */
		public String toString()
		{
			return this.value;
		}
	}
	
	
	/**
	 * This enum follows the same text-carrying pattern as the one above. Its last three texts,
	 * "DATASOURCE", "LSTYLE" and "DSTYLE", repeat across several of these enums.
	 */
	public enum SASProfileCategoryConstants{
		
		CATEGORY_TABLE("SAS_PROFILE_CATEGORY"),
		PROFILE_CATEGORY_PROFILE_ID("PROFILE_ID"),
		CATEGORY_ID("CATEGORY_ID"),
		CATEGORY_TYPE("CATEGORY_TYPE"),
		CATEGORY_LABEL("CATEGORY_LABEL"),
		PROFILE_DATA_SOURCE("DATASOURCE"),
		PROFILE_LSTYLE("LSTYLE"),
		PROFILE_DSTYLE("DSTYLE");
		
		private final String value;
		SASProfileCategoryConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
	}
	
	/**
	 * Constant names and texts differ here: DATASOUCRE holds "DATASOURCE". Code that reads the
	 * text through toString is unaffected by the constant's spelling.
	 */
	public enum SASProfileCategoryAttrConstants{
		
		CATEGORY_ATTR_TABLE("SAS_PROFILE_CATEGORYATTR"),
		PROFILE_CATEGORY_ATTR_PROFILE_ID("PROFILE_ID"),
		CATEGORY_ID("CATEGORY_ID"),
		CATEGORY_ATTR_ID("CATEGORY_ATTR_ID"),
		PROFILE_CATEGORY_ATTR_VALUE("ATTRIBUTE_VALUE"),
		DATASOUCRE("DATASOURCE"),
		LSTYLE("LSTYLE"),
		DSTYLE("DSTYLE");
		
		private final String value;
		SASProfileCategoryAttrConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
	}
	
	/**
	 * HEADER_ATTR_ID and PROFILE_HEADER_ATTR_PROFILE_ID hold different column texts, even though
	 * both end in "ID".
	 */
	public enum SASProfileHeaderAttrConstants{
		
		HEADER_ATTR_TABLE("SAS_PROFILE_HEADERATTR"),
		HEADER_ATTR_ID("HEADER_ATTR_ID"),
		PROFILE_HEADER_ATTR_PROFILE_ID("PROFILE_ID"),
		PROFILE_HEADER_ATTR_VALUE("ATTRIBUTE_VALUE"),
		DATASOUCRE("DATASOURCE"),
		LSTYLE("LSTYLE"),
		DSTYLE("DSTYLE");
		
		private final String value;
		SASProfileHeaderAttrConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
	}
	
	
	
	
	/**
	 * This enum has no DATASOURCE entry, unlike the category and header enums before it.
	 */
	public enum SASProfileSearchAttrConstants{
		
		SEARCH_ATTR_TABLE("SAS_PROFILE_SEARCHATTR"),
		PROFILE_SEARCH_ATTR_PROFILE_ID("PROFILE_ID"),
		SEARCH_ATTR_ID("SEARCH_ATTR_ID"),
		PROFILE_SEARCH_ATTR_VALUE("ATTRIBUTE_VALUE"),
		LSTYLE("LSTYLE"),
		DSTYLE("DSTYLE");
		
		private final String value;
		SASProfileSearchAttrConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
	}
	
	public enum SASProfileSummaryAttrConstants{
		
		/**
		 * The table text is lower case, while every other enum's table text is upper case.
		 */
		SUMMARY_ATTR_TABLE("sas_profile_summaryattr"),
		PROFILE_SUMMARY_ATTR_PROFILE_ID("PROFILE_ID"),
		SUMMARY_ATTR_ID("SUMMARY_ATTR_ID"),
		PROFILE_SUMMARY_ATTR_VALUE("ATTRIBUTE_VALUE"),
		ATTRIBUTE_TABLE("ATTRIBUTE_TABLE"),
		LSTYLE("LSTYLE"),
		DSTYLE("DSTYLE");
		
		private final String value;
		SASProfileSummaryAttrConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
	}
		
	/**
	 * The constant INFO_TABLE_NAME holds "TABLE_NM", and INFO_TABLE_LINK_FIELD holds "RPTGRP_COL".
	 * Constant names and texts do not match word for word.
	 */
	public enum SASHierarchyMappingConstants
	{
		HIERARCHY_MAPPING_TABLE("SAS_HIERARCHY_MAPPING"),
		SRC_TYPE("SRC_TYPE"),
		INFO_TABLE_NAME ("TABLE_NM"),		
		IS_DEFAULT_ASSOCTABLE("IS_DEFAULT_ASSOC_TABLE"),
		INFO_TABLE_LINK_FIELD ("RPTGRP_COL"),
		HIERARCHY_CODE ("HIERARCHY_CD");
		
		
		private final String value;
		SASHierarchyMappingConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	public enum SASExclusionListConstants
	{
		EXCLUSION_LIST_TABLE ("EXCLUSIONLIST"),
		MODULE_TYPE("MODULE_TYPE"),
		TABLE_NAME ("TABLENAME"),
		COLUMN_NAME ("COLUMNNAME"),
		/**
		 * The constant TYPE returns "DATA_TYPE" from toString, while name() returns "TYPE".
		 */
		TYPE ("DATA_TYPE");

		private final String value;
		SASExclusionListConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	/**
	 * PROPERTY_NAME, DEFAULT_VALUE and MODULE_TYPE equal the plain HCM_DEFAULT_PROPERTY_* fields
	 * above, so either form yields the same text.
	 */
	public enum SASDefaultPropertyConstants
	{
		DEFAULT_PROPERTIES_TABLE ("SAS_DEFAULT_PROPERTIES"),
		PROPERTY_NAME ("PROPERTY_NM"),
		DEFAULT_VALUE ("DEFAULT_VALUE"),
		MODULE_TYPE ("MODULE_TYPE"),
		DATA_TYPE ("DATA_TYPE"),
		HCM_DEFAULT_PROPERTY_DESCRIPTION("PROPERTY_DESC");
		
		private final String value;
		SASDefaultPropertyConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
	}
	
	/**
	 * META_TABLE_USEFMT holds "USE_FMT", the same text as
	 * SASMetaColumnConstants.META_COLUMN_USEFMT.
	 */
	public enum SASMetaTableConstants
	{
		HCM_META_TABLE_TABLE("SAS_HCMMETATABLE"),
		META_TABLE_TABLE_ID("ID"),
		META_TABLE_TABLE_NAME("TABLE_NM"),
		META_TABLE_DESCRIPTION("TABLE_DESC"),
		META_TABLE_IS_MASTER("IS_MASTER"),
		META_TABLE_IS_HISTORY("IS_HISTORY"),
		META_TABLE_IS_HIDDEN("IS_HIDDEN"),
		META_TABLE_IS_GEO("IS_GEO_TABLE"),
		META_TABLE_BLD_ORDER("BLDORDER"),
		META_TABLE_USEFMT("USE_FMT");
		
	
		
		
		private final String value;
		SASMetaTableConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	public enum SASMetaColumnConstants
	{
		HCM_META_COLUMN__TABLE("SAS_HCMMETACOLUMN"),
		META_COLUMN_ID("ID"),
		/**
		 * "table_id" is the only lower-case text in this enum.
		 */
		META_COLUMN_TABLE_ID("table_id"),
		META_COLUMN_COLUMN_NAME("HCM_COLUMN_NM"),
		META_COLUMN_COLUMN_LABEL("COLUMN_LABEL"),
		META_COLUMN_DESCRIPTION("COLUMN_DESC"),
		META_COLUMN_FORMAT("COLUMN_FMT"),
		META_COLUMN_ISHIDDEN("IS_HIDDEN"),
		META_COLUMN_ISANALYSIS("IS_ANALYSIS"),
		/**
		 * The STAT_ texts run from count through confidence limits. META_COLUMN_NMISS,
		 * META_COLUMN_USS, META_COLUMN_CSS and the rest drop the STAT_ prefix in their constant
		 * names, but their texts keep it.
		 */
		META_COLUMN_STAT_COUNT("STAT_COUNT"),
		META_COLUMN_STAT_MIN("STAT_MIN"),
		META_COLUMN_STAT_MAX("STAT_MAX"),
		META_COLUMN_STAT_SUM("STAT_SUM"),
		META_COLUMN_NMISS("STAT_NMISS"),
		META_COLUMN_USS("STAT_USS"),
		META_COLUMN_STAT_AVG("STAT_AVG"),
		META_COLUMN_STAT_RANGE("STAT_RANGE"),
		META_COLUMN_USEFMT("USE_FMT"),
		META_COLUMN_CSS("STAT_CSS"),
		META_COLUMN_VAR("STAT_VAR"),
		META_COLUMN_STD("STAT_STD"),
		META_COLUMN_STDERR("STAT_STDERR"),
		META_COLUMN_CV("STAT_CV"),
		META_COLUMN_T("STAT_T"),
		META_COLUMN_PRT("STAT_PRT"),
		META_COLUMN_LCLM("STAT_LCLM"),
		META_COLUMN_UCLM("STAT_UCLM"),
		META_COLUMN_DATA_TYPE("DATA_TYPE"),
		META_COLUMN_DISPLAYORDER("DISPLAY_ORDER"),
		META_COLUMN_IS_SEARCHABLE("IS_SEARCHABLE"),
		META_COLUMN_SYMBOL_CD	("SYMBOL_CD");
		
		
		private final String value;
		SASMetaColumnConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	public enum SASMetricsConstants
	{
		/**
		 * Constant names carry an HCM_METRICS_ prefix, but the texts have no prefix:
		 * HCM_METRICS_ID yields "MEASURE_ID".
		 */
		HCM_METRICS_TABLE("SAS_MEASURE_FORMULAS"),
		HCM_METRICS_ID("MEASURE_ID"),
		HCM_METRICS_VARIABLE("VARIABLE"),
		HCM_METRICS_SASLENGTH("SAS_LENGTH"),
		HCM_METRICS_SASFORMAT("SAS_FORMAT"),
		HCM_METRICS_SASLABEL("SAS_LABEL"),
		HCM_METRICS_FORMULA("FORMULA"),
		HCM_METRICS_TYPE("TYPE"),
		HCM_METRICS_USEDVARS("USED_VARS"),
		HCM_METRICS_CATEGORY("CATEGORY"),
		HCM_METRICS_DESCRIPTION("DESCRIPTION");
		
		
		private final String value;
		SASMetricsConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	public enum SASPortletConstants
	{
		/**
		 * Only the table constant has a text unlike its constant suffix; each column constant's
		 * text equals the last words of its name.
		 */
		HCM_PORTAL_CONTENT_TABLE("SAS_PORTAL_CONTENT"),
		HCM_PORTAL_CONTENT_ENTRY_ID("ENTRY_ID"),
		HCM_PORTAL_CONTENT_USER_ID("USER_ID"),
		HCM_PORTAL_CONTENT_SBIP_URL("SBIP_URL"),
		HCM_PORTAL_CONTENT_SHOW_DESC("SHOW_DESC"),
		HCM_PORTAL_CONTENT_SHOW_SBIP("SHOW_SBIP"),
		HCM_PORTAL_CONTENT_ENTRY_ORDER("ENTRY_ORDER"),
		HCM_PORTAL_CONTENT_ENTRY_TYPE("ENTRY_TYPE");

		
		private final String value;
		SASPortletConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	public enum SASXActionsConstants
	{
		HCM_XACTIONS_TABLE("SAS_XACTIONS"),
		/**
		 * "ACTION_ID" here is the same text as
		 * SASXActionParamsConstants.HCM_XACTIONPARAM_ACTION_ID.
		 */
		HCM_XACTIONS_ACTION_ID("ACTION_ID"),
		HCM_XACTIONS_MODULE_ID("MODULE_ID"),
		HCM_XACTIONS_PROFILE_KEY("PROFILE_KEY"),
		HCM_XACTIONS_ACTION_LABEL("ACTION_LABEL"),
		HCM_XACTIONS_ACTION_TYPE("ACTION_TYPE"),
		HCM_XACTIONS_ACTION_LINK("ACTION_LINK"),
		HCM_XACTIONS_ACTION_EMP_LEVEL("ACTION_EMP_LEVEL"),
		HCM_XACTIONS_ACTION_DEPT_LEVEL("ACTION_DEPT_LEVEL"),
		HCM_XACTIONS_ACTION_IN_USE("ACTION_IN_USE");

        private final String value;
        SASXActionsConstants(String value){
        	this.value = value;
        }
        public String toString()
        {
        	return this.value;
        }
	}
	
	public enum SASXActionParamsConstants
	{
		HCM_XACTIONPARAM_TABLE("SAS_XACTIONPARAMS"),
		HCM_XACTIONPARAM_PARAM_ID("PARAM_ID"),
		HCM_XACTIONPARAM_ACTION_ID("ACTION_ID"),
		HCM_XACTIONPARAM_PARAM_NM("PARAM_NM"),
		HCM_XACTIONPARAM_COLUMN_NM("COLUMN_NM");

        private final String value;
        SASXActionParamsConstants(String value){
        	this.value = value;
        }
        public String toString()
        {
        	return this.value;
        }
	}
	
	public enum SASFormatsConstants
	{
		/**
		 * Constant names do not always spell their texts: EEXCL_FLAG yields "EEXCL_FLG" and
		 * SEXCL_FLAG yields "SEXCL_FLG".
		 */
		HCM_FORMATS_TABLE("SAS_HCM_FORMATS"),
		HCM_FORMATS_COL_FMTNAME("FMTNAME"),
		HCM_FORMATS_COL_FMTSTART("FMTSTART"),
		HCM_FORMATS_COL_FMTEND("FMTEND"),
		HCM_FORMATS_COL_FMTVALUE("FMTVALUE"),
		DEFAULT_LENGTH_NO("DEFAULT_LENGTH_NO"),
		EEXCL_FLAG("EEXCL_FLG"),
		HLO_VAL ("HLO_VAL"),
		LENGTH_NO("LENGTH_NO"),
		MAX_NO("MAX_NO"),
		MIN_NO("MIN_NO"),
		SEXCL_FLAG("SEXCL_FLG"),
		TYPE_CD("TYPE_CD"),
		FUZZ_NO("FUZZ_NO");
		
		
		
        private final String value;
        SASFormatsConstants(String value){
        	this.value = value;
        }
        public String toString()
        {
        	return this.value;
        }

	}
	
	public enum SASHierarchyConstants
	{
		HCM_HIERARCHY_TABLE("SAS_WRKGRPHIER"),
		/**
		 * "HIERARCHY_CD" is also held by HCM_CWRKGRP_HIERARCHY_CD_COLUMN and
		 * SASHierarchyMappingConstants.HIERARCHY_CODE.
		 */
		HCM_HIERARCHY_CODE("HIERARCHY_CD"),
		HCM_HIERARCHY_DESC("HIERARCHY_DESC"),
		HCM_HIERARCHY_NAME("HIERARCHY_NM"),
		HCM_HIERARCHY_ISDEFAULT("IS_DEFAULT"),
		HCM_HIERARCHY_EXTERNAL_RK("HIER_EXTERNAL_RK"),
		HCM_SECURITY_LINK_FIELD("SECURITY_LINK_FIELD"),
		HCM_SECURITY_DEFAULT("IS_SECURITY_DEFAULT"),
		HCM_IMG_EMP_NODE("IMG_EMP_NODE"),
		HCM_IMG_DEPT_NODE("IMG_DEPT_NODE"),
		HCM_SECURITY_HIERARCHY("SECURITY_HIERARCHY"),
		HCM_DIMENSION_CD("DIMENSION_CD");

		
        private final String value;
        SASHierarchyConstants(String value){
        	this.value = value;
        }
        public String toString()
        {
        	return this.value;
        }	
	}
	
	
	/**
	 * SASCubeConstants and SASInfoMapConstants share the texts "SECURITY_CD", "BUILD_DT" and
	 * "METADATA_ID". In both enums the constant for "METADATA_ID" has a different name
	 * (CUBE_META_ID, IMAP_META_ID).
	 */
	public enum SASCubeConstants
	{
		HCM_SAS_CUBES("SAS_CUBES"),
		CUBE_ID("CUBE_ID"),
		BASE_TABLE_NM("BASE_TABLE_NM"),
        CUBE_NM("CUBE_NM"),
        CUBE_DESC("CUBE_DESC"),
        USER_DEFINED("USER_DEFINED"),
        DIMENSIONS("DIMENSIONS"),
        MEAS_STATS("MEAS_STATS"),
        MACRO_CODE("MACRO_CODE"),
        SECURITY_CD("SECURITY_CD"),
        BUILD_DT("BUILD_DT"),
        CUBE_META_ID("METADATA_ID");
		
		
		 private final String value;
		 SASCubeConstants(String value){
			 this.value = value;
	        }
	    public String toString()
	    {
	        	return this.value;
	    }
	}
	
	
	public enum SASInfoMapConstants
	{
		HCM_SAS_INFOMAPS("SAS_INFOMAPS"),
		IMAP_ID("IMAP_ID"),
		IMAP_TYPE("IMAP_TYPE"),
        SOURCE_NM("SOURCE_NM"),
        IMAP_NM("IMAP_NM"),
        IMAP_DESC("IMAP_DESC"),
        SECURITY_CD("SECURITY_CD"),
        BUILD_DT("BUILD_DT"),
        /**
         * IMAP_CODE yields "IMAP_CD", not "IMAP_CODE".
         */
        IMAP_CODE("IMAP_CD"),
        IMAP_META_ID("METADATA_ID");
		
		 private final String value;
		 SASInfoMapConstants(String value){
			 this.value = value;
	        }
	    public String toString()
	    {
	        	return this.value;
	    }
	}
	
	
	
	public enum SASDefaultSearchColumnsConstants{
		
		DEFAULT_SEARCH_COLUMNS("SAS_DEFAULT_SEARCH_COLS"),
		/**
		 * TABLE_NM yields "TABLE_NAME" and COLUMN_NM yields "COLUMN_NAME", the reverse of the _NM
		 * texts used in other enums.
		 */
		TABLE_NM("TABLE_NAME"),
		COLUMN_NM("COLUMN_NAME");
		
		private final String value;
		SASDefaultSearchColumnsConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
		
	}
	
	public enum SASUserSettingsConstants{
		HCM_USER_SETTINGS_TABLE("SAS_USER_MODULE_SETTINGS"),
		HCM_USER_ID("USERID"),
		HCM_USER_MODELETYPE("MODULETYPE"),
		HCM_USER_PROPERTYNAME("PROPERTYNAME"),
		/**
		 * HCM_USER_DEFAULTVALUE yields "PROPERTYVALUE", not "DEFAULT_VALUE" as in
		 * SASDefaultPropertyConstants.
		 */
		HCM_USER_DEFAULTVALUE("PROPERTYVALUE"),
		HCM_USER_PROPERTY_DESCRIPTION("PROPERTYDESCRIPTION"),
		/**
		 * "DOC_ID" is also held by SASDocPropertiesConstants.DOC_ID.
		 */
		DOC_ID("DOC_ID");
		private final String value;
		SASUserSettingsConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	
	public enum SASGeoMappingConstants{
		HCM_GEO_MAPPING_TABLE("SAS_GEOMAPPING"),
		/**
		 * LEVEL_NO and LEVEL_NM are column texts here; the level number itself is not fixed by
		 * this enum.
		 */
		HCM_GEO_MAPPING_LEVEL_NO("LEVEL_NO"),  
		HCM_GEO_MAPPING_LEVEL_NAME("LEVEL_NM"),
		HCM_GEO_MAPPING_MAP_NAME("MAP_NM"),
		HCM_GEO_MAPPING_MAP_LEVEL_NAME("MAPLVL_NM"),
		HCM_GEO_MAPPING_MAP_DEFAULT_VALUE("MAP_DEFAULT_VALUE"),  
		HCM_GEO_MAPPING_LINK_FIELD("LINK_FIELD");
		private final String value;
		SASGeoMappingConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}

	
	
	public enum SASDocPropertiesConstants{
		/**
		 * The table text equals the constant name, so here name() and toString give the same
		 * result. In most other enums they differ.
		 */
		SAS_DOC_PROPERTIES("SAS_DOC_PROPERTIES"),
		DOC_ID("DOC_ID"),
		PROPERTY_XML("PROPERTY_XML"),
		DOC_NM("DOC_NM"),
		DOC_DESC("DOC_DESC"),
		CREATED_BY("CREATED_BY");
		private final String value;
		SASDocPropertiesConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	
	public enum SASTemplatesConstants{
		/**
		 * TEMPLATE_FILE yields "FILE_NM", a name that does not follow the TEMPLATE_ prefix used by
		 * the other texts.
		 */
		SAS_TEMPLATES("SAS_TEMPLATES"),
		TEMPLATE_ID("TEMPLATE_ID"),
		TEMPLATE_NAME("TEMPLATE_NM"),
		TEMPLATE_DESCRIPTION("TEMPLATE_DESC"),
		TEMPLATE_FILE("FILE_NM"),
		TEMPLATE_IS_DEFAULT("IS_DEFAULT"),
		TEMPLATE_TYPE("TEMPLATE_TYPE");
		private final String value;
		SASTemplatesConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
	}
	
	public enum SASRLSConstants{
		/**
		 * The table constant's text equals its name. OPERATOR and VALUE yield "FILTER_OPERATOR"
		 * and "FILTER_VALUE".
		 */
		SAS_ROWLEVELSECURITY("SAS_ROWLEVELSECURITY"),
		RLS_ID("RLS_ID"),
		FILTER_TYPE("FILTER_TYPE"),
		IDENTITY_TYPE("IDENTITY_TYPE"),
		ACTOR_NAME("ACTOR_NM"),
		RLS_TABLE_NAME("TABLE_NM"),
		RLS_COLUMN_NAME("COLUMN_NM"),
		OPERATOR("FILTER_OPERATOR"),
		VALUE("FILTER_VALUE"),
		RLS_DATA_TYPE("DATA_TYPE");

		private final String value;
		SASRLSConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	public enum SASDimensionsConstants
	{
		/**
		 * LEVEL_NAME yields "LEVEL_NM", the same text as
		 * SASGeoMappingConstants.HCM_GEO_MAPPING_LEVEL_NAME.
		 */
		DIMENSION_TABLE("SAS_DIMENSIONS"),
		TABLE_ID("TABLE_ID"),
		DIMENSION_NAME("DIMENSION_NM"),
		DIMENSION_LABEL("DIMENSION_LBL"),
		DIMENSION_TYPE("DIMENSION_TYPE"),
		LEVEL_NAME("LEVEL_NM"),
		LEVEL_ORDER("LEVEL_ORDER");
		
		private final String value;
		SASDimensionsConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
	}
	
	
	public enum SASUserEmployeeConstants
	{
		/**
		 * This upper-case table text differs only in case from HCM_SECURITY_USEREMP_TABLE.
		 */
		USER_EMPLOYEE_TABLE("SAS_USER_EMPLOYEE"),
		USER_ID("USER_ID"),
		EMPLOYEE_ID("EMPLOYEE_ID");
	
		private final String value;
		SASUserEmployeeConstants(String value){
			this.value = value;
		}
		public String toString()
		{
			return this.value;
		}
		
		
	}	
}
