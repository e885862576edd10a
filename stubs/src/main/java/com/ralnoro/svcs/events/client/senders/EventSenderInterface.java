// Stand-in for the platform's com.ralnoro.svcs.events.client.senders.EventSenderInterface (svcs.events.client.senders): only the members this program calls.
package com.ralnoro.svcs.events.client.senders;

public interface EventSenderInterface {
}
