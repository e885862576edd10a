/*
 * Carries a query's id, fixed at construction, and a fact-trapper flag that stays false until set;
 * both travel with the object, since it is serializable.
 */
package com.ralnoro.solutions.odcs.query;

import java.io.Serializable;

public final class QueryParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String queryId;
    private boolean useFactTrapper;

    public QueryParameters(String queryId) {
	this.queryId = queryId;
    }

    public boolean isUseFactTrapper() {
	return useFactTrapper;
    }

    public void setUseFactTrapper(boolean useFactTrapper) {
	this.useFactTrapper = useFactTrapper;
    }

    public String getQueryId() {
        return queryId;
    }
}
