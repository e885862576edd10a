// Stand-in for the platform UserInitializationException.
package com.ralnoro.services.user;

public class UserInitializationException extends Exception {
    private static final long serialVersionUID = 1L;

    public UserInitializationException(String message) {
        super(message);
    }
}
