/*
 * Finds the largest double in one- or two-dimensional arrays, skipping NaN entries and, in two
 * overloads, any value listed in an exclude array. Each public overload starts from negative
 * infinity and folds every kept value through the two-argument helper. A separate flag makes the
 * result NaN when nothing was kept, so empty or all-NaN input gives NaN rather than negative
 * infinity.
 */
package com.ralnoro.solutions.formula.functions;

import java.util.HashSet;

public final class Max
{
  /**
   * Holds the bit pattern of -0.0. It is needed because -0.0 == 0.0 is true, and only the raw bits
   * tell the two apart.
   */
  private final static long NEG_ZERO = Double.doubleToLongBits(-0D);


  public Max()
  {
  }


  private double max(double value)
  {
    return value;
  }


  /**
   * Example: with current max -0.0 and candidate 0.0 the values compare equal, so the final line
   * would keep -0.0; the first branch returns 0.0 instead, and max over {-0.0, 0.0} is 0.0.
   */
  private static double max(double value1,
                            double value2)
  {
    // a -0.0 current maximum gives way to any zero
    if (value1 == 0D && value2 == 0D && Double.doubleToLongBits(value1) == NEG_ZERO)
    {
      return value2;
    }

    return (value1 >= value2 ? value1 : value2);
  }


  public static double max(double[] values)
  {
    double max = Double.NEGATIVE_INFINITY;
    // The flag, not the running max, decides the NaN result, because input holding only negative
    // infinity also leaves max at negative infinity.
    boolean isNaN = true;

    for (int i = 0, n = values.length; i < n; i++)
    {
      double value = values[i];
      
      if (!Double.isNaN(value))
      {
        isNaN = false;
        max = max(max, value);
      }
    }

    return isNaN ? Double.NaN : max;
  }


  public static double max(double[][] values)
  {
    double max = Double.NEGATIVE_INFINITY;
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
          max = max(max, value);
        }
      }
    }

    return isNaN ? Double.NaN : max;
  } 


  public static double max(double[] values,
                           double[] exclude)
  {
    double max = Double.NEGATIVE_INFINITY;
    boolean isNaN = true;

    // Membership uses Double.equals, which compares bits. An excluded NaN has no effect since NaN
    // is already skipped, and excluding 0.0 still keeps -0.0.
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
        max = max(max, value);
      }
    } 

    return isNaN ? Double.NaN : max;
  }


  public static double max(double[][] values,
                           double[] exclude)
  {
    double max = Double.NEGATIVE_INFINITY;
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
          max = max(max, value);
        }
      }
    }

    return isNaN ? Double.NaN : max;
  } 
}
