/*
 * Lists, for the folder type, its attributes and one parameter array per method of
 * CONTRACTPDBFOLDERInterface, in that interface's order. Each array's length equals that method's
 * argument count. For example, submitLogEntry(String, String) and loadKeepOpen(double, double) get
 * {1,1}, addItem(Object) gets {1}, and getItems() gets {}. The value 1 stands for String, double
 * and Object arguments alike, so the arrays carry no Java type. Only field names tie entries to
 * methods, so this file and the interface must be changed together.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CONTRACTPDBFOLDERInterfaceSCLClassInfo {
    /**
     * The folder declares no attributes, so this table is empty and a loop over it runs zero
     * times, unlike the contract table's rows.
     */
    public final static String[][] attributes = {};
    public final static int[] method_getItems_parameters=new int[]{};
    public final static int[] method_getSubfolders_parameters=new int[]{};
    public final static int[] method_addItem_parameters=new int[]{1};
    public final static int[] method_addSubfolder_parameters=new int[]{1};
    public final static int[] method_removeItem_parameters=new int[]{1};
    public final static int[] method_removeSubfolder_parameters=new int[]{1};
    public final static int[] method_delete_parameters=new int[]{};
    public final static int[] method_duplicate_parameters=new int[]{};
    public final static int[] method_saveValues_parameters=new int[]{1};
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
    public final static int[] method_loadKeepOpen_parameters=new int[]{1,1};
    public final static int[] method_getParent_parameters=new int[]{};
    public final static int[] method_addParent_parameters=new int[]{1};
    public final static int[] method_removeParent_parameters=new int[]{1};
    public final static int[] method_getID_parameters=new int[]{};
    public final static int[] method_refresh_parameters=new int[]{};
    public final static int[] method_refreshParents_parameters=new int[]{};
    public final static int[] method_getModuser_parameters=new int[]{};
    public final static int[] method_saveWithAuditLogFlag_parameters=new int[]{1};
    /**
     * save follows saveWithAuditLogFlag here, as in the interface, whereas the contract table
     * lists save near its top. Position differs, but both arrays are empty.
     */
    public final static int[] method_save_parameters=new int[]{};
    public final static int[] method_forceSave_parameters=new int[]{};
    public final static int[] method_getDeleteFlag_parameters=new int[]{};
    public final static int[] method_getCreated_parameters=new int[]{};
    public final static int[] method_getModified_parameters=new int[]{};
    public final static int[] method_getDeleted_parameters=new int[]{};
    public final static int[] method_getSasSupplied_parameters=new int[]{};
    public final static int[] method_setSasSupplied_parameters=new int[]{1};
    public final static int[] method_getUpdateCount_parameters=new int[]{};
    public final static int[] method_getMasterId_parameters=new int[]{};
    public final static int[] method_setMasterId_parameters=new int[]{1};
}
