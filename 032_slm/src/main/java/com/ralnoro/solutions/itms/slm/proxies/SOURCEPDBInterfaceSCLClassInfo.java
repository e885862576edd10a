/*
 * Publishes fixed argument tables for the methods named in its fields, plus an empty attribute
 * list. Each method has one public int array, and every entry in every array is 1. Each method
 * name that also appears in URLInterfaceSCLClassInfo has an array of the same length there. That
 * length also matches the argument count that URLInterface declares for the method. The arrays are
 * built once at class load and shared by every reader, so writing into one changes it for all of
 * them. The final modifier only fixes the reference, not the elements.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class SOURCEPDBInterfaceSCLClassInfo {
    /**
     * The outer array is empty, so attributes.length is 0 and no attribute rows are listed.
     */
    public static final String[][] attributes = new String[0][];
    
    /**
     * Zero-argument entries use new int[0] rather than null, so a reader gets length 0 without
     * needing a null check.
     */
    public static final int[] method_isPDBCorrectVersion_parameters = new int[0];
    public static final int[] method_saveValues_parameters = { 1 };
    public static final int[] method_setPath_parameters = { 1 };
    public static final int[] method_getPath_parameters = new int[0];
    public static final int[] method_setConnection_parameters = { 1 };
    public static final int[] method_getConnection_parameters = new int[0];
    public static final int[] method_removeConnection_parameters = new int[0];
    public static final int[] method_duplicate_parameters = new int[0];
    public static final int[] method_delete_parameters = new int[0];
    public static final int[] method_getConnectionObject_parameters = new int[0];
    public static final int[] method_assign_parameters = { 1 };
    public static final int[] method_deassign_parameters = { 1 };
    public static final int[] method_assignDictlib_parameters = new int[0];
    public static final int[] method_deassignDictlib_parameters = new int[0];
    public static final int[] method_assignDetail_parameters = new int[0];
    public static final int[] method_deassignDetail_parameters = new int[0];
    public static final int[] method_assignAll_parameters = new int[0];
    public static final int[] method_deassignAll_parameters = new int[0];
    public static final int[] method_getTables_parameters = new int[0];
    public static final int[] method_getClassValues_parameters = { 1, 1 };
    /**
     * getColumns has four entries, which makes it the longest table in this class; every other
     * table has zero, one or two.
     */
    public static final int[] method_getColumns_parameters = { 1, 1, 1, 1 };
    public static final int[] method_getMeasureColumns_parameters = { 1 };
    public static final int[] method_getWeightColumns_parameters = { 1, 1 };
    public static final int[] method_getAllResourceColumns_parameters = { 1 };
    public static final int[] method_getClassResourceColumns_parameters = { 1 };
    public static final int[] method_isFormulaVariable_parameters = { 1, 1 };
    public static final int[] method_validate_parameters = { 1 };
    public static final int[] method_getName_parameters = new int[0];
    public static final int[] method_setName_parameters = { 1 };
    public static final int[] method_getNotes_parameters = new int[0];
    public static final int[] method_setNotes_parameters = { 1 };
    /**
     * Matches URLInterface.submitLogEntry(String, String): two arguments give {1, 1}, which has
     * length 2.
     */
    public static final int[] method_submitLogEntry_parameters = { 1, 1 };
    public static final int[] method_list_parameters = new int[0];
    public static final int[] method_getURLs_parameters = new int[0];
    public static final int[] method_addURL_parameters = {1};
    public static final int[] method_removeURL_parameters = {1};
    public static final int[] method_clearURLs_parameters = new int[0];
    public static final int[] method_load_parameters = { 1 };
    /**
     * Has two entries, matching URLInterface.loadKeepOpen(double flags, double idx), while load
     * above has one.
     */
    public static final int[] method_loadKeepOpen_parameters = { 1, 1 };
    public static final int[] method_getParent_parameters = new int[0];
    public static final int[] method_addParent_parameters = { 1 };
    public static final int[] method_removeParent_parameters = { 1 };
    public static final int[] method_getID_parameters = new int[0];
    public static final int[] method_refresh_parameters = new int[0];
    public static final int[] method_refreshParents_parameters = new int[0];
    public static final int[] method_getModuser_parameters = new int[0];
    public static final int[] method_saveWithAuditLogFlag_parameters = { 1 };
    public static final int[] method_save_parameters = new int[0];
    public static final int[] method_forceSave_parameters = new int[0];
    public static final int[] method_getDeleteFlag_parameters = new int[0];
    public static final int[] method_getCreated_parameters = new int[0];
    /**
     * setCreatedToNow has no counterpart in the URL table, which lists getCreated but no setter
     * for it.
     */
    public static final int[] method_setCreatedToNow_parameters = new int[0];
    public static final int[] method_getModified_parameters = new int[0];
    public static final int[] method_getDeleted_parameters = new int[0];
    public static final int[] method_getSasSupplied_parameters = new int[0];
    public static final int[] method_setSasSupplied_parameters = { 1 };
    public static final int[] method_getUpdateCount_parameters = new int[0];
    public static final int[] method_getMasterId_parameters = new int[0];
    public static final int[] method_setMasterId_parameters = { 1 };
}
