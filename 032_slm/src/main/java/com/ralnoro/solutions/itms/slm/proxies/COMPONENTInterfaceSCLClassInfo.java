/*
 * Holds static lookup data for a component object: a table of ten attribute rows, plus one int
 * array per method whose length equals that method's parameter count. The class has no methods, so
 * callers read the fields directly and nothing here executes. Each attribute row has the form
 * {access type, name, name}. Every row shown is "RW", and its two name columns are identical.
 * Every element in every method array is 1, so the only thing that differs from one method to
 * another is the array's length, which here is 0, 1 or 2.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * This class defines parameter index data for methods and
 * accesstypes and indexes for attributes.
 */
public  class COMPONENTInterfaceSCLClassInfo
{

	//	Access Type and Names for Attributes
        public static final String[][] attributes =
        {
		{"RW", "ROLLUP_THIS_NODE", "ROLLUP_THIS_NODE"},  // 0
		{"RW", "CHANGED_START_OF_WEEK", "CHANGED_START_OF_WEEK"},  // 1
		{"RW", "CHANGED_TABLE_LABEL", "CHANGED_TABLE_LABEL"},  // 2
		{"RW", "CHANGED_SCORE_CALCULATION", "CHANGED_SCORE_CALCULATION"},  // 3
		{"RW", "CHANGED_TARGET_CALCULATION", "CHANGED_TARGET_CALCULATION"},  // 4
		{"RW", "CHANGED_COMPOSITE_CALCULATION", "CHANGED_COMPOSITE_CALCULATION"},  // 5
		{"RW", "CHANGED_OUTAGES_POST_FACTO", "CHANGED_OUTAGES_POST_FACTO"},  // 6
		{"RW", "CHANGED_CUSTOM_CODE", "CHANGED_CUSTOM_CODE"},  // 7
		{"RW", "CHANGED_CALCULATION_METHOD", "CHANGED_CALCULATION_METHOD"},  // 8
		{"RW", "CHANGED_NODE_NAME", "CHANGED_NODE_NAME"}  // 9
        };

	//	Parameter Data for Methods
	public static final int[] method_saveValues_parameters = {1};   // saveValues
	/**
	 * A getter takes no arguments, so its array is an empty literal rather than null; a caller can
	 * read its length, which is zero, without a null check.
	 */
	public static final int[] method_getIsInCatalog_parameters = {};   // getIsInCatalog
	public static final int[] method_getShowContact_parameters = {};   // getShowContact
	/**
	 * A setter takes only the new value, so it has exactly one element; every get/set pair in this
	 * class follows the same rule, {} for the getter and {1} for the setter.
	 */
	public static final int[] method_setShowContact_parameters = {1};   // setShowContact
	public static final int[] method_putInContract_parameters = {};   // putInContract
	public static final int[] method_getChildren_parameters = {};   // getChildren
	public static final int[] method_getContact_parameters = {};   // getContact
	/**
	 * The length cannot be guessed from a name prefix: removeContact and removeResourceList take
	 * no argument, while removeOutage, removeURL and removeParent further down each take one.
	 */
	public static final int[] method_removeContact_parameters = {};   // removeContact
	public static final int[] method_setContact_parameters = {1};   // setContact
	public static final int[] method_getResourceList_parameters = {};   // getResourceList
	public static final int[] method_setResourceList_parameters = {1};   // setResourceList
	public static final int[] method_removeResourceList_parameters = {};   // removeResourceList
	/**
	 * duplicateCatalogObject takes one argument, while duplicateToContractDomain on the next line
	 * and the plain duplicate further down take none, so related names do not share a length.
	 */
	public static final int[] method_duplicateCatalogObject_parameters = {1};   // duplicateCatalogObject
	public static final int[] method_duplicateToContractDomain_parameters = {};   // duplicateToContractDomain
	public static final int[] method_delete_parameters = {};   // delete
	public static final int[] method_updatePDBTableLabel_parameters = {};   // updatePDBTableLabel
	/**
	 * purgeDataStats takes one argument, as does purgePDBTable further down;
	 * prepareNodeForRefresh, validate and synch on the following lines also take one each.
	 */
	public static final int[] method_purgeDataStats_parameters = {1};   // purgeDataStats
	public static final int[] method_prepareNodeForRefresh_parameters = {1};   // prepareNodeForRefresh
	public static final int[] method_generatePDBFormulas_parameters = {};   // generatePDBFormulas
	public static final int[] method_validate_parameters = {1};   // validate
	public static final int[] method_synch_parameters = {1};   // synch
	public static final int[] method_createPDBTable_parameters = {};   // createPDBTable
	public static final int[] method_registerSynchAction_parameters = {1};   // registerSynchAction
	/**
	 * Two parameters give two elements, one per argument position. This and Rollup, submitLogEntry
	 * and loadKeepOpen are the only two-element arrays in this class.
	 */
	public static final int[] method_registerSynchActionPerObjective_parameters = {1, 1};   // registerSynchActionPerObjective
	public static final int[] method_getNodeType_parameters = {};   // getNodeType
	public static final int[] method_getOutageCode_parameters = {};   // getOutageCode
	public static final int[] method_getTableName_parameters = {};   // getTableName
	public static final int[] method_setTableName_parameters = {1};   // setTableName
	public static final int[] method_getEarliestDataDatetime_parameters = {};   // getEarliestDataDatetime
	public static final int[] method_setEarliestDataDatetime_parameters = {1};   // setEarliestDataDatetime
	public static final int[] method_getLatestDataDatetime_parameters = {};   // getLatestDataDatetime
	public static final int[] method_setLatestDataDatetime_parameters = {1};   // setLatestDataDatetime
	public static final int[] method_getEffectiveDate_parameters = {};   // getEffectiveDate
	public static final int[] method_setEffectiveDate_parameters = {1};   // setEffectiveDate
	public static final int[] method_getExpirationDate_parameters = {};   // getExpirationDate
	public static final int[] method_setExpirationDate_parameters = {1};   // setExpirationDate
	public static final int[] method_getExternalFlag_parameters = {};   // getExternalFlag
	public static final int[] method_setExternalFlag_parameters = {1};   // setExternalFlag
	public static final int[] method_getAvailSLOId_parameters = {};   // getAvailSLOId
	public static final int[] method_setAvailSLOId_parameters = {1};   // setAvailSLOId
	public static final int[] method_getCompSLOId_parameters = {};   // getCompSLOId
	public static final int[] method_setCompSLOId_parameters = {1};   // setCompSLOId
	public static final int[] method_getRespSLOId_parameters = {};   // getRespSLOId
	public static final int[] method_setRespSLOId_parameters = {1};   // setRespSLOId
	public static final int[] method_getThruSLOId_parameters = {};   // getThruSLOId
	public static final int[] method_setThruSLOId_parameters = {1};   // setThruSLOId
	public static final int[] method_getVersion_parameters = {};   // getVersion
	public static final int[] method_setVersion_parameters = {1};   // setVersion
	public static final int[] method_getBeginTime_parameters = {};   // getBeginTime
	public static final int[] method_setBeginTime_parameters = {1};   // setBeginTime
	public static final int[] method_getEndTime_parameters = {};   // getEndTime
	public static final int[] method_setEndTime_parameters = {1};   // setEndTime
	public static final int[] method_getBeginDate_parameters = {};   // getBeginDate
	public static final int[] method_setBeginDate_parameters = {1};   // setBeginDate
	public static final int[] method_getEndDate_parameters = {};   // getEndDate
	public static final int[] method_setEndDate_parameters = {1};   // setEndDate
	/**
	 * In the recurrence and calendar block the setter comes before its getter, the reverse of the
	 * pairs above. Field order changes no value, because each array is reached by its own field
	 * name.
	 */
	public static final int[] method_setRecurrencePattern_parameters = {1};   // setRecurrencePattern
	public static final int[] method_getRecurrencePattern_parameters = {};   // getRecurrencePattern
	public static final int[] method_setDayOfWeek_parameters = {1};   // setDayOfWeek
	public static final int[] method_getDayOfWeek_parameters = {};   // getDayOfWeek
	public static final int[] method_setDayOfMonth_parameters = {1};   // setDayOfMonth
	public static final int[] method_getDayOfMonth_parameters = {};   // getDayOfMonth
	public static final int[] method_setWeekInMonth_parameters = {1};   // setWeekInMonth
	public static final int[] method_getWeekInMonth_parameters = {};   // getWeekInMonth
	public static final int[] method_setLastDayOfMonth_parameters = {1};   // setLastDayOfMonth
	public static final int[] method_getLastDayOfMonth_parameters = {};   // getLastDayOfMonth
	/**
	 * The seven weekday flags, Sunday through Saturday, each repeat the getter {} and setter {1}
	 * pattern with no exceptions.
	 */
	public static final int[] method_getSunday_parameters = {};   // getSunday
	public static final int[] method_setSunday_parameters = {1};   // setSunday
	public static final int[] method_getMonday_parameters = {};   // getMonday
	public static final int[] method_setMonday_parameters = {1};   // setMonday
	public static final int[] method_getTuesday_parameters = {};   // getTuesday
	public static final int[] method_setTuesday_parameters = {1};   // setTuesday
	public static final int[] method_getWednesday_parameters = {};   // getWednesday
	public static final int[] method_setWednesday_parameters = {1};   // setWednesday
	public static final int[] method_getThursday_parameters = {};   // getThursday
	public static final int[] method_setThursday_parameters = {1};   // setThursday
	public static final int[] method_getFriday_parameters = {};   // getFriday
	public static final int[] method_setFriday_parameters = {1};   // setFriday
	public static final int[] method_getSaturday_parameters = {};   // getSaturday
	public static final int[] method_setSaturday_parameters = {1};   // setSaturday
	/**
	 * The four objective accessors (availability, throughput, composite and response time) follow
	 * the same pattern as the four SLO id accessors above them.
	 */
	public static final int[] method_getAvailabilityObjective_parameters = {};   // getAvailabilityObjective
	public static final int[] method_setAvailabilityObjective_parameters = {1};   // setAvailabilityObjective
	public static final int[] method_getThroughputObjective_parameters = {};   // getThroughputObjective
	public static final int[] method_setThroughputObjective_parameters = {1};   // setThroughputObjective
	public static final int[] method_getCompositeObjective_parameters = {};   // getCompositeObjective
	public static final int[] method_setCompositeObjective_parameters = {1};   // setCompositeObjective
	public static final int[] method_getResponseTimeObjective_parameters = {};   // getResponseTimeObjective
	public static final int[] method_setResponseTimeObjective_parameters = {1};   // setResponseTimeObjective
	public static final int[] method_getOutages_parameters = {};   // getOutages
	/**
	 * addOutage and removeOutage each take one argument, which gives one element; clearOutages
	 * takes none, so its array is empty.
	 */
	public static final int[] method_addOutage_parameters = {1};   // addOutage
	public static final int[] method_removeOutage_parameters = {1};   // removeOutage
	public static final int[] method_clearOutages_parameters = {};   // clearOutages
	public static final int[] method_duplicate_parameters = {};   // duplicate
	public static final int[] method_purgePDBTable_parameters = {1};   // purgePDBTable
	public static final int[] method_generateOutageCode_parameters = {1};   // generateOutageCode
	public static final int[] method_includeRollupCommonPart3_parameters = {};   // includeRollupCommonPart3
	/**
	 * The field name copies the method name exactly, including its leading capital letter. Rollup
	 * takes two arguments, so its array has two elements.
	 */
	public static final int[] method_Rollup_parameters = {1, 1};   // Rollup
	public static final int[] method_getSynchAction_parameters = {};   // getSynchAction
	public static final int[] method_clearSynchAction_parameters = {};   // clearSynchAction
	public static final int[] method_getName_parameters = {};   // getName
	public static final int[] method_setName_parameters = {1};   // setName
	public static final int[] method_getNotes_parameters = {};   // getNotes
	public static final int[] method_setNotes_parameters = {1};   // setNotes
	/**
	 * Two elements, matching the two-argument submitLogEntry(type, notes) that the connection and
	 * folder interfaces in this package declare.
	 */
	public static final int[] method_submitLogEntry_parameters = {1, 1};   // submitLogEntry
	public static final int[] method_list_parameters = {};   // list
	public static final int[] method_getURLs_parameters = {};   // getURLs
	public static final int[] method_addURL_parameters = {1};   // addURL
	public static final int[] method_removeURL_parameters = {1};   // removeURL
	public static final int[] method_clearURLs_parameters = {};   // clearURLs
	/**
	 * load takes one argument, an ID. loadKeepOpen on the next line takes two, so it has two
	 * elements.
	 */
	public static final int[] method_load_parameters = {1};   // load
	public static final int[] method_loadKeepOpen_parameters = {1, 1};   // loadKeepOpen
	public static final int[] method_getParent_parameters = {};   // getParent
	public static final int[] method_addParent_parameters = {1};   // addParent
	public static final int[] method_removeParent_parameters = {1};   // removeParent
	public static final int[] method_getID_parameters = {};   // getID
	public static final int[] method_refresh_parameters = {};   // refresh
	public static final int[] method_refreshParents_parameters = {};   // refreshParents
	public static final int[] method_getModuser_parameters = {};   // getModuser
	/**
	 * saveWithAuditLogFlag takes its flag, which gives one element; save and forceSave below take
	 * none.
	 */
	public static final int[] method_saveWithAuditLogFlag_parameters = {1};   // saveWithAuditLogFlag
	public static final int[] method_save_parameters = {};   // save
	public static final int[] method_forceSave_parameters = {};   // forceSave
	public static final int[] method_getDeleteFlag_parameters = {};   // getDeleteFlag
	public static final int[] method_getCreated_parameters = {};   // getCreated
	public static final int[] method_getModified_parameters = {};   // getModified
	public static final int[] method_getDeleted_parameters = {};   // getDeleted
	public static final int[] method_getSasSupplied_parameters = {};   // getSasSupplied
	public static final int[] method_setSasSupplied_parameters = {1};   // setSasSupplied
	public static final int[] method_getUpdateCount_parameters = {};   // getUpdateCount
	public static final int[] method_getMasterId_parameters = {};   // getMasterId
	/**
	 * A method added to this component needs a field here whose length equals its parameter count.
	 * Java field names must be unique, so two overloads that share a method name cannot each have
	 * an array under this naming scheme.
	 */
	public static final int[] method_setMasterId_parameters = {1};   // setMasterId

}
