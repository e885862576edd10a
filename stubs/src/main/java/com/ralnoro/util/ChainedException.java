// Stand-in for the platform exception that carries the exception that caused it.
package com.ralnoro.util;

public class ChainedException extends Exception {
    public ChainedException() {
        super();
    }

    public ChainedException(String message) {
        super(message);
    }

    public ChainedException(Throwable cause, String message) {
        super(message, cause);
    }
}
