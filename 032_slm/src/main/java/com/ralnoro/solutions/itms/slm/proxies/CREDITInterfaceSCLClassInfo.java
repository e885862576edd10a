/*
 * Parameter-count tables for the methods of CREDITInterface, with one int array per method in the
 * interface's declaration order and an empty attributes table. Each array's length is that
 * method's parameter count. For example, setAmount(String) maps to {1}, getAmount() maps to an
 * empty array and submitLogEntry(String, String) maps to {1, 1}. Every element is 1, so the arrays
 * record arity only. A method added to or changed in CREDITInterface needs a matching array here.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CREDITInterfaceSCLClassInfo
{
  /**
   * Empty, so no attribute rows are described for credits.
   */
  public static final String[][] attributes = new String[0][];
  public static final int[] method_saveValues_parameters = {1};
  public static final int[] method_setTerm_parameters = {1};
  public static final int[] method_getTerm_parameters = new int[0];
  public static final int[] method_getCurrency_parameters = new int[0];
  public static final int[] method_setCurrency_parameters = {1};
  public static final int[] method_getAmount_parameters = new int[0];
  public static final int[] method_setAmount_parameters = {1};
  public static final int[] method_delete_parameters = new int[0];
  public static final int[] method_getName_parameters = new int[0];
  public static final int[] method_setName_parameters = {1};
  public static final int[] method_getNotes_parameters = new int[0];
  public static final int[] method_setNotes_parameters = {1};
  /**
   * Two elements because submitLogEntry takes a type and a message.
   */
  public static final int[] method_submitLogEntry_parameters = {1, 1};
  public static final int[] method_list_parameters = new int[0];
  public static final int[] method_getURLs_parameters = new int[0];
  public static final int[] method_addURL_parameters = {1};
  public static final int[] method_removeURL_parameters = {1};
  public static final int[] method_clearURLs_parameters = new int[0];
  public static final int[] method_duplicate_parameters = new int[0];
  public static final int[] method_load_parameters = {1};
  /**
   * loadKeepOpen also takes two doubles, so its array matches submitLogEntry's even though those
   * parameters are Strings.
   */
  public static final int[] method_loadKeepOpen_parameters = {1, 1};
  public static final int[] method_getParent_parameters = new int[0];
  public static final int[] method_addParent_parameters = {1};
  public static final int[] method_removeParent_parameters = {1};
  public static final int[] method_getID_parameters = new int[0];
  public static final int[] method_refresh_parameters = new int[0];
  public static final int[] method_refreshParents_parameters = new int[0];
  public static final int[] method_getModuser_parameters = new int[0];
  public static final int[] method_saveWithAuditLogFlag_parameters = {1};
  public static final int[] method_save_parameters = new int[0];
  public static final int[] method_forceSave_parameters = new int[0];
  public static final int[] method_getDeleteFlag_parameters = new int[0];
  public static final int[] method_getCreated_parameters = new int[0];
  public static final int[] method_getModified_parameters = new int[0];
  public static final int[] method_getDeleted_parameters = new int[0];
  public static final int[] method_getSasSupplied_parameters = new int[0];
  public static final int[] method_setSasSupplied_parameters = {1};
  public static final int[] method_getUpdateCount_parameters = new int[0];
  public static final int[] method_getMasterId_parameters = new int[0];
  public static final int[] method_setMasterId_parameters = {1};
}
