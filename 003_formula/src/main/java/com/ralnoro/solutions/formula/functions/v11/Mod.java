/*
 * Returns Java's remainder x % y, whose sign follows x: mod(-7, 3) is -1.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Mod {
  public double mod(double x, double y) {
    return x % y;
  }
}
