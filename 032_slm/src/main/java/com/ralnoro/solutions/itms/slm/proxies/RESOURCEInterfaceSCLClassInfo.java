/*
 * Gives the parameter count of each RESOURCEInterface method as an int[] whose length is that
 * count. Every entry is 1 whatever the parameter type: setColumnValue1's String and saveValues'
 * double both map to { 1 }. The fields follow RESOURCEInterface's declaration order, but nothing
 * here refers to that interface, so a renamed or added method there needs its field renamed or
 * added here by hand.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class RESOURCEInterfaceSCLClassInfo {	
	static public final int[] method_saveValues_parameters = new int[] { 1 };
	/**
	 * Getters take nothing and setters take the new value, so each column pair maps to {} and { 1
	 * }.
	 */
	static public final int[] method_getColumnValue1_parameters = new int[] {};	
	static public final int[] method_setColumnValue1_parameters = new int[] { 1 };
	static public final int[] method_getColumnValue2_parameters = new int[] {};	
	static public final int[] method_setColumnValue2_parameters = new int[] { 1 };
	static public final int[] method_getColumnValue3_parameters = new int[] {};	
	static public final int[] method_setColumnValue3_parameters = new int[] { 1 };
	static public final int[] method_getColumnValue4_parameters = new int[] {};	
	static public final int[] method_setColumnValue4_parameters = new int[] { 1 };
	static public final int[] method_getColumnValue5_parameters = new int[] {};	
	static public final int[] method_setColumnValue5_parameters = new int[] { 1 };
	static public final int[] method_getColumnValue6_parameters = new int[] {};	
	static public final int[] method_setColumnValue6_parameters = new int[] { 1 };
	static public final int[] method_load_parameters = new int[] { 1 };
	/**
	 * loadKeepOpen takes loadOptions and openDirection, hence two entries.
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
	 * submitLogEntry takes deleteMsg and addMsg, so its array has two entries.
	 */
	static public final int[] method_submitLogEntry_parameters = new int[] { 1, 1 };
	static public final int[] method_saveWithAuditLogFlag_parameters = new int[] { 1 };
	/**
	 * Methods without parameters, such as save, get an empty array, not null.
	 */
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
	static public final int[] method_delete_parameters = new int[] {};	
	static public final int[] method_duplicate_parameters = new int[] {};	
	/**
	 * The array is empty, so no attribute rows are described for RESOURCEInterface.
	 */
	public static final String[][] attributes = new String[][] {
		};
}
