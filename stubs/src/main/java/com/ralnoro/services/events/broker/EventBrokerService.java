// Stand-in for the platform event broker: each event handed to it is written to the log
// "com.ralnoro.services.events.broker", then handed, in the sender's thread, to the listeners registered in this
// broker for the event's name; a listener's failure is logged and does not reach the sender (but the sender of an event
// that waits for the reply, sendSyncEvent, gets it).
package com.ralnoro.services.events.broker;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class EventBrokerService implements EventBrokerServiceInterface {

	private static final Logger LOG = Logger.getLogger("com.ralnoro.services.events.broker");

	private final Map<String, List<ListenerInterface>> listeners = new ConcurrentHashMap<String, List<ListenerInterface>>();

	public void sendAsyncEvent(String event, Object listener) {
		LOG.info("event: " + event);
		if (listeners.isEmpty()) {
			return;
		}
		String name;
		try {
			name = new BrokerMessage(event).getEventName();
		} catch (MessageBodyConversionException e) {
			LOG.error(e.getMessage());
			return;
		}
		for (ListenerInterface each : listeners.getOrDefault(name, new CopyOnWriteArrayList<ListenerInterface>())) {
			try {
				each.eventOccurred(event);
			} catch (Exception e) {
				LOG.error("listener " + each + " failed on " + name, e);
			}
		}
	}

	/**
	 * Hands the event, in the sender's thread, to the listeners registered for its name and answers the first reply; where
	 * none replies, an answer whose sas-event:errorMessage says so.
	 */
	public String sendSyncEvent(String event) throws RemoteException {
		LOG.info("sync event: " + event);
		String name;
		try {
			name = new BrokerMessage(event).getEventName();
		} catch (MessageBodyConversionException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		for (ListenerInterface each : listeners.getOrDefault(name, new CopyOnWriteArrayList<ListenerInterface>())) {
			String reply = each.eventOccurredSync(event);
			if (reply != null) {
				return reply;
			}
		}
		return "<Event name=\"" + name.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
				+ "\" sas-event:errorMessage=\"No listener answers the event.\"/>";
	}

	public void addEventListener(String key, int type, ListenerInterface listener) {
		listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<ListenerInterface>()).add(listener);
	}

	public void removeEventListener(String key, int type, ListenerInterface listener) {
		List<ListenerInterface> registered = listeners.get(key);
		if (registered != null) {
			registered.remove(listener);
		}
	}
}
