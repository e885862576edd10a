/*
 * Lists one int array for each method of the connection folder interface declared in this package,
 * in the order the interface declares them. Each array has one element per parameter, and every
 * element is 1, so the lengths here are 0, 1 or 2. The attributes table is a zero-length array,
 * not null, so code that iterates it sees no rows.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * This class defines parameter index data for methods
 */
public  class CONNECTIONFOLDERInterfaceSCLClassInfo
{

	//	Access Type and Names for Attributes
	public static final String[][] attributes = new String[0][];

	//	Parameter Data for Methods
	public static final int[] method_getItems_parameters = {};   // getItems
	public static final int[] method_getSubfolders_parameters = {};   // getSubfolders
	/**
	 * addItem, addSubfolder, removeItem and removeSubfolder each take a single Object, so each has
	 * one element; getItems and getSubfolders above take nothing and have empty arrays.
	 */
	public static final int[] method_addItem_parameters = {1};   // addItem
	public static final int[] method_addSubfolder_parameters = {1};   // addSubfolder
	public static final int[] method_removeItem_parameters = {1};   // removeItem
	public static final int[] method_removeSubfolder_parameters = {1};   // removeSubfolder
	public static final int[] method_delete_parameters = {};   // delete
	public static final int[] method_duplicate_parameters = {};   // duplicate
	public static final int[] method_saveValues_parameters = {1};   // saveValues
	public static final int[] method_getName_parameters = {};   // getName
	public static final int[] method_setName_parameters = {1};   // setName
	public static final int[] method_getNotes_parameters = {};   // getNotes
	public static final int[] method_setNotes_parameters = {1};   // setNotes
	/**
	 * submitLogEntry(type, notes) and loadKeepOpen(ID, Unused) are the only two-parameter methods
	 * in this class. The Unused argument still gets its own element, because the length counts
	 * declared parameters whether or not they are used.
	 */
	public static final int[] method_submitLogEntry_parameters = {1, 1};   // submitLogEntry
	public static final int[] method_list_parameters = {};   // list
	public static final int[] method_getURLs_parameters = {};   // getURLs
	public static final int[] method_addURL_parameters = {1};   // addURL
	public static final int[] method_removeURL_parameters = {1};   // removeURL
	public static final int[] method_clearURLs_parameters = {};   // clearURLs
	public static final int[] method_load_parameters = {1};   // load
	public static final int[] method_loadKeepOpen_parameters = {1, 1};   // loadKeepOpen
	public static final int[] method_getParent_parameters = {};   // getParent
	public static final int[] method_addParent_parameters = {1};   // addParent
	public static final int[] method_removeParent_parameters = {1};   // removeParent
	public static final int[] method_getID_parameters = {};   // getID
	public static final int[] method_refresh_parameters = {};   // refresh
	public static final int[] method_refreshParents_parameters = {};   // refreshParents
	public static final int[] method_getModuser_parameters = {};   // getModuser
	public static final int[] method_saveWithAuditLogFlag_parameters = {1};   // saveWithAuditLogFlag
	public static final int[] method_save_parameters = {};   // save
	public static final int[] method_forceSave_parameters = {};   // forceSave
	public static final int[] method_getDeleteFlag_parameters = {};   // getDeleteFlag
	public static final int[] method_getCreated_parameters = {};   // getCreated
	public static final int[] method_getModified_parameters = {};   // getModified
	public static final int[] method_getDeleted_parameters = {};   // getDeleted
	public static final int[] method_getSasSupplied_parameters = {};   // getSasSupplied
	public static final int[] method_setSasSupplied_parameters = {1};   // setSasSupplied
	public static final int[] method_getUpdateCount_parameters = {};   // getUpdateCount
	public static final int[] method_getMasterId_parameters = {};   // getMasterId
	/**
	 * If the folder interface gains a method, a field with that method's name and a length equal
	 * to its parameter count belongs here.
	 */
	public static final int[] method_setMasterId_parameters = {1};   // setMasterId

}
