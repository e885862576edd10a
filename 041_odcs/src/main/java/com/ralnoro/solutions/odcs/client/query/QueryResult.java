/*
 * Carries the outcome of a query: the solution vector, an optional log text and the MDXQuery
 * linked to it. Each field is set on its own, through the constructor or setters, and may stay
 * null.
 */
package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.MDVector;

import java.io.Serializable;

public class QueryResult implements Serializable {
    private MDVector solution;
    private String log;

    private MDXQuery mdxQuery;

    public QueryResult() {
        // NOOP
    }

    public QueryResult(MDVector solution) {
        this.solution = solution;
    }

    public MDVector getSolution() {
        return solution;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    /**
     * Sets the solution vector.
     */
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
