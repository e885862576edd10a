/*
 * Forwards to the static v11 Datetime method and returns its count unchanged; nothing is created
 * here.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Datetime.
 */
public final class Datetime {
  public static long datetime() {
    return com.ralnoro.solutions.formula.functions.v11.Datetime.datetime();
  }
}
