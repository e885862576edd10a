// Stand-in for the platform alert service's alert registration: who is told of which event, under which conditions, and where the alert links to.
package com.ralnoro.svcs.alerts.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Alert implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private String eventName;
	private String subscriber;
	private String application;
	private short deliveryType;
	private short registrationType;
	private boolean active;
	private List conditions = new ArrayList();
	private String targetDirective;
	private String targetParms;
	private String targetUrl;

	public Alert() {
	}

	public Alert(String eventName, String subscriber, short deliveryType, String name, String application, String targetParms,
			List conditions) {
		this.eventName = eventName;
		this.subscriber = subscriber;
		this.deliveryType = deliveryType;
		this.name = name;
		this.application = application;
		this.targetParms = targetParms;
		this.conditions = conditions;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getSubscriber() {
		return subscriber;
	}

	public void setSubscriber(String subscriber) {
		this.subscriber = subscriber;
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public short getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(short deliveryType) {
		this.deliveryType = deliveryType;
	}

	public short getRegistrationType() {
		return registrationType;
	}

	public void setRegistrationType(short registrationType) {
		this.registrationType = registrationType;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** The conditions ({@link AlertCondition}) an event must meet to raise the alert. */
	public List getConditions() {
		return conditions;
	}

	public void setConditions(List conditions) {
		this.conditions = conditions;
	}

	public String getTargetDirective() {
		return targetDirective;
	}

	public void setTargetDirective(String targetDirective) {
		this.targetDirective = targetDirective;
	}

	public String getTargetParms() {
		return targetParms;
	}

	public void setTargetParms(String targetParms) {
		this.targetParms = targetParms;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
