/*
 * Records one static int array per method of the OBJECTIVE component, named
 * method_<name>_parameters, whose length is that method's parameter count. Getters and no-argument
 * actions such as duplicate, delete and refresh carry empty arrays, and setters carry a single
 * entry. Every value is a literal fixed when the class loads, and the class has no methods and no
 * other state. Nearly every entry is 1, and extract is the only method whose codes differ.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class OBJECTIVEInterfaceSCLClassInfo
{
    /**
     * The attribute table has zero rows, so a loop over it never runs its body and reading
     * attributes[0] throws ArrayIndexOutOfBoundsException.
     */
    public static final String[][] attributes = {
	
    };
	
    /**
     * saveValues takes one argument, so its array has a single entry, and that entry is code 1
     * like almost every other entry in this table.
     */
    public static final int[] method_saveValues_parameters = {1};
    /**
     * An empty array stands for a call with no arguments, so a length of 0 is the whole record for
     * this getter.
     */
    public static final int[] method_getAggregationStatistic_parameters = {};
    public static final int[] method_setAggregationStatistic_parameters = {1};
    public static final int[] method_getAvailCompFlag_parameters = {};
    public static final int[] method_setAvailCompFlag_parameters = {1};
    public static final int[] method_getTargetEnabledFlag_parameters = {};
    public static final int[] method_setTargetEnabledFlag_parameters = {1};
    public static final int[] method_getRangeSetFlag_parameters = {};
    public static final int[] method_setRangeSetFlag_parameters = {1};
    public static final int[] method_getPeriod_parameters = {};
    public static final int[] method_setPeriod_parameters = {1};
    public static final int[] method_getRespCompFlag_parameters = {};
    public static final int[] method_setRespCompFlag_parameters = {1};
    public static final int[] method_getThruCompFlag_parameters = {};
    public static final int[] method_setThruCompFlag_parameters = {1};
    public static final int[] method_getIndicatorType_parameters = {};
    public static final int[] method_setIndicatorType_parameters = {1};
    public static final int[] method_getRollupMethod_parameters = {};
    public static final int[] method_setRollupMethod_parameters = {1};
    public static final int[] method_getColumn_parameters = {};
    public static final int[] method_setColumn_parameters = {1};
    public static final int[] method_getTable_parameters = {};
    public static final int[] method_setTable_parameters = {1};
    public static final int[] method_getTableDesc_parameters = {};
    public static final int[] method_setTableDesc_parameters = {1};
    public static final int[] method_getRequestedPercentile_parameters = {};
    public static final int[] method_setRequestedPercentile_parameters = {1};
    public static final int[] method_getWeight_parameters = {};
    public static final int[] method_setWeight_parameters = {1};
    public static final int[] method_getCode_parameters = {};
    public static final int[] method_setCode_parameters = {1};
    public static final int[] method_getSourcePDB_parameters = {};
    public static final int[] method_setSourcePDB_parameters = {1};
    /**
     * removeSourcePDB has an empty array while setSourcePDB has one entry, so the remove call
     * needs no argument to say what it removes.
     */
    public static final int[] method_removeSourcePDB_parameters = {};
    public static final int[] method_getRangeSet_parameters = {};
    public static final int[] method_setRangeSet_parameters = {1};
    public static final int[] method_removeRangeSet_parameters = {};
    public static final int[] method_getUnitLabel_parameters = {};
    public static final int[] method_setUnitLabel_parameters = {1};
    public static final int[] method_getOperator_parameters = {};
    public static final int[] method_setOperator_parameters = {1};
    public static final int[] method_getTargetType_parameters = {};
    public static final int[] method_setTargetType_parameters = {1};
    /**
     * getObjectiveTypeString has no setter entry, and only getObjectiveType is paired with
     * setObjectiveType below.
     */
    public static final int[] method_getObjectiveTypeString_parameters = {};
    public static final int[] method_getObjectiveType_parameters = {};
    public static final int[] method_setObjectiveType_parameters = {1};
    public static final int[] method_getValue_parameters = {};
    public static final int[] method_setValue_parameters = {1};
    public static final int[] method_getProcessingStatus_parameters = {};
    public static final int[] method_setProcessingStatus_parameters = {1};
    public static final int[] method_getReportStatistic_parameters = {};
    public static final int[] method_setReportStatistic_parameters = {1};
    public static final int[] method_getDataSourceInterval_parameters = {};
    public static final int[] method_setDataSourceInterval_parameters = {1};
    public static final int[] method_getExtractionLSTPDATE_parameters = {};
    public static final int[] method_setExtractionLSTPDATE_parameters = {1};
    public static final int[] method_duplicate_parameters = {};
    /**
     * Each generate... method takes one argument and records code 1, like the plain setters.
     */
    public static final int[] method_generateRangesetCode_parameters = {1};
    public static final int[] method_generateTargetCode_parameters = {1};
    public static final int[] method_generateCompositeIndicatorCode_parameters = {1};
    public static final int[] method_includeNullIndicatorCode_parameters = {};
    public static final int[] method_includeIndicatorCode_parameters = {1};
    public static final int[] method_includeIndicatorFinalCode_parameters = {1};
    public static final int[] method_includeIndicatorAggCode_parameters = {};
    /**
     * validate takes two arguments, both recorded with code 1.
     */
    public static final int[] method_validate_parameters = {1, 1};
    public static final int[] method_tallyUniqueDataSourceConnections_parameters = {1};
    /**
     * extract is the only method here with seven parameters and the only one with mixed codes:
     * five entries of 1 followed by two of 3. Its last two arguments therefore use a code that
     * appears nowhere else in this table.
     */
    public static final int[] method_extract_parameters = {1, 1, 1, 1, 1, 3, 3};
    public static final int[] method_delete_parameters = {};
    public static final int[] method_resetForExtraction_parameters = {1};
    public static final int[] method_isIndicatorBasedOnCustomCode_parameters = {};
    public static final int[] method_isIndicatorBasedOnScore_parameters = {};
    public static final int[] method_isCompositeObjective_parameters = {};
    /**
     * Each name from load down to setMasterId also appears in the OUTAGE, OUTAGEEXCEPTION and
     * PENALTY tables with the same codes, except setCreatedToNow, which appears only here.
     */
    public static final int[] method_load_parameters = {1};
    /**
     * loadKeepOpen has one more parameter than load: {1} becomes {1, 1}.
     */
    public static final int[] method_loadKeepOpen_parameters = {1,1};
    public static final int[] method_getParent_parameters = {};
    public static final int[] method_addParent_parameters = {1};
    public static final int[] method_removeParent_parameters = {1};
    public static final int[] method_getID_parameters = {};
    public static final int[] method_refresh_parameters = {};
    public static final int[] method_refreshParents_parameters = {};
    public static final int[] method_getModuser_parameters = {};
    /**
     * submitLogEntry takes two arguments, so its array is {1, 1}.
     */
    public static final int[] method_submitLogEntry_parameters = {1, 1};
    public static final int[] method_saveWithAuditLogFlag_parameters = {1};
    public static final int[] method_save_parameters = {};
    public static final int[] method_forceSave_parameters = {};
    public static final int[] method_getDeleteFlag_parameters = {};
    public static final int[] method_getCreated_parameters = {};
    /**
     * setCreatedToNow takes no argument, unlike the other set... entries in this table, which each
     * take one.
     */
    public static final int[] method_setCreatedToNow_parameters = {};
    public static final int[] method_getModified_parameters = {};
    public static final int[] method_getDeleted_parameters = {};
    public static final int[] method_getSasSupplied_parameters = {};
    public static final int[] method_setSasSupplied_parameters = {1};
    public static final int[] method_getUpdateCount_parameters = {};
    public static final int[] method_getMasterId_parameters = {};
    /**
     * setMasterId is the last entry, and a method added to the component needs its own field in
     * this same naming pattern, with one entry per parameter.
     */
    public static final int[] method_setMasterId_parameters = {1};
}
