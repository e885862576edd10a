/*
 * Returns the arc sine in radians; inputs outside -1 to 1 give NaN.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Asin {
  public double asin(double x) {
    return Math.asin(x);
  }
}
