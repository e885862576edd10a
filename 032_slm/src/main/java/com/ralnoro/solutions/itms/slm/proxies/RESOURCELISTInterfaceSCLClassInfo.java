/*
 * Records the parameter count of every RESOURCELISTInterface method as an int[] with one entry,
 * always 1, per parameter, in the interface's declaration order. Methods without parameters get an
 * empty array rather than null. Nothing in this class refers to the interface, so the two stay in
 * step only by field name.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Each field is named method_<name>_parameters after its method. Java allows only one field per
 * name, so an overloaded method could not get its own entry.
 */
public class RESOURCELISTInterfaceSCLClassInfo {	
	static public final int[] method_saveValues_parameters = new int[] { 1 };
	/**
	 * Each of the six Column, ColumnType and ColumnDesc slots has a getter mapped to {} and a
	 * setter mapped to { 1 } for its String value.
	 */
	static public final int[] method_getColumn1_parameters = new int[] {};	
	static public final int[] method_setColumn1_parameters = new int[] { 1 };
	static public final int[] method_getColumn2_parameters = new int[] {};	
	static public final int[] method_setColumn2_parameters = new int[] { 1 };
	static public final int[] method_getColumn3_parameters = new int[] {};	
	static public final int[] method_setColumn3_parameters = new int[] { 1 };
	static public final int[] method_getColumn4_parameters = new int[] {};	
	static public final int[] method_setColumn4_parameters = new int[] { 1 };
	static public final int[] method_getColumn5_parameters = new int[] {};	
	static public final int[] method_setColumn5_parameters = new int[] { 1 };
	static public final int[] method_getColumn6_parameters = new int[] {};	
	static public final int[] method_setColumn6_parameters = new int[] { 1 };
	static public final int[] method_getColumnType1_parameters = new int[] {};	
	static public final int[] method_setColumnType1_parameters = new int[] { 1 };
	static public final int[] method_getColumnType2_parameters = new int[] {};	
	static public final int[] method_setColumnType2_parameters = new int[] { 1 };
	static public final int[] method_getColumnType3_parameters = new int[] {};	
	static public final int[] method_setColumnType3_parameters = new int[] { 1 };
	static public final int[] method_getColumnType4_parameters = new int[] {};	
	static public final int[] method_setColumnType4_parameters = new int[] { 1 };
	static public final int[] method_getColumnType5_parameters = new int[] {};	
	static public final int[] method_setColumnType5_parameters = new int[] { 1 };
	static public final int[] method_getColumnType6_parameters = new int[] {};	
	static public final int[] method_setColumnType6_parameters = new int[] { 1 };
	static public final int[] method_getColumnDesc1_parameters = new int[] {};	
	static public final int[] method_setColumnDesc1_parameters = new int[] { 1 };
	static public final int[] method_getColumnDesc2_parameters = new int[] {};	
	static public final int[] method_setColumnDesc2_parameters = new int[] { 1 };
	static public final int[] method_getColumnDesc3_parameters = new int[] {};	
	static public final int[] method_setColumnDesc3_parameters = new int[] { 1 };
	static public final int[] method_getColumnDesc4_parameters = new int[] {};	
	static public final int[] method_setColumnDesc4_parameters = new int[] { 1 };
	static public final int[] method_getColumnDesc5_parameters = new int[] {};	
	static public final int[] method_setColumnDesc5_parameters = new int[] { 1 };
	static public final int[] method_getColumnDesc6_parameters = new int[] {};	
	static public final int[] method_setColumnDesc6_parameters = new int[] { 1 };
	/**
	 * getSLMResources takes nothing and returns an HListInterface, so its table is empty.
	 */
	static public final int[] method_getSLMResources_parameters = new int[] {};	
	/**
	 * addSLMResource and removeSLMResource each take one Object, counted as a single 1 like any
	 * String or double parameter.
	 */
	static public final int[] method_addSLMResource_parameters = new int[] { 1 };
	static public final int[] method_removeSLMResource_parameters = new int[] { 1 };
	static public final int[] method_clearResources_parameters = new int[] {};	
	static public final int[] method_getResourceKeyCount_parameters = new int[] {};	
	static public final int[] method_getResourceCount_parameters = new int[] {};	
	static public final int[] method_duplicate_parameters = new int[] {};	
	static public final int[] method_delete_parameters = new int[] {};	
	/**
	 * Most of the code-building methods take no arguments; only buildFilterCode, with its buffer,
	 * and generateSortByKeysCode, with its prefix, get { 1 }.
	 */
	static public final int[] method_createPDBClassVars_parameters = new int[] {};	
	static public final int[] method_createPDBResourceVariables_parameters = new int[] {};	
	static public final int[] method_generateKeepRenameCode_parameters = new int[] {};	
	static public final int[] method_buildFilterCode_parameters = new int[] { 1 };
	static public final int[] method_buildSQLResourceKeyCode_parameters = new int[] {};	
	/**
	 * getSASResourceKeyString returns a String but takes nothing, so its table holds no entries;
	 * return types are not recorded anywhere in these tables.
	 */
	static public final int[] method_getSASResourceKeyString_parameters = new int[] {};	
	static public final int[] method_generateSortByKeysCode_parameters = new int[] { 1 };
	static public final int[] method_createResourceWorkSASDataSet_parameters = new int[] {};	
	/**
	 * validate takes scDomain and errorList, so its array has two entries, one more than
	 * RANGESET's validate.
	 */
	static public final int[] method_validate_parameters = new int[] { 1, 1 };
	static public final int[] method_load_parameters = new int[] { 1 };
	/**
	 * loadKeepOpen takes two doubles, load and ll, giving { 1, 1 }.
	 */
	static public final int[] method_loadKeepOpen_parameters = new int[] { 1, 1 };
	static public final int[] method_getParent_parameters = new int[] {};	
	static public final int[] method_addParent_parameters = new int[] { 1 };
	static public final int[] method_removeParent_parameters = new int[] { 1 };
	static public final int[] method_getID_parameters = new int[] {};	
	static public final int[] method_refresh_parameters = new int[] {};	
	static public final int[] method_refreshParents_parameters = new int[] {};	
	static public final int[] method_getModuser_parameters = new int[] {};	
	/**
	 * submitLogEntry takes deleteMsg and then addMsg; the array records the count only, not the
	 * order or the types.
	 */
	static public final int[] method_submitLogEntry_parameters = new int[] { 1, 1 };
	/**
	 * saveWithAuditLogFlag takes its flag as a double, which is still recorded as one entry.
	 */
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
	/**
	 * setMasterId takes one double, giving one entry; it matches the last method of
	 * RESOURCELISTInterface.
	 */
	static public final int[] method_setMasterId_parameters = new int[] { 1 };
	/**
	 * No attribute rows are given; the outer array is empty.
	 */
	public static final String[][] attributes = new String[][] {
		};
}
