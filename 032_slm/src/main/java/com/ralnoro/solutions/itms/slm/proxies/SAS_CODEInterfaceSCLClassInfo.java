/*
 * Records each SAS_CODEInterface method's parameter count as an int[] with one 1 per parameter, in
 * the interface's declaration order. Methods without parameters map to an empty array.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Nothing in the class refers to SAS_CODEInterface, so a method renamed there needs its field
 * renamed here by hand.
 */
public class SAS_CODEInterfaceSCLClassInfo {	
	static public final int[] method_saveValues_parameters = new int[] { 1 };
	/**
	 * setCode and addCode each take one String; getCode takes none.
	 */
	static public final int[] method_setCode_parameters = new int[] { 1 };
	static public final int[] method_addCode_parameters = new int[] { 1 };
	static public final int[] method_getCode_parameters = new int[] {};	
	/**
	 * validate has two parameters, scDomain and errorList, while validateCode has one, so the two
	 * validation tables differ in length.
	 */
	static public final int[] method_validate_parameters = new int[] { 1, 1 };
	static public final int[] method_validateCode_parameters = new int[] { 1 };
	/**
	 * delete sits early in this table, matching its early place in SAS_CODEInterface.
	 */
	static public final int[] method_delete_parameters = new int[] {};	
	static public final int[] method_load_parameters = new int[] { 1 };
	static public final int[] method_loadKeepOpen_parameters = new int[] { 1, 1 };
	static public final int[] method_getParent_parameters = new int[] {};	
	static public final int[] method_addParent_parameters = new int[] { 1 };
	static public final int[] method_removeParent_parameters = new int[] { 1 };
	static public final int[] method_getID_parameters = new int[] {};	
	static public final int[] method_refresh_parameters = new int[] {};	
	static public final int[] method_refreshParents_parameters = new int[] {};	
	static public final int[] method_getModuser_parameters = new int[] {};	
	/**
	 * submitLogEntry is one of the two-parameter entries, along with validate and loadKeepOpen.
	 */
	static public final int[] method_submitLogEntry_parameters = new int[] { 1, 1 };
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
	static public final int[] method_duplicate_parameters = new int[] {};	
	/**
	 * No attribute rows are listed.
	 */
	public static final String[][] attributes = new String[][] {
		};
}
