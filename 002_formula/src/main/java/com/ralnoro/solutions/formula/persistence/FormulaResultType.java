package com.ralnoro.solutions.formula.persistence;

/**
 * A simple type-safe enumeration.
 */
public final class FormulaResultType
{
    /**
     * Matches "B".
     */
    public static final FormulaResultType BOOLEAN = new FormulaResultType("B");

    /**
     * Matches "D".
     */
    public static final FormulaResultType DOUBLE = new FormulaResultType("D");

    /**
     * Matches "O".
     */
    public static final FormulaResultType OBJECT = new FormulaResultType("O");
    
    /**
     * Matches "S".
     */
    public static final FormulaResultType STRING = new FormulaResultType("S");

    /**
     * The value.
     */
    private final String value;

    /**
     * Prevents direct instantiation.
     * @param v The enumeration value.
     */
    private FormulaResultType(String v)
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
     * used for converting from DB values to here.
     * @param typeValue the single-character value, in either case
     * @return the matching result type
     */
    public static FormulaResultType getInstanceByValue(String typeValue)
    {
        if (typeValue.length() != 1)
        {
            throw new IllegalArgumentException();
        }
        switch(typeValue.charAt(0))
        {
            case 'B':
            case 'b':
                return BOOLEAN;
            case 'D':
            case 'N':
            case 'd':
            case 'n':
                return DOUBLE;
            case 'O':
            case 'o':
                return OBJECT;
            case 'S':
            case 's':
                return STRING;
            default:
                // A wrong length raises IllegalArgumentException, while a single unknown character
                // raises this exception instead.
                throw new FormulaRuntimeException("unknown return type value: " + typeValue);
        }
    }

}
