/*
 * Parameter-count tables for the methods of CUSTOMERInterface, with one int array per method in
 * the interface's declaration order and an empty attributes table. Each array's length matches the
 * parameter count declared in that interface. For example, setPrimaryApprover(Object) maps to {1},
 * removePrimaryApprover() maps to an empty array and submitLogEntry(String, String) maps to {1,
 * 1}. Every element is 1 whether the parameter is a double, a String or an Object, so the arrays
 * carry arity and not type. Each interface change needs the matching array changed with it.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CUSTOMERInterfaceSCLClassInfo
{
  /**
   * Empty, so customers describe no attribute rows here.
   */
  public static final String[][] attributes = new String[0][];
  public static final int[] method_saveValues_parameters = {1};
  public static final int[] method_getPrimaryApprover_parameters = new int[0];
  public static final int[] method_setPrimaryApprover_parameters = {1};
  /**
   * The removers for the approver and contact slots take no arguments, so their arrays are empty,
   * unlike removeContact, which names one contact.
   */
  public static final int[] method_removePrimaryApprover_parameters = new int[0];
  public static final int[] method_getPrimaryContact_parameters = new int[0];
  public static final int[] method_setPrimaryContact_parameters = {1};
  public static final int[] method_removePrimaryContact_parameters = new int[0];
  public static final int[] method_getIsInCatalog_parameters = new int[0];
  public static final int[] method_setIsInCatalog_parameters = {1};
  /**
   * putInContract takes nothing, so its array is empty.
   */
  public static final int[] method_putInContract_parameters = new int[0];
  public static final int[] method_setEntity_parameters = {1};
  public static final int[] method_getEntity_parameters = new int[0];
  public static final int[] method_getCompany_parameters = new int[0];
  public static final int[] method_setCompany_parameters = {1};
  public static final int[] method_getContacts_parameters = new int[0];
  public static final int[] method_addContact_parameters = {1};
  public static final int[] method_removeContact_parameters = {1};
  public static final int[] method_clearContacts_parameters = new int[0];
  /**
   * duplicateCatalogObject takes its double flag, so it has one element, while the other two
   * duplicate variants have none.
   */
  public static final int[] method_duplicateCatalogObject_parameters = {1};
  public static final int[] method_duplicateToContractDomain_parameters = new int[0];
  public static final int[] method_duplicate_parameters = new int[0];
  public static final int[] method_delete_parameters = new int[0];
  public static final int[] method_getName_parameters = new int[0];
  public static final int[] method_setName_parameters = {1};
  public static final int[] method_getNotes_parameters = new int[0];
  public static final int[] method_setNotes_parameters = {1};
  public static final int[] method_submitLogEntry_parameters = {1, 1};
  public static final int[] method_list_parameters = new int[0];
  public static final int[] method_getURLs_parameters = new int[0];
  public static final int[] method_addURL_parameters = {1};
  public static final int[] method_removeURL_parameters = {1};
  public static final int[] method_clearURLs_parameters = new int[0];
  public static final int[] method_load_parameters = {1};
  /**
   * loadKeepOpen's ID and second double give two elements.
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
