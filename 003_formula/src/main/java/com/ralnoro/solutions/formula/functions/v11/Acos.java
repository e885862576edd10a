/*
 * Returns the arc cosine in radians; inputs outside -1 to 1 give NaN.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Acos {
  public double acos(double x) {
    return Math.acos(x);
  }
}
