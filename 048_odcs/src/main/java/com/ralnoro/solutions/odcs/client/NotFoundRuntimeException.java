package com.ralnoro.solutions.odcs.client;

/**
 * RuntimeException indicating that an object expected to be defined
 * was not found.
 */
public final class NotFoundRuntimeException extends ODCSRuntimeException {
    /**
     * Unchecked, so a lookup failure need not be declared by callers.
     */
    public NotFoundRuntimeException(String msg) {
        super(msg);
    }
}
