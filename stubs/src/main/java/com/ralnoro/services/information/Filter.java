// Stand-in for the platform information service's search filter: an attribute compared with a value, for one
// object type.
package com.ralnoro.services.information;

import java.io.Serializable;

public class Filter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String attribute;

	private final int condition;

	private final String value;

	private String type;

	public Filter() {
		this(null, 0, null);
	}

	public Filter(String attribute, int condition, String value) {
		this.attribute = attribute;
		this.condition = condition;
		this.value = value;
	}

	public void setType(String type) {
		this.type = type;
	}
}
