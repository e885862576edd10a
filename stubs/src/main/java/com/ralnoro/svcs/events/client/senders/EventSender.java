// Stand-in for the platform's event sender: hands each event to the event broker stand-in
// (com.ralnoro.services.events.broker.EventBrokerService) it is given, a broker of its own if none: an event already
// in the broker's XML form as it is, any other (a transfer object) as an event named by the object's class (an
// alertable event by its type) whose body is the object, serialized and Base64-encoded.
package com.ralnoro.svcs.events.client.senders;

import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerService;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.util.Base64;

public class EventSender implements EventSenderInterface {

	private final EventBrokerServiceInterface broker;

	public EventSender() {
		this(new EventBrokerService());
	}

	public EventSender(EventBrokerServiceInterface broker) {
		this.broker = broker;
	}

	public void send(Object event) {
		try {
			if (event instanceof String) {
				broker.sendAsyncEvent((String) event, null);
				return;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(event);
			out.close();
			EventInterface wrapped = new EventFactory().newEvent(event instanceof SimpleAlertableEvent
					? ((SimpleAlertableEvent) event).getType() : event.getClass().getName());
			wrapped.setBody(Base64.getEncoder().encodeToString(bytes.toByteArray()));
			broker.sendAsyncEvent((String) wrapped.serialize(0), null);
		} catch (IOException e) {
			throw new IllegalArgumentException("The event cannot be sent: " + e.getMessage(), e);
		}
	}
}
