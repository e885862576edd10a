// Stand-in for the platform audit service's detail of an audit record: a key and its value.
package com.ralnoro.svcs.audit.client;

import java.io.Serializable;

public class AuditEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;
	private final String value;

	public AuditEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
