// Stand-in for the platform's event sender: no event broker runs here, so each event is handed to the broker
// stand-in (com.ralnoro.services.events.broker.EventBrokerService), which logs it.
package com.ralnoro.svcs.events.client.senders;

import com.ralnoro.services.events.broker.EventBrokerService;

public class EventSender implements EventSenderInterface {

	private final EventBrokerService broker = new EventBrokerService();

	public void send(Object event) {
		broker.sendAsyncEvent(String.valueOf(event), null);
	}
}
