/*
 * Constants shared by formula code: a property-name prefix, numbered column property names,
 * one-letter result-type codes, a distributive marker, a prefixed name and formula version
 * numbers. Every member is a static final value, so the class carries no instance state.
 */
package com.ralnoro.solutions.formula;

import java.io.Serializable;

public class FormulaProperties implements Serializable{
    /**
     * Formula saving result field type, prefix of the property name.
     */
    public final static String Formula_PREFIX = "formula.";
    /**
     * Formula saving result field type property name.
     */
    public final static String TableColumnNumeric = "TableColumnNumeric";
    /**
     * Each numbered name is the base name with a digit appended, so this one is
     * "TableColumnNumeric1"; the numbered names run from 1 to 6, and changing the base changes all
     * of them.
     */
    public final static String TableColumnNumeric1 = TableColumnNumeric + "1";
    public final static String TableColumnNumeric2 = TableColumnNumeric + "2";
    public final static String TableColumnNumeric3 = TableColumnNumeric + "3";
    public final static String TableColumnNumeric4 = TableColumnNumeric + "4";
    public final static String TableColumnNumeric5 = TableColumnNumeric + "5";
    public final static String TableColumnNumeric6 = TableColumnNumeric + "6";
    /**
     * The string column names follow the same pattern, giving "TableColumnString1" through
     * "TableColumnString6".
     */
    public final static String TableColumnString = "TableColumnString";
    public final static String TableColumnString1=  TableColumnString + "1";
    public final static String TableColumnString2= TableColumnString + "2";
    public final static String TableColumnString3=  TableColumnString + "3";
    public final static String TableColumnString4= TableColumnString + "4";
    public final static String TableColumnString5=  TableColumnString + "5";
    public final static String TableColumnString6= TableColumnString + "6";
    /**
     * Formula saving result.
     */
    public final static String FormulaResultTypeN = "n";
    /**
     * The character code is "s", not "c"; the numeric, boolean and object codes match their suffix
     * letter in lower case.
     */
    public final static String FormulaResultTypeC = "s";
    public final static String FormulaResultTypeB = "b";
    public final static String FormulaResultTypeO = "o";
    /**
     * distributive addressing
     */
    public final static String FormulaDistributive = "D";
    /**
     * prate prefix
     */
    public final static String FormulaPrate = "ZYXPrate.";
    /**
     * Formula version number
     */
    public final static double FormulaVersion = 1.0;
    /**
     * Formula version 1.0
     */
    public final static double FormulaVersion1 = 1.0;
    /**
     * Formula version 1.1
     */
    public final static double FormulaVersion11 = 1.1;
    /**
     * Formula version 1.2
     */
    public final static double FormulaVersion12 = 1.2;
}
