/*
 * Finds the smallest double in one- or two-dimensional arrays, skipping NaN entries and, in two
 * overloads, values listed in an exclude array. Each public overload starts from Double.MAX_VALUE
 * and folds kept values through the two-argument helper. A flag returns NaN when nothing was kept.
 * Positive infinity never replaces the start value, so {Double.POSITIVE_INFINITY} returns
 * Double.MAX_VALUE.
 */
package com.ralnoro.solutions.formula.functions;

import java.util.HashSet;

public class Min
{
  /**
   * Bit pattern of -0.0, compared against the raw bits because -0.0 == 0.0 is true.
   */
  private final static long NEG_ZERO = Double.doubleToLongBits(-0D);


  public Min() {}


  /**
   * Example: current min 0.0 and candidate -0.0 compare equal, and the last line would keep 0.0;
   * the first branch returns -0.0 instead, so min over {0.0, -0.0} is -0.0.
   */
  private static double min(double value1,
                            double value2)
  {
    // a -0.0 candidate wins over any zero
    if (value1 == 0D && value2 == 0D && Double.doubleToLongBits(value2) == NEG_ZERO)
    {
      return value2;
    }

    return (value1 <= value2 ? value1 : value2);
  }


  private static double min(double value)
  {
    return value;
  }


  public static double min(double[] values)
  {
    double min = Double.MAX_VALUE;
    // Cleared on the first non-NaN value, so empty or all-NaN input returns NaN rather than the
    // MAX_VALUE starting point.
    boolean isNaN = true;

    for (int i = 0, n = values.length; i < n; i++)
    {
      double value = values[i];

      if (!Double.isNaN(value))
      {
        isNaN = false;
        min = min(min, value);
      }
    }

    return isNaN ? Double.NaN : min;
  }


  public static double min(double[][] values)
  {
    double min = Double.MAX_VALUE;
    boolean isNaN = true;

    for (int i = 0, n = values.length; i < n; i++)
    {
      double values2[] = values[i];

      for (int j = 0, m = values2.length; j < m; j++)
      {
        double value = values2[j];

        if (!Double.isNaN(value))
        {
          isNaN = false;
          min = min(min, value);
        }
      }
    }

    return isNaN ? Double.NaN : min;
  }


  public static double min(double[] values,
                           double[] exclude)
  {
    double min = Double.MAX_VALUE;
    boolean isNaN = true;

    // Built with Double.equals semantics, so excluding 0.0 does not exclude -0.0, and each copy of
    // an excluded value is skipped.
    HashSet excludeSet = new HashSet();

    for (int i = 0, n = exclude.length; i < n; i++)
    {
      // have to use java.lang.Double since double cannot be used as a java.util.Map key or value
      excludeSet.add(new Double(exclude[i]));
    }

    for (int i = 0, n = values.length; i < n; i++)
    {
      double value = values[i];

      if (!Double.isNaN(value) && !excludeSet.contains(new Double(value)))
      {
        isNaN = false;
        min = min(min, value);
      }
    }

    return isNaN ? Double.NaN : min;
  }


  public static double min(double[][] values,
                           double[] exclude)
  {
    double min = Double.MAX_VALUE;
    boolean isNaN = true;

    HashSet excludeSet = new HashSet();

    for (int i = 0, n = exclude.length; i < n; i++)
    {
      // have to use java.lang.Double since double cannot be used as a java.util.Map key or value
      excludeSet.add(new Double(exclude[i]));
    }

    for (int i = 0, n = values.length; i < n; i++)
    {
      double values2[] = values[i];

      for (int j = 0, m = values2.length; j < m; j++)
      {
        double value = values2[j];

        if (!Double.isNaN(value) && !excludeSet.contains(new Double(value)))
        {
          isNaN = false;
          min = min(min, value);
        }
      }
    }

    return isNaN ? Double.NaN : min;
  }
}
