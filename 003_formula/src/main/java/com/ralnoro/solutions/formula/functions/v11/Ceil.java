/*
 * Rounds x up to the nearest whole number, still as a double.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Ceil {
  public double ceil(double x) {
    return Math.ceil(x);
  }
}
