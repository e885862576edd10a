/*
 * Returns 1, -1 or 0 by the sign of x; NaN passes through, and both zeros give 0.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Sign {
  public double sign(double x) {
    if (Double.isNaN(x)) {
      return x;
    }
    if (x > 0) {
      return 1;
    }
    if (x < 0) {
      return -1;
    }
    return 0;
  }
}
