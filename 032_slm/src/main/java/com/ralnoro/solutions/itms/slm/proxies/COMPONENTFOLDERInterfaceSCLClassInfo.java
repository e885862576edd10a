/*
 * For each method of COMPONENTFOLDERInterface, lists an int array with one entry per argument. The
 * arrays follow the interface's declaration order, and the attribute table is empty. For example,
 * submitLogEntry(String, String) maps to {1, 1} and getItems() to {}.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class COMPONENTFOLDERInterfaceSCLClassInfo
{
    /**
     * Empty because the folder interface declares no attribute-style pairs such as
     * COMPONENTInterface's ROLLUP_THIS_NODE.
     */
    public static final String[][]  attributes = {};
    public static final int[]  method_getItems_parameters = {};
    public static final int[]  method_getSubfolders_parameters = {};
    /**
     * Each element is 1 whether the argument is an Object, as for addItem, or a double, as for
     * saveValues; only the array length varies.
     */
    public static final int[]  method_addItem_parameters = {1};
    public static final int[]  method_addSubfolder_parameters = {1};
    public static final int[]  method_removeItem_parameters = {1};
    public static final int[]  method_removeSubfolder_parameters = {1};
    /**
     * delete and duplicate take no arguments; in the interface, duplicate returns an
     * HListInterface.
     */
    public static final int[]  method_delete_parameters = {};
    public static final int[]  method_duplicate_parameters = {};
    public static final int[]  method_saveValues_parameters = {1};
    /**
     * From getName to setMasterId the entries match, in name, arity and order, the tail of
     * AGREEMENTInterfaceSCLClassInfo.
     */
    public static final int[]  method_getName_parameters = {};
    public static final int[]  method_setName_parameters = {1};
    public static final int[]  method_getNotes_parameters = {};
    public static final int[]  method_setNotes_parameters = {1};
    public static final int[]  method_submitLogEntry_parameters = {1, 1};
    public static final int[]  method_list_parameters = {};
    public static final int[]  method_getURLs_parameters = {};
    public static final int[]  method_addURL_parameters = {1};
    public static final int[]  method_removeURL_parameters = {1};
    public static final int[]  method_clearURLs_parameters = {};
    public static final int[]  method_load_parameters = {1};
    /**
     * Two entries: loadKeepOpen takes the ID and the keep-open value, both doubles.
     */
    public static final int[]  method_loadKeepOpen_parameters = {1, 1};
    public static final int[]  method_getParent_parameters = {};
    public static final int[]  method_addParent_parameters = {1};
    public static final int[]  method_removeParent_parameters = {1};
    public static final int[]  method_getID_parameters = {};
    public static final int[]  method_refresh_parameters = {};
    public static final int[]  method_refreshParents_parameters = {};
    public static final int[]  method_getModuser_parameters = {};
    public static final int[]  method_saveWithAuditLogFlag_parameters = {1};
    public static final int[]  method_save_parameters = {};
    public static final int[]  method_forceSave_parameters = {};
    public static final int[]  method_getDeleteFlag_parameters = {};
    public static final int[]  method_getCreated_parameters = {};
    public static final int[]  method_getModified_parameters = {};
    public static final int[]  method_getDeleted_parameters = {};
    public static final int[]  method_getSasSupplied_parameters = {};
    public static final int[]  method_setSasSupplied_parameters = {1};
    public static final int[]  method_getUpdateCount_parameters = {};
    public static final int[]  method_getMasterId_parameters = {};
    public static final int[]  method_setMasterId_parameters = {1};
}
