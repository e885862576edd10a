/*
 * Re-exports three dimension codes as references to DimensionTypeCodes, so both classes yield
 * identical strings.
 */
package com.ralnoro.solutions.odcs.util;

/**
 * Constant values for dimension codes.
 */
public final class DimensionCodes {

    private DimensionCodes(){
        // CHECKSTYLE:OFF
    }
    public final static String TO_CURRENCY = DimensionTypeCodes.TO_CURRENCY;
    public final static String SOURCE = DimensionTypeCodes.SOURCE;
	public final static String RATE_TYPE = DimensionTypeCodes.RATE_TYPE;
}
