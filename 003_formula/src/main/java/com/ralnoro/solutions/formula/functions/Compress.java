/*
 * Static entry points for compress: each call builds a new v11 Compress and forwards to it, so no
 * state is kept between calls.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Compress.
 */
public final class Compress {
  public static String compress(String x) {
    return new com.ralnoro.solutions.formula.functions.v11.Compress().compress(x);
  }

  public static String compress(String x, String chars) {
    return new com.ralnoro.solutions.formula.functions.v11.Compress().compress(x, chars);
  }
}
