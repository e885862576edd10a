/*
 * Returns the constant pi, as given by Math.PI.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Pi {
  public double pi() {
    return Math.PI;
  }
}
