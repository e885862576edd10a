/*
 * Parameter-count tables for the methods of CONTRACTTREEROOTInterface, with one int array per
 * method in the interface's declaration order and an empty attributes table. Each array's length
 * equals the parameter count declared in that interface. For example, loadKeepOpen(double, double)
 * maps to {1, 1}, addContract(Object) maps to {1} and getID() maps to an empty array. Every
 * element is 1 whether the parameter is a double, a String or an Object.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CONTRACTTREEROOTInterfaceSCLClassInfo
{
  /**
   * Empty, so the tree root has no attribute rows.
   */
  public static final String[][] attributes = new String[0][];
  public static final int[] method_loadRoot_parameters = new int[0];
  public static final int[] method_getContracts_parameters = new int[0];
  public static final int[] method_getContractFolders_parameters = new int[0];
  public static final int[] method_addContract_parameters = {1};
  public static final int[] method_addContractFolder_parameters = {1};
  public static final int[] method_removeContractFolder_parameters = {1};
  public static final int[] method_removeContract_parameters = {1};
  public static final int[] method_load_parameters = {1};
  public static final int[] method_loadKeepOpen_parameters = {1, 1};
  public static final int[] method_getParent_parameters = new int[0];
  public static final int[] method_addParent_parameters = {1};
  public static final int[] method_removeParent_parameters = {1};
  public static final int[] method_getID_parameters = new int[0];
  public static final int[] method_refresh_parameters = new int[0];
  public static final int[] method_refreshParents_parameters = new int[0];
  public static final int[] method_getModuser_parameters = new int[0];
  /**
   * submitLogEntry(String, String) also maps to {1, 1}, the same as loadKeepOpen's two doubles, so
   * the element value does not tell parameter types apart.
   */
  public static final int[] method_submitLogEntry_parameters = {1, 1};
  public static final int[] method_saveValues_parameters = {1};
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
  public static final int[] method_delete_parameters = new int[0];
  public static final int[] method_duplicate_parameters = new int[0];
}
