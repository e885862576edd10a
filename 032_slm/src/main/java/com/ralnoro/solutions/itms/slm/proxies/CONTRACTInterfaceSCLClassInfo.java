/*
 * Gives, as fixed static tables, the attribute list and one parameter descriptor per method for
 * the contract object type, with nothing computed at run time. Each attribute row holds an access
 * string followed by a name written twice. Each method_<name>_parameters array holds one int per
 * argument of the method it is named after, as the folder table beside it shows against
 * CONTRACTPDBFOLDERInterface. Only the field name ties an entry to its method, so the compiler
 * checks none of this. Adding a method or changing its arguments means editing its field here by
 * hand.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Holds only static fields, so no instance is ever created and callers reach each table through
 * the class name. Because final fixes only the array reference, every reader shares the same array
 * objects and sees any element written into them.
 */
public class CONTRACTInterfaceSCLClassInfo {
    /**
     * Each row has three strings: the access string, which is "RW" in every row here, then the
     * attribute name, then a third column that in every row repeats the name exactly. The rows
     * cover score, target, indicator, measure and weight changes per objective, child-node add and
     * delete, rebuild and rollup requests, and paired enable and disable entries for the four
     * objectives. A lookup keyed on either name column lands on the same row.
     */
    public final static String[][] attributes = {{"RW","CHANGED_AVAILABILITY_SCORE","CHANGED_AVAILABILITY_SCORE"},{"RW","CHANGED_RESPONSETIME_SCORE","CHANGED_RESPONSETIME_SCORE"},{"RW","CHANGED_THROUGHPUT_SCORE","CHANGED_THROUGHPUT_SCORE"},{"RW","CHANGED_AVAILABILITY_TARGET","CHANGED_AVAILABILITY_TARGET"},{"RW","CHANGED_RESPONSETIME_TARGET","CHANGED_RESPONSETIME_TARGET"},{"RW","CHANGED_THROUGHPUT_TARGET","CHANGED_THROUGHPUT_TARGET"},{"RW","CHANGED_AVAILABILITY_INDICATOR","CHANGED_AVAILABILITY_INDICATOR"},{"RW","CHANGED_RESPONSETIME_INDICATOR","CHANGED_RESPONSETIME_INDICATOR"},{"RW","CHANGED_THROUGHPUT_INDICATOR","CHANGED_THROUGHPUT_INDICATOR"},{"RW","CHANGED_COMPOSITE_SCORE","CHANGED_COMPOSITE_SCORE"},{"RW","CHANGED_COMPOSITE_TARGET","CHANGED_COMPOSITE_TARGET"},{"RW","CHANGED_COMPOSITE_INDICATOR","CHANGED_COMPOSITE_INDICATOR"},{"RW","ADDED_CHILD_NODE","ADDED_CHILD_NODE"},{"RW","DELETED_CHILD_NODE","DELETED_CHILD_NODE"},{"RW","CHANGED_START_OF_WEEK","CHANGED_START_OF_WEEK"},{"RW","CHANGED_DATE_RANGE","CHANGED_DATE_RANGE"},{"RW","CHANGED_NODE_NAME","CHANGED_NODE_NAME"},{"RW","CHANGED_OUTAGE","CHANGED_OUTAGE"},{"RW","CHANGED_RESOURCE_COLUMNS","CHANGED_RESOURCE_COLUMNS"},{"RW","CHANGED_RESOURCE_ROWS","CHANGED_RESOURCE_ROWS"},{"RW","ROLLUP_THIS_NODE","ROLLUP_THIS_NODE"},{"RW","REBUILD_FORMULAS","REBUILD_FORMULAS"},{"RW","REBUILD_RESOURCE_KEYS","REBUILD_RESOURCE_KEYS"},{"RW","REBUILD_RESOURCE_ROWS","REBUILD_RESOURCE_ROWS"},{"RW","ENABLED_AVAILABILITY_OBJECTIVE","ENABLED_AVAILABILITY_OBJECTIVE"},{"RW","ENABLED_RESPONSETIME_OBJECTIVE","ENABLED_RESPONSETIME_OBJECTIVE"},{"RW","ENABLED_THROUGHPUT_OBJECTIVE","ENABLED_THROUGHPUT_OBJECTIVE"},{"RW","ENABLED_COMPOSITE_OBJECTIVE","ENABLED_COMPOSITE_OBJECTIVE"},{"RW","DISABLED_AVAILABILITY_OBJECTIVE","DISABLED_AVAILABILITY_OBJECTIVE"},{"RW","DISABLED_RESPONSETIME_OBJECTIVE","DISABLED_RESPONSETIME_OBJECTIVE"},{"RW","DISABLED_THROUGHPUT_OBJECTIVE","DISABLED_THROUGHPUT_OBJECTIVE"},{"RW","DISABLED_COMPOSITE_OBJECTIVE","DISABLED_COMPOSITE_OBJECTIVE"},{"RW","CELLS_MERGED_ROLLUP","CELLS_MERGED_ROLLUP"},{"RW","PARENT_CHANGED_NODE_NAME","PARENT_CHANGED_NODE_NAME"},{"RW","CHANGED_AVAILABILITY_MEASURE","CHANGED_AVAILABILITY_MEASURE"},{"RW","CHANGED_RESPONSETIME_MEASURE","CHANGED_RESPONSETIME_MEASURE"},{"RW","CHANGED_THROUGHPUT_MEASURE","CHANGED_THROUGHPUT_MEASURE"},{"RW","CHANGED_RESPONSETIME_WEIGHT","CHANGED_RESPONSETIME_WEIGHT"},{"RW","CHANGED_THROUGHPUT_WEIGHT","CHANGED_THROUGHPUT_WEIGHT"}};
    /**
     * An empty array marks a method recorded with no arguments, such as getAggregationTimePeriod.
     * Its setter, setAggregationTimePeriod, further down holds {1}, one slot more.
     */
    public final static int[] method_getAggregationTimePeriod_parameters=new int[]{};
    public final static int[] method_getpdb_parameters=new int[]{};
    public final static int[] method_save_parameters=new int[]{};
    /**
     * saveValues records one argument where save above records none. The folder table gives its
     * saveValues the same {1}, and there CONTRACTPDBFOLDERInterface.saveValues takes a single
     * double, saveParent.
     */
    public final static int[] method_saveValues_parameters=new int[]{1};
    /**
     * Every getX/setX pair in this table has an empty getter array and a {1} setter array, from
     * report path and flags down to the weekday and objective pairs.
     */
    public final static int[] method_setReportPath_parameters=new int[]{1};
    public final static int[] method_getReportPath_parameters=new int[]{};
    public final static int[] method_setReportUrl_parameters=new int[]{1};
    public final static int[] method_getReportUrl_parameters=new int[]{};
    public final static int[] method_setDetailReportFlag_parameters=new int[]{1};
    public final static int[] method_getDetailReportFlag_parameters=new int[]{};
    public final static int[] method_setDayReportFlag_parameters=new int[]{1};
    public final static int[] method_getDayReportFlag_parameters=new int[]{};
    public final static int[] method_setMonthReportFlag_parameters=new int[]{1};
    public final static int[] method_getMonthReportFlag_parameters=new int[]{};
    public final static int[] method_setCycle_parameters=new int[]{1};
    public final static int[] method_getCycle_parameters=new int[]{};
    public final static int[] method_setTerm_parameters=new int[]{1};
    public final static int[] method_getTerm_parameters=new int[]{};
    public final static int[] method_getCurrency_parameters=new int[]{};
    public final static int[] method_setCurrency_parameters=new int[]{1};
    public final static int[] method_getPrice_parameters=new int[]{};
    public final static int[] method_setPrice_parameters=new int[]{1};
    /**
     * getAllChildOutages and the three collection getters below take nothing. For agreements,
     * services and components alike, the add and remove entries each hold one slot.
     */
    public final static int[] method_getAllChildOutages_parameters=new int[]{};
    public final static int[] method_getAgreements_parameters=new int[]{};
    public final static int[] method_addAgreement_parameters=new int[]{1};
    public final static int[] method_removeAgreement_parameters=new int[]{1};
    public final static int[] method_getServices_parameters=new int[]{};
    public final static int[] method_addService_parameters=new int[]{1};
    public final static int[] method_removeService_parameters=new int[]{1};
    public final static int[] method_getComponents_parameters=new int[]{};
    public final static int[] method_addComponent_parameters=new int[]{1};
    public final static int[] method_removeComponent_parameters=new int[]{1};
    public final static int[] method_getChildren_parameters=new int[]{};
    public final static int[] method_getStatus_parameters=new int[]{};
    public final static int[] method_setStatus_parameters=new int[]{1};
    public final static int[] method_getCustomerApprovalDate_parameters=new int[]{};
    public final static int[] method_setCustomerApprovalDate_parameters=new int[]{1};
    public final static int[] method_getProviderApprovalDate_parameters=new int[]{};
    public final static int[] method_setProviderApprovalDate_parameters=new int[]{1};
    public final static int[] method_getNextScheduledReviewDate_parameters=new int[]{};
    public final static int[] method_setNextScheduledReviewDate_parameters=new int[]{1};
    public final static int[] method_getProvider_parameters=new int[]{};
    public final static int[] method_setProvider_parameters=new int[]{1};
    /**
     * removeProvider has an empty array, like removeCustomer, removeCredit and removePenalty
     * below. removeAgreement, removeService and removeComponent above each record one argument
     * instead.
     */
    public final static int[] method_removeProvider_parameters=new int[]{};
    public final static int[] method_getCustomer_parameters=new int[]{};
    public final static int[] method_setCustomer_parameters=new int[]{1};
    public final static int[] method_removeCustomer_parameters=new int[]{};
    public final static int[] method_getCredit_parameters=new int[]{};
    public final static int[] method_setCredit_parameters=new int[]{1};
    public final static int[] method_removeCredit_parameters=new int[]{};
    /**
     * Java names are case-sensitive, so setPDB and getpdb at the top of the table are two
     * unrelated fields. setPDB holds one slot and getpdb none.
     */
    public final static int[] method_setPDB_parameters=new int[]{1};
    public final static int[] method_getPenalty_parameters=new int[]{};
    public final static int[] method_setPenalty_parameters=new int[]{1};
    public final static int[] method_removePenalty_parameters=new int[]{};
    public final static int[] method_setAggregationTimePeriod_parameters=new int[]{1};
    public final static int[] method_getStartOfWeek_parameters=new int[]{};
    public final static int[] method_setStartOfWeek_parameters=new int[]{1};
    public final static int[] method_duplicate_parameters=new int[]{};
    public final static int[] method_delete_parameters=new int[]{};
    /**
     * deactivatePDB and verifyPDB each record one argument and activatePDB records two.
     * setPDBStartOfWeek records none, although setStartOfWeek above records one.
     */
    public final static int[] method_deactivatePDB_parameters=new int[]{1};
    public final static int[] method_verifyPDB_parameters=new int[]{1};
    public final static int[] method_activatePDB_parameters=new int[]{1,1};
    public final static int[] method_setPDBStartOfWeek_parameters=new int[]{};
    /**
     * Rollup keeps its capital initial in the field name, as every field copies its method name
     * exactly; it records two slots.
     */
    public final static int[] method_Rollup_parameters=new int[]{1,1};
    public final static int[] method_getAllDataSourceConnections_parameters=new int[]{};
    public final static int[] method_getUnsafeRemoteConnections_parameters=new int[]{};
    /**
     * The three job generators each record one argument, and validate also records one.
     * validateForETL, synchronizeContract and etl record none, as does each log getter paired with
     * them.
     */
    public final static int[] method_generateETLJob_parameters=new int[]{1};
    public final static int[] method_generateValidateJob_parameters=new int[]{1};
    public final static int[] method_generateSynchronizeJob_parameters=new int[]{1};
    public final static int[] method_validate_parameters=new int[]{1};
    public final static int[] method_validateForETL_parameters=new int[]{};
    public final static int[] method_getValidationLog_parameters=new int[]{};
    public final static int[] method_synchronizeContract_parameters=new int[]{};
    public final static int[] method_getSynchronizeLog_parameters=new int[]{};
    public final static int[] method_etl_parameters=new int[]{};
    public final static int[] method_getETLLog_parameters=new int[]{};
    public final static int[] method_notifyParentAboutChildChange_parameters=new int[]{1};
    public final static int[] method_createPDBTable_parameters=new int[]{1};
    /**
     * registerSynchAction records one slot and registerSynchActionPerObjective two, one more than
     * the plain form.
     */
    public final static int[] method_registerSynchAction_parameters=new int[]{1};
    public final static int[] method_registerSynchActionPerObjective_parameters=new int[]{1,1};
    /**
     * synchChildren is the only method in this table with a 3 in its array; every other slot in
     * the whole table is 1. Its first slot is 1 like all the others, and what the differing value
     * means is decided by whatever reads the table.
     */
    public final static int[] method_synchChildren_parameters=new int[]{1,3};
    public final static int[] method_synch_parameters=new int[]{1};
    public final static int[] method_isSynchAction_parameters=new int[]{1};
    public final static int[] method_getNodeType_parameters=new int[]{};
    public final static int[] method_getOutageCode_parameters=new int[]{};
    public final static int[] method_getTableName_parameters=new int[]{};
    public final static int[] method_setTableName_parameters=new int[]{1};
    public final static int[] method_getEarliestDataDatetime_parameters=new int[]{};
    public final static int[] method_setEarliestDataDatetime_parameters=new int[]{1};
    public final static int[] method_getLatestDataDatetime_parameters=new int[]{};
    public final static int[] method_setLatestDataDatetime_parameters=new int[]{1};
    public final static int[] method_getEffectiveDate_parameters=new int[]{};
    public final static int[] method_setEffectiveDate_parameters=new int[]{1};
    public final static int[] method_getExpirationDate_parameters=new int[]{};
    public final static int[] method_setExpirationDate_parameters=new int[]{1};
    public final static int[] method_getExternalFlag_parameters=new int[]{};
    public final static int[] method_setExternalFlag_parameters=new int[]{1};
    public final static int[] method_getAvailSLOId_parameters=new int[]{};
    public final static int[] method_setAvailSLOId_parameters=new int[]{1};
    public final static int[] method_getCompSLOId_parameters=new int[]{};
    public final static int[] method_setCompSLOId_parameters=new int[]{1};
    public final static int[] method_getRespSLOId_parameters=new int[]{};
    public final static int[] method_setRespSLOId_parameters=new int[]{1};
    public final static int[] method_getThruSLOId_parameters=new int[]{};
    public final static int[] method_setThruSLOId_parameters=new int[]{1};
    public final static int[] method_getVersion_parameters=new int[]{};
    public final static int[] method_setVersion_parameters=new int[]{1};
    public final static int[] method_getBeginTime_parameters=new int[]{};
    public final static int[] method_setBeginTime_parameters=new int[]{1};
    public final static int[] method_getEndTime_parameters=new int[]{};
    public final static int[] method_setEndTime_parameters=new int[]{1};
    public final static int[] method_getBeginDate_parameters=new int[]{};
    public final static int[] method_setBeginDate_parameters=new int[]{1};
    public final static int[] method_getEndDate_parameters=new int[]{};
    public final static int[] method_setEndDate_parameters=new int[]{1};
    /**
     * The recurrence block lists each setter before its getter. The weekday block after it lists
     * the getter first. Field order does not change either array.
     */
    public final static int[] method_setRecurrencePattern_parameters=new int[]{1};
    public final static int[] method_getRecurrencePattern_parameters=new int[]{};
    public final static int[] method_setDayOfWeek_parameters=new int[]{1};
    public final static int[] method_getDayOfWeek_parameters=new int[]{};
    public final static int[] method_setDayOfMonth_parameters=new int[]{1};
    public final static int[] method_getDayOfMonth_parameters=new int[]{};
    public final static int[] method_setWeekInMonth_parameters=new int[]{1};
    public final static int[] method_getWeekInMonth_parameters=new int[]{};
    public final static int[] method_setLastDayOfMonth_parameters=new int[]{1};
    public final static int[] method_getLastDayOfMonth_parameters=new int[]{};
    public final static int[] method_getSunday_parameters=new int[]{};
    public final static int[] method_setSunday_parameters=new int[]{1};
    public final static int[] method_getMonday_parameters=new int[]{};
    public final static int[] method_setMonday_parameters=new int[]{1};
    public final static int[] method_getTuesday_parameters=new int[]{};
    public final static int[] method_setTuesday_parameters=new int[]{1};
    public final static int[] method_getWednesday_parameters=new int[]{};
    public final static int[] method_setWednesday_parameters=new int[]{1};
    public final static int[] method_getThursday_parameters=new int[]{};
    public final static int[] method_setThursday_parameters=new int[]{1};
    public final static int[] method_getFriday_parameters=new int[]{};
    public final static int[] method_setFriday_parameters=new int[]{1};
    public final static int[] method_getSaturday_parameters=new int[]{};
    public final static int[] method_setSaturday_parameters=new int[]{1};
    public final static int[] method_getAvailabilityObjective_parameters=new int[]{};
    public final static int[] method_setAvailabilityObjective_parameters=new int[]{1};
    public final static int[] method_getThroughputObjective_parameters=new int[]{};
    public final static int[] method_setThroughputObjective_parameters=new int[]{1};
    public final static int[] method_getCompositeObjective_parameters=new int[]{};
    public final static int[] method_setCompositeObjective_parameters=new int[]{1};
    public final static int[] method_getResponseTimeObjective_parameters=new int[]{};
    public final static int[] method_setResponseTimeObjective_parameters=new int[]{1};
    /**
     * addOutage and removeOutage record one slot each and clearOutages none, the same shape as the
     * URL block near the end (addURL, removeURL, clearURLs).
     */
    public final static int[] method_getOutages_parameters=new int[]{};
    public final static int[] method_addOutage_parameters=new int[]{1};
    public final static int[] method_removeOutage_parameters=new int[]{1};
    public final static int[] method_clearOutages_parameters=new int[]{};
    /**
     * duplicateCatalogObject records one argument where duplicate above records none.
     */
    public final static int[] method_duplicateCatalogObject_parameters=new int[]{1};
    public final static int[] method_NodeTypeSpecificValidation_parameters=new int[]{1};
    public final static int[] method_generatePDBFormulas_parameters=new int[]{1};
    public final static int[] method_buildViewsOnly_parameters=new int[]{1};
    public final static int[] method_purgeDataStats_parameters=new int[]{1};
    public final static int[] method_purgePDBTable_parameters=new int[]{1};
    public final static int[] method_prepareNodeForRefresh_parameters=new int[]{1};
    public final static int[] method_updatePDBTableLabel_parameters=new int[]{};
    public final static int[] method_generateOutageCode_parameters=new int[]{1};
    public final static int[] method_buildDateRangeFilterCode_parameters=new int[]{1};
    /**
     * getSynchAction is a getter that still records one argument, as do isSynchAction and
     * clearSynchAction. clearSynchActions records none.
     */
    public final static int[] method_getSynchAction_parameters=new int[]{1};
    public final static int[] method_clearSynchActions_parameters=new int[]{};
    public final static int[] method_clearSynchAction_parameters=new int[]{1};
    public final static int[] method_hasData_parameters=new int[]{};
    /**
     * From getName to the end, every method also appears in the folder table with the same array,
     * for example submitLogEntry {1,1} and loadKeepOpen {1,1}. setCreatedToNow is the one member
     * of this run that the folder table lacks, and save sits near the top here rather than in this
     * run.
     */
    public final static int[] method_getName_parameters=new int[]{};
    public final static int[] method_setName_parameters=new int[]{1};
    public final static int[] method_getNotes_parameters=new int[]{};
    public final static int[] method_setNotes_parameters=new int[]{1};
    public final static int[] method_submitLogEntry_parameters=new int[]{1,1};
    public final static int[] method_list_parameters=new int[]{};
    public final static int[] method_getURLs_parameters=new int[]{};
    public final static int[] method_addURL_parameters=new int[]{1};
    public final static int[] method_removeURL_parameters=new int[]{1};
    public final static int[] method_clearURLs_parameters=new int[]{};
    public final static int[] method_load_parameters=new int[]{1};
    /**
     * loadKeepOpen records two slots against load's one. In CONTRACTPDBFOLDERInterface and
     * CONTRACTPDBInterface the extra argument is a second double, in_num, after the key.
     */
    public final static int[] method_loadKeepOpen_parameters=new int[]{1,1};
    public final static int[] method_getParent_parameters=new int[]{};
    public final static int[] method_addParent_parameters=new int[]{1};
    public final static int[] method_removeParent_parameters=new int[]{1};
    public final static int[] method_getID_parameters=new int[]{};
    public final static int[] method_refresh_parameters=new int[]{};
    public final static int[] method_refreshParents_parameters=new int[]{};
    public final static int[] method_getModuser_parameters=new int[]{};
    public final static int[] method_saveWithAuditLogFlag_parameters=new int[]{1};
    public final static int[] method_forceSave_parameters=new int[]{};
    public final static int[] method_getDeleteFlag_parameters=new int[]{};
    public final static int[] method_getCreated_parameters=new int[]{};
    /**
     * setCreatedToNow has an empty array. Besides setPDBStartOfWeek, it is the only method here
     * whose name starts with set and that records no argument.
     */
    public final static int[] method_setCreatedToNow_parameters=new int[]{};
    public final static int[] method_getModified_parameters=new int[]{};
    public final static int[] method_getDeleted_parameters=new int[]{};
    public final static int[] method_getSasSupplied_parameters=new int[]{};
    public final static int[] method_setSasSupplied_parameters=new int[]{1};
    public final static int[] method_getUpdateCount_parameters=new int[]{};
    public final static int[] method_getMasterId_parameters=new int[]{};
    /**
     * setMasterId closes the table with one slot, and getUpdateCount and getMasterId above it take
     * none, matching the folder table's last three entries.
     */
    public final static int[] method_setMasterId_parameters=new int[]{1};
}
