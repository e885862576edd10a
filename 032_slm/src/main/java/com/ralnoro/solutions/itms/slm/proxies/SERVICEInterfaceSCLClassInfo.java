/*
 * Holds lookup data as public static final arrays with no methods: a table of attribute rows and,
 * for each method named in a field, an int array with one entry per argument of that method. Every
 * entry present is 1, so only the length varies: empty for a call with no arguments, {1} for one,
 * {1, 1} for two. Each field name is the method name between method_ and _parameters, and that
 * naming is the only link between a field and its method, so an added or renamed method needs a
 * field added or renamed to match.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Each row of attributes holds three strings: RW first, then a name written twice, with the two
 * copies identical in every row; the ten rows run from ROLLUP_THIS_NODE to CHANGED_NODE_NAME.
 */
public class SERVICEInterfaceSCLClassInfo
{
    //
    // Static attributes array
    //
    public static final String[][] attributes = {
            {"RW",  "ROLLUP_THIS_NODE",  "ROLLUP_THIS_NODE"},
            {"RW",  "CHANGED_START_OF_WEEK",  "CHANGED_START_OF_WEEK"},
            {"RW",  "CHANGED_TABLE_LABEL",  "CHANGED_TABLE_LABEL"},
            {"RW",  "CHANGED_SCORE_CALCULATION",  "CHANGED_SCORE_CALCULATION"},
            {"RW",  "CHANGED_TARGET_CALCULATION",  "CHANGED_TARGET_CALCULATION"},
            {"RW",  "CHANGED_COMPOSITE_CALCULATION",  "CHANGED_COMPOSITE_CALCULATION"},
            {"RW",  "CHANGED_OUTAGES_POST_FACTO",  "CHANGED_OUTAGES_POST_FACTO"},
            {"RW",  "CHANGED_CUSTOM_CODE",  "CHANGED_CUSTOM_CODE"},
            {"RW",  "CHANGED_CALCULATION_METHOD",  "CHANGED_CALCULATION_METHOD"},
            {"RW", "CHANGED_NODE_NAME", "CHANGED_NODE_NAME"}
        };

    //
    // Static method arguments array
    //
    public static final int[] method_saveValues_parameters = {1};
    /**
     * An empty array, not null, stands for a call with no arguments, so a reader can take the
     * length of any field without a null check; final fixes only the reference, and the elements
     * stay assignable and shared by every reader.
     */
    public static final int[] method_putInContract_parameters = {};
    public static final int[] method_getIsInCatalog_parameters = {};
    public static final int[] method_getShowContact_parameters = {};
    /**
     * Every set field in this class gets {1} and every get field gets {}, as with setShowContact
     * and getShowContact here.
     */
    public static final int[] method_setShowContact_parameters = {1};
    public static final int[] method_getContact_parameters = {};
    public static final int[] method_setContact_parameters = {1};
    public static final int[] method_removeContact_parameters = {};
    /**
     * Components and services pair add and remove, one argument each, while getComponents,
     * getServices and getChildren take none.
     */
    public static final int[] method_getComponents_parameters = {};
    public static final int[] method_addComponent_parameters = {1};
    public static final int[] method_getServices_parameters = {};
    public static final int[] method_getChildren_parameters = {};
    public static final int[] method_addService_parameters = {1};
    public static final int[] method_removeService_parameters = {1};
    public static final int[] method_removeComponent_parameters = {1};
    /**
     * duplicateCatalogObject takes one argument, but duplicateToContractDomain and the later
     * duplicate take none; each name keeps its own array.
     */
    public static final int[] method_duplicateCatalogObject_parameters = {1};
    public static final int[] method_duplicateToContractDomain_parameters = {};

    public static final int[] method_delete_parameters = {};
    public static final int[] method_createPDBTable_parameters = {};
    /**
     * registerSynchAction takes one argument while its per-objective form below takes two, so the
     * two names need arrays of different lengths.
     */
    public static final int[] method_registerSynchAction_parameters = {1};

    /**
     * One of four two-argument entries in this class, with Rollup, submitLogEntry and
     * loadKeepOpen; every other array has zero or one entry.
     */
    public static final int[] method_registerSynchActionPerObjective_parameters  = {1, 1};

    public static final int[] method_getNodeType_parameters  = {};
    public static final int[] method_getOutageCode_parameters  = {};
    public static final int[] method_getTableName_parameters = {};
    public static final int[] method_setTableName_parameters = {1};

    /**
     * From here through setEndDate every field comes as a get/set pair, getter first, with lengths
     * 0 and 1.
     */
    public static final int[] method_getEarliestDataDatetime_parameters = {};
    public static final int[] method_setEarliestDataDatetime_parameters = {1};
    public static final int[] method_getLatestDataDatetime_parameters = {};
    public static final int[] method_setLatestDataDatetime_parameters = {1};
    public static final int[] method_getEffectiveDate_parameters = {};
    public static final int[] method_setEffectiveDate_parameters = {1};
    public static final int[] method_getExpirationDate_parameters = {};
    public static final int[] method_setExpirationDate_parameters = {1};
    public static final int[] method_getExternalFlag_parameters = {};
    public static final int[] method_setExternalFlag_parameters = {1};
    public static final int[] method_getAvailSLOId_parameters = {};
    public static final int[] method_setAvailSLOId_parameters = {1};
    public static final int[] method_getCompSLOId_parameters = {};
    public static final int[] method_setCompSLOId_parameters = {1};
    public static final int[] method_getRespSLOId_parameters = {};
    public static final int[] method_setRespSLOId_parameters = {1};
    public static final int[] method_getThruSLOId_parameters = {};
    public static final int[] method_setThruSLOId_parameters = {1};
    public static final int[] method_getVersion_parameters = {};
    public static final int[] method_setVersion_parameters = {1};
    public static final int[] method_getBeginTime_parameters = {};
    public static final int[] method_setBeginTime_parameters = {1};
    public static final int[] method_getEndTime_parameters = {};
    public static final int[] method_setEndTime_parameters = {1};
    public static final int[] method_getBeginDate_parameters = {};
    public static final int[] method_setBeginDate_parameters = {1};
    public static final int[] method_getEndDate_parameters = {};
    public static final int[] method_setEndDate_parameters = {1};
    /**
     * The recurrence block lists each setter before its getter, the reverse of the pairs above,
     * with the same lengths.
     */
    public static final int[] method_setRecurrencePattern_parameters = {1};
    public static final int[] method_getRecurrencePattern_parameters = {};
    public static final int[] method_setDayOfWeek_parameters = {1};
    public static final int[] method_getDayOfWeek_parameters = {};
    public static final int[] method_setDayOfMonth_parameters = {1};
    public static final int[] method_getDayOfMonth_parameters = {};
    public static final int[] method_setWeekInMonth_parameters = {1};
    public static final int[] method_getWeekInMonth_parameters = {};
    public static final int[] method_setLastDayOfMonth_parameters = {1};
    public static final int[] method_getLastDayOfMonth_parameters = {};
    /**
     * The seven weekday pairs, Sunday through Saturday, return to getter-first order.
     */
    public static final int[] method_getSunday_parameters = {};
    public static final int[] method_setSunday_parameters = {1};
    public static final int[] method_getMonday_parameters = {};
    public static final int[] method_setMonday_parameters = {1};
    public static final int[] method_getTuesday_parameters = {};
    public static final int[] method_setTuesday_parameters = {1};
    public static final int[] method_getWednesday_parameters = {};
    public static final int[] method_setWednesday_parameters = {1};
    public static final int[] method_getThursday_parameters = {};
    public static final int[] method_setThursday_parameters = {1};
    public static final int[] method_getFriday_parameters = {};
    public static final int[] method_setFriday_parameters = {1};
    public static final int[] method_getSaturday_parameters = {};
    public static final int[] method_setSaturday_parameters = {1};
    /**
     * The availability, throughput, composite and response-time objectives follow the same get/set
     * lengths.
     */
    public static final int[] method_getAvailabilityObjective_parameters = {};
    public static final int[] method_setAvailabilityObjective_parameters = {1};
    public static final int[] method_getThroughputObjective_parameters = {};
    public static final int[] method_setThroughputObjective_parameters = {1};
    public static final int[] method_getCompositeObjective_parameters = {};
    public static final int[] method_setCompositeObjective_parameters = {1};
    public static final int[] method_getResponseTimeObjective_parameters = {};
    public static final int[] method_setResponseTimeObjective_parameters = {1};
    /**
     * addOutage and removeOutage take one argument each, and getOutages and clearOutages take
     * none, the same shape as the URL entries further down.
     */
    public static final int[] method_getOutages_parameters = {};
    public static final int[] method_addOutage_parameters = {1};
    public static final int[] method_removeOutage_parameters = {1};
    public static final int[] method_clearOutages_parameters = {};
    public static final int[] method_duplicate_parameters = {};
    public static final int[] method_validate_parameters = {1};
    public static final int[] method_generatePDBFormulas_parameters = {};
    /**
     * purgeDataStats, purgePDBTable, prepareNodeForRefresh and generateOutageCode each take one
     * argument; updatePDBTableLabel and includeRollupCommonPart3 take none.
     */
    public static final int[] method_purgeDataStats_parameters = {1};
    public static final int[] method_purgePDBTable_parameters = {1};
    public static final int[] method_prepareNodeForRefresh_parameters = {1};
    public static final int[] method_updatePDBTableLabel_parameters = {};
    public static final int[] method_generateOutageCode_parameters = {1};
    public static final int[] method_includeRollupCommonPart3_parameters = {};
    /**
     * The field copies the method name exactly, capital R included, and records two arguments.
     */
    public static final int[] method_Rollup_parameters = {1, 1};
    public static final int[] method_getSynchAction_parameters = {};
    public static final int[] method_clearSynchAction_parameters = {};
    public static final int[] method_synch_parameters = {1};
    /**
     * From getName through setMasterId the fields match SOURCEPDBFOLDERInterfaceSCLClassInfo in
     * name, order and length, though each class owns its own arrays.
     */
    public static final int[] method_getName_parameters = {};
    public static final int[] method_setName_parameters = {1};
    public static final int[] method_getNotes_parameters = {};
    public static final int[] method_setNotes_parameters = {1};
    public static final int[] method_submitLogEntry_parameters = {1, 1};
    public static final int[] method_list_parameters = {};
    public static final int[] method_getURLs_parameters = {};
    public static final int[] method_addURL_parameters = {1};
    public static final int[] method_removeURL_parameters = {1};
    public static final int[] method_clearURLs_parameters = {};
    /**
     * load takes one argument and loadKeepOpen two, matching load(double) and loadKeepOpen(double,
     * double) in the folder and source interfaces.
     */
    public static final int[] method_load_parameters = {1};
    public static final int[] method_loadKeepOpen_parameters = {1, 1};
    public static final int[] method_getParent_parameters = {};
    public static final int[] method_addParent_parameters = {1};
    public static final int[] method_removeParent_parameters = {1};
    public static final int[] method_getID_parameters = {};
    public static final int[] method_refresh_parameters = {};
    public static final int[] method_refreshParents_parameters = {};
    public static final int[] method_getModuser_parameters = {};
    /**
     * saveWithAuditLogFlag takes one argument while save and forceSave take none; saveValues, at
     * the top, takes one.
     */
    public static final int[] method_saveWithAuditLogFlag_parameters = {1};
    public static final int[] method_save_parameters = {};
    public static final int[] method_forceSave_parameters = {};
    public static final int[] method_getDeleteFlag_parameters = {};
    public static final int[] method_getCreated_parameters = {};
    public static final int[] method_getModified_parameters = {};
    public static final int[] method_getDeleted_parameters = {};
    /**
     * setSasSupplied and setMasterId are the only setters in the closing block, each with one
     * argument.
     */
    public static final int[] method_getSasSupplied_parameters = {};
    public static final int[] method_setSasSupplied_parameters = {1};
    public static final int[] method_getUpdateCount_parameters = {};
    public static final int[] method_getMasterId_parameters = {};
    public static final int[] method_setMasterId_parameters = {1};
}
