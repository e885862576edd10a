/*
 * Holds the outcome of an elimination rule query: an array of result elements, the fine-grained
 * dimension types and a collection of missing exchange rates, each set and read through plain
 * accessors. toString starts from the inherited fact-query text and appends each result element on
 * its own line.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

import java.util.Collection;

/**
 * Query result set for an elimination rule.
 */
@SuppressWarnings("rawtypes")
public final class ElimRuleResultSet extends FactQueryResults
{
    private ElimRuleResultElement[] results = new ElimRuleResultElement[0];
    private DimensionTypeID[] fineGrainedDims = new DimensionTypeID[0];
    private Collection missingXRates;

    public ElimRuleResultSet()
    {
    }

    public void setResults(ElimRuleResultElement[] results)
    {
        // A null argument becomes an empty array, so results is never null and toString can loop
        // over it without a check.
        this.results = results !=null ? results : new ElimRuleResultElement[0];
    }

    public ElimRuleResultElement[] getResults()
    {
        return results;
    }

    @SuppressWarnings({"JavaDoc", "TypeMayBeWeakened"})
    public Collection getMissingXRates()
    {
        return missingXRates;
    }

    @SuppressWarnings({"TypeMayBeWeakened"})
    public void setMissingXRates(Collection missingXRates)
    {
        this.missingXRates = missingXRates;
    }

    public DimensionTypeID[] getFineGrainedDims()
    {
        return fineGrainedDims;
    }

    public void setFineGrainedDims(DimensionTypeID[] fineGrainedDims)
    {
        // Unlike setResults, a null argument is stored as given, so getFineGrainedDims can return
        // null after such a call.
        this.fineGrainedDims = fineGrainedDims;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        for (int i=0; i<results.length; i++)
        {
            sb.append("\n").append(String.valueOf(results[i]));
        }
        return sb.toString();
    }
}
