package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.QueryStatValues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class FactQueryResponse implements Serializable {

	/**
	 * The list is held as passed, not copied.
	 */
	private List facts;
	private boolean completed;
	private List stats;

	public FactQueryResponse(final List facts, final boolean completed) {
		this.facts = facts;
		this.completed = completed;
	}

	/**
	 * Adds the execution stats of a single sweep of the fact database
	 * to the response.
	 * 
	 * @param statVals
	 */
	public void addStatValues(final QueryStatValues statVals) {
		// Created lazily, so getStats returns null when no sweep was recorded.
		if (stats == null) {
			stats = new ArrayList();
		}
		stats.add(statVals);
	}

	public boolean isCompleted() {
		return this.completed;
	}

	public List getFacts() {
		return this.facts;
	}

	/**
	 * 
	 * @return the set of stats gathered for each of the individual sweeps
	 * of the fact database that were needed to process this query request,
	 * or null if none were added.
	 */
	public List<QueryStatValues> getStats() {
		return this.stats;
	}

}
