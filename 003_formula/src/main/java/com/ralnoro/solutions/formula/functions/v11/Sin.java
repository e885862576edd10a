/*
 * Returns the sine of an angle given in radians, through Math.sin.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Sin {
  public double sin(double x) {
    return Math.sin(x);
  }
}
