// Stand-in for the platform's event-broker reply converter: turns a broker reply into the listener's data object.
package com.ralnoro.svcs.events.sasbroker;

public interface ResponseConverterInterface {

	Object convert(Object reply);
}
