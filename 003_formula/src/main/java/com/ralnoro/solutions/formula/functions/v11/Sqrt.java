/*
 * Returns the square root through Math.sqrt; negative inputs give NaN.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Sqrt {
  public double sqrt(double x) {
    return Math.sqrt(x);
  }
}
