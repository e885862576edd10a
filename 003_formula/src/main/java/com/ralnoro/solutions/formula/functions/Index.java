/*
 * Static index: builds a new v11 Index for each call and returns its int result unchanged.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Index.
 */
public final class Index {
  public static int index(String x, String y) {
    return new com.ralnoro.solutions.formula.functions.v11.Index().index(x, y);
  }
}
