/*
 * Static pi: returns the value computed by a new v11 Pi instance.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Pi.
 */
public final class Pi {
  public static double pi() {
    return new com.ralnoro.solutions.formula.functions.v11.Pi().pi();
  }
}
