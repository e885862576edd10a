/*
 * Copies the given array, except that an empty array yields null rather than an empty copy.
 */
package com.ralnoro.solutions.formula.functions;

public class Exclude
{
  public static double[] exclude(double[] elements)
  {

    int nExclude = elements.length;
    double[] exclude = null;

    if (nExclude > 0)
    {
      exclude = new double[nExclude];
      System.arraycopy(elements, 0, exclude, 0, nExclude);
    }

    return exclude;
  }
}
