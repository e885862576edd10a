/*
 * Mirrors SERVICECATALOGTREEROOTInterface as static tables. For each interface method, in the same
 * order, there is an int array named method_<name>_parameters whose length equals that method's
 * parameter count. Every entry is 1. So loadRoot maps to {}, addService(Object) to {1}, and
 * loadKeepOpen and submitLogEntry, which take two arguments, map to {1, 1}. The one-to-one match
 * with the interface holds only while both files are edited together.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class SERVICECATALOGTREEROOTInterfaceSCLClassInfo {
    /**
     * Zero rows, so iterating attributes does no work for this class.
     */
    public static final String[][] attributes = {
    };
    /**
     * The list getters take no arguments, so their arrays are empty.
     */
    public static final int[] method_loadRoot_parameters = {};
    public static final int[] method_getServices_parameters = {};
    public static final int[] method_getComponents_parameters = {};
    public static final int[] method_getServiceFolders_parameters = {};
    public static final int[] method_getComponentFolders_parameters = {};
    /**
     * One entry for the single Object argument of each add and remove method.
     */
    public static final int[] method_addService_parameters = {1};
    public static final int[] method_addComponent_parameters = {1};
    public static final int[] method_addServiceFolder_parameters = {1};
    public static final int[] method_addComponentFolder_parameters = {1};
    public static final int[] method_removeComponent_parameters = {1};
    public static final int[] method_removeService_parameters = {1};
    public static final int[] method_removeServiceFolder_parameters = {1};
    public static final int[] method_removeComponentFolder_parameters = {1};
    public static final int[] method_getAgreements_parameters = {};
    public static final int[] method_getAgreementFolders_parameters = {};
    public static final int[] method_addAgreement_parameters = {1};
    public static final int[] method_addAgreementFolder_parameters = {1};
    public static final int[] method_removeAgreement_parameters = {1};
    public static final int[] method_removeAgreementFolder_parameters = {1};
    public static final int[] method_getRangeSets_parameters = {};
    public static final int[] method_getRangeSetFolders_parameters = {};
    public static final int[] method_addRangeSet_parameters = {1};
    public static final int[] method_addRangeSetFolder_parameters = {1};
    public static final int[] method_removeRangeSet_parameters = {1};
    public static final int[] method_removeRangeSetFolder_parameters = {1};
    public static final int[] method_load_parameters = {1};
    /**
     * Two entries for loadKeepOpen(double id, double updateCount).
     */
    public static final int[] method_loadKeepOpen_parameters = {1, 1};
    public static final int[] method_getParent_parameters = {};
    public static final int[] method_addParent_parameters = {1};
    public static final int[] method_removeParent_parameters = {1};
    public static final int[] method_getID_parameters = {};
    public static final int[] method_refresh_parameters = {};
    public static final int[] method_refreshParents_parameters = {};
    public static final int[] method_getModuser_parameters = {};
    /**
     * Two entries for the two String parameters. The value is 1 for String, Object and double
     * parameters alike, so it does not encode the Java type.
     */
    public static final int[] method_submitLogEntry_parameters = {1, 1};
    public static final int[] method_saveValues_parameters = {1};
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
    public static final int[] method_delete_parameters = {};
    /**
     * duplicate is also the last method in the interface, which keeps the order aligned.
     */
    public static final int[] method_duplicate_parameters = {};
}
