// Stand-in for the platform InvalidIDException.
package com.ralnoro.iquery.metadata;

public class InvalidIDException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidIDException(String message) {
        super(message);
    }
}
