// Stand-in for the platform information-map (intelligent query) API: the result of a query.
package com.ralnoro.iquery.execution2;

public interface ResultSetInterface {
    default Object getResultSet() throws ExecutionException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getResultSet");
	}
}
