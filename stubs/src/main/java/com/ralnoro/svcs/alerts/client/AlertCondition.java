// Stand-in for the platform's com.ralnoro.svcs.alerts.client.AlertCondition (svcs.alerts.client): only the members this program calls.
package com.ralnoro.svcs.alerts.client;

public class AlertCondition {
}
