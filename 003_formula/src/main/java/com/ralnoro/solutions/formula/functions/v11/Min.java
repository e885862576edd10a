package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.collections.VarDoubleArray;

/**
 * Minimum that skips NaN values, mirroring Max.
 */
public class Min {
  private static final long NEG_ZERO = Double.doubleToLongBits(-0.0);

  private double min(double a) {
    return a;
  }
  
  private double min(double a, double b) {
    // Makes negative zero win over positive zero when both are zero.
    if (a == 0.0 && b == 0.0 && Double.doubleToLongBits(b) == NEG_ZERO) {
      return b;
    }
    return a <= b ? a : b;
  }

  public double min(double[] y) {
    // Return the minimum score disregarding nulls.
    // If all scores are null, return null
    double m = Double.MAX_VALUE;
    boolean allnull = true;
    for(int i=0; i<y.length; i++) {
      double d = y[i];
      if( ! Double.isNaN( d ) ) {
        allnull = false;
        m = min(m, d);
      }
    }
    if (allnull) {
      return Double.NaN;
    } else {
      return m;
    }
  }
  
  public double min(double[][] y) {
    // Return the minimum score disregarding nulls.
    // If all scores are null, return null
    double m = Double.MAX_VALUE;
    boolean allnull = true;
    for(int i=0; i<y.length; i++) {
      double[] d = y[i];
      for(int j=0; j<d.length; j++) {
        if( ! Double.isNaN( d[j] ) ) {
          allnull = false;
          m = min(m, d[j] );
        }
      }
    }
    if (allnull) {
      return Double.NaN;
    } else {
      return m;
    }
  }

  public double min(VarDoubleArray y) {
    // Return the minimum score disregarding nulls.
    // If all scores are null, return null
    double m = Double.MAX_VALUE;
    boolean allnull = true;
    // An empty array returns Double.MAX_VALUE, not NaN.
    if( ( y.size() <= 0 ) ) return m;
    double[] pydObjects = y.getArray();
    
    int size = y.size();
    
    for (int i = 0; i < size; i++) {
      double d = pydObjects[i];
      if (Double.isNaN(d)==false) {
        allnull = false;
        m = min(m, d);
      }
    }
    if (allnull) {
      return Double.NaN;
    } else {
      return m;
    }
  }
}
