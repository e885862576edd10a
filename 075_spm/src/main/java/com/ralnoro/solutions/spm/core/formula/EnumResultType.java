/*
 * Fixed set of formula result types, each identified by a one-letter code: n, s, b or o.
 */
package com.ralnoro.solutions.spm.core.formula;

import java.io.Serializable;

/**
 * Enum Result type is responsible for defining the type of data resulting from execution of a formula
 */

public final class EnumResultType implements Serializable {

    private EnumResultType(String resultType) {
        m_ResultType = resultType;
    }

    public static final EnumResultType NUMERIC = new EnumResultType("n");
    public static final EnumResultType STRING = new EnumResultType("s");
    public static final EnumResultType BOOL = new EnumResultType("b");
    public static final EnumResultType OBJECT = new EnumResultType("o");

    /**
     * Equals the count of the four public constants above; update it when a type is added.
     */
    private static final int NUM_RESULT_TYPES = 4;

    private String m_ResultType;

    private static final String RESULT_TYPE_NUMERIC = "n";
    private static final String RESULT_TYPE_STRING = "s";
    private static final String RESULT_TYPE_BOOLEAN = "b";
    private static final String RESULT_TYPE_OBJECT = "o";

    public static int getNumResultTypes() {
        return NUM_RESULT_TYPES;
    }

    /**
     * Returns the one-letter code, for example "n" for NUMERIC.
     */
    public String getResultType() {
        return m_ResultType;
    }
}
