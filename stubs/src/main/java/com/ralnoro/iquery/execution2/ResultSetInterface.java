// Stand-in for the platform information-map (intelligent query) API: the result of a query.
package com.ralnoro.iquery.execution2;

public interface ResultSetInterface {
    Object getResultSet() throws ExecutionException;
}
