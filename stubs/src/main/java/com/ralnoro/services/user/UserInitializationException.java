// Stand-in for the platform UserInitializationException.
package com.ralnoro.services.user;

public class UserInitializationException extends Exception {
    private static final long serialVersionUID = 1L;

    public UserInitializationException(String message) {
        super(message);
    }

    /** The failures that stopped the initialization; this stand-in carries none beside its message. */
    public Exception[] getExceptions() {
        return new Exception[0];
    }
}
