/*
 * An unchecked exception whose four constructors pass the message, the cause or both straight on
 * to RuntimeException.
 */
package com.ralnoro.solutions.metrics.tos;

/**
 * Failure of a metric table lookup or a measure export; unchecked, as the metric delegates throw it
 * without declaring it.
 */
public class MetricException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MetricException() {
		super();
	}

	public MetricException(String message) {
		super(message);
	}

	public MetricException(Throwable cause) {
		super(cause);
	}

	public MetricException(String message, Throwable cause) {
		super(message, cause);
	}
}
