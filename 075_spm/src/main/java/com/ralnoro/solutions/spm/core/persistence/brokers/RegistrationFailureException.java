package com.ralnoro.solutions.spm.core.persistence.brokers;

/**
 * This class defines a RegistrationFailureException that is thrown when a
 * request to register fails
 * 
 */
public class RegistrationFailureException extends Exception {

    /**
     * Constructor of this class using a default message
     * 
     */
    public RegistrationFailureException() {

        // Delegates to the message constructor so every instance carries a non-null message.
        this("Registration failure");
    }

    /**
     * Constructor of this class calls its superclass
     * 
     * @param msg the message for this exception
     */
    public RegistrationFailureException(String msg) {

        super(msg);
    }

}
