package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.MDVector;

import java.io.Serializable;

/**
 * Holds the result of a query: the solution values, a log and the MDX query.
 */
public class QueryResult implements Serializable {
	private MDVector solution;
	private String log;
	private MDXQuery mdxQuery;

	public QueryResult() {
	}

	/**
	 * Only the solution is set; log and mdxQuery stay null until their setters are called.
	 */
	public QueryResult(MDVector cube) {
		solution = cube;
	}

	/**
	 * Returns the results of the query.
	 */
	public MDVector getSolution() {
		return solution;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public final void setSolution(MDVector solution) {
		this.solution = solution;
	}

	public MDXQuery getMdxQuery() {
		return mdxQuery;
	}

	public void setMdxQuery(MDXQuery mdxQuery) {
		this.mdxQuery = mdxQuery;
	}
}
