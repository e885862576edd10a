// Stand-in for the platform alert service's condition: an event attribute, an operator and the value it is compared with.
package com.ralnoro.svcs.alerts.client;

import java.io.Serializable;

public class AlertCondition implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String attribute;
	private final int operator;
	private final Object value;

	public AlertCondition(String attribute, int operator, Object value) {
		this.attribute = attribute;
		this.operator = operator;
		this.value = value;
	}

	public String getAttribute() {
		return attribute;
	}

	public int getOperator() {
		return operator;
	}

	public Object getValue() {
		return value;
	}

	/** The compared value as text. */
	public String getObjectValue() {
		return value == null ? null : value.toString();
	}
}
