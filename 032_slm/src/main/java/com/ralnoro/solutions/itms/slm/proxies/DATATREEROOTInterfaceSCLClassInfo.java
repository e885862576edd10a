/*
 * Holds static per-method parameter tables for a data tree root proxy, with an empty attribute
 * table. Each int array is named after a method. As in FOLDERInterfaceSCLClassInfo, where the
 * lengths can be checked against FOLDERInterface, each length matches that method's parameter
 * count: zero for getters such as getContractPDBs, one for add and remove calls, and two for
 * loadKeepOpen and submitLogEntry. Every entry in every table holds 1. All fields are public
 * static final, so the tables can be read without creating an instance.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * The attributes table is empty, so this class defines no attribute entries.
 */
public class DATATREEROOTInterfaceSCLClassInfo
{
    /** Class attribute definitions. */
    public static final String[][] attributes = new String[][] {
    };

    /**
     * loadRoot takes no arguments, unlike load further down, whose table has one entry.
     */
    public static final int[] method_loadRoot_parameters = new int[] {};
    public static final int[] method_getContractPDBs_parameters = new int[] {};
    public static final int[] method_getSourcePDBs_parameters = new int[] {};
    public static final int[] method_getConnections_parameters = new int[] {};
    /**
     * The add and remove operations for contract PDBs, source PDBs and connections each have a
     * one-entry table, the same shape as their folder counterparts below.
     */
    public static final int[] method_addContractPDB_parameters = new int[] {1};
    public static final int[] method_addSourcePDB_parameters = new int[] {1};
    public static final int[] method_addConnection_parameters = new int[] {1};
    public static final int[] method_removeSourcePDB_parameters = new int[] {1};
    public static final int[] method_removeContractPDB_parameters = new int[] {1};
    public static final int[] method_removeConnection_parameters = new int[] {1};
    public static final int[] method_addSourcePDBFolder_parameters = new int[] {1};
    public static final int[] method_addConnectionFolder_parameters = new int[] {1};
    public static final int[] method_addContractPDBFolder_parameters = new int[] {1};
    public static final int[] method_getSourcePDBFolders_parameters = new int[] {};
    public static final int[] method_getConnectionFolders_parameters = new int[] {};
    public static final int[] method_getContractPDBFolders_parameters = new int[] {};
    public static final int[] method_removeSourcePDBFolder_parameters = new int[] {1};
    public static final int[] method_removeConnectionFolder_parameters = new int[] {1};
    public static final int[] method_removeContractPDBFolder_parameters = new int[] {1};
    /**
     * Every name and length from this table to the end also appears in
     * FOLDERInterfaceSCLClassInfo, where FOLDERInterface shows load taking one double ID and
     * loadKeepOpen taking an ID and a flag.
     */
    public static final int[] method_load_parameters = new int[] {1};
    public static final int[] method_loadKeepOpen_parameters = new int[] {1,1};
    public static final int[] method_getParent_parameters = new int[] {};
    public static final int[] method_addParent_parameters = new int[] {1};
    public static final int[] method_removeParent_parameters = new int[] {1};
    public static final int[] method_getID_parameters = new int[] {};
    public static final int[] method_refresh_parameters = new int[] {};
    public static final int[] method_refreshParents_parameters = new int[] {};
    public static final int[] method_getModuser_parameters = new int[] {};
    public static final int[] method_submitLogEntry_parameters = new int[] {1,1};
    public static final int[] method_saveValues_parameters = new int[] {1};
    public static final int[] method_saveWithAuditLogFlag_parameters = new int[] {1};
    public static final int[] method_save_parameters = new int[] {};
    public static final int[] method_forceSave_parameters = new int[] {};
    public static final int[] method_getDeleteFlag_parameters = new int[] {};
    public static final int[] method_getCreated_parameters = new int[] {};
    public static final int[] method_getModified_parameters = new int[] {};
    public static final int[] method_getDeleted_parameters = new int[] {};
    public static final int[] method_getSasSupplied_parameters = new int[] {};
    public static final int[] method_setSasSupplied_parameters = new int[] {1};
    public static final int[] method_getUpdateCount_parameters = new int[] {};
    public static final int[] method_getMasterId_parameters = new int[] {};
    public static final int[] method_setMasterId_parameters = new int[] {1};
    public static final int[] method_delete_parameters = new int[] {};
    public static final int[] method_duplicate_parameters = new int[] {};
}
