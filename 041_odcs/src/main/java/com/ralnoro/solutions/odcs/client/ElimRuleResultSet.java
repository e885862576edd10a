package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

import java.util.Collection;

/**
 * Represent an Elim Rule QueryResult returned by an Elim Query
 * <p>
 *
 */
public final class ElimRuleResultSet extends FactQueryResults {
	/*
         * below you should see only one 'setter' and one 'getter' for each property
         *
         */

	private ElimRuleResultElement[] results = new ElimRuleResultElement[0];

	/**
	 * Starts empty, but the setter does not guard against null the way setResults does.
	 */
	private DimensionTypeID[] fineGrainedDims = new DimensionTypeID[0];
	
	/**
	 * Null until it is set, so callers must allow for a null collection.
	 */
	private Collection missingXRates;

	/**
	 * Constructor
	 */
	public ElimRuleResultSet() {
		super();
	}

	/**
	 * set results element
	 * @param _results 
	 */
	public void setResults(ElimRuleResultElement[] _results) {
		// A null argument becomes an empty array, so toString and other callers can iterate the
		// results without a null check.
		results = _results != null ? _results : new ElimRuleResultElement[] {};
	}

	/**
	 * return the Elim Rule Results Element
	 * @return  Elim Rule Results Element
	 */
	public ElimRuleResultElement[] getResults() {
		return results;
	}

	/**
	 * return missing exchange rates
	 * @return  missing exchange rates
	 */
	public Collection getMissingXRates() {
		return missingXRates;
	}

	public void setMissingXRates(Collection rates) {
		missingXRates = rates;
	}
	
	public DimensionTypeID[] getFineGrainedDims() {
		return fineGrainedDims;
	}
	
	public void setFineGrainedDims(DimensionTypeID[] dims) {
		fineGrainedDims = dims;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		// Prints one line per element after the base class text; when the array is empty, only the
		// base text is returned.
		for (int i = 0; i < results.length; i++) {
			ElimRuleResultElement elem = results[i];
			sb.append("\n").append(elem);
		}
		return sb.toString();
	}
}
