// Stand-in for the platform's com.ralnoro.svcs.alerts.client.AlertsServiceInterface (svcs.alerts.client): only the members this program calls.
package com.ralnoro.svcs.alerts.client;

public interface AlertsServiceInterface {
}
