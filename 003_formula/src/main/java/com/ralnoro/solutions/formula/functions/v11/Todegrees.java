/*
 * Converts an angle from radians to degrees for formulas, e.g. π gives 180.0.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function todegrees
 */
public final class Todegrees {

    /**
     * Returns the degree equivalent of an angle in radians
     */
    public static double todegrees(double x) {
        return Math.toDegrees(x);
    }
}
