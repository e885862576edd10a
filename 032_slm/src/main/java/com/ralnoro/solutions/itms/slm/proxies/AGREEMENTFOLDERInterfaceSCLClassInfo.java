/*
 * Records an int array for each method of AGREEMENTFOLDERInterface, in the same order, plus an
 * attributes table. Each array has one entry per parameter of its method. Methods with no
 * arguments get an empty array and one-argument methods get {1}. submitLogEntry and loadKeepOpen,
 * the only two-argument methods, get {1, 1}. Every entry shown is 1.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class AGREEMENTFOLDERInterfaceSCLClassInfo
{
	/**
	 * Holds no rows, so code that walks this table sees zero attributes.
	 */
	public static final String attributes[][] =
	{
	};
	/**
	 * Empty because getItems takes no arguments; each entry below follows the same
	 * method_<name>_parameters naming.
	 */
	public static final int[] method_getItems_parameters = {};
	public static final int[] method_getSubfolders_parameters = {};
	public static final int[] method_addItem_parameters = {1};
	public static final int[] method_addSubfolder_parameters = {1};
	public static final int[] method_removeItem_parameters = {1};
	public static final int[] method_removeSubfolder_parameters = {1};
	public static final int[] method_delete_parameters = {};
	public static final int[] method_duplicate_parameters = {};
	public static final int[] method_saveValues_parameters = {1};
	public static final int[] method_getName_parameters = {};
	public static final int[] method_setName_parameters = {1};
	public static final int[] method_getNotes_parameters = {};
	public static final int[] method_setNotes_parameters = {1};
	/**
	 * Two entries, one for msg and one for category.
	 */
	public static final int[] method_submitLogEntry_parameters = {1, 1};
	public static final int[] method_list_parameters = {};
	public static final int[] method_getURLs_parameters = {};
	public static final int[] method_addURL_parameters = {1};
	public static final int[] method_removeURL_parameters = {1};
	public static final int[] method_clearURLs_parameters = {};
	public static final int[] method_load_parameters = {1};
	/**
	 * Two entries for id and flag; this is the other two-argument method.
	 */
	public static final int[] method_loadKeepOpen_parameters = {1, 1};
	public static final int[] method_getParent_parameters = {};
	public static final int[] method_addParent_parameters = {1};
	public static final int[] method_removeParent_parameters = {1};
	public static final int[] method_getID_parameters = {};
	public static final int[] method_refresh_parameters = {};
	public static final int[] method_refreshParents_parameters = {};
	public static final int[] method_getModuser_parameters = {};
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

}
