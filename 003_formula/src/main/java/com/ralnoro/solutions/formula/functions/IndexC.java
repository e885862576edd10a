/*
 * Static indexc: each call creates a v11 IndexC, which returns a 1-based position, or 0 when
 * nothing matches.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.IndexC.
 */
public final class IndexC {
  public static int indexc(String x, String chars) {
    return new com.ralnoro.solutions.formula.functions.v11.IndexC().indexc(x, chars);
  }
}
