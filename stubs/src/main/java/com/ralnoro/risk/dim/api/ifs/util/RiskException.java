// Stand-in for the risk environment API's exception.
package com.ralnoro.risk.dim.api.ifs.util;

public class RiskException extends Exception {
    private static final long serialVersionUID = 1L;

    public RiskException(String message) {
        super(message);
    }

    public RiskException(String message, Throwable cause) {
        super(message, cause);
    }
}
