// Stand-in for the platform's event message: its name, properties and the sender's security context.
package com.ralnoro.services.events.broker;

import java.util.Map;

public interface MessageInterface {

	String getEventName();

	Map getProperties();

	SecurityContext getSecurityContext();

	/** The message body as text; refused unless an implementation holds it. */
	default String getBodyAsString() throws MessageBodyConversionException {
		throw new MessageBodyConversionException(getClass().getName() + " does not hold getBodyAsString");
	}
}
