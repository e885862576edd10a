// Stand-in for the platform's com.ralnoro.svcs.events.sasbroker.EventMessageConversionException (svcs.events.sasbroker): only the members this program calls.
package com.ralnoro.svcs.events.sasbroker;

public class EventMessageConversionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public EventMessageConversionException() {
	}

	public EventMessageConversionException(String message) {
		super(message);
	}

	public EventMessageConversionException(String message, Throwable cause) {
		super(message, cause);
	}

	public EventMessageConversionException(Throwable cause) {
		super(cause);
	}
}
