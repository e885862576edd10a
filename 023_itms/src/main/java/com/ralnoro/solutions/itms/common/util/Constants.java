/*
 * Holds shared string keys, display values, limits, colors and an icon as interface fields, which
 * Java makes implicitly public, static and final, so any class implementing Constants can use them
 * unqualified. Most string constants are compared by exact, case-sensitive equality, and several
 * groups share a name prefix with a set of values, such as CONFIG_LEVEL with its four levels.
 * There are no methods, so all behavior lies in the values themselves.
 */
package com.ralnoro.solutions.itms.common.util;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.UIManager;

public interface Constants {
    /**
     * Y, YES and Yes are three distinct strings under case-sensitive equals; comparing a stored
     * "yes" against YES gives false, so match the exact form a given field uses.
     */
    public static final String Y = "Y";
    public static final String N = "N";

    public static final String YES = "YES";
    public static final String NO = "NO";

    public static final String Yes = "Yes";
    public static final String No = "No";

    /**
     * "DATETIME".startsWith(DATE) is true, so only an exact equals test tells the two apart.
     */
    public static final String DATE = "DATE";
    public static final String DATETIME = "DATETIME";
    
    public static final String NAME = "Name";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String SAS_TABLE_NAME = "SASTableName";
    public static final String SAS_LIBRARY = "SASLibrary";
    public static final String SAS_LIBRARY_NAME = "SASLibraryName";
    public static final String SAS_LIBRARY_DESC = "SASLibraryDescription";
    public static final String SAS_LIBRARY_REF = "SASLibraryRef";
    public static final String SAS_LIBRARY_PATH = "SASLibraryPath";
    public static final String FOLDER_LOCATION = "FolderLocation";
    public static final String FORMULA_LOCATION = "FormulaLocation";
    public static final String RANDOM_NUMBER = "RandomNumber";
    public static final String STAGING_JOB_NAME = "StagingJobName";
    public static final String ETL_JOB_NAME = "ETLJobName";

    /**
     * BASE_MODEL's value is "BaseModelWizard" and OMR_ADAPTER's is "omrAdapterWizard", so search
     * by the string value, not the constant name, when tracing where they are stored.
     */
    public static final String ITDATAMART = "ITDataMart";
    public static final String ITDATAMART_SIMPLE_OBJECT = "ITDataMartSimpleObject";
    public static final String BASE_MODEL = "BaseModelWizard";
    public static final String OMR_ADAPTER = "omrAdapterWizard";

    public static final String APP_SERVER_KEEP_ALIVE = "AppServerKeepAlive";
    public static final String APP_SERVER = "AppServerObject";
    public static final String APP_SERVER_NAME = "AppServerName";
    public static final String APP_SERVER_CONTEXT = "AppServerContext";
    public static final String APP_SERVER_OS = "AppServerOS";
    public static final String FILE_DEVICE = "FILEDEV";
    public static final String FILE_VOLUMES = "DEFAULT_VOLUME_IS_1";
    public static final String FILE_SPACE_PRIMARY = "FILESPPRI";
    public static final String FILE_SPACE_SECONDARY = "FILESPSEC";
    public static final String OPERATING_SYSTEM_ZOS = "OS";
    public static final String OPERATING_SYSTEM_UNIX = "Unix";
    public static final String OPERATING_SYSTEM_WIN = "Win";

    public static final String SAS_LIBRARY_TAB = "LibraryTab";
    
    public static final String OVERRIDE_DEFAULT_ROOT_PATH = "OverrideDefaultRootPath";
    public static final String DEFAULT_ROOT_PATH = "DefaultRootPath";

    public static final String ADMIN_LIB_PATH = "AdminLibPath";
    public static final String SPIN_LIB_PATH = "SpinLibPath";
    public static final String STAGE_PATH = "StagedDataLocation";
    public static final String SIMPLE_PATH = "SimpleDataLocation";
    public static final String SUMMARY_PATH = "SummaryDataLocation";
    
    /**
     * The five WHICH_WIZARD_* strings below are mutually distinct, so an equals test picks out
     * exactly one.
     */
    public static final String WHICH_WIZARD = "Which_is_this_wizard";
    public static final String WHICH_WIZARD_ITDATAMART = "ITDATAMART_WIZARD";
    public static final String WHICH_WIZARD_FORMULA = "FORMULA_WIZARD";
    public static final String WHICH_WIZARD_STAGED_TABLE = "STAGED_TABLE_WIZARD";
    public static final String WHICH_WIZARD_AGG_TABLE = "AGG_TABLE_WIZARD";
    public static final String WHICH_WIZARD_ASW = "ASW_WIZARD";
    
    public static final String ADAPTER = "Adapter";
    public static final String ADAPTER_KEY = "AdapterKey";
    public static final String ADAPTER_NAME = "AdapterName";

    
    public static final String DESIGN_TIME_JOB_MODEL = "DesignTimeJobModel";
    public static final String DESIGN_TIME_JOB = "DesignTimeJob";

    /**
     * CONTENT_ADAPTER ends with a slash and INFORMATION_MAPS both starts and ends with one, so
     * appending one directly to the other yields a double slash.
     */
    public static final String CONTENT_ADAPTER = "content/Adapter/";
    public static final String INFORMATION_MAPS = "/InformationMaps/";

    public static final String IS_NEW_WIZARD = "Is_NewWizard";

    public static final String TRANSFORM_C_METADATA = "CMetadata";
    public static final String TRANSFORM_TRANSFORMATION_STEP = "TransformationStep";
    public static final String TRANSFORM_CLASSIFIER_MAP = "ClassifierMap";
    public static final String TRANSFORM_FILTER_MAP = "TransformFilterMap";
    
    public static final String TEMPLATE_TABLES = "TemplateTables";
    

    /**
     * RGB components from 0 to 255; these two light grays differ by 1, 2 and 8 in red, green and
     * blue.
     */
    public static final Color ITRMGrayColor = new Color(230,230,230);
    public static final Color SDISGrayColor = new Color(231,228,222);
    
    public static final String EXPRESSION = "Expression";
    public static final String RECOMMENDED_COLUMNS = "RecommendedColumns";
    public static final String COMPUTED_COLUMN_MODEL = "ComputedColumnModel";
    public static final String SUMMARY_TABLE = "SummaryTable";
    public static final String DETAIL_TABLE = "DetailTable";
    public static final String REPORT_GROUPS_LIST = "ReportGroupList";
    public static final String REPORT_GROUP_TEMPLATE_TABLE_MAP = "ReportTemplateTableMap";
    public static final String TEMPLATE_TABLES_LIST = "TemplateTablesList";
    public static final String SELECTED_STAGED_TABLES_LIST = "SelectedStagedTablesList";
    public static final String STAGED_TABLES_LIST = "StagedTablesList";    
    
    /**
     * These limits are independent; VALID_METADATA_NAME_LENGTH (60) is larger than
     * VALID_SAS_NAME_LENGTH (32), so a name of length 40 can pass one and fail the other.
     */
    public static final int VALID_METADATA_NAME_LENGTH = 60;
    public static final int VALID_SAS_NAME_LENGTH = 32;
    public static final int VALID_FORMAT_LENGTH = 43;
    public static final int VALID_EXPRESSION_LENGTH = 200;
    
    /**
     * Each MIN/MAX pair bounds one column type: numeric from 2 to 8 and character from 1 to 32767,
     * where 32767 equals Short.MAX_VALUE.
     */
    public static final int NUMERIC_COL_LENGTH_MIN = 2;
    public static final int NUMERIC_COL_LENGTH_MAX = 8;
    public static final int CHARACTER_COL_LENGTH_MIN = 1;
    public static final int CHARACTER_COL_LENGTH_MAX = 32767;
    public static final int LIBREF_LENGTH_MAX = 8;
    public static final int URL_LENGTH = 512;
    
    //To see if a folder is in the system folder or not
    public static final String NAME_JOBS = "Jobs";
    /**
     * Folder names include spaces and title case, so a comparison must match them exactly;
     * NAME_INFORMATION_MAPS, NAME_INFO_MAPS and INFORMATION_MAPS are three different spellings
     * that are not interchangeable.
     */
    public static final String NAME_LIBRARIES = "Libraries";
    public static final String NAME_STAGED_TABLES = "Staged Tables";
    public static final String NAME_AGGREGATION_TABLES = "Aggregation Tables";
    public static final String NAME_INFORMATION_MAPS = "Information Maps";
    public static final String NAME_SUMMARIZED_TABLES = "Summarized Tables";
    public static final String NAME_INFO_MAPS = "InfoMaps";

    /**
     * PUBLIC_TYPE_STAGED_TABLE and PORT_NAME_STAGED_TABLE share the value "StagedTable", as do the
     * two aggregation constants, so a map keyed by strings cannot tell a public type from a port
     * name.
     */
    public static final String PUBLIC_TYPE_STAGED_TABLE = "StagedTable";
    public static final String PUBLIC_TYPE_AGGREGATION_TABLE = "AggregationTable";

    public static final String STAGED_TABLE_HOLDER = "StagedColumnHolder";
    public static final String AGG_TABLE_HOLDER = "AggTableHolder";
    public static final String AGG_XFORM_MODEL = "AggXformModel";

    /**
     * Single-character role codes; each letter is distinct, so a switch on a char can use all six
     * as case labels.
     */
    public static final char ROLE_AGING    = 'G';
    public static final char ROLE_CLASS    = 'C';
    public static final char ROLE_ID       = 'I';
    public static final char ROLE_ANALYSIS = 'A';
    public static final char ROLE_DETAIL   = 'D';
    public static final char ROLE_UNUSED   = 'U';
    
    public static final String PORT_NAME_STAGED_TABLE      = "StagedTable";
    public static final String PORT_NAME_AGG_TABLE         = "AggregationTable";

    public static final String AGG_SOURCE_TABLE = "AggSourceTable";
    public static final String AGG_AVAIL_TEMPLATES = "AggAvailTemplates";
    public static final String AGG_TABLES_TO_CREATE_FROM_TEMPLATE = "AggTablesToCreate";
    
    public static final String XML_ATTR_DESC = "Description";
    public static final String XML_ATTR_JOIN_TABLES = "RequiredJoinTables";
    
    public static final String WIZARD_LOG_FILE = "WizardLogFile";
    public static final String WIZARD_REPORT_FILE = "WizardReportFile";
    public static final String WIZARD_ABORT = "WizardAbort";
    
    /**
     * These values equal their own constant names, unlike most keys here.
     */
    public static final String NEXT_DatamartTab="NEXT_DatamartTab";
    public static final String NEXT_ITFormulaLocationTab="NEXT_ITFormulaLocationTab";
    public static final String NEXT_ContentServerTab = "NEXT_ContentServerTab";
    public static final String NEXT_FileSystemAllocationTab = "NEXT_FileSystemAllocationTab";
    public static final String NEXT_FinishTab="NEXT_FinishTab";

    public static final String CONFIG_LEVEL="ConfigLevel";
    /**
     * Levels are the single-digit strings "0" to "3", so string compareTo follows numeric order
     * only while each stays one digit; "10" would sort before "2".
     */
    public static final String CONFIG_LEVEL_STAGING="0";
    public static final String CONFIG_LEVEL_MINIMAL="1";
    public static final String CONFIG_LEVEL_TYPICAL="2";
    public static final String CONFIG_LEVEL_FULL="3";
    
    public static final String OPERATION_LEVEL="OperationLevel";
    /**
     * OPERATION_LEVEL_COMMIT and OPERATION_LEVEL_REPORT reuse "0" and "1", the same values as
     * CONFIG_LEVEL_STAGING and CONFIG_LEVEL_MINIMAL, so a stored value alone does not show which
     * setting it belongs to.
     */
    public static final String OPERATION_LEVEL_COMMIT="0";
    public static final String OPERATION_LEVEL_REPORT="1";
    
    public static final String ADD_AND_UPDATE_COLUMNS = "AddAndUpdateColumns";
    public static final String ADDNEW_COLUMNS_ONLY="AddNewColumnsOnly";
    public static final String UPDATE_RECOMMENDED_COLUMNS_ONLY="UpdateRecommendedColumnsOnly";
    
    /**
     * The HTML non-breaking space entity, for text shown as HTML.
     */
    public static final String NBSP = "&nbsp;";
    
    /**
     * Read from UIManager once, when Constants is first initialized, so a later look-and-feel
     * change is not reflected; it is null if the look and feel has no "Tree.closedIcon" entry at
     * that time.
     */
    public static final Icon DEFAULT_CLOSED_ICON = (Icon)UIManager.get("Tree.closedIcon");
	
	public static final int MAX_NUM_TABLES_AGGTHRUTEMP = 20;
	
	public static final String VISITED_TABS_LIST = "VisitedTabs";
    
}
