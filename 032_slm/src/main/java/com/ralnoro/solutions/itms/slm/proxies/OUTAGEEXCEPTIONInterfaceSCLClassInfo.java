/*
 * Lists an int array for each method of OUTAGEEXCEPTIONInterface, in the interface's order, and
 * each array's length equals that method's parameter count. For example, submitLogEntry(String,
 * String) gets {1, 1} and getReason() gets {}. Code 1 is used for String and double parameters
 * alike, so these codes do not tell those types apart.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class OUTAGEEXCEPTIONInterfaceSCLClassInfo
{
    /**
     * This array is empty, so the table records no attributes and anything walking it sees zero
     * rows.
     */
    public static final String[][] attributes = {
	
    };
	
    public static final int[] method_saveValues_parameters = {1};
    public static final int[] method_getExceptionDate_parameters = {};
    public static final int[] method_setExceptionDate_parameters = {1};
    public static final int[] method_getReason_parameters = {};
    public static final int[] method_setReason_parameters = {1};
    public static final int[] method_load_parameters = {1};
    /**
     * loadKeepOpen(double, double) gets two entries. Adding or dropping a parameter in the
     * interface needs the matching change here, because nothing links the two at compile time.
     */
    public static final int[] method_loadKeepOpen_parameters = {1,1};
    public static final int[] method_getParent_parameters = {};
    public static final int[] method_addParent_parameters = {1};
    public static final int[] method_removeParent_parameters = {1};
    public static final int[] method_getID_parameters = {};
    public static final int[] method_refresh_parameters = {};
    public static final int[] method_refreshParents_parameters = {};
    public static final int[] method_getModuser_parameters = {};
    public static final int[] method_submitLogEntry_parameters = {1, 1};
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
    public static final int[] method_setMasterId_parameters = {1};
    public static final int[] method_delete_parameters = {};
    public static final int[] method_duplicate_parameters = {};
}
