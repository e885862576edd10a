package com.ralnoro.solutions.formula.persistence;

/**
 * A simple enumeration type.
 */
public final class FormulaOperandType
{
    /**
     * Matches "S".
     */
    public static final FormulaOperandType SCALAR = new FormulaOperandType("S");

    /**
     * Matches "C".
     */
    public static final FormulaOperandType COMPOSITE = new FormulaOperandType("C");

    /**
     * The value.
     */
    private final String value;


    /**
     * Prevents direct instantiation.
     * @param v The enumeration value.
     */
    private FormulaOperandType(String v)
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

}
