/*
 * Lists an int array for each method of SLMSERVERSESSIONInterface in declaration order, with one
 * entry per argument and every entry 1; the attributes table has no rows.
 */
package com.ralnoro.solutions.itms.slm.proxies;

//--------------------------------------------------------------------
//  SLMSERVERSESSIONInterfaceSCLClassInfo.java
//--------------------------------------------------------------------

public class SLMSERVERSESSIONInterfaceSCLClassInfo
{
    //
    // Static attributes array
    //
    public static final String[][] attributes = {
    
    };

    //
    // Static method arguments array
    //
    public static final int[] method_setShareService_parameters = {1};
    /**
     * Each get method here takes no arguments and gets an empty array, not null.
     */
    public static final int[] method_getShareService_parameters = {};
    public static final int[] method_setEnvironmentPath_parameters = {1};
    public static final int[] method_getEnvironmentPath_parameters = {};
    public static final int[] method_setMacroLocation_parameters = {1};
    public static final int[] method_getMacroLocation_parameters = {};
    /**
     * setAggregationTimePeriod takes one double and still gets a single 1, the same as the String
     * setters around it.
     */
    public static final int[] method_setAggregationTimePeriod_parameters = {1};
    public static final int[] method_getObjectCache_parameters = {};
    public static final int[] method_clearObjectCache_parameters = {};
    /**
     * registerDataSourceConnections has one entry for its single HListInterface argument.
     */
    public static final int[] method_registerDataSourceConnections_parameters = {1};
    public static final int[] method_getAggregationTimePeriod_parameters = {};
    public static final int[] method_setStatus_parameters = {1};
    public static final int[] method_getStatus_parameters = {};
    public static final int[] method_getOperatingSystem_parameters = {};
    public static final int[] method_getReadAccessString_parameters = {};
    public static final int[] method_getWriteAccessString_parameters = {};
    public static final int[] method_getFileSeparatorString_parameters = {};
    public static final int[] method_getSessionDataList_parameters = {};
    public static final int[] method_getPrefix_parameters = {};
    /**
     * setUsername and getUsername are the only user-related get/set pair here.
     */
    public static final int[] method_setUsername_parameters = {1};
    public static final int[] method_getUsername_parameters = {};
    /**
     * setUserid and setPassword each get {1}, with no get field because the interface declares no
     * such getter.
     */
    public static final int[] method_setUserid_parameters = {1};
    public static final int[] method_setPassword_parameters = {1};
    /**
     * getVersionInfo takes no arguments even though it returns nothing.
     */
    public static final int[] method_getVersionInfo_parameters = {};
    /**
     * The database and activation calls, through deactivate, take no arguments.
     */
    public static final int[] method_createEnvironmentDatabase_parameters = {};
    public static final int[] method_initializeEnvironmentDatabase_parameters = {};
    public static final int[] method_allocateEnvironmentDatabase_parameters = {};
    public static final int[] method_verifyEnvironment_parameters = {};
    public static final int[] method_activate_parameters = {};
    public static final int[] method_deactivate_parameters = {};
}
