/*
 * Returns e raised to the power x, through Math.exp.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Exp {
  public double exp(double x) {
    return Math.exp(x);
  }
}
