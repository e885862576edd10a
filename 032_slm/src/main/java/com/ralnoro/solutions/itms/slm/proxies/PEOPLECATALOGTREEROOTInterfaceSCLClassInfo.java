/*
 * Holds static parameter descriptors for PEOPLECATALOGTREEROOTInterface. There is one int array
 * for each interface method, named method_<name>_parameters and listed in the interface's order.
 * Each array's length equals that method's parameter count. Every entry shown is 1 whatever the
 * Java parameter type, so a descriptor records arity rather than type. The class has no methods,
 * and callers read the fields directly.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class PEOPLECATALOGTREEROOTInterfaceSCLClassInfo
{
	/**
	 * attributes is an empty two-dimensional array rather than null: its length is 0 and a loop
	 * over it runs zero times.
	 */
	public static final String[][] attributes = {};

	/**
	 * Methods without parameters get a zero-length array rather than null, so a reader can take
	 * length without a null check.
	 */
	public static final int[] method_loadRoot_parameters = {};
	public static final int[] method_getContacts_parameters = {};
	public static final int[] method_getCustomers_parameters = {};
	public static final int[] method_getProviders_parameters = {};
	/**
	 * addContact takes one Object and so gets a single entry; the remove methods and the folder
	 * add and remove methods below follow the same one-entry pattern.
	 */
	public static final int[] method_addContact_parameters = { 1 };
	public static final int[] method_addCustomer_parameters = { 1 };
	public static final int[] method_addProvider_parameters = { 1 };
	public static final int[] method_removeCustomer_parameters = { 1 };
	public static final int[] method_removeContact_parameters = { 1 };
	public static final int[] method_removeProvider_parameters = { 1 };
	public static final int[] method_addCustomerFolder_parameters = { 1 };
	public static final int[] method_addProviderFolder_parameters = { 1 };
	public static final int[] method_addContactFolder_parameters = { 1 };
	public static final int[] method_getCustomerFolders_parameters = {};
	public static final int[] method_getProviderFolders_parameters = {};
	public static final int[] method_getContactFolders_parameters = {};
	public static final int[] method_removeCustomerFolder_parameters = { 1 };
	public static final int[] method_removeProviderFolder_parameters = { 1 };
	public static final int[] method_removeContactFolder_parameters = { 1 };
	public static final int[] method_load_parameters = { 1 };
	/**
	 * loadKeepOpen has two double parameters, so its array has two entries.
	 */
	public static final int[] method_loadKeepOpen_parameters = { 1, 1 };
	public static final int[] method_getParent_parameters = {};
	public static final int[] method_addParent_parameters = { 1 };
	public static final int[] method_removeParent_parameters = { 1 };
	public static final int[] method_getID_parameters = {};
	public static final int[] method_refresh_parameters = {};
	public static final int[] method_refreshParents_parameters = {};
	public static final int[] method_getModuser_parameters = {};
	/**
	 * submitLogEntry takes two Strings and gets the same { 1, 1 } as loadKeepOpen, which takes two
	 * doubles, so the entry value does not distinguish String from double.
	 */
	public static final int[] method_submitLogEntry_parameters = { 1, 1 };
	public static final int[] method_saveValues_parameters = { 1 };
	public static final int[] method_saveWithAuditLogFlag_parameters = { 1 };
	public static final int[] method_save_parameters = {};
	public static final int[] method_forceSave_parameters = {};
	public static final int[] method_getDeleteFlag_parameters = {};
	public static final int[] method_getCreated_parameters = {};
	public static final int[] method_getModified_parameters = {};
	public static final int[] method_getDeleted_parameters = {};
	public static final int[] method_getSasSupplied_parameters = {};
	public static final int[] method_setSasSupplied_parameters = { 1 };
	public static final int[] method_getUpdateCount_parameters = {};
	public static final int[] method_getMasterId_parameters = {};
	/**
	 * setMasterId takes a double and setSasSupplied a String, yet both descriptors are { 1 };
	 * nothing in this class links the arrays to the interface, so a change to a method's parameter
	 * list is not reflected here automatically.
	 */
	public static final int[] method_setMasterId_parameters = { 1 };
	public static final int[] method_delete_parameters = {};
	public static final int[] method_duplicate_parameters = {};
}
