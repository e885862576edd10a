/*
 * Lets numeric formulas treat a missing value, represented as NaN, as zero.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * Helper that treats missing numeric values as zero
 */
public final class Z {


    /**
     * Return 0 if x is not a number
     */
	static double nm(double x) {
        return Double.isNaN(x) ? 0 : x;
    }
}
