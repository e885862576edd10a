package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the facts, per-fact validity flags and per-derivation statistics. Arrays and lists are
 * kept as given, not copied.
 */
public class FactQueryResults implements Serializable {
	private FactDTO[] facts;
	private boolean[] isFactValid;
	private boolean complete;
	private ArrayList statValues;

	public FactQueryResults() {
		super();
	}

	/**
	 * @param facts [FactDTO[]] Result facts.
	 * @param isFactValid [boolean[]] Which facts escaped filtering and are valid.
	 * Facts can be returned with invalid values in queries when the sets being 
	 * joined are outer joined.
	 * @param complete [boolean] The query was completed
	 * @param queryExecutionStatistics [ArrayList] Stats returned for each derivation.
	 */
	public FactQueryResults(FactDTO[] facts, boolean[] isFactValid, boolean complete, ArrayList queryExecutionStatistics) {
		setFacts(facts);
		// Parallel to facts: flag i belongs to fact i. It may be null.
		this.isFactValid = isFactValid;
		setComplete(complete);
		this.statValues = queryExecutionStatistics;
	}

	/**
	 * @return boolean - Was the whole set of facts returned.
	 */
	public boolean isComplete() {
		return complete;
	}

	/**
	 * @return FactDTO[]
	 */
	public FactDTO[] getFacts() {
		return facts;
	}

	/**
	 * Final because the constructor calls it, so a subclass cannot change construction.
	 */
	public final void setComplete(boolean complete) {
		this.complete = complete;
	}
	
	public final void setFacts(FactDTO[] facts) {
		this.facts = facts;
	}
	
	// Without validity flags every fact counts as valid
	public boolean isFactValid( int idx ){
	    // A shorter flags array than facts throws ArrayIndexOutOfBoundsException.
	    return isFactValid==null || isFactValid[idx];
	}
	
	public List getStatValues(){
	    // Created lazily so the no-argument constructor still supports adding.
	    if( statValues==null ){
			statValues = new ArrayList();
		}
		return statValues;
	}

	public QueryStatValues getStatValues( int idx ){
	    // Every element must be a QueryStatValues, or the cast throws.
	    return (QueryStatValues)getStatValues().get(idx);
	}

	public void addStatValues( QueryStatValues queryStatValues ){
	    getStatValues().add( queryStatValues );
	}

}
