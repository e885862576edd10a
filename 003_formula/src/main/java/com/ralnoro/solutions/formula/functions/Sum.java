/*
 * Adds up the non-NaN doubles in one- or two-dimensional arrays; two overloads also skip values
 * found in an exclude array. A flag tracks whether any value was kept. The result is NaN when none
 * was, so empty input gives NaN rather than 0. The single-argument overload returns its input
 * unchanged, NaN included.
 */
package com.ralnoro.solutions.formula.functions;

import java.util.HashSet;

public final class Sum
{

  public Sum()
  {
  }


  public static double sum(double value)
  {
    return value;
  }


  public static double sum(double[] values)
  {
    double sum = 0D;
    // The flag is needed because a sum of 0 is also what valid input such as {2, -2} produces.
    boolean isNaN = true;

    for (int i = 0, n = values.length; i < n; i++)
    {
      double value = values[i];

      if (!Double.isNaN(value))
      {
        isNaN = false;
        // An infinite entry makes the sum infinite, and both infinities together make it NaN.
        sum += value;
      }
    }

    return isNaN ? Double.NaN : sum;
  }


  public static double sum(double[][] values)
  {
    double sum = 0D;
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
          sum += value;
        }
      }
    }

    return isNaN ? Double.NaN : sum;
  }


  public static double sum(double[] values,
                           double[] exclude)
  {
    double sum = 0D;
    boolean isNaN = true;

    // Example: {1, 2, 2, 3} excluding {2} sums to 4, since every copy of an excluded value is
    // skipped. Matching uses Double.equals, so 0.0 and -0.0 stay distinct.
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
        sum += value;
      }
    }

    return isNaN ? Double.NaN : sum;
  }


  public static double sum(double[][] values,
                           double[] exclude)
  {
    double sum = 0D;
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

        // If every value is NaN or excluded, the flag stays set and the method returns NaN.
        if (!Double.isNaN(value) && !excludeSet.contains(new Double(value)))
        {
          isNaN = false;
          sum += value;
        }
      }
    }

    return isNaN ? Double.NaN : sum;
  }
}
