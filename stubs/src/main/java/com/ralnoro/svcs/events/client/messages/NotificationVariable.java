// Stand-in for the platform's com.ralnoro.svcs.events.client.messages.NotificationVariable (svcs.events.client.messages): only the members this program calls.
package com.ralnoro.svcs.events.client.messages;

public class NotificationVariable {
}
