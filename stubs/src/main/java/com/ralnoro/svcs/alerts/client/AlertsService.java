// Stand-in for the platform's alert service: the alerts registered, kept in memory, found by event, conditions and subscriber.
package com.ralnoro.svcs.alerts.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlertsService implements AlertsServiceInterface {

	private final Map<Long, Alert> alerts = new LinkedHashMap<Long, Alert>();
	private long lastId;

	/** Registers the alert under a new id (an alert with an id is registered again under it). */
	public synchronized long register(Alert alert) {
		if (alert.getId() == null)
			alert.setId(++lastId);
		alerts.put(alert.getId(), alert);
		return alert.getId();
	}

	public synchronized void delete(Long id) {
		alerts.remove(id);
	}

	public List findByEventName(String eventName) {
		return find(eventName, null, null, null);
	}

	public List findByEventName(String eventName, List conditions, short registrationType) {
		return find(eventName, conditions, registrationType, null);
	}

	public List findWithConditions(List conditions) {
		return find(null, conditions, null, null);
	}

	public List findWithConditions(List conditions, short registrationType, String subscriber) {
		return find(null, conditions, registrationType, subscriber);
	}

	public List getSubscribedAlerts(String subscriber) {
		return find(null, null, null, subscriber);
	}

	/** The alerts of the event, registration type and subscriber given, with each condition given (attribute and value). */
	private synchronized List find(String eventName, List conditions, Short registrationType, String subscriber) {
		List<Alert> found = new ArrayList<Alert>();
		for (Alert alert : alerts.values()) {
			if ((eventName == null || eventName.equals(alert.getEventName())) && (subscriber == null || subscriber.equals(alert.getSubscriber()))
					&& (registrationType == null || registrationType == alert.getRegistrationType()) && holds(alert, conditions))
				found.add(alert);
		}
		return found;
	}

	private static boolean holds(Alert alert, List conditions) {
		for (Object each : conditions == null ? new ArrayList<Object>() : conditions) {
			AlertCondition wanted = (AlertCondition) each;
			boolean held = false;
			for (Object had : alert.getConditions()) {
				AlertCondition condition = (AlertCondition) had;
				held |= condition.getAttribute().equals(wanted.getAttribute()) && String.valueOf(condition.getValue()).equals(String.valueOf(wanted.getValue()));
			}
			if (!held)
				return false;
		}
		return true;
	}
}
