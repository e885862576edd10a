// Stand-in for the platform's event sender: sends an event message to the event broker.
package com.ralnoro.svcs.events.client.senders;

public interface EventSenderInterface {

	void send(Object event);
}
