// Stand-in for the platform's com.ralnoro.svcs.events.alerts.SimpleAlertableEvent (svcs.events.alerts): only the members this program calls.
package com.ralnoro.svcs.events.alerts;

public class SimpleAlertableEvent {
}
