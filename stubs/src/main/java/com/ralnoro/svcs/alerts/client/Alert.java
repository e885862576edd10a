// Stand-in for the platform's com.ralnoro.svcs.alerts.client.Alert (svcs.alerts.client): only the members this program calls.
package com.ralnoro.svcs.alerts.client;

public class Alert {
}
