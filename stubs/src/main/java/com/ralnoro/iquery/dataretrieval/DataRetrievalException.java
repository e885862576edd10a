// Stand-in for the platform DataRetrievalException.
package com.ralnoro.iquery.dataretrieval;

public class DataRetrievalException extends com.ralnoro.iquery.IQueryServicesException {
    private static final long serialVersionUID = 1L;

    public DataRetrievalException(String message) {
        super(message);
    }
}
