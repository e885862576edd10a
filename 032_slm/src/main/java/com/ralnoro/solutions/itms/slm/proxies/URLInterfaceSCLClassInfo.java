/*
 * Describes the arguments of each URLInterface method. There is one public int array per method,
 * named after it and listed in the same order, 37 in all. Each array's length equals that method's
 * argument count, and every entry is 1. For example, saveValues(double) gives {1}, getName() gives
 * an empty array and submitLogEntry(String, String) gives {1, 1}. Because the value 1 stands for
 * String, double and Object arguments alike, the tables record how many arguments there are, not
 * their types. Adding, removing or changing the arity of a URLInterface method breaks this
 * correspondence unless the matching field here changes with it.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class URLInterfaceSCLClassInfo {
    /**
     * No attributes are described; the outer array is empty, not null.
     */
    public static final String[][] attributes = new String[0][];
    
    public static final int[] method_saveValues_parameters = { 1 };
    public static final int[] method_getBeginDate_parameters = new int[0];
    public static final int[] method_setBeginDate_parameters = { 1 };
    public static final int[] method_getEndDate_parameters = new int[0];
    public static final int[] method_setEndDate_parameters = { 1 };
    public static final int[] method_setReportInclude_parameters = { 1 };
    public static final int[] method_getReportInclude_parameters = new int[0];
    public static final int[] method_getName_parameters = new int[0];
    public static final int[] method_setName_parameters = { 1 };
    public static final int[] method_getNotes_parameters = new int[0];
    public static final int[] method_setNotes_parameters = { 1 };
    public static final int[] method_getUrl_parameters = new int[0];
    public static final int[] method_setUrl_parameters = { 1 };
    public static final int[] method_submitLogEntry_parameters = { 1, 1 };
    public static final int[] method_load_parameters = { 1 };
    public static final int[] method_loadKeepOpen_parameters = { 1, 1 };
    public static final int[] method_getParent_parameters = new int[0];
    /**
     * addParent takes an Object, yet its entry is still 1.
     */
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
    public static final int[] method_getModified_parameters = new int[0];
    public static final int[] method_getDeleted_parameters = new int[0];
    public static final int[] method_getSasSupplied_parameters = new int[0];
    public static final int[] method_setSasSupplied_parameters = { 1 };
    public static final int[] method_getUpdateCount_parameters = new int[0];
    public static final int[] method_getMasterId_parameters = new int[0];
    public static final int[] method_setMasterId_parameters = { 1 };
    public static final int[] method_delete_parameters = new int[0];
    /**
     * This is the last table, matching duplicate(), which is the last method URLInterface
     * declares.
     */
    public static final int[] method_duplicate_parameters = new int[0];
}
