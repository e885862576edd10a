package com.ralnoro.solutions.spm.core.formula;

/**
 * Enum Token Type is responsible for defining the token s allowed in a formula
 */

final class EnumTokenType {
    /**
     * The private constructor limits instances to the three constants, which are told apart by
     * identity only.
     */
    private EnumTokenType() {
    }

    public static final EnumTokenType OBJECT_REF = new EnumTokenType();
    public static final EnumTokenType ATTR_REF = new EnumTokenType();
    public static final EnumTokenType ATTR_VALUE_REF = new EnumTokenType();

} // End EnumTokenType
