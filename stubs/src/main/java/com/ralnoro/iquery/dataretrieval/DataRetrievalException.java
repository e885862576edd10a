// Stand-in for the platform DataRetrievalException.
package com.ralnoro.iquery.dataretrieval;

public class DataRetrievalException extends Exception {
    private static final long serialVersionUID = 1L;

    public DataRetrievalException(String message) {
        super(message);
    }
}
