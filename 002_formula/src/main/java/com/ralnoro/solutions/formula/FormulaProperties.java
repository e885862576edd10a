/*
 * Gathers constants shared by the formula code: a key prefix, table column names, result type
 * codes, a distributive marker, another prefix and a version number.
 */
package com.ralnoro.solutions.formula;

import java.io.Serializable;

/**
 * This class holds constants.
 */
public class FormulaProperties 
	implements Serializable
{
	/**
	 * Ends in a period, so a key appended directly to it reads as a dotted name.
	 */
	public static final String Formula_PREFIX			= "formula.";
												
	// Table column names
	public static final String TableColumnNumeric		= "TableColumnNumeric";
	/**
	 * The numbered column names follow the same base name with a suffix from 1 to 6; the string
	 * group below mirrors this.
	 */
	public static final String TableColumnNumeric1		= "TableColumnNumeric1";
	public static final String TableColumnNumeric2		= "TableColumnNumeric2";
	public static final String TableColumnNumeric3		= "TableColumnNumeric3";
	public static final String TableColumnNumeric4		= "TableColumnNumeric4";
	public static final String TableColumnNumeric5		= "TableColumnNumeric5";
	public static final String TableColumnNumeric6		= "TableColumnNumeric6";
											
	public static final String TableColumnString		= "TableColumnString";
	public static final String TableColumnString1		= "TableColumnString1";
	public static final String TableColumnString2		= "TableColumnString2";
	public static final String TableColumnString3		= "TableColumnString3";
	public static final String TableColumnString4		= "TableColumnString4";
	public static final String TableColumnString5		= "TableColumnString5";
	public static final String TableColumnString6		= "TableColumnString6";
							
											
	/**
	 * The suffix letter and the code differ for strings: type C is coded as "s".
	 */
	public static final String FormulaResultTypeN		= "n";
	public static final String FormulaResultTypeC		= "s";
	public static final String FormulaResultTypeB		= "b";
	public static final String FormulaResultTypeO		= "o";
		
	public static final String FormulaDistributive	= "D";
						
	public static final String FormulaPrate			= "ZYXPrate.";
	
	/**
	 * Held as a double, not a string.
	 */
	public static final double FormulaVersion			= 1.0;
}
