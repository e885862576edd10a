/*
 * Exposes degree-to-radian conversion as a static function, so 180 becomes Math.PI.
 */
package com.ralnoro.solutions.formula.functions;

public final class Toradians {

    public static double toradians(final double d) {
        return Math.toRadians(d);
    }

}
