// Stand-in for the platform's com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate (svcs.events.client.adapters): only the members this program calls.
package com.ralnoro.svcs.events.client.adapters;

import org.apache.log4j.Logger;

public class AbstractEventDelegate {

	/** The log of the delegate's own class. */
	protected Logger logger = Logger.getLogger(getClass());

	/** The end of an event's handling: the delegates' own handlers call it when they are done. */
	public void handleEvent(Object message) {
		if (logger.isDebugEnabled()) {
			logger.debug("handled: " + message);
		}
	}
}
