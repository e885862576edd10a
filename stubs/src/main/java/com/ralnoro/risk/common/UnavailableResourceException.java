// Stand-in for the risk platform's error for a resource that is missing or held elsewhere.
package com.ralnoro.risk.common;

public class UnavailableResourceException extends RiskException {
    private static final long serialVersionUID = 1L;
    private final Object resource;

    public UnavailableResourceException(String message, Object resource) {
        super(message);
        this.resource = resource;
    }

    public UnavailableResourceException(Object resource) {
        this.resource = resource;
    }

    public Object getResource() {
        return resource;
    }
}
