/*
 * Static tables describing the parameters of each method of a contract PDB component, with one int
 * array per method plus an empty attributes table. Nothing here runs; each field's name pairs it
 * with one method, and the array's length is that method's parameter count. Every element in every
 * array is 1, so the tables record how many arguments a method takes, not their types. Adding a
 * parameter to a method means adding one element to its array.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CONTRACTPDBInterfaceSCLClassInfo
{
  /**
   * Zero rows, so no attributes are described for this class and any loop over the table does
   * nothing.
   */
  public static final String[][] attributes = new String[0][];
  /**
   * A zero-length array marks a method that takes no arguments; pdbExists, getPath, delete and
   * deactivate are of this kind.
   */
  public static final int[] method_pdbExists_parameters = new int[0];
  public static final int[] method_saveValues_parameters = {1};
  public static final int[] method_setPath_parameters = {1};
  public static final int[] method_getPath_parameters = new int[0];
  public static final int[] method_delete_parameters = new int[0];
  public static final int[] method_deactivate_parameters = new int[0];
  public static final int[] method_setStartOfWeek_parameters = {1};
  /**
   * createPDB, activateForRead and activateForWrite each take two arguments, so each array has two
   * elements.
   */
  public static final int[] method_createPDB_parameters = {1, 1};
  public static final int[] method_activateForRead_parameters = {1, 1};
  public static final int[] method_activateForWrite_parameters = {1, 1};
  /**
   * validate is the widest entry here, with three arguments and therefore three elements.
   */
  public static final int[] method_validate_parameters = {1, 1, 1};
  public static final int[] method_getTables_parameters = new int[0];
  public static final int[] method_getName_parameters = new int[0];
  public static final int[] method_setName_parameters = {1};
  public static final int[] method_getNotes_parameters = new int[0];
  public static final int[] method_setNotes_parameters = {1};
  /**
   * submitLogEntry and loadKeepOpen also take two arguments each.
   */
  public static final int[] method_submitLogEntry_parameters = {1, 1};
  public static final int[] method_list_parameters = new int[0];
  public static final int[] method_getURLs_parameters = new int[0];
  public static final int[] method_addURL_parameters = {1};
  public static final int[] method_removeURL_parameters = {1};
  public static final int[] method_clearURLs_parameters = new int[0];
  public static final int[] method_duplicate_parameters = new int[0];
  public static final int[] method_load_parameters = {1};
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
