// Stand-in for the platform IntelligentQueryException.
package com.ralnoro.iquery.intelligentquery;

public class IntelligentQueryException extends Exception {
    private static final long serialVersionUID = 1L;

    public IntelligentQueryException(String message) {
        super(message);
    }
}
