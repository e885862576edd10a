/*
 * Carries a list of double results that can be serialized. It starts as an empty array rather than
 * null, so toString can loop over it straight after construction. toString prints the values
 * comma-separated, with an extra space before each group of five.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

public class OLAPCDAResultSet implements Serializable
{

    private double[] results;

    public OLAPCDAResultSet()
    {
        super();
        results = new double[0];
    }

    /**
     * @param results The results to set.
     */
    public void setResults(double[] results)
    {
        // The stored array is the same one getResults hands out, so later changes by the caller
        // show through this object.
        this.results = Utils.nullToEmpty(results);
    }

    /**
     * @return Returns the results.
     */
    public double[] getResults()
    {
        return results;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("OLAPCDAResultSet:\n");
        sb.append(super.toString());

        sb.append(" results: [");
        for (int i = 0; i < results.length; i++)
        {
            if (i > 0)
            {
                sb.append(",");
            }
            // The space goes before indexes 0, 5, 10 and so on; six values print as "
            // 1.0,2.0,3.0,4.0,5.0, 6.0".
            if (i % 5 == 0)
            {
                sb.append(" ");
            }
            sb.append(results[i]);
        }
        sb.append("]");

        sb.append("\n");
        return sb.toString();
    }

}
