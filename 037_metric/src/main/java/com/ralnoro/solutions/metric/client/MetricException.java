package com.ralnoro.solutions.metric.client;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * Exceptions for metric related operations.
 */
public class MetricException extends SASSolutionsException {

    /**
     * Constructs a MetricException with no additional information.
     */
    public MetricException() {
        // Wrapper exception for failures in the metric helpers. Remote, services and metadata
        // errors are passed to the parent class as nested causes.
        super();
    }

    /**
     * Constructs a MetricException.
     *
     * @param message the message describing the exception
     */
    public MetricException(String message) {
        super(message);
    }

    /**
     * Constructs a MetricException.
     *
     * @param nested the nested exception
     */
    public MetricException(Throwable nested) {
        super(nested);
    }

    /**
     * Constructs a MetricException.
     *
     * @param message the message describing the exception
     * @param nested the nested exception
     */
    public MetricException(String message,
                           Throwable nested) {

        // Keeps both a message for the caller and the underlying cause.
        super(message, nested);
    }
}
