/*
 * Bit-flag permission constants, one power of two for each permission, grouped by module. Each
 * group restarts at 0x0001, so a flag value only has meaning together with the module it belongs
 * to, and the same bit means different things in different groups.
 */
package com.ralnoro.solutions.hcm.core.security;

public class PermissionItem 
{
	/* permissions regarding employee module */
    public static final int EMP_VIEW = 0x0001;
    /**
     * Flags combine with bitwise OR; for example EMP_VIEW | EMP_EDIT gives 0x0005, and each flag
     * can then be tested again with AND.
     */
    public static final int EMP_SEARCH = 0x0002;
    public static final int EMP_EDIT = 0x0004;
    public static final int EMP_PRINT_ORG = 0x0008;
    public static final int EMP_PRINT_PROFILE = 0x0010;

    /* permissions regarding organization module */
    public static final int ORG_COPY = 0x0001;
    /**
     * The ORG group runs to 0x0100, so its flags need more than eight bits.
     */
    public static final int ORG_PRINT = 0x0002;
    public static final int ORG_MEASURE = 0x0004;
    public static final int ORG_EDIT = 0x0008;
    public static final int ORG_OPTIONS = 0x0010;
    public static final int ORG_SCORECARD = 0x0020;
    public static final int ORG_PRESENTATIONVIEW = 0x0040;
    public static final int ORG_NEW = 0x0080;
    public static final int ORG_OPEN = 0x0100;

    /* permissions regarding geography module */
    public static final int GEO_DRILL = 0x0001;
    public static final int GEO_PRINT = 0x0002;
    public static final int GEO_OPTIONS = 0x0004;
    public static final int GEO_NEW = 0x0008;
    public static final int GEO_OPEN = 0x0010;
    
}
