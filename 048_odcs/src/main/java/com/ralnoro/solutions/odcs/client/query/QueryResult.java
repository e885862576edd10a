package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.MDVector;

import java.io.Serializable;

/**
 * Contains the result of an MDX or Fact query.
 * Solution is a raw cube containing data from the query (MDX
 * only).
 * Log contains the query's log results, if requested.
 */
public class QueryResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private MDVector solution;
    private String log;
    private MDXQuery mdxQuery;
    
    public QueryResult() {
    }

    /**
     * Only the solution is set here; the log and the MDX query stay null until their setters are
     * called.
     */
    public QueryResult(MDVector cube) {
        this.solution = cube;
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
     * The setter is final, so subclasses cannot override how the solution is stored.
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
