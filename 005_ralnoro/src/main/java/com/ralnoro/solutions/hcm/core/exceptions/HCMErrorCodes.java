package com.ralnoro.solutions.hcm.core.exceptions;

/**
 * This class lists all HCM exception definition.
 *
 */
public class HCMErrorCodes {

    /**
     * Hold HCMException error codes
     */
    public static final int HCM_EXCEPTION_NESTED = -1000;
    public static final int TABLE_NOT_FOUND_IN_HCMMETATABLE = 1000;
    public static final int DOCUMENT_PROPERTY_TABLE_NOT_DEFINED = 1001;
    public static final int TABLE_NOT_FOR_ANALYSIS = 1002;
    /**
     * Column not found in hcmmetacolumn.
     */
    public static final int COLUMN_NOT_FOUND_IN_HCMMETACOLUMN = 1003;
    public static final int COLUMN_NOT_FOR_ANALYSIS = 1004;
    public static final int MAP_TABLE_NOT_FOUND_IN_OMR = 1005;
    public static final int COLUMN_NOT_FOUND_IN_OMR = 1006;
    public static final int COLUMN_NOT_FOR_DISPLAY = 1007;
}
