// Stand-in for the platform's com.ralnoro.services.InitializationException (a service failed to start).
package com.ralnoro.services;

/**
 * Thrown when a service cannot be configured or started.
 */
public class InitializationException extends ServiceException {
    public InitializationException(String message) {
        super(message);
    }
}
