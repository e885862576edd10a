/*
 * Returns the absolute value of x through Math.abs; NaN stays NaN.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Abs {
  public double abs(double x) {
    return Math.abs(x);
  }
}
