/*
 * Pairs an array of fact DTOs with a complete flag; the constructor stores both through the
 * setters, and the array is kept by reference and may be null.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.io.Serializable;

public class FactQueryResults implements Serializable
{
    FactDTO[] facts;
    boolean complete;

    public FactQueryResults(final FactDTO[] facts, final boolean complete)
    {
        super();
        this.setFacts(facts);
        this.setComplete(complete);
    }

    public boolean isComplete()
    {
        return complete;
    }

    public FactDTO[] getFacts()
    {
        return facts;
    }

    public void setComplete(boolean complete)
    {
        this.complete = complete;
    }

    public void setFacts(FactDTO[] facts)
    {
        this.facts = facts;
    }
}
