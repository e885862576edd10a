// Stand-in for the platform's RMI stub of a property of a metadata object (its name and value), as the object's properties list holds it.
package com.ralnoro.services.information.metadata;

import java.io.Serializable;

public class OMRProperty_Stub implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String value;

	public OMRProperty_Stub(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() { return name; }
	public String getValue() { return value; }
}
