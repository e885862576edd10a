// Stand-in for the platform's alertable event: an event type with its notification variables and its conditions (object id to alert).
package com.ralnoro.svcs.events.alerts;

import com.ralnoro.svcs.events.client.messages.NotificationVariable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SimpleAlertableEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String type;
	private List<NotificationVariable> notificationVariables;
	private Map<String, Object> alertableConditions;

	public SimpleAlertableEvent(String type) { this.type = type; }

	public String getType() { return type; }
	public List<NotificationVariable> getNotificationVariables() { return notificationVariables; }
	public void setNotificationVariables(List<NotificationVariable> notificationVariables) { this.notificationVariables = notificationVariables; }
	public Map<String, Object> getAlertableConditions() { return alertableConditions; }
	public void setAlertableConditions(Map<String, Object> alertableConditions) { this.alertableConditions = alertableConditions; }
}
