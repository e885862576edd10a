package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.collections.VarDoubleArray;

/**
 * Maximum that skips NaN values, which count as nulls here.
 */
public final class Max {
  private static final long NEG_ZERO = Double.doubleToLongBits(-0.0);

  private double max(double a) {
    return a;
  }

  private double max(double a, double b) {
    // Makes positive zero win over negative zero, which the >= test alone would not guarantee.
    if (a == 0.0 && b == 0.0 && Double.doubleToLongBits(a) == NEG_ZERO) {
      return b;
    }
    return a >= b ? a : b;
  }

  public double max(double[] y) {
    // Return the maximum score disregarding nulls.
    // If all scores are null, return null
    double m = -Double.MAX_VALUE;
    boolean allNull = true;
    for(int i=0; i<y.length; i++) {
      double d = y[i];
      if( ! Double.isNaN( d ) ) {
        allNull = false;
        m = max(m, d);
      }
    }
    // Only NaN inputs, or an empty array, give NaN.
    if (allNull) {
      return Double.NaN;
    } else {
      return m;
    }
  }
  
  public double max(double[][] y) {
    // Return the maximum score disregarding nulls.
    // If all scores are null, return null
    double m = -Double.MAX_VALUE;
    boolean allNull = true;
    for(int i=0; i<y.length; i++) {
      double[] d = y[i];
      for(int j=0; j<d.length; j++) {
        if( ! Double.isNaN( d[j] ) ) {
          allNull = false;
          m = max(m, d[j] );
        }
      }
    }
    if (allNull) {
      return Double.NaN;
    } else {
      return m;
    }
  }

  public double max(VarDoubleArray y) {
    // Return the maximum score disregarding nulls.
    // If all scores are null, return null
    double m = -Double.MAX_VALUE;
    boolean allNull = true;
    int size = y.size();
    // An empty array returns the seed value, not NaN as the other overloads do.
    if (size == 0) return m;
    double[] pydObjects = y.getArray();
    // Scans only the first size elements, since the backing array may be longer.
    for (int i = 0; i < size; i++) {
      double d = pydObjects[i];
      if (Double.isNaN(d)==false) {
        allNull = false;
        m = max(m, d);
      }
    }
    if (allNull) {
      return Double.NaN;
    } else {
      return m;
    }
  }
}
