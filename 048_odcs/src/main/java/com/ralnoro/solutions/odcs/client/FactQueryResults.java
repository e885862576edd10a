package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper for the values returned from a query for facts.
 */
public class FactQueryResults implements Serializable {

	/**
	 * May be null when built with the no-argument constructor.
	 */
	private FactDTO[] facts;
	private boolean complete;
	private List<QueryStatValues> statValues;

	/**
	 * Creates a FactQueryResults with no values for the facts array or the complete boolean.
	 */
	public FactQueryResults() {
	}

	/**
	 * Creates a FactQueryResults from an array of fact DTOs and a boolean which shows whether the query's
	 * results are complete or not
	 */
	public FactQueryResults(FactDTO[] facts, boolean complete, List<QueryStatValues> statVals) {
		setFacts(facts);
		setComplete(complete);
		// Stored as given, so callers that keep the list share it with this object.
		statValues = statVals;
	}

	/**
	 * @return Whether the results are complete or not.
	 */
	public boolean isComplete() {
		return complete;
	}

	/**
	 * @return All facts of the query executed; these facts may need to be filtered
	 * with FactQueryResults.isFactValid(int) to make sure invalid values are not used.
	 */
	public FactDTO[] getFacts() {
		return facts;
	}

	/**
	 * Sets a boolean representing whether the query's results are complete.
	 */
	public final void setComplete(boolean b) {
		complete = b;
	}

	/**
	 * Sets the facts to be returned from the query.
	 */
	public final void setFacts(FactDTO[] factDTOs) {
		facts = factDTOs;
	}

	/**
	 * @param factDtoIndex A valid index of the array within getFacts().
	 * @return Whether the value in the DTO should be used.
	 */
	public boolean isFactValid(int factDtoIndex) {
		// Always returns true, so every index is reported as valid whatever its value.
		return true;
	}

	public List<QueryStatValues> getStatValues() {
		// Created on first access so callers never receive null and add works on an empty result.
		if(statValues == null) {
			statValues = new ArrayList<QueryStatValues>();
		}
		return statValues;
	}

	public QueryStatValues getStatValues(int index) {
		// Throws IndexOutOfBoundsException when index is out of range, including on an empty list.
		return getStatValues().get(index);
	}

	public void addStatValues(QueryStatValues singleValuesSet) {
		getStatValues().add(singleValuesSet);
	}

}
