package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.collections.VarDoubleArray;

/**
 * Arithmetic mean that skips NaN values.
 */
public final class Mean {
  private double mean(double x) {
    return x;
  }

  public double mean(double[] x) {
    double result = 0.0;
    // count of all non-nulls
    int cnt =0;
    for (int i = 0; i < x.length; i++) {
      double d = x[i];
      if (!Double.isNaN(d)) {
        cnt++;
        result += d;
      }
    }
    // No non-NaN values, including an empty array, gives NaN.
    if (cnt == 0) {
      return Double.NaN;
    } else {
      return result / cnt;
    }
  }
  
  public double mean(double[][] x) {
    double result = 0.0;
    // count of all non-nulls
    int cnt =0;
    for (int i = 0; i < x.length; i++) {
      double[] d = x[i];
      for (int j = 0; j < d.length; j++) {
        if (!Double.isNaN(d[j])) {
          cnt++;
          result += d[j];
        }
      }
    }
    if (cnt == 0) {
      return Double.NaN;
    } else {
      return result / cnt;
    }
  }

  public double mean(VarDoubleArray array) {
    double result = 0.0;
    int size = array.size();
    // An empty array returns 0.0, not NaN as the other overloads do.
    if (size == 0) return result;
    double[] pydObjects = array.getArray();
    // count of all non-nulls
    int cnt =0;
    // Iterates over the whole backing array, not just size elements, so any extra slots are
    // included.
    for (int i = 0; i < pydObjects.length; i++) {
      double d = pydObjects[i];
      if (Double.isNaN(d)==false) {
        cnt++;
        result += d;
      }
    }
    if (cnt == 0) {
      return Double.NaN;
    } else {
      return result / cnt;
    }
  }
}
