/*
 * Groups string keys into nested enums, one enum per screen or feature area, and each constant
 * carries a fixed string that its toString() returns. Writing a constant where a String is needed,
 * as in concatenation or String.valueOf, gives that stored string and not the constant name. The
 * enums keep no shared state and do not depend on each other. Their strings are not unique across
 * enums: HHAdmin appears in both AdminSecurityConstants and HomePageConstants.
 */
package com.ralnoro.solutions.hcm.webapp.util;

/**
 * HCMObjectSecurityKey Constant Values used by HTML.
 */
public interface HCMObjectSecurityKey {

  /**
   * An enum nested in an interface is implicitly public and static, so callers reach it as
   * HCMObjectSecurityKey.AdminDataConstants without any instance. Enum.valueOf and name() work
   * with constant names such as HCM_ADMIN_DATA_ADD_TABLE, not with key strings such as
   * ADCAddTable. To find a constant from a key string, loop over values() and compare toString().
   */
  public enum AdminDataConstants {
	HCM_ADMIN_DATA_ADD_TABLE("ADCAddTable"), 
	HCM_ADMIN_DATA_COPY_TABLE("ADCopyTable"),
	HCM_ADMIN_DATA_VIEW_TABLE("ADViewTable"), 
	HCM_ADMIN_DATA_BUILD_INFOMAP("ADBuildIMAP"), 
	HCM_ADMIN_DATA_REFRESH_CUBE("ACIRefreshCubeMenu"), 
	HCM_ADMIN_DATA_EXPORT_TO_EXCEL("ADExportToExcelTable"), 
	HCM_ADMIN_DATA_DELETE_TABLE("ADDeleteTable"), 
	HCM_ADMIN_DATA_GENERATE_TABLE_SYMBOL("ADGenerateSymbolTable"), 
	HCM_ADMIN_DATA_DELETE_COLUMN("ADDeleteColumn"), 
	HCM_ADMIN_DATA_GENERATE_COLUMN_SYMBOL("ADGenerateSymbolColumn"), 
	HCM_ADMIN_DATA_DELETE_FORMAT("ADDeleteFormat"), 
	HCM_ADMIN_DATA_NEW_FORMAT("ADCNewFormat"),  
	HCM_ADMIN_DATA_EDIT_FORMAT("ADEditFormat"), 
	HCM_ADMIN_DATA_EDIT_HIERARCHY_DETAILS("ADEditHierarchy"), 
	HCM_ADMIN_DATA_ADD_HIERARCHY("ADCMapHierarchy"), 
	HCM_ADMIN_DATA_DELETE_HIERARCHY("ADDeleteHierarchy"), 
	HCM_ADMIN_DATA_EDIT_TABLE("ADApplyChangeTable"), 
	HCM_ADMIN_DATA_EDIT_COLUMNS("ADApplyChangeCol"), 
	HCM_ADMIN_DATA_EDIT_PROPOGATE_COLUMNS("ADApplyPropChangeCol"), 
	HCM_ADMIN_DATA_REFRESH_CACHE("ADCRefreshCache"), 
	HCM_ADMIN_DATA_SAS_LOG("ADCLog"), 
	HCM_ADMIN_DATA_BUILD_FORMATS_CATALOG("ADCFormatCatalog"), 
	HCM_ADMIN_DATA_RUN_JOB("ADCRunJob"),
	HCM_ADMIN_DATA_REBUILD_INFO_MAPS("ACIRebuildIMAPMenu");

	/**
	 * Set once in the constructor and final after that, so each constant reports the same key for
	 * as long as the class is loaded.
	 */
	private final String value;

	/**
	 * Runs once per constant when the enum class is initialized. The argument is stored as given,
	 * with no check for null or for a value another constant already uses.
	 */
	private AdminDataConstants(String value) {
	    this.value = value;
	}

	/**
	 * Overrides Enum.toString so that printing or concatenating a constant gives its key:
	 * HCM_ADMIN_DATA_RUN_JOB becomes ADCRunJob. name() is not affected and still returns
	 * HCM_ADMIN_DATA_RUN_JOB.
	 */
	public String toString() {
	    return value;
	}
    }

    public enum AdminCubeConstants {
	HCM_ADMIN_DATA_CUBE_VIEW("ADViewCube"), 
	HCM_ADMIN_DATA_CUBE_REBUILD("ADRebuildCube"), 
	HCM_ADMIN_DATA_CUBE_REFRESH("CubeRefresh"), 
	HCM_ADMIN_DATA_CUBE_CREATE_IMAP("ADBuildCubeIMAP"), 
	HCM_ADMIN_DATA_CUBE_DELETE("ADDeleteCube"), 
	HCM_ADMIN_DATA_CUBE_NEW("ACINewCubeMenu");


	private final String value;

	private AdminCubeConstants(String value) {
	    this.value = value;
	}

	public String toString() {
	    return value;
	}
    }
    
    
    /**
     * REFRESH_CACHE here gives ACGRefreshCache, while AdminSecurityConstants.REFRESH_CACHE gives
     * AdminSecurityRefreshCache. Constants with the same name in different enums therefore carry
     * different keys.
     */
    public enum AdminConfigConstants {
    	REFRESH_CACHE("ACGRefreshCache"),
    	RUN_DIAGNOSIS("ACGDiagnosis");
    	
    	private final String value;
    	
    	private AdminConfigConstants(String value){
    		this.value = value;
    	}
 	
     	public String toString() {
    	    return value;
    	}  	
    }

    

    public enum AdminCustomizeConstants {
	HCM_ADMIN_CUSTOMIZE_NEW_EEP("ACNewEEP"), 
	HCM_ADMIN_CUSTOMIZE_NEW_TEMPLATE("ACNewTemplate"), 
	HCM_ADMIN_CUSTOMIZE_REFRESH_CACHE("ACRefreshCache"), 
	HCM_ADMIN_CUSTOMIZE_COPY_EEP("ACCopyEEP"), 
	HCM_ADMIN_CUSTOMIZE_DELETE_EEP("ACDeleteEEP"), 
	HCM_ADMIN_CUSTOMIZE_DELETE_TEMPLATE("ACDeleteTemplate"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_TEMPLATE("ACEditTemplate"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_ORG("ACEditORG"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_SEARCH("ACApplyChangeSearch"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_FIXED_CATEGORY_DETAILS("ACApplyChangeCategoryDefails"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_HEADER("ACApplyChangeHeaderEEP"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_LIST("ACApplyChangeListEEP"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_SEARCH("ACApplyChangeSearchEEP"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_EEP_FIXED_CATEGORY("ACApplyChangeCategory"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_GEO("ACEditGEO"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_EEP_DETAILS("ACApplyChangeEditEEP"), 
	HCM_ADMIN_CUSTOMIZE_EDIT_EEP("ACApplyChangeEEP");
	private final String value;

	private AdminCustomizeConstants(String value) {
	    this.value = value;
	}

	public String toString() {
	    return value;
	}

    }
    
    


    public enum GeneralSearchConstants {
	GENERAL_SEARCH_EMAIL_ALL("GSEmailAll"), 
	GENERAL_SEARCH_EXPORT_EXCEL("GSExportToExcel"), 
	GENERAL_SEARCH_EXPORT_PDF("GSExportToPDF"), 
	GENERAL_SEARCH_OPTIONS("GSOptions"), 
	GENERAL_SEARCH_PRINT("GSPrint"), 
	GENERAL_SEARCH_SEARCH("GSSearch"), 
	GENERAL_SEARCH_ADVANCE_SEARCH("GSAdvSearch");

	private final String value;

	private GeneralSearchConstants(String value) {
	    this.value = value;
	}

	public String toString() {
	    return value;
	}
    }

    public enum AdminSecurityConstants {
	/**
	 * Returns HHAdmin, the same string as HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK, so a
	 * comparison on toString() cannot tell these two constants apart.
	 */
	DEFAULT_ADMIN_SECURITY("HHAdmin"),
	CLS_APPLY_CHANGES("AdminSecurityApplyChangesCLS"), 
	CLS_APPLY_PROPAGATE_CHANGES("AdminSecurityApplyPropChangeCLS"), 
	CLS_REMOVE_IDENTITY("AdminSecurityRemoveIdentityCLS"), 
	CLS_SEARCH_USERS("AdminSecuritySearchUserCLS"), 
	CONFIG_UPDATE_PROPERTIES("ACGProp"), 
	RLS_EXTENSION_APPLY_CHANGES("AdminSecurityApplyChangesRLSExtension"), 
	EDIT_HIERARCHY("AdminSecurityApplyChangesHierarchies"), 
	OLS_ADD_CUSTOM_OBJECTS("AdminSecurityApplyChangesCustomObj"), 
	OLS_DELETE_CUSTOM_OBJECTS("AdminSecurityDeleteCustomObject"), 
	OLS_REMOVE_PERMISSIONS("AdminSecurityRemovePermissionObject"), 
	OLS_VIEW_PERMISSIONS("AdminSecurityViewPermissionObject"), 
	OLS_SAVE_PERMISSIONS("AdminSecurityApplyChangeObject"), 
	OLS_SEARCH_USERS("AdminSecuritySearchUserObject"), 
	RLS_ADD_FILTER("AdminSecurityAddFilterRLS"), 
	RLS_DELETE_FILTER("AdminSecurityDeleteRLS"), 
	RLS_SHOW_FILTER("AdminSecurityShowFilterRLS"), 
	RLS_SHOW_FILTER_PROPERTIES("AdminSecurityPropertiesRLS"), 
	RLS_SEARCH_USERS("AdminSecuritySearchUserRLS"), 
	REFRESH_CACHE("AdminSecurityRefreshCache"), 
	IMPORT_USERS("AdminSecurityImportUsers");

	private final String value;

	private AdminSecurityConstants(String value) {
	    this.value = value;
	}

	public String toString() {
	    return value;
	}
    }
    
    public enum GeoConstants {
    	DEFAULT_MAP_VIEW("GEOMap"),
    	MAP_EXPORT("GEOExport"),
    	MAP_COPYTO("GEOCopy"),
    	MAP_GEOOPTION("GEOOptions"),
    	MAP_GEOTABLE_VIEW("GEOTableView"),
    	MAP_GEO_DRILLDOWN("GEODRILLDOWN");
    	
    	
    	private final String value;
    	
    	private GeoConstants(String value) {
    		this.value = value;
    	}
    	
    	public String toString() {
    		return value;
    	}
    }
    
    public enum BIPGraphConstants{
    	
    	 GRAPH_BAR("GSBarChart"),
    	 GRAPH_PIE("GSPieChart"),
    	 GRAPH_BAR_LINE("GSBarlineChart"),
    	 GRAPH_SCATTERPLOT("GSScatterPlot"),
    	 GRAPH_LINE("GSLineChart"),
    	 GRAPH_MAP("GSGeoMap");
    	
    	private final String value;
    	
    	private BIPGraphConstants(String value) {
    		this.value = value;
    	}
    	
    	public String toString() {
    		return value;
    	}
    }
    
    		
    
    
  
      public enum OrgChartConstants{
    	ORG_CHART_SCORECARD("ORGScorecard"),ORG_CHART_EXPORT_EXCEL("ORGExport") 
      	,ORG_CHART_EXPORT_PDF("ORGExportToPDF"),ORG_CHART_PRESENTATION_VIEW("ORGPresentation"),
    	/**
    	 * ORG_CHART_ANALYSIS_VIEW and ORG_CHART_FIND_NODE both return ORGAnalysisView. A lookup
    	 * that scans values() and stops at the first match gets ORG_CHART_ANALYSIS_VIEW, because
    	 * values() follows declaration order and it is declared first.
    	 */
    	ORG_CHART_ANALYSIS_VIEW("ORGAnalysisView"),ORG_CHART_OPTIONS("ORGOptions")
    	,ORG_CHART_EDIT_MEASURES("ORGMeasures"),ORG_CHART_MODIFY_STRUCTURE("ORGModify")
    	,ORG_CHART_PRINT("ORGPrint"),ORG_CHART_COPYTO("ORGCopy"),ORG_CHART_NEW("ORGNew")
    	,ORG_CHART_FIND_NODE("ORGAnalysisView");
    	   	  
    	private final String value;
    	
    	private OrgChartConstants(String value){
    		this.value  = value;
    	}
    	 
    	public String toString(){
    		return value;
    	}
    	
    }
      
    
    
    public enum HomePageConstants{
    	
    	HCM_HOME_PAGE_ADMIN_LINK("HHAdmin"), 
    	HCM_HOME_PAGE_NEW_GEO_LINK("HHNewGeo"),
    	HCM_HOME_PAGE_EEP_LINK("HHEmpProfile"),
    	HCM_HOME_PAGE_SEARCH("HHSearch"),
    	HCM_HOME_PAGE_ADVANCE_SEARCH("HHAdvSearch");
    	
    	private final String value;
    	
    	private HomePageConstants(String value){
    		this.value = value;
    	}
    	
    	public String toString(){
    		return value;
    	}  	
    }
   
    
   
    
}
