/*
 * Integer codes for the values a dimension type's role field can take. No constant has the value
 * 13.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * Dimension Type Roles
 */
public final class DimensionTypeRole {

    public static final int OTHER = 0;

    public static final int ACCOUNT = 1;
    public static final int ANALYSIS = 3;
    public static final int COST_CTR = 4;
    public static final int CURRENCY = 5;
    public static final int EXT_ORG = 6;
    public static final int INT_ORG = 7;
    public static final int ITEM_CAT = 8;
    public static final int MEASURE = 9;
    public static final int PROFIT_CTR = 10;
    public static final int TIME = 11;
    public static final int TRADER = 12;

    public static final int SOURCE = 14;
    public static final int RATE_TYPE = 15;
    public static final int TO_CURRENCY = 16;

    /**
     * ORG and ADJ_TYPE are aliases that reuse INT_ORG's 7 and SOURCE's 14, so a stored role value
     * cannot tell an alias apart from the constant it copies.
     */
    public static final int ORG = INT_ORG;
    public static final int ADJ_CAT = 2;
    public static final int ADJ_TYPE = SOURCE;

}
