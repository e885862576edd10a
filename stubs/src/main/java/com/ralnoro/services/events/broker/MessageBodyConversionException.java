// Stand-in for the platform's event-message failure: the body of a message could not be read as the asked form.
package com.ralnoro.services.events.broker;

public class MessageBodyConversionException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageBodyConversionException(String message) {
		super(message);
	}
}
