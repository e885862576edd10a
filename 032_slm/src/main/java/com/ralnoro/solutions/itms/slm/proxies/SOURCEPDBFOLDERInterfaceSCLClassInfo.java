/*
 * Lists an int array for each method of SOURCEPDBFOLDERInterface in declaration order, with one
 * entry per argument and every entry 1, alongside an empty attributes table.
 */
package com.ralnoro.solutions.itms.slm.proxies;

//--------------------------------------------------------------------
//  SOURCEPDBFOLDERInterfaceSCLClassInfo.java
//--------------------------------------------------------------------

public class SOURCEPDBFOLDERInterfaceSCLClassInfo
{
    //
    // Static attributes array
    //
    public static final String[][] attributes = {
    
    };

    //
    // Static method arguments array
    //
    public static final int[] method_getItems_parameters = {};
    /**
     * An empty array, not null, marks each call with no arguments, such as getSubfolders here.
     */
    public static final int[] method_getSubfolders_parameters = {};
    /**
     * addItem, addSubfolder, removeItem and removeSubfolder each take one Object, so each gets
     * {1}.
     */
    public static final int[] method_addItem_parameters = {1};
    public static final int[] method_addSubfolder_parameters = {1};
    public static final int[] method_removeItem_parameters = {1};
    public static final int[] method_removeSubfolder_parameters = {1};
    public static final int[] method_delete_parameters = {};
    public static final int[] method_duplicate_parameters = {};
    /**
     * saveValues takes a single double argument; its entry is 1, the same as for the Object
     * arguments above.
     */
    public static final int[] method_saveValues_parameters = {1};
    /**
     * From here to setMasterId the fields match SERVICEInterfaceSCLClassInfo in name, order and
     * length.
     */
    public static final int[] method_getName_parameters = {};
    public static final int[] method_setName_parameters = {1};
    public static final int[] method_getNotes_parameters = {};
    public static final int[] method_setNotes_parameters = {1};
    /**
     * submitLogEntry takes two Strings, releaseId and entryText, so its array has two entries;
     * loadKeepOpen below is the other two-argument entry.
     */
    public static final int[] method_submitLogEntry_parameters = {1, 1};
    public static final int[] method_list_parameters = {};
    public static final int[] method_getURLs_parameters = {};
    public static final int[] method_addURL_parameters = {1};
    public static final int[] method_removeURL_parameters = {1};
    public static final int[] method_clearURLs_parameters = {};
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
     * saveWithAuditLogFlag takes one double; save and forceSave take none.
     */
    public static final int[] method_saveWithAuditLogFlag_parameters = {1};
    public static final int[] method_save_parameters = {};
    public static final int[] method_forceSave_parameters = {};
    public static final int[] method_getDeleteFlag_parameters = {};
    public static final int[] method_getCreated_parameters = {};
    public static final int[] method_getModified_parameters = {};
    public static final int[] method_getDeleted_parameters = {};
    public static final int[] method_getSasSupplied_parameters = {};
    /**
     * setSasSupplied and setMasterId are the last setters, one argument each; their getters take
     * none.
     */
    public static final int[] method_setSasSupplied_parameters = {1};
    public static final int[] method_getUpdateCount_parameters = {};
    public static final int[] method_getMasterId_parameters = {};
    public static final int[] method_setMasterId_parameters = {1};
}
