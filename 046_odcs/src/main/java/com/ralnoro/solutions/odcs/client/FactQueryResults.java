/*
 * Carries the facts from a fact query together with per-fact validity flags, a completion flag and
 * a list of QueryStatValues, and can be serialized.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FactQueryResults implements Serializable
{
	private FactDTO[] facts;
	/**
	 * Matched to facts by position; null means every fact counts as valid.
	 */
	private boolean[] isFactValid;
	private boolean complete;
    private ArrayList statValues;

	public FactQueryResults(){}
	public FactQueryResults(FactDTO[] factDTOs, boolean[] isFactValid, boolean complete, ArrayList statValues)
	{
		setFacts(factDTOs);
		this.isFactValid = isFactValid;
		setComplete(complete);
        this.statValues = statValues;
	}

	public boolean isComplete(){return complete;}
	public FactDTO[] getFacts(){return facts;}

	public final void setComplete(boolean b){complete = b;}
	public final void setFacts(FactDTO[] factDTOs){facts = factDTOs;}

	public boolean isFactValid(int pos)
	{
		// Otherwise pos must be within the array or an ArrayIndexOutOfBoundsException is thrown.
		return isFactValid == null || isFactValid[pos];
	}
    
    public List getStatValues(){
        // Created lazily so readers and addStatValues never see null.
        if (statValues == null) statValues = new ArrayList();
        return statValues;
    }
    public QueryStatValues getStatValues(int pos){
        return (QueryStatValues)getStatValues().get(pos);
    }
    public void addStatValues(QueryStatValues toAdd){
        getStatValues().add(toAdd);
    }

}
