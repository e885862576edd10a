/*
 * Holds shared constants for this package: format version numbers, column type labels, names for
 * XML elements and attributes, fixed values such as the action and operation strings, and two
 * helpers that read a dom4j Element attribute as a boolean. Every member is static, and the
 * helpers depend only on XML_TAG_INCLUDE_ALL and XML_VALUE_TRUE. includeAll is a shorthand for
 * isAttributeTrue with the "IncludeAll" attribute.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import org.dom4j.Element;

/**
 * The class has no instance fields, so callers use its members through the class name without
 * creating an object.
 */
public class Constants {

    /**
     * Both version constants hold 2, so comparing a document's version with either one gives the
     * same answer until XML_Version_Current is changed.
     */
    public final static int XML_Version_For_Release_2_1 = 2;
    public final static int XML_Version_Current = 2;

    /**
     * Java's String.equals is case-sensitive, so code comparing with equals will not match "text"
     * or "NUMERIC" against these labels.
     */
    public final static String COLUMN_TYPE_TEXT = "Text";
    public final static String COLUMN_TYPE_NUMERIC = "Numeric";

    /**
     * In most of the XML_TAG_ constants below, the value is the constant's name in CamelCase
     * without the prefix, e.g. XML_TAG_ANALYSIS_MEASURE holds "AnalysisMeasure"; the few that
     * differ are noted where they occur.
     */
    public final static String XML_TAG_OPERATION = "Operation";
    public final static String XML_TAG_TASK = "Task";
    public final static String XML_TAG_MODEL = "Model";
    public final static String XML_TAG_VERSION = "Version";
    public final static String XML_TAG_SOURCE = "Source";
    public final static String XML_TAG_DESTINATION = "Destination";
    public final static String XML_TAG_FILE_PATH = "FilePath";
    public final static String XML_TAG_TIME_DIMENSION_TABLE = "TimeDimensionTable";
    public final static String XML_TAG_BEHAVIOR_TABLE = "BehaviorTable";
    public final static String XML_TAG_ANALYSIS_TABLE = "AnalysisTable";
    /**
     * Many names come in pairs that differ only by a final "s", such as "AnalysisMeasures" and
     * "AnalysisMeasure"; using the wrong one of a pair still compiles but names the other element.
     */
    public final static String XML_TAG_ANALYSIS_MEASURES = "AnalysisMeasures";
    public final static String XML_TAG_ANALYSIS_MEASURE = "AnalysisMeasure";
    public final static String XML_TAG_REPORT_HIERARCHY_TABLE = "ReportHierarchyTable";
    public final static String XML_TAG_REPORT_HIERARCHY_TABLES = "ReportHierarchyTables";
    public final static String XML_TAG_REPORT_LAYOUT_TABLES = "ReportLayoutTables";
    public final static String XML_TAG_REPORT_LAYOUT_TABLE = "ReportLayoutTable";
    public final static String XML_TAG_TRANSACTION_TABLE_GROUPS = "TransactionTableGroups";
    public final static String XML_TAG_TRANSACTION_TABLE_GROUP = "TransactionTableGroup";
    public final static String XML_TAG_TRANSACTION_TABLES = "TransactionTables";
    public final static String XML_TAG_TRANSACTION_TABLE = "TransactionTable";
    public final static String XML_TAG_TRANSACTION_TABLE_COLUMNS = "TransactionTableColumns";
    public final static String XML_TAG_TRANSACTION_TABLE_COLUMN = "TransactionTableColumn";
    public final static String XML_TAG_DIMENSION_TABLES = "DimensionTables";
    public final static String XML_TAG_DIMENSION_TABLE = "DimensionTable";
    public final static String XML_TAG_ASSIGNMENT_RULES = "AssignmentRules";
    public final static String XML_TAG_ASSIGNMENT_RULE = "AssignmentRule";
    public final static String XML_TAG_BEHAVIOR_ASSIGNMENTS = "BehaviorAssignments";
    public final static String XML_TAG_BEHAVIOR_ASSIGNMENT = "BehaviorAssignment";
    public final static String XML_TAG_ASSIGNMENT_RULE_TABLES = "AssignmentRuleTables"; 
    public final static String XML_TAG_BEHAVIOR_ASSIGNMENT_TABLES = "BehaviorAssignmentTables";
    public final static String XML_TAG_DATA_LIBRARIES = "DataLibraries";
    public final static String XML_TAG_DATA_LIBRARY = "DataLibrary";
    public final static String XML_TAG_SUMMARY_REPORTS = "SummaryReports";
    public final static String XML_TAG_SUMMARY_REPORT = "SummaryReport";
    public final static String XML_TAG_SUMMARY_REPORT_DIMENSIONS = "SummaryReportDimensions";
    public final static String XML_TAG_SUMMARY_REPORT_DIMENSION = "SummaryReportDimension";
    public final static String XML_TAG_SUMMARY_REPORT_MEASURES = "SummaryReportMeasures";
    public final static String XML_TAG_SUMMARY_REPORT_MEASURE = "SummaryReportMeasure";
    public final static String XML_TAG_DETAIL_REPORTS = "DetailReports";
    public final static String XML_TAG_DETAIL_REPORT = "DetailReport";
    public final static String XML_TAG_DETAIL_REPORT_DIMENSIONS = "DetailReportDimensions";
    public final static String XML_TAG_DETAIL_REPORT_DIMENSION = "DetailReportDimension";
    public final static String XML_TAG_DETAIL_REPORT_MEASURES = "DetailReportMeasures";
    public final static String XML_TAG_DETAIL_REPORT_MEASURE = "DetailReportMeasure";
    public final static String XML_TAG_DIMENSION = "Dimension";
    /**
     * The value is just "Level", not "DimensionLevel", so it does not follow the prefix-free
     * naming of the other constants.
     */
    public final static String XML_TAG_DIMENSION_LEVEL = "Level";

    /**
     * These short generic names are separate strings from longer ones such as "SummaryReport" or
     * "TransactionTableColumn"; dom4j matches names exactly, so a search by one never finds the
     * other.
     */
    public final static String XML_TAG_REPORT = "Report";
    public final static String XML_TAG_MEASURE = "Measure";   
    public final static String XML_TAG_COLUMN = "Column";
    public final static String XML_TAG_TABLE = "Table";
    public final static String XML_TAG_COLUMN_ID = "ColumnId";
    public final static String XML_TAG_COLUMN_NAME = "ColumnName";
    public final static String XML_TAG_COLUMN_UNIT_VALUE = "ColumnUnitValue";
    public final static String XML_TAG_COLUMN_TOTAL_VALUE = "ColumnTotalValue";
    public final static String XML_TAG_COLUMN_PERIOD = "ColumnPeriod";
    public final static String XML_TAG_COLUMN_FORMAT = "ColumnFormat";
    public final static String XML_TAG_COLUMN_MAPPING = "ColumnMapping";

    /**
     * Like XML_TAG_DIMENSION_LEVEL, these two drop part of their constant name: the values are
     * "Required" and "Actual", not "ColumnRequired" or "ColumnActual".
     */
    public final static String XML_TAG_COLUMN_REQUIRED = "Required"; 
    public final static String XML_TAG_COLUMN_ACTUAL = "Actual";
    public final static String XML_TAG_NAME = "Name";
    public final static String XML_TAG_CUBENAME = "CubeName";
    public final static String XML_TAG_TYPE = "Type";
    public final static String XML_TAG_PERIOD = "Period";
    public final static String XML_TAG_PERIODS = "Periods";
    public final static String XML_TAG_DESCRIPTION = "Description";
    public final static String XML_TAG_REPOSITORY = "Repository";
    public final static String XML_TAG_LIBREF = "Libref";
    public final static String XML_TAG_VIEW_LIBREF = "ViewLibref";    
    public final static String XML_TAG_OUTPUT_LIBREF = "OutputLibref";    
    public final static String XML_TAG_SELECTION_CRITERIA= "SelectionCriteria";
    public final static String XML_TAG_DRIVER_FORMULA = "DriverFormula";
    public final static String XML_TAG_BEHAVIOR_REFERENCE = "BehaviorReference";
    public final static String XML_TAG_BEHAVIOR_NAME = "BehaviorName";
    public final static String XML_TAG_LIBREF_ALIAS = "LibrefAlias";
    public final static String XML_TAG_LIBREF_ACTUAL = "LibrefActual";
    public final static String XML_TAG_NUMBER_OF_SESSIONS = "NumberOfSessions";
    public final static String XML_TAG_ROW_COUNT = "RowCount";
    public final static String XML_TAG_ACTION = "Action";
    public final static String XML_TAG_INCLUDE_ALL = "IncludeAll";  
    
    public final static String XML_TAG_GENERATE_CODE_ONLY = "GenerateCodeOnly";
    public final static String XML_TAG_EXCLUDE_RULES = "ExcludeRules";
    public final static String XML_TAG_EXCLUDE_ASSOCIATIONS = "ExcludeAssociations";
    public final static String XML_TAG_EXCEPTION_REPORT = "ExceptionReport";
    
    public final static String XML_TAG_TRANSACTION_SUFFIX = "TransactionSuffix";
    public final static String XML_TAG_BEHAVIOR_SUFFIX = "BehaviorSuffix";
    public final static String XML_TAG_GENERATE_CUBE_ONLY = "GenerateCubeOnly";
    

    /**
     * The XML_VALUE_ constants hold content to compare against rather than names; isAttributeTrue
     * uses XML_VALUE_TRUE that way.
     */
    public final static String XML_VALUE_XML = "XML";
    public final static String XML_VALUE_IMPORT = "Import";    
    public final static String XML_VALUE_EXPORT = "Export";
    public final static String XML_VALUE_CALCULATE = "Calculate";
    public final static String XML_VALUE_GENERATE = "Generate";
    /**
     * isAttributeTrue compares with this value ignoring case, so "true" and "TRUE" also count as
     * true.
     */
    public final static String XML_VALUE_TRUE = "True";
    
    /**
     * The update action's value is "AddAndUpdate", not "Update", so a plain "Update" is not equal
     * to it.
     */
    public final static String XML_VALUE_ACTION_REPLACE = "Replace";
    public final static String XML_VALUE_ACTION_UPDATE = "AddAndUpdate";
    public final static String XML_VALUE_ACTION_ADD_ONLY = "AddOnly";
    
    /**
     * Reads the attribute named "IncludeAll", an XML_TAG_ constant used here as an attribute name;
     * if the attribute is absent the result is false. elem must not be null, or the call throws
     * NullPointerException.
     */
    public static boolean includeAll(Element elem) {
        return isAttributeTrue(elem, XML_TAG_INCLUDE_ALL);
    }
    
    /**
     * Returns true only when the attribute exists and its text equals "True" ignoring case; "yes",
     * "1" and " True" with a leading space all give false.
     */
    public static boolean isAttributeTrue(Element elem, String attr) {
        
        // dom4j's attributeValue returns null when the attribute is absent, and it looks the name
        // up exactly, so "includeall" would not find "IncludeAll".
        String attrValue = elem.attributeValue(attr);
        // The null test runs first, so a missing attribute gives false rather than a
        // NullPointerException from equalsIgnoreCase.
        return (attrValue != null && attrValue.equalsIgnoreCase(XML_VALUE_TRUE));
    }
    
}
