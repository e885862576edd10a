/*
 * Constants shared across the data model: repository, folder and tree-node names, library
 * keywords, librefs and path parts, column type and role labels with their list indexes, extension
 * attribute names, content-server paths and name-length limits. Being an interface, any class that
 * implements it can use these names without qualification.
 */
package com.ralnoro.solutions.itms.models.data;

public interface IDataConstants {
    public static final String FOUNDATION_REPOSITORY = "Foundation";
    public static final String PROPERTY_SET_OPTIONS = "OPTIONS";
    /**
     * Limit on a SAS name, shorter than the metadata limit on the next line.
     */
    public static final int VALID_SAS_NAME_LENGTH = 32;
    public static final int VALID_METADATA_NAME_LENGTH = 60; //Maximum name length in metadata
    public static final String STAGEDTABLES = "Staged Tables";
    public static final String OTHERTABLES = "Other Tables"; 
    public static final String LIBRARIES = "Libraries";
    public static final String JOBS = "Jobs";
    public static final String SUMMARYTABLES = "Summarized Tables";
    public static final String INFOMAPS = "InfoMaps";
    public static final String INFOMAP = "InfoMap";
    public static final String STAGESUBTREE = "StagedTableSubtree";
    public static final String LIBRARYSUBTREE = "LibrarySubTree";
    public static final String JOBSUBTREE = "JobSubTree";
    public static final String AGGSUBTREE = "AggregationTableSubtree";
    public static final String IMAPSUBTREE = "InformaptionMapSubtree";
    /**
     * These keywords tag libraries by role. SPIN_LIBREF below is a complete libref, while the
     * stage and aggregation entries are named as prefixes.
     */
    public static final String SPIN_LIB_KEYWORD = "SpinLibrary";
    public static final String STAGE_LIB_KEYWORD = "StageLibrary";
    public static final String AGG_LIB_KEYWORD = "AggregationLibrary";
    public static final String AGG_LIBNAME_PREFIX = "Aggregation";
    public static final String SPIN_LIBREF = "SPIN";
    public static final String STAGE_LIBREF_PREFIX = "STG";
    public static final String AGG_LIBREF_PREFIX = "AGG";
    public static final String ADMIN_PATH_SUFFIX = "admin";
    public static final String SPIN_PATH_SUFFIX = "spn";
    public static final String STAGE_PATH_SUFFIX = "stg";
    public static final String AGG_PATH_SUFFIX = "agg";
    public static final String DEPLOYMENT_DIR_SUFFIX = "ASWjobs";
    
    public static final String STAGE_PATH = "stage";
    public static final String SPIN_PATH = "spin";
    public static final String LIBRARY_ENGINE_BASE = "BASE";
    /**
     * Upper-case type names. They are separate from the mixed-case CHARACTER and NUMERIC labels
     * further down, so neither form can stand in for the other.
     */
    public static final String CHARTYPE = "CHAR";
    public static final String INTEGERTYPE = "INTEGER";
    public static final String VARCHARTYPE = "VARCHAR";
    public static final String DATETYPE = "DATE";

    public static final String YES = "YES";
    public static final String NO = "NO";
    public static final String COLON = ":";

    public static final String DEFAULTSERVER = "DefaultServer";
    public static final String ITDATAMART = "Datamart";
    public static final String BIPFOLDER = "BIP Folder";

    public static final String EXTN_NAME_ITMS_TREE_TYPE =
        "ITMSTreeType";
    public static final String EXTN_NAME_ITMS_ADAPTER_KEY =
        "ITMSAdapterKey";
    public static final String EXTN_NAME_ITRM_ADAPTER_JAR =
        "ITRMAdapterJar";
    public static final String EXTN_NAME_ITMS_SUPPORTS_MXG =
        "ITMSSupportsMXG";
    public static final String EXTN_NAME_ITMS_STG_TRAN_CLASS =
        "ITMSStagingTransformationClass";
    /**
     * Tree types share the "ITMS:" prefix, the same form as Filter's ITMS:Filter keyword.
     */
    public static final String ITMS_TREE_TYPE_ADAPTER = "ITMS:Adapter";
    public static final String ITMS_TREE_TYPE_ADAPTERS = "ITMS:Adapters";
    public static final String ITMS_TREE_TYPE_DOMAIN_CATEGORY =
        "ITMS:DomainCategory";
    public static final String ITMS_TREE_TYPE_ITTEMPLATE_TABLES =
        "ITMS:ITTemplateTables";
    public static final String ITMS_TREE_TYPE_ITREPORT_DEFINITIONS =
        "ITMS:ITReportDefinitions";
    public static final String ITMS_TREE_TYPE_ITDATAMARTS = "ITMS:ITDataMarts";
    public static final String ITMS_TREE_TYPE_ITFORMULAS = "ITMS:ITFormulas";
    public static final String ITMS_TREE_TYPE_ITFORMULAS_SHARED =
        "ITMS:SharedITFormulas";
    public static final String ITMS_TREE_TYPE_ITREPORTDEFINOTIONS_SHARED =
        "ITMS:SharedITReportDefinitions";
    public static final String ITMS_TREE_TYPE_ITUSERDEFINEDTEMPLATES =
        "ITMS:ITUserDefinedTemplates";
    public static final String ITMS_TREE_TYPE_ITUSERDEFINEDSTAGEDTEMPLATES =
        "ITMS:ITUserDefinedStagedTemplates";
    public static final String ITMS_TREE_TYPE_ITUSERDEFINEDAGGREGATIONTEMPLATES =
        "ITMS:ITUserDefinedAggregationTemplates";

    public static final String CHARACTER = "Character";
    public static final String NUMERIC = "Numeric";
    public static final String CATEGORY = "Category";
    public static final String MEASURE = "Measure";
    /**
     * CHARACTER_INDEX and CATEGORY_INDEX are both 0, and NUMERIC_INDEX and MEASURE_INDEX are both
     * 1. An int alone therefore doesn't tell which pair it belongs to.
     */
    public static final int CHARACTER_INDEX = 0;
    public static final int NUMERIC_INDEX = 1;
    public static final int CATEGORY_INDEX = 0;
    public static final int MEASURE_INDEX = 1;
    public static final int HIGHEST_ASW_CONFIG_LEVEL = 4;
    public static final String DATAMODELVERSION = "DataModelVersion";
    public static final String SUPPLIED = "Supplied";
    /**
     * Both entries are absolute content-server paths. The second names the folder tree to exclude.
     */
    public static final String DEFAUT_PATH ="/SASContentServer/repository/default/sasdav/ITRM"; 
    public static final String EXCLUDE_SAS_FOLDERS ="/SASContentServer/repository/default/sasfolders"; 
    public static final String USER_DEFINED_STAGED_TEMPLATE = "UserDefinedStagedTemplate";
    public static final String USER_DEFINED_SUMMARY_TEMPLATE = "UserDefinedSummaryTemplate";
    public static final String USER_DEFINED_SIMPLE_TEMPLATE = "UserDefinedSimpleTemplate";
    public static final String USER_DEFINED_INFOMAP_TEMPLATE = "UserDefinedInfoMapTemplate";

    /**
     * The standard charset name, accepted by Java's Charset lookup and by String and stream
     * encoding arguments.
     */
    public static final String ENCODING_UTF8 = "UTF-8";
}
