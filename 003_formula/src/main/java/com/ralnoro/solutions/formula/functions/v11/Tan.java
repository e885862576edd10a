/*
 * Gives formulas the tangent of an angle in radians by delegating to Math.tan.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function tan
 */
public final class Tan {

    /**
     * Return the tangent of an angle in radians
     */
    public double tan(double x) {
        return Math.tan(x);
    }
}
