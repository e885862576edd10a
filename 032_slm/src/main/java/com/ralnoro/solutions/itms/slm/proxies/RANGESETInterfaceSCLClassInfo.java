/*
 * Lists, for each method named in its fields, how many parameters that method takes. Each int[]
 * has one entry per parameter, so its length is the count, and every entry shown is 1. A method
 * without parameters gets an empty array rather than null, so its length can be read without a
 * null check. Nothing in the class refers to another type, so each table is tied to its method by
 * field name alone.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Fields are named method_<name>_parameters. A Java class cannot hold two fields with the same
 * name, so an overloaded method name could not get a second table here.
 */
public class RANGESETInterfaceSCLClassInfo {	
	static public final int[] method_saveValues_parameters = new int[] { 1 };
	static public final int[] method_getIsInCatalog_parameters = new int[] {};	
	static public final int[] method_putInContract_parameters = new int[] {};	
	static public final int[] method_setVersion_parameters = new int[] { 1 };
	static public final int[] method_getVersion_parameters = new int[] {};	
	static public final int[] method_getRanges_parameters = new int[] {};	
	static public final int[] method_addRange_parameters = new int[] { 1 };
	static public final int[] method_removeRange_parameters = new int[] { 1 };
	static public final int[] method_clearRanges_parameters = new int[] {};	
	static public final int[] method_duplicate_parameters = new int[] {};	
	static public final int[] method_duplicateToContractDomain_parameters = new int[] {};	
	static public final int[] method_delete_parameters = new int[] {};	
	/**
	 * generateCode is the widest entry: it takes five parameters, so its array holds five 1s.
	 */
	static public final int[] method_generateCode_parameters = new int[] { 1, 1, 1, 1, 1 };
	/**
	 * validate takes one parameter in this table, while the RESOURCELIST and SAS_CODE tables give
	 * their validate two, so each table must be read for its own class.
	 */
	static public final int[] method_validate_parameters = new int[] { 1 };
	static public final int[] method_getName_parameters = new int[] {};	
	static public final int[] method_setName_parameters = new int[] { 1 };
	static public final int[] method_getNotes_parameters = new int[] {};	
	static public final int[] method_setNotes_parameters = new int[] { 1 };
	static public final int[] method_submitLogEntry_parameters = new int[] { 1, 1 };
	static public final int[] method_list_parameters = new int[] {};	
	static public final int[] method_getURLs_parameters = new int[] {};	
	static public final int[] method_addURL_parameters = new int[] { 1 };
	static public final int[] method_removeURL_parameters = new int[] { 1 };
	static public final int[] method_clearURLs_parameters = new int[] {};	
	static public final int[] method_load_parameters = new int[] { 1 };
	static public final int[] method_loadKeepOpen_parameters = new int[] { 1, 1 };
	static public final int[] method_getParent_parameters = new int[] {};	
	static public final int[] method_addParent_parameters = new int[] { 1 };
	static public final int[] method_removeParent_parameters = new int[] { 1 };
	static public final int[] method_getID_parameters = new int[] {};	
	static public final int[] method_refresh_parameters = new int[] {};	
	static public final int[] method_refreshParents_parameters = new int[] {};	
	static public final int[] method_getModuser_parameters = new int[] {};	
	static public final int[] method_saveWithAuditLogFlag_parameters = new int[] { 1 };
	static public final int[] method_save_parameters = new int[] {};	
	static public final int[] method_forceSave_parameters = new int[] {};	
	static public final int[] method_getDeleteFlag_parameters = new int[] {};	
	static public final int[] method_getCreated_parameters = new int[] {};	
	static public final int[] method_getModified_parameters = new int[] {};	
	static public final int[] method_getDeleted_parameters = new int[] {};	
	static public final int[] method_getSasSupplied_parameters = new int[] {};	
	static public final int[] method_setSasSupplied_parameters = new int[] { 1 };
	static public final int[] method_getUpdateCount_parameters = new int[] {};	
	static public final int[] method_getMasterId_parameters = new int[] {};	
	static public final int[] method_setMasterId_parameters = new int[] { 1 };
	/**
	 * There are no attribute rows; the outer array has length zero.
	 */
	public static final String[][] attributes = new String[][] {
		};
}
