/*
 * Averages the non-NaN doubles in one- or two-dimensional arrays; two overloads also leave out
 * every value found in an exclude array. Each overload keeps a running sum and a count of the kept
 * values. It returns NaN when the count is zero instead of dividing 0 by 0, so empty input also
 * yields NaN.
 */
package com.ralnoro.solutions.formula.functions;

import java.util.HashSet;

public final class Mean
{

  public Mean()
  {
  }


  private static double mean(double value)
  {
    return value;
  }


  public static double mean(double[] values)
  {
    double sum = 0D;

    int count = 0;

    for (int i = 0, n = values.length; i < n; i++)
    {
      double value = values[i];

      if (!Double.isNaN(value))
      {
        count++;
        sum += value;
      }
    }

    // Example: {2, NaN, 4} keeps two values, so the result is 6 / 2 = 3; skipped entries never
    // enlarge the divisor.
    return ((count == 0) ? Double.NaN
            : sum / count);
  }


  public static double mean(double[][] values)
  {
    double sum = 0D;

    int count = 0;

    for (int i = 0, n = values.length; i < n; i++)
    {
      double values2[] = values[i];

      for (int j = 0, m = values2.length; j < m; j++)
      {
        double value = values2[j];

        if (!Double.isNaN(value))
        {
          count++;
          // One infinite entry makes the sum infinite, and both infinities together turn it into
          // NaN.
          sum += value;
        }
      }
    }

    return ((count == 0) ? Double.NaN
            : sum / count);
  }


  public static double mean(double[] values,
                            double[] exclude)
  {
    double sum = 0D;

    int count = 0;

    // Every copy of an excluded value is dropped: {1, 5, 5, 9} excluding {5} averages to (1 + 9) /
    // 2 = 5. Matching uses Double.equals, so 0.0 and -0.0 are different keys.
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
        count++;
        sum += value;
      }
    }

    return ((count == 0) ? Double.NaN
            : sum / count);
  }


  public static double mean(double[][] values,
                            double[] exclude)
  {
    double sum = 0D;

    int count = 0;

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
          count++;
          sum += value;
        }
      }
    }

    return ((count == 0) ? Double.NaN
            : sum / count);
  }
}
