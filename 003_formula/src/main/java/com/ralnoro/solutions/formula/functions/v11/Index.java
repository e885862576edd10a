package com.ralnoro.solutions.formula.functions.v11;

public final class Index {
  public int index(String x, String y) {
    // SASREF:
    // If string1 does not contain string2,
    // the INDEX function INDEX returns a value of 0

    // String.indexOf:
    // returns the index within this string of the first occurrence
    // of the specified substring.
    // If it does not occur as a substring, -1 is returned
    
    return x.indexOf(y) + 1;
  }
}
