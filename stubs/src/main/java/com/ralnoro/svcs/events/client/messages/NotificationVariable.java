// Stand-in for the platform's notification variable of an alert: a name and its value.
package com.ralnoro.svcs.events.client.messages;

import java.io.Serializable;

public class NotificationVariable implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String value;

	public NotificationVariable(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() { return name; }
	public String getValue() { return value; }
}
