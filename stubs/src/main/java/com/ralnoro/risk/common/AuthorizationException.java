// Stand-in for the risk platform's error for a capability the user lacks.
package com.ralnoro.risk.common;

public class AuthorizationException extends RiskException {
    private static final long serialVersionUID = 1L;

    public AuthorizationException(String message) {
        super(message);
    }
}
