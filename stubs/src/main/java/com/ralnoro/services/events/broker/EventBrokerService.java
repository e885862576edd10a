// Stand-in for the platform event broker: there are no subscribers in this JVM, so each event handed to it is
// written to the log "com.ralnoro.services.events.broker".
package com.ralnoro.services.events.broker;

import org.apache.log4j.Logger;

public class EventBrokerService implements EventBrokerServiceInterface {

	private static final Logger LOG = Logger.getLogger("com.ralnoro.services.events.broker");

	public void sendAsyncEvent(String event, Object listener) {
		LOG.info("event: " + event);
	}
}
