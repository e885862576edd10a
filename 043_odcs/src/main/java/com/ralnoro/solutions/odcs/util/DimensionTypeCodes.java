/*
 * Holds the string codes for dimension types as compile-time constants, which Java inlines into
 * referring classes such as DimensionCodes.
 */
package com.ralnoro.solutions.odcs.util;

/**
 * This class defines the dimension type codes.
 *
 */
public final class DimensionTypeCodes {

	private DimensionTypeCodes(){
        // CHECKSTYLE:OFF
    }
	
	public static final String ACCOUNT = "ACCOUNT";
	public static final String ANALYSIS = "ANALYSIS";
	/**
	 * Here and for the organization, item category and profit center codes below, the stored value
	 * is an abbreviation that differs from the field name, so matching must use the value.
	 */
	public static final String COST_CENTER = "COSTCTR";
	public static final String CURRENCY = "CURRENCY";
	public static final String EXTERNAL_ORGANIZATION = "EXTORG";
	public static final String INTERNAL_ORGANIZATION = "INTORG";
	public static final String ITEM_CATEGORY = "ITEMCAT";
	public static final String PROFIT_CENTER = "PROFITCTR";
	public static final String TIME = "TIME";
	public static final String TRADER = "TRADER";
	
	public static final String TO_CURRENCY = "TO_CURRENCY";
	public static final String SOURCE = "SOURCE";
	public static final String RATE_TYPE = "RATE_TYPE";
}
