package com.ralnoro.solutions.formula.persistence;

/**
 * A simple type-safe enumeration.
 */
public final class FormulaType
{
    /**
     * Matches "A".
     */
    public static final FormulaType ABSOLUTE = new FormulaType("A");

    /**
     * Matches "R".
     */
    public static final FormulaType RELATIVE = new FormulaType("R");

    /**
     * Matches "C".
     */
    public static final FormulaType CONSTANT = new FormulaType("C");

    /**
     * Matches "I".
     */
    public static final FormulaType INDIRECT = new FormulaType("I");

    /**
     * Matches "D".
     */
    public static final FormulaType DISTRIBUTIVE = new FormulaType("D");
    
    /**
     * Matches "S".
     */
    public static final FormulaType SEMIDISTRIBUTIVE = new FormulaType("S");

    /**
     * Matches "M".
     */
    public static final FormulaType SEMIRELATIVEDISTRIBUTIVE = new FormulaType("M");

    /**
     * Matches "B".
     */
    public static final FormulaType CONSTANTABSOLUTE = new FormulaType("B");

    /**
     * Matches "E".
     */
    public static final FormulaType CONSTANTRELATIVE = new FormulaType("E");

    /**
     * Matches "T".
     */
    public static final FormulaType TABLE = new FormulaType("T");

    /**
     * Kinds of formula expression that the ODCS engine tells apart when it plans a query: an
     * address combined with a constant, an IF with a constant, a call of PRATE, functions whose
     * zero parameter does not give a zero result, a division, a pure product (with or without a
     * division), a formula that failed to compile, and language-specific pass-through text.
     */
    public static final FormulaType ADDRESSWITHCONSTANT = new FormulaType("W");
    public static final FormulaType HASIFCONSTANT = new FormulaType("F");
    public static final FormulaType HASPRATE = new FormulaType("P");
    public static final FormulaType PARM_VALUE_ZERO_NOT_RESULT_ZERO_FUNCTIONS = new FormulaType("Z");
    public static final FormulaType HASDIVISIONOPERATOR = new FormulaType("V");
    public static final FormulaType PUREMULTIPLY = new FormulaType("U");
    public static final FormulaType PUREMULTIPLYWITHDIVIDE = new FormulaType("X");
    public static final FormulaType FATALERROR = new FormulaType("Q");
    public static final FormulaType LANGUAGESPECIFICPASSTHROUGH = new FormulaType("L");
    
    /**
     * The value.
     */
    private final String value;


    /**
     * Prevents direct instantiation.
     * @param v The enumeration value.
     */
    private FormulaType(String v)
    {
        super();
        value = v;
    }

    /**
     * @return the enumeration value.
     */
    public String toString()
    {
        return value;
    }

    /**
     * Maps a stored single-letter code back to its constant by an exact, case-sensitive match. A
     * null value or an unknown code raises IllegalArgumentException, unlike FormulaResultType,
     * which raises FormulaRuntimeException for an unknown code and also accepts lowercase letters.
     */
    public static FormulaType getInstanceByValue(String typeValue)
    {
        if(ABSOLUTE.value.equals(typeValue)) return ABSOLUTE;
        if(RELATIVE.value.equals(typeValue)) return RELATIVE;
        if(CONSTANT.value.equals(typeValue)) return CONSTANT;
        if(INDIRECT.value.equals(typeValue)) return INDIRECT;
        if(DISTRIBUTIVE.value.equals(typeValue)) return DISTRIBUTIVE;
        if(SEMIDISTRIBUTIVE.value.equals(typeValue)) return SEMIDISTRIBUTIVE;
        if(SEMIRELATIVEDISTRIBUTIVE.value.equals(typeValue)) return SEMIRELATIVEDISTRIBUTIVE;
        if(CONSTANTABSOLUTE.value.equals(typeValue)) return CONSTANTABSOLUTE;
        if(CONSTANTRELATIVE.value.equals(typeValue)) return CONSTANTRELATIVE;
        // A new constant must also be added to this chain, or reading it back will fail.
        if(TABLE.value.equals(typeValue)) return TABLE;
        FormulaType[] odcsTypes = {ADDRESSWITHCONSTANT, HASIFCONSTANT, HASPRATE, PARM_VALUE_ZERO_NOT_RESULT_ZERO_FUNCTIONS,
            HASDIVISIONOPERATOR, PUREMULTIPLY, PUREMULTIPLYWITHDIVIDE, FATALERROR, LANGUAGESPECIFICPASSTHROUGH};
        for (int i = 0; i < odcsTypes.length; i++)
            if(odcsTypes[i].value.equals(typeValue)) return odcsTypes[i];
        throw new IllegalArgumentException("unknown formula type value: " + typeValue);
    }
}
