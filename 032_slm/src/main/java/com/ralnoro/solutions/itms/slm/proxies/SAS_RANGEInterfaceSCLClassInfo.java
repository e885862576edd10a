/*
 * Holds constant parameter tables and has no behaviour. Each int array is named
 * method_<name>_parameters. No-argument methods such as getColor get {}, one-argument methods such
 * as setColor get {1}, and loadKeepOpen and submitLogEntry get {1, 1}. Every entry in every array
 * is 1, so a reader of these tables learns only the array length. The attributes table has no
 * rows.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class SAS_RANGEInterfaceSCLClassInfo {
    /**
     * Zero rows, so any loop over attributes does nothing for this class.
     */
    public static final String[][] attributes = {
    };
    /**
     * The arrays are public static final, but only the references are fixed. Assigning into an
     * element changes it for every reader in the JVM.
     */
    public static final int[] method_saveValues_parameters = {1};
    public static final int[] method_getColor_parameters = {};
    public static final int[] method_setColor_parameters = {1};
    public static final int[] method_getHigh_parameters = {};
    public static final int[] method_setHigh_parameters = {1};
    public static final int[] method_getHighOperator_parameters = {};
    public static final int[] method_setHighOperator_parameters = {1};
    public static final int[] method_getLowOperator_parameters = {};
    public static final int[] method_setLowOperator_parameters = {1};
    public static final int[] method_getLabel_parameters = {};
    public static final int[] method_setLabel_parameters = {1};
    public static final int[] method_getLow_parameters = {};
    public static final int[] method_setLow_parameters = {1};
    public static final int[] method_getScore_parameters = {};
    public static final int[] method_setScore_parameters = {1};
    public static final int[] method_load_parameters = {1};
    /**
     * Two entries, matching the two double arguments that loadKeepOpen takes in the sibling
     * interfaces shown.
     */
    public static final int[] method_loadKeepOpen_parameters = {1, 1};
    public static final int[] method_getParent_parameters = {};
    public static final int[] method_addParent_parameters = {1};
    public static final int[] method_removeParent_parameters = {1};
    public static final int[] method_getID_parameters = {};
    public static final int[] method_refresh_parameters = {};
    public static final int[] method_refreshParents_parameters = {};
    public static final int[] method_getModuser_parameters = {};
    /**
     * Two entries, matching the two String arguments of submitLogEntry in the sibling interfaces.
     */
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
    /**
     * delete and duplicate take no arguments, so their arrays have length 0.
     */
    public static final int[] method_delete_parameters = {};
    public static final int[] method_duplicate_parameters = {};
}
