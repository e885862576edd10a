/*
 * Converts an angle from degrees to radians for formulas, e.g. 180 gives π.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function toradians
 */
public final class Toradians {

    /**
     * Returns the radian equivalent of an angle in degrees
     */
    public static double toradians(double x) {
        return Math.toRadians(x);
    }
}
