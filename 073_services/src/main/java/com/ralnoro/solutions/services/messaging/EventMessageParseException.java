package com.ralnoro.solutions.services.messaging;

import com.ralnoro.solutions.SASSolutionsException;

import java.io.Serializable;

/**
 * Wrapper class for specific exceptions thrown from the messaging part of the services model.
 * 
 */
public class EventMessageParseException extends SASSolutionsException implements Serializable {
    /**
     * Constructor.
     */
    public EventMessageParseException() {
        super();
    }
    /**
     * Constructor.
     * @param message - java.lang.String
     */
    public EventMessageParseException(java.lang.String message) {
        super(message);
    }
    /**
     * Constructor.
     * @param message - java.lang.String
     * @param throwable - java.lang.Throwable
     */
    public EventMessageParseException(
        java.lang.String message,
        java.lang.Throwable throwable) {
        super(message, throwable);
    }
    /**
     * Constructor.
     * @param throwable - java.lang.Throwable
     */
    public EventMessageParseException(java.lang.Throwable throwable) {
        // An empty message is used so that only the cause carries detail.
        super("", throwable);
    }
}
