/*
 * Lists an int array for each method of PENALTYInterface, in the interface's order, with one entry
 * per parameter. setAmount(String) gets {1}, getTerm() gets {}, and submitLogEntry and
 * loadKeepOpen get {1, 1}. Every entry is 1, whatever the parameter's type, and the class holds
 * only these constants.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class PENALTYInterfaceSCLClassInfo
{
    /**
     * This array is empty, so the table has no attribute rows to walk.
     */
    public static final String[][] attributes = {
	
    };
	
    public static final int[] method_saveValues_parameters = {1};
    /**
     * setTerm takes one String, so it gets a single code 1, the same as the setters for currency,
     * amount, name and notes.
     */
    public static final int[] method_setTerm_parameters = {1};
    public static final int[] method_getTerm_parameters = {};
    public static final int[] method_getCurrency_parameters = {};
    public static final int[] method_setCurrency_parameters = {1};
    public static final int[] method_getAmount_parameters = {};
    public static final int[] method_setAmount_parameters = {1};
    public static final int[] method_delete_parameters = {};
    public static final int[] method_getName_parameters = {};
    public static final int[] method_setName_parameters = {1};
    public static final int[] method_getNotes_parameters = {};
    public static final int[] method_setNotes_parameters = {1};
    /**
     * submitLogEntry takes a message and a keyword, so its array has two entries.
     */
    public static final int[] method_submitLogEntry_parameters = {1, 1};
    public static final int[] method_list_parameters = {};
    public static final int[] method_getURLs_parameters = {};
    /**
     * addURL and removeURL take one Object each and still record code 1, while clearURLs takes
     * none.
     */
    public static final int[] method_addURL_parameters = {1};
    public static final int[] method_removeURL_parameters = {1};
    public static final int[] method_clearURLs_parameters = {};
    public static final int[] method_duplicate_parameters = {};
    public static final int[] method_load_parameters = {1};
    /**
     * loadKeepOpen has two entries, for the ID and the create flag, one more than load.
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
     * setMasterId is the final entry, and any new PENALTYInterface method needs a field here with
     * a matching name and one entry per parameter.
     */
    public static final int[] method_setMasterId_parameters = {1};
}
