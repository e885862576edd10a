/*
 * Serializable container for the result elements of an elimination-rule query together with the
 * missingXRates collection, which has no default and stays null until set.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.Collection;

public class ElimRuleResultSet implements Serializable
{
    private ElimRuleResultElement[] results = new ElimRuleResultElement[0];
    private Collection missingXRates;

    public ElimRuleResultSet()
    {
    }

    /**
     * Null becomes an empty array, and the field also starts empty, so results is never null and
     * toString can loop over it without a check.
     */
    public void setResults(final ElimRuleResultElement[] results)
    {
        this.results = (results != null) ? results : new ElimRuleResultElement[0];
    }

    public ElimRuleResultElement[] getResults()
    {
        return results;
    }

    public Collection getMissingXRates()
    {
        return missingXRates;
    }

    public void setMissingXRates(final Collection missingXRates)
    {
        this.missingXRates = missingXRates;
    }

    /**
     * Starts with Object's default class-name-and-hash text, then adds one line per result
     * element.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());

        for (int i = 0; i < results.length; i++)
        {
            buffer.append(results[i]).append("\n");
        }

        buffer.append("\n");
        return buffer.toString();
    }
}
