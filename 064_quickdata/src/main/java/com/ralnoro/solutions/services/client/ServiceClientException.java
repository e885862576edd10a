/*
 * A checked exception with a message and an optional cause; the repository delegate passes null as
 * the cause when no I/O error lies behind the failure.
 */
package com.ralnoro.solutions.services.client;

/**
 * A failure of a client call to the solutions' services (the content repository).
 */
public class ServiceClientException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
