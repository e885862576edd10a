/*
 * Rounds half up through Math.round, so round(-2.5) is -2, returned as a double.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Round {
  public double round(double x) {
    return Math.round(x);
  }
}
