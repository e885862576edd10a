// Stand-in for the platform's alert service: registers alerts and finds them by event or conditions.
package com.ralnoro.svcs.alerts.client;

import java.util.List;

public interface AlertsServiceInterface {

	/** Registers the alert; returns its id. */
	long register(Alert alert);

	void delete(Long id);

	List findByEventName(String eventName);

	List findByEventName(String eventName, List conditions, short registrationType);

	List findWithConditions(List conditions);

	List findWithConditions(List conditions, short registrationType, String subscriber);

	/** The alerts the user has subscribed to. */
	List getSubscribedAlerts(String subscriber);
}
