/*
 * Holds static parameter descriptors for PROVIDERInterface. There is one int array for each
 * interface method, named method_<name>_parameters and listed in the interface's order, including
 * setEntity before getEntity. Each array's length equals that method's parameter count, and every
 * entry shown is 1 whatever the Java type. The arrays therefore record arity, not type. The class
 * has no methods; callers read the static fields directly.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class PROVIDERInterfaceSCLClassInfo
{
    /**
     * attributes is an empty two-dimensional array rather than null, so its length is 0 and a loop
     * over it runs zero times.
     */
    public final static String[][] attributes = new String[][] {};

    /**
     * saveValues takes one double flag and gets a one-entry array; the brace layout spreads it
     * over three lines, but the value equals a { 1 } literal.
     */
    public final static int[] method_saveValues_parameters = new int[] {
	1
    };
    /**
     * Methods without parameters get a zero-length array rather than null, so a reader can take
     * length without a null check.
     */
    public final static int[] method_getPrimaryApprover_parameters = new int[] {};
    public final static int[] method_setPrimaryApprover_parameters = new int[] {
	1
    };
    public final static int[] method_removePrimaryApprover_parameters = new int[] {};
    public final static int[] method_getPrimaryContact_parameters = new int[] {};
    public final static int[] method_setPrimaryContact_parameters = new int[] {
	1
    };
    public final static int[] method_removePrimaryContact_parameters = new int[] {};
    public final static int[] method_getIsInCatalog_parameters = new int[] {};
    public final static int[] method_setIsInCatalog_parameters = new int[] {
	1
    };
    public final static int[] method_putInContract_parameters = new int[] {};
    public final static int[] method_setEntity_parameters = new int[] {
	1
    };
    public final static int[] method_getEntity_parameters = new int[] {};
    public final static int[] method_getCompany_parameters = new int[] {};
    public final static int[] method_setCompany_parameters = new int[] {
	1
    };
    public final static int[] method_getContacts_parameters = new int[] {};
    public final static int[] method_addContact_parameters = new int[] {
	1
    };
    public final static int[] method_removeContact_parameters = new int[] {
	1
    };
    public final static int[] method_clearContacts_parameters = new int[] {};
    /**
     * duplicateCatalogObject takes one double and gets one entry, while duplicateToContractDomain
     * and duplicate below get empty arrays because they take nothing.
     */
    public final static int[] method_duplicateCatalogObject_parameters = new int[] {
	1
    };
    public final static int[] method_duplicateToContractDomain_parameters = new int[] {};
    public final static int[] method_duplicate_parameters = new int[] {};
    public final static int[] method_delete_parameters = new int[] {};
    public final static int[] method_getName_parameters = new int[] {};
    public final static int[] method_setName_parameters = new int[] {
	1
    };
    public final static int[] method_getNotes_parameters = new int[] {};
    public final static int[] method_setNotes_parameters = new int[] {
	1
    };
    /**
     * submitLogEntry takes two Strings, logType and logText, and so gets two entries.
     */
    public final static int[] method_submitLogEntry_parameters = new int[] {
	1, 1
    };
    public final static int[] method_list_parameters = new int[] {};
    public final static int[] method_getURLs_parameters = new int[] {};
    public final static int[] method_addURL_parameters = new int[] {
	1
    };
    public final static int[] method_removeURL_parameters = new int[] {
	1
    };
    public final static int[] method_clearURLs_parameters = new int[] {};
    public final static int[] method_load_parameters = new int[] {
	1
    };
    /**
     * loadKeepOpen takes two doubles and gets the same { 1, 1 } as submitLogEntry, so the entry
     * value does not distinguish double from String.
     */
    public final static int[] method_loadKeepOpen_parameters = new int[] {
	1, 1
    };
    public final static int[] method_getParent_parameters = new int[] {};
    public final static int[] method_addParent_parameters = new int[] {
	1
    };
    public final static int[] method_removeParent_parameters = new int[] {
	1
    };
    public final static int[] method_getID_parameters = new int[] {};
    public final static int[] method_refresh_parameters = new int[] {};
    public final static int[] method_refreshParents_parameters = new int[] {};
    public final static int[] method_getModuser_parameters = new int[] {};
    public final static int[] method_saveWithAuditLogFlag_parameters = new int[] {
	1
    };
    public final static int[] method_save_parameters = new int[] {};
    public final static int[] method_forceSave_parameters = new int[] {};
    public final static int[] method_getDeleteFlag_parameters = new int[] {};
    public final static int[] method_getCreated_parameters = new int[] {};
    public final static int[] method_getModified_parameters = new int[] {};
    public final static int[] method_getDeleted_parameters = new int[] {};
    public final static int[] method_getSasSupplied_parameters = new int[] {};
    public final static int[] method_setSasSupplied_parameters = new int[] {
	1
    };
    public final static int[] method_getUpdateCount_parameters = new int[] {};
    public final static int[] method_getMasterId_parameters = new int[] {};
    /**
     * setMasterId takes a double and gets { 1 } like every one-argument method here; nothing in
     * this class links the arrays to the interface, so a change to a method's parameter list is
     * not reflected here automatically.
     */
    public final static int[] method_setMasterId_parameters = new int[] {
	1
    };
}
