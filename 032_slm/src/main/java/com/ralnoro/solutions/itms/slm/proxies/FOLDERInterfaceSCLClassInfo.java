/*
 * Gives one parameter table for each of the forty FOLDERInterface methods, in the order they are
 * declared there, and holds an empty attribute table. Each array's length equals that method's
 * parameter count. Every entry is 1 whether the Java parameter is a String, a double or an Object,
 * so the value does not tell those Java types apart.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class FOLDERInterfaceSCLClassInfo
{
    /** Class attribute definitions. */
    public static final String[][] attributes = new String[][] {
    };

    /**
     * Methods with no arguments, such as getItems, get an empty array rather than null.
     */
    public static final int[] method_getItems_parameters = new int[] {};
    public static final int[] method_getSubfolders_parameters = new int[] {};
    public static final int[] method_addItem_parameters = new int[] {1};
    public static final int[] method_addSubfolder_parameters = new int[] {1};
    public static final int[] method_removeItem_parameters = new int[] {1};
    public static final int[] method_removeSubfolder_parameters = new int[] {1};
    public static final int[] method_delete_parameters = new int[] {};
    public static final int[] method_duplicate_parameters = new int[] {};
    /**
     * saveValues sits here, between duplicate and getName and away from save, because the order
     * follows FOLDERInterface.
     */
    public static final int[] method_saveValues_parameters = new int[] {1};
    public static final int[] method_getName_parameters = new int[] {};
    public static final int[] method_setName_parameters = new int[] {1};
    public static final int[] method_getNotes_parameters = new int[] {};
    public static final int[] method_setNotes_parameters = new int[] {1};
    /**
     * submitLogEntry takes a query and a comment, both Strings, so its table has two entries.
     */
    public static final int[] method_submitLogEntry_parameters = new int[] {1,1};
    public static final int[] method_list_parameters = new int[] {};
    public static final int[] method_getURLs_parameters = new int[] {};
    public static final int[] method_addURL_parameters = new int[] {1};
    public static final int[] method_removeURL_parameters = new int[] {1};
    public static final int[] method_clearURLs_parameters = new int[] {};
    public static final int[] method_load_parameters = new int[] {1};
    /**
     * The double ID and the double editing flag give two entries; this and submitLogEntry are the
     * only two-entry tables here.
     */
    public static final int[] method_loadKeepOpen_parameters = new int[] {1,1};
    public static final int[] method_getParent_parameters = new int[] {};
    public static final int[] method_addParent_parameters = new int[] {1};
    public static final int[] method_removeParent_parameters = new int[] {1};
    public static final int[] method_getID_parameters = new int[] {};
    public static final int[] method_refresh_parameters = new int[] {};
    public static final int[] method_refreshParents_parameters = new int[] {};
    public static final int[] method_getModuser_parameters = new int[] {};
    public static final int[] method_saveWithAuditLogFlag_parameters = new int[] {1};
    public static final int[] method_save_parameters = new int[] {};
    public static final int[] method_forceSave_parameters = new int[] {};
    public static final int[] method_getDeleteFlag_parameters = new int[] {};
    public static final int[] method_getCreated_parameters = new int[] {};
    public static final int[] method_getModified_parameters = new int[] {};
    public static final int[] method_getDeleted_parameters = new int[] {};
    public static final int[] method_getSasSupplied_parameters = new int[] {};
    public static final int[] method_setSasSupplied_parameters = new int[] {1};
    public static final int[] method_getUpdateCount_parameters = new int[] {};
    public static final int[] method_getMasterId_parameters = new int[] {};
    public static final int[] method_setMasterId_parameters = new int[] {1};
}
