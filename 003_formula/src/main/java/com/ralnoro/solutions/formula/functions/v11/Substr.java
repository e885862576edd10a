package com.ralnoro.solutions.formula.functions.v11;

public final class Substr {
  // If either start or len are invalid, it will fail.
  public String substr(String x, int y) {
    // Positions are 1-based: y=1 returns the whole string.
    return x.substring(y - 1);
  }

  public String substr(String x, int y, int z) {
    // z is a length; out-of-range values throw StringIndexOutOfBoundsException.
    return x.substring(y - 1, y - 1 + z);
  }
}
