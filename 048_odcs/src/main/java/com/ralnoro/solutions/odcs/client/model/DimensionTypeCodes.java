/*
 * Holds well-known dimension type codes as public string constants; the private constructor keeps
 * the class from being instantiated, so it is only read through its static fields.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * Some well-known codes for dimension types.
 */
public final class DimensionTypeCodes {
	/**
	 * Can't instance this.
	 */
	private DimensionTypeCodes() {
		// nothing
	}

	/**
	 * Some values differ from their field names (COST_CENTER is "COSTCTR", EXTERNAL_ORGANIZATION
	 * is "EXTORG"), so compare against the constant, not its name.
	 */
	public static final String ACCOUNT			= "ACCOUNT";
	public static final String COST_CENTER		= "COSTCTR";
	public static final String PROFIT_CENTER	= "PROFITCTR";
	public static final String ANALYSIS			= "ANALYSIS";
	public static final String CURRENCY       = "CURRENCY";
	public static final String EXTERNAL_ORGANIZATION	= "EXTORG";
	public static final String INTERNAL_ORGANIZATION	= "INTORG";
	public static final String ITEM_CATEGORY  = "ITEMCAT";
	public static final String TIME           = "TIME";
	public static final String TRADER         = "TRADER";
	public static final String SOURCE         = "SOURCE";
	/**
	 * Unlike the abbreviated codes above, these four values keep underscores.
	 */
	public static final String RATE_TYPE			= "RATE_TYPE";
	public static final String TO_CURRENCY		= "TO_CURRENCY";
	public static final String XRATE_TYPE			= "XRATE_TYPE";
	public static final String FREQUENCY			= "FREQUENCY";
}
