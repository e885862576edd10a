// Stand-in for the platform's information-map query services exception: the base of the failures of a query's services.
package com.ralnoro.iquery;

public class IQueryServicesException extends Exception {
    private static final long serialVersionUID = 1L;

    public IQueryServicesException(String message) {
        super(message);
    }
}
