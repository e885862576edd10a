// Stand-in for the platform's com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface (svcs.events.sasbroker): only the members this program calls.
package com.ralnoro.svcs.events.sasbroker;

import com.ralnoro.services.events.broker.MessageInterface;

public interface EventMessageConverterInterface {

	/** The delegate's message for the broker's message; refused with an EventMessageConversionException. */
	Object convert(MessageInterface message);
}
