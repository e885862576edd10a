/*
 * Copies a query solution vector into a plain double array, with a parallel array of missing
 * flags. It renders the values as space-separated text for logging, either into a caller's buffer
 * or as a new string.
 */
package com.ralnoro.solutions.odcs.client.tke;

import com.ralnoro.solutions.odcs.client.MDVector;

/*****************************************************************************************************************************************************************
 * Data bean holding the values of a query solution.
 ****************************************************************************************************************************************************************/
public class QueryResults {

  /**
   * One entry per solution cell, in the index order of the source MDVector.
   */
  public double results[];
  /**
   * Same length as results. An entry set to true prints as <NaN> in place of its value, and the
   * constructor leaves every entry false.
   */
  public boolean missings[];

  /*****************************************************************************************************************************************************************
   * Bean constructor.
   ****************************************************************************************************************************************************************/
  public QueryResults(MDVector rs) {
    // rs must be non-null; its size fixes the length of both arrays, and an empty vector gives two
    // zero-length arrays.
    results = new double[rs.size()];
    for (int i=0; i<results.length; i++)
      results[i] = rs.get(i);
    missings = new boolean[results.length];
  }

  /*****************************************************************************************************************************************************************
   * Dump the results for debugging purposes.
   ****************************************************************************************************************************************************************/
  public void toString(StringBuffer sb) {
    // Each value gets a leading space, so results {1.5, 2.0} with no missing flags append " 1.5
    // 2.0". Empty arrays append nothing.
    for (int i=0; i< results.length; i++) {
      sb.append(" ");
      if (missings[i])
        sb.append("<NaN>");
      else
        sb.append(results[i]);
    }
  }

  /*****************************************************************************************************************************************************************
   * Dump the results for debugging purposes.
   ****************************************************************************************************************************************************************/
  public String toString() {
    // Delegates to the buffer overload, so the string also starts with a space when there are
    // values.
    StringBuffer sb = new StringBuffer();
    toString(sb);
    return sb.toString();
  }
}
