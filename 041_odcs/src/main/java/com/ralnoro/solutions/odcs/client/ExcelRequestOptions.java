/*
 * Wraps an int bit mask, built by OR-ing the constants below, and each accessor answers whether
 * one part should be included in an Excel query response. Several accessors read the same bit:
 * LABELS alone switches on the dimension, hierarchy and default-member codes and NLS text
 * together.
 */
package com.ralnoro.solutions.odcs.client;

/**
* Provides choices on how to handle the Excel query request
*
*/
public class ExcelRequestOptions {

    /**
     * Each constant is a distinct power of two, so they combine with | without clashing; for
     * example BASIC | MBR_IDS | LABELS gives 11.
     */
    public static final int BASIC = 1;
    public static final int MBR_IDS = 2;
    public static final int HIER_MBRS = 4;
    public static final int LABELS = 8;
    public static final int MBR_CODES = 16;
    public static final int MBR_NAMES = 32;
    public static final int MBR_DESCS = 64;
    public static final int DEBITS = 256;
    public static final int STAT_ACCT_MBR_IDS = 1024;
    public static final int USER_READABLE_MBR_IDS = 4096;

    private final int opts;

    public ExcelRequestOptions(int i) {
        opts = i;
    }

    /**
     * True when any bit of i is also set in opts; with opts 11, isSet(HIER_MBRS) is 11 & 4 = 0, so
     * false.
     */
    private boolean isSet(int i) {
        return (opts & i) != 0;
    }

    public boolean includeUserReadableMbrIds() {
        return isSet(USER_READABLE_MBR_IDS);
    }

    public boolean includeDimCode(){
        return isSet(LABELS);
    }

    public boolean includeDimNLS(){
        return isSet(LABELS);
    }

    public boolean includeHierCode(){
        return isSet(LABELS);
    }

    public boolean includeHierNLS(){
        return isSet(LABELS);
    }

    public boolean includeDfltMbr(){
        return isSet(BASIC);
    }
    
    public boolean includeDfltMbrCode(){
        return isSet(LABELS);
    }
    
    public boolean includeDfltMbrNLS(){
        return isSet(LABELS);
    }

    public boolean includeMbrIds() {
        return isSet(MBR_IDS);
    }

    public boolean includeMbrCodes() {
        return isSet(MBR_CODES);
    }

    public boolean includeMbrNames() {
        return isSet(MBR_NAMES);
    }

    public boolean includeMbrDescs(){
        return isSet(MBR_DESCS);
    }

    public boolean includeHierMbrs() {
            return (opts & HIER_MBRS) != 0;
    }

    public boolean includeDebits() {
            return (opts & DEBITS) != 0;
    }

    public boolean includeStatAcctMbrIds() {
            return (opts & STAT_ACCT_MBR_IDS) != 0;
    }

    /**
     * Prints the raw mask in decimal, such as 11, not option names.
     */
    public String toString() {
        return String.valueOf(opts);
    }
}
