/*
 * Replaces NaN with zero and returns every other double, infinities included, unchanged.
 */
package com.ralnoro.solutions.formula.functions;

public final class Z {

    static double nm(final double d) {
        return Double.isNaN(d) ? 0 : d;
    }

}
