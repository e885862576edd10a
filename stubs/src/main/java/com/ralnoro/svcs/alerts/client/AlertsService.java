// Stand-in for the platform alert service: alert registrations kept in this JVM; a search with conditions finds the
// alerts that hold each of them (same attribute, operator and value).
package com.ralnoro.svcs.alerts.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class AlertsService implements AlertsServiceInterface {

	private final Map<Long, Alert> alerts = new ConcurrentHashMap<Long, Alert>();

	private final AtomicLong ids = new AtomicLong();

	public long register(Alert alert) {
		long id = ids.incrementAndGet();
		alert.setId(Long.valueOf(id));
		alerts.put(Long.valueOf(id), alert);
		return id;
	}

	public void delete(Long id) {
		alerts.remove(id);
	}

	public List findByEventName(String eventName) {
		return find(eventName, null, null, null);
	}

	public List findByEventName(String eventName, List conditions, short registrationType) {
		return find(eventName, conditions, Short.valueOf(registrationType), null);
	}

	public List findWithConditions(List conditions) {
		return find(null, conditions, null, null);
	}

	public List findWithConditions(List conditions, short registrationType, String subscriber) {
		return find(null, conditions, Short.valueOf(registrationType), subscriber);
	}

	public List getSubscribedAlerts(String subscriber) {
		return find(null, null, null, subscriber);
	}

	private List find(String eventName, List conditions, Short registrationType, String subscriber) {
		List found = new ArrayList();
		for (Alert alert : alerts.values()) {
			if ((eventName == null || eventName.equals(alert.getEventName()))
					&& (registrationType == null || registrationType.shortValue() == alert.getRegistrationType())
					&& (subscriber == null || subscriber.equals(alert.getSubscriber())) && holdsAll(alert, conditions)) {
				found.add(alert);
			}
		}
		return found;
	}

	private static boolean holdsAll(Alert alert, List conditions) {
		for (Iterator i = conditions == null ? new ArrayList().iterator() : conditions.iterator(); i.hasNext();) {
			AlertCondition wanted = (AlertCondition) i.next();
			boolean held = false;
			for (Iterator j = alert.getConditions().iterator(); j.hasNext() && !held;) {
				AlertCondition condition = (AlertCondition) j.next();
				held = wanted.getAttribute().equals(condition.getAttribute()) && wanted.getOperator() == condition.getOperator()
						&& Objects.equals(wanted.getObjectValue(), condition.getObjectValue());
			}
			if (!held) {
				return false;
			}
		}
		return true;
	}
}
