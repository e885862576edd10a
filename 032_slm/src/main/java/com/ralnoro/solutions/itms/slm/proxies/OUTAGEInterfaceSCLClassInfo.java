/*
 * Gives an int array for every method of OUTAGEInterface, in the interface's order, with one entry
 * per parameter. The array is empty for getters and no-argument actions, {1} for one-argument
 * calls, and {1, 1} for submitLogEntry and loadKeepOpen. Every entry in this table is 1, whether
 * the parameter is a String, a double or an Object. Only constants live here, fixed when the class
 * loads.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class OUTAGEInterfaceSCLClassInfo
{
    /**
     * This array is empty, so no attribute rows are recorded and indexing into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[][] attributes = {
	
    };
	
    public static final int[] method_saveValues_parameters = {1};
    /**
     * setOwningNode(Object) still gets code 1, the same as the String and double setters.
     */
    public static final int[] method_setOwningNode_parameters = {1};
    public static final int[] method_getOwningNode_parameters = {};
    public static final int[] method_getOwningNodeType_parameters = {};
    public static final int[] method_getReason_parameters = {};
    public static final int[] method_setReason_parameters = {1};
    public static final int[] method_getActive_parameters = {};
    public static final int[] method_setActive_parameters = {1};
    public static final int[] method_getBeginTime_parameters = {};
    public static final int[] method_setBeginTime_parameters = {1};
    public static final int[] method_getEndTime_parameters = {};
    public static final int[] method_setEndTime_parameters = {1};
    public static final int[] method_getBeginDate_parameters = {};
    public static final int[] method_setBeginDate_parameters = {1};
    public static final int[] method_getEndDate_parameters = {};
    public static final int[] method_setEndDate_parameters = {1};
    public static final int[] method_getType_parameters = {};
    public static final int[] method_setType_parameters = {1};
    public static final int[] method_setRecurrencePattern_parameters = {1};
    public static final int[] method_getRecurrencePattern_parameters = {};
    public static final int[] method_setDayOfWeek_parameters = {1};
    public static final int[] method_getDayOfWeek_parameters = {};
    /**
     * setDayOfMonth(double) and setDayOfWeek(String) both record {1}, so the table does not
     * separate numeric days from text days.
     */
    public static final int[] method_setDayOfMonth_parameters = {1};
    public static final int[] method_getDayOfMonth_parameters = {};
    public static final int[] method_setWeekInMonth_parameters = {1};
    public static final int[] method_getWeekInMonth_parameters = {};
    public static final int[] method_setLastDayOfMonth_parameters = {1};
    public static final int[] method_getLastDayOfMonth_parameters = {};
    public static final int[] method_getOutageExceptions_parameters = {};
    /**
     * addOutageException and removeOutageException each take one Object, so each gets a single
     * entry.
     */
    public static final int[] method_addOutageException_parameters = {1};
    public static final int[] method_removeOutageException_parameters = {1};
    public static final int[] method_clearOutageExceptions_parameters = {};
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
    public static final int[] method_getName_parameters = {};
    public static final int[] method_setName_parameters = {1};
    public static final int[] method_getNotes_parameters = {};
    public static final int[] method_setNotes_parameters = {1};
    /**
     * {1, 1} matches submitLogEntry(String logMsg, String logKeyword), with one entry for the
     * message and one for the keyword.
     */
    public static final int[] method_submitLogEntry_parameters = {1, 1};
    public static final int[] method_list_parameters = {};
    public static final int[] method_getURLs_parameters = {};
    /**
     * addURL and removeURL take one Object each, while clearURLs below takes none.
     */
    public static final int[] method_addURL_parameters = {1};
    public static final int[] method_removeURL_parameters = {1};
    public static final int[] method_clearURLs_parameters = {};
    public static final int[] method_duplicate_parameters = {};
    public static final int[] method_delete_parameters = {};
    public static final int[] method_load_parameters = {1};
    /**
     * loadKeepOpen has two entries, in parameter order: first oID, then createFlag.
     */
    public static final int[] method_loadKeepOpen_parameters = {1,1};
    public static final int[] method_getParent_parameters = {};
    public static final int[] method_addParent_parameters = {1};
    public static final int[] method_removeParent_parameters = {1};
    public static final int[] method_getID_parameters = {};
    public static final int[] method_refresh_parameters = {};
    public static final int[] method_refreshParents_parameters = {};
    public static final int[] method_getModuser_parameters = {};
    public static final int[] method_saveWithAuditLogFlag_parameters = {1};
    public static final int[] method_save_parameters = {};
    public static final int[] method_forceSave_parameters = {};
    public static final int[] method_getDeleteFlag_parameters = {};
    public static final int[] method_getCreated_parameters = {};
    public static final int[] method_getModified_parameters = {};
    public static final int[] method_getDeleted_parameters = {};
    public static final int[] method_getSasSupplied_parameters = {};
    public static final int[] method_setSasSupplied_parameters = {1};
    public static final int[] method_getUpdateCount_parameters = {};
    public static final int[] method_getMasterId_parameters = {};
    /**
     * setMasterId is the last entry, and a method added to OUTAGEInterface needs a field here
     * named method_<name>_parameters, with one entry per parameter.
     */
    public static final int[] method_setMasterId_parameters = {1};
}
