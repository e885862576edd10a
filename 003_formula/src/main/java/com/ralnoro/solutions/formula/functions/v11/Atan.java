/*
 * Returns the arc tangent of x in radians, between -pi/2 and pi/2.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Atan {
  public double atan(double x) {
    return Math.atan(x);
  }
}
